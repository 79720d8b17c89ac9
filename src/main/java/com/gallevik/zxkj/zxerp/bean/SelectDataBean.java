/*
 * Mutable record of ten string fields for one brand entry: an id, two names, a description, a
 * logo, an index value, a visibility flag, a product count, a sort position and a creation time.
 * Getters and setters pass values straight through, so no field is checked, trimmed or defaulted
 * here.
 */
package com.gallevik.zxkj.zxerp.bean;

public class SelectDataBean {
    private String brand_desc;
    private String brand_ename;
    private String brand_id;
    /**
     * brand_logo is kept as text only; nothing in this class loads or checks it.
     */
    private String brand_logo;
    private String brand_name;
    private String create_time;
    private String ename_index;
    /**
     * is_show is a string, not a boolean, so callers compare its text instead of testing it
     * directly.
     */
    private String is_show;
    /**
     * product_num and sort_order are strings too; sorting by sort_order as text puts 10 before 9,
     * so callers parse it to get numeric order.
     */
    private String product_num;
    private String sort_order;

    public String getBrand_desc() {
        return brand_desc;
    }

    public String getBrand_ename() {
        return brand_ename;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getEname_index() {
        return ename_index;
    }

    public String getIs_show() {
        return is_show;
    }

    public String getProduct_num() {
        return product_num;
    }

    public String getSort_order() {
        return sort_order;
    }

    public void setBrand_desc(String brand_desc) {
        this.brand_desc = brand_desc;
    }

    public void setBrand_ename(String brand_ename) {
        this.brand_ename = brand_ename;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setEname_index(String ename_index) {
        this.ename_index = ename_index;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public void setProduct_num(String product_num) {
        this.product_num = product_num;
    }

    public void setSort_order(String sort_order) {
        this.sort_order = sort_order;
    }
}
