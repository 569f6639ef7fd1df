// Stand-in for the app's server, written from the app's HttpApi: sign-in by SMS, profiles, real-name
// auth, addresses, bank cards, pay password, wallet, points, withdrawals, fans/follows and the
// OSS upload token.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

class Users extends Api {
    Users(StubServer server) {
        super(server);
    }

    JsonObject byPhone(String phone) {
        for (JsonObject u : db.t("users")) if (phone.equals(J.s(u, "phone")) && J.i(u, "deleted") == 0) return u;
        return null;
    }

    boolean codeOk(String phone, String code) {
        String sent = db.smsCodes.get(phone);
        return sent != null && sent.equals(code == null ? null : code.trim());
    }

    @Override
    void routes() {
        // ---- sign-in ----
        server.on("POST", "v1/users/sms", r -> {
            String phone = r.str("phone");
            if (phone.isEmpty()) return J.obj("code", 400, "success", false, "message", "手机号不能为空", "data", J.obj());
            String code = db.digits(6);
            db.smsCodes.put(phone, code);
            System.out.println("SMS code for " + phone + ": " + code);
            return ok(J.obj("isRegister", byPhone(phone) != null ? 1 : 0));
        });
        server.on("POST", "v1/users/smsLogin", r -> {
            String phone = r.str("phone");
            if (phone.isEmpty() || !codeOk(phone, r.s("code"))) throw new Fail(400, "验证码错误");
            JsonObject u = byPhone(phone);
            if (u == null) {
                JsonObject inviter = null;
                for (JsonObject x : db.t("users")) if (!r.str("inviteCode").isEmpty() && r.str("inviteCode").equalsIgnoreCase(J.s(x, "code"))) inviter = x;
                String share;
                do share = "HB" + db.digits(6); while (shareCodeUsed(share));
                u = db.add("users", J.obj("phone", phone, "countryCode", r.s("countryCode"), "nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)),
                        "avatar", "", "code", share, "role", 1, "type", 1, "gender", 0, "isBan", 0, "points", 0, "amount", 0,
                        "inviterId", inviter == null ? null : J.i(inviter, "id")));
            }
            J.put(u, "token", db.hex(32));
            for (String k : new String[]{"device", "os", "platform", "firebaseCode"}) J.put(u, k, r.s(k));
            return profile(u, true);
        });
        server.on("POST", "v1/users/validate", r ->
                codeOk(r.str("phone"), r.s("code")) ? ok() : fail("验证码错误"));
        server.on("POST", "v1/users/{}/logout", r -> {
            own(r, r.v(0));
            user(r.v(0)).remove("token");
            return ok();
        });

        // ---- profile ----
        server.on("GET", "v1/users/{}/profile", r -> {
            own(r, r.v(0));
            return ok(profile(user(r.v(0)), false));
        });
        server.on("POST", "v1/users/{}/profile", r -> {
            own(r, r.v(0));
            JsonObject u = user(r.v(0));
            for (String k : new String[]{"avatar", "nickname", "wxcode", "province", "city", "job", "industry", "edu"}) {
                if (r.s(k) != null) J.put(u, k, r.s(k));
            }
            if (r.oi("gender") != null) J.put(u, "gender", r.oi("gender"));
            if (r.ol("birthday") != null) J.put(u, "birthday", r.ol("birthday"));
            J.put(u, "updated", System.currentTimeMillis());
            return ok(profile(u, false));
        });
        server.on("GET", "v1/users/{}/genCode", r -> {
            own(r, r.v(0));
            String code = "HBPAY" + r.v(0) + "-" + db.digits(12);
            J.put(user(r.v(0)), "payCode", code);
            return ok(code);
        });

        // ---- real-name auth: -1 none, 0 under review, 1 passed, 2 refused ----
        server.on("POST", "v1/users/auth", r -> {
            int uid = r.i("userId", 0);
            own(r, uid);
            if (r.str("name").isEmpty() || r.str("idCardNum").isEmpty()) return fail("请填写姓名和证件号码");
            JsonObject a = authOf(uid);
            if (a != null && J.i(a, "status") == 1) return fail("已通过认证");
            if (a == null) a = db.add("auths", J.obj("userId", uid));
            for (String k : new String[]{"name", "idCardType", "idCardNum", "idCardPicFront", "idCardPicBack", "country", "profession", "address", "phone"}) {
                if (r.s(k) != null) J.put(a, k, r.s(k));
            }
            for (String k : new String[]{"type", "gender"}) if (r.oi(k) != null) J.put(a, k, r.oi(k));
            for (String k : new String[]{"startTime", "endTime"}) if (r.ol(k) != null) J.put(a, k, r.ol(k));
            J.put(a, "status", 0);
            J.put(a, "updated", System.currentTimeMillis());
            return ok(String.valueOf(J.i(a, "id")));
        });
        server.on("GET", "v1/users/{}/auth", r -> {
            own(r, r.v(0));
            JsonObject a = authOf(r.v(0));
            return ok(a != null ? a : J.obj("userId", r.v(0), "status", -1));
        });
        server.on("GET", "v1/users/prj/{}/auth", r -> {
            JsonObject a = authOf(r.v(0));
            JsonObject u = user(r.v(0));
            if (u == null) return fail("用户不存在");
            JsonObject o = a == null ? J.obj("userId", r.v(0), "status", -1)
                    : J.obj("id", J.i(a, "id"), "userId", r.v(0), "name", J.s(a, "name"), "type", J.i(a, "type"), "status", J.i(a, "status"),
                    "gender", elem(a, "gender"), "created", J.l(a, "created"), "updated", J.l(a, "updated"), "deleted", 0);
            J.put(o, "userName", J.s(u, "nickname"));
            J.put(o, "userAvatar", J.s(u, "avatar"));
            J.put(o, "upNum", followers(r.v(0)));
            return ok(o);
        });

        // ---- pay password ----
        server.on("POST", "v1/users/{}/payPwd", r -> {
            own(r, r.v(0));
            JsonObject u = user(r.v(0));
            if (J.has(u, "payPassword")) return fail("已设置支付密码");
            if (r.str("password").isEmpty()) return fail("请输入支付密码");
            J.put(u, "payPassword", r.str("password"));
            return ok();
        });
        server.on("POST", "v1/users/{}/validate/payPassword", r -> {
            own(r, r.v(0));
            JsonObject u = user(r.v(0));
            return J.has(u, "payPassword") && J.s(u, "payPassword").equals(r.str("password")) ? ok() : fail("支付密码错误");
        });
        server.on("POST", "v1/users/{}/payPwd/reset", r -> {
            own(r, r.v(0));
            JsonObject u = user(r.v(0));
            if (!J.has(u, "payPassword") || !J.s(u, "payPassword").equals(r.str("oldPassword"))) return fail("原支付密码错误");
            if (r.str("password").isEmpty()) return fail("请输入新支付密码");
            J.put(u, "payPassword", r.str("password"));
            return ok();
        });
        server.on("POST", "v1/users/findPayPassword", r -> {
            JsonObject u = user(me(r));
            if (!r.str("phone").equals(J.s(u, "phone")) || !codeOk(r.str("phone"), r.s("code"))) return fail("验证码错误");
            if (r.str("password").isEmpty()) return fail("请输入支付密码");
            J.put(u, "payPassword", r.str("password"));
            return ok();
        });
        server.on("POST", "v1/users/change/phone", r -> {
            JsonObject u = user(me(r));
            String newPhone = r.str("newPhone");
            if (!r.str("phone").equals(J.s(u, "phone")) || !codeOk(r.str("phone"), r.s("code"))) return fail("原手机号验证码错误");
            if (newPhone.isEmpty() || !codeOk(newPhone, r.s("newCode"))) return fail("新手机号验证码错误");
            if (byPhone(newPhone) != null) return fail("该手机号已注册");
            J.put(u, "phone", newPhone);
            return ok(newPhone);
        });

        // ---- addresses (add and update answer a raw body) ----
        server.on("POST", "v1/users/address", r -> {
            own(r, r.i("userId", 0));
            return ok(J.i(saveAddress(db.add("addresses", J.obj("userId", r.i("userId", 0))), r), "id"));
        });
        server.on("POST", "v1/users/{}/address", r -> {
            JsonObject a = owned(r, "addresses", r.v(0), "userId");
            if (a == null) return fail("地址不存在");
            return ok(J.i(saveAddress(a, r), "id"));
        });
        server.on("POST", "v1/users/{}/address/del", r -> {
            JsonObject a = owned(r, "addresses", r.v(0), "userId");
            if (a == null) return fail("地址不存在");
            J.put(a, "deleted", 1);
            return ok();
        });
        server.on("GET", "v1/users/{}/address", r -> {
            own(r, r.v(0));
            return ok(pageArr(mine("addresses", "userId", r.v(0)), r));
        });

        // ---- bank cards ----
        server.on("POST", "v1/users/bank", r -> {
            int uid = r.i("userId", 0);
            own(r, uid);
            if (r.str("bankCardNo").isEmpty() && r.str("email").isEmpty()) return fail("请填写银行卡号");
            JsonObject b = db.add("banks", J.obj("userId", uid, "type", r.i("type", 0), "status", 1));
            for (String k : new String[]{"bankCardNo", "bankName", "bankBranchName", "idCardName", "idCardNo", "idCardPicFront", "idCardPicBack", "address", "email", "phone"}) {
                if (r.s(k) != null) J.put(b, k, r.s(k));
            }
            J.put(b, "bankAccountNo", J.s(b, "bankCardNo"));
            J.put(b, "bankAccountName", J.s(b, "idCardName"));
            setDefault("banks", b, uid, r.i("isDefault", 0));
            return ok(J.i(b, "id"));
        });
        server.on("GET", "v1/users/{}/bank", r -> {
            own(r, r.v(0));
            List<JsonObject> list = mine("banks", "userId", r.v(0));
            list.sort((a, b) -> J.i(b, "isDefault") - J.i(a, "isDefault"));
            return ok(pageArr(list, r));
        });

        // ---- wallet, points, withdrawals ----
        server.on("GET", "v1/users/{}/wallet", r -> {
            own(r, r.v(0));
            return ok(wallet(user(r.v(0))));
        });
        server.on("GET", "v1/users/{}/point", r -> {
            own(r, r.v(0));
            JsonObject u = user(r.v(0));
            return ok(J.obj("id", r.v(0), "userId", r.v(0), "point", J.money(J.d(u, "points")), "created", J.l(u, "created"),
                    "updated", J.l(u, "updated"), "deleted", 0));
        });
        server.on("GET", "v1/users/{}/pointLog", r -> {
            own(r, r.v(0));
            int status = r.i("status", -1);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject l : mine("pointLogs", "userId", r.v(0))) {
                double change = J.d(l, "changePoint");
                if (status == -1 || (status == 0 && change > 0) || (status == 1 && change < 0)) list.add(l);
            }
            return ok(pageArr(list, r));
        });
        server.on("GET", "v1/users/{}/wallet/log", r -> {
            own(r, r.v(0));
            int type = r.i("type", 0);
            long since = rangeStart(r.i("rangeType", 4));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject l : mine("walletLogs", "userId", r.v(0))) {
                if ((type == 0 || J.i(l, "type") == type) && J.l(l, "created") >= since) list.add(l);
            }
            return ok(pageArr(list, r));
        });
        server.on("POST", "v1/users/withdraw", r -> {
            int uid = r.i("userId", 0);
            own(r, uid);
            JsonObject u = user(uid);
            JsonObject bank = db.byId("banks", r.i("bankId", 0));
            double money = r.d("money");
            if (bank == null || J.i(bank, "userId") != uid) return fail("请选择银行卡");
            if (!(money > 0)) return fail("请输入提现金额");
            if (money > J.d(u, "amount") + 1e-9) return fail("可提现金额不足");
            J.put(u, "amount", J.money(J.d(u, "amount") - money));
            J.put(u, "freezeAmount", J.money(J.d(u, "freezeAmount") + money));
            JsonObject w = db.add("withdraws", J.obj("userId", uid, "bankId", J.i(bank, "id"), "money", J.money(money), "status", 0,
                    "withdrawNum", "W" + System.currentTimeMillis() + db.digits(3), "bankName", J.s(bank, "bankName"),
                    "bankCardNo", J.s(bank, "bankCardNo"), "bankBranchName", J.s(bank, "bankBranchName"),
                    "idCardName", J.s(bank, "idCardName"), "idCardNo", J.s(bank, "idCardNo"), "phone", J.s(bank, "phone")));
            db.add("walletLogs", J.obj("userId", uid, "type", 2, "amountDelta", -J.money(money), "amount", J.d(u, "amount"),
                    "title", "提现", "targetId", J.i(w, "id"), "status", 0));
            return ok(J.i(w, "id"));
        });
        server.on("GET", "v1/users/{}/withdraw", r -> {
            own(r, r.v(0));
            return ok(pageArr(mine("withdraws", "userId", r.v(0)), r));
        });
        server.on("GET", "v1/users/withdraw/{}", r -> {
            JsonObject w = owned(r, "withdraws", r.v(0), "userId");
            return w == null ? fail("提现记录不存在") : ok(w);
        });

        // ---- fans (users who signed up with this user's share code) and follows ----
        server.on("GET", "v1/users/{}/fans", r -> {
            own(r, r.v(0));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : mine("users", "inviterId", r.v(0))) {
                list.add(J.obj("id", J.i(f, "id"), "nickname", J.s(f, "nickname"), "avatar", J.s(f, "avatar"), "phone", J.s(f, "phone"),
                        "created", J.l(f, "created"), "ancestor", r.v(0), "descendant", J.i(f, "id"), "distance", 1));
            }
            return ok(pageArr(list, r));
        });
        server.on("POST", "v1/users/follow", r -> {
            int uid = r.i("userId", 0), followId = r.i("followId", 0);
            own(r, uid);
            if (user(followId) == null || followId == uid) return fail("无法关注该用户");
            if (follow(uid, followId) == null) db.add("follows", J.obj("userId", uid, "followId", followId));
            return ok();
        });
        server.on("PUT", "v1/users/follow/cancel", r -> {
            int uid = r.i("userId", 0);
            own(r, uid);
            JsonObject f = follow(uid, r.i("followId", 0));
            if (f == null) return fail("未关注该用户");
            db.t("follows").remove(f);
            return ok("ok");
        });
        server.on("GET", "v1/users/{}/businessInfo", r -> {
            JsonObject b = user(r.i("businessId", 0));
            if (b == null) return fail("商家不存在");
            JsonObject o = profile(b, false);
            for (String k : new String[]{"phone", "userKey", "hasPayPassword", "birthday"}) o.remove(k);
            for (String k : new String[]{"introduction", "qualification"}) J.put(o, k, elem(b, k));
            J.put(o, "followNum", followers(J.i(b, "id")));
            J.put(o, "followStatus", follow(viewer(r, r.v(0)), J.i(b, "id")) != null ? 1 : 0);
            return ok(o);
        });

        // ---- upload token: points the Aliyun OSS SDK at this server ----
        server.on("GET", "v1/oss/uploadToken", r -> {
            me(r);
            long expire = System.currentTimeMillis() + 3600_000L;
            JsonObject t = db.add("ossTokens", J.obj("accessid", "STS." + db.hex(16), "accesskey", db.hex(30), "token", db.hex(48),
                    "bucketName", "haobei", "endpoint", server.url().replaceAll("/$", ""), "region", "local", "expire", String.valueOf(expire / 1000)));
            JsonObject o = J.copy(t);
            for (String k : new String[]{"id", "created", "updated", "deleted"}) o.remove(k);
            return o;
        });
    }

    private boolean shareCodeUsed(String code) {
        for (JsonObject u : db.t("users")) if (code.equals(J.s(u, "code"))) return true;
        return false;
    }

    /** Not deleted records of a table whose field equals the id, newest first. */
    List<JsonObject> mine(String table, String field, int id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : db.t(table)) if (J.i(o, field) == id && J.i(o, "deleted") == 0) out.add(o);
        newestFirst(out);
        return out;
    }

    private JsonObject saveAddress(JsonObject a, StubServer.Req r) {
        for (String k : new String[]{"tag", "province", "city", "area", "region", "address", "receiver", "phone"}) {
            if (r.s(k) != null) J.put(a, k, r.s(k));
        }
        J.put(a, "updated", System.currentTimeMillis());
        setDefault("addresses", a, J.i(a, "userId"), r.i("isDefault", 0));
        return a;
    }

    /** Sets isDefault; a new default clears the user's other defaults. */
    private void setDefault(String table, JsonObject rec, int uid, int isDefault) {
        if (isDefault == 1) for (JsonObject o : db.t(table)) if (J.i(o, "userId") == uid) J.put(o, "isDefault", 0);
        J.put(rec, "isDefault", isDefault == 1 ? 1 : 0);
    }

    private JsonObject follow(int uid, int followId) {
        for (JsonObject f : db.t("follows")) if (J.i(f, "userId") == uid && J.i(f, "followId") == followId) return f;
        return null;
    }

    private int followers(int uid) {
        int n = 0;
        for (JsonObject f : db.t("follows")) if (J.i(f, "followId") == uid) n++;
        return n;
    }

    /** Start of a range: 1 today, 2 this week, 3 this month, other = all time. */
    static long rangeStart(int rangeType) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (rangeType == 1) return c.getTimeInMillis();
        if (rangeType == 2) {
            c.setFirstDayOfWeek(Calendar.MONDAY);
            c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            if (c.getTimeInMillis() > System.currentTimeMillis()) c.add(Calendar.DAY_OF_MONTH, -7);
            return c.getTimeInMillis();
        }
        if (rangeType == 3) {
            c.set(Calendar.DAY_OF_MONTH, 1);
            return c.getTimeInMillis();
        }
        return Long.MIN_VALUE;
    }

    /** UserWalletItem: balance, frozen, withdrawn, income totals by range, fans and points. */
    private JsonObject wallet(JsonObject u) {
        int uid = J.i(u, "id");
        double total = 0, today = 0, week = 0, month = 0, cashout = 0;
        for (JsonObject l : mine("walletLogs", "userId", uid)) {
            double delta = J.d(l, "amountDelta");
            long t = J.l(l, "created");
            if (J.i(l, "type") == 1) {
                total += delta;
                if (t >= rangeStart(1)) today += delta;
                if (t >= rangeStart(2)) week += delta;
                if (t >= rangeStart(3)) month += delta;
            }
        }
        for (JsonObject w : mine("withdraws", "userId", uid)) cashout += J.d(w, "money");
        JsonObject bank = null;
        for (JsonObject b : mine("banks", "userId", uid)) if (bank == null || J.i(b, "isDefault") == 1) bank = b;
        return J.obj("id", uid, "userId", uid, "amount", J.money(J.d(u, "amount")), "freezeAmount", J.money(J.d(u, "freezeAmount")),
                "cashoutAmount", J.money(cashout), "ddzAmount", J.money(J.d(u, "ddzAmount")), "totalAmount", J.money(total),
                "todayAmount", J.money(today), "weekAmount", J.money(week), "monthAmount", J.money(month),
                "fansNum", mine("users", "inviterId", uid).size(), "points", J.money(J.d(u, "points")), "currencyId", 1, "status", 1,
                "bank", bank == null ? null : J.s(bank, "bankName"), "created", J.l(u, "created"), "updated", J.l(u, "updated"));
    }
}
