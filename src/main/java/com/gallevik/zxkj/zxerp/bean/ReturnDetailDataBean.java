/*
 * Mutable holder for one return detail record: a creation time, a reason text and its id, an
 * express number, a message, a product name and a list of Pics. Each setter stores its value as
 * given and each getter returns it unchanged, with no checks or defaults.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

public class ReturnDetailDataBean {
    /**
     * All scalar fields are plain strings, including the time and the id, so callers parse them
     * when they need numbers or dates; an unset field stays null.
     */
    private String create_time;
    private String exchange_reason;
    private String exchange_reason_id;
    private String express_num;
    private String message;
    /**
     * Setting this keeps the caller's list object itself, so later changes to that list show here;
     * getPics returns null until a list is set.
     */
    private List<Pics> pics;
    private String product_name;

    public String getCreate_time() {
        return create_time;
    }

    public String getExchange_reason() {
        return exchange_reason;
    }

    public String getExchange_reason_id() {
        return exchange_reason_id;
    }

    public String getExpress_num() {
        return express_num;
    }

    public String getMessage() {
        return message;
    }

    public List<Pics> getPics() {
        return pics;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setExchange_reason(String exchange_reason) {
        this.exchange_reason = exchange_reason;
    }

    public void setExchange_reason_id(String exchange_reason_id) {
        this.exchange_reason_id = exchange_reason_id;
    }

    public void setExpress_num(String express_num) {
        this.express_num = express_num;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPics(List<Pics> pics) {
        this.pics = pics;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }
}
