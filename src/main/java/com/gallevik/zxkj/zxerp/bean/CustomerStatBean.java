/*
 * Parses the statistics response into one data block through parseFrom. That method swaps in the
 * new block only when a complete, valid one arrives.
 */
package com.gallevik.zxkj.zxerp.bean;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

/**
 * Customer and member statistics for the overview charts: one ListBean per period, plus the member
 * total. Each count is read into chart entries; the member counts are also read into int totals.
 */
public class CustomerStatBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Fills this bean from a response body. Returns false, leaving the bean as it was, when the body
     * is not valid JSON or carries no data block.
     */
    public boolean parseFrom(String response) {
        try {
            // A fresh Gson maps keys to field names. A null body yields null. A value that does
            // not fit its field type, such as "abc" for member_total_num, throws
            // JsonSyntaxException.
            CustomerStatBean parsed = new Gson().fromJson(response, CustomerStatBean.class);
            if (parsed == null || parsed.data == null) {
                return false;
            }
            // Only the data block is copied, which is this bean's whole state; every failure
            // returns before this assignment, so a failed parse never leaves the bean half
            // updated.
            this.data = parsed.data;
            return true;
        } catch (JsonSyntaxException e) {
            return false;
        }
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * Gson leaves this at 0 when the key is absent, so a missing total reads the same as a
         * real zero.
         */
        private int member_total_num;

        public List<ListBean> getList() {
            return list;
        }

        public int getMember_total_num() {
            return member_total_num;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setMember_total_num(int member_total_num) {
            this.member_total_num = member_total_num;
        }

        public static class ListBean {
            private int add_member_num;
            /**
             * customer_num alone is a float, so it accepts 3 or 3.5. The int counts reject a
             * fractional value such as 3.5, and that makes parseFrom return false.
             */
            private float customer_num;
            /**
             * List entries keep the JSON array order; date is only text and is never parsed or
             * used for sorting here.
             */
            private String date;
            private int news_order_member_num;
            private int order_member_num;

            public int getAdd_member_num() {
                return add_member_num;
            }

            public float getCustomer_num() {
                return customer_num;
            }

            public String getDate() {
                return date;
            }

            public int getNews_order_member_num() {
                return news_order_member_num;
            }

            public int getOrder_member_num() {
                return order_member_num;
            }

            public void setAdd_member_num(int add_member_num) {
                this.add_member_num = add_member_num;
            }

            public void setCustomer_num(float customer_num) {
                this.customer_num = customer_num;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setNews_order_member_num(int news_order_member_num) {
                this.news_order_member_num = news_order_member_num;
            }

            public void setOrder_member_num(int order_member_num) {
                this.order_member_num = order_member_num;
            }
        }
    }
}
