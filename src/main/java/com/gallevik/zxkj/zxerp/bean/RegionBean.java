/*
 * Holds a flat list of region rows, each with its own id, a region id, a parent region id and a
 * name, all as strings. No tree is built here; a caller that wants a hierarchy must link rows by
 * matching parent_region_id to region_id.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the supplier.customer.customer.getRegion response.
 */
public class RegionBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        /**
         * Parent and child links are strings, so matching must use equals, not ==. A row whose
         * parent id matches no region_id in the list has no parent within this list.
         */
        private String parent_region_id;
        private String region_id;
        private String region_name;

        public String getId() {
            return id;
        }

        public String getParent_region_id() {
            return parent_region_id;
        }

        public String getRegion_id() {
            return region_id;
        }

        public String getRegion_name() {
            return region_name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setParent_region_id(String parent_region_id) {
            this.parent_region_id = parent_region_id;
        }

        public void setRegion_id(String region_id) {
            this.region_id = region_id;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }
    }
}
