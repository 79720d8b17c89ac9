/*
 * Holds a decoded response whose data object carries three Strings, each null when its key is
 * missing.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * The current shop: its name, address and the warehouse it sells from.
 */
public class ShopShopBean {
    /**
     * Null when the response lacks a data object, so check it before calling
     * getData().getShop_name().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String address;
        private String shop_name;
        /**
         * An id kept as a String; compare it with equals, not ==, since two equal ids may be
         * different String objects.
         */
        private String warehouse_id;

        public String getAddress() {
            return address;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getWarehouse_id() {
            return warehouse_id;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public void setWarehouse_id(String warehouse_id) {
            this.warehouse_id = warehouse_id;
        }
    }
}
