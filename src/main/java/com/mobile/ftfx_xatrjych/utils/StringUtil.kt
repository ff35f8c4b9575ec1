/*
 * Returns the installed package's versionCode read through PackageManager.
 */
package com.mobile.ftfx_xatrjych.utils

import android.content.Context

object StringUtil {

    /**
     * The installed versionCode.
     */
    @Suppress("DEPRECATION")
    fun getVersionCode(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode
}
