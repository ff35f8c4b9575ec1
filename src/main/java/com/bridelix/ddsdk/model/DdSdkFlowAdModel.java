/*
 * Holds the callback through which a native ad reports failure.
 */
package com.bridelix.ddsdk.model;

public class DdSdkFlowAdModel {

    public interface OtherAdCallback {
        void adError();
    }
}
