/*
 * Builds the shared Retrofit instance, whose base URL depends on the saved zone setting, and
 * rebuilds it whenever that URL changes. API service proxies are created from it.
 */
package com.sz90.xl.network;

import android.os.Handler;
import android.os.Looper;

import com.sz90.xl.network.service.ApiService;
import com.sz90.xl.util.SettingsManager;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static Retrofit retrofit;
    private static String currentBaseUrl; // 记录当前 baseUrl

    public static Retrofit getRetrofitInstance() {
        String baseUrl = getBaseUrl();
        // The base URL is re-read on each call, so switching zone yields a new Retrofit on the
        // next call; service objects created earlier keep the old URL.
        if (retrofit == null || !baseUrl.equals(currentBaseUrl)) {
            currentBaseUrl = baseUrl;
            retrofit = createRetrofitInstance(baseUrl);
        }
        return retrofit;
    }

    private static Retrofit createRetrofitInstance(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(ApiClient.getClient())
                // Retrofit picks the main thread for callbacks only when it sees a Dalvik VM.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    private static String getBaseUrl() {
        int zoneId = SettingsManager.getInstance(ApplicationClass.getContext()).getZoneId();
        // Zone 0 selects the first API host and any other zone the second; either host can be
        // overridden by a JVM system property.
        if (zoneId == 0) {
            return System.getProperty("xl.api.url", "https://api.healthapp.example/index.php/android/");
        } else {
            return System.getProperty("xl.apply.url", "https://apply.healthapp.example/index.php/android/");
        }

    }

    public static ApiService getApiService() {
        return getRetrofitInstance().create(ApiService.class);
    }

}
