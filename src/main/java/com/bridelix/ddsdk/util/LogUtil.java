package com.bridelix.ddsdk.util;

import android.util.Log;

import com.bridelix.ddsdk.base.DdSdkHelper;

/**
 * The SDK's log, written only when DdSdkHelper.isShowLog is set.
 */
public class LogUtil {

    private static final String TAG = "DdSdk";

    public static void log(String msg) {
        if (DdSdkHelper.isShowLog) {
            Log.i(TAG, msg);
        }
    }
}
