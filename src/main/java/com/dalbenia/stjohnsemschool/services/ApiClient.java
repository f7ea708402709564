package com.dalbenia.stjohnsemschool.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalbenia.stjohnsemschool.utils.Utility;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the school server from the base-URL setting.
 */
public class ApiClient {

    /** The school server's address when none is set: this machine. */
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    public static Retrofit getClient1(Context context) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(Utility.getSharedPrefs(context).getString("BaseUrlKey", DEFAULT_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                // callbacks run on the main thread, as they do on Android by default
                .callbackExecutor(mainHandler::post)
                .build();
    }
}
