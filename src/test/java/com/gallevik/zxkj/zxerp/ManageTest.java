/*
 * Drives the supplier management screens under Robolectric against a scripted back end, and checks
 * what they show against that back end's own answers and stored rows. Each test logs in through
 * management, then walks the screens with the view, fragment, list and dialog helpers here. Those
 * helpers click or type, then let the app's queued work run through AppHost before anything is
 * asserted. Expected values are mostly recomputed rather than fixed: answerTo replays the app's
 * last request, while stored and server.db() read the rows a call changed. The static lastWheel
 * outlives a single test, and in the shown code only pickWheel reads or sets it.
 */
package com.gallevik.zxkj.zxerp;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.activitymanage.AddCustomerActivity;
import com.gallevik.zxkj.zxerp.activitymanage.AllVipActivity;
import com.gallevik.zxkj.zxerp.activitymanage.CustomerDetailActivity;
import com.gallevik.zxkj.zxerp.activitymanage.CustomerOrderActivity;
import com.gallevik.zxkj.zxerp.activitymanage.InventoryDetailActivity;
import com.gallevik.zxkj.zxerp.activitymanage.InventoryListActivity;
import com.gallevik.zxkj.zxerp.activitymanage.InventoryQueryActivity;
import com.gallevik.zxkj.zxerp.activitymanage.InviteActivity;
import com.gallevik.zxkj.zxerp.activitymanage.CompanyInformationActivity;
import com.gallevik.zxkj.zxerp.activitymanage.EmployeeListActivity;
import com.gallevik.zxkj.zxerp.activitymanage.ManagementActivity;
import com.gallevik.zxkj.zxerp.activitymanage.WarehousingActivity;
import com.gallevik.zxkj.zxerp.activitymanage.WarehousingAddActivity;
import com.gallevik.zxkj.zxerp.activitymanage.WarehousingDetailActivity;
import com.gallevik.zxkj.zxerp.activitymanage.WarehousingScanActivity;
import com.gallevik.zxkj.zxerp.activitymanage.WarehousingScanLocateActivity;
import com.gallevik.zxkj.zxerp.fragmentmg.WarehousingCompleteFragment;
import com.gallevik.zxkj.zxerp.fragmentmg.WarehousingWaitFragment;
import com.gallevik.zxkj.zxerp.zxing.CaptureManager;
import com.gallevik.zxkj.zxerp.activitymanage.ModifyCustomerActivity;
import com.gallevik.zxkj.zxerp.activitymanage.ModifyCustomerPwActivity;
import com.gallevik.zxkj.zxerp.activitymanage.OrderDetailMgActivity;
import com.gallevik.zxkj.zxerp.activitymanage.SearchCustomerMgActivity;
import com.gallevik.zxkj.zxerp.activitymanage.SelectUserActivity;
import com.gallevik.zxkj.zxerp.fragmentmg.overview.OvCustomerFragment;
import com.gallevik.zxkj.zxerp.activitymanage.SearchAuditedCustomerMgActivity;
import com.gallevik.zxkj.zxerp.adapter.OverViewPagerAdapter;
import com.gallevik.zxkj.zxerp.activitymanage.VipDetailActivity;
import com.gallevik.zxkj.zxerp.fragmentmg.CustomerAuditedFragment;
import com.gallevik.zxkj.zxerp.fragmentmg.CustomerStayAuditedFragment;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.activity.SwitchUserActivity;
import com.gallevik.zxkj.zxerp.utils.SpUtil;
import com.gallevik.zxkj.zxerp.wxapi.WXEntryActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import stubs.server.StubApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The supplier's management screens (ManagementActivity). */
@RunWith(RobolectricTestRunner.class)
public class ManageTest extends BackEndTest {
    /** Logs in as test and picks the supplier account of this type (2 or 4). */
    static ManagementActivity management(String userType) {
        // Logs in, then waits until the account list has an adapter holding exactly four accounts.
        // Only then does it pick, so the pick runs against a loaded list; a screen other than
        // ManagementActivity fails the test.
        Activity choice = SignInTest.logIn("test", "123456");
        ListView accounts = choice.findViewById(R.id.list);
        AppHost.waitFor(() -> accounts.getAdapter() != null && accounts.getAdapter().getCount() == 4);
        SignInTest.pick(accounts, userType);
        Activity screen = SignInTest.nextScreen();
        assertTrue(screen instanceof ManagementActivity);
        // Lets the new screen run its start-up work before callers look at its views.
        AppHost.idle(100);
        return (ManagementActivity) screen;
    }

    /** The added fragment of this class, in the activity or nested in another fragment. */
    static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        // Starts at the activity's top-level fragment manager; find descends into nested managers
        // from there.
        return find(screen.getSupportFragmentManager(), type);
    }

    /**
     * Searches depth-first. A fragment of the wanted type is returned at once; otherwise its
     * children are searched before its next sibling, so a nested match under an earlier fragment
     * beats a later top-level one. Returns null when nothing matches.
     */
    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Only fragments that have a host are descended into, because getChildFragmentManager
            // throws for a fragment that is not attached.
            T inner = f.getHost() == null ? null : find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The first view of this class under root. */
    static <T extends View> T first(View root, Class<T> type) {
        // Pre-order search: root itself is tested first, then each child subtree in index order.
        // It returns the earliest matching view in layout order, or null when the subtree has
        // none.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A bean's string property through its getter. */
    static String prop(Object bean, String name) {
        try {
            // The getter name upper-cases only the first letter and keeps the rest, so
            // "customer_name" calls getCustomer_name and "sku_id" calls getSku_id. A non-null
            // result goes through String.valueOf, so numeric properties compare as their decimal
            // text.
            Object v = bean.getClass().getMethod("get" + Character.toUpperCase(name.charAt(0)) + name.substring(1)).invoke(bean);
            return v == null ? null : String.valueOf(v);
        } catch (ReflectiveOperationException e) {
            // A missing or failing getter fails the test with IllegalStateException instead of
            // quietly reading as no match.
            throw new IllegalStateException(e);
        }
    }

    /** A field's value, read from the object's own class. */
    static Object field(Object owner, String name) {
        try {
            // getDeclaredField looks only at the object's runtime class, so a field declared in a
            // superclass is not found and ends as IllegalStateException. setAccessible lets
            // private fields be read.
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A bean's property through its getter, or null for a null bean. */
    static Object get(Object bean, String name) {
        // Unlike prop, this returns the raw value and passes a null bean through. Calls can
        // therefore be chained, as in get(get(x, "data"), "warehouse_status"), with no null check
        // between the steps.
        if (bean == null) {
            return null;
        }
        try {
            return bean.getClass().getMethod("get" + Character.toUpperCase(name.charAt(0)) + name.substring(1)).invoke(bean);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The adapter position of the first row whose bean has this property value, or -1. */
    static int rowOf(ListView list, String name, String value) {
        ListAdapter adapter = list.getAdapter();
        // The adapter is checked on every pass, so a list with no adapter yet gives -1. Null rows
        // and plain String rows are skipped because prop would find no getter on them. Putting
        // value on the left of equals keeps a null property from matching.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item != null && !(item instanceof String) && value.equals(prop(item, name))) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the first row whose bean has this property value. */
    static void tapRow(ListView list, String name, String value) {
        // Waits for the row to load, then looks it up again, so a timed-out wait fails with a
        // message naming the property and value.
        AppHost.waitFor(() -> rowOf(list, name, value) >= 0);
        int row = rowOf(list, name, value);
        assertTrue("no row " + name + "=" + value, row >= 0);
        // performItemClick needs the row's child view, and children are counted from the first
        // visible row: row 12 with row 10 at the top is child 2. The adapter position is passed as
        // both position and id.
        list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row, row);
        AppHost.idle(0);
    }

    /** Clicks the first view under root that shows this text. */
    static void clickText(View root, String label) {
        // contentEquals compares the label with any CharSequence text, styled or plain, character
        // for character.
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) {
            root.performClick();
            AppHost.idle(0);
            return;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            clickText(((ViewGroup) root).getChildAt(i), label);
        }
    }

    /** Clicks the button of the dialog shown last. */
    static void answerDialog(int which) {
        // Takes whichever dialog Robolectric recorded last; which is a DialogInterface button
        // constant such as BUTTON_POSITIVE. Both the support-library AlertDialog and the framework
        // one are handled, because screens use either.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        }
        // Runs the work the button queued, such as the request it starts, before the test goes on.
        AppHost.idle(0);
    }

    static String text(View root, int id) {
        // Casts the found view, so id must name a TextView or a subclass under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        // Searches from the decor view, so views outside the content frame, such as the header,
        // are found too.
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Waits for the app to show this toast. */
    static void toast(String text) {
        // showedToast checks every toast shown so far, not only the newest, so the wait still
        // passes if a later toast replaced this one. The failure message names the newest toast to
        // show what appeared instead.
        AppHost.waitFor(() -> ShadowToast.showedToast(text));
        assertTrue("no toast " + text + ", last: " + ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast(text));
    }

    static String token() {
        // Reads the token the app saved through SpUtil, so direct server calls and the liveness
        // check after logout use the session the app holds.
        return SpUtil.getPreference(AppHost.app(), "token", "token");
    }

    /** A field of the stand-in's row whose idField is id, or "" when the row or field is missing. */
    String stored(String coll, String idField, String id, String field) {
        // Looks up one row of the collection by idField and gives "" when there is no row or no
        // such field, so callers can wait on it without a null check.
        JsonObject row = server.db().find(coll, idField, id);
        return row == null || !row.has(field) ? "" : row.get(field).getAsString();
    }

    /** The stand-in's answer to this method with the posted fields of the app's last such call. */
    JsonObject answerTo(String method) {
        // Replays the app's last call of this method with the same user, the same posted fields
        // and the current token. A test can then compare the screen with the answer the app got,
        // without fixed data. It fails at once if the app never made the call.
        StubApi.Call last = server.lastCall(method);
        assertNotNull(method, last);
        // The fields go in as a fresh LinkedHashMap, so the map handed to server.call is not the
        // recorded call's own map object.
        return server.call(method, last.userId, token(), new LinkedHashMap<String, String>(last.params));
    }

    /** Waits until the app has called method with this stat_style and the chart shows its answer. */
    void assertChartShows(BarChart chart, String method, String style, String field) {
        // Waiting on stat_style makes sure the latest request is the one for this period and not
        // an earlier one. settle then lets its answer reach the chart before the chart is read.
        AppHost.waitFor(() -> server.lastCall(method) != null && style.equals(server.lastCall(method).p("stat_style")));
        AppHost.settle();
        assertEquals(style, server.lastCall(method).p("stat_style"));
        // The expected points come from replaying that request: data.list has one entry per bar,
        // its date being the x label and field giving the bar height.
        JsonArray list = answerTo(method).getAsJsonObject("data").getAsJsonArray("list");
        // Waits until the chart has as many x values as the answer has points, because an earlier
        // period's data may still be shown.
        AppHost.waitFor(() -> chart.getData() != null && chart.getData().getXValCount() == list.size());
        assertEquals(method + " " + style, list.size(), chart.getData().getXValCount());
        List<BarEntry> bars = chart.getData().getDataSetByIndex(0).getYVals();
        for (int i = 0; i < list.size(); i++) {
            JsonObject point = list.get(i).getAsJsonObject();
            assertEquals(point.get("date").getAsString(), chart.getData().getXVals().get(i));
            // Bar heights are floats, so they are compared within 0.001 rather than exactly.
            assertEquals(method + " " + style + " " + i, point.get(field).getAsFloat(), bars.get(i).getVal(), 0.001);
        }
    }

    // ---- business totals and statistics charts ----

    @Test
    public void overviewShowsTotalsAndEveryChartInDaysWeeksAndMonths() {
        ManagementActivity m = management("2");
        // The all-view icon opens a popup of totals. Its numbers are compared with direct
        // order-total and account-total calls made with no fields.
        m.findViewById(R.id.iv_allview).performClick();
        AppHost.waitFor(() -> shadowOf(AppHost.app()).getLatestPopupWindow() != null);
        View totals = shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
        JsonObject orderTotals = server.call("supplier.order.order.total", "102", token(), new LinkedHashMap<String, String>())
                .getAsJsonObject("data");
        assertEquals(orderTotals.get("wait_audit_count").getAsString(), text(totals, R.id.tv_order_count));
        assertEquals(orderTotals.get("wait_pay_count").getAsString(), text(totals, R.id.tv_order_pay_count));
        // The account total is read as a float and made text with + "", so the screen must show
        // that same decimal form; for example, 1200 would have to appear as 1200.0.
        assertEquals(server.call("supplier.stat.accountTotalStat.index", "102", token(), new LinkedHashMap<String, String>())
                .getAsJsonObject("data").get("total_money").getAsFloat() + "", text(totals, R.id.tv_account_total));

        ViewPager pages = m.findViewById(R.id.viewpager_goods);
        // Row i holds overview page i's day, week and month tab ids, matched by index to charts,
        // methods and fields. Pages 3 and 4 both read orderStat, one charting pay_money and the
        // other pay_order. Pages built from the same layout share the same ids.
        int[][] tabs = {
                {R.id.tv_day, R.id.tv_week, R.id.tv_month},
                {R.id.overview_day, R.id.overview_week, R.id.overview_month},
                {R.id.ov_sale_day, R.id.ov_sale_week, R.id.ov_sale_month},
                {R.id.ov_sale_day, R.id.ov_sale_week, R.id.ov_sale_month},
                {R.id.tv_day, R.id.tv_week, R.id.tv_month},
                {R.id.overview_day, R.id.overview_week, R.id.overview_month}};
        int[] charts = {R.id.chart, R.id.overview_chart, R.id.ov_sale_chart, R.id.ov_sale_chart, R.id.chart, R.id.overview_chart};
        String[] methods = {"supplier.stat.productSellStat.index", "supplier.stat.customerStat.index", "supplier.stat.memberStat.index",
                "supplier.stat.orderStat.index", "supplier.stat.orderStat.index", "supplier.stat.tradeStat.index"};
        String[] fields = {"pay_num", "customer_num", "add_member_num", "pay_money", "pay_order", "total_money"};
        String[] styles = {"day", "week", "month"};
        // For each page the initial day chart is checked first. The tabs are then clicked in the
        // order month, week, day, so each click changes stat_style from the last request and the
        // wait in assertChartShows can tell the new request apart.
        for (int page = 0; page < 6; page++) {
            pages.setCurrentItem(page);
            AppHost.idle(0);
            // Idling after the page change lets the selected page's fragment create its view
            // before the chart is looked up in it.
            View view = ((OverViewPagerAdapter) pages.getAdapter()).getItem(page).getView();
            BarChart chart = view.findViewById(charts[page]);
            assertChartShows(chart, methods[page], "day", fields[page]);
            for (int s = 2; s >= 0; s--) {
                view.findViewById(tabs[page][s]).performClick();
                assertChartShows(chart, methods[page], styles[s], fields[page]);
            }
        }
    }

    @Test
    public void memberOverviewListsTheOrderingMembersOfTheLatestPeriod() {
        // an order placed now: the latest period has an ordering member and no new member
        server.db().find("order", "order_sn", "DD100001").addProperty("order_time",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        // The stored order row is edited before login, so the first statistics request already
        // sees it.
        ManagementActivity m = management("2");
        ViewPager pages = m.findViewById(R.id.viewpager_goods);
        pages.setCurrentItem(2);
        AppHost.idle(0);
        View view = ((OverViewPagerAdapter) pages.getAdapter()).getItem(2).getView();
        // Waits for the member statistics request, then replays it to get the newest period's
        // point. The assertion below requires that point's ordering and new-member counts to
        // differ, so the two lists can't be mistaken for each other.
        AppHost.waitFor(() -> server.lastCall("supplier.stat.memberStat.index") != null);
        AppHost.settle();
        JsonArray stats = answerTo("supplier.stat.memberStat.index").getAsJsonObject("data").getAsJsonArray("list");
        JsonObject latest = stats.get(stats.size() - 1).getAsJsonObject();
        assertTrue(latest.toString(), latest.get("order_member_num").getAsInt() != latest.get("add_member_num").getAsInt());
        // the picker's second entry lists the ordering members, and a reload keeps that list
        view.findViewById(R.id.ov_vip_count_layout).performClick();
        ((com.gallevik.zxkj.zxerp.view.pickerview.lib.WheelView) ShopTest.popup().findViewById(R.id.wheelview)).setCurrentItem(1);
        // Confirms the picker with wheel item 1, which was set just above, and the list below is
        // rebuilt from that choice.
        ShopTest.popup().findViewById(R.id.tv_pickerview_confirm).performClick();
        AppHost.idle(0);
        ListView rows = view.findViewById(R.id.list);
        // getView with a null convertView builds row 0 fresh from the adapter's current data,
        // rather than reading a child that may not be laid out.
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("昨日每日下单会员(位)", text(row, R.id.date));
        assertEquals(latest.get("order_member_num").getAsString(), text(row, R.id.money));
        // Switching to the week period reloads the statistics. The first row must still carry the
        // ordering-member label, so the picked list survives the reload.
        view.findViewById(R.id.ov_sale_week).performClick();
        AppHost.waitFor(() -> "week".equals(server.lastCall("supplier.stat.memberStat.index").p("stat_style")));
        AppHost.settle();
        assertEquals("昨日每日下单会员(位)", text(rows.getAdapter().getView(0, null, rows), R.id.date));
    }

    // ---- approved customers ----

    static ManagementActivity customersTab(ManagementActivity m) {
        // Opens the customers tab, idles so its fragments and lists exist, and returns the same
        // activity so calls can be nested.
        m.findViewById(R.id.ll_customer).performClick();
        AppHost.idle(0);
        return m;
    }

    @Test
    public void approvedCustomerRowOpensItsDashboard() {
        ManagementActivity m = customersTab(management("2"));
        ListView list = first(fragment(m, CustomerAuditedFragment.class).getView(), ListView.class);
        AppHost.waitFor(() -> rowOf(list, "customer_name", "测试分销商") >= 0);
        // A customer still waiting for approval must not appear in the approved list.
        assertEquals(-1, rowOf(list, "customer_name", "待审核客户"));
        tapRow(list, "customer_name", "测试分销商");
        Activity detail = AppHost.next();
        assertTrue(detail instanceof VipDetailActivity);
        assertEquals("测试分销商", text(detail, R.id.tv_company_name));
        AppHost.settle();
        // The dashboard's order chart request carries the tapped customer's id, so the dashboard
        // is scoped to that customer.
        assertEquals("1", server.lastCall("supplier.stat.orderStat.index").p("customer_id"));
    }

    /** Eleven more approved customers (8101 to 8111): the approved list has two pages of ten. */
    void moreApprovedCustomers() {
        // Each new row deep-copies customer 2, so changing the id and name leaves customer 2's row
        // untouched while the copies keep all its other fields.
        for (int id = 8101; id <= 8111; id++) {
            JsonObject row = server.db().find("customer", "customer_id", "2").deepCopy();
            row.addProperty("customer_id", String.valueOf(id));
            row.addProperty("customer_name", "客户" + id);
            server.db().table("customer").add(row);
        }
    }

    /** Scrolls the list to its end and pulls it up by 400 pixels. */
    static void pullUp(ListView list) {
        // Selecting the last row and then scrolling by a full list height moves the list to its
        // bottom. Only then does the upward drag on the list's parent go past its end.
        list.setSelection(list.getAdapter().getCount() - 1);
        AppHost.idle(100);
        list.scrollListBy(list.getHeight());
        AppHost.idle(100);
        ShopTest.drag((View) list.getParent(), -400);
    }

    @Test
    public void aFailedPullUpOfApprovedCustomersAsksForTheSamePageAgain() {
        moreApprovedCustomers();
        ManagementActivity m = customersTab(management("2"));
        ListView list = first(fragment(m, CustomerAuditedFragment.class).getView(), ListView.class);
        // Waits until the approved list has loaded rows from the added batch before pulling.
        AppHost.waitFor(() -> rowOf(list, "customer_id", "8108") >= 0);
        // pullUpWithTheBackEndGone performs the pull-up; the toast expected after it confirms that
        // the next-page request failed.
        pullUpWithTheBackEndGone(() -> pullUp(list));
        toast("网络异常");
        moreApprovedCustomers();
        pullUp(list);
        AppHost.waitFor(() -> server.lastCall("supplier.customer.customer.index") != null);
        AppHost.settle();
        // page 2 on the retry shows the failed request did not advance the page counter: the app
        // asks for the same page again.
        assertEquals("2", server.lastCall("supplier.customer.customer.index").p("page"));
        AppHost.waitFor(() -> rowOf(list, "customer_id", "8109") >= 0);
        // Rows 8109 to 8111 arrive only with that second page, so seeing them proves the retry
        // loaded it.
        assertTrue(rowOf(list, "customer_id", "8111") >= 0);
    }

    // ---- approving pending customers ----

    @Test
    public void approvingAPendingCustomerMovesItToTheApprovedList() {
        ManagementActivity m = customersTab(management("2"));
        ViewPager tabs = m.findViewById(R.id.vp_customer);
        tabs.setCurrentItem(1);
        AppHost.idle(0);
        // Both tab fragments are looked up after switching to tab 1, so each list is the live one
        // the app updates.
        ListView pending = first(fragment(m, CustomerStayAuditedFragment.class).getView(), ListView.class);
        ListView approved = first(fragment(m, CustomerAuditedFragment.class).getView(), ListView.class);
        AppHost.waitFor(() -> rowOf(pending, "customer_name", "待审核客户") >= 0);
        int row = rowOf(pending, "customer_name", "待审核客户");
        // The action button lives in the row's child view, indexed from the first visible row just
        // as tapRow does.
        View rowView = pending.getChildAt(row - pending.getFirstVisiblePosition());
        rowView.findViewById(R.id.action).performClick();
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        toast("审核成功");
        // The approval is stored: customer 3's status becomes 1.
        assertEquals("1", server.db().find("customer", "customer_id", "3").get("status").getAsString());
        // Waits for both lists to update, since the approved and pending lists reload separately
        // after the approval.
        AppHost.waitFor(() -> rowOf(approved, "customer_name", "待审核客户") >= 0 && rowOf(pending, "customer_name", "待审核客户") < 0);
        assertTrue(rowOf(approved, "customer_name", "待审核客户") >= 0);
        assertEquals(-1, rowOf(pending, "customer_name", "待审核客户"));

        // the pending tab's search approves too
        pending.findViewById(R.id.search_layout).performClick();
        Activity search = AppHost.next();
        assertTrue(search instanceof SearchAuditedCustomerMgActivity);
        // The pending tab's own search finds customer 8001 by text, and the test approves it from
        // the result row.
        SignInTest.type(search, R.id.inputSearch, "华南");
        SignInTest.click(search, R.id.searchBtn);
        ListView found = search.findViewById(R.id.resultList);
        AppHost.waitFor(() -> rowOf(found, "customer_id", "8001") >= 0);
        AppHost.idle(0);
        // Uses the adapter position directly as the child index, which holds while the result list
        // is scrolled to its top.
        found.getChildAt(rowOf(found, "customer_id", "8001")).findViewById(R.id.action).performClick();
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        AppHost.waitFor(() -> rowOf(approved, "customer_id", "8001") >= 0);
        assertEquals("1", server.db().find("customer", "customer_id", "8001").get("status").getAsString());
        assertTrue(rowOf(approved, "customer_id", "8001") >= 0);
        assertEquals(-1, rowOf(pending, "customer_id", "8001"));
    }

    // ---- adding a customer ----

    @Test
    public void addingACustomerChecksTheFormThenRegistersIt() {
        ManagementActivity m = customersTab(management("2"));
        m.findViewById(R.id.addCustomerBt).performClick();
        Activity add = AppHost.next();
        assertTrue(add instanceof AddCustomerActivity);
        SignInTest.type(add, R.id.et_username, "north8");
        SignInTest.type(add, R.id.et_pwd, "pw8002");
        SignInTest.type(add, R.id.et_pwd_confirm, "pw8002");
        SignInTest.type(add, R.id.et_customer_name, "华北新客户");
        SignInTest.type(add, R.id.et_mobile, "13580008002");
        SignInTest.click(add, R.id.header_submit);
        // Without email, region and level the form is refused with a toast, and no registration
        // request is sent.
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastCall("supplier.customer.customer.regist"));

        SignInTest.type(add, R.id.et_email, "north8@example.com");
        SignInTest.click(add, R.id.tv_region);
        AppHost.waitFor(() -> shadowOf(AppHost.app()).getLatestPopupWindow() != null);
        View regions = shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
        ListView provinces = regions.findViewById(R.id.provinceList);
        // Picks a region from the province list of the region popup, and the confirm button then
        // writes its name into the form.
        tapRow(provinces, "region_name", "华东");
        regions.findViewById(R.id.confirmButton).performClick();
        assertEquals("华东", text(add, R.id.tv_region));
        SignInTest.click(add, R.id.tv_level);
        // Waits for a popup other than the region one, since getLatestPopupWindow keeps returning
        // the region popup until the level picker is shown.
        AppHost.waitFor(() -> shadowOf(AppHost.app()).getLatestPopupWindow().getContentView() != regions);
        View levels = shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
        // Confirms the level wheel at whatever item it starts on and reads back the shown label,
        // so the check below doesn't rely on the wheel's order.
        levels.findViewById(R.id.tv_wheel_confirm).performClick();
        String level = text(add, R.id.tv_level);
        SignInTest.click(add, R.id.header_submit);
        AppHost.waitFor(add::isFinishing);
        toast("添加成功");
        JsonObject added = server.db().find("customer", "username", "north8");
        assertEquals("华北新客户", added.get("customer_name").getAsString());
        // The region picked by name is stored as its id, region_id 2.
        assertEquals("2", added.get("region_id").getAsString());
        // The level is checked by mapping the shown label to its level_id through the
        // customer_level table.
        assertEquals(server.db().find("customer_level", "level_name", level).get("level_id").getAsString(),
                added.get("level").getAsString());
        ListView approved = first(fragment(m, CustomerAuditedFragment.class).getView(), ListView.class);
        AppHost.waitFor(() -> rowOf(approved, "customer_name", "华北新客户") >= 0);
        assertTrue(rowOf(approved, "customer_name", "华北新客户") >= 0);
    }

    // ---- a customer's dashboard and members ----

    /** Customers tab ▸ the approved customer of this name ▸ its dashboard. */
    static VipDetailActivity dashboard(ManagementActivity m, String customerName) {
        // Opens the customers tab, taps the approved row with this name, and returns the next
        // started activity cast to VipDetailActivity.
        customersTab(m);
        ListView list = first(fragment(m, CustomerAuditedFragment.class).getView(), ListView.class);
        tapRow(list, "customer_name", customerName);
        return (VipDetailActivity) AppHost.next();
    }

    @Test
    public void customerDashboardChartsItsOrdersAndListsItsMembers() {
        VipDetailActivity detail = dashboard(management("2"), "测试分销商");
        // the top chart
        BarChart orders = first(detail.getWindow().getDecorView(), BarChart.class);
        // The top chart is the first BarChart in the window; the member chart is found by its id.
        BarChart members = detail.findViewById(R.id.vip_bar_chart);
        assertChartShows(orders, "supplier.stat.orderStat.index", "day", "pay_order");
        assertChartShows(members, "supplier.stat.memberStat.index", "day", "pay_order");
        assertEquals("1", server.lastCall("supplier.stat.memberStat.index").p("customer_id"));
        // The replayed answer's member_total_num must equal the number of address_stat rows stored
        // for customer 1.
        assertEquals(server.db().findAll("address_stat", "customer_id", "1").size(),
                answerTo("supplier.stat.memberStat.index").getAsJsonObject("data").get("member_total_num").getAsInt());
        // Summing the bars makes sure the order chart is not all zeros, so the comparisons above
        // were made on real data.
        float ordered = 0;
        for (BarEntry bar : orders.getData().getDataSetByIndex(0).getYVals()) {
            ordered += bar.getVal();
        }
        assertTrue(ordered > 0);

        SignInTest.click(detail, R.id.rl_all_vip);
        Activity all = AppHost.next();
        assertTrue(all instanceof AllVipActivity);
        ListView list = first(all.findViewById(R.id.vip_list_view), ListView.class);
        // Two consignees of customer 1 must show and a third must be absent, with the header
        // counting two.
        AppHost.waitFor(() -> rowOf(list, "consignee", "张伟") >= 0);
        assertTrue(rowOf(list, "consignee", "李娜") >= 0);
        assertEquals(-1, rowOf(list, "consignee", "王芳"));
        assertEquals("会员总数: 2", text(all, R.id.vip_month_re));

        // 张伟 last bought when 李雷 did: not in the week, in the month, which sorts by orders, fewest first
        AppHost.settle();
        // add replaces the existing created_at entry of the JSON row, so only this one row's date
        // changes.
        server.db().find("address_stat", "consignee", "张伟").add("created_at",
                server.db().find("address_stat", "consignee", "李雷").get("created_at"));
        SignInTest.click(all, R.id.tv_label_week);
        AppHost.waitFor(() -> rowOf(list, "consignee", "张伟") < 0);
        assertEquals("会员总数: 1", text(all, R.id.vip_month_re));
        SignInTest.click(all, R.id.tv_label_month);
        // the month's unsorted answer is in before the sorted one is asked for
        AppHost.settle();
        // Opens the sort picker, turns its wheel to item 2 and confirms; settle lets the sorted
        // answer arrive.
        SignInTest.click(all, R.id.rl_sort);
        ((com.gallevik.zxkj.zxerp.view.pickerview.lib.WheelView) ShopTest.popup().findViewById(R.id.wheelview)).setCurrentItem(2);
        ShopTest.popup().findViewById(R.id.tv_pickerview_confirm).performClick();
        AppHost.settle();
        // After sorting, the member aged above sits at row 1 and the other member at row 0.
        AppHost.waitFor(() -> rowOf(list, "consignee", "张伟") == 1);
        assertEquals(0, rowOf(list, "consignee", "李娜"));

        // the first back arrow closes the dashboard
        first(detail.findViewById(android.R.id.content), android.widget.ImageView.class).performClick();
        // The back arrow is the first ImageView under the content view; clicking it must finish
        // the dashboard.
        assertTrue(detail.isFinishing());
    }

    // ---- customer search, with history ----

    @Test
    public void customerSearchKeepsItsHistoryAndOpensTheCustomer() {
        ManagementActivity m = customersTab(management("2"));
        ListView approved = first(fragment(m, CustomerAuditedFragment.class).getView(), ListView.class);
        approved.findViewById(R.id.search_layout).performClick();
        Activity search = AppHost.next();
        assertTrue(search instanceof SearchCustomerMgActivity);
        SignInTest.type(search, R.id.inputSearch, "独立");
        SignInTest.click(search, R.id.searchBtn);
        ListView found = search.findViewById(R.id.resultList);
        AppHost.waitFor(() -> rowOf(found, "customer_id", "2") >= 0);
        // The search word matches exactly one customer, so the result list holds a single row.
        assertEquals(1, found.getAdapter().getCount());
        tapRow(found, "customer_id", "2");
        Activity detail = AppHost.next();
        assertTrue(detail instanceof CustomerDetailActivity);
        AppHost.waitFor(() -> text(detail, R.id.tv_name).length() > 0);
        assertEquals("独立分销商", text(detail, R.id.tv_name));
        assertEquals("solo", text(detail, R.id.tv_username));

        // a new search screen offers the word again, and tapping it searches
        approved.findViewById(R.id.search_layout).performClick();
        Activity again = AppHost.next();
        ListView history = again.findViewById(R.id.myListHistory);
        // The history layout is visible in a fresh search screen, so the earlier word was kept
        // between screens.
        assertEquals(View.VISIBLE, again.findViewById(R.id.historyLayout).getVisibility());
        AppHost.idle(0);
        // Builds history row 0 from the adapter and clicks that view directly, which runs the
        // search for its word.
        View word = history.getAdapter().getView(0, null, history);
        assertEquals("独立", text(word, R.id.cart_search_text_view));
        word.performClick();
        ListView foundAgain = again.findViewById(R.id.resultList);
        AppHost.waitFor(() -> rowOf(foundAgain, "customer_id", "2") >= 0);
        // The history tap sends the word as the customer_name field of the customer index request.
        assertEquals("独立", server.lastCall("supplier.customer.customer.index").p("customer_name"));
    }

    // ---- a customer's orders ----

    /** The stored order numbers of this customer placed in the last so many days (any day: a negative number). */
    Set<String> ordersOf(String customerId, int days) {
        // For days >= 0 the lower bound is now minus days × 86400000 ms, formatted like order_time
        // so that string order is time order. The L suffix keeps the product a long: 30 days is
        // 2,592,000,000 ms, which is over Integer.MAX_VALUE. A negative count keeps all orders.
        String from = days < 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                .format(new Date(System.currentTimeMillis() - days * 86400000L));
        List<JsonObject> period = new ArrayList<>();
        for (JsonObject o : server.db().findAll("order", "customer_id", customerId)) {
            if (o.get("order_time").getAsString().compareTo(from) >= 0) {
                period.add(o);
            }
        }
        // the first page of ten, the newest first
        period.sort(Comparator.comparing((JsonObject o) -> o.get("created_at").getAsString()).reversed());
        // A TreeSet makes the result independent of order, so it equals orderSns of a list however
        // that list is sorted.
        Set<String> sns = new TreeSet<>();
        // Math.min keeps subList in range when the customer has fewer than ten orders in the
        // period.
        for (JsonObject o : period.subList(0, Math.min(10, period.size()))) {
            sns.add(o.get("order_sn").getAsString());
        }
        return sns;
    }

    /** The order numbers a list of orders shows. */
    static Set<String> orderSns(ListView list) {
        // Skips null and String rows, as rowOf does, and collects the numbers into a TreeSet so
        // the result compares with ordersOf by content alone.
        Set<String> sns = new TreeSet<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item != null && !(item instanceof String)) {
                sns.add(prop(item, "order_sn"));
            }
        }
        return sns;
    }

    @Test
    public void customerOrdersByWeekMonthAndAllOpenTheOrder() {
        VipDetailActivity detail = dashboard(management("2"), "测试分销商");
        SignInTest.click(detail, R.id.rl_all_order);
        Activity orders = AppHost.next();
        assertTrue(orders instanceof CustomerOrderActivity);
        // The list is the first ListView inside the view of this id, the same view used as a
        // PullToRefreshListView at the end of the test.
        ListView list = first(orders.findViewById(2131690015), ListView.class);
        // tabs, types and days run in parallel. Each tab's request must carry that count_type, and
        // its rows must equal ordersOf for that many days, with -1 meaning all days.
        int[] tabs = {2131689784, 2131689785, 2131689786};
        String[] types = {"week", "month", ""};
        int[] days = {7, 30, -1};
        Set<String> week = new TreeSet<>();
        for (int i = 0; i < 3; i++) {
            // Settling before each click keeps an answer to the previous tab from landing after
            // the new tab's request.
            AppHost.settle();
            orders.findViewById(tabs[i]).performClick();
            String type = types[i];
            AppHost.waitFor(() -> server.lastCall("supplier.order.order.index") != null
                    && type.equals(server.lastCall("supplier.order.order.index").p("count_type")));
            // the customer's orders of the period, however many other areas store
            Set<String> period = ordersOf("1", days[i]);
            AppHost.waitFor(() -> orderSns(list).equals(period));
            assertEquals(period, orderSns(list));
            assertTrue(rowOf(list, "order_sn", "DD100001") >= 0);
            assertTrue(rowOf(list, "order_sn", "DD100003") >= 0);
            assertEquals(-1, rowOf(list, "order_sn", "DD200001"));
            // The week's set is kept so the later tabs can be checked against it.
            if (i == 0) {
                week = period;
            } else {
                // an order older than a week shows
                assertFalse(week.containsAll(period));
            }
        }
        // orderSns builds a new set, so removing the week's numbers from it leaves the last tab's
        // orders that fall outside the week. The first of those is opened.
        Set<String> older = orderSns(list);
        older.removeAll(week);
        String sn = older.iterator().next();
        tapRow(list, "order_sn", sn);
        Activity order = AppHost.next();
        assertTrue(order instanceof OrderDetailMgActivity);
        AppHost.waitFor(() -> server.lastCall("supplier.order.order.info") != null);
        assertEquals(sn, server.lastCall("supplier.order.order.info").p("order_sn"));

        // a reload that the back end refuses ends its refresh
        PullToRefreshListView pull = orders.findViewById(2131690015);
        // The JsonNull row in the order table is what makes the next order-list request fail; the
        // refresh indicator must still clear afterwards.
        server.db().table("order").add(com.google.gson.JsonNull.INSTANCE);
        AccountTest.pullDown(pull);
        AppHost.idle(600);
        AppHost.settle();
        AppHost.waitFor(() -> !pull.isRefreshing());
        assertFalse(pull.isRefreshing());
    }

    // ---- viewing and editing a customer ----

    /** Opens the latest popup's option (choice1Button or choice2Button). */
    static String choose(int option) {
        // Reads the option's label before clicking it and returns that label, so callers can check
        // which option they chose.
        View popup = shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
        String label = text(popup, option);
        popup.findViewById(option).performClick();
        AppHost.idle(0);
        return label;
    }

    @Test
    public void customerDetailEditsResetsPasswordAndSwitchesAccountAndWarehouse() {
        VipDetailActivity dashboard = dashboard(management("2"), "测试分销商");
        SignInTest.click(dashboard, R.id.rl_customer_info);
        Activity detail = AppHost.next();
        assertTrue(detail instanceof CustomerDetailActivity);
        AppHost.waitFor(() -> text(detail, R.id.tv_name).length() > 0);
        // The detail screen loads the customer's stored region name before any edit.
        assertEquals("华北", text(detail, R.id.tv_region));

        SignInTest.click(detail, R.id.tv_edit);
        // Option 1 of the edit menu opens the screen for changing the customer's details.
        choose(R.id.choice1Button);
        Activity edit = AppHost.next();
        assertTrue(edit instanceof ModifyCustomerActivity);
        assertEquals("测试分销商", ((TextView) edit.findViewById(R.id.et_username)).getText().toString());
        SignInTest.type(edit, R.id.et_username, "测试分销商八号");
        SignInTest.click(edit, R.id.tv_region);
        // Waits for a popup that actually holds the province list, since an earlier popup can
        // still be the latest one.
        AppHost.waitFor(() -> shadowOf(AppHost.app()).getLatestPopupWindow() != null
                && shadowOf(AppHost.app()).getLatestPopupWindow().getContentView().findViewById(R.id.provinceList) != null);
        View regions = shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
        tapRow(regions.findViewById(R.id.provinceList), "region_name", "华东");
        regions.findViewById(R.id.confirmButton).performClick();
        SignInTest.click(edit, R.id.tv_submit);
        AppHost.waitFor(edit::isFinishing);
        toast("修改成功");
        // Waits until the detail screen shows the new name, which means it reloaded the customer
        // after the edit screen finished.
        AppHost.waitFor(() -> text(detail, R.id.tv_name).equals("测试分销商八号"));
        assertEquals("测试分销商八号", text(detail, R.id.tv_name));
        assertEquals("华东", text(detail, R.id.tv_region));

        SignInTest.click(detail, R.id.tv_edit);
        choose(R.id.choice2Button);
        Activity password = AppHost.next();
        assertTrue(password instanceof ModifyCustomerPwActivity);
        SignInTest.type(password, R.id.et_new_password, "pw8064");
        SignInTest.type(password, R.id.et_confirm_password, "pw8064");
        SignInTest.click(password, R.id.tv_submit);
        // Option 2 sets a new password, and the test waits until it is stored as typed.
        AppHost.waitFor(() -> "pw8064".equals(stored("customer", "customer_id", "1", "password")));
        assertEquals("pw8064", stored("customer", "customer_id", "1", "password"));

        SignInTest.click(detail, R.id.tv_warehouse);
        // The warehouse menu's first option disables the account. After confirming, the stored
        // status becomes 2 and the screen shows it.
        assertEquals("禁用账号", choose(R.id.choice1Button));
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        toast("禁用账号");
        AppHost.waitFor(() -> text(detail, R.id.tv_status).equals("禁用"));
        assertEquals("禁用", text(detail, R.id.tv_status));
        assertEquals("2", server.db().find("customer", "customer_id", "1").get("status").getAsString());

        SignInTest.click(detail, R.id.tv_warehouse);
        assertEquals("禁用库房", choose(R.id.choice2Button));
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        toast("禁用库房");
        // The warehouse option stores warehouse_status 0, independent of the account status.
        assertEquals("0", server.db().find("customer", "customer_id", "1").get("warehouse_status").getAsString());
        // Reads the screen's own customerDetail field, through data and then warehouse_status, to
        // wait until the screen has reloaded the customer before the menu is opened again.
        AppHost.waitFor(() -> "0".equals(get(get(field(detail, "customerDetail"), "data"), "warehouse_status")));
        SignInTest.click(detail, R.id.tv_warehouse);
        View popup = shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
        // With both disabled, the menu's two options turn into the matching enable actions.
        assertEquals("启用账号", text(popup, R.id.choice1Button));
        assertEquals("启用库房", text(popup, R.id.choice2Button));
    }

    // ---- the overview for the whole company or one customer ----

    static boolean hasCustomerPage(ViewPager pages) {
        // Goes through every page the adapter offers and reports whether any of them is an
        // OvCustomerFragment.
        OverViewPagerAdapter adapter = (OverViewPagerAdapter) pages.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof OvCustomerFragment) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void overviewOfOneCustomerDropsTheCustomersPageAndSwitchesBack() {
        ManagementActivity m = management("2");
        ViewPager pages = m.findViewById(R.id.viewpager_goods);
        assertEquals(6, pages.getAdapter().getCount());
        assertTrue(hasCustomerPage(pages));
        m.findViewById(R.id.rl_change_account).performClick();
        Activity select = AppHost.next();
        assertTrue(select instanceof SelectUserActivity);
        ListView users = select.findViewById(R.id.lv_user);
        tapRow(users, "customer_name", "独立分销商");
        assertTrue(select.isFinishing());
        AppHost.idle(0);
        assertEquals("独立分销商", text(m, R.id.tv_header_title));
        // Scoping the overview to one customer leaves five pages, with the customers page gone.
        assertEquals(5, pages.getAdapter().getCount());
        assertTrue(!hasCustomerPage(pages));
        BarChart goods = ((OverViewPagerAdapter) pages.getAdapter()).getItem(0).getView().findViewById(R.id.chart);
        // The goods chart reloads for the picked customer, whose id 2 is sent as customer_id.
        AppHost.waitFor(() -> "2".equals(server.lastCall("supplier.stat.productSellStat.index").p("customer_id")));
        assertChartShows(goods, "supplier.stat.productSellStat.index", "day", "pay_num");

        m.findViewById(R.id.rl_change_account).performClick();
        Activity again = AppHost.next();
        SignInTest.click(again, R.id.layout_company);
        AppHost.idle(0);
        assertEquals("中兴商贸有限公司", text(m, R.id.tv_header_title));
        assertEquals(6, pages.getAdapter().getCount());
        assertTrue(hasCustomerPage(pages));
        // Back on the whole company, the same request carries an empty customer_id and the six
        // pages return.
        AppHost.waitFor(() -> "".equals(server.lastCall("supplier.stat.productSellStat.index").p("customer_id")));
        assertEquals("", server.lastCall("supplier.stat.productSellStat.index").p("customer_id"));
    }

    @Test
    public void aFailedCustomerSearchLeavesNoOldCustomerOnThePicker() {
        ManagementActivity m = management("2");
        m.findViewById(R.id.rl_change_account).performClick();
        Activity select = AppHost.next();
        ListView users = select.findViewById(R.id.lv_user);
        AppHost.waitFor(() -> rowOf(users, "customer_name", "独立分销商") >= 0);
        // Settling first means the picker's first load has finished before the server stops, so
        // only the search fails.
        AppHost.settle();
        server.stop();
        EditText input = select.findViewById(R.id.SearchInputEditText);
        input.setText("独立");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        toast("网络异常");
        AppHost.idle(100);
        String shown = AppHost.viewTree(users);
        // After the failed search, the picker list must not go on showing a customer row from
        // before the search.
        assertFalse(shown, shown.contains("测试分销商"));
    }

    // ---- inventory query ----

    /** Opens the drawer entry of this id. */
    static Activity drawer(ManagementActivity m, int entry) {
        // Opens the sidebar, clicks the entry, and returns the activity that click started.
        m.findViewById(R.id.iv_open_sidebar).performClick();
        m.findViewById(entry).performClick();
        return AppHost.next();
    }

    /**
     * Content view of the popup last handled by pickWheel. Being static, it outlives a single
     * test, and pickWheel waits for a popup that differs from it.
     */
    static View lastWheel;

    /** Turns the wheel of the latest picker to this label and confirms. */
    static void pickWheel(String label) {
        // Waits for a newly shown popup that holds a wheel_picker, so a picker that was already
        // confirmed is not used twice.
        AppHost.waitFor(() -> shadowOf(AppHost.app()).getLatestPopupWindow() != null
                && shadowOf(AppHost.app()).getLatestPopupWindow().getContentView() != lastWheel
                && shadowOf(AppHost.app()).getLatestPopupWindow().getContentView().findViewById(R.id.wheel_picker) != null);
        View popup = shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
        lastWheel = popup;
        com.gallevik.zxkj.zxerp.view.WheelView wheel = popup.findViewById(R.id.wheel_picker);
        // Sets the centre item to index 0, 1, 2 and so on until the label is centred or the items
        // run out. A label that isn't there then fails the assertion.
        for (int i = 0; i < wheel.getAdapter().getItemsCount() && !label.equals(wheel.getCenterItem()); i++) {
            wheel.setCenterItem(i);
        }
        assertEquals(label, wheel.getCenterItem());
        popup.findViewById(R.id.tv_wheel_confirm).performClick();
        AppHost.idle(0);
    }

    @Test
    public void inventoryQueryFiltersStockAndOpensASku() {
        ManagementActivity m = management("2");
        Activity invite = drawer(m, R.id.ll_invite_friends);
        assertTrue(invite instanceof InviteActivity);
        // The invite screen shows the logged-in supplier's invite code.
        assertEquals("102", text(invite, R.id.tv_invite_code));

        Activity query = drawer(m, R.id.ll_inventory);
        assertTrue(query instanceof InventoryQueryActivity);
        SignInTest.click(query, R.id.tv_search);
        // Searching with an empty input is refused with a toast, and no list screen opens.
        assertEquals("请输入查询码", ShadowToast.getTextOfLatestToast());
        SignInTest.click(query, R.id.tv_product_filter);
        pickWheel("商品名称");
        SignInTest.click(query, R.id.tv_warehouse_filter);
        pickWheel("总仓");
        SignInTest.type(query, R.id.et_search_input, "牛仔");
        SignInTest.click(query, R.id.tv_search);
        Activity stocks = AppHost.next();
        assertTrue(stocks instanceof InventoryListActivity);
        ListView list = first(stocks.findViewById(R.id.lv_stocks), ListView.class);
        AppHost.waitFor(() -> rowOf(list, "sku_id", "2001") >= 0);
        // Picking the warehouse by name sends its id, 1, as warehouse_id in the stock request.
        assertEquals("1", server.lastCall("supplier.inventory.stock.index").p("warehouse_id"));
        // Only SKUs that match both the name filter and the warehouse appear; the other two are
        // absent.
        assertEquals(-1, rowOf(list, "sku_id", "1001"));
        assertEquals(-1, rowOf(list, "sku_id", "4001"));
        tapRow(list, "sku_id", "2001");
        Activity sku = AppHost.next();
        assertTrue(sku instanceof InventoryDetailActivity);
        AppHost.waitFor(() -> AppHost.viewTree(sku.getWindow().getDecorView()).contains("二号供货商"));
        String screen = AppHost.viewTree(sku.getWindow().getDecorView());
        assertTrue(screen, screen.contains("牛仔裤") && screen.contains("二号供货商") && screen.contains("40"));
    }

    // ---- company information and staff ----

    @Test
    public void drawerShowsTheCompanyAndItsStaff() {
        // User type 4 is the account used for the company and staff screens here.
        ManagementActivity m = management("4");
        Activity company = drawer(m, R.id.ll_information);
        assertTrue(company instanceof CompanyInformationActivity);
        AppHost.waitFor(() -> AppHost.viewTree(company.getWindow().getDecorView()).contains("zx.example.com"));
        String screen = AppHost.viewTree(company.getWindow().getDecorView());
        assertTrue(screen, screen.contains("中兴商贸有限公司") && screen.contains("赵经理") && screen.contains("北京市北京市朝阳区建国路100号"));

        Activity staff = drawer(m, R.id.ll_staff);
        assertTrue(staff instanceof EmployeeListActivity);
        ListView list = first(staff.findViewById(R.id.pull_refresh_list), ListView.class);
        AppHost.waitFor(() -> rowOf(list, "real_name", "孙仓管") >= 0);
        assertTrue(rowOf(list, "real_name", "赵经理") >= 0);
        assertTrue(rowOf(list, "real_name", "钱会计") >= 0);
        // The staff request is sent with user id 103.
        assertEquals("103", server.lastCall("supplier.supplier.supplier.index").userId);

        // while a slow back end (the stand-in held busy) reloads after a pull, no old row shows; then the staff again
        AppHost.settle();
        // Holding the server database's lock for the idle period makes any back-end work that
        // locks the same object wait. The list is read while its reload is stuck, and the rows
        // come back once the lock is released.
        synchronized (server.db()) {
            AccountTest.pullDown(staff.findViewById(R.id.pull_refresh_list));
            AppHost.idle(700);
            String shown = AppHost.viewTree(list);
            assertFalse(shown, shown.contains("赵经理"));
        }
        AppHost.waitFor(() -> rowOf(list, "real_name", "孙仓管") >= 0);
        assertTrue(rowOf(list, "real_name", "孙仓管") >= 0);
    }

    // ---- drawer: switch user, unbind WeChat, log out ----

    @Test
    public void drawerSwitchesUserUnbindsWeChatAndLogsOut() {
        // The openid is bound before login, so the management screen offers the unbind action from
        // the start.
        server.db().bindOpenid("test", server.db().defaultOpenid());
        ManagementActivity m = management("2");
        AppHost.settle();
        AppHost.waitFor(() -> m.findViewById(R.id.tv_unbind).getVisibility() == View.VISIBLE);
        assertTrue(drawer(m, R.id.ll_switch_user) instanceof SwitchUserActivity);

        m.findViewById(R.id.tv_unbind).performClick();
        toast("微信解除绑定");
        assertEquals(View.GONE, m.findViewById(R.id.tv_unbind).getVisibility());
        // Unbinding empties the openid stored for the test login and hides the unbind action.
        assertEquals("", server.db().login("test").get("openid").getAsString());

        // The token is read before logging out, so the check below tests the session that was
        // live.
        String token = token();
        m.findViewById(R.id.tv_logout).performClick();
        assertTrue(SignInTest.nextScreen() instanceof WXEntryActivity);
        assertTrue(m.isFinishing());
        assertTrue(!server.db().isLiveToken(token));
    }

    // ---- purchase receipts and scanning into stock ----

    /** Drawer ▸ this entry ▸ WarehousingActivity; the list of its tab (0 waiting, 1 finished). */
    static ListView receipts(ManagementActivity m, int entry, int tab) {
        // The fragment type follows the tab, and the returned list is the first ListView under
        // that fragment's listview id.
        Activity warehousing = drawer(m, entry);
        assertTrue(warehousing instanceof WarehousingActivity);
        ViewPager pages = warehousing.findViewById(R.id.view_pager);
        pages.setCurrentItem(tab);
        AppHost.idle(0);
        Class<? extends Fragment> type = tab == 0 ? WarehousingWaitFragment.class : WarehousingCompleteFragment.class;
        return first(fragment((FragmentActivity) warehousing, type).getView().findViewById(R.id.listview), ListView.class);
    }

    @Test
    public void receiptsWaitingAndFinishedFromBothDrawerEntries() {
        ManagementActivity m = management("2");
        ListView waiting = receipts(m, R.id.ll_add_goods, 0);
        AppHost.waitFor(() -> rowOf(waiting, "purchase_sn", "CG100001") >= 0);
        // Each tab's list holds only its own receipt: the waiting one and the finished one never
        // appear in both.
        assertEquals(-1, rowOf(waiting, "purchase_sn", "CG100002"));
        ListView finished = receipts(m, R.id.ll_in_storage, 1);
        AppHost.waitFor(() -> rowOf(finished, "purchase_sn", "CG100002") >= 0);
        assertEquals(-1, rowOf(finished, "purchase_sn", "CG100001"));
    }

    /** Hands the result a screen set to the screen that asked for it, as Android does when it finishes. */
    static void returnResult(Activity from, Activity to) {
        // The caller's pending request is taken from its queue of activities started for result,
        // then paired with the code and data the finished screen set.
        assertTrue(from.isFinishing());
        Intent asked = shadowOf(to).getNextStartedActivityForResult().intent;
        shadowOf(to).receiveResult(asked, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        AppHost.idle(0);
    }

    /** The camera scanner stand-in of this screen reads a code. */
    static void scan(Activity screen, String code) {
        ((CaptureManager) field(screen, "scanner")).onDecoded(code);
        // Lets the screen handle the code given to its scanner field before the test goes on.
        AppHost.idle(0);
    }

    @Test
    public void scanningGoodsOntoShelvesFinishesTheReceipt() {
        ManagementActivity m = management("2");
        ListView waiting = receipts(m, R.id.ll_in_storage, 0);
        tapRow(waiting, "purchase_sn", "CG100001");
        Activity scan = AppHost.next();
        assertTrue(scan instanceof WarehousingScanActivity);
        // Waits until the scan screen has loaded the receipt's shelf list, which the shelf checks
        // below rely on.
        AppHost.waitFor(() -> field(scan, "locateList") != null);

        // a typed shelf code the receipt's warehouse doesn't have, then one from the camera
        SignInTest.click(scan, R.id.iv_scan_add);
        Activity typedShelf = AppHost.next();
        assertTrue(typedShelf instanceof WarehousingScanLocateActivity);
        android.widget.EditText shelfInput = typedShelf.findViewById(R.id.scan_locate_input);
        shelfInput.setText("总仓-Z9");
        shelfInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        returnResult(typedShelf, scan);
        // A shelf code the receipt's warehouse lacks is refused with a toast, and no shelf is set.
        assertEquals("没有此货架：总仓-Z9", ShadowToast.getTextOfLatestToast());
        SignInTest.click(scan, R.id.iv_scan_add);
        Activity shelf = AppHost.next();
        assertTrue(shelf instanceof WarehousingScanLocateActivity);
        scan(shelf, "总仓-A1");
        returnResult(shelf, scan);
        // A shelf code from the camera is accepted and shown as the current shelf.
        assertEquals("总仓-A1", text(scan, R.id.warehousing_location_text));

        // goods: two from the camera, one typed, one the receipt doesn't hold
        scan(scan, "6900000010011");
        // The same barcode read twice counts twice, and the typed code adds one, making 3; the
        // unknown barcode adds nothing but a toast.
        scan(scan, "6900000010011");
        SignInTest.click(scan, R.id.warehousing_code_add);
        View typed = shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
        first(typed, android.widget.EditText.class).setText("6900000040011");
        // The typed-code popup is confirmed through the button whose text matches the label.
        clickText(typed, "确定");
        scan(scan, "6999999999999");
        assertEquals("没有此商品：6999999999999", ShadowToast.getTextOfLatestToast());
        assertEquals("实入库：3", text(scan, R.id.warehousing_scan_stored));

        SignInTest.click(scan, R.id.warehousing_submit);
        Activity add = AppHost.next();
        assertTrue(add instanceof WarehousingAddActivity);
        assertEquals("CG100001", text(add, R.id.warehousing_purchase_name));
        SignInTest.click(add, R.id.btn_complete);
        AppHost.waitFor(add::isFinishing);
        JsonObject receipt = server.db().find("purchase_in", "purchase_sn", "CG100001");
        // Completing the receipt stores status 3 and raises usable stock for both SKUs that were
        // scanned.
        assertEquals("3", receipt.get("status").getAsString());
        assertEquals("102", stored("stock", "sku_id", "1001", "usable_qty"));
        assertEquals("61", stored("stock", "sku_id", "4001", "usable_qty"));
        // Finishing the add screen leads back to the receipts list, where the receipt now sits in
        // the finished tab.
        Activity list = AppHost.next();
        assertTrue(list instanceof WarehousingActivity);
        ((ViewPager) list.findViewById(R.id.view_pager)).setCurrentItem(1);
        AppHost.idle(0);
        ListView finished = first(fragment((FragmentActivity) list, WarehousingCompleteFragment.class).getView()
                .findViewById(R.id.listview), ListView.class);
        AppHost.waitFor(() -> rowOf(finished, "purchase_sn", "CG100001") >= 0);
        assertTrue(rowOf(finished, "purchase_sn", "CG100001") >= 0);
    }

    @Test
    public void finishedReceiptShowsItsShelvesAndGoods() {
        ManagementActivity m = management("2");
        ListView finished = receipts(m, R.id.ll_in_storage, 1);
        tapRow(finished, "purchase_sn", "CG100002");
        Activity detail = AppHost.next();
        assertTrue(detail instanceof WarehousingDetailActivity);
        AppHost.settle();
        // The detail screen asks for the receipt's goods grouped by shelf, passing the tapped
        // receipt number.
        assertEquals("CG100002", server.lastCall("supplier.inventory.purchaseIn.detailGroupLocate").p("purchase_sn"));
        android.widget.ExpandableListView groups = first(detail.getWindow().getDecorView(), android.widget.ExpandableListView.class);
        // Waits for the grouped answer: one shelf group.
        AppHost.waitFor(() -> groups.getExpandableListAdapter() != null && groups.getExpandableListAdapter().getGroupCount() == 1);
        android.widget.ExpandableListAdapter adapter = groups.getExpandableListAdapter();
        // Builds the group and child views with a null convertView, straight from the adapter's
        // data, and checks their text.
        String shelf = AppHost.viewTree(adapter.getGroupView(0, true, null, groups));
        assertTrue(shelf, shelf.contains("总仓-A1") && shelf.contains("15"));
        assertEquals(1, adapter.getChildrenCount(0));
        String goods = AppHost.viewTree(adapter.getChildView(0, 0, true, null, groups));
        assertTrue(goods, goods.contains("牛仔裤"));
    }

    // ---- authorising product and stock lines ----

    /** Customer detail ▸ lines ▸ this option (choice1Button stock lines, choice2Button product lines); its list. */
    static ListView lines(Activity detail, int option) {
        // Opens the lines menu, chooses the option, and waits until the new screen's list has
        // exactly two lines.
        SignInTest.click(detail, R.id.tv_line);
        choose(option);
        Activity screen = AppHost.next();
        ListView list = first(screen.getWindow().getDecorView(), ListView.class);
        AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        AppHost.idle(0);
        return list;
    }

    /** The toggle of the line row of this line id. */
    static android.widget.ToggleButton toggle(ListView list, String lineId) {
        // Builds the row fresh from the adapter, so the toggle's state reflects the adapter's data
        // rather than any view on screen.
        int row = rowOf(list, "line_id", lineId);
        return list.getAdapter().getView(row, null, list).findViewById(R.id.toggle);
    }

    @Test
    public void authorisingStockLinesWithNoLineChangedAsksForOne() {
        VipDetailActivity dashboard = dashboard(management("2"), "测试分销商");
        SignInTest.click(dashboard, R.id.rl_customer_info);
        Activity detail = AppHost.next();
        ListView stock = lines(detail, R.id.choice1Button);
        Activity stockScreen = (Activity) stock.getContext();
        // Clicking the view of this id with no toggle changed gives a toast and sends no
        // stockLineStore request.
        stockScreen.findViewById(2131689733).performClick();
        toast("至少选择一个");
        assertNull(server.lastCall("supplier.customer.customer.stockLineStore"));
    }

    @Test
    public void authorisedStockAndProductLinesShowWhenReopened() {
        VipDetailActivity dashboard = dashboard(management("2"), "测试分销商");
        SignInTest.click(dashboard, R.id.rl_customer_info);
        Activity detail = AppHost.next();

        ListView stock = lines(detail, R.id.choice1Button);
        assertTrue(toggle(stock, "1").isChecked());
        assertTrue(!toggle(stock, "2").isChecked());
        stock.getChildAt(rowOf(stock, "line_id", "2")).findViewById(R.id.toggle).performClick();
        Activity stockScreen = (Activity) stock.getContext();
        stockScreen.findViewById(2131689733).performClick();
        AppHost.waitFor(() -> stored("customer", "customer_id", "1", "stock_line_ids").contains("2"));
        // The stored ids may contain only the digits 1 and 2 and commas, and must include 2: "1,2"
        // or "2" pass, while "1" or "1,3" fail.
        assertTrue(stored("customer", "customer_id", "1", "stock_line_ids").matches("[12,]*2[12,]*"));
        ListView stockAgain = lines(detail, R.id.choice1Button);
        assertTrue(toggle(stockAgain, "2").isChecked());

        ListView product = lines(detail, R.id.choice2Button);
        assertTrue(toggle(product, "1").isChecked());
        assertTrue(!toggle(product, "2").isChecked());
        product.getChildAt(rowOf(product, "line_id", "2")).findViewById(R.id.toggle).performClick();
        ((Activity) product.getContext()).findViewById(2131689733).performClick();
        AppHost.waitFor(() -> stored("customer", "customer_id", "1", "product_line_items").contains("2"));
        ListView productAgain = lines(detail, R.id.choice2Button);
        // Reopening the product lines shows both the earlier line and the newly added one switched
        // on.
        assertTrue(toggle(productAgain, "1").isChecked());
        assertTrue(toggle(productAgain, "2").isChecked());
    }
}
