/*
 * Groups the SKU entries of one product: a list of Product objects together with the product id,
 * freight id and selection text.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

public class ProductList {
    String freight_id;
    private String isSelected;
    String product_id;
    /**
     * Package-private like freight_id and product_id. getSku and setSku pass the same list
     * reference in and out, so edits to the returned list change this bean; it is null until set.
     */
    List<Product> sku;

    public String getFreight_id() {
        return this.freight_id;
    }

    public String getIsSelected() {
        return this.isSelected;
    }

    public String getProduct_id() {
        return this.product_id;
    }

    public List<Product> getSku() {
        return this.sku;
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
