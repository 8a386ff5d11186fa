package com.sz90.xl.ui.device.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cncom.app.okpermission.PermissionLauncher;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.sz90.xl.R;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.DeviceInfoBean;
import com.sz90.xl.bean.NowAddress;
import com.sz90.xl.databinding.FragmentDeviceBinding;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.device.viewModel.DeviceViewModel;
import com.sz90.xl.ui.mine.viewmodel.DeviceOperatorViewModel;
import com.sz90.xl.util.LoadingManager;
import com.sz90.xl.util.SettingsManager;
import com.sz90.xl.util.TimeAgoFormatter;
import com.sz90.xl.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//定位
public class DeviceFragment extends Fragment implements OnMapReadyCallback {
    private FragmentDeviceBinding binding;
    private DeviceViewModel viewModel;
    private DeviceOperatorViewModel operatorViewModel;//操作者
    private MapView mMapView;
    private AMap aMap;
    private GoogleMap gMap;
    private SupportMapFragment mapFragment;
    private LoadingManager loading;
    private SettingsManager settingsManager;
    /**
     * Stays true until the first location result arrives. Only the first onResume with a stored
     * device shows the spinner, and the first observer delivery closes it, so later reloads
     * refresh silently.
     */
    private boolean isInitialLoad = true;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDeviceBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initDependencies();
        setupClickListeners();
        checkLocationPermissions();
    }

    private void initDependencies() {
        viewModel = new ViewModelProvider(this).get(DeviceViewModel.class);
        operatorViewModel = new ViewModelProvider(this).get(DeviceOperatorViewModel.class);
        settingsManager = SettingsManager.getInstance(getContext());
        loading = new LoadingManager(getContext());
        // The AMap SDK needs these privacy calls before any MapView is created; they run here,
        // ahead of initMap.
        MapsInitializer.updatePrivacyShow(getContext(), true, true);
        MapsInitializer.updatePrivacyAgree(getContext(), true);
    }

    private void setupClickListeners() {
        binding.locate.setOnClickListener(view -> sendInstruction());
        binding.tvMap.setOnClickListener(view -> showMapSelector());
    }

    private void checkLocationPermissions() {
        int coarseLocation = ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        int fineLocation = ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION);

        if (coarseLocation == PackageManager.PERMISSION_GRANTED &&
                fineLocation == PackageManager.PERMISSION_GRANTED) {
            initMap();
        } else {
            // If permission is granted, the map is set up. If it is denied, the dialog sends the
            // user to the app's settings page, since the map is not initialised without
            // permission.
            new PermissionLauncher().with(this)
                    .granted(() -> initMap())
                    .denied(deniedPermissions -> showPermissionDialog())
                    .request(
                            new String[]{
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                            },
                            new String[]{getString(R.string.request_location_permission_title)},
                            new String[]{getString(R.string.request_location_permission_message)}
                    );
        }
    }

    private void showPermissionDialog() {
        ToastUtil.showDialog(getContext(),
                getString(R.string.permission_alert_title),
                getString(R.string.permission_location_message),
                false,
                new ToastUtil.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // Opens this app's own details page in system settings so location can be
                        // granted there.
                        intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void showMapSelector() {
        new XPopup.Builder(getContext())
                .atView(binding.tvMap)
                .asAttachList(
                        new String[]{getString(R.string.aMap), getString(R.string.google_maps)},
                        new int[]{R.mipmap.ic_amap_round, R.mipmap.ic_google_map_round},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // Picking the map already in use is ignored. The list position is
                                // stored directly as the map type, so 0 is AMap and 1 is Google,
                                // matching the check in initMap.
                                if (settingsManager.getMapType() == position) return;
                                settingsManager.setMapType(position);
                                initMap();
                            }
                        }
                ).show();
    }

    private void initMap() {
        // Only type 0 selects AMap; any other stored value falls through to Google.
        if (settingsManager.getMapType() == 0) {
            initAMap();
            if (gMap != null) removeGoogleMapFragment();
        } else {
            // The AMap view is paused and hidden rather than destroyed, so switching back reuses
            // it through initAMap without calling onCreate again.
            if (mMapView != null) {
                mMapView.onPause();
                mMapView.setVisibility(View.GONE);
            }
            initGoogleMap();
        }
        // Both observers use the view lifecycle owner, so they are dropped when the view is
        // destroyed.
        getCurrentDeviceUserInfo();
        getDeviceNewAddr();
    }

    private void initAMap() {
        if (mMapView == null) {
            mMapView = binding.map;
            // onCreate runs once per MapView instance; the null bundle means no saved camera state
            // is restored.
            mMapView.onCreate(null);
        }

        mMapView.setVisibility(View.VISIBLE);
        // Back from Google, or set up after the fragment resumed: onResume has not reached it.
        if (isResumed()) mMapView.onResume();
        aMap = mMapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomPosition(1);

        if (mapFragment != null) removeGoogleMapFragment();
    }

    private void initGoogleMap() {
        // A null mapFragment means first use or a previous hide, so the fragment is looked up
        // again in the child manager. getMapAsync later sets gMap in onMapReady; until then
        // moveMapCamera skips the Google branch.
        if (mapFragment == null) {
            mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.googleMap);
            mapFragment.getMapAsync(this);
        }

        // commitNow makes the fragment visible synchronously, before the location observers below
        // are attached.
        getChildFragmentManager().beginTransaction()
                .show(mapFragment)
                .commitNow();
        binding.map.setVisibility(View.GONE);
    }

    private void removeGoogleMapFragment() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        // Committing after the state is saved throws IllegalStateException, so hiding is skipped
        // then, as it is when there is no fragment to hide.
        if (childFragmentManager.isDestroyed() || childFragmentManager.isStateSaved()||mapFragment==null) {
            return;
        }

        if (!childFragmentManager.isDestroyed()) {
            try {
                childFragmentManager.beginTransaction()
                        .hide(mapFragment)
                        .commit();
                // Clearing the reference makes the next initGoogleMap look the fragment up and
                // request the map again.
                mapFragment = null;
            } catch (Exception e) {
                Log.e("FragmentManager already destroyed", e.getMessage());
            }
        }

    }

    /**
     * Both branches clear the map first, so only the newest position is drawn. The camera uses
     * zoom 16, and the circle has a 300 m radius with a half-transparent fill (alpha 128 of 255).
     */
    private void moveMapCamera(Double lat, Double lng) {
        if (settingsManager.getMapType() == 0) {
            if (aMap != null) {
                LatLng locationLatLng = new LatLng(lat, lng);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(locationLatLng, 16));
                aMap.clear();
                aMap.addMarker(new MarkerOptions()
                        .title(getString(R.string.currentLocation))
                        .position(locationLatLng));
                aMap.addCircle(new CircleOptions()
                        .center(locationLatLng)
                        .radius(300)
                        .fillColor(Color.argb(128, 75, 180, 253))
                        .strokeWidth(1f)
                        .strokeColor(Color.parseColor("#1f8bff")));
            }
        } else {
            if (gMap != null) {
                com.google.android.gms.maps.model.LatLng locationLatLng = new com.google.android.gms.maps.model.LatLng(lat, lng);
                gMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(locationLatLng, 16));
                gMap.clear();
                gMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                        .position(locationLatLng)
                        .icon(BitmapDescriptorFactory.defaultMarker(210))
                        .title(getString(R.string.currentLocation)));
                gMap.addCircle(new com.google.android.gms.maps.model.CircleOptions()
                        .center(locationLatLng)
                        .radius(300)
                        .fillColor(Color.argb(128, 75, 180, 253))
                        .strokeWidth(1f)
                        .strokeColor(Color.parseColor("#1f8bff")));
            }
        }
    }

    private void getCurrentDeviceUserInfo() {
        operatorViewModel.getDeviceDtl().observe(getViewLifecycleOwner(), rs -> {
            if (rs != null) {
                binding.userName.setText(rs.getD_name());
                Glide.with(getContext())
                        .load(rs.getThumb())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(binding.userAvatar);
            }
        });
    }

    public void getDeviceNewAddr() {
        viewModel.getData().observe(getViewLifecycleOwner(), rs -> {
            if (isInitialLoad) {
                loading.close();
                isInitialLoad = false;
            }

            // With no result or no data, the view shows offline with a placeholder address and
            // hides the optional fields. The map is not moved, so the last drawn marker stays.
            if (rs == null || rs.getData() == null) {
                binding.deviceStatus.setText(getString(R.string.off_line));
                binding.address.setText(getString(R.string.emptyData));
                binding.electricity.setText("");
                binding.electricity.setVisibility(View.GONE);
                binding.updateTime.setText("");
                binding.updateTime.setVisibility(View.GONE);
                binding.locateType.setText("");
                binding.locateType.setVisibility(View.GONE);
            } else {
                NowAddress res = rs.getData();
                updateUI(res);
                moveMapCamera(res.getLatitude(), res.getLongitude());
            }
        });
    }

    private void updateUI(NowAddress res) {
        // Only status 1 counts as online; every other value shows offline.
        String status = res.getStatus() == 1 ? getString(R.string.on_line) : getString(R.string.off_line);
        binding.deviceStatus.setText(status);
        if (res.getStatus() == 1) {
            binding.deviceStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.accent));
        }

        binding.electricity.setText(getString(R.string.electricity) + "：" + res.getElectric_amount() + getString(R.string.percentage));
        binding.electricity.setVisibility(View.VISIBLE);

        binding.address.setText(res.getAddr());

        // The instance is not kept; only the static timeAgo call below is used. It parses
        // create_date with the pattern yyyy-MM-dd HH:mm.
        new TimeAgoFormatter(getContext());
        String timeAgo = TimeAgoFormatter.timeAgo(res.getCreate_date(), "yyyy-MM-dd HH:mm");
        binding.updateTime.setText(timeAgo);
        binding.updateTime.setVisibility(View.VISIBLE);

        // location_type indexes this array, so 0 is GPS, 1 is WIFI and 2 is LBS. A value outside
        // 0..2 leaves the label as it was.
        String[] locateTypeArr = {"GPS", "WIFI", "LBS"};
        if (res.getLocation_type() >= 0 && res.getLocation_type() < 3) {
            binding.locateType.setText(locateTypeArr[res.getLocation_type()]);
            binding.locateType.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requires a stored default device. A reply with status 1 reloads the location, which reaches
     * the UI through the getDeviceNewAddr observer. A failed request only closes the spinner.
     */
    private void sendInstruction() {
        DeviceInfoBean defaultDevice = settingsManager.getDefaultDevice();
        if (defaultDevice == null) {
            ToastUtil.show(getContext(), getString(R.string.device_empty));
            return;
        }

        loading.show();
        Map<String, String> params = new HashMap<>();
        params.put("device_id", defaultDevice.getDevice_id());
        params.put("command", "128");

        RetrofitClient.getApiService().sendInstruction(params)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean> call, @NonNull Response<BaseBean> response) {
                        loading.close();
                        if (response.isSuccessful()) {
                            BaseBean res = response.body();
                            ToastUtil.show(getContext(), res.getMsg());
                            if (res.getStatus() == 1) {
                                viewModel.loadData(defaultDevice.getDevice_id());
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
     * Used when no default device is stored. The data is round-tripped through JSON to turn the
     * untyped payload into a DeviceInfoBean. The raw JSON is saved as the new default, and then
     * the user info and location are loaded for it.
     */
    private void getUserDevice() {
        Map<String, String> params = new HashMap<>();
        params.put("store_id", "13");

        RetrofitClient.getApiService().getUserDevice(params)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean> call, @NonNull Response<BaseBean> response) {
                        if (response.isSuccessful() && response.body() != null &&
                                response.body().getStatus() == 1) {
                            Gson gson = new Gson();
                            BaseBean res = response.body();
                            if (res.getData() != null) {
                                DeviceInfoBean bean = gson.fromJson(gson.toJson(res.getData()), DeviceInfoBean.class);
                                settingsManager.setDefaultDevice(gson.toJson(res.getData()));

                                operatorViewModel.getCurrentDeviceUserInfo(bean.getDevice_id());
                                viewModel.loadData(bean.getDevice_id());
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean> call, @NonNull Throwable t) {
                        Log.e("onFailure: ", "Network request timeout");
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The AMap MapView must receive the host's resume, pause and destroy calls to manage its
        // rendering.
        if (mMapView != null) mMapView.onResume();

        // A stored device without an id is treated the same as no device.
        DeviceInfoBean defaultDevice = settingsManager.getDefaultDevice();
        if (defaultDevice == null || defaultDevice.getDevice_id() == null) {
            getUserDevice();
        } else {
            if (isInitialLoad) loading.show();
            operatorViewModel.getCurrentDeviceUserInfo(defaultDevice.getDevice_id());
            viewModel.loadData(defaultDevice.getDevice_id());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
            aMap = null;
        }
        if (mapFragment != null) {
            removeGoogleMapFragment();
        }
        binding = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The MapView and the Google map fragment belong to the current view. They are cleared with
        // it, so the next view's initAMap and initGoogleMap take the new view's maps.
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        mapFragment = null;
        gMap = null;
        binding = null;
    }

    /**
     * Until this runs, gMap is null and Google camera moves are skipped.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        gMap = googleMap;
        com.google.android.gms.maps.UiSettings uiSettings = gMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);
    }

}
