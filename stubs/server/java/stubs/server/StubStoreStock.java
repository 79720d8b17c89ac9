// Stand-in back end for tests and the start class: NOT the app's real server.
package stubs.server;

import static stubs.server.StubDb.now;
import static stubs.server.StubDb.num;
import static stubs.server.StubDb.obj;
import static stubs.server.StubDb.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stubs.server.StubApi.Call;
import stubs.server.StubApi.Fail;

/**
 * The store's stock methods that change more than one row: receiving an allocation, stocking in, putting
 * returns back on the shelf and creating a stock check. Stock is kept per SKU and location in "shop_stock"
 * and per SKU in the product's sku_list (what a barcode look-up shows).
 */
public class StubStoreStock {
    final StubApi api;
    final StubDb db;

    StubStoreStock(StubApi api) {
        this.api = api;
        this.db = api.db;
    }

    static JsonArray parseArray(String text, String field) {
        try {
            return JsonParser.parseString(text).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail(40001, "参数错误 " + field);
        }
    }

    /** The location's row, by id ("0" is the default location of the warehouse). */
    JsonObject locate(String locateId) {
        JsonObject l = db.find("locate", "locate_id", locateId);
        return l != null ? l : obj("locate_id", locateId, "locate", "默认货位");
    }

    /** Adds qty of a SKU at a location, in shop_stock and in the product's SKU stock. */
    void addStock(String skuId, String locateId, double qty) {
        JsonObject row = null;
        for (JsonObject s : db.findAll("shop_stock", "sku_id", skuId)) {
            if (locateId.equals(str(s, "locate_id"))) {
                row = s;
            }
        }
        JsonObject product = null;
        JsonObject sku = null;
        for (JsonObject p : db.rows("product")) {
            for (JsonElement e : p.getAsJsonArray("sku_list")) {
                if (skuId.equals(str(e.getAsJsonObject(), "sku_id"))) {
                    product = p;
                    sku = e.getAsJsonObject();
                }
            }
        }
        if (row == null) {
            row = obj("product_id", str(product, "product_id"), "product_name", str(product, "product_name"),
                    "sku_id", skuId, "sku_str", str(sku, "sku_str"), "stock", "0", "actualStock", "0",
                    "locate", str(locate(locateId), "locate"), "locate_id", locateId, "select", "0", "warehouse_id", "5");
            row.add("sku_img", sku != null && sku.has("sku_img") ? sku.get("sku_img").deepCopy() : obj("real_path", ""));
            db.table("shop_stock").add(row);
        }
        int now = (int) (num(row, "stock") + qty);
        row.addProperty("stock", String.valueOf(now));
        row.addProperty("actualStock", String.valueOf(now));
        if (sku != null) {
            sku.addProperty("stock", String.valueOf((int) (num(sku, "stock") + qty)));
        }
    }

    /** customer.shop.allot.store: an incoming (status 2) allocation is received into the chosen location. */
    JsonElement allotStore(Call c) {
        JsonObject allot = db.find("allot", "allot_sn", c.p("allot_sn"));
        if (allot == null) {
            throw new Fail(40004, "调拨单不存在");
        }
        if (!"2".equals(str(allot, "status"))) {
            throw new Fail(40005, "调拨单不是待入库状态");
        }
        JsonArray items = parseArray(c.p("item_list"), "item_list");
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            for (JsonElement d : allot.getAsJsonArray("detail")) {
                JsonObject line = d.getAsJsonObject();
                if (str(item, "inout_data_id").equals(str(line, "inout_data_id"))) {
                    line.addProperty("actual_in_qty", str(item, "expect_qty"));
                    addStock(str(line, "sku_id"), str(item, "locate"), num(item, "expect_qty"));
                }
            }
        }
        allot.addProperty("status", "3");
        allot.addProperty("status_name", "已入库");
        allot.addProperty("updated_at", now());
        return null;
    }

    /** The shop_stock row of a SKU at a location, or null. */
    JsonObject stockAt(String skuId, String locateId) {
        for (JsonObject s : db.findAll("shop_stock", "sku_id", skuId)) {
            if (locateId.equals(str(s, "locate_id"))) {
                return s;
            }
        }
        return null;
    }

    /**
     * customer.shop.check.create: a stock check of the counted SKUs; each line keeps the expected (stored) and
     * the counted quantity, and the stored stock becomes the counted one. A line without a location is counted
     * at the check's location.
     */
    JsonElement createCheck(Call c) {
        JsonArray products = parseArray(c.p("products"), "products");
        JsonArray lines = new JsonArray();
        for (JsonElement e : products) {
            JsonObject p = e.getAsJsonObject();
            String skuId = str(p, "sku_id");
            for (JsonElement q : p.getAsJsonArray("locate_actual_qty")) {
                JsonObject count = q.getAsJsonObject();
                String locateId = str(count, "locate_id");
                if (locateId.isEmpty() || locateId.equals("null")) {
                    locateId = c.p("locate_id");
                }
                JsonObject stock = stockAt(skuId, locateId);
                double expect = stock == null ? 0 : num(stock, "stock");
                double actual = num(count, "qty");
                addStock(skuId, locateId, actual - expect);
                stock = stockAt(skuId, locateId);
                JsonObject line = obj("sku_id", skuId, "product_name", str(stock, "product_name"), "sku_str", str(stock, "sku_str"),
                        "locate_name", str(stock, "locate"), "expect_qty", String.valueOf((int) expect),
                        "actual_qty", String.valueOf((int) actual), "remark", str(p, "remark"));
                line.add("main_pic", stock.get("sku_img").deepCopy());
                lines.add(line);
            }
        }
        JsonObject shop = db.find("shop", "owner_user_id", c.userId);
        JsonObject row = obj("warehouse_id", c.p("warehouse_id"), "locate_id", c.p("locate_id"), "checked_at", now(),
                "checked_by", str(shop, "staff_name"), "detail", obj("count", lines.size() + "", "list", lines));
        return api.insert(c, "check", row);
    }
}
