/*
 * Checks, under Robolectric, what App's start leaves behind and how it reacts when its config file
 * changes between starts. Tests that edit the installed config in the cache folder call
 * app.onCreate() again by hand, so the start runs a second time in the same process. Results are
 * read back from static state in AppConstant, DdSdkHelper, Countly and AppPrefsUtils, and from
 * ShadowLog entries that logged searches by tag and text. The last test finds the float ball among
 * the window manager's views, then follows its click to the started intent.
 */
package com.mobile.ftfx_xatrjych.common

import android.view.View
import android.view.WindowManager
import android.widget.RatingBar
import android.widget.TextView
import com.bridelix.ddsdk.base.DdSdkHelper
import com.mobile.base.utils.AppPrefsUtils
import com.mobile.ftfx_xatrjych.R
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.dao.ObjectBox
import com.mobile.ftfx_xatrjych.ui.activity.VipCenterActivity
import com.mobile.ftfx_xatrjych.utils.FileUtils2
import com.orhanobut.hawk.Hawk
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.umeng.commonsdk.UMConfigure
import io.reactivex.plugins.RxJavaPlugins
import ly.count.android.sdk.Countly
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.io.File

/** App's start, as Robolectric runs it before each test, and the float ball. */
@RunWith(RobolectricTestRunner::class)
class AppTest {

    /**
     * The cast holds because TestApp, the application Robolectric creates, extends App.
     */
    private val app = RuntimeEnvironment.getApplication() as App
    private val config = File(app.cacheDir, "app_config.json")
    /**
     * The text FileUtils2 returns for the same name; a first run should leave config equal to it.
     */
    private val bundled = FileUtils2.getJson(app, "app_config.json")

    /**
     * True when any entry under the tag contains text as a substring; a tag that was never logged
     * gives false.
     */
    private fun logged(tag: String, text: String) = ShadowLog.getLogsForTag(tag).any { it.msg.contains(text) }

    @Test
    fun configIsInstalledOnFirstRunAndKeptUntilTheVersionGrows() {
        assertEquals(bundled, config.readText())
        assertEquals(1, AppPrefsUtils.getInt("version_code"))

        // With version_code still 1, the next start must leave the edited file alone.
        config.writeText("{}")
        app.onCreate()
        assertEquals("{}", config.readText())

        // Version 0, below the stored 1, makes the start copy the bundled file again and store 1.
        AppPrefsUtils.putInt("version_code", 0)
        app.onCreate()
        assertEquals(bundled, config.readText())
        assertEquals(1, AppPrefsUtils.getInt("version_code"))
    }

    @Test
    fun configsChannelsStartTheirSdks() {
        // The ZjSdk stub logs "init " plus the app id under this tag, so this checks the id the
        // start passed.
        assertTrue(logged("ZjSdk", "zj_media_id"))
        assertTrue(App.isDDSDK)
        assertTrue(DdSdkHelper.isInit)
        assertEquals("dd_app_id", DdSdkHelper.appId)
        assertEquals("dd_app_key", DdSdkHelper.appKey)
        // The MTG stub's init succeeds only for a non-empty app id and key, so the logged success
        // text shows both reached it.
        assertTrue(logged("DdSdk", "MTG 初始化成功"))
    }

    @Test
    fun channelsThatAreNotAnArrayAreLoggedAndTheStartGoesOn() {
        config.writeText("""{"channels":"{\"name\":\"SDK5\"}","platurls":"[http://localhost:9000/]"}""")
        app.onCreate()
        assertTrue(logged("Exception", "JsonSyntaxException"))
        assertEquals("http://localhost:9000/", AppConstant.configAddress)
    }

    @Test
    fun startReadsTheAddressesAndKeepsThemWhenTheConfigIsBroken() {
        assertEquals("http://localhost:8080/", AppConstant.configAddress)
        assertEquals("http://localhost:8082/", AppConstant.cmssdkAdress)

        // An unparseable file leaves configAddress at the value the previous start read.
        config.writeText("not json")
        app.onCreate()
        assertEquals("http://localhost:8080/", AppConstant.configAddress)
    }

    @Test
    fun startSetsAnalyticsAndLibrariesGoingAndLogsTheOaid() {
        assertTrue(Countly.sharedInstance().isInitialized)
        assertTrue(UMConfigure.getInitStatus())
        assertTrue(Hawk.isBuilt())
        assertNotNull(ObjectBox.boxStore)
        assertNotNull(RxJavaPlugins.getErrorHandler())
        // The stub adds the registered header creator's view at index 0 when constructed, so this
        // shows the start registered a ClassicsHeader creator.
        assertTrue(SmartRefreshLayout(app).getChildAt(0) is ClassicsHeader)
        // TestApp stores ANDROID_ID, and the MdidSdkHelper stub returns it as the OAID.
        assertTrue(logged("json", "oaid = " + TestApp.ANDROID_ID))
    }

    @Test
    fun countlyStarRatingDialogInflatesItsLayout() {
        val activity = Robolectric.buildActivity(VipCenterActivity::class.java).setup().get()
        Countly.sharedInstance().ratings().showStarRating(activity, null)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<View>(ly.count.android.sdk.R.id.ratingBar) is RatingBar)
    }

    @Test
    fun floatBallShowsHidesAndOpensTheVipCenter() {
        // The exception shows the ball is a lateinit property that only initFloatBall sets.
        assertThrows(UninitializedPropertyAccessException::class.java) { app.hideFloatBall() }

        app.initFloatBall()
        val windowManager = app.getSystemService(WindowManager::class.java)
        // The shadow records added views in order, so the ball is the last one.
        val ball = Shadow.extract<ShadowWindowManagerImpl>(windowManager).views.last()
        assertEquals(View.VISIBLE, ball.visibility)
        app.hideFloatBall()
        assertEquals(View.GONE, ball.visibility)
        app.showFloatBall()
        assertEquals(View.VISIBLE, ball.visibility)

        // Earlier starts are cleared so nextStartedActivity returns the intent from this click.
        shadowOf(app).clearNextStartedActivities()
        ball.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(VipCenterActivity::class.java.name, intent.component!!.className)
        val vipCenter = Robolectric.buildActivity(VipCenterActivity::class.java, intent).setup().get()
        assertEquals("VIP Center", vipCenter.findViewById<TextView>(R.id.vip_center_title)!!.text.toString())
    }
}
