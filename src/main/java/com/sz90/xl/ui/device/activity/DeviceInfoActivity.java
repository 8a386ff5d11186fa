/*
 * Shows the default device's details and opens the QR and user-info screens. onCreate reads the
 * default device, then getCurrentDeviceUserInfo asks the view model to load details for its id and
 * subscribes to the LiveData result. Each non-null detail fills in the avatar, name, device number
 * and phone. Without a device id the screen closes before any load.
 */
package com.sz90.xl.ui.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sz90.xl.R;
import com.sz90.xl.bean.DeviceInfoBean;
import com.sz90.xl.databinding.ActivityDeviceInfoBinding;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.ui.mine.viewmodel.DeviceOperatorViewModel;
import com.sz90.xl.util.SettingsManager;
import com.sz90.xl.util.ToastUtil;

public class DeviceInfoActivity extends BaseActivity implements View.OnClickListener {
    private ActivityDeviceInfoBinding binding;
    private DeviceOperatorViewModel viewModel;
    private DeviceInfoBean device;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceInfoBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(DeviceOperatorViewModel.class);
        device = SettingsManager.getInstance(this).getDefaultDevice();
        setContentView(binding.getRoot());
        setActionBarTitle(getString(R.string.device_details_title));
        setupClickListeners();
        getCurrentDeviceUserInfo();
    }

    private void setupClickListeners() {
        binding.toQrCode.setOnClickListener(this);
        binding.toUserInfo.setOnClickListener(this);
    }

    private void getCurrentDeviceUserInfo() {
        if (device == null || device.getDevice_id() == null) {
            ToastUtil.show(this, getString(R.string.device_empty));
            finish();
            return;
        }
        // The load is requested before the observer is attached; LiveData gives its latest value
        // to a new observer, so a result set in the meantime is still delivered.
        viewModel.getCurrentDeviceUserInfo(device.getDevice_id());
        setupDataObserver();
    }

    private void setupDataObserver() {
        viewModel.getDeviceDtl().observe(this, detailBean -> {
            if (detailBean != null) {
                // Glide loads the thumb URL with a circle crop straight into the avatar view.
                Glide.with(this)
                        .load(detailBean.getThumb())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(binding.userAvatar);

                binding.userName.setText(detailBean.getU_name());
                // The label string and the id are joined directly, with no separator added between
                // them.
                binding.deviceId.setText(getString(R.string.deviceNumber) + detailBean.getDevice_id());
                // TextUtils.isEmpty covers both null and "", so either one shows the uncompleted
                // text instead of a phone number.
                String d_phone = TextUtils.isEmpty(detailBean.getD_phone()) ? getString(R.string.uncompleted) : detailBean.getD_phone();
                binding.devicePhone.setText(d_phone);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.toQrCode) {
            // Both click paths check the device id again, so a tap without one does nothing.
            if (device != null && device.getDevice_id() != null) {
                Intent intent = new Intent(this, UnbindWatchActivity.class);
                // The QR screen receives only a type extra of 2, while the user screen below
                // receives the device id.
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        } else if (v.getId() == R.id.toUserInfo) {
            if (device != null && device.getDevice_id() != null) {
                Intent intent = new Intent(this, DeviceUserActivity.class);
                intent.putExtra("device_id", device.getDevice_id());
                startActivity(intent);
            }
        }
    }
}
