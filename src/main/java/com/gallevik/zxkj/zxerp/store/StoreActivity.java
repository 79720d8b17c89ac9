/*
 * On creation it wires every menu button to this class's onClick and fires signed requests for
 * shop info, staff info and, when AppConfig.enabled is set, the latest version. Each reply goes to
 * its own callback class, which holds this activity. Until the shop reply sets warehouseId, the
 * allocation and inventory entries only show a toast. An accepted update is downloaded on a worker
 * thread that reports failure to handler, and the file is then installed. Pressing back twice
 * within two seconds exits through the app object.
 */
package com.gallevik.zxkj.zxerp.store;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.global.AppConfig;
import com.gallevik.zxkj.zxerp.global.MyApplication;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.store.allocation.StoreAllocationActivity;
import com.gallevik.zxkj.zxerp.store.billing.BillingActivity;
import com.gallevik.zxkj.zxerp.store.flow.SearchFlowActivity;
import com.gallevik.zxkj.zxerp.store.flow.SearchPayResultActivity;
import com.gallevik.zxkj.zxerp.store.flow.SearchSelectReturnActivity;
import com.gallevik.zxkj.zxerp.store.inventory.StoreInventoryActivity;
import com.gallevik.zxkj.zxerp.store.member.MemberActivity;
import com.gallevik.zxkj.zxerp.store.stock.CheckingStockActivity;
import com.gallevik.zxkj.zxerp.store.tab.PrintTableActivity;
import com.xuexiang.xupdate.b_2;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.Timer;
import java.util.TreeMap;

/**
 * 门店首页（收银端）：显示门店名称、地址和当前店员，
 * 从这里进入收银、会员、流水、退货、支付查询、调拨、盘点、查库存、打印价签和蓝牙打印机设置；
 * 进入时检查新版本，可退出登录。
 */
public class StoreActivity extends BaseActivity implements View.OnClickListener {

    String TAG = "StoreActivity";

    TextView shopNameText;
    TextView shopAddressText;
    TextView staffText;

    /**
     * 门店所用仓库，调拨和盘点按它查询；门店信息返回之前为 null
     */
    String warehouseId;

    /**
     * 本地与服务器的版本号，服务器的更大时提示更新
     */
    int localVersion;
    int serverVersion;
    String downloadUrl;
    /**
     * DownloadThread reports a failed download here with message 0.
     */
    Handler handler = new UpdateHandler(this);

    /**
     * 再按一次返回键退出：第一次按下后为 true，2 秒后由 ResetFlagTask 复位
     */
    boolean flag = false;
    /**
     * Created with the activity and reused for every first back press.
     */
    private Timer exitTimer = new Timer();

    /**
     * The same alias key is passed to removeAlias on logout.
     */
    private String aliasKey = "alias_user_id";

    /**
     * Receipt and billing screens come back here; the flags bring the existing store home to the
     * front instead of stacking a new one.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(context, StoreActivity.class);
        context.startActivity(intent);
    }

    private void initViews() {
        shopNameText = (TextView) findViewById(R.id.store_home_shop_name);
        shopAddressText = (TextView) findViewById(R.id.store_home_shop_address);
        staffText = (TextView) findViewById(R.id.store_home_staff);

        findViewById(R.id.store_home_billing).setOnClickListener(this);
        findViewById(R.id.store_home_member).setOnClickListener(this);
        findViewById(R.id.store_home_flow).setOnClickListener(this);
        findViewById(R.id.store_home_return).setOnClickListener(this);
        findViewById(R.id.store_home_pay_query).setOnClickListener(this);
        findViewById(R.id.store_home_allocation).setOnClickListener(this);
        findViewById(R.id.store_home_inventory).setOnClickListener(this);
        findViewById(R.id.store_home_stock).setOnClickListener(this);
        findViewById(R.id.store_home_print_tag).setOnClickListener(this);
        findViewById(R.id.store_home_bluetooth).setOnClickListener(this);
        findViewById(R.id.store_home_logout).setOnClickListener(this);
    }

    /**
     * 门店信息：名称、地址和仓库
     */
    private void loadShopInfo() {
        // This call adds no parameters of its own; userId, the method name and token are passed
        // separately to AppHelper.buildSignedUrlWithUser.
        TreeMap<String, String> params = new TreeMap<>();
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.shop.customerShop.shop", token);
        // Runs asynchronously; the reply is handled in ShopInfoCallback, which receives this
        // activity.
        OkHttpUtils.post().url(url).build().execute(new ShopInfoCallback(this));
    }

    /**
     * 当前店员：姓名、职位和可给的折扣
     */
    private void loadStaffInfo() {
        TreeMap<String, String> params = new TreeMap<>();
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.shop.staff.info", token);
        // Sent right after the shop request without waiting for it, so the two replies may arrive
        // in either order.
        OkHttpUtils.post().url(url).build().execute(new StaffInfoCallback(this));
    }

    /**
     * 从服务器获取最新版本；读不到本地版本时它为 0，服务器的任何版本都算新版本
     */
    private void checkVersion() {
        try {
            localVersion = AppHelper.getVersionCode(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TreeMap<String, String> params = new TreeMap<>();
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.service.appConfig.info", token);
        OkHttpUtils.post().url(url).build().execute(new VersionCallback(this));
    }

    /**
     * 更新提示对话框；取消后本次运行不再检查
     */
    void showUpdateDialog() {
        // The positive button goes to UpdateClickListener and the negative one to
        // CancelClickListener, each holding this activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("发现新版本");
        builder.setMessage("是否立即更新?");
        // Not cancelable, so the dialog can only be closed through one of its two buttons.
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new UpdateClickListener(this));
        builder.setNegativeButton("取消", new CancelClickListener(this));
        builder.create().show();
    }

    /**
     * 下载新版本，进度条对话框由 DownloadThread 更新和关闭
     */
    void downloadApk() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载更新");
        // Both settings keep the dialog up until the download thread closes it, whether the user
        // presses back or taps outside.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        new DownloadThread(this, progressDialog).start();
    }

    /**
     * 安装下载好的新版本
     */
    void installApk(File file) {
        b_2.a(this, file);
    }

    /**
     * 退出登录前先确认
     */
    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定退出登录?");
        builder.setPositiveButton("确定", new LogoutClickListener(this));
        // EmptyClickListener handles cancel; logout happens only through the positive button.
        builder.setNegativeButton("取消", new EmptyClickListener(this));
        builder.create().show();
    }

    /**
     * 退出登录，成功后 ExitCallback 回到登录页
     */
    void logout() {
        TreeMap<String, String> params = new TreeMap<>();
        // LogoutClickListener calls this before unbindPushAlias, and both use userId as it stands
        // at that moment.
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "front.passport.login.logout", token);
        OkHttpUtils.post().url(url).build().execute(new ExitCallback(this));
    }

    /**
     * 取消推送别名
     */
    void unbindPushAlias() {
        // Uses the same userId the logout request was signed with; PushTagCallback receives this
        // activity for the result.
        MyApplication.pushAgent.removeAlias(userId, aliasKey, new PushTagCallback(this));
    }

    @Override
    public void onClick(View v) {
        // Each id matches a view wired in initViews; an id not listed here falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.store_home_billing:
                // Billing and member screens get the string "StoreActivity" as their second
                // argument, while most other entries take only a context.
                BillingActivity.start(this, "StoreActivity");
                break;
            case R.id.store_home_member:
                MemberActivity.start(this, "StoreActivity");
                break;
            case R.id.store_home_flow:
                SearchFlowActivity.start(this);
                break;
            case R.id.store_home_return:
                SearchSelectReturnActivity.start(this);
                break;
            case R.id.store_home_pay_query:
                startActivity(new Intent(this, SearchPayResultActivity.class));
                break;
            case R.id.store_home_allocation:
                // Allocation and stock checks are per warehouse, known once the shop info is back.
                if (warehouseId != null) {
                    StoreAllocationActivity.start(this, warehouseId);
                } else {
                    Toast.makeText(this, "正在获取门店信息", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.store_home_inventory:
                // Same guard as allocation: until warehouseId is set, a toast says the shop info
                // is still loading.
                if (warehouseId != null) {
                    StoreInventoryActivity.launch(this, warehouseId);
                } else {
                    Toast.makeText(this, "正在获取门店信息", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.store_home_stock:
                CheckingStockActivity.start(this);
                break;
            case R.id.store_home_print_tag:
                PrintTableActivity.start(this);
                break;
            case R.id.store_home_bluetooth:
                BlueSettingActivity.start(this);
                break;
            case R.id.store_home_logout:
                showLogoutDialog();
                break;
        }
    }

    /**
     * 连按两次返回键退出程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so default back handling never finishes the
        // activity; only a second press within the window exits.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!flag) {
                flag = true;
                showToast("再按一次返回键退出程序");
                // A press at 0 ms shows the toast. Another at 1500 ms exits, while one at 2500 ms
                // shows the toast again, because the flag was reset at 2000 ms.
                exitTimer.schedule(new ResetFlagTask(this), 2000);
            } else {
                app.exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);

        initViews();

        // Both requests are asynchronous, so onCreate returns before either reply arrives.
        loadShopInfo();
        loadStaffInfo();
        // Cancelling an update offer turns the check off for the rest of this run.
        if (AppConfig.enabled) {
            checkVersion();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer drops a pending ResetFlagTask and ends the timer thread, which
        // would otherwise outlive the activity.
        exitTimer.cancel();
        super.onDestroy();
    }
}
