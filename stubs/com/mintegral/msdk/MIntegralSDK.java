/*
 * Stand-in for the Mintegral (MTG) ad SDK, an ad service not rebuilt here.
 * Its start succeeds for a non-empty app id and key.
 */
package com.mintegral.msdk;

import android.content.Context;
import android.text.TextUtils;

import com.mintegral.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

public class MIntegralSDK {

    public Map<String, String> getMTGConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void init(Map<String, String> map, Context context, SDKInitStatusListener listener) {
        if (TextUtils.isEmpty(map.get("appId")) || TextUtils.isEmpty(map.get("appKey"))) {
            listener.onInitFail();
        } else {
            listener.onInitSuccess();
        }
    }
}
