/*
 * Builds the app's ObjectBox store in init and keeps it in one place for the process.
 */
package com.mobile.ftfx_xatrjych.dao

import android.content.Context
import io.objectbox.BoxStore
import io.objectbox.BoxStoreBuilder

/**
 * Holds the app's ObjectBox store.
 */
object ObjectBox {

    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    lateinit var boxStore: BoxStore
        private set

    fun init(context: Context) {
        // Built on the application context, so a passed Activity is not held.
        boxStore = BoxStoreBuilder.createDebugWithoutModel()
            .androidContext(context.applicationContext)
            .build()
    }
}
