package com.bridelix.ddsdk.model;

public class DdSdkInterDialogModel {

    public interface OtherInterCallback {
        void adError();

        /* closes the SDK's own interstitial dialog */
        void makeDdSdkInterDialogDismiss();
    }
}
