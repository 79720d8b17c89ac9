/*
 * Unwraps a login response to its token_info object; getData().getToken_info() can yield null at
 * either step when a key is absent, so both need checking before use.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Gson model of the front.passport.login.login response.
 */
public class LogInBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private Token_Info token_info;

        public Token_Info getToken_info() {
            return token_info;
        }

        public void setToken_info(Token_Info token_info) {
            this.token_info = token_info;
        }
    }
}
