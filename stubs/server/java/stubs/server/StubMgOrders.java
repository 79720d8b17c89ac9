// Stand-in back end for tests and the start class: NOT the app's real server.
package stubs.server;

import static stubs.server.StubDb.num;
import static stubs.server.StubDb.obj;
import static stubs.server.StubDb.put;
import static stubs.server.StubDb.str;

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
        final String field = c.p("sort_order");
        if (field.isEmpty()) {
            return api.list(c);
        }
        final int turn = c.p("sort_type").equals("desc") ? -1 : 1;
        List<JsonObject> rows = api.filtered(c, "product");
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
}
