/*
 * Drives the app's store screens under Robolectric as a user would, and checks both what the views
 * show and what ends up in the back end's tables read through server.db(). Covered: member lookup
 * by scanner, album picture or typed code; registration and top-ups; the recharge history;
 * coupons; the order flow search; order cancelling, collection and returns; receipt printing over
 * Bluetooth. Static helpers such as storeHome, memberDetails and storeOrder each start from a
 * fresh login and walk to one screen, so tests compose them freely. Each click that opens a screen
 * is paired with nextScreen() to get that screen. MyApplication.bluetoothSocket is static state
 * shared by all tests: it is reset before each one, and printed() waits for it to be set again.
 */
package com.gallevik.zxkj.zxerp;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.global.MyApplication;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.store.StoreActivity;
import com.gallevik.zxkj.zxerp.store.flow.FlowAccountCollectionActivity;
import com.gallevik.zxkj.zxerp.store.flow.FlowActivity;
import com.gallevik.zxkj.zxerp.store.flow.FlowAliPayCollectionActivity;
import com.gallevik.zxkj.zxerp.store.flow.FlowCashCollectionActivity;
import com.gallevik.zxkj.zxerp.store.flow.FlowCashNextCollectionActivity;
import com.gallevik.zxkj.zxerp.store.flow.FlowDetailActivity;
import com.gallevik.zxkj.zxerp.store.flow.FlowMemberBalanceTwoActivity;
import com.gallevik.zxkj.zxerp.store.flow.FlowReceivablesActivity;
import com.gallevik.zxkj.zxerp.store.flow.FlowStoreFailReceiptActivity;
import com.gallevik.zxkj.zxerp.store.flow.FlowStoreSuccessfulReceiptActivity;
import com.gallevik.zxkj.zxerp.store.flow.FlowWeChatCollectionActivity;
import com.gallevik.zxkj.zxerp.store.flow.PayStatusActivity;
import com.gallevik.zxkj.zxerp.store.flow.ReturnProDetailActivity;
import com.gallevik.zxkj.zxerp.store.flow.SearchFlowActivity;
import com.gallevik.zxkj.zxerp.store.flow.SearchPayResultActivity;
import com.gallevik.zxkj.zxerp.store.flow.SearchReturnOrderActivity;
import com.gallevik.zxkj.zxerp.store.flow.SearchSelectReturnActivity;
import com.gallevik.zxkj.zxerp.store.flow.SelectReturnActivity;
import com.gallevik.zxkj.zxerp.store.flow.StoreReturnGoodsActivity;
import com.gallevik.zxkj.zxerp.store.flow.StoreReturnGoodsDetailActivity;
import com.gallevik.zxkj.zxerp.store.flow.StoreReturnMoneyActivity;
import com.gallevik.zxkj.zxerp.store.member.AddMemberActivity;
import com.gallevik.zxkj.zxerp.store.member.AllRechargeRecordeActivity;
import com.gallevik.zxkj.zxerp.store.member.CouponActivity;
import com.gallevik.zxkj.zxerp.store.member.MemberDetailsStoreActivity;
import com.gallevik.zxkj.zxerp.store.member.RechargeAliPayActivity;
import com.gallevik.zxkj.zxerp.store.member.RechargeCashActivity;
import com.gallevik.zxkj.zxerp.store.member.RechargePosActivity;
import com.gallevik.zxkj.zxerp.store.member.RechargeReceivablesActivity;
import com.gallevik.zxkj.zxerp.store.member.RechargeStoreActivity;
import com.gallevik.zxkj.zxerp.store.member.RechargeStoreFailReceiptActivity;
import com.gallevik.zxkj.zxerp.store.member.RechargeWeChatActivity;
import com.gallevik.zxkj.zxerp.zxing.CaptureManager;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PipedInputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;


import static com.gallevik.zxkj.zxerp.SignInTest.click;
import static com.gallevik.zxkj.zxerp.SignInTest.nextScreen;
import static com.gallevik.zxkj.zxerp.SignInTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Store members, the order flow, collections and returns, reached from the store home. */
@RunWith(RobolectricTestRunner.class)
public class StoreMembersTest extends BackEndTest {

    /**
     * Runs before every test. printed() waits only for a non-null socket, so without this reset it
     * could start reading bytes from a socket left over from an earlier test instead of the one
     * this test's print opens.
     */
    @Before
    public void forgetThePrinter() {
        // the printer connection of one test is not the next one's
        MyApplication.bluetoothSocket = null;
    }

    /** Logs in as test, chooses the store account and waits for the store home. */
    static Activity storeHome() {
        // The wait for exactly four entries keeps the pick from running against a list whose
        // adapter is missing or only partly filled. The pick itself then opens the next screen,
        // which must be the store home.
        Activity choice = SignInTest.logIn("test", "123456");
        ListView accounts = choice.findViewById(R.id.list);
        AppHost.waitFor(() -> accounts.getAdapter() != null && accounts.getAdapter().getCount() == 4);
        SignInTest.pick(accounts, "5");
        Activity store = nextScreen();
        assertTrue(store instanceof StoreActivity);
        // A non-empty shop name is used as the sign that the store home has loaded its data.
        // Returning earlier would let callers click buttons on a half-loaded screen.
        AppHost.waitFor(() -> ((TextView) store.findViewById(R.id.store_home_shop_name)).length() > 0);
        return store;
    }

    /**
     * Returns the view's current text, or "" when it is empty. A view of that id that is not a
     * TextView throws ClassCastException.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Types a code into a field and presses the keyboard's action key. */
    static void typeAndGo(Activity screen, int id, String code, int action) {
        // onEditorAction with the given action code runs the same editor-action callback the soft
        // keyboard's action key would. Every caller here passes IME_ACTION_DONE.
        type(screen, id, code);
        ((TextView) screen.findViewById(id)).onEditorAction(action);
    }

    /** Store home ▸ member ▸ a code typed ▸ the member's details, loaded. */
    static Activity memberDetails(String code) {
        // The details count as loaded once tv_points is non-empty. The assertions in this class
        // show that tv_points holds the member's balance (for example "¥300.00") and
        // tv_total_balance holds the member's name, so the ids do not match their content.
        SignInTest.click(storeHome(), R.id.store_home_member);
        Activity scan = nextScreen();
        typeAndGo(scan, R.id.et_member_code, code, EditorInfo.IME_ACTION_DONE);
        Activity details = nextScreen();
        AppHost.waitFor(() -> text(details, R.id.tv_points).length() > 0);
        return details;
    }

    /** The scan screen's scanner stand-in, which delivers a code when told. */
    static CaptureManager scanner(Activity scan) throws Exception {
        // getDeclaredFields returns only the fields declared on that one class, so the loop climbs
        // through each superclass up to Object. The first field typed exactly CaptureManager wins.
        // setAccessible lets a private field be read, and the AssertionError marks a screen with
        // no such field.
        for (Class<?> type = scan.getClass(); type != null; type = type.getSuperclass()) {
            for (Field f : type.getDeclaredFields()) {
                if (f.getType() == CaptureManager.class) {
                    f.setAccessible(true);
                    return (CaptureManager) f.get(scan);
                }
            }
        }
        throw new AssertionError("no scanner");
    }

    /** The user picks, in the album the scan screen opened, a picture of this code's QR code. */
    static void pickCodePicture(Activity scan, String code) throws Exception {
        // Encodes the code as a 300 by 300 QR matrix and copies it pixel by pixel: a set module
        // becomes black and a clear one white. The image is saved as PNG, which is lossless, so
        // the quality argument of 100 has no effect. The file is named after the code inside the
        // screen's private files directory.
        BitMatrix m = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = new File(scan.getFilesDir(), code + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // getNextStartedActivity takes the intent the album button started. The album click must
        // therefore come just before this helper, with no other screen started in between, or the
        // ACTION_PICK check fails.
        Intent pick = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // the gallery app's answer: a picture whose DATA column is the file's path
        Uri picture = Uri.parse("content://gallery.pictures/images/" + code);
        shadowOf(scan.getContentResolver()).setCursor(picture, new PathCursor(file.getPath()));
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
    }

    /** The gallery's answer for one picture: its file path. */
    static class PathCursor extends BaseCursor {
        final String path;

        PathCursor(String path) {
            this.path = path;
        }

        @Override
        public boolean moveToFirst() {
            return true;
        }

        @Override
        public int getColumnIndexOrThrow(String column) {
            return 0;
        }

        @Override
        public String getString(int column) {
            return path;
        }

        @Override
        public void close() {
        }
    }

    @Test
    public void memberFoundByScanAlbumOrTypedCodeShowsBalanceAndPoints() throws Exception {
        // The scan screen stays open after each lookup, so the same screen is used three times: a
        // decoded member code, then an album picture, then a typed code. Each lookup opens a new
        // details screen.
        Activity store = storeHome();
        click(store, R.id.store_home_member);
        Activity scan = nextScreen();
        // onDecoded passes the code as if the camera had read it, with no picture involved.
        scanner(scan).onDecoded("M0001");
        Activity details = nextScreen();
        assertTrue(details instanceof MemberDetailsStoreActivity);
        AppHost.waitFor(() -> text(details, R.id.tv_points).length() > 0);
        assertEquals("¥300.00", text(details, R.id.tv_points));
        // The member's phone number appears in tv_flow_shop_name, whatever that id's name
        // suggests.
        assertEquals("13700000001", text(details, R.id.tv_flow_shop_name));

        click(scan, R.id.btn_photoalbum);
        // The picture encodes the phone number, not the member code, so the lookup accepts either
        // key. The name shows up in tv_total_balance.
        pickCodePicture(scan, "13700000001");
        Activity byPicture = nextScreen();
        AppHost.waitFor(() -> text(byPicture, R.id.tv_points).length() > 0);
        assertEquals("张三", text(byPicture, R.id.tv_total_balance));

        typeAndGo(scan, R.id.et_member_code, "M0001", EditorInfo.IME_ACTION_DONE);
        Activity typed = nextScreen();
        AppHost.waitFor(() -> text(typed, R.id.tv_points).length() > 0);
        assertEquals("¥300.00", text(typed, R.id.tv_points));
    }

    @Test
    public void registeredMemberCanThenBeFound() {
        click(storeHome(), R.id.store_home_member);
        Activity scan = nextScreen();
        click(scan, R.id.tv_add_member);
        Activity add = nextScreen();
        assertTrue(add instanceof AddMemberActivity);
        type(add, R.id.et_username, "李四");
        type(add, R.id.et_mobile, "13711000001");
        click(add, R.id.btn_send_vcode);
        // The code is sent by an asynchronous request, so the test waits until the back end has
        // stored an SMS code for this phone. It then types the stored code back in, the same way a
        // user would copy it from the message.
        AppHost.waitFor(() -> server.db().smsCode("13711000001") != null);
        type(add, R.id.et_vcode, server.db().smsCode("13711000001"));
        click(add, R.id.tv_register);
        // Registration ends by finishing the add screen. The success toast is read only after
        // that, so it is the latest toast shown.
        AppHost.waitFor(add::isFinishing);
        assertEquals("注册会员成功", ShadowToast.getTextOfLatestToast());

        typeAndGo(scan, R.id.et_member_code, "13711000001", EditorInfo.IME_ACTION_DONE);
        Activity details = nextScreen();
        AppHost.waitFor(() -> text(details, R.id.tv_points).length() > 0);
        assertEquals("李四", text(details, R.id.tv_total_balance));
        assertEquals("¥0.00", text(details, R.id.tv_points));
    }

    @Test
    public void unknownMemberCodeShowsTheBackEndMessage() {
        click(storeHome(), R.id.store_home_member);
        Activity scan = nextScreen();
        typeAndGo(scan, R.id.et_member_code, "X9999", EditorInfo.IME_ACTION_DONE);
        Activity details = nextScreen();
        SignInTest.waitForToast();
        assertEquals("会员不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(details, R.id.tv_points));
    }

    /**
     * Reads the stored balance string of the shop_member row with this user_id, for example
     * "150.00". If there is no such row, the chained get calls throw.
     */
    String balanceOf(String userId) {
        return server.db().find("shop_member", "user_id", userId).get("balance").getAsString();
    }

    /** Taps a view of the popup window shown last. */
    static void clickInPopup(int id) {
        // Uses the popup window shown most recently. If no popup has been shown,
        // getLatestPopupWindow gives null and the chain throws.
        shadowOf(AppHost.app()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
    }

    /** On the top-up screen: an amount chosen, confirm, then a pay method in the popup. */
    static Activity topUp(Activity recharge, int amountId, String typed, int payMethod) {
        // An amountId of 0 means no preset button is pressed. The amount field is still typed
        // into, even when the text is "" as it is for presets. Confirm opens the pay-method popup,
        // and the chosen method's view starts the screen that is returned.
        if (amountId != 0) {
            click(recharge, amountId);
        }
        type(recharge, R.id.amount_input, typed);
        click(recharge, R.id.tv_confirm);
        clickInPopup(payMethod);
        return nextScreen();
    }

    /** Waits out the screen's status polls until it asks for the next screen. */
    static Activity afterPolling() {
        // Runs at most ten rounds, stopping as soon as AppHost.hasStarted() is true. Each round
        // first calls AppHost.idle(1500) and then waits on hasStarted. AppHost.next() is called
        // whatever the loop ends with, so after ten rounds without a start it gets whatever
        // AppHost.next() returns.
        for (int i = 0; i < 10 && !AppHost.hasStarted(); i++) {
            AppHost.idle(1500);
            AppHost.waitFor(AppHost::hasStarted);
        }
        return AppHost.next();
    }

    @Test
    public void topUpInCashByPosOrWithACardGrowsTheBalance() {
        // The balance of user 11001 grows step by step: 50.00 plus 100 in cash gives 150.00, plus
        // 30 by POS gives 180.00, and the card then adds 200 to reach 380.00.
        Activity details = memberDetails("M11-001");
        assertEquals("¥50.00", text(details, R.id.tv_points));
        click(details, R.id.btn_top_up);
        Activity recharge = nextScreen();
        assertTrue(recharge instanceof RechargeStoreActivity);

        // Presses the 100 preset with nothing typed and pays in cash. The cash screen shows
        // "¥100", with no decimals.
        Activity cash = topUp(recharge, R.id.amount_100, "", R.id.tv_cash_pay);
        assertTrue(cash instanceof RechargeCashActivity);
        assertEquals("¥100", text(cash, R.id.tv_amount));
        click(cash, R.id.tv_cancel);
        AppHost.waitFor(cash::isFinishing);
        // Cancel only closes the cash screen: by the time it has finished, the back end already
        // holds 150.00, so the top-up counts even though cancel was pressed.
        assertEquals("150.00", balanceOf("11001"));

        // This time no preset is pressed: 30 is typed, and the filltopay entry in the popup opens
        // the POS screen.
        Activity pos = topUp(recharge, 0, "30", R.id.tv_filltopay_pay);
        assertTrue(pos instanceof RechargePosActivity);
        click(pos, R.id.tv_cancel);
        AppHost.waitFor(pos::isFinishing);
        assertEquals("180.00", balanceOf("11001"));

        // Redeems a card code entered in a popup instead of paying. The recharge screen finishes
        // on success, and the card's row then has status "1".
        click(recharge, R.id.more_amount_text);
        View card = shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
        ((EditText) card.findViewById(R.id.recharge_input)).setText("11-8888");
        card.findViewById(R.id.submit_input).performClick();
        AppHost.waitFor(recharge::isFinishing);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertEquals("380.00", balanceOf("11001"));
        assertEquals("1", server.db().find("shop_card", "card_code", "11-8888").get("status").getAsString());
    }

    @Test
    public void topUpByWeChatAlipayOrScannedCodeIsNotPaid() {
        Activity details = memberDetails("M11-001");
        click(details, R.id.btn_top_up);
        Activity recharge = nextScreen();
        Activity weChat = topUp(recharge, R.id.amount_500, "", R.id.tv_wx_pay);
        assertTrue(weChat instanceof RechargeWeChatActivity);
        // The pay-now button appears only once the WeChat screen has its answer. Waiting for it
        // makes sure the wxPay call exists before its order_sn is read.
        AppHost.waitFor(() -> weChat.findViewById(R.id.pay_now_text).getVisibility() == View.VISIBLE);
        assertEquals("¥500", text(weChat, R.id.amount_text));
        String orderSn = server.lastCall("customer.shop.userAccountRecharge.wxPay").p("order_sn");

        click(weChat, R.id.pay_now_text);
        Activity receivables = nextScreen();
        assertTrue(receivables instanceof RechargeReceivablesActivity);
        // An 18-digit payment code typed as if it had been scanned from a customer's phone. The
        // status polling then moves to the failure receipt.
        typeAndGo(receivables, R.id.auth_code_input, "134567890123456789", EditorInfo.IME_ACTION_DONE);
        Activity failed = afterPolling();
        assertTrue(failed instanceof RechargeStoreFailReceiptActivity);
        assertEquals(orderSn, server.lastCall("customer.shop.userAccountRecharge.qrCodePay").p("order_sn"));
        assertEquals("收款失败", ShadowToast.getTextOfLatestToast());

        click(failed, R.id.tv_pay_now);
        clickInPopup(R.id.tv_ali_pay);
        Activity aliPay = nextScreen();
        assertTrue(aliPay instanceof RechargeAliPayActivity);
        assertTrue(afterPolling() instanceof RechargeStoreFailReceiptActivity);
        assertEquals(orderSn, server.lastCall("customer.shop.userAccountRecharge.aliPay").p("order_sn"));
        assertEquals("50.00", balanceOf("11001"));
        assertEquals("0", server.db().find("shop_recharge", "order_sn", orderSn).get("status").getAsString());
    }

    /** The list's row at this position, as its adapter shows it. */
    static View row(ListView list, int position) {
        // Passing null as the recycled view makes the adapter build a fresh row from its current
        // data on every call. The returned view is not the one on screen, but clicking its
        // children still runs the listeners the adapter attached to them.
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void pendingRechargeIsConfirmedFromTheHistory() {
        Activity details = memberDetails("M11-001");
        click(details, R.id.btn_all_recharge_records);
        Activity history = nextScreen();
        assertTrue(history instanceof AllRechargeRecordeActivity);
        ListView list = ((PullToRefreshListView) history.findViewById(R.id.lv_recharge_recorde)).getRefreshableView();
        AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        View pending = row(list, 1);
        assertEquals("CZ11-002", text(pending, R.id.tv_orderNo));
        assertEquals(View.VISIBLE, pending.findViewById(R.id.tv_cancel).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_cancel).getVisibility());

        pending.findViewById(R.id.tv_cancel).performClick();
        // The wait checks the last row's status text instead of a fixed position. That way the
        // reload is seen as done whichever way the refreshed list orders its rows.
        AppHost.waitFor(() -> list.getAdapter().getCount() > 0
                && "已支付".equals(text(row(list, list.getAdapter().getCount() - 1), R.id.tv_orderStatus)));
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_cancel).getVisibility());
        assertEquals("250.00", balanceOf("11001"));
    }

    /**
     * PullToRefreshListView wraps the actual ListView. getRefreshableView returns that inner list,
     * whose adapter holds the rows.
     */
    static ListView pullList(Activity screen, int id) {
        return ((PullToRefreshListView) screen.findViewById(id)).getRefreshableView();
    }

    @Test
    public void memberCouponsAreListed() {
        Activity details = memberDetails("M11-001");
        click(details, R.id.btn_details);
        Activity coupons = nextScreen();
        assertTrue(coupons instanceof CouponActivity);
        ListView list = pullList(coupons, R.id.lv_coupon);
        AppHost.waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("满200减30", text(row(list, 0), R.id.text_name));
        assertEquals("条件:200；优惠:30", text(row(list, 0), R.id.text_condition));
        // Checks that the coupon request was made for user 11001, the member whose details were
        // opened.
        assertEquals("11001", server.lastCall("customer.shop.coupon.receivedCoupon").p("user_id"));
    }

    /** Taps the list's row at this position. */
    static void tapRow(ListView list, int position) {
        // performItemClick with a freshly built row, its position and the adapter's item id calls
        // the list's OnItemClickListener the way a tap would.
        list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
    }

    @Test
    public void memberAccountFlowListsTheMembersOrders() {
        Activity details = memberDetails("M11-001");
        click(details, R.id.btn_all_records);
        Activity flow = nextScreen();
        assertTrue(flow instanceof FlowActivity);
        ListView list = pullList(flow, R.id.flow_list_view);
        AppHost.waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("微信", text(row(list, 0), R.id.tv_pay_type));
        assertEquals("¥128.00", text(row(list, 0), R.id.tv_trade_price));
        assertEquals("未支付", text(row(list, 1), R.id.tv_pay_type));

        tapRow(list, 1);
        Activity order = nextScreen();
        assertTrue(order instanceof FlowDetailActivity);
        AppHost.waitFor(() -> text(order, R.id.order_status).length() > 0);
        assertEquals("SD11-002", text(order, R.id.order_status));
    }

    /** Turns a wheel to the item with this label. */
    static void spinTo(com.gallevik.zxkj.zxerp.view.pickerview.lib.WheelView wheel, String label) {
        // A linear search that compares String.valueOf of each item with the label, so the label
        // must match exactly, including any unit suffix. The first match is selected. If nothing
        // matches, the AssertionError names the label.
        for (int i = 0; i < wheel.getAdapter().getItemsCount(); i++) {
            if (label.equals(String.valueOf(wheel.getAdapter().getItem(i)))) {
                wheel.setCurrentItem(i);
                return;
            }
        }
        throw new AssertionError("no " + label);
    }

    /** In the time picker shown last, picks the day this many days from now, and confirms. */
    static void pickDay(int days) {
        // Calendar.add rolls over month and year boundaries. For example, if the previous month
        // has 31 days, going back 4 days from the 2nd lands on the 29th of that month, so the
        // month label changes as well.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        // Walks a fixed layout: the dialog content's first child is the picker. The picker's child
        // 1 holds the five wheels in the order year, month, day, hour, minute, and its child 0
        // holds the confirm view at index 1. Any change to that layout breaks these indexes.
        ViewGroup root = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup picker = (ViewGroup) root.getChildAt(0);
        ViewGroup wheels = (ViewGroup) picker.getChildAt(1);
        // Calendar months count from 0, hence the +1. %02d pads to two digits, for example month 3
        // becomes "03月". Hour and minute are always set to 00.
        String[] labels = {day.get(Calendar.YEAR) + "年", String.format("%02d月", day.get(Calendar.MONTH) + 1),
            String.format("%02d日", day.get(Calendar.DAY_OF_MONTH)), "00时", "00分"};
        for (int i = 0; i < labels.length; i++) {
            spinTo((com.gallevik.zxkj.zxerp.view.pickerview.lib.WheelView) wheels.getChildAt(i), labels[i]);
        }
        ((ViewGroup) picker.getChildAt(0)).getChildAt(1).performClick();
    }

    /** The stored store orders from the day this many days from now up to (not including) the day `to`. */
    List<JsonObject> storeOrdersOf(int from, int to) {
        // Compares each order_time with "yyyy-MM-dd" day strings. Such strings sort in the same
        // order as the dates they stand for. Any time on the start day is at or after the bare day
        // string, so the start day is included; any time on the end day is at or after the end
        // string, so the end day is excluded. With from -4 and to 1, that means four days ago
        // through today. A row without order_time counts as "", which sorts before every day, so
        // it is left out.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, from);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, to);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : server.db().rows("shop_order")) {
            String time = o.has("order_time") ? o.get("order_time").getAsString() : "";
            if (time.compareTo(day.format(start.getTime())) >= 0 && time.compareTo(day.format(end.getTime())) < 0) {
                rows.add(o);
            }
        }
        return rows;
    }

    /** What the paid ones of these store orders took in, as the order flow shows a total. */
    static String paidTotal(List<JsonObject> orders) {
        // Adds pay_money only for rows whose pay_status is "1". For example, a paid 128.00 and an
        // unpaid 58.00 give "￥128.00". The total uses the full-width yen sign, unlike the "¥" on
        // list rows, and Locale.US keeps a dot as the decimal point. A row without pay_status
        // throws.
        double total = 0;
        for (JsonObject o : orders) {
            total += "1".equals(o.get("pay_status").getAsString()) ? o.get("pay_money").getAsDouble() : 0;
        }
        return String.format(Locale.US, "￥%.2f", total);
    }

    @Test
    public void storeOrdersAreSearchedByNumberTimeAndPayTypeWithTotals() {
        click(storeHome(), R.id.store_home_flow);
        Activity search = nextScreen();
        assertTrue(search instanceof SearchFlowActivity);
        ListView list = search.findViewById(R.id.lv_search_flow);
        // the rows hold views of the same id: the filter is the one found before any row
        TextView payType = search.findViewById(R.id.tv_pay_type);

        type(search, R.id.et_edit, "SD11-00");
        click(search, R.id.iv_search);
        // The list and the total load separately, so the test waits for both before asserting
        // either.
        AppHost.waitFor(() -> list.getAdapter() != null && text(search, R.id.tv_total).length() > 0);
        assertEquals(4, list.getAdapter().getCount());
        // the total ignores the order number: every paid order
        assertEquals(paidTotal(server.db().rows("shop_order")), text(search, R.id.tv_total));

        // The number field is emptied so that the search runs on the date range alone.
        type(search, R.id.et_edit, "");
        click(search, R.id.tv_start_time);
        pickDay(-4);
        click(search, R.id.tv_end_time);
        pickDay(1);
        click(search, R.id.search_btn);
        List<JsonObject> period = storeOrdersOf(-4, 1);
        // The count, the total and the presence of every expected order_sn must all hold at once.
        // Waiting on the count alone could pass on an older result of the same size.
        AppHost.waitFor(() -> list.getAdapter().getCount() == period.size() && text(search, R.id.tv_total).equals(paidTotal(period))
                && period.stream().allMatch(o -> ManageTest.rowOf(list, "order_sn", o.get("order_sn").getAsString()) >= 0));
        assertEquals(period.size(), list.getAdapter().getCount());
        assertEquals(paidTotal(period), text(search, R.id.tv_total));

        payType.performClick();
        AppHost.waitFor(() -> shadowOf(AppHost.app()).getLatestPopupWindow() != null);
        View wheel = shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
        spinTo(wheel.findViewById(R.id.wheel_picker), "微信");
        wheel.findViewById(R.id.tv_wheel_confirm).performClick();
        assertEquals("微信", payType.getText().toString());

        click(search, R.id.search_btn);
        // The wait requires a payTotal request that carries a non-empty pay_type_id. This way the
        // one-row result being checked comes from the filtered search and not from the earlier
        // one.
        AppHost.waitFor(() -> server.lastCall("customer.shop.order.payTotal") != null
                && !server.lastCall("customer.shop.order.payTotal").p("pay_type_id").isEmpty()
                && list.getAdapter().getCount() == 1);
        AppHost.settle();
        assertEquals("¥128.00", text(row(list, 0), R.id.tv_trade_price));
        assertEquals("￥128.00", text(search, R.id.tv_total));
        tapRow(list, 0);
        Activity order = nextScreen();
        AppHost.waitFor(() -> text(order, R.id.order_status).length() > 0);
        assertEquals("SD11-001", text(order, R.id.order_status));
    }

    /** Store home ▸ order flow ▸ the order of this number, loaded. */
    static Activity storeOrder(String orderSn) {
        click(storeHome(), R.id.store_home_flow);
        Activity search = nextScreen();
        ListView list = search.findViewById(R.id.lv_search_flow);
        type(search, R.id.et_edit, orderSn);
        click(search, R.id.iv_search);
        AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        tapRow(list, 0);
        Activity order = nextScreen();
        AppHost.waitFor(() -> text(order, R.id.order_status).length() > 0);
        return order;
    }

    /** A paired receipt printer, chosen before in the Bluetooth settings (device/address). */
    static void pairedPrinter() {
        // Switches on the default adapter and bonds exactly one named device at this address. The
        // same address is written under "address" in the "device" preferences, and commit() stores
        // it at once, before any screen opens.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("Printer-11");
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(printer)));
        AppHost.app().getSharedPreferences("device", Context.MODE_PRIVATE).edit()
                .putString("address", "00:11:22:33:44:55").commit();
    }

    /** Everything the app sends to the printer until the paper is cut (GS V 0). */
    static byte[] printed() throws Exception {
        // Reads the bytes the app wrote to the socket through the shadow's output sink. When
        // nothing is waiting, it lets the app's main thread run and sleeps 10 ms before trying
        // again. The deadline is 20 seconds of wall-clock time.
        AppHost.waitFor(() -> MyApplication.bluetoothSocket != null);
        PipedInputStream sink = shadowOf(MyApplication.bluetoothSocket).getOutputStreamSink();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            if (sink.available() > 0) {
                bytes.write(buf, 0, sink.read(buf));
                byte[] b = bytes.toByteArray();
                // Only the end of everything gathered so far is checked, so the receipt ends once
                // its last three bytes are the cut command the method comment names.
                if (b.length >= 3 && b[b.length - 3] == 29 && b[b.length - 2] == 86 && b[b.length - 1] == 0) {
                    return b;
                }
            } else {
                AppHost.idle(0);
                Thread.sleep(10);
            }
        }
        throw new AssertionError("nothing printed to the end: " + bytes.size() + " bytes");
    }

    /**
     * Counts every start position where the pattern fits, overlaps included. For example, {1,1,1}
     * holds {1,1} twice. An empty pattern matches at every position plus one past the end, giving
     * data.length + 1.
     */
    static int count(byte[] data, byte... pattern) {
        int n = 0;
        for (int i = 0; i + pattern.length <= data.length; i++) {
            boolean match = true;
            for (int j = 0; j < pattern.length && match; j++) {
                match = data[i + j] == pattern[j];
            }
            n += match ? 1 : 0;
        }
        return n;
    }

    @Test
    public void storeOrderIsCancelledOrItsReceiptReprintedOverBluetooth() throws Exception {
        Activity order = storeOrder("SD11-002");
        assertEquals(View.VISIBLE, order.findViewById(R.id.order_detail_cancel).getVisibility());
        click(order, R.id.order_detail_cancel);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> order.findViewById(R.id.order_detail_cancel).getVisibility() == View.GONE);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // After cancelling, the stored order_status is "5" and the cancel button has been hidden.
        assertEquals("5", server.db().find("shop_order", "order_sn", "SD11-002").get("order_status").getAsString());
        assertEquals(View.GONE, order.findViewById(R.id.order_detail_cancel).getVisibility());

        pairedPrinter();
        Activity paid = storeOrder("SD100001");
        // The click is made only after the printData call exists and the app has settled and
        // idled, so that the print data is in place when scan_barcode_button, which prints here,
        // is pressed.
        AppHost.waitFor(() -> server.lastCall("customer.shop.order.printData") != null);
        AppHost.settle();
        AppHost.idle(100);
        click(paid, R.id.scan_barcode_button);
        byte[] receipt = printed();
        // The receipt is decoded as GBK so that the Chinese shop name and goods name can be
        // matched as text.
        String text = new String(receipt, "GBK");
        assertTrue(text.contains("中兴一号店"));
        assertTrue(text.contains("订单号: SD100001"));
        assertTrue(text.contains("商品: 纯棉T恤"));
        assertTrue(text.contains("电话：010-00000001"));
        // the QR picture and the bar code picture, each as ESC * stripes
        assertEquals(2, count(receipt, (byte) 0x1B, (byte) 0x33, (byte) 0x00));
        // The second pattern must appear at least 11 + 7 = 18 times.
        assertTrue(count(receipt, (byte) 0x1B, (byte) 0x2A, (byte) 0x21) >= 11 + 7);
    }

    @Test
    public void paymentResultIsFoundByScannedPictureOrTypedCode() throws Exception {
        click(storeHome(), R.id.store_home_pay_query);
        Activity query = nextScreen();
        assertTrue(query instanceof SearchPayResultActivity);
        scanner(query).onDecoded("SD11-003");
        Activity result = nextScreen();
        assertTrue(result instanceof PayStatusActivity);
        ListView pays = result.findViewById(R.id.lv_pay_status);
        AppHost.waitFor(() -> pays.getAdapter() != null);
        assertEquals(1, pays.getAdapter().getCount());
        // SD11-003 has one cash payment of 100, so the row and the total both read ¥100.00.
        assertEquals("支付方式: 现金", text(row(pays, 0), R.id.pay_type));
        assertEquals("支付金额: ¥100.00", text(row(pays, 0), R.id.pay_money));
        assertEquals("¥100.00", text(result, R.id.tv_pay_total));

        click(query, R.id.open_gallery);
        pickCodePicture(query, "SD11-001");
        Activity byPicture = nextScreen();
        AppHost.waitFor(() -> text(byPicture, R.id.tv_pay_total).length() > 0);
        assertEquals("¥128.00", text(byPicture, R.id.tv_pay_total));

        typeAndGo(query, R.id.wm, "SD11-002", EditorInfo.IME_ACTION_DONE);
        Activity unpaid = nextScreen();
        // Waiting for a payQuery carrying SD11-002 ensures the new screen has asked about this
        // number before its empty state is judged.
        AppHost.waitFor(() -> server.lastCall("customer.shop.pay.payQuery").p("order_sn").equals("SD11-002"));
        AppHost.waitFor(() -> unpaid.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.rl_no_data).getVisibility());
    }

    /**
     * Reads one stored field of the shop_order row with this order_sn as a string. A missing row
     * or field throws.
     */
    String orderField(String orderSn, String field) {
        return server.db().find("shop_order", "order_sn", orderSn).get(field).getAsString();
    }

    @Test
    public void unpaidBalanceIsCollectedInCashThenFromAMemberBalance() throws Exception {
        Activity order = storeOrder("SD11-003");
        assertEquals(View.VISIBLE, order.findViewById(R.id.pay_button).getVisibility());
        click(order, R.id.pay_button);
        clickInPopup(R.id.cash_pay_layout);
        Activity cash = nextScreen();
        assertTrue(cash instanceof FlowCashCollectionActivity);
        // The numpad keys 5 then 0 enter 50.
        click(cash, R.id.numpad_5);
        click(cash, R.id.numpad_0);
        click(cash, R.id.cash_collect_button);
        Activity rest = nextScreen();
        assertTrue(rest instanceof FlowCashNextCollectionActivity);
        AppHost.waitFor(() -> text(rest, R.id.pay_complete_text).length() > 0);
        assertEquals("¥48.00", text(rest, R.id.pay_complete_text));
        assertEquals("48.00", orderField("SD11-003", "need_pay_money"));

        click(rest, R.id.payment_button);
        clickInPopup(R.id.member_balance_layout);
        Activity member = nextScreen();
        assertTrue(member instanceof FlowMemberBalanceTwoActivity);
        type(member, R.id.et_input_phone, "13700000001");
        click(member, R.id.iv_search_phone);
        AppHost.waitFor(() -> text(member, R.id.member_phone).length() > 0);
        // After the phone search, the member's balance is shown in the member_phone view.
        assertEquals("¥300.00", text(member, R.id.member_phone));
        click(member, R.id.pay_confirm);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only once the dialog is confirmed does the account collection screen open, showing ¥0
        // left to pay and with its pay button hidden.
        Activity account = nextScreen();
        assertTrue(account instanceof FlowAccountCollectionActivity);
        AppHost.waitFor(() -> text(account, R.id.flow_account_need_pay).length() > 0);
        assertEquals("¥0", text(account, R.id.flow_account_need_pay));
        assertEquals(View.GONE, account.findViewById(R.id.flow_account_pay).getVisibility());
        assertEquals("252.00", balanceOf("501"));
        assertEquals("1", orderField("SD11-003", "pay_status"));
        // the order detail reloads and offers no more payment
        AppHost.waitFor(() -> order.findViewById(R.id.pay_button).getVisibility() == View.GONE);
        assertEquals(View.GONE, order.findViewById(R.id.pay_button).getVisibility());

        // The printer is paired before the confirm click, because the success screen prints as
        // soon as it opens.
        pairedPrinter();
        click(account, R.id.flow_account_confirm);
        assertTrue(nextScreen() instanceof FlowStoreSuccessfulReceiptActivity);
        // the paid order's receipt prints as the screen opens
        assertTrue(new String(printed(), "GBK").contains("订 单 号：SD11-003"));
    }

    @Test
    public void weChatAlipayAndScannedCodeCollectionsAreNotPaid() {
        Activity order = storeOrder("SD11-002");
        click(order, R.id.pay_button);
        clickInPopup(R.id.wechat_pay_layout);
        Activity weChat = nextScreen();
        assertTrue(weChat instanceof FlowWeChatCollectionActivity);
        Activity failed = afterPolling();
        assertTrue(failed instanceof FlowStoreFailReceiptActivity);
        assertEquals("收款失败", ShadowToast.getTextOfLatestToast());

        click(failed, R.id.tv_reshele_collection);
        clickInPopup(R.id.tv_alipay_third_collection_layout);
        Activity aliPay = nextScreen();
        assertTrue(aliPay instanceof FlowAliPayCollectionActivity);
        // The QR layout appears only once the Alipay request has been answered. The settle that
        // follows lets the screen reach its polling before the scan button is pressed.
        AppHost.waitFor(() -> aliPay.findViewById(R.id.flow_alipay_qr_layout).getVisibility() == View.VISIBLE);
        // the code's answer starts the status polling, which the scan button then stops
        AppHost.settle();
        assertEquals("SD11-002", server.lastCall("customer.shop.pay.aliPay").p("order_sn"));
        click(aliPay, R.id.flow_alipay_scan);
        Activity receivables = nextScreen();
        assertTrue(receivables instanceof FlowReceivablesActivity);
        typeAndGo(receivables, R.id.auth_code, "284567890123456789", EditorInfo.IME_ACTION_DONE);
        assertTrue(afterPolling() instanceof FlowStoreFailReceiptActivity);
        assertEquals("SD11-002", server.lastCall("customer.shop.pay.qrCodePay").p("order_sn"));
        assertEquals("58.00", orderField("SD11-002", "need_pay_money"));
        assertEquals("0", orderField("SD11-002", "pay_status"));
    }

    /** On the return goods list, taps the row of this position. */
    static Activity returnLine(Activity goods, int position) {
        // The tap goes to click_layout inside a freshly built row, whose listener opens the detail
        // screen. The reasons are loaded, so the test waits for three choices before picking the
        // first, which the test below finds stored as the return reason.
        ListView lines = goods.findViewById(R.id.product_list_view);
        row(lines, position).findViewById(R.id.click_layout).performClick();
        Activity detail = nextScreen();
        assertTrue(detail instanceof StoreReturnGoodsDetailActivity);
        RadioGroup reasons = detail.findViewById(R.id.radioGroup_return);
        AppHost.waitFor(() -> reasons.getChildCount() == 3);
        reasons.getChildAt(0).performClick();
        return detail;
    }

    @Test
    public void goodsAreReturnedUpToTheQuantityBought() {
        Activity order = storeOrder("SD11-001");
        assertEquals(View.VISIBLE, order.findViewById(R.id.return_goods_button).getVisibility());
        click(order, R.id.return_goods_button);
        Activity goods = nextScreen();
        assertTrue(goods instanceof StoreReturnGoodsActivity);
        assertEquals("可退数量：1", text(row(goods.findViewById(R.id.product_list_view), 0), R.id.can_return_quantity));

        Activity detail = returnLine(goods, 0);
        // Typing 3, which is over the limit of 1, shows the toast and resets the field to 1.
        type(detail, R.id.et_quantity, "3");
        assertEquals("超出可退货数量", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(detail, R.id.et_quantity));
        // Eleven digits are more than an int can hold, and the field still shows 1.
        type(detail, R.id.et_quantity, "99999999999");
        assertEquals("1", text(detail, R.id.et_quantity));
        // Decreasing at 1 keeps the quantity at 1.
        click(detail, R.id.tv_decrease);
        assertEquals("1", text(detail, R.id.et_quantity));
        click(detail, R.id.tv_sure);
        AppHost.waitFor(detail::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        JsonObject back = server.db().find("shop_return", "order_sn", "SD11-001");
        assertEquals("质量问题", back.get("return_reason").getAsString());
        assertEquals("1", back.getAsJsonArray("return_product").get(0).getAsJsonObject().get("num").getAsString());
        // One unit was returned, and the stored return waits for a refund of 99.00.
        assertEquals("99.00", back.get("refund_wait_money").getAsString());

        // the list still offers the line it loaded: the back end checks what is left
        Activity again = returnLine(goods, 0);
        click(again, R.id.tv_sure);
        SignInTest.waitForToast();
        AppHost.waitFor(() -> "超出可退货数量".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("超出可退货数量", ShadowToast.getTextOfLatestToast());
        // The refused second request leaves exactly one shop_return row for the order.
        assertEquals(1, server.db().findAll("shop_return", "order_sn", "SD11-001").size());
    }

    @Test
    public void moneyIsRefundedUpToTheOrderBalance() {
        Activity order = storeOrder("SD11-004");
        assertEquals(View.VISIBLE, order.findViewById(R.id.return_money_button).getVisibility());
        click(order, R.id.return_money_button);
        Activity refund = nextScreen();
        assertTrue(refund instanceof StoreReturnMoneyActivity);
        // The amounts on this screen have one decimal, as in "¥29.0" here and "¥9.0" on the order
        // screen below.
        assertEquals("可退金额：¥29.0", text(refund, R.id.tv_max_money));
        click(refund, R.id.tv_select);
        AppHost.waitFor(() -> shadowOf(AppHost.app()).getLatestPopupWindow() != null);
        View wheel = shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
        spinTo(wheel.findViewById(R.id.wheel_picker), "会员余额");
        wheel.findViewById(R.id.tv_wheel_confirm).performClick();
        assertEquals("会员余额", text(refund, R.id.tv_select));

        type(refund, R.id.et_count, "30");
        click(refund, R.id.tv_next);
        AppHost.waitFor(() -> "退款失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("退款失败", ShadowToast.getTextOfLatestToast());
        assertEquals("29.00", orderField("SD11-004", "order_balance"));

        type(refund, R.id.et_count, "20");
        click(refund, R.id.tv_next);
        AppHost.waitFor(refund::isFinishing);
        assertEquals("退款完成", ShadowToast.getTextOfLatestToast());
        assertEquals("9.00", orderField("SD11-004", "order_balance"));
        assertEquals("70.00", balanceOf("11001"));
        // The order screen that is still open reloads on its own to show the new balance.
        AppHost.waitFor(() -> text(order, R.id.balance_view).equals("¥9.0"));
        assertEquals("¥9.0", text(order, R.id.balance_view));
    }

    /** Taps the first row of a return list and waits for the return's details. */
    static Activity firstReturn(ListView list) {
        tapRow(list, 0);
        Activity detail = nextScreen();
        assertTrue(detail instanceof ReturnProDetailActivity);
        AppHost.waitFor(() -> text(detail, R.id.tv_return_sn).length() > 0);
        return detail;
    }

    @Test
    public void returnOrdersAreFoundViewedAndTheirSlipPrinted() throws Exception {
        pairedPrinter();
        click(storeHome(), R.id.store_home_return);
        Activity returns = nextScreen();
        assertTrue(returns instanceof SearchSelectReturnActivity);
        ListView all = returns.findViewById(R.id.result_list);
        AppHost.waitFor(() -> all.getAdapter() != null);
        // Unfiltered, the list holds one row per stored shop_return row.
        assertEquals(server.db().rows("shop_return").size(), all.getAdapter().getCount());

        click(returns, R.id.open_search);
        Activity search = nextScreen();
        assertTrue(search instanceof SearchReturnOrderActivity);
        type(search, R.id.search_input, "SD11-004");
        click(search, R.id.search_btn);
        ListView found = search.findViewById(R.id.result_list);
        AppHost.waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() > 0);
        assertEquals(1, found.getAdapter().getCount());
        assertEquals("TH11-001", text(row(found, 0), R.id.tv_return_sn));
        // not yet shelved: the row shows its return status
        assertEquals(View.VISIBLE, row(found, 0).findViewById(R.id.tv_return_status).getVisibility());
        assertEquals("待审核", text(row(found, 0), R.id.tv_return_status));
        Activity detail = firstReturn(found);
        // The return reason is shown in the tv_phone view.
        assertEquals("发错货", text(detail, R.id.tv_phone));
        // the slip's print data has arrived
        AppHost.waitFor(() -> ManageTest.field(detail, "productGroups") != null);
        click(detail, R.id.btn_pay);
        String slip = new String(printed(), "GBK");
        assertTrue(slip.contains("中兴一号店"));
        assertTrue(slip.contains("退货单号: TH11-001"));
        assertTrue(slip.contains("商品: 数据线"));
        // The amount still to refund on the slip, 29.00, is the same as the refundable balance of
        // SD11-004 seen in the refund test.
        assertTrue(slip.contains("待退金额: 29.00"));

        Activity order = storeOrder("SD11-004");
        assertEquals(View.VISIBLE, order.findViewById(R.id.select_return_button).getVisibility());
        click(order, R.id.select_return_button);
        Activity ofOrder = nextScreen();
        assertTrue(ofOrder instanceof SelectReturnActivity);
        ListView list = ofOrder.findViewById(R.id.result_list);
        AppHost.waitFor(() -> list.getAdapter() != null);
        // the order's returns, each to be put back on the shelf from here
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("TH11-001", text(row(list, 0), R.id.tv_return_sn));

        // a reload of all returns that the back end refuses leaves none of the old rows shown
        server.db().table("shop_return").add(com.google.gson.JsonNull.INSTANCE);
        de.greenrobot.event.EventBus.getDefault().post(new com.gallevik.zxkj.zxerp.utils.ResultStatus(606));
        AppHost.settle();
        AppHost.idle(100);
        // The whole view tree of that list is dumped as text and passed as the assertion message,
        // so a failure shows which rows were still present.
        String shown = AppHost.viewTree(all);
        assertFalse(shown, shown.contains("tv_return_sn"));
    }
}
