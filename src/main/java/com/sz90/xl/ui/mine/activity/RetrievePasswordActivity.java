/*
 * A two-step password-recovery screen for a phone number (loginType 0) or an email address
 * (loginType 1, the default). Extras from the launching Intent prefill the account field and
 * prefix, and carry zone_code and type through to SetPasswordActivity. Tapping downTime opens a
 * confirmation dialog; on confirm a code is requested, and a status of 1 starts a 60-second
 * countdown on that same button. Tapping nextBtn checks the entered code with the server, and a
 * status of 1 opens SetPasswordActivity with the account. Each request shows loadingManager first
 * and closes it in both callbacks; the countdown state (time, handler, runnable) is cleared in
 * onDestroy.
 */
package com.sz90.xl.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.sz90.xl.R;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.databinding.ActivityRetrievePasswordBinding;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.login.SetPasswordActivity;
import com.sz90.xl.util.LoadingManager;
import com.sz90.xl.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrievePasswordActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityRetrievePasswordBinding binding;

    /**
     * Seconds left before another code can be requested; reset to 60 after each successful send,
     * and decremented once per countdown tick.
     */
    private int time = 60;
    /**
     * Both are created by startCountdown; they stay null until a code has been sent successfully.
     */
    private Handler handler;
    private Runnable runnable;

    /**
     * 0 selects the phone flow and 1 the email flow; it defaults to 1 when the extra is absent.
     */
    private int loginType;

    private LoadingManager loadingManager;

    /**
     * Not used on this screen; it is only forwarded to SetPasswordActivity.
     */
    private String zone_code;

    /**
     * Read from the Intent with a default of 0 and forwarded unchanged to SetPasswordActivity.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRetrievePasswordBinding.inflate(getLayoutInflater());
        loadingManager = new LoadingManager(this);
        setContentView(binding.getRoot());
        setActionBarTitle(getString(R.string.retrieve_login_password));
        type = getIntent().getIntExtra("type", 0);
        loginType = getIntent().getIntExtra("login_type",1);
        zone_code = getIntent().getStringExtra("zone_code");
        String accountNumber = getIntent().getStringExtra("account_number");
        String phonePrefix = getIntent().getStringExtra("phone_prefix");
        String loginTypeMessage = loginType == 0 ? getString(R.string.retrieve_login_phone) : getString(R.string.retrieve_login_mailbox);
        String editTitle = loginType == 0 ? getString(R.string.login_phone_title) : getString(R.string.Email);
        String accountTitle = loginType == 0 ? getString(R.string.login_phone_hint) : getString(R.string.login_mailbox_hint);
        binding.loginTYpeMessage.setText(loginTypeMessage);
        binding.accountLabel.setText(editTitle);
        binding.accountNumber.setHint(accountTitle);
        // The phone flow shows the prefix view and gives the account field a wider start padding
        // (dp50). The email flow hides the prefix and uses dp20, while still copying any
        // phone_prefix extra into the hidden view.
        if(loginType == 0) {
            binding.phonePrefix.setVisibility(View.VISIBLE);
            binding.phonePrefix.setText(phonePrefix);
            binding.accountNumber.setText(accountNumber);
            binding.accountNumber.setPaddingRelative(getResources().getDimensionPixelSize(R.dimen.dp50), 0, 0, 0);
        }else {
            binding.phonePrefix.setVisibility(View.GONE);
            binding.phonePrefix.setText(phonePrefix);
            binding.accountNumber.setText(accountNumber);
            binding.accountNumber.setPaddingRelative(getResources().getDimensionPixelSize(R.dimen.dp20), 0, 0, 0);
        }
        // The initial label is get_code; once a countdown finishes, the button shows the retrieve
        // label instead.
        binding.downTime.setText(getString(R.string.get_code));
        binding.nextBtn.setOnClickListener(this);
        binding.downTime.setOnClickListener(this);
    }

    /**
     * Sets the title and enables the Up arrow only when the theme provides an action bar; Up
     * presses reach onOptionsItemSelected, which finishes the screen.
     */
    private void setActionBarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Sends the prefix text and the trimmed number; the map is built before the check, but an
     * empty number only shows the hint toast and sends nothing.
     */
    private void getPhoneCode() {
        String phonePrefix = binding.phonePrefix.getText().toString();
        String phone = binding.accountNumber.getText().toString().trim();
        Map<String,Object> params = new HashMap<>();
        params.put("phone_prefix",phonePrefix);
        params.put("phone", phone);
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(this,getString(R.string.login_phone_hint));
            return;
        }
        loadingManager.show();
        // Retrofit runs enqueue callbacks on the main thread, so the countdown and toasts can
        // update views directly.
        RetrofitClient.getApiService().getPhoneCode(params).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                loadingManager.close();
                if (response.isSuccessful()) {
                    BaseBean info = response.body();
                    // Status 1 means the code was sent; any other status shows the server's
                    // message. A non-2xx response or a network failure only closes the loading
                    // dialog.
                    if (info.getStatus() == 1) {
                        time = 60;
                        startCountdown();
                    }else {
                        ToastUtil.show(RetrievePasswordActivity.this,info.getMsg());
                    }
                }
            }
            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                loadingManager.close();
            }
        });
    }

    /**
     * Both fields must be non-empty. The phone is trimmed but the code is not, and the prefix is
     * not sent in this request.
     */
    private void validatePhoneCode() {
        String phone = binding.accountNumber.getText().toString().trim();
        String code = binding.code.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(this,getString(R.string.login_phone_hint));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(this,getString(R.string.inputCodeHint));
            return;
        }
        Map<String,String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        loadingManager.show();
        RetrofitClient.getApiService().validatePhoneCode(params).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                loadingManager.close();
                if (response.isSuccessful()) {
                    BaseBean info = response.body();
                    if (info.getStatus() == 1) {
                        Intent intent = new Intent(RetrievePasswordActivity.this, SetPasswordActivity.class);
                        intent.putExtra("zone_code",zone_code);
                        intent.putExtra("phone", phone);
                        intent.putExtra("login_type", loginType);
                        intent.putExtra("type", type);
                        // This activity is not finished, so pressing Back from SetPasswordActivity
                        // returns here.
                        startActivity(intent);
                    } else {
                        ToastUtil.show(RetrievePasswordActivity.this,info.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                loadingManager.close();
            }
        });
    }

    /**
     * Email counterpart of getPhoneCode: the trimmed address goes under "email_number", and an
     * empty address only shows the mailbox hint.
     */
    private void getEmailCode() {
        String emailNumber = binding.accountNumber.getText().toString().trim();
        Map<String,Object> map = new HashMap<>();
        map.put("email_number",emailNumber);
        if (TextUtils.isEmpty(emailNumber)) {
            ToastUtil.show(this,getString(R.string.login_mailbox_hint));
            return;
        }
        loadingManager.show();
        RetrofitClient.getApiService().getEmailCode(map).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                loadingManager.close();
                if (response.isSuccessful()) {
                    BaseBean info = response.body();
                    if (info.getStatus() == 1) {
                        time = 60;
                        startCountdown();
                    } else {
                        ToastUtil.show(RetrievePasswordActivity.this,info.getMsg());
                    }
                }
            }
            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                loadingManager.close();
            }
        });
    }

    /**
     * Email counterpart of validatePhoneCode; on success it forwards email_number instead of
     * phone.
     */
    public void validateEmailCode() {
        String emailNumber = binding.accountNumber.getText().toString().trim();
        String code = binding.code.getText().toString();
        if (TextUtils.isEmpty(emailNumber)) {
            ToastUtil.show(this, getString(R.string.login_mailbox_hint));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(this, getString(R.string.inputCodeHint));
            return;
        }
        loadingManager.show();
        Map<String,String> map = new HashMap<>();
        map.put("email_number", emailNumber);
        map.put("code", code);
        RetrofitClient.getApiService().validateEmailCode(map).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                loadingManager.close();
                if (response.isSuccessful()) {
                    BaseBean info = response.body();
                    if (info.getStatus() == 1) {
                        Intent intent = new Intent(RetrievePasswordActivity.this, SetPasswordActivity.class);
                        intent.putExtra("zone_code",zone_code);
                        intent.putExtra("email_number", emailNumber);
                        intent.putExtra("login_type",loginType);
                        intent.putExtra("type", type);
                        startActivity(intent);
                    } else {
                        ToastUtil.show(RetrievePasswordActivity.this,info.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                loadingManager.close();
            }
        });
    }

    /**
     * Each tick shows the current value, disables the button, decrements and reposts itself one
     * second later. Starting from 60, the tick at 1 s shows "60" and the tick at 60 s shows "1"
     * and leaves time at 0. The tick at 61 s then restores the retrieve label and re-enables the
     * button.
     */
    private void startCountdown() {
        // The no-argument Handler binds to the calling thread's Looper, which here is the main
        // thread of the Retrofit callback.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                if (time > 0) {
                    binding.downTime.setText(String.valueOf(time));
                    binding.downTime.setEnabled(false);
                    time--;
                    handler.postDelayed(this, 1000); // 每秒执行一次
                } else {
                    binding.downTime.setText(getString(R.string.retrieve));
                    binding.downTime.setEnabled(true);
                    // The runnable stops simply by not reposting; this call also drops any copy
                    // that is still queued.
                    handler.removeCallbacks(this); // 停止计时器
                }
            }
        };
        handler.postDelayed(runnable, 1000);
    }

    /**
     * The dialog text uses the field's current value. For example, it shows confirm + title as the
     * heading and send_code_message + title + ":" followed by the address on a new line.
     */
    private void showCodeDialog() {
        String target = binding.accountNumber.getText().toString().trim();
        if(TextUtils.isEmpty(target)) {
            ToastUtil.show(this, getString(loginType == 1 ?  R.string.login_mailbox_hint : R.string.login_phone_hint));
            return;
        }
        String title = getString(loginType == 1 ? R.string.Email : R.string.login_phone_title);
        String confirmTitle = getString(R.string.confirm) + title;
        String confirmMessage = getString(R.string.send_code_message) + title + ":" + "\n" + target;
        // A null cancel listener means cancelling only dismisses the dialog; confirming branches
        // on loginType to request the email or phone code.
        new XPopup.Builder(this).asConfirm(confirmTitle, confirmMessage, getString(R.string.cancel), getString(R.string.confirm), new OnConfirmListener() {

            @Override
            public void onConfirm() {
                if(loginType == 1) {
                    getEmailCode();
                }else {
                    getPhoneCode();
                }
            }
        }, null, false).show();
    }

    /**
     * Removing the pending tick stops the runnable from touching binding after the activity is
     * gone; handler is null if no code was ever sent.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Any menu item, including the Up arrow set in setActionBarTitle, finishes the activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only nextBtn and downTime are given this listener in onCreate; nextBtn validates a code, and
     * downTime asks for confirmation before sending one.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.nextBtn) {
            if(loginType == 1){
                validateEmailCode();
            }else {
                validatePhoneCode();
            }
        }else if(id == R.id.downTime) {
            showCodeDialog();
        }
    }
}
