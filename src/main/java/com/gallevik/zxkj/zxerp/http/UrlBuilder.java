/*
 * Static pass-through that calls AppHelper.buildSignedUrlWithUser with the same four arguments and
 * returns its result unchanged.
 */
package com.gallevik.zxkj.zxerp.http;

import com.gallevik.zxkj.zxerp.signing.AppHelper;

import java.util.Map;

/**
 * 签名地址，与 AppHelper 相同
 */
public class UrlBuilder {
    public static String buildSignedUrlWithUser(Map<?, ?> params, String userId, String method, String token) {
        return AppHelper.buildSignedUrlWithUser(params, userId, method, token);
    }
}
