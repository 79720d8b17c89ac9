/*
 * Measures and clears the app's internal cache directory, and the external one when storage is
 * mounted. getCacheSize adds up both trees with the recursive getFolderSize and turns the byte
 * count into a label with formatSize. clearCache walks the same two directories with
 * deleteRecursive, which removes children before their parent.
 */
package com.gallevik.zxkj.zxerp.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtil {
    /**
     * 获取目录总大小
     */
    public static long getFolderSize(File dir) {
        long tempFileSize = 0;// 文件大小
        long totalSize = 0;// 总大小
        try {
            // listFiles returns null for a path that is not a readable directory. The exception
            // that follows is caught, and the total so far is returned, so a failure gives a
            // partial size or zero.
            File[] fileList = dir.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 获取目录的总大小
                if (fileList[i].isDirectory()) {
                    tempFileSize = getFolderSize(fileList[i]);
                    totalSize += tempFileSize;
                } else {
                    // 获取目录下的各个文件的大小
                    totalSize += fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalSize;
    }

    /**
     * Divides by 1024 step by step and stops at the first unit whose value is below 1024, rounding
     * half up to two places. Anything under 1024 bytes gives 0K. Example: 1,572,864 bytes gives
     * 1536 KB, then 1.5 MB, so the result is 1.50MB.
     */
    public static String formatSize(double totalSize) {
        double KB = totalSize / 1024;
        if (KB < 1) {
            return "0K";
        }
        double MB = KB / 1024;
        if (MB < 1) {
            // Building the BigDecimal from Double.toString rounds the printed decimal text rather
            // than the exact binary value of the double.
            BigDecimal bd = new BigDecimal(Double.toString(KB));
            return bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double GB = MB / 1024;
        if (GB < 1) {
            BigDecimal bd = new BigDecimal(Double.toString(MB));
            return bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double TB = GB / 1024;
        if (TB < 1) {
            BigDecimal bd = new BigDecimal(Double.toString(GB));
            return bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }

        BigDecimal bd = new BigDecimal(TB);
        return bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    public static String getCacheSize(Context context) {
        long totalSize = getFolderSize(context.getCacheDir());// 获取缓存目录的总大小
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// 判断是否有外部储存设备sdcard
            totalSize += getFolderSize(context.getExternalCacheDir());// 获取SD卡缓存的总大小
        }
        return formatSize(totalSize);
    }

    /**
     * 清空缓存
     */
    public static void clearCache(Context context) {
        deleteRecursive(context.getCacheDir());// 删除内部缓存目录
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteRecursive(context.getExternalCacheDir());// 删除SDcard缓存目录
        }
    }

    private static boolean deleteRecursive(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // Children are deleted depth first, and the first failure stops the walk and returns
            // false.
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // After its children are gone the directory itself is deleted as well; a plain file
        // reaches this line directly.
        return dir.delete();
    }
}
