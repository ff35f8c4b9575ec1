/*
 * Runs DdSdkHelper.init under Robolectric after @Before has undone the app's own start, since
 * DdSdkHelper keeps its state in static fields. Each test then checks what init set: the flags,
 * appId, OkGo's client, Fresco, the logs and the permission step. One test follows the permission
 * activity from its request to its result. One has the host ask for permissions itself, one leaves
 * appId out, and one feeds gyroscope events.
 */
package com.bridelix.ddsdk.base

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.provider.Settings
import com.bridelix.ddsdk.activity.DdSdkPermissionAc
import com.bridelix.ddsdk.bean.DDSDK
import com.bridelix.ddsdk.util.AGUtil
import com.bridelix.ddsdk.util.ZkkUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.lzy.okgo.OkGo
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSensor

/** DdSdkHelper.init with values that App does not pass, after the app's own start. */
@RunWith(RobolectricTestRunner::class)
class DdSdkHelperTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Read from Robolectric's settings, so the test compares against whatever id this environment
     * reports.
     */
    private val androidId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * Every value except customRequestPermission, which stays false unless a test sets it.
     */
    private fun everyValue() = DDSDK.Builder().setUserId("u1").setAppId("a1").setAppKey("k1")
        .setCsjAppId("c1").setGdtAppId("g1").setMtgAppId("m1").setMtgAppKey("mk1")
        .setApp(app).setShowLog(true)

    /**
     * Messages LogUtil wrote under its "DdSdk" tag; these appear because showLog is true.
     */
    private fun sdkLogs() = ShadowLog.getLogsForTag("DdSdk").map { it.msg }

    @Before
    fun forgetTheAppsStart() {
        // Clears what the app's start left, so each init runs as if for the first time.
        DdSdkHelper.isInit = false
        DdSdkHelper.isHaveThirdPartySDK = false
        DdSdkHelper.isPermissionFinish = false
        ZkkUtil.deviceId = ""
        AGUtil.userAgent = ""
        // With the client set to null and Fresco shut down, the later not-null and initialized
        // checks show that this init did the work.
        OkGo.getInstance().setOkHttpClient(null)
        Fresco.shutDown()
        // Drops the DdSdkPermissionAc that the app's start launched, so nextStartedActivity sees
        // only this test's launch.
        shadowOf(app).clearNextStartedActivities()
        ShadowLog.clear()
    }

    @Test
    fun initStartsEachPartThenThePermissionStep() {
        DdSdkHelper.init(everyValue().create())

        assertTrue(DdSdkHelper.isInit)
        assertEquals("a1", DdSdkHelper.appId)
        assertNotNull(OkGo.getInstance().okHttpClient)
        assertTrue(Fresco.hasBeenInitialized())
        assertTrue(DdSdkHelper.isHaveThirdPartySDK)
        // With the Pangle and GDT ids set, no log line names 穿山甲 or 广点通, while MTG logs its start.
        assertTrue(sdkLogs().none { it.contains("穿山甲") || it.contains("广点通") })
        assertTrue(sdkLogs().contains("MTG 初始化成功"))

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(DdSdkPermissionAc::class.java.name, intent.component!!.className)
        // A launch from the Application context rather than an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // setup runs onCreate, which makes the permission request read on the next line.
        val activity = Robolectric.buildActivity(DdSdkPermissionAc::class.java, intent).setup().get()
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION),
            request.requestedPermissions)
        // Asking is not enough; the step settles only on the result.
        assertFalse(DdSdkHelper.isPermissionFinish)
        // One permission granted and one denied still settles the step: the flag, device id and
        // user agent are all set, and the activity finishes.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        assertTrue(DdSdkHelper.isPermissionFinish)
        assertEquals(androidId, ZkkUtil.deviceId)
        assertTrue(AGUtil.userAgent.isNotEmpty())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun hostThatAsksForPermissionsItselfGetsTheStepsAtOnce() {
        // With the host asking for itself, init fills the device id and user agent at once and
        // starts no activity.
        DdSdkHelper.init(everyValue().setCustomRequestPermission(true).create())

        assertTrue(DdSdkHelper.isInit)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(androidId, ZkkUtil.deviceId)
        assertTrue(AGUtil.userAgent.isNotEmpty())
    }

    @Test
    fun initWithoutAnAppIdKeepsTheEarlierValues() {
        // A null appId stops init early: isInit stays false and OkGo gets no client.
        DdSdkHelper.init(everyValue().setAppId(null).create())

        assertFalse(DdSdkHelper.isInit)
        // The value left by the app's start is kept; init does not overwrite it with null.
        assertEquals("dd_app_id", DdSdkHelper.appId)
        assertNull(OkGo.getInstance().okHttpClient)
        assertTrue(sdkLogs().contains("未设置 DDSDK appId"))
    }

    @Test
    fun gyroscopeKeepsTheLastReadingAbove01() {
        // The gyroscope must exist before init so that init can register its listener.
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        val gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE)
        sensors.addSensor(gyroscope)
        DdSdkHelper.init(everyValue().setCustomRequestPermission(true).create())

        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(gyroscope, floatArrayOf(0.3f, -0.2f, 0.1f)).build())
        // Every value here is below 0.1, so the strings from the first event stay.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(gyroscope, floatArrayOf(0.06f, 0.08f, 0f)).build())
        assertEquals(listOf("0.3", "-0.2", "0.1"), listOf(DdSdkHelper.x, DdSdkHelper.y, DdSdkHelper.z))
    }
}
