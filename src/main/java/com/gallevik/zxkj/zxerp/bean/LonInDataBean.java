package com.gallevik.zxkj.zxerp.bean;

/**
 * Holds a single Token_Info under token_info, which stays null until setToken_info runs.
 */
public class LonInDataBean {
    private Token_Info token_info;

    public Token_Info getToken_info() {
        return token_info;
    }

    public void setToken_info(Token_Info token_info) {
        this.token_info = token_info;
    }
}
