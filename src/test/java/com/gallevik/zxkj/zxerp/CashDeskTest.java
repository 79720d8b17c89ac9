package com.gallevik.zxkj.zxerp;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.global.AppConfig;
import com.gallevik.zxkj.zxerp.store.StoreActivity;
import com.gallevik.zxkj.zxerp.utils.SpUtil;
import com.gallevik.zxkj.zxerp.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.umeng.message.PushAgent;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Store cash desk, jobs 89-98 and 121: from StoreActivity through a sale to a printed receipt. */
@RunWith(RobolectricTestRunner.class)
public class CashDeskTest {
    StubServer server;

    @Before
    public void startBackEnd() throws Exception {
        server = StubServer.start(18080);
        AppHost.freshInstall();
        AppHost.grantPermissions();
        AppConfig.enabled = true;
    }

    @After
    public void stopBackEnd() {
        server.stop();
    }

    /** Logs in as test, chooses the type-5 account and waits for the store home to show its shop. */
    static StoreActivity storeHome() {
        Activity choice = SignInTest.logIn("test", "123456");
        ListView accounts = choice.findViewById(R.id.list);
        AppHost.waitFor(() -> accounts.getAdapter() != null && accounts.getAdapter().getCount() == 4);
        SignInTest.pick(accounts, "5");
        StoreActivity store = (StoreActivity) SignInTest.nextScreen();
        TextView staff = store.findViewById(R.id.store_home_staff);
        AppHost.waitFor(() -> staff.getText().length() > 0);
        return store;
    }

    /** Taps an entry and returns the class of the screen it asks for, started as Android would. */
    static Class<?> entry(Activity screen, int id) {
        SignInTest.click(screen, id);
        Activity next = AppHost.next();
        assertNotNull("entry asks for no screen", next);
        return next.getClass();
    }

    @Test
    public void storeHomeShowsTheShopSavesTheStaffAndOpensEachEntry() {
        StoreActivity store = storeHome();
        assertEquals("中兴一号店", ((TextView) store.findViewById(R.id.store_home_shop_name)).getText().toString());
        assertEquals("北京市朝阳区建国路1号", ((TextView) store.findViewById(R.id.store_home_shop_address)).getText().toString());
        assertEquals("店长:王店长", ((TextView) store.findViewById(R.id.store_home_staff)).getText().toString());
        assertEquals("1", SpUtil.getPreference(store, "sale_user_id", "sale_user_id"));
        assertEquals("90", SpUtil.getPreference(store, "discount_percentage", "discount_percentage"));
        assertEquals("王店长", SpUtil.getPreference(store, "sale_user_name", "sale_user_name"));
        // the version check ran and found this version current
        AppHost.waitFor(() -> server.lastCall("customer.service.appConfig.info") != null);
        assertNull(ShadowDialog.getLatestDialog());

        int[] ids = {R.id.store_home_billing, R.id.store_home_member, R.id.store_home_flow, R.id.store_home_return,
            R.id.store_home_pay_query, R.id.store_home_allocation, R.id.store_home_inventory, R.id.store_home_stock,
            R.id.store_home_print_tag, R.id.store_home_bluetooth};
        String[] screens = {"BillingActivity", "MemberActivity", "SearchFlowActivity", "SearchSelectReturnActivity",
            "SearchPayResultActivity", "StoreAllocationActivity", "StoreInventoryActivity", "CheckingStockActivity",
            "PrintTableActivity", "BlueSettingActivity"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i], entry(store, ids[i]).getSimpleName());
        }
    }

    @Test
    public void aNewerVersionIsOfferedAndCancellingStopsTheCheck() throws Exception {
        Field seed = server.db().getClass().getDeclaredField("seed");
        seed.setAccessible(true);
        ((JsonObject) seed.get(server.db())).getAsJsonObject("methods")
                .getAsJsonObject("customer.service.appConfig.info").getAsJsonObject("data").addProperty("version", 2);
        storeHome();
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.idle(0);
        assertFalse(offer.isShowing());
        assertFalse(AppConfig.enabled);
    }

    @Test
    public void storeLogoutEndsTheSessionAndRemovesThePushAlias() {
        StoreActivity store = storeHome();
        String token = SpUtil.getPreference(store, "token", "token");
        assertEquals("104", PushAgent.getInstance(store).getAlias("alias_user_id"));
        SignInTest.click(store, R.id.store_home_logout);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(SignInTest.nextScreen() instanceof WXEntryActivity);
        assertFalse(server.db().isLiveToken(token));
        assertNull(PushAgent.getInstance(store).getAlias("alias_user_id"));
    }
}
