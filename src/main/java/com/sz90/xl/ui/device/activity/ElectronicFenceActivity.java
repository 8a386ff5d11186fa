/*
 * Lists the geofences of the default device and lets the user switch each one on or off, delete
 * one by swiping right, or open FenceEditingActivity to add one. getDeviceEnclosure fetches page 1
 * and rebuilds the adapter over the returned list. The swipe handler indexes that same list field,
 * and delDeviceEnclosure shrinks it after a successful delete. Toggling a fence posts its new
 * status and reloads the whole list. onResume reloads it as well, so changes made in the editing
 * screen appear on return.
 */
package com.sz90.xl.ui.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sz90.xl.R;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.DeviceInfoBean;
import com.sz90.xl.bean.FenceListBean;
import com.sz90.xl.databinding.ActivityElectronicFenceBinding;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.ui.device.adapter.FenceAdapter;
import com.sz90.xl.util.SettingsManager;
import com.sz90.xl.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElectronicFenceActivity extends BaseActivity implements View.OnClickListener, FenceAdapter.OnItemClickListener {

    private ActivityElectronicFenceBinding binding;

    private RecyclerView recycler;
    private DeviceInfoBean deviceInfo;
    private FenceAdapter adapter;
    /**
     * Fence rows from the last load. Adapter positions index straight into this list, so it must
     * stay in step with notifyItemRemoved.
     */
    private List<FenceListBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityElectronicFenceBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        setActionBarTitle(getString(R.string.electronic_fence_title));
        recycler = binding.fenceRecycler;
        deviceInfo = SettingsManager.getInstance(this).getDefaultDevice();
        // onResume also runs right after onCreate, so on first start both this request and the one
        // in onResume go out.
        if (deviceInfo != null) {
            getDeviceEnclosure(deviceInfo.getDevice_id());
        }
        binding.fenceBtn.setOnClickListener(this);

    }

    /**
     * 获取设备电子围栏列表
     */
    public void getDeviceEnclosure(String device_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("device_id", device_id);
        // Only the first page is requested.
        map.put("page", 1);
        Call<BaseBean<List<FenceListBean>>> call = RetrofitClient.getApiService().getDeviceEnclosure(map);
        call.enqueue(new Callback<BaseBean<List<FenceListBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<FenceListBean>>> call, Response<BaseBean<List<FenceListBean>>> response) {
                if (response.isSuccessful()) {
                    BaseBean<List<FenceListBean>> fenceBaseBean = response.body();
                    list = fenceBaseBean.getData();
                    // Each successful load builds a new adapter; the one ItemTouchHelper stays
                    // attached to the recycler.
                    adapter = new FenceAdapter(list);
                    adapter.setOnItemClickListener(ElectronicFenceActivity.this);
                    recycler.setAdapter(adapter);
                    recycler.setLayoutManager(new LinearLayoutManager(ElectronicFenceActivity.this));
                    itemTouchHelper.attachToRecyclerView(recycler);
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<FenceListBean>>> call, Throwable t) {

            }
        });
    }


    /**
     * 删除单条围栏信息操作
     */
    public void delDeviceEnclosure(int id, int position) {
        // id is the fence id from the server and position is the swiped adapter row. The row has
        // already been swiped away, so each outcome must either remove it or redraw it.
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        RetrofitClient.getApiService()
                .delDeviceEnclosure(map)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        if (response.isSuccessful()) {
                            BaseBean baseBean = response.body();
                            ToastUtil.show(ElectronicFenceActivity.this, baseBean.getMsg());
                            if (baseBean.getStatus() == 1) {
                                // The item leaves list before notifyItemRemoved, so the adapter's
                                // count already matches when it lays out the change.
                                list.remove(position);
                                adapter.notifyItemRemoved(position);
                            } else {
                                // The swiped row comes back.
                                adapter.notifyItemChanged(position);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        // A failed call redraws the row, the same as a refused delete.
                        adapter.notifyItemChanged(position);
                    }
                });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fenceBtn) {
            startActivity(new Intent(ElectronicFenceActivity.this, FenceEditingActivity.class));
        }
    }

    /**
     * Swipe-only callback. The 0 disables drag directions, and only a right swipe is accepted.
     */
    ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0,
            ItemTouchHelper.RIGHT) {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Moves are never accepted.
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // The adapter position maps straight into list, which the adapter was built over.
            int position = viewHolder.getAdapterPosition();
            FenceListBean fenceListBean = list.get(position);
            delDeviceEnclosure(fenceListBean.getId(), position);
        }
    };
    /**
     * Field initializers run in textual order, so simpleCallback is already set when this helper
     * is built; declared above it, the helper would receive null.
     */
    private final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);

    @Override
    protected void onResume() {
        super.onResume();

        if (deviceInfo != null) {
            getDeviceEnclosure(deviceInfo.getDevice_id());
        }

    }

    @Override
    public void OnClickItem(int id, boolean flag) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        // String.valueOf turns the flag into "true" or "false" for the request.
        map.put("status", String.valueOf(flag));
        RetrofitClient.getApiService()
                .editDeviceEnclosure(map)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        if (response.isSuccessful()) {
                            BaseBean baseBean = response.body();
                            ToastUtil.show(ElectronicFenceActivity.this, baseBean.getMsg());
                            // The list is reloaded after any 2xx answer, whatever its status, so
                            // the switches show the server's state.
                            getDeviceEnclosure(deviceInfo.getDevice_id());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {

                    }
                });
    }
}
