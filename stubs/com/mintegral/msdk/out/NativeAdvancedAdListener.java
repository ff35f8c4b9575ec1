/*
 * Stand-in for the Mintegral (MTG) ad SDK, an ad service not rebuilt here.
 */
package com.mintegral.msdk.out;

public interface NativeAdvancedAdListener {
    void onLoadSuccessed();

    void onLoadFailed(String message);

    void onLogImpression();

    void onClick();

    void onLeaveApp();

    void showFullScreen();

    void closeFullScreen();

    void onClose();
}
