package com.mobile.ftfx_xatrjych.common;

import com.bridelix.ddsdk.base.DdSdkHelper;
import com.mobile.base.utils.AppPrefsUtils;
import com.mobile.ftfx_xatrjych.constans.AppConstant;
import com.mobile.ftfx_xatrjych.utils.FileUtils2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import ly.count.android.sdk.Countly;

/**
 * The app's start as its host runs it: Robolectric reads the manifest, creates App and calls its
 * onCreate; this prints what the start set up. Not part of the test run: README has its command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        App app = (App) RuntimeEnvironment.getApplication();
        File config = new File(FileUtils2.INSTANCE.getCacheDirectory(app, null) + "app_config.json");
        System.out.println("== App started: " + app.getClass().getName());
        System.out.println("config: " + config + " (" + config.length() + " bytes), version_code "
                + AppPrefsUtils.INSTANCE.getInt("version_code"));
        System.out.println("DD SDK (SDK5): isDDSDK " + App.Companion.isDDSDK() + ", isInit " + DdSdkHelper.isInit
                + ", appId " + DdSdkHelper.appId + ", third-party SDKs " + DdSdkHelper.isHaveThirdPartySDK);
        System.out.println("configAddress " + AppConstant.INSTANCE.getConfigAddress()
                + ", cmssdkAdress " + AppConstant.INSTANCE.getCmssdkAdress());
        System.out.println("Countly initialized: " + Countly.sharedInstance().isInitialized());
    }
}
