package com.gallevik.zxkj.zxerp.global;

/**
 * 全局配置.
 */
public class AppConfig {

    /**
     * 全局开关, 默认为true.
     */
    public static boolean enabled = true;

}
