package com.bridelix.ddsdk.bean;

/**
 * A native video ad's data, filled from JSON: one entry of the same kind as a native ad's.
 */
public class FlowVideoBean {

    private FlowBean.DataDTO data;

    public FlowBean.DataDTO getData() {
        return data;
    }
}
