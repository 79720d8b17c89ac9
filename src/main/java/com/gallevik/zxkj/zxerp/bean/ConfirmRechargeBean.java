/*
 * Declares only data and does not extend CommonBean, so no code or msg field is bound here.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Result of confirming a member recharge. The data block is never read, so it is kept untyped.
 */
public class ConfirmRechargeBean {
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
