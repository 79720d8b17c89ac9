/*
 * Holds only an int code and a message string, with no data block.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Bare response envelope: result code (0 on success) and message.
 */
public class CommonBean {
    /**
     * code is a primitive int, so a bean whose code was never set reads 0, the same as an explicit
     * 0.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
