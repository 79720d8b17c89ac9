package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Holds a logistics response: String error and error_info plus a list of LogisticsDataBean
 * shipment entries.
 */
public class LogisticsBean {
    private String error;
    private String error_info;
    /**
     * Null until setData runs, and stored and returned without copying.
     */
    private List<LogisticsDataBean> data;

    public List<LogisticsDataBean> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getError_info() {
        return error_info;
    }

    public void setData(List<LogisticsDataBean> data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }
}
