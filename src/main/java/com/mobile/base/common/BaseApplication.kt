package com.mobile.base.common

import android.app.Application
import android.content.Context

/**
 * The application that the app's own Application extends; it keeps the application context for
 * the base utils.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
    }

    companion object {
        lateinit var context: Context
    }
}
