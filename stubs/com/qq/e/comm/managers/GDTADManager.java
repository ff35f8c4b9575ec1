/*
 * Stand-in for the GDT (广点通) ad SDK (an ad service, not rebuilt here): its start accepts any
 * non-empty app id. DdSdkHelper probes for this class.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {

    private static final GDTADManager INSTANCE = new GDTADManager();

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        return appId != null && !appId.isEmpty();
    }
}
