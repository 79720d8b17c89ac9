/*
 * Holds one goods line for a freight request, with product_id, sku_id, num and rule_id all stored
 * as Strings.
 */
package com.gallevik.zxkj.zxerp.bean;

public class GoodsFreightBean {
    private String product_id;
    private String sku_id;
    private String num;
    private String rule_id;

    public String getNum() {
        return num;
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
        // Builds JSON-style text by concatenation, writing product_id, sku_id and num without
        // quotes and rule_id inside quotes. For example, values "2", "3", "1" and "5" give
        // {"product_id":2,"sku_id":3,"num":1,"rule_id":"5"}. A null field prints as the word null.
        return "{" +
                "\"product_id\":" + product_id +
                ",\"sku_id\":" + sku_id +
                ",\"num\":" + num +
                ",\"rule_id\":\"" + rule_id + '\"' +
                '}';
    }
}
