/*
 * Pairs a product id with a count as two strings; the constructor sets both, and getId/getNumber
 * with setId/setNumber read and write product_id and num.
 */
package com.gallevik.zxkj.zxerp.bean;

public class OrderFreight {

    private String product_id;
    private String num;

    public OrderFreight(String id,String number) {
        this.product_id = id;
        this.num = number;
    }

    public String getId() {
        return product_id;
    }

    public String getNumber() {
        return num;
    }

    public void setId(String id) {
        this.product_id = id;
    }

    public void setNumber(String number) {
        this.num = number;
    }
}
