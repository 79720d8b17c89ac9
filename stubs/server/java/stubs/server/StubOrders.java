// Stand-in back end for tests and the start class: NOT the app's real server.
package stubs.server;

import static stubs.server.StubDb.obj;
import static stubs.server.StubDb.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import stubs.server.StubApi.Call;
import stubs.server.StubApi.Fail;

/**
 * The customer's orders, returns, payments and account answers that the generic kinds can't compute: the return
 * lists with their first returned product, receipt of one package, shipping returned goods, account transactions
 * by type (0 is every type) and the ones balance payments make, offline top-ups, and the packages' tracking pages.
 */
class StubOrders {
    final StubApi api;
    final StubDb db;

    StubOrders(StubApi api) {
        this.api = api;
        this.db = api.db;
    }

    /** A page of returns, each with the first line of its return_product as one_return_product. */
    JsonElement returnIndex(Call c) {
        JsonObject page = api.list(c).getAsJsonObject();
        for (JsonElement e : page.getAsJsonArray("list")) {
            JsonObject row = e.getAsJsonObject();
            JsonArray lines = row.getAsJsonObject("return_product").getAsJsonObject("data").getAsJsonArray("list");
            row.add("one_return_product", lines.size() > 0 ? lines.get(0).deepCopy() : new JsonObject());
        }
        return page;
    }

    /** A page of one account's transactions: trade_type 1 income, 2 expense, 0 all. */
    JsonElement accountTrades(Call c) {
        if ("0".equals(c.p("trade_type"))) {
            c.params.remove("trade_type");
        }
        return api.list(c);
    }

    /** The caller's order of the posted order_sn. */
    JsonObject order(Call c) {
        for (JsonObject o : api.scoped(c, "order")) {
            if (str(o, "order_sn").equals(c.p("order_sn"))) {
                return o;
            }
        }
        throw new Fail(40004, "订单不存在");
    }

    /**
     * Confirms receipt of one package (purchase_ext_id of purchase_sn); the order is received when every package
     * of it is signed for.
     */
    JsonElement receipt(Call c) {
        JsonObject o = order(c);
        boolean found = false;
        boolean all = true;
        for (JsonObject out : db.findAll("purchase_out", "order_sn", str(o, "order_sn"))) {
            for (JsonElement e : out.getAsJsonArray("ext_list")) {
                JsonObject pack = e.getAsJsonObject();
                if (str(out, "purchase_sn").equals(c.p("purchase_sn")) && str(pack, "purchase_ext_id").equals(c.p("purchase_ext_id"))) {
                    pack.addProperty("sign_status", "1");
                    found = true;
                }
                all = all && "1".equals(str(pack, "sign_status"));
            }
        }
        if (!found) {
            throw new Fail(40004, "包裹不存在");
        }
        if (all) {
            StubApi.set(c, o);
            o.addProperty("receive_time", StubDb.now());
        }
        c.msg = "确认收货成功";
        return null;
    }

    /** Ships returned goods: the return takes the carrier, tracking code and date, and its carrier's name. */
    JsonElement returnDelivery(Call c) {
        api.change(c);
        JsonObject carrier = db.find("logistics", "logistics_id", c.p("logistics_id"));
        for (JsonObject r : db.findAll("order_return", "return_sn", c.p("return_sn"))) {
            r.addProperty("logistics_name", carrier == null ? "" : str(carrier, "logistics_name"));
        }
        c.msg = "提交成功";
        return null;
    }

    /** An offline top-up: its transfer awaits the audit, and the top-up of order_sn shows it and its remark. */
    JsonElement rechargeOffline(Call c) {
        JsonElement added = api.add(c);
        for (JsonObject r : db.findAll("recharge", "order_sn", c.p("order_sn"))) {
            r.addProperty("status_name", "待审核");
            r.addProperty("pay_type_name", "线下转账");
            r.addProperty("remark_text", c.p("remarks"));
        }
        c.msg = "申请充值成功";
        return added;
    }

    /** Records a transaction of an account (income when the amount is positive) after its balance changed. */
    void trade(JsonObject account, double amount, String name, String linkSn) {
        db.table("account_trade").add(obj("trade_id", db.newId("account_trade", "trade_id"), "owner_user_id", str(account, "owner_user_id"),
                "account_id", str(account, "account_id"), "trade_type", amount >= 0 ? "1" : "2", "trade_type_name", name,
                "trade_money", StubDb.money(amount), "balance_money", str(account, "balance_money"), "link_order_sn", linkSn,
                "created_at", StubDb.now()));
    }

    /** /track/NUMBER: the tracking page of the package with this delivery number, from its logistics text. */
    static class TrackHandler implements HttpHandler {
        final StubServer server;

        TrackHandler(StubServer server) {
            this.server = server;
        }

        @Override
        public void handle(HttpExchange ex) throws IOException {
            StubServer.readAll(ex.getRequestBody());
            String number = ex.getRequestURI().getPath().substring("/track/".length());
            StringBuilder page = new StringBuilder("<html><body><h3>" + number + "</h3>");
            synchronized (server.db()) {
                for (JsonObject out : server.db().rows("purchase_out")) {
                    for (JsonElement e : out.getAsJsonArray("ext_list")) {
                        JsonObject pack = e.getAsJsonObject();
                        if (number.equals(str(pack, "delivery_number"))) {
                            page.append("<p>").append(str(pack, "delivery_company")).append("</p><p>")
                                    .append("1".equals(str(pack, "sign_status")) ? "已签收" : "运输中").append("</p>");
                        }
                    }
                }
            }
            StubServer.reply(ex, 200, "text/html; charset=utf-8", page.append("</body></html>").toString()
                    .getBytes(StandardCharsets.UTF_8));
        }
    }
}
