/*
 * Runs the login screen: a first-run region picker, then a form that logs in by phone or email
 * with either a verification code or a password. onCreate inflates the binding, wires listeners in
 * initView, picks which of the two layouts to show from a region flag, and fills defaults in
 * initData. As the user acts, formData collects zone, login type, user type and credentials. Code
 * requests and login go through RetrofitClient callbacks that close the loading dialog. A
 * successful login stores the token, fetches a default device and then replaces this screen with
 * MainActivity. The field time drives the code countdown and also blocks repeat code requests
 * while it differs from 60.
 */
package com.sz90.xl.ui.login;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.sz90.xl.MainActivity;
import com.sz90.xl.R;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.databinding.ActivityLoginBinding;
import com.sz90.xl.model.RegionInfo;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.mine.activity.PrivacyPolicyActivity;
import com.sz90.xl.ui.mine.activity.RetrievePasswordActivity;
import com.sz90.xl.ui.mine.activity.UserAgreementActivity;
import com.sz90.xl.util.LoadingManager;
import com.sz90.xl.util.MD5Example;
import com.sz90.xl.util.RegionData;
import com.sz90.xl.util.SettingsManager;
import com.sz90.xl.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for login; region state lives partly in formData, partly in SettingsManager and partly
 * in selectZoneId.
 */
public class LoginActivity extends AppCompatActivity {
    /**
     * Set in initData through SettingsManager.getInstance; used for language, token, zone id and
     * device storage.
     */
    private SettingsManager sharedPreferences;
    private ActivityLoginBinding binding;
    /**
     * Request body for loginRegister; created in initData, so every handler that reads it relies
     * on initData having run.
     */
    private  LoginFormData formData;
    /**
     * 0 selects code login, any other tab selects password login.
     */
    private int selTabPosition = 0;
    /**
     * 60 means idle; any other value means a countdown is running and sendCode refuses to send.
     */
    private int time = 60;
    /**
     * Created on the main thread with the activity, so countdown ticks run on the UI thread and
     * may touch views.
     */
    private Handler handler = new Handler();
    /**
     * The current countdown tick; null until the first code is sent, and removed in onDestroy and
     * on region change.
     */
    private Runnable runnable;
    private LoadingManager loadingManager;
    /**
     * Set in onCreate through getInstance; used for the first-region-selection flags.
     */
    private SettingsManager settingsManager;
    /**
     * -1 until the region picker returns a region; selectedZoneId checks for that value.
     */
    private int selectZoneId = -1;

    /**
     * Only registers listeners; the handlers use formData, which exists once initData has run at
     * the end of onCreate.
     */
    public void initView(){
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The same index is sent to the server as user_type, so tab order must match the
                // values the server expects.
                selTabPosition = tab.getPosition();
                formData.setUser_type(tab.getPosition());
                toggleView();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.userPassword.setHint(getString(R.string.login_password_hint));
        //passwordEdit
        binding.togglePasswordVisibility.setOnClickListener(view -> togglePasswordVisibility());
        //点击获取验证码
        binding.codeView.setOnClickListener(view -> sendCode());
        //选择区域
        binding.countryBtn.setOnClickListener(view -> chooseArea());
        //登录
        binding.loginConfirm.setOnClickListener(view -> login());
        //忘记密码
        binding.forgotPassword.setOnClickListener(view ->openRetrievePassword());
        //隐私政策
        binding.toPrivacy.setOnClickListener(view -> openPrivacy());
        //用户协议
        binding.toAgreement.setOnClickListener(view -> openAgreement());
        //国家地区选择首次
        binding.regionSelectionButton.setOnClickListener(view -> selectedArea());
        //下一步事件
        binding.nextButton.setOnClickListener(view-> selectedZoneId());
        //切换登录方式
        binding.switchLoginView.setOnClickListener(view -> changeLoginType());
        //注册账号
        binding.registerBtn.setOnClickListener(view -> openRegister());
    }

    /**
     * Builds formData and the loading dialog, restores the agreement checkbox, fills the region
     * labels from the saved zone id, and ends in phone mode.
     */
    public void initData(){
        formData = new LoginFormData();
        loadingManager = new LoadingManager(this);
        sharedPreferences = SettingsManager.getInstance(this);

        //获取当前系统语言
        String language = sharedPreferences.getLanguage();
        boolean isAgree = sharedPreferences.getAcceptedPrivacyPolicy();
        binding.isAgree.setChecked(isAgree);
        //获取存储区域的信息
        int zone_id = sharedPreferences.getZoneId();
        // The region map is built per language, so names follow the stored language setting.
        RegionInfo regionInfo = getRegionInfoById(zone_id, language);
        //调用回显基本信息
        if (regionInfo != null){
            binding.zoneView.setText(regionInfo.getName());
            binding.phonePrefix.setText(regionInfo.getPhoneCode());
            formData.setZone_code(regionInfo.getCountryCode());
        }else{
            //默认赋值区域
            binding.zoneView.setText(getRegionInfoById(0,language).getName());
            binding.phonePrefix.setText(getRegionInfoById(0,language).getPhoneCode());
            formData.setZone_code(getRegionInfoById(0,language).getCountryCode());
        }
        binding.tvPrivacyPolicy.setVisibility(View.GONE);
        binding.selectedLabel.setText(getString(R.string.please_choose_one_option));
        binding.switchLoginView.setVisibility(View.VISIBLE);
        // Sets login_type to 0 and shows the phone layout, so every start begins in phone mode.
        changeArea();
    }

    private void toggleView(){
        if (selTabPosition == 0){
            showCodeLoginUi();
        }else{
            showAccountLoginUi();
        }
    }

    private void changeLoginType(){
        // Flips login_type between 0 (phone) and 1 (email); the button then names the other
        // method, e.g. after switching to email it reads the phone label.
        formData.setLogin_type(formData.getLogin_type() == 0 ? 1 : 0);
        binding.switchLoginView.setText(getString(formData.getLogin_type() == 1 ? R.string.login_phone_number : R.string.login_email));
        if (formData.getLogin_type() == 0){
            showPhoneLoginUi();
        }else{
            showEmailLoginUi();
        }
    }

    /**
     * Looks the id up in the region map for that language; null when the map has no such key.
     */
    @Nullable
    private RegionInfo getRegionInfoById(int zoneId, String language) {
        return RegionData.getRegionMap(this,language).get(zoneId);
    }

    /**
     * Any region change ends in phone mode, so the prefix that was just set is visible.
     */
    private void changeArea(){
        showPhoneLoginUi();
    }

    private void showCodeLoginUi(){
        binding.codeRelativeLayout.setVisibility(View.VISIBLE);
        binding.passwordRelativeLayout.setVisibility(View.GONE);
        binding.forgotPassword.setVisibility(View.GONE);
        // Clears the hidden password so a value typed in password mode is not left behind.
        binding.userPassword.setText("");
    }

    private void showAccountLoginUi(){
        binding.codeRelativeLayout.setVisibility(View.GONE);
        binding.passwordRelativeLayout.setVisibility(View.VISIBLE);
        binding.forgotPassword.setVisibility(View.VISIBLE);
        // Clears the hidden code field for the same reason when switching to password mode.
        binding.codeValue.setText("");
    }

    private void showPhoneLoginUi(){
        // Phone mode: the prefix text takes the icon's place, so the icon is hidden even though
        // its image is set.
        formData.setLogin_type(0);
        binding.accountImage.setImageResource(R.drawable.ic_phone_24);
        binding.userName.setHint(R.string.login_phone_hint);
        binding.phonePrefix.setVisibility(View.VISIBLE);
        binding.accountImage.setVisibility(View.GONE);
    }

    private void showEmailLoginUi(){
        formData.setLogin_type(1);
        binding.accountImage.setImageResource(R.drawable.ic_email_24);
        binding.userName.setHint(R.string.login_mailbox_hint);
        binding.phonePrefix.setVisibility(View.GONE);
        binding.accountImage.setVisibility(View.VISIBLE);
    }

    private boolean validatorData(){
        String account = binding.userName.getText().toString().trim();
        if (formData.getLogin_type() != 0){
            Pattern pattern = Pattern.compile("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+$");
            Matcher matcher = pattern.matcher(account);
            if (!matcher.matches()){
                ToastUtil.show(this,getString(R.string.loginEmailError));
                return false;
            }
        }
        return true;
    }

    /**
     * 发送验证码
     */
    private void sendCode(){
        // A running countdown or a rejected email stops here, before the loading dialog is shown.
        if (time != 60 || !validatorData()) return;
        loadingManager.show();
        if (formData.getLogin_type() == 0){
            sendPhoneCode();
        }else{
            sendEmailCode();
        }
    }

    /**
     * Sends the shown prefix and the trimmed number; the countdown starts only on status 1,
     * otherwise the server message is toasted.
     */
    private void sendPhoneCode(){
        String phonePrefix = binding.phonePrefix.getText().toString();
        String account = binding.userName.getText().toString().trim();
        Map<String,Object> params = new HashMap<>();
        params.put("phone_prefix",phonePrefix);
        params.put("phone",account);
        RetrofitClient.getApiService()
                .getPhoneCode(params).enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean> call, @NonNull Response<BaseBean> response) {
                       loadingManager.close();
                       // Non-2xx replies and network failures only close the dialog, with no
                       // message to the user.
                       if (response.isSuccessful()){
                           BaseBean body = response.body();
                           if (body.getStatus() == 1){
                               startCountdown();
                           }else{
                               ToastUtil.show(LoginActivity.this,body.getMsg());
                           }
                       }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean> call, @NonNull Throwable t) {
                        loadingManager.close();
                    }
                });
    }

    /**
     * Sends the trimmed email with formData's zone_code; replies are handled the same way as for
     * phone codes.
     */
    private void sendEmailCode(){
        String account = binding.userName.getText().toString().trim();
        Map<String,Object> params = new HashMap<>();
        params.put("email_number",account);
        params.put("zone_code",formData.getZone_code());
        RetrofitClient.getApiService()
                .getEmailCode(params).enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean> call, @NonNull Response<BaseBean> response) {
                        loadingManager.close();
                        if (response.isSuccessful()){
                            BaseBean body = response.body();
                            if (body.getStatus() == 1){
                                startCountdown();
                            }else{
                                ToastUtil.show(LoginActivity.this,body.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean> call, @NonNull Throwable t) {
                        loadingManager.close();
                    }
                });
    }

    /*
    验证码倒计时
     */
    private void startCountdown() {
        // Each tick shows time, decrements it and reschedules itself one second later, so the
        // button reads 60, 59 … 1 over sixty seconds; the tick that finds 0 restores the label and
        // colour and sets time back to 60 so sendCode works again.
        runnable = new Runnable() {
            @Override
            public void run() {
                if (time > 0) {
                    binding.codeView.setText(String.valueOf(time));
                    binding.codeView.setTextColor(getResources().getColor(R.color.textAuxiliary));
                    time--;
                    handler.postDelayed(this, 1000); // 1秒后更新
                } else {
                    time = 60; // 重置计时
                    binding.codeView.setText(getString(R.string.get_code)); // 重置文字
                    binding.codeView.setTextColor(getResources().getColor(R.color.primaryColor)); // 判断完就恢复颜色
                    handler.removeCallbacks(this); // 停止更新
                }
            }
        };
        // The first tick runs at once, so time leaves 60 and a second tap sends no second code.
        handler.post(runnable);
    }

    /**
     * Checks the account, stores either the code or the derived password by tab, adds language and
     * push id, then posts formData; the account sent is the raw field text, while the check used
     * its trimmed form.
     */
    public void login(){
        String account = binding.userName.getText().toString();
        if (!validatorData()) return;
        if (selTabPosition == 0){
            String authCode = binding.codeValue.getText().toString().trim();
            // An empty code field shows a hint and sends nothing.
            if (authCode.length() < 1){
                ToastUtil.show(LoginActivity.this,getString(R.string.inputCodeHint));
                return;
            }
            formData.setCode(authCode);
        }else{
            //获取密码
            String userPassword = binding.userPassword.getText().toString();
            //验证
            if (userPassword.isEmpty()){
                ToastUtil.show(LoginActivity.this,getString(R.string.loginPasswordError));
                return;
            }
            //md5加密截取
            String pwd = MD5Example.getMD5(userPassword);
            // Drops the first two and last two characters of the digest; a 32-character hex digest
            // leaves 28 characters, and that is what is sent as password.
            pwd = pwd.substring(2,pwd.length() - 2);
            formData.setPassword(pwd);
        }
        String language = sharedPreferences.getLanguage();
        loadingManager.show();
        //极光推送
        String platform_id = JPushInterface.getRegistrationID(LoginActivity.this);
        formData.setAccount(account);
        // Any language tag containing zh maps to 0 and anything else to 1, e.g. zh-CN gives 0 and
        // en gives 1.
        formData.setLanguage(language.contains("zh")?0:1);
        formData.setPlatform_id(platform_id);
        RetrofitClient.getApiService()
                .loginRegister(formData).enqueue(new Callback<BaseBean<LoginResponse>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<LoginResponse>> call, @NonNull Response<BaseBean<LoginResponse>> response) {
                        loadingManager.close();
                        if (response.isSuccessful()){
                            BaseBean<LoginResponse> body = response.body();
                            if (body.getStatus() == 1){
                                String token = body.getData().getToken();
                                // A status-1 reply without a token ends here with no message, and
                                // the user stays on the login screen.
                                if (token == null) return;
                                //提示登录成功
                                ToastUtil.show(LoginActivity.this,body.getMsg());
                                //保存token
                                sharedPreferences.setToken(token);
                                // Navigation waits for the device request to finish, whatever its
                                // result.
                                setStoreDeviceInfo();
                            }else{
                                ToastUtil.show(LoginActivity.this,body.getMsg());
                            }
                        }else {
                            ToastUtil.show(LoginActivity.this,"request failure");
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<LoginResponse>> call, @NonNull Throwable t) {
                        loadingManager.close();
                    }
                });
    }

    //设置门店信息
    private void setStoreDeviceInfo(){
        // Asks for the device list with the fixed store_id 13; status 1 stores the data,
        // re-serialised to JSON, as the default device.
        Map<String, String> params = new HashMap<>();
        params.put("store_id", "13");
        RetrofitClient.getApiService()
                .getUserDevice(params)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean> call, @NonNull Response<BaseBean> response) {
                        if (response.isSuccessful()) {
                            BaseBean body = response.body();
                            if (body.getStatus() == 1) {
                                Gson gson = new Gson();
                                sharedPreferences.setDefaultDevice(gson.toJson(body.getData()));
                            }
                        }
                        // Success, error status and network failure all lead to MainActivity; only
                        // the stored device differs.
                        openMainActivity();
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean> call, @NonNull Throwable t) {
                        openMainActivity();
                    }
                });
    }

    // The token is saved: without the device MainActivity asks for it itself.
    private void openMainActivity() {
        // NEW_TASK with CLEAR_TOP plus finish removes the login screen, so Back from MainActivity
        // does not come back here.
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    //跳转选择区域
    private void chooseArea(){
        // Request code 100 marks a later region change; the picker preselects the saved zone id.
        Intent intent = new Intent(LoginActivity.this, RegionPickerActivity.class);
        intent.putExtra(RegionPickerActivity.EXTRA_CURRENT_REGION_ID, sharedPreferences.getZoneId());
        startActivityForResult(intent,100);
        // Zero arguments turn off the enter and exit animations.
        overridePendingTransition(0,0);
    }

    //首次选择地址
    private void selectedArea(){
        // Request code 101 marks the first-run choice; the picker preselects selectZoneId, which
        // is -1 until a region has come back.
        Intent intent = new Intent(LoginActivity.this, RegionPickerActivity.class);
        intent.putExtra(RegionPickerActivity.EXTRA_CURRENT_REGION_ID, selectZoneId);
        startActivityForResult(intent,101);
        overridePendingTransition(0,0);
    }

    /*
    接收回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without an id or name, changes nothing.
        if (resultCode == RESULT_OK && data != null) {
            // 获取返回的数据
            int newRegionId = data.getIntExtra(RegionPickerActivity.EXTRA_SELECTED_REGION_ID, -1);
            String regionName = data.getStringExtra(RegionPickerActivity.EXTRA_SELECTED_REGION_NAME);
            String phoneCode = data.getStringExtra(RegionPickerActivity.EXTRA_SELECTED_REGION_PHONE_CODE);
            String countryCode = data.getStringExtra(RegionPickerActivity.EXTRA_SELECTED_REGION_COUNTRY_CODE);
            // Labels, prefix, zone code and saved id all change before the code-100 dialog
            // appears, so that dialog's answer does not undo the switch.
            if (newRegionId != -1 && regionName != null) {
                //更新UI
                binding.zoneView.setText(regionName);
                //更新区域选择标签
                binding.selectedLabel.setText(regionName);
                binding.switchLoginView.setVisibility(View.VISIBLE);
                //更新电话前缀
                if (phoneCode != null) binding.phonePrefix.setText(phoneCode);
                //保存区域代码
                formData.setZone_code(countryCode);
                //保存区域id
                sharedPreferences.setZoneId(newRegionId);
                //更新选择区域id
                selectZoneId = newRegionId;
                //首次选择回调某区域地址
                if (requestCode == 101){
                    //初次选择地址获取区域
                    settingsManager.setRegionSelectionCompleted(true);
                    //显示登录界面
                    showLoginUI();
                }else{
                    //二次选择弹窗提示是否切换区域
                    showRegionChangeDialog();
                }
                //切换为手机号登录界面
                changeArea();
            }
        }
    }

    /**
     * 切换区域确认对话框。
     * 该方法显示一个对话框，询问用户是否确认切换到新选择的区域
     */
    private void showRegionChangeDialog() {
        // Confirm stops the countdown and restores the code button, so a code can be requested at
        // once for the new region; cancel has no action.
        new XPopup.Builder(LoginActivity.this)
                .asConfirm(getString(R.string.switch_zone_title),getString(R.string.switch_zone_message),
                        getString(R.string.cancel), getString(R.string.confirm),
                        () -> {
                    //重置选择倒计时
                    time = 60;
                    //重置获取验证码按钮文本颜色
                    binding.codeView.setText(getString(R.string.get_code));
                    binding.codeView.setTextColor(getResources().getColor(R.color.primaryColor)); // 判断完就恢复颜色
                    //停止倒计时
                    if (handler != null) handler.removeCallbacks(runnable);
                }, null, false)
                .show();
    }

    /**
     * 切换密码输入框的输入类型并切换图标。
     */
    private void togglePasswordVisibility() {
        // 判断密码当前的输入类型
        if (binding.userPassword.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
            // When the type is exactly the bare password variation it becomes text class with
            // password variation and the hide icon.
            binding.userPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.togglePasswordVisibility.setImageResource(R.drawable.ic_hide);
        } else {
            // Any other type is replaced by the bare password variation and the show icon.
            binding.userPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.togglePasswordVisibility.setImageResource(R.drawable.ic_show);
        }

        // 确保光标在密码输入框的末尾
        binding.userPassword.setSelection(binding.userPassword.getText().length());
    }


    //找回密码
    private void openRetrievePassword(){
        // Hands the current account, zone, login type and prefix to the retrieval screen so it
        // opens pre-filled; type is always 1 from here.
        String account = binding.userName.getText().toString();
        String zoneCode = formData.getZone_code();
        int loginType = formData.getLogin_type();
        String phonePrefix = binding.phonePrefix.getText().toString();
        Intent intent = new Intent(this, RetrievePasswordActivity.class);
        intent.putExtra("zone_code",zoneCode);
        intent.putExtra("login_type",loginType);
        intent.putExtra("phone_prefix",phonePrefix);
        intent.putExtra("account_number",account);
        intent.putExtra("type",1);
        startActivity(intent);
    }
    //注册账号：邮箱或手机号，带上所选区域
    private void openRegister(){
        // Login type 1 opens email registration and anything else the mobile form; both receive
        // the saved zone id, not selectZoneId.
        Intent intent = new Intent(this, formData.getLogin_type() == 1 ? EmailRegisterActivity.class : MobileRegisterActivity.class);
        intent.putExtra("zone_id", sharedPreferences.getZoneId());
        startActivity(intent);
    }
    // 查看用户协议
    private void openAgreement() {
        startActivity(new Intent(this, UserAgreementActivity.class));
    }
    // 查看隐私政策
    private void openPrivacy() {
        startActivity(new Intent(this, PrivacyPolicyActivity.class));
    }

    //显示登录UI
    private void showLoginUI() {
        // Guards against calls before onCreate has inflated the binding.
        if (binding != null) {
            binding.regionSelectionLayout.setVisibility(View.GONE);
            binding.loginLayout.setVisibility(View.VISIBLE);
        }
    }

    //显示区域UI
    private void showRegionSelectionUI(){
        if(binding != null){
            binding.regionSelectionLayout.setVisibility(View.VISIBLE);
            binding.loginLayout.setVisibility(View.GONE);
        }
    }

    //首次登录地址回调
    private void selectedZoneId(){
        // Blocks only when no region was picked and isFirstRegionSelection is false; with that
        // flag true the button goes on even if selectZoneId is -1.
        boolean isFirstSelection = settingsManager.isFirstRegionSelection();
        if (selectZoneId == -1 && !isFirstSelection){
            ToastUtil.show(this,getString(R.string.please_choose_one_option));
            return;
        }
        // 标记首次地址选择已完成，并且不再显示给用户
        settingsManager.setRegionSelectionCompleted(true);
        // 显示登录界面
        showLoginUI();
        // 执行区域变更相关的操作
        changeArea();
    }

    /*
    创建活动时调用此方法进行初始化
    @param savedInstanceState上次保存的实例状态（如果有的话）
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        // Needed before the flag check below; sharedPreferences is only set later in initData.
        settingsManager = SettingsManager.getInstance(this);
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        initView();
        //判断首次登陆选择地址
        if (settingsManager.isFirstRegionSelection()){
            showLoginUI();
        }else{
            showRegionSelectionUI();
        }
        // Runs after the layout choice, so region labels and phone mode are set whichever layout
        // is showing.
        initData();
    }

    /*
   在活动销毁时调用
    */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending tick so the countdown stops updating the binding after destruction.
        if (handler != null){
            handler.removeCallbacks(runnable);
        }
    }

    /*
    处理触摸事件的方法
    当用户触摸屏幕时该方法捕获触摸事件并检测是否需要隐藏软件盘。
    参数@param ev MotionEvent 对象，包含触摸事件的所有详细信息。
    返回值@return boolean 表示是否消费触摸事件。通常返回活动的原始行为。
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 仅在触摸事件的动作为“ACTION_DOWN”时执行
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获取当前获得焦点的视图
            View v = getCurrentFocus();
            // 检查当前视图是否为编辑框
            if (v instanceof EditText) {
                // 创建一个矩形区域对象来存储视图的边界
                Rect outRect = new Rect();
                // 获取视图的全局可见矩形区域
                v.getGlobalVisibleRect(outRect);
                // 检查触摸点是否在编辑框的边界内
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    // 如果触摸点不在编辑框内，则清除焦点
                    v.clearFocus();
                    // 获取输入法管理器
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // 隐藏输入法
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }

        // 调用父类的方法返回活动的原始行为
        return super.dispatchTouchEvent(ev);
    }

}
