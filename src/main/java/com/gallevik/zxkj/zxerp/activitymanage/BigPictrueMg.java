/*
 * Shows a goods item's pictures full screen in a swipeable pager, starting at the index passed in,
 * and lets the user copy the goods name before jumping to an external chat app. onCreate reads the
 * position, name and picture list from the intent before initViews builds the pager, so those
 * values are in place when the adapter and starting page are set. Leaving by the back key or by
 * the back arrow returns the index of the page being viewed under the extra position.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.bean.GoodsDetailBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;

import java.util.List;

/**
 * 大图查看页面
 */
public class BigPictrueMg extends BaseMgActivity implements View.OnClickListener {
    private ViewPager viewPager;
    //当前页
    private int position = 0;
    List<GoodsDetailBean.DataBean.PicListBean> picList;
    private String goodsName;
    TextView tvIndicator;
    private void initViews() {

        ImageView backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        ImageView copyBtn = (ImageView) findViewById(R.id.copy_ic_iv);
        copyBtn.setOnClickListener(this);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        PictrueFragmentPagerAdapter adapter = new PictrueFragmentPagerAdapter(this,getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Opens on the page index the caller passed, or 0 when none was given.
        viewPager.setCurrentItem(position);
        tvIndicator = (TextView) findViewById(R.id.tv_indicator);
        // Page changes are reported to BigPicturePageListener, which is constructed with this
        // activity.
        viewPager.setOnPageChangeListener(new BigPicturePageListener(this));
    }
    /**
     * 复制商品的名字
     */
    private void copyNameAndShowDialog() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(goodsName);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("跳转到微信");
        builder.setMessage("商品名字已复制到粘贴板");
        builder.setPositiveButton("跳转", new ConfirmDialogClickListener(this));
        builder.setNegativeButton("暂不", new NoOpDialogClickListener(this));
        // The dialog cannot be dismissed with the back key or an outside tap, so one of the two
        // buttons must be chosen.
        builder.setCancelable(false);
        builder.show();
    }
    /**
     * 打开微信页面
     */
    final void  openWeChat(){
        // Launches only when the helper reports the app is installed; otherwise a long toast is
        // shown instead.
        if(AppHelper.isWeChatInstalled(this)){
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // FLAG_ACTIVITY_NEW_TASK starts the other app's launcher activity in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        }else{
            Toast.makeText(this,"没有安装微信",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("position",viewPager.getCurrentItem());
        // RESULT_CANCELED is sent together with the current index, so a caller reading the result
        // still gets the position even though the code is cancelled.
        setResult(RESULT_CANCELED,intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.copy_ic_iv:
                copyNameAndShowDialog();
                break;
            case R.id.iv_back:
                Intent intent = new Intent();
                intent.putExtra("position",viewPager.getCurrentItem());
                setResult(RESULT_CANCELED,intent);
                finish();
                break;
            default:break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mg_activity_big_pic_show);
        Intent intent = getIntent();
        position = intent.getIntExtra("position",0);
        goodsName = intent.getStringExtra("name");
        picList = (List<GoodsDetailBean.DataBean.PicListBean>) intent.getSerializableExtra("pic_list");
        initViews();
    }
}
