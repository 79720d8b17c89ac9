package com.gallevik.zxkj.zxerp.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Groups cart lines under one heading: name and pic describe the group, and lt holds its Lt rows.
 * The outer class and Lt both implement Serializable, and lt is declared as ArrayList, which is
 * itself serializable, so the whole object can go through Java serialization, for example when
 * passed as one value. Changing lt to a type that is not serializable, or dropping Serializable
 * from Lt, would make that serialization throw NotSerializableException when it reaches those
 * objects.
 */
public class LtProductTwo implements Serializable {
    /**
     * Declared as the concrete ArrayList rather than List, so setLt accepts only an ArrayList;
     * null until set.
     */
    private ArrayList<LtProductTwo.Lt> lt;
    private String name;
    private String pic;

    public ArrayList<LtProductTwo.Lt> getLt() {
        return lt;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public void setLt(ArrayList<LtProductTwo.Lt> lt) {
        this.lt = lt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * One cart row. row_id identifies the row, product_id and sku_id the goods, qty and price the
     * amounts, and is_select its selection state. Every value is a String, so totals such as qty
     * 13 at price 65.00 must be parsed first to get 845.00.
     */
    public static class Lt implements Serializable {
        /**
         * row_id : 2
         * product_id : 2
         * sku_id : 2
         * qty : 13
         * price : 65.00
         * price_type : 0
         * is_select : 0
         * sku_str :
         */

        private String row_id;
        private String product_id;
        private String sku_id;
        private String qty;
        private String price;
        /**
         * Shown as "0" in the sample; the bean attaches no meaning to its values.
         */
        private String price_type;
        /**
         * Stored as text, "0" in the sample, so comparisons must use string equality, for example
         * "1".equals(getIs_select()).
         */
        private String is_select;//是否选中
        /**
         * Empty in the sample, so code displaying it should allow both "" and null.
         */
        private String sku_str;
        /**
         * usable_qty is absent from the sample above, so a response that omits it leaves it null;
         * nothing compares it against qty.
         */
        private String usable_qty;

        public String getIs_select() {
            return is_select;
        }

        public String getPrice() {
            return price;
        }

        public String getPrice_type() {
            return price_type;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getQty() {
            return qty;
        }

        public String getRow_id() {
            return row_id;
        }

        public String getSku_id() {
            return sku_id;
        }

        public String getSku_str() {
            return sku_str;
        }

        public String getUsable_qty() {
            return usable_qty;
        }

        public void setIs_select(String is_select) {
            this.is_select = is_select;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPrice_type(String price_type) {
            this.price_type = price_type;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public void setRow_id(String row_id) {
            this.row_id = row_id;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public void setSku_str(String sku_str) {
            this.sku_str = sku_str;
        }

        public void setUsable_qty(String usable_qty) {
            this.usable_qty = usable_qty;
        }
    }
}
