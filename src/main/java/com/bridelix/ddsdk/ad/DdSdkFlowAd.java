/*
 * Holds the callback a native ad calls once it is shown.
 */
package com.bridelix.ddsdk.ad;

public class DdSdkFlowAd {

    public interface FlowCallback {
        void show();
    }
}
