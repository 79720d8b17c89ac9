/*
 * Unwraps four message counters into ints; Gson reads a JSON number or a numeric string into each,
 * and a missing or null key leaves that counter at 0, so an absent value and a real zero look the
 * same.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Gson model of the customer.message.message.messageCount response.
 */
public class MsgCountBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Each counter is read on its own and nothing here makes message_count equal the sum of
         * the other three; values 2, 3 and 1 with a message_count of 4 are kept as given.
         */
        private int business_message_count;
        private int message_count;
        private int sys_message_count;
        private int upgrade_message_count;

        public int getBusiness_message_count() {
            return business_message_count;
        }

        public int getMessage_count() {
            return message_count;
        }

        public int getSys_message_count() {
            return sys_message_count;
        }

        public int getUpgrade_message_count() {
            return upgrade_message_count;
        }

        public void setBusiness_message_count(int business_message_count) {
            this.business_message_count = business_message_count;
        }

        public void setMessage_count(int message_count) {
            this.message_count = message_count;
        }

        public void setSys_message_count(int sys_message_count) {
            this.sys_message_count = sys_message_count;
        }

        public void setUpgrade_message_count(int upgrade_message_count) {
            this.upgrade_message_count = upgrade_message_count;
        }
    }
}
