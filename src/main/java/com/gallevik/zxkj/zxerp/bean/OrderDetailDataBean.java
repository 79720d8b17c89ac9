package com.gallevik.zxkj.zxerp.bean;

/**
 *
 * Description 服务器返回回来的订单数据
 */
public class OrderDetailDataBean {

   /**
    * Every field is a String, even amounts, counts, ids and timestamps, so callers parse numbers
    * themselves and must handle null or non-numeric text.
    */
   private String order_id;
   private String porder_sn;
   /**
    * Money values such as money_paid and order_amount are held as text, and arithmetic on them
    * needs parsing first; string order is not numeric order.
    */
   private String money_paid;
   private String order_amount;
   private String order_time;
   private String consignee;
   /**
    * The province, city and district codes sit beside the matching display names further down, and
    * both forms are kept as received.
    */
   private String province_code;
   private String city_code;
   private String district_code;
   private String zipcode;
   private String channels_id;
   private String telephone;
   private String mobile;
   private String email;
   private String pay_status;
   private String pay_type_name;
   private String pay_type_id;
   private String delivery_type;
   private String delivery_type_id;
   private String delivery_type_name;
   /**
    * total_product_num and total_valid_num are separate counts, and nothing here keeps them
    * consistent with each other.
    */
   private String total_product_num;
   private String total_valid_num;
   /**
    * order_status and pay_status are raw strings with no check on their values.
    */
   private String order_status;
   private String province;
   private String city;
   private String district;
   private String address;
   private String pay_time;
   private String delivery_time;
   private String update_date;
   private String user_id;
   private String ip;
   private String invoice_type;
   private String invoice_title;
   /**
    * The fee fields are paired as quoted and actual values, such as express_fee with
    * actual_express_fee, and nothing here checks one against the other.
    */
   private String pay_fee;
   private String selling_prices;
   private String express_fee;
   private String actual_express_fee;
   private String packing_fee;
   private String actual_packing_fee;
   private String packing_name;
   private String actual_prices;
   private String compensation;
   private String return_money;
   private String invoice_urgent;
   private String invoice_content;
   private String order_from;
   private String order_version;
   private String order_type;
   private String message;
   private String mark;
   private String link_order_sn;
   private String logistics_company_id;
   private String warehouse_comment;
   private String coupon;
   private String cut_money;
   private String full_money;
   private String actual_refund;
   private String other_ext_order_id;
   /**
    * Fields named by abbreviations are stored exactly as sent, with no interpretation in this
    * class.
    */
   private String is_cef;
   private String pack_type_name;
   private String colded;
   private String actual_paid;
   private String packing_type;
   private String delivery_option;
   private String invoice_is_print;
   private String warehouse_msg;
   private String other_order_sn;
   private String check_address;
   private String allot_type;
   private String sysmessage;
   private String is_cp;
   /**
    * Field names use the snake_case keys of the server data, so renaming a field breaks mapping by
    * name.
    */
   private String actual_amount;
    /**
     *
     * @return
     * The order_id
     */
    public String getOrder_id() {
        // Getters return null for any key the server omitted.
        return order_id;
    }

    /**
     *
     * @param order_id
     * The order_id
     */
    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     *
     * @return
     * The porder_sn
     */
    public String getPorder_sn() {
        return porder_sn;
    }

    /**
     *
     * @param porder_sn
     * The porder_sn
     */
    public void setPorder_sn(String porder_sn) {
        this.porder_sn = porder_sn;
    }

    /**
     *
     * @return
     * The money_paid
     */
    public String getMoney_paid() {
        return money_paid;
    }

    /**
     *
     * @param money_paid
     * The money_paid
     */
    public void setMoney_paid(String money_paid) {
        this.money_paid = money_paid;
    }

    /**
     *
     * @return
     * The order_amount
     */
    public String getOrder_amount() {
        return order_amount;
    }

    /**
     *
     * @param order_amount
     * The order_amount
     */
    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    /**
     *
     * @return
     * The order_time
     */
    public String getOrder_time() {
        return order_time;
    }

    /**
     *
     * @param order_time
     * The order_time
     */
    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    /**
     *
     * @return
     * The consignee
     */
    public String getConsignee() {
        return consignee;
    }

    /**
     *
     * @param consignee
     * The consignee
     */
    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    /**
     *
     * @return
     * The province_code
     */
    public String getProvince_code() {
        return province_code;
    }

    /**
     *
     * @param province_code
     * The province_code
     */
    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    /**
     *
     * @return
     * The city_code
     */
    public String getCity_code() {
        return city_code;
    }

    /**
     *
     * @param city_code
     * The city_code
     */
    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    /**
     *
     * @return
     * The district_code
     */
    public String getDistrict_code() {
        return district_code;
    }

    /**
     *
     * @param district_code
     * The district_code
     */
    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    /**
     *
     * @return
     * The zipcode
     */
    public String getZipcode() {
        return zipcode;
    }

    /**
     *
     * @param zipcode
     * The zipcode
     */
    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    /**
     *
     * @return
     * The channels_id
     */
    public String getChannels_id() {
        return channels_id;
    }

    /**
     *
     * @param channels_id
     * The channels_id
     */
    public void setChannels_id(String channels_id) {
        this.channels_id = channels_id;
    }

    /**
     *
     * @return
     * The telephone
     */
    public String getTelephone() {
        return telephone;
    }

    /**
     *
     * @param telephone
     * The telephone
     */
    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     *
     * @return
     * The mobile
     */
    public String getMobile() {
        return mobile;
    }

    /**
     *
     * @param mobile
     * The mobile
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     *
     * @return
     * The email
     */
    public String getEmail() {
        return email;
    }

    /**
     *
     * @param email
     * The email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     *
     * @return
     * The pay_status
     */
    public String getPay_status() {
        return pay_status;
    }

    /**
     *
     * @param pay_status
     * The pay_status
     */
    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    /**
     *
     * @return
     * The pay_type_name
     */
    public String getPay_type_name() {
        return pay_type_name;
    }

    /**
     *
     * @param pay_type_name
     * The pay_type_name
     */
    public void setPay_type_name(String pay_type_name) {
        this.pay_type_name = pay_type_name;
    }

    /**
     *
     * @return
     * The pay_type_id
     */
    public String getPay_type_id() {
        return pay_type_id;
    }

    /**
     *
     * @param pay_type_id
     * The pay_type_id
     */
    public void setPay_type_id(String pay_type_id) {
        this.pay_type_id = pay_type_id;
    }

    /**
     *
     * @return
     * The delivery_type
     */
    public String getDelivery_type() {
        return delivery_type;
    }

    /**
     *
     * @param delivery_type
     * The delivery_type
     */
    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    /**
     *
     * @return
     * The delivery_type_id
     */
    public String getDelivery_type_id() {
        return delivery_type_id;
    }

    /**
     *
     * @param delivery_type_id
     * The delivery_type_id
     */
    public void setDelivery_type_id(String delivery_type_id) {
        this.delivery_type_id = delivery_type_id;
    }

    /**
     *
     * @return
     * The delivery_type_name
     */
    public String getDelivery_type_name() {
        return delivery_type_name;
    }

    /**
     *
     * @param delivery_type_name
     * The delivery_type_name
     */
    public void setDelivery_type_name(String delivery_type_name) {
        this.delivery_type_name = delivery_type_name;
    }

    /**
     *
     * @return
     * The total_product_num
     */
    public String getTotal_product_num() {
        return total_product_num;
    }

    /**
     *
     * @param total_product_num
     * The total_product_num
     */
    public void setTotal_product_num(String total_product_num) {
        this.total_product_num = total_product_num;
    }

    /**
     *
     * @return
     * The total_valid_num
     */
    public String getTotal_valid_num() {
        return total_valid_num;
    }

    /**
     *
     * @param total_valid_num
     * The total_valid_num
     */
    public void setTotal_valid_num(String total_valid_num) {
        this.total_valid_num = total_valid_num;
    }

    /**
     *
     * @return
     * The order_status
     */
    public String getOrder_status() {
        return order_status;
    }

    /**
     *
     * @param order_status
     * The order_status
     */
    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    /**
     *
     * @return
     * The province
     */
    public String getProvince() {
        return province;
    }

    /**
     *
     * @param province
     * The province
     */
    public void setProvince(String province) {
        this.province = province;
    }

    /**
     *
     * @return
     * The city
     */
    public String getCity() {
        return city;
    }

    /**
     *
     * @param city
     * The city
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     *
     * @return
     * The district
     */
    public String getDistrict() {
        return district;
    }

    /**
     *
     * @param district
     * The district
     */
    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     *
     * @return
     * The address
     */
    public String getAddress() {
        return address;
    }

    /**
     *
     * @param address
     * The address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     *
     * @return
     * The pay_time
     */
    public String getPay_time() {
        return pay_time;
    }

    /**
     *
     * @param pay_time
     * The pay_time
     */
    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    /**
     *
     * @return
     * The delivery_time
     */
    public String getDelivery_time() {
        return delivery_time;
    }

    /**
     *
     * @param delivery_time
     * The delivery_time
     */
    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    /**
     *
     * @return
     * The update_date
     */
    public String getUpdate_date() {
        return update_date;
    }

    /**
     *
     * @param update_date
     * The update_date
     */
    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    /**
     *
     * @return
     * The user_id
     */
    public String getUser_id() {
        return user_id;
    }

    /**
     *
     * @param user_id
     * The user_id
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     *
     * @return
     * The ip
     */
    public String getIp() {
        return ip;
    }

    /**
     *
     * @param ip
     * The ip
     */
    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     *
     * @return
     * The invoice_type
     */
    public String getInvoice_type() {
        return invoice_type;
    }

    /**
     *
     * @param invoice_type
     * The invoice_type
     */
    public void setInvoice_type(String invoice_type) {
        this.invoice_type = invoice_type;
    }

    /**
     *
     * @return
     * The invoice_title
     */
    public String getInvoice_title() {
        return invoice_title;
    }

    /**
     *
     * @param invoice_title
     * The invoice_title
     */
    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    /**
     *
     * @return
     * The pay_fee
     */
    public String getPay_fee() {
        return pay_fee;
    }

    /**
     *
     * @param pay_fee
     * The pay_fee
     */
    public void setPay_fee(String pay_fee) {
        this.pay_fee = pay_fee;
    }

    /**
     *
     * @return
     * The selling_prices
     */
    public String getSelling_prices() {
        return selling_prices;
    }

    /**
     *
     * @param selling_prices
     * The selling_prices
     */
    public void setSelling_prices(String selling_prices) {
        this.selling_prices = selling_prices;
    }

    /**
     *
     * @return
     * The express_fee
     */
    public String getExpress_fee() {
        return express_fee;
    }

    /**
     *
     * @param express_fee
     * The express_fee
     */
    public void setExpress_fee(String express_fee) {
        this.express_fee = express_fee;
    }

    /**
     *
     * @return
     * The actual_express_fee
     */
    public String getActual_express_fee() {
        return actual_express_fee;
    }

    /**
     *
     * @param actual_express_fee
     * The actual_express_fee
     */
    public void setActual_express_fee(String actual_express_fee) {
        this.actual_express_fee = actual_express_fee;
    }

    /**
     *
     * @return
     * The packing_fee
     */
    public String getPacking_fee() {
        return packing_fee;
    }

    /**
     *
     * @param packing_fee
     * The packing_fee
     */
    public void setPacking_fee(String packing_fee) {
        this.packing_fee = packing_fee;
    }

    /**
     *
     * @return
     * The actual_packing_fee
     */
    public String getActual_packing_fee() {
        return actual_packing_fee;
    }

    /**
     *
     * @param actual_packing_fee
     * The actual_packing_fee
     */
    public void setActual_packing_fee(String actual_packing_fee) {
        this.actual_packing_fee = actual_packing_fee;
    }

    /**
     *
     * @return
     * The packing_name
     */
    public String getPacking_name() {
        return packing_name;
    }

    /**
     *
     * @param packing_name
     * The packing_name
     */
    public void setPacking_name(String packing_name) {
        this.packing_name = packing_name;
    }

    /**
     *
     * @return
     * The actual_prices
     */
    public String getActual_prices() {
        return actual_prices;
    }

    /**
     *
     * @param actual_prices
     * The actual_prices
     */
    public void setActual_prices(String actual_prices) {
        this.actual_prices = actual_prices;
    }

    /**
     *
     * @return
     * The compensation
     */
    public String getCompensation() {
        return compensation;
    }

    /**
     *
     * @param compensation
     * The compensation
     */
    public void setCompensation(String compensation) {
        this.compensation = compensation;
    }

    /**
     *
     * @return
     * The return_money
     */
    public String getReturn_money() {
        return return_money;
    }

    /**
     *
     * @param return_money
     * The return_money
     */
    public void setReturn_money(String return_money) {
        this.return_money = return_money;
    }

    /**
     *
     * @return
     * The invoice_urgent
     */
    public String getInvoice_urgent() {
        return invoice_urgent;
    }

    /**
     *
     * @param invoice_urgent
     * The invoice_urgent
     */
    public void setInvoice_urgent(String invoice_urgent) {
        this.invoice_urgent = invoice_urgent;
    }

    /**
     *
     * @return
     * The invoice_content
     */
    public String getInvoice_content() {
        return invoice_content;
    }

    /**
     *
     * @param invoice_content
     * The invoice_content
     */
    public void setInvoice_content(String invoice_content) {
        this.invoice_content = invoice_content;
    }

    /**
     *
     * @return
     * The order_from
     */
    public String getOrder_from() {
        return order_from;
    }

    /**
     *
     * @param order_from
     * The order_from
     */
    public void setOrder_from(String order_from) {
        this.order_from = order_from;
    }

    /**
     *
     * @return
     * The order_version
     */
    public String getOrder_version() {
        return order_version;
    }

    /**
     *
     * @param order_version
     * The order_version
     */
    public void setOrder_version(String order_version) {
        this.order_version = order_version;
    }

    /**
     *
     * @return
     * The order_type
     */
    public String getOrder_type() {
        return order_type;
    }

    /**
     *
     * @param order_type
     * The order_type
     */
    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    /**
     *
     * @return
     * The message
     */
    public String getMessage() {
        return message;
    }

    /**
     *
     * @param message
     * The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     *
     * @return
     * The mark
     */
    public String getMark() {
        return mark;
    }

    /**
     *
     * @param mark
     * The mark
     */
    public void setMark(String mark) {
        this.mark = mark;
    }

    /**
     *
     * @return
     * The link_order_sn
     */
    public String getLink_order_sn() {
        return link_order_sn;
    }

    /**
     *
     * @param link_order_sn
     * The link_order_sn
     */
    public void setLink_order_sn(String link_order_sn) {
        this.link_order_sn = link_order_sn;
    }

    /**
     *
     * @return
     * The logistics_company_id
     */
    public String getLogistics_company_id() {
        return logistics_company_id;
    }

    /**
     *
     * @param logistics_company_id
     * The logistics_company_id
     */
    public void setLogistics_company_id(String logistics_company_id) {
        this.logistics_company_id = logistics_company_id;
    }

    /**
     *
     * @return
     * The warehouse_comment
     */
    public String getWarehouse_comment() {
        return warehouse_comment;
    }

    /**
     *
     * @param warehouse_comment
     * The warehouse_comment
     */
    public void setWarehouse_comment(String warehouse_comment) {
        this.warehouse_comment = warehouse_comment;
    }

    /**
     *
     * @return
     * The coupon
     */
    public String getCoupon() {
        return coupon;
    }

    /**
     *
     * @param coupon
     * The coupon
     */
    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    /**
     *
     * @return
     * The cut_money
     */
    public String getCut_money() {
        return cut_money;
    }

    /**
     *
     * @param cut_money
     * The cut_money
     */
    public void setCut_money(String cut_money) {
        this.cut_money = cut_money;
    }

    /**
     *
     * @return
     * The full_money
     */
    public String getFull_money() {
        return full_money;
    }

    /**
     *
     * @param full_money
     * The full_money
     */
    public void setFull_money(String full_money) {
        this.full_money = full_money;
    }

    /**
     *
     * @return
     * The actual_refund
     */
    public String getActual_refund() {
        return actual_refund;
    }

    /**
     *
     * @param actual_refund
     * The actual_refund
     */
    public void setActual_refund(String actual_refund) {
        this.actual_refund = actual_refund;
    }

    /**
     *
     * @return
     * The other_ext_order_id
     */
    public String getOther_ext_order_id() {
        return other_ext_order_id;
    }

    /**
     *
     * @param other_ext_order_id
     * The other_ext_order_id
     */
    public void setOther_ext_order_id(String other_ext_order_id) {
        this.other_ext_order_id = other_ext_order_id;
    }

    /**
     *
     * @return
     * The is_cef
     */
    public String getIs_cef() {
        return is_cef;
    }

    /**
     *
     * @param is_cef
     * The is_cef
     */
    public void setIs_cef(String is_cef) {
        this.is_cef = is_cef;
    }

    /**
     *
     * @return
     * The pack_type_name
     */
    public String getPack_type_name() {
        return pack_type_name;
    }

    /**
     *
     * @param pack_type_name
     * The pack_type_name
     */
    public void setPack_type_name(String pack_type_name) {
        this.pack_type_name = pack_type_name;
    }

    /**
     *
     * @return
     * The colded
     */
    public String getColded() {
        return colded;
    }

    /**
     *
     * @param colded
     * The colded
     */
    public void setColded(String colded) {
        this.colded = colded;
    }

    /**
     *
     * @return
     * The actual_paid
     */
    public String getActual_paid() {
        return actual_paid;
    }

    /**
     *
     * @param actual_paid
     * The actual_paid
     */
    public void setActual_paid(String actual_paid) {
        this.actual_paid = actual_paid;
    }

    /**
     *
     * @return
     * The packing_type
     */
    public String getPacking_type() {
        return packing_type;
    }

    /**
     *
     * @param packing_type
     * The packing_type
     */
    public void setPacking_type(String packing_type) {
        this.packing_type = packing_type;
    }

    /**
     *
     * @return
     * The delivery_option
     */
    public String getDelivery_option() {
        return delivery_option;
    }

    /**
     *
     * @param delivery_option
     * The delivery_option
     */
    public void setDelivery_option(String delivery_option) {
        this.delivery_option = delivery_option;
    }

    /**
     *
     * @return
     * The invoice_is_print
     */
    public String getInvoice_is_print() {
        return invoice_is_print;
    }

    /**
     *
     * @param invoice_is_print
     * The invoice_is_print
     */
    public void setInvoice_is_print(String invoice_is_print) {
        this.invoice_is_print = invoice_is_print;
    }

    /**
     *
     * @return
     * The warehouse_msg
     */
    public String getWarehouse_msg() {
        return warehouse_msg;
    }

    /**
     *
     * @param warehouse_msg
     * The warehouse_msg
     */
    public void setWarehouse_msg(String warehouse_msg) {
        this.warehouse_msg = warehouse_msg;
    }

    /**
     *
     * @return
     * The other_order_sn
     */
    public String getOther_order_sn() {
        return other_order_sn;
    }

    /**
     *
     * @param other_order_sn
     * The other_order_sn
     */
    public void setOther_order_sn(String other_order_sn) {
        this.other_order_sn = other_order_sn;
    }

    /**
     *
     * @return
     * The check_address
     */
    public String getCheck_address() {
        return check_address;
    }

    /**
     *
     * @param check_address
     * The check_address
     */
    public void setCheck_address(String check_address) {
        this.check_address = check_address;
    }

    /**
     *
     * @return
     * The allot_type
     */
    public String getAllot_type() {
        return allot_type;
    }

    /**
     *
     * @param allot_type
     * The allot_type
     */
    public void setAllot_type(String allot_type) {
        this.allot_type = allot_type;
    }

    /**
     *
     * @return
     * The sysmessage
     */
    public String getSysmessage() {
        return sysmessage;
    }

    /**
     *
     * @param sysmessage
     * The sysmessage
     */
    public void setSysmessage(String sysmessage) {
        this.sysmessage = sysmessage;
    }

    /**
     *
     * @return
     * The is_cp
     */
    public String getIs_cp() {
        return is_cp;
    }

    /**
     *
     * @param is_cp
     * The is_cp
     */
    public void setIs_cp(String is_cp) {
        this.is_cp = is_cp;
    }

    /**
     *
     * @return
     * The actual_amount
     */
    public String getActual_amount() {
        return actual_amount;
    }

    /**
     *
     * @param actual_amount
     * The actual_amount
     */
    public void setActual_amount(String actual_amount) {
        this.actual_amount = actual_amount;
    }

}
