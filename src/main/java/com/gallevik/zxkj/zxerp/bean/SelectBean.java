/*
 * Wrapper pairing a list of SelectDataBean brand rows with an error string and an error text; both
 * may be null, so callers check error and data before reading the list.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

public class SelectBean {
    private List<SelectDataBean> data;
    private String error;
    private String error_info;

    public List<SelectDataBean> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getError_info() {
        return error_info;
    }

    public void setData(List<SelectDataBean> data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }
}
