/*
 * Drives the store cash desk end to end under Robolectric, against the StubServer that BackEndTest
 * starts and stops around each test. It covers the store home, picking goods into the local cart,
 * settlement with clerk, member, balance, coupon and discount, each payment method, and printing
 * the receipt over a shadowed Bluetooth socket. Static helpers build on one another in call order
 * (storeHome, billing, fillCart, settlement, pay), so most tests begin from a fresh login and a
 * cart worth 45.0. Results are checked three ways: in on-screen text, in the cart table read
 * through MyApplication.storeManager, and in the rows and recorded calls of the server.
 */
package com.gallevik.zxkj.zxerp;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.bean.CommodityListBean;
import com.gallevik.zxkj.zxerp.global.AppConfig;
import com.gallevik.zxkj.zxerp.global.MyApplication;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.store.StoreActivity;
import com.gallevik.zxkj.zxerp.store.billing.BillingActivity;
import com.gallevik.zxkj.zxerp.utils.SpUtil;
import com.gallevik.zxkj.zxerp.view.WheelView;
import com.gallevik.zxkj.zxerp.wxapi.WXEntryActivity;
import com.gallevik.zxkj.zxerp.zxing.CaptureManager;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.umeng.message.PushAgent;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PipedInputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Store cash desk: from StoreActivity through a sale to a printed receipt. */
@RunWith(RobolectricTestRunner.class)
public class CashDeskTest extends BackEndTest {

    @Before
    public void resetTheStore() {
        // AppConfig.enabled and MyApplication.bluetoothSocket are statics. The version test turns
        // the flag off and the printer tests leave a socket behind, so both are reset before each
        // test. JUnit runs this after BackEndTest's startBackEnd.
        AppConfig.enabled = true;
        MyApplication.bluetoothSocket = null;
    }

    /** Logs in as test, chooses the type-5 account and waits for the store home to show its shop. */
    static StoreActivity storeHome() {
        Activity choice = SignInTest.logIn("test", "123456");
        ListView accounts = choice.findViewById(R.id.list);
        // The account list fills from a request. Waiting for all four rows ensures pick searches
        // the full list for the type-5 entry rather than an empty one.
        AppHost.waitFor(() -> accounts.getAdapter() != null && accounts.getAdapter().getCount() == 4);
        SignInTest.pick(accounts, "5");
        StoreActivity store = (StoreActivity) SignInTest.nextScreen();
        TextView staff = store.findViewById(R.id.store_home_staff);
        TextView shop = store.findViewById(R.id.store_home_shop_name);
        // Staff and shop name arrive by their own request. Returning before both are non-empty
        // would race every assertion that reads them.
        AppHost.waitFor(() -> staff.getText().length() > 0 && shop.getText().length() > 0);
        return store;
    }

    /** Taps an entry and returns the class of the screen it asks for, started as Android would. */
    static Class<?> entry(Activity screen, int id) {
        SignInTest.click(screen, id);
        // next returns the activity the tap started, or null when none started; the assertion
        // turns null into a named failure instead of a NullPointerException on getClass.
        Activity next = AppHost.next();
        assertNotNull("entry asks for no screen", next);
        return next.getClass();
    }

    /** Opens billing from the store home. */
    static BillingActivity billing(StoreActivity store) {
        SignInTest.click(store, R.id.store_home_billing);
        // The cast fails with ClassCastException if the billing entry starts any other screen.
        return (BillingActivity) AppHost.next();
    }

    /** A field of an app object that the screen keeps to itself (package-private in its package). */
    static Object field(Object owner, String name) {
        try {
            Class<?> type = owner.getClass();
            // getDeclaredField sees only the exact class's own fields, so the loop climbs
            // superclasses. Once getSuperclass returns null, the last NoSuchFieldException is
            // rethrown and wrapped below as IllegalStateException.
            while (true) {
                try {
                    Field f = type.getDeclaredField(name);
                    // Lets private and package-private fields be read from this package.
                    f.setAccessible(true);
                    return f.get(owner);
                } catch (NoSuchFieldException e) {
                    type = type.getSuperclass();
                    if (type == null) {
                        throw e;
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for a new popup window and returns its content. */
    static View popupAfter(PopupWindow before) {
        // a popup shown again (the goods detail) counts once it was dismissed before
        boolean again = before != null && !before.isShowing();
        // The latest popup is re-read on every poll. A different window passes as soon as it
        // shows. The window held in before passes only if it was already dismissed when the call
        // began, e.g. a goods detail that was closed and is opened again.
        AppHost.waitFor(() -> latestPopup() != null && latestPopup().isShowing() && (latestPopup() != before || again));
        return latestPopup().getContentView();
    }

    static PopupWindow latestPopup() {
        // Robolectric keeps the most recent PopupWindow shown in the app. This is null before the
        // first popup, and a dismissed window stays latest until another one shows.
        return shadowOf(AppHost.app()).getLatestPopupWindow();
    }

    /** Taps a view of row position of a list, as built by the list's own adapter. */
    static void tapInRow(ListView list, int position, int id) {
        // With a null convertView the adapter inflates and binds a new row for the position, not
        // the row on screen. The click still reaches whatever listener the adapter attached to
        // that child view.
        View row = list.getAdapter().getView(position, null, list);
        row.findViewById(id).performClick();
    }

    /** Opens the goods detail popup of the first product of the shop's own category (门店收银). */
    static View pickCoffee(BillingActivity billing) {
        ExpandableListView categories = billing.findViewById(R.id.choose_goods_category_list);
        ListView goods = billing.findViewById(R.id.choose_goods_list);
        // the first category's goods load first; a later answer to it would replace the chosen category's
        AppHost.waitFor(() -> categories.getExpandableListAdapter() != null && goods.getAdapter() != null);
        // The shop lists three categories. Clicking group 2 at its flat position loads that
        // category's goods into the goods list.
        assertEquals(3, categories.getExpandableListAdapter().getGroupCount());
        categories.performItemClick(null, categories.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(2)), 2);
        // Waiting for four goods with the coffee first confirms the list shows the chosen
        // category, not a late answer for the first category.
        AppHost.waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 4
                && "收银咖啡".equals(((CommodityListBean.DataBean.ListBean) goods.getAdapter().getItem(0)).getProduct_name()));
        // Taken before the tap so popupAfter can tell the detail popup from whatever popup was
        // left from earlier.
        PopupWindow before = latestPopup();
        tapInRow(goods, 0, R.id.img_cart);
        return popupAfter(before);
    }

    /** The local cart: sku id to quantity, one entry per SKU as the cart query groups them. */
    static Map<String, String> cart() {
        // LinkedHashMap keeps the cursor's row order. A second row with the same SkuId would
        // overwrite the first, so the map holds one quantity per SKU.
        Map<String, String> rows = new LinkedHashMap<>();
        Cursor c = MyApplication.storeManager.queryAll();
        while (c.moveToNext()) {
            rows.put(c.getString(c.getColumnIndex("SkuId")), c.getString(c.getColumnIndex("Number")));
        }
        // Closed here because callers only compare the returned map and never see the cursor.
        c.close();
        return rows;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void goodsArePickedFromACategoryWithSkuQuantityActivitiesAndVipPrices() {
        BillingActivity billing = billing(storeHome());
        View detail = pickCoffee(billing);
        assertEquals("收银咖啡", ((TextView) detail.findViewById(R.id.goods_name)).getText().toString());
        ListView skus = detail.findViewById(R.id.sku_listview);
        assertEquals(2, skus.getAdapter().getCount());
        // two taps on the big cup's plus, one on the medium cup's plus, then its minus
        tapInRow(skus, 0, R.id.text_add);
        tapInRow(skus, 0, R.id.text_add);
        tapInRow(skus, 1, R.id.text_add);
        tapInRow(skus, 1, R.id.text_minus);
        // idle(0) runs queued main-looper work, so the cart writes and the bar refresh land before
        // anything is read.
        AppHost.idle(0);
        // Trace: the big cup (sku 10011) goes +2. The medium cup goes +1 then −1, reaching zero,
        // so its line is dropped, leaving {10011=2}. The bar shows 2 items and 2 × 20.0 = 40.0.
        assertEquals("{10011=2}", cart().toString());
        assertEquals("2", text(billing, R.id.cart_dialog_cart_count));
        assertEquals("40.0", text(billing, R.id.cart_dialog_price));

        // the third activity is behind "more"; VIP level prices open their own screen
        detail.findViewById(R.id.more_activity_row).performClick();
        // The "more" row starts a separate screen listing all three activities of the product.
        Activity more = AppHost.next();
        assertEquals("MoreActivity", more.getClass().getSimpleName());
        assertEquals(3, ((ListView) more.findViewById(R.id.rl_listview_order_status)).getAdapter().getCount());
        // The SKU list still belongs to the open detail popup. The VIP price tap on the big-cup
        // row starts the level price screen with one line per level.
        tapInRow(skus, 0, R.id.text_vip_price);
        Activity vip = AppHost.next();
        assertEquals("普通会员 ¥18.00\n金卡会员 ¥17.00", text(vip, R.id.tv_vip_level_price));
    }

    @Test
    public void scannedTypedOrAlbumCodesFindTheirGoods() throws Exception {
        BillingActivity billing = billing(storeHome());
        ((ViewPager) billing.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Page 1 of the pager is the scan page. Its panel must be showing before the decoder is
        // fed a code.
        assertEquals(View.VISIBLE, billing.findViewById(R.id.scan_panel).getVisibility());
        // a code two goods share: the scan result popup lists both, a tap opens one's detail
        PopupWindow before = latestPopup();
        ((CaptureManager) field(billing, "scanManager")).onDecoded("6910000100100");
        View results = popupAfter(before);
        ListView list = results.findViewById(R.id.resultlist);
        // The decoded code belongs to two goods, so the result list has two rows. Row 1's add
        // button opens that good's own detail.
        assertEquals(2, list.getAdapter().getCount());
        before = latestPopup();
        tapInRow(list, 1, R.id.add_prod_item_btn);
        View detail = popupAfter(before);
        assertEquals("收银红茶", ((TextView) detail.findViewById(R.id.goods_name)).getText().toString());

        // a typed code of one good opens its detail straight away
        latestPopup().dismiss();
        before = latestPopup();
        EditText input = billing.findViewById(R.id.barcode_input_box);
        input.setText("6910000100012");
        // IME_ACTION_DONE on the input box starts the same lookup a scan would. A code matching
        // one good skips the result list.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        detail = popupAfter(before);
        assertEquals("收银咖啡", ((TextView) detail.findViewById(R.id.goods_name)).getText().toString());

        // a picture of a code from the album, as the picker hands it back
        BitMatrix matrix = new MultiFormatWriter().encode("6910000100011", BarcodeFormat.QR_CODE, 240, 240);
        // The QR matrix is copied module by module, set modules black and the rest white, so a
        // decoder reading the PNG recovers the encoded code.
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // Written under the app's cache directory, a path the app process can read back.
        File picture = new File(AppHost.app().getCacheDir(), "code.png");
        ImageIO.write(image, "png", picture);
        Uri uri = Uri.parse("content://album.picker/images/10001");
        RoboCursor row = new RoboCursor();
        row.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
        row.setResults(new Object[][] {{picture.getPath()}});
        // The result intent carries only a content uri. The shadow resolver answers it with a
        // one-row cursor whose DATA column holds the PNG's file path.
        shadowOf(billing.getContentResolver()).setCursor(uri, row);
        latestPopup().dismiss();
        before = latestPopup();
        // onActivityResult is called directly with request code 1111, RESULT_OK and the uri, as
        // though the picker had just returned.
        billing.onActivityResult(1111, Activity.RESULT_OK, new Intent().setData(uri));
        detail = popupAfter(before);
        // Checks that the code decoded from the picture, not the earlier typed one, reached
        // getByBarcode.
        assertEquals("6910000100011", server.lastCall("customer.shop.product.getByBarcode").p("barcode"));
        assertEquals("收银咖啡", ((TextView) detail.findViewById(R.id.goods_name)).getText().toString());
    }

    /** Two big coffees from the goods popup, then a no-code line of 5 from the third tab. */
    static void fillCart(BillingActivity billing) {
        View detail = pickCoffee(billing);
        ListView skus = detail.findViewById(R.id.sku_listview);
        tapInRow(skus, 0, R.id.text_add);
        tapInRow(skus, 0, R.id.text_add);
        // Closing the detail popup frees the pager. Page 2 holds the no-code entry.
        latestPopup().dismiss();
        ((ViewPager) billing.findViewById(R.id.view_pager)).setCurrentItem(2);
        // A no-code line of 5 counts as one item: the count goes 2 + 1 = 3 and the total 40 + 5 =
        // 45, the amounts that settlement and the tests expect.
        SignInTest.type(billing, R.id.no_code_amount_input, "5");
        SignInTest.click(billing, R.id.no_code_add_button);
        AppHost.idle(0);
    }

    /** Taps a view of an item of a recycler list, as its adapter binds the item. */
    @SuppressWarnings("unchecked")
    static void tapInItem(RecyclerView list, int position, int id) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Creating and binding a holder yields an item view bound to the position without any
        // layout pass. The click reaches the listener set during binding, and idle(0) lets the
        // cart and bar updates run.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.findViewById(id).performClick();
        AppHost.idle(0);
    }

    @Test
    public void theShopCartChangesQuantitiesAndClearsWithTheBarFollowing() {
        BillingActivity billing = billing(storeHome());
        fillCart(billing);
        assertEquals("3", text(billing, R.id.cart_dialog_cart_count));
        assertEquals("45.0", text(billing, R.id.cart_dialog_price));

        SignInTest.click(billing, R.id.cart_info_part);
        Dialog cartDialog = ShadowDialog.getLatestDialog();
        RecyclerView items = cartDialog.findViewById(R.id.cart_items_list);
        assertEquals(2, items.getAdapter().getItemCount());
        // the list shows the newest line first: the no-code line, then the coffee
        tapInItem(items, 1, R.id.ic_plus);
        tapInItem(items, 0, R.id.ic_minus);
        // Trace: plus on the coffee (index 1) makes 3 big cups. Minus on the no-code line (index
        // 0, quantity 1) removes it. That leaves one line, {10011=3} and 3 × 20 = 60.0 on both the
        // bar and the dialog total.
        assertEquals(1, items.getAdapter().getItemCount());
        assertEquals("{10011=3}", cart().toString());
        assertEquals("3", text(billing, R.id.cart_dialog_cart_count));
        assertEquals("60.0", text(billing, R.id.cart_dialog_price));
        assertEquals("¥60.0", ((TextView) cartDialog.findViewById(R.id.total_amount)).getText().toString());

        cartDialog.findViewById(R.id.clear_cart_button).performClick();
        // The looper is advanced 300 ms, not just drained, before the cart, bar and dialog are
        // checked after the clear.
        AppHost.idle(300);
        assertTrue(cart().isEmpty());
        assertEquals("0", text(billing, R.id.cart_dialog_cart_count));
        // At zero the count badge reads 0 and is also hidden.
        assertEquals(View.GONE, billing.findViewById(R.id.cart_dialog_cart_count).getVisibility());
        assertEquals("0.0", text(billing, R.id.cart_dialog_price));
        assertFalse(cartDialog.isShowing());
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    static void returnResult(Activity caller, Activity callee) {
        // receiveResult hands the callee's starting intent, result code and result data to the
        // caller's onActivityResult, the step a real back-from-result would take.
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        AppHost.idle(0);
    }

    /** The stand-in's newest store order. */
    JsonObject lastOrder() {
        // Rows come back in stored order, so the last one is the newest. An empty table throws
        // IndexOutOfBoundsException.
        List<JsonObject> orders = server.db().rows("shop_order");
        return orders.get(orders.size() - 1);
    }

    /** Billing with the filled cart (45.00), settled: the settlement screen once priced. */
    static Activity settlement(BillingActivity billing) {
        fillCart(billing);
        // Tapping the cart title checks out. The settlement screen prices the order by request, so
        // waiting for ¥45.0 ensures the price is in before any deduction is added.
        SignInTest.click(billing, R.id.cart_dialog_title);
        Activity settle = AppHost.next();
        AppHost.waitFor(() -> text(settle, R.id.pay_amount).equals("¥45.0"));
        return settle;
    }

    /** Picks a member by the code typed on the member screen, and takes them over to the settlement. */
    static void chooseMember(Activity settle, String code) {
        SignInTest.click(settle, R.id.member_add_layout);
        Activity members = AppHost.next();
        SignInTest.type(members, R.id.et_member_code, code);
        ((EditText) members.findViewById(R.id.et_member_code)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        Activity details = AppHost.next();
        // Waiting for userInfo ensures the member has loaded before the deduction button takes
        // them back to the settlement.
        AppHost.waitFor(() -> field(details, "userInfo") != null);
        SignInTest.click(details, R.id.btn_deduction);
    }

    /** Opens the payment popup and taps one way to pay; returns the screen it asks for. */
    static Activity pay(Activity settle, int way, String label) {
        PopupWindow before = latestPopup();
        SignInTest.click(settle, R.id.is_order_open);
        View ways = popupAfter(before);
        // The way's first child holds its label. Checking it first confirms the id still maps to
        // the expected method before it is tapped.
        assertEquals(label, ((TextView) ((ViewGroup) ways.findViewById(way)).getChildAt(0)).getText().toString());
        ways.findViewById(way).performClick();
        return SignInTest.nextScreen();
    }

    @Test
    public void aSaleIsSettledWithClerkMemberBalanceCouponAndDiscount() {
        Activity settle = settlement(billing(storeHome()));
        // The default clerk comes from the login: staff name, then staff id 1.
        assertEquals("王店长 - 1", text(settle, R.id.store_name));
        PopupWindow before = latestPopup();
        SignInTest.click(settle, R.id.store_query_staff_name);
        View picker = popupAfter(before);
        ((WheelView) picker.findViewById(R.id.wheel_picker)).setCenterItem(0);
        picker.findViewById(R.id.tv_wheel_confirm).performClick();
        assertEquals("李店员 - 2", text(settle, R.id.store_name));
        // the clerk's repricing is answered before a member is picked
        AppHost.settle();

        chooseMember(settle, "13710000001");
        // The member's whole balance of 5.00 is deducted at once, before the balance screen is
        // opened.
        AppHost.waitFor(() -> text(settle, R.id.balance_deduction).equals("-5.00"));
        assertEquals("李四", text(settle, R.id.store_order_member_name));
        SignInTest.click(settle, R.id.store_balance_deduction);
        Activity balance = AppHost.next();
        AppHost.waitFor(() -> field(balance, "balance") != null);
        SignInTest.click(balance, R.id.iv_back);
        // Backing out of the balance screen and delivering its result must leave the deduction at
        // -5.00.
        returnResult(settle, balance);
        assertEquals("-5.00", text(settle, R.id.balance_deduction));

        SignInTest.click(settle, R.id.store_coupon_deduction);
        Activity coupons = AppHost.next();
        ListView list = ((PullToRefreshListView) coupons.findViewById(R.id.lv_coupon)).getRefreshableView();
        // The pull-to-refresh list counts its header rows in the adapter, so a coupon exists only
        // once the count exceeds them.
        AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        ((CompoundButton) coupons.findViewById(R.id.tb_use)).setChecked(true);
        // Position getHeaderViewsCount() is the first coupon. With the use toggle on, returning
        // the result applies -10.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        returnResult(settle, coupons);
        assertEquals("-10", text(settle, R.id.coupon_deduction));

        // a typed discount, then a rate in the second field (9 = 10% off) that turns into the discount
        SignInTest.type(settle, R.id.store_input_discount, "3");
        // 45.0 − 10 coupon − 5 balance − 3 discount = 27.0.
        assertEquals("27.0", text(settle, R.id.pay_final_amount));
        SignInTest.type(settle, R.id.store_input_remark, "9");
        // The rate replaces the typed discount with 3.5, so 45.0 − 10 − 5 − 3.5 = 26.5.
        assertEquals("3.5", text(settle, R.id.store_input_discount));
        assertEquals("26.5", text(settle, R.id.pay_final_amount));

        Activity cash = pay(settle, R.id.cash_way_brush_card, "现金收款");
        assertEquals("CashCollectionActivity", cash.getClass().getSimpleName());
        // The order row is written when the payment way is chosen, so it already carries the
        // clerk, member and every deduction.
        JsonObject order = lastOrder();
        assertEquals("2", order.get("staff_id").getAsString());
        assertEquals("10001", order.get("user_id").getAsString());
        assertEquals("10.00", order.get("coupon_amount").getAsString());
        assertEquals("3.50", order.get("discount_amount").getAsString());
        assertEquals("5.00", order.get("pay_money").getAsString());
        assertEquals("26.50", order.get("need_pay_money").getAsString());
        // Member 10001's balance is spent in full: 5.00 goes to 0.00.
        assertEquals("0.00", server.db().find("shop_member", "user_id", "10001").get("balance").getAsString());
    }

    /**
     * Indexed by digit value, so DIGITS[3] is the key for 3.
     */
    static final int[] DIGITS = {R.id.tv_number_0, R.id.tv_number_1, R.id.tv_number_2, R.id.tv_number_3, R.id.tv_number_4,
        R.id.tv_number_5, R.id.tv_number_6, R.id.tv_number_7, R.id.tv_number_8, R.id.tv_number_9};

    /** Types an amount on the cash keypad. */
    static void key(Activity cash, String amount) {
        // Only digits and '.' are mapped; any other character would index DIGITS out of range.
        for (char ch : amount.toCharArray()) {
            SignInTest.click(cash, ch == '.' ? R.id.tv_point : DIGITS[ch - '0']);
        }
    }

    @Test
    public void mallCounterTakesPartAndCashTheRestWithChangeDue() {
        Activity settle = settlement(billing(storeHome()));
        Activity mall = pay(settle, R.id.cash_way_money, "商场收款");
        // The order number is kept so that the same row can be found after the later payments.
        String orderSn = lastOrder().get("order_sn").getAsString();
        assertEquals("商场收银", text(mall, R.id.tv_title));
        key(mall, "20");
        // 20 is below the 45 due, so no change is shown.
        assertEquals("￥0", text(mall, R.id.tv_change));
        SignInTest.click(mall, R.id.tv_receipt);
        Activity next = AppHost.next();
        // 45 − 20 = 25 is left to collect, and the order's need_pay_money follows it.
        AppHost.waitFor(() -> text(next, R.id.tv_collection_info).equals("¥25.0"));
        assertEquals("25.00", lastOrder().get("need_pay_money").getAsString());

        // the remainder goes to cash, where the customer hands over 50
        PopupWindow before = latestPopup();
        SignInTest.click(next, R.id.tv_pay);
        popupAfter(before).findViewById(R.id.ll_cash).performClick();
        Activity cash = AppHost.next();
        assertEquals("现金收银", text(cash, R.id.tv_title));
        assertEquals("25.0", text(cash, R.id.tv_total));
        key(cash, "50");
        // 50 handed over against 25 due gives 25.0 change.
        assertEquals("￥25.0", text(cash, R.id.tv_change));
        SignInTest.click(cash, R.id.tv_receipt);
        Activity last = AppHost.next();
        AppHost.waitFor(() -> text(last, R.id.tv_collection_info).equals("¥0.0"));
        // Nothing is left to collect, so the pay button is hidden.
        assertEquals(View.GONE, last.findViewById(R.id.tv_pay).getVisibility());
        JsonObject order = server.db().find("shop_order", "order_sn", orderSn);
        assertEquals("1", order.get("pay_status").getAsString());
        assertEquals("45.00", order.get("pay_money").getAsString());
        // Two payment methods on one order mark it as a combined payment, with the full 45.00
        // paid.
        assertEquals("组合支付", order.get("pay_type_name").getAsString());
        SignInTest.click(last, R.id.tv_receipt);
        assertEquals("StoreSuccessfulReceiptActivity", AppHost.next().getClass().getSimpleName());
    }

    /** A receipt printer paired with this device; Bluetooth on or off. */
    static BluetoothDevice pairPrinter(boolean on) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(on);
        // getRemoteDevice builds a device for this address. The shadow then names it and reports
        // it as the only bonded device.
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("小票打印机");
        shadowOf(adapter).setBondedDevices(new HashSet<>(Arrays.asList(printer)));
        return printer;
    }

    /** The bytes the printer's socket receives until the receipt screen's print is over. */
    static String printed(Activity receipt) throws Exception {
        // The socket is created by the connect that the print tap starts, so it is waited for
        // before its output is tapped.
        AppHost.waitFor(() -> MyApplication.bluetoothSocket != null);
        PipedInputStream sink = shadowOf(MyApplication.bluetoothSocket).getOutputStreamSink();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        View loading = receipt.findViewById(R.id.receipt_loading);
        // Bytes keep arriving while the print runs. Waiting for at least one byte and the loading
        // view gone, then draining once more, collects the tail. GBK decoding lets the Chinese
        // receipt text be compared.
        AppHost.waitFor(() -> drain(sink, out) > 0 && loading.getVisibility() == View.GONE);
        drain(sink, out);
        return new String(out.toByteArray(), "GBK");
    }

    static int drain(PipedInputStream sink, ByteArrayOutputStream out) {
        try {
            // available() counts bytes readable without blocking, so the loop never blocks on the
            // pipe. The running total is returned, which lets waitFor poll for progress.
            while (sink.available() > 0) {
                out.write(sink.read());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.size();
    }

    /** A sale of the filled cart paid in full in cash: the receipt screen. */
    Activity paidInCash() {
        Activity cash = pay(settlement(billing(storeHome())), R.id.cash_way_brush_card, "现金收款");
        key(cash, "50");
        SignInTest.click(cash, R.id.tv_receipt);
        Activity next = AppHost.next();
        // 50 in cash against 45 leaves ¥0.0 to collect. The second tv_receipt tap, on the
        // collection screen, opens the receipt screen.
        AppHost.waitFor(() -> text(next, R.id.tv_collection_info).equals("¥0.0"));
        SignInTest.click(next, R.id.tv_receipt);
        return AppHost.next();
    }

    @Test
    public void theReceiptPrintsOverBluetoothThenBillingGoesOn() throws Exception {
        Activity receipt = paidInCash();
        String orderSn = lastOrder().get("order_sn").getAsString();
        pairPrinter(true);
        // no printer chosen yet: the connecting dialog closes on a failed connect
        SignInTest.click(receipt, R.id.print_receipt);
        // With no saved printer address the connect fails. The toast is the signal, and the
        // connecting dialog must already be closed.
        AppHost.waitFor(() -> "连接异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("连接异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Saving the paired device's address under the preference key the app reads lets the
        // second tap connect and print.
        AppHost.app().getSharedPreferences("device", Context.MODE_PRIVATE).edit().putString("address", "00:11:22:33:44:55").commit();
        SignInTest.click(receipt, R.id.print_receipt);
        String text = printed(receipt);
        assertTrue(text, text.contains("中兴一号店"));
        assertTrue(text, text.contains("订单号: " + orderSn));
        assertTrue(text, text.contains("商品: 收银咖啡"));
        assertTrue(text, text.contains("地址：北京市朝阳区建国路1号"));
        assertEquals("已连接小票打印机设备", ShadowToast.getTextOfLatestToast());

        // billing goes on with an empty cart
        SignInTest.click(receipt, R.id.receipt_see_detail);
        assertEquals("BillingActivity", AppHost.next().getClass().getSimpleName());
        // The cart table is emptied once the sale completes, so billing starts over with nothing
        // in it.
        assertEquals(0, MyApplication.storeManager.queryAll().getCount());
    }

    /** A sale settled without a member, 20 of its 45 paid at the mall counter: the next-collection screen. */
    Activity partPaid() {
        Activity mall = pay(settlement(billing(storeHome())), R.id.cash_way_money, "商场收款");
        key(mall, "20");
        SignInTest.click(mall, R.id.tv_receipt);
        Activity next = AppHost.next();
        // 45 − 20 paid at the mall counter leaves ¥25.0.
        AppHost.waitFor(() -> text(next, R.id.tv_collection_info).equals("¥25.0"));
        return next;
    }

    /** From the next-collection screen, the rest by one method of its popup. */
    static Activity rest(Activity next, int way) {
        PopupWindow before = latestPopup();
        SignInTest.click(next, R.id.tv_pay);
        // Each payment popup is a new window, so it is told apart from the previous one before its
        // entry is tapped.
        popupAfter(before).findViewById(way).performClick();
        return AppHost.next();
    }

    /** On the member balance screen: look a member up by phone and pay from the balance. */
    static Activity payFromBalance(Activity lookup, String phone, String balance) {
        SignInTest.type(lookup, R.id.et_search, phone);
        SignInTest.click(lookup, R.id.iv_search);
        // The looked-up member's balance must show before paying. The dialog's positive button
        // confirms the payment.
        AppHost.waitFor(() -> text(lookup, R.id.tv_points).equals("¥" + balance));
        SignInTest.click(lookup, R.id.tv_pay);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return SignInTest.nextScreen();
    }

    @Test
    public void theRestIsTakenFromAMembersBalanceOnceItIsLargeEnough() {
        Activity next = partPaid();
        String orderSn = lastOrder().get("order_sn").getAsString();
        // 5.00 is too small for 25: the stand-in refuses, the screen offers the amount again
        Activity small = payFromBalance(rest(next, R.id.ll_account_deduction), "13710000001", "5.00");
        // The refusal is awaited through both the toast and the result layout turning visible.
        AppHost.waitFor(() -> ShadowToast.getLatestToast() != null && small.findViewById(R.id.result_layout).getVisibility() == View.VISIBLE);
        assertEquals("会员余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals("¥25.0", text(small, R.id.store_collection_amount_common_value_text));
        assertEquals(View.VISIBLE, small.findViewById(R.id.pay_text).getVisibility());
        assertEquals("5.00", server.db().find("shop_member", "user_id", "10001").get("balance").getAsString());

        Activity paid = payFromBalance(rest(next, R.id.ll_account_deduction), "13700000001", "300.00");
        AppHost.waitFor(() -> text(paid, R.id.store_collection_amount_common_value_text).equals("¥0"));
        assertEquals(View.GONE, paid.findViewById(R.id.pay_text).getVisibility());
        // 300.00 − 25.00 = 275.00 is taken from member 501, and the order becomes paid.
        assertEquals("275.00", server.db().find("shop_member", "user_id", "501").get("balance").getAsString());
        assertEquals("1", server.db().find("shop_order", "order_sn", orderSn).get("pay_status").getAsString());
        SignInTest.click(paid, R.id.confirm_text);
        assertEquals("StoreSuccessfulReceiptActivity", AppHost.next().getClass().getSimpleName());
    }

    @Test
    public void theCardTerminalGetsTheOrderAsAQrCodeAndTheScreenWaitsForItsPayment() {
        Activity pos = pay(settlement(billing(storeHome())), R.id.cash_way_transfer, "POS刷卡");
        JsonObject order = lastOrder();
        assertEquals(order.get("order_sn").getAsString(), text(pos, R.id.tv_order_sn));
        assertEquals("¥45.0", text(pos, R.id.tv_total_price));
        Drawable qr = ((ImageView) pos.findViewById(R.id.iv_qr_code)).getDrawable();
        // The QR code for the terminal is drawn 300 pixels wide.
        assertEquals(300, qr.getIntrinsicWidth());
        // not paid yet: the screen polls and stays
        AppHost.idle(1600);
        // Waiting for an order.info call proves the poll ran. The extra idle lets its unpaid
        // answer be handled before checking that no screen opened.
        AppHost.waitFor(() -> server.lastCall("customer.shop.order.info") != null);
        AppHost.idle(100);
        assertFalse(AppHost.hasStarted());
        // the terminal pays the order at the back end
        order.addProperty("pay_status", "1");
        // The next poll finds the order paid, so the success receipt opens with the already-paid
        // toast.
        AppHost.idle(1600);
        assertEquals("StoreSuccessfulReceiptActivity", SignInTest.nextScreen().getClass().getSimpleName());
        assertEquals("订单已支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatAndAlipayShowTheirQrCodeAndFailToTheReceiptThatOffersAnotherMethod() {
        Activity weChat = pay(settlement(billing(storeHome())), R.id.cash_way_wechat, "微信收款");
        String orderSn = lastOrder().get("order_sn").getAsString();
        assertEquals("WeChatCollectionActivity", weChat.getClass().getSimpleName());
        // the buttons start visible inside a hidden layout: wait for the QR answer to show the layout
        AppHost.waitFor(() -> weChat.findViewById(R.id.store_pay_detail_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, weChat.findViewById(R.id.pay_done).getVisibility());
        // The QR request names the same order whose number was kept.
        assertEquals(orderSn, server.lastCall("customer.shop.pay.wxPay").p("order_sn"));
        assertEquals("¥45.0", text(weChat, R.id.pay_final_amount));
        // the provider answers not paid to the status poll: the failure receipt
        AppHost.idle(1600);
        Activity failed = SignInTest.nextScreen();
        assertEquals("StoreFailReceiptActivity", failed.getClass().getSimpleName());
        // The failed WeChat attempt leaves the order unpaid.
        assertEquals("0", server.db().find("shop_order", "order_sn", orderSn).get("pay_status").getAsString());

        // The failure receipt offers the same payment popup as the next-collection screen, so rest
        // works on it too.
        Activity ali = rest(failed, R.id.ll_ali);
        assertEquals("AliPayCollectionActivity", ali.getClass().getSimpleName());
        AppHost.waitFor(() -> ali.findViewById(R.id.result_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, ali.findViewById(R.id.confirm_text).getVisibility());
        assertEquals(orderSn, server.lastCall("customer.shop.pay.aliPay").p("order_sn"));
        AppHost.idle(1600);
        Activity failedAgain = SignInTest.nextScreen();
        assertEquals("StoreFailReceiptActivity", failedAgain.getClass().getSimpleName());

        Activity cash = rest(failedAgain, R.id.ll_cash);
        assertEquals("现金收银", text(cash, R.id.tv_title));
        // Cash is offered the full 45.0 because neither QR payment took anything.
        assertEquals("45.0", text(cash, R.id.tv_total));
    }

    @Test
    public void theCustomersPaymentCodeIsScannedAndSentButNotPaid() {
        Activity weChat = pay(settlement(billing(storeHome())), R.id.cash_way_wechat, "微信收款");
        String orderSn = lastOrder().get("order_sn").getAsString();
        AppHost.waitFor(() -> weChat.findViewById(R.id.active_receivables).getVisibility() == View.VISIBLE);
        SignInTest.click(weChat, R.id.active_receivables);
        Activity scan = AppHost.next();
        assertEquals("ActiveReceivablesActivity", scan.getClass().getSimpleName());
        ((CaptureManager) field(scan, "captureManager")).onDecoded("134567890123456789");
        // The decoded payment code and the order number are sent together in one qrCodePay call.
        AppHost.waitFor(() -> server.lastCall("customer.shop.pay.qrCodePay") != null);
        assertEquals("134567890123456789", server.lastCall("customer.shop.pay.qrCodePay").p("auth_code"));
        assertEquals(orderSn, server.lastCall("customer.shop.pay.qrCodePay").p("order_sn"));
        // settle completes the pay call, then one poll period passes so the status check can
        // report unpaid.
        AppHost.settle();
        AppHost.idle(100);
        AppHost.idle(1600);
        assertEquals("StoreFailReceiptActivity", SignInTest.nextScreen().getClass().getSimpleName());
        // A sent payment code alone does not mark the order paid.
        assertEquals("0", server.db().find("shop_order", "order_sn", orderSn).get("pay_status").getAsString());
    }

    @Test
    public void scannedGoodsWithoutStockAreStockedInAndAdded() {
        BillingActivity billing = billing(storeHome());
        PopupWindow before = latestPopup();
        EditText input = billing.findViewById(R.id.barcode_input_box);
        input.setText("6910000100400");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // A code for a good without stock opens a quantity popup instead of the goods detail.
        View quantity = popupAfter(before);
        quantity.findViewById(R.id.bt_plus).performClick();
        quantity.findViewById(R.id.bt_plus).performClick();
        // Starts at 1; two plus taps make 3.
        assertEquals("3", ((TextView) quantity.findViewById(R.id.view_cut_num)).getText().toString());
        quantity.findViewById(R.id.confirm_bt).performClick();
        AppHost.waitFor(() -> !cart().isEmpty());
        assertEquals("自动入库成功", ShadowToast.getTextOfLatestToast());
        // Three units are stocked in but the cart gets one line of quantity 1, priced 6.0.
        assertEquals("{10041=1}", cart().toString());
        assertEquals("6.0", text(billing, R.id.cart_dialog_price));
        // The stock-in call carries the SKU with the chosen quantity as a JSON array.
        assertEquals("[{\"sku_id\":10041,\"actual_qty\":3}]", server.lastCall("customer.shop.stockIn.autoStockIn").p("skus"));
        JsonObject sku = server.db().find("product", "product_id", "10004").getAsJsonArray("sku_list").get(0).getAsJsonObject();
        // The product's first SKU now holds the 3 units stocked in.
        assertEquals("3", sku.get("stock").getAsString());
    }

    @Test
    public void thePrinterIsChosenFromThePairedDevicesAndTheNextPrintReconnectsToIt() throws Exception {
        // Bluetooth is switched off before the login so that the settings screen opens with it
        // off.
        pairPrinter(false);
        StoreActivity store = storeHome();
        SignInTest.click(store, R.id.store_home_bluetooth);
        Activity setting = AppHost.next();
        // Bluetooth off: the screen asks for it to be turned on
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(AppHost.app()).getNextStartedActivity().getAction());
        assertEquals("蓝牙未打开", text(setting, R.id.store_blue_state));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The adapter is turned on and the state broadcast is sent, as the system would send it;
        // the screen then lists the bonded devices.
        AppHost.app().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        AppHost.idle(0);
        ListView devices = setting.findViewById(R.id.store_blue_devices);
        assertEquals(1, devices.getAdapter().getCount());
        // Each device row reads name, a line break, then address.
        assertEquals("小票打印机\n00:11:22:33:44:55", devices.getAdapter().getItem(0));
        assertEquals("未设置打印机，请选择设备", text(setting, R.id.store_blue_state));

        // Choosing the device saves its address and connects, and the status line changes once the
        // connect returns.
        devices.performItemClick(null, 0, 0);
        AppHost.waitFor(() -> text(setting, R.id.store_blue_state).startsWith("当前打印机"));
        assertEquals("当前打印机：00:11:22:33:44:55", text(setting, R.id.store_blue_state));
        assertEquals("00:11:22:33:44:55", AppHost.app().getSharedPreferences("device", Context.MODE_PRIVATE).getString("address", ""));
        assertTrue(MyApplication.bluetoothSocket.isConnected());

        // a new run of the app has no link yet: the receipt screen connects to the saved printer and prints
        MyApplication.bluetoothSocket = null;
        // With the link cleared, the receipt screen must connect by the saved address on its own.
        Activity receipt = paidInCash();
        SignInTest.click(receipt, R.id.print_receipt);
        assertTrue(printed(receipt).contains("欢迎光临"));
        assertTrue(MyApplication.bluetoothSocket.isConnected());
        SignInTest.click(receipt, R.id.back_to_main_home);
        // Back to main returns to the store home.
        assertEquals("StoreActivity", AppHost.next().getClass().getSimpleName());
    }

    @Test
    public void anEmptyCodeAnEmptyCartAndNoMemberGetTheirChecks() {
        BillingActivity billing = billing(storeHome());
        PopupWindow before = latestPopup();
        EditText input = billing.findViewById(R.id.barcode_input_box);
        input.setText("");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // An empty code still goes to getByBarcode. After its answer no popup is opened and no
        // detail is requested.
        AppHost.waitFor(() -> server.lastCall("customer.shop.product.getByBarcode") != null);
        AppHost.settle();
        AppHost.idle(100);
        assertEquals(before, latestPopup());
        assertNull(server.lastCall("customer.shop.product.detail"));

        SignInTest.click(billing, R.id.cart_dialog_title);
        // Checking out an empty cart shows a toast and starts no screen.
        assertEquals("请添加商品", ShadowToast.getTextOfLatestToast());
        assertFalse(AppHost.hasStarted());
        SignInTest.click(billing, R.id.cart_info_part);
        // With an empty cart the cart dialog does not open.
        assertNull(ShadowDialog.getLatestDialog());

        // balance and coupon need a member
        Activity settle = settlement(billing);
        // Resetting the toast record ensures the asserted toast comes from the tap that follows.
        ShadowToast.reset();
        SignInTest.click(settle, R.id.store_balance_deduction);
        assertEquals("请选择会员!", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        SignInTest.click(settle, R.id.store_coupon_deduction);
        assertEquals("请选择会员!", ShadowToast.getTextOfLatestToast());
        // Neither deduction screen opens without a member.
        assertFalse(AppHost.hasStarted());
    }

    @Test
    public void theCartKeepsOneLinePerSkuAndDropsLinesAtZero() {
        // Two SKUs of the same product give two lines, one per SkuId.
        MyApplication.storeManager.insertItem("收银咖啡", "20.00", "2", "10001", "10011", "大杯", "", "40.00", "");
        MyApplication.storeManager.insertItem("收银咖啡", "15.00", "1", "10001", "10012", "中杯", "", "15.00", "");
        MyApplication.storeManager.updateItem("10011", 3, "60.00");
        // Updating a line to quantity 0 removes it rather than keeping a zero row.
        MyApplication.storeManager.updateItem("10012", 0, "0.00");
        assertEquals("{10011=3}", cart().toString());
        Cursor row = MyApplication.storeManager.queryBySkuId(new String[] {"10011"});
        assertTrue(row.moveToFirst());
        // updateItem replaces the stored total along with the quantity.
        assertEquals("60.00", row.getString(row.getColumnIndex("TotalPrice")));
        assertEquals(1, row.getCount());
        row.close();
        MyApplication.storeManager.deleteAll();
        assertTrue(cart().isEmpty());
    }

    @Test
    public void changeDueFollowsTheKeypad() {
        // The cash screen is started on its own with a due of 45.5, without a real order.
        Intent intent = new Intent(AppHost.app(), com.gallevik.zxkj.zxerp.store.billing.CashCollectionActivity.class)
                .putExtra("order_sn", "SD100001").putExtra("total_price", "45.5").putExtra("pay_way", "0");
        Activity cash = AppHost.start(intent);
        key(cash, "4");
        // 4 is below the 45.5 due, so no change is shown.
        assertEquals("￥0", text(cash, R.id.tv_change));
        key(cash, "5.5");
        assertEquals("45.5", text(cash, R.id.tv_collection_amount));
        // Adding 5.5 makes 45.5, exactly the due, so the change is 0.0.
        assertEquals("￥0.0", text(cash, R.id.tv_change));
        key(cash, "..");
        // Extra points are ignored while the amount already has one.
        assertEquals("45.5", text(cash, R.id.tv_collection_amount));
        SignInTest.click(cash, R.id.tv_clear);
        assertEquals("找零: 0", text(cash, R.id.tv_change));
        key(cash, "100");
        // 100 − 45.5 = 54.5 change.
        assertEquals("￥54.5", text(cash, R.id.tv_change));
        SignInTest.click(cash, R.id.tv_delete);
        // Delete drops the last digit: 100 becomes 10, below the due.
        assertEquals("￥0", text(cash, R.id.tv_change));
        // less than due is taken as given, more as the amount due
        key(cash, ".");
        SignInTest.click(cash, R.id.tv_receipt);
        // The amount handed on is 10, the amount given, because it is below the due.
        assertEquals("10", AppHost.next().getIntent().getStringExtra("get_money"));
        key(cash, "50");
        SignInTest.click(cash, R.id.tv_receipt);
        assertEquals("45.5", AppHost.next().getIntent().getStringExtra("get_money"));
    }

    @Test
    public void storeHomeShowsTheShopSavesTheStaffAndOpensEachEntry() {
        StoreActivity store = storeHome();
        assertEquals("中兴一号店", ((TextView) store.findViewById(R.id.store_home_shop_name)).getText().toString());
        assertEquals("北京市朝阳区建国路1号", ((TextView) store.findViewById(R.id.store_home_shop_address)).getText().toString());
        assertEquals("店长:王店长", ((TextView) store.findViewById(R.id.store_home_staff)).getText().toString());
        // The login saved the staff id, discount percentage and staff name to preferences.
        assertEquals("1", SpUtil.getPreference(store, "sale_user_id", "sale_user_id"));
        assertEquals("90", SpUtil.getPreference(store, "discount_percentage", "discount_percentage"));
        assertEquals("王店长", SpUtil.getPreference(store, "sale_user_name", "sale_user_name"));
        // the version check ran and found this version current
        AppHost.waitFor(() -> server.lastCall("customer.service.appConfig.info") != null);
        // No update dialog shows because the installed version is current.
        assertNull(ShadowDialog.getLatestDialog());

        int[] ids = {R.id.store_home_billing, R.id.store_home_member, R.id.store_home_flow, R.id.store_home_return,
            R.id.store_home_pay_query, R.id.store_home_allocation, R.id.store_home_inventory, R.id.store_home_stock,
            R.id.store_home_print_tag, R.id.store_home_bluetooth};
        String[] screens = {"BillingActivity", "MemberActivity", "SearchFlowActivity", "SearchSelectReturnActivity",
            "SearchPayResultActivity", "StoreAllocationActivity", "StoreInventoryActivity", "CheckingStockActivity",
            "PrintTableActivity", "BlueSettingActivity"};
        // The id and screen arrays are paired by index, and each entry must start its screen.
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i], entry(store, ids[i]).getSimpleName());
        }
    }

    @Test
    public void aNewerVersionIsOfferedAndCancellingStopsTheCheck() throws Exception {
        // The server's first app_config row is raised to version 2, so the check finds a newer
        // version.
        server.db().rows("app_config").get(0).addProperty("version", 2);
        storeHome();
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.idle(0);
        assertFalse(offer.isShowing());
        // Cancelling the offer turns the static flag off.
        assertFalse(AppConfig.enabled);
    }

    @Test
    public void storeLogoutEndsTheSessionAndRemovesThePushAlias() {
        StoreActivity store = storeHome();
        String token = SpUtil.getPreference(store, "token", "token");
        // The push alias was set to the logged-in user's id at sign-in.
        assertEquals("104", PushAgent.getInstance(store).getAlias("alias_user_id"));
        SignInTest.click(store, R.id.store_home_logout);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(SignInTest.nextScreen() instanceof WXEntryActivity);
        // Logout ends the session at the back end, so its token is no longer live, and the alias
        // is removed.
        assertFalse(server.db().isLiveToken(token));
        assertNull(PushAgent.getInstance(store).getAlias("alias_user_id"));
    }
}
