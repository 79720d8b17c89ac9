/*
 * Lists warehouses as id and name pairs under a data array and gives each entry a label for a
 * picker wheel.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.ArrayList;

/**
 * Gson model of the customer.shop.orderReturn.onSelfWarehouse response.
 */
public class PutawayBean {
    /**
     * Declared as ArrayList, so Gson creates an ArrayList for this field.
     */
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String warehouse_id;
        private String warehouse_name;

        public String getWarehouse_id() {
            return warehouse_id;
        }

        public String getWarehouse_name() {
            return warehouse_name;
        }

        public void setWarehouse_id(String warehouse_id) {
            this.warehouse_id = warehouse_id;
        }

        public void setWarehouse_name(String warehouse_name) {
            this.warehouse_name = warehouse_name;
        }

        /** 滚轮选择器上显示的文字 */
        public String getPickerViewText() {
            // Returns the name unchanged, so a null warehouse_name gives a null label.
            return warehouse_name;
        }
    }
}
