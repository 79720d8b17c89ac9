/*
 * Holds an access token together with its type, the user type, the user and supplier ids, the app
 * key, and three timestamps for authentication, expiry and last visit. Every value, the timestamps
 * included, is a plain string with no parsing or checks. Comparing auth_expire_at against the
 * clock therefore needs a conversion by the caller.
 */
package com.gallevik.zxkj.zxerp.bean;

public class Token_Info {
    /**
     * All nine fields share one declaration and get no initializer, so each getter returns null
     * until its setter has run.
     */
    private String access_token,//Token
            token_type,//Token类型
            user_type,//当前的用户类型
            user_id,//用户id
            supplier_id,//当前登录用户对应的供应商id
            app_key,//app_key字符串
            auth_at,//认证时间 时间戳
            auth_expire_at,//认证有效期
            last_visit_at;//最后访问时间 时间戳

    public String getAccess_token() {
        return access_token;
    }

    public String getApp_key() {
        return app_key;
    }

    public String getAuth_at() {
        return auth_at;
    }

    public String getAuth_expire_at() {
        return auth_expire_at;
    }

    public String getLast_visit_at() {
        return last_visit_at;
    }

    public String getSupplier_id() {
        return supplier_id;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public void setAuth_at(String auth_at) {
        this.auth_at = auth_at;
    }

    public void setAuth_expire_at(String auth_expire_at) {
        this.auth_expire_at = auth_expire_at;
    }

    public void setLast_visit_at(String last_visit_at) {
        this.last_visit_at = last_visit_at;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
}
