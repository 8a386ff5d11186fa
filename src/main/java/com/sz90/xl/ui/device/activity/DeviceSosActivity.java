/*
 * Shows and edits the SOS phone list of the default device stored in SettingsManager. On create it
 * loads the list through getDeviceConfigFind, unwraps the nested data.data.sosList in
 * parseAndSetSosData and hands the result to SosAdapter. The add dialog and the delete
 * confirmation both change sosList locally first and refresh the adapter. They then send the whole
 * list through setDeviceConfigData, where a success answer triggers a fresh load and a failed add
 * removes the number again. sosList stays null until a load succeeds, so until then adding does
 * nothing and item clicks are ignored.
 */
package com.sz90.xl.ui.device.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.sz90.xl.R;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.DeviceInfoBean;
import com.sz90.xl.databinding.ActivityDeviceSosBinding;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.ui.device.adapter.SosAdapter;
import com.sz90.xl.util.LoadingManager;
import com.sz90.xl.util.SettingsManager;
import com.sz90.xl.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as SosAdapter's click listener, so tapping a number opens the delete confirmation for
 * it.
 */
public class DeviceSosActivity extends BaseActivity implements SosAdapter.OnItemClickListener {

    private static final String TAG = "DeviceSosActivity";

    private ActivityDeviceSosBinding binding;
    private RecyclerView recycler;
    private SosAdapter adapter;
    /**
     * Working copy of the device's SOS numbers. It is replaced wholesale by each successful load
     * and changed in place by add, delete and rollback.
     */
    private ArrayList<String> sosList;
    /**
     * Default device read once in onCreate. While it is null no request is sent and callers get
     * the device_empty toast.
     */
    private DeviceInfoBean deviceInfo;
    private LoadingManager loadingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceSosBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setActionBarTitle(getString(R.string.sos_title));

        loadingManager = new LoadingManager(this);
        recycler = binding.recycler;
        recycler.setLayoutManager(new LinearLayoutManager(this));
        deviceInfo = SettingsManager.getInstance(this).getDefaultDevice();
        // Without a default device nothing is loaded and sosList stays null.
        if (deviceInfo != null) {
            getDeviceConfigFind();
        }
        binding.addSos.setOnClickListener(v -> showAddSosDialog());

    }

    /**
     * 获取设备配置信息
     */
    private void getDeviceConfigFind() {
        if (deviceInfo == null) {
            ToastUtil.show(this, getString(R.string.device_empty));
            return;
        }

        Map<String, Object> params = createDeviceConfigFindParams();
        
        // The loading indicator is shown before enqueueing and closed in both callbacks, so it
        // closes whether the call answers or fails.
        loadingManager.show();
        RetrofitClient.getApiService()
                .getDeviceConfigFind(params)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        loadingManager.close();
                        handleDeviceConfigFindResponse(response);
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        loadingManager.close();
                        handleDeviceConfigFindFailure(t);
                    }
                });
    }
    
    /**
     * 创建获取设备配置的请求参数
     */
    private Map<String, Object> createDeviceConfigFindParams() {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> formData = new HashMap<>();
        // The lookup carries device_id at the top level and a formData map whose sosList is the
        // literal string "[]".
        formData.put("sosList", "[]");
        params.put("device_id", deviceInfo.getDevice_id());
        params.put("formData", formData);
        return params;
    }
    
    /**
     * 处理设备配置查询响应
     */
    private void handleDeviceConfigFindResponse(Response<BaseBean> response) {
        // A non-2xx code or an empty body shows the timeout message. A body whose status is not 1
        // shows the server's msg and leaves the list as it was.
        if (response.isSuccessful() && response.body() != null) {
            BaseBean baseBean = response.body();
            if (baseBean.getStatus() == 1) {
                parseAndSetSosData(baseBean);
            } else {
                ToastUtil.show(this, baseBean.getMsg());
            }
        } else {
            ToastUtil.show(this, getString(R.string.network_request_timeout));
        }
    }
    
    /**
     * 处理设备配置查询失败
     */
    private void handleDeviceConfigFindFailure(Throwable t) {
        ToastUtil.show(this, getString(R.string.network_request_timeout) + ": " + t.getMessage());
        Log.e(TAG, "getDeviceConfigFind failed", t);
    }

    /**
     * 解析SOS数据并设置到UI
     */
    private void parseAndSetSosData(BaseBean baseBean) {
        try {
            // 解析SOS列表数据
            Gson gson = new Gson();
            // getData() is untyped, so it is round-tripped through JSON into a Map, and the list
            // is read from data.sosList inside it; for example {"data":{"sosList":["110","120"]}}
            // yields ["110","120"].
            String json = gson.toJson(baseBean.getData());
            Type type = new TypeToken<Map<String, Object>>(){}.getType();
            Map<String, Object> map = gson.fromJson(json, type);
            
            String jsonString = gson.toJson(map.get("data"));
            Map<String, Object> data = gson.fromJson(jsonString, type);
            String listJson = gson.toJson(data.get("sosList"));
            
            Type listType = new TypeToken<ArrayList<String>>(){}.getType();
            ArrayList<String> newSosList;
            
            // Gson turns a JSON array inside a Map<String,Object> into an ArrayList, so any other
            // value, such as a missing key (null) or a plain string, gives an empty list instead
            // of an error.
            if (data.get("sosList") instanceof ArrayList) {
                newSosList = gson.fromJson(listJson, listType);
            } else {
                newSosList = new ArrayList<>();
            }
            
            sosList = newSosList;
            updateSosAdapter();
            
        } catch (Exception e) {
            // Any parse error, e.g. a missing inner data object that makes data null, keeps the
            // previous sosList and shows the device_empty message.
            Log.e(TAG, "parseAndSetSosData failed", e);
            ToastUtil.show(this, getString(R.string.device_empty));
        }
    }
    
    /**
     * 更新SOS适配器
     */
    private void updateSosAdapter() {
        // The adapter is created on the first successful load only; later loads pass the new list
        // to updateData.
        if (adapter == null) {
            adapter = new SosAdapter(sosList);
            adapter.setOnItemClickListener(this);
            recycler.setAdapter(adapter);
        } else {
            adapter.updateData(sosList);
        }
    }

    /**
     * Sends the complete list, not a single change. needRollback and newPhoneNumber are only
     * carried into the callbacks so that a failed add can be undone.
     */
    public void setDeviceConfigData(ArrayList<String> sosList, boolean needRollback, String newPhoneNumber) {
        if (deviceInfo == null) {
            ToastUtil.show(this, getString(R.string.device_empty));
            return;
        }

        Map<String, Object> params = createDeviceConfigDataParams(sosList);
        
        loadingManager.show();
        RetrofitClient.getApiService()
                .setDeviceConfigData(params)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        loadingManager.close();
                        handleSetDeviceConfigDataResponse(response, sosList, needRollback, newPhoneNumber);
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        loadingManager.close();
                        handleSetDeviceConfigDataFailure(t, needRollback, newPhoneNumber);
                    }
                });
    }
    
    /**
     * 创建设置设备配置数据的请求参数
     */
    private Map<String, Object> createDeviceConfigDataParams(ArrayList<String> sosList) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> formdata = new HashMap<>();
        formdata.put("deviceid", deviceInfo.getDevice_id());
        // The list goes out as a JSON string, e.g. ["110","120"] becomes the text
        // [\"110\",\"120\"], with the device id under deviceid inside formData.
        formdata.put("sosList", new Gson().toJson(sosList));
        params.put("formData", formdata);
        return params;
    }
    
    /**
     * 处理设置设备配置数据响应
     */
    private void handleSetDeviceConfigDataResponse(Response<BaseBean> response, ArrayList<String> sosList, boolean needRollback, String newPhoneNumber) {
        if (response.isSuccessful() && response.body() != null) {
            BaseBean baseBean = response.body();
            // The server's msg is shown for both outcomes.
            ToastUtil.show(this, baseBean.getMsg());
            
            // On success the list is reloaded, so the server's copy replaces the local one.
            if (baseBean.getStatus() == 1) {
                // API调用成功，重新获取最新数据
                getDeviceConfigFind();
            } else {
                // API调用失败，需要回滚本地数据
                if (needRollback) {
                    handleOperationFailure(newPhoneNumber);
                }
            }
        } else {
            // On a non-2xx or empty response the rollback runs whatever needRollback says; a
            // delete passes a null number, so for deletes this changes nothing.
            ToastUtil.show(this, getString(R.string.network_request_timeout));
            // 网络请求失败，回滚操作
            handleOperationFailure(newPhoneNumber);
        }
    }
    
    /**
     * 处理设置设备配置数据失败
     */
    private void handleSetDeviceConfigDataFailure(Throwable t, boolean needRollback, String newPhoneNumber) {
        // A transport failure follows the same rule: only a call that carried an added number
        // removes it again.
        ToastUtil.show(this, getString(R.string.network_request_timeout) + ": " + t.getMessage());
        Log.e(TAG, "setDeviceConfigData failed", t);
        // 网络请求失败，回滚操作
        handleOperationFailure(newPhoneNumber);
    }
    
    /**
     * 处理操作失败后的数据回滚
     */
    private void handleOperationFailure(String newPhoneNumber) {
        // List.remove(Object) drops the first equal entry. If the number was already present, the
        // earlier copy goes, e.g. ["123","456"] plus "123" becomes ["456","123"] after rollback.
        if (sosList != null && newPhoneNumber != null) {
            // 从列表中移除刚才添加的号码
            sosList.remove(newPhoneNumber);
            // 更新适配器显示
            if (adapter != null) {
                adapter.updateData(sosList);
            }
        }
    }

    /**
     * Used after a delete. With no number to remove, the failure paths leave the list as it is.
     */
    public void setDeviceConfigData(ArrayList<String> sosList) {
        setDeviceConfigData(sosList, false, null);
    }

    @Override
    public void OnItemClick(String phone) {
        if (sosList != null && phone != null) {
            // indexOf finds the first match, so with duplicate numbers the first one is offered
            // for deletion.
            int position = sosList.indexOf(phone);
            if (position != -1) {
                showDeleteConfirmDialog(position);
            }
        }
    }
    
    /**
     * 显示删除确认对话框
     * @param position 要删除的SOS号码位置
     */
    private void showDeleteConfirmDialog(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.warmReminder));
        builder.setMessage(getString(R.string.sosMessage));
        builder.setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
            // The position was taken when the dialog opened. The bounds check stops an
            // out-of-range index, e.g. after a reload shortened the list, from throwing.
            if (sosList != null && position >= 0 && position < sosList.size()) {
                sosList.remove(position);
                if (adapter != null) {
                    adapter.updateData(sosList);
                }
                // The row disappears at once. On success the server call reloads the list from the
                // server.
                setDeviceConfigData(sosList);
            }
            dialog.dismiss();
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            Log.d(TAG, "取消删除SOS号码");
            dialog.dismiss();
        });
        
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    
    /**
     * 显示添加SOS号码对话框
     */
    private void showAddSosDialog() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        final EditText numberInputEditText = new EditText(this);
        numberInputEditText.setHint(R.string.sos_number_hint);
        numberInputEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        // 设置外边距
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 16dp is converted to pixels for the screen density and truncated, e.g. 48px at 3x
        // density.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        params.setMargins(margin, margin, margin, margin);
        layout.addView(numberInputEditText, params);

        // 创建一个对话框Builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.addSos))
                .setView(layout)
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                    // 关闭对话框
                    dialog.dismiss();
                });
        // 设置PositiveButton
        builder.setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
            // 获取用户输入的内容
            String userInput = numberInputEditText.getText().toString().trim();
            // Blank or whitespace-only input is ignored, as is any input before the first
            // successful load.
            if (sosList != null && userInput != null && !userInput.isEmpty()) {
                // 添加手机号数据
                sosList.add(userInput);
                if (adapter != null) {
                    adapter.updateData(sosList);
                }
                setDeviceConfigData(sosList, true, userInput);
            }
            dialog.dismiss();
        });
        // 创建并显示对话框
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    
}
