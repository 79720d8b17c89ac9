/*
 * Holds one page of an employee list response: a top-level status made of msg, an integer code and
 * an integer has_next, wrapping a DataBean whose count, page and page_size describe the paging and
 * whose list holds one ListBean per user record. Every member only stores and returns a value,
 * with no checks, conversion or defaults, so reference fields stay null until their setters run
 * and the two ints start at 0. Callers reach the records through getData() and then getList(). In
 * the sample, count 4 with page_size 3 spans pages of 3 and 1 records, and page 1 reports has_next
 * 1.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

public class EmployeeListBean {


    /**
     * msg : 请求成功
     * code : 10000
     * has_next : 1
     */

    private String msg;
    /**
     * Unlike most values in this file, code is a primitive int, so a response that never sets it
     * reads as 0 rather than null; the sample value is 10000.
     */
    private int code;
    /**
     * Nested payload that stays null until setData runs, so getData().getList() needs a null check
     * on getData() first.
     */
    private EmployeeListBean.DataBean data;
    /**
     * Also a primitive int that defaults to 0 when unset, so an unset value cannot be told apart
     * from an explicit 0.
     */
    private int has_next;


    public int getCode() {
        return code;
    }

    public EmployeeListBean.DataBean getData() {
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

    public void setData(EmployeeListBean.DataBean data) {
        this.data = data;
    }

    public void setHas_next(int has_next) {
        this.has_next = has_next;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Paging envelope for the record list; count, page and page_size are Strings, so any page
     * arithmetic must parse them first, and Integer.parseInt throws NumberFormatException on null
     * or non-numeric text.
     */
    public static class DataBean {
        /**
         * count : 4
         * page : 1
         * page_size : 3
         */

        private String count;
        /**
         * The sample values are page "1" and page_size "3"; nothing here keeps them consistent
         * with count or with the size of list.
         */
        private String page;
        private String page_size;
        /**
         * May be null or empty, and is not checked against page_size; the sample has count 4 and
         * page_size 3, so page 1 would carry at most 3 entries.
         */
        private List<EmployeeListBean.DataBean.ListBean> list;

        public String getCount() {
            return count;
        }

        /**
         * Returns the very list instance given to setList, not a copy, so edits made through it
         * change the data held by this bean.
         */
        public List<EmployeeListBean.DataBean.ListBean> getList() {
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

        /**
         * Stores the caller's list reference directly, so later changes the caller makes to that
         * list show up through getList.
         */
        public void setList(List<EmployeeListBean.DataBean.ListBean> list) {
            this.list = list;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setPage_size(String page_size) {
            this.page_size = page_size;
        }

        /**
         * One user record; every field is a String, including ids, counters such as error_times
         * and the *_at values, so numeric comparison or sorting needs parsing first or it will be
         * lexical ("10" sorts before "9").
         */
        public static class ListBean {

            /**
             * user_id : 2
             * user_type_name : 管理员
             * center_user_id :
             * error_times : 0
             * error_login_at : 0
             * supplier_id : 0
             * supplier_company_name :
             * department_id : 0
             * department_name :
             * role_id : 0
             * role_name :
             * position : 后台管理
             * register_ip : 127.0.0.1
             * last_login_ip : 127.0.0.1
             * last_login_at : 1565246510
             * is_usable : 1
             * status : 1
             * status_name : 已启用
             * created_by : 1
             * created_at : 1537427224
             * updated_by : 0
             * updated_at : 1537427224
             */

            private String user_id;
            /**
             * username, real_name, mobile, email and qq do not appear in the sample above, so a
             * response that omits them leaves them null rather than empty.
             */
            private String username;
            private String real_name;
            private String user_type_name;
            /**
             * Empty in the sample, so code reading it should handle both "" and null.
             */
            private String center_user_id;
            /**
             * error_times and error_login_at are both "0" in the sample; they are plain text and
             * nothing here increments or resets them.
             */
            private String error_times;
            private String error_login_at;
            /**
             * supplier_id, department_id and role_id are "0" in the sample while their matching
             * *_name fields are empty, so an id of "0" should not be expected to have a name
             * beside it.
             */
            private String supplier_id;
            private String supplier_company_name;
            private String department_id;
            private String department_name;
            private String role_id;
            private String role_name;
            private String mobile;
            private String email;
            private String position;
            private String qq;
            /**
             * register_ip and last_login_ip are kept as plain text with no address parsing or
             * validation.
             */
            private String register_ip;
            private String last_login_ip;
            private String last_login_at;
            /**
             * is_usable and status are coded strings, both "1" in the sample, with status_name
             * carrying the display label; the bean does not keep status and status_name in step.
             */
            private String is_usable;
            private String status;
            private String status_name;
            /**
             * created_by, created_at, updated_by and updated_at are raw strings; in the sample
             * created_at and updated_at are equal while updated_by is "0".
             */
            private String created_by;
            private String created_at;
            private String updated_by;
            private String updated_at;

            public String getCenter_user_id() {
                return center_user_id;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getCreated_by() {
                return created_by;
            }

            public String getDepartment_id() {
                return department_id;
            }

            public String getDepartment_name() {
                return department_name;
            }

            public String getEmail() {
                return email;
            }

            public String getError_login_at() {
                return error_login_at;
            }

            public String getError_times() {
                return error_times;
            }

            public String getIs_usable() {
                return is_usable;
            }

            public String getLast_login_at() {
                return last_login_at;
            }

            public String getLast_login_ip() {
                return last_login_ip;
            }

            public String getMobile() {
                return mobile;
            }

            public String getPosition() {
                return position;
            }

            public String getQq() {
                return qq;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getRegister_ip() {
                return register_ip;
            }

            public String getRole_id() {
                return role_id;
            }

            public String getRole_name() {
                return role_name;
            }

            public String getStatus() {
                return status;
            }

            public String getStatus_name() {
                return status_name;
            }

            public String getSupplier_company_name() {
                return supplier_company_name;
            }

            public String getSupplier_id() {
                return supplier_id;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public String getUpdated_by() {
                return updated_by;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getUser_type_name() {
                return user_type_name;
            }

            public String getUsername() {
                return username;
            }

            public void setCenter_user_id(String center_user_id) {
                this.center_user_id = center_user_id;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setCreated_by(String created_by) {
                this.created_by = created_by;
            }

            public void setDepartment_id(String department_id) {
                this.department_id = department_id;
            }

            public void setDepartment_name(String department_name) {
                this.department_name = department_name;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setError_login_at(String error_login_at) {
                this.error_login_at = error_login_at;
            }

            public void setError_times(String error_times) {
                this.error_times = error_times;
            }

            public void setIs_usable(String is_usable) {
                this.is_usable = is_usable;
            }

            public void setLast_login_at(String last_login_at) {
                this.last_login_at = last_login_at;
            }

            public void setLast_login_ip(String last_login_ip) {
                this.last_login_ip = last_login_ip;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public void setQq(String qq) {
                this.qq = qq;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public void setRegister_ip(String register_ip) {
                this.register_ip = register_ip;
            }

            public void setRole_id(String role_id) {
                this.role_id = role_id;
            }

            public void setRole_name(String role_name) {
                this.role_name = role_name;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }

            public void setSupplier_company_name(String supplier_company_name) {
                this.supplier_company_name = supplier_company_name;
            }

            public void setSupplier_id(String supplier_id) {
                this.supplier_id = supplier_id;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public void setUpdated_by(String updated_by) {
                this.updated_by = updated_by;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setUser_type_name(String user_type_name) {
                this.user_type_name = user_type_name;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
