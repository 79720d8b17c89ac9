/*
 * Reads data as a flat array of tag strings. An absent key leaves it null, and [] gives an empty
 * list.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.ArrayList;

/**
 * Gson model of the supplier.product.product.productTag response.
 */
public class ProductTagBean {
    private ArrayList<String> data;

    public ArrayList<String> getData() {
        return data;
    }

    public void setData(ArrayList<String> data) {
        this.data = data;
    }
}
