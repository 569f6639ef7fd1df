// Stand-in for the app's server, written from the app's HttpApi: orders, payment (points and bank
// transfer are bookkeeping done here; the outside payment providers answer "not available" and
// leave orders unpaid), the returns a paid order brings (cards and vouchers) and lucky draws.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class Orders extends Api {
    /** Order statuses as the order screens use them. */
    static final int UNPAID = 0, TO_DELIVER = 1, TO_RECEIVE = 2, FINISHED = 3;

    Orders(StubServer server) {
        super(server);
    }

    @Override
    void routes() {
        server.on("POST", "v1/order", r -> create(r, 1));
        server.on("POST", "v1/order/mutiply", r -> create(r, r.i("num", 0)));
        server.on("GET", "v1/order/payList", r ->
                db.byId("benefits", r.i("benefitId", 0)) == null ? fail("回报不存在") : ok(J.arr(db.t("payTypes"))));
        server.on("GET", "v1/order/list", r -> {
            int uid = r.i("userId", 0);
            own(r, uid);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : db.t("orders")) {
                if (J.i(o, "buyerId") == uid && J.i(o, "deleted") == 0 && (r.oi("status") == null || J.i(o, "status") == r.oi("status"))) list.add(o);
            }
            newestFirst(list);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : page(list, r.oi("offset"), r.oi("limit"))) out.add(orderOut(o, false));
            return ok(J.arr(out));
        });
        server.on("GET", "v1/order/{}", r -> {
            JsonObject o = owned(r, "orders", r.v(0), "buyerId");
            return o == null ? fail("订单不存在") : ok(orderOut(o, true));
        });
        server.on("POST", "v1/order/cancel", r -> {
            JsonObject o = mine(r, r.i("orderId", 0));
            if (o == null || J.i(o, "status") != UNPAID) return fail("订单不可取消");
            J.put(o, "deleted", 1);
            J.put(o, "updated", System.currentTimeMillis());
            return ok(orderOut(o, false));
        });
        server.on("POST", "v1/order/confirm", r -> {
            JsonObject o = mine(r, r.i("orderId", 0));
            if (o == null || J.i(o, "status") != TO_RECEIVE) return fail("订单不可确认收货");
            J.put(o, "status", FINISHED);
            J.put(o, "updated", System.currentTimeMillis());
            return ok(orderOut(o, false));
        });

        // ---- payment providers outside this server: never paid here ----
        String[][] providers = {{"v1/order/omi/pay", "Omipay"}, {"v1/order/stripe/card/pay", "Stripe"}, {"v1/wx/pay", "微信支付"},
                {"v1/yeepay/pay", "易宝支付"}, {"v1/paypal/pay", "PayPal"}};
        for (String[] p : providers) {
            server.on("POST", p[0], r -> {
                if (r.oi("userId") != null) own(r, r.i("userId", 0));
                // Whatever the payment details, this answers with a refusal and the order stays
                // unpaid, because no provider is ever contacted. Omipay, Stripe, WeChat Pay,
                // YeePay and PayPal are services that take the payment, so in this server only
                // points or a bank transfer can move an order on.
                return unpaid(r) == null ? fail("订单不可支付") : fail(p[1] + "暂不可用，请使用好贝支付或银行转账");
            });
        }
        server.on("GET", "v1/yeepay/pay", r -> {
            JsonObject o = owned(r, "orders", r.i("orderId", 0), "buyerId");
            // SUCCESS is read only from the order's own status, set by the points route; YeePay is
            // never asked, so an order placed through YeePay always reads UNPAID here.
            return o == null ? fail("订单不存在") : ok(J.i(o, "status") >= TO_DELIVER ? "SUCCESS" : "UNPAID");
        });

        // ---- paying with points (好贝) and by bank transfer ----
        server.on("POST", "v1/order/point/pay", r -> {
            own(r, r.i("userId", 0));
            JsonObject o = unpaid(r);
            if (o == null) return fail("订单不可支付");
            JsonObject u = user(J.i(o, "buyerId"));
            if (!J.has(u, "payPassword")) return fail("请先设置支付密码");
            if (!J.s(u, "payPassword").equals(r.str("password"))) return fail("支付密码错误");
            double pay = J.d(o, "payMoney");
            if (J.d(u, "points") + 1e-9 < pay) return fail("好贝余额不足");
            J.put(u, "points", J.money(J.d(u, "points") - pay));
            db.add("pointLogs", J.obj("userId", J.i(u, "id"), "orderId", J.i(o, "id"), "changePoint", -pay, "point", J.d(u, "points"),
                    "describe", "好贝支付", "ad", 0));
            o.remove("orderBank");
            paid(o, 7);
            return ok(J.s(o, "orderNum"));
        });
        server.on("POST", "v1/order/bank/pay", r -> {
            JsonObject o = unpaid(r);
            if (o == null) return fail("订单不可支付");
            JsonObject p = prjOut(db.byId("projects", J.i(o, "projectId")), 0, false);
            o.add("orderBank", J.obj("id", J.i(o, "id"), "orderId", J.i(o, "id"), "projectId", J.i(o, "projectId"), "orderNum", J.s(o, "orderNum"),
                    "totalMoney", J.d(o, "totalMoney"), "bank", J.s(p, "bank"), "accountName", J.s(p, "accountName"), "account", J.s(p, "account"),
                    "bankRemark", J.s(p, "bankRemark"), "img", "", "status", 0, "created", System.currentTimeMillis(),
                    "updated", System.currentTimeMillis(), "deleted", 0));
            J.put(o, "payType", 8);
            return ok(J.s(o, "orderNum"));
        });
        server.on("POST", "v1/order/{}/bank/certificate", r -> {
            JsonObject o = owned(r, "orders", r.v(0), "buyerId");
            if (o == null || !o.has("orderBank") || J.i(o, "status") != UNPAID) return fail("请先选择银行转账");
            if (r.str("img").isEmpty()) return fail("请上传转账凭证");
            JsonObject bank = o.getAsJsonObject("orderBank");
            J.put(bank, "img", r.str("img"));
            J.put(bank, "status", 1);
            J.put(bank, "updated", System.currentTimeMillis());
            return ok(J.s(o, "orderNum"));
        });

        // ---- returns a paid order brings: vouchers (type 1) and cards (other types) ----
        server.on("GET", "v1/users/{}/benefit/return", r -> {
            own(r, r.v(0));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : returnsOf(r.v(0))) if (r.oi("type") == null || J.i(x, "type") == r.oi("type")) list.add(returnOut(x));
            return ok(pageArr(list, r));
        });
        server.on("GET", "v1/users/{}/benefit/return/card", r -> {
            own(r, r.v(0));
            JsonObject map = new JsonObject();
            for (JsonObject x : returnsOf(r.v(0))) {
                if (J.i(x, "type") == 1) continue;
                String key = String.valueOf(J.i(x, "type"));
                if (!map.has(key)) map.add(key, new JsonArray());
                map.getAsJsonArray(key).add(returnOut(x));
            }
            return ok(map);
        });
        server.on("GET", "v1/users/benefit/return/{}", r -> {
            JsonObject x = owned(r, "userReturns", r.v(0), "userId");
            return x == null ? fail("卡券不存在") : ok(returnOut(x));
        });

        // ---- lucky draws: status 1 ongoing, 2 finished (winning code from the data) ----
        server.on("GET", "v1/luck/draw/list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : draws()) if (J.i(d, "status") == r.i("status", 1)) list.add(drawOut(d, viewer(r, r.oi("userId")), false));
            return ok(pageArr(list, r));
        });
        server.on("GET", "v1/luck/draw/{}", r -> {
            JsonObject d = db.byId("draws", r.v(0));
            return d == null ? fail("抽奖不存在") : ok(drawOut(d, viewer(r, r.oi("userId")), true));
        });
        server.on("GET", "v1/luck/draw/user/list", r -> {
            int uid = r.i("userId", 0);
            own(r, uid);
            Integer status = r.oi("status"), isWin = r.oi("isWin");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : draws()) {
                if (codes(J.i(d, "id"), uid).isEmpty() || (status != null && J.i(d, "status") != status)) continue;
                boolean won = J.i(d, "status") == 2 && winner(d) == uid;
                if (isWin != null && (isWin == 1) != won) continue;
                list.add(drawOut(d, uid, true));
            }
            return ok(pageArr(list, r));
        });
        server.on("POST", "v1/luck/draw/getCode", r -> {
            int uid = r.i("userId", 0);
            own(r, uid);
            JsonObject d = db.byId("draws", r.i("id", 0));
            if (!ongoing(d)) return fail("抽奖已结束");
            int orderId = r.i("orderId", 0);
            JsonObject order = orderId > 0 ? owned(r, "orders", orderId, "buyerId") : null;
            if (orderId > 0 && (order == null || J.i(order, "status") < TO_DELIVER)) return fail("订单未支付");
            if (J.i(d, "benefitId") > 0 && (order != null ? J.i(order, "benefitId") != J.i(d, "benefitId") : paidOrders(uid, J.i(d, "benefitId")).isEmpty())) {
                return fail("购买回报后才能参与抽奖");
            }
            for (JsonObject c : codes(J.i(d, "id"), uid)) {
                if (J.i(c, "type") == 0 && J.i(c, "orderId") == orderId) return fail("您已参与该抽奖");
            }
            return ok(J.s(newCode(d, uid, 0, order), "code"));
        });
        server.on("POST", "v1/luck/draw/getCodeByShare", this::shareCode);
        server.on("POST", "v1/luck/draw/getCodeByUser", this::shareCode);
    }

    // ---- orders ----

    /** Places an order for num of a return, priced from the return; unpaid until paid here. */
    private JsonObject create(StubServer.Req r, int num) {
        int uid = r.i("userId", 0);
        own(r, uid);
        JsonObject b = db.byId("benefits", r.i("benefitId", 0));
        JsonObject p = b == null ? null : db.byId("projects", J.i(b, "projectId"));
        if (b == null || p == null || J.i(b, "status") != 1) return fail("回报不存在或已下架");
        if (num < 1) return fail("购买数量有误");
        if (J.i(b, "leftNum") < num) return fail("库存不足");
        int bought = 0;
        for (JsonObject o : db.t("orders")) if (J.i(o, "buyerId") == uid && J.i(o, "benefitId") == J.i(b, "id") && J.i(o, "deleted") == 0) bought += J.i(o, "num");
        if (J.i(b, "userLimitNum") > 0 && bought + num > J.i(b, "userLimitNum")) return fail("超出限购数量");
        JsonObject address = r.oi("addressId") == null ? null : db.byId("addresses", r.i("addressId", 0));
        if (address != null && J.i(address, "userId") != uid) address = null;
        double total = J.money(price(b) * num);
        JsonObject u = user(uid);
        JsonObject o = db.add("orders", J.obj("orderNum", "HB" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + db.digits(6),
                "buyerId", uid, "benefitId", J.i(b, "id"), "projectId", J.i(p, "id"), "num", num, "type", J.i(b, "type"),
                "totalMoney", total, "payMoney", total, "shipMoney", 0, "couponMoney", 0, "status", UNPAID,
                "isShip", 0, "isRefund", 0, "isEvaluate", 0, "buyerComment", r.s("buyerComment"), "shopPhone", r.s("shopPhone"),
                "shopId", J.i(p, "userId"), "buyerName", address == null ? J.s(u, "nickname") : J.s(address, "receiver"),
                "buyerPhone", address == null ? J.s(u, "phone") : J.s(address, "phone")));
        if (address != null) {
            J.put(o, "buyerProvince", J.s(address, "province"));
            J.put(o, "buyerCity", J.s(address, "city"));
            J.put(o, "buyerArea", J.s(address, "area"));
            J.put(o, "buyerAddress", J.str(address, "province") + J.str(address, "city") + J.str(address, "area") + J.str(address, "address"));
        }
        return ok(orderOut(o, false));
    }

    /** The caller's own order named by the orderId parameter (HTTP 401 for another user's), or null. */
    private JsonObject mine(StubServer.Req r, int orderId) {
        own(r, r.i("userId", 0));
        return owned(r, "orders", orderId, "buyerId");
    }

    /** The caller's order of the orderId parameter if it can still be paid, else null. */
    private JsonObject unpaid(StubServer.Req r) {
        JsonObject o = owned(r, "orders", r.i("orderId", 0), "buyerId");
        return o != null && J.i(o, "status") == UNPAID ? o : null;
    }

    /** Marks an order paid: "to deliver", stock and counts updated, the return handed to the buyer. */
    private void paid(JsonObject o, int payType) {
        long now = System.currentTimeMillis();
        int num = J.i(o, "num");
        J.put(o, "status", TO_DELIVER);
        J.put(o, "payType", payType);
        J.put(o, "payTime", now);
        J.put(o, "updated", now);
        JsonObject b = db.byId("benefits", J.i(o, "benefitId"));
        JsonObject p = db.byId("projects", J.i(o, "projectId"));
        J.put(b, "joinNum", J.i(b, "joinNum") + num);
        J.put(b, "leftNum", Math.max(0, J.i(b, "leftNum") - num));
        J.put(p, "joinNum", J.i(p, "joinNum") + 1);
        J.put(p, "balance", J.d(p, "balance") + num);
        db.add("userReturns", J.obj("userId", J.i(o, "buyerId"), "projectId", J.i(p, "id"), "benefitId", J.i(b, "id"), "orderId", J.i(o, "id"),
                "type", J.i(b, "type"), "name", J.s(b, "benefitName"), "content", J.s(b, "content"), "num", num, "isUsed", 0,
                "fullMoney", b.get("fullMoney"), "reduceMoney", b.get("reduceMoney"),
                "codeId", "86" + db.digits(10), "startTime", J.has(b, "startTime") ? J.l(b, "startTime") : -1L,
                "endTime", J.has(b, "endTime") ? J.l(b, "endTime") : -1L));
    }

    /** An order as OrderListData / OrderVo, or with its project, return and num (Data) for the detail. */
    private JsonObject orderOut(JsonObject o, boolean detail) {
        JsonObject out = J.copy(o);
        JsonObject p = db.byId("projects", J.i(o, "projectId"));
        JsonObject b = db.byId("benefits", J.i(o, "benefitId"));
        JsonObject buyer = user(J.i(o, "buyerId"));
        J.put(out, "buyerAvatar", buyer == null ? null : J.s(buyer, "avatar"));
        J.put(out, "prjName", p == null ? null : J.s(p, "name"));
        J.put(out, "prjMainImage", p == null ? null : J.str(p, "mainImageUrl").split(",")[0]);
        J.put(out, "benefitName", b == null ? null : J.s(b, "benefitName"));
        if (detail) {
            J.put(out, "prj", p == null ? null : prjOut(p, 0, false));
            J.put(out, "benefit", b == null ? null : J.copy(b));
        } else {
            J.put(out, "num", String.valueOf(J.i(o, "num")));
        }
        return out;
    }

    // ---- returns ----

    private List<JsonObject> returnsOf(int uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : db.t("userReturns")) if (J.i(x, "userId") == uid && J.i(x, "deleted") == 0) out.add(x);
        newestFirst(out);
        return out;
    }

    private JsonObject returnOut(JsonObject x) {
        JsonObject o = J.copy(x);
        JsonObject p = db.byId("projects", J.i(x, "projectId"));
        JsonObject shop = p == null ? null : user(J.i(p, "userId"));
        J.put(o, "shopUserName", shop == null ? null : J.s(shop, "nickname"));
        J.put(o, "shopUserAvatar", shop == null ? null : J.s(shop, "avatar"));
        J.put(o, "returnId", J.i(x, "id"));
        J.put(o, "code", J.s(x, "codeId"));
        return o;
    }

    // ---- lucky draws ----

    private List<JsonObject> draws() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : db.t("draws")) if (J.i(d, "deleted") == 0) out.add(d);
        out.sort((a, b) -> Long.compare(J.l(a, "endTime"), J.l(b, "endTime")));
        return out;
    }

    private static boolean ongoing(JsonObject d) {
        return d != null && J.i(d, "status") == 1 && (!J.has(d, "endTime") || J.l(d, "endTime") >= System.currentTimeMillis());
    }

    /** Codes of a draw, of one user (0 = everyone). */
    private List<JsonObject> codes(int drawId, int uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : db.t("drawCodes")) {
            if (J.i(c, "luckDrawId") == drawId && J.i(c, "deleted") == 0 && (uid == 0 || J.i(c, "userId") == uid)) out.add(c);
        }
        return out;
    }

    /** The user holding the winning code of a finished draw, or 0. */
    private int winner(JsonObject d) {
        if (J.i(d, "status") != 2) return 0;
        for (JsonObject c : codes(J.i(d, "id"), 0)) if (J.str(c, "code").equals(J.s(d, "winCode"))) return J.i(c, "userId");
        return 0;
    }

    /** LuckDrawVo for a viewer (0 = none); withCodes adds the viewer's codes. */
    private JsonObject drawOut(JsonObject d, int viewer, boolean withCodes) {
        JsonObject o = J.copy(d);
        o.remove("winCode");
        Set<Integer> joined = new HashSet<>();
        for (JsonObject c : codes(J.i(d, "id"), 0)) joined.add(J.i(c, "userId"));
        JsonObject sponsor = user(J.i(d, "userId"));
        int winner = winner(d);
        J.put(o, "joinNumber", joined.size());
        J.put(o, "isJoin", viewer != 0 && joined.contains(viewer) ? 1 : 0);
        J.put(o, "isWin", viewer != 0 && winner == viewer ? 1 : 0);
        J.put(o, "code", J.i(d, "status") == 2 ? J.s(d, "winCode") : null);
        J.put(o, "winUserId", winner == 0 ? null : winner);
        J.put(o, "userName", sponsor == null ? null : J.s(sponsor, "nickname"));
        J.put(o, "userAvatar", sponsor == null ? null : J.s(sponsor, "avatar"));
        if (withCodes) {
            JsonArray mine = new JsonArray();
            if (viewer != 0) for (JsonObject c : codes(J.i(d, "id"), viewer)) mine.add(codeOut(c, d));
            o.add("userLuckDraws", mine);
        }
        return o;
    }

    /** LuckDrawCode: every field present (the app's class has no defaults). */
    private static JsonObject codeOut(JsonObject c, JsonObject d) {
        boolean win = J.i(d, "status") == 2 && J.str(c, "code").equals(J.s(d, "winCode"));
        return J.obj("id", J.i(c, "id"), "luckDrawId", J.i(c, "luckDrawId"), "userId", J.i(c, "userId"), "code", J.str(c, "code"),
                "type", J.i(c, "type"), "orderId", J.i(c, "orderId"), "benefitId", J.i(c, "benefitId"), "projectId", J.i(c, "projectId"),
                "isWin", win ? 1 : 0, "created", J.l(c, "created"), "updated", J.l(c, "updated"), "deleted", J.i(c, "deleted"));
    }

    /** Draws a code (8 digits) not yet used in this draw. */
    private JsonObject newCode(JsonObject d, int uid, int type, JsonObject order) {
        Set<String> used = new HashSet<>();
        for (JsonObject c : codes(J.i(d, "id"), 0)) used.add(J.str(c, "code"));
        String code;
        do code = String.valueOf(10000000 + db.random.nextInt(90000000)); while (used.contains(code));
        return db.add("drawCodes", J.obj("luckDrawId", J.i(d, "id"), "userId", uid, "code", code, "type", type,
                "orderId", order == null ? 0 : J.i(order, "id"), "benefitId", order == null ? J.i(d, "benefitId") : J.i(order, "benefitId"),
                "projectId", J.i(d, "projectId")));
    }

    /** One extra code (type 1) per user and draw for sharing it. */
    private JsonObject shareCode(StubServer.Req r) {
        int uid = r.i("userId", 0);
        own(r, uid);
        JsonObject d = db.byId("draws", r.i("id", 0));
        if (!ongoing(d)) return fail("抽奖已结束");
        for (JsonObject c : codes(J.i(d, "id"), uid)) if (J.i(c, "type") == 1) return fail("已获得分享抽奖码");
        return ok(codeOut(newCode(d, uid, 1, null), d));
    }
}
