package com.gallevik.zxkj.zxerp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.store.stock.CheckingStockActivity;
import com.gallevik.zxkj.zxerp.store.stock.CheckingStockScanActivity;
import com.gallevik.zxkj.zxerp.zxing.CaptureManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import stubs.server.StubServer;

import static com.gallevik.zxkj.zxerp.SignInTest.click;
import static com.gallevik.zxkj.zxerp.SignInTest.nextScreen;
import static com.gallevik.zxkj.zxerp.SignInTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 112-120 and 122: store stock, putaway, stock-in, allocations, stock checks, price tags, the paid push. */
@RunWith(RobolectricTestRunner.class)
public class StoreStockTest {
    StubServer server;
    /** The intent of the last screen started through startedScreen, to hand its result back. */
    Intent asked;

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

    /** Logs in as test, picks the store account and waits for the shop info. */
    static Activity storeHome() {
        Activity choice = SignInTest.logIn("test", "123456");
        ListView accounts = choice.findViewById(R.id.list);
        AppHost.waitFor(() -> accounts.getAdapter() != null && accounts.getAdapter().getCount() == 4);
        SignInTest.pick(accounts, "5");
        Activity store = nextScreen();
        TextView shopName = store.findViewById(R.id.store_home_shop_name);
        AppHost.waitFor(() -> shopName.getText().length() > 0);
        return store;
    }

    /** Taps an entry of a screen and starts the screen it asks for. */
    Activity open(Activity from, int id) {
        click(from, id);
        AppHost.waitFor(AppHost::hasStarted);
        asked = AppHost.pending;
        return AppHost.next();
    }

    /** Hands the result of a finished screen to the screen that started it. */
    void returnTo(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(asked, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        AppHost.idle(0);
    }

    /** The camera of a scan screen reads this code. */
    static void scan(Activity screen, String code) throws Exception {
        Field f = screen.getClass().getDeclaredField("captureManager");
        f.setAccessible(true);
        ((CaptureManager) f.get(screen)).onDecoded(code);
    }

    static ListView listOf(Activity screen, int id) {
        View v = screen.findViewById(id);
        return v instanceof PullToRefreshListView ? ((PullToRefreshListView) v).getRefreshableView() : (ListView) v;
    }

    static void waitForRows(ListView list, int count) {
        AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        AppHost.idle(0);
    }

    static String rowTexts(ListView list) {
        StringBuilder out = new StringBuilder();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(AppHost.viewTree(list.getChildAt(i)));
        }
        return out.toString();
    }

    // ---- 114: stock lookup ----

    @Test
    public void stockLookupByCodeAndByScanShowsEachSkuStock() throws Exception {
        Activity stock = open(storeHome(), R.id.store_home_stock);
        assertTrue(stock instanceof CheckingStockActivity);
        type(stock, R.id.pruduct_code, "P0002");
        click(stock, R.id.btn_search);
        ListView list = listOf(stock, R.id.list_view);
        waitForRows(list, 2);
        String rows = rowTexts(list);
        assertTrue(rows, rows.contains("牛仔裤") && rows.contains("库存40件") && rows.contains("厂商码6900000020022"));

        type(stock, R.id.pruduct_code, "");
        Activity scanner = open(stock, R.id.btn_scan);
        assertTrue(scanner instanceof CheckingStockScanActivity);
        scan(scanner, "6900000030022");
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
        waitForRows(list, 1);
        assertEquals(View.GONE, stock.findViewById(R.id.empty_layout).getVisibility());

        type(stock, R.id.barcode, "1234567890123");
        click(stock, R.id.btn_search);
        waitForRows(list, 0);
        View empty = stock.findViewById(R.id.empty_layout);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertTrue(AppHost.viewTree(empty).contains("暂无商品信息"));
    }
}
