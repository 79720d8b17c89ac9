package com.gallevik.zxkj.zxerp.bean;

/**
 * Response envelope for the employee list; the shown sample carries code 10000 with message and
 * has_next, while the list itself sits inside data.
 */
public class EmployeeListBean {


    /**
     * msg : 请求成功
     * code : 10000
     * has_next : 1
     */

    private String msg;
    private int code;
    /**
     * Stays null until a setter or a deserializer fills it, so callers must check before reading
     * the list.
     */
    private EmployeeListBean$DataBean data;
    private int has_next;


    public int getCode() {
        return code;
    }

    public EmployeeListBean$DataBean getData() {
        return data;
    }

    public int getHas_next() {
        return has_next;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(EmployeeListBean$DataBean data) {
        this.data = data;
    }

    public void setHas_next(int has_next) {
        this.has_next = has_next;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
