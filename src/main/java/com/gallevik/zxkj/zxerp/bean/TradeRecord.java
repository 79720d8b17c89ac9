/*
 * Parses one page of trade records, where data carries count beside the list of rows. Every value,
 * including both money amounts and the row count, is kept as a string. So Gson accepts the JSON
 * whether the server sends numbers or quoted text, and the caller formats or parses them for
 * display. Field names must equal the JSON keys, because Gson maps by name. An absent key leaves
 * its field null.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Page of account trade records: each row has the trade type, amount, balance after the trade and
 * the linked order.
 */
public class TradeRecord {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * count comes as a string, not an int, so paging code has to parse it and must cope with
         * null when the key is missing.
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
            /**
             * The money fields and created_at are shown as received; no rounding or date parsing
             * happens in this class.
             */
            private String balance_money;
            private String created_at;
            private String link_order_sn;
            private String trade_money;
            private String trade_type_name;

            public String getBalance_money() {
                return balance_money;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getLink_order_sn() {
                return link_order_sn;
            }

            public String getTrade_money() {
                return trade_money;
            }

            public String getTrade_type_name() {
                return trade_type_name;
            }

            public void setBalance_money(String balance_money) {
                this.balance_money = balance_money;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setLink_order_sn(String link_order_sn) {
                this.link_order_sn = link_order_sn;
            }

            public void setTrade_money(String trade_money) {
                this.trade_money = trade_money;
            }

            public void setTrade_type_name(String trade_type_name) {
                this.trade_type_name = trade_type_name;
            }
        }
    }
}
