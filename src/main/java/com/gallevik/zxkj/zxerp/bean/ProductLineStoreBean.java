/*
 * Holds a product line and a discount template id as strings and renders them as a JSON object in
 * toString.
 */
package com.gallevik.zxkj.zxerp.bean;

public class ProductLineStoreBean {

    /**
     * {"product_line":1,"discount_tpl_id":1733}
     */

    private String product_line;
    private String discount_tpl_id;

    public String getDiscount_tpl_id() {
        return discount_tpl_id;
    }

    public String getProduct_line() {
        return product_line;
    }

    public void setDiscount_tpl_id(String discount_tpl_id) {
        this.discount_tpl_id = discount_tpl_id;
    }

    public void setProduct_line(String product_line) {
        this.product_line = product_line;
    }

    @Override
    public String toString() {


        // Both values go in unquoted, so 2 and 500 yield {"product_line":2,"discount_tpl_id":500};
        // a null field prints as JSON null.
        return "{\"product_line\":" + product_line + ",\"discount_tpl_id\":" + discount_tpl_id + "}";
    }
}
