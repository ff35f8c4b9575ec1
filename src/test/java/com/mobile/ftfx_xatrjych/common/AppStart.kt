package com.mobile.ftfx_xatrjych.common

import com.bridelix.ddsdk.base.DdSdkHelper
import com.mobile.base.utils.AppPrefsUtils
import com.mobile.ftfx_xatrjych.constans.AppConstant
import ly.count.android.sdk.Countly
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.io.File

/**
 * The app's start as its host runs it: Robolectric reads the manifest, creates App and calls its
 * onCreate; this prints what the start set up. Not part of the test run: README has its command.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication() as App
        val config = File(app.cacheDir, "app_config.json")
        println("== App started: ${app.javaClass.name}")
        val written = if (ShadowLog.getLogsForTag("app_config").isEmpty()) "kept" else "written"
        println("config $written: $config (${config.length()} bytes), version_code ${AppPrefsUtils.getInt("version_code")}")
        println("DD SDK (SDK5): isDDSDK ${App.isDDSDK}, isInit ${DdSdkHelper.isInit}, appId ${DdSdkHelper.appId}, " +
            "third-party SDKs ${DdSdkHelper.isHaveThirdPartySDK}")
        println("configAddress ${AppConstant.configAddress}, cmssdkAdress ${AppConstant.cmssdkAdress}")
        println("Countly initialized: ${Countly.sharedInstance().isInitialized}")
    }
}
