package com.mobile.ftfx_xatrjych.common

import android.provider.Settings

/**
 * The host's part that Robolectric leaves out. Robolectric creates this class in App's place (the
 * manifest's application with "Test" before its name). Android always gives an app its native
 * library folder, which Fresco's SoLoader reads, and a device its Android ID; Robolectric leaves
 * both null.
 */
class TestApp : App() {

    override fun onCreate() {
        applicationInfo.nativeLibraryDir = applicationInfo.dataDir + "/lib"
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, ANDROID_ID)
        super.onCreate()
    }

    companion object {
        const val ANDROID_ID = "9774d56d682e549c"
    }
}
