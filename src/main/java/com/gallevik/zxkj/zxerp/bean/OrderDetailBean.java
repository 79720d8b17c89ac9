/*
 * Holds an order detail response: String error and error_info plus a list of OrderDetailDataBean
 * entries. No member checks or converts its value.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

public class OrderDetailBean {

    private String error;
    private String error_info;
    /**
     * Null until setData runs; the list reference is stored and returned as given, without
     * copying.
     */
    private List<OrderDetailDataBean> data;

    public List<OrderDetailDataBean> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getError_info() {
        return error_info;
    }

    public void setData(List<OrderDetailDataBean> data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }
}
