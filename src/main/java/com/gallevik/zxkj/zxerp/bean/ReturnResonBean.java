/*
 * Holds a list of return reasons, each pairing a display name with an id. The list is kept in the
 * order given, with no sorting or lookup.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the customer.order.orderReturn.returnReason and
 * customer.shop.orderReturn.returnReason responses.
 */
public class ReturnResonBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String reason_name;
        /**
         * The id is text, so finding a reason by id means scanning the list with equals. If ids
         * repeat, the first match found wins.
         */
        private String return_reason_id;

        public String getReason_name() {
            return reason_name;
        }

        public String getReturn_reason_id() {
            return return_reason_id;
        }

        public void setReason_name(String reason_name) {
            this.reason_name = reason_name;
        }

        public void setReturn_reason_id(String return_reason_id) {
            this.return_reason_id = return_reason_id;
        }
    }
}
