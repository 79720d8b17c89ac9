// Stand-in back end for tests and the start class: NOT the app's real server.
package stubs.server;

import static stubs.server.StubDb.obj;
import static stubs.server.StubDb.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.server.StubApi.Call;

/**
 * The store cash desk's answers that the generic kinds can't give: the shop's category tree in the shape the
 * billing screen parses, the automatic stock-in of scanned goods, and no-code lines.
 */
class StubCashDesk {
    final StubApi api;
    final StubDb db;

    StubCashDesk(StubApi api) {
        this.api = api;
        this.db = api.db;
    }

    /**
     * Stock-in of scanned goods that had none: records the stock-in (as the method table's add does) and raises the
     * posted SKUs' stock by their actual_qty.
     */
    JsonElement autoStockIn(Call c) {
        JsonElement added = api.add(c);
        for (JsonObject item : StubSpecial.items(c.p("skus"))) {
            for (JsonObject p : db.rows("product")) {
                for (JsonElement e : p.getAsJsonArray("sku_list")) {
                    JsonObject sku = e.getAsJsonObject();
                    if (str(sku, "sku_id").equals(str(item, "sku_id"))) {
                        int qty = (int) StubDb.num(item, "actual_qty");
                        sku.addProperty("stock", String.valueOf((int) StubDb.num(sku, "stock") + qty));
                        p.addProperty("stock_num", String.valueOf((int) StubDb.num(p, "stock_num") + qty));
                    }
                }
            }
        }
        return added;
    }

    /** A no-code line (negative sku id) as a product and SKU pair: its price is the amount the cashier typed. */
    static JsonObject[] noCodeLine(JsonObject item) {
        String price = str(item, "price").isEmpty() ? str(item, "selling_price") : str(item, "price");
        return new JsonObject[] {obj("product_id", "0", "product_name", "无码商品"),
            obj("sku_id", str(item, "sku_id"), "sku_str", "", "market_price", price, "sku_img", "")};
    }

    /** Top-level categories, each with its subcategories under "subclass". */
    JsonElement cateList(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject top : db.findAll("category", "parent_id", "0")) {
            JsonArray subs = new JsonArray();
            for (JsonObject sub : db.findAll("category", "parent_id", str(top, "cat_id"))) {
                subs.add(obj("cat_id", str(sub, "cat_id"), "cat_name", str(sub, "cat_name")));
            }
            out.add(obj("cat_id", str(top, "cat_id"), "cat_name", str(top, "cat_name"), "subclass", subs));
        }
        return out;
    }
}
