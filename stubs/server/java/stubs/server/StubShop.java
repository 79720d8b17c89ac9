// Stand-in back end for tests and the start class: NOT the app's real server.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubs.server.StubApi.Call;

/**
 * The customer shop's answers that the generic kinds can't give: the goods list in the order the
 * shop asks for (sort_order, sort_type), and the members (shoppers by address) of a period, sorted.
 */
public class StubShop {
    static final long DAY = 86400000L;

    /** customer.product.product.index: the filtered goods, sorted by sort_order ("desc" when sort_type says so), one page. */
    static JsonElement products(StubApi api, Call c) {
        List<JsonObject> rows = new ArrayList<JsonObject>(api.filtered(c, c.c("coll")));
        if (!c.p("sort_order").isEmpty()) {
            Collections.sort(rows, new FieldOrder(c.p("sort_order"), "desc".equalsIgnoreCase(c.p("sort_type"))));
        }
        return page(c, rows);
    }

    /**
     * customer.customer.addressStat.index: the account's members (supplier.customer.addressStat.index: of the
     * posted customer_id) whose last purchase (created_at) falls in count_type's period (week: 7 days, month:
     * 3 months, empty: all), sorted by sort_item, one page.
     */
    static JsonElement members(StubApi api, Call c) {
        long days = "week".equals(c.p("count_type")) ? 7 : "month".equals(c.p("count_type")) ? 90 : -1;
        String since = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                .format(new Date(System.currentTimeMillis() - days * DAY));
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject row : api.filtered(c, c.c("coll"))) {
            if (days < 0 || StubDb.str(row, "created_at").compareTo(since) >= 0) {
                rows.add(row);
            }
        }
        if (!c.p("sort_item").isEmpty()) {
            Collections.sort(rows, new FieldOrder(c.p("sort_item"), "desc".equalsIgnoreCase(c.p("sort_type"))));
        }
        return page(c, rows);
    }

    /** One page (page, page_size) of rows with their count. */
    static JsonElement page(Call c, List<JsonObject> rows) {
        int total = rows.size();
        int size = (int) StubDb.parse(c.p("page_size"));
        int page = Math.max(1, (int) StubDb.parse(c.p("page")));
        if (size > 0) {
            int from = Math.min(total, (page - 1) * size);
            rows = rows.subList(from, Math.min(total, from + size));
        }
        return StubDb.obj("count", total + "", "total", total + "", "page", page + "", "list", StubApi.array(rows));
    }

    /** Rows by one field: numerically when both values are numbers, else as text. */
    static class FieldOrder implements Comparator<JsonObject> {
        final String field;
        final boolean descending;

        FieldOrder(String field, boolean descending) {
            this.field = field;
            this.descending = descending;
        }

        @Override
        public int compare(JsonObject a, JsonObject b) {
            String x = StubDb.str(a, field);
            String y = StubDb.str(b, field);
            int order;
            try {
                order = Double.compare(Double.parseDouble(x), Double.parseDouble(y));
            } catch (NumberFormatException e) {
                order = x.compareTo(y);
            }
            return descending ? -order : order;
        }
    }
}
