/*
 * Models a two-level category menu. The outer list holds top-level entries, and each entry carries
 * its own list of subclass entries with the same id and name pair. At both levels cat_id can only
 * be read, while cat_name and the subclass list can be replaced through setters.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Goods category menu: top-level categories, each with its subcategories.
 */
public class ChooseGoodsMenuBean {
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
        private List<SubclassBean> subclass;

        /**
         * cat_id has a getter but no setter, so apart from reflective binding it stays null.
         * Renaming a category goes through setCat_name, and the id stays as received.
         */
        public String getCat_id() {
            return cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public List<SubclassBean> getSubclass() {
            return subclass;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public void setSubclass(List<SubclassBean> subclass) {
            this.subclass = subclass;
        }

        public static class SubclassBean {
            private String cat_id;
            private String cat_name;

            public String getCat_id() {
                return cat_id;
            }

            public String getCat_name() {
                return cat_name;
            }

            public void setCat_name(String cat_name) {
                this.cat_name = cat_name;
            }
        }
    }
}
