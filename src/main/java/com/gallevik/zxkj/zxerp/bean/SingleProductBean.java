/*
 * One product inside a cart group: a freight id, a selection flag, a product id and a list of
 * Product SKUs, each stored and returned as set.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

public class SingleProductBean {
    private String freight_id;
    /**
     * Only freight_id is private; these three fields have package access, so classes in this
     * package can change them without going through the setters.
     */
    String isSelected;
    String product_id;
    List<Product> sku;

    public String getFreight_id() {
        return freight_id;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public String getProduct_id() {
        return product_id;
    }

    public List<Product> getSku() {
        return sku;
    }

    public void setFreight_id(String freight_id) {
        this.freight_id = freight_id;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setSku(List<Product> sku) {
        this.sku = sku;
    }
}
