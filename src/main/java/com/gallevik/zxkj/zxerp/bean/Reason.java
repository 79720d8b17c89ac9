/*
 * Holds one exchange reason as four text fields, an id, a name, a sort order and a status, each
 * returned as stored and null until set.
 */
package com.gallevik.zxkj.zxerp.bean;

public class Reason {
    public String getExchange_reason_id() {
        return exchange_reason_id;
    }

    private String exchange_reason_id;
    private String exchange_reason_name;
    /**
     * sort_order is a string, so numeric ordering needs parsing; compared as text, "10" comes
     * before "9".
     */
    private String sort_order;
    private String status;

    public String getExchange_reason_name() {
        return exchange_reason_name;
    }

    public String getSort_order() {
        return sort_order;
    }

    public String getStatus() {
        return status;
    }

    public void setExchange_reason_id(String exchange_reason_id) {
        this.exchange_reason_id = exchange_reason_id;
    }

    public void setExchange_reason_name(String exchange_reason_name) {
        this.exchange_reason_name = exchange_reason_name;
    }

    public void setSort_order(String sort_order) {
        this.sort_order = sort_order;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
