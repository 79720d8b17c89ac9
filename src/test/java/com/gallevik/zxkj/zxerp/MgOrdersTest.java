/*
 * Runs the management app under Robolectric against a test server and checks the order screens
 * against rows read back from server.db(): the orders and returns lists, the order detail's action
 * buttons, outbound audits, shipping, freezing, payment audits, and paying for a customer. The
 * static helpers build on each other. ordersTab opens the Orders tab and waits for its first page,
 * and orderDetail or searchedOrder tap through to an OrderDetailMgActivity that awaitDetail waits
 * on. act, buttons and the list helpers then drive and read that detail. Each screen a tap starts
 * is taken with SignInTest.nextScreen, so helpers must run in navigation order.
 */
package com.gallevik.zxkj.zxerp;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.activity.PackageActivity;
import com.gallevik.zxkj.zxerp.activity.ProductManifestActivity;
import com.gallevik.zxkj.zxerp.activitymanage.AccountAuditListActivity;
import com.gallevik.zxkj.zxerp.activitymanage.AuditLogMgActivity;
import com.gallevik.zxkj.zxerp.activitymanage.BigPictrueMgTwo;
import com.gallevik.zxkj.zxerp.activitymanage.FinancialAuditDeatilActivity;
import com.gallevik.zxkj.zxerp.activitymanage.DeliveryMgActivity;
import com.gallevik.zxkj.zxerp.activitymanage.PayOrderMgActivity;
import com.gallevik.zxkj.zxerp.activitymanage.PayOrderOffLineActivity;
import com.gallevik.zxkj.zxerp.activitymanage.PaymentRecordMgActivity;
import com.gallevik.zxkj.zxerp.activitymanage.RefundLogMgActivity;
import com.gallevik.zxkj.zxerp.activitymanage.ReturnGoodsDetailMgActivity;
import com.gallevik.zxkj.zxerp.activitymanage.SearchReturnMgActivity;
import com.gallevik.zxkj.zxerp.fragmentmg.root.OrderMgFragment;
import com.gallevik.zxkj.zxerp.activitymanage.GoodsListActivity;
import com.gallevik.zxkj.zxerp.activitymanage.ManagementActivity;
import com.gallevik.zxkj.zxerp.activitymanage.OrderDetailMgActivity;
import com.gallevik.zxkj.zxerp.activitymanage.OutBoundAuditActivity;
import com.gallevik.zxkj.zxerp.activitymanage.SearchOrderMgActivity;
import com.gallevik.zxkj.zxerp.activitymanage.SendActivity;
import com.gallevik.zxkj.zxerp.activitymanage.SendListActivity;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.StubServer;

import static com.gallevik.zxkj.zxerp.MgGoodsTest.text;
import static com.gallevik.zxkj.zxerp.MgGoodsTest.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The management app's orders, returns and payment audits. */
@RunWith(RobolectricTestRunner.class)
public class MgOrdersTest extends BackEndTest {
    /**
     * Unwraps the plain ListView inside the pull-to-refresh wrapper. The Orders tab must already
     * be showing; otherwise findViewById returns null and getRefreshableView throws a
     * NullPointerException.
     */
    static ListView orderList(Activity main) {
        return ((PullToRefreshListView) main.findViewById(R.id.order_list_view)).getRefreshableView();
    }

    /** The Orders tab's list, loaded. */
    static ListView ordersTab(ManagementActivity main) {
        // The tab's fragment builds its list view only after the looper runs, so the wait idles 50
        // ms on each poll until order_list_view exists.
        SignInTest.click(main, R.id.rl_order);
        AppHost.waitFor(() -> {
            AppHost.idle(50);
            return main.findViewById(R.id.order_list_view) != null;
        });
        ListView orders = orderList(main);
        // The first page is taken as loaded once DD100001 is among the bound rows; an empty or
        // failed load never meets this condition.
        AppHost.waitFor(() -> values(orders, "getOrder_sn").contains("DD100001"));
        return orders;
    }

    /** Opens an order's detail from the Orders tab, loaded. */
    static Activity orderDetail(ManagementActivity main, String orderSn) {
        ListView orders = ordersTab(main);
        // position searches only the rows already loaded, so orderSn must be on the first page;
        // orders further down go through searchedOrder instead.
        MgGoodsTest.tapRow(orders, MgGoodsTest.position(orders, "getOrder_sn", orderSn));
        Activity detail = SignInTest.nextScreen();
        assertTrue(detail instanceof OrderDetailMgActivity);
        awaitDetail(detail);
        return detail;
    }

    /**
     * A detail counts as loaded only when the action bar is visible and the loading view is not.
     * Checking both keeps a caller from reading buttons while a reload is still running.
     */
    static void awaitDetail(Activity detail) {
        AppHost.waitFor(() -> detail.findViewById(R.id.actionLayout).getVisibility() == View.VISIBLE
                && detail.findViewById(R.id.loadingView).getVisibility() != View.VISIBLE);
    }

    @Test
    public void ordersTabListsSearchesAndOpensAnOrderWithItsGoods() {
        ManagementActivity main = MgGoodsTest.management();
        ListView orders = ordersTab(main);
        // the first page: ten orders, newest first
        List<String> shown = values(orders, "getOrder_sn");
        // The first page holds exactly ten orders.
        assertEquals(10, shown.size());
        // Looks up each shown order's created_at in the database, in list order.
        List<String> times = new ArrayList<>();
        for (String sn : shown) {
            times.add(server.db().find("order", "order_sn", sn).get("created_at").getAsString());
        }
        List<String> newestFirst = new ArrayList<>(times);
        // Sorts a copy in descending order and compares it with the list order, as strings. This
        // relies on the stored timestamps sorting lexically in time order.
        newestFirst.sort(java.util.Collections.reverseOrder());
        assertEquals(newestFirst, times);

        MgGoodsTest.tapRow(orders, MgGoodsTest.position(orders, "getOrder_sn", "DD100002"));
        Activity detail = SignInTest.nextScreen();
        awaitDetail(detail);
        assertEquals("待审核", text(detail, R.id.tv_orderStatus));
        // tv_order_time is expected to show the order number.
        assertEquals("DD100002", text(detail, R.id.tv_order_time));
        SignInTest.click(detail, R.id.iv_GoodsList);
        Activity goods = SignInTest.nextScreen();
        assertTrue(goods instanceof GoodsListActivity);
        // A fixed idle, not a wait, is all that comes between opening the goods list and reading
        // goods_title.
        AppHost.idle(100);
        assertEquals("牛仔裤", text(goods, R.id.goods_title));

        // an order of the second page, found by its number
        MgGoodsTest.headerOf(orders, R.id.order_search).performClick();
        // The search entry is a list header row, reached through headerOf rather than by position.
        Activity search = SignInTest.nextScreen();
        assertTrue(search instanceof SearchOrderMgActivity);
        // DD100005 is not on the first page, so only the search can reach it here.
        SignInTest.type(search, R.id.inputSearch, "DD100005");
        SignInTest.click(search, R.id.searchBtn);
        ListView found = search.findViewById(R.id.orderResultList);
        // Waits for at least one result, then requires exactly the one searched order.
        AppHost.waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() > 0);
        assertEquals(Arrays.asList("DD100005"), values(found, "getOrder_sn"));
        MgGoodsTest.tapRow(found, 0);
        Activity detail2 = SignInTest.nextScreen();
        awaitDetail(detail2);
        assertEquals("已完成", text(detail2, R.id.tv_orderStatus));
    }

    /**
     * Tapping the row that holds the search entry must not start a screen; only the entry's own
     * view opens the search.
     */
    @Test
    public void tappingTheOrdersSearchRowBesideItsTitleOpensNothing() {
        ListView orders = ordersTab(MgGoodsTest.management());
        // Scans positions for the first row that has no item and whose freshly built view contains
        // order_search. The loop continues while either test fails. If no row qualifies, getItem
        // is asked for positions past the end.
        int header = 0;
        while (orders.getAdapter().getItem(header) != null
                || orders.getAdapter().getView(header, null, orders).findViewById(R.id.order_search) == null) {
            header++;
        }
        MgGoodsTest.tapRow(orders, header);
        // Runs pending work first, so any start the tap queued would be recorded before hasStarted
        // is checked.
        AppHost.idle(0);
        assertFalse(AppHost.hasStarted());
    }

    /** The id names of the order detail's action buttons that show. */
    static List<String> buttons(Activity detail) {
        // Returns resource entry names in layout order. This is why the expected button lists in
        // the tests are order-sensitive.
        List<String> out = new ArrayList<>();
        shown(detail.findViewById(R.id.actionLayout), out);
        return out;
    }

    /**
     * Depth-first walk. A group that is not VISIBLE, whether INVISIBLE or GONE, prunes its whole
     * subtree, so a leaf counts only when it and all its ancestors are visible. Visible groups add
     * no name of their own, and visible leaves without an id are skipped.
     */
    static void shown(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                shown(((ViewGroup) v).getChildAt(i), out);
            }
        } else if (v.getId() != View.NO_ID) {
            out.add(v.getResources().getResourceEntryName(v.getId()));
        }
    }

    /** Taps an action of the order detail, says yes, and waits for the detail to show this status. */
    static void act(Activity detail, int button, String status) {
        // Every action goes through a confirm dialog before it is sent.
        SignInTest.click(detail, button);
        MgGoodsTest.confirm();
        // The wait needs the new status and the loading view hidden, so a following buttons() call
        // reads the reloaded action bar and not the old one.
        AppHost.waitFor(() -> text(detail, R.id.tv_orderStatus).equals(status)
                && detail.findViewById(R.id.loadingView).getVisibility() != View.VISIBLE);
        assertEquals(status, text(detail, R.id.tv_orderStatus));
    }

    /**
     * Walks DD100001 from 待审核 through the business audit (待财务审核) and the finance audit (待出库审核),
     * then revokes it back to 待审核 and cancels it. The visible buttons are checked after each step.
     */
    @Test
    public void anOrderPassesBothAuditsIsRevokedAndCancelled() {
        Activity detail = orderDetail(MgGoodsTest.management(), "DD100001");
        assertEquals("待审核", text(detail, R.id.tv_orderStatus));
        assertEquals(Arrays.asList("orderCancelButton", "tv_cold_order", "tv_orderBusinessAudit"), buttons(detail));

        // After the business audit, tv_orderExamine_cancel appears and tv_orderFinanceAudit
        // replaces tv_orderBusinessAudit.
        act(detail, R.id.tv_orderBusinessAudit, "待财务审核");
        assertEquals(Arrays.asList("orderCancelButton", "tv_orderExamine_cancel", "tv_cold_order", "tv_orderFinanceAudit"),
                buttons(detail));
        // After the finance audit, the freeze button gives way to the account-audit and
        // outbound-audit buttons, and the remark reads 审核通过.
        act(detail, R.id.tv_orderFinanceAudit, "待出库审核");
        assertEquals(Arrays.asList("orderCancelButton", "tv_orderExamine_cancel", "tv_orderAccountAudit",
                "tv_orderOutBound_audit"), buttons(detail));
        assertEquals("审核通过", text(detail, R.id.tv_remark));

        // Revoking returns the order to the same three buttons it started with.
        act(detail, R.id.tv_orderExamine_cancel, "待审核");
        assertEquals(Arrays.asList("orderCancelButton", "tv_cold_order", "tv_orderBusinessAudit"), buttons(detail));
        // A cancelled order shows only tv_OrderSuccess, and its database row holds order_status
        // "7".
        act(detail, R.id.orderCancelButton, "已取消");
        assertEquals(Arrays.asList("tv_OrderSuccess"), buttons(detail));
        assertEquals("7", server.db().find("order", "order_sn", "DD100001").get("order_status").getAsString());
    }

    /** Orders tab ▸ search ▸ the order's detail, loaded. */
    static Activity searchedOrder(ManagementActivity main, String orderSn) {
        // Unlike orderDetail, this reaches orders beyond the first page by typing the number into
        // the search screen.
        ListView orders = ordersTab(main);
        MgGoodsTest.headerOf(orders, R.id.order_search).performClick();
        Activity search = SignInTest.nextScreen();
        SignInTest.type(search, R.id.inputSearch, orderSn);
        SignInTest.click(search, R.id.searchBtn);
        ListView found = search.findViewById(R.id.orderResultList);
        // Waits for the searched number itself, not just any result, then taps the row where it
        // sits.
        AppHost.waitFor(() -> values(found, "getOrder_sn").contains(orderSn));
        MgGoodsTest.tapRow(found, MgGoodsTest.position(found, "getOrder_sn", orderSn));
        Activity detail = SignInTest.nextScreen();
        assertTrue(detail instanceof OrderDetailMgActivity);
        awaitDetail(detail);
        return detail;
    }

    /**
     * Reads the purchase_out row whose purchase_sn matches.
     */
    static com.google.gson.JsonObject outbound(StubServer server, String purchaseSn) {
        return server.db().find("purchase_out", "purchase_sn", purchaseSn);
    }

    /**
     * DD9002 waits for shipping. Its outbound CK9001 is sent with a carrier, a tracking code and a
     * remark, and the order becomes 已发货.
     */
    @Test
    public void anOutboundIsShippedWithCarrierTrackingCodeAndRemark() {
        Activity detail = searchedOrder(MgGoodsTest.management(), "DD9002");
        assertEquals("待发货", text(detail, R.id.tv_orderStatus));
        assertEquals(Arrays.asList("tv_orderAccountAudit", "tv_orderSend"), buttons(detail));

        // The send button opens a list of the order's outbounds. The one chosen there opens the
        // SendActivity form.
        SignInTest.click(detail, R.id.tv_orderSend);
        Activity list = SignInTest.nextScreen();
        assertTrue(list instanceof SendListActivity);
        ListView outbounds = list.findViewById(R.id.listView);
        AppHost.waitFor(() -> values(outbounds, "getPurchase_sn").contains("CK9001"));
        MgGoodsTest.tapRow(outbounds, MgGoodsTest.position(outbounds, "getPurchase_sn", "CK9001"));
        Activity send = SignInTest.nextScreen();
        assertTrue(send instanceof SendActivity);
        // submit_button opens a wheel picker, and the picked carrier then becomes the button's
        // text.
        SignInTest.click(send, R.id.submit_button);
        MgGoodsTest.wheelPick("中通快递");
        assertEquals("中通快递", text(send, R.id.submit_button));
        SignInTest.type(send, R.id.logistics_code_input, "ZT9000000001");
        SignInTest.type(send, R.id.remarks_input, "易碎品");
        SignInTest.click(send, R.id.send_button);
        MgGoodsTest.confirm();

        // The order detail still underneath is the screen that changes, so the wait reads the
        // detail and not the send form.
        AppHost.waitFor(() -> text(detail, R.id.tv_orderStatus).equals("已发货"));
        assertEquals("已发货", text(detail, R.id.tv_orderStatus));
        assertEquals(Arrays.asList("tv_orderAccountAudit", "tv_orderDelivery"), buttons(detail));
        // The outbound row ends with status "3", and the first ext_list entry holds the carrier,
        // tracking number and remark that were entered.
        com.google.gson.JsonObject out = outbound(server, "CK9001");
        assertEquals("3", out.get("status").getAsString());
        com.google.gson.JsonObject pack = out.getAsJsonArray("ext_list").get(0).getAsJsonObject();
        assertEquals("中通快递", pack.get("delivery_company").getAsString());
        assertEquals("ZT9000000001", pack.get("delivery_number").getAsString());
        assertEquals("易碎品", pack.get("remarks").getAsString());
    }

    /** Taps + on a row of a list as often as asked, rebinding the row between taps as the list does. */
    static void plus(ListView list, int position, int plusId, int times) {
        // Each pass hands the previous row back as convertView, so the adapter rebinds the same
        // view the way ListView recycling does, and each tap sees the count the last one set. With
        // times 4, getView runs four times and + is clicked four times.
        View row = null;
        for (int t = 0; t < times; t++) {
            row = list.getAdapter().getView(position, row, list);
            row.findViewById(plusId).performClick();
        }
    }

    @Test
    public void outboundReviewSendsWhatWaitsAndStopsAtIt() {
        // DD9001 has two product lines waiting for outbound; the first audit sends part and the
        // second sends the rest.
        Activity detail = searchedOrder(MgGoodsTest.management(), "DD9001");
        assertEquals(Arrays.asList("orderCancelButton", "tv_orderExamine_cancel", "tv_orderAccountAudit",
                "tv_orderOutBound_audit"), buttons(detail));
        SignInTest.click(detail, R.id.tv_orderOutBound_audit);
        Activity review = SignInTest.nextScreen();
        assertTrue(review instanceof OutBoundAuditActivity);
        ListView lines = review.findViewById(R.id.listViewProduct);
        AppHost.waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 2);

        // 3 of 纯棉T恤 wait: the fourth tap is refused
        plus(lines, 0, R.id.lv_wait_out_item_plus_tv, 4);
        // The fourth tap on row 0 raises the refusal toast, so row 0 stays at three.
        assertEquals("超出可出库数量", ShadowToast.getTextOfLatestToast());
        // Together with the three of row 0, this submits 3 + 1 = 4 units, the actual_total_qty
        // checked on the first outbound below.
        plus(lines, 1, R.id.lv_wait_out_item_plus_tv, 1);
        SignInTest.click(review, R.id.tv_outAuditSubmit);
        MgGoodsTest.confirm();
        AppHost.waitFor(() -> text(detail, R.id.tv_orderStatus).equals("待发货"));
        // Part of the order is still waiting, so tv_pay_status reads 部分出库/待发货 and the
        // outbound-audit button stays next to send.
        assertEquals("部分出库/待发货", text(detail, R.id.tv_pay_status));
        assertEquals(Arrays.asList("tv_orderAccountAudit", "tv_orderOutBound_audit", "tv_orderSend"), buttons(detail));
        com.google.gson.JsonObject out = server.db().findAll("purchase_out", "order_sn", "DD9001").get(0);
        assertEquals("4", out.get("actual_total_qty").getAsString());

        // what is left: nothing of 纯棉T恤, one 牛仔裤
        SignInTest.click(detail, R.id.tv_orderOutBound_audit);
        // The second audit screen still lists both lines, but row 0 has nothing left to send.
        Activity again = SignInTest.nextScreen();
        ListView left = again.findViewById(R.id.listViewProduct);
        AppHost.waitFor(() -> left.getAdapter() != null && left.getAdapter().getCount() == 2);
        // Clears the toast from the earlier refusal, so the next check sees a toast raised by this
        // tap.
        ShadowToast.reset();
        plus(left, 0, R.id.lv_wait_out_item_plus_tv, 1);
        assertEquals("超出可出库数量", ShadowToast.getTextOfLatestToast());
        // The one remaining unit of the second line is sent. Afterwards the status reads 已出库/待发货
        // and the outbound-audit button is gone.
        plus(left, 1, R.id.lv_wait_out_item_plus_tv, 1);
        SignInTest.click(again, R.id.tv_outAuditSubmit);
        MgGoodsTest.confirm();
        AppHost.waitFor(() -> text(detail, R.id.tv_pay_status).equals("已出库/待发货"));
        assertEquals(Arrays.asList("tv_orderAccountAudit", "tv_orderSend"), buttons(detail));
    }

    /**
     * Counts every recorded server call to supplier.order.order.info. The tests use it as a
     * before-and-after counter for detail reloads.
     */
    int infoCalls() {
        int n = 0;
        for (stubs.server.StubApi.Call c : server.calls()) {
            n += c.method.equals("supplier.order.order.info") ? 1 : 0;
        }
        return n;
    }

    @Test
    public void anOrderIsFrozenWithAColdTypeAndUnfrozen() {
        Activity detail = orderDetail(MgGoodsTest.management(), "DD100001");
        com.google.gson.JsonObject order = server.db().find("order", "order_sn", "DD100001");
        // Takes the count before freezing, so the wait below can tell that the detail fetched the
        // order again.
        int loads = infoCalls();
        SignInTest.click(detail, R.id.tv_cold_order);
        // Picking a reason on the wheel submits the freeze with no confirm dialog.
        MgGoodsTest.wheelPick("缺货");
        AppHost.waitFor(() -> infoCalls() > loads);
        awaitDetail(detail);
        // After this pick the row holds is_cold "1" and cold_type "2".
        assertEquals("1", order.get("is_cold").getAsString());
        assertEquals("2", order.get("cold_type").getAsString());

        // On a frozen order the same button asks for confirmation instead of showing the wheel.
        // Unfreezing sets is_cold to "0" and cold_type to an empty string.
        SignInTest.click(detail, R.id.tv_cold_order);
        MgGoodsTest.confirm();
        AppHost.waitFor(() -> order.get("is_cold").getAsString().equals("0"));
        assertEquals("0", order.get("is_cold").getAsString());
        assertEquals("", order.get("cold_type").getAsString());
    }

    /** A delivery row of the deliveries screen, bound. */
    static View deliveryRow(Activity deliveries, String purchaseSn) {
        // Waits for the purchase number to be bound, then builds a fresh row view with no
        // convertView. Taps on that view run the adapter's listeners, and each call reflects the
        // adapter's current data.
        ListView list = deliveries.findViewById(R.id.lv_delivery);
        AppHost.waitFor(() -> values(list, "getPurchase_sn").contains(purchaseSn));
        int at = MgGoodsTest.position(list, "getPurchase_sn", purchaseSn);
        return list.getAdapter().getView(at, null, list);
    }

    @Test
    public void anOutboundIsCancelledAndAPackageIsSignedFor() {
        ManagementActivity main = MgGoodsTest.management();
        // First cancels DD9004's waiting outbound CK9003 from its deliveries screen. Then it signs
        // for the parcel of the shipped order DD9003.
        Activity detail = searchedOrder(main, "DD9004");
        SignInTest.click(detail, R.id.toExpressInfoLayout);
        Activity deliveries = SignInTest.nextScreen();
        assertTrue(deliveries instanceof DeliveryMgActivity);
        View waiting = deliveryRow(deliveries, "CK9003");
        assertEquals("待发货", ((TextView) waiting.findViewById(R.id.status)).getText().toString());
        // action_button opens the outbound's product manifest, and the detached row stays usable
        // after that screen starts.
        waiting.findViewById(R.id.action_button).performClick();
        Activity manifest = SignInTest.nextScreen();
        assertTrue(manifest instanceof ProductManifestActivity);
        // Tapping the row and confirming cancels the outbound. The order falls back to 待出库审核, and
        // the outbound row gets status "4".
        waiting.findViewById(R.id.row).performClick();
        MgGoodsTest.confirm();
        AppHost.waitFor(() -> text(detail, R.id.tv_orderStatus).equals("待出库审核"));
        assertEquals("待出库审核", text(detail, R.id.tv_orderStatus));
        assertEquals("4", outbound(server, "CK9003").get("status").getAsString());
        // The row is rebuilt on each poll, because the view built earlier does not change when the
        // list reloads.
        AppHost.waitFor(() -> ((TextView) deliveryRow(deliveries, "CK9003").findViewById(R.id.status)).getText().toString().equals("作废"));
        assertEquals("作废", ((TextView) deliveryRow(deliveries, "CK9003").findViewById(R.id.status)).getText().toString());

        // a shipped order: its package is signed for and the order completes
        Activity shipped = searchedOrder(main, "DD9003");
        assertEquals(Arrays.asList("tv_orderAccountAudit", "tv_orderDelivery"), buttons(shipped));
        SignInTest.click(shipped, R.id.tv_orderDelivery);
        Activity packages = SignInTest.nextScreen();
        // Each delivery row nests its own list of parcels. Tapping the count of the first parcel
        // opens PackageActivity.
        ListView parcels = deliveryRow(packages, "CK9002").findViewById(R.id.ext_list);
        parcels.getAdapter().getView(0, null, parcels).findViewById(R.id.count).performClick();
        Activity parcel = SignInTest.nextScreen();
        assertTrue(parcel instanceof PackageActivity);
        assertEquals("SF9000000001", text(parcel, R.id.number_text));
        // Signing for the parcel completes the order and shows signed_text on the parcel screen.
        SignInTest.click(parcel, R.id.confirm_button);
        MgGoodsTest.confirm();
        AppHost.waitFor(() -> text(shipped, R.id.tv_orderStatus).equals("已完成"));
        assertEquals("已完成", text(shipped, R.id.tv_orderStatus));
        assertEquals(View.VISIBLE, parcel.findViewById(R.id.signed_text).getVisibility());
    }

    /** The texts a list's row shows. */
    static String row(ListView list, int position) {
        // The row is built fresh from the adapter, and callers test the flattened text with
        // contains rather than equals.
        return AppHost.viewTree(list.getAdapter().getView(position, null, list));
    }

    static ListView loadedList(Activity screen, int id) {
        ListView list = screen.findViewById(id);
        // Waits for at least one row. The assertion repeats the condition so the test fails here,
        // at the list, if it still does not hold.
        AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertTrue(list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    /**
     * DD100002 shows one payment of 139.00, and its audit log shows one passed audit. DD100005's
     * refund log shows one refund of 59.00.
     */
    @Test
    public void paymentRecordsLeadToTheAuditLogAndTheRefundLogShows() {
        ManagementActivity main = MgGoodsTest.management();
        Activity paid = orderDetail(main, "DD100002");
        SignInTest.click(paid, R.id.iv_Payment_Detail);
        Activity payments = SignInTest.nextScreen();
        assertTrue(payments instanceof PaymentRecordMgActivity);
        ListView records = loadedList(payments, R.id.record_list);
        assertEquals(1, records.getAdapter().getCount());
        assertTrue(row(records, 0).contains("139.00"));
        SignInTest.click(payments, R.id.rl_pay_log);
        Activity audits = SignInTest.nextScreen();
        assertTrue(audits instanceof AuditLogMgActivity);
        ListView log = loadedList(audits, R.id.log_audit_item);
        assertEquals(1, log.getAdapter().getCount());
        assertTrue(row(log, 0).contains("审核通过"));

        // Closes the payment screens before the next search starts again from the main screen.
        payments.finish();
        audits.finish();
        Activity returned = searchedOrder(main, "DD100005");
        SignInTest.click(returned, R.id.iv_refundLog);
        Activity refunds = SignInTest.nextScreen();
        assertTrue(refunds instanceof RefundLogMgActivity);
        ListView refundLog = loadedList(refunds, R.id.record_list);
        assertEquals(1, refundLog.getAdapter().getCount());
        assertTrue(row(refundLog, 0).contains("59.00"));
    }

    @Test
    public void returnsTabListsSearchesAndOpensAReturn() {
        ManagementActivity main = MgGoodsTest.management();
        // Opening the Orders tab first creates OrderMgFragment, whose tag is its class name.
        // Selecting tab 1 of its TabLayout then shows the returns list.
        ordersTab(main);
        View orderTabs = main.getSupportFragmentManager().findFragmentByTag(OrderMgFragment.class.getName()).getView();
        ((TabLayout) orderTabs.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The returns list view exists only once the selected tab's page is built, so the wait
        // idles until lv_return_list can be found.
        AppHost.waitFor(() -> {
            AppHost.idle(50);
            return main.findViewById(R.id.lv_return_list) != null;
        });
        ListView returns = ((PullToRefreshListView) main.findViewById(R.id.lv_return_list)).getRefreshableView();
        // the customers' returns the stand-in holds
        List<String> stored = new ArrayList<>();
        // The expected list is every order_return row's return_sn, in the order the database
        // returns them. The screen must show the same numbers in the same order.
        for (JsonObject r : server.db().rows("order_return")) {
            stored.add(r.get("return_sn").getAsString());
        }
        // Waits for the counts to match before comparing, so a partly bound list is not compared.
        AppHost.waitFor(() -> values(returns, "getReturn_sn").size() == stored.size());
        assertEquals(stored, values(returns, "getReturn_sn"));

        MgGoodsTest.tapRow(returns, MgGoodsTest.position(returns, "getReturn_sn", "TH100001"));
        Activity detail = SignInTest.nextScreen();
        assertTrue(detail instanceof ReturnGoodsDetailMgActivity);
        AppHost.waitFor(() -> text(detail, R.id.return_sn).contains("TH100001"));
        assertTrue(text(detail, R.id.return_status).contains("待审核"));
        assertTrue(row(loadedList(detail, R.id.goods_list), 0).contains("纯棉T恤"));

        // Searching for TH100002 must give exactly that one return, which shows 已完成.
        MgGoodsTest.headerOf(returns, R.id.tv_search_return).performClick();
        Activity search = SignInTest.nextScreen();
        assertTrue(search instanceof SearchReturnMgActivity);
        SignInTest.type(search, R.id.inputSearch, "TH100002");
        SignInTest.click(search, R.id.searchBtn);
        ListView found = search.findViewById(R.id.returnResultList);
        AppHost.waitFor(() -> values(found, "getReturn_sn").contains("TH100002"));
        assertEquals(Arrays.asList("TH100002"), values(found, "getReturn_sn"));
        MgGoodsTest.tapRow(found, 0);
        Activity detail2 = SignInTest.nextScreen();
        AppHost.waitFor(() -> text(detail2, R.id.return_sn).contains("TH100002"));
        assertTrue(text(detail2, R.id.return_status).contains("已完成"));
    }

    /**
     * Opens the order's payment audit list and waits for exactly two audits, so it fits only
     * orders with two. Calling it again opens a new list that reflects the current statuses.
     */
    static ListView auditList(Activity detail) {
        SignInTest.click(detail, R.id.tv_orderAccountAudit);
        Activity list = SignInTest.nextScreen();
        assertTrue(list instanceof AccountAuditListActivity);
        ListView audits = ((PullToRefreshListView) list.findViewById(R.id.listview)).getRefreshableView();
        AppHost.waitFor(() -> values(audits, "getAudit_sn").size() == 2);
        return audits;
    }

    /**
     * Opens the audit with this number and checks that trade_sn_view shows the same number.
     */
    static Activity auditDetail(ListView audits, String auditSn) {
        MgGoodsTest.tapRow(audits, MgGoodsTest.position(audits, "getAudit_sn", auditSn));
        Activity detail = SignInTest.nextScreen();
        assertTrue(detail instanceof FinancialAuditDeatilActivity);
        assertEquals(auditSn, text(detail, R.id.trade_sn_view));
        return detail;
    }

    @Test
    public void customerPaymentsArePassedAndDeniedAndTheListShowsIt() {
        // DD9005 has two pending payment audits. SH9001 is passed and SH9002 is denied, and a
        // reopened list shows both results in order.
        Activity order = searchedOrder(MgGoodsTest.management(), "DD9005");
        ListView audits = auditList(order);
        assertEquals(Arrays.asList("待审核", "待审核"), values(audits, "getStatus_name"));

        Activity first = auditDetail(audits, "SH9001");
        assertEquals("100.00", text(first, R.id.trade_money_view));
        // The attachment count opens the voucher picture. The submit tap below still goes to the
        // audit detail held in first.
        SignInTest.click(first, R.id.attatch_num_view);
        Activity voucher = SignInTest.nextScreen();
        assertTrue(voucher instanceof BigPictrueMgTwo);
        SignInTest.click(first, R.id.submit_view);
        MgGoodsTest.confirm();
        // Finishing the detail screen marks the end of the pass request.
        AppHost.waitFor(first::isFinishing);
        // A passed audit gets status "1", and the order's need_pay_money drops to 38.00.
        assertEquals("1", server.db().find("audit", "audit_sn", "SH9001").get("status").getAsString());
        assertEquals("38.00", server.db().find("order", "order_sn", "DD9005").get("need_pay_money").getAsString());

        Activity second = auditDetail(audits, "SH9002");
        SignInTest.click(second, R.id.action_view);
        MgGoodsTest.confirm();
        AppHost.waitFor(second::isFinishing);
        // A denied audit gets status "2".
        assertEquals("2", server.db().find("audit", "audit_sn", "SH9002").get("status").getAsString());

        assertEquals(Arrays.asList("审核通过", "审核拒绝"), values(auditList(order), "getStatus_name"));
    }

    /** PayOrderMgActivity has no caller: it is started with the extras it reads. */
    Activity payScreen(String orderSn, String unpaid, String balance) {
        // Starts the pay screen directly with the extras it reads. customer_id comes from the
        // order's row, both price_money and unpaid take the unpaid amount, and paid is "0.00".
        android.content.Intent pay = new android.content.Intent(AppHost.app(), PayOrderMgActivity.class);
        pay.putExtra("order_sn", orderSn);
        pay.putExtra("customer_id", server.db().find("order", "order_sn", orderSn).get("customer_id").getAsString());
        pay.putExtra("price_money", unpaid);
        pay.putExtra("paid", "0.00");
        pay.putExtra("unpaid", unpaid);
        Activity screen = AppHost.start(pay);
        // The screen is ready once balance_text shows the customer's balance in the formatted form
        // callers pass, such as ¥300.00.
        AppHost.waitFor(() -> text(screen, R.id.balance_text).equals(balance));
        assertEquals(balance, text(screen, R.id.balance_text));
        return screen;
    }

    @Test
    public void anOrderIsPaidForTheCustomerFromBalanceOrByOfflineTransfer() {
        // Signs in to the management app before any pay screen starts. Three screens follow:
        // DD9006 and DD9007 for customer account 9001, then DD100001 for seeded account 1, whose
        // expected text is built from total_money rather than balance_money.
        MgGoodsTest.management();
        // A balance of ¥300.00 covers the 200.00 owed, so paying from balance should leave 300.00
        // − 200.00 = 100.00 on account 9001.
        Activity balance = payScreen("DD9006", "200.00", "¥300.00");
        ((android.widget.RadioButton) balance.findViewById(R.id.radio_balance)).setChecked(true);
        SignInTest.click(balance, R.id.btn_pay);
        // Reads the order row before the wait; its pay_status is checked once the success toast
        // shows.
        com.google.gson.JsonObject first = server.db().find("order", "order_sn", "DD9006");
        AppHost.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", first.get("pay_status").getAsString());
        assertEquals("100.00", server.db().find("account", "account_id", "9001").get("balance_money").getAsString());

        // The 120.00 owed exceeds the ¥100.00 balance, so this order is paid by offline transfer,
        // and the balance stays at 100.00.
        Activity offline = payScreen("DD9007", "120.00", "¥100.00");
        ((android.widget.RadioButton) offline.findViewById(R.id.radio_offline)).setChecked(true);
        SignInTest.click(offline, R.id.btn_pay);
        Activity transfer = SignInTest.nextScreen();
        assertTrue(transfer instanceof PayOrderOffLineActivity);
        assertEquals("¥120.00", text(transfer, R.id.tv_money));
        // the transfer was made yesterday at midnight, and that time is sent with the payment
        SignInTest.click(transfer, R.id.tv_date);
        // Picks the day before today. The expected text is built the same way, as the previous day
        // in yyyy/MM/dd followed by 00:00.
        StoreMembersTest.pickDay(-1);
        java.util.Calendar yesterday = java.util.Calendar.getInstance();
        yesterday.add(java.util.Calendar.DAY_OF_MONTH, -1);
        String paidAt = new java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.US).format(yesterday.getTime()) + " 00:00";
        assertEquals(paidAt, text(transfer, R.id.tv_date));
        SignInTest.click(transfer, R.id.btn_submit);
        com.google.gson.JsonObject second = server.db().find("order", "order_sn", "DD9007");
        AppHost.waitFor(() -> second.get("pay_status").getAsString().equals("1"));
        // Lets pending work finish before reading the last pay call's parameters, whose pay_time
        // must equal the text the screen showed.
        AppHost.settle();
        assertEquals(paidAt, server.lastCall("supplier.order.order.pay").params.get("pay_time"));
        // The offline payment clears the order's whole need_pay_money.
        assertEquals("0.00", second.get("need_pay_money").getAsString());
        assertEquals("100.00", server.db().find("account", "account_id", "9001").get("balance_money").getAsString());

        // a seeded customer's prepaid account is found by the name the screen reads
        payScreen("DD100001", "128.00", "¥" + server.db().find("account", "account_id", "1").get("total_money").getAsString());
    }
}
