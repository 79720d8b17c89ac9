/*
 * Holds the outcome of an operation as a numeric code, a user-facing message and an extra detail
 * string. showInfo reports it by logging all three and toasting the message through the
 * application context.
 */
package com.gallevik.zxkj.zxerp.utils;

import android.util.Log;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.global.MyApplication;

public class ResultStatus {
    /**
     * 请求失败的状态码
     */
    public static final int RES_ERROR = -1;

    private int code;
    private String message;
    private String extra;

    public ResultStatus() {
    }

    public ResultStatus(int code) {
        this.code = code;
    }

    public ResultStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ResultStatus(int code, String message, String extra) {
        this.code = code;
        this.message = message;
        this.extra = extra;
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public String getExtra() {
        return this.extra;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * 设置提示信息, 异常的描述放在extra中
     */
    public void setInfoAny(String message, Exception e) {
        this.message = message;
        // Only the exception's toString is kept, not its stack trace, and a null exception clears
        // extra.
        this.extra = (e == null) ? null : e.toString();
    }

    /**
     * 提示信息(Toast), 并写入日志
     */
    public void showInfo() {
        Log.e("ResultStatus", code + " " + message + " " + extra);
        // The toast is skipped when there is no application instance or no message. The log line
        // is always written and prints null for any missing part.
        if (MyApplication.getInstance() != null && message != null) {
            Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
