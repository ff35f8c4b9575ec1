/*
 * Stand-in for the MSA device-identifier SDK (a device service, not rebuilt here): it answers at
 * once with an id read from the device, its Android ID, where the real SDK asks the vendor's
 * service for the OAID.
 */
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;

import com.bun.supplier.IIdentifierListener;

public class MdidSdkHelper {

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        final String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        listener.OnSupport(id != null, () -> id);
        return 0;
    }
}
