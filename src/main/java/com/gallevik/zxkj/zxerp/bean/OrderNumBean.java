/*
 * Parses the batched order-count response. The data object holds five sub-results, each with its
 * own code and a nested data block holding a count. The five holder types add nothing to
 * CountInfoBean. They only give each JSON key a declared type, and Gson fills the inherited code
 * and data fields because it reflects over superclass fields as well.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Batch response with the order counts per state (to pay, to review, to ship, to receive) and the
 * return count, each under its own key with its own code and data block.
 */
public class OrderNumBean {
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
         * Each key is read on its own; a missing key leaves only its field null while the others
         * still fill, so check each holder before calling getData().getCount().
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

        /** 批量结果中的一项：code 与 data.count，五项的结构相同 */
        public static class CountInfoBean {
            /**
             * Status of this sub-result, kept as text; a numeric code such as 200 is stored as
             * "200", so compare with equals.
             */
            private String code;
            private DataBean data;

            public String getCode() {
                return code;
            }

            public DataBean getData() {
                return data;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            public static class DataBean {
                /**
                 * Count as text; for example a JSON 3 becomes "3" and needs Integer.parseInt
                 * before arithmetic, which throws on null or non-numeric text.
                 */
                private String count;

                public String getCount() {
                    return count;
                }

                public void setCount(String count) {
                    this.count = count;
                }
            }
        }

        /**
         * Empty subclass whose only role is to type the daifaInfo key; the other four below work
         * the same way.
         */
        public static class DaifaInfoBean extends CountInfoBean {
        }

        public static class DaifuInfoBean extends CountInfoBean {
        }

        public static class DaishenInfoBean extends CountInfoBean {
        }

        public static class DaishouInfoBean extends CountInfoBean {
        }

        public static class ReturnInfoBean extends CountInfoBean {
        }
    }
}
