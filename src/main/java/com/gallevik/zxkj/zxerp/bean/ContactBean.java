/*
 * Holds a list of contact entries, each a pair of strings: a number and its type. The code defines
 * no fixed set of type values, so grouping by type means comparing strings. A null list and an
 * empty list are separate states that callers must each handle.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the customer.customer.customer.contact response.
 */
public class ContactBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String contact_number;
        private String contact_type;

        public String getContact_number() {
            return contact_number;
        }

        public String getContact_type() {
            return contact_type;
        }

        public void setContact_number(String contact_number) {
            this.contact_number = contact_number;
        }

        public void setContact_type(String contact_type) {
            this.contact_type = contact_type;
        }
    }
}
