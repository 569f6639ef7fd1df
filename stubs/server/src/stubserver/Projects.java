// Stand-in for the app's server, written from the app's HttpApi: app version, project types and
// categories, banners, cities, project lists/search/details, returns, comments, collections,
// sponsoring a project, help articles and messages.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class Projects extends Api {
    Projects(StubServer server) {
        super(server);
    }

    @Override
    void routes() {
        server.on("GET", "v1/base/version", r -> db.root.getAsJsonObject("version"));
        server.on("GET", "v1/prj/type", r -> ok(J.arr(db.t("types"))));
        server.on("GET", "v1/prj/category", r -> ok(J.arr(db.t("categories"))));
        server.on("GET", "v1/prj/search/list", r -> ok(J.arr(db.t("searchWords"))));

        // ---- banners ----
        server.on("GET", "v1/banner/list", r -> ok(J.arr(banners(r.oi("type"), r.oi("position"), r.str("cityCn"), r.oi("newState"), r.oi("recommendState")))));
        server.on("GET", "v1/banner/list/haobei", r -> ok(J.arr(banners(null, 4, "", null, null))));
        server.on("GET", "v1/banner/coopen/list", r -> ok(J.arr(live("coopens"))));
        server.on("GET", "v1/banner/popup/list", r -> ok(J.arr(live("popups"))));

        // ---- cities ----
        server.on("GET", "v1/prj/city", r -> ok(J.arr(db.t("hotCities"))));
        server.on("GET", "v1/prj/city/open", r -> ok(db.root.getAsJsonArray("openCities")));
        server.on("GET", "v1/prj/checkCity", r -> ok(cityOpen(r.str("cityCn"))));

        // ---- project lists ----
        server.on("GET", "v1/prj/list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : find(r.oi("type"), null, r.str("name"), null, null, null)) list.add(prjOut(p, 0, false));
            return ok(pageArr(list, r));
        });
        server.on("GET", "v1/prj/home/list", r -> {
            List<JsonObject> all = find(r.oi("type"), null, "", null, null, null);
            List<JsonObject> pre = new ArrayList<>(), fresh = new ArrayList<>(), hot = new ArrayList<>(), shop = new ArrayList<>(), every = new ArrayList<>();
            for (JsonObject p : all) {
                JsonObject o = prjOut(p, 0, false);
                if (J.i(p, "isComing") == 1) pre.add(o);
                if (J.i(p, "isNew") == 1) fresh.add(o);
                if (J.i(p, "recommendState") == 1) hot.add(o);
                if (J.i(p, "newState") == 1) shop.add(o);
                every.add(o);
            }
            return ok(J.obj("prePrj", J.arr(pre), "newPrj", J.arr(fresh), "hotPrj", J.arr(hot), "newShopPrj", J.arr(shop),
                    "prj", pageArr(every, r)));
        });
        server.on("GET", "v1/prj/home/list/v2", r -> {
            Integer kid = r.oi("targetType") != null && r.oi("targetType") == 2 ? r.oi("typeKid") : null;
            return ok(groups(find(r.oi("type"), r.str("cityCn"), r.str("name"), r.oi("recommendState"), r.oi("newState"), kid), null));
        });
        server.on("GET", "v1/prj/recommend/list", r -> {
            JsonObject p = db.byId("projects", r.i("prjId", 0));
            List<JsonObject> same = new ArrayList<>(), other = new ArrayList<>();
            for (JsonObject x : find(null, null, "", null, null, null)) {
                if (p != null && J.i(x, "id") == J.i(p, "id")) continue;
                (p != null && J.i(x, "typeId") == J.i(p, "typeId") ? same : other).add(x);
            }
            return ok(groups(same.isEmpty() ? other : same, "推荐"));
        });
        server.on("GET", "v1/prj/list/create", r -> {
            int uid = r.i("userId", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : db.t("projects")) {
                boolean pending = J.has(p, "auditState") && J.i(p, "auditState") != 1;
                if (J.i(p, "userId") == uid && J.i(p, "deleted") == 0 && (!pending || viewer(r, uid) == uid)) list.add(prjOut(p, viewer(r, uid), false));
            }
            newestFirst(list);
            return ok(pageArr(list, r));
        });
        server.on("POST", "v1/prj/sponsor", r -> {
            int uid = r.i("userId", 0);
            own(r, uid);
            if (r.str("projectName").isEmpty() || r.str("phone").isEmpty()) return fail("请填写项目名称和联系电话");
            String cats = r.str("categoryIds");
            JsonObject p = db.add("projects", J.obj("userId", uid, "name", r.str("projectName"), "typeId", r.i("typeId", 0),
                    "categoryId", cats.isEmpty() ? null : Integer.valueOf(cats.split(",")[0].trim()), "categoryIds", cats,
                    "address", r.str("projectAddress"), "startTime", r.ol("startTime"), "site", r.oi("site"), "des", r.str("content"),
                    "contactName", r.str("name"), "phone", r.str("phone"), "wechat", r.str("wechat"), "email", r.str("email"),
                    "auditState", 0, "state", 0, "isShowTime", 0, "collectNum", 0, "joinNum", 0, "balance", 0, "mainImageUrl", ""));
            return ok(String.valueOf(J.i(p, "id")));
        });

        // ---- one project, its returns and comments ----
        server.on("GET", "v1/prj/{}", r -> {
            JsonObject p = published(r.v(0));
            if (p == null) return fail("项目不存在");
            int viewer = viewer(r, r.oi("userId"));
            JsonObject o = prjOut(p, viewer, true);
            o.add("comment", comments(r.v(0), viewer));
            return ok(o);
        });
        server.on("GET", "v1/prj/benefit", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : db.t("benefits")) {
                if (J.i(b, "projectId") == r.i("projectId", 0) && J.i(b, "deleted") == 0) out.add(benefitOut(b, viewer(r, r.oi("userId"))));
            }
            return ok(out);
        });
        server.on("GET", "v1/prj/benefit/{}", r -> {
            JsonObject b = db.byId("benefits", r.v(0));
            return b == null ? fail("回报不存在") : ok(benefitOut(b, viewer(r, r.oi("userId"))));
        });
        server.on("GET", "v1/prj/{}/project/comment", r -> ok(comments(r.v(0), viewer(r, r.oi("userId")))));
        server.on("POST", "v1/prj/comment", r -> {
            int uid = r.i("userId", 0);
            own(r, uid);
            JsonObject p = published(r.i("projectId", 0));
            if (p == null || r.str("content").isEmpty()) return fail("请输入评价内容");
            int orderId = r.i("orderId", 0);
            JsonObject order = orderId > 0 ? owned(r, "orders", orderId, "buyerId") : null;
            if (orderId > 0 && (order == null || J.i(order, "projectId") != J.i(p, "id") || J.i(order, "status") != 3)) return fail("订单不可评价");
            JsonObject c = db.add("comments", J.obj("projectId", J.i(p, "id"), "userId", uid, "orderId", orderId, "parentId", r.i("parentId", 0),
                    "toUserId", r.oi("toUserId"), "content", r.str("content"), "img", r.s("img"), "score", r.oi("score"), "upNum", 0, "downNum", 0));
            if (order != null) J.put(order, "isEvaluate", 1);
            return ok(J.i(c, "id"));
        });
        server.on("POST", "v1/prj/comment/up", r -> vote(r, true));
        server.on("POST", "v1/prj/comment/unUp", r -> vote(r, false));

        // ---- collections and joined projects ----
        server.on("POST", "v1/prj/collect", r -> {
            int uid = r.i("userId", 0);
            own(r, uid);
            JsonObject p = published(r.i("projectId", 0));
            if (p == null) return fail("项目不存在");
            if (!collected(uid, J.i(p, "id"))) {
                db.add("collects", J.obj("userId", uid, "projectId", J.i(p, "id")));
                J.put(p, "collectNum", J.i(p, "collectNum") + 1);
            }
            return ok();
        });
        server.on("POST", "v1/prj/unCollect", r -> {
            int uid = r.i("userId", 0);
            own(r, uid);
            for (JsonObject c : new ArrayList<>(db.t("collects"))) {
                if (J.i(c, "userId") == uid && J.i(c, "projectId") == r.i("projectId", 0)) {
                    db.t("collects").remove(c);
                    JsonObject p = db.byId("projects", r.i("projectId", 0));
                    if (p != null) J.put(p, "collectNum", Math.max(0, J.i(p, "collectNum") - 1));
                }
            }
            return ok();
        });
        server.on("GET", "v1/prj/{}/collect", r -> {
            own(r, r.v(0));
            List<JsonObject> cs = new ArrayList<>(db.t("collects"));
            newestFirst(cs);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : cs) {
                JsonObject p = J.i(c, "userId") == r.v(0) ? db.byId("projects", J.i(c, "projectId")) : null;
                if (p != null) list.add(prjOut(p, r.v(0), false));
            }
            return ok(pageArr(list, r));
        });
        server.on("GET", "v1/prj/{}/join", r -> {
            own(r, r.v(0));
            Integer benefitType = r.oi("benefitType");
            List<JsonObject> orders = paidOrders(r.v(0), 0);
            newestFirst(orders);
            Set<Integer> ids = new LinkedHashSet<>();
            for (JsonObject o : orders) {
                JsonObject b = db.byId("benefits", J.i(o, "benefitId"));
                if (benefitType == null || (b != null && J.i(b, "type") == benefitType)) ids.add(J.i(o, "projectId"));
            }
            List<JsonObject> list = new ArrayList<>();
            for (int id : ids) {
                JsonObject p = db.byId("projects", id);
                if (p != null) list.add(prjOut(p, r.v(0), false));
            }
            return ok(pageArr(list, r));
        });

        // ---- help and messages ----
        server.on("GET", "v1/help", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject h : db.t("helps")) {
                if ((r.oi("type") == null || J.i(h, "type") == r.oi("type")) && (r.oi("showType") == null || J.i(h, "showType") == r.oi("showType"))) list.add(h);
            }
            return ok(J.arr(list));
        });
        server.on("GET", "v1/help/{}", r -> {
            JsonObject h = db.byId("helps", r.v(0));
            return h == null ? fail("内容不存在") : ok(h);
        });
        server.on("GET", "v1/message", r -> {
            int uid = r.i("uid", 0);
            own(r, uid);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : db.t("messages")) {
                if (J.i(m, "type") == r.i("type", 0) && (J.i(m, "userId") == 0 || J.i(m, "userId") == uid) && J.i(m, "deleted") == 0) list.add(m);
            }
            newestFirst(list);
            return ok(pageArr(list, r));
        });
    }

    /** A project anyone may see (not a sponsor application under review). */
    JsonObject published(int id) {
        JsonObject p = db.byId("projects", id);
        return p == null || (J.has(p, "auditState") && J.i(p, "auditState") != 1) ? null : p;
    }

    /** Published projects filtered by type (0/null = any), city, name, states and category. */
    List<JsonObject> find(Integer type, String city, String name, Integer recommend, Integer fresh, Integer category) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : db.t("projects")) {
            if (published(J.i(p, "id")) == null) continue;
            if (type != null && type != 0 && J.i(p, "typeId") != type) continue;
            if (city != null && !city.isEmpty() && !J.str(p, "city").isEmpty() && !sameCity(city, J.str(p, "city"))) continue;
            if (name != null && !name.isEmpty() && !(J.str(p, "name") + J.str(p, "tag") + J.str(p, "description")).contains(name)) continue;
            if (recommend != null && J.i(p, "recommendState") != recommend) continue;
            if (fresh != null && J.i(p, "newState") != fresh) continue;
            if (category != null && J.i(p, "categoryId") != category) continue;
            out.add(p);
        }
        newestFirst(out);
        return out;
    }

    /** ResultDataAllVoV2 groups: one per category in data order, or one group with the given name. */
    private JsonArray groups(List<JsonObject> projects, String oneName) {
        JsonArray out = new JsonArray();
        if (oneName != null) {
            List<JsonObject> prj = new ArrayList<>();
            for (JsonObject p : projects) prj.add(prjOut(p, 0, false));
            if (!prj.isEmpty()) out.add(J.obj("name", oneName, "prj", J.arr(prj)));
            return out;
        }
        for (JsonObject c : db.t("categories")) {
            List<JsonObject> prj = new ArrayList<>();
            for (JsonObject p : projects) if (J.i(p, "categoryId") == J.i(c, "id")) prj.add(prjOut(p, 0, false));
            if (!prj.isEmpty()) out.add(J.obj("name", J.s(c, "name"), "prj", J.arr(prj)));
        }
        return out;
    }

    private static boolean sameCity(String a, String b) {
        return a.replaceAll("市$", "").equals(b.replaceAll("市$", ""));
    }

    private boolean cityOpen(String city) {
        if (city.isEmpty()) return true;
        for (JsonElement c : db.root.getAsJsonArray("openCities")) if (sameCity(city, c.getAsString())) return true;
        return false;
    }

    /** Banners (status 1) by position; a banner without type/city applies to every type/city. */
    private List<JsonObject> banners(Integer type, Integer position, String city, Integer newState, Integer recommendState) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : db.t("banners")) {
            if (J.i(b, "status") != 1 || J.i(b, "deleted") != 0) continue;
            if (position != null && J.i(b, "position") != position) continue;
            if (type != null && type != 0 && J.has(b, "type") && J.i(b, "type") != type) continue;
            if (!city.isEmpty() && !J.str(b, "cityCn").isEmpty() && !sameCity(city, J.str(b, "cityCn"))) continue;
            if (newState != null && J.i(b, "newState") != newState) continue;
            if (recommendState != null && J.i(b, "recommendState") != recommendState) continue;
            out.add(b);
        }
        out.sort((a, b) -> J.i(a, "sort") - J.i(b, "sort"));
        return out;
    }

    /** Records with status 1 whose start/end window (when given) holds now. */
    private List<JsonObject> live(String table) {
        long now = System.currentTimeMillis();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : db.t(table)) {
            if (J.i(o, "status") == 1 && J.i(o, "deleted") == 0 && (!J.has(o, "startTime") || J.l(o, "startTime") <= now)
                    && (!J.has(o, "endTime") || J.l(o, "endTime") >= now)) out.add(o);
        }
        out.sort((a, b) -> J.i(a, "sort") - J.i(b, "sort"));
        return out;
    }

    /** Top-level comments of a project, newest first, each with its replies (commentList). */
    private JsonArray comments(int projectId, int viewer) {
        JsonObject p = db.byId("projects", projectId);
        List<JsonObject> top = new ArrayList<>();
        for (JsonObject c : db.t("comments")) {
            if (J.i(c, "projectId") == projectId && J.i(c, "parentId") == 0 && J.i(c, "deleted") == 0) top.add(c);
        }
        newestFirst(top);
        JsonArray out = new JsonArray();
        for (JsonObject c : top) {
            JsonObject o = commentOut(c, p, viewer);
            List<JsonObject> replies = new ArrayList<>();
            for (JsonObject x : db.t("comments")) {
                if (J.i(x, "parentId") == J.i(c, "id") && J.i(x, "deleted") == 0) replies.add(commentOut(x, p, viewer));
            }
            o.add("commentList", J.arr(replies));
            J.put(o, "commentNum", replies.size());
            out.add(o);
        }
        return out;
    }

    private JsonObject commentOut(JsonObject c, JsonObject p, int viewer) {
        JsonObject o = J.copy(c);
        JsonObject u = user(J.i(c, "userId"));
        JsonObject to = J.has(c, "toUserId") ? user(J.i(c, "toUserId")) : null;
        J.put(o, "userName", u == null ? null : J.s(u, "nickname"));
        J.put(o, "userAvatar", u == null ? null : J.s(u, "avatar"));
        J.put(o, "toUserName", to == null ? null : J.s(to, "nickname"));
        J.put(o, "projectName", p == null ? null : J.s(p, "name"));
        J.put(o, "isCreated", p != null && J.i(p, "userId") == J.i(c, "userId") ? 1 : 0);
        J.put(o, "isUp", voteOf(J.i(c, "id"), viewer, 1) != null ? 1 : 0);
        J.put(o, "isDown", voteOf(J.i(c, "id"), viewer, 2) != null ? 1 : 0);
        return o;
    }

    private JsonObject voteOf(int commentId, int uid, int type) {
        for (JsonObject v : db.t("commentVotes")) {
            if (J.i(v, "commentId") == commentId && J.i(v, "userId") == uid && J.i(v, "type") == type) return v;
        }
        return null;
    }

    /** Like (type 1) or dislike (type 2) a comment, or take it back. */
    private JsonElement vote(StubServer.Req r, boolean add) {
        int uid = r.i("userId", 0), type = r.i("type", 1);
        own(r, uid);
        JsonObject c = db.byId("comments", r.i("commentId", 0));
        if (c == null || (type != 1 && type != 2)) return fail("评论不存在");
        JsonObject v = voteOf(J.i(c, "id"), uid, type);
        String field = type == 1 ? "upNum" : "downNum";
        if (add == (v != null)) return fail(add ? "已经操作过了" : "尚未操作");
        if (add) db.add("commentVotes", J.obj("commentId", J.i(c, "id"), "userId", uid, "type", type));
        else db.t("commentVotes").remove(v);
        J.put(c, field, Math.max(0, J.i(c, field) + (add ? 1 : -1)));
        return ok();
    }
}
