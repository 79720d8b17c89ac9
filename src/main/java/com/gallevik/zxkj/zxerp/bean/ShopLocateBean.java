/*
 * Holds a decoded response whose data is a JSON array of locations, each a locate text and its
 * locate_id, both kept as Strings.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the customer.shop.locate.locate response.
 */
public class ShopLocateBean {
    /**
     * Null when the response has no data key; the getter hands back this same list, so changes
     * made through it alter the bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String locate;
        private String locate_id;

        public String getLocate() {
            return locate;
        }

        public String getLocate_id() {
            return locate_id;
        }

        public void setLocate(String locate) {
            this.locate = locate;
        }

        public void setLocate_id(String locate_id) {
            this.locate_id = locate_id;
        }
    }
}
