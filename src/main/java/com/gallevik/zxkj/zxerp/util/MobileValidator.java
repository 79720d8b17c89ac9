/*
 * Static format checks for mobile numbers and email addresses. Both return false on null and trim
 * surrounding whitespace before matching.
 */
package com.gallevik.zxkj.zxerp.util;

import java.util.regex.Pattern;

/**
 * 手机号和邮箱的格式校验
 */
public class MobileValidator {
    // 11 位，1 开头，第二位 3 到 9
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isMobile(String mobile) {
        // Example: " 13912345678 " passes after trimming, while 12912345678 fails on its second
        // digit.
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    // 调用方用的其他名字，都是 isMobile
    public static boolean isMobileNumber(String mobile) {
        return isMobile(mobile);
    }

    public static boolean isMobileValid(String mobile) {
        return isMobile(mobile);
    }

    public static boolean isEmailValid(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }
}
