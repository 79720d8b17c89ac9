/*
 * Keeps whatever the data key holds in Gson's untyped form: a map, list, string, Double number or
 * null.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Result of updating the distributor profile (name, position or QQ). The data block is never read,
 * so it is kept untyped.
 */
public class DistributorBean {
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
