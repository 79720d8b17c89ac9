/*
 * Holds three counts (delivery_num, need_delivery_num and need_pay_num) together with a list of
 * Notoice entries. The counts are strings, so a caller that shows or sums them must parse each
 * one. An unset count or list is null, not zero or empty.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

public class WaitOrderDataBean {
    private String delivery_num, need_delivery_num, need_pay_num;

    private List<Notoice> notice;

    public String getDelivery_num() {
        return delivery_num;
    }

    public String getNeed_delivery_num() {
        return need_delivery_num;
    }

    public String getNeed_pay_num() {
        return need_pay_num;
    }

    public List<Notoice> getNotice() {
        return notice;
    }

    public void setDelivery_num(String delivery_num) {
        this.delivery_num = delivery_num;
    }

    public void setNeed_delivery_num(String need_delivery_num) {
        this.need_delivery_num = need_delivery_num;
    }

    public void setNeed_pay_num(String need_pay_num) {
        this.need_pay_num = need_pay_num;
    }

    public void setNotice(List<Notoice> notice) {
        this.notice = notice;
    }
}
