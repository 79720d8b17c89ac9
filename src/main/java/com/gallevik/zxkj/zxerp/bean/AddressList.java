/*
 * Models a paged address list: data holds a count and a list of address records, each with
 * consignee, mobile, telephone, region names and codes, street text, an id and a default flag.
 * Gson fills the fields by name, so each field must keep the exact spelling of its JSON key. The
 * record type implements Serializable, so a record can be written with Java serialization.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the customer.customer.customerAddress.index and supplier.customer.address.index
 * responses.
 */
public class AddressList {
    /**
     * Null when the response has no data key, in which case there is neither a count nor a list to
     * read.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as text, so it needs Integer.parseInt or similar before numeric use, and nothing
         * here derives it from the list.
         */
        private String count;
        /**
         * Null when the key is missing; an empty array gives an empty list.
         */
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Implements Serializable and has only String fields, which is what lets Java
         * serialization write it; a field of a non-serializable type would make writing throw
         * NotSerializableException. No serialVersionUID is declared, so the JVM computes one from
         * the class shape, and changing the fields changes it.
         */
        public static class ListBean implements Serializable {
            private String address;
            private String address_id;
            private String city;
            private String city_code;
            private String consignee;
            private String district;
            private String district_code;
            /**
             * Kept as text exactly as sent, so it is tested by string comparison.
             */
            private String is_default;
            private String mobile;
            private String province;
            private String province_code;
            /**
             * Only this record type carries telephone next to mobile; AddressDefault's records
             * have no such field.
             */
            private String telephone;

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

            public String getTelephone() {
                return telephone;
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

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }
        }
    }
}
