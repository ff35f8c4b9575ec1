/*
 * Stand-in for the Mintegral (MTG) ad SDK, an ad service not rebuilt here.
 * show loads the ad named by the map's "unit_id": an empty one fails;
 * otherwise the placeholder shows, and closes when it is dismissed.
 */
package com.mintegral.msdk.out;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

public class MTGInterstitialHandler {

    private final Context context;
    private final Map<String, Object> map;
    private InterstitialListener listener;

    public MTGInterstitialHandler(Context context, Map<String, Object> map) {
        this.context = context;
        this.map = map;
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void show() {
        Object unitId = map.get("unit_id");
        if (unitId == null || TextUtils.isEmpty(unitId.toString())) {
            listener.onInterstitialLoadFail("unit id is empty");
            return;
        }
        listener.onInterstitialLoadSuccess();
        AdPlaceholder.show(context, v -> listener.onInterstitialAdClick(), dialog -> listener.onInterstitialClosed());
        listener.onInterstitialShowSuccess();
    }
}
