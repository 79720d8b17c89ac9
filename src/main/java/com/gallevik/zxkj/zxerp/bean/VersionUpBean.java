/*
 * Reads the app version check result, with data holding a download link and an integer version.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Gson model of the customer.service.appConfig.info and supplier.service.appConfig.info responses.
 */
public class VersionUpBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String download_url;
        /**
         * version is a primitive int, so a missing key gives 0; comparing it with the installed
         * version code then never looks newer.
         */
        private int version;

        public String getDownload_url() {
            return download_url;
        }

        public int getVersion() {
            return version;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }
}
