/*
 * Holds integer ids for bindable properties, matching DataBinderMapperImpl's id-to-name table.
 */
package com.sz90.xl;

public class BR {
  public static final int _all = 0;

  public static final int formData = 1;
}
