// Part of the backend stand-in (see StubServer): appointments (booking, the lists by state with
// their counters, accepting, completing with the consume code, cancelling; the staff and their
// booked slots) and the marketing activities (red packets, group buys, bargains, flash sales: lists,
// templates, creating, ending early, the people who joined and adding them as customers).
package com.elsavia.stubserver;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppointmentEndpoints {
    private static final String SA = "/service-appapi/";
    private static final int PAGE_SIZE = 10;
    /** Appointment states: 0 waiting, 2 accepted, 3 done, 6 cancelled. */
    private static final String WAITING = "0", ACCEPTED = "2", DONE = "3", CANCELLED = "6";
    /** Role 2 (美容师) sees only the appointments made with her; the others see the whole shop's. */
    private static final String ROLE_BEAUTICIAN = "2";
    /** Kinds of the rows in bargain_contents. */
    private static final String FIGHT_GROUP = "1", BARGAIN = "2";
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(final StubServer s) {
        final Store st = s.store;

        // ---- appointments
        s.route(SA + "appclientmake/insertmake", req -> {
            long start = number(req.param("makestateDate")), stop = number(req.param("makestopDate"));
            if (req.param("clientId", "").isEmpty() || start <= 0 || stop < start) {
                return StubServer.fail("请选择预约客户和时间");
            }
            for (Map<String, Object> m : st.find("makes", "commercialCode", req.param("commercialCode"),
                    "makeTeacherid", req.param("makeTeacherid"))) {
                if (!CANCELLED.equals(Store.text(m.get("state"))) && !DONE.equals(Store.text(m.get("state")))
                        && number(m.get("makestateDate")) <= stop && start <= number(m.get("makestopDate"))) {
                    return StubServer.fail("该时间段已有预约，请重新选择");
                }
            }
            Map<String, Object> m = new LinkedHashMap<>(req.params);
            m.put("makestateDate", start);
            m.put("makestopDate", stop);
            m.put("state", WAITING);
            m.put("consumeCode", String.format("%08d", RANDOM.nextInt(100000000)));
            m.put("createDate", System.currentTimeMillis());
            st.insert("makes", "makeId", m);
            return StubServer.envelope(true, "预约成功", null);
        });
        s.route(SA + "appclientmake/selectmake", req -> {
            String query = req.param("queryParam", "");
            String day = req.param("makeDate", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : visible(st, req)) {
                if (!req.param("makeState", "").equals(Store.text(m.get("state")))) {
                    continue;
                }
                if (!day.isEmpty() && !day.equals(day(number(m.get("makestateDate"))))) {
                    continue;
                }
                if (!query.isEmpty() && !(String.valueOf(m.get("clientName")).contains(query)
                        || String.valueOf(m.get("clientPhone")).contains(query))) {
                    continue;
                }
                out.add(m);
            }
            out.sort(Comparator.comparingLong((Map<String, Object> m) -> number(m.get("makestateDate"))));
            int page = Integer.parseInt(req.param("page", "0"));
            return StubServer.ok(Store.page(out, String.valueOf(page + 1), null, PAGE_SIZE));
        });
        // Waiting and accepted appointments of today, tomorrow and later days.
        s.route(SA + "appclientmake/getordercnt", req -> {
            String today = day(System.currentTimeMillis());
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, 1);
            String tomorrow = day(c.getTimeInMillis());
            Map<String, Object> cnt = new LinkedHashMap<>();
            for (String state : new String[]{WAITING, ACCEPTED}) {
                int d = 0, dTo = 0, other = 0;
                for (Map<String, Object> m : visible(st, req)) {
                    if (state.equals(Store.text(m.get("state")))) {
                        String when = day(number(m.get("makestateDate")));
                        if (when.equals(today)) {
                            d++;
                        } else if (when.equals(tomorrow)) {
                            dTo++;
                        } else {
                            other++;
                        }
                    }
                }
                cnt.put("state" + state + "Day", d);
                cnt.put("state" + state + "DayTo", dTo);
                cnt.put("state" + state + "Othe", other);
            }
            return StubServer.ok(cnt);
        });
        // Accept (2) a waiting one, complete (3) an accepted one with its consume code, cancel (6).
        s.route(SA + "appclientmake/affirmmake", req -> {
            Map<String, Object> m = st.first("makes", "makeId", req.param("makeId"));
            if (m == null) {
                return StubServer.fail("预约不存在");
            }
            String state = req.param("state", "");
            String now = Store.text(m.get("state"));
            if (ACCEPTED.equals(state) && !WAITING.equals(now)) {
                return StubServer.fail("该预约已处理");
            } else if (DONE.equals(state)) {
                if (!ACCEPTED.equals(now)) {
                    return StubServer.fail("该预约尚未接单");
                } else if (!req.param("consumeCode", "").equals(Store.text(m.get("consumeCode")))) {
                    return StubServer.fail("消费码错误");
                }
            } else if (CANCELLED.equals(state) && (DONE.equals(now) || CANCELLED.equals(now))) {
                return StubServer.fail("该预约已完成或已取消");
            } else if (!ACCEPTED.equals(state) && !DONE.equals(state) && !CANCELLED.equals(state)) {
                return StubServer.fail("无效的预约状态");
            }
            synchronized (st) {
                m.put("state", state);
            }
            return StubServer.envelope(true, CANCELLED.equals(state) ? "订单已取消" : DONE.equals(state) ? "订单已完成" : "接单成功", null);
        });
        // The staff one can book, and the week's booked slots that are still open.
        s.route(SA + "appcommgroved/selgrovelist", req ->
                StubServer.ok(st.find("employees", "commercialCode", req.param("commercialCode"))));
        s.route(SA + "appclientmake/getweekmake", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : st.find("makes", "commercialCode", req.param("commercialCode"))) {
                String state = Store.text(m.get("state"));
                if (WAITING.equals(state) || ACCEPTED.equals(state)) {
                    out.add(m);
                }
            }
            return StubServer.ok(out);
        });

        // ---- marketing activities of the logged-in user's shop
        s.route("/appcommTookeen/getCommTookeen", req -> list(st, req, "tookeens"));
        s.route("/appBargainContent/getFightGroup", req -> list(st, req, "bargain_contents", "kind", FIGHT_GROUP));
        s.route("/appBargainContent/getBargain", req -> list(st, req, "bargain_contents", "kind", BARGAIN));
        s.route("/apppurchaseShop/findAll", req -> list(st, req, "purchases"));
        s.route("/appmarkTemplate/gettemplate", req ->
                StubServer.ok(st.find("mark_templates", "templateType", req.param("templateType"))));

        s.route("/appcommTookeen/insert", req -> create(st, req, "tookeens", "commTookeenId", "tookeenName", null));
        s.route("/appBargainContent/insertcon", req -> create(st, req, "bargain_contents", "acitvityItmeId", "title", FIGHT_GROUP));
        s.route("/appBargainContent/insertBargainer", req -> create(st, req, "bargain_contents", "acitvityItmeId", "title", BARGAIN));
        s.route("/apppurchaseShop/save", req -> create(st, req, "purchases", "purchaseId", "title", null));

        s.route("/appcommTookeen/advanceEnd", req -> end(st, "tookeens", "commTookeenId", req.param("commTookeenId")));
        s.route("/appBargainContent/advanceEnd", req -> end(st, "bargain_contents", "acitvityItmeId", req.param("acitvityItmeId")));
        s.route("/apppurchaseShop/advanceEnd", req -> end(st, "purchases", "purchaseId", req.param("purchaseId")));

        // People who joined one activity (a flash sale sends its id as acitvityItmeId).
        s.route("/apppurchaseShopPayment/listHasAttendPerson", req -> {
            String id = req.param("activityId", req.param("acitvityItmeId", ""));
            return StubServer.ok(id.isEmpty() ? new ArrayList<>() : st.find("activity_makes", "activityId", id));
        });
        // Everyone who joined any activity of the shop, by name or phone, ten a page from page 0.
        s.route("/appactivityDetail/getalldetail", req -> {
            String key = req.param("makeParam", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : st.find("activity_makes", "commercialCode", req.param("commercialCode"))) {
                if (key.isEmpty() || String.valueOf(m.get("makeName")).contains(key)
                        || String.valueOf(m.get("makePhone")).contains(key)) {
                    out.add(m);
                }
            }
            int page = Integer.parseInt(req.param("page", "0"));
            return StubServer.ok(Store.page(out, String.valueOf(page + 1), null, PAGE_SIZE));
        });
        s.route("/appActivityMake/update", req -> {
            Map<String, Object> m = st.first("activity_makes", "acitvityMakeId", req.param("acitvityMakeId"));
            if (m == null) {
                return StubServer.fail("记录不存在");
            }
            synchronized (st) {
                m.put("isAdd", req.param("isAdd", "1"));
            }
            return StubServer.envelope(true, "添加成功", null);
        });
    }

    /** The shop's appointments that the requesting role may see. */
    private static List<Map<String, Object>> visible(Store st, StubServer.Req req) {
        String teacher = ROLE_BEAUTICIAN.equals(req.param("commRole")) ? req.param("makeTeacherid") : null;
        return st.find("makes", "commercialCode", req.param("commercialCode"), "makeTeacherid", teacher);
    }

    private static Object list(Store st, StubServer.Req req, String table, String... filter) {
        String shop = shop(req);
        if (shop == null) {
            return StubServer.fail("请重新登录");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : st.find(table, filter)) {
            if (shop.equals(Store.text(row.get("commercialCode")))) {
                out.add(row);
            }
        }
        return StubServer.ok(out);
    }

    private static Object create(Store st, StubServer.Req req, String table, String idField, String nameField, String kind) {
        String shop = shop(req);
        if (shop == null) {
            return StubServer.fail("请重新登录");
        }
        if (req.param(nameField, "").isEmpty()) {
            return StubServer.fail("请填写活动名称");
        }
        if (number(req.param("overDate")) < number(req.param("openDate"))) {
            return StubServer.fail("活动开始时间不能晚于活动结束时间");
        }
        Map<String, Object> row = new LinkedHashMap<>(req.params);
        row.remove("tokenCode");
        // Dates are kept as whole millis in text: the group-buy list reads them as strings.
        row.put("openDate", String.valueOf(number(req.param("openDate"))));
        row.put("overDate", String.valueOf(number(req.param("overDate"))));
        row.put("commercialCode", shop);
        row.put("commercialId", shop);
        row.put("state", "1");
        row.put("existingNunber", "0");
        row.put("getCount", "0");
        // The list beans read the count of places as joinNunber.
        row.put("joinNunber", req.param("joinNumber"));
        if (kind != null) {
            row.put("kind", kind);
        }
        st.insert(table, idField, row);
        return StubServer.envelope(true, "发布成功", null);
    }

    private static Object end(Store st, String table, String idField, String id) {
        Map<String, Object> row = st.first(table, idField, id);
        if (row == null) {
            return StubServer.fail("活动不存在");
        }
        if ("2".equals(Store.text(row.get("state")))) {
            return StubServer.fail("活动已结束");
        }
        synchronized (st) {
            row.put("state", "2");
        }
        return StubServer.envelope(true, "活动已结束", id);
    }

    private static String shop(StubServer.Req req) {
        Map<String, Object> user = req.user();
        return user == null ? null : Store.text(user.get("commercialCode"));
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    private static long number(Object v) {
        String t = Store.text(v);
        if (t == null || t.isEmpty()) {
            return 0;
        }
        try {
            return (long) Double.parseDouble(t);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
