/*
 * Installed as the process-wide uncaught exception handler. On a non-null throwable it writes a
 * trace file to a log folder on external storage, holding the time, app and device details and the
 * stack trace. It then shows a toast from a separate thread, waits one second, schedules the
 * launch activity to start one second later and exits the app. The constructor captures the
 * previous default handler, so it must run before this handler replaces it.
 */
package com.gallevik.zxkj.zxerp.global;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.gallevik.zxkj.zxerp.wxapi.WXEntryActivity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 捕获应用崩溃异常, 写入日志文件后重启应用
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Resolved once when the class loads; the trailing slash lets a file name be appended
     * directly.
     */
    private static final String LOG_DIR= Environment.getExternalStorageDirectory().getPath() + "/zx_erp/log/";
    MyApplication app;
    //系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler defaultHandler;
    //程序的Context对象
    private Context context;
    public CrashHandler(MyApplication app) {
        defaultHandler=Thread.getDefaultUncaughtExceptionHandler();
        context=app.getApplicationContext();
        this.app = app;
    }
    /**
     * 写入应用版本与设备信息
     */
    private void writeDeviceInfo(PrintWriter pw) throws PackageManager.NameNotFoundException {
        //应用的版本名称和版本号
        PackageManager pm=context.getPackageManager();
        // A failed package lookup throws here and is caught by saveCrashLog, which only logs an
        // error, so the device lines and stack trace are not written.
        PackageInfo pi=pm.getPackageInfo(context.getPackageName(),PackageManager.GET_ACTIVITIES);
        pw.print("App Version: ");
        pw.print(pi.versionName);
        pw.print('_');
        pw.println(pi.versionCode);
        //Android版本号
        pw.print("OS Version: ");
        pw.print(Build.VERSION.RELEASE);
        pw.print("_");
        pw.println(Build.VERSION.SDK_INT);
        //手机制造商
        pw.print("Vendor: ");
        pw.println(Build.MANUFACTURER);
        //手机型号
        pw.print("Model: ");
        pw.println(Build.MODEL);
        //CPU架构
        pw.print("CPU ABI: ");
        pw.println(Build.CPU_ABI);
    }
    /**
     *  保存崩溃日志到文件
     */
    private void saveCrashLog(Throwable throwable){
        // With no mounted external storage no file is written, yet handleCrash still reports the
        // crash as handled, so the restart path still runs.
        if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            Log.w("CatchException","sdcard不存在或无法使用");
            return;
        }
        File dir=new File(LOG_DIR);
        if(!dir.exists()){
            dir.mkdirs();
        }
        long now=System.currentTimeMillis();
        // The same formatted time heads the file and names it. FileWriter is opened without
        // append, so two crashes in the same second share one name and the later one overwrites
        // the earlier.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowDate=simpleDateFormat.format(new Date(now));
        File file=new File(LOG_DIR+"crash"+nowDate+".trace");
        try{
            PrintWriter pw=new PrintWriter(new BufferedWriter(new FileWriter(file)));
            pw.println(nowDate);
            writeDeviceInfo(pw); //写入手机信息
            pw.println();
            throwable.printStackTrace(pw);
            pw.close();
        }catch (Exception e){
            Log.e("CatchException","写入log到sdcard出错");
        }
    }
    /**
     * Returns false only for a null throwable; any other throwable is logged, the toast thread is
     * started and true is returned.
     */
    private boolean handleCrash(Throwable ex){
        if(ex==null){
            return false;
        }
        try {
            saveCrashLog(ex);
            afterCrashLogWritten();
        } catch (IOException e) {
            e.printStackTrace();
        }
        new CrashToastThread(this).start();
        return true;
    }

    private void afterCrashLogWritten() throws IOException {
        // 崩溃日志写入后的处理, 目前为空.
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // 未处理异常且存在系统默认处理器时, 交给系统默认处理
        if(!handleCrash(ex) && defaultHandler!=null){
            defaultHandler.uncaughtException(thread,ex);
        }else {
            try {
                // The pause gives the toast thread time to display its message before the process
                // is killed.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Log.e("CatchException","子线程sleep1s");
            }
            //重启应用
            Intent intent=new Intent(app.getApplicationContext(),WXEntryActivity.class);
            PendingIntent pendingIntent=PendingIntent.getActivity(app.getApplicationContext(),0,intent,0);
            AlarmManager alarmManager=(AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
            // An RTC alarm fires at wall-clock time one second ahead without waking the device.
            // The pending intent is held by the system, so it still fires after this process has
            // been killed.
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis()+1000,pendingIntent);
            //结束进程
            app.exitApp();
        }
    }
}
