/*
 * Gson reads only the msg key into msg; every other key is ignored, and a missing one leaves msg
 * null.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Result of changing the password; only the message is shown.
 */
public class UpdataPwd {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
