package com.bridelix.ddsdk.util;

import android.provider.Settings;

import com.bridelix.ddsdk.base.DdSdkHelper;

/**
 * Keeps the device id (Android ID) that the reports send; init runs once permissions are settled.
 */
public class ZkkUtil {

    public static String deviceId = "";

    public static void init() {
        deviceId = Settings.Secure.getString(DdSdkHelper.app.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
