// Stand-in back end for tests and the start class: NOT the app's real server.
package stubs.server;

import static stubs.server.StubDb.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stubs.server.StubApi.Call;

/** Answers the screen walk found in the wrong shape (issue 13). */
public class StubAppWide {
    final StubDb db;

    StubAppWide(StubApi api) {
        this.db = api.db;
    }

    /** The store's categories as billing's menu reads them: top-level ones, each with its "subclass" list. */
    JsonArray categoryTree(Call c) {
        JsonArray tree = new JsonArray();
        for (JsonObject top : db.findAll("category", "parent_id", "0")) {
            JsonArray subclass = new JsonArray();
            for (JsonObject sub : db.findAll("category", "parent_id", str(top, "cat_id"))) {
                JsonObject s = new JsonObject();
                s.addProperty("cat_id", str(sub, "cat_id"));
                s.addProperty("cat_name", str(sub, "cat_name"));
                subclass.add(s);
            }
            JsonObject group = new JsonObject();
            group.addProperty("cat_id", str(top, "cat_id"));
            group.addProperty("cat_name", str(top, "cat_name"));
            group.add("subclass", subclass);
            tree.add(group);
        }
        return tree;
    }
}
