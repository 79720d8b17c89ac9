/*
 * Wraps a list of ReturnDetailDataBean entries with error and error_info strings; the list is null
 * until set.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

public class ReturnDetailBean {
    private List<ReturnDetailDataBean> data;

    private String error;

    private String error_info;

    public List<ReturnDetailDataBean> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getError_info() {
        return error_info;
    }

    /**
     * Assigns the caller's list directly, so the bean and the caller share one list.
     */
    public void setData(List<ReturnDetailDataBean> data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }
}
