/*
 * Lists the members bound to the current default device and opens FamilyDetailsActivity for a
 * tapped member. On each onResume it takes the device id from the default device stored in
 * SettingsManager. If none is stored, getUserDevice fetches the user's device, saves it as the
 * default and then loads the list. getFamilyList builds a new adapter after each successful
 * response and only then wires the QR code view, which opens UnbindWatchActivity with type 2.
 */
package com.sz90.xl.ui.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.sz90.xl.R;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.DeviceInfoBean;
import com.sz90.xl.bean.FamilyListBean;
import com.sz90.xl.databinding.ActivityFamilyListBinding;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.ui.device.adapter.FamilyListAdapter;
import com.sz90.xl.util.SettingsManager;
import com.sz90.xl.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FamilyListActivity extends BaseActivity implements View.OnClickListener, FamilyListAdapter.OnItemClickListener {

    private ActivityFamilyListBinding binding;
    /**
     * This is a SettingsManager, not an Android SharedPreferences; it stores and returns the
     * default device.
     */
    private SettingsManager sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFamilyListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setActionBarTitle(getString(R.string.bind_members));
        sharedPreferences = SettingsManager.getInstance(this);
        binding.familyListView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * A null id shows a toast and sends no request; otherwise the list is fetched for that device.
     */
    public void getFamilyList(String device_id) {
        if (device_id == null) {
            ToastUtil.show(FamilyListActivity.this, getString(R.string.device_empty));
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("device_id", device_id);
            RetrofitClient.getApiService().getFamilyList(map).enqueue(new Callback<BaseBean<List<FamilyListBean>>>() {
                @Override
                public void onResponse(@NonNull Call<BaseBean<List<FamilyListBean>>> call, @NonNull Response<BaseBean<List<FamilyListBean>>> response) {
                    if (response.isSuccessful()) {
                        List<FamilyListBean> list = response.body().getData();
                        FamilyListAdapter familyListAdapter = new FamilyListAdapter(list);
                        familyListAdapter.setOnItemClickListener(FamilyListActivity.this);
                        binding.familyListView.setAdapter(familyListAdapter);
                        // The QR code view only becomes clickable after a list has loaded
                        // successfully.
                        binding.qrCodeView.setOnClickListener(FamilyListActivity.this);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseBean<List<FamilyListBean>>> call, @NonNull Throwable t) {
                    ToastUtil.show(FamilyListActivity.this, getString(R.string.network_request_timeout));
                }
            });

        }
    }

    private void getUserDevice() {
        Map<String, String> map = new HashMap<>();
        // The store id is sent as this fixed value.
        map.put("store_id", "13");
        RetrofitClient.getApiService().getUserDevice(map).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean> call, @NonNull Response<BaseBean> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus() == 1) {
                        Gson gson = new Gson();
                        BaseBean result = response.body();
                        if (result.getData() != null) {
                            // getData is untyped here, so it is converted to JSON and parsed back
                            // into DeviceInfoBean. The same JSON is saved as the default device,
                            // so later onResume calls skip this request.
                            DeviceInfoBean info = gson.fromJson(gson.toJson(result.getData()), DeviceInfoBean.class);
                            String device = gson.toJson(result.getData());
                            sharedPreferences.setDefaultDevice(device);
                            getFamilyList(info.getDevice_id());
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean> call, @NonNull Throwable t) {
                Log.e("onFailure: ", "Network request timeout");
            }
        });
    }

    /**
     * Runs again on return from FamilyDetailsActivity, so the list is refetched. If an unbind
     * removed the default device, getUserDevice runs first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        DeviceInfoBean infoBean = sharedPreferences.getDefaultDevice();
        if (infoBean == null || infoBean.getDevice_id() == null) {
            getUserDevice();
        } else {
            getFamilyList(infoBean.getDevice_id());
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.qrCodeView) {
            Intent intent = new Intent(FamilyListActivity.this, UnbindWatchActivity.class);
            intent.putExtra("type", 2);
            startActivity(intent);
        }

    }

    /**
     * The device_id, u_id and is_me extras are the ones FamilyDetailsActivity.onCreate reads.
     */
    @Override
    public void OnItemClick(FamilyListBean listBean) {
        Intent intent = new Intent(FamilyListActivity.this, FamilyDetailsActivity.class);
        intent.putExtra("device_id", listBean.getDevice_id());
        intent.putExtra("u_id", listBean.getU_id());
        intent.putExtra("is_me", listBean.isIs_me());
        startActivity(intent);
    }
}
