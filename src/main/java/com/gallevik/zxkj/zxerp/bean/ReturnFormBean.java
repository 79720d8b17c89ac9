/*
 * Holds one page of return orders: a count and a list of rows. Each row has the order and return
 * numbers, its creator, its creation time and two status texts. Data flows only through the
 * getters and setters. The count and the list are set independently, and nothing keeps them in
 * step.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the supplier.order.orderReturn.index response.
 */
public class ReturnFormBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * count is a string and is not derived from list. A caller can see a count of "45" beside
         * a list of 20 rows, so paging logic must parse this value rather than use list.size().
         */
        private String count;
        /**
         * Null until set; callers must check it before iterating.
         */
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

        /**
         * Each row ties a return number to an order number through return_sn and order_sn, both
         * kept as text.
         */
        public static class ListBean {
            private String created_at;
            private String created_by;
            private String examine_status_text;
            private String order_sn;
            private String return_sn;
            /**
             * examine_status_text and return_status_text are separate strings, and nothing here
             * relates one to the other.
             */
            private String return_status_text;

            public String getCreated_at() {
                return created_at;
            }

            public String getCreated_by() {
                return created_by;
            }

            public String getExamine_status_text() {
                return examine_status_text;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getReturn_sn() {
                return return_sn;
            }

            public String getReturn_status_text() {
                return return_status_text;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setCreated_by(String created_by) {
                this.created_by = created_by;
            }

            public void setExamine_status_text(String examine_status_text) {
                this.examine_status_text = examine_status_text;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setReturn_sn(String return_sn) {
                this.return_sn = return_sn;
            }

            public void setReturn_status_text(String return_status_text) {
                this.return_status_text = return_status_text;
            }
        }
    }
}
