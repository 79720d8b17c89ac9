// Stand-in back end for tests and the start class: NOT the app's real server.
package stubs.server;

import static stubs.server.StubDb.obj;
import static stubs.server.StubDb.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubs.server.StubApi.Call;

/**
 * The customer's own account: the customer record a new login gets, profile, security, addresses, messages,
 * app configuration.
 */
public class StubAccount {
    final StubSpecial special;
    final StubDb db;

    StubAccount(StubSpecial special) {
        this.special = special;
        this.db = special.db;
    }

    /** The customer record of a newly registered login's account, so that its first My tab finds it. */
    void addCustomer(JsonObject login) {
        JsonObject account = login.getAsJsonArray("accounts").get(0).getAsJsonObject();
        JsonObject customer = obj("customer_id", db.newId("customer", "customer_id"), "user_id", str(account, "user_id"),
                "username", str(login, "username"), "customer_name", str(account, "customer_name"),
                "mobile", str(login, "mobile"), "level", "2", "level_name", "二级经销商", "status", "1", "status_name", "正常",
                "created_at", StubDb.now());
        db.applyDefaults("customer", customer);
        db.table("customer").add(customer);
    }

    /** A merchant or system message's detail; opening it reads it. */
    JsonElement readMessage(Call c, String coll) {
        JsonObject message = db.find(coll, "message_id", c.p("message_id"));
        if (message == null) {
            throw new StubApi.Fail(40004, "消息不存在");
        }
        message.addProperty("is_read", "1");
        return message.deepCopy();
    }

    /**
     * The payment password screen changes it through front.passport.security.updatepassword, as the login password
     * screen does: an old password that is the customer's payment password, and not the login's password, changes the
     * payment password. Returns false for a login password change.
     */
    boolean updatePayPassword(Call c) {
        JsonObject customer = db.find("customer", "user_id", c.userId);
        String pay = str(customer, "pay_password");
        if (customer == null || pay.isEmpty() || !pay.equals(c.p("old_password"))
                || c.p("old_password").equals(str(c.login, "password"))) {
            return false;
        }
        if (c.p("new_password").isEmpty()) {
            throw new StubApi.Fail(40001, "请输入新密码");
        }
        customer.addProperty("pay_password", c.p("new_password"));
        c.msg = "支付密码修改成功";
        return true;
    }

    /**
     * GET /apk/NAME.apk: the app's update package as the stand-in serves it, a small archive that names the
     * version of app_config (not an installable app).
     */
    static class ApkHandler implements HttpHandler {
        final StubServer server;

        ApkHandler(StubServer server) {
            this.server = server;
        }

        @Override
        public void handle(HttpExchange ex) throws IOException {
            JsonObject config = server.db().rows("app_config").get(0);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(bytes);
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write((str(config, "version") + " " + str(config, "version_name")).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.close();
            StubServer.reply(ex, 200, "application/vnd.android.package-archive", bytes.toByteArray());
        }
    }
}
