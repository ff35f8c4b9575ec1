/*
 * Stand-in for the Mintegral (MTG) ad SDK, an ad service not rebuilt here.
 * A load with an empty unit id fails; otherwise the placeholder video
 * shows and plays to its end at once, and closes when it is dismissed.
 */
package com.mintegral.msdk.out;

import android.app.Activity;
import android.text.TextUtils;

public class MTGRewardVideoHandler {

    private final Activity activity;
    private final String placementId;
    private final String unitId;
    private RewardVideoListener listener;
    private boolean ready;

    public MTGRewardVideoHandler(Activity activity, String placementId, String unitId) {
        this.activity = activity;
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (TextUtils.isEmpty(unitId)) {
            listener.onVideoLoadFail("unit id is empty");
            return;
        }
        ready = true;
        listener.onLoadSuccess(placementId, unitId);
        listener.onVideoLoadSuccess(placementId, unitId);
    }

    public boolean isReady() {
        return ready;
    }

    public void show(String rewardId) {
        if (!ready) {
            listener.onShowFail("no video is loaded");
            return;
        }
        ready = false;
        AdPlaceholder.show(activity, v -> listener.onVideoAdClicked(placementId, unitId),
                dialog -> listener.onAdClose(true, rewardId, 1));
        listener.onAdShow();
        listener.onVideoComplete(placementId, unitId);
        listener.onEndcardShow(placementId, unitId);
    }
}
