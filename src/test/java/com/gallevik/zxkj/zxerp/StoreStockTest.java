/*
 * Drives the store screens of the app under Robolectric and checks both what they show and what
 * the inherited test server's database holds afterwards. Each test starts from storeHome and moves
 * from screen to screen with open or openRow. Those two methods keep the starting intent in asked,
 * so returnTo can later deliver a finished screen's result to its caller. scan feeds a code
 * straight into a screen's camera manager, rowTexts lays a list out to read its rows, and the
 * wheel and SKU popups are driven by pickInWheel and pickSku. returnList is kept between
 * putAwayReturn and the end of a test so the reloaded return list can be checked.
 */
package com.gallevik.zxkj.zxerp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.bean.ScanCodeBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.store.allocation.AddAllocationActivity;
import com.gallevik.zxkj.zxerp.store.allocation.StoreAllocationActivity;
import com.gallevik.zxkj.zxerp.store.allocation.StoreCreateAllocationActivity;
import com.gallevik.zxkj.zxerp.store.allocation.StoreAllocationDetailActivity;
import com.gallevik.zxkj.zxerp.store.allocation.StoreAllocationWarehouseActivity;
import com.gallevik.zxkj.zxerp.store.flow.QualityTestStorageActivity;
import com.gallevik.zxkj.zxerp.store.flow.SelectStorageActivity;
import com.gallevik.zxkj.zxerp.store.flow.StorePutawayActivity;
import com.gallevik.zxkj.zxerp.store.inventory.AddInventoryActivity;
import com.gallevik.zxkj.zxerp.store.inventory.StoreCreateInventoryActivity;
import com.gallevik.zxkj.zxerp.store.inventory.StoreInventoryActivity;
import com.gallevik.zxkj.zxerp.store.inventory.StoreInventoryDetailActivity;
import com.gallevik.zxkj.zxerp.store.notify.PushActivity;
import com.gallevik.zxkj.zxerp.store.stock.CheckingStockActivity;
import com.gallevik.zxkj.zxerp.store.tab.JsBridge;
import com.gallevik.zxkj.zxerp.store.tab.PrintTableActivity;
import com.gallevik.zxkj.zxerp.store.tab.SearchTableActivity;
import com.gallevik.zxkj.zxerp.store.stock.CheckingStockScanActivity;
import com.gallevik.zxkj.zxerp.view.WheelView;
import com.gallevik.zxkj.zxerp.zxing.CaptureManager;
import com.google.gson.JsonArray;
import com.syrovia.lpapi.LPAPI;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.google.gson.JsonObject;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


import static com.gallevik.zxkj.zxerp.SignInTest.click;
import static com.gallevik.zxkj.zxerp.SignInTest.nextScreen;
import static com.gallevik.zxkj.zxerp.SignInTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Store stock, putaway, stock-in, allocations, stock checks, price tags, the paid push. */
@RunWith(RobolectricTestRunner.class)
public class StoreStockTest extends BackEndTest {
    /** The intent of the last screen started through open or openRow, to hand its result back. */
    Intent asked;
    /** The return list of an order, once putAwayReturn opened it. */
    ListView returnList;

    /** Logs in as test, picks the store account and waits for the shop info. */
    static Activity storeHome() {
        // The account screen loads its rows asynchronously, so the test waits until all four
        // accounts of the test data are listed before picking the one whose row reads 5.
        Activity choice = SignInTest.logIn("test", "123456");
        ListView accounts = choice.findViewById(R.id.list);
        AppHost.waitFor(() -> accounts.getAdapter() != null && accounts.getAdapter().getCount() == 4);
        SignInTest.pick(accounts, "5");
        Activity store = nextScreen();
        TextView shopName = store.findViewById(R.id.store_home_shop_name);
        // The shop name fills in only after the shop info arrives, so non-empty text marks the
        // home screen as loaded before any of its entries is tapped.
        AppHost.waitFor(() -> shopName.getText().length() > 0);
        return store;
    }

    /** Taps an entry of a screen and starts the screen it asks for. */
    Activity open(Activity from, int id) {
        click(from, id);
        AppHost.waitFor(AppHost::hasStarted);
        // The pending intent is stored before the next screen is built, because returnTo must hand
        // it to receiveResult as the request it answers; a later open or openRow replaces it.
        asked = AppHost.pending;
        return AppHost.next();
    }

    /** Hands the result of a finished screen to the screen that started it. */
    void returnTo(Activity caller, Activity finished) {
        // A screen delivers its result code and intent only once it has finished, so a screen that
        // is still open fails here rather than returning an empty result.
        assertTrue(finished.isFinishing());
        // The result reaches the caller only if asked is the intent that caller started; an open
        // from another screen in between would hand over the wrong request.
        shadowOf(caller).receiveResult(asked, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        // Idling runs the work the caller posts in response to the result, such as a new search,
        // before the test reads the screen.
        AppHost.idle(0);
    }

    /** The camera of a scan screen reads this code. */
    static void scan(Activity screen, String code) throws Exception {
        // Only fields declared on the screen's own class are searched, not fields of its
        // superclasses, and every CaptureManager field found gets the code; a screen with none
        // ignores the scan silently.
        for (Field f : screen.getClass().getDeclaredFields()) {
            if (f.getType() == CaptureManager.class) {
                // Such fields are normally private, so access is opened before reading.
                f.setAccessible(true);
                ((CaptureManager) f.get(screen)).onDecoded(code);
            }
        }
    }

    /**
     * Pull-to-refresh lists wrap their real ListView, which holds the adapter and rows; any other
     * view under that id must be a plain ListView or the cast fails.
     */
    static ListView listOf(Activity screen, int id) {
        View v = screen.findViewById(id);
        return v instanceof PullToRefreshListView ? ((PullToRefreshListView) v).getRefreshableView() : (ListView) v;
    }

    static void waitForRows(ListView list, int count) {
        // The count must match exactly, so a list that loads more or fewer rows keeps the wait
        // going instead of passing early.
        AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        // The adapter count can change before its rows are redrawn, so queued work is run before
        // rows are read.
        AppHost.idle(0);
    }

    static String rowTexts(ListView list) {
        StringBuilder out = new StringBuilder();
        // Robolectric lays nothing out by itself; measuring at a fixed 480 by 2000 and laying out
        // makes the list create a child for each row that fits in that height, and only those rows
        // appear in the text.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each child is read as its whole view tree, so a row's nested texts such as status,
            // name and stock count are all searchable.
            out.append(AppHost.viewTree(list.getChildAt(i)));
        }
        return out.toString();
    }

    // ---- 114: stock lookup ----

    @Test
    public void stockLookupByCodeAndByScanShowsEachSkuStock() throws Exception {
        Activity stock = open(storeHome(), R.id.store_home_stock);
        assertTrue(stock instanceof CheckingStockActivity);
        // Searching by product code lists one row for each SKU of the product, two here.
        type(stock, R.id.pruduct_code, "P0002");
        click(stock, R.id.btn_search);
        ListView list = listOf(stock, R.id.list_view);
        waitForRows(list, 2);
        String rows = rowTexts(list);
        // The row text is passed as the message so a failure shows what the rows actually read.
        assertTrue(rows, rows.contains("牛仔裤") && rows.contains("库存40件") && rows.contains("厂商码6900000020022"));

        // The product code is emptied before scanning; the checks afterwards expect one row and
        // the scanned code in the barcode field.
        type(stock, R.id.pruduct_code, "");
        Activity scanner = open(stock, R.id.btn_scan);
        assertTrue(scanner instanceof CheckingStockScanActivity);
        scan(scanner, "6900000030022");
        // The scanner's result is handed back to the lookup screen, which then searches and fills
        // the list with the single matching SKU.
        returnTo(stock, scanner);
        waitForRows(list, 1);
        assertTrue(rowTexts(list).contains("蓝色"));
        assertEquals("6900000030022", ((TextView) stock.findViewById(R.id.barcode)).getText().toString());
    }

    @Test
    public void anUnknownCodeShowsTheEmptyMessage() {
        Activity stock = open(storeHome(), R.id.store_home_stock);
        type(stock, R.id.barcode, "6900000010011");
        click(stock, R.id.btn_search);
        ListView list = listOf(stock, R.id.list_view);
        // A known code first gives one row and hides the empty layout, so the later assertions
        // show that the list was cleared, not merely left untouched.
        waitForRows(list, 1);
        assertEquals(View.GONE, stock.findViewById(R.id.empty_layout).getVisibility());

        type(stock, R.id.barcode, "1234567890123");
        click(stock, R.id.btn_search);
        View empty = stock.findViewById(R.id.empty_layout);
        // For an unknown code the list becomes empty; the empty layout shows only after the reply
        // arrives, so the test waits for it instead of asserting at once.
        AppHost.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // The server's last barcode lookup must carry the typed code, which shows that the request
        // was actually sent.
        assertEquals("1234567890123", server.lastCall("customer.shop.product.getByBarcode").p("barcode"));
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(AppHost.viewTree(empty).contains("暂无商品信息"));
    }

    // ---- 115, 116: allocations ----

    /** Taps the row whose texts contain this, and starts the screen it asks for. */
    Activity openRow(ListView list, String text) {
        // Laying the list out first gives it the children that are searched below; a row beyond
        // the 2000-pixel layout can't be found.
        rowTexts(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.viewTree(list.getChildAt(i)).contains(text)) {
                // The row is clicked with its child index as both position and id, as the list
                // itself would report for rows laid out from the top.
                list.performItemClick(list.getChildAt(i), i, i);
                AppHost.waitFor(AppHost::hasStarted);
                asked = AppHost.pending;
                return AppHost.next();
            }
        }
        // The message lists the rows that were present, so a missing number or status is easy to
        // spot.
        throw new AssertionError("no row with " + text + " in\n" + rowTexts(list));
    }

    @Test
    public void allocationsListByStatusAndShowTheirLines() {
        Activity allocations = open(storeHome(), R.id.store_home_allocation);
        assertTrue(allocations instanceof StoreAllocationActivity);
        ListView list = listOf(allocations, R.id.ptrListView);
        // The three seeded allocations each carry a different status text, and all three must
        // show.
        waitForRows(list, 3);
        String rows = rowTexts(list);
        assertTrue(rows, rows.contains("待出库") && rows.contains("待入库") && rows.contains("已入库"));

        // An allocation in the last status opens the read-only detail screen.
        Activity detail = openRow(list, "DB12-003");
        assertTrue(detail instanceof StoreAllocationDetailActivity);
        ListView lines = listOf(detail, R.id.ptrListView);
        waitForRows(lines, 1);
        assertEquals("DB12-003", ((TextView) detail.findViewById(R.id.orderCode)).getText().toString());
        assertTrue(rowTexts(lines).contains("连衣裙"));
    }

    @Test
    public void receivingAnIncomingAllocationStocksItAtTheChosenLocation() {
        Activity allocations = open(storeHome(), R.id.store_home_allocation);
        ListView list = listOf(allocations, R.id.ptrListView);
        waitForRows(list, 3);
        // An allocation still waiting to be received opens the receiving screen instead of the
        // detail screen.
        Activity receive = openRow(list, "DB12-002");
        assertTrue(receive instanceof StoreAllocationWarehouseActivity);
        ListView lines = listOf(receive, R.id.ptrListView);
        waitForRows(lines, 2);

        // the second line counted down to 0 and once more: plus brings minus back and hides the tip
        rowTexts(lines);
        // The second line has a count of 4: four minus presses bring it to 0, and the fifth finds
        // 0 already; the line keeps 0, since one plus later yields a received quantity of 1.
        View second = lines.getChildAt(1);
        for (int i = 0; i < 5; i++) {
            second.findViewById(R.id.text_minus).performClick();
        }
        // At 0 the zero tip shows and the minus button hides, but the clicks above still reach it
        // because performClick ignores visibility.
        assertEquals(View.VISIBLE, second.findViewById(R.id.text_zero_tip).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.text_minus).getVisibility());
        // the view reused for the first line shows its minus, and back on the second line minus at 0 hides it again
        lines.getAdapter().getView(0, second, lines);
        // Rebinding the same view to the first line must show minus again, so the adapter sets the
        // visibility on every bind instead of only hiding it.
        assertEquals(View.VISIBLE, second.findViewById(R.id.text_minus).getVisibility());
        lines.getAdapter().getView(1, second, lines);
        // A minus press at 0 on the rebound view hides minus again, so each bind and each click
        // recomputes visibility from the count.
        second.findViewById(R.id.text_minus).performClick();
        assertEquals(View.GONE, second.findViewById(R.id.text_minus).getVisibility());
        second.findViewById(R.id.text_plus).performClick();
        // One plus brings the count from 0 to 1, which brings minus back and hides the tip.
        assertEquals(View.VISIBLE, second.findViewById(R.id.text_minus).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.text_zero_tip).getVisibility());
        // a redraw that reuses the first line's focused field for the second line keeps the first count
        View first = lines.getChildAt(0);
        assertTrue(first.findViewById(R.id.edit_qty).requestFocus());
        // Binding the second line into the view whose quantity field has focus must not write the
        // second line's count into the first line; the stored 6 for the first line below confirms
        // this.
        lines.getAdapter().getView(1, first, lines);

        // no location yet: nothing is sent
        click(receive, R.id.submitBtn);
        // Without a location the submit only shows a toast, and the screen stays open.
        assertEquals("请选择货位号", ShadowToast.getTextOfLatestToast());
        click(receive, R.id.warehouseSelectorText);
        pickInWheel("A-02");
        assertEquals("A-02", ((TextView) receive.findViewById(R.id.warehouseSelectorText)).getText().toString());
        click(receive, R.id.submitBtn);
        // A successful submit finishes the screen, which marks the moment the server has been
        // updated.
        AppHost.waitFor(receive::isFinishing);
        assertEquals("入库成功", ShadowToast.getTextOfLatestToast());

        JsonObject allot = server.db().find("allot", "allot_sn", "DB12-002");
        // The server moves the allocation to status 3 and stores the counts sent: 6 for the first
        // line and the 1 left on the second after the minus and plus presses.
        assertEquals("3", allot.get("status").getAsString());
        assertEquals("6", allot.getAsJsonArray("detail").get(0).getAsJsonObject().get("actual_in_qty").getAsString());
        assertEquals("1", allot.getAsJsonArray("detail").get(1).getAsJsonObject().get("actual_in_qty").getAsString());
        JsonObject stock = server.db().find("shop_stock", "sku_id", "1002");
        // Receiving writes the chosen location and the received quantity onto the store stock row
        // of this SKU.
        assertEquals("A-02", stock.get("locate").getAsString());
        assertEquals("6", stock.get("stock").getAsString());

        // the list reloads: the received allocation now opens read-only
        AppHost.waitFor(() -> rowTexts(list).contains("DB12-002") && !rowTexts(list).contains("待入库"));
        Activity detail = openRow(list, "DB12-002");
        assertTrue(detail instanceof StoreAllocationDetailActivity);
    }

    /** Picks the item of the wheel picker that is showing, and confirms. */
    static void pickInWheel(String item) {
        // The wheel picker is a popup window, and the latest popup must be showing, not just
        // created, before its content is read.
        AppHost.waitFor(() -> shadowOf(AppHost.app()).getLatestPopupWindow() != null
                && shadowOf(AppHost.app()).getLatestPopupWindow().isShowing());
        View popup = shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
        WheelView wheel = popup.findViewById(R.id.wheel_picker);
        for (int i = 0; i < wheel.getAdapter().getItemsCount(); i++) {
            // Each item equal to the wanted text is centred, so if several are equal the last one
            // wins.
            if (item.equals(wheel.getAdapter().getItem(i))) {
                wheel.setCenterItem(i);
            }
        }
        // The centre item only changes when a match was found, so a missing item fails here before
        // anything is confirmed.
        assertEquals(item, wheel.getCenterItem());
        popup.findViewById(R.id.tv_wheel_confirm).performClick();
    }

    @Test
    public void aNewAllocationListsTheScannedGoods() throws Exception {
        Activity allocations = open(storeHome(), R.id.store_home_allocation);
        waitForRows(listOf(allocations, R.id.ptrListView), 3);
        Activity create = open(allocations, R.id.newCreateBtn);
        assertTrue(create instanceof StoreCreateAllocationActivity);
        Activity add = open(create, R.id.scanBtn);
        assertTrue(add instanceof AddAllocationActivity);
        scan(add, "6900000020022");
        // The scan popup lists the scanned product's SKUs, and the one with SKU text 32 is picked.
        pickSku("32");
        returnTo(create, add);
        ListView goods = listOf(create, R.id.ptrListView);
        waitForRows(goods, 1);
        String rows = rowTexts(goods);
        // The new line shows the product, its SKU and that SKU's stock of 35.
        assertTrue(rows, rows.contains("牛仔裤") && rows.contains("32") && rows.contains("库存35件"));

        // submitted: a new allocation into the store's warehouse, listed with its line
        click(create, R.id.submitBtn);
        AppHost.waitFor(create::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        // The three seeded allocations come first, so the newly created one is the fourth row, at
        // index 3.
        JsonObject allot = server.db().rows("allot").get(3);
        // The new allocation goes into warehouse 5, the store's own warehouse.
        assertEquals("5", allot.get("in_warehouse_id").getAsString());
        ListView list = listOf(allocations, R.id.ptrListView);
        // The allocation list reloads to four rows after the creation screen finishes.
        waitForRows(list, 4);
        // The allocation number is assigned by the server, so the row is found by the number read
        // back from the database.
        Activity detail = openRow(list, allot.get("allot_sn").getAsString());
        ListView lines = listOf(detail, R.id.ptrListView);
        waitForRows(lines, 1);
        assertTrue(rowTexts(lines), rowTexts(lines).contains("牛仔裤") && rowTexts(lines).contains("32"));
    }

    // ---- 118, 119: stock checks ----

    @Test
    public void stockChecksListAndShowTheirCountedLines() {
        Activity checks = open(storeHome(), R.id.store_home_inventory);
        assertTrue(checks instanceof StoreInventoryActivity);
        ListView list = listOf(checks, R.id.listView);
        // The two seeded stock checks are listed, and the first opens its detail screen.
        waitForRows(list, 2);
        Activity detail = openRow(list, "PD12-001");
        assertTrue(detail instanceof StoreInventoryDetailActivity);
        ListView lines = listOf(detail, R.id.listView);
        waitForRows(lines, 2);
        assertEquals("PD12-001", ((TextView) detail.findViewById(R.id.txt_pur_name)).getText().toString());
        String rows = rowTexts(lines);
        // A line of the check shows both its expected and its counted quantities, here 62 and 60.
        assertTrue(rows, rows.contains("数据线") && rows.contains("62") && rows.contains("60"));
    }

    @Test
    public void aNewStockCheckCountsALocationAndAScannedSku() throws Exception {
        Activity checks = open(storeHome(), R.id.store_home_inventory);
        ListView list = listOf(checks, R.id.listView);
        waitForRows(list, 2);
        Activity create = open(checks, R.id.create_inventory_tv);
        assertTrue(create instanceof StoreCreateInventoryActivity);
        ListView stock = create.findViewById(R.id.listView);
        // Before a location is chosen the creation screen lists both stock rows.
        waitForRows(stock, 2);

        // a location is needed before anything is sent
        click(create, R.id.store_complete);
        // Sending without a location only shows a toast, and nothing is created.
        assertEquals("请选择货位", ShadowToast.getTextOfLatestToast());
        click(create, R.id.default_locate);
        pickInWheel("A-01");
        // Choosing location A-01 narrows the list to the one stock row stored there.
        waitForRows(stock, 1);
        rowTexts(stock);
        // counted one less than stored
        stock.getChildAt(0).findViewById(R.id.text_minus).performClick();

        Activity add = open(create, R.id.add_product_tv);
        assertTrue(add instanceof AddInventoryActivity);
        scan(add, "6900000030011");
        // The scanned product has several SKUs; the one whose SKU text is 红色 is added as a second
        // line.
        pickSku("红色");
        returnTo(create, add);
        waitForRows(stock, 2);
        assertTrue(rowTexts(stock).contains("连衣裙"));
        // a redraw that reuses the first line's focused field for the second line keeps the first count
        View first = stock.getChildAt(0);
        assertTrue(first.findViewById(R.id.edit_qty).requestFocus());
        // As in the allocation test, rebinding the focused field to the second line must leave the
        // first line's count at 19.
        stock.getAdapter().getView(1, first, stock);

        click(create, R.id.store_complete);
        AppHost.waitFor(create::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        // The two seeded checks come first, so the new one is the third row, at index 2.
        JsonObject check = server.db().rows("check").get(2);
        JsonArray lines = check.getAsJsonObject("detail").getAsJsonArray("list");
        assertEquals(2, lines.size());
        // The first line keeps 20 as expected and 19 as counted, from the single minus press.
        assertEquals("20", lines.get(0).getAsJsonObject().get("expect_qty").getAsString());
        assertEquals("19", lines.get(0).getAsJsonObject().get("actual_qty").getAsString());
        // Finishing the check sets the store stock of SKU 1001 to the counted 19.
        assertEquals("19", server.db().find("shop_stock", "sku_id", "1001").get("stock").getAsString());
        // the new check shows in the list
        waitForRows(list, 3);
        assertTrue(rowTexts(list).contains(check.get("check_sn").getAsString()));
    }

    /** Taps the SKU of the scan result popup that is showing. */
    static void pickSku(String skuStr) {
        AppHost.waitFor(() -> shadowOf(AppHost.app()).getLatestPopupWindow() != null
                && shadowOf(AppHost.app()).getLatestPopupWindow().isShowing());
        View popup = shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
        // The popup is measured to its own height, at most 2000 pixels, and laid out so that its
        // nested SKU rows are created before they are searched.
        popup.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        popup.layout(0, 0, 480, popup.getMeasuredHeight());
        List<View> found = new ArrayList<>();
        // Every view with the add-check id is collected, since each SKU row carries its own copy
        // of that id.
        collect(popup, R.id.sku_add_check, found);
        for (View check : found) {
            // The tag must be a SKU bean whose SKU text matches; views with the same id but
            // another tag are skipped.
            if (check.getTag() instanceof ScanCodeBean.DataBean.ListBean.SkuListBean
                    && skuStr.equals(((ScanCodeBean.DataBean.ListBean.SkuListBean) check.getTag()).getSku_str())) {
                check.performClick();
                // Idling lets the popup's click handler finish before control returns to the test.
                AppHost.idle(0);
                return;
            }
        }
        throw new AssertionError("no SKU " + skuStr + " in\n" + AppHost.viewTree(popup));
    }

    /**
     * Walks the tree depth first and includes the root, adding each view whose id matches in the
     * order they appear.
     */
    static void collect(View view, int id, List<View> out) {
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    // ---- 113, 112: stock-in and putaway of returns ----

    /** Opens a return of order SD12-001 from the store's order flow, as the order's return list offers it. */
    Activity putAwayReturn(String returnSn) {
        Activity flows = open(storeHome(), R.id.store_home_flow);
        // Searching the flow screen for this order gives a single row, which is opened by its
        // amount of ¥169.00.
        type(flows, R.id.et_edit, "SD12-001");
        click(flows, R.id.iv_search);
        ListView orders = flows.findViewById(R.id.lv_search_flow);
        waitForRows(orders, 1);
        Activity order = openRow(orders, "¥169.00");
        // The return button shows only after the order details load, so the test waits for it
        // before tapping.
        AppHost.waitFor(() -> order.findViewById(R.id.select_return_button).getVisibility() == View.VISIBLE);
        Activity returns = open(order, R.id.select_return_button);
        // The list is kept in the field so a test can later check that it reloads with a return's
        // new status.
        returnList = returns.findViewById(R.id.result_list);
        AppHost.waitFor(() -> returnList.getAdapter() != null && rowTexts(returnList).contains(returnSn));
        // Which screen opens depends on the return: TH12-002 leads to its stock-in orders,
        // TH12-001 to the putaway screen.
        return openRow(returnList, returnSn);
    }

    /** Stores the one line of a stock-in order of a return at a location. */
    void storeByLocation(Activity stockIns, String purchaseSn, String locate) {
        ListView orders = stockIns.findViewById(R.id.storage_list);
        // The stock-in list is filled asynchronously, so the wait goes on until the wanted order
        // number shows.
        AppHost.waitFor(() -> orders.getAdapter() != null && rowTexts(orders).contains(purchaseSn));
        Activity storage = openRow(orders, purchaseSn);
        assertTrue(storage instanceof QualityTestStorageActivity);
        ListView lines = storage.findViewById(R.id.lv_quality_storage);
        waitForRows(lines, 1);
        rowTexts(lines);
        // Tapping the line's action area opens the wheel of locations.
        lines.getChildAt(0).findViewById(R.id.action_layout).performClick();
        pickInWheel(locate);
        // The picked location must show on the line before the order is stored.
        assertTrue(rowTexts(lines).contains(locate));
        click(storage, R.id.tv_store_in);
        AppHost.waitFor(storage::isFinishing);
        assertEquals("入库成功", ShadowToast.getTextOfLatestToast());
        // the list of the return's stock-in orders reloads
        AppHost.waitFor(() -> rowTexts(orders).contains("已入库"));
    }

    @Test
    public void inspectedGoodsAreStockedInAtTheChosenLocation() {
        Activity stockIns = putAwayReturn("TH12-002");
        assertTrue(stockIns instanceof SelectStorageActivity);
        storeByLocation(stockIns, "RK12-001", "A-02");
        // Stocking in moves the stock-in order to status 3 and stores its SKU at the chosen
        // location with a stock of 2.
        assertEquals("3", server.db().find("stock_in", "purchase_sn", "RK12-001").get("status").getAsString());
        JsonObject stock = server.db().find("shop_stock", "sku_id", "4002");
        assertEquals("A-02", stock.get("locate").getAsString());
        assertEquals("2", stock.get("stock").getAsString());
    }

    @Test
    public void aReturnPutBackOnTheShelfIsStockedAndShowsItsNewState() {
        Activity putaway = putAwayReturn("TH12-001");
        assertTrue(putaway instanceof StorePutawayActivity);
        waitForRows(putaway.findViewById(R.id.putaway_list), 1);
        // The warehouse field opens a picker popup built on a different wheel class than
        // pickInWheel handles, so it is driven here by index.
        click(putaway, R.id.putaway_layout);
        AppHost.waitFor(() -> shadowOf(AppHost.app()).getLatestPopupWindow() != null
                && shadowOf(AppHost.app()).getLatestPopupWindow().isShowing());
        View popup = shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
        com.gallevik.zxkj.zxerp.view.pickerview.lib.WheelView warehouses = popup.findViewById(R.id.wheelview);
        // Index 1 is the second warehouse in the list, and the field must then show its name.
        warehouses.setCurrentItem(1);
        popup.findViewById(R.id.tv_pickerview_confirm).performClick();
        assertEquals("一号店仓库", ((TextView) putaway.findViewById(R.id.warehouse_text)).getText().toString());

        click(putaway, R.id.submit_btn);
        // The submit starts the stock-in list on its own, with no result requested, so nextScreen
        // is used and asked keeps its old value.
        Activity stockIns = nextScreen();
        assertTrue(stockIns instanceof SelectStorageActivity);
        JsonObject stockIn = server.db().find("stock_in", "return_sn", "TH12-001");
        // The putaway creates a stock-in order for the return whose single line holds a quantity
        // of 1.
        assertEquals("1", stockIn.getAsJsonArray("list").get(0).getAsJsonObject().get("qty").getAsString());
        storeByLocation(stockIns, stockIn.get("purchase_sn").getAsString(), "A-01");
        // Stocking in at A-01 raises the store stock of SKU 1001 to 21.
        assertEquals("21", server.db().find("shop_stock", "sku_id", "1001").get("stock").getAsString());
        JsonObject ret = server.db().find("shop_return", "return_sn", "TH12-001");
        // The return records the name of the warehouse picked for its putaway.
        assertEquals("一号店仓库", ret.get("virtual_shelf_warehouse_name").getAsString());
        // the order's return list shows the return on the shelf
        AppHost.waitFor(() -> rowTexts(returnList).contains("已上架"));
        assertTrue(rowTexts(returnList).contains("已上架"));
    }

    // ---- 120: price tags ----

    /** The prices the app last handed to the page's setPrice: market, level, code. */
    static String[] priceOnPage(ShadowWebView page) {
        // Only the last script the page ran is searched, for the first setPrice call with three
        // single-quoted arguments; an argument that contains a quote, or a later script without
        // setPrice, fails the match.
        Matcher m = Pattern.compile("setPrice\\('([^']*)','([^']*)','([^']*)'\\)").matcher(page.getLastEvaluatedJavascript());
        // The script itself is the failure message, so a change in call format shows up directly.
        assertTrue(page.getLastEvaluatedJavascript(), m.find());
        return new String[] {m.group(1), m.group(2), m.group(3)};
    }

    @Test
    public void aPriceTagShowsTheScannedSkuAtTheChosenLevelAndPrints() throws Exception {
        // Printed pages are kept in a static list, so it is cleared first and index 0 below is
        // this test's page.
        LPAPI.clearPrintedPages();
        Activity tags = open(storeHome(), R.id.store_home_print_tag);
        assertTrue(tags instanceof PrintTableActivity);
        ShadowWebView page = shadowOf((WebView) tags.findViewById(R.id.web_card));
        assertEquals("file:///android_asset/index.html", page.getLastLoadedUrl());
        String html = new String(readAll(AppHost.app().getAssets().open("index.html")), "UTF-8");
        // The page must call the bridge named liu and define the two functions the app and its
        // print button rely on.
        assertTrue(html.contains("liu.showAndroid()") && html.contains("function setPrice(") && html.contains("function printText("));

        // the page's scan button
        ((JsBridge) page.getJavascriptInterface("liu")).showAndroid();
        AppHost.idle(0);
        AppHost.waitFor(AppHost::hasStarted);
        asked = AppHost.pending;
        Activity search = AppHost.next();
        assertTrue(search instanceof SearchTableActivity);
        scan(search, "6900000010022");
        // The search screen finishes by itself after the scan, which is when its result is ready
        // to return.
        AppHost.waitFor(search::isFinishing);
        returnTo(tags, search);
        // The default level gives a level price of 89.00 against a market price of 99.00.
        assertEquals("[99.00, 89.00, 6900000010022]", java.util.Arrays.toString(priceOnPage(page)));

        // a member level: the same code at that level's price
        click(tags, R.id.ll_status_choose);
        AppHost.waitFor(() -> shadowOf(AppHost.app()).getLatestPopupWindow() != null
                && shadowOf(AppHost.app()).getLatestPopupWindow().isShowing());
        View popup = shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
        ((com.gallevik.zxkj.zxerp.view.pickerview.lib.WheelView) popup.findViewById(R.id.wheelview)).setCurrentItem(2);
        popup.findViewById(R.id.tv_pickerview_confirm).performClick();
        assertEquals("金卡会员", ((TextView) tags.findViewById(R.id.tv_choose_status)).getText().toString());
        // The price call is made asynchronously; waiting for 79.20, which differs from the default
        // 89.00, shows that the call for the new level has run.
        AppHost.waitFor(() -> page.getLastEvaluatedJavascript().contains("79.20"));
        String[] tag = priceOnPage(page);
        assertEquals("[99.00, 79.20, 6900000010022]", java.util.Arrays.toString(tag));

        // the page's print button: printText() through the label printer
        LPAPI printer = (LPAPI) page.getJavascriptInterface("LPAPI");
        assertTrue(printer.startJob(40, 30, 0));
        printer.drawText("市场价 ¥" + tag[0], 2, 2, 36, 6, 4);
        printer.drawText("会员价 ¥" + tag[1], 2, 9, 36, 6, 4);
        printer.draw1DBarcode(tag[2], 2, 16, 36, 12, 3);
        assertTrue(printer.commitJob());
        // The printed page's items keep the drawn texts and barcode, so the market price, level
        // price and code can all be checked on the label.
        String printed = LPAPI.getPrintedPages().get(0).items.toString();
        assertTrue(printed, printed.contains("市场价 ¥99.00") && printed.contains("会员价 ¥79.20") && printed.contains("barcode 6900000010022"));
    }

    static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // The loop reads 4096-byte chunks and stops when read returns -1 at the end of the stream.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    // ---- 122: the "order paid" push ----

    @Test
    public void tappingAnOrderPaidPushShowsTheOrderAndItsAmounts() {
        Map<String, String> extra = new HashMap<>();
        extra.put("message_type", "6");
        extra.put("order_sn", "SD12-001");
        extra.put("need_pay_money", "0.00");
        extra.put("pay_money", "169.00");
        // A click on the push notification is delivered with its title, text and extras, as a tap
        // on it would be.
        PushAgent.getInstance(AppHost.app()).deliverClick(AppHost.app(), new UMessage("订单已支付", "订单SD12-001已支付成功", extra));
        Activity push = nextScreen();
        assertTrue(push instanceof PushActivity);
        assertEquals("订单已支付", ((TextView) push.findViewById(R.id.message_title)).getText().toString());
        assertEquals("订单SD12-001已支付成功", ((TextView) push.findViewById(R.id.notify_message)).getText().toString());
        // The order number and both amounts come from the extras; the paid amount is shown as the
        // bill price and the amount still due as the payment.
        assertEquals("SD12-001", ((TextView) push.findViewById(R.id.tv_message_order_SN)).getText().toString());
        // These amounts are shown with the fullwidth currency sign, not the one used in the order
        // list row.
        assertEquals("￥169.00", ((TextView) push.findViewById(R.id.tv_message_bill_price)).getText().toString());
        assertEquals("￥0.00", ((TextView) push.findViewById(R.id.tv_message_order_pay)).getText().toString());
        click(push, R.id.tv_message_close);
        // Tapping close finishes the push screen.
        assertTrue(push.isFinishing());
    }
}
