package com.mobile.ftfx_xatrjych.ui.activity

import android.app.Activity
import android.os.Bundle
import com.mobile.ftfx_xatrjych.R

/**
 * The VIP center, opened from the float ball.
 */
class VipCenterActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vip_center)
    }
}
