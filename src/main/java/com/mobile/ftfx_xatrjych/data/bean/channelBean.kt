package com.mobile.ftfx_xatrjych.data.bean

/**
 * One entry of the config's "channels" array.
 */
data class channelBean(
    val name: String? = null,
    val media_id: String? = null,
    val app_key: String? = null,
    val mtg_appid: String? = null,
    val mtg_appkey: String? = null
)
