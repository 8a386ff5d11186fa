/*
 * Sends one file as a multipart POST and reports a URL or an error message. upload builds the
 * request, picks the host from the saved zone id, and enqueues the call on OkHttp. The response is
 * parsed with Gson into UploadFileBean. Every outcome reaches UploadCallback through mainHandler,
 * so callers can update views directly.
 */
package com.sz90.xl.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sz90.xl.bean.UploadFileBean;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a file to upload_object as the multipart part "file", as FamilyDetailsActivity does for
 * a thumbnail. The zone picks the host; the system properties xl.upload.url (zone 0) and
 * xl.upload.ar.url (other zones) replace them. Callbacks run on the main thread.
 */
public class FileUploader {
    /**
     * Static, so every FileUploader shares one client and its connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FileUploader(Context context) {
        this.context = context;
    }

    public void upload(File file, UploadCallback callback) {
        // The type is guessed from the file extension, e.g. "a.png" gives image/png; an unknown
        // extension falls back to application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, mediaType))
                .build();
        Request request = new Request.Builder()
                .url(getUploadUrl())
                .post(requestBody)
                .build();
        // OkHttp runs the callbacks below on its own threads, which is why each result is posted
        // to mainHandler.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                fail(callback, e.getMessage() != null ? e.getMessage() : e.toString());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // try-with-resources closes the response on every path, including the early HTTP
                // failure.
                try (Response r = response) {
                    if (!r.isSuccessful() || r.body() == null) {
                        fail(callback, "HTTP " + r.code());
                        return;
                    }
                    // string() reads the whole body; a body with no JSON content makes fromJson
                    // return null, which the check below treats as "Empty response".
                    UploadFileBean result = new Gson().fromJson(r.body().string(), UploadFileBean.class);
                    // Success needs status 1 and a pic_url, as in FamilyDetailsActivity.
                    if (result != null && result.getStatus() == 1 && result.getPic_url() != null) {
                        String url = result.getPic_url();
                        mainHandler.post(() -> callback.onSuccess(url));
                    } else {
                        fail(callback, result != null ? result.getMsg() : "Empty response");
                    }
                } catch (IOException | JsonParseException e) {
                    // A body that cannot be read or parsed is reported through the callback
                    // instead of being thrown on the OkHttp thread.
                    fail(callback, "Bad response: " + e.getMessage());
                }
            }
        });
    }

    private String getUploadUrl() {
        // A non-zero zone id selects the second host, as in FamilyDetailsActivity.
        if (SettingsManager.getInstance(context).getZoneId() != 0) {
            return System.getProperty("xl.upload.ar.url", "https://ar.api.example/index.php/app/upload_object");
        }
        return System.getProperty("xl.upload.url", "https://adm.api.example/index.php/app/upload_object");
    }

    private void fail(UploadCallback callback, String error) {
        mainHandler.post(() -> callback.onFailure(error));
    }

    public interface UploadCallback {
        void onSuccess(String url);

        void onFailure(String error);
    }
}
