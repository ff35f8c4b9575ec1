/*
 * Runs the four MTG adapters under Robolectric, on top of the SDK state left by the app's start.
 * Reports go to a MockWebServer, read back as path?body. One Caller records every callback and a
 * check of the callback order follows each action. Reports are compared by substring, because each
 * report is sent on its own and their arrival order is not fixed.
 */
package com.bridelix.ddsdk.mtg

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bridelix.ddsdk.activity.DdSdkPermissionAc
import com.bridelix.ddsdk.ad.DdSdkFlowAd
import com.bridelix.ddsdk.ad.DdSdkFlowVideoAd
import com.bridelix.ddsdk.ad.DdSdkInterAd
import com.bridelix.ddsdk.ad.DdSdkRewardAd
import com.bridelix.ddsdk.base.DdSdkHelper
import com.bridelix.ddsdk.bean.FlowBean
import com.bridelix.ddsdk.bean.FlowVideoBean
import com.bridelix.ddsdk.model.DdSdkFlowAdModel
import com.bridelix.ddsdk.model.DdSdkFlowVideoModel
import com.bridelix.ddsdk.model.DdSdkInterDialogModel
import com.bridelix.ddsdk.model.DdSdkRewardModel
import com.google.gson.Gson
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.QueueDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/** The four MTG adapters after the app's start has set up the ad SDK; reports go to a local server. */
@RunWith(RobolectricTestRunner::class)
class MtgAdsTest {

    /**
     * A new server per test; stat and ios are its two report URLs.
     */
    @get:Rule
    val server = MockWebServer()

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val caller = Caller()
    private val stat = server.url("/stat").toString()
    private val ios = server.url("/ios").toString()

    /** The ads' caller: each callback it gets is written down. */
    class Caller : DdSdkRewardAd.RewardCallback, DdSdkFlowAd.FlowCallback, DdSdkFlowVideoAd.FlowVideoCallback,
        DdSdkInterAd.Callback, DdSdkRewardModel.OtherAdCallback, DdSdkFlowAdModel.OtherAdCallback,
        DdSdkFlowVideoModel.OtherAdCallback, DdSdkInterDialogModel.OtherInterCallback {
        // Callbacks in the order they arrived; show, click and adError share one entry each
        // whichever interface calls them.
        val calls = mutableListOf<String>()
        // Set only when a native video ad hands over its view.
        lateinit var flowView: ViewGroup

        override fun show() { calls += "show" }
        override fun click() { calls += "click" }
        override fun reward() { calls += "reward" }
        override fun close() { calls += "close" }
        override fun getFlowView(view: ViewGroup) { flowView = view }
        override fun adError() { calls += "adError" }
        override fun makeDdSdkInterDialogDismiss() { calls += "dismissSdkDialog" }
    }

    @Before
    fun answerTheSdksPermissionStep() {
        // The permission activity the app's start launched. An empty result settles it, so the
        // device id and user agent are filled before any report.
        val permissionStep = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The server then answers every request with an empty 200, since no responses are queued.
        Robolectric.buildActivity(DdSdkPermissionAc::class.java, permissionStep).setup().get()
            .onRequestPermissionsResult(0, arrayOf(), intArrayOf())
        (server.dispatcher as QueueDispatcher).setFailFast(MockResponse())
    }

    /** The next n reports, each as path?form, and then no more. */
    private fun reports(n: Int): String {
        // Each of the n reports is awaited up to 5 seconds; a missing one fails with its number.
        val reports = (1..n).joinToString("\n") {
            val request = server.takeRequest(5, TimeUnit.SECONDS)
            assertNotNull("report $it of $n", request)
            // The form body is appended after "?" so the checks can look at path and fields
            // together.
            request!!.path + "?" + request.body.readUtf8()
        }
        // Afterwards nothing more may come within 300 ms, so reports(0) checks that no report was
        // sent at all.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))
        return reports
    }

    private fun assertContains(text: String, vararg parts: String) = parts.forEach { assertTrue("$it in\n$text", text.contains(it)) }

    /**
     * The ad's view is the first child of the dialog's content.
     */
    private fun Dialog.ad(): View = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

    /**
     * The dismiss listener is delivered through the main looper, so idling it lets the adapter's
     * close handling run.
     */
    private fun closeAd(ad: Dialog) {
        ad.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun rewardVideoRewardsOnCompletionReportsAndCloses() {
        DdSdkRewardAd.callback = caller
        // The same Caller is both the reward callback and the error callback.
        DdSdkMTGRewardAd().show("p1", "u1", stat, "ext", ios, "ads1", "80", activity, caller)

        // Show and reward both arrive during show itself.
        assertEquals(listOf("show", "reward"), caller.calls)
        // Show goes to stat and quality to ios with type 24. The common fields carry what the
        // app's start and the permission step stored, and any ua value passes because the check
        // ends at "ua=".
        assertContains(reports(2), "/stat?event=show&extend=ext&appId=dd_app_id&userId=1214&deviceId=9774d56d682e549c&ua=",
            "/ios?event=quality&type=24&percent=80&appId=dd_app_id", "&x=${DdSdkHelper.x}&y=${DdSdkHelper.y}&z=${DdSdkHelper.z}")

        val ad = ShadowDialog.getLatestDialog()
        // A click made with performClick; the report's positions and sizes are expected as 0.
        ad.ad().performClick()
        assertEquals(listOf("show", "reward", "click"), caller.calls)
        assertContains(reports(2), "/stat?event=click&extend=ext",
            "/ios?event=click&type=24&adsId=ads1&downX=0&downY=0&upX=0&upY=0&width=0&height=0")

        closeAd(ad)
        // Closing the reward ad finishes the activity passed to show.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun nativeAdFillsTheContainerAtItsHeightAndReportsClicksOfAnUnclickedBean() {
        val container = FrameLayout(activity)
        // The bean's single entry has clicked unset, so it counts as not yet clicked.
        DdSdkMtgFlowAd().show("p1", "u1", stat, "ext", ios, "ads1", "80", container, activity, caller, 1,
            Gson().fromJson("""{"data":[{}]}""", FlowBean::class.java), caller)

        assertEquals(listOf("show"), caller.calls)
        val ad = container.getChildAt(0) as ViewGroup
        // The ad view is added to the container with a height of 460.
        assertEquals(460, ad.layoutParams.height)
        assertContains(reports(2), "/stat?event=show&extend=ext", "/ios?event=quality&type=19&percent=80")
        ad.getChildAt(0).performClick()
        assertContains(reports(2), "/stat?event=click", "/ios?event=click&type=19&adsId=ads1")

        // A second show, whose entry is already clicked, adds a second ad at index 1.
        DdSdkMtgFlowAd().show("p1", "u1", stat, "ext", ios, "ads1", "80", container, activity, caller, 1,
            Gson().fromJson("""{"data":[{"clicked":true}]}""", FlowBean::class.java), caller)
        // Drains its show and quality reports; its click below must send none.
        reports(2)
        (container.getChildAt(1) as ViewGroup).getChildAt(0).performClick()
        reports(0)
    }

    @Test
    fun nativeVideoAdHandsItsViewOverAndReportsOneClick() {
        val bean = Gson().fromJson("""{"data":{}}""", FlowVideoBean::class.java)
        // The video's view is handed to the caller through getFlowView; the container is left to
        // the caller.
        DdSdkMtgFlowVideoAd().show("p1", "u1", stat, "ext", ios, "ads1", "80", activity, caller, bean, caller)

        assertEquals(listOf("show"), caller.calls)
        // The handed view has a height of 540.
        assertEquals(540, caller.flowView.layoutParams.height)
        assertContains(reports(2), "/stat?event=show", "/ios?event=quality&type=20")

        caller.flowView.getChildAt(0).performClick()
        // The second click must send nothing: reports(2) fails if a third report arrives.
        caller.flowView.getChildAt(0).performClick()
        assertContains(reports(2), "/stat?event=click", "/ios?event=click&type=20&adsId=ads1")
    }

    @Test
    fun interstitialDismissesTheSdkDialogAndReportsShowClickClose() {
        DdSdkMtgInterAd().show("p1", "u1", stat, "ext", ios, "ads1", "80", activity, caller, caller)

        // The SDK's own dialog is dismissed before the ad shows.
        assertEquals(listOf("dismissSdkDialog", "show"), caller.calls)
        assertContains(reports(2), "/stat?event=show", "/ios?event=quality&type=16")

        val ad = ShadowDialog.getLatestDialog()
        ad.ad().performClick()
        assertContains(reports(2), "/stat?event=click", "/ios?event=click&type=16&adsId=ads1")

        closeAd(ad)
        assertEquals(listOf("dismissSdkDialog", "show", "click", "close"), caller.calls)
        // A close sends only the ios record, hence one report.
        assertContains(reports(1), "/ios?event=close&type=16&adsId=ads1&downX=0")
    }

    @Test
    fun emptyUnitIdEndsInAdError() {
        val container = FrameLayout(activity)
        // With an empty unit id, each adapter ends in adError and shows nothing.
        DdSdkMTGRewardAd().show("p1", "", stat, "ext", ios, "ads1", "80", activity, caller)
        DdSdkMtgFlowAd().show("p1", "", stat, "ext", ios, "ads1", "80", container, activity, caller, 1, FlowBean(), caller)
        DdSdkMtgFlowVideoAd().show("p1", "", stat, "ext", ios, "ads1", "80", activity, caller, FlowVideoBean(), caller)
        DdSdkMtgInterAd().show("p1", "", stat, "ext", ios, "ads1", "80", activity, caller, caller)

        // The interstitial's adError comes before its dismissal of the SDK dialog.
        assertEquals(listOf("adError", "adError", "adError", "adError", "dismissSdkDialog"), caller.calls)
        assertEquals(0, container.childCount)
        // No adapter sent a report.
        reports(0)
    }
}
