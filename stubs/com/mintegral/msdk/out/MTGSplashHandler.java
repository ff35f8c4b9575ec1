/*
 * Stand-in for the Mintegral (MTG) ad SDK, an ad service not rebuilt here.
 * The ad adapters only probe for this class.
 */
package com.mintegral.msdk.out;

public class MTGSplashHandler {
}
