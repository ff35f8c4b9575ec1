/*
 * Stand-in for the Mintegral (MTG) ad SDK (an ad service, not rebuilt here): only what the ad SDK
 * calls. The ad adapters only probe for this class.
 */
package com.mintegral.msdk.out;

public class MTGSplashHandler {
}
