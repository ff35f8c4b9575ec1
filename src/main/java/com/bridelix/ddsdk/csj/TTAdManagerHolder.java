/*
 * Passes the context and Pangle app id straight to TTAdSdk.init, keeping no state of its own.
 */
package com.bridelix.ddsdk.csj;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the Pangle (穿山甲) SDK.
 */
public class TTAdManagerHolder {

    public static void init(Context context, String appId) {
        TTAdSdk.init(context, appId);
    }
}
