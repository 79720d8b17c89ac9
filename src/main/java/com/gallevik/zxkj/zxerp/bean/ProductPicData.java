/*
 * Carries one picture record as ten text fields, each with a getter returning the stored value and
 * a setter replacing it; all start null and nothing is parsed or validated.
 */
package com.gallevik.zxkj.zxerp.bean;

public class ProductPicData {
    private String id;

    public String getId() {
        return id;
    }

    private String intro;
    private String is_pic;
    private String pic_path;
    private String pic_size_id;
    private String pic_tag;
    /**
     * pro_id is a plain string with no link to any product object; matching pictures to a product
     * means comparing this text with equals.
     */
    private String pro_id;
    /**
     * sort_order is text, so sorting records by it with String comparison puts "10" before "9";
     * parse it to an integer first when order matters.
     */
    private String sort_order;
    private String status;
    private String type;

    public String getIntro() {
        return intro;
    }

    public String getIs_pic() {
        return is_pic;
    }

    public String getPic_path() {
        return pic_path;
    }

    public String getPic_size_id() {
        return pic_size_id;
    }

    public String getPic_tag() {
        return pic_tag;
    }

    public String getPro_id() {
        return pro_id;
    }

    public String getSort_order() {
        return sort_order;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIs_pic(String is_pic) {
        this.is_pic = is_pic;
    }

    public void setPic_path(String pic_path) {
        this.pic_path = pic_path;
    }

    public void setPic_size_id(String pic_size_id) {
        this.pic_size_id = pic_size_id;
    }

    public void setPic_tag(String pic_tag) {
        this.pic_tag = pic_tag;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }

    public void setSort_order(String sort_order) {
        this.sort_order = sort_order;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
