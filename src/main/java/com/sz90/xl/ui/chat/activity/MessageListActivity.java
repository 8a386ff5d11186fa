/*
 * Shows a chat with one device and lets the user send it text or recorded voice messages. On
 * create it wires the views, asks the server which input modes the device supports, loads the
 * latest history page and subscribes to an MQTT topic for pushed messages. Every message source
 * writes into the shared data list the adapter displays: the history load replaces it, sends and
 * MQTT pushes append to its end, and older pages loaded on upward scroll are inserted at index 0.
 * A recorded voice clip is uploaded first and the returned URL is then posted as a message.
 * Tapping a voice item plays or pauses it through MediaManager, while the adapter tracks which row
 * is playing.
 */
package com.sz90.xl.ui.chat.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cncom.app.okpermission.PermissionLauncher;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.sz90.xl.R;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.BasePageDataBean;
import com.sz90.xl.bean.ChatMessageBean;
import com.sz90.xl.bean.MessageList;
import com.sz90.xl.databinding.ActivityMessageListBinding;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.chat.adapter.MessageDetailsAdapter;
import com.sz90.xl.ui.chat.service.HiveMqttManager;
import com.sz90.xl.util.AudioRecordButton;
import com.sz90.xl.util.FileUploader;
import com.sz90.xl.util.MediaManager;
import com.sz90.xl.util.SettingsManager;
import com.sz90.xl.util.ToastUtil;
import com.sz90.xl.util.ViewUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageListActivity extends AppCompatActivity implements TextWatcher, View.OnClickListener, MessageDetailsAdapter.OnItemClickListener {
    private ActivityMessageListBinding binding;
    private RecyclerView recyclerView;
    private MessageDetailsAdapter adapter;
    private EditText editView;
    private AudioRecordButton recording;
    private CardView inputView;
    private ImageView voiceBtn;
    private Button sendBtn;
    private LinearLayout includeView;
    private String deviceId;
    /**
     * Input mode when the device supports both: 0 is keyboard, anything else is voice. onClick
     * flips it only when deviceType is 2, and changeTextView reads it.
     */
    private int currentType = 0;
    /**
     * Only read by getWeChatDtl, so the first history request always asks for page 1.
     */
    private int page = 1;
    /**
     * Message list handed to the adapter through setData. getWeChatDtl replaces the reference, so
     * code that adds to it must run after that response to reach the list the adapter holds.
     */
    private List<MessageList> data = new ArrayList<>();
    /**
     * Stays -1 until getDeviceChatType succeeds. Then 0 means keyboard only, 1 voice only and 2
     * both.
     */
    private int deviceType = -1;
    /**
     * Stops repeated scroll callbacks from starting overlapping older-page requests. It is set
     * before the request and cleared in both callbacks.
     */
    private boolean isLoading = false;
    private boolean hasMore = true;
    private HiveMqttManager mqttManager;
    /**
     * Page counter for older history. loadMoreMessages increments it before each request, so the
     * first request sends 1, the next 2, and so on.
     */
    private int lastPage = 0;

    /**
     * Its zone id chooses which MQTT host initMqttConnect uses.
     */
    private SettingsManager settingsManager;

    /**
     * Asks the server which input modes the device supports and switches the input area to match.
     */
    private void getDeviceChatType() {
        Map<String, String> map = new HashMap<>();
        map.put("device_id", deviceId);
        //设备语音类型
        RetrofitClient.getApiService().getDeviceChatType(map).enqueue(new Callback<BaseBean<Integer>>() {
            @Override
            public void onResponse(Call<BaseBean<Integer>> call, Response<BaseBean<Integer>> response) {
                if (response.isSuccessful()) {
                    BaseBean<Integer> baseBean = response.body();
                    // Only status 1 changes the mode. Any other status, or a failed call, leaves
                    // deviceType at -1, and onClick then ignores the toggle button.
                    if (baseBean.getStatus() == 1) {
                        deviceType = baseBean.getData();
                        // -1 hides the whole input area. 2 goes through changeTextView, which
                        // opens in keyboard mode because currentType starts at 0.
                        if (deviceType == -1) {
                            includeView.setVisibility(View.GONE);
                        } else if (deviceType == 0) {//键盘
                            keyboardView();
                        } else if (deviceType == 1) {//语音
                            voiceView();
                        } else if (deviceType == 2) {//键盘和语音
                            changeTextView();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Integer>> call, Throwable t) {
                // 请求失败
            }
        });
    }

    //聊天
    public void getWeChatDtl() {
        // Loads one page of the conversation and makes it the whole displayed list. Messages
        // already in data are dropped, not merged.
        Map<String, Object> map = new HashMap<>();
        map.put("device_id", deviceId);
        map.put("page", page);//page:页码
        RetrofitClient.getApiService().getWeChatDtl(map).enqueue(new Callback<BaseBean<ChatMessageBean<MessageList>>>() {
            @Override
            public void onResponse(Call<BaseBean<ChatMessageBean<MessageList>>> call, Response<BaseBean<ChatMessageBean<MessageList>>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    BaseBean<ChatMessageBean<MessageList>> baseBean = response.body();
                    // 确保 data 不为 null  并且 包含 data.data
                    if (baseBean.getData() == null || baseBean.getData().getData() == null) {
                        Log.e("MessageListActivity", "Response data is incomplete");
                        return; // 提前返回，避免后续代码执行
                    }
                    // The page bean is raw here, so its getData result has no element type. That
                    // is why the Gson round trip below is needed.
                    BasePageDataBean basePageDataBean = baseBean.getData().getData();
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<MessageList>>() {
                    }.getType();
                    // The page payload is not typed as a message list. A Gson round trip with the
                    // TypeToken type turns it into a List<MessageList>.
                    // This replaces the list reference and hands the same list to the adapter.
                    // Later additions to data are then shown after setData.
                    data = gson.fromJson(gson.toJson(basePageDataBean.getData()), listType);
                    // onCreate calls setupRecyclerView before loadInitialData, so the adapter
                    // already exists when this response arrives.
                    if (adapter != null) {
                        adapter.setData(data);
                    }
                    // With 20 messages this scrolls to position 19. The empty check keeps an empty
                    // page from scrolling to position -1.
                    if (!data.isEmpty()) {
                        // 向下滚动到底部
                        recyclerView.smoothScrollToPosition(data.size() - 1);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<ChatMessageBean<MessageList>>> call, Throwable t) {
                Log.e("聊天记录失败: ", t.getMessage());
            }
        });
    }

    /**
     * Fetches messages older than the first one shown. It sends that message's id as an anchor
     * together with lastPage. Callers must keep data non-empty, because it reads index 0.
     */
    private void loadMoreMessages() {
        isLoading = true;
        lastPage++;
        Map<String, Object> map = new HashMap<>();
        map.put("device_id", deviceId);
        map.put("id", data.get(0).getId());
        map.put("page", lastPage);
        RetrofitClient.getApiService().getOldChatMessages(map).enqueue(new Callback<BaseBean<BasePageDataBean<List<MessageList>>>>() {
            @Override
            public void onResponse(Call<BaseBean<BasePageDataBean<List<MessageList>>>> call, Response<BaseBean<BasePageDataBean<List<MessageList>>>> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    BasePageDataBean<List<MessageList>> newMessages = response.body().getData();
                    List<MessageList> list = newMessages.getData();
                    // Prepends the page and reports only the inserted range, so the rows already
                    // shown keep their content. With 10 rows shown and 5 arriving, the old rows
                    // move to positions 5 to 14.
                    data.addAll(0, list);
                    adapter.notifyItemRangeInserted(0, list.size());
                }
                // Cleared whatever the body held, so a later upward scroll can trigger the next
                // page.
                isLoading = false;
            }

            @Override
            public void onFailure(Call<BaseBean<BasePageDataBean<List<MessageList>>>> call, Throwable t) {
                Log.e("获取聊天历史记录失败: ", t.getMessage());
                isLoading = false;
            }
        });
    }

    private void setupRecyclerView() {
        recyclerView = binding.listView;
        adapter = new MessageDetailsAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Loads older messages only when the top row (index 0) is visible, the scroll is upward
        // (dy below 0), no request is running and hasMore is set.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    if (firstVisibleItem == 0 && !isLoading && hasMore) {
                        if (dy < 0) {
                            loadMoreMessages();
                        }
                    }
                }
            }
        });
    }

    //发送文本消息
    public void sendMessage() {
        // The text is trimmed, so input made only of spaces counts as empty. It shows a toast and
        // no request is sent.
        String text = editView.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.show(this, getString(R.string.message_empty));
            return;
        }
        Map<String, String> map = new HashMap<>();
        // This endpoint takes the key deviceid, unlike the device_id key used by the other
        // requests here.
        map.put("deviceid", deviceId);
        map.put("content", text);
        RetrofitClient.getApiService().sendChatMessage(map).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.isSuccessful()) {
                    BaseBean baseBean = response.body();
                    ToastUtil.show(MessageListActivity.this, baseBean.getMsg());
                    // The field is cleared on any successful HTTP response, whatever the status.
                    // Through onTextChanged, this also hides the send button.
                    editView.setText("");
                    if (baseBean.getStatus() == 1) {
                        if (baseBean.getData() != null) {
                            Gson gson = new Gson();
                            // The server returns the created message as untyped data. A Gson round
                            // trip turns it into a MessageList, which is appended and rebound.
                            MessageList messageList = gson.fromJson(gson.toJson(baseBean.getData()), MessageList.class);
                            data.add(messageList);
                            adapter.setData(data);
                            // 向下滚动到底部
                            recyclerView.smoothScrollToPosition(data.size() - 1);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                ToastUtil.show(MessageListActivity.this, "发送失败");
            }
        });
    }

    //发送语音消息
    public void sendChatVoice(int seconds, String path) {
        // path is the URL returned by the upload in handleAudioRecordingFinish, and seconds is the
        // rounded recording length.
        if (TextUtils.isEmpty(path)) {
            ToastUtil.show(this, getString(R.string.audio_file_error));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("device_id", deviceId);
        map.put("file_path", path);
        map.put("seconds", seconds);
        RetrofitClient.getApiService().sendChatVoice(map).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.isSuccessful()) {
                    BaseBean baseBean = response.body();
                    ToastUtil.show(MessageListActivity.this, baseBean.getMsg());
                    if (baseBean.getStatus() == 1) {
                        if (baseBean.getData() != null) {
                            Gson gson = new Gson();
                            MessageList messageList = gson.fromJson(gson.toJson(baseBean.getData()), MessageList.class);
                            data.add(messageList);
                            adapter.setData(data);
                            // 向下滚动到底部
                            recyclerView.smoothScrollToPosition(data.size() - 1);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                ToastUtil.show(MessageListActivity.this, t.getMessage());
            }
        });
    }

    /**
     * In mixed mode it picks the layout from currentType: 0 shows the keyboard, any other value
     * shows the voice recorder.
     */
    private void changeTextView() {
        if (currentType == 0) {
            keyboardView();
        } else {
            voiceView();
        }
    }

    /**
     * Shows the text field, focuses it and opens the soft keyboard through ViewUtil. The toggle
     * icon switches to the keyboard image.
     */
    private void keyboardView() {
        voiceBtn.setImageResource(R.drawable.ic_keyboard);
        recording.setVisibility(View.GONE);
        inputView.setVisibility(View.VISIBLE);
        editView.setVisibility(View.VISIBLE);
        editView.requestFocus();
        ViewUtil.show(this, editView);
    }

    private void voiceView() {
        // Permissions are checked before the record button is shown, because recording needs the
        // microphone.
        checkPermission();
        voiceBtn.setImageResource(R.drawable.ic_voice_32);
        recording.setVisibility(View.VISIBLE);
        inputView.setVisibility(View.GONE);
        editView.setVisibility(View.GONE);
        // Clearing the text also hides the send button through onTextChanged, so no hidden draft
        // can be sent.
        editView.setText("");
        ViewUtil.hide(this, editView);
    }


    private void checkPermission() {
        // On API 29 and above without legacy external storage, the write-storage permission is not
        // requested. Only the microphone is checked.
        boolean isAndroidQAsDefault = Build.VERSION.SDK_INT >= 29 && !Environment.isExternalStorageLegacy();
        boolean useStoragePermission = !isAndroidQAsDefault;

        final List<String> permissions = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        if (useStoragePermission && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // Only permissions not yet granted are requested. A denial opens showDialog, which offers
        // the app's system settings page.
        if (!permissions.isEmpty()) {
            new PermissionLauncher().with(this)
                    .granted(() -> Log.w("checkPermission", "授权成功"))
                    .denied(deniedPermissions -> showDialog())
                    .request(permissions.toArray(new String[0]),
                            new String[]{getString(R.string.request_mike_permission_title)},
                            new String[]{getString(R.string.request_mike_permission_message)});
        } else {
            Log.w("checkPermission", "所有权限已授权");
        }
    }

    private void showDialog() {
        // Not cancelable, so the user has to choose either the settings button or cancel.
        new AlertDialog.Builder(this)
                .setTitle(R.string.permission_alert_title)
                .setMessage(R.string.permission_mike_message)
                .setCancelable(false)
                .setPositiveButton(R.string.go_set, (dialog, which) -> {
                    // 跳转设置页面，权限问题，
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of these calls matters. initViews sets deviceId before any request, the input
        // setup finds the views the mode callback toggles, and setupRecyclerView creates the
        // adapter before the loading callbacks use it.
        super.onCreate(savedInstanceState);
        binding = ActivityMessageListBinding.inflate(getLayoutInflater());
        settingsManager = SettingsManager.getInstance(MessageListActivity.this);
        setContentView(binding.getRoot());
        initViews();
        setupInputComponents();
        setupAudioRecording();
        setupRecyclerView();
        loadInitialData();
        //初始化Mqtt
        initMqttConnect();
    }

    private void initViews() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // The caller passes the toolbar title as userName and the target device as device_id.
        String userName = getIntent().getStringExtra("userName");
        deviceId = getIntent().getStringExtra("device_id");
        binding.toolbar.setTitle(userName);
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_24);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void setupInputComponents() {
        includeView = findViewById(R.id.includeView);
        inputView = findViewById(R.id.rl_input);
        editView = findViewById(R.id.et_content);
        // The activity is its own text watcher, and it uses that to show or hide the send button.
        editView.addTextChangedListener(this);
        voiceBtn = findViewById(R.id.btn_voice_or_text);
        voiceBtn.setOnClickListener(this);
        sendBtn = findViewById(R.id.sendBtn);
        sendBtn.setOnClickListener(v -> sendMessage());
    }

    private void setupAudioRecording() {
        recording = findViewById(R.id.recording);
        recording.setText(getString(R.string.str_recorder_normal));
        recording.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
            @Override
            public void onFinish(float seconds, String path) {
                // The float length is rounded to whole seconds, so 2.6 becomes 3 and 2.4 becomes
                // 2.
                handleAudioRecordingFinish(Math.round(seconds), path);
            }
        });
    }

    /**
     * Uploads the recorded file first and sends the voice message only with the URL the upload
     * returns.
     */
    private void handleAudioRecordingFinish(int seconds, String path) {
        Log.e("录制成功: ", seconds + " 秒，录音文件地址：" + path);
        //上传文件到服务器
        FileUploader fileUploader = new FileUploader(this);
        File file = new File(path);
        fileUploader.upload(file, new FileUploader.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                Log.d("上传文件成功: ", url);
                //发送语音消息
                sendChatVoice(seconds, url);
            }

            @Override
            public void onFailure(String error) {
                // When the upload fails the error is only logged. No message is sent and the user
                // sees nothing.
                Log.e("上传文件失败: ", error);
            }
        });
    }

    private void initMqttConnect() {
        String serverUrl;
        // Zone 0 uses the xl.mqtt.host system property, and any other zone uses xl.mqtt.ar.host.
        // Each falls back to its built-in default when the property is unset.
        if (settingsManager.getZoneId() == 0) {
            serverUrl = System.getProperty("xl.mqtt.host", "203.0.113.10");//国内
        } else {
            serverUrl = System.getProperty("xl.mqtt.ar.host", "203.0.113.20");//国外
        }
        // Adding the current time in milliseconds gives each activity instance its own client id.
        String clientId = "android_client_" + System.currentTimeMillis();

        try {
            mqttManager = new HiveMqttManager(serverUrl, clientId);
            mqttManager.start();
            // 订阅消息
            mqttManager.subscribe("xunliao/receive/voice/" + deviceId, message -> {
                String response = new String(message);
                // 解析JSON响应
                Gson gson = new Gson();
                MessageList messageList = gson.fromJson(response, MessageList.class);
                // 在这里处理服务器的响应
                runOnUiThread(() -> {
                    // 接收到消息，更新当前列表
                    data.add(messageList);
                    adapter.setData(data);
                    // 向下滚动到底部
                    recyclerView.smoothScrollToPosition(data.size() - 1);
                });
                Log.d("MQTT订阅消息", response);
            });
        } catch (Exception e) {
            // The chat works without live updates when the connection can't be set up.
            Log.e("MQTT连接报错initMqttConnect: ", e.getMessage());
        }
    }

    /**
     * Both requests are started without waiting, so their responses can arrive in either order.
     */
    private void loadInitialData() {
        getDeviceChatType();
        getWeChatDtl();
    }

    private void pausePlaying() {
        // Tied to onPause and onResume, so leaving the screen pauses audio and returning resumes
        // it.
        MediaManager.pause();
    }

    private void resumePlaying() {
        MediaManager.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pausePlaying();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumePlaying();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player and stops MQTT, so no push reaches this list after the screen is gone.
        MediaManager.release();
        if (mqttManager != null) {
            mqttManager.stop();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_voice_or_text) {
            // The toggle works only in mixed mode. From keyboard (0) one tap switches to voice
            // (1), and the next tap switches back.
            if (deviceType == 2) {//都有
                currentType = currentType == 0 ? 1 : 0;
                changeTextView();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This checks the untrimmed length, so a field of spaces shows the button, but sendMessage
        // then rejects the text.
        if (editView.getText().length() > 0) {
            sendBtn.setVisibility(View.VISIBLE);
        } else {
            sendBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated straight into the toolbar, whose own listener handles the clicks.
        // Returning true keeps the menu shown.
        binding.toolbar.inflateMenu(R.menu.message_menu);
        binding.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.complaint_menu) {
                Intent intent = new Intent(MessageListActivity.this, ComplaintActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return true;
            }
            return false;
        });
        return true;
    }

    @Override
    public void onItemClick(MessageList item) {
        // Only voice items (type 0) react to taps. Text items and any other type are ignored.
        int type = item.getType();
        //1文本，0语音
        if (type == 0) {
            String encodedPath = item.getSend_ctn();
            try {
                if (TextUtils.isEmpty(encodedPath)) {
                    ToastUtil.show(this, getString(R.string.audio_file_error));
                    return;
                }
                if (!encodedPath.startsWith("http")) {
                    encodedPath = "https://" + encodedPath;
                }
                // -1 means the adapter cannot find the item, and then nothing is played.
                int position = adapter.getCurrentPosition(item);
                if (position != -1) {
                    // 如果点击的是当前正在播放的项目
                    if (adapter.getCurrentPlayingPosition() == position && adapter.isPlaying()) {
                        pausePlaying();
                        adapter.setPlaying(false);
                        adapter.notifyItemChanged(position);
                    } else {
                        // 如果有其他项目在播放，先停止它
                        if (adapter.isPlaying()) {
                            int oldPosition = adapter.getCurrentPlayingPosition();
                            // The previous clip is released and its row redrawn before the new one
                            // starts, so only one row shows as playing.
                            MediaManager.release();
                            adapter.setPlaying(false);
                            adapter.notifyItemChanged(oldPosition);
                        }
                        adapter.setCurrentPlayingPosition(position);
                        adapter.setPlaying(true);
                        adapter.notifyItemChanged(position);
                        //播放音频
                        MediaManager.playSound(encodedPath, new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // When the clip ends the playing flag is cleared and the current
                                // row is redrawn, which resets its playing state.
                                adapter.setPlaying(false);
                                adapter.notifyItemChanged(adapter.getCurrentPlayingPosition());
                            }
                        });
                    }
                }
            } catch (Exception e) {
                // Errors from preparing or starting playback are only logged, and the row keeps
                // the state already set.
                Log.e("Prepare failed: ", e.getMessage());
            }
        }
    }

}
