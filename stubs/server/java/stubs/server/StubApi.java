// Stand-in back end for tests and the start class: NOT the app's real server.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Answers one API method: checks the token, then runs the method's special handler (StubSpecial) or the
 * generic handler of its kind from the seed's method table (list, one, add, change, remove, static).
 */
public class StubApi {
    /** Methods callable without a token. */
    static final Set<String> PUBLIC = new HashSet<String>(Arrays.asList(
            "front.passport.login.login", "front.passport.login.openidLogin",
            "front.passport.openUser.checkOpenid", "front.passport.sms.backvcode",
            "front.passport.security.backpassword", "front.passport.sms.captcha",
            "front.passport.register.register"));
    /** Posted fields that never filter a list. */
    static final Set<String> NOT_FILTERS = new HashSet<String>(Arrays.asList(
            "page", "page_size", "fields", "product_fields", "sort_order", "sort_type", "sort_item",
            "count_type", "stat_style", "start_date", "end_date", "open_type", "is_show_soldout_product"));
    /** Posted fields that are never stored by add and change. */
    static final Set<String> NOT_STORED = new HashSet<String>(Arrays.asList("fields", "product_fields", "page",
            "page_size"));

    /** One API call: its method, the posted business fields, and the caller the credentials name. */
    public static class Call {
        public final String method;
        public final Map<String, String> params;
        public final Map<String, byte[]> files;
        /** the live token the call carried, or null */
        public String token;
        /** the operating account's user id */
        public String userId;
        /** the answer's code */
        public int code;
        JsonObject login;
        JsonObject conf;
        boolean deadToken;
        /** sent on its own, not as a part of a batch */
        boolean alone;
        String msg = "ok";

        Call(String method, Map<String, String> params, Map<String, byte[]> files) {
            this.method = method.trim();
            this.params = params;
            this.files = files == null ? new LinkedHashMap<String, byte[]>() : files;
        }

        public String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        String c(String key) {
            return conf != null && conf.has(key) ? conf.get(key).getAsString() : "";
        }
    }

    /** A business error: its code and Chinese message go into the envelope. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final StubDb db;
    final StubSpecial special;

    StubApi(StubDb db) {
        this.db = db;
        this.special = new StubSpecial(this);
    }

    /** Answers one call with its envelope; the caller's credentials are the URL's user_id and token values. */
    JsonObject answer(Call call, String qUser, String qToken) {
        synchronized (db) {
            try {
                identify(call, qUser, qToken);
                if (!PUBLIC.contains(call.method) && !signedIn(call)) {
                    return envelope(call, 40002, "token invalid", null);
                }
                call.conf = conf(call.method);
                JsonElement data = special.handle(call);
                if (data == StubSpecial.NONE) {
                    data = generic(call);
                }
                return envelope(call, 0, call.msg, data);
            } catch (Fail f) {
                return envelope(call, f.code, f.getMessage(), null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                return envelope(call, 500, "服务器错误: " + e, null);
            }
        }
    }

    static JsonObject envelope(Call call, int code, String msg, JsonElement data) {
        call.code = code;
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("msg", msg);
        if (data != null) {
            env.add("data", data);
        }
        return env;
    }

    /**
     * Finds the live token and the operating account. Callers pass the two credentials in either order (and
     * some pass the user id twice), so each value is looked up as a token and as a user id.
     */
    void identify(Call call, String qUser, String qToken) {
        String[] values = {qToken, qUser};
        for (String v : values) {
            if (v != null && !v.isEmpty() && !db.isLiveToken(v) && db.loginOfUser(v) == null) {
                call.deadToken = true;
            }
        }
        for (String v : values) {
            if (db.isLiveToken(v)) {
                call.token = v;
                call.login = db.login(db.tokens.get(v));
                break;
            }
        }
        for (String v : values) {
            JsonObject l = db.loginOfUser(v);
            if (l != null && (call.login == null || l == call.login)) {
                call.login = l;
                if (StubDb.account(l, v) != null) {
                    call.userId = v;
                }
                break;
            }
        }
        if (call.userId == null && call.login != null) {
            call.userId = StubDb.str(call.login.getAsJsonArray("accounts").get(0).getAsJsonObject(), "user_id");
        }
        if (call.userId == null) {
            call.userId = "";
        }
    }

    /**
     * A call is signed in when it carries a live token, or when it carries only user ids (some screens pass the
     * user id as both credentials) of a login that has a live token. Any other value is a dead token: 40002.
     */
    boolean signedIn(Call call) {
        return call.token != null || (!call.deadToken && call.login != null
                && db.hasLiveToken(StubDb.str(call.login, "username")));
    }

    /** The method's table entry; a name missing from the table gets a kind from its last part. */
    JsonObject conf(String method) {
        JsonObject methods = db.seed.getAsJsonObject("methods");
        if (methods.has(method)) {
            return methods.getAsJsonObject(method);
        }
        String[] parts = method.split("\\.");
        String last = parts[parts.length - 1].toLowerCase();
        JsonObject c = new JsonObject();
        c.addProperty("coll", parts.length > 2 ? parts[2].toLowerCase() : method);
        String kind = "one";
        if (last.startsWith("index") || last.startsWith("list") || last.endsWith("list")) {
            kind = "list";
        } else if (last.startsWith("add") || last.equals("apply") || last.equals("create") || last.equals("store")) {
            kind = "add";
        } else if (last.startsWith("delete") || last.startsWith("remove") || last.startsWith("clear")) {
            kind = "remove";
        } else if (last.startsWith("update") || last.startsWith("set") || last.equals("cancel")) {
            kind = "change";
        }
        c.addProperty("kind", kind);
        return c;
    }

    JsonElement generic(Call call) {
        String kind = call.c("kind");
        if (kind.equals("list")) {
            return list(call);
        } else if (kind.equals("one")) {
            return one(call);
        } else if (kind.equals("add")) {
            return add(call);
        } else if (kind.equals("change")) {
            change(call);
            return null;
        } else if (kind.equals("remove")) {
            remove(call);
            return null;
        } else if (kind.equals("static")) {
            return call.conf.get("data").deepCopy();
        }
        throw new Fail(40004, "接口不存在: " + call.method);
    }

    // ---- rows in scope ----

    /** The collection's rows the call may see: its own rows when the method says "own", and the fixed filters. */
    List<JsonObject> scoped(Call call, String coll) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        JsonObject where = call.conf.has("where") ? call.conf.getAsJsonObject("where") : null;
        boolean own = call.conf.has("own");
        for (JsonObject row : db.rows(coll)) {
            if (own && !call.userId.equals(StubDb.str(row, "owner_user_id"))) {
                continue;
            }
            boolean keep = true;
            if (where != null) {
                for (Map.Entry<String, JsonElement> w : where.entrySet()) {
                    keep = keep && w.getValue().getAsString().equals(StubDb.str(row, w.getKey()));
                }
            }
            if (keep) {
                out.add(row);
            }
        }
        return out;
    }

    String field(Call call, String posted) {
        JsonObject rename = call.conf.has("rename") ? call.conf.getAsJsonObject("rename") : null;
        return rename != null && rename.has(posted) ? rename.get(posted).getAsString() : posted;
    }

    /** The scoped rows that match every posted field that names a field of this collection. */
    List<JsonObject> filtered(Call call, String coll) {
        List<JsonObject> rows = scoped(call, coll);
        String period = call.p("count_type");
        if (period.equals("week") || period.equals("month")) {
            // orders of the last 7 or 30 days (other rows count their statistics over the period and stay)
            long from = System.currentTimeMillis() - (period.equals("week") ? 7L : 30L) * 86400000L;
            List<JsonObject> recent = new ArrayList<JsonObject>();
            for (JsonObject row : rows) {
                if (!row.has("order_time") || StubSpecial.time(StubDb.str(row, "order_time")) >= from) {
                    recent.add(row);
                }
            }
            rows = recent;
        }
        for (Map.Entry<String, String> p : call.params.entrySet()) {
            String value = p.getValue() == null ? "" : p.getValue().trim();
            if (value.isEmpty() || NOT_FILTERS.contains(p.getKey())) {
                continue;
            }
            String f = field(call, p.getKey());
            boolean partial = f.equals("keyword") || f.endsWith("_name") || f.endsWith("_sn");
            boolean known = f.equals("keyword");
            for (JsonObject row : db.rows(coll)) {
                known = known || row.has(f);
            }
            if (!known) {
                continue;
            }
            List<JsonObject> kept = new ArrayList<JsonObject>();
            for (JsonObject row : rows) {
                if (f.equals("keyword")) {
                    String text = StubDb.str(row, "product_name") + " " + StubDb.str(row, "product_code") + " "
                            + StubDb.str(row, "keyword") + " " + StubDb.str(row, "customer_name") + " "
                            + StubDb.str(row, "title");
                    if (text.contains(value)) {
                        kept.add(row);
                    }
                } else if (matches(row.get(f), value, partial)) {
                    kept.add(row);
                }
            }
            rows = kept;
        }
        return rows;
    }

    /** A row value matches a posted value: equal (or containing it, when partial), any of a comma list, or,
     * for an array, containing one of the values. */
    static boolean matches(JsonElement have, String want, boolean partial) {
        if (have == null || have.isJsonNull()) {
            return false;
        }
        List<String> wants = Arrays.asList(want.split("\\s*,\\s*"));
        if (have.isJsonArray()) {
            for (JsonElement e : have.getAsJsonArray()) {
                if (e.isJsonPrimitive() && wants.contains(e.getAsString())) {
                    return true;
                }
            }
            return false;
        }
        String s = have.isJsonPrimitive() ? have.getAsString() : have.toString();
        if (wants.size() > 1) {
            return wants.contains(s);
        }
        return partial ? s.contains(want) : s.equals(want);
    }

    /** The rows a change or remove acts on: those whose id field matches the posted id (a comma list is
     * several ids); every row in scope when the method names no id field. */
    List<JsonObject> targets(Call call) {
        String id = call.c("id");
        List<JsonObject> rows = scoped(call, call.c("coll"));
        if (id.isEmpty()) {
            return rows;
        }
        String value = idValue(call, id);
        if (value.isEmpty()) {
            throw new Fail(40001, "缺少参数 " + id);
        }
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject row : rows) {
            if (matches(row.get(id), value, false)) {
                out.add(row);
            }
        }
        if (out.isEmpty()) {
            throw new Fail(40004, "记录不存在");
        }
        return out;
    }

    String idValue(Call call, String id) {
        String value = call.p(id);
        if (value.isEmpty() && call.conf.has("self")) {
            value = call.userId;
        }
        return value;
    }

    // ---- generic kinds ----

    JsonElement list(Call call) {
        String shape = call.conf.has("shape") ? call.c("shape") : "page";
        if (shape.equals("groups")) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> g : call.conf.getAsJsonObject("groups").entrySet()) {
                out.add(g.getKey(), array(filtered(call, g.getValue().getAsString())));
            }
            return out;
        }
        List<JsonObject> rows = filtered(call, call.c("coll"));
        int total = rows.size();
        int size = (int) StubDb.parse(call.p("page_size"));
        int page = Math.max(1, (int) StubDb.parse(call.p("page")));
        if (size > 0) {
            int from = Math.min(total, (page - 1) * size);
            rows = rows.subList(from, Math.min(total, from + size));
        }
        if (shape.equals("array") && call.alone && call.conf.has("alone")) {
            // on its own the method answers one field of each row, in a batch the rows
            JsonArray values = new JsonArray();
            for (JsonObject row : rows) {
                values.add(StubDb.str(row, call.c("alone")));
            }
            return values;
        }
        if (shape.equals("array")) {
            return array(rows);
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", String.valueOf(total));
        out.addProperty("total", String.valueOf(total));
        out.addProperty("page", String.valueOf(page));
        out.add("list", array(rows));
        if (call.conf.has("sum")) {
            for (Map.Entry<String, JsonElement> s : call.conf.getAsJsonObject("sum").entrySet()) {
                double sum = 0;
                for (JsonObject row : filtered(call, call.c("coll"))) {
                    sum += StubDb.num(row, s.getValue().getAsString());
                }
                out.addProperty(s.getKey(), StubDb.money(sum));
            }
        }
        return out;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject row : rows) {
            a.add(row.deepCopy());
        }
        return a;
    }

    JsonElement one(Call call) {
        String id = call.c("id");
        List<JsonObject> rows = scoped(call, call.c("coll"));
        JsonObject row = null;
        String value = id.isEmpty() ? "" : idValue(call, id);
        for (JsonObject r : rows) {
            if (value.isEmpty() || value.equals(StubDb.str(r, id))) {
                row = r;
                break;
            }
        }
        if (row == null || (!id.isEmpty() && value.isEmpty() && !call.conf.has("first"))) {
            throw new Fail(40004, "记录不存在");
        }
        return shapeOne(call.conf, row);
    }

    /** A found row as the method answers it: the row itself, or {as: row, lifted fields beside it}. */
    static JsonElement shapeOne(JsonObject conf, JsonObject row) {
        JsonObject copy = row.deepCopy();
        if (!conf.has("as")) {
            return copy;
        }
        JsonObject out = new JsonObject();
        if (conf.has("lift")) {
            for (JsonElement l : conf.getAsJsonArray("lift")) {
                JsonElement v = copy.remove(l.getAsString());
                out.add(l.getAsString(), v == null ? new JsonArray() : v);
            }
        }
        out.add(conf.get("as").getAsString(), copy);
        return out;
    }

    JsonElement add(Call call) {
        String coll = call.c("coll");
        JsonObject row = new JsonObject();
        for (Map.Entry<String, String> p : call.params.entrySet()) {
            if (!NOT_STORED.contains(p.getKey())) {
                row.addProperty(field(call, p.getKey()), p.getValue());
            }
        }
        if (!call.files.isEmpty()) {
            String target = call.conf.has("file_field") ? call.c("file_field") : "attach";
            row.addProperty(target, db.uploadUrl());
        }
        return insert(call, coll, row);
    }

    /** Stores a new row: new id or serial number, time, owner, fixed values, defaults. */
    JsonObject insert(Call call, String coll, JsonObject row) {
        String id = call.c("id");
        String value = "";
        if (!id.isEmpty()) {
            value = StubDb.str(row, id);
            if (value.isEmpty()) {
                value = call.conf.has("prefix") ? db.newSn(call.c("prefix")) : db.newId(coll, id);
                row.addProperty(id, value);
            }
        }
        if (!row.has("created_at")) {
            row.addProperty("created_at", StubDb.now());
        }
        if (call.conf.has("own")) {
            row.addProperty("owner_user_id", call.userId);
        }
        set(call, row);
        db.applyDefaults(coll, row);
        exclusive(call, row, scoped(call, coll));
        db.table(coll).add(row);
        JsonObject out = new JsonObject();
        if (!id.isEmpty()) {
            out.addProperty(id, value);
        }
        return out;
    }

    static void set(Call call, JsonObject row) {
        if (call.conf.has("set")) {
            for (Map.Entry<String, JsonElement> s : call.conf.getAsJsonObject("set").entrySet()) {
                row.add(s.getKey(), s.getValue().deepCopy());
            }
        }
    }

    /** For a 0/1 field only one row may have set (a default address): clears it on the others. */
    static void exclusive(Call call, JsonObject row, List<JsonObject> others) {
        String f = call.c("exclusive");
        if (!f.isEmpty() && "1".equals(StubDb.str(row, f))) {
            for (JsonObject o : others) {
                if (o != row) {
                    o.addProperty(f, "0");
                }
            }
        }
    }

    void change(Call call) {
        List<JsonObject> rows = targets(call);
        String id = call.c("id");
        for (JsonObject row : rows) {
            for (Map.Entry<String, String> p : call.params.entrySet()) {
                if (!p.getKey().equals(id) && !NOT_STORED.contains(p.getKey())) {
                    row.addProperty(field(call, p.getKey()), p.getValue());
                }
            }
            set(call, row);
            row.addProperty("updated_at", StubDb.now());
        }
        if (!rows.isEmpty()) {
            exclusive(call, rows.get(rows.size() - 1), scoped(call, call.c("coll")));
        }
    }

    void remove(Call call) {
        List<JsonObject> rows = targets(call);
        removeRows(db.table(call.c("coll")), rows);
    }

    /** Removes these very row objects (not rows that merely look the same). */
    static void removeRows(JsonArray table, List<JsonObject> rows) {
        for (int i = table.size() - 1; i >= 0; i--) {
            for (JsonObject row : rows) {
                if (table.get(i) == row) {
                    table.remove(i);
                    break;
                }
            }
        }
    }
}
