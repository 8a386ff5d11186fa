/*
 * Shows the phone contacts stored in the default device's configuration and lets the user add one.
 * getDeviceConfigFind asks the server for the PHL section. parseAndDisplayContacts unwraps the
 * reply into phlList and passes it to the adapter. setDeviceConfigData sends the stored list plus
 * the new entry back, then reloads the list on success. The contactsLoaded flag ties these
 * together: a save is refused until a load has succeeded, because each save sends the whole list.
 * A load runs in onCreate and again in every onResume while a default device is set.
 */
package com.sz90.xl.ui.device.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.sz90.xl.R;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.DeviceInfoBean;
import com.sz90.xl.bean.DeviceSettingBean;
import com.sz90.xl.databinding.ActivityDeviceContactsBinding;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.ui.device.adapter.ContactsAdapter;
import com.sz90.xl.util.LoadingManager;
import com.sz90.xl.util.SettingsManager;
import com.sz90.xl.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceContactsActivity extends BaseActivity implements View.OnClickListener {
    private ActivityDeviceContactsBinding binding;
    private DeviceInfoBean deviceInfo;
    private RecyclerView recycler;
    /**
     * Each successful parse replaces this list rather than changing it, and the new list reaches
     * the adapter through updateData.
     */
    private List<DeviceSettingBean.PHLBean> phlList = new ArrayList<>();
    private ContactsAdapter adapter;
    private LoadingManager loadingManager;
    // True once the server has answered the contact list: a save sends the whole list.
    private boolean contactsLoaded = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceContactsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setActionBarTitle(getString(R.string.contacts));
        loadingManager = new LoadingManager(this);

        recycler = binding.recycler;
        recycler.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts with the empty list, so contacts appear only after the first
        // successful parse.
        adapter = new ContactsAdapter(phlList);
        recycler.setAdapter(adapter);

        // deviceInfo is read only once, here; with no default device no load is ever made, and
        // setDeviceConfigData refuses to save.
        deviceInfo = SettingsManager.getInstance(this).getDefaultDevice();
        if (deviceInfo != null) {
            getDeviceConfigFind();
        }

        binding.addBtn.setOnClickListener(this);
    }

    public void getDeviceConfigFind() {
        // The request names the wanted section by carrying a fresh, empty PHLBean under the PHL
        // key inside formData.
        DeviceSettingBean.PHLBean requestBean = new DeviceSettingBean.PHLBean();
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> formData = new HashMap<>();
        formData.put("PHL", requestBean);

        params.put("device_id", deviceInfo.getDevice_id());
        params.put("formData", formData);

        RetrofitClient.getApiService().getDeviceConfigFind(params).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.isSuccessful() && response.body() != null) {
                    BaseBean baseBean = response.body();
                    // A 2xx reply with a status other than 1 shows the server's message and leaves
                    // contactsLoaded as it was, so saving stays blocked if no earlier load has
                    // succeeded.
                    if (baseBean.getStatus() == 1) {
                        // The flag is never cleared, so one successful load keeps saving enabled
                        // for the life of the activity, even if later loads fail.
                        contactsLoaded = true;
                        parseAndDisplayContacts(baseBean);
                    } else {
                        ToastUtil.show(DeviceContactsActivity.this, baseBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                ToastUtil.show(DeviceContactsActivity.this, getString(R.string.network_request_timeout));
            }
        });
    }

    private void parseAndDisplayContacts(BaseBean baseBean) {
        // getData has no fixed type, so each level is written back to JSON and read again as a
        // generic map to reach data.data.PHL; for example, a body whose data is
        // {"data":{"PHL":[{...}]}} produces a list of one PHLBean.
        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, Object>>() {
        }.getType();
        String json = gson.toJson(baseBean.getData());

        Map<String, Object> dataMap = gson.fromJson(json, type);
        if (dataMap != null && dataMap.containsKey("data")) {
            Map<String, Object> data = gson.fromJson(gson.toJson(dataMap.get("data")), type);
            // If either level lacks its key, nothing is updated and the adapter keeps its current
            // list.
            if (data != null && data.containsKey("PHL")) {
                Type phlType = new TypeToken<List<DeviceSettingBean.PHLBean>>() {
                }.getType();
                Object phlObj = data.get("PHL");
                // A PHL value that is not a JSON array, such as null or a string, becomes an empty
                // list, so the screen shows no contacts.
                if (phlObj instanceof List) {
                    phlList = gson.fromJson(gson.toJson(data.get("PHL")), phlType);
                } else {
                    phlList = new ArrayList<>();
                }
                adapter.updateData(phlList);
            }
        }
    }

    private void setDeviceConfigData(String name, String phone) {
        if (deviceInfo == null) {
            ToastUtil.show(this, getString(R.string.device_empty));
            return;
        }
        // Without the stored list the save would replace it with the new contact alone.
        if (!contactsLoaded) {
            ToastUtil.show(this, getString(R.string.network_request_timeout));
            return;
        }
        // The indicator is shown only after both guards pass, and it is closed in both callbacks.
        loadingManager.show();

        DeviceSettingBean.PHLBean newContact = new DeviceSettingBean.PHLBean();
        newContact.setName(name);
        newContact.setPhone(phone);

        Map<String, Object> params = new HashMap<>();
        Map<String, Object> formData = new HashMap<>();
        formData.put("deviceid", deviceInfo.getDevice_id());

        // The new contact is appended to a copy, so phlList itself changes only when the reload
        // after a successful save parses the server's reply; for example, two stored contacts plus
        // one new contact send a three-entry PHL.
        List<DeviceSettingBean.PHLBean> updatedList = new ArrayList<>(phlList);
        updatedList.add(newContact);
        // PHL is sent as a JSON string of the list rather than as the list object.
        String phlJson = new Gson().toJson(updatedList);
        formData.put("PHL", phlJson);

        // Only formData is sent, and the device id travels inside it as deviceid, not as the
        // top-level device_id that the load request uses.
        params.put("formData", formData);

        RetrofitClient.getApiService().setDeviceConfigData(params).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                loadingManager.close();
                if (response.isSuccessful() && response.body() != null) {
                    BaseBean baseBean = response.body();
                    ToastUtil.show(DeviceContactsActivity.this, baseBean.getMsg());
                    // Only status 1 reloads the list from the server; the message toast is shown
                    // either way.
                    if (baseBean.getStatus() == 1) {
                        getDeviceConfigFind();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                loadingManager.close();
                ToastUtil.show(DeviceContactsActivity.this, getString(R.string.network_request_timeout));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Together with the call in onCreate, the first appearance of the screen sends two loads.
        if (deviceInfo != null) {
            getDeviceConfigFind();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.addBtn) {
            showAddContactDialog();
        }
    }

    private void showAddContactDialog() {
        // The form layout is inflated with no parent; the bottom sheet takes it through
        // setContentView.
        View dialogView = getLayoutInflater().inflate(R.layout.activity_add_contacts, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(dialogView);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                Window window = bottomSheetDialog.getWindow();
                if (window != null) {
                    // The resize mode shrinks the window when the keyboard opens, so the input
                    // fields and the save button stay reachable.
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
            }
        });
        dialog.show();

        View saveBtn = dialogView.findViewById(R.id.saveBtn);
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText nameEdit = dialogView.findViewById(R.id.name);
                EditText phoneEdit = dialogView.findViewById(R.id.phone);
                String name = nameEdit.getText().toString();
                String phone = phoneEdit.getText().toString();

                // The name is checked before the phone, so with both empty only the name hint
                // appears; the text is not trimmed, so spaces alone count as input.
                if (name.isEmpty()) {
                    ToastUtil.show(DeviceContactsActivity.this, getString(R.string.editViewNameHint));
                    return;
                }
                if (phone.isEmpty()) {
                    ToastUtil.show(DeviceContactsActivity.this, getString(R.string.login_phone_hint));
                    return;
                }
                setDeviceConfigData(name, phone);
                // The dialog closes once the save is tried, before its result is known.
                dialog.dismiss();
            }
        });
    }
}
