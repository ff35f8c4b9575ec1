/*
 * Stand-in for the ZJ ad SDK (an ad service, not rebuilt here): its start does nothing but log.
 */
package com.zj.zjsdk;

import android.content.Context;
import android.util.Log;

public class ZjSdk {

    public static void init(Context context, String appId) {
        Log.i("ZjSdk", "init " + appId);
    }
}
