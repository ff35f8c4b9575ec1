/*
 * Loads an MTG native advanced ad sized to the screen width and a height chosen from dpHeightType,
 * and adds it to the given container once it has loaded. On load the listener adds the view,
 * notifies the caller and reports the show and quality statistics. A load failure goes to
 * otherAdCallback.adError. Clicks are reported at most once per bean, using the clicked flag on
 * its first data item as state shared across click events.
 */
package com.bridelix.ddsdk.mtg;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.mintegral.msdk.out.MTGMultiStateEnum;
import com.mintegral.msdk.out.MTGNativeAdvancedHandler;
import com.mintegral.msdk.out.NativeAdvancedAdListener;
import com.bridelix.ddsdk.ad.DdSdkFlowAd;
import com.bridelix.ddsdk.bean.FlowBean;
import com.bridelix.ddsdk.model.DdSdkFlowAdModel;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.util.LogUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

public class DdSdkMtgFlowAd {

    public void show( final String placementId , final String unit_Id , final String statisticsUrl , final String statisticsExtend ,
                      final String iosDdSdkStatisticsUrl , final String adsId, final String iosPercent ,
                      final FrameLayout container , final Activity activity , final DdSdkFlowAd.FlowCallback callback ,
                      final int dpHeightType , FlowBean bean , final DdSdkFlowAdModel.OtherAdCallback otherAdCallback) {

        // If the MTG classes cannot be found, a toast is shown, adError lets the caller fall back
        // and nothing is loaded.
        try {
            Class.forName("com.mintegral.msdk.out.MTGSplashHandler");
        } catch (ClassNotFoundException e) {
            Toast.makeText(activity, "缺少 MTG 依赖", Toast.LENGTH_SHORT).show();

            otherAdCallback.adError();

            return;

        }

        // Maps the layout type to the height passed to setNativeViewSize: 1 gives 460, 4 gives
        // 400, 6 gives 200, 3 gives 260, 22 gives 100 and 62 gives 150. For example, type 6 yields
        // 200, and any other value keeps 0.
        int viewHeight = 0;

        if( 1 == dpHeightType ) {
            viewHeight = 460;
        } else if ( 4 == dpHeightType ) {
            viewHeight = 400;
        } else if ( 6 == dpHeightType ) {
            viewHeight = 200;
        } else if ( 3 == dpHeightType ) {
            viewHeight = 260;
        } else if ( 22 == dpHeightType ) {
            viewHeight = 100;
        } else if ( 62 == dpHeightType ) {
            viewHeight = 150;
        }

        final MTGNativeAdvancedHandler  mbNativeAdvancedHandler = new MTGNativeAdvancedHandler(activity, placementId, unit_Id);

        // Width comes from ToolsUtil.getWidth for the activity, paired with the height chosen
        // above.
        mbNativeAdvancedHandler.setNativeViewSize(ToolsUtil.getWidth(activity), viewHeight );
        mbNativeAdvancedHandler.setCloseButtonState( MTGMultiStateEnum.positive);
        mbNativeAdvancedHandler.setPlayMuteState(1);
        mbNativeAdvancedHandler.autoLoopPlay(3);
        mbNativeAdvancedHandler.setAdListener(new NativeAdvancedAdListener() {
            @Override
            public void onLoadSuccessed() {
                LogUtil.log("MTGNativeAdvancedHandler onLoadSuccessed.");

                // The ad view is added only after a successful load, so the container is left
                // unchanged when loading fails.
                container.addView(mbNativeAdvancedHandler.getAdViewGroup());

                callback.show();

                DdSdkReportModel.reportFlowShow( statisticsUrl , statisticsExtend );

                // 质量度
                DdSdkReportModel.reportQuality(iosDdSdkStatisticsUrl , "19" ,
                        iosPercent , activity);

            }

            @Override
            public void onLoadFailed(String message) {

                LogUtil.log("MTGNativeAdvancedHandler onLoadFailed: " + message );

                otherAdCallback.adError();
            }

            @Override
            public void onLogImpression() {
                LogUtil.log("MTGNativeAdvancedHandler onLogImpression.");
            }

            @Override
            public void onClick() {
                LogUtil.log("MTGNativeAdvancedHandler onClick.");
                // The first data entry's clicked flag keeps a click from being reported twice: the
                // first click reports and sets it, and later clicks return early. The bean's data
                // list must hold at least one entry by this point.
                FlowBean.DataDTO firstData = bean.getData().get(0);
                if( firstData.isClicked() )
                    return;

                DdSdkReportModel.reportFlowClick( statisticsUrl, statisticsExtend, iosDdSdkStatisticsUrl , "19" ,
                        adsId, 0 , 0 , 0, 0, 0 ,  0 ,
                        activity);
                // Set after reporting, so the flag stays on the bean for any later click on the
                // same ad.
                firstData.setClicked(true);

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

        // Starts the asynchronous load; display and reporting happen in the listener.
        mbNativeAdvancedHandler.load();

    }

}
