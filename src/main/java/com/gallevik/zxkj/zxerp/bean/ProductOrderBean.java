/*
 * Mirrors a response body with count, error and error_info strings plus a list of
 * ProductOrderDataBean entries; all values arrive through setters and are read back unchanged.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

public class ProductOrderBean {

    /**
     * count : 0
     * data : [{"sort":24,"sku_id":1076985,"selling_price":"25.00","sku_inventory":152,"number":1}]
     * error : 0
     * error_info :
     */

    private String count;
    private String error;
    private String error_info;
    /**
     * sort : 24
     * sku_id : 1076985
     * selling_price : 25.00
     * sku_inventory : 152
     * number : 1
     */

    private List<ProductOrderDataBean> data;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    /**
     * Returns the stored list itself rather than a copy, or null if setData was never called, so
     * check before iterating.
     */
    public List<ProductOrderDataBean> getData() {
        return data;
    }

    public void setData(List<ProductOrderDataBean> data) {
        this.data = data;
    }

}
