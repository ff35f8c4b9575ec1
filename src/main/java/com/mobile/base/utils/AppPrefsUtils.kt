/*
 * Stores ints in the private "app_prefs" file, fetched through BaseApplication.context on each
 * access.
 */
package com.mobile.base.utils

import android.content.Context
import com.mobile.base.common.BaseApplication

/**
 * The app's SharedPreferences.
 */
object AppPrefsUtils {

    /**
     * Looked up on each read, so BaseApplication.onCreate must have run first.
     */
    private val sp
        get() = BaseApplication.context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    fun putInt(key: String, value: Int) {
        sp.edit().putInt(key, value).apply()
    }

    /**
     * A key never stored reads as 0.
     */
    fun getInt(key: String): Int = sp.getInt(key, 0)
}
