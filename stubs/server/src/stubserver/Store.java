// Stand-in for the app's server, written from the app's HttpApi: the data it keeps in memory,
// loaded at start from data.json, and small JSON helpers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/** Tables of records (JSON objects with an int "id") plus the settings of data.json. */
class Store {
    static final long DAY = 24L * 3600 * 1000;

    final JsonObject root;
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    /** Last SMS code sent, by phone. */
    final Map<String, String> smsCodes = new HashMap<>();
    final Random random = new Random();

    Store(JsonObject data) {
        long now = System.currentTimeMillis();
        relativeTimes(data, now);
        root = data;
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            JsonElement v = e.getValue();
            if (!v.isJsonArray() || v.getAsJsonArray().size() == 0 || !v.getAsJsonArray().get(0).isJsonObject()) continue;
            List<JsonObject> list = t(e.getKey());
            for (JsonElement item : v.getAsJsonArray()) list.add(item.getAsJsonObject());
        }
        // A project's returns (benefits) are kept in their own table.
        for (JsonObject p : t("projects")) {
            if (!p.has("benefit")) continue;
            for (JsonElement b : p.remove("benefit").getAsJsonArray()) {
                b.getAsJsonObject().addProperty("projectId", J.i(p, "id"));
                t("benefits").add(b.getAsJsonObject());
            }
        }
        for (List<JsonObject> list : tables.values()) {
            for (JsonObject o : list) {
                if (!o.has("created")) o.addProperty("created", now);
                if (!o.has("updated")) o.addProperty("updated", J.l(o, "created"));
                if (!o.has("deleted")) o.addProperty("deleted", 0);
            }
        }
    }

    /** Values such as "+5d" or "-3d" in data.json become times that many days from now. */
    private static void relativeTimes(JsonElement e, long now) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) relativeTimes(c, now);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) {
                JsonElement v = c.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().matches("[+-]\\d+d")) {
                    c.setValue(new JsonPrimitive(now + Long.parseLong(v.getAsString().replace("+", "").replace("d", "")) * DAY));
                } else {
                    relativeTimes(v, now);
                }
            }
        }
    }

    List<JsonObject> t(String name) {
        List<JsonObject> list = tables.get(name);
        if (list == null) tables.put(name, list = new ArrayList<>());
        return list;
    }

    /** The record with this id that is not deleted, or null. */
    JsonObject byId(String table, int id) {
        for (JsonObject o : t(table)) if (J.i(o, "id") == id && J.i(o, "deleted") == 0) return o;
        return null;
    }

    /** Adds a record with the next id and its created/updated/deleted fields. */
    JsonObject add(String table, JsonObject o) {
        int max = 0;
        for (JsonObject x : t(table)) max = Math.max(max, J.i(x, "id"));
        long now = System.currentTimeMillis();
        o.addProperty("id", max + 1);
        o.addProperty("created", now);
        o.addProperty("updated", now);
        o.addProperty("deleted", 0);
        t(table).add(o);
        return o;
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    String hex(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(Integer.toHexString(random.nextInt(16)));
        return sb.toString();
    }
}

/** JSON helpers: typed reads with defaults, and building objects. */
final class J {
    private J() {
    }

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static int i(JsonObject o, String k) {
        try {
            return has(o, k) ? o.get(k).getAsInt() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static long l(JsonObject o, String k) {
        try {
            return has(o, k) ? o.get(k).getAsLong() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static double d(JsonObject o, String k) {
        try {
            return has(o, k) ? o.get(k).getAsDouble() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** A string field, or null. */
    static String s(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsString() : null;
    }

    static String str(JsonObject o, String k) {
        String v = s(o, k);
        return v == null ? "" : v;
    }

    /** Builds an object from key/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n + 1 < kv.length; n += 2) put(o, (String) kv[n], kv[n + 1]);
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        if (v == null) o.remove(k);
        else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else o.addProperty(k, v.toString());
    }

    static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    /** A money amount rounded to cents. */
    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
