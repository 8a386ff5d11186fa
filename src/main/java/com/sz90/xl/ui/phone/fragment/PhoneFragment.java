/*
 * Shows the fragment_phone layout and gets a PhoneViewModel scoped to this fragment once the host
 * activity has been created.
 */
package com.sz90.xl.ui.phone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.sz90.xl.R;

public class PhoneFragment extends Fragment {

    private PhoneViewModel mViewModel;

    /**
     * Takes no arguments, so no Bundle is attached to the fragment.
     */
    public static PhoneFragment newInstance() {
        return new PhoneFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_phone, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance
        // comes back after a configuration change.
        mViewModel = new ViewModelProvider(this).get(PhoneViewModel.class);
    }

}
