/*
 * Turns keypad taps into a cash or mall amount for one order, shows the change due, and hands the
 * amount on to CashNextCollectionActivity. onCreate reads the order number, total and pay way from
 * the intent before initViews uses them to set the title and show the total. Every key, the back
 * icon and the receipt button go through onClick. onClick edits amountBuffer, refreshes the amount
 * text, and calls updateChange for the change text. On receipt the entry is trimmed, capped at the
 * total and passed on, and the buffer is emptied.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;

import java.math.BigDecimal;

public class CashCollectionActivity extends BaseActivity implements View.OnClickListener {

    private TextView amountView;
    private TextView totalPriceView;
    private TextView changeView;

    /**
     * Digits typed on the keypad, at most 7 characters including the dot, e.g. "1234.56"; an empty
     * buffer means nothing entered and is shown as "0".
     */
    private StringBuffer amountBuffer;

    /**
     * Parsed once in onCreate from totalPrice and used only for the comparisons that decide
     * whether change is due and which amount moves on.
     */
    private double totalPriceValue;
    /**
     * The total as received in the intent, kept as text so the BigDecimal change and the value
     * passed on carry its exact digits.
     */
    private String totalPrice;

    private String orderSn;

    private String payWay;  // 0: 现金收银  1: 商场收银

    private String tag = "CashCollectionActivity";

    /**
     * Reads payWay and totalPrice, so onCreate must set them first; a null payWay throws at the
     * title choice. The keypad keys, the back icon and the receipt button all route to onClick.
     */
    private void initViews() {
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        if (payWay.equals("0")) {
            tvTitle.setText("现金收银");
        } else {
            tvTitle.setText("商场收银");
        }

        amountBuffer = new StringBuffer();

        totalPriceView = (TextView) findViewById(R.id.tv_total);
        totalPriceView.setText(totalPrice);

        amountView = (TextView) findViewById(R.id.tv_collection_amount);

        changeView = (TextView) findViewById(R.id.tv_change);

        // 数字控件
        TextView number1 = (TextView) findViewById(R.id.tv_number_1);
        number1.setOnClickListener(this);
        TextView number2 = (TextView) findViewById(R.id.tv_number_2);
        number2.setOnClickListener(this);
        TextView number3 = (TextView) findViewById(R.id.tv_number_3);
        number3.setOnClickListener(this);
        TextView number4 = (TextView) findViewById(R.id.tv_number_4);
        number4.setOnClickListener(this);
        TextView number5 = (TextView) findViewById(R.id.tv_number_5);
        number5.setOnClickListener(this);
        TextView number6 = (TextView) findViewById(R.id.tv_number_6);
        number6.setOnClickListener(this);
        TextView number7 = (TextView) findViewById(R.id.tv_number_7);
        number7.setOnClickListener(this);
        TextView number8 = (TextView) findViewById(R.id.tv_number_8);
        number8.setOnClickListener(this);
        TextView number9 = (TextView) findViewById(R.id.tv_number_9);
        number9.setOnClickListener(this);
        TextView number0 = (TextView) findViewById(R.id.tv_number_0);
        number0.setOnClickListener(this);
        TextView numberPoint = (TextView) findViewById(R.id.tv_point);
        numberPoint.setOnClickListener(this);
        TextView numberClear = (TextView) findViewById(R.id.tv_clear);
        numberClear.setOnClickListener(this);
        TextView numberDelete = (TextView) findViewById(R.id.tv_delete);
        numberDelete.setOnClickListener(this);

        TextView payButton = (TextView) findViewById(R.id.tv_receipt);
        payButton.setOnClickListener(this);
    }

    /**
     * Packs the order number, total and pay way as string extras that onCreate reads back under
     * the same keys; payWay "0" picks the cash title, anything else the mall title.
     */
    public static void start(Context context, String orderSn, String totalPrice, String payWay) {
        Intent intent = new Intent();
        intent.putExtra("order_sn", orderSn);
        intent.putExtra("total_price", totalPrice);
        intent.putExtra("pay_way", payWay);
        intent.setClass(context, CashCollectionActivity.class);
        context.startActivity(intent);
    }

    /**
     * Called only after a digit is added or a delete leaves at least one character, because
     * Double.valueOf("") would throw. When the amount is below the total it shows ￥0. Otherwise
     * BigDecimal subtraction keeps the decimal digits exact, e.g. total "50.5" and entry "100"
     * give ￥49.5. A trailing dot such as "12." still parses.
     */
    private void updateChange() {
        // 计算找零
        double value = Double.valueOf(amountBuffer.toString());
        if (totalPriceValue > value) {
            changeView.setText("￥0");
        } else {
            BigDecimal totalPrice = new BigDecimal(this.totalPrice);
            BigDecimal amount = new BigDecimal(amountBuffer.toString());
            BigDecimal change = amount.subtract(totalPrice);
            double changeValue = change.doubleValue();
            changeView.setText("￥" + changeValue);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                BillingActivity.start(this, "CashCollectionActivity");
                overridePendingTransition(R.anim.pullup, R.anim.pulldown);
                finish();
                break;
            case R.id.tv_number_1:
                // A digit is appended only while fewer than 7 characters are held, then the
                // display and change are refreshed; the other nine digit cases follow the same
                // steps.
                if (amountBuffer.length() < 7) {
                    amountBuffer.append("1");
                    amountView.setText(amountBuffer.toString());
                    updateChange();
                }
                break;
            case R.id.tv_number_2:
                if (amountBuffer.length() < 7) {
                    amountBuffer.append("2");
                    amountView.setText(amountBuffer.toString());
                    updateChange();
                }
                break;
            case R.id.tv_number_3:
                if (amountBuffer.length() < 7) {
                    amountBuffer.append("3");
                    amountView.setText(amountBuffer.toString());
                    updateChange();
                }
                break;
            case R.id.tv_number_4:
                if (amountBuffer.length() < 7) {
                    amountBuffer.append("4");
                    amountView.setText(amountBuffer.toString());
                    updateChange();
                }
                break;
            case R.id.tv_number_5:
                if (amountBuffer.length() < 7) {
                    amountBuffer.append("5");
                    amountView.setText(amountBuffer.toString());
                    updateChange();
                }
                break;
            case R.id.tv_number_6:
                if (amountBuffer.length() < 7) {
                    amountBuffer.append("6");
                    amountView.setText(amountBuffer.toString());
                    updateChange();
                }
                break;
            case R.id.tv_number_7:
                if (amountBuffer.length() < 7) {
                    amountBuffer.append("7");
                    amountView.setText(amountBuffer.toString());
                    updateChange();
                }
                break;
            case R.id.tv_number_8:
                if (amountBuffer.length() < 7) {
                    amountBuffer.append("8");
                    amountView.setText(amountBuffer.toString());
                    updateChange();
                }
                break;
            case R.id.tv_number_9:
                if (amountBuffer.length() < 7) {
                    amountBuffer.append("9");
                    amountView.setText(amountBuffer.toString());
                    updateChange();
                }
                break;
            case R.id.tv_number_0:
                if (amountBuffer.length() < 7) {
                    amountBuffer.append("0");
                    amountView.setText(amountBuffer.toString());
                    updateChange();
                }
                break;
            case R.id.tv_point:
                // A dot needs a digit before it and is taken once; change is not recomputed
                // because a trailing dot leaves the value as it was.
                if (amountBuffer.length() != 0 && amountBuffer.length() < 7) {
                    if (amountBuffer.indexOf(".") == -1) {
                        amountBuffer.append(".");
                        amountView.setText(amountBuffer.toString());
                    }
                }
                break;
            case R.id.tv_clear:
                // 清空
                int length = amountBuffer.length();
                if (length == 0) {
                    amountView.setText("0");
                } else {
                    amountBuffer.delete(0, length);
                    amountView.setText("0");
                }
                changeView.setText("找零: " + "0");
                break;
            case R.id.tv_delete:
                int amountLength = amountBuffer.length();
                // Removing the only remaining character leaves the buffer empty, so the displays
                // are reset directly rather than through updateChange, which could not parse an
                // empty string.
                if (amountLength == 0) {
                    amountView.setText("0");
                    changeView.setText("找零: " + "0");
                } else if (amountLength == 1) {
                    amountBuffer.deleteCharAt(amountLength - 1);
                    amountView.setText("0");
                    changeView.setText("找零: " + "0");
                } else {
                    amountBuffer.deleteCharAt(amountLength - 1);
                    amountView.setText(amountBuffer.toString());
                    updateChange();
                }
                break;
            case R.id.tv_receipt:
                // With nothing entered only a prompt is shown and nothing is passed on.
                if (amountBuffer.length() == 0) {
                    Toast.makeText(this, "请输入金额", Toast.LENGTH_SHORT).show();
                } else {
                    // A dangling dot is trimmed before parsing and before the amount is passed on,
                    // e.g. "12." becomes "12".
                    int dotIndex = amountBuffer.indexOf(".");
                    if (dotIndex == amountBuffer.length() - 1) {
                        amountBuffer.deleteCharAt(dotIndex);
                    } else if (dotIndex == 0) {
                        amountBuffer.deleteCharAt(0);
                    }

                    double amount = Double.valueOf(amountBuffer.toString());
                    // The amount passed on is the entry when it falls short of the total and
                    // otherwise the total itself. With total "50.5", an entry of 100 sends "50.5"
                    // and an entry of 30 sends "30".
                    if (totalPriceValue > amount) {
                        CashNextCollectionActivity.start(this, orderSn, amountBuffer.toString(), totalPrice, payWay);
                    } else {
                        CashNextCollectionActivity.start(this, orderSn, totalPrice, totalPrice, payWay);
                    }
                    // The buffer is emptied once the next screen has been started.
                    amountBuffer.delete(0, amountBuffer.length());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_collection);

        orderSn = getIntent().getStringExtra("order_sn");
        totalPrice = getIntent().getStringExtra("total_price");
        payWay = getIntent().getStringExtra("pay_way");

        // Throws NumberFormatException if total_price is not numeric; this double drives only
        // comparisons, while the text form keeps the exact digits.
        totalPriceValue = Double.valueOf(totalPrice);

        initViews();
    }

    // 按返回键时跳转到 BillingActivity
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back does what the back icon does: it opens BillingActivity tagged with this
        // screen's name, plays the pull animations and finishes. Returning true marks the key as
        // handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回
            BillingActivity.start(this, "CashCollectionActivity");
            overridePendingTransition(R.anim.pullup, R.anim.pulldown);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
