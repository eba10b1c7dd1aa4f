// Stands in for the app's backend server: accounts, profile, uploads, home content, cars, addresses, cards and rights tickets.
package com.hg365.backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hg365.backend.Backend.Fail;
import com.hg365.backend.Backend.Req;
import com.hg365.backend.State.Rec;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

final class UserApi {
    /** Per table: the default flag's field, its "on" value and its "off" value. */
    private static final Map<String, Object[]> DEFAULTS = Map.of("cars", new Object[] {"usedType", 1, 2},
            "oilCards", new Object[] {"usedType", "1", "2"}, "bankCards", new Object[] {"preference", 1, 0},
            "addresses", new Object[] {"isDefault", 1, 0});
    private static final String[] CAR_FIELDS = {"vin", "engine", "carRegDateStr", "drivingLicenseImageFace",
            "drivingLicenseImageSide", "brandId", "brandName", "modelId", "modelName"};
    private final State st;

    UserApi(State st, Map<String, Backend.Api> r) {
        this.st = st;
        r.put("/api/checkPhone", q -> { account(phone(q), q.s("type")); q.msg = "验证通过"; return null; });
        r.put("/api/sendCode", this::sendCode);
        r.put("/api/checkCode", q -> {
            // the code stays good for checks until it expires or a newer one is sent (forms check first, submit later)
            st.checkSms(phone(q), q.s("type"), q.s("code"), false);
            st.verified.add(q.s("mobile") + "|" + q.s("type"));
            q.msg = "验证成功";
            return null;
        });
        r.put("/api/register", this::register);
        r.put("/api/loginUser", q -> {
            Rec u = st.userByMobile(q.s("mobile"));
            if (u == null) throw new Fail("该手机号未注册");
            if (!u.s("_password").equalsIgnoreCase(q.s("password"))) throw new Fail("密码错误");
            q.msg = "登录成功";
            return st.login(u);
        });
        r.put("/api/logout", q -> { st.tokenUser(q.s("token")); st.tokens.remove(q.s("token")); q.msg = "已退出登录"; return null; });
        r.put("/api/changePwd", this::changePwd);
        r.put("/api/getUserInfo", q -> st.tokenUser(q.s("token")));
        r.put("/api/modifyPerInfo", this::modifyPerInfo);
        r.put("/api/uploadImgs", this::uploadImgs);
        r.put("/hotRec/getBanner", q -> State.recs(st.seed.get("banners")));
        r.put("/hotRec/getFloors", q -> State.recs(st.seed.get("floors")));
        r.put("/hotRec/getNavBar", q -> new Gson().fromJson(st.seed.get("navBar"), Map.class));
        r.put("/index/getCustServPhone", q -> new Rec().with("phone", st.seed.get("hotline").getAsString()));
        r.put("/app/version", q -> {
            if (!"1".equals(q.s("type"))) throw new Fail("不支持的平台");
            Rec v = new Rec(State.asMap(new Gson().fromJson(st.seed.get("appVersion"), Map.class)));
            return new Rec().with("version", v.s("version"), "downLoadUrl", "/download/" + v.s("file"), "descVs", v.get("descVs"));
        });

        r.put("/myInfo/carList", q -> mine("cars", q.user())); // usedType "1" (cars in use) is every car of the user's
        r.put("/myInfo/carSave", q -> { saveCar(st, q.user(), new Rec(q.p), null); q.msg = "添加爱车成功"; return null; });
        r.put("/myInfo/carEdit", q -> {
            Rec u = q.user();
            saveCar(st, u, new Rec(q.p), st.mine("cars", u, q.s("id"), "车辆不存在"));
            q.msg = "修改爱车成功";
            return null;
        });
        r.put("/myInfo/carDelete", q -> remove(q, "cars", "车辆不存在"));
        r.put("/myInfo/carEditDefault", q -> makeDefault(q, "cars", "车辆不存在"));
        r.put("/myInfo/carBrand", q -> {
            List<Rec> l = new ArrayList<>();
            for (Rec b : st.t("brands"))
                l.add(new Rec().with("id", b.s("id"), "brandName", b.s("brandName"), "brandLogo", "/img/seed-brand-" + b.s("id") + ".png",
                        "firstLetter", b.s("firstLetter"), "hotKey", b.s("hotKey"), "modelList", models(b)));
            l.sort((a, b) -> a.s("firstLetter").compareTo(b.s("firstLetter")));
            return l;
        });
        r.put("/myInfo/carModel", q -> {
            Rec b = st.find("brands", "id", q.s("brandId").isEmpty() ? q.s("id") : q.s("brandId"));
            if (b == null) throw new Fail("品牌不存在");
            return models(b);
        });

        r.put("/address/list", q -> mine("addresses", q.user()));
        r.put("/address/add", q -> saveAddress(q, false));
        r.put("/address/edit", q -> saveAddress(q, true));
        r.put("/address/del", q -> remove(q, "addresses", "地址不存在"));
        r.put("/address/set", q -> {
            Rec u = q.user(), a = st.mine("addresses", u, q.s("id"), "地址不存在");
            if ("1".equals(q.s("val"))) setDefault("addresses", u, a);
            else a.put("isDefault", 0);
            q.msg = "设置成功";
            return null;
        });
        r.put("/address/areaList", q -> st.where("areas", "parentId", q.s("id").isEmpty() ? "0" : q.s("id")));

        r.put("/userBankCard/list", q -> mine("bankCards", q.user()));
        r.put("/userBankCard/addSubmit", this::addBankCard);
        r.put("/userBankCard/del", q -> {
            Rec c = st.find("bankCards", "id", q.s("id"));
            if (c == null) throw new Fail("银行卡不存在");
            st.t("bankCards").remove(c);
            fixDefault(st, "bankCards", st.user(c.s("_uid")));
            q.msg = "解绑成功";
            return null;
        });
        r.put("/userBankCard/preference", q -> makeDefault(q, "bankCards", "银行卡不存在"));

        r.put("/oil/myCardList", q -> {
            List<Rec> l = mine("oilCards", q.user());
            l.removeIf(c -> !q.s("id").isEmpty() && !c.s("id").equals(q.s("id")));
            return l;
        });
        r.put("/oil/myCardSave", q -> saveOilCard(q, false));
        r.put("/oil/myCardModify", q -> saveOilCard(q, true));
        r.put("/oil/delete", q -> remove(q, "oilCards", "油卡不存在"));
        r.put("/oil/myCardModifyDefault", q -> makeDefault(q, "oilCards", "油卡不存在"));

        r.put("/rights/queryRights", q -> {
            int canUse = State.toInt(q.s("canUse"), 0);
            List<Rec> l = tickets(q.user());
            l.removeIf(t -> canUse == 1 && t.i("status") != 0 || canUse == -1 && t.i("status") == 0);
            return l;
        });
        r.put("/securityCheck/queryRights", q -> {
            List<Rec> l = tickets(q.user());
            // the rescue form (the only one sending gaosu) asks by rescue type, which 道路救援's tickets cover
            String service = q.s("gaosu").isEmpty() ? q.s("serviceProject") : "道路救援";
            l.removeIf(t -> t.i("status") != 0 || !fits(t, service));
            return l;
        });
        r.put("/rightsExchange/sendCode", q -> { st.sendSms(phone(q), "rights"); q.msg = "短信发送成功"; return null; });
        r.put("/rightsExchange/submit", q -> {
            Rec u = q.user();
            st.checkSms(phone(q), "rights", q.s("validate"), false);
            Rec code = code(q);
            if (!code.s("_uid").isEmpty()) throw new Fail("该兑换码已被使用");
            st.checkSms(q.s("mobile"), "rights", q.s("validate"), true);
            exchange(st, u, code);
            q.msg = "兑换成功";
            return null;
        });
        r.put("/rightsRecovery/codeInfo", q -> {
            st.checkSms(phone(q), "rights", q.s("validate"), false);
            List<Rec> l = new ArrayList<>();
            for (Rec t : replaceable(code(q)))
                l.add(new Rec().with("couponCode", t.s("couponCode"), "itemName", t.s("name"), "serviceItem", t.s("serviceName"),
                        "status", t.s("status"), "expireDate", t.s("expiryDate"), "validDate", t.s("expiryDate"), "eleCode", t.s("_code"),
                        "cost", t.s("marketPrice"), "marketPrice", t.s("marketPrice"), "returnPrice", t.s("_returnPrice"),
                        "batchNo", t.s("_code"), "equityName", t.s("name"), "useCondition", t.s("useCondition")));
            if (l.isEmpty()) throw new Fail("该兑换码没有可置换的权益券");
            return l;
        });
        r.put("/rightsRecovery/save", this::recover);
        r.put("/rightsRecovery/record", q -> {
            List<Rec> l = st.where("recoveries", "_uid", q.user().s("userId"));
            java.util.Collections.reverse(l);
            return l;
        });
        r.put("/rightsRecovery/detail", q -> {
            Rec rec = st.find("recoveries", "id", q.s("id"));
            if (rec == null) throw new Fail("记录不存在");
            return rec;
        });
    }

    // ---- accounts

    private static String phone(Req q) {
        if (!State.isPhone(q.s("mobile"))) throw new Fail("手机号码不正确");
        return q.s("mobile");
    }

    /** Type 1 (register) wants a new number, type 2 (reset) a registered one. */
    private void account(String mobile, String type) {
        boolean known = st.userByMobile(mobile) != null;
        if ("1".equals(type) && known) throw new Fail("该手机号已注册");
        if ("2".equals(type) && !known) throw new Fail("该手机号未注册");
    }

    private Object sendCode(Req q) {
        String m = phone(q), type = q.s("type");
        if (!type.matches("[124]")) throw new Fail("验证码类型不正确");
        account(m, type);
        st.sendSms(m, type);
        q.msg = "验证码已发送，请注意查收";
        return null;
    }

    private static String password(Req q) {
        if (!q.s("password").matches("[0-9a-fA-F]{32}")) throw new Fail("密码格式不正确");
        return q.s("password").toLowerCase();
    }

    private Object register(Req q) {
        String m = phone(q);
        account(m, "1");
        String pw = password(q);
        if (!st.verified.remove(m + "|1")) throw new Fail("请先验证手机号");
        st.newUser(m, pw);
        q.msg = "注册成功";
        return null;
    }

    private Object changePwd(Req q) {
        Rec u = st.userByMobile(q.s("mobile"));
        if (u == null) throw new Fail("该手机号未注册");
        String pw = password(q);
        if (!st.verified.remove(q.s("mobile") + "|2") && !st.loggedIn(u)) throw new Fail("请先验证手机号");
        u.put("_password", pw);
        q.msg = "密码修改成功";
        return null;
    }

    /** Profile edits carry the login token; feedback ({userId, feedContent, ...}) comes without one. */
    private Object modifyPerInfo(Req q) {
        if (q.s("token").isEmpty() && q.p.containsKey("feedContent")) {
            Rec u = q.user();
            String text = q.need("feedContent", "问题或意见还是要有的～～");
            if (text.length() > 200) throw new Fail("只能输入200个字");
            st.t("feedback").add(new Rec().with("_uid", u.s("userId"), "feedContent", text, "mobile", q.s("mobile"),
                    "platForm", q.s("platForm"), "createTime", State.now()));
            Backend.log("feedback from " + u.s("mobile") + ": " + text);
            q.msg = "反馈信息提交成功";
            return null;
        }
        Rec u = st.tokenUser(q.s("token"));
        if (!q.s("userId").isEmpty() && !q.s("userId").equals(u.s("userId"))) throw new Fail(80, "登录已过期，请重新登录");
        if (q.p.containsKey("sex")) {
            int sex = State.toInt(q.s("sex"), -1);
            if (sex < 0 || sex > 2) throw new Fail("性别不正确");
            u.put("sex", sex);
        }
        if (q.p.containsKey("mobile") && !q.s("mobile").equals(u.s("mobile"))) {
            account(phone(q), "1");
            u.put("mobile", q.s("mobile"));
        }
        for (String k : new String[] {"nickName", "realName", "picUrl", "idCard"}) if (q.p.containsKey(k)) u.put(k, q.s(k));
        q.msg = "修改信息成功";
        return null;
    }

    /** fileBase64Arr: a JSON array (feedback sends it even when empty) of URL-encoded base64 pictures; each is kept and its URL returned. */
    private Object uploadImgs(Req q) {
        List<String> arr;
        try { arr = new Gson().fromJson(q.s("fileBase64Arr"), new TypeToken<List<String>>() { }.getType()); } catch (RuntimeException e) { arr = null; }
        if (arr == null) throw new Fail("请选择图片");
        List<String> urls = new ArrayList<>();
        for (String s : arr) {
            byte[] img;
            try {
                String b64 = URLDecoder.decode(s, StandardCharsets.UTF_8);
                img = Base64.getMimeDecoder().decode(b64.startsWith("data:") ? b64.substring(b64.indexOf(',') + 1) : b64);
            } catch (RuntimeException e) {
                throw new Fail("图片数据不正确");
            }
            boolean png = img.length > 8 && (img[0] & 0xff) == 0x89 && img[1] == 'P', jpg = img.length > 2 && (img[0] & 0xff) == 0xff && (img[1] & 0xff) == 0xd8;
            if (!png && !jpg) throw new Fail("图片格式不支持");
            String name = st.id() + (png ? ".png" : ".jpg");
            st.images.put(name, img);
            urls.add("/img/" + name);
        }
        q.msg = "上传成功";
        return urls;
    }

    // ---- the user's lists with one default each

    private List<Rec> mine(String table, Rec u) {
        List<Rec> l = st.where(table, "_uid", u.s("userId"));
        Object[] d = DEFAULTS.get(table);
        l.sort(java.util.Comparator.comparing(r -> !d[1].equals(r.get(d[0]))));
        return l;
    }

    private void setDefault(String table, Rec u, Rec target) {
        Object[] d = DEFAULTS.get(table);
        for (Rec r : st.where(table, "_uid", u.s("userId"))) r.put((String) d[0], r == target ? d[1] : d[2]);
    }

    /** When the user's rows have no default, the first one becomes it. */
    static void fixDefault(State st, String table, Rec u) {
        Object[] d = DEFAULTS.get(table);
        List<Rec> l = st.where(table, "_uid", u.s("userId"));
        for (Rec r : l) if (d[1].equals(r.get(d[0]))) return;
        if (!l.isEmpty()) l.get(0).put((String) d[0], d[1]);
    }

    private Object makeDefault(Req q, String table, String missing) {
        Rec u = q.user();
        setDefault(table, u, st.mine(table, u, q.s("id"), missing));
        q.msg = "设置成功";
        return null;
    }

    private Object remove(Req q, String table, String missing) {
        Rec u = q.user();
        st.t(table).remove(st.mine(table, u, q.s("id"), missing));
        fixDefault(st, table, u);
        q.msg = "删除成功";
        return null;
    }

    static Rec saveCar(State st, Rec u, Rec in, Rec car) {
        String plate = in.s("carNumber").trim().toUpperCase();
        if (plate.isEmpty()) throw new Fail("车牌号不能为空！");
        if (in.s("vin").trim().isEmpty()) throw new Fail("车架号不能为空！");
        if (in.s("engine").trim().isEmpty()) throw new Fail("发动机号不能为空！");
        if (!State.isDate(in.s("carRegDateStr"), "yyyy-MM-dd")) throw new Fail("请选择注册日期！");
        for (Rec c : st.where("cars", "_uid", u.s("userId")))
            if (c != car && c.s("carNumber").equals(plate)) throw new Fail("该车辆已添加");
        if (car == null) {
            car = new Rec().with("id", st.id(), "_uid", u.s("userId"), "usedType", 2);
            st.t("cars").add(car);
        }
        car.put("carNumber", plate);
        for (String k : CAR_FIELDS) car.put(k, in.s(k).trim());
        for (Rec b : st.t("brands"))
            for (Rec m : models(b)) if (m.s("id").equals(in.s("modelId"))) car.with("brandId", b.s("id"), "brandName", b.s("brandName"), "modelName", m.s("modelName"));
        fixDefault(st, "cars", u);
        return car;
    }

    private static List<Rec> models(Rec brand) {
        List<Rec> l = new ArrayList<>();
        for (Object m : (List<?>) brand.get("models")) {
            List<?> pair = (List<?>) m;
            l.add(new Rec().with("id", pair.get(0), "brandId", brand.s("id"), "brandName", brand.s("brandName"), "modelName", pair.get(1)));
        }
        return l;
    }

    private Object saveAddress(Req q, boolean edit) {
        Rec u = q.user(), a = edit ? st.mine("addresses", u, q.s("id"), "地址不存在") : null;
        String man = q.need("receiptMan", "收货人不能为空");
        String mobile = phone(q);
        Rec p = area(q.s("province"), "0"), c = area(q.s("city"), q.s("province")), d = area(q.s("area"), q.s("city"));
        if (p == null || c == null || d == null) throw new Fail("请选择所在地区");
        String addr = q.need("address", "详细地址不能为空");
        if (a == null) {
            a = new Rec().with("id", st.id(), "_uid", u.s("userId"), "isDefault", 0);
            st.t("addresses").add(a);
        }
        a.with("receiptMan", man, "mobile", mobile, "province", p.s("id"), "city", c.s("id"), "area", d.s("id"),
                "provinceName", p.s("areaName"), "cityName", c.s("areaName"), "areaName", d.s("areaName"), "address", addr,
                "addressString", p.s("areaName") + c.s("areaName") + d.s("areaName") + addr);
        fixDefault(st, "addresses", u);
        q.msg = edit ? "修改地址成功" : "添加地址成功";
        return null;
    }

    private Rec area(String id, String parent) {
        Rec r = st.find("areas", "id", id);
        return r != null && r.s("parentId").equals(parent) ? r : null;
    }

    private Object addBankCard(Req q) {
        Rec u = q.user();
        String mobile = phone(q), name = q.need("name", "持卡人姓名不能为空"), idCard = q.s("idCard").toUpperCase();
        if (!idCard.matches("\\d{17}[\\dX]")) throw new Fail("身份证号码不正确");
        String num = q.s("cardNum").replace(" ", "");
        if (!num.matches("\\d{12,19}")) throw new Fail("银行卡号不正确");
        String belong = q.need("belong", "请填写开户银行");
        int lx = State.toInt(q.s("lx"), 0);
        if (lx != 20 && lx != 30) throw new Fail("请选择银行卡类型");
        if (!st.verified.remove(mobile + "|4")) throw new Fail("请先验证手机号");
        Rec card = null;
        for (Rec c : st.where("bankCards", "_uid", u.s("userId"))) if (c.s("cardNum").equals(num)) card = c;
        if (card == null) {
            card = new Rec().with("id", st.id(), "_uid", u.s("userId"), "preference", 0);
            st.t("bankCards").add(card);
        }
        card.with("mobile", mobile, "name", name, "idCard", idCard, "cardNum", num, "belong", belong, "lx", lx);
        fixDefault(st, "bankCards", u);
        q.msg = "银行卡号添加成功!";
        return null;
    }

    /** Sinopec cards: 19 digits from 1 (type 1); PetroChina: 16 digits from 9 (type 2). */
    private Object saveOilCard(Req q, boolean edit) {
        Rec u = q.user(), card = edit ? st.mine("oilCards", u, q.s("id"), "油卡不存在") : null;
        String num = q.need("oilCardNum", "加油卡号不能为空！").replace(" ", "");
        int type = num.matches("1\\d{18}") ? 1 : num.matches("9\\d{15}") ? 2 : 0;
        if (type == 0) throw new Fail("加油卡号不正确");
        for (Rec c : st.where("oilCards", "_uid", u.s("userId"))) if (c != card && c.s("oilCardNum").equals(num)) throw new Fail("该油卡已添加");
        if (card == null) {
            card = new Rec().with("id", st.id(), "_uid", u.s("userId"), "usedType", "2");
            st.t("oilCards").add(card);
        }
        card.with("oilCardNum", num, "oilCardType", type);
        fixDefault(st, "oilCards", u);
        q.msg = edit ? "编辑成功！" : "添加油卡成功！";
        return null;
    }

    // ---- rights tickets: exchange codes from the seed turn into the user's tickets

    private Rec code(Req q) {
        Rec c = st.codes.get(q.s("code").toUpperCase());
        if (c == null) throw new Fail("兑换码不存在");
        return c;
    }

    /** The tickets an exchange code stands for, each named <code>-<n>. */
    private static List<Rec> define(Rec code) {
        List<Rec> l = new ArrayList<>();
        int n = 0;
        for (Rec d : State.recs(code.get("tickets"))) {
            String id = code.s("code") + "-" + ++n, expiry = LocalDate.now().plusDays(d.i("days")).toString();
            l.add(new Rec().with("id", id, "couponCode", id, "name", d.s("serviceName") + "权益券", "projectName", d.s("serviceProject"),
                    "serviceName", d.s("serviceName"), "serviceProject", d.s("serviceProject").isEmpty() ? d.s("serviceName") : d.s("serviceProject"),
                    "marketPrice", d.s("marketPrice"), "useCondition", d.s("marketPrice"), "expiryDate", expiry, "dqsj", expiry, "status", 0,
                    "_code", code.s("code"), "_returnPrice", d.s("returnPrice")));
        }
        return l;
    }

    static void exchange(State st, Rec u, Rec code) {
        code.put("_uid", u.s("userId"));
        for (Rec t : define(code)) st.t("tickets").add(t.with("_uid", u.s("userId")));
    }

    /** The user's tickets, those past their date marked 3 (已过期). */
    private List<Rec> tickets(Rec u) {
        List<Rec> l = st.where("tickets", "_uid", u.s("userId"));
        for (Rec t : l) if (t.i("status") == 0 && t.s("expiryDate").compareTo(State.today()) < 0) t.put("status", 3);
        return l;
    }

    /** A ticket fits a service when its project (or, without one, its service) and the asked name contain one another. */
    private static boolean fits(Rec t, String service) {
        String own = t.s("serviceProject").isEmpty() ? t.s("serviceName") : t.s("serviceProject");
        return service.isEmpty() || !own.isEmpty() && (service.contains(own) || own.contains(service));
    }

    private List<Rec> replaceable(Rec code) {
        List<Rec> l = code.s("_uid").isEmpty() ? define(code) : st.where("tickets", "_code", code.s("code"));
        l.removeIf(t -> t.i("status") != 0 || t.s("expiryDate").compareTo(State.today()) < 0);
        return l;
    }

    /** Replacement: the chosen unused tickets of a code are returned for a refund to one of the user's bank cards. */
    private Object recover(Req q) {
        Rec u = q.user(), code = code(q);
        if (!code.s("_uid").isEmpty() && !code.s("_uid").equals(u.s("userId"))) throw new Fail("该兑换码已被其他用户使用");
        Rec card = st.mine("bankCards", u, q.s("card"), "请选择一张银行卡！");
        List<String> ids;
        try { ids = new Gson().fromJson(q.s("ids"), new TypeToken<List<String>>() { }.getType()); } catch (RuntimeException e) { ids = null; }
        if (ids == null || ids.isEmpty()) throw new Fail("请选择置换的权益券");
        List<String> open = new ArrayList<>();
        for (Rec t : replaceable(code)) open.add(t.s("couponCode"));
        if (!open.containsAll(ids)) throw new Fail("权益券不可置换");
        st.checkSms(phone(q), "rights", q.s("validate"), true);
        if (code.s("_uid").isEmpty()) exchange(st, u, code);
        for (String id : ids) {
            Rec t = st.find("tickets", "couponCode", id), rec = new Rec().with("id", st.id(), "_uid", u.s("userId"));
            t.put("status", 5);
            rec.with("name", t.s("name"), "returnPrice", t.s("_returnPrice"), "xdsj", State.now(), "status", 0, "statusString", "退款处理中",
                    "bankCardNum", card.s("cardNum"), "rightsItem", new Rec().with("name", t.s("name"), "code", id, "orderId", rec.s("id"),
                            "serviceName", t.s("serviceName"), "projectName", t.s("projectName"), "useCondition", t.s("useCondition"),
                            "cost", t.s("marketPrice"), "returnPrice", t.s("_returnPrice")));
            st.t("recoveries").add(rec);
        }
        q.msg = "权益券置换成功！";
        return null;
    }
}
