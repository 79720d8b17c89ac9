/*
 * Wraps a response made of an error code, an error message and a list of VersionUpdateBean
 * entries. The data field is declared after the accessors, which changes nothing in Java, and each
 * field stays null until set.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

public class VersionBean {

    private String error, error_info;

    public List<VersionUpdateBean> getData() {
        return data;
    }

    public void setData(List<VersionUpdateBean> data) {
        this.data = data;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    private List<VersionUpdateBean> data;
}
