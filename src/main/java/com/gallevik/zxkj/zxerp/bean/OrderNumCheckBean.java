/*
 * Reads the same batched response as OrderNumBean but maps only the code of each sub-result. Gson
 * skips keys with no matching field, so the data blocks are never read here, and an unexpected
 * shape inside them cannot make this parse fail. The five holders each repeat a single code field
 * instead of sharing a base type. The five field names here must stay identical to those in
 * OrderNumBean so both read the same keys.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Status view of the order count batch response: only the code of each sub-result is read, to
 * decide whether the counts can be parsed with OrderNumBean.
 */
public class OrderNumCheckBean {
    /**
     * Null when the response has no data object.
     */
    private DataBeanXXXX data;

    public DataBeanXXXX getData() {
        return data;
    }

    public void setData(DataBeanXXXX data) {
        this.data = data;
    }

    public static class DataBeanXXXX {
        /**
         * Each holder is null when its key is missing from the batch, so check it before calling
         * getCode().
         */
        private DaifaInfoBean daifaInfo;
        private DaifuInfoBean daifuInfo;
        private DaishenInfoBean daishenInfo;
        private DaishouInfoBean daishouInfo;
        private ReturnInfoBean returnInfo;

        public DaifaInfoBean getDaifaInfo() {
            return daifaInfo;
        }

        public DaifuInfoBean getDaifuInfo() {
            return daifuInfo;
        }

        public DaishenInfoBean getDaishenInfo() {
            return daishenInfo;
        }

        public DaishouInfoBean getDaishouInfo() {
            return daishouInfo;
        }

        public ReturnInfoBean getReturnInfo() {
            return returnInfo;
        }

        public void setDaifaInfo(DaifaInfoBean daifaInfo) {
            this.daifaInfo = daifaInfo;
        }

        public void setDaifuInfo(DaifuInfoBean daifuInfo) {
            this.daifuInfo = daifuInfo;
        }

        public void setDaishenInfo(DaishenInfoBean daishenInfo) {
            this.daishenInfo = daishenInfo;
        }

        public void setDaishouInfo(DaishouInfoBean daishouInfo) {
            this.daishouInfo = daishouInfo;
        }

        public void setReturnInfo(ReturnInfoBean returnInfo) {
            this.returnInfo = returnInfo;
        }

        public static class DaifaInfoBean {
            /**
             * Kept as text; a JSON number is stored as its digits, so compare codes with equals.
             */
            private String code;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }

        /**
         * The same single-field shape repeats for each key; changing the type of one holder's code
         * leaves the other four unchanged.
         */
        public static class DaifuInfoBean {
            private String code;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }

        public static class DaishenInfoBean {
            private String code;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }

        public static class DaishouInfoBean {
            private String code;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }

        public static class ReturnInfoBean {
            private String code;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }
    }
}
