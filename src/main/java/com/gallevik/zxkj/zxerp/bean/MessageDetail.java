/*
 * Unwraps a single message into its title, content and created_at, all kept as the raw Strings
 * from the JSON.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Gson model of the customer.message.message.detail and customer.message.sysMessage.detail
 * responses.
 */
public class MessageDetail {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String content;
        /**
         * created_at stays as the server's text and is never parsed here; string order matches
         * time order only when the format is fixed-width, so parse it before sorting or comparing.
         */
        private String created_at;
        private String title;

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
