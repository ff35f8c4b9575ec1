/*
 * A "VIP" TextView is placed in its own overlay window. createFloatView adds the window.
 * hideFloatView and showFloatView only change the view's visibility and never remove it. The click
 * listener can be set before or after the window is added.
 */
package com.mobile.ftfx_xatrjych.view

import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.mobile.ftfx_xatrjych.R

/**
 * A ball that floats over the app's screens in an overlay window.
 */
class FloatView2(context: Context) {

    /**
     * Taken from the context given to the constructor.
     */
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    private val ballView = TextView(context).apply {
        text = "VIP"
        gravity = Gravity.CENTER
        setTextColor(Color.BLACK)
        setBackgroundResource(R.drawable.float_ball)
    }

    fun createFloatView() {
        // 56 dp in pixels: at a density of 2.0 this is 112, so the ball is 112 × 112 px.
        val size = (56 * ballView.resources.displayMetrics.density).toInt()
        // TYPE_APPLICATION_OVERLAY needs API 26 or later and the overlay permission; without them
        // addView throws.
        val params = WindowManager.LayoutParams(
            size, size,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        // Pins the ball to the right edge, centred vertically.
        params.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        // Call once; adding the same view a second time throws because it already has a parent.
        windowManager.addView(ballView, params)
    }

    fun onFloatViewClick(listener: View.OnClickListener) {
        ballView.setOnClickListener(listener)
    }

    fun hideFloatView() {
        // GONE keeps the window but draws nothing and takes no touches.
        ballView.visibility = View.GONE
    }

    fun showFloatView() {
        ballView.visibility = View.VISIBLE
    }
}
