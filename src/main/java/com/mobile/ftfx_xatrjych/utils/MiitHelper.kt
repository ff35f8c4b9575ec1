/*
 * Asks the MSA device-identifier SDK for the OAID and passes it on only when the device supports
 * it and an id comes back. In every other case, appIdsUpdater is never called.
 */
package com.mobile.ftfx_xatrjych.utils

import android.content.Context
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.supplier.IIdentifierListener
import com.bun.supplier.IdSupplier

/**
 * Asks the MSA device-identifier SDK for the OAID and hands it to [appIdsUpdater].
 */
class MiitHelper(private val appIdsUpdater: AppIdsUpdater) : IIdentifierListener {

    fun getDeviceIds(context: Context) {
        // This object is the listener, so the answer arrives later through OnSupport.
        MdidSdkHelper.InitSdk(context, true, this)
    }

    override fun OnSupport(isSupport: Boolean, supplier: IdSupplier?) {
        val oaid = supplier?.oaid
        // Unsupported, a null supplier or a null oaid all end here without a call.
        if (isSupport && oaid != null) appIdsUpdater.OnIdsAvalid(oaid)
    }

    interface AppIdsUpdater {
        fun OnIdsAvalid(ids: String)
    }
}
