package com.gallevik.zxkj.zxerp;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.ListView;

import com.gallevik.zxkj.zxerp.activitymanage.GoodsSearchActivity;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.library.FlowTagLayout;

import com.gallevik.zxkj.zxerp.activitymanage.ManagementActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 66-74: ordering for a customer, and the goods of the management app. */
@RunWith(RobolectricTestRunner.class)
public class MgGoodsTest {
    StubServer server;

    @Before
    public void startBackEnd() throws Exception {
        server = StubServer.start(18080);
        AppHost.freshInstall();
        AppHost.grantPermissions();
    }

    @After
    public void stopBackEnd() {
        server.stop();
    }

    /** Logs in as test, chooses the supplier account (type 2) and returns the management screen. */
    static ManagementActivity management() {
        Activity choice = SignInTest.logIn("test", "123456");
        ListView accounts = choice.findViewById(R.id.list);
        AppHost.waitFor(() -> accounts.getAdapter() != null && accounts.getAdapter().getCount() == 4);
        SignInTest.pick(accounts, "2");
        Activity main = SignInTest.nextScreen();
        assertTrue(main instanceof ManagementActivity);
        AppHost.idle(500);
        return (ManagementActivity) main;
    }

    /** The product names a list shows, in order. */
    static List<String> names(ListView list) {
        return values(list, "getProduct_name");
    }

    /** A getter's values of the rows a list shows, in order (header rows left out). */
    static List<String> values(ListView list, String getter) {
        List<String> out = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            if (row != null) {
                out.add(String.valueOf(call(row, getter)));
            }
        }
        return out;
    }

    /** The adapter position of the row of this product. */
    static int position(ListView list, String name) {
        return position(list, "getProduct_name", name);
    }

    /** The adapter position of the row whose getter gives this value. */
    static int position(ListView list, String getter, String value) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            if (row != null && value.equals(String.valueOf(call(row, getter)))) {
                return i;
            }
        }
        throw new AssertionError("no row " + value);
    }

    static Object call(Object o, String getter) {
        try {
            return o.getClass().getMethod(getter).invoke(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The popup the app opened last, once it shows. */
    static View popup() {
        AppHost.waitFor(() -> shadowOf(AppHost.app()).getLatestPopupWindow() != null
                && shadowOf(AppHost.app()).getLatestPopupWindow().isShowing());
        return shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
    }

    static void tapRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    static ListView goodsList(Activity screen) {
        return ((PullToRefreshListView) screen.findViewById(R.id.ptrListView)).getRefreshableView();
    }

    static List<String> awaitNames(ListView list, List<String> want) {
        AppHost.waitFor(() -> names(list).equals(want));
        return names(list);
    }

    @Test
    public void goodsTabFiltersByCategorySortsByPriceFiltersByBrandAndSearches() {
        ManagementActivity main = management();
        SignInTest.click(main, R.id.ll_goods);
        ListView goods = goodsList(main);
        assertEquals(Arrays.asList("纯棉T恤", "牛仔裤", "连衣裙", "数据线"),
                awaitNames(goods, Arrays.asList("纯棉T恤", "牛仔裤", "连衣裙", "数据线")));

        // category: 服装 ▸ 女装
        SignInTest.click(main, R.id.fliterBar1);
        ListView sub = popup().findViewById(R.id.sub_category_list);
        AppHost.waitFor(() -> sub.getAdapter().getCount() == 3);
        tapRow(sub, 2);
        assertEquals(Arrays.asList("连衣裙"), awaitNames(goods, Arrays.asList("连衣裙")));
        assertEquals("12", server.lastCall("supplier.product.product.index").p("cat_id"));

        // back to all clothes, sorted by price from high to low
        SignInTest.click(main, R.id.fliterBar1);
        tapRow(popup().findViewById(R.id.sub_category_list), 0);
        awaitNames(goods, Arrays.asList("纯棉T恤", "牛仔裤", "连衣裙"));
        SignInTest.click(main, R.id.fliterBar2);
        tapRow(popup().findViewById(R.id.sort_list), 3);
        assertEquals(Arrays.asList("连衣裙", "牛仔裤", "纯棉T恤"),
                awaitNames(goods, Arrays.asList("连衣裙", "牛仔裤", "纯棉T恤")));

        // brand 北极光, confirmed
        SignInTest.click(main, R.id.fliterBar3);
        View filter = popup();
        FlowTagLayout brands = filter.findViewById(R.id.brand_tag_layout);
        AppHost.waitFor(() -> brands.getChildCount() == 2);
        brands.getChildAt(1).performClick();
        filter.findViewById(R.id.tv_filter_confirm).performClick();
        assertEquals(Arrays.asList("牛仔裤"), awaitNames(goods, Arrays.asList("牛仔裤")));

        // the search bar opens the search screen; a keyword finds the goods
        SignInTest.click(main, R.id.searchBar);
        Activity search = SignInTest.nextScreen();
        assertTrue(search instanceof GoodsSearchActivity);
        ListView found = ((PullToRefreshListView) search.findViewById(R.id.listView)).getRefreshableView();
        AppHost.waitFor(() -> names(found).size() == 4);
        SignInTest.type(search, R.id.et_search, "USB");
        SignInTest.click(search, R.id.iv_search);
        assertEquals(Arrays.asList("数据线"), awaitNames(found, Arrays.asList("数据线")));
    }

    /** Taps the positive button of the dialog the app shows last. */
    static void confirm() {
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        AppHost.idle(0);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The goods tab's row of this product opens its detail. */
    static Activity goodsDetail(ManagementActivity main, String name) {
        SignInTest.click(main, R.id.ll_goods);
        ListView goods = goodsList(main);
        AppHost.waitFor(() -> names(goods).contains(name));
        tapRow(goods, position(goods, name));
        Activity detail = SignInTest.nextScreen();
        AppHost.waitFor(() -> text(detail, R.id.tv_goods_name).equals(name));
        assertEquals(name, text(detail, R.id.tv_goods_name));
        return detail;
    }

    @Test
    public void goodsAreDelistedAndListedAgainFromTheirDetail() {
        Activity detail = goodsDetail(management(), "牛仔裤");
        assertEquals("下架", text(detail, R.id.tv_putaway));

        SignInTest.click(detail, R.id.tv_putaway);
        confirm();
        AppHost.waitFor(() -> text(detail, R.id.tv_putaway).equals("上架"));
        assertEquals("上架", text(detail, R.id.tv_putaway));
        assertEquals("2", server.db().find("product", "product_id", "2").get("putaway_status").getAsString());

        SignInTest.click(detail, R.id.tv_putaway);
        confirm();
        AppHost.waitFor(() -> text(detail, R.id.tv_putaway).equals("下架"));
        assertEquals("下架", text(detail, R.id.tv_putaway));
        assertEquals("1", server.db().find("product", "product_id", "2").get("putaway_status").getAsString());
    }
}
