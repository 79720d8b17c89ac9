/*
 * Numeric keypad screen where a cashier types the cash handed over for an order and sees the
 * change due. onCreate reads the order number, total and pay-way code from the Intent. initViews
 * then routes every key to onClick, which edits amountBuffer, copies it into amountView and calls
 * updateChange to compare it with the total. The collect key trims a dangling dot and hands the
 * order to FlowCashNextCollectionActivity. It passes the typed amount if that is below the total,
 * and the total itself otherwise. payWay "0" means cash and any other value means mall counter; it
 * picks both the title here and the request made on the next screen.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;

import java.math.BigDecimal;

public class FlowCashCollectionActivity extends BaseActivity implements View.OnClickListener {


    private String tag = FlowCashCollectionActivity.class.getSimpleName();
    private String orderSn;
    private String totalPrice;
    private String payWay; //0现金收银 1商场收银
    /**
     * Holds the digits and at most one dot typed so far, never more than seven characters. An
     * empty buffer means nothing has been entered, and it must never reach Double.valueOf or new
     * BigDecimal in that state.
     */
    private StringBuffer amountBuffer;
    private TextView amountView;
    private TextView changeView;
    private TextView totalView;
    /**
     * Parsed once from totalPrice and used only to decide between underpaid and overpaid; the
     * change itself is computed from the strings.
     */
    private double totalAmount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_cashcollection);
        orderSn = getIntent().getStringExtra("order_sn");
        totalPrice = getIntent().getStringExtra("total_price");
        payWay = getIntent().getStringExtra("pay_way");
        // Throws if total_price is absent or not a number, so every caller must pass a parsable
        // amount such as "30.0".
        totalAmount = Double.valueOf(totalPrice);
        initViews();
    }

    /**
     * Binds the views and routes the back key, all thirteen keypad keys and the collect button to
     * onClick. It must run after the extras are read, because the title depends on payWay, and
     * payWay must be non-null since equals is called on it.
     */
    private void initViews() {
        ((ImageView) findViewById(R.id.back_button)).setOnClickListener(this);
        TextView titleView = (TextView) findViewById(R.id.title_textview);
        // 0现金收银 1商场收银
        if (payWay.equals("0")) {
            titleView.setText("现金收银");
        } else {
            titleView.setText("商场收银");
        }
        amountBuffer = new StringBuffer();
        totalView = (TextView) findViewById(R.id.total_price);
        totalView.setText(totalPrice);
        amountView = (TextView) findViewById(R.id.amount_view);
        changeView = (TextView) findViewById(R.id.change_view);
        ((TextView) findViewById(R.id.numpad_1)).setOnClickListener(this);
        ((TextView) findViewById(R.id.numpad_2)).setOnClickListener(this);
        ((TextView) findViewById(R.id.numpad_3)).setOnClickListener(this);
        ((TextView) findViewById(R.id.numpad_4)).setOnClickListener(this);
        ((TextView) findViewById(R.id.numpad_5)).setOnClickListener(this);
        ((TextView) findViewById(R.id.numpad_6)).setOnClickListener(this);
        ((TextView) findViewById(R.id.numpad_7)).setOnClickListener(this);
        ((TextView) findViewById(R.id.numpad_8)).setOnClickListener(this);
        ((TextView) findViewById(R.id.numpad_9)).setOnClickListener(this);
        ((TextView) findViewById(R.id.numpad_clear)).setOnClickListener(this);
        ((TextView) findViewById(R.id.numpad_0)).setOnClickListener(this);
        ((TextView) findViewById(R.id.numpad_dot)).setOnClickListener(this);
        ((TextView) findViewById(R.id.numpad_backspace)).setOnClickListener(this);
        ((TextView) findViewById(R.id.cash_collect_button)).setOnClickListener(this);
    }

    /**
     * Packs the three extras that onCreate reads; the callers shown pass "0" for cash and "1" for
     * mall collection.
     */
    public static void start(Context context, String orderSn, String totalPrice, String payWay) {
        Intent starter = new Intent();
        starter.putExtra("order_sn", orderSn);
        starter.putExtra("total_price", totalPrice);
        starter.putExtra("pay_way", payWay);
        starter.setClass(context, FlowCashCollectionActivity.class);
        context.startActivity(starter);
    }

    /**
     * Only called after a digit is appended or after a delete that leaves something behind, so the
     * buffer is non-empty here. Underpayment shows zero change. Otherwise the difference is taken
     * in BigDecimal from the raw strings, so the decimal digits subtract exactly. For example,
     * total "50.00" and typed "60" give 10.00, which doubleValue turns into "￥10.0".
     */
    private void updateChange() {
        double paidTotal = Double.valueOf(amountBuffer.toString());
        if (totalAmount > paidTotal) {
            changeView.setText("￥0");
        } else {
            BigDecimal totalDecimal = new BigDecimal(totalPrice);
            BigDecimal paidDecimal = new BigDecimal(amountBuffer.toString());
            double change = paidDecimal.subtract(totalDecimal).doubleValue();
            changeView.setText("￥" + change);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.numpad_dot:
                // A dot is accepted only once, never as the first character, and only while the
                // buffer holds fewer than seven characters. updateChange is not called, because a
                // trailing dot leaves the value unchanged.
                if (amountBuffer.indexOf(".") == -1 && amountBuffer.length() != 0 && amountBuffer.length() < 7) {
                    amountBuffer.append(".");
                    amountView.setText(amountBuffer.toString());
                }
                break;
            case R.id.numpad_0:
                // Each digit key appends only while the buffer holds fewer than seven characters,
                // so the longest entry is seven characters, e.g. "9999999" or "12345.6". The nine
                // cases that follow repeat this pattern.
                if (amountBuffer.length() < 7) {
                    amountBuffer.append("0");
                    amountView.setText(amountBuffer.toString());
                    updateChange();
                }
                break;
            case R.id.numpad_1:
                if (amountBuffer.length() < 7) {
                    amountBuffer.append("1");
                    amountView.setText(amountBuffer.toString());
                    updateChange();
                }
                break;
            case R.id.numpad_2:
                if (amountBuffer.length() < 7) {
                    amountBuffer.append("2");
                    amountView.setText(amountBuffer.toString());
                    updateChange();
                }
                break;
            case R.id.numpad_3:
                if (amountBuffer.length() < 7) {
                    amountBuffer.append("3");
                    amountView.setText(amountBuffer.toString());
                    updateChange();
                }
                break;
            case R.id.numpad_4:
                if (amountBuffer.length() < 7) {
                    amountBuffer.append("4");
                    amountView.setText(amountBuffer.toString());
                    updateChange();
                }
                break;
            case R.id.numpad_5:
                if (amountBuffer.length() < 7) {
                    amountBuffer.append("5");
                    amountView.setText(amountBuffer.toString());
                    updateChange();
                }
                break;
            case R.id.numpad_6:
                if (amountBuffer.length() < 7) {
                    amountBuffer.append("6");
                    amountView.setText(amountBuffer.toString());
                    updateChange();
                }
                break;
            case R.id.numpad_7:
                if (amountBuffer.length() < 7) {
                    amountBuffer.append("7");
                    amountView.setText(amountBuffer.toString());
                    updateChange();
                }
                break;
            case R.id.numpad_8:
                if (amountBuffer.length() < 7) {
                    amountBuffer.append("8");
                    amountView.setText(amountBuffer.toString());
                    updateChange();
                }
                break;
            case R.id.numpad_9:
                if (amountBuffer.length() < 7) {
                    amountBuffer.append("9");
                    amountView.setText(amountBuffer.toString());
                    updateChange();
                }
                break;
            case R.id.numpad_clear:
                // Clear empties the buffer and resets both displays without calling updateChange,
                // which could not parse an empty buffer.
                int bufferLen = amountBuffer.length();
                if (bufferLen == 0) {
                    amountView.setText("0");
                } else {
                    amountBuffer.delete(0, bufferLen);
                    amountView.setText("0");
                }
                changeView.setText("找零: 0");
                break;
            case R.id.numpad_backspace:
                int bufLen = amountBuffer.length();
                if (bufLen == 0){
                    amountView.setText("0");
                    changeView.setText("找零: 0");
                } else if (bufLen == 1) {
                    amountBuffer.deleteCharAt(bufLen - 1);
                    amountView.setText("0");
                    changeView.setText("找零: 0");
                } else {
                    // With two or more characters, something remains after the delete. A leftover
                    // trailing dot, as in "12.", still parses as 12.
                    amountBuffer.deleteCharAt(bufLen - 1);
                    amountView.setText(amountBuffer.toString());
                    updateChange();
                }

                break;
            case R.id.cash_collect_button:
                // With nothing typed, only a prompt is shown and the screen stays as it is.
                if (amountBuffer.length() == 0) {
                    Toast.makeText(this, "请输入金额", Toast.LENGTH_SHORT).show();
                } else {
                    // Only one dot can be present, so indexOf finds it. A trailing dot is dropped,
                    // so "12." is sent as "12", and a dot at index 0 is removed as well.
                    int lastDotPosition = amountBuffer.indexOf(".");
                    if (lastDotPosition == amountBuffer.length() - 1) {
                        amountBuffer.deleteCharAt(lastDotPosition);
                    } else if (lastDotPosition == 0) {
                        amountBuffer.deleteCharAt(0);
                    }
                    double paidTotal = Double.valueOf(amountBuffer.toString());
                    // An amount below the total is sent onward as the sum received. Otherwise the
                    // total is sent, so 60 typed against "50.00" forwards "50.00", and the 10.00
                    // change appears only on this screen.
                    if (totalAmount > paidTotal) {
                        FlowCashNextCollectionActivity.start(this, orderSn, amountBuffer.toString(), totalPrice, payWay);
                    } else {
                        FlowCashNextCollectionActivity.start(this, orderSn, totalPrice, totalPrice, payWay);
                    }
                    // Emptied after the next screen is started, so new keypad input here starts
                    // from an empty buffer.
                    amountBuffer.delete(0, amountBuffer.length());
                }
                break;

        }
    }

}
