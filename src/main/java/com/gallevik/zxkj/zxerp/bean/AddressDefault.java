/*
 * Reads the default delivery address response into a list of address records, each holding the
 * consignee, mobile, region names with their codes, street text and a default flag. The data key
 * must hold a JSON array, because Gson fails with a syntax error if it holds an object. Every
 * field is a String matched to its JSON key by name, so renaming one leaves it null without any
 * error.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the customer.customer.customerAddress.getDefault response.
 */
public class AddressDefault {
    /**
     * Null if data is absent; an empty list means no default address came back, so check the size
     * before taking the first element.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has the same fields as AddressList's ListBean except telephone, but is a separate type, so
     * moving an address between them means copying field by field.
     */
    public static class DataBean {
        private String address;
        private String address_id;
        private String city;
        private String city_code;
        private String consignee;
        private String district;
        private String district_code;
        /**
         * Kept as text as sent by the server, so it is compared as a string rather than read as a
         * boolean.
         */
        private String is_default;
        private String mobile;
        private String province;
        private String province_code;

        public String getAddress() {
            return address;
        }

        public String getAddress_id() {
            return address_id;
        }

        public String getCity() {
            return city;
        }

        public String getCity_code() {
            return city_code;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getDistrict() {
            return district;
        }

        public String getDistrict_code() {
            return district_code;
        }

        public String getIs_default() {
            return is_default;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getProvince_code() {
            return province_code;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setDistrict_code(String district_code) {
            this.district_code = district_code;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setProvince_code(String province_code) {
            this.province_code = province_code;
        }
    }
}
