/*
 * Holds the SDK's global state in static fields and does one-time setup from a DDSDK
 * configuration. init checks the four required values and copies them into the statics. It then
 * sets up the HTTP client, the storage helper and the image loader, and each third-party ad
 * network that has an app id and whose classes are on the classpath. Next it registers a gyroscope
 * listener that keeps x, y and z updated for later reads. Finally it either starts two helpers
 * directly or launches the permission activity, and isInit turns true only after every step has
 * run.
 */
package com.bridelix.ddsdk.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.SDKInitStatusListener;
import com.qq.e.comm.managers.GDTADManager;
import com.bridelix.ddsdk.activity.DdSdkPermissionAc;
import com.bridelix.ddsdk.bean.DDSDK;
import com.bridelix.ddsdk.csj.TTAdManagerHolder;
import com.bridelix.ddsdk.util.AGUtil;
import com.bridelix.ddsdk.util.LogUtil;
import com.bridelix.ddsdk.util.SPUtil;
import com.bridelix.ddsdk.util.ZkkUtil;

import java.util.Map;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class DdSdkHelper {

    public static String version;
    /**
     * Copied from the DDSDK config in init; stays false until then.
     */
    public static boolean isShowLog;

    /* SDK必须参数 */
    public static String appId;
    public static String appKey;

    /* SDK接入分发必要参数 */
    public static String userId;

    /* SDK初始化成功 */
    public static boolean isInit;

    /* 传感器数据 */
    public static String x, y, z;

    /**
     * Assigned by init before any other setup step, and every later step reads it.
     */
    public static Application app;

    /* 权限读取是否完成 */
    public static boolean isPermissionFinish;

    /* 是否有第三方SDK */
    public static boolean isHaveThirdPartySDK;


    static {
        // These defaults hold until init succeeds; the readings start as "0" so they have a value
        // before the first gyroscope event.
        version = "4.1.7";
        appId = "";
        appKey = "";
        userId = "";

        x = "0";
        y = "0";
        z = "0";

    }

    /**
     * userId, appId, appKey and the Application must all be non-null. The first missing one is
     * logged and init returns with no field assigned and isInit still false. An empty string
     * passes these checks.
     */
    public static void init(DDSDK ddsdk) {

        if( ddsdk.getUserId() == null) {
            LogUtil.log("未设置 DDSDK userId");
            return;
        }
        if( ddsdk.getAppId() == null) {
            LogUtil.log("未设置 DDSDK appId");
            return;
        }
        if( ddsdk.getAppKey() == null) {
            LogUtil.log("未设置 DDSDK appKey");
            return;
        }

        if ( ddsdk.getApp() == null) {
            LogUtil.log("未设置 DDSDK Application");
            return;
        }

        userId = ddsdk.getUserId();
        appId = ddsdk.getAppId();
        appKey = ddsdk.getAppKey();
        // app is assigned before any setup call below because initOkGo, SPUtil.init, Fresco, the
        // ad networks and the sensor manager all read it.
        app = ddsdk.getApp();
        isShowLog = ddsdk.isShowLog();


        /* 初始化OKGO */
        initOkGo();

        /* 初始化工具类 */
        SPUtil.init( app );

        /* 初始化图片加载器 */
        Fresco.initialize( app );

        /* 检测是否接入穿山甲、广点通、MTG */
        checkIsHaveThirdPartySDK(ddsdk);

        /* 传感器初始化 */
        initSensorManager();

        /* 是否自定义权限 */
        if( ddsdk.isCustomRequestPermission() ) {
            // With custom permission handling the two helpers start here; otherwise the permission
            // activity is started instead of calling them.
            ZkkUtil.init();
            AGUtil.init();
        } else {
            Intent intent = new Intent( app , DdSdkPermissionAc.class );
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from an
            // Application context rather than an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(intent);
        }


        /* SDK 初始化成功 */
        LogUtil.log( "DdSDK 初始化成功");
        // Set last, so it stays false if any earlier step throws.
        isInit = true;

    }


    /**
     * Builds the OkHttp client that OkGo uses, logging full request and response bodies under the
     * DdSdkLog tag at INFO level.
     */
    private static void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("DdSdkLog");        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);        //log颜色级别，决定了log在控制台显示的颜色
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);

        OkGo.getInstance().init(app).setOkHttpClient(builder.build());
    }

    /**
     * Each network is set up on its own. A non-null app id is required, and MTG also needs its
     * key. Class.forName probes for the network's classes so a missing dependency is logged
     * instead of crashing. isHaveThirdPartySDK becomes true if at least one network reached its
     * init call, and it is never reset to false here.
     */
    private static void checkIsHaveThirdPartySDK(DDSDK ddsdk) {

        // 穿山甲
        if( ddsdk.getCsjAppId() != null) {

            try {

                Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk");

                TTAdManagerHolder.init( app , ddsdk.getCsjAppId() );
                isHaveThirdPartySDK = true;

            } catch (ClassNotFoundException e) {
                LogUtil.log( "缺少穿山甲依赖，穿山甲将不会运作");
            }


        } else {
            LogUtil.log("未设置 DDSDK 穿山甲 AppId，穿山甲将不会运作");
        }

        // 广点通
        if ( ddsdk.getGdtAppId() != null) {

            try {
                Class.forName("com.qq.e.comm.managers.GDTADManager");

                GDTADManager.getInstance().initWith(app, ddsdk.getGdtAppId());
                isHaveThirdPartySDK = true;

            } catch (ClassNotFoundException e) {
                LogUtil.log("缺少广点通依赖");
            }


        } else {

            LogUtil.log("未设置 DDSDK 广点通 AppId，广点通将不会运作");

        }

        // MTG
        if ( ddsdk.getMtgAppId() != null && ddsdk.getMtgAppKey() != null) {

            try {
                Class.forName("com.mintegral.msdk.MIntegralSDK");
                final MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();

                Map<String, String> map = sdk.getMTGConfigurationMap( ddsdk.getMtgAppId() , ddsdk.getMtgAppKey() );
                sdk.init( map , app, new SDKInitStatusListener() {
                    @Override
                    public void onInitSuccess() {
                        LogUtil.log("MTG 初始化成功");
                    }

                    @Override
                    public void onInitFail() {
                        LogUtil.log("MTG 初始化失败");
                    }
                });
                // MTG reports its init result asynchronously through the listener, which only
                // logs; the flag is set right after the call, before success is known.
                isHaveThirdPartySDK = true;

            } catch (ClassNotFoundException e) {
                LogUtil.log("缺少 MTG 依赖，MTG 将不会运作");
            }

        }


    }

    /**
     * Registers an anonymous gyroscope listener at normal delay. It is never unregistered, so it
     * keeps writing the static x, y and z for as long as the process lives.
     */
    private static void initSensorManager() {

        // 传感监听
        SensorManager sensorManager = (SensorManager) app.getSystemService( Context.SENSOR_SERVICE );
        Sensor gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        sensorManager.registerListener(new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {

                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];

                // Readings are stored only when the rotation rate magnitude exceeds 0.1. For
                // example, (0.05, 0.05, 0.05) gives about 0.087 and is dropped, keeping the
                // previous values, while (0.2, 0, 0) gives 0.2 and is stored as "0.2".
                float angularSpeed = (float) Math.sqrt(x * x + y * y + z * z);

                if( angularSpeed > 0.1f ) {
                    // The locals shadow the static fields, so the class name is needed to write to
                    // them.
                    DdSdkHelper.x = x + "";
                    DdSdkHelper.y = y + "";
                    DdSdkHelper.z = z + "";
                }

            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        } , gyroscope, SensorManager.SENSOR_DELAY_NORMAL);

    }


}
