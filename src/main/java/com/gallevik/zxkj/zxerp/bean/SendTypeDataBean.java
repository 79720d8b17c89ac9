/*
 * Describes one delivery type: an id, a display name, a pay flag, a sort position and a status.
 * Each is a string that its accessors pass through unchanged.
 */
package com.gallevik.zxkj.zxerp.bean;

public class SendTypeDataBean {
    private String delivery_type_id;
    private String delivery_type_name;
    /**
     * is_topay and status are text flags with no allowed values defined here, so callers decide
     * what each value means.
     */
    private String is_topay;
    /**
     * sort_order is text, so ordering by it without parsing places 10 before 2.
     */
    private String sort_order;
    private String status;

    public String getDelivery_type_id() {
        return delivery_type_id;
    }

    public String getDelivery_type_name() {
        return delivery_type_name;
    }

    public String getIs_topay() {
        return is_topay;
    }

    public String getSort_order() {
        return sort_order;
    }

    public String getStatus() {
        return status;
    }

    public void setDelivery_type_id(String delivery_type_id) {
        this.delivery_type_id = delivery_type_id;
    }

    public void setDelivery_type_name(String delivery_type_name) {
        this.delivery_type_name = delivery_type_name;
    }

    public void setIs_topay(String is_topay) {
        this.is_topay = is_topay;
    }

    public void setSort_order(String sort_order) {
        this.sort_order = sort_order;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
