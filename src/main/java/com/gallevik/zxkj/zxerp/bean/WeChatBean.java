/*
 * Wraps a response made of an error code, an error message and a WeChatTwoBean payload. The fields
 * are set and read independently, and data stays null until setData runs.
 */
package com.gallevik.zxkj.zxerp.bean;

public class WeChatBean {
    private String error, error_info;

    public WeChatTwoBean getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getError_info() {
        return error_info;
    }

    public void setData(WeChatTwoBean data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    private WeChatTwoBean data;
}
