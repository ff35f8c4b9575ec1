/*
 * Stand-in for the Mintegral (MTG) ad SDK, an ad service not rebuilt here.
 */
package com.mintegral.msdk.out;

public interface InterstitialListener {
    void onInterstitialShowSuccess();

    void onInterstitialShowFail(String message);

    void onInterstitialLoadSuccess();

    void onInterstitialLoadFail(String message);

    void onInterstitialClosed();

    void onInterstitialAdClick();
}
