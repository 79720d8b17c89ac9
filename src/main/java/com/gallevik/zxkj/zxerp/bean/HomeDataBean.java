package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * One home page position, identified by position_id and position_name, holding a list of Banner
 * entries.
 */
public class HomeDataBean {
    private String position_id;
    private String position_name;
    /**
     * Null until setBanner_list runs; the list reference is kept as given, so later changes the
     * caller makes to it show through getBanner_list.
     */
    private List<Banner> banner_list;

    public List<Banner> getBanner_list() {
        return banner_list;
    }

    public String getPosition_id() {
        return position_id;
    }

    public String getPosition_name() {
        return position_name;
    }

    public void setBanner_list(List<Banner> banner_list) {
        this.banner_list = banner_list;
    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }
}
