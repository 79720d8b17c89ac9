/*
 * One freight quote row keyed by address_id and delivery_type_id. Every amount is a String,
 * written with three decimals in the sample, for example "23.000". In the sample, price 23.000,
 * cut_price 0.000 and total_price 23.000; the class computes none of these, so any relation
 * between them comes only from the response.
 */
package com.gallevik.zxkj.zxerp.bean;

public class FreightDataBean {
    /**
     * address_id : 1
     * delivery_type_id : 1
     * price : 23.000
     * cut_price : 0.000
     * total_price : 23.000
     * total_free : 0
     */

    private String address_id;
    private String delivery_type_id;
    /**
     * Arithmetic on price, cut_price or total_price needs parsing first; BigDecimal keeps the
     * three decimals exactly.
     */
    private String price;
    private String cut_price;
    private String total_price;
    /**
     * The sample shows total_free as 0, unquoted, while this field holds it as a String.
     */
    private String total_free;

    public String getAddress_id() {
        return address_id;
    }

    public String getCut_price() {
        return cut_price;
    }

    public String getDelivery_type_id() {
        return delivery_type_id;
    }

    public String getPrice() {
        return price;
    }

    public String getTotal_free() {
        return total_free;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setCut_price(String cut_price) {
        this.cut_price = cut_price;
    }

    public void setDelivery_type_id(String delivery_type_id) {
        this.delivery_type_id = delivery_type_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTotal_free(String total_free) {
        this.total_free = total_free;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }
}
