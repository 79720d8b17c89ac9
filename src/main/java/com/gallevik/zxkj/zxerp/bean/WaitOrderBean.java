/*
 * Wraps a response made of an error code, an error message and a list of WaitOrderDataBean
 * entries. The getters return the stored references, so an unset list reads null rather than
 * empty.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

public class WaitOrderBean {
    private String error, error_info;

    private List<WaitOrderDataBean> data;

    public List<WaitOrderDataBean> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getError_info() {
        return error_info;
    }

    public void setData(List<WaitOrderDataBean> data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }
}
