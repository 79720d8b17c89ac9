/*
 * Holds a list of providers, each an id and name pair kept as Strings, wrapped in a data object.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the supplier.inventory.provider.index response.
 */
public class SupplierListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null, not empty, when the response has no list key, so callers must check it before
         * iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * The id is a String, so matches are done by text equality rather than by number.
             */
            private String provider_id;
            private String provider_name;

            public String getProvider_id() {
                return provider_id;
            }

            public String getProvider_name() {
                return provider_name;
            }

            public void setProvider_id(String provider_id) {
                this.provider_id = provider_id;
            }

            public void setProvider_name(String provider_name) {
                this.provider_name = provider_name;
            }
        }
    }
}
