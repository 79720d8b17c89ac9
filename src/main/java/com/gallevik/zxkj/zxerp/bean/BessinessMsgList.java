/*
 * Models a paged list of business messages: data holds a count and a list, and each message
 * carries its id, title, creation time, read flag, type code with its label, and the serial number
 * of a linked order. All fields are strings that Gson fills through their exact names.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the customer.message.businessMessage.index response.
 */
public class BessinessMsgList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as text and not derived from the list, so it needs parsing before numeric use.
         */
        private String count;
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

        public static class ListBean {
            private String created_at;
            /**
             * Read flag kept as text from the server, so it is compared as a string.
             */
            private String is_read;
            /**
             * Null when the message JSON has no such key, so check it before using it as an order
             * number.
             */
            private String link_order_sn;
            private String message_id;
            private String title;
            /**
             * type_code holds the code and type_code_name its display label, kept side by side as
             * sent.
             */
            private String type_code;
            private String type_code_name;

            public String getCreated_at() {
                return created_at;
            }

            public String getIs_read() {
                return is_read;
            }

            public String getLink_order_sn() {
                return link_order_sn;
            }

            public String getMessage_id() {
                return message_id;
            }

            public String getTitle() {
                return title;
            }

            public String getType_code() {
                return type_code;
            }

            public String getType_code_name() {
                return type_code_name;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setIs_read(String is_read) {
                this.is_read = is_read;
            }

            public void setLink_order_sn(String link_order_sn) {
                this.link_order_sn = link_order_sn;
            }

            public void setMessage_id(String message_id) {
                this.message_id = message_id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType_code(String type_code) {
                this.type_code = type_code;
            }

            public void setType_code_name(String type_code_name) {
                this.type_code_name = type_code_name;
            }
        }
    }
}
