/*
 * Flat, mutable record of sixteen string fields for one return request: ids and serial numbers for
 * the exchange, the original order and a new order, plus consignee, telephone, two messages, a
 * type, a status, an express number and two times. Accessors pass values through unchanged and
 * nothing links one field to another, so whoever fills the object keeps ids and serial numbers
 * consistent.
 */
package com.gallevik.zxkj.zxerp.bean;

public class ReturnProDataBean {
    /**
     * agent_message and message are separate fields; setting one never changes the other.
     */
    private String agent_message;
    private String channels_user_id;
    private String consignee;
    /**
     * create_time and finish_time are strings, so no order between them is enforced and either may
     * be null.
     */
    private String create_time;
    /**
     * exchange_id and exchange_sn are stored independently; nothing checks that they name the same
     * record.
     */
    private String exchange_id;
    private String exchange_sn;
    /**
     * exchange_type and return_status are free text with no allowed values defined in this class,
     * so any comparison against codes happens in callers.
     */
    private String exchange_type;
    private String express_num;
    private String finish_time;
    private String message;
    /**
     * new_order_id and new_order_sn form a second id and serial pair beside order_id and order_sn;
     * both pairs can be set at once and neither is derived from the other.
     */
    private String new_order_id;
    private String new_order_sn;
    private String order_id;
    private String order_sn;
    private String return_status;
    /**
     * telephone is kept as a string, which keeps leading zeros and symbols that a numeric type
     * would drop.
     */
    private String telephone;

    public String getAgent_message() {
        return agent_message;
    }

    public String getChannels_user_id() {
        return channels_user_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getExchange_id() {
        return exchange_id;
    }

    public String getExchange_sn() {
        return exchange_sn;
    }

    public String getExchange_type() {
        return exchange_type;
    }

    public String getExpress_num() {
        return express_num;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public String getMessage() {
        return message;
    }

    public String getNew_order_id() {
        return new_order_id;
    }

    public String getNew_order_sn() {
        return new_order_sn;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getReturn_status() {
        return return_status;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setAgent_message(String agent_message) {
        this.agent_message = agent_message;
    }

    public void setChannels_user_id(String channels_user_id) {
        this.channels_user_id = channels_user_id;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setExchange_id(String exchange_id) {
        this.exchange_id = exchange_id;
    }

    public void setExchange_sn(String exchange_sn) {
        this.exchange_sn = exchange_sn;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    public void setExpress_num(String express_num) {
        this.express_num = express_num;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNew_order_id(String new_order_id) {
        this.new_order_id = new_order_id;
    }

    public void setNew_order_sn(String new_order_sn) {
        this.new_order_sn = new_order_sn;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setReturn_status(String return_status) {
        this.return_status = return_status;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
