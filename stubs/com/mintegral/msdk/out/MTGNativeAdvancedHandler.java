/*
 * Stand-in for the Mintegral (MTG) ad SDK, an ad service not rebuilt here.
 * A load with an empty unit id fails; otherwise the ad's view is the
 * placeholder at the size set.
 */
package com.mintegral.msdk.out;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MTGNativeAdvancedHandler {

    private final Activity activity;
    private final String unitId;
    private int width;
    private int height;
    private NativeAdvancedAdListener listener;
    private ViewGroup adViewGroup;

    public MTGNativeAdvancedHandler(Activity activity, String placementId, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
    }

    public void setNativeViewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setCloseButtonState(MTGMultiStateEnum state) {
    }

    public void setPlayMuteState(int state) {
    }

    public void autoLoopPlay(int mode) {
    }

    public void setAdListener(NativeAdvancedAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (TextUtils.isEmpty(unitId)) {
            listener.onLoadFailed("unit id is empty");
            return;
        }
        adViewGroup = new FrameLayout(activity);
        adViewGroup.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        adViewGroup.addView(AdPlaceholder.view(activity, v -> listener.onClick()),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onLoadSuccessed();
        listener.onLogImpression();
    }

    public ViewGroup getAdViewGroup() {
        return adViewGroup;
    }
}
