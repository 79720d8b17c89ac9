/*
 * Wraps a list of ReturnProDataBean items with a count and error strings; each starts null.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

public class ReturnApplyBean {
    private String count;

    private List<ReturnProDataBean> data;

    private String error;

    private String error_info;

    public String getCount() {
        return count;
    }

    public List<ReturnProDataBean> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getError_info() {
        return error_info;
    }

    /**
     * count is stored separately from data and is not checked against the list's size, so the two
     * can differ.
     */
    public void setCount(String count) {
        this.count = count;
    }

    public void setData(List<ReturnProDataBean> data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }
}
