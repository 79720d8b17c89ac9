/*
 * Groups a list of products under one freight entry, given by freight id and name, together with a
 * selection flag. The accessors pass references straight through, so getProduct_list returns the
 * very list that was set, and changes made through either reference show in both.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

public class StockProductBean {
    private String freight_id, freight_name;
    private List<ProductList> product_list;

    /**
     * isSelected is a String, not a boolean, and it has package access rather than private.
     */
    String isSelected;

    public String getFreight_id() {
        return freight_id;
    }

    public String getFreight_name() {
        return freight_name;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public List<ProductList> getProduct_list() {
        return product_list;
    }

    public void setFreight_id(String freight_id) {
        this.freight_id = freight_id;
    }

    public void setFreight_name(String freight_name) {
        this.freight_name = freight_name;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public void setProduct_list(List<ProductList> product_list) {
        this.product_list = product_list;
    }
}
