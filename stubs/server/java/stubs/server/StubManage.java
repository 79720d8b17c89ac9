// Stand-in back end for tests and the start class: NOT the app's real server.
package stubs.server;

import static stubs.server.StubDb.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import stubs.server.StubApi.Call;

/**
 * The supplier's management methods that the generic kinds can't answer: customers whose names follow their
 * stored status, level and region.
 */
class StubManage {
    final StubApi api;
    final StubDb db;

    StubManage(StubSpecial special) {
        this.api = special.api;
        this.db = special.db;
    }

    /** supplier.customer.customer.update: stores the posted fields, then the names that go with them. */
    JsonElement customerUpdate(Call c) {
        List<JsonObject> rows = api.targets(c);
        api.change(c);
        for (JsonObject row : rows) {
            names(row);
        }
        return null;
    }

    /** supplier.customer.customer.regist: a new customer, named after its level and region. */
    JsonElement customerRegist(Call c) {
        JsonObject out = (JsonObject) api.add(c);
        names(db.find("customer", "customer_id", str(out, "customer_id")));
        return out;
    }

    /** The status, warehouse, level and region names of a customer row, from its ids. */
    void names(JsonObject row) {
        String[] statusNames = {"待审核", "正常", "禁用", "注销"};
        int status = (int) StubDb.num(row, "status");
        row.addProperty("status_name", status >= 0 && status < statusNames.length ? statusNames[status] : "");
        row.addProperty("warehouse_status_name", "0".equals(str(row, "warehouse_status")) ? "禁用" : "启用");
        JsonObject level = db.find("customer_level", "level_id", str(row, "level"));
        if (level != null) {
            row.addProperty("level_name", str(level, "level_name"));
        }
        JsonObject region = db.find("region", "region_id", str(row, "region_id"));
        if (region != null) {
            row.addProperty("region_name", str(region, "region_name"));
        }
    }
}
