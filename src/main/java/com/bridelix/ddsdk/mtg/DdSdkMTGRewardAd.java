/*
 * Loads and plays an MTG rewarded video for a given placement and unit. show checks that MTG
 * classes are present and wires a listener that plays the video as soon as it has loaded. The
 * listener reports show and click events to the statistics URLs and forwards show, click and
 * reward to the shared static DdSdkRewardAd.callback. Load or show failures go to
 * otherAdCallback.adError so the caller can fall back, and closing the ad finishes the hosting
 * activity.
 */
package com.bridelix.ddsdk.mtg;

import android.app.Activity;
import android.widget.Toast;

import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;
import com.bridelix.ddsdk.ad.DdSdkRewardAd;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.model.DdSdkRewardModel;
import com.bridelix.ddsdk.util.LogUtil;

public class DdSdkMTGRewardAd {

    public void show( final String placementId , final String unit_Id , final String statisticsUrl ,
                      final String statisticsExtend , final String iosDdSdkStatisticsUrl , final String adsId ,
                      final String iosPercent , final Activity activity , final DdSdkRewardModel.OtherAdCallback otherAdCallback) {

        // If the MTG classes cannot be found, the user sees a toast, the caller is told through
        // adError and nothing is loaded.
        try {
            Class.forName("com.mintegral.msdk.out.MTGSplashHandler");
        } catch (ClassNotFoundException e) {
            Toast.makeText(activity, "缺少 MTG 依赖", Toast.LENGTH_SHORT).show();

            otherAdCallback.adError();

            return;
        }

        // Declared final so the listener below can call isReady and show on this same handler.
        final MTGRewardVideoHandler mMBRewardVideoHandler = new MTGRewardVideoHandler(activity, placementId, unit_Id);


        mMBRewardVideoHandler.setRewardVideoListener(new RewardVideoListener() {
            @Override
            public void onLoadSuccess(String placementId, String unitId) {
                LogUtil.log("MTGRewardVideoHandler onLoadSuccess.");
            }

            @Override
            public void onVideoLoadSuccess(String placementId, String unitId) {
                LogUtil.log("MTGRewardVideoHandler onVideoLoadSuccess.");

                // Playback starts from this load callback, so the load call at the end of show is
                // what eventually leads to display.
                if( mMBRewardVideoHandler.isReady() ) {
                    mMBRewardVideoHandler.show("");
                }
            }



            @Override
            public void onVideoLoadFail(String message) {

                LogUtil.log("MTGRewardVideoHandler onVideoLoadFail: " + message);

                otherAdCallback.adError();

            }

            @Override
            public void onShowFail(String message) {
                LogUtil.log("MTGRewardVideoHandler onShowFail: " + message);

                otherAdCallback.adError();
            }

            @Override
            public void onAdShow() {
                LogUtil.log("MTGRewardVideoHandler onAdShow.");
                DdSdkReportModel.reportShow(statisticsUrl , statisticsExtend);

                // 质量度
                DdSdkReportModel.reportQuality(iosDdSdkStatisticsUrl , "24" ,
                        iosPercent , activity);

                // DdSdkRewardAd.callback is a static shared field, so it must be non-null before
                // the ad shows, clicks or completes.
                DdSdkRewardAd.callback.show();
            }

            @Override
            public void onAdClose(boolean isCompleteView, String RewardInfo, float RewardAmount) {

                LogUtil.log("MTGRewardVideoHandler onAdClose.");

                // Closing finishes the activity passed in, whether or not the video was watched to
                // the end.
                activity.finish();

            }

            @Override
            public void onVideoAdClicked(String placementId, String unitId) {
                LogUtil.log("MTGRewardVideoHandler onVideoAdClicked.");

                DdSdkReportModel.reportClick(statisticsUrl , statisticsExtend, iosDdSdkStatisticsUrl , "24" ,
                        adsId , 0 , 0, 0 , 0 ,0 ,0 , activity);
                DdSdkRewardAd.callback.click();

            }

            @Override
            public void onVideoComplete(String placementId, String unitId) {

                LogUtil.log("MTGRewardVideoHandler onVideoComplete.");
                // The reward is granted when playback completes, apart from the isCompleteView
                // flag that onAdClose receives.
                DdSdkRewardAd.callback.reward();

            }

            @Override
            public void onEndcardShow(String placementId, String unitId) {
                LogUtil.log("MTGRewardVideoHandler onEndcardShow.");
            }







        });

        // Starts the asynchronous load; everything after this happens in the listener callbacks.
        mMBRewardVideoHandler.load();


    }

}
