/*
 * Holds a list of staff rows under data.list, each with an id, a real name and a discount
 * percentage, all as strings. Nothing is computed here, and the list is null until set.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the customer.shop.staff.staffList response.
 */
public class SaleMemberBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * discount_percentage is never parsed here. A caller using it in a price must convert
             * it and handle null or non-numeric values, since the class accepts any string.
             */
            private String discount_percentage;
            private String real_name;
            private String staff_id;

            public String getDiscount_percentage() {
                return discount_percentage;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getStaff_id() {
                return staff_id;
            }

            public void setDiscount_percentage(String discount_percentage) {
                this.discount_percentage = discount_percentage;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public void setStaff_id(String staff_id) {
                this.staff_id = staff_id;
            }
        }
    }
}
