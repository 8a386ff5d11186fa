/*
 * Lets the user choose a center point and a radius for a device geofence on either an AMap view or
 * a Google map fragment, then sends it to the server. A map type of 0 from SettingsManager selects
 * AMap, and any other value selects Google. onCreate loads the settings and the default device,
 * asks for location permission, wires the seek bar and confirm button, then shows one map and
 * hides the other. A first position fix or a map tap writes the shared latitude/longitude fields
 * and redraws through setMapCircle, and the seek bar changes the radius. Confirm opens a naming
 * dialog, and addDeviceEnclosure posts the fence.
 */
package com.sz90.xl.ui.device.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.cncom.app.okpermission.PermissionLauncher;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.tasks.Task;
import com.sz90.xl.R;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.DeviceInfoBean;
import com.sz90.xl.databinding.ActivityFenceEditingBinding;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.util.SettingsManager;
import com.sz90.xl.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One class handles three listener roles: the seek bar sets the radius, AMap taps move the center,
 * and OnMapReadyCallback receives the Google map.
 */
public class FenceEditingActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, AMap.OnMapClickListener, OnMapReadyCallback {

    private ActivityFenceEditingBinding binding;
    private SettingsManager settingsManager;
    private DeviceInfoBean deviceInfo;

    /**
     * These two fields are the fence center that every location source and tap overwrites; they
     * stay 0.0 until a fix or tap arrives, and addDeviceEnclosure sends whatever is stored at that
     * moment.
     */
    private double latitude; //当前位置纬度
    private double longitude; //当前位置经度

    /**
     * Radius in meters, 200 until the seek bar reports a value; setMapCircle draws with it and
     * addDeviceEnclosure sends it unrounded.
     */
    private double radius = 200; //半径
    /**
     * Created lazily by startLocation and reused on later calls.
     */
    private AMapLocationClient mLocationClient;

    private MapView mMapView;
    private AMap aMap; // 地图实例
    private Marker marker; // 当前位置标记

    private FusedLocationProviderClient fusedLocationProviderClient;
    private GoogleMap gMap;
    /**
     * Holds the last-location task from the fused client so its success listener can be attached.
     */
    private Task<Location> lastLocation;
    /**
     * Set by initGoogleMap; hideGoogleMap resets it to null after hiding, so a later initGoogleMap
     * looks the fragment up again and re-requests the map.
     */
    private SupportMapFragment mapFragment;

    /**
     * 改变半径
     */
    private void changeRadius() {
        // Rounds for display only, e.g. a radius of 149.6 shows as "150" followed by the metre
        // string; 200.0 shows as "200".
        binding.seekBarValue.setText((int) Math.round(radius) + getString(R.string.metre));
    }

    /** 高德定位结果回调，更新当前位置并绘制围栏 */
    public AMapLocationListener mapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // The client is built with a one-shot option in startLocation, so this normally runs
            // once per startLocation call.
            if (amapLocation != null) {
                longitude = amapLocation.getLongitude();
                latitude = amapLocation.getLatitude();
                Log.e("当前位置：", amapLocation.getAddress() + "longitude:" + amapLocation.toString() + ",latitude:" + latitude);
                setMapCircle(latitude, longitude);
            }
        }
    };

    /**
     * Called after permission is granted. In Google mode it only fetches a position once gMap
     * exists; before that, onMapReady calls getDeviceLocation itself, so either order ends with
     * one fetch.
     */
    public void startLocation() {
        if (settingsManager.getMapType() != 0) {
            // Google map: a permission granted after onMapReady still gets the position.
            if (gMap != null) {
                getDeviceLocation();
            }
            return;
        }
        // Client setup or option errors are rethrown unchecked; the privacy flags set in
        // initDependencies are applied before this runs.
        try {
            // 初始化
            if (mLocationClient == null) {
                mLocationClient = new AMapLocationClient(this);
            }
            // 设置定位参数
            AMapLocationClientOption option = new AMapLocationClientOption()
                    .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                    .setHttpTimeOut(30000)
                    .setOnceLocation(true)
                    .setOnceLocationLatest(true)
                    .setLocationCacheEnable(true);
            mLocationClient.setLocationOption(option);
            // 设置定位监听
            mLocationClient.setLocationListener(mapLocationListener);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        try {
            // 启动定位
            if (mLocationClient != null) {
                mLocationClient.startLocation();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 更新地图上圆圈
     *
     * @param latitude  定位的纬度
     * @param longitude 定位的经度
     */
    public void setMapCircle(Double latitude, Double longitude) {
        // Each call clears all overlays first, so only one marker and one circle remain; slider
        // moves, taps and location fixes all redraw through here. Drawing is skipped while the
        // chosen map is still null.
        if (settingsManager.getMapType() == 0) {
            if (aMap != null) {
                aMap.clear();
                LatLng latLng = new LatLng(latitude, longitude);
                MarkerOptions markerOptions = new MarkerOptions().position(latLng).title(getString(R.string.currentLocation));
                // The marker reference is removed and replaced so the field always points at the
                // marker just added.
                if (marker != null) {
                    marker.remove(); // 清除原有标记
                }
                marker = aMap.addMarker(markerOptions);
                marker.setFixingPointEnable(true);
                marker.startAnimation();
                //绘制一个圆形
                aMap.addCircle(new CircleOptions()
                        .center(latLng)
                        .radius(radius)
                        .fillColor(Color.argb(128, 75, 180, 253))
                        .strokeWidth(1)
                        .strokeColor(Color.parseColor("#1f8bff")));
                // 地图相机移动到指定位置
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
            }
        } else {
            // The Google branch draws the same marker, circle and camera move using the Google
            // model classes.
            if (gMap != null) {
                gMap.clear();
                com.google.android.gms.maps.model.LatLng latLng = new com.google.android.gms.maps.model.LatLng(latitude, longitude);
                gMap.addMarker(
                        new com.google.android.gms.maps.model.MarkerOptions()
                                .title(getString(R.string.currentLocation))
                                .position(latLng));
                gMap.addCircle(
                        new com.google.android.gms.maps.model.CircleOptions()
                                .center(latLng)
                                .radius(radius)
                                .fillColor(Color.argb(128, 75, 180, 253))
                                .strokeWidth(1)
                                .strokeColor(Color.parseColor("#1f8bff")));
                gMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, 16));
            }
        }
    }

    /**
     * 设备围栏增加接口
     */
    public void addDeviceEnclosure(String name) {
        // Without a default device nothing is sent and the user gets a toast instead.
        if (deviceInfo != null) {
            Map<String, Object> data = new HashMap<>();
            data.put("name", name); //围栏名称
            // Coordinates are sent as strings while radius and status stay numeric; the whole map
            // is wrapped under a "data" key in the request body.
            data.put("longitude", String.valueOf(longitude)); //经度
            data.put("latitude", String.valueOf(latitude)); //纬度
            data.put("imei", deviceInfo.getDevice_id()); //标识码
            data.put("radius", radius); //半径
            data.put("status", 1); //状态

            Map<String, Object> request = new HashMap<>();
            request.put("data", data);
            Call<BaseBean> call = RetrofitClient.getApiService().addDeviceEnclosure(request);
            call.enqueue(new Callback<BaseBean>() {
                @Override
                public void onResponse(@NonNull Call<BaseBean> call, @NonNull Response<BaseBean> response) {
                    // Non-successful HTTP responses produce no feedback. On success the server
                    // message is always shown, and only status 1 closes the screen.
                    if (response.isSuccessful()) {
                        BaseBean body = response.body();
                        ToastUtil.show(FenceEditingActivity.this, body.getMsg());
                        if (body.getStatus() == 1) {
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseBean> call, @NonNull Throwable throwable) {
                    ToastUtil.show(FenceEditingActivity.this, getString(R.string.network_request_timeout));
                }
            });

        } else {
            ToastUtil.show(FenceEditingActivity.this, getString(R.string.device_empty));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFenceEditingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initDependencies must run first because checkLocationPermissions and initMap both read
        // settingsManager.
        initDependencies();
        checkLocationPermissions();
        setupClickListeners();
        initMap();
    }

    private void initMap() {
        //根据地图类型显示不同的地图
        if (settingsManager.getMapType() == 0) {
            initAMap();
        } else {
            // On first creation mMapView is still null, so this pause-and-hide only applies when
            // initMap runs after the AMap view was set up.
            if (mMapView != null) {
                mMapView.onPause();
                mMapView.setVisibility(View.GONE);
            }
            initGoogleMap();
        }
        // Shows the starting radius label before the seek bar is touched.
        changeRadius();
    }

    private void initAMap() {
        // 初始化地图
        if (mMapView == null) {
            mMapView = binding.mapView;
            // The MapView is created with a null bundle, so no saved map state is restored.
            mMapView.onCreate(null);
        }
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        mMapView.setVisibility(View.VISIBLE);
        MyLocationStyle myLocationStyle = new MyLocationStyle().myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setZoomPosition(1);

        //为地图添加一个点击事件
        aMap.setOnMapClickListener(this);

        // The Google fragment is declared in the same layout, so it has to be hidden explicitly
        // when AMap is in use.
        hideGoogleMap();
    }

    private void initGoogleMap() {

        // Runs only on first use: it finds the layout fragment, requests the map asynchronously
        // and creates the fused client. The fused client therefore exists only in Google mode.
        if (mapFragment == null) {
            mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.googleMap);
            mapFragment.getMapAsync(this);
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        }

        // The fragment is shown again each time, covering the case where hideGoogleMap hid it
        // earlier.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(mapFragment);
        transaction.commit();
        if (mMapView != null) {
            mMapView.setVisibility(View.GONE);
        }
    }

    private void hideGoogleMap() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A fragment transaction committed after the state is saved throws an
        // IllegalStateException, so hiding is skipped in that case.
        if (fragmentManager.isDestroyed() || fragmentManager.isStateSaved())
            return;

        if (mapFragment == null) {
            mapFragment = (SupportMapFragment) fragmentManager.findFragmentById(R.id.googleMap);
        }
        if (mapFragment != null && !fragmentManager.isDestroyed()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mapFragment);
            transaction.commit();
            mapFragment = null;
        }
    }

    private void initDependencies() {
        setActionBarTitle(getString(R.string.fence_editing_title));
        settingsManager = SettingsManager.getInstance(this);
        // The default device may be null; this is only checked when the fence is submitted.
        deviceInfo = settingsManager.getDefaultDevice();

        // 配置隐私模式
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);

    }

    private void setupClickListeners() {
        binding.seekBar.setOnSeekBarChangeListener(this);
        binding.confirm.setOnClickListener(view -> showAddFenceDialog());
    }

    private void checkLocationPermissions() {
        // A missing fine or coarse permission triggers a request for both; if both are already
        // held, location starts at once.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Grant leads to startLocation; denial shows a dialog pointing to the app settings.
            new PermissionLauncher().with(this)
                    .granted(() -> startLocation())
                    .denied(permissions -> showPermissionDialog())
                    .request(new String[]{
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION},
                            new String[]{getString(R.string.request_location_permission_title)},
                            new String[]{getString(R.string.request_location_permission_message)});
        } else {
            startLocation();
        }
    }

    private void showPermissionDialog() {
        ToastUtil.showDialog(this,
                getString(R.string.permission_alert_title),
                getString(R.string.permission_location_message),
                false,
                new ToastUtil.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        // Opens this app's system details page so the user can enable location
                        // manually.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null));
                        // NEW_TASK launches the settings page as its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void showAddFenceDialog() {
        // The dialog layout supplies its own cancel and confirm buttons instead of the
        // AlertDialog's built-in buttons.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.alert_dialog_fence, null);
        EditText fenceName = dialogView.findViewById(R.id.fenceName);

        TextView cancel = dialogView.findViewById(R.id.cancel);
        TextView confirm = dialogView.findViewById(R.id.confirm);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();

        dialog.show();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is trimmed; a blank name shows a hint toast and leaves the dialog open.
                String name = fenceName.getText().toString().trim();

                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show(FenceEditingActivity.this, getString(R.string.fenceNameHint));
                    return;
                }
                // The dialog closes before the request starts, so a failed request leaves the user
                // back on the map.
                dialog.dismiss();
                addDeviceEnclosure(name);
            }
        });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The progress value is used directly as meters, e.g. progress 350 gives a 350 m circle
        // around the current center. fromUser is not checked, so programmatic changes also redraw.
        radius = progress;
        changeRadius();
        setMapCircle(latitude, longitude);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放地图资源
        if (mMapView != null) {
            mMapView.onDestroy();
        }

        // hideGoogleMap does nothing if the fragment manager is already destroyed or its state has
        // been saved.
        if (mapFragment != null) {
            hideGoogleMap();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs the activity lifecycle forwarded to it; these overrides do that only when
        // the AMap view exists.
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // In AMap mode a tap moves the fence center and redraws at the current radius.
        latitude = latLng.latitude;
        longitude = latLng.longitude;
        setMapCircle(latitude, longitude);
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        // Only the first map-ready callback installs the tap listener and starts the initial
        // location fetch.
        if (gMap == null) {
            gMap = googleMap;
            gMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(@NonNull com.google.android.gms.maps.model.LatLng latLng) {
                    Log.e("点击地图: ", "经度：" + latLng.latitude + " ，维度：" + latLng.longitude);
                    // Google taps update the same shared center fields that addDeviceEnclosure
                    // sends.
                    latitude = latLng.latitude;
                    longitude = latLng.longitude;
                    setMapCircle(latLng.latitude, latLng.longitude);
                }
            });

            //获取设备最后一次位置的信息
            getDeviceLocation();
        }
    }

    private void getDeviceLocation() {
        // Requires the fused client, which exists only after initGoogleMap, plus either location
        // permission.
        if (fusedLocationProviderClient != null &&
                (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                        ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lastLocation = fusedLocationProviderClient.getLastLocation();
            // Binding the listener to the activity removes it automatically when the activity
            // stops.
            lastLocation.addOnSuccessListener(this, location -> {
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    Log.e("getDeviceLocation: ", "经度：" + latitude + " ,维度：" + longitude);
                    setMapCircle(location.getLatitude(), location.getLongitude());
                } else {
                    // 位置为空，请求新的位置信息
                    requestNewLocation();
                }
            });
        }
    }

    private void requestNewLocation() {
        // Returns without requesting updates when neither location permission is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // High-accuracy request with a 1000 ms interval, capped at one update, so the callback
        // fires once.
        LocationRequest locationRequest = new LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 1000)
                .setMinUpdateIntervalMillis(5000)
                .setMaxUpdates(1)
                .build();

        fusedLocationProviderClient.requestLocationUpdates(locationRequest, new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Only a non-null last location moves the center; otherwise the previous
                // coordinates stay.
                if (locationResult != null && locationResult.getLastLocation() != null) {
                    Location location = locationResult.getLastLocation();
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    //添加位置标记
                    setMapCircle(location.getLatitude(), location.getLongitude());
                }
            }
        }, Looper.getMainLooper());
    }
}
