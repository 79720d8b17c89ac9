/*
 * Runs the five bottom tabs and the start-up work around them. onCreate binds the tab views and
 * adds all five fragments to one container, each tagged with its class name. It then shows the tab
 * picked by the "origin" extra, asks the server for the cart count and checks the storage
 * permission. Each tab switch is one transaction that shows one fragment and hides the other four,
 * then recolours every label and icon, so the tag lookups rely on initTabs having run first. Once
 * storage access is held and AppConfig.enabled is set, a signed app-config request goes out.
 * showUpdateDialog, downloadApk and installApk are not private, so helper classes in this package
 * can call them.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.fragment.root.FragmentCommodity;
import com.gallevik.zxkj.zxerp.fragment.root.FragmentFirstPager;
import com.gallevik.zxkj.zxerp.fragment.root.FragmentMy;
import com.gallevik.zxkj.zxerp.fragment.root.FragmentStockCar;
import com.gallevik.zxkj.zxerp.fragment.root.VipFragment;
import com.gallevik.zxkj.zxerp.global.AppConfig;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.xuexiang.xupdate.b_2;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import de.greenrobot.event.EventBus;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    private String logTag = "MainActivity";
    private TextView homeLabel;
    private TextView commodityLabel;
    private TextView stockCarLabel;
    private TextView myLabel;

    private ImageView homeIcon;
    private ImageView commodityIcon;
    private ImageView stockCarIcon;
    private ImageView myIcon;
    private TextView vipLabel;
    private ImageView vipIcon;
    /**
     * Package-visible, like several fields below, so the helper classes in this package that
     * receive this activity can reach it.
     */
    TextView cartBadge;
    // 弹出退出提示相应
    boolean exitPending = false;
    /**
     * Filled by checkVersion from AppHelper.getVersionCode. It keeps its previous value, 0 before
     * any success, if that call throws.
     */
    int versionCode;
    /**
     * One Timer shared by all back presses; each first press schedules a new MainResetFlagTask on
     * it. TimerTask runs on the timer's own background thread, not on the UI thread.
     */
    private Timer exitTimer = new Timer();
    View loadingView;
    int tabIndex;
    String updateUrl;

    Handler handler = new MainUpdateHandler(this);

    /**
     * The origin extra is what initTabs switches on to choose the first tab: openHome,
     * openCommodity or openMy, with any other value falling back to home.
     */
    public static void start3(Context context,String origin) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.putExtra("origin", origin);
        context.startActivity(intent);
    }

    // 调用方也用 start 这个名字
    public static void start(Context context, String origin) {
        // Same as start3; both put origin under the key that initTabs reads.
        start3(context, origin);
    }

    /**
     * Called by AndPermission when request code 100, the storage request from checkPermissions, is
     * denied. The settings dialog is offered only when the user has chosen never to be asked
     * again, and a plain denial does nothing. Either way the version check is skipped.
     */
    @PermissionNo(100)
    private void getNo(List<String> deniedPermissions){
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            // 对被拒绝的权限给出是否打开权限设置界面的对话框，进行重新授权。
            AndPermission.defaultSettingDialog(MainActivity.this, 1)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 仅关闭对话框
                        }
                    })
                    .show();
        }
    }

    /**
     * Runs when request code 100 is granted. It repeats the branch checkPermissions takes when the
     * permission is already held, so the version check only ever runs with storage access in
     * place.
     */
    @PermissionYes(100)
    private void getYes(List<String> grantedPermissions){
        if (AppConfig.enabled) {
            MainActivity.this.checkVersion();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Paired with unregister in onDestroy. EventBus finds onEventMainThread by its method name
        // and delivers it on the main thread.
        EventBus.getDefault().register(this);

        // bindViews must come before initTabs, because the show*Tab method that initTabs calls
        // recolours the label and icon fields that bindViews fills.
        bindViews();
        initTabs();
        // userId and userToken used by the signed request come from BaseActivity.
        loadCartNum();
        checkPermissions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called for every posted ResultStatus. Codes 101, 102, 104, 106, 107 and 108 trigger a fresh
     * cart-count request, and every other code is ignored; for example, an event with code 103
     * changes nothing.
     */
    public void onEventMainThread(ResultStatus event) {
        switch (event.getCode()) {
            case 101:
            case 102:
            case 104:
            case 106:
            case 107:
            case 108:
                loadCartNum();
                break;
            default:
                break;
        }
    }

    /**
     * Caches the labels and icons that every show*Tab call recolours, and makes this activity the
     * click listener of the five tab containers, which onClick tells apart by view id. The cart
     * tab is a RelativeLayout, cartLayout, that also holds cartBadge.
     */
    private void bindViews() {
        loadingView = findViewById(R.id.view_loading);

        // labels
        homeLabel = (TextView) findViewById(R.id.tv_home);
        commodityLabel = (TextView) findViewById(R.id.tv_commodity);
        stockCarLabel = (TextView) findViewById(R.id.tv_stock_car);
        cartBadge = (TextView) findViewById(R.id.tv_stock_car_badge);
        vipLabel=((TextView)findViewById(R.id.tv_vip));
        myLabel = (TextView) findViewById(R.id.tv_my);
        // icons
        homeIcon = (ImageView) findViewById(R.id.iv_home);
        commodityIcon = (ImageView) findViewById(R.id.iv_commodity);
        stockCarIcon = (ImageView) findViewById(R.id.iv_stock_car);
        vipIcon = (ImageView) findViewById(R.id.iv_vip);
        myIcon = (ImageView) findViewById(R.id.iv_my);
        // tabs
        ((LinearLayout) findViewById(R.id.ll_home)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.ll_commodity)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.cartLayout)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.ll_vip)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.ll_my)).setOnClickListener(this);
    }

    /**
     * Each get*Fragment returns the fragment already registered under its class-name tag, for
     * example after the system recreates the activity, or else a new one. So isAdded is false only
     * for new fragments, and those are added hidden in a single transaction.
     */
    private void initTabs() {
        FragmentFirstPager homeFragment = getHomeFragment();
        FragmentCommodity commodityFragment = getCommodityFragment();
        FragmentStockCar stockCarFragment = getStockCarFragment();
        VipFragment vipFragment=getVipFragment();
        FragmentMy myFragment = getMyFragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!homeFragment.isAdded()) {
            transaction.add(R.id.fl_container, homeFragment, FragmentFirstPager.class.getName());
            transaction.hide(homeFragment);
        }
        if (!commodityFragment.isAdded()) {
            transaction.add(R.id.fl_container, commodityFragment, FragmentCommodity.class.getName());
            transaction.hide(commodityFragment);
        }
        if (!stockCarFragment.isAdded()) {
            transaction.add(R.id.fl_container, stockCarFragment, FragmentStockCar.class.getName());
            transaction.hide(stockCarFragment);
        }
        if (!vipFragment.isAdded()) {
            transaction.add(R.id.fl_container, vipFragment, VipFragment.class.getName());
            transaction.hide(vipFragment);
        }
        if (!myFragment.isAdded()) {
            transaction.add(R.id.fl_container, myFragment, FragmentMy.class.getName());
            transaction.hide(myFragment);
        }
        // executePendingTransactions makes the adds take effect at once, so the findFragmentByTag
        // calls in the show*Tab method below find all five fragments; after commit alone they
        // would still be pending. When every fragment was already added, nothing is committed.
        if (!transaction.isEmpty()) {
            transaction.commit();
            getSupportFragmentManager().executePendingTransactions();
        }

        String origin = getIntent().getStringExtra("origin");
        // A switch on a String compares with equals. "openHome" and any unrecognised value both
        // show the home tab, so launchers must pass an origin because the switch reads it
        // directly.
        switch (origin) {
            case "openHome":
                showHomeTab();
                break;
            case "openCommodity":
                showCommodityTab();
                break;
            case "openMy":
                showMyTab();
                break;
            default:
                showHomeTab();
                break;
        }
    }

    /**
     * Sends a signed POST for customer.product.product.getCartNum with no extra parameters. The
     * reply arrives asynchronously in MainBadgeCallback, which holds this activity. It runs at
     * start-up and again for the ResultStatus codes listed in onEventMainThread.
     */
    private void loadCartNum() {
        TreeMap<String, String> map = new TreeMap<>();
        String signedUrl = AppHelper.buildSignedUrlWithUser(map, userId, "customer.product.product.getCartNum", userToken);
        OkHttpUtils.post().url(signedUrl)
                .build()
                .execute(new MainBadgeCallback(this));
    }

    /**
     * 权限管理
     */
    private void checkPermissions() {
        // If WRITE_EXTERNAL_STORAGE is already held, the version check runs at once. Otherwise a
        // request with code 100 is sent, and the answer comes back through
        // onRequestPermissionsResult to getYes or getNo.
        boolean has = AndPermission.hasPermission(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        if (has){
            if (AppConfig.enabled) {
                MainActivity.this.checkVersion();
            }
        }else{
            AndPermission.with(this).requestCode(100).permission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}).send();
        }
    }

    /**
     * 版本检查
     */
    private void checkVersion() {

        // A failure here is only printed. The config request below is still sent, with versionCode
        // left at its previous value.
        try {
            versionCode = AppHelper.getVersionCode(this);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        TreeMap<String, String> treeMap = new TreeMap<>();
        // Asks for customer.service.appConfig.info with no extra parameters. MainVersionCallback
        // receives this activity to handle the reply.
        String signedUrl = AppHelper.buildSignedUrlWithUser(treeMap, userId, "customer.service.appConfig.info", userToken);
        OkHttpUtils.post().url(signedUrl)
                .build()
                .execute(new MainVersionCallback(this));
    }
    /**
     * 弹框更新版本
     */
    final void showUpdateDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("发现新版本");
        alertDialogBuilder.setMessage("是否立即更新?");
        // Not cancellable, so back or a tap outside cannot dismiss it. The user must choose 确定,
        // handled by MainConfirmListener, or 取消, handled by MainExitDialogListener; both receive
        // this activity.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("确定", new MainConfirmListener(this));
        // 取消
        alertDialogBuilder.setNegativeButton("取消", new MainExitDialogListener(this));
        // 创建对话框
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
    /**
     * Shows the home fragment and hides the other four in one transaction. It then gives the home
     * label the main colour and its highlighted icon, and gives the other labels the tips colour
     * and their plain icons. commitAllowingStateLoss lets the switch go through even after the
     * activity state has been saved, but a switch made then can be lost if the activity is
     * restored.
     */
    private void showHomeTab() {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(getSupportFragmentManager().findFragmentByTag(FragmentFirstPager.class.getName()));
        transaction.hide(getSupportFragmentManager().findFragmentByTag(FragmentCommodity.class.getName()));
        transaction.hide(getSupportFragmentManager().findFragmentByTag(FragmentStockCar.class.getName()));
        transaction.hide(getSupportFragmentManager().findFragmentByTag(VipFragment.class.getName()));
        transaction.hide(getSupportFragmentManager().findFragmentByTag(FragmentMy.class.getName()));

        transaction.commitAllowingStateLoss();

        homeLabel.setTextColor(getResources().getColor(R.color.color_main_font));
        homeIcon.setBackgroundResource(R.drawable.current_tab_home);

        commodityLabel.setTextColor(getResources().getColor(R.color.color_tips_font));
        commodityIcon.setBackgroundResource(R.drawable.bottom_tab_find2);

        stockCarLabel.setTextColor(getResources().getColor(R.color.color_tips_font));
        stockCarIcon.setBackgroundResource(R.drawable.bottom_tab_stock_car2);

        myLabel.setTextColor(getResources().getColor(R.color.color_tips_font));
        myIcon.setBackgroundResource(R.drawable.bottom_tab_my2);

        vipLabel.setTextColor(getResources().getColor(R.color.color_tips_font));
        vipIcon.setBackgroundResource(R.drawable.bottom_tab_my2);
    }

    /**
     * Same pattern as showHomeTab, with the stock-car tab shown and highlighted.
     */
    private void showStockCarTab() {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(getSupportFragmentManager().findFragmentByTag(FragmentFirstPager.class.getName()));
        transaction.show(getSupportFragmentManager().findFragmentByTag(FragmentStockCar.class.getName()));
        transaction.hide(getSupportFragmentManager().findFragmentByTag(FragmentCommodity.class.getName()));
        transaction.hide(getSupportFragmentManager().findFragmentByTag(VipFragment.class.getName()));
        transaction.hide(getSupportFragmentManager().findFragmentByTag(FragmentMy.class.getName()));

        transaction.commitAllowingStateLoss();

        stockCarLabel.setTextColor(getResources().getColor(R.color.color_main_font));
        stockCarIcon.setBackgroundResource(R.drawable.current_tab_stock_car);

        commodityLabel.setTextColor(getResources().getColor(R.color.color_tips_font));
        commodityIcon.setBackgroundResource(R.drawable.bottom_tab_find2);

        homeLabel.setTextColor(getResources().getColor(R.color.color_tips_font));
        homeIcon.setBackgroundResource(R.drawable.bottom_tab_home2);

        myLabel.setTextColor(getResources().getColor(R.color.color_tips_font));
        myIcon.setBackgroundResource(R.drawable.bottom_tab_my2);

        vipLabel.setTextColor(getResources().getColor(R.color.color_tips_font));
        vipIcon.setBackgroundResource(R.drawable.bottom_tab_my2);
    }
    /**
     * Same pattern as showHomeTab, with the vip tab shown and highlighted.
     */
    private void showVipTab() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(getSupportFragmentManager().findFragmentByTag(FragmentFirstPager.class.getName()));
        transaction.hide(getSupportFragmentManager().findFragmentByTag(FragmentCommodity.class.getName()));
        transaction.hide(getSupportFragmentManager().findFragmentByTag(FragmentStockCar.class.getName()));
        transaction.show(getSupportFragmentManager().findFragmentByTag(VipFragment.class.getName()));
        transaction.hide(getSupportFragmentManager().findFragmentByTag(FragmentMy.class.getName()));

        transaction.commitAllowingStateLoss();

        vipLabel.setTextColor(getResources().getColor(R.color.color_main_font));
        vipIcon.setBackgroundResource(R.drawable.current_tab_my);

        myLabel.setTextColor(getResources().getColor(R.color.color_tips_font));
        myIcon.setBackgroundResource(R.drawable.bottom_tab_my2);

        stockCarLabel.setTextColor(getResources().getColor(R.color.color_tips_font));
        stockCarIcon.setBackgroundResource(R.drawable.bottom_tab_stock_car2);

        commodityLabel.setTextColor(getResources().getColor(R.color.color_tips_font));
        commodityIcon.setBackgroundResource(R.drawable.bottom_tab_find2);

        homeLabel.setTextColor(getResources().getColor(R.color.color_tips_font));
        homeIcon.setBackgroundResource(R.drawable.bottom_tab_home2);
    }
    /**
     * Same pattern as showHomeTab, with the my tab shown and highlighted.
     */
    private void showMyTab() {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(getSupportFragmentManager().findFragmentByTag(FragmentFirstPager.class.getName()));
        transaction.hide(getSupportFragmentManager().findFragmentByTag(FragmentCommodity.class.getName()));
        transaction.hide(getSupportFragmentManager().findFragmentByTag(FragmentStockCar.class.getName()));
        transaction.hide(getSupportFragmentManager().findFragmentByTag(VipFragment.class.getName()));
        transaction.show(getSupportFragmentManager().findFragmentByTag(FragmentMy.class.getName()));

        transaction.commitAllowingStateLoss();

        myLabel.setTextColor(getResources().getColor(R.color.color_main_font));
        myIcon.setBackgroundResource(R.drawable.current_tab_my);

        stockCarLabel.setTextColor(getResources().getColor(R.color.color_tips_font));
        stockCarIcon.setBackgroundResource(R.drawable.bottom_tab_stock_car2);

        commodityLabel.setTextColor(getResources().getColor(R.color.color_tips_font));
        commodityIcon.setBackgroundResource(R.drawable.bottom_tab_find2);

        homeLabel.setTextColor(getResources().getColor(R.color.color_tips_font));
        homeIcon.setBackgroundResource(R.drawable.bottom_tab_home2);

        vipLabel.setTextColor(getResources().getColor(R.color.color_tips_font));
        vipIcon.setBackgroundResource(R.drawable.bottom_tab_my2);
    }

    /**
     * The horizontal progress dialog cannot be dismissed by back or by touch. It is handed,
     * together with this activity, to a new MainDownloadThread that runs off the UI thread.
     */
    protected void downloadApk() {
        ProgressDialog pd; // 进度条对话框
        pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在下载更新");
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        new MainDownloadThread(this,pd).start();
    }

    protected void installApk(File file) {
       b_2.a(this, file);
    }

    /**
     * Returns the fragment registered under its class-name tag, or a new, unattached one if there
     * is none. A new one must be added by the caller, as initTabs does. The four getters below
     * follow the same rule for their own tags.
     */
    public  FragmentFirstPager getHomeFragment() {
        FragmentFirstPager homeFragment = (FragmentFirstPager) getSupportFragmentManager().findFragmentByTag(FragmentFirstPager.class.getName());
        if (homeFragment == null) homeFragment = new FragmentFirstPager();
        return homeFragment;
    }

    public  FragmentCommodity getCommodityFragment() {
        FragmentCommodity categoryFragment = (FragmentCommodity) getSupportFragmentManager().findFragmentByTag(FragmentCommodity.class.getName());
        if (categoryFragment == null) categoryFragment = new FragmentCommodity();
        return categoryFragment;
    }

    public  FragmentStockCar getStockCarFragment() {
        FragmentStockCar stockCarFragment = (FragmentStockCar) getSupportFragmentManager().findFragmentByTag(FragmentStockCar.class.getName());
        if (stockCarFragment == null) stockCarFragment = new FragmentStockCar();
        return stockCarFragment;
    }

    public  VipFragment getVipFragment() {
        VipFragment vipFragment = (VipFragment) getSupportFragmentManager().findFragmentByTag(VipFragment.class.getName());
        if (vipFragment == null) vipFragment = new VipFragment();
        return vipFragment;
    }

    public  FragmentMy getMyFragment() {
        FragmentMy myFragment = (FragmentMy) getSupportFragmentManager().findFragmentByTag(FragmentMy.class.getName());
        if (myFragment == null) myFragment = new FragmentMy();
        return myFragment;
    }

    /**
     * Same pattern as showHomeTab, with the commodity tab shown and highlighted. Unlike the other
     * show methods it is public.
     */
    public void showCommodityTab() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(getSupportFragmentManager().findFragmentByTag(FragmentFirstPager.class.getName()));
        transaction.show(getSupportFragmentManager().findFragmentByTag(FragmentCommodity.class.getName()));
        transaction.hide(getSupportFragmentManager().findFragmentByTag(FragmentStockCar.class.getName()));
        transaction.hide(getSupportFragmentManager().findFragmentByTag(VipFragment.class.getName()));
        transaction.hide(getSupportFragmentManager().findFragmentByTag(FragmentMy.class.getName()));

        transaction.commitAllowingStateLoss();

        commodityLabel.setTextColor(getResources().getColor(R.color.color_main_font));
        commodityIcon.setBackgroundResource(R.drawable.current_tab_find);

        homeLabel.setTextColor(getResources().getColor(R.color.color_tips_font));
        homeIcon.setBackgroundResource(R.drawable.bottom_tab_home2);

        stockCarLabel.setTextColor(getResources().getColor(R.color.color_tips_font));
        stockCarIcon.setBackgroundResource(R.drawable.bottom_tab_stock_car2);

        myLabel.setTextColor(getResources().getColor(R.color.color_tips_font));
        myIcon.setBackgroundResource(R.drawable.bottom_tab_my2);

        vipLabel.setTextColor(getResources().getColor(R.color.color_tips_font));
        vipIcon.setBackgroundResource(R.drawable.bottom_tab_my2);
    }

    /**
     * True only when the fragment exists and isVisible holds, that is, it is added, not hidden and
     * attached to a window. onClick uses these checks so that tapping the current tab does not
     * repeat its transaction. The four checks below work the same way for their own tags.
     */
    public boolean isHomeVisible() {
        FragmentFirstPager homeFragment = (FragmentFirstPager) getSupportFragmentManager().findFragmentByTag(FragmentFirstPager.class.getName());
        return homeFragment != null && homeFragment.isVisible();
    }

    public boolean isCommodityVisible() {
        FragmentCommodity categoryFragment = (FragmentCommodity) getSupportFragmentManager().findFragmentByTag(FragmentCommodity.class.getName());
        return categoryFragment != null && categoryFragment.isVisible();
    }

    public boolean isStockCarVisible() {
        FragmentStockCar stockCarFragment = (FragmentStockCar) getSupportFragmentManager().findFragmentByTag(FragmentStockCar.class.getName());
        return stockCarFragment != null && stockCarFragment.isVisible();
    }

    public boolean isVipVisible() {
        VipFragment vipFragment = (VipFragment) getSupportFragmentManager().findFragmentByTag(VipFragment.class.getName());
        return vipFragment != null && vipFragment.isVisible();
    }
    public boolean isMyVisible() {
        FragmentMy myFragment = (FragmentMy) getSupportFragmentManager().findFragmentByTag(FragmentMy.class.getName());
        return myFragment != null && myFragment.isVisible();
    }

    /**
     * The first press sets exitPending, shows the toast and schedules MainResetFlagTask on
     * exitTimer for 2000 ms later. Any press while exitPending is true calls app.exitApp().
     * super.onBackPressed is never called, so back never simply finishes this activity.
     */
    @Override
    public void onBackPressed() {
        if (exitPending == false) {
            exitPending = true;
            Toast.makeText(getBaseContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            TimerTask task = new MainResetFlagTask(this);
            exitTimer.schedule(task, 2000);
        } else {
            app.exitApp();
        }
    }

    /**
     * Permission grant results for request code 100 arrive here. getYes and getNo are the methods
     * annotated for that code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        com.yanzhenjie.permission.a.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Each tab switches only when its fragment is not already visible. The cart tab is matched by
     * the id of the RelativeLayout cartLayout, not by an ll_ id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_home:
                if (!isHomeVisible()) showHomeTab();
                break;
            case R.id.ll_commodity:
                if (!isCommodityVisible()) showCommodityTab();
                break;
            case R.id.cartLayout:
                if (!isStockCarVisible()) showStockCarTab();
                break;
            case R.id.ll_vip:
                if (!isVipVisible()) showVipTab();
                break;
            case R.id.ll_my:
                if (!isMyVisible()) showMyTab();
                break;
            default:
                break;
        }
    }
}
