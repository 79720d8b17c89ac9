// Stand-in back end for tests and the start class: NOT the app's real server.
package stubs.server;

import static stubs.server.StubDb.num;
import static stubs.server.StubDb.obj;
import static stubs.server.StubDb.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import stubs.server.StubApi.Call;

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
}
