/*
 * Opens the SDK's private "dd_sdk" preferences once init is given the Application.
 */
package com.bridelix.ddsdk.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's SharedPreferences.
 */
public class SPUtil {

    /**
     * null until init runs.
     */
    private static SharedPreferences sp;

    public static void init(Application app) {
        sp = app.getSharedPreferences("dd_sdk", Context.MODE_PRIVATE);
    }
}
