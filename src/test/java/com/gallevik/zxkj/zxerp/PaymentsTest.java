/*
 * Robolectric tests that drive the app's payment screens from the My tab and check each outcome
 * twice: on screen, through toasts, screen changes and shown texts, and in the server's database,
 * read through the account, balance and orderField helpers. Navigation helpers such as
 * payOrderScreen, checkoutPayScreen and rechargeScreen return a screen only after the data it
 * loads is there. payWith, payBy, topUp, pickTime and pickFile then act on that screen. Tests that
 * pay with the balance must call payPasswordSet before opening the pay screen, because it edits
 * the customer record the app reads. The gallery test also sets BitmapLoader's static selection,
 * which outlives a single test.
 */
package com.gallevik.zxkj.zxerp;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.gallevik.zxkj.zxerp.activity.AccountActivity;
import com.gallevik.zxkj.zxerp.activity.GalleryActivity;
import com.gallevik.zxkj.zxerp.activity.ImagePagerActivity;
import com.gallevik.zxkj.zxerp.activity.ModificatePayPswMesActivity;
import com.gallevik.zxkj.zxerp.activity.OffLinePayActivity;
import com.gallevik.zxkj.zxerp.activity.PayActivity;
import com.gallevik.zxkj.zxerp.activity.PaySuccessOffLineActivity;
import com.gallevik.zxkj.zxerp.activity.RechargeActivity;
import com.gallevik.zxkj.zxerp.activity.RechargeDetailActivity;
import com.gallevik.zxkj.zxerp.activity.RechargeNotActivity;
import com.gallevik.zxkj.zxerp.activity.RechargeUnderLineActivity;
import com.gallevik.zxkj.zxerp.activity.PayActivityTwo;
import com.gallevik.zxkj.zxerp.activity.PaySuccessActivity;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.wxapi.WXPayEntryActivity;
import com.gallevik.zxkj.zxerp.util.BitmapLoader;
import com.gallevik.zxkj.zxerp.util.ImageItem;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import stubs.server.StubServer;

import static com.gallevik.zxkj.zxerp.OrdersTest.orders;
import static com.gallevik.zxkj.zxerp.OrdersTest.row;
import static com.gallevik.zxkj.zxerp.OrdersTest.shown;
import static com.gallevik.zxkj.zxerp.OrdersTest.tab;
import static com.gallevik.zxkj.zxerp.SignInTest.click;
import static com.gallevik.zxkj.zxerp.SignInTest.nextScreen;
import static com.gallevik.zxkj.zxerp.SignInTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Paying orders, account transactions and top-ups. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest extends BackEndTest {
    /**
     * Looks up the account record by its account_id; a missing record is not guarded, so callers
     * such as balance fail with a NullPointerException rather than an assertion.
     */
    JsonObject account(String id) {
        return server.db().find("account", "account_id", id);
    }

    /**
     * Reads balance_money as the stored string, so comparisons are textual and need two decimals,
     * e.g. "671.00" and not "671".
     */
    String balance(String accountId) {
        return account(accountId).get("balance_money").getAsString();
    }

    /**
     * Returns one field of the order with this order_sn as a string; a field the record lacks
     * makes get return null and getAsString throw.
     */
    String orderField(String sn, String field) {
        return server.db().find("order", "order_sn", sn).get(field).getAsString();
    }

    /** solo has set the payment password 654321. */
    void payPasswordSet() {
        // Edits the customer record for user 201 in place, so it only affects screens that read it
        // after this call.
        JsonObject customer = server.db().find("customer", "user_id", "201");
        customer.addProperty("is_pay_password", "1");
        customer.addProperty("pay_password", "654321");
    }

    /**
     * Reads a private field by reflection. getDeclaredField looks only at the runtime class
     * itself, so a field declared in a superclass is not found, and any reflective failure is
     * rethrown as IllegalStateException.
     */
    static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the last popup window the application shadow recorded, or null if none has been
     * shown yet.
     */
    static PopupWindow latestPopup() {
        return org.robolectric.Shadows.shadowOf(AppHost.app()).getLatestPopupWindow();
    }

    /** The password popup the pay screen shows, once it is up. */
    static View passwordPopup(Activity pay) {
        // The pay screen creates its popup only after the tap, so the field stays null until then
        // and is polled rather than read once.
        AppHost.waitFor(() -> field(pay, "passwordPopup") != null);
        PopupWindow popup = (PopupWindow) field(pay, "passwordPopup");
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /** My ▸ to pay ▸ the order whose payment audit was refused ▸ pay: PayActivityTwo with the balances loaded. */
    static Activity payOrderScreen() {
        // Opens the orders list through the daifuKuan_layout entry, picks tab 1 and taps the pay
        // button on the DD7002 row.
        Activity orders = orders(R.id.daifuKuan_layout);
        row(tab(orders, 1), "DD7002").findViewById(R.id.order_pay).performClick();
        Activity pay = AppHost.next();
        assertTrue(pay instanceof PayActivityTwo);
        // The prepaid balance text starts with ¥ only once the balances have loaded, so waiting
        // for it keeps later reads of the amounts from seeing empty text.
        AppHost.waitFor(() -> shown(pay, R.id.prepaid_money).startsWith("¥"));
        return pay;
    }

    /** Picks the radio, taps pay and types the password into the popup. */
    static void payWith(Activity pay, int radio, String password) {
        ((RadioButton) pay.findViewById(radio)).setChecked(true);
        // The password popup appears only after this tap, and only when a payment password is set;
        // without one the screen opens the set-password screen instead.
        click(pay, R.id.to_pay);
        View popup = passwordPopup(pay);
        ((EditText) popup.findViewById(R.id.et_pay_password)).setText(password);
        popup.findViewById(R.id.do_pay).performClick();
    }

    /**
     * Account 4 falls from 800.00 to 671.00, so DD7002 takes 129.00 from the prepaid balance,
     * leaving its need_pay_money at 0.00 and pay_status at 1.
     */
    @Test
    public void payingAnOrderFromThePrepaidBalance() {
        payPasswordSet();
        Activity pay = payOrderScreen();
        assertEquals("¥800.00", shown(pay, R.id.prepaid_money));
        assertEquals("¥60.00", shown(pay, R.id.rebate_money));
        payWith(pay, R.id.prepaid_radio, "654321");
        assertTrue(nextScreen() instanceof PaySuccessActivity);
        assertEquals("671.00", balance("4"));
        assertEquals("1", orderField("DD7002", "pay_status"));
        assertEquals("0.00", orderField("DD7002", "need_pay_money"));
        // After a successful payment the pay screen finishes, so the back button does not return
        // to an order that is already paid.
        assertTrue(pay.isFinishing());
    }

    /**
     * A wrong password is reported after the attempt, and the balance, order status and open pay
     * screen all stay as they were.
     */
    @Test
    public void aWrongPaymentPasswordIsRefused() {
        payPasswordSet();
        Activity pay = payOrderScreen();
        payWith(pay, R.id.prepaid_radio, "111111");
        waitForToast();
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("800.00", balance("4"));
        assertEquals("0", orderField("DD7002", "pay_status"));
        assertTrue(!pay.isFinishing());
    }

    @Test
    public void withoutAPaymentPasswordThePayScreenAsksToSetOne() {
        // No payPasswordSet here, so the customer has no payment password and the tap on to_pay
        // leads to the set-password screen.
        Activity pay = payOrderScreen();
        payBy(pay, R.id.prepaid_radio);
        click(pay, R.id.to_pay);
        Activity set = nextScreen();
        assertTrue(set instanceof ModificatePayPswMesActivity);
        assertEquals("设置支付密码", set.getIntent().getStringExtra("tag"));
        assertEquals("密码未设置", ShadowToast.getTextOfLatestToast());
        // Null means no balance payment was sent to the server at all.
        assertNull(server.lastCall("customer.pay.orderPay.accountPay"));
    }

    /**
     * The rebate balance shown is 60.00, below the 129.00 this order costs, so the screen refuses
     * on its own and no accountPay request is made.
     */
    @Test
    public void aBalanceBelowTheAmountIsCheckedBeforeAnyRequest() {
        payPasswordSet();
        Activity pay = payOrderScreen();
        payWith(pay, R.id.rebate_radio, "654321");
        assertEquals("余额不足！", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastCall("customer.pay.orderPay.accountPay"));
        assertEquals("60.00", balance("7001"));
    }

    /** My ▸ orders ▸ done ▸ buy DD7006 again ▸ cart ▸ checkout ▸ delivery type ▸ place the order: PayActivity. */
    static Activity checkoutPayScreen() {
        // Tab 5 of the full order list holds DD7006; its details button puts its goods in the cart
        // again.
        Activity orders = orders(R.id.order_all_layout);
        row(tab(orders, 5), "DD7006").findViewById(R.id.details).performClick();
        Activity cart = nextScreen();
        // selectedTotal is set once the cart has computed its total; tapping checkout earlier
        // would act on an empty selection.
        AppHost.waitFor(() -> field(cart, "selectedTotal") != null);
        click(cart, R.id.checkoutButton);
        Activity confirm = AppHost.next();
        AppHost.settle();
        click(confirm, R.id.tv_delivery);
        // The delivery-type wheel arrives as a popup; the wait holds until the latest popup is the
        // one carrying tv_wheel_confirm.
        AppHost.waitFor(() -> latestPopup() != null && latestPopup().getContentView().findViewById(R.id.tv_wheel_confirm) != null);
        latestPopup().getContentView().findViewById(R.id.tv_wheel_confirm).performClick();
        // freightTemplate is filled after the delivery type is confirmed, and placing the order
        // before then would lack the freight.
        AppHost.waitFor(() -> field(confirm, "freightTemplate") != null);
        click(confirm, R.id.tv_toshopping);
        Activity pay = nextScreen();
        assertTrue(pay instanceof PayActivity);
        // The prepaid account text shows 800.00 once the balances are loaded, which is account 4's
        // opening balance.
        AppHost.waitFor(() -> shown(pay, R.id.prepaid_account_text).contains("800.00"));
        return pay;
    }

    @Test
    public void payingANewOrderFromCheckoutWithTheBalance() {
        payPasswordSet();
        Activity pay = checkoutPayScreen();
        // The checkout creates a new order, so its number comes from the intent and its amount due
        // from the database instead of from fixed values.
        String sn = pay.getIntent().getStringExtra("order_sn");
        String due = orderField(sn, "need_pay_money");
        ((RadioButton) pay.findViewById(R.id.prepaid_radio)).setChecked(true);
        click(pay, R.id.pay_button);
        View popup = passwordPopup(pay);
        ((EditText) popup.findViewById(R.id.password_edit)).setText("654321");
        popup.findViewById(R.id.pay_confirm_button).performClick();
        assertTrue(nextScreen() instanceof PaySuccessActivity);
        // Expected balance is 800 minus the amount due, formatted with two decimals in the US
        // locale; for a due of 129.00 that gives "671.00", and for 150.5 it gives "649.50".
        assertEquals(String.format(java.util.Locale.US, "%.2f", 800 - Double.parseDouble(due)), balance("4"));
        assertEquals("1", orderField(sn, "pay_status"));
    }

    /** Picks one radio; the radio group unchecks the others. */
    static void payBy(Activity pay, int radio) {
        ((RadioButton) pay.findViewById(radio)).setChecked(true);
    }

    /**
     * The pay request for DD7002 reaches the Alipay method and the answer is a failure, so the
     * order keeps pay_status 0 and no new screen opens.
     */
    @Test
    public void alipayAnswersNotPaidAndTheOrderStaysUnpaid() {
        Activity pay = payOrderScreen();
        payBy(pay, R.id.alipay_radio);
        click(pay, R.id.to_pay);
        AppHost.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("DD7002", server.lastCall("customer.pay.orderPay.alipay").params.get("order_sn"));
        assertEquals("0", orderField("DD7002", "pay_status"));
        // Null here means no screen was started after the failure toast.
        assertNull(AppHost.next());
    }

    @Test
    public void weChatPayAnswersNotPaidAndTheOrderStaysUnpaid() {
        Activity pay = payOrderScreen();
        // a tap on WeChat unchecks the Alipay tapped before it
        click(pay, R.id.alipay_radio);
        click(pay, R.id.wechat_pay_radio);
        click(pay, R.id.to_pay);
        // the WeChat app answers through WXPayEntryActivity: the user left the payment
        Activity answer = nextScreen();
        // WXPayEntryActivity is the screen the WeChat app's answer arrives at; it finishes as soon
        // as it has handled that answer.
        assertTrue(answer instanceof WXPayEntryActivity);
        assertTrue(answer.isFinishing());
        AppHost.idle(0);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals("DD7002", server.lastCall("customer.pay.orderPay.appwxpay").params.get("order_sn"));
        AppHost.settle();
        // Only the WeChat request was sent, which shows the earlier Alipay tap was replaced and
        // not kept as a second choice.
        assertNull(server.lastCall("customer.pay.orderPay.alipay"));
        assertEquals("0", orderField("DD7002", "pay_status"));
        assertTrue(!pay.isFinishing());
    }

    @Test
    public void checkoutPayScreenTakesTheNotPaidPathsOfAlipayAndWeChat() {
        // On the checkout pay screen the radios are alipay_radio and wx_radio and the button is
        // pay_button, unlike the ids on PayActivityTwo.
        Activity pay = checkoutPayScreen();
        String sn = pay.getIntent().getStringExtra("order_sn");
        payBy(pay, R.id.alipay_radio);
        click(pay, R.id.pay_button);
        AppHost.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(sn, server.lastCall("customer.pay.orderPay.alipay").params.get("order_sn"));
        click(pay, R.id.wx_radio);
        click(pay, R.id.pay_button);
        assertTrue(nextScreen() instanceof WXPayEntryActivity);
        AppHost.idle(0);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals("0", orderField(sn, "pay_status"));
    }

    /** Android's document picker hands back this file for the screen's pick request. */
    static void pickFile(Activity screen, java.io.File file) {
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(screen);
        // The screen must have asked for a result; if it did not, asked is null and reading its
        // intent throws.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        assertEquals(android.content.Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        // the picker is Android's, not a screen of the app
        org.robolectric.Shadows.shadowOf(AppHost.app()).getNextStartedActivity();
        // Delivers RESULT_OK with a file URI to the screen, matched to the original request, as
        // the document picker would.
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(file)));
    }

    /**
     * The file holds the text "voucher " plus its name in UTF-8, so the upload can be checked byte
     * for byte later.
     */
    static java.io.File voucher(String name) throws java.io.IOException {
        java.io.File file = new java.io.File(AppHost.app().getFilesDir(), name);
        java.nio.file.Files.write(file.toPath(), ("voucher " + name).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return file;
    }

    /** Taps the time field and confirms the picker's time. */
    static void pickTime(Activity screen, int field) {
        // Tapping the field opens a time dialog, which is confirmed through the latest dialog's 确定
        // button.
        click(screen, field);
        OrdersTest.clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    @Test
    public void anOfflineTransferIsRecordedWithItsVoucher() throws Exception {
        Activity pay = payOrderScreen();
        payBy(pay, R.id.offline_pay_radio);
        click(pay, R.id.to_pay);
        Activity offline = nextScreen();
        assertTrue(offline instanceof OffLinePayActivity);
        android.widget.ListView banks = OrdersTest.listIn(offline.getWindow().getDecorView());
        String shownBanks = OrdersTest.texts(banks);
        // The bank list must show the bank name and the account number from the server's data.
        assertTrue(shownBanks, shownBanks.contains("中国工商银行") && shownBanks.contains("6217000000000000002"));
        // the bank account's picture opens in the image pager
        OrdersTest.rows(banks).get(0).findViewById(R.id.remark).performClick();
        Activity picture = AppHost.next();
        assertTrue(picture instanceof ImagePagerActivity);
        // 1/1 means the pager shows the only picture of that bank account.
        assertEquals("1/1", shown(picture, R.id.image_pager_indicator_text));

        // no date yet
        click(offline, R.id.tv_submit);
        // Submitting with no date is refused before the file and remarks are checked.
        assertEquals("日期不能为空", ShadowToast.getTextOfLatestToast());
        pickTime(offline, R.id.pay_time);
        click(offline, R.id.file_name);
        pickFile(offline, voucher("v7001.jpg"));
        assertEquals("v7001.jpg", shown(offline, R.id.file_name));
        ((EditText) field(offline, "remarksInput")).setText("7-已转账");
        click(offline, R.id.tv_submit);
        assertTrue(nextScreen() instanceof PaySuccessOffLineActivity);
        // The attach part of the offlinePay request must carry exactly the bytes voucher wrote.
        assertEquals("voucher v7001.jpg", new String(server.lastCall("customer.pay.orderPay.offlinePay").files.get("attach"),
                java.nio.charset.StandardCharsets.UTF_8));
        JsonObject audit = server.db().find("audit", "order_sn", "DD7002");
        assertEquals("7-已转账", audit.get("remark").getAsString());
        // The server stores some reference for the uploaded file; only that it is not empty is
        // checked.
        assertTrue(audit.get("trade_attachment").getAsString().length() > 0);
        // After an offline transfer the order waits for an audit instead of being paid.
        assertEquals("支付待审核", orderField("DD7002", "audit_status_text"));
    }

    /** My tab with its balances loaded. */
    static Activity myTabWithBalances(StubServer server) {
        Activity main = OrdersTest.myTab();
        // The My tab requests the account index on opening; its balances are shown only after that
        // answer.
        AppHost.waitFor(() -> server.lastCall("customer.account.account.index") != null);
        AppHost.settle();
        AppHost.idle(200);
        return main;
    }

    static String accountTab(Activity account, int index) {
        // Joins the texts of one page of the tab layout and view pager, picked by index.
        return OrdersTest.texts(OrdersTest.tab(account, R.id.tablayout, R.id.viewpager, index));
    }

    @Test
    public void accountTransactionsAreListedAllIncomeAndExpense() {
        Activity main = myTabWithBalances(server);
        click(main, R.id.prepaid_layout);
        Activity prepaid = nextScreen();
        assertTrue(prepaid instanceof AccountActivity);
        assertEquals("预付款账户", shown(prepaid, R.id.toolbar_title));
        String all = accountTab(prepaid, 0);
        // The all tab holds the 500.00 income, the -200.00 expense and the DD7003 order number.
        assertTrue(all, all.contains("500.00") && all.contains("-200.00") && all.contains("DD7003"));
        String income = accountTab(prepaid, 1);
        assertTrue(income, income.contains("500.00") && !income.contains("-200.00"));
        String expense = accountTab(prepaid, 2);
        // CZ7001 is a top-up record and belongs to the income side, so it must not appear under
        // expense.
        assertTrue(expense, expense.contains("-200.00") && !expense.contains("CZ7001"));

        click(main, R.id.rebate_layout);
        Activity rebate = nextScreen();
        // right_text opens the recharge screen on the prepaid account, and the rebate account
        // hides it.
        assertEquals(View.GONE, rebate.findViewById(R.id.right_text).getVisibility());
        String rebates = accountTab(rebate, 0);
        assertTrue(rebates, rebates.contains("返利") && rebates.contains("60.00") && !rebates.contains("500.00"));
        click(main, R.id.reserve_layout);
        assertTrue(accountTab(nextScreen(), 0).contains("缴纳保证金"));

        // a failed pull-down ends its refresh
        PullToRefreshListView pull = (PullToRefreshListView) tab(prepaid, R.id.tablayout, R.id.viewpager, 0).getParent();
        AccountTest.pullDownWithTheBackEndGone(server, pull);
        assertFalse(pull.isRefreshing());
    }

    /** My ▸ prepaid ▸ recharge: RechargeActivity with its limits loaded. */
    Activity rechargeScreen() {
        // Recharge opens from the prepaid account screen through its right_text link.
        click(myTabWithBalances(server), R.id.prepaid_layout);
        click(nextScreen(), R.id.right_text);
        Activity recharge = AppHost.next();
        assertTrue(recharge instanceof RechargeActivity);
        // maxAmount is set once the top-up limits have loaded, and the range check depends on it.
        AppHost.waitFor(() -> field(recharge, "maxAmount") != null);
        return recharge;
    }

    /**
     * Types the amount, picks the payment radio and submits, all in one step.
     */
    static void topUp(Activity recharge, String amount, int radio) {
        ((EditText) recharge.findViewById(R.id.recharge_sum)).setText(amount);
        payBy(recharge, radio);
        click(recharge, R.id.recharge_button);
    }

    JsonObject lastTopUp() {
        // Uses the last recharge record of user 201 as the newest one; with no records, get(-1)
        // throws IndexOutOfBoundsException.
        java.util.List<JsonObject> mine = server.db().findAll("recharge", "owner_user_id", "201");
        return mine.get(mine.size() - 1);
    }

    @Test
    public void onlineTopUpsCheckTheLimitsAndThenAnswerNotPaid() {
        Activity recharge = rechargeScreen();
        topUp(recharge, "", R.id.cup_pay_radio);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        // 60000 is above the 50000.00 upper limit shown in the toast, so the request is refused.
        topUp(recharge, "60000", R.id.cup_pay_radio);
        assertEquals("转账金额必须在1.00与50000.00之间", ShadowToast.getTextOfLatestToast());
        // Neither the empty amount nor the one over the limit reached the apply call.
        assertNull(server.lastCall("customer.account.recharge.apply"));

        // the UnionPay radio leads to Alipay (the code's mapping)
        topUp(recharge, "100", R.id.cup_pay_radio);
        AppHost.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The top-up is first applied for, giving a record with its own number, and the Alipay
        // request then pays that number.
        String alipaySn = server.lastCall("customer.account.onlinePay.alipay").params.get("order_sn");
        assertEquals(alipaySn, lastTopUp().get("order_sn").getAsString());
        assertEquals("100", lastTopUp().get("money").getAsString());
        assertEquals("待支付", lastTopUp().get("status_name").getAsString());

        topUp(recharge, "200", R.id.wechat_pay_radio);
        assertTrue(nextScreen() instanceof WXPayEntryActivity);
        AppHost.idle(0);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals(lastTopUp().get("order_sn").getAsString(), server.lastCall("customer.account.onlinePay.appwxPay").params.get("order_sn"));
        // Account 4 keeps 800.00 because neither online top-up was paid.
        assertEquals("800.00", balance("4"));
    }

    @Test
    public void aTapOnWeChatUnchecksThePreselectedAlipayAndAppliesOnce() {
        Activity recharge = rechargeScreen();
        ((EditText) recharge.findViewById(R.id.recharge_sum)).setText("200");
        click(recharge, R.id.wechat_pay_radio);
        assertTrue(!((RadioButton) recharge.findViewById(R.id.alipay_radio)).isChecked());
        click(recharge, R.id.recharge_button);
        assertTrue(nextScreen() instanceof WXPayEntryActivity);
        AppHost.settle();
        // Exactly one apply call, so changing the radio before submitting does not create a second
        // top-up.
        assertEquals(1, server.calls().stream().filter(c -> c.method.equals("customer.account.recharge.apply")).count());
    }

    static java.io.File picture(String name) throws java.io.IOException {
        java.io.File file = new java.io.File(AppHost.app().getFilesDir(), name);
        // Builds a real 8 by 8 blue PNG so the picked file decodes as an image; the quality value
        // 100 is ignored for PNG.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.BLUE);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void anOfflineTopUpIsAppliedForWithItsVoucher() throws Exception {
        Activity recharge = rechargeScreen();
        // the Alipay radio leads to the offline transfer (the code's mapping)
        topUp(recharge, "300", R.id.alipay_radio);
        Activity offline = nextScreen();
        assertTrue(offline instanceof RechargeUnderLineActivity);
        // The apply call made by topUp created this record, so its number identifies the audit to
        // check.
        String sn = lastTopUp().get("order_sn").getAsString();
        assertTrue(OrdersTest.texts(OrdersTest.listIn(offline.getWindow().getDecorView())).contains("中国建设银行"));
        click(offline, R.id.tv_submit);
        assertEquals("日期不能为空", ShadowToast.getTextOfLatestToast());
        pickTime(offline, R.id.tv_pay_time);
        click(offline, R.id.tv_file_name);
        java.io.File voucher = picture("v7002.png");
        pickFile(offline, voucher);
        assertEquals("v7002.png", shown(offline, R.id.tv_file_name));
        ((EditText) offline.findViewById(R.id.et_remarks)).setText("7-充值转账");
        click(offline, R.id.tv_submit);
        AppHost.waitFor(offline::isFinishing);
        assertEquals("申请充值成功", ShadowToast.getTextOfLatestToast());
        // The uploaded attach must equal the file's bytes exactly, so the picture is sent without
        // being re-encoded.
        assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(voucher.toPath()),
                server.lastCall("customer.account.recharge.offlinePay").files.get("attach")));
        JsonObject audit = server.db().find("audit", "order_sn", sn);
        assertEquals("7-充值转账", audit.get("remark").getAsString());
        assertEquals("7-充值转账", lastTopUp().get("remark_text").getAsString());
        // An offline top-up stays waiting for audit and does not change the status of the paid
        // record.
        assertEquals("待审核", lastTopUp().get("status_name").getAsString());
    }

    @Test
    public void rechargeRecordsOpenTheirDetails() {
        click(myTabWithBalances(server), R.id.prepaid_layout);
        // right_text2 on the prepaid account screen opens the list of recharge records.
        click(nextScreen(), R.id.right_text2);
        Activity records = AppHost.next();
        assertTrue(records instanceof RechargeNotActivity);
        android.widget.ListView list = OrdersTest.listIn(records.getWindow().getDecorView());
        String shownRecords = OrdersTest.texts(list);
        assertTrue(shownRecords, shownRecords.contains("CZ7001") && shownRecords.contains("CZ7002") && !shownRecords.contains("CZ100001"));
        OrdersTest.tapRow(list, "CZ7001");
        Activity detail = AppHost.next();
        assertTrue(detail instanceof RechargeDetailActivity);
        // The trade number appears once the details have loaded, so waitShown is used where the
        // other fields are read directly.
        assertEquals("JY7101", OrdersTest.waitShown(detail, R.id.trade_no));
        assertEquals("已完成", shown(detail, R.id.status_name));
        assertTrue(shown(detail, R.id.recharge_money).contains("500.00"));
    }

    @Test
    public void theGalleryPreviewsAndDeletesTheSelectedPictures() throws Exception {
        // GalleryActivity has no caller: it previews the pictures selected in BitmapLoader
        BitmapLoader.selectedImages.clear();
        for (String name : new String[] {"g7001.png", "g7002.png"}) {
            ImageItem item = new ImageItem();
            item.imagePath = picture(name).getPath();
            BitmapLoader.selectedImages.add(item);
        }
        // selectedCount is kept apart from the list and set to match its two entries.
        BitmapLoader.selectedCount = 2;
        // Position 1 opens on the second picture, g7002.
        Activity gallery = AppHost.start(new android.content.Intent(AppHost.app(), GalleryActivity.class).putExtra("position", 1));
        assertTrue(shown(gallery, R.id.gallery_finish).endsWith("(2/3)"));
        // Deleting removes the picture being shown, so only g7001 is left and the first number of
        // the count drops from 2 to 1.
        click(gallery, R.id.gallery_delete);
        assertEquals(1, BitmapLoader.selectedImages.size());
        assertTrue(BitmapLoader.selectedImages.get(0).imagePath.endsWith("g7001.png"));
        assertTrue(shown(gallery, R.id.gallery_finish).endsWith("(1/3)"));
        // Deleting the last picture empties the list, and the gallery then finishes.
        click(gallery, R.id.gallery_delete);
        assertTrue(BitmapLoader.selectedImages.isEmpty());
        assertTrue(gallery.isFinishing());
    }
}
