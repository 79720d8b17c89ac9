/*
 * Wraps a search result: a count string, a list of ProSearchDataBean items and error fields, all
 * null until assigned.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

public class ProductSearchBean {
    private String count;

    private List<ProSearchDataBean> data;

    private String error;

    private String error_info;

    public String getCount() {
        return count;
    }

    public List<ProSearchDataBean> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getError_info() {
        return error_info;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through getData.
     */
    public void setData(List<ProSearchDataBean> data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }
}
