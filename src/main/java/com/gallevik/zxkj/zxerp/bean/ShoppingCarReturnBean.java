package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Response wrapper whose data is a list of DimensionBean, alongside the error strings.
 */
public class ShoppingCarReturnBean {
    private List<DimensionBean> data;
    private String error;
    private String error_info;

    /**
     * Returns the stored list reference, which is null when never set.
     */
    public List<DimensionBean> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getError_info() {
        return error_info;
    }

    public void setData(List<DimensionBean> data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }
}
