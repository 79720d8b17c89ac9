/*
 * Maps a response whose data is a JSON array of offline payment accounts, each with account id,
 * bank name, card holder, card number, image URL and remark. Each entry also carries a boolean
 * seletedStatus with a public setter, so a caller can mark entries in place. Gson leaves it false
 * unless the JSON has a key with that exact spelling.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the customer.account.offlinePay.index response.
 */
public class OfflinePayBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String account_id;
        private String bank_name;
        private String card_holder;
        private String card_no;
        private String img_url;
        private String remark;
        /**
         * Changed only through setSeletedStatus, and nothing here clears the flag on other
         * entries, so if only one entry may be marked, the caller has to reset the rest.
         */
        private boolean seletedStatus;

        public String getAccount_id() {
            return account_id;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getCard_holder() {
            return card_holder;
        }

        public String getCard_no() {
            return card_no;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isSeletedStatus() {
            return seletedStatus;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public void setCard_holder(String card_holder) {
            this.card_holder = card_holder;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSeletedStatus(boolean seletedStatus) {
            this.seletedStatus = seletedStatus;
        }
    }
}
