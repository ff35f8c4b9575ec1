/*
 * Holds the callback through which a reward video reports failure.
 */
package com.bridelix.ddsdk.model;

public class DdSdkRewardModel {

    public interface OtherAdCallback {
        void adError();
    }
}
