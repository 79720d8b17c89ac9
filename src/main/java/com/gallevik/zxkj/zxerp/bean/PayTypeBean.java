/*
 * Lists pay types as id and name pairs under a data array.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the customer.shop.pay.payType response.
 */
public class PayTypeBean {
    /**
     * Null if the response has no data key.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The id is text. Gson still fills this String field when the JSON sends the id as a
         * number.
         */
        private String pay_type_id;
        private String pay_type_name;

        public String getPay_type_id() {
            return pay_type_id;
        }

        public String getPay_type_name() {
            return pay_type_name;
        }

        public void setPay_type_id(String pay_type_id) {
            this.pay_type_id = pay_type_id;
        }

        public void setPay_type_name(String pay_type_name) {
            this.pay_type_name = pay_type_name;
        }
    }
}
