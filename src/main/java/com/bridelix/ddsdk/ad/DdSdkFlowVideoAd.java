package com.bridelix.ddsdk.ad;

import android.view.ViewGroup;

public class DdSdkFlowVideoAd {

    public interface FlowVideoCallback {
        /* the ad's view, for the caller to place */
        void getFlowView(ViewGroup view);

        void show();
    }
}
