/*
 * Adds an api field that is copied from userId every time credentials are read, including after
 * getUserPermissions.
 */
package com.gallevik.zxkj.zxerp.base;

/**
 * 供应商管理端界面的基类。管理端的子类把操作用户 id 叫作 api，它遮住基类中同名的响应检查字段。
 */
public class BaseMgActivity extends BaseActivity {
    public String api;

    @Override
    protected void readCredentials() {
        super.readCredentials();
        api = userId;
    }
}
