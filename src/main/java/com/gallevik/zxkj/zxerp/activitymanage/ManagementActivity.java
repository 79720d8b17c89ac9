/*
 * Hosts the supplier management screen, which has four bottom tabs whose fragments share one
 * container and a navigation drawer of shortcuts to other screens. onCreate binds the views and
 * builds the drawer header. It then adds all four fragments hidden, shows the one picked by the
 * "tag" extra, and sends requests for the company logo and the binding state. Each request is
 * signed through AppHelper with the inherited user_id and app_id, and its reply goes to a callback
 * object that is given this activity. The update check waits for storage permission and runs only
 * while AppConfig.enabled is set. Each tab switch hides three fragments, shows one and recolors
 * all four labels and icons, and leaving the app takes two back presses within two seconds.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.activity.SwitchUserActivity;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.fragmentmg.root.CustomerFragment;
import com.gallevik.zxkj.zxerp.fragmentmg.root.GoodsFragment;
import com.gallevik.zxkj.zxerp.fragmentmg.root.OrderMgFragment;
import com.gallevik.zxkj.zxerp.fragmentmg.root.OverViewFragment;
import com.gallevik.zxkj.zxerp.global.AppConfig;
import com.gallevik.zxkj.zxerp.global.MyApplication;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.SpUtil;
import com.umeng.message.PushAgent;
import com.xuexiang.xupdate.b_2;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.List;
import java.util.TreeMap;

/**
 * 供应商管理页面
 */
public class ManagementActivity extends BaseMgActivity implements View.OnClickListener {

    String logTag = "ManagementActivity";
    /**
     * Read from the "tag" extra in onCreate and consumed by initFragments, so it has to be set
     * before that call.
     */
    private String sourceTag;//跳转过来的Activity
    private RelativeLayout headerLayout;//标题栏
    private TextView overviewTab, goodsTab, orderTab, customerTab;
    private ImageView overviewIcon, goodsIcon, orderIcon, customerIcon;
    ImageView logoView;//公司logo
    TextView unbindButton;//解除绑定按钮
    View toolbar;
    /**
     * Starts at 0, so the first back press only shows the exit hint.
     */
    private long lastBackPressTime = 0;//上次后退时间, 用于判断是否需要双击退出
    private String aliasKey = "alias_user_id";//推送别名的key
    /**
     * Set by loadAppConfig; if reading the version code throws, it keeps its previous value, which
     * is 0 the first time.
     */
    int versionCode;
    int spareInt;
    String spareText;

    /**
     * The tag goes in as the "tag" extra, and initFragments uses it to pick the first visible tab.
     * An unknown tag opens the overview.
     */
    public static void start(Context context, String tag) {
        Intent intent = new Intent();
        intent.setClass(context, ManagementActivity.class);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    //拒绝使用SD卡权限
    @PermissionNo(100)
    private void getNo(List<String> deniedList) {
        // The settings dialog appears only when the denial is permanent; an ordinary denial just
        // leaves the update check unrun.
        if (AndPermission.hasAlwaysDeniedPermission(ManagementActivity.this, deniedList)) {
            AndPermission.defaultSettingDialog(ManagementActivity.this, 1)
                    .setNegativeButton("取消", new PermissionCancelListener(ManagementActivity.this)).show();
        }
    }

    //SD卡权限获取成功
    @PermissionYes(100)
    private void getYes(List<String> grantedList) {
        // Runs once the storage permission requested with code 100 in checkPermissions is granted;
        // the version check still also depends on AppConfig.enabled.
        if (AppConfig.enabled)
            loadAppConfig();//检查新版本
    }

    /**
     * Binds the header and the four bottom tabs. The label and icon fields set here are recolored
     * by every showXTab method, so this must run before initFragments.
     */
    private void initViews() {
        toolbar = findViewById(R.id.layout_loading);
        headerLayout = (RelativeLayout) findViewById(R.id.rl_header_layout);
        //下方4个Tab相关
        overviewTab = (TextView) findViewById(R.id.tv_overview);
        goodsTab = (TextView) findViewById(R.id.tv_goods);
        orderTab = (TextView) findViewById(R.id.tv_order);
        customerTab = (TextView) findViewById(R.id.tv_customer);
        overviewIcon = (ImageView) findViewById(R.id.iv_overview);
        goodsIcon = (ImageView) findViewById(R.id.iv_goods);
        orderIcon = (ImageView) findViewById(R.id.iv_order);
        customerIcon = (ImageView) findViewById(R.id.iv_customer);
        LinearLayout overviewButton = (LinearLayout) findViewById(R.id.ll_overview);
        LinearLayout goodsButton = (LinearLayout) findViewById(R.id.ll_goods);
        RelativeLayout orderButton = (RelativeLayout) findViewById(R.id.rl_order);
        LinearLayout customerButton = (LinearLayout) findViewById(R.id.ll_customer);
        // All four tab containers route to onClick, which tells them apart by view id.
        overviewButton.setOnClickListener(this);
        goodsButton.setOnClickListener(this);
        orderButton.setOnClickListener(this);
        customerButton.setOnClickListener(this);
    }

    /**
     * The header is inflated at runtime, so its views are looked up on the header view and not on
     * the activity.
     */
    private void initNavHeader() {
        NavigationView mNavigationView = (NavigationView) findViewById(R.id.nav_view);
        View header = mNavigationView.inflateHeaderView(R.layout.layout_nav_header);
        String supplierName = SpUtil.getPreference(ManagementActivity.this, "supplier_company_name", "supplier_company_name");
        TextView supplierNameText = (TextView) header.findViewById(R.id.tv_supplier_name);
        supplierNameText.setText(supplierName);
        logoView = (ImageView) header.findViewById(R.id.iv_company_logo);
        LinearLayout informationButton = (LinearLayout) header.findViewById(R.id.ll_information);
        LinearLayout staffButton = (LinearLayout) header.findViewById(R.id.ll_staff);
        LinearLayout goodsButton = (LinearLayout) header.findViewById(R.id.ll_add_goods);
        LinearLayout inStorageButton = (LinearLayout) header.findViewById(R.id.ll_in_storage);
        LinearLayout switchUserButton = (LinearLayout) header.findViewById(R.id.ll_switch_user);
        LinearLayout inventoryButton = (LinearLayout) header.findViewById(R.id.ll_inventory);
        LinearLayout inviteButton = (LinearLayout) header.findViewById(R.id.ll_invite_friends);
        TextView logoutButton = (TextView) header.findViewById(R.id.tv_logout);
        unbindButton = (TextView) header.findViewById(R.id.tv_unbind);
        // Every drawer entry routes to onClick.
        informationButton.setOnClickListener(this);
        staffButton.setOnClickListener(this);
        goodsButton.setOnClickListener(this);
        inStorageButton.setOnClickListener(this);
        switchUserButton.setOnClickListener(this);
        inventoryButton.setOnClickListener(this);
        inviteButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        unbindButton.setOnClickListener(this);
    }

    /**
     * Adds the four fragments to the shared container in one transaction, each one hidden, and
     * then shows one tab chosen by sourceTag.
     */
    private void initFragments() {
        // Each getter returns the fragment already registered under its class name, for example
        // after the activity is recreated, or a new instance when none is registered.
        OverViewFragment overViewFragment = getOverViewFragment();
        GoodsFragment goodsFragment = getGoodsFragment();
        OrderMgFragment orderMgFragment = getOrderFragment();
        CustomerFragment customerFragment = getCustomerFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The isAdded checks keep restored fragments from being added a second time under the same
        // tag.
        if (!overViewFragment.isAdded()) {
            transaction.add(R.id.fl_content, overViewFragment, OverViewFragment.class.getName());
            transaction.hide(overViewFragment);//默认隐藏
        }
        if (!goodsFragment.isAdded()) {
            transaction.add(R.id.fl_content, goodsFragment, GoodsFragment.class.getName());
            transaction.hide(goodsFragment);//默认隐藏
        }
        if (!orderMgFragment.isAdded()) {
            transaction.add(R.id.fl_content, orderMgFragment, OrderMgFragment.class.getName());
            transaction.hide(orderMgFragment);//默认隐藏
        }
        if (!customerFragment.isAdded()) {
            transaction.add(R.id.fl_content, customerFragment, CustomerFragment.class.getName());
            transaction.hide(customerFragment);//默认隐藏
        }
        // When all four fragments were restored, the transaction is empty and the commit is
        // skipped.
        if (!transaction.isEmpty()) {
            transaction.commit();
            // Runs the commit at once so the showXTab call below can find each fragment by tag; an
            // asynchronous commit could leave findFragmentByTag without a result.
            getSupportFragmentManager().executePendingTransactions();
        }
        // A null sourceTag makes this switch throw NullPointerException, so callers must pass a
        // non-null tag. For example, "OrderCarActivity" opens the goods tab, and any unknown tag
        // falls back to the overview.
        switch (sourceTag) {
            case "SwitchUserActivity":
                showOverviewTab();
                break;
            case "OrderCarActivity":
                showGoodsTab();
                break;
            case "OrderSuccessActivity":
                showOrderTab();
                break;
            default:
                showOverviewTab();
                break;
        }
    }

    /**
     * 获取公司的logo
     */
    private void loadLogo() {
        // The requested field appears both in the signed map and as a post parameter; keep the two
        // the same if the field list changes.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("fields", "logo");
        String sign = AppHelper.buildSignedUrlWithUser(treeMap, user_id, "supplier.supplier.supplier.info", app_id);
        // The reply goes to CompanyInfoCallback, which receives this activity.
        OkHttpUtils.post().url(sign).addParams("fields", "logo").build().execute(new CompanyInfoCallback(ManagementActivity.this));
    }

    /**
     * 查询当前账户是否已绑定
     */
    private void checkBinding() {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("user_id", user_id);
        // open_type carries the same "1" that deleteBinding sends.
        treeMap.put("open_type", "1");
        String sign = AppHelper.buildSignedUrlWithUser(treeMap, user_id, "front.passport.openUser.checkBinding", app_id);
        // The reply goes to ShowCodeCallback; the user_id and open_type values repeat those in the
        // signed map.
        OkHttpUtils.post().url(sign).addParams("user_id", user_id).addParams("open_type", "1").build().execute(new ShowCodeCallback(ManagementActivity.this));
    }

    /**
     * 从服务器获取app信息
     */
    private void loadAppConfig() {
        // A failure to read the version code is only printed, and the request below is still sent.
        try {
            versionCode = AppHelper.getVersionCode(ManagementActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TreeMap<String, String> treeMap = new TreeMap<>();
        // The request has no fields, but the empty map still goes through buildSignedUrlWithUser
        // together with the user and the method name.
        String sign = AppHelper.buildSignedUrlWithUser(treeMap, user_id, "supplier.service.appConfig.info", app_id);
        OkHttpUtils.post().url(sign).build().execute(new AppVersionCallback(ManagementActivity.this));
    }

    /**
     * 更新提示对话框
     */
    final void showUpdateDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("发现新版本");
        alertDialog.setMessage("是否立即更新?");
        // The dialog is not cancelable, so the back key cannot dismiss it and the user has to
        // press confirm or cancel.
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("确定",
                new ManagementConfirmListener(ManagementActivity.this));
        alertDialog.setNegativeButton("取消",
                new DialogCancelListener(ManagementActivity.this));
        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    /**
     * 退出登录
     */
    private void logout() {
        TreeMap<String, String> treeMap = new TreeMap<>();
        String sign = AppHelper.buildSignedUrlWithUser(treeMap, user_id, "front.passport.login.logout", app_id);
        // The reply is handled by WeChatBindCallback. onClick calls unbindPush right after this
        // without waiting for the reply.
        OkHttpUtils.post().url(sign).build().execute(new WeChatBindCallback(ManagementActivity.this));
    }

    /**
     * 取消推送别名
     */
    private void unbindPush() {
        // Removes the push alias that has user_id as the alias and aliasKey as its type; the
        // outcome goes to PushAliasCallback.
        PushAgent.getInstance(ManagementActivity.this).removeAlias(user_id, aliasKey, new PushAliasCallback(ManagementActivity.this));
    }

    /**
     * 解除绑定
     */
    private void deleteBinding() {
        // Sends the same fields and values as checkBinding, but to the deleteBinding method, and
        // the reply goes to WechatUnbindCallback.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("user_id", user_id);
        treeMap.put("open_type", "1");
        String sign = AppHelper.buildSignedUrlWithUser(treeMap, user_id, "front.passport.openUser.deleteBinding", app_id);
        OkHttpUtils.post().url(sign).addParams("user_id", user_id).addParams("open_type", "1").build().execute(new WechatUnbindCallback(ManagementActivity.this));
    }

    /**
     * 检查权限并检测新版本
     */
    private void checkPermissions() {
        // Request code 100 links this request to getYes and getNo through their annotations. If
        // the permission is already held, the check runs at once.
        if (AndPermission.hasPermission(ManagementActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
            //已有存储权限时进行的操作
            if (AppConfig.enabled)
                loadAppConfig();//检查新版本
        } else {
            //没有存储权限时请求权限
            AndPermission.with(this).requestCode(100).permission(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}).send();
        }
    }

    /**
     * 显示概览Tab
     */
    private void showOverviewTab() {
        // Relies on initFragments having already added all four fragments under their class names.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(getSupportFragmentManager().findFragmentByTag(OverViewFragment.class.getName()));
        transaction.hide(getSupportFragmentManager().findFragmentByTag(GoodsFragment.class.getName()));
        transaction.hide(getSupportFragmentManager().findFragmentByTag(OrderMgFragment.class.getName()));
        transaction.hide(getSupportFragmentManager().findFragmentByTag(CustomerFragment.class.getName()));
        // commitAllowingStateLoss lets the switch run even after the state has been saved, at the
        // cost that the change may be lost on restore.
        transaction.commitAllowingStateLoss();
        // Only the shown tab gets the base color and the pressed icon; the other three go back to
        // gray with their default icons.
        overviewTab.setTextColor(getResources().getColor(R.color.color_base));
        overviewIcon.setBackgroundResource(R.drawable.icon_overview_pressed);
        goodsTab.setTextColor(getResources().getColor(R.color.color_gray_une));
        goodsIcon.setBackgroundResource(R.drawable.icon_goods_default);
        orderTab.setTextColor(getResources().getColor(R.color.color_gray_une));
        orderIcon.setBackgroundResource(R.drawable.icon_order_default);
        customerTab.setTextColor(getResources().getColor(R.color.color_gray_une));
        customerIcon.setBackgroundResource(R.drawable.icon_customer_default);
    }

    /**
     * 显示商品Tab
     */
    public void showGoodsTab() {
        // Public, unlike the other tab switches, so code outside this activity can call it; it
        // takes the same hide, show and recolor steps as showOverviewTab.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(getSupportFragmentManager().findFragmentByTag(OverViewFragment.class.getName()));
        transaction.show(getSupportFragmentManager().findFragmentByTag(GoodsFragment.class.getName()));
        transaction.hide(getSupportFragmentManager().findFragmentByTag(OrderMgFragment.class.getName()));
        transaction.hide(getSupportFragmentManager().findFragmentByTag(CustomerFragment.class.getName()));
        transaction.commitAllowingStateLoss();
        goodsTab.setTextColor(getResources().getColor(R.color.color_base));
        goodsIcon.setBackgroundResource(R.drawable.icon_goods_pressed);
        overviewTab.setTextColor(getResources().getColor(R.color.color_gray_une));
        overviewIcon.setBackgroundResource(R.drawable.icon_overview_default);
        orderTab.setTextColor(getResources().getColor(R.color.color_gray_une));
        orderIcon.setBackgroundResource(R.drawable.icon_order_default);
        customerTab.setTextColor(getResources().getColor(R.color.color_gray_une));
        customerIcon.setBackgroundResource(R.drawable.icon_customer_default);
    }

    /**
     * 显示订单Tab
     */
    private void showOrderTab() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(getSupportFragmentManager().findFragmentByTag(OverViewFragment.class.getName()));
        transaction.hide(getSupportFragmentManager().findFragmentByTag(GoodsFragment.class.getName()));
        transaction.show(getSupportFragmentManager().findFragmentByTag(OrderMgFragment.class.getName()));
        transaction.hide(getSupportFragmentManager().findFragmentByTag(CustomerFragment.class.getName()));
        transaction.commitAllowingStateLoss();
        orderTab.setTextColor(getResources().getColor(R.color.color_base));
        orderIcon.setBackgroundResource(R.drawable.icon_order_pressed);
        goodsTab.setTextColor(getResources().getColor(R.color.color_gray_une));
        goodsIcon.setBackgroundResource(R.drawable.icon_goods_default);
        overviewTab.setTextColor(getResources().getColor(R.color.color_gray_une));
        overviewIcon.setBackgroundResource(R.drawable.icon_overview_default);
        customerTab.setTextColor(getResources().getColor(R.color.color_gray_une));
        customerIcon.setBackgroundResource(R.drawable.icon_customer_default);
    }

    /**
     * 显示客户Tab
     */
    private void showCustomerTab() {
        // Same pattern for the customer tab. The other tabs are reset in a different order, which
        // does not change the result.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(getSupportFragmentManager().findFragmentByTag(OverViewFragment.class.getName()));
        transaction.hide(getSupportFragmentManager().findFragmentByTag(GoodsFragment.class.getName()));
        transaction.hide(getSupportFragmentManager().findFragmentByTag(OrderMgFragment.class.getName()));
        transaction.show(getSupportFragmentManager().findFragmentByTag(CustomerFragment.class.getName()));
        transaction.commitAllowingStateLoss();
        customerTab.setTextColor(getResources().getColor(R.color.color_base));
        customerIcon.setBackgroundResource(R.drawable.icon_customer_pressed);
        goodsTab.setTextColor(getResources().getColor(R.color.color_gray_une));
        orderIcon.setBackgroundResource(R.drawable.icon_order_default);
        orderTab.setTextColor(getResources().getColor(R.color.color_gray_une));
        goodsIcon.setBackgroundResource(R.drawable.icon_goods_default);
        overviewTab.setTextColor(getResources().getColor(R.color.color_gray_une));
        overviewIcon.setBackgroundResource(R.drawable.icon_overview_default);
    }

    /**
     * 下载apk安装包的详细过程
     */
    protected void showDownloadProgress() {
        // Neither the back key nor an outside touch can close this dialog. It is handed, together
        // with this activity, to ApkDownloadThread, and nothing in this method dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(ManagementActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载更新");
        progressDialog.setCancelable(false);//不能取消
        progressDialog.setCanceledOnTouchOutside(false);//不能关闭
        progressDialog.show();
        new ApkDownloadThread(ManagementActivity.this, progressDialog).start();
    }

    /**
     * 安装新版本apk
     */
    protected void installApk(File apk) {
        b_2.a(this, apk);
    }

    /**
     * 打开navigationview菜单
     */
    public void openDrawer() {
        // Opens the start-side drawer only when it is closed, so repeated calls do nothing.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (!drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.openDrawer(GravityCompat.START);
        }
    }

    /**
     * Returns the header bar bound in initViews; the value is null until initViews has run.
     */
    public RelativeLayout getHeaderLayout() {
        return headerLayout;
    }

    /**
     * A new instance returned here is not added to the fragment manager; only initFragments adds
     * it.
     */
    public OverViewFragment getOverViewFragment() {
        OverViewFragment contentFragment = (OverViewFragment) getSupportFragmentManager().findFragmentByTag(
                OverViewFragment.class.getName());
        if (contentFragment == null) {
            contentFragment = new OverViewFragment();
        }
        return contentFragment;
    }


    public GoodsFragment getGoodsFragment() {
        GoodsFragment contentFragment = (GoodsFragment) getSupportFragmentManager().findFragmentByTag(
                GoodsFragment.class.getName());
        if (contentFragment == null) {
            contentFragment = new GoodsFragment();
        }
        return contentFragment;
    }


    public OrderMgFragment getOrderFragment() {
        OrderMgFragment contentFragment = (OrderMgFragment) getSupportFragmentManager().findFragmentByTag(
                OrderMgFragment.class.getName());
        if (contentFragment == null) {
            contentFragment = new OrderMgFragment();
        }
        return contentFragment;
    }


    public CustomerFragment getCustomerFragment() {
        CustomerFragment contentFragment = (CustomerFragment) getSupportFragmentManager().findFragmentByTag(
                CustomerFragment.class.getName());
        if (contentFragment == null) {
            contentFragment = new CustomerFragment();
        }
        return contentFragment;
    }

    /**
     * 首页tab是否可见
     */
    public boolean isOverViewVisible() {
        // Returns false when no fragment is registered. A hidden fragment also reports not
        // visible, so after a tab switch at most one of the four checks returns true.
        OverViewFragment fragment = (OverViewFragment) getSupportFragmentManager().findFragmentByTag(
                OverViewFragment.class.getName());
        if (fragment == null) {
            return false;
        }
        boolean visible = fragment.isVisible();
        return visible;
    }

    /**
     * 商品tab是否可见
     */
    public boolean isGoodsVisible() {
        GoodsFragment fragment = (GoodsFragment) getSupportFragmentManager().findFragmentByTag(
                GoodsFragment.class.getName());
        if (fragment == null) {
            return false;
        }
        boolean visible = fragment.isVisible();
        return visible;
    }

    /**
     * 订单tab是否可见
     */
    public boolean isOrderVisible() {
        OrderMgFragment fragment = (OrderMgFragment) getSupportFragmentManager().findFragmentByTag(
                OrderMgFragment.class.getName());
        if (fragment == null) {
            return false;
        }
        boolean visible = fragment.isVisible();
        return visible;
    }

    /**
     * 客户tab是否可见
     */
    public boolean isCustomerVisible() {
        CustomerFragment fragment = (CustomerFragment) getSupportFragmentManager().findFragmentByTag(
                CustomerFragment.class.getName());
        if (fragment == null) {
            return false;
        }
        boolean visible = fragment.isVisible();
        return visible;
    }

    @Override
    public void onBackPressed() {
        // A back press first closes an open drawer; the two-press exit is counted only while the
        // drawer is closed.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // Example: a press at 10000 ms after a last time of 0 gives 10000 > 2000, so the hint
            // shows and 10000 is stored. A second press at 11500 gives 1500, so the app exits; a
            // gap of exactly 2000 also exits.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // Finishes this screen and then calls exitApp on the application object.
                this.finish();
                MyApplication myApp = (MyApplication) getApplication();
                myApp.exitApp();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        com.yanzhenjie.permission.a.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View v) {
        // A tab click switches only when the target tab is not visible, so clicking the current
        // tab does not rerun its transaction.
        switch (v.getId()) {
            case R.id.ll_overview:
                if (!isOverViewVisible()) {
                    showOverviewTab();
                }
                break;
            case R.id.ll_goods:
                if (!isGoodsVisible()) {
                    showGoodsTab();
                }
                break;
            case R.id.rl_order:
                if (!isOrderVisible()) {
                    showOrderTab();
                }
                break;
            case R.id.ll_customer:
                if (!isCustomerVisible()) {
                    showCustomerTab();
                }
                break;
            case R.id.btn_menu:
                openDrawer();
                break;
            case R.id.ll_information:
                CompanyInformationActivity.start(ManagementActivity.this);
                break;
            case R.id.ll_staff:
                EmployeeListActivity.start(ManagementActivity.this);
                break;
            // The add-goods entry and the in-storage entry both open WarehousingActivity.
            case R.id.ll_add_goods:
                WarehousingActivity.start(ManagementActivity.this);
                break;
            case R.id.ll_in_storage:
                WarehousingActivity.start(ManagementActivity.this);
                break;
            case R.id.ll_switch_user:
                startActivity(new Intent(ManagementActivity.this, SwitchUserActivity.class));
                break;
            case R.id.ll_inventory:
                InventoryQueryActivity.start(ManagementActivity.this);
                break;
            case R.id.ll_invite_friends:
                InviteActivity.start(ManagementActivity.this);
                break;
            // Logout sends the server request and removes the push alias one after the other,
            // without waiting for either result.
            case R.id.tv_logout:
                logout();
                unbindPush();
                break;
            case R.id.tv_unbind:
                deleteBinding();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. The layout must be set before any findViewById, sourceTag must be
        // read before initFragments switches on it, and initViews must bind the views that the
        // showXTab methods recolor.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_management);
        sourceTag = getIntent().getStringExtra("tag");
        initViews();
        initNavHeader();
        initFragments();
        // These three steps run independently of each other, and the update check may first wait
        // for a permission prompt.
        loadLogo();
        checkBinding();
        checkPermissions();

    }

    /**
     * Created when the instance is built, before onCreate runs, with this activity passed in.
     */
    Handler uiHandler = new ManagementHandler(this);
}
