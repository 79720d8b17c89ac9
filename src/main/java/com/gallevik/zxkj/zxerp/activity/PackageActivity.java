/*
 * Shows one delivery package of an order and lets the user confirm its receipt. start packs the
 * order number, purchase number, organization and package bean into the Intent, and onCreate reads
 * them back. initViews then fills the date, company, tracking number and goods list from the bean,
 * and keeps the purchase ext id and logistics info for later clicks. Tapping confirm opens a
 * yes/no dialog whose listeners are handed this activity. confirmCustomerReceipt and
 * confirmSupplierReceipt post the same three identifiers to two different server methods, each
 * with its own callback.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adapter.DeliveryAdapter;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.DeliveryBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;
import java.util.TreeMap;

/**
 * 包裹
 */
public class PackageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * orderSn and purchaseSn come from the Intent extras, while purchaseExtId is taken from the
     * bean in initViews. Both receipt requests send all three.
     */
    private String orderSn;
    private String purchaseSn;
    private String purchaseExtId;
    /**
     * Starts as an empty string and is replaced by the bean's logistics info in initViews. It is
     * passed unchanged to LogisticsInfoActivity when the logistics row is tapped.
     */
    private String logisticsInfo = "";
    private TextView numberText;

    String org;

    TextView signedText;
    TextView confirmButton;


    View loadingView;

    private DeliveryBean.DataBean.ExtListBean extListBean;

    /**
     * Needs extListBean to be set, so onCreate must read the extras before calling this. If the
     * extra is missing, the bean is null and the first getter call throws.
     */
    private void initViews() {
        loadingView = findViewById(R.id.loading_view);

        ((ImageView) findViewById(R.id.back_button)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.copy_button)).setOnClickListener(this);

        TextView expressDateText = (TextView) findViewById(R.id.express_date_text);
        expressDateText.setText(extListBean.getDelivery_time());

        TextView companyText = (TextView) findViewById(R.id.company_text);
        companyText.setText(extListBean.getDelivery_company());

        numberText = (TextView) findViewById(R.id.number_text);
        numberText.setText(extListBean.getDelivery_number());

        purchaseExtId = extListBean.getPurchase_ext_id();

        RelativeLayout logisticsButton = (RelativeLayout) findViewById(R.id.logistics_button);
        logisticsButton.setOnClickListener(this);

        logisticsInfo = extListBean.getLogistics_info();

        confirmButton = (TextView) findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(this);

        signedText = (TextView) findViewById(R.id.signed_text);

        // Only the exact status "0" shows the confirm button and hides the signed label. Any other
        // value shows the signed label instead of the button.
        if (extListBean.getSign_status().equals("0")) {
            confirmButton.setVisibility(View.VISIBLE);
            signedText.setVisibility(View.GONE);
        } else {
            confirmButton.setVisibility(View.GONE);
            signedText.setVisibility(View.VISIBLE);
        }

        TextView packageGoodsText = (TextView) findViewById(R.id.package_goods_text);

        List<DeliveryBean.DataBean.ExtListBean.ExtDataBean> goodsList = extListBean.getExt_data();

        // With a null or empty goods list, no adapter is set and the goods heading keeps the
        // visibility given in the layout.
        if (goodsList != null && goodsList.size() > 0) {
            packageGoodsText.setVisibility(View.VISIBLE);

            MyListView listView = (MyListView) findViewById(R.id.list_view);
            List<DeliveryBean.DataBean.ExtListBean.ExtDataBean> extDataBeanList = extListBean.getExt_data();
            DeliveryAdapter adapter = new DeliveryAdapter(this, extDataBeanList);
            listView.setAdapter(adapter);
        }
    }


    /**
     * The extra keys here must match those read in onCreate. The bean is read back there with
     * getSerializableExtra.
     */
    public static void start(Context context, String orderSn, String purchaseSn, String organization, DeliveryBean.DataBean.ExtListBean extListBean) {
        Intent intent = new Intent();
        intent.setClass(context, PackageActivity.class);
        intent.putExtra("order_sn", orderSn);
        intent.putExtra("purchase_sn", purchaseSn);
        intent.putExtra("org", organization);
        intent.putExtra("extListBean", extListBean);
        context.startActivity(intent);
    }


    /**
     * Not cancelable, so the dialog closes only through its yes or no button. Both listeners
     * receive this activity.
     */
    private void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(PackageActivity.this);
        builder.setMessage("是否确认收货?")
                .setCancelable(false)
                .setPositiveButton("是", new PaymentMethodDialogClickListener(this))
                .setNegativeButton("否", new CancelDialogClickListener(this));

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shows the loading view before posting. The same three values go into the TreeMap used to
     * build the URL and into the form body, so a new field has to be added in both places.
     */
    final void confirmCustomerReceipt() {
        // 显示加载视图
        loadingView.setVisibility(View.VISIBLE);

        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("order_sn", orderSn);
        params.put("purchase_sn", purchaseSn);
        params.put("purchase_ext_id", purchaseExtId);
        String url = AppHelper.buildSignedUrl(params, signKey, "customer.order.order.receipt", signToken);

        OkHttpUtils.post()
                .url(url)
                .addParams("order_sn", orderSn)
                .addParams("purchase_sn", purchaseSn)
                .addParams("purchase_ext_id", purchaseExtId)
                .build()
                .execute(new ConfirmReceiptCallback(PackageActivity.this));
    }

    /**
     * Same request shape as confirmCustomerReceipt, but it targets the supplier receipt method and
     * replies go to ConfirmReceiptRefreshCallback.
     */
    final void confirmSupplierReceipt() {
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("order_sn", orderSn);
        params.put("purchase_sn", purchaseSn);
        params.put("purchase_ext_id", purchaseExtId);
        String url = AppHelper.buildSignedUrl(params, signKey, "supplier.order.OrderHandle.receipt", signToken);

        OkHttpUtils.post()
                .url(url)
                .addParams("order_sn", orderSn)
                .addParams("purchase_sn", purchaseSn)
                .addParams("purchase_ext_id", purchaseExtId)
                .build()
                .execute(new ConfirmReceiptRefreshCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.copy_button:
                // Copies only a non-empty tracking number. An empty one does nothing and shows no
                // toast.
                String number = numberText.getText().toString();
                if (number.length() != 0) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(number);
                    Toast.makeText(this, "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.logistics_button:
                LogisticsInfoActivity.start(this, logisticsInfo);
                break;
            case R.id.confirm_button:
                showConfirmDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package);

        orderSn = getIntent().getStringExtra("order_sn");
        purchaseSn = getIntent().getStringExtra("purchase_sn");
        org = getIntent().getStringExtra("org");
        extListBean = (DeliveryBean.DataBean.ExtListBean) getIntent().getSerializableExtra("extListBean");

        initViews();
    }


}
