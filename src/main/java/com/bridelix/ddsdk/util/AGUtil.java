package com.bridelix.ddsdk.util;

import android.webkit.WebSettings;

import com.bridelix.ddsdk.base.DdSdkHelper;

/**
 * Keeps the user agent that the reports send; init runs once permissions are settled.
 */
public class AGUtil {

    public static String userAgent = "";

    public static void init() {
        userAgent = WebSettings.getDefaultUserAgent(DdSdkHelper.app);
    }
}
