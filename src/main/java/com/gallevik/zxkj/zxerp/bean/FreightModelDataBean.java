/*
 * Holds a single freight_id, kept as a String although the sample shows it as the number 1.
 */
package com.gallevik.zxkj.zxerp.bean;

public class FreightModelDataBean {

    /**
     * freight_id : 1
     */

    private String freight_id;

    public String getFreight_id() {
        return freight_id;
    }

    public void setFreight_id(String freight_id) {
        this.freight_id = freight_id;
    }
}
