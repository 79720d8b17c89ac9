// Stand-in back end for tests and the start class: NOT the app's real server.
package stubs.server;

import static stubs.server.StubDb.num;
import static stubs.server.StubDb.obj;
import static stubs.server.StubDb.put;
import static stubs.server.StubDb.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import stubs.server.StubApi.Call;
import stubs.server.StubApi.Fail;

/**
 * The management app's goods, orders and audits where the generic kinds can't answer: sorted goods lists,
 * order state moves and their logs, outbound quantities, deliveries and customer payment audits.
 */
public class StubMgOrders {
    final StubApi api;
    final StubDb db;

    StubMgOrders(StubApi api) {
        this.api = api;
        this.db = api.db;
    }

    /** supplier.product.product.index: the filtered goods sorted by sort_order (sort_type "desc" turns it), a page. */
    JsonElement productIndex(Call c) {
        if (c.p("sort_order").isEmpty()) {
            return api.list(c);
        }
        return sortedPage(c, "product", c.p("sort_order"), c.p("sort_type").equals("desc"));
    }

    /** supplier.order.order.index: the filtered orders, newest first, a page (with the page's pay total). */
    JsonElement orderIndex(Call c) {
        JsonObject out = sortedPage(c, "order", "created_at", true);
        double total = 0;
        for (JsonObject o : api.filtered(c, "order")) {
            total += num(o, "pay_money");
        }
        out.addProperty("total_pay_money", StubDb.money(total));
        return out;
    }

    JsonObject sortedPage(Call c, String coll, final String field, boolean desc) {
        final int turn = desc ? -1 : 1;
        List<JsonObject> rows = api.filtered(c, coll);
        Collections.sort(rows, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                int d = field.endsWith("_at") ? str(a, field).compareTo(str(b, field))
                        : Double.compare(num(a, field), num(b, field));
                return turn * d;
            }
        });
        int size = (int) StubDb.parse(c.p("page_size"));
        int page = Math.max(1, (int) StubDb.parse(c.p("page")));
        int from = size > 0 ? Math.min(rows.size(), (page - 1) * size) : 0;
        int to = size > 0 ? Math.min(rows.size(), from + size) : rows.size();
        return obj("count", rows.size() + "", "total", rows.size() + "", "page", page + "",
                "list", StubApi.array(rows.subList(from, to)));
    }

    // ---- order state moves: 1 待审核 → 2 待财务审核 → 3 待出库审核 → 4 待发货 → 5 已发货 → 6 已完成; 7 已取消 ----

    JsonObject order(Call c) {
        JsonObject o = db.find("order", "order_sn", c.p("order_sn"));
        if (o == null) {
            throw new Fail(40004, "订单不存在");
        }
        return o;
    }

    static void state(JsonObject o, String status, String text) {
        put(o, "order_status", status, "order_status_text", text, "updated_at", StubDb.now());
    }

    /** supplier.order.OrderHandle.examine: the business audit passes a new order, the finance audit an audited one. */
    JsonElement examine(Call c) {
        JsonObject o = order(c);
        String status = str(o, "order_status");
        if (status.equals("1")) {
            state(o, "2", "待财务审核");
            put(o, "audit_status_text", "业务审核通过");
        } else if (status.equals("2")) {
            state(o, "3", "待出库审核");
            put(o, "audit_status", "1", "audit_status_text", "审核通过");
        } else {
            throw new Fail(40005, "订单当前状态不能审核");
        }
        return null;
    }

    /** supplier.order.OrderHandle.cancelExamine: an audited order not yet out goes back to 待审核. */
    JsonElement cancelExamine(Call c) {
        JsonObject o = order(c);
        String status = str(o, "order_status");
        if (!status.equals("2") && !status.equals("3")) {
            throw new Fail(40005, "订单当前状态不能撤销审核");
        }
        state(o, "1", "待审核");
        put(o, "audit_status", "0", "audit_status_text", "待审核");
        return null;
    }

    /** supplier.order.order.cancel: the whole order is cancelled while nothing is out. */
    JsonElement cancel(Call c) {
        JsonObject o = order(c);
        String status = str(o, "order_status");
        if (!status.equals("1") && !status.equals("2") && !status.equals("3")) {
            throw new Fail(40005, "订单当前状态不能取消");
        }
        state(o, "7", "已取消");
        return null;
    }

    // ---- outbound, shipping and receipt: purchase_out status 0 冻结, 1 待发货, 2 出库锁定, 3 发货完成, 4 作废 ----

    /** How many of an order's SKU are out in outbounds that are not void. */
    int outQty(JsonObject order, String skuId) {
        int n = 0;
        for (JsonObject out : db.findAll("purchase_out", "order_sn", str(order, "order_sn"))) {
            if (!str(out, "status").equals("4")) {
                for (JsonElement d : out.getAsJsonArray("details")) {
                    if (skuId.equals(str(d.getAsJsonObject(), "sku_id"))) {
                        n += (int) num(d.getAsJsonObject(), "actual_qty");
                    }
                }
            }
        }
        return n;
    }

    /** Sets the order's outbound status from its outbounds: 3 all out, 2 part out, 0 none. */
    void outState(JsonObject order) {
        int ordered = 0;
        int out = 0;
        for (JsonElement e : order.getAsJsonArray("order_product")) {
            JsonObject line = e.getAsJsonObject();
            ordered += (int) num(line, "quantity");
            out += Math.min((int) num(line, "quantity"), outQty(order, str(line.getAsJsonObject("sku_info"), "sku_id")));
        }
        if (out == 0) {
            put(order, "ex_warehouse_status", "0", "ex_warehouse_status_text", "未出库");
        } else if (out < ordered) {
            put(order, "ex_warehouse_status", "2", "ex_warehouse_status_text", "部分出库");
        } else {
            put(order, "ex_warehouse_status", "3", "ex_warehouse_status_text", "已出库");
        }
    }

    /** supplier.order.OrderHandle.out: a new outbound of the posted quantities, none above what waits. */
    JsonElement out(Call c) {
        JsonObject o = order(c);
        String status = str(o, "order_status");
        if (!status.equals("3") && !(status.equals("4") && str(o, "ex_warehouse_status").equals("2"))) {
            throw new Fail(40005, "订单当前状态不能出库");
        }
        JsonArray details = new JsonArray();
        int total = 0;
        for (JsonObject item : StubSpecial.items(c.p("sku_info"))) {
            String skuId = str(item, "sku_id");
            int qty = (int) num(item, "quantity");
            JsonObject line = null;
            for (JsonElement e : o.getAsJsonArray("order_product")) {
                if (skuId.equals(str(e.getAsJsonObject().getAsJsonObject("sku_info"), "sku_id"))) {
                    line = e.getAsJsonObject();
                }
            }
            if (line == null || qty <= 0 || qty > (int) num(line, "quantity") - outQty(o, skuId)) {
                throw new Fail(40005, "出库数量超出待出库数量");
            }
            details.add(obj("product_id", str(line, "product_id"), "sku_id", skuId, "product_name", str(line, "product_name"),
                    "sku_text", str(line.getAsJsonObject("sku_info"), "sku_text"), "product_img", str(line, "pic"),
                    "selling_price", str(line, "selling_price"), "expect_qty", qty + "", "actual_qty", qty + "", "lack_qty", "0"));
            total += qty;
        }
        db.table("purchase_out").add(obj("order_sn", str(o, "order_sn"), "purchase_sn", db.newSn("CK"), "status", "1",
                "delivery_time", "", "expect_total_qty", total + "", "actual_total_qty", total + "", "details", details,
                "ext_list", new JsonArray()));
        state(o, "4", "待发货");
        if (!str(o, "shipment_status").equals("2")) {
            put(o, "shipment_status", "1", "shipment_status_text", "待发货");
        }
        outState(o);
        return null;
    }

    JsonObject outbound(Call c) {
        JsonObject out = db.find("purchase_out", "purchase_sn", c.p("purchase_sn"));
        if (out == null || !str(out, "order_sn").equals(c.p("order_sn"))) {
            throw new Fail(40004, "出库单不存在");
        }
        return out;
    }

    /** supplier.order.OrderHandle.send: ships a waiting outbound with a carrier, tracking code and remark. */
    JsonElement send(Call c) {
        JsonObject o = order(c);
        JsonObject out = outbound(c);
        if (!str(out, "status").equals("1") && !str(out, "status").equals("2")) {
            throw new Fail(40005, "出库单当前状态不能发货");
        }
        JsonObject carrier = db.find("logistics", "logistics_id", c.p("logistics_id"));
        if (carrier == null || c.p("logistics_code").isEmpty()) {
            throw new Fail(40001, "请选择物流公司并填写物流单号");
        }
        JsonArray goods = new JsonArray();
        for (JsonElement d : out.getAsJsonArray("details")) {
            JsonObject line = d.getAsJsonObject();
            goods.add(obj("product_img", str(line, "product_img"), "product_name", str(line, "product_name"),
                    "quantity", str(line, "actual_qty"), "sku_str", str(line, "sku_text")));
        }
        int ext = 0;
        for (JsonObject any : db.rows("purchase_out")) {
            for (JsonElement e : any.getAsJsonArray("ext_list")) {
                ext = Math.max(ext, (int) num(e.getAsJsonObject(), "purchase_ext_id"));
            }
        }
        out.getAsJsonArray("ext_list").add(obj("purchase_ext_id", (ext + 1) + "",
                "delivery_company", str(carrier, "logistics_name"), "delivery_number", c.p("logistics_code"),
                "delivery_time", StubDb.now(), "sign_status", "0", "remarks", c.p("remarks"),
                "logistics_info", "<p>" + c.p("remarks") + "</p>", "ext_data", goods));
        put(out, "status", "3", "delivery_time", StubDb.now());
        boolean all = str(o, "ex_warehouse_status").equals("3");
        for (JsonObject other : db.findAll("purchase_out", "order_sn", str(o, "order_sn"))) {
            all = all && (str(other, "status").equals("3") || str(other, "status").equals("4"));
        }
        if (all) {
            state(o, "5", "已发货");
            put(o, "shipment_status_text", "已发货", "delivery_time", StubDb.now(), "ship_time", StubDb.now());
        } else {
            put(o, "shipment_status", "2", "shipment_status_text", "部分发货");
        }
        return null;
    }

    /** supplier.order.OrderHandle.cancelOut: a waiting outbound becomes void and its goods wait again. */
    JsonElement cancelOut(Call c) {
        JsonObject o = order(c);
        JsonObject out = outbound(c);
        if (!str(out, "status").equals("1")) {
            throw new Fail(40005, "出库单已发货，不能取消");
        }
        put(out, "status", "4");
        outState(o);
        if (str(o, "ex_warehouse_status").equals("0") && str(o, "order_status").equals("4")) {
            state(o, "3", "待出库审核");
        }
        return null;
    }

    /** supplier.order.OrderHandle.receipt: one package is signed for; all signed completes the order. */
    JsonElement receipt(Call c) {
        JsonObject o = order(c);
        JsonObject out = outbound(c);
        boolean found = false;
        for (JsonElement e : out.getAsJsonArray("ext_list")) {
            if (str(e.getAsJsonObject(), "purchase_ext_id").equals(c.p("purchase_ext_id"))) {
                e.getAsJsonObject().addProperty("sign_status", "1");
                found = true;
            }
        }
        if (!found) {
            throw new Fail(40004, "包裹不存在");
        }
        boolean all = str(o, "order_status").equals("5");
        for (JsonObject other : db.findAll("purchase_out", "order_sn", str(o, "order_sn"))) {
            for (JsonElement e : other.getAsJsonArray("ext_list")) {
                all = all && str(e.getAsJsonObject(), "sign_status").equals("1");
            }
        }
        if (all) {
            state(o, "6", "已完成");
            put(o, "shipment_status", "2", "shipment_status_text", "已收货", "receive_time", StubDb.now());
        }
        return null;
    }

    /** Keeps an uploaded file (its size and first bytes, as an "upload" row) and gives the URL it is served at. */
    String keep(byte[] bytes) {
        String url = db.uploadUrl();
        db.table("upload").add(obj("url", url, "size", bytes.length + "",
                "head", new String(bytes, 0, Math.min(8, bytes.length), java.nio.charset.StandardCharsets.ISO_8859_1)));
        return url;
    }
}
