// Stand-in back end for tests and the start class: NOT the app's real server.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in back end's in-memory store, loaded from one seed JSON file (stubs/server/resources/seed.json).
 *
 * Seed layout:
 * - "logins": sign-in names, each with password, mobile, email, openid (WeChat binding, "" = none), fixed
 *   "tokens" that are valid from the start, and "accounts" (user_id, user_type, ...): one login, several accounts.
 * - "wechat": default_openid (the openid the OAuth stand-in gives for a code "code-...").
 * - "methods": the method table, one entry per API method name: kind (list, one, add, change, remove, static,
 *   special), coll (collection), and options: shape (page | array | groups), id (id field), own (rows belong to the
 *   operating account, field owner_user_id), where (fixed filters), set (fixed values), rename (posted field to row
 *   field), as/lift (nested "one" answers), prefix (new serial numbers), exclusive (a 0/1 field only one row has),
 *   sum (page totals), file_field (where an upload's URL goes), data (static answers), alone (the one field of
 *   each row an array answers when the call comes on its own, not in a batch).
 * - "defaults": per collection, fields a row gets when it lacks them (on load and on add).
 * - "collections": the rows, by collection name.
 * Placeholders in the seed text: {{base}} is the server's base URL, {{date:N}} a time N days from now
 * (yyyy-MM-dd HH:mm:ss), {{day:N}} the date alone.
 */
public class StubDb {
    final JsonObject seed;
    final String base;
    final Map<String, JsonArray> tables = new HashMap<String, JsonArray>();
    /** live tokens: token to login username */
    final Map<String, String> tokens = new HashMap<String, String>();
    /** SMS and e-mail codes by mobile or e-mail */
    final Map<String, String> codes = new HashMap<String, String>();
    final Random random = new Random();
    int serial = 1;
    int uploads = 0;

    StubDb(String seedText, String base) {
        this.base = base;
        this.seed = JsonParser.parseString(expand(seedText, base)).getAsJsonObject();
        JsonObject colls = seed.getAsJsonObject("collections");
        for (Map.Entry<String, JsonElement> e : colls.entrySet()) {
            JsonArray rows = e.getValue().getAsJsonArray();
            tables.put(e.getKey(), rows);
            for (JsonElement row : rows) {
                applyDefaults(e.getKey(), row.getAsJsonObject());
            }
        }
        for (JsonElement l : seed.getAsJsonArray("logins")) {
            JsonObject login = l.getAsJsonObject();
            if (login.has("tokens")) {
                for (JsonElement t : login.getAsJsonArray("tokens")) {
                    tokens.put(t.getAsString(), login.get("username").getAsString());
                }
            }
        }
    }

    static String readResource(String name) {
        try {
            InputStream in = StubDb.class.getClassLoader().getResourceAsStream(name);
            if (in == null) {
                throw new IllegalArgumentException("seed resource not found: " + name);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            in.close();
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String expand(String text, String base) {
        text = text.replace("{{base}}", base);
        Matcher m = Pattern.compile("\\{\\{(date|day):(-?\\d+)\\}\\}").matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            long when = System.currentTimeMillis() + Long.parseLong(m.group(2)) * 86400000L;
            String fmt = m.group(1).equals("date") ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
            m.appendReplacement(out, new SimpleDateFormat(fmt, Locale.US).format(new Date(when)));
        }
        m.appendTail(out);
        return out.toString();
    }

    void applyDefaults(String coll, JsonObject row) {
        JsonObject defs = seed.has("defaults") ? seed.getAsJsonObject("defaults") : null;
        if (defs == null || !defs.has(coll)) {
            return;
        }
        for (Map.Entry<String, JsonElement> d : defs.getAsJsonObject(coll).entrySet()) {
            if (!row.has(d.getKey())) {
                row.add(d.getKey(), d.getValue().deepCopy());
            }
        }
    }

    // ---- access for tests ----

    /** The live rows of a collection (created empty when missing). Changes are seen by the server. */
    public synchronized JsonArray table(String coll) {
        JsonArray rows = tables.get(coll);
        if (rows == null) {
            rows = new JsonArray();
            tables.put(coll, rows);
        }
        return rows;
    }

    /** A snapshot list of a collection's rows (the row objects themselves are live). */
    public synchronized List<JsonObject> rows(String coll) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : table(coll)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The first row of coll whose field equals value, or null. */
    public synchronized JsonObject find(String coll, String field, String value) {
        for (JsonElement e : table(coll)) {
            if (value.equals(str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** All rows of coll whose field equals value. */
    public synchronized List<JsonObject> findAll(String coll, String field, String value) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject row : rows(coll)) {
            if (value.equals(str(row, field))) {
                list.add(row);
            }
        }
        return list;
    }

    /** The login (sign-in name) record: username, password, mobile, email, openid, accounts. */
    public synchronized JsonObject login(String username) {
        for (JsonElement l : seed.getAsJsonArray("logins")) {
            if (username.equals(str(l.getAsJsonObject(), "username"))) {
                return l.getAsJsonObject();
            }
        }
        return null;
    }

    /** The login whose own user id, or one of whose accounts' user ids, is userId; or null. */
    public synchronized JsonObject loginOfUser(String userId) {
        if (userId == null || userId.isEmpty()) {
            return null;
        }
        for (JsonElement l : seed.getAsJsonArray("logins")) {
            JsonObject login = l.getAsJsonObject();
            if (userId.equals(str(login, "user_id")) || account(login, userId) != null) {
                return login;
            }
        }
        return null;
    }

    JsonObject loginWhere(String field, String value) {
        for (JsonElement l : seed.getAsJsonArray("logins")) {
            if (!value.isEmpty() && value.equals(str(l.getAsJsonObject(), field))) {
                return l.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject account(JsonObject login, String userId) {
        for (JsonElement a : login.getAsJsonArray("accounts")) {
            if (userId.equals(str(a.getAsJsonObject(), "user_id"))) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    /** Binds a WeChat openid to a login ("" unbinds), as front.passport.openUser.bindingOpenid does. */
    /** Adds a login with one customer (type 3) account; user ids follow the largest one in use. */
    synchronized JsonObject addLogin(String username, String password, String mobile) {
        int top = 0;
        for (JsonElement l : seed.getAsJsonArray("logins")) {
            top = Math.max(top, Integer.parseInt(str(l.getAsJsonObject(), "user_id")));
            for (JsonElement a : l.getAsJsonObject().getAsJsonArray("accounts")) {
                top = Math.max(top, Integer.parseInt(str(a.getAsJsonObject(), "user_id")));
            }
        }
        JsonObject account = new JsonObject();
        account.addProperty("user_id", String.valueOf(top + 2));
        account.addProperty("user_type", "3");
        account.addProperty("user_type_name", "分销商");
        account.addProperty("username", username);
        account.addProperty("supplier_company_name", "");
        account.addProperty("customer_name", username);
        JsonArray accounts = new JsonArray();
        accounts.add(account);
        JsonObject login = new JsonObject();
        login.addProperty("user_id", String.valueOf(top + 1));
        login.addProperty("username", username);
        login.addProperty("password", password);
        login.addProperty("mobile", mobile);
        login.addProperty("email", "");
        login.addProperty("openid", "");
        login.add("accounts", accounts);
        seed.getAsJsonArray("logins").add(login);
        return login;
    }

    public synchronized void bindOpenid(String username, String openid) {
        login(username).addProperty("openid", openid);
    }

    /** The openid that the OAuth stand-in gives for codes of the form "code-...". */
    public String defaultOpenid() {
        return str(seed.getAsJsonObject("wechat"), "default_openid");
    }

    /** Issues a new token for a login, as a password login does. */
    public synchronized String issueToken(String username) {
        String token = "tk" + Long.toHexString(random.nextLong() & 0xffffffffffffL) + (serial++);
        tokens.put(token, username);
        return token;
    }

    public synchronized boolean isLiveToken(String token) {
        return token != null && tokens.containsKey(token);
    }

    /** Ends one token (logout). */
    public synchronized void invalidateToken(String token) {
        tokens.remove(token);
    }

    /** Ends every token, seeded ones included: the next signed-in call gets code 40002. */
    public synchronized void expireTokens() {
        tokens.clear();
    }

    synchronized boolean hasLiveToken(String username) {
        return tokens.containsValue(username);
    }

    synchronized void dropTokensOf(String username) {
        java.util.Iterator<String> it = tokens.values().iterator();
        while (it.hasNext()) {
            if (it.next().equals(username)) {
                it.remove();
            }
        }
    }

    /** The last SMS or e-mail code sent to a mobile or address, or null. */
    public synchronized String smsCode(String mobileOrEmail) {
        return codes.get(mobileOrEmail);
    }

    synchronized String newCode(String key) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(key, code);
        return code;
    }

    /** A new serial number: prefix + 9 + five digits, e.g. DD900001. */
    synchronized String newSn(String prefix) {
        return prefix + String.format(Locale.US, "9%05d", serial++);
    }

    /** A new numeric id for a field of a collection: one more than the largest present. */
    synchronized String newId(String coll, String field) {
        long max = 0;
        for (JsonObject row : rows(coll)) {
            try {
                max = Math.max(max, Long.parseLong(str(row, field)));
            } catch (NumberFormatException e) {
                // not numeric
            }
        }
        return String.valueOf(max + 1);
    }

    synchronized String uploadUrl() {
        return base + "/img/upload-" + (++uploads) + ".png";
    }

    // ---- small JSON helpers ----

    /** Puts key/value pairs into o: a JsonElement is added as is, a number as a number, anything else as text. */
    static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else {
                o.addProperty((String) kv[i], v == null ? "" : String.valueOf(v));
            }
        }
        return o;
    }

    /** A new object of key/value pairs (see put). */
    static JsonObject obj(Object... kv) {
        return put(new JsonObject(), kv);
    }

    /** Copies the named fields of from into to. */
    static JsonObject copy(JsonObject to, JsonObject from, String... fields) {
        for (String f : fields) {
            to.add(f, from.has(f) ? from.get(f).deepCopy() : new com.google.gson.JsonPrimitive(""));
        }
        return to;
    }

    static String str(JsonObject o, String field) {
        if (o == null || !o.has(field) || o.get(field).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(field);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String field) {
        return parse(str(o, field));
    }

    static double parse(String s) {
        try {
            return s == null || s.trim().isEmpty() ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
