/*
 * Screen that inflates ActivityDeviceUserBinding and shows its root view, adding no behaviour of
 * its own beyond BaseActivity.
 */
package com.sz90.xl.ui.device.activity;

import android.os.Bundle;

import com.sz90.xl.databinding.ActivityDeviceUserBinding;
import com.sz90.xl.ui.base.BaseActivity;

public class DeviceUserActivity extends BaseActivity {
    private ActivityDeviceUserBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceUserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

    }

}
