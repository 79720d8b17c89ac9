/*
 * Full-screen pager activity showing a commodity's pictures, each in a PictrueFragment supplied by
 * BigPicAdapter. onCreate reads the start position, product name and picture list from the
 * launching Intent. initViews then builds the pager and a page counter kept current by
 * PageIndicatorListener. The title's right button copies the name to the clipboard and offers to
 * open WeChat. Back, by button or key, returns the current page index to the caller with
 * RESULT_CANCELED.
 */
package com.gallevik.zxkj.zxerp;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.adapter.BigPicAdapter;
import com.gallevik.zxkj.zxerp.bean.CommodityDetailBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;

import java.util.List;

//展示大图的activity
public class ShowBigPictrue extends FragmentActivity implements View.OnClickListener{
    /**
     * Index of the picture shown first, taken from the "position" extra; 0 when the extra is
     * absent.
     */
    private int startPosition = 0;
    private ViewPager viewPager;           //ViewPager组件
    /**
     * Package-private so PageIndicatorListener can read its size. It must be set before initViews
     * builds the adapter.
     */
    List<CommodityDetailBean.DataBean.PicListBean> picList;
    TextView pageIndicator;
    /**
     * Product name copied to the clipboard. It comes from the "name" extra and is null if the
     * extra is missing.
     */
    private String name;

    private void initViews() {
        //初始化按钮
        ImageView back = (ImageView) this.findViewById(R.id.btn_title_back);
        back.setOnClickListener(this);
        ImageView right = (ImageView) this.findViewById(R.id.btn_title_other);
        right.setOnClickListener(this);
        viewPager = (ViewPager)findViewById(R.id.viewpager_photoshop);
        //适配器
        BigPicAdapter adapter=new BigPicAdapter(getSupportFragmentManager(),picList);
        viewPager.setAdapter(adapter);
        //设置选中的为所点图片
        viewPager.setCurrentItem(startPosition);
        //获取当前页
        pageIndicator=(TextView)findViewById(R.id.page_indicator);
        // Attached last, after pageIndicator is found, because the listener writes to
        // pageIndicator on every scroll.
        viewPager.setOnPageChangeListener(new PageIndicatorListener(this));

    }
    //复制商品信息，打开微信
    private void copyNameAndJump(){
        // The android.content.ClipboardManager setText call puts the name on the system clipboard
        // as plain text.
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
// 将文本内容放到系统剪贴板里。
        cmb.setText(name);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("跳转到微信");
        alertDialog.setMessage("商品名字已复制到粘贴板");
        alertDialog.setPositiveButton("跳转",new JumpToWeChatListener(this));
        alertDialog.setNegativeButton("暂不",new CancelDialogListener(this));
        // Not cancelable, so the dialog closes only through 跳转 or 暂不.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }
    final void openWeChat() {
        // AppHelper decides whether WeChat is installed. Without it, only a toast is shown.
        if (AppHelper.isWeChatInstalled(ShowBigPictrue.this)) {//判断是否安装微信
            Intent intent = new Intent();
            // Targets WeChat's launcher activity directly, like tapping its home-screen icon.
            // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
            ComponentName cmp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } else {
            Toast.makeText(ShowBigPictrue.this, "没有安装微信", Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public void onBackPressed() {
        //返回这个位置的数据
        Intent intent = new Intent();
        // The caller gets the page the user ended on. The result code is RESULT_CANCELED even
        // though data is attached.
        intent.putExtra("position", viewPager.getCurrentItem());
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Returns the same result as onBackPressed, so the title back button and the system
            // back key behave alike.
            case R.id.btn_title_back:
                //返回这个位置的数据
                Intent intent = new Intent();
                intent.putExtra("position", viewPager.getCurrentItem());
                setResult(RESULT_CANCELED, intent);
                finish();
                break;
            case R.id.btn_title_other:
                copyNameAndJump();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_big_pictrue);
        //以intent传递过来数据
        Intent extra = getIntent();
        startPosition = extra.getIntExtra("position", 0);
        name = extra.getStringExtra("name");
        // The cast is unchecked. The caller must put a Serializable List of PicListBean under
        // "pic_list".
        picList = (List<CommodityDetailBean.DataBean.PicListBean>) extra
                .getSerializableExtra("pic_list");

        // Runs only after the extras are read, because initViews needs picList and startPosition.
        initViews();
    }

}
