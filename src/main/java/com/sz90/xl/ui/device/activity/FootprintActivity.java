/*
 * Shows one device's recorded positions for one day, both as a paged list and as markers on either
 * an AMap MapView or a Google SupportMapFragment, chosen by the map type stored in
 * SettingsManager. onCreate reads the map type and default device, sets today's date, prepares the
 * chosen map and sends the first page request. Each answer goes through updateData, which fills
 * footprintList, the adapter and the map through MapRenderer. Scrolling to the list's end requests
 * the next page, and picking a date restarts from page one. The start button replays footprintList
 * as a growing polyline on a main-thread Handler; mapType, the two map references, currentPage and
 * footprintList are the state these paths share.
 */
package com.sz90.xl.ui.device.activity;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.MyLocationStyle;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.sz90.xl.R;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.BasePageDataBean;
import com.sz90.xl.bean.DeviceInfoBean;
import com.sz90.xl.bean.FootprintListBean;
import com.sz90.xl.databinding.ActivityFootprintBinding;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.ui.device.adapter.FootprintListAdapter;
import com.sz90.xl.util.SettingsManager;
import com.sz90.xl.util.ToastUtil;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FootprintActivity extends BaseActivity implements OnMapReadyCallback {
    /**
     * mapType holds one of these two values; initMap treats any other value as Google, while
     * MapRenderer draws nothing for it.
     */
    private static final int MAP_TYPE_AMAP = 0;
    private static final int MAP_TYPE_GOOGLE = 1;

    private final MapRenderer mapRenderer = new MapRenderer();
    /**
     * Runs playback ticks on the main thread, where the map calls are made; onDestroy removes
     * every pending tick.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * aMap is set in initMap for the AMap type and gMap only in onMapReady, and onDestroy nulls
     * both; clearMap, centerMap and addMarkers skip a map whose reference is null.
     */
    private AMap aMap;
    private GoogleMap gMap;
    /**
     * Page number sent with the next request: it starts at 1, is reset to 1 on a new date, and is
     * replaced by next_page from each non-empty answer; the scroll listener treats 0 as no further
     * page.
     */
    private int currentPage = 1;
    // Set while a page request is pending, so scroll events before its answer don't ask again.
    private boolean isLoading = false;
    private int mapType;
    private SupportMapFragment mapFragment;
    private MapView mMapView;
    /**
     * Day sent as create_date, in yyyy-MM-dd form in both places that set it: initView formats
     * today with that pattern, and the date picker zero-pads month and day the same way.
     */
    private String create_date;
    /**
     * Default device, read once in onCreate; when it is null, loadInitialData and
     * getDeviceFootprint show a toast and send nothing.
     */
    private DeviceInfoBean deviceInfo;

    private FootprintListAdapter adapter;
    private ActivityFootprintBinding binding;
    private RecyclerView recyclerView;
    /**
     * Every entry loaded for the current day, in page order; handed to the adapter and read by
     * updateData's centering and by the playback runnable.
     */
    private List<FootprintListBean> footprintList = new ArrayList<>();

    /**
     * Routes each drawing call to whichever map mapType selects, so updateData and playback don't
     * branch on the map type; the AMap and Google LatLng classes share a simple name, so the AMap
     * one is written in full.
     */
    private class MapRenderer {
        /** Removes the markers and the track of the day shown before. */
        void clearMap() {
            if (mapType == MAP_TYPE_AMAP && aMap != null) {
                aMap.clear();
            } else if (mapType == MAP_TYPE_GOOGLE && gMap != null) {
                gMap.clear();
            }
        }

        /**
         * Moves the camera without animation to the point at zoom level 16, on either map.
         */
        void centerMap(Double lat, Double lng) {
            if (mapType == MAP_TYPE_AMAP && aMap != null) {
                aMap.moveCamera(com.amap.api.maps.CameraUpdateFactory.newLatLngZoom(
                        new com.amap.api.maps.model.LatLng(lat, lng), 16));
            } else if (mapType == MAP_TYPE_GOOGLE && gMap != null) {
                CameraUpdate camera = CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 16);
                gMap.moveCamera(camera);
            }
        }

        /**
         * Adds one marker per entry, titled with its address; latitude and longitude arrive as
         * strings and are parsed here, so a non-numeric value throws NumberFormatException.
         */
        void addMarkers(List<FootprintListBean> list) {
            for (FootprintListBean item : list) {
                double lat = Double.parseDouble(item.getLatitude());
                double lng = Double.parseDouble(item.getLongitude());

                if (mapType == MAP_TYPE_AMAP && aMap != null) {
                    com.amap.api.maps.model.LatLng loc = new com.amap.api.maps.model.LatLng(lat, lng);
                    com.amap.api.maps.model.MarkerOptions markerOptions = new com.amap.api.maps.model.MarkerOptions()
                            .position(loc)
                            .title(item.getAddr())
                            .draggable(true);
                    aMap.addMarker(markerOptions);
                } else if (mapType == MAP_TYPE_GOOGLE && gMap != null) {
                    com.google.android.gms.maps.model.LatLng loc = new LatLng(lat, lng);
                    com.google.android.gms.maps.model.MarkerOptions options = new com.google.android.gms.maps.model.MarkerOptions()
                            .position(loc)
                            .title(item.getAddr())
                            .draggable(true);
                    gMap.addMarker(options);
                }
            }
        }

        /**
         * Builds the point list for both map types, then adds one new polyline of width 10 in the
         * same blue on the selected map; polylines from earlier calls stay until clearMap.
         */
        void drawPolyline(List<FootprintListBean> list) {
            List<com.amap.api.maps.model.LatLng> latLngs = new ArrayList<>();
            List<com.google.android.gms.maps.model.LatLng> googleLatLngs = new ArrayList<>();
            for (FootprintListBean item : list) {
                double lat = Double.parseDouble(item.getLatitude());
                double lng = Double.parseDouble(item.getLongitude());
                latLngs.add(new com.amap.api.maps.model.LatLng(lat, lng));
                googleLatLngs.add(new com.google.android.gms.maps.model.LatLng(lat, lng));
            }

            switch (mapType) {
                case MAP_TYPE_AMAP:
                    com.amap.api.maps.model.PolylineOptions polylineOptions = new com.amap.api.maps.model.PolylineOptions()
                            .color(Color.parseColor("#1f8bff"))
                            .width(10);
                    polylineOptions.setPoints(latLngs);
                    aMap.addPolyline(polylineOptions);
                    break;
                case MAP_TYPE_GOOGLE:
                    // The Google map exists only after onMapReady.
                    if (gMap == null) break;
                    Log.e("googlePoints: ", googleLatLngs.toString());
                    com.google.android.gms.maps.model.PolylineOptions googlePolylineOptions = new com.google.android.gms.maps.model.PolylineOptions()
                            .color(Color.parseColor("#1f8bff"))
                            .width(10);
                    // The Google polyline is added without points and then given them through
                    // setPoints.
                    Polyline polyline = gMap.addPolyline(googlePolylineOptions);
                    polyline.setPoints(googleLatLngs);
                    break;
            }
        }
    }

    /**
     * Replays the track by re-posting itself every 50 ms; footprintList.size() is read on each
     * tick, so pages appended during playback extend it. With three entries, the ticks draw 1, 2
     * and 3 points, and the fourth run returns without posting again.
     */
    private class PlaybackRunnable implements Runnable {
        private int currentIndex = 0;

        @Override
        public void run() {
            if (currentIndex >= footprintList.size()) return;

            // Each tick draws the track from the first entry up to this one.
            mapRenderer.drawPolyline(footprintList.subList(0, currentIndex + 1));

            currentIndex++;
            handler.postDelayed(this, 50);
        }
    }

    /**
     * Attaches a bottom sheet callback that only logs, then sets create_date to today and shows it
     * in the date view.
     */
    private void initView() {
        View bottomSheetLayout = binding.searchBottomSheet;
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheetLayout);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // 处理状态变化
                switch (newState) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        Log.d("BottomSheet", "折叠状态");
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        Log.d("BottomSheet", "完全隐藏");
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        Log.d("BottomSheet", "完全展开");
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                Log.d("BottomSheet", "滑动偏移量: " + slideOffset);
            }
        });
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        create_date = LocalDateTime.now().format(formatter);
        binding.createDate.setText(create_date);
    }

    /**
     * 初始化显示地图
     */
    private void initMap(Bundle savedInstanceState) {
        // binding.map is hidden first, so for the Google type the AMap view stays gone and
        // mMapView stays null; that makes the forwarding in onResume, onPause and onDestroy apply
        // only to AMap.
        binding.map.setVisibility(View.GONE);

        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.googleMap);
        switch (mapType) {
            case MAP_TYPE_AMAP:
                // 初始化地图
                mMapView = binding.map;
                // The MapView receives the saved state through onCreate before getMap is called,
                // which pairs with the onResume, onPause and onDestroy calls forwarded later.
                mMapView.onCreate(savedInstanceState);
                if (aMap == null) {
                    aMap = mMapView.getMap();
                    // 可选：配置地图样式
                    MyLocationStyle myLocationStyle = new MyLocationStyle();
                    myLocationStyle.myLocationType(1);
                    aMap.setMyLocationStyle(myLocationStyle);
                }
                mMapView.setVisibility(View.VISIBLE);
                hideGoogleMap();
                break;
            case MAP_TYPE_GOOGLE:
            default:
                if (mapFragment != null) {
                    // The map arrives later in onMapReady; until then gMap is null and
                    // MapRenderer's Google branches do nothing, so markers of pages answered
                    // earlier are not drawn.
                    mapFragment.getMapAsync(this);
                }
                showGoogleMap();
                break;
        }
    }

    /**
     * Commits a hide whenever the fragment exists, while showGoogleMap commits a show only when
     * the fragment is not already visible.
     */
    public void hideGoogleMap() {
        if (mapFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mapFragment);
            transaction.commit();
        }
    }

    public void showGoogleMap() {
        if (mapFragment != null && !mapFragment.isVisible()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(mapFragment);
            transaction.commit();
        }
    }

    /**
     * Used by onCreate and by the date picker, which resets currentPage first, so the request asks
     * for the page the caller set.
     */
    private void loadInitialData() {
        if (deviceInfo == null) {
            ToastUtil.show(this, getString(R.string.device_empty));
            return;
        }
        getDeviceFootprint();
    }

    private void setupRecyclerView() {
        recyclerView = binding.footprintRelativeView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FootprintListAdapter(this);
        recyclerView.setAdapter(adapter);
        setupScrollListener();
    }

    /**
     * canScrollVertically(1) returning false means the list cannot move further down. onScrolled
     * can fire repeatedly at that point, and isLoading blocks repeats until the pending answer
     * comes back.
     */
    private void setupScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 滚动到底部且还有下一页时加载更多
                if (!recyclerView.canScrollVertically(1)) {
                    if (currentPage != 0 && !isLoading) {
                        getDeviceFootprint();
                    }
                }
            }
        });
    }

    /**
     * Each press posts a new PlaybackRunnable that starts at index 0, after 100 ms; an empty list
     * posts nothing.
     */
    private void startPlayback() {
        if (footprintList.isEmpty()) return;
        handler.postDelayed(new PlaybackRunnable(), 100);
    }

    /**
     * Sends device_id, create_date and page, and clears isLoading in both callbacks. Only a
     * successful HTTP answer with a body, status 1 and non-null data reaches updateData; any other
     * answer leaves the list and map as they were.
     */
    private void getDeviceFootprint() {
        if (deviceInfo == null) {
            ToastUtil.show(this, getString(R.string.device_empty));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("device_id", deviceInfo.getDevice_id());
        map.put("create_date", create_date);
        map.put("page", currentPage);
        isLoading = true;
        Call<BaseBean<BasePageDataBean<List<FootprintListBean>>>> call = RetrofitClient.getApiService().getDeviceFootprint(map);
        call.enqueue(new Callback<BaseBean<BasePageDataBean<List<FootprintListBean>>>>() {
            @Override
            public void onResponse(Call<BaseBean<BasePageDataBean<List<FootprintListBean>>>> call,
                                   Response<BaseBean<BasePageDataBean<List<FootprintListBean>>>> response) {
                isLoading = false;
                if (response.isSuccessful() && response.body() != null) {
                    BaseBean<BasePageDataBean<List<FootprintListBean>>> bodyResponse = response.body();
                    if (bodyResponse.getStatus() == 1 && bodyResponse.getData() != null) {
                        updateData(bodyResponse.getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<BasePageDataBean<List<FootprintListBean>>>> call, Throwable t) {
                // Called when request fails
                isLoading = false;
            }
        });
    }

    /**
     * The first page, an empty one included, clears the map and replaces the list; later pages
     * append to it. An empty page shows the empty view and leaves currentPage unchanged.
     */
    private void updateData(BasePageDataBean<List<FootprintListBean>> pageDataBean) {
        if (currentPage == 1) {
            footprintList.clear();
            mapRenderer.clearMap();
        }
        if (pageDataBean.getData().isEmpty()) {
            binding.emptyData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        footprintList.addAll(pageDataBean.getData());
        // The answer's next_page becomes the page to request next. For example, page 1 answering
        // next_page 2 makes the next scroll request ask for page 2, and next_page 0 stops further
        // scroll loading.
        currentPage = pageDataBean.getNext_page();
        adapter.setData(footprintList);
        binding.emptyData.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // The camera centers on the day's first entry, not on the new page's, so later pages keep
        // the same center; only this page's entries get markers, since earlier pages already added
        // theirs.
        Double lat = Double.parseDouble(footprintList.get(0).getLatitude());
        Double lng = Double.parseDouble(footprintList.get(0).getLongitude());
        mapRenderer.centerMap(lat, lng);
        mapRenderer.addMarkers(pageDataBean.getData());
    }

    private void showDatePicker() {
        // 获取当前日期作为默认日期
        Calendar calendar = Calendar.getInstance();

        // 创建DatePickerDialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                this, // Context
                (view, year, month, dayOfMonth) -> {
                    // 处理日期选择结果
                    // 注意: month是从0开始的，需要+1
                    String selectedDate = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);
                    create_date = selectedDate;
                    binding.createDate.setText(selectedDate);
                    // Resetting to 1 makes updateData treat the answer as a first page, clearing
                    // footprintList and the map.
                    currentPage = 1;
                    loadInitialData();
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );

        // 显示日期选择器
        datePickerDialog.show();
    }

    private void setupClickListeners() {
        binding.startTrajectory.setOnClickListener(v -> {
            startPlayback();
        });

        binding.createDate.setOnClickListener(v -> {
            showDatePicker();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFootprintBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setActionBarTitle(getString(R.string.equipment_footprint_title));
        // 获取当前地图类型
        SettingsManager settingsManager = SettingsManager.getInstance(this);
        // mapType and deviceInfo are read once here, so a change in SettingsManager takes effect
        // only in a new instance of this activity.
        mapType = settingsManager.getMapType();
        deviceInfo = settingsManager.getDefaultDevice();

        initView();
        initMap(savedInstanceState);
        // The first request is sent before setupRecyclerView, and its answer, handled in
        // updateData, uses the recyclerView and adapter that setupRecyclerView assigns.
        loadInitialData();
        setupRecyclerView();
        setupClickListeners();
    }

    /**
     * 必须重写以下生命周期方法以管理地图
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing all callbacks stops a running playback, whose ticks would otherwise keep
        // calling the map after destroy.
        handler.removeCallbacksAndMessages(null);
        // 清理地图资源
        if (aMap != null) {
            aMap = null;
        }
        if (gMap != null) {
            gMap = null;
        }
        // 清理地图资源
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 必须调用以启动地图渲染
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 必须调用以暂停地图渲染
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        // Only the first map handed over is kept and given zoom controls.
        if (gMap == null) {
            gMap = googleMap;
            // 可选：配置地图UI设置
            UiSettings settings = gMap.getUiSettings();
            settings.setZoomControlsEnabled(true);
        }
    }
}
