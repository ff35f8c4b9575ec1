package com.bridelix.ddsdk.bean;

/**
 * A native video ad's data, filled from JSON.
 */
public class FlowVideoBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private boolean clicked;

        public boolean isClicked() {
            return clicked;
        }

        public void setClicked(boolean clicked) {
            this.clicked = clicked;
        }
    }
}
