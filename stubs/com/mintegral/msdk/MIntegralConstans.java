/*
 * Stand-in for the Mintegral (MTG) ad SDK, an ad service not rebuilt here.
 */
package com.mintegral.msdk;

public class MIntegralConstans {
    public static final String PLACEMENT_ID = "placement_id";
}
