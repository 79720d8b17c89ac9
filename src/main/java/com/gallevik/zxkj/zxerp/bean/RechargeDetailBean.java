/*
 * Mirrors one recharge application in detail under a single data object, all as text. It holds
 * order number, amount, pay type, status name, trade number, and the times the application was
 * created and handled.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Gson model of the customer.account.recharge.detail response.
 */
public class RechargeDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String created_at;
        /**
         * The handled time, separate from created_at. It is null when the key is absent, like any
         * field here.
         */
        private String handled_at;
        /**
         * The amount text exactly as received, with no rounding here, unlike the two-place
         * formatting in OvAdapterBean.
         */
        private String money;
        private String order_sn;
        private String pay_type_name;
        private String status_name;
        /**
         * The trade number is kept apart from order_sn. The two are separate keys and are not
         * linked in this class.
         */
        private String trade_no;

        public String getCreated_at() {
            return created_at;
        }

        public String getHandled_at() {
            return handled_at;
        }

        public String getMoney() {
            return money;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getPay_type_name() {
            return pay_type_name;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setHandled_at(String handled_at) {
            this.handled_at = handled_at;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setPay_type_name(String pay_type_name) {
            this.pay_type_name = pay_type_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }
    }
}
