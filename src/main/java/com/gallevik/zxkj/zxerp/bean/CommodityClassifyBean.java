/*
 * Holds a flat list of category records, each with an id, a name, a level and a parent id, all as
 * strings. Any nesting among the categories appears only in the level and parent_id values, not in
 * nested objects. A caller that wants grouped categories has to build the groups from those
 * values.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the customer.product.product.cateList and supplier.product.category.index
 * responses.
 */
public class CommodityClassifyBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String cat_id;
        private String cat_name;
        /**
         * level is text, so comparing levels numerically needs a parse; a plain string comparison
         * orders "10" before "2".
         */
        private String level;
        private String parent_id;

        public String getCat_id() {
            return cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public String getLevel() {
            return level;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setCat_id(String cat_id) {
            this.cat_id = cat_id;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }
    }
}
