/*
 * Hosts the main screen: a bottom navigation bar whose tabs a server decides per device, plus a
 * custom toolbar with news and add buttons. onCreate registers device-switch and Bluetooth-state
 * receivers and asks to build navigation. That build is deferred until onDeviceInfoReady, with two
 * boolean flags carrying the pending request between the calls. Each build fetches tab flags for
 * the default device, then shows or hides tabs and wires the NavController on the UI thread.
 * onResume shows a blocking privacy dialog for "zh" users who have not accepted it, and otherwise
 * checks the server for a newer app version.
 */
package com.sz90.xl;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.BottomNavigationItem;
import com.sz90.xl.bean.DeviceInfoBean;
import com.sz90.xl.bean.PackageInfoBean;
import com.sz90.xl.databinding.ActivityMainBinding;
import com.sz90.xl.network.ApplicationClass;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.ui.device.activity.AddDeviceActivity;
import com.sz90.xl.ui.device.activity.SwitchDeviceActivity;
import com.sz90.xl.ui.device.activity.UnbindDeviceActivity;
import com.sz90.xl.ui.device.activity.UnbindWatchActivity;
import com.sz90.xl.ui.device.activity.WatchNewsActivity;
import com.sz90.xl.ui.health.model.BluetoothConnectionManager;
import com.sz90.xl.ui.mine.activity.PrivacyPolicyActivity;
import com.sz90.xl.ui.mine.activity.UserAgreementActivity;
import com.sz90.xl.util.AutoUpdater;
import com.sz90.xl.util.SettingsManager;
import com.sz90.xl.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    private ActivityMainBinding binding;
    private SettingsManager sharedPreferences;
    /**
     * Static, so it outlives this activity instance; it is set once the update dialog is shown and
     * never cleared here, so that dialog appears at most once while the class stays loaded.
     */
    private static boolean showDialog = false;
    /**
     * Set by onDeviceInfoReady; until then initBottomNavigation only records that a build is
     * waiting.
     */
    private boolean isDeviceInfoReady = false;
    /**
     * True when a build was deferred; updateMenuAndNavigation clears it and jumps to the mine
     * screen, so only a deferred first build navigates.
     */
    private boolean isWaitingForNavigationInit = false;
    private BluetoothConnectionManager bluetoothConnectionManager;
    /**
     * Kept so onResume can see whether the privacy dialog is still on screen.
     */
    private AlertDialog privacyDialog;

    /**
     * A device switch changes which tabs the server allows, so navigation is rebuilt for the new
     * default device.
     */
    private BroadcastReceiver deviceSwitchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("ACTION_DEVICE_SWITCHED".equals(action)) {
                // 设备已切换，重新初始化底部导航
                initBottomNavigation();
            }
        }
    };

    /**
     * The state extra defaults to ERROR when missing, which never equals STATE_ON, so only a real
     * switch-on triggers a connection attempt.
     */
    private BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_ON) {
                    // 蓝牙已开启，尝试连接设备
                    autoConnectBluetoothDevice();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        sharedPreferences = SettingsManager.getInstance(this);
        View view = binding.getRoot();
        setContentView(view);
        
        // 注册广播接收器
        IntentFilter deviceSwitchFilter = new IntentFilter();
        deviceSwitchFilter.addAction("ACTION_DEVICE_SWITCHED");
        
        // The receiver-registration overload is chosen by SDK level: Android S and later pass an
        // export flag, older versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            registerReceiver(deviceSwitchReceiver, deviceSwitchFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(deviceSwitchReceiver, deviceSwitchFilter);
        }
        
        // 注册蓝牙状态变化广播接收器
        IntentFilter bluetoothFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            registerReceiver(bluetoothStateReceiver, bluetoothFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(bluetoothStateReceiver, bluetoothFilter);
        }
        
        // 获取蓝牙连接管理器
        bluetoothConnectionManager = ApplicationClass.getInstance().getBluetoothConnectionManager();
        
        hideTitle(); // 隐藏系统标题，使用自定义标题
        // If device info is not ready yet, this call only sets isWaitingForNavigationInit and
        // returns.
        initBottomNavigation(); // 先初始化基本导航
        
        // 尝试自动连接上次使用的蓝牙设备
        autoConnectBluetoothDevice();
    }

    @Override
    protected void onDeviceInfoReady() {
        isDeviceInfoReady = true;
        if (isWaitingForNavigationInit) {
            initBottomNavigation();
        }
    }

    /**
     * Chat is hidden at once so it cannot flash before the server answers. The async request later
     * sets every tab's visibility, while setupBasicNavigation attaches the title listener and
     * toolbar buttons immediately.
     */
    private void initBottomNavigation() {
        if (!isDeviceInfoReady) {
            isWaitingForNavigationInit = true;
            return;
        }
        BottomNavigationView navView = findViewById(R.id.nav_view);
        Menu menu = navView.getMenu();
        menu.findItem(R.id.navigation_chat).setVisible(false);
        getBottomNavigationItem(navView);
        setupBasicNavigation(navView);
    }

    private void getBottomNavigationItem(BottomNavigationView navView) {
        // 获取设备信息
        DeviceInfoBean defaultDevice = sharedPreferences.getDefaultDevice();
        // With no default device an empty id is still sent, and the server answer decides the
        // tabs.
        String deviceId = (defaultDevice != null && defaultDevice.getDevice_id() != null) 
                ? defaultDevice.getDevice_id() : "";
        
        Map<String, Object> params = new HashMap<>();
        params.put("device_id", deviceId);
        RetrofitClient.getApiService().getDeviceTabPower(params).enqueue(new Callback<BaseBean<BottomNavigationItem>>() {
            @Override
            public void onResponse(Call<BaseBean<BottomNavigationItem>> call, Response<BaseBean<BottomNavigationItem>> response) {
                // An HTTP error, empty body or null data all become all-false flags, the same as a
                // network failure.
                BottomNavigationItem navigationItem = response.isSuccessful() && response.body() != null ? 
                        response.body().getData() : null;
                if (navigationItem == null) {
                    navigationItem = new BottomNavigationItem(false, false, false);
                }
                // Success and fallback both end here, so the bar is always configured, at worst
                // with only the mine tab.
                updateMenuAndNavigation(navView, navigationItem);
            }

            @Override
            public void onFailure(Call<BaseBean<BottomNavigationItem>> call, Throwable t) {
                Log.e("Network", "Failed: " + t.getMessage());
                BottomNavigationItem navigationItem = new BottomNavigationItem(false, false, false);
                updateMenuAndNavigation(navView, navigationItem);
            }
        });
    }

    private void updateMenuAndNavigation(BottomNavigationView navView, BottomNavigationItem navigationItem) {
        // The work runs on the UI thread whatever thread the callback arrived on, because menus
        // and NavigationUI touch views.
        runOnUiThread(() -> {
            Menu menu = navView.getMenu();
            // Update menu item visibility
            menu.findItem(R.id.navigation_device).setVisible(navigationItem.isLocation());
            menu.findItem(R.id.navigation_chat).setVisible(navigationItem.isChat());
            menu.findItem(R.id.navigation_health).setVisible(navigationItem.isHealth());

            // Prepare top-level destinations dynamically
            List<Integer> topLevelDestinations = new ArrayList<>();
            // Destinations are added in the order device, chat, health, with mine always last.
            // Example: location true, chat false, health true gives [device, health, mine]; all
            // false gives [mine].
            if(navigationItem.isLocation()){
                topLevelDestinations.add(R.id.navigation_device);
            }
            if(navigationItem.isChat()){
                topLevelDestinations.add(R.id.navigation_chat);
            }
            if(navigationItem.isHealth()){
                topLevelDestinations.add(R.id.navigation_health);
            }
            topLevelDestinations.add(R.id.navigation_mine);

            // Convert List<Integer> to int[]
            int[] topLevelArray = new int[topLevelDestinations.size()];
            for (int i = 0; i < topLevelDestinations.size(); i++) {
                topLevelArray[i] = topLevelDestinations.get(i);
            }
            // Top-level destinations show no Up arrow in the action bar, so hidden tabs are left
            // out of the set.
            AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(topLevelArray).build();
            NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
            NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
            NavigationUI.setupWithNavController(navView, navController);
            
            // 延迟初始化完成后导航到我的设备
            if (isWaitingForNavigationInit) {
                isWaitingForNavigationInit = false;
                navController.navigate(R.id.action_navigation_mine_self);
            }
        });
    }

    private void setupBasicNavigation(BottomNavigationView navView){
        // 添加目的地改变监听器来更新标题
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        // Fires on every destination change: the toolbar title follows the destination label, and
        // the add button shows only on navigation_mine.
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            CharSequence title = destination.getLabel();
            // 检查是否是设备页面，如果是则显示+按钮
            if (destination.getId() == R.id.navigation_mine) {
                binding.add.setVisibility(View.VISIBLE);
            } else {
                binding.add.setVisibility(View.GONE);
            }
            
            binding.toolbarTitle.setText(title);
        });
        binding.news.setOnClickListener(this);
        // The popup's items go to onMenuItemClick on this activity.
        binding.add.setOnClickListener(view -> {
            PopupMenu popupMenu = new PopupMenu(this, view);
            popupMenu.setOnMenuItemClickListener(this);
            MenuInflater inflater = popupMenu.getMenuInflater();
            inflater.inflate(R.menu.add_device_menu, popupMenu.getMenu());
            popupMenu.show();
        });
    }

    /**
     * The dialog cannot be cancelled, so only the agree or disagree buttons close it. The link
     * texts open other activities over it, and on return onResume finds it still showing.
     */
    private void showPrivacyPolicyDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.privacy_policy_dialog);
        AlertDialog dialog = builder.create();
        privacyDialog = dialog;
        dialog.setCancelable(false);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface shownDialog) {
                // Views are looked up in onShow, once the dialog's layout given by resource id has
                // been inflated.
                TextView userAgreement = dialog.findViewById(R.id.UserAgreement);
                TextView PrivacyPolicy = dialog.findViewById(R.id.PrivacyPolicy);
                TextView disagree = dialog.findViewById(R.id.disagree_button);
                TextView accept = dialog.findViewById(R.id.agree_button);
                userAgreement.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(MainActivity.this, UserAgreementActivity.class);
                        startActivity(i);
                    }
                });
                PrivacyPolicy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(MainActivity.this, PrivacyPolicyActivity.class);
                        startActivity(i);
                    }
                });
                disagree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining withdraws consent for data collection and then ends the whole
                        // process.
                        dialog.dismiss();
//                        终止极光的收集数据
                        JCollectionAuth.setAuth(MainActivity.this, false);
                        System.exit(0);
                    }
                });
                accept.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
//                        初始化极光推送
                        JPushInterface.setDebugMode(true);
                        JPushInterface.init(MainActivity.this);
//                        允许极光收集数据
                        JCollectionAuth.setAuth(MainActivity.this, true);
                        // Saving acceptance stops onResume from showing the dialog again.
                        // Navigation is then rebuilt, and it still defers if device info is not
                        // ready.
                        sharedPreferences.setAcceptedPrivacyPolicy(true);
                        // 重新初始化底部导航
                        initBottomNavigation();
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Compares the server's versionCode with the installed one. Example: installed 653, server 654
     * with a non-empty download URL shows the dialog; an equal or lower code, or an empty URL,
     * does nothing.
     */
    private void checkForUpdates(){
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String currentVersionName = packageInfo.versionName;
            int currentVersionCode = packageInfo.versionCode;
            Map<String, String> map = new HashMap<>();
            map.put("store_id", "13");
            RetrofitClient.getApiService().getPackageInfo(map).enqueue(new Callback<BaseBean<PackageInfoBean>>() {
                @Override
                public void onResponse(Call<BaseBean<PackageInfoBean>> call, Response<BaseBean<PackageInfoBean>> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        PackageInfoBean packageInfoBean = response.body().getData();
                        if (packageInfoBean != null && packageInfoBean.getVersionCode() > currentVersionCode && !packageInfoBean.getDownloadUrl().equals("")) {
                            showUpdateDialog(packageInfoBean);
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseBean<PackageInfoBean>> call, Throwable t) {
                    // Only a network failure is reported to the user; an HTTP error or empty body
                    // passes silently.
                    ToastUtil.show(MainActivity.this, getString(R.string.network_request_timeout));
                }
            });
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package should always resolve, so this lookup failure is rethrown
            // unchecked.
            throw new RuntimeException(e);
        }
    }

    private void showUpdateDialog(PackageInfoBean packageInfoBean) {
        if (!showDialog) {
            // An empty description is replaced by a generic "fixed known issues" string.
            String versionDescription = (packageInfoBean.getDescribe().equals(""))
                    ? getString(R.string.fixedSomeKnownIssues) : packageInfoBean.getDescribe();
            View view = LayoutInflater.from(this).inflate(R.layout.alert_dialog_version, null);
            TextView versionName = view.findViewById(R.id.versionName);
            TextView version = view.findViewById(R.id.message);
            version.setText(versionDescription);
            versionName.setText(getString(R.string.newVersionCode) + packageInfoBean.getVersionName());
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setView(view);
            AlertDialog dialog = builder.create();
            dialog.setCancelable(false);
            dialog.show();
            showDialog = true;
            view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Confirm closes the dialog and starts downloading the APK from the server's
                    // URL; cancel only closes it, and showDialog stays set.
                    AutoUpdater autoUpdater = new AutoUpdater(MainActivity.this);
                    autoUpdater.setApkUri(packageInfoBean.getDownloadUrl());
                    autoUpdater.DownloadApk();
                }
            });
            view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean acceptedPrivacyPolicy = sharedPreferences.getAcceptedPrivacyPolicy();
        String lang = sharedPreferences.getLanguage();
        if (!acceptedPrivacyPolicy && lang.contains("zh")) {
            // Back from the policy texts the dialog still shows: no second one.
            if (privacyDialog == null || !privacyDialog.isShowing()) {
                showPrivacyPolicyDialog();
            }
        } else {
            checkForUpdates();
        }
    }
    
    /**
     * 自动连接蓝牙设备
     */
    private void autoConnectBluetoothDevice() {
        // Returns quietly if there is no adapter, Bluetooth is off, there is no default device or
        // no stored MAC address for it. It does not connect again while already connected.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            return;
        }
        
        DeviceInfoBean defaultDevice = sharedPreferences.getDefaultDevice();
        if (defaultDevice == null || defaultDevice.getDevice_id() == null) {
            return;
        }
        
        String macAddress = sharedPreferences.getDeviceMacAddress(defaultDevice.getDevice_id());
        if (macAddress != null && !macAddress.isEmpty()) {
            if (!bluetoothConnectionManager.isConnected()) {
                bluetoothConnectionManager.connectToDevice(macAddress);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Both receivers are always registered in onCreate, so each registration is paired with an
        // unregister here.
        super.onDestroy();
        if (deviceSwitchReceiver != null) {
            unregisterReceiver(deviceSwitchReceiver);
        }
        if (bluetoothStateReceiver != null) {
            unregisterReceiver(bluetoothStateReceiver);
        }
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.switchWatch) {
            Intent switchIntent = new Intent(this, SwitchDeviceActivity.class);
            startActivity(switchIntent);
        } else if (item.getItemId() == R.id.addWatch) {
            Intent addIntent = new Intent(this, AddDeviceActivity.class);
            startActivity(addIntent);
        } else if (item.getItemId() == R.id.unbindWatch) {
            Intent unbindIntent = new Intent(this, UnbindDeviceActivity.class);
            startActivity(unbindIntent);
        } else {
            Intent unbindWatchIntent = new Intent(this, UnbindWatchActivity.class);
            unbindWatchIntent.putExtra("type", 2);
            startActivity(unbindWatchIntent);
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        int id = view.getId();
        if (id == R.id.news) {
            intent = new Intent(this, WatchNewsActivity.class);
            startActivity(intent);
        }
    }
}
