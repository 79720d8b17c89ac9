/*
 * Wraps a response made of an error code, an error message and one IsSelectBean payload. None of
 * the three is checked or defaulted, so each reads null until set.
 */
package com.gallevik.zxkj.zxerp.bean;

public class StockSelectBean {
    String error, error_info;

    IsSelectBean data;

    public IsSelectBean getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getError_info() {
        return error_info;
    }

    public void setData(IsSelectBean data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }
}
