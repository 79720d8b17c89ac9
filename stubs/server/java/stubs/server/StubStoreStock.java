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

    /**
     * customer.shop.allot.create: a new allocation of the posted SKUs from the head warehouse into the store's
     * warehouse, waiting to be sent out; the same SKU posted more than once is one line of the summed qty.
     */
    JsonElement createAllot(Call c) {
        JsonArray lines = new JsonArray();
        for (JsonElement e : parseArray(c.p("products"), "products")) {
            JsonObject[] ps = api.special.productSku(e.getAsJsonObject());
            JsonObject line = null;
            for (JsonElement l : lines) {
                if (str(ps[1], "sku_id").equals(str(l.getAsJsonObject(), "sku_id"))) {
                    line = l.getAsJsonObject();
                }
            }
            if (line == null) {
                line = obj("inout_data_id", db.newSn(""), "sku_id", str(ps[1], "sku_id"),
                        "product_name", str(ps[0], "product_name"), "sku_str", str(ps[1], "sku_str"), "qty", "0",
                        "actual_out_qty", "0", "actual_in_qty", "0");
                line.add("main_pic", ps[0].get("main_pic").deepCopy());
                lines.add(line);
            }
            line.addProperty("qty", String.valueOf((int) (num(line, "qty") + num(e.getAsJsonObject(), "qty"))));
        }
        JsonObject shop = db.find("shop", "owner_user_id", c.userId);
        JsonObject row = obj("in_warehouse_id", str(shop, "warehouse_id"), "out_warehouse_name", "总仓", "status", "1",
                "status_name", "待出库", "created_by", str(shop, "staff_name"));
        row.add("detail", lines);
        return api.insert(c, "allot", row);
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

    JsonObject storeReturn(Call c) {
        JsonObject ret = db.find("shop_return", "return_sn", c.p("return_sn"));
        if (ret == null) {
            throw new Fail(40004, "退货单不存在");
        }
        return ret;
    }

    /** customer.shop.OrderReturn.setBackWarehouse: the warehouse the returned goods go back to. */
    JsonElement setBackWarehouse(Call c) {
        JsonObject ret = storeReturn(c);
        JsonObject warehouse = db.find("warehouse", "warehouse_id", c.p("warehouse_id"));
        if (warehouse == null) {
            throw new Fail(40001, "请选择库房");
        }
        ret.addProperty("back_warehouse_id", c.p("warehouse_id"));
        ret.addProperty("virtual_shelf_status", "1");
        ret.addProperty("virtual_shelf_warehouse_name", str(warehouse, "warehouse_name"));
        ret.addProperty("updated_at", now());
        return null;
    }

    /**
     * customer.shop.ReturnQuality.store: the quality check of the returned goods; the good quantities become a
     * stock-in order of the return, waiting to be stored by location.
     */
    JsonElement qualityStore(Call c) {
        JsonObject ret = storeReturn(c);
        JsonArray products = parseArray(c.p("products"), "products");
        JsonArray lines = new JsonArray();
        for (JsonElement e : products) {
            JsonObject p = e.getAsJsonObject();
            for (JsonElement r : ret.getAsJsonArray("return_product")) {
                JsonObject line = r.getAsJsonObject();
                if (str(p, "sku_id").equals(str(line, "sku_id")) && num(p, "actual_num") > 0) {
                    lines.add(obj("purchase_data_id", str(ret, "return_sn") + "-" + (lines.size() + 1), "sku_id", str(line, "sku_id"),
                            "product_name", str(line, "product_name"), "sku_str", str(line, "sku_str"),
                            "qty", str(p, "actual_num"), "purchase_price", str(line, "price"), "in_qty", "0",
                            "click_batch_number", "", "click_date", ""));
                }
            }
        }
        ret.addProperty("status", "2");
        ret.addProperty("status_name", "已质检");
        String warehouseId = str(ret, "back_warehouse_id").isEmpty() ? "5" : str(ret, "back_warehouse_id");
        JsonObject stockIn = obj("purchase_sn", db.newSn("RK"), "return_sn", str(ret, "return_sn"), "created_at", now(),
                "status", "2", "status_name", "待入库", "is_purchase", str(ret, "is_purchase"), "warehouse_id", warehouseId,
                "enable_shelf_life", "2", "list", lines);
        db.applyDefaults("stock_in", stockIn);
        db.table("stock_in").add(stockIn);
        return obj("purchase_sn", str(stockIn, "purchase_sn"));
    }

    /** customer.shop.stockIn.storage: each line of a stock-in order is stored at its chosen location. */
    JsonElement storage(Call c) {
        JsonObject stockIn = db.find("stock_in", "purchase_sn", c.p("purchase_sn"));
        if (stockIn == null) {
            throw new Fail(40004, "入库单不存在");
        }
        if ("3".equals(str(stockIn, "status"))) {
            throw new Fail(40005, "该入库单已入库");
        }
        JsonArray items = parseArray(c.p("items"), "items");
        for (JsonElement e : items) {
            String locateId = str(e.getAsJsonObject(), "locate_id");
            if (locateId.isEmpty() || locateId.equals("null")) {
                throw new Fail(40001, "请选择货位");
            }
        }
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            for (JsonElement l : stockIn.getAsJsonArray("list")) {
                JsonObject line = l.getAsJsonObject();
                if (str(item, "purchase_data_id").equals(str(line, "purchase_data_id"))) {
                    line.addProperty("in_qty", str(item, "qty"));
                    line.addProperty("locate_id", str(item, "locate_id"));
                    addStock(str(line, "sku_id"), str(item, "locate_id"), num(item, "qty"));
                }
            }
        }
        stockIn.addProperty("status", "3");
        stockIn.addProperty("status_name", "已入库");
        JsonObject ret = db.find("shop_return", "return_sn", str(stockIn, "return_sn"));
        if (ret != null) {
            ret.addProperty("on_shelf_status", "已上架");
            ret.addProperty("virtual_shelf_status", "1");
        }
        return null;
    }

    /** With a member level, each SKU's vip_price is the market price at that level's discount. */
    void levelPrices(JsonObject product, String levelId) {
        JsonObject level = levelId.isEmpty() ? null : db.find("member_level", "level_id", levelId);
        if (level == null) {
            return;
        }
        for (JsonElement e : product.getAsJsonArray("sku_list")) {
            JsonObject sku = e.getAsJsonObject();
            sku.addProperty("vip_price", StubDb.money(num(sku, "market_price") * num(level, "discount")));
        }
    }
}
