/*
 * Top-level cart wrapper holding a list of ShoppingCarProductBean groups with an error string and
 * an error text. Nothing is validated, so data and error may each be null and callers check error
 * before walking the groups.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * @describe: 进货车进货车进货车进货车
 */

public class ShoppingCarBean {
    private List<ShoppingCarProductBean> data;
    private String error;
    private String error_info;

    public List<ShoppingCarProductBean> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getError_info() {
        return error_info;
    }

    public void setData(List<ShoppingCarProductBean> data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }
}
