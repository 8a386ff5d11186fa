/*
 * Declares an empty public class with no fields or methods.
 */
package com.sz90.xl;

public class DataBindingTriggerClass {
}
