/*
 * Holds the callback through which a native video ad reports failure.
 */
package com.bridelix.ddsdk.model;

public class DdSdkFlowVideoModel {

    public interface OtherAdCallback {
        void adError();
    }
}
