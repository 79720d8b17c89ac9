/*
 * Unwraps a product listing into a count string and product rows. Each row nests three small
 * objects, a main picture path, a purchase price range and a stepped price set, beside flat fields
 * for code, id, name, stock and whole price. Gson builds a nested object only when its key is
 * present and non-null, so getMain_pic(), getPur_price() and getStep_price() can each return null
 * on their own. All prices and quantities stay Strings, so any comparison or arithmetic has to
 * parse them first.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the supplier.product.product.index response.
 */
public class MgGoodsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Count as text, separate from list; a missing key leaves it null.
         */
        private String count;
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Null when main_pic is absent or JSON null, so getMain_pic().getReal_path() needs a
             * guard.
             */
            private MainPicBean main_pic;
            private String product_code;
            private String product_id;
            private String product_name;
            private PurPriceBean pur_price;
            private StepPriceBean step_price;
            /**
             * stock_num is text: a check such as stock > 0 needs Integer.parseInt, which throws
             * NumberFormatException on text such as "" or "1.5".
             */
            private String stock_num;
            private String whole_price;

            public MainPicBean getMain_pic() {
                return main_pic;
            }

            public String getProduct_code() {
                return product_code;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public PurPriceBean getPur_price() {
                return pur_price;
            }

            public StepPriceBean getStep_price() {
                return step_price;
            }

            public String getStock_num() {
                return stock_num;
            }

            public String getWhole_price() {
                return whole_price;
            }

            public void setMain_pic(MainPicBean main_pic) {
                this.main_pic = main_pic;
            }

            public void setProduct_code(String product_code) {
                this.product_code = product_code;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public void setPur_price(PurPriceBean pur_price) {
                this.pur_price = pur_price;
            }

            public void setStep_price(StepPriceBean step_price) {
                this.step_price = step_price;
            }

            public void setStock_num(String stock_num) {
                this.stock_num = stock_num;
            }

            public void setWhole_price(String whole_price) {
                this.whole_price = whole_price;
            }

            public static class MainPicBean {
                private String real_path;

                public String getReal_path() {
                    return real_path;
                }

                public void setReal_path(String real_path) {
                    this.real_path = real_path;
                }
            }

            /**
             * Both ends of the range are text, and nothing here checks that min_price is not above
             * max_price; comparing them as Strings misorders them, since "9.00".compareTo("10.00")
             * is positive.
             */
            public static class PurPriceBean {
                private String max_price;
                private String min_price;

                public String getMax_price() {
                    return max_price;
                }

                public String getMin_price() {
                    return min_price;
                }

                public void setMax_price(String max_price) {
                    this.max_price = max_price;
                }

                public void setMin_price(String min_price) {
                    this.min_price = min_price;
                }
            }

            /**
             * Steps are separate fields, not a list: step1 has only a price, while steps 2 and 3
             * each have a num and a price. Gson drops any other key, such as a fourth step,
             * without error.
             */
            public static class StepPriceBean {
                private String step1_price;
                /**
                 * Parse step2_num and step3_num before comparing them, since as Strings "10" sorts
                 * before "9".
                 */
                private String step2_num;
                private String step2_price;
                private String step3_num;
                private String step3_price;

                public String getStep1_price() {
                    return step1_price;
                }

                public String getStep2_num() {
                    return step2_num;
                }

                public String getStep2_price() {
                    return step2_price;
                }

                public String getStep3_num() {
                    return step3_num;
                }

                public String getStep3_price() {
                    return step3_price;
                }

                public void setStep1_price(String step1_price) {
                    this.step1_price = step1_price;
                }

                public void setStep2_num(String step2_num) {
                    this.step2_num = step2_num;
                }

                public void setStep2_price(String step2_price) {
                    this.step2_price = step2_price;
                }

                public void setStep3_num(String step3_num) {
                    this.step3_num = step3_num;
                }

                public void setStep3_price(String step3_price) {
                    this.step3_price = step3_price;
                }
            }
        }
    }
}
