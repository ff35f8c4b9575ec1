package com.mobile.ftfx_xatrjych.common;

/**
 * The host's part that Robolectric leaves out. Robolectric creates this class in App's place (the
 * manifest's application with "Test" before its name): Android always gives an app its native
 * library folder, which Fresco's SoLoader reads, and Robolectric leaves it null.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = getApplicationInfo().dataDir + "/lib";
        super.onCreate();
    }
}
