// Stand-in for the app's server, written from the app's HttpApi: reply envelopes, sign-in checks
// and the record shapes several endpoints share (profiles, projects, returns).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

abstract class Api {
    /** Ends a request with another HTTP status (401 without a valid sign-in, 400 for a refused login). */
    static class Fail extends RuntimeException {
        final int status;
        final JsonObject body;

        Fail(int status, String message) {
            super(message, null, false, false);
            this.status = status;
            this.body = J.obj("code", status, "success", false, "isSuccess", false, "message", message);
        }
    }

    final StubServer server;
    final Store db;

    Api(StubServer server) {
        this.server = server;
        this.db = server.db;
    }

    abstract void routes();

    // ---- envelopes: code 200 is what the presenters check ----

    static JsonObject ok(Object data) {
        return J.obj("code", 200, "success", true, "isSuccess", true, "message", "success", "data", data);
    }

    static JsonObject ok() {
        return ok(null);
    }

    static JsonObject fail(String message) {
        return J.obj("code", 400, "success", false, "isSuccess", false, "message", message);
    }

    // ---- sign-in ----

    /** The signed-in user's id; HTTP 401 without a valid Authorization header. */
    static int me(StubServer.Req r) {
        if (r.uid == null) throw new Fail(401, "请先登录");
        return r.uid;
    }

    /** Checks that the request is signed in as this user (HTTP 401 otherwise). */
    static void own(StubServer.Req r, int uid) {
        if (r.uid == null || r.uid != uid) throw new Fail(401, "请先登录");
    }

    /** A record of the signed-in user (its userIdField is theirs), or HTTP 401 / a "not found" reply. */
    JsonObject owned(StubServer.Req r, String table, int id, String userIdField) {
        int uid = me(r);
        JsonObject o = db.byId(table, id);
        if (o != null && J.i(o, userIdField) != uid) throw new Fail(401, "无权访问");
        return o;
    }

    /** The user a public call is made for: the given id when the caller is signed in as it, else 0. */
    static int viewer(StubServer.Req r, Integer userId) {
        return userId != null && r.uid != null && r.uid.equals(userId) ? userId : 0;
    }

    /** offset/limit paging; no limit means everything from offset. */
    static <T> List<T> page(List<T> list, Integer offset, Integer limit) {
        int from = Math.max(0, offset == null ? 0 : offset);
        int to = limit == null || limit <= 0 ? list.size() : (int) Math.min(list.size(), (long) from + limit);
        return from >= to ? new ArrayList<T>() : new ArrayList<>(list.subList(from, to));
    }

    static JsonArray pageArr(List<JsonObject> list, StubServer.Req r) {
        return J.arr(page(list, r.oi("offset"), r.oi("limit")));
    }

    static void newestFirst(List<JsonObject> list) {
        list.sort((a, b) -> Long.compare(J.l(b, "created"), J.l(a, "created")) != 0
                ? Long.compare(J.l(b, "created"), J.l(a, "created")) : J.i(b, "id") - J.i(a, "id"));
    }

    // ---- shared shapes ----

    JsonObject user(int id) {
        return db.byId("users", id);
    }

    /** UserProfile; the token only in the login reply. */
    static JsonObject profile(JsonObject u, boolean withToken) {
        JsonObject p = J.obj("id", J.i(u, "id"), "userKey", J.s(u, "phone"), "phone", J.s(u, "phone"), "code", J.s(u, "code"),
                "hasPayPassword", J.has(u, "payPassword") ? 1 : 0, "token", withToken ? J.s(u, "token") : null);
        for (String k : new String[]{"nickname", "avatar", "edu", "wxcode", "job", "industry", "gender", "role", "type", "province",
                "city", "area", "birthday", "isBan", "created", "updated", "deleted"}) {
            if (u.has(k)) p.add(k, u.get(k));
        }
        return p;
    }

    /** The real-name record of a user, or null. */
    JsonObject authOf(int uid) {
        for (JsonObject a : db.t("auths")) if (J.i(a, "userId") == uid && J.i(a, "deleted") == 0) return a;
        return null;
    }

    String typeName(String table, int id) {
        JsonObject t = db.byId(table, id);
        return t == null ? null : J.s(t, "name");
    }

    boolean collected(int uid, int projectId) {
        for (JsonObject c : db.t("collects")) if (J.i(c, "userId") == uid && J.i(c, "projectId") == projectId) return true;
        return false;
    }

    /** Paid (not cancelled) orders of a user, optionally for one benefit (0 = any). */
    List<JsonObject> paidOrders(int uid, int benefitId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : db.t("orders")) {
            if (J.i(o, "buyerId") == uid && J.i(o, "status") >= 1 && J.i(o, "deleted") == 0
                    && (benefitId == 0 || J.i(o, "benefitId") == benefitId)) out.add(o);
        }
        return out;
    }

    /** A project as PrjItemVo (and the list item shapes), for a viewer (0 = none); full adds returns, comments and hours. */
    JsonObject prjOut(JsonObject p, int viewer, boolean full) {
        JsonObject o = J.copy(p);
        int id = J.i(p, "id");
        JsonObject owner = user(J.i(p, "userId"));
        JsonObject auth = authOf(J.i(p, "userId"));
        int comments = 0;
        for (JsonObject c : db.t("comments")) if (J.i(c, "projectId") == id && J.i(c, "deleted") == 0) comments++;
        J.put(o, "isCollect", viewer != 0 && collected(viewer, id) ? 1 : 0);
        J.put(o, "collectNum", J.i(p, "collectNum"));
        J.put(o, "commentNum", comments);
        J.put(o, "leftDays", J.has(p, "endTime") ? (int) Math.max(0, (J.l(p, "endTime") - System.currentTimeMillis()) / Store.DAY) : null);
        J.put(o, "userName", owner == null ? null : J.s(owner, "nickname"));
        J.put(o, "userAvatar", owner == null ? null : J.s(owner, "avatar"));
        J.put(o, "userKey", owner == null ? null : J.s(owner, "code"));
        J.put(o, "userAuthStatus", auth == null ? -1 : J.i(auth, "status"));
        J.put(o, "userAuthType", auth == null ? null : J.i(auth, "type"));
        J.put(o, "typeStr", typeName("types", J.i(p, "typeId")));
        J.put(o, "typeStrCn", typeName("types", J.i(p, "typeId")));
        J.put(o, "categoryStr", typeName("categories", J.i(p, "categoryId")));
        J.put(o, "categoryStrCn", typeName("categories", J.i(p, "categoryId")));
        J.put(o, "status", J.has(p, "auditState") ? J.i(p, "auditState") : 1);
        JsonObject bank = db.root.getAsJsonObject("bankAccount");
        for (String k : new String[]{"bank", "accountName", "account", "bankRemark"}) {
            if (!J.has(o, k) && bank != null && bank.has(k)) o.add(k, bank.get(k));
        }
        o.remove("open");
        o.remove("close");
        if (full) {
            JsonArray benefits = new JsonArray();
            for (JsonObject b : db.t("benefits")) {
                if (J.i(b, "projectId") == id && J.i(b, "deleted") == 0) benefits.add(benefitOut(b, viewer));
            }
            o.add("benefit", benefits);
            o.add("scheduleList", schedule(p));
        }
        return o;
    }

    /** Opening hours for each weekday (1 = Monday .. 7 = Sunday) from the project's "open"/"close" ("HH:mm"). */
    static JsonArray schedule(JsonObject p) {
        JsonArray days = new JsonArray();
        if (!J.has(p, "open")) return days;
        for (int day = 1; day <= 7; day++) {
            days.add(J.obj("day", day, "status", 1, "open", ofDay(J.s(p, "open")), "close", ofDay(J.s(p, "close"))));
        }
        return days;
    }

    /** "HH:mm" as milliseconds from midnight, which the app formats with DateFormatter.getHourMinuteTime. */
    private static long ofDay(String hhmm) {
        String[] hm = (hhmm == null ? "0:0" : hhmm).split(":");
        return Integer.parseInt(hm[0].trim()) * 3_600_000L + (hm.length > 1 ? Integer.parseInt(hm[1].trim()) : 0) * 60_000L;
    }

    /** A return as BenefitVo; isBuy tells whether the viewer has paid for it. */
    JsonObject benefitOut(JsonObject b, int viewer) {
        JsonObject o = J.copy(b);
        J.put(o, "benefitId", J.i(b, "id"));
        J.put(o, "isBuy", viewer != 0 && !paidOrders(viewer, J.i(b, "id")).isEmpty() ? 1 : 0);
        J.put(o, "limitNum", J.i(b, "num"));
        return o;
    }

    /** Unit price paid for a return: the deposit for co-build kinds (4, 5, 7), else the full amount. */
    static double price(JsonObject b) {
        int type = J.i(b, "type");
        return type == 4 || type == 5 || type == 7 ? J.d(b, "appointmentMoney") : J.d(b, "fullAmount");
    }

    static JsonElement elem(JsonObject o, String k) {
        return o.has(k) ? o.get(k) : null;
    }
}
