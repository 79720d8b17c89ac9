/*
 * Robolectric tests drive the login screen and the screens it opens against the back end held in
 * server. They then check which screen opened, the toasts, the preferences written through SpUtil,
 * and the calls and rows the back end recorded. Small static helpers type into fields, click views
 * and take the next started activity, and other test classes in the package reuse them to reach
 * deeper screens. Work started by a click finishes asynchronously, so each step waits on AppHost
 * for a screen start, a toast or a recorded call before asserting.
 */
package com.gallevik.zxkj.zxerp;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.activity.BindingWxActivity;
import com.gallevik.zxkj.zxerp.activity.MainActivity;
import com.gallevik.zxkj.zxerp.activity.MoreInfoActivity;
import com.gallevik.zxkj.zxerp.activity.PhoneVerifyActivity;
import com.gallevik.zxkj.zxerp.activity.RegisterActivity;
import com.gallevik.zxkj.zxerp.activity.SetNewPsdActivity;
import com.gallevik.zxkj.zxerp.activity.SwitchUserActivity;
import com.gallevik.zxkj.zxerp.activitymanage.ManagementActivity;
import com.gallevik.zxkj.zxerp.store.StoreActivity;
import com.gallevik.zxkj.zxerp.utils.SpUtil;
import com.gallevik.zxkj.zxerp.wxapi.WXEntryActivity;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Sign in, choose an identity, recover the password, register, log out. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends BackEndTest {
    /**
     * WXEntryActivity serves as the login screen here: it holds the user name, password and login
     * views the tests fill.
     */
    static Activity loginScreen() {
        return AppHost.start(new Intent(AppHost.app(), WXEntryActivity.class));
    }

    /**
     * The cast fails with a ClassCastException when the id names a view that is not an EditText.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static void click(Activity screen, int id) {
        // performClick runs the click listener at once; anything the listener sends to the back
        // end still has to be waited for.
        screen.findViewById(id).performClick();
    }

    /** Waits for the app to ask for a screen, and starts it. */
    static Activity nextScreen() {
        // Without this wait, AppHost.next could be asked for a screen before the asynchronous
        // login answer has requested one.
        AppHost.waitFor(AppHost::hasStarted);
        return AppHost.next();
    }

    static void waitForToast() {
        // The latest toast is never cleared here, so a toast shown earlier in the same test also
        // ends this wait.
        AppHost.waitFor(() -> ShadowToast.getLatestToast() != null);
    }

    static Activity logIn(String username, String password) {
        Activity login = loginScreen();
        type(login, R.id.user_name_input, username);
        type(login, R.id.password_input, password);
        click(login, R.id.login_btn);
        // The caller checks the type: one account leads to MainActivity and several lead to
        // SwitchUserActivity, as the tests below show.
        return nextScreen();
    }

    @Test
    public void passwordLoginWithOneCustomerAccountOpensTheShop() {
        Activity main = logIn("solo", "123456");
        assertTrue(main instanceof MainActivity);
        assertTrue(server.db().isLiveToken(SpUtil.getPreference(main, "token", "token")));
        assertEquals("201", SpUtil.getPreference(main, "operate_user_id", "operate_user_id"));
        assertEquals("solo", SpUtil.getPreference(main, "user_name", "user_name"));
        // the shop's requests carry the chosen account and the login's token
        AppHost.waitFor(() -> server.lastCall("customer.product.product.getCartNum") != null);
        assertEquals("201", server.lastCall("customer.product.product.getCartNum").userId);
        assertTrue(server.db().isLiveToken(server.lastCall("customer.product.product.getCartNum").token));
    }

    @Test
    public void wrongPasswordShowsTheBackEndMessageAndStays() {
        Activity login = loginScreen();
        type(login, R.id.user_name_input, "solo");
        type(login, R.id.password_input, "wrong");
        click(login, R.id.login_btn);
        waitForToast();
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // The failed login starts no screen and stores no token.
        assertFalse(AppHost.hasStarted());
        assertEquals("", SpUtil.getPreference(login, "token", "token"));
    }

    @Test
    public void emptyFieldIsCheckedBeforeAnyRequest() {
        Activity login = loginScreen();
        type(login, R.id.user_name_input, "solo");
        type(login, R.id.password_input, "");
        click(login, R.id.login_btn);
        // No wait is needed because the empty password is rejected inside the click, and the next
        // line shows that no login request was sent.
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastCall("front.passport.login.login"));
    }

    @Test
    public void severalAccountsLeadToTheIdentityChoice() {
        Activity choice = logIn("test", "123456");
        assertTrue(choice instanceof SwitchUserActivity);
        ListView accounts = choice.findViewById(R.id.list);
        // The account list fills after its own request, and the test user has four accounts.
        AppHost.waitFor(() -> accounts.getAdapter() != null && accounts.getAdapter().getCount() == 4);

        // Each pick starts a screen from the same choice screen, which stays in use: user_type 3
        // opens MainActivity, 2 and 4 open ManagementActivity, and 5 opens StoreActivity.
        pick(accounts, "3");
        assertTrue(nextScreen() instanceof MainActivity);
        assertEquals("101", SpUtil.getPreference(choice, "operate_user_id", "operate_user_id"));
        // Choosing an account also sets the push alias to that account's user id.
        assertEquals("101", PushAgent.getInstance(choice).getAlias("alias_user_id"));
        pick(accounts, "2");
        assertTrue(nextScreen() instanceof ManagementActivity);
        pick(accounts, "4");
        assertTrue(nextScreen() instanceof ManagementActivity);
        pick(accounts, "5");
        Activity store = nextScreen();
        assertTrue(store instanceof StoreActivity);
        assertEquals("104", SpUtil.getPreference(choice, "operate_user_id", "operate_user_id"));
        TextView shopName = store.findViewById(R.id.store_home_shop_name);
        AppHost.waitFor(() -> shopName.getText().length() > 0);
        assertEquals("中兴一号店", shopName.getText().toString());
    }

    /** Taps the row of the account of this user_type. */
    static void pick(ListView accounts, String userType) {
        // Pairs of a user id and the user_type of that account: pick "5" finds the pair "104","5"
        // and taps the row whose user id is "104".
        String[] typeOfId = {"101", "3", "102", "2", "103", "4", "104", "5"};
        for (int i = 0; i < accounts.getAdapter().getCount(); i++) {
            Object row = accounts.getAdapter().getItem(i);
            String userId = row.toString();
            try {
                // getUser_id is looked up by reflection on whatever class the adapter's items
                // have; an item without it fails the test with an IllegalStateException.
                userId = (String) row.getClass().getMethod("getUser_id").invoke(row);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            for (int t = 0; t < typeOfId.length; t += 2) {
                if (typeOfId[t].equals(userId) && typeOfId[t + 1].equals(userType)) {
                    // getChildAt counts only attached rows, so child i matches position i only
                    // while the list is not scrolled.
                    accounts.performItemClick(accounts.getChildAt(i), i, i);
                    return;
                }
            }
        }
        throw new AssertionError("no account of type " + userType);
    }

    @Test
    public void weChatLoginOfABoundUserLogsStraightIn() {
        // Binding the default openid first lets openidLogin find an account.
        server.db().bindOpenid("solo", server.db().defaultOpenid());
        click(loginScreen(), R.id.wechat_signin);
        // the WeChat app answers the sign-in request through WXEntryActivity
        nextScreen();
        // The second screen is where the WeChat answer leads, and the recorded openidLogin call
        // must carry code 0.
        assertTrue(nextScreen() instanceof MainActivity);
        assertEquals(0, server.lastCall("front.passport.login.openidLogin").code);
        assertTrue(server.db().isLiveToken(SpUtil.getPreference(AppHost.app(), "token", "token")));
    }

    @Test
    public void weChatLoginOfAnUnboundUserBindsItToTheAccountEntered() {
        click(loginScreen(), R.id.wechat_signin);
        nextScreen();
        // With no account bound to the openid, the answer leads to BindingWxActivity instead.
        Activity bind = nextScreen();
        assertTrue(bind instanceof BindingWxActivity);

        type(bind, R.id.username, "solo");
        type(bind, R.id.password, "123456");
        click(bind, R.id.login);
        // The binding is written asynchronously, so the wait polls the solo row until its openid
        // is set.
        AppHost.waitFor(() -> !server.db().login("solo").get("openid").getAsString().isEmpty());
        assertEquals(server.db().defaultOpenid(), server.db().login("solo").get("openid").getAsString());
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        Activity verify = AppHost.start(new Intent(AppHost.app(), PhoneVerifyActivity.class));
        type(verify, R.id.et_psw_account, "13900000000");
        click(verify, R.id.tv_send_code);
        AppHost.waitFor(() -> server.lastCall("front.passport.sms.backvcode") != null);
        // Once the SMS request is recorded, the settle and the short idle let its answer be
        // handled before the code is typed.
        AppHost.settle();
        AppHost.idle(100);
        type(verify, R.id.et_psw_pswagain, server.db().smsCode("13900000000"));
        click(verify, R.id.tv_next_step);
        // The screen is taken without nextScreen's wait, so the click must already have requested
        // SetNewPsdActivity.
        Activity newPassword = AppHost.next();
        assertTrue(newPassword instanceof SetNewPsdActivity);

        type(newPassword, R.id.et_newpassword, "654321");
        type(newPassword, R.id.et_newpasswordtwo, "654321");
        click(newPassword, R.id.tv_next);
        assertTrue(nextScreen() instanceof WXEntryActivity);
        // The back end now holds the new password for solo, and the last line shows that it signs
        // in.
        assertEquals("654321", server.db().login("solo").get("password").getAsString());
        assertTrue(logIn("solo", "654321") instanceof MainActivity);
    }

    @Test
    public void registeringCreatesALoginThatCanSignIn() {
        Activity register = AppHost.start(new Intent(AppHost.app(), RegisterActivity.class));
        type(register, R.id.et_phone, "13600000000");
        click(register, R.id.btn_send_code);
        // Here the wait is on the stored code itself rather than on a recorded call.
        AppHost.waitFor(() -> server.db().smsCode("13600000000") != null);
        AppHost.settle();
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_verify_code, server.db().smsCode("13600000000"));
        // Registration succeeds with the invite code left empty.
        type(register, R.id.et_invite_code, "");
        click(register, R.id.btn_register);
        // The register screen finishes on success, and the toast is read only after that.
        AppHost.waitFor(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(logIn("13600000000", "abc123") instanceof MainActivity);
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToLogin() {
        logIn("solo", "123456");
        // The token is read before logout so the test can show afterwards that the back end no
        // longer accepts it.
        String token = SpUtil.getPreference(AppHost.app(), "token", "token");
        Activity more = AppHost.start(new Intent(AppHost.app(), MoreInfoActivity.class));
        click(more, R.id.btn_logout);
        assertTrue(nextScreen() instanceof WXEntryActivity);
        assertFalse(server.db().isLiveToken(token));
    }

    @Test
    public void expiredTokenSendsTheUserBackToLogin() {
        Activity choice = logIn("test", "123456");
        // Pending requests of the fresh login are allowed to finish before every token is expired.
        AppHost.settle();
        server.db().expireTokens();
        Activity more = AppHost.start(new Intent(AppHost.app(), MoreInfoActivity.class));
        click(more, R.id.btn_logout);
        assertTrue(nextScreen() instanceof WXEntryActivity);
        // The logout request meets the expired token, which brings back the login screen with this
        // toast and finishes the screen it came from.
        assertEquals("在其他设备登录", ShadowToast.getTextOfLatestToast());
        assertTrue(more.isFinishing());
    }

    @Test
    public void unreachableBackEndShowsTheError() {
        // With the back end stopped, the login request fails; the toast carries whatever error
        // text the app shows, so only its presence is checked.
        server.stop();
        Activity login = loginScreen();
        type(login, R.id.user_name_input, "solo");
        type(login, R.id.password_input, "123456");
        click(login, R.id.login_btn);
        waitForToast();
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
        assertFalse(AppHost.hasStarted());
        // The progress bar is hidden again after the failure.
        assertEquals(android.view.View.GONE, login.findViewById(R.id.progressbar).getVisibility());
    }
}
