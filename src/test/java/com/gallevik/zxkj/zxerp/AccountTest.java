/*
 * Robolectric tests that drive the real account screens against the back end that BackEndTest
 * keeps in the field server: the My tab, the profile, passwords, addresses, messages, customer
 * service, the cache and app updates. Static helpers chain into each other, for example profile
 * calls myTab, which logs in afresh, so each test walks down from the login to the screen it
 * needs. Most tests change rows in server.db() directly, trigger a reload by a pull, an EventBus
 * post or a tap, and then check both the screen text and the stored rows. The two @After methods
 * reset state that outlives a single test: the static AppConfig.enabled flag and a data folder
 * relative to the working directory.
 */
package com.gallevik.zxkj.zxerp;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.activity.AccountSafeActivity;
import com.gallevik.zxkj.zxerp.activity.BindEmlActivity;
import com.gallevik.zxkj.zxerp.activity.BindMobileActivity;
import com.gallevik.zxkj.zxerp.activity.CallCenterActivity;
import com.gallevik.zxkj.zxerp.activity.ConfirmOrderActivity;
import com.gallevik.zxkj.zxerp.activity.DistributorActivity;
import com.gallevik.zxkj.zxerp.activity.EditAddressActivity;
import com.gallevik.zxkj.zxerp.activity.MainActivity;
import com.gallevik.zxkj.zxerp.activity.MessageDetailActivity;
import com.gallevik.zxkj.zxerp.activity.MessageDetailBusinessActivity;
import com.gallevik.zxkj.zxerp.activity.MessageListActivity;
import com.gallevik.zxkj.zxerp.activity.ModificatePayPswActivity;
import com.gallevik.zxkj.zxerp.activity.ModificatePayPswMesActivity;
import com.gallevik.zxkj.zxerp.activity.ModificatePayPswSureActivity;
import com.gallevik.zxkj.zxerp.activity.MoreInfoActivity;
import com.gallevik.zxkj.zxerp.activity.NewAddAddressActivity;
import com.gallevik.zxkj.zxerp.activity.OrderDetailActivity;
import com.gallevik.zxkj.zxerp.activity.ReceiverAddressActivity;
import com.gallevik.zxkj.zxerp.activity.RegisterActivity;
import com.gallevik.zxkj.zxerp.activity.ReturnGoodsDetailActivity;
import com.gallevik.zxkj.zxerp.activity.SecurityDetailActivity;
import com.gallevik.zxkj.zxerp.activity.SwitchMobileActivity;
import com.gallevik.zxkj.zxerp.activity.VerifyMobileActivity;
import com.gallevik.zxkj.zxerp.activitymanage.ManagementActivity;
import com.gallevik.zxkj.zxerp.bean.LtProductTwo;
import com.gallevik.zxkj.zxerp.fragment.root.FragmentMy;
import com.gallevik.zxkj.zxerp.global.AppConfig;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.store.StoreActivity;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.gallevik.zxkj.zxerp.view.pickerview.lib.WheelView;
import com.gallevik.zxkj.zxerp.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipFile;

import de.greenrobot.event.EventBus;

import static com.gallevik.zxkj.zxerp.SignInTest.click;
import static com.gallevik.zxkj.zxerp.SignInTest.logIn;
import static com.gallevik.zxkj.zxerp.SignInTest.nextScreen;
import static com.gallevik.zxkj.zxerp.SignInTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The customer's account, settings, messages, update and cache. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends BackEndTest {
    @After
    public void askForUpdatesAgain() {
        // storeAndManagementInstallANewerVersionOrStopAskingOnCancel leaves this static flag false
        // after a cancel. Without this reset, later tests in the same JVM would never see the
        // update offer.
        AppConfig.enabled = true;
    }

    @After
    public void removeTheDeviceDataFolder() throws IOException {
        // AddressParser copies area.db to data/data/<package>, a path relative to the process's folder
        File data = new File("data");
        if (data.exists()) {
            // Files.walk holds directory handles open until its stream is closed, so the walk sits
            // in try-with-resources.
            try (Stream<Path> paths = Files.walk(data.toPath())) {
                // In reverse order "data/data/x" sorts before "data/data", and that sorts before
                // "data". Files are therefore deleted before the folders that hold them, which
                // matters because File.delete does nothing on a directory that is not empty.
                paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }

    /** Logs in as solo and opens the My tab; returns its root view. */
    static View myTab() {
        // The solo account lands straight on MainActivity, so the cast holds only for that login.
        MainActivity main = (MainActivity) logIn("solo", "123456");
        click(main, R.id.ll_my);
        AppHost.idle(0);
        // The fragment is found by a tag equal to its class name, so the tab must have been added
        // under exactly that tag, or getView below throws a NullPointerException.
        Fragment my = main.getSupportFragmentManager().findFragmentByTag(FragmentMy.class.getName());
        View root = my.getView();
        // The scroll view becoming visible is the signal this helper treats as "the tab has
        // loaded". The extra idle lets the replies that follow be handled.
        AppHost.waitFor(() -> root.findViewById(R.id.scrollView_my).getVisibility() == View.VISIBLE);
        AppHost.idle(100);
        return root;
    }

    /** solo's orders in this order and pay status */
    List<JsonObject> orders(String orderStatus, String payStatus) {
        List<JsonObject> found = new ArrayList<>();
        // User id 201 is the owner id these tests use for solo throughout (see the customer
        // lookups by user_id "201").
        for (JsonObject order : server.db().findAll("order", "owner_user_id", "201")) {
            // Both statuses are compared as strings. Example: orders("1", "0") gives the unpaid
            // orders that the dashboard counts in daifuKuan_count_text. A row lacking either field
            // throws a NullPointerException here.
            if (orderStatus.equals(order.get("order_status").getAsString())
                    && payStatus.equals(order.get("pay_status").getAsString())) {
                found.add(order);
            }
        }
        return found;
    }

    static String text(View root, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if no
        // view in root has that id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Pulls the view down by 400 pixels and lets go. */
    static void pullDown(View view) {
        // All four events share the same down time t and are spaced 50 ms apart, so they read as
        // one gesture.
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // The finger goes from y 10 to 200 and then to 410 in two moves, 400 pixels in all, at a
        // fixed x of 100. The view sees movement in between the down and the up rather than a
        // single jump.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 410, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 410, 0));
    }

    /** Stops the back end, pulls these lists down and waits until none of them is refreshing. */
    static void pullDownWithTheBackEndGone(stubs.server.StubServer server, PullToRefreshListView... lists) {
        // Settling before the stop lets replies already in flight arrive, so only the pulls below
        // meet the stopped server.
        AppHost.settle();
        server.stop();
        for (PullToRefreshListView list : lists) {
            pullDown(list);
        }
        // The idle gives the failed requests time to come back before the check that no list is
        // still refreshing.
        AppHost.idle(600);
        AppHost.waitFor(() -> java.util.Arrays.stream(lists).noneMatch(PullToRefreshListView::isRefreshing));
    }

    @Test
    public void myDashboardShowsTheAccountAndReloadsOnPullAndOnEvents() {
        View my = myTab();
        // The expected count comes from the database before anything on screen is read, so the
        // assertions stay right whatever orders the data set holds.
        String waitPay = String.valueOf(orders("1", "0").size());
        // the level, the order counts and the message count come in their own answers
        AppHost.waitFor(() -> text(my, R.id.level_name_text).length() > 0
                && text(my, R.id.daifuKuan_count_text).equals(waitPay)
                && my.findViewById(R.id.msg_count_text).getVisibility() == View.VISIBLE);
        assertEquals("solo", text(my, R.id.my_username_text));
        assertEquals("二级经销商", text(my, R.id.level_name_text));
        assertEquals(waitPay, text(my, R.id.daifuKuan_count_text));
        // The daiShenHe counter is hidden when no order has order_status 1 and pay_status 1, and
        // shown otherwise.
        assertEquals(orders("1", "1").isEmpty() ? View.GONE : View.VISIBLE,
                my.findViewById(R.id.daiShenHe_count_text).getVisibility());
        assertEquals("¥800.00", text(my, R.id.prepaid_amount_text));
        assertEquals("¥60.00", text(my, R.id.rebate_amount_text));
        assertEquals(View.VISIBLE, my.findViewById(R.id.msg_count_text).getVisibility());

        // the order is paid and the messages read elsewhere: a pull shows it
        for (JsonObject order : orders("1", "0")) {
            order.addProperty("pay_status", "1");
        }
        for (String coll : new String[] {"business_message", "message", "sys_message"}) {
            for (JsonObject m : server.db().rows(coll)) {
                m.addProperty("is_read", "1");
            }
        }
        // The pull must reload both the order counts and the unread messages. After it, no order
        // is unpaid, so the daifuKuan counter hides, and no message is unread, so the dot hides.
        pullDown(my.findViewById(R.id.scrollView_my));
        AppHost.waitFor(() -> my.findViewById(R.id.daifuKuan_count_text).getVisibility() == View.GONE);
        AppHost.waitFor(() -> my.findViewById(R.id.msg_count_text).getVisibility() == View.GONE);
        // Each formerly unpaid order now has pay_status 1. The daiShenHe count is therefore the
        // old paid count plus waitPay.
        assertEquals(String.valueOf(orders("1", "1").size()), text(my, R.id.daiShenHe_count_text));

        // another screen's ResultStatus 402 reloads the balances (the pull's own answers are in first)
        AppHost.settle();
        // Account 4 is the one whose balance_money the dashboard showed as ¥800.00. The 402 event
        // posted next makes the tab ask for it again without any user action.
        server.db().find("account", "account_id", "4").addProperty("balance_money", "900.00");
        EventBus.getDefault().post(new ResultStatus(402));
        AppHost.waitFor(() -> text(my, R.id.prepaid_amount_text).equals("¥900.00"));
        assertEquals("¥900.00", text(my, R.id.prepaid_amount_text));
    }

    @Test
    public void aNewlyRegisteredLoginFindsItsCustomerRecord() {
        Activity register = AppHost.start(new Intent(AppHost.app(), RegisterActivity.class));
        type(register, R.id.et_phone, "13614000000");
        click(register, R.id.btn_send_code);
        // The code is read from the server database only after the send request has stored it.
        // Typing it earlier would give a null.
        AppHost.waitFor(() -> server.db().smsCode("13614000000") != null);
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_verify_code, server.db().smsCode("13614000000"));
        click(register, R.id.btn_register);
        // Registration counts as accepted when the register screen closes itself. The new number
        // then has to reach a dashboard with a level name.
        AppHost.waitFor(register::isFinishing);
        MainActivity main = (MainActivity) logIn("13614000000", "abc123");
        click(main, R.id.ll_my);
        View my = main.getSupportFragmentManager().findFragmentByTag(FragmentMy.class.getName()).getView();
        AppHost.waitFor(() -> text(my, R.id.level_name_text).length() > 0);
        assertEquals("二级经销商", text(my, R.id.level_name_text));
        // Code 0 in the last myInfo call shows that the server found a customer record for the
        // fresh login.
        assertEquals(0, server.lastCall("customer.customer.customer.myInfo").code);
    }

    /** Logs in as solo, opens the My tab and taps the avatar: the profile, loaded. */
    static Activity profile() {
        View my = myTab();
        my.findViewById(R.id.left_title_btn).performClick();
        Activity profile = nextScreen();
        // The empty_layout turning visible is the point this helper treats as "the profile has
        // loaded". Tests read profile fields only after it.
        AppHost.waitFor(() -> profile.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        AppHost.idle(100);
        return profile;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheAccountAndUnbindsWeChat() {
        // The unbind control appears only when the login row has an openid, so one is bound before
        // the profile opens.
        server.db().bindOpenid("solo", server.db().defaultOpenid());
        Activity profile = profile();
        assertTrue(profile instanceof DistributorActivity);
        assertEquals("solo", text(profile, R.id.tv_polymerize_personal_name));
        assertEquals("13900000000", text(profile, R.id.tv_value_mobile));
        assertEquals("solo@example.com", text(profile, R.id.tv_value_eml));
        assertEquals("独立分销商", text(profile, R.id.tv_name_value));
        assertEquals("店主", text(profile, R.id.tv_post_value));
        assertEquals("10002", text(profile, R.id.tv_qq_value));
        AppHost.waitFor(() -> profile.findViewById(R.id.tv_unbind).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.tv_unbind).getVisibility());

        click(profile, R.id.tv_unbind);
        AppHost.waitFor(() -> profile.findViewById(R.id.tv_unbind).getVisibility() == View.GONE);
        // Unbinding stores an empty openid in the login row rather than removing the field, so
        // getAsString still works.
        assertEquals("", server.db().login("solo").get("openid").getAsString());
        assertEquals("微信解除绑定", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theManagementDrawerUnbindsWeChat() {
        server.db().bindOpenid("test", server.db().defaultOpenid());
        Activity choice = logIn("test", "123456");
        ListView accounts = choice.findViewById(R.id.list);
        // The test login opens a chooser listing 4 entries. SignInTest.pick with "2" opens the
        // management screen, as the nextScreen check that follows shows.
        AppHost.waitFor(() -> accounts.getAdapter() != null && accounts.getAdapter().getCount() == 4);
        SignInTest.pick(accounts, "2");
        Activity management = nextScreen();
        View unbind = management.findViewById(R.id.tv_unbind);
        AppHost.waitFor(() -> unbind.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, unbind.getVisibility());
        unbind.performClick();
        AppHost.waitFor(() -> unbind.getVisibility() == View.GONE);
        assertEquals("", server.db().login("test").get("openid").getAsString());
    }

    /** In the profile, taps a row, types into the edit screen it opens and saves; waits for the profile to reload. */
    static void edit(Activity profile, int row, int field, String value, int shown) {
        // The sequence is: tap the profile row, type into the field of the edit screen it opens,
        // save, wait for that screen to close, then wait until the profile text view shows the
        // same value. A save the server refuses leaves the edit screen open, and the wait never
        // ends.
        click(profile, row);
        Activity edit = nextScreen();
        type(edit, field, value);
        click(edit, R.id.tv_save);
        AppHost.waitFor(edit::isFinishing);
        assertTrue(edit.isFinishing());
        AppHost.waitFor(() -> text(profile, shown).equals(value));
    }

    @Test
    public void editedNamePositionAndQqShowInTheProfile() {
        Activity profile = profile();
        // Each edit goes through its own edit screen and save round trip, in order: name, then
        // position, then QQ.
        edit(profile, R.id.rl_name, R.id.et_name, "王芳商行", R.id.tv_name_value);
        edit(profile, R.id.rl_post, R.id.et_position, "经理", R.id.tv_post_value);
        edit(profile, R.id.rl_qq, R.id.et_qq, "14014", R.id.tv_qq_value);
        assertEquals("王芳商行", text(profile, R.id.tv_name_value));
        assertEquals("经理", text(profile, R.id.tv_post_value));
        assertEquals("14014", text(profile, R.id.tv_qq_value));
        // The stored customer row is checked for name and QQ. The position is checked only on
        // screen.
        JsonObject customer = server.db().find("customer", "user_id", "201");
        assertEquals("王芳商行", customer.get("customer_name").getAsString());
        assertEquals("14014", customer.get("qq").getAsString());
    }

    @Test
    public void anEmptiedQqShowsThePrompt() {
        Activity profile = profile();
        click(profile, R.id.rl_qq);
        Activity edit = nextScreen();
        type(edit, R.id.et_qq, "");
        click(edit, R.id.tv_save);
        // An empty value is shown as the prompt text, while the server stores an empty string. The
        // screen and the database therefore disagree by design.
        AppHost.waitFor(() -> text(profile, R.id.tv_qq_value).equals("请输入QQ"));
        assertEquals("请输入QQ", text(profile, R.id.tv_qq_value));
        assertEquals("", server.db().find("customer", "user_id", "201").get("qq").getAsString());
    }

    /** My tab ▸ security ▸ change the login password. */
    static Activity loginPasswordScreen() {
        myTab().findViewById(R.id.security_setting_btn).performClick();
        Activity safe = nextScreen();
        assertTrue(safe instanceof AccountSafeActivity);
        // Login path: My tab, then the security screen, then this row, which opens the
        // change-password screen returned below.
        click(safe, R.id.modificate_login_psw);
        return nextScreen();
    }

    static void fillPasswords(Activity screen, String old, String fresh, String again) {
        // The fields are filled in the order old, new, confirmation, and each call ends with a tap
        // on save. A test can call it several times on the same screen, one attempt per call.
        type(screen, R.id.ed_oldPassword, old);
        type(screen, R.id.ed_newPassword, fresh);
        type(screen, R.id.ed_confirm, again);
        click(screen, R.id.tv_save);
    }

    @Test
    public void aChangedLoginPasswordLogsInAndTheOldOneNoLonger() {
        Activity change = loginPasswordScreen();
        fillPasswords(change, "123456", "140014", "140014");
        // A successful change sends the app to the WXEntryActivity screen. The server then holds
        // the new password.
        assertTrue(nextScreen() instanceof WXEntryActivity);
        assertEquals("140014", server.db().login("solo").get("password").getAsString());

        Activity login = SignInTest.loginScreen();
        type(login, R.id.user_name_input, "solo");
        type(login, R.id.password_input, "123456");
        click(login, R.id.login_btn);
        // The old password is refused with a toast. hasStarted staying false shows that no next
        // screen was launched.
        AppHost.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppHost.hasStarted());
        assertTrue(logIn("solo", "140014") instanceof MainActivity);
    }

    @Test
    public void passwordChangeChecksEmptyMismatchedAndWrongOldPasswords() {
        Activity change = loginPasswordScreen();
        // An empty new password and a mismatched confirmation are both caught on the device. The
        // assertNull below confirms that neither attempt reached the server.
        fillPasswords(change, "123456", "", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        fillPasswords(change, "123456", "140014", "140015");
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastCall("front.passport.security.updatepassword"));

        // Only a wrong old password needs the server to judge it, so this case waits for the
        // toast, and the stored password stays "123456".
        fillPasswords(change, "654321", "140014", "140014");
        AppHost.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(AppHost.hasStarted());
        assertEquals("123456", server.db().login("solo").get("password").getAsString());
    }

    /** My tab ▸ addresses, loaded. */
    static ListView addressList() {
        myTab().findViewById(R.id.address_btn).performClick();
        Activity addresses = nextScreen();
        assertTrue(addresses instanceof ReceiverAddressActivity);
        ListView list = addresses.findViewById(R.id.address_default_list);
        // The adapter is set only once the address list has come back from the server.
        AppHost.waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /** The row of the list whose consignee is this name. */
    static View row(ListView list, String consignee) {
        // A ListView creates its child rows only during layout, and nothing lays it out under
        // Robolectric. The test therefore measures it 1080 wide and up to 4000 tall, then lays it
        // out by hand.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        // Only rows that fit in those 4000 pixels exist as children. On duplicate names the first
        // row wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text(row, R.id.tv_address_name).equals(consignee)) {
                return row;
            }
        }
        throw new AssertionError("no address of " + consignee);
    }

    @Test
    public void addressesAreListedMadeDefaultAndDeleted() {
        int solos = server.db().findAll("address", "owner_user_id", "201").size();
        ListView list = addressList();
        assertEquals(solos, list.getAdapter().getCount());
        // Before any change, the data set's default address is the row that shows the default
        // marker.
        assertEquals(View.VISIBLE, row(list, "王芳").findViewById(R.id.iv_address_default).getVisibility());

        ListAdapter before = list.getAdapter();
        row(list, "赵强").findViewById(R.id.iv_set_default).performClick();
        // Making a row the default reloads the list with a new adapter, so the wait compares
        // adapter identity rather than row contents.
        AppHost.waitFor(() -> list.getAdapter() != before);
        // Address 14001 is the tapped row and address 3 the previous default. Exactly one of them
        // is marked "1" afterwards.
        assertEquals("1", server.db().find("address", "address_id", "14001").get("is_default").getAsString());
        assertEquals("0", server.db().find("address", "address_id", "3").get("is_default").getAsString());
        assertEquals(View.VISIBLE, row(list, "赵强").findViewById(R.id.iv_address_default).getVisibility());

        // the default address can't be deleted; the other one can, after the question
        row(list, "赵强").findViewById(R.id.tv_address_delete).performClick();
        assertEquals("默认地址不能删！", ShadowToast.getTextOfLatestToast());
        ListAdapter second = list.getAdapter();
        row(list, "王芳").findViewById(R.id.tv_address_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> list.getAdapter() != second);
        assertNull(server.db().find("address", "address_id", "3"));
        assertEquals(solos - 1, list.getAdapter().getCount());
    }

    @Test
    public void theOrderConfirmationPicksATappedAddress() {
        logIn("solo", "123456");
        Activity confirm = AppHost.start(new Intent(AppHost.app(), ConfirmOrderActivity.class)
                .putExtra("selectNum", "0").putExtra("tag", "0").putExtra("ltProductTwos", new ArrayList<LtProductTwo>()));
        AppHost.waitFor(() -> confirm.findViewById(R.id.address_Layout_default).getVisibility() == View.VISIBLE);
        AppHost.settle();
        click(confirm, R.id.address_Layout_default);
        Activity addresses = nextScreen();
        ListView list = addresses.findViewById(R.id.address_default_list);
        AppHost.waitFor(() -> list.getAdapter() != null);
        View picked = row(list, "赵强");
        // indexOfChild serves as the list position here because row laid the list out from its
        // top, so child index and adapter position line up.
        list.performItemClick(picked, list.indexOfChild(picked), 0);
        assertTrue(addresses.isFinishing());
        ShadowActivity shadow = shadowOf(addresses);
        // Robolectric does not deliver activity results by itself. The test hands the address
        // screen's result code and intent back to the confirmation screen, matched to the intent
        // that screen started for a result.
        shadowOf(confirm).receiveResult(shadowOf(confirm).getNextStartedActivityForResult().intent,
                shadow.getResultCode(), shadow.getResultIntent());
        assertEquals("赵强", text(confirm, R.id.recipient_tv));
        AppHost.waitFor(() -> server.lastCall("customer.order.order.price") != null);
        // After a pick the confirmation asks for a new price. Its area_code parameter must carry
        // the picked address's province code as a JSON key and value.
        assertTrue(server.lastCall("customer.order.order.price").p("area_code").contains("\"province_code\":\"310000\""));
    }

    @Test
    public void aNewAddressGetsItsRegionFromThePickerAndJoinsTheList() {
        int solos = server.db().findAll("address", "owner_user_id", "201").size();
        ListView list = addressList();
        Activity addresses = (Activity) list.getContext();
        click(addresses, R.id.add);
        Activity add = nextScreen();
        assertTrue(add instanceof NewAddAddressActivity);
        type(add, R.id.et_consignee, "钱多");
        type(add, R.id.et_mobile, "13900014002");
        click(add, R.id.tv_region);
        // District index 1 of the first province and city gives the second district, shown as "北京市
        // 北京市 海淀区".
        pickDistrict(1);
        assertEquals("北京市 北京市 海淀区", text(add, R.id.tv_region));
        type(add, R.id.et_address, "知春路14号");
        click(add, R.id.cb_default);
        // The default box is tapped twice and ends unchecked, so the stored row gets is_default
        // "0".
        click(add, R.id.cb_default);
        click(add, R.id.btn_ok);
        AppHost.waitFor(add::isFinishing);
        // The list reloads after the add screen closes. Its count grows from the owner's earlier
        // total by exactly one.
        AppHost.waitFor(() -> list.getAdapter().getCount() == solos + 1);
        JsonObject stored = server.db().find("address", "consignee", "钱多");
        assertEquals("海淀区", stored.get("district").getAsString());
        assertEquals("0", stored.get("is_default").getAsString());
        assertEquals("201", stored.get("owner_user_id").getAsString());
        // The list row joins region and street address with a space.
        assertEquals("北京市 北京市 海淀区 知春路14号", text(row(list, "钱多"), R.id.tv_address_detail));
    }

    @Test
    public void pastedTextIsSplitByTheAreaDatabaseAndEmptyFieldsAreRefused() {
        // The address database copy (see the comment in removeTheDeviceDataFolder) needs this
        // folder to exist. The @After method removes it again.
        new File("data/data").mkdirs();
        logIn("solo", "123456");
        Activity add = AppHost.start(new Intent(AppHost.app(), NewAddAddressActivity.class));
        // A single pasted string is split into a name, an 11-digit mobile, a region and the rest.
        // The short region "上海徐汇区" comes back in full as "上海市上海市徐汇区", with no spaces, unlike the
        // picker's format.
        type(add, R.id.et_parse, "李雷13912345678上海徐汇区漕溪北路14号");
        click(add, R.id.btn_parse);
        assertEquals("李雷", text(add, R.id.et_consignee));
        assertEquals("13912345678", text(add, R.id.et_mobile));
        assertEquals("上海市上海市徐汇区", text(add, R.id.tv_region));
        assertEquals("漕溪北路14号", text(add, R.id.et_address));
        // The second paste has a mobile starting with 199 and a name of three characters, and must
        // replace both earlier values.
        type(add, R.id.et_parse, "韩梅梅19912345678上海徐汇区漕溪北路14号");
        click(add, R.id.btn_parse);
        assertEquals("韩梅梅", text(add, R.id.et_consignee));
        assertEquals("19912345678", text(add, R.id.et_mobile));

        // An emptied consignee is refused on the device with "请完善信息", before any add request is
        // sent.
        type(add, R.id.et_consignee, "");
        click(add, R.id.btn_ok);
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastCall("customer.customer.customerAddress.add"));
    }

    /** In the region picker just asked for, picks this district of the first city and confirms. */
    static void pickDistrict(int district) {
        // Waits until the region picker dialog is both created and showing before reading its
        // views.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ViewGroup picker = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        List<WheelView> wheels = new ArrayList<WheelView>();
        // collect walks the dialog depth first, so the wheels come in layout order. Index 2 is the
        // third wheel, the district. The first two wheels keep their initial items.
        collect(picker, WheelView.class, wheels);
        wheels.get(2).setCurrentItem(district);
        List<TextView> labels = new ArrayList<TextView>();
        collect(picker, TextView.class, labels);
        // Every TextView whose text is "确定" is tapped, not just the first one.
        for (TextView label : labels) {
            if (label.getText().toString().equals("确定")) {
                label.performClick();
            }
        }
    }

    @Test
    public void anEditedAddressIsStoredAndListed() {
        ListView list = addressList();
        row(list, "赵强").findViewById(R.id.tv_address_edit).performClick();
        Activity edit = nextScreen();
        assertTrue(edit instanceof EditAddressActivity);
        // The edit screen is pre-filled from the tapped row, so its region and address match what
        // that row stores.
        assertEquals("上海市 上海市 徐汇区", text(edit, R.id.edit_address_region));
        assertEquals("漕溪北路14号", text(edit, R.id.edit_address_detail));
        click(edit, R.id.edit_address_region);
        // Index 0 picks the first district of the first city. The stored row is then expected to
        // hold code 110105.
        pickDistrict(0);
        assertEquals("北京市 北京市 朝阳区", text(edit, R.id.edit_address_region));
        type(edit, R.id.edit_address_consignee, "赵强强");
        type(edit, R.id.edit_address_detail, "建国路14号");
        ListAdapter before = list.getAdapter();
        click(edit, R.id.update_address_button);
        AppHost.waitFor(edit::isFinishing);
        // Saving reloads the address list with a new adapter. The test waits for that before
        // reading the stored row and the renamed row.
        AppHost.waitFor(() -> list.getAdapter() != before);
        JsonObject stored = server.db().find("address", "address_id", "14001");
        assertEquals("赵强强", stored.get("consignee").getAsString());
        assertEquals("110105", stored.get("district_code").getAsString());
        assertEquals("北京市 北京市 朝阳区 建国路14号", text(row(list, "赵强强"), R.id.tv_address_detail));
    }

    /** My tab ▸ about: the settings. */
    static Activity settings() {
        myTab().findViewById(R.id.about_us_btn).performClick();
        Activity settings = nextScreen();
        assertTrue(settings instanceof MoreInfoActivity);
        return settings;
    }

    @Test
    public void settingsShowTheVersionAndTheSwitchWritesAutoLogin() {
        Activity settings = settings();
        // The version name shown is the app's own, "1.0". offerVersion2 offers a number above
        // that.
        assertEquals("1.0", text(settings, R.id.tv_version_name));
        SharedPreferences saved = AppHost.app().getSharedPreferences("auto_login", Context.MODE_PRIVATE);
        click(settings, R.id.tb_push);
        // Each tap on the switch writes the auto_login preference. The second check uses a default
        // of true, so it passes only if false was actually written.
        assertTrue(saved.getBoolean("auto_login", false));
        click(settings, R.id.tb_push);
        assertFalse(saved.getBoolean("auto_login", true));
    }

    /** My tab ▸ bell: the message centre, its counts loaded. */
    static Activity messageCentre(View my) {
        my.findViewById(R.id.right_title_btn).performClick();
        Activity centre = nextScreen();
        assertTrue(centre instanceof MessageListActivity);
        // rl_content_layout turning visible marks the moment the centre's unread counts have
        // loaded.
        AppHost.waitFor(() -> centre.findViewById(R.id.rl_content_layout).getVisibility() == View.VISIBLE);
        AppHost.idle(50);
        return centre;
    }

    /** Opens one message list of the centre, loaded; returns its list. */
    static ListView messages(Activity centre, int entry) {
        click(centre, entry);
        Activity list = nextScreen();
        // The PullToRefreshListView wraps the real ListView, and rows are read from
        // getRefreshableView.
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.lv_message)).getRefreshableView();
        // The wait needs at least one row, so this helper cannot open a list that is empty.
        AppHost.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        AppHost.idle(50);
        return rows;
    }

    /** Taps the row whose message has this id. */
    static void tapMessage(ListView rows, String messageId) {
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            Object item = rows.getAdapter().getItem(i);
            // Each adapter item is turned into JSON with Gson so its message_id can be read
            // whatever the item's class. An item without that field throws a NullPointerException.
            if (item != null && messageId.equals(new Gson().toJsonTree(item).getAsJsonObject().get("message_id").getAsString())) {
                // The click passes no view and uses the index both as position and as id.
                rows.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no message " + messageId);
    }

    /** The intent of the screen the app asked for last, not started. */
    static Intent askedFor() {
        AppHost.waitFor(AppHost::hasStarted);
        // The intent is taken from AppHost.pending and cleared, so a later call waits for a new
        // request instead of returning this one again.
        Intent intent = AppHost.pending;
        AppHost.pending = null;
        return intent;
    }

    boolean isRead(String coll, String id) {
        // A message counts as read only when its is_read field is the string "1".
        return "1".equals(server.db().find(coll, "message_id", id).get("is_read").getAsString());
    }

    @Test
    public void theMessageCentreShowsUnreadCounts() {
        Activity centre = messageCentre(myTab());
        // Business messages have two unread, merchant and system messages one each, and upgrade
        // messages none in the data set.
        assertEquals("2条新信息", text(centre, R.id.tv_business_count));
        assertEquals("1条新信息", text(centre, R.id.tv_merchant_count));
        assertEquals("1条新信息", text(centre, R.id.tv_system_count));
        assertEquals("0条新信息", text(centre, R.id.tv_upgrade_count));
    }

    @Test
    public void businessMessagesOpenTheirOrderReturnOrDetailAndAreRead() {
        View my = myTab();
        ListView rows = messages(messageCentre(my), R.id.ll_business);
        // The list holds every business message of owner 201, read or not.
        assertEquals(server.db().findAll("business_message", "owner_user_id", "201").size(), rows.getAdapter().getCount());

        // Message 14002 opens the order detail for order DD7001, and tapping it marks it read on
        // the server.
        tapMessage(rows, "14002");
        Intent order = askedFor();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("DD7001", order.getStringExtra("order_id"));
        AppHost.waitFor(() -> isRead("business_message", "14002"));

        // Message 14003 opens the return detail for TH7001 instead.
        tapMessage(rows, "14003");
        Intent back = askedFor();
        assertEquals(ReturnGoodsDetailActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("TH7001", back.getStringExtra("return_sn"));

        // Message 14001 has neither an order nor a return to open, so it opens the business
        // message detail screen.
        tapMessage(rows, "14001");
        Activity detail = nextScreen();
        assertTrue(detail instanceof MessageDetailBusinessActivity);
        assertEquals("账户消息", text(detail, R.id.tv_common_title_name));
        AppHost.waitFor(() -> isRead("business_message", "14001"));
        assertTrue(isRead("business_message", "14001"));
        // the My tab's dot goes once nothing is unread, and the centre counts none
        AppHost.settle();
        // With the other two collections marked read as well, no message of any kind is left
        // unread.
        for (String coll : new String[] {"message", "sys_message"}) {
            for (JsonObject m : server.db().rows(coll)) {
                m.addProperty("is_read", "1");
            }
        }
        // A ResultStatus 401 event makes the My tab reload its unread state, and the dot then
        // hides.
        EventBus.getDefault().post(new ResultStatus(401));
        AppHost.waitFor(() -> my.findViewById(R.id.msg_count_text).getVisibility() == View.GONE);
        assertEquals(View.GONE, my.findViewById(R.id.msg_count_text).getVisibility());
        assertEquals("0条新信息", text(messageCentre(my), R.id.tv_business_count));
    }

    @Test
    public void aFailedRefreshOfBusinessMessagesLetsTheUserPullAgain() {
        ListView rows = messages(messageCentre(myTab()), R.id.ll_business);
        // getParent of the refreshable view is the PullToRefreshListView itself, which is what
        // takes the pull.
        PullToRefreshListView list = (PullToRefreshListView) rows.getParent();
        AppHost.settle();
        server.stop();
        pullDown(list);
        AppHost.idle(600);
        AppHost.waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        // After the failure the list must have left its refreshing state, so another pull can
        // start.
        assertFalse(list.isRefreshing());
    }

    @Test
    public void merchantSystemAndUpgradeMessagesShowTheirDetailAndAreRead() {
        View my = myTab();
        Activity centre = messageCentre(my);
        // Each entry holds, in order: the rootPosition passed to the detail, the collection, the
        // message id and the detail title. Example: entry 0 opens merchant messages with
        // rootPosition "2", collection message, id "1". System and upgrade messages share
        // sys_message, with ids 1 and 2.
        String[][] kinds = {{"2", "message", "1", "新品上架通知"}, {"3", "sys_message", "1", "系统维护通知"},
            {"4", "sys_message", "2", "新版本1.0发布"}};
        int[] entries = {R.id.ll_merchant, R.id.ll_system, R.id.ll_upgrade};
        for (int k = 0; k < kinds.length; k++) {
            ListView rows = messages(centre, entries[k]);
            // The merchant list holds 2 rows and the other two hold 1 each.
            assertEquals(k == 0 ? 2 : 1, rows.getAdapter().getCount());
            tapMessage(rows, kinds[k][2]);
            Activity detail = nextScreen();
            assertTrue(detail instanceof MessageDetailActivity);
            assertEquals(kinds[k][0], detail.getIntent().getStringExtra("rootPosition"));
            AppHost.waitFor(() -> text(detail, R.id.tv_common_title_name).length() > 0);
            assertEquals(kinds[k][3], text(detail, R.id.tv_common_title_name));
            assertTrue(isRead(kinds[k][1], kinds[k][2]));
        }
        // Reopening the centre reloads the counts. Both read kinds now show zero.
        Activity again = messageCentre(my);
        assertEquals("0条新信息", text(again, R.id.tv_merchant_count));
        assertEquals("0条新信息", text(again, R.id.tv_system_count));
    }

    /** Types the mobile, asks for a code and waits for the stand-in to send it; returns the code. */
    String sendCode(Activity screen, int mobileField, int sendButton, String mobile) {
        // Uses the SMS captcha method, the one the mobile-binding screens call.
        return sendCode(screen, mobileField, sendButton, mobile, "front.passport.sms.captcha");
    }

    String sendCode(Activity screen, int mobileField, int sendButton, String mobile, String method) {
        type(screen, mobileField, mobile);
        // The last call is remembered by identity, so the wait below ends only when a new request
        // with this method arrives, even if an older one exists.
        Object before = server.lastCall(method);
        click(screen, sendButton);
        AppHost.waitFor(() -> server.lastCall(method) != before);
        AppHost.settle();
        AppHost.idle(100);
        // Returns the code the server stored for this mobile or email, which can be null if none
        // was stored.
        return server.db().smsCode(mobile);
    }

    @Test
    public void aMobileIsBoundWithItsSmsCodeAndAWrongCodeIsRefused() {
        // An empty mobile in the login row is what shows the bind control on the profile.
        server.db().login("solo").addProperty("mobile", "");
        Activity profile = profile();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.tv_bind_mobile).getVisibility());
        click(profile, R.id.tv_bind_mobile);
        Activity bind = nextScreen();
        assertTrue(bind instanceof BindMobileActivity);
        String code = sendCode(bind, R.id.mobile_number, R.id.send_code, "13900014003");

        // Picks a code that differs from the real one: if the real code is 111111 it types 222222,
        // otherwise 111111.
        type(bind, R.id.verify_view, code.equals("111111") ? "222222" : "111111");
        click(bind, R.id.finish);
        AppHost.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A refused code keeps the bind screen open and leaves the stored mobile empty.
        assertFalse(bind.isFinishing());
        assertEquals("", server.db().login("solo").get("mobile").getAsString());

        // A fresh code is requested, so the second attempt uses whatever code the server holds
        // now.
        code = sendCode(bind, R.id.mobile_number, R.id.send_code, "13900014003");
        type(bind, R.id.verify_view, code);
        click(bind, R.id.finish);
        AppHost.waitFor(bind::isFinishing);
        assertEquals("13900014003", server.db().login("solo").get("mobile").getAsString());
        AppHost.waitFor(() -> text(profile, R.id.tv_value_mobile).equals("13900014003"));
        assertEquals("13900014003", text(profile, R.id.tv_value_mobile));
    }

    @Test
    public void aMobileIsChangedAfterTheOldOneIsVerified() {
        Activity profile = profile();
        click(profile, R.id.tv_my_mobile);
        Activity verify = nextScreen();
        assertTrue(verify instanceof VerifyMobileActivity);
        // The first step verifies the current mobile, 13900000000, before the switch screen opens
        // for the new one.
        String old = sendCode(verify, R.id.mobileInput, R.id.sendCodeButton, "13900000000");
        type(verify, R.id.codeInput, "000000");
        click(verify, R.id.submitButton);
        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        type(verify, R.id.codeInput, old);
        click(verify, R.id.submitButton);
        Activity change = AppHost.next();
        assertTrue(change instanceof SwitchMobileActivity);

        String code = sendCode(change, R.id.mobileInput, R.id.sendCodeButton, "13900014004");
        type(change, R.id.codeInput, code);
        click(change, R.id.submitButton);
        AppHost.waitFor(change::isFinishing);
        // Code 0 in the updateMobile call shows the server accepted the new number. The customer
        // row's mobile field then holds it.
        assertEquals(0, server.lastCall("customer.customer.customer.updateMobile").code);
        assertEquals("13900014004", server.db().find("customer", "user_id", "201").get("mobile").getAsString());
        AppHost.waitFor(() -> text(profile, R.id.tv_my_mobile_value).equals("13900014004"));
        assertEquals("13900014004", text(profile, R.id.tv_my_mobile_value));
    }

    @Test
    public void anEmailIsBoundWithItsCode() {
        Activity profile = profile();
        click(profile, R.id.tv_bound_eml);
        Activity bind = nextScreen();
        assertTrue(bind instanceof BindEmlActivity);
        // The email goes into the field with the id mobile_number. A value without an @ domain is
        // refused by the format check before any request.
        type(bind, R.id.mobile_number, "solo14");
        click(bind, R.id.send_code);
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());

        // The email code uses the emailvcode method, so the overload with an explicit method is
        // needed to wait on the right call.
        String code = sendCode(bind, R.id.mobile_number, R.id.send_code, "solo14@example.com", "front.passport.sms.emailvcode");
        type(bind, R.id.verify_view, code);
        click(bind, R.id.finish);
        AppHost.waitFor(bind::isFinishing);
        assertEquals("solo14@example.com", server.db().login("solo").get("email").getAsString());
        AppHost.waitFor(() -> text(profile, R.id.tv_value_eml).equals("solo14@example.com"));
        assertEquals("solo14@example.com", text(profile, R.id.tv_value_eml));
    }

    /** My tab ▸ security ▸ payment password. */
    static Activity payPasswordScreen() {
        myTab().findViewById(R.id.security_setting_btn).performClick();
        Activity safe = nextScreen();
        click(safe, R.id.modificate_pay_psw);
        Activity pay = nextScreen();
        assertTrue(pay instanceof ModificatePayPswActivity);
        return pay;
    }

    @Test
    public void aForgottenPaymentPasswordIsSetAfterAnSmsCode() {
        click(payPasswordScreen(), R.id.tv_forget);
        Activity sms = nextScreen();
        assertTrue(sms instanceof ModificatePayPswMesActivity);
        // The tip names the account's own mobile. The code is sent there, not to a typed number.
        assertEquals("提示：验证码发送至用户手机号13900000000", text(sms, R.id.tv_tip));
        Object before = server.lastCall("front.passport.sms.captcha");
        click(sms, R.id.btn_sendCode);
        AppHost.waitFor(() -> server.lastCall("front.passport.sms.captcha") != before);
        AppHost.settle();
        AppHost.idle(100);
        // The wrong code is refused with a toast, and the screen stays open for another try.
        type(sms, R.id.ed_data, "000000");
        click(sms, R.id.tv_confirm);
        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        type(sms, R.id.ed_data, server.db().smsCode("13900000000"));
        click(sms, R.id.tv_confirm);
        Activity sure = AppHost.next();
        assertTrue(sure instanceof ModificatePayPswSureActivity);

        type(sure, R.id.et_pay_pwd, "140024");
        // The second field differs by the order of its last two digits, which fails the match
        // check before any request.
        type(sure, R.id.et_conform_pwd, "140042");
        click(sure, R.id.tv_sure);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(sure, R.id.et_conform_pwd, "140024");
        click(sure, R.id.tv_sure);
        AppHost.waitFor(sure::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        JsonObject customer = server.db().find("customer", "user_id", "201");
        assertEquals("140024", customer.get("pay_password").getAsString());
        // Setting the password also sets is_pay_password to "1" in the customer row.
        assertEquals("1", customer.get("is_pay_password").getAsString());
    }

    @Test
    public void thePaymentPasswordIsChangedWithTheOldOne() {
        JsonObject customer = server.db().find("customer", "user_id", "201");
        // The pay password is set on the customer row fetched above. The last checks read that
        // same object again.
        customer.addProperty("pay_password", "140024");
        Activity pay = payPasswordScreen();
        type(pay, R.id.ed_old_pay_password, "140000");
        type(pay, R.id.ed_new_pay_password, "140025");
        click(pay, R.id.tv_confirm);
        AppHost.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());

        type(pay, R.id.ed_old_pay_password, "140024");
        click(pay, R.id.tv_confirm);
        AppHost.waitFor(pay::isFinishing);
        assertEquals("140025", customer.get("pay_password").getAsString());
        // Changing the payment password leaves the login password unchanged.
        assertEquals("123456", server.db().login("solo").get("password").getAsString());
    }

    @Test
    public void customerServiceCallsChatsAndCopiesTheStandInsContacts() {
        myTab().findViewById(R.id.help_center_btn).performClick();
        Activity service = nextScreen();
        assertTrue(service instanceof CallCenterActivity);
        AppHost.waitFor(() -> text(service, R.id.telephone_textview).equals("400-000-0000"));
        assertEquals("10000", text(service, R.id.customer_qq_textview));

        click(service, R.id.customer_qq_layout);
        // Without the chat package installed the entry shows a toast. installPackage then
        // registers that package with Robolectric's package manager.
        assertEquals("请先安装手机QQ", ShadowToast.getTextOfLatestToast());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(AppHost.app().getPackageManager()).installPackage(qq);
        click(service, R.id.enterprise_qq_layout);
        // After the install, the enterprise entry asks to open a chat URI carrying its number, and
        // askedFor reads it without starting it.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800014000", askedFor().getDataString());

        ClipboardManager clipboard = (ClipboardManager) AppHost.app().getSystemService(Context.CLIPBOARD_SERVICE);
        click(service, R.id.daily_account_layout);
        // The two copy rows put their account names on the clipboard. Each copy replaces the
        // previous clip.
        assertEquals("zx-wangwang-14", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(service, R.id.weixin_layout);
        assertEquals("zx_service_14", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());

        click(service, R.id.telephone_layout);
        Intent dial = askedFor();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The phone row asks for the dial screen with a tel: URI. The mobile row has no number set
        // and answers with a toast.
        assertEquals("tel:400-000-0000", dial.getDataString());
        click(service, R.id.mobile_layout);
        assertEquals("商家没有设置手机", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theProfileOpensThePrivacyPolicy() {
        Activity profile = profile();
        click(profile, R.id.rl_security_view_details);
        Activity policy = nextScreen();
        assertTrue(policy instanceof SecurityDetailActivity);
        // Only the opening of the policy text is compared, so edits to the rest of it do not break
        // the test.
        assertTrue(text(policy, R.id.tv_securitSet).startsWith("本应用尊重并保护所有使用服务用户的个人隐私权"));
        click(policy, R.id.back);
        assertTrue(policy.isFinishing());
    }

    @Test
    public void clearingTheCacheDeletesItsFilesAndShowsTheNewSize() throws IOException {
        File cached = new File(new File(AppHost.app().getCacheDir(), "img"), "c1.png");
        cached.getParentFile().mkdirs();
        // 3072 zero bytes are 3072 / 1024 = 3 KB, shown as "3.00KB".
        Files.write(cached.toPath(), new byte[3072]);
        Activity settings = settings();
        assertEquals("3.00KB", text(settings, R.id.tv_cache_size));
        click(settings, R.id.rl_clean_cache);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle(0);
        assertFalse(cached.exists());
        // After the positive answer the file is gone, and the size shows as "0K".
        assertEquals("0K", text(settings, R.id.tv_cache_size));
    }

    /** The stand-in offers version 2 of the app; the device's external storage is mounted. */
    void offerVersion2() {
        // Version 2 is above the app's "1.0", so the app treats it as newer. Only the first
        // app_config row is changed.
        server.db().rows("app_config").get(0).addProperty("version", 2);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** The update offer on screen: taps its button (确定 or 取消). */
    static void answerUpdate(int button) {
        // Waits until an AlertDialog is showing, then taps the given button,
        // AlertDialog.BUTTON_POSITIVE or BUTTON_NEGATIVE.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        AppHost.idle(0);
    }

    /** The installer was asked to install the downloaded external-storage zxerp.apk. */
    static void assertInstallOfTheDownload() throws IOException {
        AppHost.waitFor(AppHost::hasStarted);
        // The install request must use ACTION_VIEW with the package-archive MIME type and a file
        // Uri to zxerp.apk on external storage.
        Intent install = askedFor();
        File apk = new File(Environment.getExternalStorageDirectory(), "zxerp.apk");
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(Uri.fromFile(apk), install.getData());
        // Opening the download as a zip with a version.txt entry shows the whole file was written,
        // not just created.
        try (ZipFile zip = new ZipFile(apk)) {
            assertNotNull(zip.getEntry("version.txt"));
        }
    }

    @Test
    public void settingsOfferANewerVersionDownloadItAndInstall() throws Exception {
        Activity settings = settings();
        // The settings screen asks for the app config once on opening, so the tap below makes the
        // second call.
        AppHost.waitFor(() -> server.lastCall("customer.service.appConfig.info") != null);
        click(settings, R.id.rl_update);
        AppHost.waitFor(() -> server.calls().stream().filter(c -> c.method.equals("customer.service.appConfig.info")).count() == 2);
        AppHost.settle();
        AppHost.idle(100);
        // With the version not yet raised, the check ends without an update offer.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());

        // without storage permission the update asks for it first
        offerVersion2();
        // With the permission denied, confirming the offer starts the permission library's
        // PermissionActivity instead of the download.
        shadowOf(AppHost.app()).denyPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(settings, R.id.rl_update);
        answerUpdate(AlertDialog.BUTTON_POSITIVE);
        Intent asked = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(com.yanzhenjie.permission.PermissionActivity.class.getName(), asked.getComponent().getClassName());

        // After the grant, the same tap and answer go on to download and install.
        AppHost.grantPermissions();
        click(settings, R.id.rl_update);
        answerUpdate(AlertDialog.BUTTON_POSITIVE);
        assertInstallOfTheDownload();
    }

    @Test
    public void storeAndManagementInstallANewerVersionOrStopAskingOnCancel() throws IOException {
        offerVersion2();
        Activity choice = logIn("test", "123456");
        ListView accounts = choice.findViewById(R.id.list);
        AppHost.waitFor(() -> accounts.getAdapter() != null && accounts.getAdapter().getCount() == 4);
        // Entry "5" of the test account's chooser opens the store, which offers the update at
        // once.
        SignInTest.pick(accounts, "5");
        assertTrue(nextScreen() instanceof StoreActivity);
        answerUpdate(AlertDialog.BUTTON_NEGATIVE);
        // Cancelling clears the static AppConfig.enabled. It is set again before the next pick so
        // the store asks once more.
        assertFalse(AppConfig.enabled);

        AppConfig.enabled = true;
        SignInTest.pick(accounts, "5");
        assertTrue(nextScreen() instanceof StoreActivity);
        answerUpdate(AlertDialog.BUTTON_POSITIVE);
        assertInstallOfTheDownload();

        // The management screen, opened with entry "2", makes the same offer, and confirming it
        // installs the same way.
        SignInTest.pick(accounts, "2");
        assertTrue(nextScreen() instanceof ManagementActivity);
        answerUpdate(AlertDialog.BUTTON_POSITIVE);
        assertInstallOfTheDownload();
    }

    @Test
    public void theShopRefusesAnUpdateThatIsNotSignedLikeTheApp() {
        offerVersion2();
        Activity main = logIn("solo", "123456");
        // The download is saved but refused before install. The file stays on storage and no
        // install screen is asked for.
        answerUpdate(AlertDialog.BUTTON_POSITIVE);
        AppHost.waitFor(() -> "版本更新失败!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("版本更新失败!", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "zxerp.apk").exists());
        assertFalse(AppHost.hasStarted());
    }

    @Test
    public void theShopClosesTheDownloadProgressWhenTheDownloadFails() {
        offerVersion2();
        logIn("solo", "123456");
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AppHost.settle();
        // The server stops only after the offer is showing, so the download itself is what fails.
        server.stop();
        answerUpdate(AlertDialog.BUTTON_POSITIVE);
        AppHost.waitFor(() -> "版本更新失败!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("版本更新失败!", ShadowToast.getTextOfLatestToast());
        // The progress dialog is the latest one and must be closed after the failure.
        assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        // The parent is checked before its children, so the list follows the view tree depth
        // first. A matching ViewGroup still has its children searched.
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }
}
