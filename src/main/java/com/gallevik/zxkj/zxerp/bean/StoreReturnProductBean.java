/*
 * Pairs an order product id with a return count and prints both as unquoted JSON values, so each
 * must be numeric text. For example, order_product_id "7" and num "2" give
 * {"order_product_id":7,"num":2}.
 */
package com.gallevik.zxkj.zxerp.bean;

public class StoreReturnProductBean {
    private String num, order_product_id;

    public String getNum() {
        return num;
    }

    public String getOrder_product_id() {
        return order_product_id;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setOrder_product_id(String order_product_id) {
        this.order_product_id = order_product_id;
    }

    @Override
    public String toString() {
        return "{\"order_product_id\":" + order_product_id + ","
                + "\"num\":" + num
                + "}";
    }
}
