/*
 * Looks up one of the app's string resources by its name.
 */
package com.mobile.ftfx_xatrjych.utils

import com.mobile.base.common.BaseApplication

object Utils {

    /**
     * The app's string resource called [name].
     */
    fun getTextResoure(name: String): String {
        val context = BaseApplication.context
        // getIdentifier returns 0 for an unknown name, and getString(0) then throws
        // Resources.NotFoundException.
        return context.getString(context.resources.getIdentifier(name, "string", context.packageName))
    }
}
