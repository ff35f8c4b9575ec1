package com.mobile.ftfx_xatrjych.utils

import android.content.Context
import java.io.File
import java.io.IOException

object FileUtils2 {

    /**
     * The app's cache folder, or its sub-folder [type] when one is given; the path ends in a
     * separator.
     */
    fun getCacheDirectory(context: Context, type: String?): String {
        val dir = if (type.isNullOrEmpty()) context.cacheDir else File(context.cacheDir, type)
        dir.mkdirs()
        return dir.absolutePath + File.separator
    }

    /**
     * The text of the asset [fileName].
     */
    fun getJson(context: Context, fileName: String): String =
        context.assets.open(fileName).bufferedReader().use { it.readText() }

    /**
     * Returns 1 when the file is already there; otherwise creates it and returns 0, or -1 when it
     * cannot be created.
     */
    fun createFile(context: Context, path: String): Int {
        val file = File(path)
        if (file.exists()) return 1
        return try {
            file.parentFile?.mkdirs()
            if (file.createNewFile()) 0 else -1
        } catch (e: IOException) {
            -1
        }
    }
}
