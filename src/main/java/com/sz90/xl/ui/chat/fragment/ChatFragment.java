/*
 * Shows the chat list of the default device. onCreateView wires an adapter to a list the fragment
 * owns; each onResume requests the list again, and a successful reply with status 1 replaces that
 * list's contents in place and redraws. A reply that comes after onDestroyView has cleared binding
 * is dropped. A row click opens MessageListActivity with that row's name and device ID.
 */
package com.sz90.xl.ui.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.DeviceInfoBean;
import com.sz90.xl.bean.WeChatItemBean;
import com.sz90.xl.databinding.FragmentChatBinding;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.chat.activity.MessageListActivity;
import com.sz90.xl.ui.chat.adapter.ChatAdapter;
import com.sz90.xl.util.SettingsManager;
import com.sz90.xl.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The chat tab: the conversations of the default device from getWeChatList. A row opens
 * MessageListActivity for that conversation.
 */
public class ChatFragment extends Fragment implements ChatAdapter.OnItemClickListener {

    private FragmentChatBinding binding;
    /**
     * The adapter is given this same list object, so the list must be changed in place and never
     * replaced by a new one.
     */
    private final List<WeChatItemBean> list = new ArrayList<>();
    private ChatAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChatBinding.inflate(inflater, container, false);
        // The list is still empty here; rows appear only after the first reply.
        adapter = new ChatAdapter(list);
        adapter.setOnItemClickListener(this);
        binding.chatViewRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.chatViewRecycler.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every return, so the last message of a chat just left shows.
        getWeChatList();
    }

    private void getWeChatList() {
        // When there is no default device or it has no ID, no request is sent and the rows already
        // shown stay.
        DeviceInfoBean device = SettingsManager.getInstance(requireContext()).getDefaultDevice();
        if (device == null || device.getDevice_id() == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("device_id", device.getDevice_id());
        RetrofitClient.getApiService().getWeChatList(map).enqueue(new Callback<BaseBean<List<WeChatItemBean>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<List<WeChatItemBean>>> call, @NonNull Response<BaseBean<List<WeChatItemBean>>> response) {
                // The view may be gone when the answer comes after leaving the tab.
                if (binding == null || !response.isSuccessful() || response.body() == null) {
                    return;
                }
                BaseBean<List<WeChatItemBean>> body = response.body();
                // Only status 1 touches the list. A null data field clears it, so an empty reply
                // shows no rows.
                if (body.getStatus() == 1) {
                    list.clear();
                    if (body.getData() != null) {
                        list.addAll(body.getData());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Any other status leaves the old rows and shows the server's message.
                    ToastUtil.show(getContext(), body.getMsg());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<List<WeChatItemBean>>> call, @NonNull Throwable t) {
                // Failures are only logged; the list keeps whatever it showed before.
                Log.e("ChatFragment", "getWeChatList failed: " + t.getMessage());
            }
        });
    }

    @Override
    public void OnItemClick(WeChatItemBean itemBean) {
        Intent intent = new Intent(getContext(), MessageListActivity.class);
        // MessageListActivity reads these two extras by these keys.
        intent.putExtra("userName", itemBean.getD_name());
        intent.putExtra("device_id", itemBean.getDevice_id());
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that late network replies see null and skip the view.
        binding = null;
    }
}
