/*
 * Holds a home page response: String error, error_info and uid, plus a list of HomeDataBean
 * blocks. The accessors come before the field declarations, and Java places no order requirement
 * on them. The sample shows error "10000" with an empty error_info.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

public class HomeBean {
    public String getError() {
        return error;
    }

    public String getError_info() {
        return error_info;
    }

    public String getUid() {
        return uid;
    }

    public List<HomeDataBean> getData() {
        return data;
    }

    public void setData(List<HomeDataBean> data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * error : 10000
     * error_info :
     */
    private String error;
    private String error_info;
    private String uid;
    /**
     * Null until setData runs; the reference is stored and returned without copying.
     */
    private List<HomeDataBean> data;
}
