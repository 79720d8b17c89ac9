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

    /**
     * supplier.inventory.purchaseIn.confirm: books the posted items (purchase_data_id, locate_id, qty) into the
     * receipt: each line's received qty, one group per shelf for the finished receipt, and the SKU's stock; the
     * receipt is then finished (status 3).
     */
    JsonElement purchaseConfirm(Call c) {
        JsonObject receipt = db.find("purchase_in", "purchase_sn", c.p("purchase_sn"));
        if (receipt == null) {
            throw new StubApi.Fail(40004, "入库单不存在");
        }
        if (!"2".equals(str(receipt, "status"))) {
            throw new StubApi.Fail(40001, "入库单已入库");
        }
        JsonArray lines = receipt.getAsJsonObject("items").getAsJsonArray("list");
        JsonArray groups = new JsonArray();
        for (JsonElement e : com.google.gson.JsonParser.parseString(c.p("items").isEmpty() ? "[]" : c.p("items")).getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            int qty = (int) StubDb.num(item, "qty");
            JsonObject line = null;
            for (JsonElement l : lines) {
                if (str(l.getAsJsonObject(), "purchase_data_id").equals(str(item, "purchase_data_id"))) {
                    line = l.getAsJsonObject();
                }
            }
            if (line == null) {
                throw new StubApi.Fail(40004, "没有此入库明细: " + str(item, "purchase_data_id"));
            }
            line.addProperty("qty", String.valueOf((int) StubDb.num(line, "qty") + qty));
            JsonObject group = group(groups, receipt, str(item, "locate_id"));
            group.addProperty("expect_qty", String.valueOf((int) StubDb.num(group, "expect_qty") + (int) StubDb.num(line, "expect_qty")));
            group.addProperty("inout_qty", String.valueOf((int) StubDb.num(group, "inout_qty") + qty));
            group.getAsJsonArray("list").add(StubDb.obj("product_name", str(line, "product_name"), "sku_str", str(line, "sku_str"),
                    "inout_qty", String.valueOf(qty)));
            JsonObject stock = db.find("stock", "barcode", str(line, "barcode"));
            if (stock != null) {
                stock.addProperty("usable_qty", String.valueOf((int) StubDb.num(stock, "usable_qty") + qty));
                stock.addProperty("total_qty", String.valueOf((int) StubDb.num(stock, "total_qty") + qty));
            }
        }
        receipt.add("group_list", groups);
        receipt.addProperty("status", "3");
        receipt.addProperty("status_name", "已入库");
        return null;
    }

    /** The group of this shelf in groups, added when missing. */
    static JsonObject group(JsonArray groups, JsonObject receipt, String locateId) {
        for (JsonElement g : groups) {
            if (locateId.equals(str(g.getAsJsonObject(), "locate_id"))) {
                return g.getAsJsonObject();
            }
        }
        String name = locateId;
        for (JsonElement l : receipt.getAsJsonArray("locate_list")) {
            if (locateId.equals(str(l.getAsJsonObject(), "locate_id"))) {
                name = str(l.getAsJsonObject(), "locate_name");
            }
        }
        JsonObject group = StubDb.obj("locate_id", locateId, "locate", name, "expect_qty", "0", "inout_qty", "0", "list", new JsonArray());
        groups.add(group);
        return group;
    }

    /** supplier.customer.customer.stockLine: the stock lines, authorised as the customer's stored line_ids say. */
    JsonElement stockLines(Call c) {
        JsonObject customer = db.find("customer", "customer_id", c.p("customer_id"));
        List<String> ids = customer == null || !customer.has("stock_line_ids") ? null
                : java.util.Arrays.asList(str(customer, "stock_line_ids").split("\\s*,\\s*"));
        JsonArray out = new JsonArray();
        for (JsonObject line : db.rows("stock_line")) {
            JsonObject copy = line.deepCopy();
            if (ids != null) {
                copy.addProperty("is_auth", ids.contains(str(line, "line_id")) ? "1" : "0");
            }
            out.add(copy);
        }
        return out;
    }

    /**
     * supplier.customer.customer.productLine: the product lines, authorised with a discount template as the
     * customer's stored items ([{product_line, discount_tpl_id}]) say, and the templates to choose from.
     */
    JsonElement productLines(Call c) {
        JsonObject customer = db.find("customer", "customer_id", c.p("customer_id"));
        JsonArray items = customer == null || !customer.has("product_line_items") ? null
                : com.google.gson.JsonParser.parseString(str(customer, "product_line_items")).getAsJsonArray();
        JsonArray lines = new JsonArray();
        for (JsonObject line : db.rows("product_line")) {
            JsonObject copy = line.deepCopy();
            if (items != null) {
                copy.addProperty("is_auth", "0");
                copy.addProperty("tpl_auth", "0");
                copy.addProperty("discount_tpl_name", "");
                for (JsonElement e : items) {
                    if (str(e.getAsJsonObject(), "product_line").equals(str(line, "line_id"))) {
                        String tpl = str(e.getAsJsonObject(), "discount_tpl_id");
                        JsonObject template = db.find("discount_tpl", "tpl_id", tpl);
                        copy.addProperty("is_auth", "1");
                        copy.addProperty("tpl_auth", tpl);
                        copy.addProperty("discount_tpl_name", template == null ? "" : str(template, "tpl_name"));
                    }
                }
            }
            lines.add(copy);
        }
        JsonArray templates = new JsonArray();
        for (JsonObject tpl : db.rows("discount_tpl")) {
            templates.add(StubDb.obj("discount_tpl_id", str(tpl, "tpl_id"), "tpl_name", str(tpl, "tpl_name")));
        }
        JsonObject out = new JsonObject();
        out.add("line_list", lines);
        out.add("tpl_list", templates);
        return out;
    }
}
