/*
 * Loads an MTG native advanced ad at the screen width with a fixed height of 540. Unlike the
 * container-based flow ad, it hands the loaded view to the caller through getFlowView rather than
 * inserting it anywhere. Load success notifies the caller and reports the show and quality
 * statistics, and load failure goes to otherAdCallback.adError. Clicks are reported once per bean,
 * using the clicked flag on its single data object.
 */
package com.bridelix.ddsdk.mtg;

import android.app.Activity;
import android.widget.Toast;

import com.mintegral.msdk.out.MTGMultiStateEnum;
import com.mintegral.msdk.out.MTGNativeAdvancedHandler;
import com.mintegral.msdk.out.NativeAdvancedAdListener;
import com.bridelix.ddsdk.ad.DdSdkFlowVideoAd;
import com.bridelix.ddsdk.bean.FlowVideoBean;
import com.bridelix.ddsdk.model.DdSdkFlowVideoModel;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.util.LogUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

public class DdSdkMtgFlowVideoAd {

    public void show( final String placementId , final String unit_Id , final String statisticsUrl , final String statisticsExtend ,
                      final String iosDdSdkStatisticsUrl , final String adsId, final String iosPercent ,
                      final Activity activity , final DdSdkFlowVideoAd.FlowVideoCallback callback, final FlowVideoBean bean ,
                      final DdSdkFlowVideoModel.OtherAdCallback otherAdCallback) {

        // Without the MTG classes, a toast is shown, adError lets the caller fall back and nothing
        // is loaded.
        try {
            Class.forName("com.mintegral.msdk.out.MTGSplashHandler");
        } catch (ClassNotFoundException e) {
            Toast.makeText(activity, "缺少 MTG 依赖", Toast.LENGTH_SHORT).show();

            otherAdCallback.adError();

            return;


        }

        final MTGNativeAdvancedHandler  mbNativeAdvancedHandler = new MTGNativeAdvancedHandler(activity, placementId, unit_Id);

        mbNativeAdvancedHandler.setNativeViewSize(ToolsUtil.getWidth(activity), 540 );
        mbNativeAdvancedHandler.setCloseButtonState( MTGMultiStateEnum.positive);
        mbNativeAdvancedHandler.setPlayMuteState(1);
        mbNativeAdvancedHandler.autoLoopPlay(3);
        mbNativeAdvancedHandler.setAdListener(new NativeAdvancedAdListener() {
            @Override
            public void onLoadSuccessed() {
                LogUtil.log("MTGNativeAdvancedHandler onLoadSuccessed.");

                // The caller receives the view before show is called, so it can attach the view
                // before being told the ad is showing.
                callback.getFlowView( mbNativeAdvancedHandler.getAdViewGroup() );

                callback.show();

                DdSdkReportModel.reportFlowShow( statisticsUrl , statisticsExtend );

                // 质量度
                DdSdkReportModel.reportQuality(iosDdSdkStatisticsUrl , "20" ,
                        iosPercent , activity);
            }

            @Override
            public void onLoadFailed(String message) {

                // No view is handed over on failure; adError is the only signal the caller gets.
                otherAdCallback.adError();

                LogUtil.log("MTGNativeAdvancedHandler onLoadFailed: " + message);
            }

            @Override
            public void onLogImpression() {
                LogUtil.log("MTGNativeAdvancedHandler onLogImpression.");
            }

            @Override
            public void onClick() {
                LogUtil.log("MTGNativeAdvancedHandler onClick.");

                // The bean's data clicked flag stops duplicate reports: the first click reports
                // and sets it, and any later click returns here.
                if( bean.getData().isClicked() )
                    return;

                DdSdkReportModel.reportFlowClick( statisticsUrl, statisticsExtend, iosDdSdkStatisticsUrl , "20" ,
                        adsId, 0 , 0 , 0, 0, 0 ,  0 ,
                        activity);
                bean.getData().setClicked(true);



            }

            @Override
            public void onLeaveApp() {
                LogUtil.log("MTGNativeAdvancedHandler onLeaveApp.");
            }

            @Override
            public void showFullScreen() {
                LogUtil.log("MTGNativeAdvancedHandler showFullScreen.");
            }

            @Override
            public void closeFullScreen() {

                LogUtil.log("MTGNativeAdvancedHandler closeFullScreen.");

            }

            @Override
            public void onClose() {
                LogUtil.log("MTGNativeAdvancedHandler onClose.");



            }
        });

        // Starts the asynchronous load; the view hand-off and reporting happen in the listener.
        mbNativeAdvancedHandler.load();



    }

}
