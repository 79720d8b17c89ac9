/*
 * Settings screen that shows the version name and cache size and offers a push switch, an update
 * check, cache clearing and logout. initViews finds the views and loads the saved token, and
 * initSettings fills in the values. checkUpdate records the local version code and posts to
 * "customer.service.appConfig.info" with VersionCheckCallback. showUpdateDialog, downloadApk and
 * installApk are not called in this class and stay visible to the package. Logout posts
 * "front.passport.login.logout" and, in the same tap, asks pushAgent to remove the alias.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.global.MyApplication;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.CacheUtil;
import com.gallevik.zxkj.zxerp.utils.SpUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.TreeMap;

// 更多设置
public class MoreInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Loaded through SpUtil in initViews; logout and checkUpdate pass it as the last argument to
     * buildSignedUrlWithUser, so both need initViews to have run.
     */
    private String token;
    View progressView;
    private ToggleButton pushSwitch;
    TextView cacheSizeView;
    private TextView versionNameView, logoutView;
    private String versionName, cacheSize;
    private String aliasKey = "alias_user_id";

    /**
     * checkUpdate sets localVersionCode; serverVersionCode and downloadUrl are never written in
     * this class and are package-private so other classes in the package can reach them.
     */
    int serverVersionCode, localVersionCode;
    String downloadUrl;
    /**
     * Built with this activity as soon as the instance is created, before onCreate runs.
     */
    Handler handler = new DownloadHandler(this);

    private void initViews() {
        token = SpUtil.getPreference(this, "token", "token");

        progressView = findViewById(R.id.progress_bar_view);

        ImageView goBack = (ImageView) findViewById(R.id.iv_goBack);
        goBack.setOnClickListener(this);

        pushSwitch = (ToggleButton) findViewById(R.id.tb_push);

        cacheSizeView = (TextView) findViewById(R.id.tv_cache_size);
        versionNameView = (TextView) findViewById(R.id.tv_version_name);

        RelativeLayout feedbackContainer = (RelativeLayout) findViewById(R.id.rl_update);
        feedbackContainer.setOnClickListener(this);

        RelativeLayout clearCache = (RelativeLayout) findViewById(R.id.rl_clean_cache);
        clearCache.setOnClickListener(this);

        RelativeLayout about = (RelativeLayout) findViewById(R.id.rl_about);
        about.setOnClickListener(this);

        logoutView = (TextView) findViewById(R.id.btn_logout);
        logoutView.setOnClickListener(this);
    }

    private void initSettings() {
        // Version name and cache size each have their own try, so a failure reading one still lets
        // the switch listener and the other value be set; a failed view keeps its layout text.
        try {
            versionName = AppHelper.getVersionName(this);
            versionNameView.setText(versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        pushSwitch.setOnCheckedChangeListener(new AutoLoginCheckListener(this));

        try {
            cacheSize = CacheUtil.getCacheSize(this);
            cacheSizeView.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void logout() {
        TreeMap<String, String> map = new TreeMap<>();
        // The map is empty, so the request carries only the signed URL and no body parameters.
        String sign = AppHelper.buildSignedUrlWithUser(map, k, "front.passport.login.logout", token);
        OkHttpUtils.post().url(sign).build().execute(new LogoutCallback(this));
    }

    private void unbindPushAlias() {
        MyApplication.pushAgent.removeAlias(k, aliasKey, new PushRegisterCallback(this));
    }

    private void checkUpdate() {
        // If getVersionCode throws, the error is printed and localVersionCode keeps its previous
        // value, 0 on the first check; the request is still sent.
        try {
            localVersionCode = AppHelper.getVersionCode(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TreeMap<String, String> map = new TreeMap<>();
        String sign = AppHelper.buildSignedUrlWithUser(map, k, "customer.service.appConfig.info", token);
        OkHttpUtils.post().url(sign).build().execute(new VersionCheckCallback(this));
    }

    /**
     * Not cancelable, so neither back nor an outside tap closes it; the user must choose 确定
     * (StoragePermissionClickListener) or 取消 (DismissDialogListener).
     */
    final void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("发现新版本");
        builder.setMessage("是否立即更新?");
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new StoragePermissionClickListener(this));
        builder.setNegativeButton("取消", new DismissDialogListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    protected void downloadApk() {
        // Back and outside touches cannot close this dialog, so it stays until other code
        // dismisses it; the download runs on ApkDownloadThread, which receives the dialog, keeping
        // the work off the UI thread.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载更新");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        new ApkDownloadThread(this, progressDialog).start();
    }

    protected void installApk(File file) {
        // ACTION_VIEW with the APK MIME type hands the file to the system package installer;
        // FLAG_ACTIVITY_NEW_TASK launches it in its own task.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.rl_update:
                checkUpdate();
                break;
            case R.id.rl_clean_cache:
                // The cache is cleared only through ClearCacheListener after the user confirms;
                // the dialog cannot be dismissed without choosing.
                AlertDialog.Builder cacheDialogBuilder = new AlertDialog.Builder(this);
                cacheDialogBuilder.setMessage("是否清空缓存?").setCancelable(false).setPositiveButton("确定", new ClearCacheListener(this)).setNegativeButton("取消", new CancelDialogListener2(this));
                AlertDialog cacheDialog = cacheDialogBuilder.create();
                cacheDialog.show();
                break;
            case R.id.btn_logout:
                // logout only queues an asynchronous request, so alias removal starts at once
                // without waiting for the logout reply.
                logout();
                unbindPushAlias();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Must run before initSettings, which writes into versionNameView, pushSwitch and
        // cacheSizeView; those are null until initViews finds them.
        initViews();

        initSettings();
    }
}
