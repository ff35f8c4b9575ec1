/*
 * Stand-in for the Pangle (穿山甲) ad SDK (an ad service, not rebuilt here): its start does nothing
 * but log. DdSdkHelper probes for this class.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {

    public static void init(Context context, String appId) {
        Log.i("TTAdSdk", "init " + appId);
    }
}
