/*
 * Maps a response whose data is a bare JSON array of line id and name pairs, not an object
 * wrapping a list; a response whose data is an object would make Gson fail.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the supplier.inventory.StockLine.index response.
 */
public class InventoryLineBean {
    /**
     * Null when the data key is missing, so check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String line_id;
        private String line_name;

        public String getLine_id() {
            return line_id;
        }

        public String getLine_name() {
            return line_name;
        }

        public void setLine_id(String line_id) {
            this.line_id = line_id;
        }

        public void setLine_name(String line_name) {
            this.line_name = line_name;
        }
    }
}
