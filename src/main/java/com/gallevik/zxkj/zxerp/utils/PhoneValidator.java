/*
 * Boxed-Boolean wrappers around MobileValidator.isMobile. They never return null, because isMobile
 * returns a primitive.
 */
package com.gallevik.zxkj.zxerp.utils;

import com.gallevik.zxkj.zxerp.util.MobileValidator;

/**
 * 手机号格式校验，与 MobileValidator.isMobile 相同
 */
public class PhoneValidator {

    public static Boolean isValid(String phone) {
        return MobileValidator.isMobile(phone);
    }

    public static Boolean isValidPhone(String phone) {
        return MobileValidator.isMobile(phone);
    }
}
