/*
 * Wraps a list of PublicDetailDataBean entries with error and error_info strings; the list is null
 * until set.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

public class PublicDetailBean {
    private List<PublicDetailDataBean> data;

    private String error;

    private String error_info;

    public List<PublicDetailDataBean> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getError_info() {
        return error_info;
    }

    /**
     * Stores the given list reference itself, not a copy.
     */
    public void setData(List<PublicDetailDataBean> data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }
}
