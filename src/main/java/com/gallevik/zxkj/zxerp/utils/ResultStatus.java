package com.gallevik.zxkj.zxerp.utils;

public class ResultStatus {
    private int code;
    private String message;
    private String extra;

    public ResultStatus(int code) {
        this.code = code;
    }

    public ResultStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ResultStatus(int code, String message, String extra) {
        this.code = code;
        this.message = message;
        this.extra = extra;
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public String getExtra() {
        return this.extra;
    }
}
