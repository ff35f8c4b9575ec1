package com.mobile.ftfx_xatrjych.utils

import com.mobile.base.common.BaseApplication
import org.json.JSONObject
import java.io.File

/**
 * Reads the cached app_config.json that App.initConfig writes. The file is read on each call, so a
 * file just rewritten is seen.
 */
class JsonReaderUtils private constructor() {

    /**
     * The value of [key] as text (an object or array as its JSON text); "" when the file or the
     * key is missing.
     */
    fun stringForKey(key: String): String {
        val file = File(FileUtils2.getCacheDirectory(BaseApplication.context, null) + "app_config.json")
        if (!file.exists()) return ""
        return JSONObject(file.readText()).optString(key)
    }

    companion object {
        private val instance = JsonReaderUtils()

        fun getInstance() = instance
    }
}
