/*
 * Shows one device's details for a chosen member and lets the user rename it, change its phone
 * number, replace its picture or unbind it. onCreate reads device_id, u_id and is_me from the
 * launching Intent, and getDeviceDetails passes them to FamilyViewModel and fills the views from
 * the data it publishes. After a successful edit or picture change, getDeviceDetails runs again to
 * refresh the screen. A picture change runs through a one-item popup, a camera permission check, a
 * gallery pick, resolving the picked URI to a File, a multipart OkHttp upload, and a Retrofit call
 * that saves the returned URL as the device thumb. The loading dialog opened for an upload or an
 * unbind stays up until the last callback of that chain closes it.
 */
package com.sz90.xl.ui.device.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cncom.app.okpermission.PermissionLauncher;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.sz90.xl.R;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.UploadFileBean;
import com.sz90.xl.bean.UserBean;
import com.sz90.xl.databinding.ActivityFamilyDetailsBinding;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.ui.device.viewModel.FamilyViewModel;
import com.sz90.xl.util.LoadingManager;
import com.sz90.xl.util.SettingsManager;
import com.sz90.xl.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FamilyDetailsActivity extends BaseActivity {

    private ActivityFamilyDetailsBinding binding;
    private FamilyViewModel model;
    /**
     * message holds the body text of the unbind confirmation dialog; it is set each time device
     * data arrives.
     */
    private String device_id, message;
    /**
     * The member id comes from the "u_id" extra and is 0 when the extra is missing.
     */
    private int u_id;
    /**
     * When true, a successful unbind also removes the stored default device.
     */
    private boolean isMe;
    private LoadingManager loading;

    private SettingsManager settingsManager;

    /**
     * Sends device_id and u_id to the view model, then observes its LiveData with this activity as
     * owner, so the views update whenever new device data is published.
     */
    public void getDeviceDetails() {
        Map<String, Object> map = new HashMap<>();
        map.put("device_id", device_id);
        map.put("u_id", u_id);
        model.loadData(map);
        model.getData().observe(this, deviceBean -> {
            // The thumb is replaced only when a non-empty URL arrives; otherwise the image view
            // keeps what it already shows.
            if (deviceBean.getThumb() != null && !TextUtils.isEmpty(deviceBean.getThumb())) {
                Glide.with(FamilyDetailsActivity.this).load(deviceBean.getThumb()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.thumb);
            }
            // isOperateSon decides which explanation showUnbinding puts in its dialog.
            message = deviceBean.isOperateSon() ? getString(R.string.unbindingInstructionsText) : getString(R.string.unbinding_device_message);
            // Only an admin sees the unbind button, so only an admin can reach showUnbinding.
            binding.unbind.setVisibility(deviceBean.isAdmin() ? View.VISIBLE : View.GONE);
            binding.userName.setText(deviceBean.getU_name());
            binding.deviceName.setText(deviceBean.getD_name());
            binding.devicePhone.setText(deviceBean.getD_phone());
        });
    }

    /**
     * Called from the confirm button of showUnbinding; u_id is sent as a string here.
     */
    public void unbindingDevice() {
        loading.show();
        Map<String, String> map = new HashMap<>();
        map.put("u_id", String.valueOf(u_id));
        map.put("device_id", device_id);
        RetrofitClient.getApiService().unbindingDevice(map).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean> call, @NonNull Response<BaseBean> response) {
                loading.close();
                if (response.isSuccessful()) {
                    BaseBean result = response.body();
                    ToastUtil.show(FamilyDetailsActivity.this, result.getMsg());
                    // The server message is shown either way, but only status 1 counts as unbound.
                    // When the member is the current user, the default device is dropped, so the
                    // next FamilyListActivity.onResume falls back to getUserDevice.
                    if (result.getStatus() == 1) {
                        if (isMe) settingsManager.removeDefaultDevice();
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean> call, @NonNull Throwable t) {
                loading.close();
            }
        });
    }

    /**
     * This is the last step of a picture change, called from the upload callback with the returned
     * pic_url. It closes the loading dialog opened by uploadFileToServer and refreshes the details
     * after any successful HTTP response, whatever its status.
     */
    private void uploadDeviceThumb(String url) {
        Map<String, String> map = new HashMap<>();
        map.put("thumb", url);
        map.put("device_id", device_id);
        RetrofitClient.getApiService().uploadDeviceThumb(map).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean> call, @NonNull Response<BaseBean> response) {
                loading.close();
                if (response.isSuccessful()) {
                    BaseBean result = response.body();
                    ToastUtil.show(FamilyDetailsActivity.this, result.getMsg());
                    getDeviceDetails();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean> call, @NonNull Throwable t) {
                loading.close();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFamilyDetailsBinding.inflate(getLayoutInflater());
        model = new ViewModelProvider(this).get(FamilyViewModel.class);
        setContentView(binding.getRoot());
        setActionBarTitle(getString(R.string.device_details_title));
        settingsManager = SettingsManager.getInstance(this);
        loading = new LoadingManager(this);
        // The three extras are the ones FamilyListActivity.OnItemClick puts on the Intent.
        device_id = getIntent().getStringExtra("device_id");
        u_id = getIntent().getIntExtra("u_id", 0);
        isMe = getIntent().getBooleanExtra("is_me", false);
        getDeviceDetails();
        binding.thumb.setOnClickListener(v -> showRequestPermissions());
        binding.unbind.setOnClickListener(v -> showUnbinding());
        binding.deviceName.setOnClickListener(v -> updateDeviceName());
        binding.devicePhone.setOnClickListener(v -> updateDevicePhone());
        // Tapping the background clears focus from both edit fields. That fires their focus
        // listeners, which is how an in-progress name or phone edit gets committed.
        binding.mainView.setOnClickListener(view -> {
            clearInputFocus(binding.editName);
            clearInputFocus(binding.editPhone);
        });
    }

    /**
     * The launcher is registered as a field initializer because the Activity Result API needs it
     * registered before the activity is started. Only RESULT_OK with a non-null data URI leads to
     * an upload; a cancelled pick does nothing.
     */
    private final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        // 处理选择的图片 URI
                        assert data != null;
                        Uri imageUri = data.getData();
                        if (imageUri != null) {
                            uploadFileToServer(imageUri);
                        }
                    }
                }
            });

    private void selectLocalImage() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // EXTRA_LOCAL_ONLY asks the picker to offer only items already on the device.
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        try {
            resultLauncher.launch(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(FamilyDetailsActivity.this, getString(R.string.library_application_not_found));
        }

    }

    /**
     * Resolves a path in this order: the path of a file URI, the DATA column of a content URI,
     * then a copy of the content in the cache.
     */
    private File getFileFromUri(Uri uri) {
        String filePath = null;
        // A scheme other than file or content leaves filePath null, so the URI goes straight to
        // the cache copy below.
        if (uri.getScheme().equals("file")) {
            filePath = uri.getPath();
        } else if (uri.getScheme().equals("content")) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (columnIndex != -1) {
                        filePath = cursor.getString(columnIndex);
                    }
                }
                cursor.close();
            }
        }
        // A content URI with no DATA value, or with a path this app may not read (scoped storage),
        // is copied from the content resolver into the cache, e.g. "<cache>/picked_42".
        if (filePath == null || !new File(filePath).canRead()) {
            filePath = getCacheDir().getPath() + "/picked_" + uri.getLastPathSegment();
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(filePath)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns 0 or -1. If an IOException occurs, it
                // is only logged and the cache path is still returned.
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            } catch (IOException e) {
                Log.e("getFileFromUri: ", String.valueOf(e.getMessage()));
            }
        }
        return new File(filePath);
    }

    /**
     * The picked image is sent as the multipart part "file" and always labelled image/jpeg. The
     * target URL depends on the stored zone id: a non-zero id reads one system property and 0
     * reads the other, each with a built-in default.
     */
    private void uploadFileToServer(Uri imageUri) {
        loading.show();
        File file = getFileFromUri(imageUri);
        OkHttpClient client = new OkHttpClient();
        MediaType mediaType = MediaType.parse("image/jpeg");
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, mediaType))
                .build();
        String url = settingsManager.getZoneId() != 0 ? System.getProperty("xl.upload.ar.url", "https://ar.api.example/index.php/app/upload_object") : System.getProperty("xl.upload.url", "https://adm.api.example/index.php/app/upload_object");
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull okhttp3.Call call, @NonNull IOException e) {
                loading.close();
                ToastUtil.show(FamilyDetailsActivity.this, getString(R.string.upload_image_error));
            }

            @Override
            public void onResponse(@NonNull okhttp3.Call call, @NonNull okhttp3.Response response) throws IOException {
                if (response.isSuccessful()) {
                    String responseData = response.body().string();
                    Gson gson = new Gson();
                    UploadFileBean result = gson.fromJson(responseData, UploadFileBean.class);
                    // Success needs both status 1 and a pic_url. In that case the loading dialog
                    // stays open, because uploadDeviceThumb closes it.
                    if (result.getStatus() == 1 && result.getPic_url() != null) {
                        uploadDeviceThumb(result.getPic_url());
                    } else {
                        loading.close();
                        ToastUtil.show(FamilyDetailsActivity.this, result.getMsg());
                    }
                } else {
                    // Closing the unsuccessful response releases its connection; on the success
                    // path, reading body().string() consumes and closes the body.
                    response.close();
                    loading.close();
                }
            }
        });
    }

    /**
     * Only the CAMERA grant is checked. If it is missing, PermissionLauncher asks for both CAMERA
     * and READ_EXTERNAL_STORAGE with one title and one detail text, and opens the picker once they
     * are granted. If CAMERA is already granted, the picker opens directly.
     */
    @SuppressLint("InlinedApi")
    private void checkAndRequestPermissions() {
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        String[] message = new String[]{getString(R.string.request_camera_permission_title)};
        String[] detail = new String[]{getString(R.string.request_camera_permission_message)};
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            new PermissionLauncher().with(this)
                    .granted(this::selectLocalImage)
                    .denied(result -> {
                        Log.e("checkAndRequestPermissions: ", result.toString());
                        ToastUtil.show(this, getString(R.string.scan_alert_message));
                    })
                    .request(permissions, message, detail);
        } else {
            selectLocalImage();
        }
    }

    private void showRequestPermissions() {
        // The list has a single entry, so any selection runs the permission check.
        String[] list = new String[]{getString(R.string.upload_photo_album)};
        String title = getString(R.string.please_choose_one_option);
        new XPopup.Builder(this)
                .asBottomList(title, list, (position, text) -> checkAndRequestPermissions()).show();
    }

    private void showUnbinding() {
        String title = getString(R.string.unbindingInstructions);
        String cancel = getString(R.string.cancel);
        String confirm = getString(R.string.confirm);
        // Confirm calls unbindingDevice and cancel does nothing. The trailing false is passed as
        // XPopup's flag for hiding the cancel button, so both buttons show.
        new XPopup.Builder(this)
                .asConfirm(title, message, cancel, confirm, () -> unbindingDevice(), null, false)
                .show();
    }

    /**
     * Mirrors the trimmed text into the label on every keystroke, so the label already shows the
     * new value when the editor is hidden. For example, typing "  Tom " shows "Tom".
     */
    private void setupEditTextWatcher(EditText editText, TextView textView) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textView.setText(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * key is "d_name" or "d_phone", coming from the two inline editors. A successful HTTP response
     * shows the server message and reloads the details; a failed call is ignored without feedback.
     */
    private void editDeviceDetails(String key, String value) {
        Map<String, Object> map = new HashMap<>();
        map.put("u_id", u_id);
        map.put("device_id", device_id);
        map.put(key, value);
        RetrofitClient.getApiService().editDeviceDetails(map).enqueue(new Callback<BaseBean<UserBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<UserBean>> call, @NonNull Response<BaseBean<UserBean>> response) {
                if (response.isSuccessful()) {
                    BaseBean<UserBean> result = response.body();
                    ToastUtil.show(FamilyDetailsActivity.this, result.getMsg());
                    getDeviceDetails();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<UserBean>> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Swaps the name label for an EditText filled with the current name and focuses it. The change
     * is sent only when focus leaves the field.
     */
    private void updateDeviceName() {
        String deviceName = binding.deviceName.getText().toString().trim();
        binding.deviceName.setVisibility(View.GONE);
        binding.editName.setText(deviceName);
        binding.editName.setVisibility(View.VISIBLE);
        binding.editName.requestFocus();
        setupEditTextWatcher(binding.editName, binding.deviceName);
        binding.editName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Losing focus is the commit point, for example after a tap on the background. The
                // trimmed text is sent even if it is unchanged or empty.
                if (!hasFocus) {
                    String newText = binding.editName.getText().toString().trim();
                    binding.editName.setVisibility(View.GONE);
                    binding.deviceName.setVisibility(View.VISIBLE);
                    editDeviceDetails("d_name", newText);
                }
            }
        });
    }

    /**
     * Works like updateDeviceName, but edits the phone label and sends the result under the key
     * "d_phone".
     */
    private void updateDevicePhone() {
        String devicePhone = binding.devicePhone.getText().toString().trim();
        binding.devicePhone.setVisibility(View.GONE);
        binding.editPhone.setText(devicePhone);
        binding.editPhone.setVisibility(View.VISIBLE);
        binding.editPhone.requestFocus();
        setupEditTextWatcher(binding.editPhone, binding.devicePhone);
        binding.editPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    String newText = binding.editPhone.getText().toString().trim();
                    binding.editPhone.setVisibility(View.GONE);
                    binding.devicePhone.setVisibility(View.VISIBLE);
                    editDeviceDetails("d_phone", newText);
                }
            }
        });
    }

    private void clearInputFocus(EditText editText) {
        editText.clearFocus(); // 清除焦点
    }
}
