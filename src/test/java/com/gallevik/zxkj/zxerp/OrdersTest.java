/*
 * Robolectric tests that drive the customer's order, delivery, payment-record and return screens
 * against a stub back end, then check both what the screens show and what the stub's database
 * holds afterwards. Static helpers form a path from login to a screen. They find the list a page
 * has filled, read row texts, tap rows and confirm dialogs, and each of them waits for the
 * asynchronous load before reading. Tests chain these helpers and end by asserting on the
 * inherited `server`: its records through `server.db()` and the parameters of its latest request
 * through `lastCall`. Some tests first change the stub's records so that the app meets extra
 * pages, missing goods or a vanished return.
 */
package com.gallevik.zxkj.zxerp;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.activity.AuditLogActivity;
import com.gallevik.zxkj.zxerp.activity.DeliveryActivity;
import com.gallevik.zxkj.zxerp.activity.LogisticsInfoActivity;
import com.gallevik.zxkj.zxerp.activity.PaymentRecordActivity;
import com.gallevik.zxkj.zxerp.activity.ProductManifestActivity;
import com.gallevik.zxkj.zxerp.activity.RefundLogActivity;
import com.gallevik.zxkj.zxerp.activity.MessageListDetailOneActivity;
import com.gallevik.zxkj.zxerp.activity.OrderActivity;
import com.gallevik.zxkj.zxerp.activity.OrderDetailActivity;
import com.gallevik.zxkj.zxerp.activity.PackageActivity;
import com.gallevik.zxkj.zxerp.activity.PayActivityTwo;
import com.gallevik.zxkj.zxerp.activity.ReturnCommodityActivity;
import com.gallevik.zxkj.zxerp.activity.ReturnGoodsActivity;
import com.gallevik.zxkj.zxerp.activity.RefundActivity;
import com.gallevik.zxkj.zxerp.activity.ReturnGoodsDetailActivity;
import com.gallevik.zxkj.zxerp.activity.ReturnGoodsDetailOneActivity;
import com.gallevik.zxkj.zxerp.activity.ReturnGoodsDetailThreeActivity;
import com.gallevik.zxkj.zxerp.activity.ReturnServiceActivity;
import com.gallevik.zxkj.zxerp.activity.ReturnGoodsDetailTwoActivity;
import com.gallevik.zxkj.zxerp.activity.ReturnProductDetailActivity;
import com.gallevik.zxkj.zxerp.activity.SearchOrderActivity;
import com.gallevik.zxkj.zxerp.activity.StockCarActivity;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

import static com.gallevik.zxkj.zxerp.SignInTest.click;
import static com.gallevik.zxkj.zxerp.SignInTest.nextScreen;
import static com.gallevik.zxkj.zxerp.SignInTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The customer's orders, deliveries and returns, reached from the My tab. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends BackEndTest {

    /** Logs in as solo and opens the My tab. */
    static Activity myTab() {
        // The returned activity is the main screen, which hosts the My tab. Idling after the click
        // lets the tab switch run before callers look up its cells.
        Activity main = SignInTest.logIn("solo", "123456");
        click(main, R.id.ll_my);
        AppHost.idle(0);
        return main;
    }

    /** My tab ▸ the order cell of this id ▸ OrderActivity. */
    static Activity orders(int cell) {
        // The cell must be one that `myTab` shows, such as `daifuKuan_layout` or
        // `order_all_layout`. `nextScreen` then yields the screen that the tap opened.
        click(myTab(), cell);
        return nextScreen();
    }

    /** Shows the order tab of this index and returns its list. */
    static ListView tab(Activity screen, int index) {
        // The tests read index 0 as every order, 1 as orders to pay, 2 as the tab holding DD7003,
        // 3 as the one holding DD7004, 4 as the shipped DD7005 and 5 as the finished DD7006.
        return tab(screen, R.id.tab_layout, R.id.view_pager, index);
    }

    /** Shows the return tab of this index (ReturnGoodsActivity) and returns its list. */
    static ListView returnTab(Activity screen, int index) {
        // The tests read index 0 as returns under review (TH7001), 1 as TH7002 awaiting shipment,
        // 2 as the shipped TH7003 and 3 as the finished TH7004.
        return tab(screen, R.id.returtgoods_tabs, R.id.returtgoods_vp, index);
    }

    /**
     * Shared by both wrappers and used directly for the refund screen's own ids. The index must
     * name an existing tab, since `getTabAt` gives null past the end and `select()` would then
     * throw.
     */
    static ListView tab(Activity screen, int tabsId, int pagerId, int index) {
        ((TabLayout) screen.findViewById(tabsId)).getTabAt(index).select();
        // The pager must be idled before reading so that the selected page's fragment has built
        // its view, otherwise `getView()` below could still be null.
        AppHost.idle(0);
        ViewPager pager = screen.findViewById(pagerId);
        // This calls the app's adapter `getItem` directly and relies on it handing back the same
        // fragment instance that the pager shows. Only then does `getView()` return the live page
        // rather than a fresh, unattached fragment.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
        return listIn(page);
    }

    /** The list of a screen or page that the app has filled (a layout may hold an unused one). */
    static ListView listIn(View root) {
        // Waits until some list in the tree has an adapter, then searches again to return it. The
        // walk order is fixed, so the second search yields the same first match that ended the
        // wait.
        AppHost.waitFor(() -> filledList(root) != null);
        return filledList(root);
    }

    /**
     * Depth-first, pre-order search. A view is tested before its children, and children are
     * visited in index order, so the first filled list found wins. A `ListView` without an adapter
     * is still descended into, and null comes back when nothing in the tree qualifies.
     */
    static ListView filledList(View view) {
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = filledList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Header and footer views make a list wrap its adapter in `HeaderViewListAdapter`. Unwrapping
     * it leaves only the data rows, so counts exclude headers. For example, one header plus three
     * orders gives the wrapper a count of 4 and this a count of 3.
     */
    static ListAdapter data(ListView list) {
        ListAdapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** The rows of a list once its request has answered: each row's view. */
    static List<View> rows(ListView list) {
        // This waits for at least one row, so `rows` never returns for a list that stays empty.
        // That is why the tests expecting an empty list check `data(list).getCount() == 0`
        // instead.
        AppHost.waitFor(() -> data(list) != null && data(list).getCount() > 0);
        AppHost.idle(0);
        List<View> out = new ArrayList<>();
        // The adapter is re-read on each pass because a refresh may swap it. `getView` with a null
        // convert view builds a fresh row from the current data, not the view on screen. Clicks on
        // a child's own listener still work, but a whole-row tap must go through the list, as
        // `tapRow` does.
        for (int i = 0; data(list) != null && i < data(list).getCount(); i++) {
            out.add(data(list).getView(i, null, list));
        }
        return out;
    }

    /** The texts of a view and its children, joined by spaces. */
    static String text(View view) {
        StringBuilder out = new StringBuilder();
        // Only a text view that is itself VISIBLE contributes, so GONE and INVISIBLE labels stay
        // out. A hidden group is still descended into, and its children count if their own
        // visibility is VISIBLE. Button labels count too, since buttons are text views.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * One line per row, ending in a newline. The result serves both as the text searched by
     * `contains` checks and as the message that failing assertions print.
     */
    static String texts(ListView list) {
        StringBuilder out = new StringBuilder();
        for (View row : rows(list)) {
            out.append(text(row)).append('\n');
        }
        return out.toString();
    }

    /** The row whose texts hold this text. */
    static View row(ListView list, String having) {
        // This is a substring test over the row's joined texts, and the first row in adapter order
        // that matches is returned.
        for (View row : rows(list)) {
            if (text(row).contains(having)) {
                return row;
            }
        }
        // `texts` fetches the rows again only to list them in the failure message.
        throw new AssertionError(having + " not in\n" + texts(list));
    }

    /** Taps the row whose texts hold this text, as the user taps a list row. */
    static void tapRow(ListView list, String having) {
        List<View> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (text(rows.get(i)).contains(having)) {
                // List item positions include header views while `rows` holds only data rows, so
                // the header count is added. For example, with one header the third data row (i =
                // 2) is clicked as position 3. Its id is read from the full, possibly wrapped,
                // adapter at that same position.
                int pos = i + list.getHeaderViewsCount();
                list.performItemClick(rows.get(i), pos, list.getAdapter().getItemId(pos));
                return;
            }
        }
        throw new AssertionError(having + " not in\n" + texts(list));
    }

    /**
     * Presses the positive button of the most recent dialog. The cast to the support `AlertDialog`
     * throws a `ClassCastException` if the latest dialog is of another kind, so call this only
     * right after the app shows its confirmation.
     */
    static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Looks up the stub's order record by its order number and returns the same record the tests
     * assert on after the app's requests.
     */
    static JsonObject order(StubServer server, String sn) {
        return server.db().find("order", "order_sn", sn);
    }

    /**
     * The id must be a `TextView` on this screen, or the cast throws. The text is read as it is at
     * call time, with no waiting.
     */
    static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits until the screen's text view of this id shows something. */
    static String waitShown(Activity screen, int id) {
        // Detail screens fill their fields after a request answers. Waiting for any non-empty text
        // avoids reading the blank layout defaults.
        AppHost.waitFor(() -> shown(screen, id).length() > 0);
        return shown(screen, id);
    }

    @Test
    public void ordersAreListedByStatusWithTheirRowActions() {
        // The `daifuKuan_layout` cell opens `OrderActivity`. Each tab is then selected in turn and
        // its list read.
        Activity orders = orders(R.id.daifuKuan_layout);
        assertTrue(orders instanceof OrderActivity);
        // Tab 1 must hold DD7001, DD7002 and DD200001, and must not hold DD7003, which sits in tab
        // 2, or the cancelled DD7007.
        String toPay = texts(tab(orders, 1));
        assertTrue(toPay, toPay.contains("DD7001") && toPay.contains("DD7002") && toPay.contains("DD200001"));
        assertFalse(toPay, toPay.contains("DD7003") || toPay.contains("DD7007"));
        assertTrue(texts(tab(orders, 2)).contains("DD7003"));
        assertFalse(texts(tab(orders, 2)).contains("DD7001"));
        // Tab 3 has exactly one row, so only DD7004 is in that state for this user.
        assertEquals(1, rows(tab(orders, 3)).size());
        assertTrue(texts(tab(orders, 3)).contains("DD7004"));
        assertTrue(texts(tab(orders, 4)).contains("DD7005"));
        assertTrue(texts(tab(orders, 5)).contains("DD7006"));
        String all = texts(tab(orders, 0));
        // The all tab's row count must equal every order record owned by user 201 in the stub, so
        // the fixture's orders fit on its first page.
        assertEquals(server.db().findAll("order", "owner_user_id", "201").size(), rows(tab(orders, 0)).size());
        assertTrue(all, all.contains("DD7007") && all.contains("已取消"));

        // pay: the order whose payment audit was refused
        row(tab(orders, 1), "DD7002").findViewById(R.id.order_pay).performClick();
        // `AppHost.next` gives the activity that the row's pay button started, and the order
        // number must travel in its `order_sn` extra.
        Activity pay = AppHost.next();
        assertTrue(pay instanceof PayActivityTwo);
        assertEquals("DD7002", pay.getIntent().getStringExtra("order_sn"));
        // logistics of the shipped order
        row(tab(orders, 4), "DD7005").findViewById(R.id.order_delivery).performClick();
        assertTrue(AppHost.next() instanceof DeliveryActivity);
        // buy again: the order's lines (2 of SKU 2001) go into the cart
        int before = cartQty(server, "2001");
        row(tab(orders, 5), "DD7006").findViewById(R.id.details).performClick();
        assertTrue(nextScreen() instanceof StockCarActivity);
        assertEquals(before + 2, cartQty(server, "2001"));
        // goods no longer sold: the back end refuses them and the cart does not open
        server.db().table("product").remove(server.db().find("product", "product_id", "2"));
        row(tab(orders, 5), "DD7006").findViewById(R.id.details).performClick();
        // The toast arrives only after the request answers, so the test waits for that exact text
        // before asserting on it.
        AppHost.waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.next());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1280dp")
    public void aFailedPullUpOfOrdersAsksForTheSamePageAgain() {
        // With the added copies, the to-pay tab has more orders than its first page shows. The
        // assertion below fixes that first page at 10 rows.
        moreOrdersToPay();
        ListView toPay = tab(orders(R.id.daifuKuan_layout), 1);
        assertEquals(10, rows(toPay).size());
        // Page 1 is loaded. A pull-up with the back end gone then fails while asking for page 2,
        // and the retry must ask for page 2 again rather than page 3. That shows the failed
        // request did not advance the page counter.
        pullUpWithTheBackEndGone(() -> ManageTest.pullUp(toPay));
        ManageTest.toast("网络异常");
        ManageTest.pullUp(toPay);
        // The wait ensures the retry's index call was recorded, and settling lets its answer
        // finish. The `page` parameter of the latest call is then the one checked.
        AppHost.waitFor(() -> server.lastCall("customer.order.order.index") != null);
        AppHost.settle();
        assertEquals("2", server.lastCall("customer.order.order.index").params.get("page"));
    }

    /** Eleven more of solo's orders to pay, copies of DD7001. */
    void moreOrdersToPay() {
        // Adds DD7101 through DD7111, since `%02d` pads i to two digits. `deepCopy` leaves the
        // stored DD7001 record untouched, while each copy keeps its owner and status and so lands
        // in the same to-pay tab.
        for (int i = 1; i <= 11; i++) {
            JsonObject copy = order(server, "DD7001").deepCopy();
            copy.addProperty("order_sn", String.format("DD71%02d", i));
            server.db().table("order").add(copy);
        }
    }

    /** How many of this SKU solo's cart holds. */
    static int cartQty(StubServer server, String skuId) {
        // Sums `qty` across every cart line owned by user 201 whose `sku_id` matches, so several
        // lines for one SKU add up. The result is 0 when no line matches.
        int n = 0;
        for (JsonObject line : server.db().findAll("cart", "owner_user_id", "201")) {
            n += skuId.equals(line.get("sku_id").getAsString()) ? line.get("qty").getAsInt() : 0;
        }
        return n;
    }

    @Test
    public void orderDetailsOpenFromTheListAndFromABusinessMessage() {
        Activity orders = orders(R.id.daiFaHuo_layout);
        // The tab is chosen explicitly, so the list shown does not depend on which cell opened the
        // screen.
        tapRow(tab(orders, 3), "DD7004");
        Activity detail = AppHost.next();
        assertTrue(detail instanceof OrderDetailActivity);
        // The status is awaited first, and the fields below are read without waiting, on the basis
        // that the same response fills them all.
        assertEquals("待发货", waitShown(detail, R.id.order_status));
        // Each id is checked against the value it shows on this screen: `order_state` the order
        // number, `order_number` the address and `invoice_info` the amount.
        assertEquals("订单号: DD7004", shown(detail, R.id.order_state));
        assertEquals("北京市北京市海淀区中关村大街1号", shown(detail, R.id.order_number));
        assertEquals("¥45.00", shown(detail, R.id.invoice_info));

        // A business message whose `type_code` is `order.send` and whose `link_order_sn` points at
        // DD7005. The test checks that tapping it opens that order's details.
        JsonObject message = new JsonObject();
        message.addProperty("message_id", "7001");
        message.addProperty("owner_user_id", "201");
        message.addProperty("title", "订单DD7005已发货");
        message.addProperty("type_code", "order.send");
        message.addProperty("type_code_name", "订单消息");
        message.addProperty("created_at", "2026-01-01 10:00:00");
        message.addProperty("link_order_sn", "DD7005");
        message.addProperty("is_read", "0");
        message.addProperty("content", "<p>订单DD7005已发货</p>");
        server.db().table("business_message").add(message);
        // The message list is started directly rather than reached by navigation. Its list is
        // found anywhere under the window's decor view.
        Activity messages = AppHost.start(new android.content.Intent(AppHost.app(), MessageListDetailOneActivity.class));
        ListView list = listIn(messages.getWindow().getDecorView());
        tapRow(list, "订单DD7005已发货");
        Activity fromMessage = nextScreen();
        assertTrue(fromMessage instanceof OrderDetailActivity);
        assertEquals("已发货", waitShown(fromMessage, R.id.order_status));
    }

    @Test
    public void cancellingAnOrderAfterTheConfirmationMovesItToCancelled() {
        Activity orders = orders(R.id.daifuKuan_layout);
        // DD7001 is opened from the to-pay tab, and its status is awaited so the cancel button
        // acts on loaded data.
        tapRow(tab(orders, 1), "DD7001");
        Activity detail = AppHost.next();
        waitShown(detail, R.id.order_status);
        click(detail, R.id.cancel_button);
        confirmDialog();
        // After the confirmation the details screen finishes itself, and only then is the stub's
        // `order_status` checked for "7".
        AppHost.waitFor(detail::isFinishing);
        assertEquals("7", order(server, "DD7001").get("order_status").getAsString());
        // The to-pay list refreshes later, so the test waits for DD7001 to disappear. `rows` never
        // hangs here because DD7002 stays in that tab.
        AppHost.waitFor(() -> !texts(tab(orders, 1)).contains("DD7001"));
        assertFalse(texts(tab(orders, 1)).contains("DD7001"));
        assertTrue(text(row(tab(orders, 0), "DD7001")).contains("已取消"));
    }

    /** Delivery screen ▸ the first dispatch's package of this index ▸ PackageActivity. */
    static Activity openPackage(Activity delivery, int index) {
        // Takes the first dispatch row of the delivery list and its nested package list. The index
        // must be below that dispatch's package count. Tapping the package row's `count` view is
        // what opens `PackageActivity`.
        View dispatch = rows(listIn(delivery.getWindow().getDecorView())).get(0);
        ListView packages = dispatch.findViewById(R.id.ext_list);
        data(packages).getView(index, null, packages).findViewById(R.id.count).performClick();
        return AppHost.next();
    }

    @Test
    public void confirmingReceiptOfThePackageCompletesTheOrder() {
        Activity orders = orders(R.id.daiShouHuo_layout);
        row(tab(orders, 4), "DD7005").findViewById(R.id.order_delivery).performClick();
        Activity pack = openPackage(AppHost.next(), 0);
        assertTrue(pack instanceof PackageActivity);
        assertEquals("SF7000000001", shown(pack, R.id.number_text));
        click(pack, R.id.confirm_button);
        confirmDialog();
        // Receipt is shown by `signed_text` becoming visible and the confirm button going GONE.
        // The stub's order status becomes "6" at the same time.
        AppHost.waitFor(() -> pack.findViewById(R.id.signed_text).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pack.findViewById(R.id.confirm_button).getVisibility());
        assertEquals("6", order(server, "DD7005").get("order_status").getAsString());
        // Confirming receipt moves DD7005 into tab 5, and the wait covers that list's reload.
        AppHost.waitFor(() -> texts(tab(orders, 5)).contains("DD7005"));
        assertTrue(texts(tab(orders, 5)).contains("DD7005"));
        ListView toReceive = tab(orders, 4);
        // The to-receive tab is expected to end empty, so this polls the adapter count, because
        // `rows` would wait for a row that never comes.
        AppHost.waitFor(() -> data(toReceive).getCount() == 0);
        assertEquals(0, data(toReceive).getCount());
    }

    /** My ▸ all orders ▸ done ▸ DD7006 ▸ return ▸ its line ▸ the return form, with the reasons loaded. */
    static Activity returnForm() {
        Activity orders = orders(R.id.order_all_layout);
        tapRow(tab(orders, 5), "DD7006");
        Activity detail = AppHost.next();
        waitShown(detail, R.id.order_status);
        click(detail, R.id.return_commodity_button);
        Activity lines = AppHost.next();
        assertTrue(lines instanceof ReturnCommodityActivity);
        // The form opens from the row's `item_return_container` view, not from a whole-row tap on
        // the list.
        row(listIn(lines.getWindow().getDecorView()), "牛仔裤").findViewById(R.id.item_return_container).performClick();
        Activity form = AppHost.next();
        assertTrue(form instanceof ReturnProductDetailActivity);
        RadioGroup reasons = form.findViewById(R.id.rg_default);
        // Return reasons load after the form opens, so callers get the form only once the radio
        // group has children.
        AppHost.waitFor(() -> reasons.getChildCount() > 0);
        return form;
    }

    /**
     * Clicks every child whose text equals the reason exactly. The cast works because radio
     * buttons are text views. If no reason matches, nothing is clicked and no error is raised.
     */
    static void pickReason(Activity form, String reason) {
        RadioGroup reasons = form.findViewById(R.id.rg_default);
        for (int i = 0; i < reasons.getChildCount(); i++) {
            if (((TextView) reasons.getChildAt(i)).getText().toString().equals(reason)) {
                reasons.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void applyingForAReturnListsItAmongTheReturnsToReview() {
        Activity form = returnForm();
        // DD7006's jeans line shows 2 as returnable before any return is made.
        assertEquals("(2可退)", shown(form, R.id.txt_returnable_quantity));
        pickReason(form, "质量问题");
        type(form, R.id.et_return_quantity, "1");
        type(form, R.id.et_reason, "7-裤脚开线");
        click(form, R.id.txt_submit_return_product);
        Activity returns = nextScreen();
        assertTrue(returns instanceof ReturnGoodsActivity);
        // The new return is found among user 201's returns by the reason text typed above. `get()`
        // throws if the app sent no such return.
        JsonObject added = server.db().findAll("order_return", "owner_user_id", "201").stream()
                .filter(r -> "7-裤脚开线".equals(r.get("return_reason").getAsString())).findFirst().get();
        // The picked reason must reach the back end as reason id "1", and the typed text as
        // `return_reason`.
        assertEquals("1", added.get("return_reason_id").getAsString());
        assertEquals("DD7006", added.get("order_sn").getAsString());
        String sn = added.get("return_sn").getAsString();
        assertTrue(text(row(returnTab(returns, 0), sn)).contains("申请退数：1"));
        // Returning 1 of the 2 lowers the order line's returnable quantity in the stub from 2 to
        // 1.
        assertEquals("1", order(server, "DD7006").getAsJsonArray("order_product").get(0).getAsJsonObject()
                .get("can_return_quantity").getAsString());
    }

    @Test
    public void returnQuantitiesAreCheckedAgainstTheReturnableOne() {
        Activity form = returnForm();
        // more than bought: set back to the returnable quantity
        type(form, R.id.et_return_quantity, "5");
        assertEquals("超出可退货数量", ShadowToast.getTextOfLatestToast());
        assertEquals("2", shown(form, R.id.et_return_quantity));
        // the stepper wired to add shows +, the one wired to take away shows -
        assertEquals("+", shown(form, R.id.txt_return_reduce));
        assertEquals("-", shown(form, R.id.txt_return_add));
        // The field starts at 2, the returnable maximum. Clicking the reduce id leaves it at 2,
        // clicking the add id lowers it to 1, and clicking add again at 1 only shows the minimum
        // toast.
        click(form, R.id.txt_return_reduce);
        assertEquals("2", shown(form, R.id.et_return_quantity));
        click(form, R.id.txt_return_add);
        assertEquals("1", shown(form, R.id.et_return_quantity));
        click(form, R.id.txt_return_add);
        assertEquals("商品数量不能小于1", ShadowToast.getTextOfLatestToast());
        // none entered
        type(form, R.id.et_return_quantity, "");
        click(form, R.id.txt_submit_return_product);
        assertEquals("退货数量不能为零", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.lastCall("customer.order.orderReturn.add"));
    }

    /** Taps the view of a screen or dialog that shows this text. */
    static void clickText(View root, String label) {
        // Throws naming the label when nothing matches, so a missing button fails clearly instead
        // of with a null pointer.
        View found = withText(root, label);
        if (found == null) {
            throw new AssertionError(label + " not shown");
        }
        found.performClick();
    }

    /**
     * Unlike `row`, this needs the whole text to be equal, and it ignores visibility. The search
     * is depth-first, and the first match in child order wins.
     */
    static View withText(View view, String label) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(label)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Reads the stub's return record by its return number, giving the state that the app's
     * requests left behind.
     */
    JsonObject returned(String sn) {
        return server.db().find("order_return", "return_sn", sn);
    }

    /** My ▸ returns: ReturnGoodsActivity. */
    static Activity myReturns() {
        // The `return_layout` cell on the My tab opens the returns screen.
        click(myTab(), R.id.return_layout);
        return nextScreen();
    }

    @Test
    public void myReturnsAreListedByStatus() {
        Activity returns = myReturns();
        assertTrue(returns instanceof ReturnGoodsActivity);
        String review = texts(returnTab(returns, 0));
        // The review tab must show TH7001 with its requested quantity and product name, and must
        // not show TH100001.
        assertTrue(review, review.contains("TH7001") && review.contains("申请退数：1") && review.contains("牛仔裤"));
        assertFalse(review.contains("TH100001"));
        assertEquals(1, rows(returnTab(returns, 1)).size());
        assertTrue(texts(returnTab(returns, 1)).contains("TH7002"));
        assertTrue(texts(returnTab(returns, 2)).contains("TH7003"));
        String done = texts(returnTab(returns, 3));
        assertTrue(done, done.contains("TH7004") && done.contains("已退货数量：1"));
    }

    @Test
    public void revokingAReturnCancelsIt() {
        Activity returns = myReturns();
        // The row's action button, not a row tap, opens `ReturnGoodsDetailOneActivity` for a
        // return under review.
        row(returnTab(returns, 0), "TH7001").findViewById(R.id.tv_action_button).performClick();
        Activity detail = AppHost.next();
        assertTrue(detail instanceof ReturnGoodsDetailOneActivity);
        // The screen's return number fills only after loading, so the test waits for it to contain
        // TH7001 before cancelling.
        AppHost.waitFor(() -> shown(detail, R.id.return_goods_detail_one_sn).contains("TH7001"));
        click(detail, R.id.return_goods_detail_one_btn_cancel);
        confirmDialog();
        Activity after = nextScreen();
        assertTrue(after instanceof ReturnGoodsActivity);
        // The revoke sets the stub's `return_status` to "2" and returns the user to the returns
        // screen. There the review tab must drop to zero rows, so the count is polled.
        assertEquals("2", returned("TH7001").get("return_status").getAsString());
        ListView review = returnTab(after, 0);
        AppHost.waitFor(() -> data(review).getCount() == 0);
        assertEquals(0, data(review).getCount());
    }

    @Test
    public void aRevokeTheBackEndRefusesKeepsTheReturnOnScreen() {
        Activity returns = myReturns();
        row(returnTab(returns, 0), "TH7001").findViewById(R.id.tv_action_button).performClick();
        Activity detail = AppHost.next();
        AppHost.waitFor(() -> shown(detail, R.id.return_goods_detail_one_sn).contains("TH7001"));
        // the return is gone from the back end meanwhile
        server.db().table("order_return").remove(returned("TH7001"));
        click(detail, R.id.return_goods_detail_one_btn_cancel);
        confirmDialog();
        AppHost.waitFor(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("记录不存在", ShadowToast.getTextOfLatestToast());
        // After the refusal toast the details screen stays open and starts no other screen.
        assertFalse(detail.isFinishing());
        assertNull(AppHost.next());
    }

    @Test
    public void shippingReturnedGoodsStoresCarrierCodeAndDate() {
        Activity returns = myReturns();
        row(returnTab(returns, 1), "TH7002").findViewById(R.id.tv_action_button).performClick();
        Activity ship = AppHost.next();
        assertTrue(ship instanceof ReturnGoodsDetailTwoActivity);
        AppHost.waitFor(() -> shown(ship, R.id.return_goods_detail_one_sn).contains("TH7002"));
        // nothing chosen yet
        click(ship, R.id.return_goods_detail_one_btn_sure);
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());

        click(ship, R.id.return_goods_detail_two_logistics_button);
        // The carrier picker is a popup window. Confirming it straight away accepts whichever
        // carrier the wheel shows first.
        AppHost.waitFor(() -> PaymentsTest.latestPopup() != null);
        View picker = PaymentsTest.latestPopup().getContentView();
        picker.findViewById(R.id.tv_wheel_confirm).performClick();
        type(ship, R.id.return_goods_detail_two_logistics_code_input, "SF7000000077");
        click(ship, R.id.return_goods_detail_two_date);
        // The date dialog is confirmed by finding the button with the given label anywhere in its
        // decor view.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        click(ship, R.id.return_goods_detail_one_btn_sure);
        assertTrue(nextScreen() instanceof ReturnGoodsActivity);
        JsonObject r = returned("TH7002");
        // A shipped return gets status "4", and the typed code is stored unchanged.
        assertEquals("4", r.get("return_status").getAsString());
        assertEquals("SF7000000077", r.get("logistics_code").getAsString());
        // The carrier name and date are compared with what the screen shows rather than fixed
        // values, since they come from the picker's default choice and the dialog's current date.
        // The regex pins the stored date to the yyyy/MM/dd HH:mm shape.
        assertEquals(shown(ship, R.id.return_goods_detail_two_logistics_button), r.get("logistics_name").getAsString());
        assertEquals(shown(ship, R.id.return_goods_detail_two_date), r.get("fh_date").getAsString());
        assertTrue(r.get("fh_date").getAsString().matches("\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}"));
    }

    /** My ▸ all orders ▸ the tab of this index ▸ the order's details, loaded. */
    static Activity orderDetail(int tab, String sn) {
        // Starts from all orders; the tab index still has to be the one that lists this order.
        Activity orders = orders(R.id.order_all_layout);
        tapRow(tab(orders, tab), sn);
        Activity detail = AppHost.next();
        waitShown(detail, R.id.order_status);
        return detail;
    }

    static String screenList(Activity screen) {
        // Reads a screen's only filled list without knowing its id, as the helper for the records,
        // audit, manifest and cart screens.
        return texts(listIn(screen.getWindow().getDecorView()));
    }

    @Test
    public void buyingAgainFromTheDetailsPutsTheLinesIntoTheCart() {
        // DD7007 is cancelled, and buying it again from the details must add one of SKU 4001 to a
        // cart that held none.
        Activity detail = orderDetail(0, "DD7007");
        assertEquals("已取消", shown(detail, R.id.order_status));
        assertEquals(0, cartQty(server, "4001"));
        click(detail, R.id.add_to_cart_button);
        Activity cart = nextScreen();
        assertTrue(cart instanceof StockCarActivity);
        assertEquals(1, cartQty(server, "4001"));
        String shownCart = screenList(cart);
        // The opened cart shows the product's name and its specification.
        assertTrue(shownCart, shownCart.contains("数据线") && shownCart.contains("1米"));
    }

    @Test
    public void deliveriesLeadToPackagesManifestsAndTheTrackingPage() throws Exception {
        Activity detail = orderDetail(5, "DD7006");
        // From DD7006's details, `delivery_layout` leads to the delivery list, which must show the
        // dispatch CK7002.
        click(detail, R.id.delivery_layout);
        Activity delivery = AppHost.next();
        assertTrue(delivery instanceof DeliveryActivity);
        assertTrue(screenList(delivery).contains("CK7002"));

        // Tapping the first dispatch's `row` view opens its manifest, which lists the jeans with
        // 30.
        rows(listIn(delivery.getWindow().getDecorView())).get(0).findViewById(R.id.row).performClick();
        Activity manifest = AppHost.next();
        assertTrue(manifest instanceof ProductManifestActivity);
        String lines = screenList(manifest);
        assertTrue(lines, lines.contains("牛仔裤") && lines.contains("30"));

        Activity pack = openPackage(delivery, 0);
        assertEquals("ZT7000000002", shown(pack, R.id.number_text));
        assertEquals("中通快递", shown(pack, R.id.company_text));
        // This package is already signed, so the signed label shows and the confirm button is
        // GONE, unlike DD7005's.
        assertEquals(View.VISIBLE, pack.findViewById(R.id.signed_text).getVisibility());
        assertEquals(View.GONE, pack.findViewById(R.id.confirm_button).getVisibility());
        click(pack, R.id.logistics_button);
        Activity tracking = AppHost.next();
        assertTrue(tracking instanceof LogisticsInfoActivity);
        // The tracking screen loads a WebView, and the shadow reports the last URL it was asked to
        // load, which must be the stub's tracking address for this package number.
        String url = org.robolectric.Shadows.shadowOf((WebView) tracking.findViewById(R.id.logistics_web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:18080/track/ZT7000000002"));
        // The test fetches that URL itself and decodes the body as UTF-8, checking that the stub
        // serves a page with the carrier and the signed status. Closing the stream through
        // try-with-resources frees the connection even when the assertion fails.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            String page = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(page, page.contains("中通快递") && page.contains("已签收"));
        }
    }

    @Test
    public void paymentRecordsLeadToTheAuditLogAndTheRefundLogShows() {
        Activity detail = orderDetail(5, "DD7006");
        // The payment record screen must list the 258.00 payment and its method, and its
        // `detail_two` view opens the audit log.
        click(detail, R.id.payment_record);
        Activity records = AppHost.next();
        assertTrue(records instanceof PaymentRecordActivity);
        String paid = screenList(records);
        assertTrue(paid, paid.contains("258.00") && paid.contains("线下转账"));
        click(records, R.id.detail_two);
        Activity audit = AppHost.next();
        assertTrue(audit instanceof AuditLogActivity);
        String log = screenList(audit);
        assertTrue(log, log.contains("SH7001") && log.contains("审核通过"));

        // The details activity is still alive behind the pushed screens, so its `tv_wait_receiver`
        // view can be clicked directly to open the refund log.
        click(detail, R.id.tv_wait_receiver);
        Activity refunds = AppHost.next();
        assertTrue(refunds instanceof RefundLogActivity);
        String refund = screenList(refunds);
        assertTrue(refund, refund.contains("已退款") && refund.contains("7-尺码偏小"));
    }

    @Test
    public void searchingOrdersByNumber() {
        // The extra orders give the search screen more than one page of all orders, so a pull-up
        // has a page 2 to ask for.
        moreOrdersToPay();
        Activity orders = orders(R.id.order_all_layout);
        click(orders, R.id.tv_search);
        Activity search = AppHost.next();
        assertTrue(search instanceof SearchOrderActivity);
        // the screen opens with the first page of all orders: the user searches once it shows
        ListView found = listIn(search.getWindow().getDecorView());
        assertTrue(rows(found).size() > 1);
        // a failed pull-up keeps the page, so the next one asks for page 2
        pullUpWithTheBackEndGone(() -> ManageTest.pullUp(found));
        ManageTest.pullUp(found);
        AppHost.waitFor(() -> server.lastCall("customer.order.order.index") != null);
        AppHost.settle();
        assertEquals("2", server.lastCall("customer.order.order.index").params.get("page"));
        // An empty order number gives a toast instead of a request.
        type(search, R.id.et_search_order_sn, "");
        click(search, R.id.img_search_button);
        assertEquals("请输入订单号!", ShadowToast.getTextOfLatestToast());

        type(search, R.id.et_search_order_sn, "DD7004");
        click(search, R.id.img_search_button);
        // Waits for the latest index call to carry the typed number. Earlier waits ensure that
        // `lastCall` is already non-null here.
        AppHost.waitFor(() -> "DD7004".equals(server.lastCall("customer.order.order.index").params.get("order_sn")));
        // The search result replaces the list's data, so the count drops to the single matching
        // order.
        AppHost.waitFor(() -> data(found).getCount() == 1);
        assertEquals(1, data(found).getCount());
        tapRow(found, "DD7004");
        Activity detail = AppHost.next();
        assertTrue(detail instanceof OrderDetailActivity);
        assertEquals("待发货", waitShown(detail, R.id.order_status));

        type(search, R.id.et_search_order_sn, "DD7005");
        ((TextView) search.findViewById(R.id.et_search_order_sn)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.waitFor(() -> "DD7005".equals(server.lastCall("customer.order.order.index").params.get("order_sn")));
        assertEquals("1", server.lastCall("customer.order.order.index").params.get("page"));
    }

    @Test
    public void shippedAndFinishedReturnsShowTheirLogistics() {
        Activity returns = myReturns();
        // TH7003, from tab 2, opens `ReturnGoodsDetailThreeActivity`, which shows the tracking
        // code, the carrier and a return address.
        row(returnTab(returns, 2), "TH7003").findViewById(R.id.tv_action_button).performClick();
        Activity shipped = AppHost.next();
        assertTrue(shipped instanceof ReturnGoodsDetailThreeActivity);
        assertEquals("SF7000000009", waitShown(shipped, R.id.return_goods_detail_one_logistics_code));
        assertEquals("顺丰速运", shown(shipped, R.id.return_goods_detail_one_logistics_name));
        assertTrue(shown(shipped, R.id.return_goods_detail_three_address).contains("退货仓"));
        // The returns screen is still usable behind the opened details, so TH7004's button is
        // pressed on it directly.
        row(returnTab(returns, 3), "TH7004").findViewById(R.id.tv_action_button).performClick();
        Activity finished = AppHost.next();
        assertEquals("中通快递", waitShown(finished, R.id.return_goods_detail_one_logistics_name));

        // a business message about the return opens its details
        JsonObject message = new JsonObject();
        message.addProperty("message_id", "7002");
        message.addProperty("owner_user_id", "201");
        message.addProperty("title", "退货单TH7004已完成");
        message.addProperty("type_code", "return_order.finish");
        message.addProperty("type_code_name", "退货消息");
        message.addProperty("created_at", "2026-01-01 10:00:00");
        message.addProperty("link_order_sn", "TH7004");
        message.addProperty("is_read", "0");
        message.addProperty("content", "<p>退货单TH7004已完成</p>");
        server.db().table("business_message").add(message);
        Activity messages = AppHost.start(new android.content.Intent(AppHost.app(), MessageListDetailOneActivity.class));
        tapRow(listIn(messages.getWindow().getDecorView()), "退货单TH7004已完成");
        Activity detail = nextScreen();
        assertTrue(detail instanceof ReturnGoodsDetailActivity);
        assertEquals("已完成", waitShown(detail, R.id.return_goods_detail_one_status));
        assertEquals("TH7004", shown(detail, R.id.return_goods_detail_one_sn));
    }

    @Test
    public void afterSaleEntryListsRefundsByStatus() {
        // Logs in without visiting the My tab and starts the after-sale entry screen directly.
        SignInTest.logIn("solo", "123456");
        Activity service = AppHost.start(new android.content.Intent(AppHost.app(), ReturnServiceActivity.class));
        click(service, R.id.rl_return_service_refund);
        Activity refunds = AppHost.next();
        assertTrue(refunds instanceof RefundActivity);
        // The refund screen uses its own tab and pager ids. Tab 0 holds TH7001 but not TH7004,
        // which shows in tab 1.
        String pending = texts(tab(refunds, R.id.tabs, R.id.viewpager, 0));
        assertTrue(pending, pending.contains("TH7001") && !pending.contains("TH7004"));
        ListView refunded = tab(refunds, R.id.tabs, R.id.viewpager, 1);
        assertTrue(texts(refunded).contains("TH7004"));
        row(refunded, "TH7004").findViewById(R.id.detail_button).performClick();
        Activity detail = AppHost.next();
        assertTrue(detail instanceof ReturnGoodsDetailActivity);
        assertEquals("TH7004", waitShown(detail, R.id.return_goods_detail_one_sn));

        // `service` is still running behind the refund screens, so its goods entry can be clicked
        // to open the returns screen.
        click(service, R.id.rl_return_service_goods);
        Activity returns = AppHost.next();
        assertTrue(returns instanceof ReturnGoodsActivity);

        // a failed pull-down ends its refresh, of the refunds and of the returns
        PullToRefreshListView pull = (PullToRefreshListView) refunded.getParent();
        PullToRefreshListView returnPull = (PullToRefreshListView) returnTab(returns, 0).getParent();
        AccountTest.pullDownWithTheBackEndGone(server, pull, returnPull);
        assertFalse(pull.isRefreshing());
        assertFalse(returnPull.isRefreshing());
    }
}
