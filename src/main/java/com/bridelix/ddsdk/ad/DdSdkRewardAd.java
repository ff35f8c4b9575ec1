package com.bridelix.ddsdk.ad;

public class DdSdkRewardAd {

    /* 当前激励视频的回调, set by the caller before the ad shows */
    public static RewardCallback callback;

    public interface RewardCallback {
        void show();

        void click();

        void reward();
    }
}
