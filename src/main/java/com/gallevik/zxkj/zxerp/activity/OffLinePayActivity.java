/*
 * Lets the user report an offline payment for one order. onCreate reads the "money" and "order_sn"
 * extras, builds the views with the pay and image layouts hidden behind a loading view, and
 * requests the receiving-account list. The user then picks a pay time with a time picker, an
 * account from the list, and optionally an image attachment from the system content picker;
 * onActivityResult turns the returned Uri into a path and stores the file. Submitting requires
 * payTime and accountId, neither of which is assigned by any method of this class, and then posts
 * a signed request, as multipart when an attachment exists.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.gallevik.zxkj.zxerp.utils.FilePathUtils;
import com.gallevik.zxkj.zxerp.utils.PickerUtils;
import com.gallevik.zxkj.zxerp.view.pickerview.TimePickerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeMap;

public class OffLinePayActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Visible from initViews onward and again on each submit, while payLayout and imageLayout
     * start out GONE.
     */
    View loadingView;

    LinearLayout payLayout;

    RelativeLayout imageLayout;

    ListView accountListView;

    TextView payTimeView;

    private EditText remarksInput;
    private TextView fileNameView;

    private File attachFile; //选择的附件

    OfflinePayBean offlinePayBean; //线下支付列表数据

    OfflinePayAccountAdapter accountAdapter;

    /**
     * Created empty in initViews, so it is non-null after onCreate.
     */
    ArrayList<String> imageUrls; //线下支付凭证图片路径

    String extraText;
    private String orderSn;
    private String money;

    /**
     * Sent as account_id; the submit click is refused with a toast while it is null.
     */
    String accountId;
    /**
     * Sent as pay_time; the picker opened for it uses the "yyyy-MM-dd HH:mm" pattern, so a value
     * looks like "2020-01-31 09:05".
     */
    String payTime;




    /**
     * Must run after setContentView and after orderSn and money are read from the intent, because
     * it writes both into views. String concatenation turns money "120.00" into "¥120.00", and a
     * missing extra into "¥null".
     */
    private void initViews() {
        loadingView = findViewById(R.id.page_loading_view);
        payLayout = (LinearLayout) findViewById(R.id.pay_layout);
        payLayout.setVisibility(View.GONE);
        imageLayout = (RelativeLayout) findViewById(R.id.image_layout);
        imageLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);


        ImageView returnBtn = (ImageView) findViewById(R.id.title_bar_return_button);
        returnBtn.setOnClickListener(this);

        TextView orderNoView = (TextView) findViewById(R.id.order_no);
        orderNoView.setText(orderSn);

        TextView amountView = (TextView) findViewById(R.id.amount);
        amountView.setText("¥" + money);

        payTimeView = (TextView) findViewById(R.id.pay_time);
        payTimeView.setOnClickListener(this);

        accountListView = (ListView) findViewById(R.id.lv_account);
        OfflinePayItemClickListener listener = new OfflinePayItemClickListener(this);
        accountListView.setOnItemClickListener(listener);

        remarksInput = (EditText) findViewById(R.id.remark);

        fileNameView = (TextView) findViewById(R.id.file_name);
        fileNameView.setOnClickListener(this);
        TextView submitView = (TextView) findViewById(R.id.tv_submit);
        submitView.setOnClickListener(this);

        imageUrls = new ArrayList<String>();
    }

    /**
     * When the file is missing, attachFile keeps its previous value, so an earlier valid choice is
     * still uploaded. The File constructor only throws on a null path, which onActivityResult
     * already filters out.
     */
    private void showSelectedFile(String path) {
        File file = null;
        try {
            file = new File(path);
        } catch (Exception e) {
            showToast("文件路径转换错误");
        }
        if (file != null && file.exists()) {
            attachFile = new File(path);
            fileNameView.setText(attachFile.getName());
        } else {
            showToast("文件不存在");
        }
    }

    /**
     * Sends an empty parameter map, so the signed URL carries only the user, method name and
     * token; OfflinePayAccountCallback receives the response.
     */
    private void loadAccounts() {
        TreeMap<String, String> treeMap = new TreeMap<String, String>();
        String result = AppHelper.buildSignedUrlWithUser(treeMap, userId, "customer.account.offlinePay.index", userToken);
        OfflinePayAccountCallback callback = new OfflinePayAccountCallback(this);
        OkHttpUtils
                .post()
                .url(result)
                .build()
                .execute(callback);
    }

    /**
     * The four values go both into the sorted TreeMap used to build the signed URL and into the
     * form body, so both must be given the same values. remarks may be an empty string.
     */
    private void submitPay(){
        loadingView.setVisibility(View.VISIBLE);

        String remarks = remarksInput.getText().toString();

        // With an attachment, the file is sent as part "attach" under the fixed name "123.jpg"
        // whatever its real name, and OfflinePayApplyCallback handles the reply; without one,
        // OfflinePayApplyRetryCallback does.
        if (attachFile != null) {
            if (!attachFile.exists()) {
                Toast.makeText(this, "文件不存在，请修改文件路径", Toast.LENGTH_SHORT).show();
            } else {
                TreeMap<String, String> treeMap = new TreeMap<String, String>();
                treeMap.put("order_sn", orderSn);
                treeMap.put("account_id", accountId);
                treeMap.put("pay_time", payTime);
                treeMap.put("remarks", remarks);
                String result = AppHelper.buildSignedUrlWithUser(treeMap, userId, "customer.pay.orderPay.offlinePay", userToken);
                OfflinePayApplyCallback callback = new OfflinePayApplyCallback(this);
                OkHttpUtils
                        .post()
                        .url(result)
                        .addParams("order_sn",orderSn)
                        .addParams("account_id", accountId)
                        .addParams("pay_time", payTime)
                        .addParams("remarks", remarks)
                        .addFile("attach", "123.jpg", attachFile)
                        .build()
                        .execute(callback);
            }
        } else {
            TreeMap<String, String> treeMap = new TreeMap<String, String>();
            treeMap.put("order_sn", orderSn);
            treeMap.put("account_id", accountId);
            treeMap.put("pay_time", payTime);
            treeMap.put("remarks", remarks);
            String result = AppHelper.buildSignedUrlWithUser(treeMap, userId, "customer.pay.orderPay.offlinePay", userToken);
            OfflinePayApplyRetryCallback callback = new OfflinePayApplyRetryCallback(this);
            OkHttpUtils
                    .post()
                    .url(result)
                    .addParams("order_sn",orderSn)
                    .addParams("account_id", accountId)
                    .addParams("pay_time", payTime)
                    .addParams("remarks", remarks)
                    .build()
                    .execute(callback);
        }
    }

    /**
     * A null return is read by onActivityResult as an Android version too old to resolve the Uri.
     */
    public String getPathFromUri(Uri uri) {
        return FilePathUtils.getPath(this, uri);
    }

    /**
     * Passes the URL list, the start index and the base URL as extras for ImagePagerActivity to
     * read.
     */
    protected void openImagePager(int position, ArrayList<String> urls, String baseUrl) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        intent.putExtra("image_base_url", baseUrl);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked; the only request started here is the image picker, which
        // uses code 1.
        if (resultCode == RESULT_OK) {
            Uri uri = data.getData();
            String path = getPathFromUri(uri);
            if (path == null) {
                showToast("安卓版本过低");
            } else {
                showSelectedFile(path);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_bar_return_button:
                finish();
                break;
            case R.id.pay_time:
                // Hides the keyboard, which may be open for the remark field, before the time
                // picker appears.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                PickerUtils.showTimePicker(this, TimePickerView.Type.ALL, "yyyy-MM-dd HH:mm", new OfflinePayDateListener(this));
                break;
            case R.id.file_name:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");//选择图片
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_submit:
                // payTime is checked first, so when both values are missing only the date toast is
                // shown.
                if( payTime == null){
                    Toast.makeText(OffLinePayActivity.this,"日期不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (accountId == null){
                    Toast.makeText(OffLinePayActivity.this,"请选择收款账户",Toast.LENGTH_SHORT).show();
                    return;
                }else {

                    submitPay();
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off_line_pay);

        // Read before initViews, which displays both values.
        Intent intent = getIntent();
        money = intent.getStringExtra("money");
        orderSn = intent.getStringExtra("order_sn");
        initViews();

        loadAccounts();

    }
}
