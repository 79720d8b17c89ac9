/*
 * Wrapper pairing a list of ReturnBean records with an error string and an error text. Nothing
 * here checks error or fills data, so either may be null and callers test both before use.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

public class ReturnProBean {
    private List<ReturnBean> data;
    private String error;
    private String error_info;

    public List<ReturnBean> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getError_info() {
        return error_info;
    }

    public void setData(List<ReturnBean> data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }
}
