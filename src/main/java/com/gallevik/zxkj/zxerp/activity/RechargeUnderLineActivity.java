/*
 * Reports an offline recharge for an order number and amount that arrive as extras. onCreate shows
 * the amount, wires the pay-time picker, the receiving-account list, the attachment picker and the
 * submit button, then requests the offline account list. An image picked by the user comes back
 * through onActivityResult. It resolves a file path, decodes a half-size bitmap into a base64
 * string and keeps the File in attachFile. Submitting needs non-null payTime and accountId.
 * submitOfflinePay then posts order, account, pay time and remarks, and adds the image as a
 * multipart "attach" part only when attachFile is set, with a different callback for each branch.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.OfflinePayBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.ImageEncoder;
import com.gallevik.zxkj.zxerp.utils.PickerUtils;
import com.gallevik.zxkj.zxerp.view.pickerview.TimePickerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 线下充值
 */
public class RechargeUnderLineActivity extends BaseActivity implements View.OnClickListener {

    View loadingView;
    /**
     * Not assigned in onCreate or initViews; the submit click is rejected while it is null.
     */
    String accountId; //账户ID
    private String orderSn;//订单流水
    private String money; //金额
    /**
     * Null until set; the submit click checks it before accountId and rejects with a date toast
     * while it is null.
     */
    String payTime; //付款日期
    TextView payTimeView;
    ListView payListView;
    OfflineAccountAdapter payAdapter;
    LinearLayout resultLayout;
    OfflinePayBean offlinePay; //线下充值列表
    private EditText remarksInput; //备注输入框
    private TextView fileNameView;//文件名
    /**
     * Starts empty and is replaced by the encoded bitmap each time onActivityResult accepts an
     * image.
     */
    private String imageBase64 = "";//图片的base64
    ArrayList<String> imagePaths;
    /**
     * Null until an image is picked. Whether it is null decides which of the two requests
     * submitOfflinePay sends.
     */
    private File attachFile;
    private View rootView; //根视图
    private String remarks="";
    String remarkHint;
    RelativeLayout emptyLayout;//空视图

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root view is inflated with no parent and kept in rootView before being set as the
        // content.
        rootView = getLayoutInflater().inflate(R.layout.activity_recharge_under_line, null);
        setContentView(rootView);
        // The keys "order_sn" and "money" must match those written by startRechargeUnderLine.
        orderSn = getIntent().getStringExtra("order_sn");
        money = getIntent().getStringExtra("money");
        // Must follow the extras being read, because initViews writes money into tv_money.
        initViews(); //初始化视图
        loadOfflinePayList(); //加载线下汇款账户列表

    }

    /**
     * 创建按比例缩小采样的图片解码参数
     *
     */
    private BitmapFactory.Options createSampleOptions(int sampleSize) {
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        // With sampleSize 2, as passed from onActivityResult, a 4000x3000 photo decodes to
        // 2000x1500, a quarter of the pixels.
        options.inSampleSize = sampleSize;
        return options;
    }

    private void initViews() {
        loadingView = findViewById(R.id.loading);
        resultLayout=(LinearLayout)findViewById(R.id.line_result);
        // The result and empty layouts start hidden, and the loading view is shown before the
        // account list request is sent.
        resultLayout.setVisibility(View.GONE);
        emptyLayout=(RelativeLayout)findViewById(R.id.layout_empty);
        emptyLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        ImageView backButton= (ImageView) findViewById(R.id.iv_close); //返回图标
        backButton.setOnClickListener(this);
        TextView moneyView= (TextView) findViewById(R.id.tv_money);
        moneyView.setText(money);
        payTimeView= (TextView) findViewById(R.id.tv_pay_time); //支付时间
        payTimeView.setOnClickListener(this);
        payListView=(ListView)findViewById(R.id.in_listview); //线下支付方式列表
        // Row clicks on the offline account list go to a listener that holds this activity.
        payListView.setOnItemClickListener(new OfflineAccountItemClickListener(this));
        remarksInput= (EditText) findViewById(R.id.et_remarks); //备注输入框
        fileNameView= (TextView) findViewById(R.id.tv_file_name); //图片名称
        fileNameView.setOnClickListener(this);
        TextView submitButton= (TextView) findViewById(R.id.tv_submit); //提交按钮
        submitButton.setOnClickListener(this);
        imagePaths= new ArrayList<>();
    }

    /**
     * @param context 跳转的Activity
     * @param  orderSn 订单流水
     * @param  money  金额
     */
    public  static  void  startRechargeUnderLine(Context context, String orderSn, String money){
        Intent intent=new Intent();
        intent.setClass(context, RechargeUnderLineActivity.class);
        intent.putExtra("order_sn",orderSn);
        intent.putExtra("money",money);
        context.startActivity(intent);
    }

    /**
     * 加载线下账户列表
     *
     */
    private void loadOfflinePayList() {
        TreeMap<String,String> params=new TreeMap<>();
        //签名
        String apiName = "customer.account.offlinePay.index";
        // The map is empty, so the signature covers no business parameters and the post carries no
        // body parameters.
        String url = AppHelper.buildSignedUrl(params, signKey, apiName, accessToken);

        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new OfflineAccountCallback2(this));
    }

    /**
     * 提交线下充值申请
     *
     */
    private void submitOfflinePay() {
        // The loading view is shown before the attachment check, and the missing-file branch
        // returns right after its toast.
        loadingView.setVisibility(View.VISIBLE);
        // Remarks are read at submit time, so edits made up to the tap are included.
        remarks=remarksInput.getText().toString();
        if (attachFile!=null){
            // If the file picked earlier no longer exists at that path, no request is sent.
            if(!attachFile.exists()){
                Toast.makeText(RechargeUnderLineActivity.this,"文件不存在，请修改文件路径", Toast.LENGTH_SHORT).show();
                return;
            }

            TreeMap<String,String> params=new TreeMap<>();
            params.put("order_sn", orderSn);
            params.put("account_id", accountId);
            params.put("pay_time", payTime);
            params.put("remarks", remarks);
            String apiName = "customer.account.recharge.offlinePay";
            // The signature covers the four text parameters only; the file part added below is not
            // in params.
            String url = AppHelper.buildSignedUrl(params, signKey, apiName, accessToken);

            OkHttpUtils.post()
                    .url(url)
                    .addParams("order_sn", orderSn)
                    .addParams("account_id", accountId)
                    .addParams("pay_time", payTime)
                    .addParams("remarks", remarks)
                    .addFile("attach", "123.jpg", attachFile)
                    .build()
                    .execute(new OfflineRechargeSubmitCallback(this));
        }else{
            // Without an attachment, the same four parameters are signed and posted, and the
            // response goes to OfflineRechargeApplyCallback instead.
            TreeMap<String,String> params=new TreeMap<>();
            params.put("order_sn", orderSn);
            params.put("account_id", accountId);
            params.put("pay_time", payTime);
            params.put("remarks", remarks);
            String apiName = "customer.account.recharge.offlinePay";
            String url = AppHelper.buildSignedUrl(params, signKey, apiName, accessToken);

            OkHttpUtils.post()
                    .url(url)
                    .addParams("order_sn", orderSn)
                    .addParams("account_id", accountId)
                    .addParams("pay_time", payTime)
                    .addParams("remarks", remarks)
                    .build()
                    .execute(new OfflineRechargeApplyCallback(this));
        }
    }

    /**
     * Opens ImagePagerActivity with the url list, the index to show first and a base path, under
     * the keys "image_urls", "image_index" and "image_base_url".
     */
    protected void openImagePager(int index, ArrayList<String> urls, String path) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", index);
        intent.putExtra("image_base_url", path);
        startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled picker, is ignored silently. The
        // request code is not checked, and 1 is the only one this class starts.
        if (resultCode == RESULT_OK) {
            if (null != data) {
                Uri uri = data.getData();
                String path;
                // A content URI has an authority and is resolved through the MediaStore DATA
                // column. A URI without an authority uses its path directly.
                if (!TextUtils.isEmpty(uri.getAuthority())) {
                    Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    if (null == cursor) {
                        Toast.makeText(this, "图片没找到", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The cursor's first row is used when it exists and has the DATA column.
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    path = (cursor.moveToFirst() && columnIndex >= 0) ? cursor.getString(columnIndex) : null;
                    cursor.close();
                } else {
                    path = uri.getPath();
                }
                // A null path covers both a cursor without a usable row or column and a URI that
                // has no path.
                if (path == null) {
                    Toast.makeText(this, "图片没找到", Toast.LENGTH_SHORT).show();
                    return;
                }

                //获取图片位图
                Bitmap bitmap = BitmapFactory.decodeFile(path, createSampleOptions(2));
                // The bitmap is decoded at half size through createSampleOptions(2) before
                // encoding.
                imageBase64 = new ImageEncoder().encode(bitmap);
                Log.d("文件的路径", path);
                Log.d("文件的String", imageBase64);

                // Keeping the path lets submitOfflinePay check again that the file exists and
                // upload the file itself.
                attachFile = new File(path);
                fileNameView.setText(attachFile.getName());
            } else {
                Toast.makeText(this, "图片没找到", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_close:
                this.finish();
                break;
            case R.id.tv_pay_time: //选择时间
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Hides the soft keyboard for the window of the tapped view before the picker
                // opens.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // The picker shows every date and time unit, in the "yyyy-MM-dd HH:mm" pattern.
                // Its selection goes to TimeSelectListener, which holds this activity.
                PickerUtils.showTimePicker(this, TimePickerView.Type.ALL, "yyyy-MM-dd HH:mm",new TimeSelectListener(this));
                break;
            case R.id.tv_file_name: //附件
                Intent intentToOpen = new Intent(Intent.ACTION_GET_CONTENT);
                intentToOpen.setType("image/*");
                intentToOpen.addCategory(Intent.CATEGORY_OPENABLE);
                // Request code 1 is the only one started here, so onActivityResult treats every OK
                // result as a picked image.
                startActivityForResult(intentToOpen, 1);
                break;
            case R.id.tv_submit: //提交
                // The date is checked before the receiving account, so when both are missing only
                // the date toast appears.
                if(payTime==null){
                    Toast.makeText(RechargeUnderLineActivity.this,"日期不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(accountId==null){
                    Toast.makeText(RechargeUnderLineActivity.this,"请选择收款账户", Toast.LENGTH_SHORT).show();
                    return;
                }
                submitOfflinePay();
                break;
        }
    }

}
