/*
 * Mirrors the print-data response for an order. It holds shop name, address, telephone, remark,
 * page width, bar code and QR code as text, plus two lists of title and content pairs. order_info
 * is a flat list of pairs, while order_product is an outer list whose every element is itself a
 * list of pairs. Gson builds both nested lists from the declared generic field types, so those
 * types must match the JSON nesting.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the customer.shop.order.printData response.
 */
public class PrintDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String address;
        private String order_bar_code;
        private List<Order_info> order_info;
        /**
         * Two levels deep, so the JSON must be an array of arrays of objects. A flat array of
         * objects here makes Gson throw a JsonSyntaxException for the whole response.
         */
        private List<List<Order_Product>> order_product;
        /**
         * The width arrives as text, so a caller using it for layout must parse it. A missing key
         * leaves it null.
         */
        private String page_width;
        /**
         * Held as the raw string from the response; nothing here encodes or renders it.
         */
        private String qr_code;
        private String remark;
        private String shop_name;
        private String telephone;

        public String getAddress() {
            return address;
        }

        public String getOrder_bar_code() {
            return order_bar_code;
        }

        public List<Order_info> getOrder_info() {
            return order_info;
        }

        public List<List<Order_Product>> getOrder_product() {
            return order_product;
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

        public String getShop_name() {
            return shop_name;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setOrder_bar_code(String order_bar_code) {
            this.order_bar_code = order_bar_code;
        }

        public void setOrder_info(List<Order_info> order_info) {
            this.order_info = order_info;
        }

        public void setOrder_product(List<List<Order_Product>> order_product) {
            this.order_product = order_product;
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

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        /**
         * Has the same title and content shape as Order_info but is a separate class. The two are
         * not interchangeable types, so a list of one cannot be assigned to a field typed for the
         * other.
         */
        public static class Order_Product {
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

        public static class Order_info {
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
