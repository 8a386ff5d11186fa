/*
 * ViewModel with no fields or methods, obtained by PhoneFragment through ViewModelProvider.
 */
package com.sz90.xl.ui.phone.fragment;

import androidx.lifecycle.ViewModel;

public class PhoneViewModel extends ViewModel {
}
