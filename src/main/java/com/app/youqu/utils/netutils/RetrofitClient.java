/*
 * Lazily builds a single Retrofit-backed InterfaceApi with Gson parsing and RxJava 2 call
 * adapters; getInstance creates it on first use, and later calls return the same object.
 */
package com.app.youqu.utils.netutils;

import com.app.youqu.api.InterfaceApi;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. Its base URL is the setting "youqu.baseUrl" (a system
 * property), pointing at the server on this machine by default.
 */
public class RetrofitClient {

    private static final String BASE_URL_SETTING = "youqu.baseUrl";
    private static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built client to other
     * threads.
     */
    private static volatile RetrofitClient instance;

    private final InterfaceApi api;

    private RetrofitClient() {
        // The base URL is read once here, so changing the property after the first getInstance
        // call does not affect the client; Retrofit requires the URL to end with "/".
        api = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(InterfaceApi.class);
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL);
    }

    public InterfaceApi getApi() {
        return api;
    }
}
