/*
 * Wrapper pairing a list of StockCarProductBean groups with an error string and an error text;
 * either may be null, so callers check error before reading data.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

public class StockCarBean {
    private List<StockCarProductBean> data;
    private String error;
    private String error_info;

    public List<StockCarProductBean> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getError_info() {
        return error_info;
    }

    public void setData(List<StockCarProductBean> data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }
}
