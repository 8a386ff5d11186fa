/*
 * Shows the alarm records of the device saved as default in settings, one server page at a time.
 * onCreate wires the adapter and a scroll listener, then loads page 1 if a default device exists.
 * loadData posts the device id and the current page, and its callback either fills or extends the
 * adapter, then stores the server's next page number in page. The page and isLoading fields are
 * shared between the scroll listener and the callback: a page of 0 stops further loads, and
 * isLoading keeps one request in flight at a time.
 */
package com.sz90.xl.ui.device.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sz90.xl.R;
import com.sz90.xl.bean.AlarmListBean;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.BasePageDataBean;
import com.sz90.xl.bean.DeviceInfoBean;
import com.sz90.xl.databinding.ActivityAlarmCenterBinding;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.ui.device.adapter.AlarmCenterAdapter;
import com.sz90.xl.util.LoadingManager;
import com.sz90.xl.util.SettingsManager;
import com.sz90.xl.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlarmCenterActivity extends BaseActivity {

    private ActivityAlarmCenterBinding binding;
    private AlarmCenterAdapter adapter;
    private RecyclerView recycler;
    /**
     * Page number sent with the next request. It starts at 1, then takes the next_page value from
     * each successful answer, and a value of 0 there ends paging.
     */
    private int page = 1;
    // Set while a page request is pending, so scroll events before its answer don't ask again.
    private boolean isLoading = false;
    /**
     * Read once in onCreate; when it is null, loadData only shows a toast.
     */
    private DeviceInfoBean deviceInfo;
    private LoadingManager loadingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAlarmCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setActionBarTitle(getString(R.string.alarm_center_label));
        SettingsManager settingsManager = SettingsManager.getInstance(AlarmCenterActivity.this);
        loadingManager = new LoadingManager(AlarmCenterActivity.this);
        deviceInfo = settingsManager.getDefaultDevice();
        recycler = binding.recyclerView;
        this.adapter = new AlarmCenterAdapter(AlarmCenterActivity.this);
        this.recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    super.onScrolled(rv, dx, dy);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // True once the last loaded item is on screen. For example, with 8 children
                    // visible from position 12 of 20 items, 8 + 12 = 20 reaches the total and the
                    // next page is requested. The second test skips the -1 that
                    // findFirstVisibleItemPosition returns when nothing is laid out.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                        if (page != 0 && !isLoading) {
                            loadData();
                        }
                    }
                }
            }
        );
        if (deviceInfo != null){
            loadData();
        }
    }
    private void loadData() {
        if (deviceInfo!= null){
            loadingManager.show();
            // Set before the request is enqueued and cleared in both callbacks, so a failed
            // request leaves page unchanged and the next scroll to the end retries the same page.
            isLoading = true;
            Map<String, Object> formData = new HashMap<>();
            formData.put("device_id", deviceInfo.getDevice_id());
            formData.put("page", this.page);
            RetrofitClient.getApiService().getDeviceAlarmRecord(formData).enqueue(new Callback<BaseBean<BasePageDataBean<List<AlarmListBean>>>>() {
                @Override
                public void onResponse(Call<BaseBean<BasePageDataBean<List<AlarmListBean>>>> call, Response<BaseBean<BasePageDataBean<List<AlarmListBean>>>> response) {
                    loadingManager.close();
                    isLoading = false;
                    if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                        BaseBean<BasePageDataBean<List<AlarmListBean>>> body = response.body();
                        List<AlarmListBean> list = body.getData().getData();
                        // The empty view follows the size of the page just received.
                        if (list.isEmpty()){
                            binding.empty.setVisibility(View.VISIBLE);
                        }else {
                            binding.empty.setVisibility(View.GONE);
                        }
                        // Page 1 replaces the adapter's rows, while later pages are appended to
                        // them.
                        if (page == 1) {
                            adapter.setData(list);
                            if (recycler.getAdapter() == null) {
                                recycler.setAdapter(adapter);
                                recycler.setLayoutManager(new LinearLayoutManager(AlarmCenterActivity.this));
                            }

                        } else {
                            // 滚动到最后一个加载的项目
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recycler.getLayoutManager();
                            // The last visible position and the first child's top are read before
                            // addData. Afterwards, scrollToPositionWithOffset lays out that row at
                            // that offset. For example, with row 19 last visible and the first
                            // child's top at -30, row 19 is placed starting 30 pixels above the
                            // list's top edge.
                            int currentLastItem = layoutManager.findLastVisibleItemPosition();
                            View v = recycler.getChildAt(0);
                            int top = (v == null) ? 0 : (v.getTop());
                            adapter.addData(list);
                            layoutManager = (LinearLayoutManager) recycler.getLayoutManager();
                            layoutManager.scrollToPositionWithOffset(currentLastItem, top);

                        }
                        // Stored only on a successful answer. A failure keeps the old page, and a
                        // value of 0 here makes the scroll listener stop asking.
                        page = body.getData().getNext_page();
                    }
                }

                @Override
                public void onFailure(Call<BaseBean<BasePageDataBean<List<AlarmListBean>>>> call, Throwable t) {
                    loadingManager.close();
                    isLoading = false;
                }
            });

        }else {
            ToastUtil.show(AlarmCenterActivity.this,getString(R.string.device_empty));
        }

    }
}
