/*
 * Application object. Its onCreate stores the static instance and creates the activity list. It
 * then sets up the shared HTTP client, the cart database helper, the launch check, the Bluetooth
 * manager, push and the update component. Last it installs CrashHandler, so earlier startup
 * failures are not caught by it. addActivity and removeActivity maintain the list that exitApp
 * finishes before killing the process. Static fields such as instance, storeManager and pushAgent
 * stay null until onCreate runs.
 */
package com.gallevik.zxkj.zxerp.global;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Process;
import android.support.multidex.MultiDex;

import com.gallevik.zxkj.zxerp.store.cart.CartDatabaseHelper;
import com.gallevik.zxkj.zxerp.store.utilblt.BltManager;
import com.gallevik.zxkj.zxerp.utils.LaunchManager;
import com.mob.MobApplication;
import com.umeng.message.PushAgent;
import com.xuexiang.xupdate.a_2;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyApplication extends MobApplication {
    public static int openCount = 0;
    public static PushAgent pushAgent;

    public static CartDatabaseHelper storeManager;

    public static BluetoothSocket bluetoothSocket;
    private static MyApplication instance;
    private List<Activity> activities;

    /**
     * 获取MyApplication实例对象.
     */
    public static Application getInstance() {
        // Returns null before onCreate has run.
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so classes stored in secondary dex
        // files can be loaded.
        MultiDex.install(this);
    }

    /**
     * 添加到Activity容器中
     */
    public void addActivity(Activity activity) {
        // activities is created in onCreate, so a call before that throws a NullPointerException.
        activities.add(activity);
    }

    /**
     * 在容器中移除Activity
     */
    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 初始化OkHttpUtils
     */
    private void initHttpClient() {
        // A connect attempt gives up after 10 seconds and a read after 30. Requests made through
        // OkHttpUtils after initClient use this client.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                                                    .connectTimeout(10, TimeUnit.SECONDS)
                                                    .readTimeout(30, TimeUnit.SECONDS)
                                                    .build();
        OkHttpUtils.initClient(okHttpClient);
    }

    /**
     * 初始化数据库
     */
    private void initStore() {
        storeManager = new CartDatabaseHelper(this);
    }

    /**
     * 友盟推送初始化.
     */
    private void initPush() {
        // 初始化推送服务.
        pushAgent = PushAgent.getInstance(this);
        // 免打扰时段设置.
        pushAgent.setNoDisturbMode(0, 0, 0, 0);
        // 最大显示通知数.
        pushAgent.setDisplayNotificationNumber(2);
        // 通知声音.
        pushAgent.setNotificationPlaySound(0);
        // 通知呼吸灯.
        pushAgent.setNotificationPlayLights(0);
        // 通知震动.
        pushAgent.setNotificationPlayVibrate(0);
        // 注册本地设备.
        pushAgent.register(new PushRegisterCallback(this));

        // 通知点击事件处理.
        PushClickHandler notificationClickHandler = new PushClickHandler(this);
        pushAgent.setNotificationClickHandler(notificationClickHandler);
    }

    public List<Activity> getActivities() {
        return activities;
    }

    /**
     * App退出方法
     */
    public void exitApp() {
        // Null entries are skipped so one stored null does not stop the remaining activities from
        // being finished.
        for (Activity activity : activities) {
            if (activity != null) {
                activity.finish();
            }
        }
        // 结束当前进程.
        Process.killProcess(Process.myPid());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // 保存单例.
        instance = this;

        // 初始化Activity容器.
        activities = new ArrayList<>();

        // 初始化
        initHttpClient();
        initStore();
        LaunchManager.getInstance().checkLaunchMode(getApplicationContext());
        BltManager.getInstance().init(this);
        initPush();
        // 初始化更新组件
        a_2.a().a(this);

        //设置异常捕获器
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
    }
}
