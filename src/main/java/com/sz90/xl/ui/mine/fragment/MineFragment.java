/*
 * Drives the device page: it inflates a view binding, wires click handlers, and observes two
 * streams from DeviceOperatorViewModel. One stream carries device and user details for the header;
 * the other carries the action lists shown in two RecyclerViews through EquipmentAdapter.
 * onViewCreated must finish setting up the view model, settings, loading dialog and adapters
 * before onResume calls refreshHealthData, which asks the view model on every resume to load both
 * streams for the default device from SettingsManager. Taps on action items are dispatched by id
 * to activities, to a location permission check, or to confirm dialogs that post a command string
 * through sendInstruction.
 */
package com.sz90.xl.ui.mine.fragment;

import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;
import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cncom.app.okpermission.PermissionLauncher;
import com.lxj.xpopup.XPopup;
import com.sz90.xl.R;
import com.sz90.xl.bean.ActionItem;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.DeviceInfoBean;
import com.sz90.xl.databinding.FragmentMineBinding;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.device.activity.AlarmCenterActivity;
import com.sz90.xl.ui.device.activity.AlarmClockActivity;
import com.sz90.xl.ui.device.activity.AlarmClockDisabledActivity;
import com.sz90.xl.ui.device.activity.DeviceApplyActivity;
import com.sz90.xl.ui.device.activity.DeviceInfoActivity;
import com.sz90.xl.ui.device.activity.DeviceSettingActivity;
import com.sz90.xl.ui.device.activity.ElectronicFenceActivity;
import com.sz90.xl.ui.device.activity.FamilyListActivity;
import com.sz90.xl.ui.device.activity.FootprintActivity;
import com.sz90.xl.ui.device.activity.PushSettingsActivity;
import com.sz90.xl.ui.device.activity.SedentaryReminderActivity;
import com.sz90.xl.ui.device.activity.StepsActivity;
import com.sz90.xl.ui.device.activity.UnbindWatchActivity;
import com.sz90.xl.ui.mine.activity.AppSettingsActivity;
import com.sz90.xl.ui.mine.adapter.EquipmentAdapter;
import com.sz90.xl.ui.mine.viewmodel.DeviceOperatorViewModel;
import com.sz90.xl.util.LoadingManager;
import com.sz90.xl.util.SettingsManager;
import com.sz90.xl.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for the two header views handled in onClick and as the item
 * listener for both adapters.
 */
public class MineFragment extends Fragment implements View.OnClickListener, EquipmentAdapter.OnItemClickListener {
    // Action item ids handled in onItemClick
    private static final int DEVICE_SETTING = 9;
    private static final int TRACK_RECORD = 13;
    private static final int LOCATION = 14;
    private static final int ELECTRONIC_FENCE = 15;
    private static final int PUSH_SETTINGS = 16;
    private static final int ALARM_CENTRE = 17;
    private static final int ALARMS = 18;
    private static final int SHUTDOWN = 22;
    private static final int SEND_WATCH_MESSAGE = 31;
    private static final int ALARM_CLOCK_DISABLED = 33;
    private static final int SEDENTARY_REMINDER = 46;

    /**
     * Set in onCreateView; every view the fragment touches is reached through it.
     */
    private FragmentMineBinding binding;

    private DeviceOperatorViewModel viewModel;
    private SettingsManager settingsManager;
    private LoadingManager loadingManager;

    /**
     * Two instances of the same adapter class, each holding its own list, so the two sections
     * update independently.
     */
    private EquipmentAdapter equipmentAdapter, securityProtectionAdapter;

    private RecyclerView equipmentView, securityProtectionView;

    /**
     * Chooses, in getDeviceAllocation, between the full recycler setup and a data-only update.
     */
    private boolean isFirstLoad = true;

    private final String setIconUrl = "https://storage.example/store_13/2022-09-13/1663032620423.png";
    private final String boundUrl = "https://assets.example/image/health/bound.png";

    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without the container; the fragment manager attaches the returned root.
        binding = FragmentMineBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run first, because the listeners and observers registered next use the binding
        // views, viewModel and adapters it sets up.
        initDependencies();

        setupClickListeners();

        // Both observers are tied to getViewLifecycleOwner, so they stop with this view and are
        // registered anew when the view is created again.
        getCurrentDeviceUserInfo();

        getDeviceAllocation();

    }

    private void initDependencies() {
        // Scoped to this fragment, so a re-created view of the same fragment gets the same view
        // model instance.
        viewModel = new ViewModelProvider(this).get(DeviceOperatorViewModel.class);
        settingsManager = SettingsManager.getInstance(getContext());
        // Shown by refreshHealthData and sendInstruction, and closed by the details observer and
        // the request callbacks.
        loadingManager = new LoadingManager(getContext());

        equipmentAdapter = new EquipmentAdapter(getContext());
        securityProtectionAdapter = new EquipmentAdapter(getContext());

        // The two fixed header images load once here, not on each resume.
        Glide.with(getContext()).load(setIconUrl).into(binding.setUpImage);
        Glide.with(getContext()).load(boundUrl).into(binding.bindingImage);

        equipmentView = binding.equipmentView;
        securityProtectionView = binding.securityProtectionView;

    }

    private void setupClickListeners() {
        binding.toDeviceInfo.setOnClickListener(this);
        binding.unbindWatch.setOnClickListener(this);
        binding.stepView.setOnClickListener(view -> startActivity(new Intent(getContext(), StepsActivity.class)));
        binding.appSetting.setOnClickListener(view -> startActivity(new Intent(getContext(), AppSettingsActivity.class)));
        binding.watchTitle.setOnClickListener(view -> startActivity(new Intent(getContext(), DeviceApplyActivity.class)));
        binding.bindMembersTitle.setOnClickListener(view -> startActivity(new Intent(getContext(), FamilyListActivity.class)));
    }

    /**
     * True until the first details delivery. Example: the first resume shows the loading dialog,
     * and the first delivery closes it and sets this false; later resumes reload without a dialog.
     */
    private boolean isInitialLoad = true;

    private void getCurrentDeviceUserInfo() {
        viewModel.getDeviceDtl().observe(getViewLifecycleOwner(), userDeviceInfoBean -> {
            if (isInitialLoad) {
                // Closed before the null check, so even a null delivery dismisses the dialog.
                loadingManager.close();
                isInitialLoad = false;
            }
            // On null the header keeps whatever it showed before.
            if (userDeviceInfoBean != null) {
                binding.userName.setText(userDeviceInfoBean.getD_name());
                binding.deviceId.setText(userDeviceInfoBean.getDevice_id());
                binding.amount.setText(userDeviceInfoBean.getAmount());

                Glide.with(getContext()).load(userDeviceInfoBean.getThumb()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.userAvatar);
            }
        });
    }

    public void getDeviceAllocation() {
        viewModel.getData().observe(getViewLifecycleOwner(), device -> {
            int statusCode = device.getStatus();
            // Any other status, or a missing payload, leaves both lists as they were.
            if (statusCode == 1 && device.getData() != null) {
                Log.d("MineFragment", "getDeviceAllocation");
                List<ActionItem> equipmentControl = device.getData().getEquipment_control();
                List<ActionItem> securityProtection = device.getData().getSecurity_protection();
                // Drops items with id 23 or 12 from the security list only; for example, ids 12,
                // 14, 23, 15 leave 14 and 15. Collectors.toList builds a new list, so the received
                // one is not changed.
                securityProtection = securityProtection.stream().filter(it -> it.getId() != 23 && it.getId() != 12).collect(Collectors.toList());
                if (isFirstLoad) {
                    Log.d("MineFragment", "getDeviceAllocation: initRecyclerView");
                    initRecyclerView(equipmentControl, securityProtection);
                } else {
                    Log.d("MineFragment", "getDeviceAllocation: updateRecyclerViewData");
                    updateRecyclerViewData(equipmentControl, securityProtection);
                }
            }
        });
    }

    /**
     * An empty list is skipped rather than passed on, so that adapter keeps showing its previous
     * items; visibility is not touched here.
     */
    private void updateRecyclerViewData(List<ActionItem> equipmentControl, List<ActionItem> securityProtection) {

        if (!equipmentControl.isEmpty()) {
            equipmentAdapter.setData(equipmentControl);
        }

        if (!securityProtection.isEmpty()) {
            securityProtectionAdapter.setData(securityProtection);
        }
    }

    /**
     * Each section is handled on its own. A non-empty list makes its view visible and gives it an
     * adapter, a vertical LinearLayoutManager, the data and this fragment as listener; an empty
     * list hides the view.
     */
    private void initRecyclerView(List<ActionItem> equipmentControl, List<ActionItem> securityProtection) {
        if (!equipmentControl.isEmpty()) {
            equipmentView.setVisibility(View.VISIBLE);
            equipmentView.setAdapter(equipmentAdapter);
            equipmentView.setLayoutManager(new LinearLayoutManager(getContext()));
            equipmentAdapter.setData(equipmentControl);
            equipmentAdapter.setOnItemClickListener(this);
        } else {
            equipmentView.setVisibility(View.GONE);
        }

        if (!securityProtection.isEmpty()) {
            securityProtectionView.setVisibility(View.VISIBLE);
            securityProtectionView.setAdapter(securityProtectionAdapter);
            securityProtectionView.setLayoutManager(new LinearLayoutManager(getContext()));
            securityProtectionAdapter.setData(securityProtection);
            securityProtectionAdapter.setOnItemClickListener(this);
        } else {
            securityProtectionView.setVisibility(View.GONE);
        }

    }

    private void showLocationDialog() {
        // Only the confirm button acts, sending the command string "128"; the cancel action is
        // null.
        new XPopup.Builder(getContext()).asConfirm(getString(R.string.warmReminder), getString(R.string.watchLocationMessage), getString(R.string.cancel), getString(R.string.confirm), () -> sendInstruction("128"), null, false).show();
    }

    /**
     * Posts the device id and command as parameters of one request. The loading dialog opens
     * before the call and closes in both callbacks, and a toast with the server message appears
     * only for a successful HTTP response.
     */
    public void sendInstruction(String command) {
        Map<String, String> params = new HashMap<>();
        DeviceInfoBean defaultDevice = settingsManager.getDefaultDevice();
        String id;
        // With no default device the request still goes out, carrying an empty device id.
        if (defaultDevice == null) id = "";
        else id = defaultDevice.getDevice_id();

        params.put("device_id", id);
        params.put("command", command);
        loadingManager.show();

        // enqueue runs the call off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, where the dialog and toast can be touched.
        RetrofitClient.getApiService().sendInstruction(params).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // Closed first, so the dialog also goes away for error status codes.
                loadingManager.close();
                if (response.isSuccessful()) {
                    BaseBean data = response.body();
                    ToastUtil.show(getContext(), data.getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // A network failure only closes the dialog; nothing else is shown.
                loadingManager.close();
            }
        });
    }

    private void checkLocationPermissions() {
        int coarseLocationPermission = ActivityCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION);
        int fineLocationPermission = ActivityCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_FINE_LOCATION);

        // Both permissions must already be granted to skip the request. Otherwise both are
        // requested: a grant leads to the same location dialog, and a denial leads to the prompt
        // that opens app settings.
        if (coarseLocationPermission == PackageManager.PERMISSION_GRANTED && fineLocationPermission == PackageManager.PERMISSION_GRANTED) {
            showLocationDialog();
        } else {
            new PermissionLauncher()
                    .with(this)
                    .granted(() -> showLocationDialog())
                    .denied((deniedGroupList) -> showPermissionDialog())
                    .request(new String[]{
                                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                                    android.Manifest.permission.ACCESS_COARSE_LOCATION},
                            new String[]{getString(R.string.request_location_permission_title)},
                            new String[]{getString(R.string.request_location_permission_message)});
        }
    }

    private void showPermissionDialog() {
        new XPopup.Builder(getContext()).asConfirm(getString(R.string.permission_alert_title), getString(R.string.permission_location_message), getString(R.string.cancel), getString(R.string.confirm), this::openAppSettings, null, false).show();
    }

    private void openAppSettings() {
        // The "package" URI names this app, so the system settings screen opens on this app's
        // details page.
        Intent intent = new Intent(ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getContext().getPackageName(), null));
        // The settings screen is started as a new task.
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void openSedentaryReminder() {
        startActivity(new Intent(getContext(), SedentaryReminderActivity.class));
    }

    /**
     * Opens the given activity with no extras; used for the plain navigation cases in onItemClick.
     */
    private void navigateTo(Class<?> targetActivity) {
        startActivity(new Intent(getContext(), targetActivity));
    }

    private void showShutdownConfirmDialog() {
        // Confirming sends the command string "121"; cancelling does nothing.
        new XPopup.Builder(getContext()).asConfirm(getString(R.string.watchShutdownTitle), getString(R.string.watchShutdownMessage), getString(R.string.cancel), getString(R.string.confirm), () -> sendInstruction("121"), null, false).show();
    }

    private void showFindConfirmDialog() {
        // Confirming sends the command string "132"; cancelling does nothing.
        new XPopup.Builder(getContext()).asConfirm(getString(R.string.warmReminder), getString(R.string.sendWatchMessage), getString(R.string.cancel), getString(R.string.confirm), () -> sendInstruction("132"), null, false).show();
    }


    @Override
    public void onClick(View v) {
        // The target activities get an int "type" extra: 1 for unbinding and 2 for device info.
        if (v.getId() == R.id.unbindWatch) {
            Intent intent = new Intent(getContext(), UnbindWatchActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        } else if (v.getId() == R.id.toDeviceInfo) {
            Intent intent = new Intent(getContext(), DeviceInfoActivity.class);
            intent.putExtra("type", 2);
            startActivity(intent);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("MineFragment", "onResume");
        // Runs on every resume, so returning from any activity started here reloads both streams.
        refreshHealthData();
    }

    @Override
    public void onItemClick(int position, ActionItem item) {
        Log.d("ActionItemValue:", item.toString());
        int actionId = item.getId();
        // Matches the item's id against the constants above. Example: id 14 goes through the
        // permission check before the location dialog, id 22 asks to confirm shutdown, and any
        // unlisted id, such as 20, only shows device_alert_message.
        switch (actionId) {
            case DEVICE_SETTING:
                navigateTo(DeviceSettingActivity.class);
                break;
            case TRACK_RECORD:
                navigateTo(FootprintActivity.class);
                break;
            case LOCATION:
                checkLocationPermissions();
                break;
            case ELECTRONIC_FENCE:
                navigateTo(ElectronicFenceActivity.class);
                break;
            case PUSH_SETTINGS:
                navigateTo(PushSettingsActivity.class);
                break;
            case ALARM_CENTRE:
                navigateTo(AlarmCenterActivity.class);
                break;
            case ALARMS:
                navigateTo(AlarmClockActivity.class);
                break;
            case SHUTDOWN:
                showShutdownConfirmDialog();
                break;
            case SEND_WATCH_MESSAGE:
                showFindConfirmDialog();
                break;
            case ALARM_CLOCK_DISABLED:
                navigateTo(AlarmClockDisabledActivity.class);
                break;
            case SEDENTARY_REMINDER:
                openSedentaryReminder();
                break;
            default:
                ToastUtil.show(getContext(), getString(R.string.device_alert_message));
                break;
        }
    }

    private void refreshHealthData() {
        DeviceInfoBean deviceInfo = settingsManager.getDefaultDevice();
        // Without a default device or its id, nothing loads and the loading dialog is not shown,
        // so the page keeps its earlier state.
        if (deviceInfo == null || deviceInfo.getDevice_id() == null) {
            return;
        }
        // The dialog is shown only until the first details delivery closes it.
        if (isInitialLoad) {
            loadingManager.show();
        }

        // Both calls use the same id; the page itself changes only in the observers registered in
        // onViewCreated.
        viewModel.loadData(deviceInfo.getDevice_id());
        viewModel.getCurrentDeviceUserInfo(deviceInfo.getDevice_id());
    }
}
