/*
 * Maps a response whose data is a bare JSON array of logistics entries, each an id and a display
 * name kept as Strings.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the supplier.logistics.logistics.index response.
 */
public class LogisticsIndexBean {
    /**
     * Null if the data key is missing, while an empty JSON array gives an empty list, so callers
     * must handle both cases.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String logistics_id;
        private String logistics_name;

        public String getLogistics_id() {
            return logistics_id;
        }

        public String getLogistics_name() {
            return logistics_name;
        }

        public void setLogistics_id(String logistics_id) {
            this.logistics_id = logistics_id;
        }

        public void setLogistics_name(String logistics_name) {
            this.logistics_name = logistics_name;
        }
    }
}
