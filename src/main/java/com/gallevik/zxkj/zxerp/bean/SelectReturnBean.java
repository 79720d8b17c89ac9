/*
 * Holds a list of rows under data.list, each a ReturnInfoBean with a creation time, a purchase
 * flag, a shelf status, purchase and return numbers, and two sets of status fields. ReturnInfoBean
 * sits directly inside SelectReturnBean, not inside DataBean, so it is referred to as
 * SelectReturnBean.ReturnInfoBean. Nothing is checked or converted here.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Page of return (or purchase) orders to pick from; each row is a ReturnInfoBean.
 */
public class SelectReturnBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Unlike the other page wrappers in this package, this data has no count field, only the
         * list, which is null until set.
         */
        private List<ReturnInfoBean> list;

        public List<ReturnInfoBean> getList() {
            return list;
        }

        public void setList(List<ReturnInfoBean> list) {
            this.list = list;
        }
    }

    /**
     * One selectable row, holding strings only; every field is null until set.
     */
    public static class ReturnInfoBean {
        private String created_at;
        /**
         * is_purchase is a string flag. Which text stands for true is not fixed here, so it must
         * be compared as the exact string it holds.
         */
        private String is_purchase;
        private String on_shelf_status;
        /**
         * purchase_sn and return_sn are kept side by side, and nothing here makes one depend on
         * the other.
         */
        private String purchase_sn;
        private String return_sn;
        private String return_status_text;
        /**
         * status with status_name, and return_status_text, are two separate status descriptions
         * that this class keeps unrelated.
         */
        private String status;
        private String status_name;

        public String getCreated_at() {
            return created_at;
        }

        public String getIs_purchase() {
            return is_purchase;
        }

        public String getOn_shelf_status() {
            return on_shelf_status;
        }

        public String getPurchase_sn() {
            return purchase_sn;
        }

        public String getReturn_sn() {
            return return_sn;
        }

        public String getReturn_status_text() {
            return return_status_text;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setIs_purchase(String is_purchase) {
            this.is_purchase = is_purchase;
        }

        public void setOn_shelf_status(String on_shelf_status) {
            this.on_shelf_status = on_shelf_status;
        }

        public void setPurchase_sn(String purchase_sn) {
            this.purchase_sn = purchase_sn;
        }

        public void setReturn_sn(String return_sn) {
            this.return_sn = return_sn;
        }

        public void setReturn_status_text(String return_status_text) {
            this.return_status_text = return_status_text;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }
    }
}
