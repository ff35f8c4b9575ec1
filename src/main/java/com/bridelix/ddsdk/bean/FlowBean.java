/*
 * Gson fills this from JSON, and a native ad adapter reads each entry's clicked flag from it.
 */
package com.bridelix.ddsdk.bean;

import java.util.List;

/**
 * A native ad's data, filled from JSON.
 */
public class FlowBean {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        /**
         * Missing from the JSON, it stays false, as with {"data":[{}]}.
         */
        private boolean clicked;

        public boolean isClicked() {
            return clicked;
        }

        public void setClicked(boolean clicked) {
            this.clicked = clicked;
        }
    }
}
