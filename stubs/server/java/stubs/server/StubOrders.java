// Stand-in back end for tests and the start class: NOT the app's real server.
package stubs.server;

import static stubs.server.StubDb.obj;
import static stubs.server.StubDb.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.server.StubApi.Call;

/**
 * The customer's orders, returns, payments and account answers that the generic kinds can't compute: the return
 * lists with their first returned product, and account transactions by type (0 is every type).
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
}
