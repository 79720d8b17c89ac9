/*
 * Robolectric tests that drive the management app against the test server and check both its
 * screens and the server's database and recorded calls. Each test starts from management(), which
 * logs in and picks an account. It then walks the goods tab, a goods detail and editor, the
 * add-goods screen, or the customer ordering path: orderFor, then the cart, then confirmScreen,
 * then submit. List contents are read by calling row getters through reflection. Helpers poll with
 * AppHost.waitFor until the asynchronous UI matches the expected values, because requests finish
 * later than the clicks that start them. Tests that seed rows (cartLine, extra addresses) must
 * insert them before the screen that loads them is opened.
 */
package com.gallevik.zxkj.zxerp;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.foamtrace.photopicker.PhotoPickerActivity;
import com.gallevik.zxkj.zxerp.activitymanage.AddGoodsActivity;
import com.gallevik.zxkj.zxerp.activitymanage.AddressEditMgActivity;
import com.gallevik.zxkj.zxerp.activitymanage.BigPictrueMg;
import com.gallevik.zxkj.zxerp.activitymanage.ConfirmOrderGoodsListActivity;
import com.gallevik.zxkj.zxerp.activitymanage.ConfirmOrderMgActivity;
import com.gallevik.zxkj.zxerp.activitymanage.CustomerSearchGoodsActivity;
import com.gallevik.zxkj.zxerp.activitymanage.EditorGoodsActivity;
import com.gallevik.zxkj.zxerp.activitymanage.GoodsDetailTwoActivity;
import com.gallevik.zxkj.zxerp.activitymanage.GraphicDetailsActivity;
import com.gallevik.zxkj.zxerp.activitymanage.GoodsSearchActivity;
import com.gallevik.zxkj.zxerp.activitymanage.OrderCarActivity;
import com.gallevik.zxkj.zxerp.activitymanage.OrderSuccessActivity;
import com.gallevik.zxkj.zxerp.activitymanage.SelectAddressActivity;
import com.gallevik.zxkj.zxerp.activitymanage.SelectCustomerActivity;
import com.gallevik.zxkj.zxerp.activitymanage.SelectGoodsActivity;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.library.FlowTagLayout;

import com.gallevik.zxkj.zxerp.activitymanage.ManagementActivity;
import com.gallevik.zxkj.zxerp.fragmentmg.root.GoodsFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Ordering for a customer, and the goods of the management app. */
@RunWith(RobolectricTestRunner.class)
public class MgGoodsTest extends BackEndTest {
    /** Logs in as test, chooses the supplier account (type 2) and returns the management screen. */
    static ManagementActivity management() {
        // logIn leaves the account-choice screen, whose list is filled asynchronously.
        Activity choice = SignInTest.logIn("test", "123456");
        ListView accounts = choice.findViewById(R.id.list);
        // Picking before all four account rows are bound could miss the wanted row, so the wait
        // checks both that the adapter exists and that it has four rows.
        AppHost.waitFor(() -> accounts.getAdapter() != null && accounts.getAdapter().getCount() == 4);
        // Picks the account row matching "2", which opens the next screen; nextScreen then returns
        // it.
        SignInTest.pick(accounts, "2");
        Activity main = SignInTest.nextScreen();
        assertTrue(main instanceof ManagementActivity);
        // The idle gives the main screen's first requests time to land before callers start
        // clicking tabs.
        AppHost.idle(500);
        return (ManagementActivity) main;
    }

    /** The product names a list shows, in order. */
    static List<String> names(ListView list) {
        // Reads the product_name getter of each data row through values.
        return values(list, "getProduct_name");
    }

    /** A getter's values of the rows a list shows, in order (header rows left out). */
    static List<String> values(ListView list, String getter) {
        // Returns an empty list while no adapter is set instead of throwing, so waitFor conditions
        // built on it simply stay false until the data arrives.
        List<String> out = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            // Items that are null are the list's header rows, which headerOf relies on too, so
            // they are skipped here.
            if (row != null) {
                // String.valueOf turns a null getter result into "null", so comparisons never
                // throw.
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
        // Unlike values, this expects an adapter to be set. When several rows match, the first
        // position wins.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            if (row != null && value.equals(String.valueOf(call(row, getter)))) {
                return i;
            }
        }
        // A missing row fails the test with the searched value in the message.
        throw new AssertionError("no row " + value);
    }

    /**
     * Calls a public no-argument getter by name, so the same helpers serve goods, customers,
     * addresses and orders without knowing the row classes.
     */
    static Object call(Object o, String getter) {
        try {
            // getMethod finds only public methods, so the getter must be public on the row's class
            // or one of its supertypes.
            return o.getClass().getMethod(getter).invoke(o);
        } catch (ReflectiveOperationException e) {
            // Checked reflection failures are wrapped unchecked so that callers, including waitFor
            // lambdas, need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** The popup the app opened last, once it shows. */
    static View popup() {
        // Waits until the latest popup both exists and is showing, so the content view is returned
        // only once the popup is on screen.
        AppHost.waitFor(() -> shadowOf(AppHost.app()).getLatestPopupWindow() != null
                && shadowOf(AppHost.app()).getLatestPopupWindow().isShowing());
        return shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
    }

    /**
     * Taps a row by position, including a row not currently laid out on screen.
     */
    static void tapRow(ListView list, int position) {
        // The row view is built fresh from the adapter rather than taken from the list's children.
        // The position is also passed as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * Returns the goods list of a screen whose list sits in a pull-to-refresh view.
     */
    static ListView goodsList(Activity screen) {
        // The adapter lives on the inner refreshable ListView, not on the PullToRefreshListView
        // wrapper.
        return ((PullToRefreshListView) screen.findViewById(R.id.ptrListView)).getRefreshableView();
    }

    /**
     * Waits for the list to show exactly the wanted names in order.
     */
    static List<String> awaitNames(ListView list, List<String> want) {
        // Polls until the names equal want.
        AppHost.waitFor(() -> names(list).equals(want));
        // Returns the current names so that assertEquals against want reports the actual list if
        // the two differ.
        return names(list);
    }

    /**
     * The first page (10) of the stand-in's product names in this category and of this brand ("" = any), in its
     * order or by price from high to low.
     */
    List<String> seeded(String catId, String brandId, boolean byPriceDown) {
        // Rebuilds from the database what the goods list should show, so the tests hold whatever
        // products are seeded.
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : server.db().rows("product")) {
            // An empty catId or brandId switches that filter off. The category must appear as a
            // string element of the product's cat_ids array.
            if ((catId.isEmpty() || p.getAsJsonArray("cat_ids").contains(new JsonPrimitive(catId)))
                    && (brandId.isEmpty() || brandId.equals(p.get("brand_id").getAsString()))) {
                rows.add(p);
            }
        }
        if (byPriceDown) {
            // Negating whole_price sorts from high to low. List.sort is stable, so equal prices
            // keep database order.
            rows.sort(Comparator.comparingDouble((JsonObject p) -> -p.get("whole_price").getAsDouble()));
        }
        List<String> out = new ArrayList<>();
        // Math.min keeps subList in range when fewer than ten products match. For example, 12
        // matches give the first 10 and 4 matches give all 4.
        for (JsonObject p : rows.subList(0, Math.min(10, rows.size()))) {
            out.add(p.get("product_name").getAsString());
        }
        return out;
    }

    @Test
    public void goodsTabFiltersByCategorySortsByPriceFiltersByBrandAndSearches() {
        // The goods tab is not the main screen's first tab, so it is opened by clicking ll_goods.
        ManagementActivity main = management();
        SignInTest.click(main, R.id.ll_goods);
        ListView goods = goodsList(main);
        List<String> all = seeded("", "", false);
        // Guards that the seed holds the products the later filter checks name, so those contains
        // checks cannot pass vacuously.
        assertTrue(all.containsAll(Arrays.asList("纯棉T恤", "牛仔裤", "连衣裙", "数据线")));
        assertEquals(all, awaitNames(goods, all));

        // category: 服装 ▸ 女装
        SignInTest.click(main, R.id.fliterBar1);
        // The first filter bar opens a popup whose sub-category list loads asynchronously.
        ListView sub = popup().findViewById(R.id.sub_category_list);
        // Waits for three sub-category rows before tapping.
        AppHost.waitFor(() -> sub.getAdapter().getCount() == 3);
        // Row 2 is the 女装 entry, checked below through the cat_id "12" the request carried.
        tapRow(sub, 2);
        List<String> women = seeded("12", "", false);
        // Makes sure the category really splits the seed: one product is in it and another is not.
        assertTrue(women.contains("连衣裙") && !women.contains("牛仔裤"));
        assertEquals(women, awaitNames(goods, women));
        // lastCall holds the most recent request to that server method, so this checks the filter
        // reached the back end and not just the screen.
        assertEquals("12", server.lastCall("supplier.product.product.index").p("cat_id"));

        // back to all clothes, sorted by price from high to low
        SignInTest.click(main, R.id.fliterBar1);
        // Row 0 of the sub-category list is the whole parent category, "1" below.
        tapRow(popup().findViewById(R.id.sub_category_list), 0);
        awaitNames(goods, seeded("1", "", false));
        SignInTest.click(main, R.id.fliterBar2);
        // Sort row 3 orders by price from high to low, as the seeded expectation with byPriceDown
        // shows.
        tapRow(popup().findViewById(R.id.sort_list), 3);
        List<String> clothesByPrice = seeded("1", "", true);
        // Asserts the seed has three distinct price steps, so a list left in database order would
        // fail the next check.
        assertTrue(clothesByPrice.indexOf("连衣裙") < clothesByPrice.indexOf("牛仔裤")
                && clothesByPrice.indexOf("牛仔裤") < clothesByPrice.indexOf("纯棉T恤"));
        assertEquals(clothesByPrice, awaitNames(goods, clothesByPrice));

        // brand 北极光 and the tags 热销 and 新品 (all its clothes have one), confirmed
        SignInTest.click(main, R.id.fliterBar3);
        View filter = popup();
        FlowTagLayout brands = filter.findViewById(R.id.brand_tag_layout);
        List<JsonObject> brandRows = server.db().rows("brand");
        // The brand tag layout gets one child per brand row, and tapping before they all exist
        // could hit the wrong child.
        AppHost.waitFor(() -> brands.getChildCount() == brandRows.size());
        // Child index equals the brand's index in database order, so the database row found by
        // name selects its tag.
        brands.getChildAt(brandRows.indexOf(server.db().find("brand", "brand_name", "北极光"))).performClick();
        // The two taps tick the product tags at positions 1 and 0, which the comment above names
        // as 热销 and 新品.
        ShopTest.tapTag(filter, R.id.product_tag_layout, 1);
        ShopTest.tapTag(filter, R.id.product_tag_layout, 0);
        filter.findViewById(R.id.tv_filter_confirm).performClick();
        // Brand "2" within category "1", still sorted by price from high to low.
        List<String> brandClothes = seeded("1", "2", true);
        assertTrue(brandClothes.contains("牛仔裤") && !brandClothes.contains("纯棉T恤"));
        assertEquals(brandClothes, awaitNames(goods, brandClothes));
        assertEquals("2", server.lastCall("supplier.product.product.index").p("brand_id"));
        // A new filter restarts paging at page 1.
        assertEquals("1", server.lastCall("supplier.product.product.index").p("page"));

        // the search bar opens the search screen; a keyword finds the goods
        SignInTest.click(main, R.id.searchBar);
        Activity search = SignInTest.nextScreen();
        assertTrue(search instanceof GoodsSearchActivity);
        ListView found = ((PullToRefreshListView) search.findViewById(R.id.listView)).getRefreshableView();
        // The search screen starts with the same unfiltered first page as the goods tab.
        assertEquals(all, awaitNames(found, all));
        // a failed pull-up keeps the page, so the next one asks for page 2
        pullUpWithTheBackEndGone(() -> ManageTest.pullUp(found));
        ManageTest.pullUp(found);
        // Page 2 adds the two remaining products to the first ten, giving 12 rows.
        AppHost.waitFor(() -> names(found).size() == 12);
        assertEquals("2", server.lastCall("supplier.product.product.index").p("page"));
        // The keyword plus a tap on the search icon replaces the list with the matches.
        SignInTest.type(search, R.id.et_search, "USB");
        SignInTest.click(search, R.id.iv_search);
        assertEquals(Arrays.asList("数据线"), awaitNames(found, Arrays.asList("数据线")));

        // a failed pull-down of the goods tab ends its refresh
        PullToRefreshListView pull = main.findViewById(R.id.ptrListView);
        // A pull-down whose request fails must still end the refreshing state, or the header would
        // stay spinning.
        AccountTest.pullDownWithTheBackEndGone(server, pull);
        assertFalse(pull.isRefreshing());
    }

    /** Taps the positive button of the dialog the app shows last. */
    static void confirm() {
        // Waits until a dialog is showing, because the dialog may appear only after a request
        // returns.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        // The app's dialogs come from either the support library or the framework. Both expose
        // getButton, but through unrelated classes, hence the two casts.
        if (d instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Running the main looper once lets the button's handler and anything it posts take effect
        // before the caller goes on.
        AppHost.idle(0);
    }

    static String text(Activity screen, int id) {
        // Throws if the id is not on the screen or is not a TextView, which fails the test at the
        // lookup.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The goods tab's row of this product opens its detail. */
    static Activity goodsDetail(ManagementActivity main, String name) {
        // Re-clicking the tab is harmless when it is already shown, and it lets callers start from
        // any tab.
        SignInTest.click(main, R.id.ll_goods);
        ListView goods = goodsList(main);
        // Waits for the product to be among the loaded rows, because position throws if it is
        // absent.
        AppHost.waitFor(() -> names(goods).contains(name));
        tapRow(goods, position(goods, name));
        Activity detail = SignInTest.nextScreen();
        // The detail fills its fields after its own request, so the name is polled before the
        // assertion.
        AppHost.waitFor(() -> text(detail, R.id.tv_goods_name).equals(name));
        assertEquals(name, text(detail, R.id.tv_goods_name));
        return detail;
    }

    @Test
    public void aTapAfterASwipeLeavesTheGoodsFilterBarAsItIs() {
        ManagementActivity main = management();
        SignInTest.click(main, R.id.ll_goods);
        ListView goods = goodsList(main);
        awaitNames(goods, seeded("", "", false));
        // Fetches the goods tab fragment so its private field can be read reflectively.
        GoodsFragment tab = ManageTest.fragment(main, GoodsFragment.class);
        // a swipe up folds the bar away
        long swipe = SystemClock.uptimeMillis();
        AppWideTest.send(goods, swipe, MotionEvent.ACTION_DOWN, 100, 300);
        // A 5-pixel move upward (y 300 to 295) is the swipe.
        AppWideTest.send(goods, swipe, MotionEvent.ACTION_MOVE, 100, 295);
        AppWideTest.send(goods, swipe, MotionEvent.ACTION_UP, 100, 295);
        AppHost.idle(500);
        // A layout height of 0 means the filter bar is folded.
        assertEquals(0, main.findViewById(R.id.filterBar).getLayoutParams().height);
        // Reads the fragment's hasMore field by reflection and expects false after the swipe.
        assertEquals(false, ManageTest.field(tab, "hasMore"));
        // a tap higher up is no swipe down: the bar stays folded
        long tap = SystemClock.uptimeMillis();
        // Down and up at one point with no move in between is a tap, placed at a smaller y than
        // the swipe's start.
        AppWideTest.send(goods, tap, MotionEvent.ACTION_DOWN, 100, 200);
        AppWideTest.send(goods, tap, MotionEvent.ACTION_UP, 100, 200);
        AppHost.idle(500);
        // The tap must not flip hasMore back or reopen the bar.
        assertEquals(false, ManageTest.field(tab, "hasMore"));
    }

    @Test
    public void goodsAreDelistedAndListedAgainFromTheirDetail() {
        Activity detail = goodsDetail(management(), "牛仔裤");
        // 下架 is the delist action, so the goods start listed.
        assertEquals("下架", text(detail, R.id.tv_putaway));

        SignInTest.click(detail, R.id.tv_putaway);
        // Delisting asks for confirmation, and nothing changes until the positive button is
        // tapped.
        confirm();
        AppHost.waitFor(() -> text(detail, R.id.tv_putaway).equals("上架"));
        assertEquals("上架", text(detail, R.id.tv_putaway));
        // Product 2 is the one whose row was opened. putaway_status "2" is stored for delisted
        // goods and "1" for listed ones, as the two asserts show.
        assertEquals("2", server.db().find("product", "product_id", "2").get("putaway_status").getAsString());

        SignInTest.click(detail, R.id.tv_putaway);
        confirm();
        AppHost.waitFor(() -> text(detail, R.id.tv_putaway).equals("下架"));
        assertEquals("下架", text(detail, R.id.tv_putaway));
        assertEquals("1", server.db().find("product", "product_id", "2").get("putaway_status").getAsString());
    }

    /** Customers tab ▸ the customer's "order": the cart is cleared and the goods to pick from open. */
    static Activity orderFor(ManagementActivity main, String customer) {
        // Opens the customers tab, whose pull-to-refresh list is created only after the tab's view
        // is built.
        SignInTest.click(main, R.id.ll_customer);
        // Idling inside the condition advances the main looper on each poll until list_view
        // exists.
        AppHost.waitFor(() -> {
            AppHost.idle(50);
            return main.findViewById(R.id.list_view) != null;
        });
        ListView customers = ((PullToRefreshListView) main.findViewById(R.id.list_view)).getRefreshableView();
        // Waits for the customer list to load and include the customer before looking up its row.
        AppHost.waitFor(() -> values(customers, "getCustomer_name").contains(customer));
        int row = position(customers, "getCustomer_name", customer);
        // Clicking the row's customer_delete_view opens the goods picker, as the instanceof check
        // below confirms.
        customers.getAdapter().getView(row, null, customers).findViewById(R.id.customer_delete_view).performClick();
        Activity select = SignInTest.nextScreen();
        assertTrue(select instanceof SelectGoodsActivity);
        return select;
    }

    /** In the SKU picker that shows: taps + on the rows (position, times, ...), then the button. */
    static void pickSkus(int button, int... positionTimes) {
        // The SKU picker opens as a popup, and its SKU rows load asynchronously.
        View picker = popup();
        ListView skus = picker.findViewById(R.id.car_list);
        AppHost.waitFor(() -> skus.getAdapter() != null && skus.getAdapter().getCount() > 0);
        // positionTimes is read in pairs (position, times). For example, (0, 2) taps + twice on
        // row 0, and an odd-length array throws on the missing count.
        for (int i = 0; i < positionTimes.length; i += 2) {
            View row = null;
            for (int t = 0; t < positionTimes[i + 1]; t++) {
                // Passing the previous row back as the convertView rebinds the same view, so each
                // tap acts on that row's current state.
                row = skus.getAdapter().getView(positionTimes[i], row, skus);
                row.findViewById(R.id.plus_button).performClick();
            }
        }
        // The given button, btn_link_car in every caller, commits the picked quantities.
        picker.findViewById(button).performClick();
    }

    /** Taps the cart button of a goods row (SelectGoodsActivity, CustomerSearchGoodsActivity). */
    static void cartButton(ListView goods, String name) {
        // Taps the row's cart control, which opens the SKU picker that pickSkus then drives.
        goods.getAdapter().getView(position(goods, name), null, goods).findViewById(R.id.goods_cart_operation).performClick();
    }

    @Test
    public void orderingForACustomerFillsTheirCartFromTheListTheSearchAndTheDetail() {
        // A leftover cart line for customer 1 under account 102 is seeded so that the clearing
        // done by orderFor can be seen.
        server.db().table("mg_cart").add(com.google.gson.JsonParser.parseString(
                "{\"row_id\": \"9001\", \"owner_user_id\": \"102\", \"customer_id\": \"1\", \"product_id\": \"3\", "
                        + "\"sku_id\": \"3001\", \"qty\": \"5\", \"is_select\": \"1\"}").getAsJsonObject());
        Activity select = orderFor(management(), "测试分销商");
        // Opening the order for the customer removed the seeded line.
        assertEquals(0, server.db().rows("mg_cart").size());

        // from the goods list: 2 of 牛仔裤 30
        ListView goods = ((PullToRefreshListView) select.findViewById(R.id.listView)).getRefreshableView();
        AppHost.waitFor(() -> names(goods).contains("牛仔裤"));
        cartButton(goods, "牛仔裤");
        // Row 0, tapped twice, adds two of the first SKU, so the cart counter reads 2.
        pickSkus(R.id.btn_link_car, 0, 2);
        AppHost.waitFor(() -> text(select, R.id.count).equals("2"));
        assertEquals("2", text(select, R.id.count));

        // from the search: 1 of 数据线 1米
        headerOf(goods, R.id.layout_cart).performClick();
        Activity search = SignInTest.nextScreen();
        assertTrue(search instanceof CustomerSearchGoodsActivity);
        SignInTest.type(search, R.id.et_search, "数据线");
        SignInTest.click(search, R.id.iv_search);
        ListView found = ((PullToRefreshListView) search.findViewById(R.id.listView)).getRefreshableView();
        awaitNames(found, Arrays.asList("数据线"));
        cartButton(found, "数据线");
        pickSkus(R.id.btn_link_car, 0, 1);
        // The counter sums quantities: 2 from the list plus 1 from the search makes 3.
        AppHost.waitFor(() -> text(select, R.id.count).equals("3"));
        assertEquals("3", text(select, R.id.count));

        // from the detail: 1 of 纯棉T恤 白色 L
        tapRow(goods, position(goods, "纯棉T恤"));
        Activity detail = SignInTest.nextScreen();
        assertTrue(detail instanceof GoodsDetailTwoActivity);
        AppHost.waitFor(() -> text(detail, R.id.tv_goods_name).equals("纯棉T恤"));
        SignInTest.click(detail, R.id.tv_order);
        // SKU row 1, tapped once, gives one more unit, for a counter of 4.
        pickSkus(R.id.btn_link_car, 1, 1);
        AppHost.waitFor(() -> text(select, R.id.count).equals("4"));
        assertEquals("4", text(select, R.id.count));
        // skuIds reads the cart in database order, which here is the order the lines were added.
        assertEquals(Arrays.asList("2001", "4001", "1002"), skuIds());

        // the cart lists the lines added
        SignInTest.click(select, R.id.cart);
        Activity cart = SignInTest.nextScreen();
        // The cart screen counts lines, not units, so it shows 3 while the counter shows 4.
        String lines = "商品:" + skuIds().size() + "件";
        AppHost.waitFor(() -> text(cart, R.id.selectedCountText).equals(lines));
        assertEquals(lines, text(cart, R.id.selectedCountText));
    }

    List<String> skuIds() {
        // Lists the sku_id of every cart row, in database order.
        List<String> ids = new ArrayList<>();
        for (com.google.gson.JsonObject row : server.db().rows("mg_cart")) {
            ids.add(row.get("sku_id").getAsString());
        }
        return ids;
    }

    /** A header row's view with this id. */
    static View headerOf(ListView list, int id) {
        // Header rows are the positions whose item is null. The first header holding a view with
        // this id wins.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == null) {
                View v = list.getAdapter().getView(i, null, list).findViewById(id);
                if (v != null) {
                    return v;
                }
            }
        }
        // Fails the test when no header holds the view.
        throw new AssertionError("no header view");
    }

    /** Puts a line into the supplier account's cart for customer 1, as the pickers do. */
    void cartLine(String rowId, String productId, String skuId, String qty) {
        // Every value is stored as a string, matching the rows that the pickers create.
        com.google.gson.JsonObject row = new com.google.gson.JsonObject();
        // owner_user_id 102 and customer_id 1 tie the line to the logged-in account and the first
        // customer. is_select "1" puts it in the selected total.
        for (String[] kv : new String[][] {{"row_id", rowId}, {"owner_user_id", "102"}, {"customer_id", "1"},
                {"product_id", productId}, {"sku_id", skuId}, {"qty", qty}, {"price_type", "2"}, {"is_select", "1"}}) {
            row.addProperty(kv[0], kv[1]);
        }
        server.db().table("mg_cart").add(row);
    }

    /** The cart screen's line of a product's first SKU, bound. */
    static View cartRow(Activity cart, int group) {
        // The cart is an expandable list with one group per line, and each line's SKU is child 0.
        ExpandableListView list = cart.findViewById(R.id.listViewCart);
        // The group view is requested before its child, in the order the list itself draws them.
        list.getExpandableListAdapter().getGroupView(group, true, null, list);
        return list.getExpandableListAdapter().getChildView(group, 0, true, null, list);
    }

    static void awaitTotal(Activity cart, String total) {
        // Requiring the loading view to be hidden as well keeps a request still in flight from
        // changing the total after the assertion passes.
        AppHost.waitFor(() -> text(cart, R.id.totalPriceText).equals(total)
                && cart.findViewById(R.id.loadingView).getVisibility() != View.VISIBLE);
        assertEquals(total, text(cart, R.id.totalPriceText));
    }

    @Test
    public void theCustomersCartSelectsChangesQuantitiesAndDeletesWithItsTotals() {
        Activity select = orderFor(management(), "测试分销商");
        // The three lines are seeded after orderFor has cleared the cart and before the cart
        // screen loads them. Otherwise they would be wiped or missed.
        cartLine("9001", "2", "2001", "2");
        cartLine("9002", "4", "4001", "1");
        cartLine("9003", "1", "1002", "1");
        SignInTest.click(select, R.id.cart);
        Activity cart = SignInTest.nextScreen();
        assertTrue(cart instanceof OrderCarActivity);
        // 332 is 2001 at 129 times 2, plus 4001 at 15, plus 1002 at 59. The unit prices follow
        // from the steps below: 273 with the first two lines, minus 15, plus 129, minus 59.
        awaitTotal(cart, "¥332.00");
        assertEquals("商品:3件", text(cart, R.id.selectedCountText));

        cartRow(cart, 1).findViewById(R.id.check_view).performClick();
        // Unticking group 1 (4001, at 15) gives 332 minus 15, which is 317.
        awaitTotal(cart, "¥317.00");
        cartRow(cart, 0).findViewById(R.id.increase_button).performClick();
        // One more of group 0 (2001, at 129) gives 317 plus 129, which is 446.
        awaitTotal(cart, "¥446.00");
        cartRow(cart, 2).findViewById(R.id.delete_view_button).performClick();
        // Deleting a line asks for confirmation first.
        confirm();
        // Removing group 2 (1002, at 59) gives 446 minus 59, which is 387. The row also leaves the
        // database.
        awaitTotal(cart, "¥387.00");
        assertEquals(Arrays.asList("2001", "4001"), skuIds());

        SignInTest.click(cart, R.id.ivDeSelectAll);
        awaitTotal(cart, "¥0.00");
        SignInTest.click(cart, R.id.ivSelectAll);
        // Selecting all brings the unticked 4001 back in: 129 times 3 plus 15 is 402.
        awaitTotal(cart, "¥402.00");
    }

    /** In the wheel picker that shows: turns to this item and confirms. */
    static void wheelPick(String item) {
        // The wheel picker opens as a popup.
        View picker = popup();
        com.gallevik.zxkj.zxerp.view.WheelView wheel = picker.findViewById(R.id.wheel_picker);
        // Steps the centre index upward from 0 until the centre shows the item, so the item must
        // be present in the wheel.
        for (int i = 0; !item.equals(wheel.getCenterItem()); i++) {
            wheel.setCenterItem(i);
        }
        picker.findViewById(R.id.tv_wheel_confirm).performClick();
    }

    /** Hands a picker's result back to the screen that asked for it. */
    static void returnTo(Activity caller, Activity picker) {
        // Robolectric does not deliver activity results on its own, so the picker must already
        // have finished with its result set.
        assertTrue(picker.isFinishing());
        // receiveResult passes the picker's starting intent, result code and data to the caller,
        // which runs the caller's onActivityResult.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Runs whatever the caller posted while handling the result.
        AppHost.idle(0);
    }

    /** The first customer's cart with two lines, settled: the confirm screen with their default address. */
    Activity confirmScreen() {
        Activity select = orderFor(management(), "测试分销商");
        // Two lines: 2001 times 2 at 129, plus 4001 times 1 at 15.
        cartLine("9001", "2", "2001", "2");
        cartLine("9002", "4", "4001", "1");
        SignInTest.click(select, R.id.cart);
        Activity cart = SignInTest.nextScreen();
        // The total must be settled before settling the cart, so the confirm screen starts from a
        // complete selection.
        awaitTotal(cart, "¥273.00");
        SignInTest.click(cart, R.id.settleButton);
        Activity confirm = SignInTest.nextScreen();
        assertTrue(confirm instanceof ConfirmOrderMgActivity);
        // The confirm screen loads the customer's default address asynchronously, and callers rely
        // on it being shown.
        AppHost.waitFor(() -> text(confirm, R.id.consignee_name).equals("张伟"));
        return confirm;
    }

    @Test
    public void theCustomersOrderIsConfirmedSubmittedAndShownInTheOrdersTab() {
        Activity confirm = confirmScreen();
        // 共3件 counts units (2 plus 1), unlike the cart's line count.
        assertEquals("共3件", text(confirm, R.id.package_goods_text));
        assertEquals("测试分销商", text(confirm, R.id.customer_name_text));

        // the goods with the customer's prices
        SignInTest.click(confirm, R.id.goods_list);
        Activity goods = SignInTest.nextScreen();
        assertTrue(goods instanceof ConfirmOrderGoodsListActivity);
        ListView lines = goods.findViewById(R.id.lv_order_list);
        // One row per cart line, so two rows.
        AppHost.waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 2);
        assertEquals(2, lines.getAdapter().getCount());

        // another address of the customer
        SignInTest.click(confirm, R.id.address_Layout_default);
        Activity addresses = SignInTest.nextScreen();
        assertTrue(addresses instanceof SelectAddressActivity);
        ListView list = ((PullToRefreshListView) addresses.findViewById(R.id.customer_list)).getRefreshableView();
        AppHost.waitFor(() -> values(list, "getConsignee").contains("李娜"));
        // Clicking the address row's delete_view picks that address and finishes the picker.
        list.getAdapter().getView(position(list, "getConsignee", "李娜"), null, list).findViewById(R.id.delete_view).performClick();
        returnTo(confirm, addresses);
        assertEquals("李娜", text(confirm, R.id.consignee_name));

        // delivery by express: freight and total
        SignInTest.click(confirm, R.id.order_delivery);
        wheelPick("快递");
        // Express delivery adds 10 of freight, so 273 plus 10 gives 283.
        AppHost.waitFor(() -> text(confirm, R.id.tv_order_amount).equals("¥283.00"));
        assertEquals("¥10.00", text(confirm, R.id.tv_freight));
        assertEquals("¥283.00", text(confirm, R.id.tv_order_amount));

        SignInTest.click(confirm, R.id.submit_button);
        Activity success = SignInTest.nextScreen();
        assertTrue(success instanceof OrderSuccessActivity);
        // The newest order is the last row of the order table.
        com.google.gson.JsonObject order = server.db().rows("order").get(server.db().rows("order").size() - 1);
        assertEquals("李娜", order.get("consignee").getAsString());
        assertEquals("283.00", order.get("order_amount").getAsString());
        // Submitting empties the customer's cart.
        assertEquals(0, server.db().rows("mg_cart").size());

        SignInTest.click(success, R.id.tv_OrderSuccess);
        Activity main = SignInTest.nextScreen();
        assertTrue(main instanceof ManagementActivity);
        // The success screen leads back to the management screen on its orders tab, whose list is
        // created later. Idling in the poll advances the looper until it exists.
        AppHost.waitFor(() -> {
            AppHost.idle(50);
            return main.findViewById(R.id.order_list_view) != null;
        });
        ListView orders = ((PullToRefreshListView) main.findViewById(R.id.order_list_view)).getRefreshableView();
        String sn = order.get("order_sn").getAsString();
        // The new order's number must appear in the orders list.
        AppHost.waitFor(() -> values(orders, "getOrder_sn").contains(sn));
        assertTrue(values(orders, "getOrder_sn").contains(sn));
    }

    @Test
    public void theAddressPickerAddsTheNextPageOnPullUp() {
        for (int i = 1; i <= 10; i++) {
            // Ten copies of address 2 get fresh ids (9001 to 9010) and their own consignee names.
            JsonObject row = server.db().find("address", "address_id", "2").deepCopy();
            row.addProperty("address_id", String.valueOf(9000 + i));
            row.addProperty("consignee", "收货人" + i);
            server.db().table("address").add(row);
        }
        Activity confirm = confirmScreen();
        SignInTest.click(confirm, R.id.address_Layout_default);
        Activity addresses = SignInTest.nextScreen();
        ListView list = ((PullToRefreshListView) addresses.findViewById(R.id.customer_list)).getRefreshableView();
        // The first page of the picker shows 10 addresses.
        AppHost.waitFor(() -> values(list, "getConsignee").size() == 10);
        ManageTest.pullUp(list);
        // The pull-up adds the second page, so the customer's 12 addresses appear: the 2 seeded
        // ones plus the 10 added here.
        AppHost.waitFor(() -> values(list, "getConsignee").size() == 12);
        assertEquals(12, values(list, "getConsignee").size());
        // Both the default address from the first page and the last address added are present.
        assertTrue(values(list, "getConsignee").containsAll(Arrays.asList("张伟", "收货人10")));
    }

    @Test
    public void anotherCustomerAndATypedAddressAreTakenForTheOrder() {
        Activity confirm = confirmScreen();

        // the customer picker searches by name; another customer brings their own default address
        SignInTest.click(confirm, R.id.rl_customer_info);
        Activity customers = SignInTest.nextScreen();
        assertTrue(customers instanceof SelectCustomerActivity);
        ListView list = ((PullToRefreshListView) customers.findViewById(R.id.customer_list)).getRefreshableView();
        AppHost.waitFor(() -> values(list, "getCustomer_name").contains("测试分销商"));
        // The search keyword narrows the customer list to a single match.
        SignInTest.type(customers, R.id.SearchInputEditText, "独立");
        SignInTest.click(customers, R.id.selectCustomerBtn);
        AppHost.waitFor(() -> values(list, "getCustomer_name").equals(Arrays.asList("独立分销商")));
        assertEquals(Arrays.asList("独立分销商"), values(list, "getCustomer_name"));
        // Picking the row through its customer_delete_view returns it to the confirm screen.
        list.getAdapter().getView(0, null, list).findViewById(R.id.customer_delete_view).performClick();
        returnTo(confirm, customers);
        assertEquals("独立分销商", text(confirm, R.id.customer_name_text));
        String theirs = null;
        // Finds the consignee of customer 2's default address. If several are marked default, the
        // last one wins; if none is, the value stays null.
        for (JsonObject address : server.db().findAll("address", "customer_id", "2")) {
            theirs = address.get("is_default").getAsString().equals("1") ? address.get("consignee").getAsString() : theirs;
        }
        // A final copy, because the lambda below cannot capture the reassigned variable.
        String expected = theirs;
        AppHost.waitFor(() -> text(confirm, R.id.consignee_name).equals(expected));
        assertEquals(expected, text(confirm, R.id.consignee_name));

        // the edit screen starts from the address shown; an empty field is refused; the region comes from the picker
        SignInTest.click(confirm, R.id.tv_address_edit);
        Activity edit = SignInTest.nextScreen();
        assertTrue(edit instanceof AddressEditMgActivity);
        assertEquals(expected, text(edit, R.id.et_consignee));
        SignInTest.type(edit, R.id.et_consignee, "钱多");
        SignInTest.type(edit, R.id.et_consignee_mobile, "13900014002");
        // Clearing the address detail makes the save refuse with a toast and keeps the screen
        // open.
        SignInTest.type(edit, R.id.et_address_detail, "");
        SignInTest.click(edit, R.id.btn_save);
        assertEquals("请完善信息", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!edit.isFinishing());
        SignInTest.type(edit, R.id.et_address_detail, "知春路14号");
        // The region picker needs the area map, so the wait covers that request and settle lets
        // its response be handled.
        AppHost.waitFor(() -> server.lastCall("front.area.areamap.index") != null);
        AppHost.settle();
        SignInTest.click(edit, R.id.tv_region_picker);
        // Picking district 1 yields the region shown in the next assertion.
        AccountTest.pickDistrict(1);
        assertEquals("北京市 北京市 海淀区", text(edit, R.id.tv_region_picker));
        SignInTest.click(edit, R.id.btn_save);
        // Saving finishes the edit screen, and its result carries the typed address back to the
        // confirm screen.
        returnTo(confirm, edit);
        assertEquals("钱多", text(confirm, R.id.consignee_name));

        SignInTest.click(confirm, R.id.order_delivery);
        wheelPick("快递");
        AppHost.waitFor(() -> text(confirm, R.id.tv_freight).equals("¥10.00"));
        SignInTest.click(confirm, R.id.submit_button);
        assertTrue(SignInTest.nextScreen() instanceof OrderSuccessActivity);
        JsonObject order = server.db().rows("order").get(server.db().rows("order").size() - 1);
        assertEquals("钱多", order.get("consignee").getAsString());
        // The district stored in the order comes from the region picker, not from typed text.
        assertEquals("海淀区", order.get("district").getAsString());
        assertEquals("知春路14号", order.get("address").getAsString());
        assertEquals("独立分销商", order.get("customer_name").getAsString());
    }

    @Test
    public void delistedGoodsStayDelistedWhenSavedFromTheEditor() {
        Activity detail = goodsDetail(management(), "牛仔裤");
        SignInTest.click(detail, R.id.tv_putaway);
        confirm();
        AppHost.waitFor(() -> text(detail, R.id.tv_putaway).equals("上架"));
        SignInTest.click(detail, R.id.tv_edit);
        Activity edit = SignInTest.nextScreen();
        assertTrue(edit instanceof EditorGoodsActivity);
        // The editor's putaway toggle starts unchecked for delisted goods.
        assertTrue(!((android.widget.ToggleButton) edit.findViewById(R.id.putaway_toggle)).isChecked());
        SignInTest.click(edit, R.id.save_view);
        AppHost.waitFor(edit::isFinishing);
        // Saving from the editor must keep status "2" rather than list the goods again.
        assertEquals("2", server.db().find("product", "product_id", "2").get("putaway_status").getAsString());
    }

    /** Binds the cell of this position of a photo grid and taps it. */
    static void tapCell(android.support.v7.widget.RecyclerView photos, int position) {
        // Binds a cell outside any layout pass: it creates a holder of the position's view type,
        // binds it and clicks its item view.
        android.support.v7.widget.RecyclerView.Adapter cells = photos.getAdapter();
        android.support.v7.widget.RecyclerView.ViewHolder cell = cells.createViewHolder(photos, cells.getItemViewType(position));
        cells.bindViewHolder(cell, position);
        cell.itemView.performClick();
    }

    @Test
    public void theEditorsPhotoCellAsksForTheCameraFirst() {
        Activity detail = goodsDetail(management(), "牛仔裤");
        SignInTest.click(detail, R.id.tv_edit);
        Activity edit = SignInTest.nextScreen();
        // Denying the camera permission makes the photo cell ask for it before anything else.
        shadowOf(AppHost.app()).denyPermissions(android.Manifest.permission.CAMERA);
        android.support.v7.widget.RecyclerView photos = edit.findViewById(R.id.pic_recycler);
        // The last cell of the photo grid is the one tapped.
        tapCell(photos, photos.getAdapter().getItemCount() - 1);
        android.content.Intent asked = shadowOf(AppHost.app()).getNextStartedActivity();
        // The next activity started is the permission library's request screen, not a camera or a
        // picker.
        assertEquals(com.yanzhenjie.permission.PermissionActivity.class.getName(), asked.getComponent().getClassName());
    }

    @Test
    public void editedGoodsShowTheChangeInTheirDetail() {
        ManagementActivity main = management();
        Activity detail = goodsDetail(main, "牛仔裤");
        SignInTest.click(detail, R.id.tv_edit);
        Activity edit = SignInTest.nextScreen();
        assertTrue(edit instanceof EditorGoodsActivity);
        assertEquals("牛仔裤", text(edit, R.id.product_name_edit));
        SignInTest.type(edit, R.id.product_name_edit, "直筒牛仔裤");
        SignInTest.type(edit, R.id.keyword_edit, "牛仔 直筒");
        // the tag picker lists the back end's tags with the goods' own ticked; one more is ticked
        SignInTest.click(edit, R.id.product_tag_view);
        tickTag(popup(), "爆款");
        // The tag field lists the existing tag together with the newly ticked one, in list form.
        assertEquals("[热销, 爆款]", text(edit, R.id.product_tag_view));
        // the product line is changed from 服装线 to 数码线
        SignInTest.click(edit, R.id.line_view);
        wheelPick("数码线");
        assertEquals("数码线", text(edit, R.id.line_view));
        SignInTest.click(edit, R.id.save_view);
        AppHost.waitFor(edit::isFinishing);
        assertTrue(edit.isFinishing());
        AppHost.settle();
        // The update request carries line_id "2" for the line picked from the wheel.
        assertEquals("2", server.lastCall("supplier.product.product.update").params.get("line_id"));
        com.google.gson.JsonObject row = server.db().find("product", "product_id", "2");
        assertEquals("直筒牛仔裤", row.get("product_name").getAsString());
        assertEquals("数码线", row.get("line_name").getAsString());
        java.util.Set<String> tags = new java.util.HashSet<>();
        // Collecting the tags into a set makes the comparison ignore their order.
        for (com.google.gson.JsonElement tag : row.getAsJsonArray("product_tag")) {
            tags.add(tag.getAsString());
        }
        assertEquals(new java.util.HashSet<>(Arrays.asList("热销", "爆款")), tags);

        ListView goods = goodsList(main);
        // The goods tab row is still found under the old name, while the detail it opens loads the
        // new one.
        tapRow(goods, position(goods, "牛仔裤"));
        Activity again = SignInTest.nextScreen();
        AppHost.waitFor(() -> text(again, R.id.tv_goods_name).equals("直筒牛仔裤"));
        assertEquals("直筒牛仔裤", text(again, R.id.tv_goods_name));
    }

    static void tap(View v) {
        // Sends a down event and, 50 ms later, an up event at (10, 10), for views that react to
        // raw touches rather than to performClick.
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void goodsDetailShowsPicturesAndWebDetailSavesPicturesForWeChatAndOrders() {
        // the list's first row opens too
        ManagementActivity main = management();
        SignInTest.click(main, R.id.ll_goods);
        // The full unfiltered list, in database order.
        awaitNames(goodsList(main), Arrays.asList("纯棉T恤", "牛仔裤", "连衣裙", "数据线"));
        Activity detail = goodsDetail(main, "纯棉T恤");

        tap(detail.findViewById(R.id.vp_pictures));
        assertTrue(SignInTest.nextScreen() instanceof BigPictrueMg);
        SignInTest.click(detail, R.id.rl_gd_detail);
        Activity web = SignInTest.nextScreen();
        assertTrue(web instanceof GraphicDetailsActivity);

        // both pictures are saved, then the guide leads to WeChat, which this device lacks
        SignInTest.click(detail, R.id.iv_download);
        // Downloaded pictures go to a folder named zxerp on external storage.
        java.io.File folder = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "zxerp");
        // The guide dialog shows once saving is done, so the folder is read only after it appears.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        String[] saved = folder.list();
        // A missing folder makes list() return null, which counts as zero files.
        assertEquals(2, saved == null ? 0 : saved.length);
        confirm();
        // No WeChat is installed, so following the guide only shows a toast.
        assertEquals("没有安装微信", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // ordering through the SKU picker: one 白色 L into the cart
        SignInTest.click(detail, R.id.tv_order);
        // SKU row 1, tapped once, puts one unit of 1002 into the cart.
        pickSkus(R.id.btn_link_car, 1, 1);
        AppHost.waitFor(() -> server.db().rows("mg_cart").size() == 1);
        assertEquals(Arrays.asList("1002"), skuIds());
    }

    /** A photo on the device: a small PNG in the Pictures folder. */
    static java.io.File photo(String name, int color) throws Exception {
        // Creates a photo file in the public Pictures folder and returns it.
        java.io.File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        // mkdirs makes sure the Pictures folder exists before the file is written.
        dir.mkdirs();
        java.io.File file = new java.io.File(dir, name);
        // A 4 by 4 bitmap filled with one colour. Different colours give the two files their own
        // content.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void newGoodsWithPhotosAppearInTheGoodsTabAndThePhotosReachTheBackEnd() throws Exception {
        java.io.File front = photo("front.png", 0xffff0000);
        java.io.File back = photo("back.png", 0xff0000ff);
        ManagementActivity main = management();
        SignInTest.click(main, R.id.ll_goods);
        awaitNames(goodsList(main), Arrays.asList("纯棉T恤", "牛仔裤", "连衣裙", "数据线"));
        SignInTest.click(main, R.id.addGoodsBt);
        Activity add = SignInTest.nextScreen();
        assertTrue(add instanceof AddGoodsActivity);

        // the add-photo cell opens the picker; both photos are picked
        android.support.v7.widget.RecyclerView photos = add.findViewById(R.id.lv_photos);
        android.support.v7.widget.RecyclerView.Adapter cells = photos.getAdapter();
        // Cell 0 of the empty grid is the add-photo cell.
        tapCell(photos, 0);
        Activity picker = SignInTest.nextScreen();
        assertTrue(picker instanceof PhotoPickerActivity);
        // The picker's file list has no id of its own, so it is reached by layout position: the
        // second child of the content view's first child.
        ListView files = (ListView) ((android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        files.setItemChecked(0, true);
        files.setItemChecked(1, true);
        // The 完成 button finishes the picker with the checked files.
        clickText(picker, "完成");
        returnTo(add, picker);
        // Two photos plus the add-photo cell make three cells.
        assertEquals(3, cells.getItemCount());

        SignInTest.type(add, R.id.et_product_name, "羊毛围巾");
        SignInTest.type(add, R.id.et_product_code, "P9001");
        SignInTest.type(add, R.id.et_whole_price, "88.00");
        SignInTest.click(add, R.id.tv_tags);
        tickTag(popup(), "新品");
        assertEquals("[新品]", text(add, R.id.tv_tags));
        SignInTest.click(add, R.id.header_submit);
        // The product row appears once the submit request has been handled.
        AppHost.waitFor(() -> server.db().find("product", "product_name", "羊毛围巾") != null);
        com.google.gson.JsonObject goods = server.db().find("product", "product_name", "羊毛围巾");
        assertEquals("[\"新品\"]", goods.getAsJsonArray("product_tag").toString());
        assertEquals(2, goods.getAsJsonArray("pic_list").size());
        List<Long> sizes = new ArrayList<>();
        for (com.google.gson.JsonObject upload : server.db().rows("upload")) {
            sizes.add(upload.get("size").getAsLong());
            // Each upload record starts with the PNG signature, so the files were sent as images.
            assertEquals("\u0089PNG", upload.get("head").getAsString().substring(0, 4));
        }
        // Both size lists are sorted, so the comparison does not depend on upload order.
        java.util.Collections.sort(sizes);
        List<Long> want = new ArrayList<>(Arrays.asList(front.length(), back.length()));
        java.util.Collections.sort(want);
        assertEquals(want, sizes);

        // the Goods tab, newest listed first, starts with the new goods
        SignInTest.click(main, R.id.fliterBar2);
        // Sort row 4 lists the newest goods first.
        tapRow(popup().findViewById(R.id.sort_list), 4);
        // The new goods make five products.
        AppHost.waitFor(() -> names(goodsList(main)).size() == 5);
        assertEquals("羊毛围巾", names(goodsList(main)).get(0));
    }

    /** In the tag picker, draws every row, ticks the one of this name and confirms. */
    static void tickTag(View picker, String name) {
        // The tag picker's rows are drawn fresh for each position, so rows outside the visible
        // area can be ticked too.
        ListView tags = picker.findViewById(R.id.pop_multi_select_list);
        for (int i = 0; i < tags.getAdapter().getCount(); i++) {
            View row = tags.getAdapter().getView(i, null, tags);
            // Every row whose name matches is ticked, not just the first.
            if (((TextView) row.findViewById(R.id.lv_multi_select_name)).getText().toString().equals(name)) {
                row.findViewById(R.id.lv_multi_select_check).performClick();
            }
        }
        // The confirm button writes the ticked tags back to the screen's tag field.
        picker.findViewById(R.id.popup_comfirm).performClick();
    }

    /** Clicks the first view showing this text. */
    static void clickText(Activity screen, String label) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // findViewsWithText searches the whole window, including views that sit in no list.
        screen.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // Throws IndexOutOfBoundsException when no view shows the text, which fails the test.
        found.get(0).performClick();
    }
}
