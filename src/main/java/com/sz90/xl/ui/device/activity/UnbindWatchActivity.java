/*
 * Shows the default device's user avatar, name and device number, plus a code image built from its
 * device id, and in one mode offers a button to the unbind screen. initDependencies reads the view
 * model, the default device and the type extra. getCurrentDeviceUserInfo asks the view model for
 * details and attaches the getDeviceDtl observer. Each non-null result fills the views through
 * updateUI.
 */
package com.sz90.xl.ui.device.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.sz90.xl.R;
import com.sz90.xl.bean.DeviceInfoBean;
import com.sz90.xl.bean.UserDeviceInfoBean;
import com.sz90.xl.databinding.ActivityUnbindWatchBinding;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.ui.mine.viewmodel.DeviceOperatorViewModel;
import com.sz90.xl.util.SettingsManager;

public class UnbindWatchActivity extends BaseActivity {

    private ActivityUnbindWatchBinding binding;
    private DeviceInfoBean device;
    private DeviceOperatorViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUnbindWatchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initDependencies();
        setupClickListeners();
        getCurrentDeviceUserInfo();
    }

    private void initDependencies(){
        // View model
        viewModel = new ViewModelProvider(this).get(DeviceOperatorViewModel.class);
        // device info
        device = SettingsManager.getInstance(this).getDefaultDevice();
        // type
        int type = getIntent().getIntExtra("type", 1);
        setActionBarTitle(getString(type == 1 ? R.string.bindingUnbinding : R.string.watchQRCode));
        binding.unbind.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
    }

    private void setupClickListeners(){
        // Unbind
        binding.unbind.setOnClickListener(v -> openUnbindDevice());
    }

    private void getCurrentDeviceUserInfo(){
        // The request is sent only when a device id exists, but the observer is attached either
        // way. Without a device, the views keep their layout defaults.
        if(device != null && device.getDevice_id() != null ){
            viewModel.getCurrentDeviceUserInfo(device.getDevice_id());
        }
        setupDataObserver();
    }

    private void setupDataObserver(){
        viewModel.getDeviceDtl().observe(this, response -> {
            // Null results are ignored, so the views keep their previous contents.
            if(response == null){
                return;
            }
            updateUI(response);
        });
    }

    private void updateUI(UserDeviceInfoBean mDeviceDetail){
        // The avatar is loaded from the thumb URL and cropped to a circle.
        Glide.with(this).load(mDeviceDetail.getThumb()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.userAvatar);
        binding.userName.setText(mDeviceDetail.getD_name());
        binding.deviceId.setText(getString(R.string.deviceNumber) + mDeviceDetail.getDevice_id());
        // device id generates QR code
        try {
            // Encodes the device id string into a 200 by 200 bitmap; an encoding failure is
            // rethrown unchecked.
            Bitmap qrCodeBitmap = ScanUtil.buildBitmap(mDeviceDetail.getDevice_id(), 3,200,200,new HmsBuildBitmapOption.Creator().create());
            binding.qrCodeView.setImageBitmap(qrCodeBitmap);
        } catch (WriterException e) {
            throw new RuntimeException(e);
        }
    }

    // Unbind the bracelet
    private void openUnbindDevice(){
        // No extras are passed, because UnbindDeviceActivity reads the default device from
        // SettingsManager itself.
        Intent intent = new Intent(this, UnbindDeviceActivity.class);
        startActivity(intent);
    }
}
