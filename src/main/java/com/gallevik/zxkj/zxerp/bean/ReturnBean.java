/*
 * Pairs one order product id and name with a list of Reason choices; all three fields start null.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

public class ReturnBean {
    public String getOrder_product_id() {
        return order_product_id;
    }

    private String order_product_id;
    private String product_name;

    public String getProduct_name() {
        return product_name;
    }

    public List<Reason> getReason() {
        return reason;
    }

    private List<Reason> reason;

    public void setOrder_product_id(String order_product_id) {
        this.order_product_id = order_product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    /**
     * Keeps the given list reference, not a copy, so changes the caller makes to it later show
     * through getReason.
     */
    public void setReason(List<Reason> reason) {
        this.reason = reason;
    }
}
