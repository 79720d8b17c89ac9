/*
 * Carries one priced line item as five strings and renders it as a JSON object through toString.
 */
package com.gallevik.zxkj.zxerp.bean;

public class OrderPriceBean {

    /**
     * {"product_id":82780,"sku_id":1077249,"num":15,"rule_id":"\"\"","price_type":"\"\""}
     */
    private String product_id;
    private String sku_id;
    private String num;
    private String rule_id;
    private String price_type;

    public String getNum() {
        return num;
    }
    public String getPrice_type() {
        return price_type;
    }
    public String getProduct_id() {
        return product_id;
    }
    public String getRule_id() {
        return rule_id;
    }
    public String getSku_id() {
        return sku_id;
    }
    public void setNum(String num) {
        this.num = num;
    }
    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }
    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }
    public void setRule_id(String rule_id) {
        this.rule_id = rule_id;
    }
    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    @Override
    public String toString() {

        // product_id, sku_id and num go in bare, so they need numeric text for valid JSON, while
        // rule_id and price_type are wrapped in quotes without escaping; e.g. 82780, 1077249, 15,
        // 3, 1 give {"product_id":82780,"sku_id":1077249,"num":15,"rule_id":"3","price_type":"1"}.
        return "{\"product_id\":" + product_id + ",\"sku_id\":" + sku_id + ",\"num\":" + num + ",\"rule_id\":\"" + rule_id + "\",\"price_type\":\"" + price_type + "\"}";
    }
}
