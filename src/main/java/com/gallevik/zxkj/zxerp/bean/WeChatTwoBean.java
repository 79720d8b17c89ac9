/*
 * Pairs pay_order_sn with a WeChatPayBean params object. Both are held by reference with no
 * checks, and either reads null until it is set.
 */
package com.gallevik.zxkj.zxerp.bean;

public class WeChatTwoBean {
    private String pay_order_sn;

    public WeChatPayBean getParams() {
        return params;
    }

    public String getPay_order_sn() {
        return pay_order_sn;
    }

    public void setParams(WeChatPayBean params) {
        this.params = params;
    }

    public void setPay_order_sn(String pay_order_sn) {
        this.pay_order_sn = pay_order_sn;
    }

    private WeChatPayBean params;
}
