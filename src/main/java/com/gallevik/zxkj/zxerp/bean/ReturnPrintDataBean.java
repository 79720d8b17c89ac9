/*
 * Holds everything a printed return receipt draws on in one data object: shop name, address,
 * telephone, a page width, a QR code string, a remark, title/content lines for the return and
 * nested lists of product lines. Return_info and Return_Product have the same two fields but are
 * separate types, so the two lists cannot take each other's elements. Nothing is formatted,
 * measured or checked here.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Receipt data for printing a return order: shop header, title/content lines for the return and
 * groups of lines per product.
 */
public class ReturnPrintDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String address;
        /**
         * page_width is kept as text; a caller must parse it before using it as a width and must
         * handle null.
         */
        private String page_width;
        /**
         * qr_code is a plain string; turning it into an image is left to the caller.
         */
        private String qr_code;
        private String remark;
        private List<Return_info> return_info;
        /**
         * This is a nested list. The outer level is iterated for blocks and the inner level for
         * the title/content lines of each block, so [[a,b,c],[d,e]] yields two blocks of three and
         * two lines. Either level, and any inner list, can be null.
         */
        private List<List<Return_Product>> return_product;
        private String shop_name;
        private String telephone;

        public String getAddress() {
            return address;
        }

        public String getPage_width() {
            return page_width;
        }

        public String getQr_code() {
            return qr_code;
        }

        public String getRemark() {
            return remark;
        }

        public List<Return_info> getReturn_info() {
            return return_info;
        }

        public List<List<Return_Product>> getReturn_product() {
            return return_product;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setPage_width(String page_width) {
            this.page_width = page_width;
        }

        public void setQr_code(String qr_code) {
            this.qr_code = qr_code;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setReturn_info(List<Return_info> return_info) {
            this.return_info = return_info;
        }

        public void setReturn_product(List<List<Return_Product>> return_product) {
            this.return_product = return_product;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        /**
         * Same shape as Return_info but a distinct class, so a Return_info cannot be placed in
         * return_product, and the reverse is also refused.
         */
        public static class Return_Product {
            private String content;
            private String title;

            public String getContent() {
                return content;
            }

            public String getTitle() {
                return title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * One title/content pair of the return header. Both strings are null until set.
         */
        public static class Return_info {
            private String content;
            private String title;

            public String getContent() {
                return content;
            }

            public String getTitle() {
                return title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
