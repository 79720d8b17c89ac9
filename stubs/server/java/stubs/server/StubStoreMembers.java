// Stand-in back end for tests and the start class: NOT the app's real server.
package stubs.server;

import static stubs.server.StubDb.money;
import static stubs.server.StubDb.now;
import static stubs.server.StubDb.num;
import static stubs.server.StubDb.obj;
import static stubs.server.StubDb.parse;
import static stubs.server.StubDb.put;
import static stubs.server.StubDb.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubApi.Call;
import stubs.server.StubApi.Fail;

/**
 * The store's members, order flow and returns where the generic kinds can't answer: recharge cards, the order
 * search by order time, returns and refunds that check and change the stored orders, and the return slip.
 */
class StubStoreMembers {
    final StubSpecial special;
    final StubDb db;

    StubStoreMembers(StubSpecial special) {
        this.special = special;
        this.db = special.db;
    }

    /** A recharge card's value goes to the member's balance; each card is used once. */
    JsonElement cardRecharge(Call c) {
        JsonObject card = db.find("shop_card", "card_code", c.p("card_code"));
        if (card == null) {
            throw new Fail(40004, "充值卡不存在");
        }
        if (!"0".equals(str(card, "status"))) {
            throw new Fail(40034, "充值卡已使用");
        }
        JsonObject m = special.member(c.p("user_id"));
        put(card, "status", "1", "user_id", str(m, "user_id"), "used_at", now());
        m.addProperty("balance", money(num(m, "balance") + num(card, "money")));
        JsonObject r = obj("order_sn", db.newSn("CZ"), "user_id", str(m, "user_id"), "money", str(card, "money"),
                "status", "1", "status_name", "已支付", "pay_type_name", "充值卡", "created_at", now(), "handled_at", now());
        db.table("shop_recharge").add(r);
        return r.deepCopy();
    }

    /** Store orders by number, member and pay type, within the posted order time range, a page at a time. */
    JsonElement orderIndex(Call c) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        String from = c.p("start_order_time");
        String to = c.p("end_order_time");
        for (JsonObject o : special.api.filtered(c, "shop_order")) {
            String time = str(o, "order_time");
            if ((from.isEmpty() || time.compareTo(from) >= 0) && (to.isEmpty() || time.compareTo(to) <= 0)) {
                rows.add(o);
            }
        }
        int size = (int) parse(c.p("page_size"));
        int page = Math.max(1, (int) parse(c.p("page")));
        List<JsonObject> shown = rows;
        if (size > 0) {
            int start = Math.min(rows.size(), (page - 1) * size);
            shown = rows.subList(start, Math.min(rows.size(), start + size));
        }
        return obj("count", rows.size() + "", "total", rows.size() + "", "page", page + "", "list", StubApi.array(shown));
    }

    /**
     * A return of goods from a store order: each line's quantity must not pass what can still be returned; the
     * order's returnable quantities go down and the return waits for its refund.
     */
    JsonElement returnGoods(Call c) {
        JsonObject o = special.shopOrder(c.p("order_sn"));
        JsonArray lines = new JsonArray();
        double amount = 0;
        for (JsonElement e : JsonParser.parseString(c.p("product_list")).getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            JsonObject line = orderLine(o, str(item, "order_product_id"));
            int n = (int) num(item, "num");
            if (n < 1 || n > num(line, "can_return_quantity")) {
                throw new Fail(40035, "超出可退货数量");
            }
            line.addProperty("can_return_quantity", String.valueOf((int) num(line, "can_return_quantity") - n));
            double price = num(line, "selling_price");
            lines.add(obj("order_product_id", str(line, "order_product_id"), "sku_id", str(line, "sku_id"), "sku_code", str(line, "sku_id"),
                    "sku_str", str(line, "sku_text"), "product_name", str(line, "product_name"), "num", n + "", "price", money(price),
                    "actual_num", n + "", "actual_price", money(price * n)));
            amount += price * n;
        }
        boolean more = false;
        for (JsonElement e : o.getAsJsonArray("order_product")) {
            more = more || num(e.getAsJsonObject(), "can_return_quantity") > 0;
        }
        put(o, "can_return_status", more ? "1" : "0", "is_return_shelf", "1");
        JsonObject reason = db.find("return_reason", "return_reason_id", c.p("return_reason_id"));
        JsonObject staff = db.find("staff", "staff_id", str(o, "staff_id"));
        JsonObject r = obj("return_sn", db.newSn("TH"), "order_sn", str(o, "order_sn"), "created_at", now(),
                "created_by", staff == null ? "" : str(staff, "real_name"), "return_reason_id", c.p("return_reason_id"),
                "return_reason", reason == null ? "" : str(reason, "reason_name"), "refund_wait_money", money(amount),
                "order_balance", str(o, "order_balance"), "return_product", lines);
        db.applyDefaults("shop_return", r);
        db.table("shop_return").add(r);
        c.msg = "申请成功";
        return obj("return_sn", str(r, "return_sn"));
    }

    static JsonObject orderLine(JsonObject o, String orderProductId) {
        for (JsonElement e : o.getAsJsonArray("order_product")) {
            if (orderProductId.equals(str(e.getAsJsonObject(), "order_product_id"))) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(40004, "订单商品不存在");
    }

    /**
     * A refund on a store order, at most its balance; a refund to the member balance goes back to the member who
     * bought.
     */
    JsonElement refund(Call c) {
        JsonObject o = special.shopOrder(c.p("order_sn"));
        double amount = parse(c.p("apply_money"));
        if (amount <= 0 || amount > num(o, "order_balance") + 0.005) {
            throw new Fail(40036, "超出可退金额");
        }
        JsonObject type = db.find("pay_type", "pay_type_id", c.p("pay_type_id"));
        if (type == null) {
            throw new Fail(40001, "请选择退款方式");
        }
        put(o, "order_balance", money(num(o, "order_balance") - amount),
                "already_refund_price", money(num(o, "already_refund_price") + amount));
        JsonObject m = db.find("shop_member", "user_id", str(o, "user_id"));
        if ("会员余额".equals(str(type, "pay_type_name")) && m != null) {
            m.addProperty("balance", money(num(m, "balance") + amount));
        }
        JsonObject r = obj("refund_sn", db.newSn("TK"), "order_sn", str(o, "order_sn"), "pay_type_id", str(type, "pay_type_id"),
                "pay_type_name", str(type, "pay_type_name"), "money", money(amount), "created_at", now());
        db.table("shop_refund").add(r);
        c.msg = "退款完成";
        return r.deepCopy();
    }

    /** Returns by order, return number, or either ("other_sn"). */
    JsonElement returnIndex(Call c) {
        String other = c.p("other_sn");
        JsonArray list = new JsonArray();
        for (JsonObject r : special.api.filtered(c, "shop_return")) {
            if (other.isEmpty() || str(r, "return_sn").contains(other) || str(r, "order_sn").contains(other)) {
                list.add(r.deepCopy());
            }
        }
        return obj("count", list.size() + "", "total", list.size() + "", "page", "1", "list", list);
    }

    /** The return slip: the shop's heading, title/content lines of the return and of each returned line. */
    JsonElement returnPrintData(Call c) {
        JsonObject r = db.find("shop_return", "return_sn", c.p("return_sn"));
        if (r == null) {
            throw new Fail(40004, "退货单不存在");
        }
        JsonObject shop = db.find("shop", "shop_id", str(special.shopOrder(str(r, "order_sn")), "shop_id"));
        JsonArray info = new JsonArray();
        String[] lines = {"退货单号", "return_sn", "订单号", "order_sn", "退货时间", "created_at", "经办人", "created_by",
            "退货原因", "return_reason", "待退金额", "refund_wait_money"};
        for (int i = 0; i < lines.length; i += 2) {
            info.add(obj("title", lines[i], "content", str(r, lines[i + 1])));
        }
        JsonArray products = new JsonArray();
        String[] cols = {"商品", "product_name", "规格", "sku_str", "数量", "num", "单价", "price"};
        for (JsonElement e : r.getAsJsonArray("return_product")) {
            JsonArray cells = new JsonArray();
            for (int i = 0; i < cols.length; i += 2) {
                cells.add(obj("title", cols[i], "content", str(e.getAsJsonObject(), cols[i + 1])));
            }
            products.add(cells);
        }
        return obj("shop_name", str(shop, "shop_name"), "address", str(shop, "address"), "telephone", str(shop, "telephone"),
                "page_width", "58", "qr_code", db.base + "/img/qrcode-" + str(r, "return_sn") + ".png", "remark", "退货凭证",
                "return_info", info, "return_product", products);
    }
}
