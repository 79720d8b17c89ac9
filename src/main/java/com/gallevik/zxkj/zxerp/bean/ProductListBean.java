/*
 * Pairs a product id with a count and writes them as a JSON object in toString.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Description  新增订单时商品列表的bean
 */
public class ProductListBean {


    /**
     * {"product_id":82780,"num":2}
     */

    private String product_id;
    private String num;


    public String getNum() {
        return num;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    @Override
    public String toString() {
        // Both values go in bare, so product_id 5 and num 3 give {"product_id":5,"num":3}.
        return "{\"product_id\":" + product_id + ",\"num\":" + num + "}";
    }
}
