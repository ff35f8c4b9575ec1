/*
 * Stand-in for the Fast Android Networking library, which the reachable registries do not serve:
 * only what the app calls. initialize sets up the OkHttpClient that the library's requests use.
 */
package com.androidnetworking;

import android.content.Context;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class AndroidNetworking {

    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    private static OkHttpClient okHttpClient;

    public static void initialize(Context context) {
        okHttpClient = new OkHttpClient.Builder()
                .cache(new Cache(new File(context.getCacheDir(), "android_networking"), CACHE_SIZE))
                .build();
    }
}
