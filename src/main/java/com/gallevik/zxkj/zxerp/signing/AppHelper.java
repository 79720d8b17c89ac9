/*
 * Builds request URLs whose base comes from the server_url string resource. The method, user id
 * and token are URL-encoded into the query, and a sign is derived from the method and the business
 * parameters. sign copies the parameters into a TreeMap so they are ordered by key, joins them
 * after the method name and hashes the text with MD5. The batch helpers return the same pieces as
 * nested maps, and the remaining methods are small standalone helpers for package info and images.
 */
package com.gallevik.zxkj.zxerp.signing;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.global.MyApplication;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * 接口地址与签名：地址取自设置 server_url，方法名、操作用户、登录令牌和签名放在地址的查询串中，
 * 业务参数由调用方以表单提交。签名是对方法名和按键排序的参数求 MD5。
 */
public class AppHelper {

    public static String buildSignedUrlWithUser(Map<?, ?> params, String userId, String method, String token) {
        // No separator is added after serverUrl. User id and token are not part of the sign, and
        // the sign is plain hex, so it is appended without encoding.
        return serverUrl() + "api?method=" + encode(method) + "&user_id=" + encode(userId)
                + "&token=" + encode(token) + "&sign=" + sign(method, params);
    }

    public static String buildSignedUrl(Map<?, ?> params, String userId, String method, String token) {
        return buildSignedUrlWithUser(params, userId, method, token);
    }

    /**
     * 未选定操作用户时（登录、账户列表）只带令牌
     */
    public static String buildSignedUrl(Map<?, ?> params, String token, String method) {
        // Token comes second here but fourth in the four-argument overload; user_id is sent empty.
        return buildSignedUrlWithUser(params, "", method, token);
    }

    public static String buildSignedUrlWithoutKey(Map<?, ?> params, String token, String method) {
        // Same result as the three-argument buildSignedUrl.
        return buildSignedUrlWithUser(params, "", method, token);
    }

    /**
     * 批量请求中的一项：params 为业务参数，system 为方法名、凭证和签名
     */
    public static TreeMap<String, TreeMap<String, String>> buildBatchParams(Map<?, ?> params, String userId,
                                                                          String method, String token) {
        TreeMap<String, String> business = new TreeMap<>();
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            // String.valueOf turns a null value into "null", the same text StringBuilder.append
            // writes for it in sign.
            business.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        TreeMap<String, String> system = new TreeMap<>();
        system.put("method", method);
        system.put("user_id", userId);
        system.put("token", token);
        // Signed over the original params, so the sign covers the same keys and values as the
        // business map.
        system.put("sign", sign(method, params));
        TreeMap<String, TreeMap<String, String>> request = new TreeMap<>();
        request.put("params", business);
        request.put("system", system);
        return request;
    }

    public static String buildBatchUrl(Map<?, ?> params, String userId, String token) {
        // The batch call itself is signed over params under the method name "batch".
        return buildSignedUrlWithUser(params, userId, "batch", token);
    }

    static String serverUrl() {
        return MyApplication.getInstance().getString(R.string.server_url);
    }

    static String sign(String method, Map<?, ?> params) {
        StringBuilder text = new StringBuilder(method);
        // The TreeMap copy sorts by key, so keys must be mutually comparable and a null key
        // throws. Example: method "list" with params {page=2, count=10} gives
        // "list&count=10&page=2". Values are not URL-encoded before hashing.
        for (Map.Entry<?, ?> entry : new TreeMap<Object, Object>(params).entrySet()) {
            text.append('&').append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // MD5 gives 16 bytes, each written as two lower-case hex digits, so the sign
                // always has 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String encode(String value) {
        try {
            // A null value is sent as empty rather than as the text "null".
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }

    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    public static boolean isWeChatInstalled(Context context) {
        return isPackageInstalled(context, "com.tencent.mm");
    }

    public static Boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 下载图片，须在工作线程中调用；失败时返回 null
     */
    public static Bitmap downloadBitmap(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            InputStream in = connection.getInputStream();
            // decodeStream returns null for data it cannot decode, and that null is passed on.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            connection.disconnect();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 把图片存进系统相册
     */
    public static void saveBitmapToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        ContentValues values = new ContentValues();
        // The millisecond timestamp gives each save a different display name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "zxerp_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            OutputStream out = context.getContentResolver().openOutputStream(uri);
            // Quality 90 on the JPEG scale of 0 to 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
