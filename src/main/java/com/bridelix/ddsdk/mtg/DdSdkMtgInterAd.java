/*
 * Shows an MTG interstitial for a placement and unit, built from a parameter map. Successful
 * display dismisses the SDK's interstitial dialog through otherInterCallback, then reports the
 * show and quality statistics and notifies the caller. Load or show failures raise adError and
 * also dismiss the dialog. Close and click events are reported with "16" and forwarded to
 * callback.
 */
package com.bridelix.ddsdk.mtg;

import android.app.Activity;
import android.widget.Toast;

import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.out.InterstitialListener;
import com.mintegral.msdk.out.MTGInterstitialHandler;
import com.bridelix.ddsdk.ad.DdSdkInterAd;
import com.bridelix.ddsdk.model.DdSdkInterDialogModel;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.util.LogUtil;

import java.util.HashMap;

public class DdSdkMtgInterAd {

    public void show( final String placementId , final String unit_Id , final String statisticsUrl , final String statisticsExtend ,
                      final String iosDdSdkStatisticsUrl , final String adsId, final String iosPercent ,
                      final Activity activity , final DdSdkInterAd.Callback callback ,
                      final DdSdkInterDialogModel.OtherInterCallback otherInterCallback ) {

        // Without the MTG classes, a toast is shown, adError is raised and no handler is created.
        try {
            Class.forName("com.mintegral.msdk.out.MTGSplashHandler");
        } catch (ClassNotFoundException e) {
            Toast.makeText(activity, "缺少 MTG 依赖", Toast.LENGTH_SHORT).show();

            otherInterCallback.adError();

            return;
        }


        // The handler reads placement and unit from this map; the unit goes under the literal key
        // "unit_id".
        HashMap<String, Object> map = new HashMap<>();

        map.put(MIntegralConstans.PLACEMENT_ID, placementId);    //广告位ID
        map.put("unit_id", unit_Id);

        MTGInterstitialHandler mMTGInterstitialHandler = new MTGInterstitialHandler(activity, map);
        mMTGInterstitialHandler.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialShowSuccess() {

                LogUtil.log("MTG 插屏广告展示成功");

                // The dialog is dismissed first, so it is gone before reporting and before the
                // caller's show callback runs.
                otherInterCallback.makeDdSdkInterDialogDismiss();

                // 上报展示
                DdSdkReportModel.reportShow(statisticsUrl , statisticsExtend);

                // 质量度
                DdSdkReportModel.reportQuality(iosDdSdkStatisticsUrl , "16" ,
                        iosPercent , activity);

                callback.show();
            }

            @Override
            public void onInterstitialShowFail(String s) {

                LogUtil.log("MTG 插屏广告加载错误: " + s);

                // Both failure callbacks raise adError and then dismiss the dialog, so either
                // failure leaves the same state.
                otherInterCallback.adError();


                otherInterCallback.makeDdSdkInterDialogDismiss();

            }

            @Override
            public void onInterstitialLoadSuccess() {
                LogUtil.log("MTG 插屏广告加载成功: onInterstitialLoadSuccess");
            }

            @Override
            public void onInterstitialLoadFail(String s) {
                LogUtil.log("MTG 插屏广告加载错误: " + s);
                otherInterCallback.adError();

                otherInterCallback.makeDdSdkInterDialogDismiss();

            }

            @Override
            public void onInterstitialClosed() {
                LogUtil.log("MTG 插屏广告关闭");

                // Close is reported to iosDdSdkStatisticsUrl only, while show and click also use
                // statisticsUrl.
                DdSdkReportModel.reportClose( iosDdSdkStatisticsUrl , "16" ,
                        adsId , 0 , 0,0,0,0,0, activity);

                callback.close();

            }

            @Override
            public void onInterstitialAdClick() {
                LogUtil.log("MTG 插屏广告点击");

                DdSdkReportModel.reportClick( statisticsUrl , statisticsExtend, iosDdSdkStatisticsUrl ,
                        "16" , adsId, 0 , 0 ,
                        0 ,0 , 0 ,0 , activity );

                callback.click();


            }
        });


        // show is called as soon as the listener is set; every outcome arrives only through the
        // listener callbacks above.
        mMTGInterstitialHandler.show();

    }

}
