// Stands in for the app's backend server: stores, service orders of every kind with prices and statuses, and the pay request.
package com.hg365.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hg365.backend.Backend.Fail;
import com.hg365.backend.Backend.Req;
import com.hg365.backend.State.Rec;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class OrderApi {
    private static final Map<Integer, String> STORE = Map.of(-3, "已退款", -2, "订单关闭", -1, "预约中", 0, "待支付",
            1, "已预约", 2, "预约完成", 3, "已到店", 5, "已完成", 6, "已取消");
    private static final Map<String, Map<Integer, String>> LABELS = Map.of("wash", STORE, "security", STORE, "beauty", STORE,
            "driving", Map.of(-3, "已退款", -2, "订单关闭", -1, "预约中", 0, "待支付", 1, "已预约", 2, "已接单", 3, "已到达", 4, "已出发", 5, "已完成", 6, "已取消"),
            "oil", Map.of(0, "待支付", 1, "充值中", 2, "充值成功", 3, "已取消"),
            "rescue", Map.of(1, "待处理", 2, "待派单", 3, "已改派", 4, "调度中", 5, "已接单", 6, "已取消", 7, "已到达", 8, "已完成"),
            "carCheck", Map.of(100, "待支付", 1, "办理中", 2, "待补件", 3, "已完成", 4, "已取消"),
            "peccancy", Map.of(0, "待付款", 1, "办理中", 2, "办理成功", 3, "办理失败", 4, "订单关闭", 5, "已支付"),
            "maintain", Map.of(0, "待支付", 1, "已支付"));
    private static final String[] CHECK_PICS = {"certificatePic1", "TB", "certificatePic2", "TC", "insurancePic", "OB"};
    private final State st;

    OrderApi(State st, Map<String, Backend.Api> r) {
        this.st = st;
        r.put("/store/getStores", this::stores);
        storeKind(r, "wash", "3", "/washCarCheck/createOrder", "/washCarCheck/washCarCheckkOrder", "/washCarCheck/queryOrder", "/washCarCheck/cancelOrder", "id");
        storeKind(r, "security", "1", "/securityCheck/createOrder", "/serviceOrder/securityCheckOrder", "/securityCheck/queryOrder", "/securityCheck/cancelOrder", "id");
        storeKind(r, "beauty", "8", "/carBeauty/createOrder", "/carBeauty/queryOrderList", "/carBeauty/queryOrder", "/carBeauty/cancelOrder", "orderId");

        r.put("/refuelcard/createRecord", this::oilOrder);
        r.put("/refuelcard/rechargeRecord", q -> {
            List<Rec> l = list("oil", q.user());
            l.removeIf(o -> !q.s("orderId").isEmpty() && !o.s("id").equals(q.s("orderId")));
            return l;
        });
        r.put("/oil/cancelOrder", q -> {
            Rec o = cancel(get("oil", q.s("orderId"), q.user()), 3, 0);
            q.msg = "订单取消成功！";
            return new Rec().with("orderStatus", o.i("status"), "orderId", o.s("id"));
        });

        r.put("/carRescue/findBDbyPhone", q -> st.where("policies", "customerMobile", q.need("mobile", "保单预留手机号不能为空！")));
        r.put("/myCarRescue/uprescueInfo", q -> rescue(q, true));
        r.put("/myCarRescue/qyuprescueInfo", q -> rescue(q, false));
        r.put("/myCarRescue/rescueOrder", q -> {
            List<Rec> l = list("rescue", q.user());
            l.removeIf(o -> !q.s("orderID").isEmpty() && !o.s("id").equals(q.s("orderID")));
            return l;
        });
        r.put("/carRescue/cancelOrder", q -> { cancel(get("rescue", q.s("orderNo")), 6, 1, 2, 3, 4, 5); q.msg = "订单取消成功！"; return null; });

        r.put("/carCheck/orderPreCheck", q -> {
            Rec u = q.user(), car = car(u, q.s("carId"), q.s("carNum"));
            int seats = seats(q);
            if (!q.s("idCard").isEmpty() && !q.s("idCard").matches("\\d{3}[\\dXx]")) throw new Fail("请填写身份证后四位！");
            boolean exempt = seats <= 7 && LocalDate.parse(car.s("carRegDateStr")).plusYears(6).isAfter(LocalDate.now());
            return new Rec().with("servicePrice", State.fmt(checkPrice(seats)), "type", exempt ? "1" : "2");
        });
        r.put("/carCheck/orderSubmit", this::carCheck);
        r.put("/carCheck/list", q -> list("carCheck", q.user()));
        r.put("/carCheck/detail", q -> get("carCheck", q.s("id"), q.user()));
        r.put("/carCheck/orderCancel", q -> { q.msg = "订单取消成功！"; return result(cancel(get("carCheck", q.s("id"), q.user()), 4, 100, 1, 2)); });
        r.put("/carCheck/afterPayment", q -> {
            Rec o = get("carCheck", q.s("id"), q.user());
            if (o.i("status") == 3 || o.i("status") == 4) throw new Fail("订单已结束");
            boolean given = false;
            for (int i = 0; i < CHECK_PICS.length; i += 2)
                if (!q.s(CHECK_PICS[i]).isEmpty()) { o.put(CHECK_PICS[i], q.s(CHECK_PICS[i])); given = true; }
            if (!given) throw new Fail("请上传所需资料");
            status(o, spInfo(o).isEmpty() && o.i("status") == 2 ? 1 : o.i("status"));
            q.msg = "资料提交成功";
            return new Rec().with("id", o.s("id"));
        });

        r.put("/peccancy/peccancyCheck", q -> {
            car(q.user(), q.need("carId", "请选择我的爱车！"), "");
            if (!q.s("carType").matches("0[1-4]")) throw new Fail("请选择车辆类型");
            return preCheck();
        });
        r.put("/peccancy/peccancyInfo", this::peccancyInfo);
        r.put("/peccancy/orderCheck", q -> needs(open(q.user(), q.s("uniqueCode"))));
        r.put("/peccancy/peccancyOrder", this::peccancyOrder);
        r.put("/peccancy/peccancyOrderList", q -> {
            List<Rec> l = list("peccancy", q.user());
            l.removeIf(o -> !q.s("id").isEmpty() && !o.s("id").equals(q.s("id")));
            return l;
        });

        r.put("/carMaintainService/queryPrice", q -> new Rec().with("price", st.seed.get("maintainPrice").getAsString()));
        r.put("/carMaintainService/createOrder", this::maintainOrder);
        r.put("/carMaintainService/getOrderList", q -> list("maintain", q.user()));
        r.put("/carMaintainService/getOrderById", q -> get("maintain", q.s("orderId"), q.user()));
        r.put("/carMaintainService/deleteOrderWhenCashPayFail", q -> {
            Rec o = get("maintain", q.s("orderId"), q.user());
            if (o.i("status") != 0) throw new Fail("订单已支付，不能删除");
            release(o);
            st.t("orders").remove(o);
            q.msg = "删除成功！";
            return null;
        });

        r.put("/dirvingService/toQueryEstimatePrice", q -> {
            q.user();
            double[] f = fee(q.s("startLat"), q.s("startLng"), q.s("endLat"), q.s("endLng"));
            return new Rec().with("fee", State.fmt(BigDecimal.valueOf(f[0])), "estimateDistance", String.format("%.1f", f[1]));
        });
        r.put("/dirvingService/toCreateReadyOrder", this::drivingOrder);
        r.put("/dirvingService/queryDrivingOrderList", q -> list("driving", q.user()));
        r.put("/dirvingService/queryOrderDetail", q -> get("driving", q.s("orderId"), q.user()));
        r.put("/dirvingService/cancelOrder", q -> { q.msg = "订单取消成功！"; return result(cancel(get("driving", q.s("orderId")), 6, -1, 0, 1, 2)); });

        r.put("/wxPay/unifiedOrder", this::payRequest);
    }

    // ---- orders in general

    private Rec order(Rec u, String kind) {
        String id = st.id();
        Rec o = new Rec().with("id", id, "orderId", id, "orderNo", id, "_uid", u.s("userId"), "_kind", kind, "createTime", State.now());
        st.t("orders").add(o);
        return o;
    }

    private void status(Rec o, int s) {
        String kind = o.s("_kind");
        o.with("status", s, "statusString", LABELS.get(kind).getOrDefault(s, String.valueOf(s)));
        if (kind.equals("rescue")) o.put("orderStatus", s);
        if (kind.equals("carCheck")) o.with("canPay", s == 100, "canCancelOrder", s == 100 || s == 1 || s == 2,
                "canSupplementary", s != 3 && s != 4 && !o.s("spInfo").isEmpty());
    }

    /** Sets the price fields' shared part: an order with something to pay stays unpaid (payment is not completed here). */
    private boolean priced(Rec o, Rec ticket, BigDecimal price, BigDecimal off) {
        if (ticket != null) { ticket.put("status", 4); o.put("_ticket", ticket.s("id")); }
        boolean unpaid = price.subtract(off).signum() > 0;
        o.put("_unpaid", unpaid);
        return unpaid;
    }

    private Rec get(String kind, String id) {
        for (Rec o : st.t("orders")) if (o.s("_kind").equals(kind) && o.s("id").equals(id)) return o;
        throw new Fail("订单不存在");
    }

    private Rec get(String kind, String id, Rec u) {
        Rec o = get(kind, id);
        if (!o.s("_uid").equals(u.s("userId"))) throw new Fail("订单不存在");
        return o;
    }

    private List<Rec> list(String kind, Rec u) {
        List<Rec> l = st.where("orders", "_uid", u.s("userId"));
        l.removeIf(o -> !o.s("_kind").equals(kind));
        Collections.reverse(l);
        return l;
    }

    private Rec cancel(Rec o, int to, Integer... from) {
        if (!Arrays.asList(from).contains(o.i("status"))) throw new Fail("订单当前状态不能取消");
        status(o, to);
        o.put("_unpaid", false);
        release(o);
        return o;
    }

    private void release(Rec o) {
        Rec t = st.find("tickets", "id", o.s("_ticket"));
        if (t != null && t.i("status") == 4) t.put("status", 0);
    }

    private static Rec result(Rec o) { return new Rec().with("orderId", o.s("id"), "status", o.i("status")); }

    /** The user's usable ticket named by id (none for an empty id). */
    private Rec ticket(Rec u, String id) {
        if (id.isEmpty()) return null;
        Rec t = st.find("tickets", "id", id);
        if (t == null || !t.s("_uid").equals(u.s("userId")) || t.i("status") != 0 || t.s("expiryDate").compareTo(State.today()) < 0)
            throw new Fail("权益券不可用");
        return t;
    }

    /** What a ticket takes off a price: all of it when free ("免费…"), else its amount, at most the price. */
    private static BigDecimal off(Rec t, BigDecimal price) {
        if (t == null) return BigDecimal.ZERO;
        return t.s("marketPrice").contains("免费") ? price : State.money(t.s("marketPrice")).min(price);
    }

    private Rec car(Rec u, String id, String plate) {
        for (Rec c : st.where("cars", "_uid", u.s("userId")))
            if (c.s("id").equals(id) || !plate.isEmpty() && c.s("carNumber").equalsIgnoreCase(plate)) return c;
        throw new Fail("请选择我的爱车！");
    }

    // ---- stores and their orders (wash: shop type 3, safety check: 1, beauty: 8)

    private List<Rec> items(Rec store, String type) {
        List<Rec> l = new ArrayList<>();
        if (!((List<?>) store.get("shopTypes")).contains(type)) return l;
        int n = 0;
        for (Object o : (List<?>) serviceOf(type).get("items")) {
            List<?> i = (List<?>) o;
            l.add(new Rec().with("serviceId", store.s("storeId") + type + ++n, "serviceName", i.get(0), "servicePrice", i.get(1), "serviceDetail", i.get(2)));
        }
        return l;
    }

    private Rec serviceOf(String type) { return new Rec(State.asMap(new com.google.gson.Gson().fromJson(st.seed.getAsJsonObject("services").get(type), Map.class))); }

    private static String km(Rec store, String lat, String lng) {
        double d = State.km(State.num(store.s("lat")), State.num(store.s("lng")), State.num(lat), State.num(lng));
        return Double.isNaN(d) ? "" : String.format("%.1fkm", d);
    }

    private Object stores(Req q) {
        String type = q.s("shopType"), city = q.s("cityName").replaceAll("市$", "");
        List<Rec> l = new ArrayList<>();
        for (Rec s : st.t("stores")) {
            List<Rec> items = items(s, type);
            if (items.isEmpty() || !city.isEmpty() && !s.s("city").replaceAll("市$", "").equals(city)) continue;
            int count = s.i("storeOrderNum");
            for (Rec o : st.t("orders")) if (o.s("_store").equals(s.s("storeId"))) count++;
            l.add(new Rec().with("storeId", s.s("storeId"), "picUrl", s.s("picUrl"), "storeName", s.s("storeName"),
                    "businessHours", s.s("businessHours"), "addressDetail", s.s("addressDetail"), "distance", km(s, q.s("locationLat"), q.s("locationLng")),
                    "_km", State.km(State.num(s.s("lat")), State.num(s.s("lng")), State.num(q.s("locationLat")), State.num(q.s("locationLng"))),
                    "storeOrderNum", count, "contactNumber", s.s("contactNumber"), "lat", s.s("lat"), "lng", s.s("lng"),
                    "channelService", new Rec().with("serviceProject", serviceOf(type).s("serviceProject"), "serviceItemList", items)));
        }
        l.sort((a, b) -> Double.compare((Double) a.get("_km"), (Double) b.get("_km")));
        return l;
    }

    private void storeKind(Map<String, Backend.Api> r, String kind, String type, String create, String list, String detail, String cancel, String idKey) {
        r.put(create, q -> storeOrder(q, kind, type));
        r.put(list, q -> {
            List<Rec> l = list(kind, q.user());
            for (Rec o : l) near(o, q);
            return l;
        });
        r.put(detail, q -> near(kind.equals("beauty") ? get(kind, q.s(idKey), q.user()) : get(kind, q.s(idKey)), q));
        r.put(cancel, q -> { q.msg = "订单取消成功！"; return result(cancel(get(kind, q.s(idKey), q.user()), 6, -1, 0, 1, 2)); });
    }

    /** With the asker's lat/lng, the order's distance to its store is worked out again. */
    private Rec near(Rec o, Req q) {
        Rec s = st.find("stores", "storeId", o.s("storeId"));
        String d = s == null ? "" : km(s, q.s("lat"), q.s("lng"));
        if (!d.isEmpty()) o.put("distance", d);
        return o;
    }

    private Object storeOrder(Req q, String kind, String type) {
        Rec u = q.user(), store = st.find("stores", "storeId", q.s("storeId")), item = null;
        if (store == null) throw new Fail("门店不存在");
        for (Rec i : items(store, type)) if (i.s("serviceId").equals(q.s("serviceId"))) item = i;
        if (item == null) throw new Fail("服务项目不存在");
        String date = q.s("bookingDateStr");
        if (!State.isDate(date, "yyyy-MM-dd")) throw new Fail("请填写预约日期！");
        if (date.compareTo(State.today()) < 0) throw new Fail("预约日期不能早于今天");
        String slot = q.need("timeInterval", "请选择预约时段"), owner = q.need("carOwer", "请填写车主姓名！");
        if (!State.isPhone(q.s("mobile"))) throw new Fail("请填写正确的手机号码！");
        Rec t = ticket(u, q.s("couponId"));
        BigDecimal price = State.money(item.s("servicePrice")), off = off(t, price);
        Rec o = order(u, kind).with("serviceId", item.s("serviceId"), "serviceName", item.s("serviceName"),
                "serviceProject", serviceOf(type).s("serviceProject"), "storeId", store.s("storeId"), "_store", store.s("storeId"),
                "storeName", store.s("storeName"), "storeAddress", store.s("addressDetail"), "businessHours", store.s("businessHours"),
                "contactNumber", store.s("contactNumber"), "lat", store.s("lat"), "lng", store.s("lng"), "distance", q.s("distance"),
                "bookingDateStr", date, "timeInterval", slot, "carOwer", owner, "mobile", q.s("mobile"), "orderAmmount", State.fmt(price),
                "discount", State.fmt(off), "payMoney", State.fmt(price.subtract(off)),
                "verifiyCode", String.format("%08d", st.rnd.nextInt(100000000)));
        boolean unpaid = priced(o, t, price, off);
        status(o, unpaid ? 0 : -1);
        q.msg = "下单成功！";
        return kind.equals("beauty") ? new Rec().with("orderId", o.s("id"), "cashPay", unpaid) : o;
    }

    // ---- oil card recharge

    private Object oilOrder(Req q) {
        Rec u = q.user(), card = null;
        for (Rec c : st.where("oilCards", "_uid", u.s("userId"))) if (c.s("oilCardNum").equals(q.s("cardNum"))) card = c;
        if (card == null) throw new Fail("请选择油卡！");
        int money = State.toInt(q.s("money"), 0);
        boolean face = false;
        for (JsonElement v : st.seed.getAsJsonArray("oilFaceValues")) face |= v.getAsInt() == money;
        if (!face) throw new Fail("请选择充值面值！");
        String mobile = q.need("mobile", "请填写联系电话");
        Rec t = ticket(u, q.s("useItemId"));
        BigDecimal price = BigDecimal.valueOf(money), off = off(t, price);
        Rec o = order(u, "oil").with("cardNum", card.s("oilCardNum"), "cardType", card.i("oilCardType"),
                "cardTypeString", card.i("oilCardType") == 1 ? "中石化" : "中石油", "money", State.fmt(price), "discount", State.fmt(off),
                "payMoney", State.fmt(price.subtract(off)), "mobile", mobile);
        o.put("createTimeStr", o.s("createTime"));
        status(o, priced(o, t, price, off) ? 0 : 1);
        q.msg = "下单成功！";
        return new Rec().with("orderStatus", o.i("status"), "orderId", o.s("id"));
    }

    // ---- road-side rescue: by insurance policy, or by rights ticket

    private Object rescue(Req q, boolean policy) {
        Rec u = q.user();
        String plate = q.need("bdchepai", "车牌号不能为空！").toUpperCase(), name = q.need("reporterName", "联系人不能为空");
        if (!State.isPhone(q.s("phoneNum"))) throw new Fail("联系电话不正确");
        String place = q.need("caseLocation", "请选择案发地点");
        int type = State.toInt(q.s("rescueType"), 0), carType = State.toInt(q.s("carType"), 0);
        if (type <= 0) throw new Fail("请选择救援类型");
        if (carType <= 0) throw new Fail("请选择车辆类型");
        Rec t = null, p = null;
        if (policy) {
            p = st.find("policies", "policyNum", q.s("policyNumber"));
            if (p == null || !p.s("carNum").equalsIgnoreCase(plate)) throw new Fail("保单信息与车辆不符");
        } else {
            t = ticket(u, q.need("youhuijuanId", "请选择权益券！"));
        }
        Rec o = order(u, "rescue").with("channel", policy ? "保单" : "权益券", "vehicleNo", plate,
                "vinNo", p != null && q.s("vinNo").isEmpty() ? p.s("frameNum") : q.s("vinNo"), "reporterName", name, "reporterPhone", q.s("phoneNum"),
                "vehicleType", carType, "roadsection", 0, "caseLocation", place, "rescueType", type, "incidentType", 0,
                "policyNumber", p == null ? "" : p.s("policyNum"), "destination", q.s("destination"), "userId", u.s("userId"));
        o.put("createTime2", o.s("createTime"));
        priced(o, t, BigDecimal.ZERO, BigDecimal.ZERO);
        status(o, 1);
        q.msg = "下单成功！";
        return new Rec().with("id", o.s("id"), "orderStatus", 1);
    }

    // ---- annual inspection agency

    private static int seats(Req q) {
        int n = State.toInt(q.need("checkType", "座位数不能为空！"), 0);
        if (n < 1 || n > 100) throw new Fail("请输入100以内的正整数！");
        return n;
    }

    private BigDecimal checkPrice(int seats) {
        return State.money(st.seed.getAsJsonObject("carCheckPrice").get(seats <= 7 ? "small" : "large").getAsString());
    }

    /** The pictures still missing, as the supplementary form's codes: TB, TC, OB. */
    private static String spInfo(Rec o) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < CHECK_PICS.length; i += 2) if (o.s(CHECK_PICS[i]).isEmpty()) l.add(CHECK_PICS[i + 1]);
        o.put("spInfo", String.join(",", l));
        return o.s("spInfo");
    }

    private Object carCheck(Req q) {
        Rec u = q.user(), car = car(u, "", q.need("carNum", "车牌号不能为空！"));
        int seats = seats(q);
        Rec a = st.mine("addresses", u, q.s("addressId"), "请选择收货地址！");
        Rec t = ticket(u, q.s("youhuijuanId"));
        BigDecimal price = checkPrice(seats), off = off(t, price);
        Rec o = order(u, "carCheck").with("carNum", car.s("carNumber"), "checkType", seats, "idCard", q.s("idCard"),
                "price", State.fmt(price), "discount", State.fmt(off), "cash", State.fmt(price.subtract(off)),
                "registerTimeStr", q.s("registerTimeStr").isEmpty() ? car.s("carRegDateStr") : q.s("registerTimeStr"),
                "address", a.s("provinceName") + a.s("cityName") + a.s("areaName"), "addressDetail", a.s("address"),
                "receiptMan", a.s("receiptMan"), "mobile", a.s("mobile"));
        o.put("createDate", o.s("createTime"));
        for (int i = 0; i < CHECK_PICS.length; i += 2) o.put(CHECK_PICS[i], q.s(CHECK_PICS[i]));
        boolean missing = !spInfo(o).isEmpty();
        status(o, priced(o, t, price, off) ? 100 : missing ? 2 : 1);
        q.msg = "下单成功！";
        return result(o);
    }

    // ---- traffic violations (seeded per plate) and their handling orders

    private Rec preCheck() {
        JsonObject p = st.seed.getAsJsonObject("peccancyCheck");
        return new Rec().with("engineLength", p.get("engineLength").getAsInt(), "vinLength", p.get("vinLength").getAsInt());
    }

    private List<Rec> violations(Rec car) {
        JsonElement v = st.seed.getAsJsonObject("violations").get(car.s("carNumber"));
        List<Rec> l = State.recs(v);
        for (Rec r : l) r.with("carNum", car.s("carNumber"), "carId", car.s("id"));
        return l;
    }

    private Rec handling(Rec u, String uniqueCode) {
        for (Rec o : list("peccancy", u)) if (o.s("uniqueCode").equals(uniqueCode) && o.i("status") != 4) return o;
        return null;
    }

    private Object peccancyInfo(Req q) {
        Rec u = q.user(), car = car(u, q.need("carId", "请选择我的爱车！"), "");
        List<Rec> can = new ArrayList<>(), cannot = new ArrayList<>(), done = new ArrayList<>();
        for (Rec v : violations(car)) {
            boolean handled = handling(u, v.s("uniqueCode")) != null;
            v.put("status", handled ? "1" : "0");
            (handled ? done : Boolean.TRUE.equals(v.get("canProcess")) ? can : cannot).add(v);
        }
        return new Rec().with("carId", car.s("id"), "carNumer", car.s("carNumber"), "peccancyPreCheckResult", preCheck(),
                "canProcessPeccancys", can, "canNotProcessPeccancys", cannot, "processedPeccancys", done);
    }

    /** A violation on one of the user's cars that can be handled now. */
    private Rec open(Rec u, String uniqueCode) {
        for (Rec car : st.where("cars", "_uid", u.s("userId")))
            for (Rec v : violations(car))
                if (v.s("uniqueCode").equals(uniqueCode)) {
                    if (handling(u, uniqueCode) != null) throw new Fail("该违章已在办理中");
                    if (!Boolean.TRUE.equals(v.get("canProcess"))) throw new Fail("该违章不能代办");
                    return v;
                }
        throw new Fail("请选择违章条目！");
    }

    /** The documents a violation needs: flags, and tail lengths of numbers (0 none, 99 the whole number). */
    private static Rec needs(Rec v) {
        Rec n = new Rec().with("drivingLicenseImageFace", false, "drivingLicenseImageSide", false, "driverLicenseImageFace", false,
                "idCardImageFace", false, "driverLicenseName", false, "driverLicensePhone", false,
                "driverLicenseNumber", 0, "driverLicenseFileNumber", 0, "driverLicenseCoreNumber", 0);
        if (v.get("_needs") != null) for (Map.Entry<String, Object> e : State.asMap(v.get("_needs")).entrySet())
            n.put(e.getKey(), e.getValue() instanceof Boolean ? e.getValue() : State.toInt(e.getValue().toString(), 0));
        return n;
    }

    private Object peccancyOrder(Req q) {
        Rec u = q.user(), car = car(u, q.need("carId", "请选择我的爱车！"), ""), v = open(u, q.s("uniqueCode"));
        if (!v.s("carId").equals(car.s("id"))) throw new Fail("请选择违章条目！");
        String contact = q.need("contactUser", "联系人不能为空");
        if (!State.isPhone(q.s("contactTel"))) throw new Fail("联系电话不正确");
        Rec need = needs(v);
        for (Map.Entry<String, Object> e : need.entrySet()) {
            String got = q.s(e.getKey());
            int len = e.getValue() instanceof Boolean ? ((Boolean) e.getValue() ? 99 : 0) : (Integer) e.getValue();
            if (len == 99 && got.isEmpty() || len > 0 && len < 99 && got.length() != len) throw new Fail("请补充办理资料");
        }
        Rec t = ticket(u, q.s("discountId"));
        BigDecimal price = State.money(v.s("count")).add(State.money(v.s("servicCharge"))).add(State.money(v.s("lateFine"))), off = off(t, price);
        Rec o = order(u, "peccancy").with("amount", State.fmt(price), "discount", State.fmt(off), "totalCount", v.s("count"),
                "totalDegree", v.s("degree"), "totalServicCharge", v.s("servicCharge"), "totalLateFine", v.s("lateFine"),
                "carNumber", car.s("carNumber"), "vin", car.s("vin"), "engine", car.s("engine"), "contactUser", contact,
                "contactTel", q.s("contactTel"), "carType", q.s("carType"), "uniqueCode", v.s("uniqueCode"), "location", v.s("location"),
                "occurAt", v.s("occurAt"), "reason", v.s("reason"), "servicCharge", v.s("servicCharge"), "count", v.s("count"), "degree", v.s("degree"));
        for (String k : need.keySet()) o.put(k, q.s(k));
        status(o, priced(o, t, price, off) ? 0 : 1);
        q.msg = "下单成功！";
        return result(o);
    }

    // ---- maintenance record: the report comes with the order once nothing is left to pay

    private Object maintainOrder(Req q) {
        Rec u = q.user(), car = car(u, q.need("carId", "请选择我的爱车！"), "");
        Rec t = ticket(u, q.s("couponId"));
        BigDecimal price = State.money(st.seed.get("maintainPrice").getAsString()), off = off(t, price);
        Rec o = order(u, "maintain").with("amount", State.fmt(price), "discount", State.fmt(off), "licenseplate", car.s("carNumber"),
                "vin", car.s("vin"), "enginno", car.s("engine"), "brand", car.s("brandName"), "modelName", car.s("modelName"), "seriesName", car.s("modelName"),
                "userName", q.s("userName"), "reportStatus", 0, "reportStatusString", "支付后生成");
        boolean unpaid = priced(o, t, price, off);
        status(o, unpaid ? 0 : 1);
        if (!unpaid) report(o, car);
        q.msg = "下单成功！";
        return new Rec().with("orderId", o.s("id"), "cashPay", unpaid);
    }

    private void report(Rec o, Rec car) {
        JsonObject all = st.seed.getAsJsonObject("maintainReports");
        Rec rep = new Rec(State.asMap(new com.google.gson.Gson().fromJson(all.has(car.s("carNumber")) ? all.get(car.s("carNumber")) : all.get("*"), Map.class)));
        String last = "";
        for (String k : new String[] {"normalRecords", "componentRecords", "constructRecords", "outsideRecords"}) {
            List<Rec> l = State.recs(rep.get(k));
            for (Rec r : l) if (r.s("mainTainDate").compareTo(last) > 0) last = r.s("mainTainDate");
            o.put(k, l);
        }
        for (String k : rep.keySet()) if (!o.containsKey(k) || o.s(k).isEmpty()) o.put(k, rep.get(k));
        o.with("carComponentRecordsFlag", ((List<?>) o.get("componentRecords")).isEmpty() ? 0 : 1,
                "carConstructRecordsFlag", ((List<?>) o.get("constructRecords")).isEmpty() ? 0 : 1,
                "carOutsideRecordsFlag", ((List<?>) o.get("outsideRecords")).isEmpty() ? 0 : 1,
                "carWaterFlag", rep.i("carWaterFlag"), "mileageIsNormalFlag", rep.i("mileageIsNormalFlag"),
                "mainTainTimes", String.valueOf(((List<?>) o.get("normalRecords")).size()), "lastRepairTime", last,
                "reportNo", "WB" + o.s("id"), "reportStatus", 2, "reportStatusString", "已生成");
    }

    // ---- designated driver: the fee follows the straight-line distance

    private double[] fee(String... ll) {
        double[] p = new double[4];
        for (int i = 0; i < 4; i++) p[i] = State.num(ll[i]);
        double d = State.km(p[0], p[1], p[2], p[3]);
        if (Double.isNaN(d)) throw new Fail("位置信息不正确");
        JsonObject f = st.seed.getAsJsonObject("drivingFee");
        double fee = f.get("base").getAsDouble() + f.get("perKm").getAsDouble() * Math.max(0, Math.ceil(d - f.get("baseKm").getAsDouble()));
        return new double[] {fee, d};
    }

    private Object drivingOrder(Req q) {
        Rec u = q.user();
        String from = q.need("fromAddress", "起点位置不能为空！"), to = q.need("toAddress", "目的地不能为空！");
        double[] f = fee(q.s("fromLat"), q.s("fromLng"), q.s("toLat"), q.s("toLng"));
        String name = q.need("passengerName", "请填写乘客姓名");
        if (!State.isPhone(q.s("passengerMobile"))) throw new Fail("乘客手机号码不正确");
        if (!q.s("proxyCallMobile").isEmpty() && !State.isPhone(q.s("proxyCallMobile"))) throw new Fail("代叫手机号码不正确");
        String time = q.s("choseTime");
        if (!time.isEmpty() && (!State.isDate(time, "yyyy-MM-dd HH:mm") || time.compareTo(State.now().substring(0, 16)) < 0))
            throw new Fail("预约时间不正确");
        Rec t = ticket(u, q.s("eCode"));
        BigDecimal price = State.money(String.valueOf(f[0])), off = off(t, price);
        Rec o = order(u, "driving").with("serviceName", "代驾服务", "fromAddress", from, "toAddress", to, "fromLat", q.s("fromLat"),
                "fromLng", q.s("fromLng"), "toLat", q.s("toLat"), "toLng", q.s("toLng"), "passengerName", name,
                "passengerMobile", q.s("passengerMobile"), "proxyCallMobile", q.s("proxyCallMobile"), "estimateDistance", String.format("%.1f", f[1]),
                "amount", State.fmt(price), "discount", State.fmt(off), "finalPrice", State.fmt(price.subtract(off)));
        o.put("bookingTime", time.isEmpty() ? o.s("createTime") : time);
        status(o, priced(o, t, price, off) ? 0 : -1);
        q.msg = "下单成功！";
        return result(o);
    }

    // ---- WeChat Pay: the prepay request for an unpaid order (the payment itself is not made here)

    private Object payRequest(Req q) {
        Rec o = null;
        for (Rec x : st.t("orders")) if (x.s("id").equals(q.s("orderNo"))) o = x;
        if (o == null) throw new Fail("订单不存在");
        if (!Boolean.TRUE.equals(o.get("_unpaid"))) throw new Fail("该订单无需支付");
        JsonObject w = st.seed.getAsJsonObject("wechat");
        StringBuilder nonce = new StringBuilder();
        for (int i = 0; i < 16; i++) nonce.append(Integer.toHexString(st.rnd.nextInt(16)));
        // A server using WeChat Pay gets prepay_id from WeChat's unified order API. This stub
        // makes up its own ("wx", the time in milliseconds, the order id), so the prepayId it
        // returns is not one WeChat issued.
        String prepay = "wx" + System.currentTimeMillis() + o.s("id"), ts = String.valueOf(System.currentTimeMillis() / 1000);
        o.put("_prepayId", prepay);
        String sign = Backend.md5("appid=" + w.get("appId").getAsString() + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                + w.get("partnerId").getAsString() + "&prepayid=" + prepay + "&timestamp=" + ts + "&key=" + st.signKey).toUpperCase();
        Backend.log("pay request for order " + o.s("id") + ": prepayId " + prepay + " (the payment is left to the WeChat side)");
        return new Rec().with("appId", w.get("appId").getAsString(), "partnerId", w.get("partnerId").getAsString(), "prepayId", prepay,
                "packageValue", "Sign=WXPay", "nonceStr", nonce.toString(), "timeStamp", ts, "sign", sign);
    }
}
