/*
 * Reads the screen width in pixels from an activity's display metrics.
 */
package com.bridelix.ddsdk.util;

import android.app.Activity;

public class ToolsUtil {

    /* 屏幕宽度 (px) */
    public static int getWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
