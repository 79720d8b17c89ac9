// Stand-in back end for tests and the start class: NOT the app's real server.
package stubs.server;

import static stubs.server.StubDb.str;

import com.google.gson.JsonArray;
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

    /**
     * supplier.inventory.stock.index: the stock rows whose product field of product_type (1 code, 2 name, 3 product
     * id, 4 SKU code, 5 barcode, 6 SKU id; any of them when empty) holds product_value, in the posted warehouse,
     * provider and line, with or without usable (has_usable_qty) and occupied (has_occupy_qty) quantities.
     */
    JsonElement stock(Call c) {
        String[] fields = {"product_code", "product_name", "product_id", "sku_code", "barcode", "sku_id"};
        int type = (int) StubDb.parse(c.p("product_type"));
        String value = c.p("product_value");
        JsonArray list = new JsonArray();
        for (JsonObject row : api.filtered(c, "stock")) {
            boolean found = value.isEmpty();
            for (int i = 0; i < fields.length && !found; i++) {
                found = (type == 0 || type == i + 1) && str(row, fields[i]).contains(value);
            }
            if (found && has(c.p("has_usable_qty"), row, "usable_qty") && has(c.p("has_occupy_qty"), row, "occupy_qty")) {
                list.add(row.deepCopy());
            }
        }
        JsonObject out = StubDb.obj("count", list.size() + "", "total", list.size() + "", "page", "1");
        out.add("list", list);
        return out;
    }

    /** "1": the quantity is above 0, "0": it is 0, "": either. */
    static boolean has(String wanted, JsonObject row, String field) {
        return wanted.isEmpty() || wanted.equals(StubDb.num(row, field) > 0 ? "1" : "0");
    }
}
