package com.sz90.xl.network;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * The shared OkHttp client of the API calls. Every request goes through TokenInterceptor.
 */
public class ApiClient {
    private static OkHttpClient client;
    private static Context clientContext;

    public static synchronized OkHttpClient getClient() {
        Context context = ApplicationClass.getContext();
        // Rebuilt only when the application context differs from the one the interceptor holds.
        if (client == null || clientContext != context) {
            clientContext = context;
            client = new OkHttpClient.Builder()
                    .addInterceptor(new TokenInterceptor(context))
                    .build();
        }
        return client;
    }
}
