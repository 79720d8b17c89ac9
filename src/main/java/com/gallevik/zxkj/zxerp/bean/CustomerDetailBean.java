/*
 * Holds one customer's detail record as Gson reads it. The response's data object maps onto
 * DataBean field by field, keyed by the exact field names, since no names are overridden. Every
 * value is stored as a string, including counts, amounts and status codes. Both classes are
 * Serializable, so a parsed record can be handed to another screen whole.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.io.Serializable;

/**
 * Gson model of the customer.customer.addressStat.detail response.
 */
public class CustomerDetailBean implements Serializable {
    /**
     * Stays null when the response has no data key, so check it before calling any DataBean
     * getter.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Field names double as JSON keys, so renaming one leaves that value null after parsing. Every
     * field is a String, so the whole object serializes with no further types to check.
     */
    public static class DataBean implements Serializable {
        private String address;
        private String city;
        private String consignee;
        /**
         * Kept as the text the server sent; no date parsing happens here.
         */
        private String created_at;
        private String customer_code;
        private String customer_id;
        private String customer_name;
        private String district;
        private String level;
        private String level_name;
        private String mobile;
        /**
         * order_num, pay_money and total_pay_money are text. Gson also accepts JSON numbers for
         * them and stores the literal text, so 12.5 becomes "12.5"; parse these values before
         * summing or comparing.
         */
        private String order_num;
        private String pay_money;
        private String province;
        /**
         * region_id and region_name are stored independently; the bean does not check that they
         * refer to the same region.
         */
        private String region_id;
        private String region_name;
        /**
         * status_name is a separate field from status; nothing here derives one from the other, so
         * each holds only what the server sent.
         */
        private String status_name;
        /**
         * Account status: "1" enabled, "2" disabled (CustomerDetailActivity).
         */
        private String status;
        /**
         * Warehouse status: "1" enabled, "0" disabled (CustomerDetailActivity).
         */
        private String warehouse_status;
        private String total_pay_money;
        private String username;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getCustomer_code() {
            return customer_code;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public String getDistrict() {
            return district;
        }

        public String getLevel() {
            return level;
        }

        public String getLevel_name() {
            return level_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getPay_money() {
            return pay_money;
        }

        public String getProvince() {
            return province;
        }

        public String getRegion_id() {
            return region_id;
        }

        public String getRegion_name() {
            return region_name;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getTotal_pay_money() {
            return total_pay_money;
        }

        public String getUsername() {
            return username;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setCustomer_code(String customer_code) {
            this.customer_code = customer_code;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRegion_id(String region_id) {
            this.region_id = region_id;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public void setTotal_pay_money(String total_pay_money) {
            this.total_pay_money = total_pay_money;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * Returns the raw code text, so compare it with equals against "1" or "2". An absent key
         * gives null, which matches neither.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Like getStatus, returns the raw code text or null, to be compared with equals rather
         * than parsed.
         */
        public String getWarehouse_status() {
            return warehouse_status;
        }

        public void setWarehouse_status(String warehouse_status) {
            this.warehouse_status = warehouse_status;
        }
    }
}
