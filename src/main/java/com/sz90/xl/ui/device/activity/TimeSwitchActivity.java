/*
 * Opens a time-switch form whose data binding starts from a TimeSwitchBean of "00:00", "00:00" and
 * 0; nothing here reads back or saves the bean.
 */
package com.sz90.xl.ui.device.activity;

import android.os.Bundle;

import com.sz90.xl.bean.TimeSwitchBean;
import com.sz90.xl.databinding.ActivityTimeSwitchBinding;
import com.sz90.xl.ui.base.BaseActivity;

public class TimeSwitchActivity extends BaseActivity {

    private ActivityTimeSwitchBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTimeSwitchBinding.inflate(getLayoutInflater());
        TimeSwitchBean timeSwitch = new TimeSwitchBean("00:00", "00:00", 0);
        binding.setFormData(timeSwitch);
        setContentView(binding.getRoot());
    }
}
