/*
 * Base class for the app's activities. It wraps each activity's context through SettingsManager
 * and keeps every live instance in a shared static list so recreateAll can restart them. It also
 * gives the action bar a transparent background and a back arrow, and on creation loads the
 * default device when a token exists but no device is cached. Subclasses customise setupActionBar
 * and override onDeviceInfoReady, which fires once per creation after the device lookup succeeds,
 * fails or is skipped.
 */
package com.sz90.xl.ui.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.sz90.xl.R;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.DeviceInfoBean;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.util.SettingsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Filled in onCreate and emptied in onDestroy under a lock on the list itself. Because the
     * list is static, it spans all activities and outlives each one.
     */
    private static final List<Activity>activities=new ArrayList<>();

    private ActionBar actionBar;

    @Override
    protected void attachBaseContext(Context newBase) {
        // This runs before onCreate, so whatever wrapContext applies is in place before any
        // resources load, and recreating an activity applies it again.
        SettingsManager settingsManager=SettingsManager.getInstance(newBase);
        super.attachBaseContext(settingsManager.wrapContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        synchronized (activities){activities.add(this);}
        actionBar=getSupportActionBar();
        if(actionBar!=null){
            // Set before setupActionBar runs, so subclasses that override setupActionBar start
            // from the transparent bar.
            actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this,R.color.transparent)));
        }
        setupActionBar();
        // This runs last in onCreate. When the lookup is skipped, onDeviceInfoReady fires
        // synchronously here, before any subclass code that follows its super.onCreate call, such
        // as setContentView.
        getDeviceDtl();
    }

    // Fetches the default device once when logged in and none is cached yet
    private void getDeviceDtl(){
        SettingsManager settingsManager=SettingsManager.getInstance(this);
        DeviceInfoBean defaultDevice=settingsManager.getDefaultDevice();
        if(!TextUtils.isEmpty(settingsManager.getToken())&&defaultDevice==null){
            Map<String,String>map=new HashMap<>();
            map.put("store_id","13");
            RetrofitClient.getApiService().getUserDevice(map).enqueue(new Callback<BaseBean>() {
                @Override
                public void onResponse(@NonNull Call<BaseBean> call, @NonNull Response<BaseBean> response) {
                    // Only an HTTP success with a body whose status is 1 is cached. The untyped
                    // data is re-serialized with Gson so SettingsManager can store it as a string.
                    // Any other result still reaches onDeviceInfoReady with getDefaultDevice left
                    // null, so the next activity creation tries again.
                    if (response.isSuccessful()&&response.body()!=null&&response.body().getStatus()==1) {
                        Gson gson=new Gson();
                        settingsManager.setDefaultDevice(gson.toJson(response.body().getData()));
                    }
                    onDeviceInfoReady();
                }

                @Override
                public void onFailure(@NonNull Call<BaseBean> call, @NonNull Throwable t) {
                    // Any transport failure lands here, not only timeouts, and the callback is
                    // still notified so screens don't wait forever.
                    Log.e("onFailure: ","Network request timeout");
                    onDeviceInfoReady();
                }
            });
        }else {
            onDeviceInfoReady();
        }
    }
    protected void onDeviceInfoReady(){}

    /**
     * Each activity that is not already finishing is recreated, which reruns attachBaseContext and
     * onCreate with the current settings.
     */
    public static void recreateAll() {
        for (Activity a : activities)
            if (!a.isFinishing()) a.recreate();
    }
    // 初始化 ActionBar
    protected void setupActionBar() {
        if (actionBar != null) {
            // 设置默认返回箭头图标
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_24);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    // 设置标题
    protected void setActionBarTitle(String title) {

        if (actionBar != null) {
            SpannableString spannableString = new SpannableString(title);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text)), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            actionBar.setTitle(spannableString);
        }
    }
    protected void hideTitle(){
        if(actionBar!=null){
            actionBar.hide();
        }
    }

    // 处理ActionBar 返回事件
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Every menu item finishes the activity, not only the home arrow. Subclasses that add
        // their own items must handle them without calling this implementation.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        synchronized(activities) { activities.remove(this); }
    }

}
