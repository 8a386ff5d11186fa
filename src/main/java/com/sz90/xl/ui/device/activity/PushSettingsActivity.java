/*
 * Shows the push settings screen: it inflates its layout through view binding and sets the action
 * bar title, and this code adds no further behavior.
 */
package com.sz90.xl.ui.device.activity;

import android.os.Bundle;

import com.sz90.xl.R;
import com.sz90.xl.databinding.ActivityPushSettingsBinding;
import com.sz90.xl.ui.base.BaseActivity;

public class PushSettingsActivity extends BaseActivity {
    private ActivityPushSettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPushSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setActionBarTitle(getString(R.string.alarm_push_label));
    }
}
