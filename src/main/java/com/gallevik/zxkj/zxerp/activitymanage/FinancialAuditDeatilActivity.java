/*
 * Shows one account audit record passed in through the launching intent and lets the user approve
 * or deny it. onCreate reads the record, then initViews fills read-only text views and colours the
 * attachment link by whether an attachment URL is present. Approve and deny each first ask for
 * confirmation in a dialog whose buttons get listener objects built with this activity.
 * approveAudit and denyAudit post the audit number to the auditPass or auditDeny method, signed
 * into the URL and repeated as a form field, with the response going to ReceiptConfirmCallback or
 * RejectReceiptCallback.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.bean.AccountAuditListBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

public class FinancialAuditDeatilActivity extends BaseMgActivity implements View.OnClickListener {

    /**
     * Copied from the record in initViews and read again on each attachment click; an empty string
     * means no attachment.
     */
    private String attachmentUrl;
    /**  主详情 */
    private AccountAuditListBean.DataBean.ListBean auditBean;


    /**
     * 初始化控件
     */
    private void initViews(){

        ImageView backView= (ImageView) findViewById(R.id.back_view);
        backView.setOnClickListener(this);
        // Despite the generic id, this view opens the deny confirmation in onClick.
        TextView rejectView= (TextView) findViewById(R.id.action_view);
        rejectView.setOnClickListener(this);
        TextView submitView= (TextView) findViewById(R.id.submit_view);
        submitView.setOnClickListener(this);

        TextView tradeSnView= (TextView) findViewById(R.id.trade_sn_view);
        tradeSnView.setText(auditBean.getAudit_sn());

        TextView tradeTitleView= (TextView) findViewById(R.id.trade_title_view);
        tradeTitleView.setText(auditBean.getTrade_type_name());

        TextView tradeMoneyView= (TextView) findViewById(R.id.trade_money_view);
        tradeMoneyView.setText(auditBean.getTrade_money());

        TextView payTypeView= (TextView) findViewById(R.id.pay_type_view);
        payTypeView.setText(auditBean.getPay_type_name());

        TextView tradeAccountView= (TextView) findViewById(R.id.trade_account_view);
        tradeAccountView.setText(auditBean.getTrade_account());

        TextView tradeStatusView= (TextView) findViewById(R.id.trade_status_view);
        tradeStatusView.setText(auditBean.getStatus_name());

        TextView tradeOperatorView= (TextView) findViewById(R.id.operator_view);
        tradeOperatorView.setText(auditBean.getCreated_by());

        TextView submitTimeView= (TextView) findViewById(R.id.submit_time_view);
        submitTimeView.setText(auditBean.getCreated_at());

        TextView payDateView= (TextView) findViewById(R.id.pay_date_view);
        payDateView.setText(auditBean.getPay_date());

        TextView otherOrderSnView= (TextView) findViewById(R.id.other_order_sn_view);
        otherOrderSnView.setText(auditBean.getOther_order_sn());

        TextView remarkView= (TextView) findViewById(R.id.remark_view);
        remarkView.setText(auditBean.getRemark());

        TextView attachmentNumView= (TextView) findViewById(R.id.attatch_num_view);
        attachmentNumView.setOnClickListener(this);
        attachmentUrl=auditBean.getTrade_attachment();
        // Empty gives grey text, anything else blue; a null attachment value throws here.
        if (attachmentUrl.equals("")) {
            attachmentNumView.setTextColor(Color.parseColor("#C0C0C0"));
        } else {
            attachmentNumView.setTextColor(Color.parseColor("#4169E1"));
        }

    }

    /** 跳转到此界面 */
    public static void start(Context context, AccountAuditListBean.DataBean.ListBean auditBean){
        Intent intent=new Intent();
        intent.setClass(context,FinancialAuditDeatilActivity.class);
        // Key "audit_bean" must match the one onCreate reads.
        intent.putExtra("audit_bean",auditBean);
        context.startActivity(intent);
    }

    /**
     * 提交收款账户审核
     */
    final void approveAudit(){
        // Package-private and final, so classes in the same package can call it but subclasses
        // cannot override it.
        TreeMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("audit_sn",auditBean.getAudit_sn());
        String reqUrl= AppHelper.buildSignedUrlWithUser(paramsMap,k,"supplier.account.audit.auditPass",j);
        // Only audit_sn is sent: in the signed map and, with the same value, in the form body.
        OkHttpUtils.post().url(reqUrl).addParams("audit_sn",auditBean.getAudit_sn()).build().execute(new ReceiptConfirmCallback(this));
    }

    /**
     * 拒绝收款账户审核
     */
    final void denyAudit(){
        TreeMap<String,String> paramsMap=new TreeMap<>();
        paramsMap.put("audit_sn",auditBean.getAudit_sn());
        String reqUrl=AppHelper.buildSignedUrlWithUser(paramsMap,k,"supplier.account.audit.auditDeny",j);
        OkHttpUtils.post().url(reqUrl).addParams("audit_sn",auditBean.getAudit_sn()).build().execute(new RejectReceiptCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_view:
                finish();
                break;
            case R.id.action_view:
                // setCancelable(false) below means back presses and outside touches do not close
                // the dialog; only the two buttons do.
                AlertDialog.Builder rejectBuilder=new AlertDialog.Builder(this);
                rejectBuilder.setMessage("拒绝收款确认?")
                        .setCancelable(false)
                        .setPositiveButton("是",new FinancialAuditOkListener(this))
                        .setNegativeButton("否",new FinancialAuditCancelListener(this));
                rejectBuilder.create().show();
                break;
            case R.id.submit_view:
                AlertDialog.Builder submitBuilder=new AlertDialog.Builder(this);
                submitBuilder.setMessage("通过收款确认?")
                        .setCancelable(false)
                        .setPositiveButton("是",new FinancialAuditSubmitListener(this))
                        .setNegativeButton("否",new FinancialAuditCloseListener(this));
                submitBuilder.create().show();
                break;
            case R.id.attatch_num_view:
                // Same empty check as in initViews: an empty URL shows a toast, anything else
                // opens the image viewer with that URL.
                if (attachmentUrl.equals("")){
                    Toast.makeText(this,"没有附件",Toast.LENGTH_SHORT).show();
                }else {
                    BigPictrueMgTwo.start(this,attachmentUrl);
                }

                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_audit_detail_mg);
        // Must be set before initViews, which reads every field from it; a missing extra makes
        // initViews throw.
        auditBean = (AccountAuditListBean.DataBean.ListBean) getIntent().getSerializableExtra("audit_bean");
        initViews();
    }
}
