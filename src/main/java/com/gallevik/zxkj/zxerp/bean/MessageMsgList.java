/*
 * Unwraps a message listing into a count string and a list of summaries, each with an id, a title,
 * a type name, a read flag and a creation time. Gson assigns fields by matching JSON keys to field
 * names, so the snake_case names must stay exactly as they are. A missing list leaves null, not an
 * empty list.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the customer.message.message.index and customer.message.sysMessage.index
 * responses.
 */
public class MessageMsgList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * count is text, so a total needs parsing (Integer.parseInt("12") gives 12), and it is not
         * tied to list.size(): a count of "40" with 20 entries parses without complaint.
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
             * is_read is a String, not a boolean, so testing it is a text comparison;
             * Boolean.parseBoolean returns false for anything but "true", ignoring case.
             */
            private String is_read;
            private String message_id;
            private String message_type_name;
            private String title;

            public String getCreated_at() {
                return created_at;
            }

            public String getIs_read() {
                return is_read;
            }

            public String getMessage_id() {
                return message_id;
            }

            public String getMessage_type_name() {
                return message_type_name;
            }

            public String getTitle() {
                return title;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setIs_read(String is_read) {
                this.is_read = is_read;
            }

            public void setMessage_id(String message_id) {
                this.message_id = message_id;
            }

            public void setMessage_type_name(String message_type_name) {
                this.message_type_name = message_type_name;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
