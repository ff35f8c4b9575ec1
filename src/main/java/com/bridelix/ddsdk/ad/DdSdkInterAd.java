/*
 * Holds the callback an interstitial uses for its show, close and click.
 */
package com.bridelix.ddsdk.ad;

public class DdSdkInterAd {

    public interface Callback {
        void show();

        void close();

        void click();
    }
}
