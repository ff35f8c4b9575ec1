/*
 * Stand-in for Fast Android Networking, which the reachable registries do not serve: initialize
 * sets up the OkHttpClient that the library's requests use.
 */
package com.androidnetworking;

import android.content.Context;

import okhttp3.OkHttpClient;

public class AndroidNetworking {

    private static OkHttpClient okHttpClient;

    public static void initialize(Context context) {
        okHttpClient = new OkHttpClient();
    }
}
