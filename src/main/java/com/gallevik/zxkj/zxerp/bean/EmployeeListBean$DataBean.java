package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Paging block for the employee list; count, page and page_size are strings and must be parsed
 * before computing page totals.
 */
public class EmployeeListBean$DataBean {
    /**
     * count : 4
     * page : 1
     * page_size : 3
     */

    private String count;
    private String page;
    private String page_size;
    /**
     * May be null or empty when no employees match, so guard before iterating.
     */
    private List<EmployeeListBean$DataBean$ListBean> list;

    public String getCount() {
        return count;
    }

    public List<EmployeeListBean$DataBean$ListBean> getList() {
        return list;
    }

    public String getPage() {
        return page;
    }

    public String getPage_size() {
        return page_size;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setList(List<EmployeeListBean$DataBean$ListBean> list) {
        this.list = list;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }
}
