/*
 * Wraps a response made of an error code, an error message and a list of VerifyBean entries, each
 * holding one register code. The list is stored and returned as the same ArrayList reference, so
 * the caller and this object share it.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.ArrayList;

public class VerifyInfoBean {
    private String error;
    private String error_info;
    private ArrayList<VerifyBean> data;

    public ArrayList<VerifyBean> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getError_info() {
        return error_info;
    }

    public void setData(ArrayList<VerifyBean> data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }
}
