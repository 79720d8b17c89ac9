/*
 * Holds a list of delivery types, each an id and a name as strings. The list is itself the
 * top-level data, not wrapped in another object.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the customer.logistics.delivery.index response.
 */
public class SendTypeBeanTwo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The id is text, so a type is picked by comparing ids with equals. The list keeps the
         * order it was given in.
         */
        private String delivery_type_id;
        private String delivery_type_name;

        public String getDelivery_type_id() {
            return delivery_type_id;
        }

        public String getDelivery_type_name() {
            return delivery_type_name;
        }

        public void setDelivery_type_id(String delivery_type_id) {
            this.delivery_type_id = delivery_type_id;
        }

        public void setDelivery_type_name(String delivery_type_name) {
            this.delivery_type_name = delivery_type_name;
        }
    }
}
