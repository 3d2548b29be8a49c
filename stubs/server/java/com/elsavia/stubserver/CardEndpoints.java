// Part of the backend stand-in (see StubServer): card projects (次卡) of a shop, the cards users hold,
// their use records and appointments, card transfers, the shop's card management and the unpaid card
// order. Tables: card_projects, card_templates, cards, card_uses, card_appointments, card_transfers,
// card_orders. A card is named by its holder (userId) and deviceName; projectCount is what is left.
package com.elsavia.stubserver;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CardEndpoints {
    private static final String SA = "/service-appapi/";
    private static final int PAGE_SIZE = 10;

    static void register(final StubServer s) {
        final Store st = s.store;

        // ---- projects: on the shelf (找卡项, a brand's card home), all of them (卡项管理), templates
        s.route(SA + "appcommProject/getCrdeProject", req -> StubServer.ok(onShelf(st.find("card_projects",
                "commercialCode", req.param("commercialCode", "-")))));
        s.route(SA + "appcommProject/getAllCrdeProject", req -> StubServer.ok(st.find("card_projects",
                "commercialCode", req.param("commercialCode", "-"))));
        s.route(SA + "appcommProject/getCrdeProjectOrgan", req -> StubServer.ok(onShelf(st.find("card_projects",
                "orgId", req.param("orgId", "-")))));
        s.route(SA + "appcommProject/getcompanyProject", req -> {
            // the templates the shop has not published yet
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : st.table("card_templates")) {
                if (st.first("card_projects", "commercialCode", req.param("commercialCode", "-"), "templateId", Store.text(t.get("projectId"))) == null) {
                    out.add(t);
                }
            }
            return StubServer.ok(out);
        });
        s.route(SA + "appcommProject/inserttatch", req -> {
            List<Map<String, Object>> picked = StubServer.GSON.fromJson(req.json().get("commProject"),
                    new TypeToken<List<LinkedHashMap<String, Object>>>() { }.getType());
            Map<String, Object> shop = picked == null || picked.isEmpty() ? null
                    : st.first("shops", "commercialCode", Store.text(picked.get(0).get("commercialCode")));
            if (shop == null) {
                return StubServer.fail("请选择模板");
            }
            for (Map<String, Object> t : picked) {
                Map<String, Object> p = new LinkedHashMap<>(t);
                p.put("templateId", p.remove("projectId"));
                p.put("orgId", shop.get("orgId"));
                p.put("cardType", "PTK");
                p.put("isPutaway", "0");
                p.put("createDate", System.currentTimeMillis());
                p.put("groupByKey", p.get("projectName") + "PTK");
                st.insert("card_projects", "projectId", p);
            }
            return StubServer.envelope(true, "发布成功", null);
        });
        s.route(SA + "appcommProject/update", req -> {
            Map<String, Object> p = st.first("card_projects", "projectId", req.param("projectId", "-"),
                    "commercialCode", req.param("commercialCode", "-"));
            if (p == null) {
                return StubServer.fail("卡项不存在");
            }
            p.put("isPutaway", "1".equals(req.param("isPutaway")) ? "1" : "0");
            return StubServer.envelope(true, "1".equals(p.get("isPutaway")) ? "下架成功" : "上架成功", null);
        });

        // ---- claiming a free card and paying for one
        s.route(SA + "appsyscrdetime/insertcard", req -> {
            Map<String, Object> p = st.first("card_projects", "projectId", req.param("projectId", "-"));
            String userId = req.param("userId", "");
            if (p == null || !"FLK".equals(p.get("cardType")) || userId.isEmpty()) {
                return StubServer.fail("领取失败");
            }
            if (st.first("cards", "userId", userId, "projectId", Store.text(p.get("projectId"))) != null) {
                return StubServer.fail("已领取过该卡");
            }
            newCard(st, p, userId, req.param("userName"), req.param("phone"), "");
            return StubServer.envelope(true, "领取成功", null);
        });
        s.route(SA + "apppay/cardpay", req -> {
            Map<String, Object> user = req.user();
            Map<String, Object> p = st.first("card_projects", "projectId", req.param("shopId", "-"));
            if (user == null) {
                return StubServer.fail("登录已失效");
            } else if (p == null) {
                return StubServer.fail("卡项不存在");
            }
            // The order waits for a payment that only the payment service could confirm: it stays
            // unpaid, and no card is made for it.
            Map<String, Object> order = new LinkedHashMap<>(req.params);
            order.remove("tokenCode");
            order.put("userId", user.get("userId"));
            order.put("paid", false);
            st.insert("card_orders", "orderId", order);
            Map<String, Object> pay = StubServer.wxPayRequest(st, "prepay" + order.get("orderId"));
            List<Object> data = new ArrayList<>();
            data.add(pay);
            return StubServer.ok(data);
        });

        // ---- my cards, their use records and appointments
        s.route(SA + "appsyscrdetime/getcrdetype", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> card : st.find("cards", "userId", req.param("userId", "-"),
                    "cardType", req.param("cardType"), "deviceName", req.param("deviceName"))) {
                if (Integer.parseInt(Store.text(card.get("projectCount"))) > 0) {
                    Map<String, Object> row = new LinkedHashMap<>(card);
                    row.put("cardRelationsList", st.find("card_appointments", "cardCode", Store.text(card.get("cardCode"))));
                    out.add(row);
                }
            }
            return StubServer.ok(out);
        });
        s.route(SA + "appsyscrdetime/getcrdedetail", req -> {
            Map<String, Object> card = st.first("cards", "userId", req.param("userId", "-"), "deviceName",
                    req.param("deviceName", "-"), "clientId", req.param("clientId"), "cardType", req.param("cardType"));
            return StubServer.ok(card == null ? new ArrayList<>() : st.find("card_uses", "cardCode", Store.text(card.get("cardCode"))));
        });
        s.route(SA + "appcardpelations/insert", req -> {
            Map<String, Object> card = st.first("cards", "userId", req.param("userId", "-"), "deviceName", req.param("deviceName", "-"));
            if (card == null || req.param("clientName", "").isEmpty() || req.param("clientPhone", "").isEmpty()) {
                return StubServer.fail("预约失败");
            }
            Map<String, Object> row = new LinkedHashMap<>(req.params);
            row.put("cardCode", card.get("cardCode"));
            row.put("createDate", System.currentTimeMillis());
            st.insert("card_appointments", "relationsId", row);
            return StubServer.envelope(true, "预约成功", null);
        });

        // ---- transfers: the sender's orders; a new one takes its times off the card until cancelled
        s.route(SA + "appcardtransfer/getcardtransfer", req -> {
            String key = req.param("userParam", "");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : st.find("card_transfers", "userId", req.param("userId", "-"))) {
                if (String.valueOf(t.get("receptionName")).contains(key) || String.valueOf(t.get("receptionPhone")).contains(key)
                        || String.valueOf(t.get("projectName")).contains(key)) {
                    rows.add(0, t);
                }
            }
            return StubServer.ok(Store.page(rows, String.valueOf(Integer.parseInt(req.param("page", "0")) + 1), null, PAGE_SIZE));
        });
        s.route(SA + "appcardtransfer/incarddata", req -> {
            Map<String, Object> card = null;
            for (Map<String, Object> c : st.find("cards", "userId", req.param("userId", "-"), "deviceName", req.param("deviceName", "-"))) {
                if (Integer.parseInt(Store.text(c.get("projectCount"))) > 0) {
                    card = c;
                }
            }
            int times;
            try {
                times = Integer.parseInt(req.param("orderNumber", ""));
            } catch (NumberFormatException e) {
                times = 0;
            }
            if (card == null) {
                return StubServer.fail("卡项不存在");
            } else if (times <= 0 || times > Integer.parseInt(Store.text(card.get("projectCount")))) {
                return StubServer.fail("转移次数不能大于剩余次数");
            } else if (!req.param("receptionPhone", "").matches("1\\d{10}")) {
                return StubServer.fail("请输入正确的手机号码");
            }
            card.put("projectCount", String.valueOf(Integer.parseInt(Store.text(card.get("projectCount"))) - times));
            Map<String, Object> t = new LinkedHashMap<>(req.params);
            t.put("orderNumber", String.valueOf(times));
            t.put("projectName", card.get("projectName"));
            t.put("cardCode", card.get("cardCode"));
            t.put("orderState", "0");
            t.put("createDate", System.currentTimeMillis());
            st.insert("card_transfers", "cardOrderId", t);
            t.put("orC", "OR" + t.get("cardOrderId"));
            return StubServer.envelope(true, "创建成功", null);
        });
        s.route(SA + "appcardtransfer/updatecarddata", req -> {
            Map<String, Object> t = st.first("card_transfers", "cardOrderId", req.param("cardOrderId", "-"));
            if (t == null || !"0".equals(t.get("orderState"))) {
                return StubServer.fail("该转移已不能取消");
            }
            Map<String, Object> card = st.first("cards", "cardCode", Store.text(t.get("cardCode")));
            card.put("projectCount", String.valueOf(Integer.parseInt(Store.text(card.get("projectCount")))
                    + Integer.parseInt(Store.text(t.get("orderNumber")))));
            t.put("orderState", "1");
            return StubServer.envelope(true, "已取消转移", null);
        });

        // ---- the shop's sales: totals, buyers of a project, one card's uses
        s.route(SA + "appsyscrdetime/getcrdeorderBI", req -> {
            List<Map<String, Object>> projects = st.find("card_projects", "commercialCode", req.param("commercialCode", "-"));
            int orders = 0;
            double money = 0;
            for (Map<String, Object> p : projects) {
                for (Map<String, Object> card : st.find("cards", "projectId", Store.text(p.get("projectId")))) {
                    orders++;
                    money += Double.parseDouble(Store.text(card.get("orderMoney")));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("projectCnt", String.valueOf(projects.size()));
            data.put("orderNumber", String.valueOf(orders));
            data.put("orderMoney", String.format("%.2f", money));
            return StubServer.ok(data);
        });
        s.route(SA + "appsyscrdetime/getcrdeorder", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> card : st.find("cards", "commercialCode", req.param("commercialCode", "-"),
                    "projectId", req.param("projectId", "-"))) {
                Map<String, Object> row = new LinkedHashMap<>(card);
                row.put("userName", card.get("clientName"));
                row.put("orderCount", card.get("includeCnt"));
                row.put("consumeCount", String.valueOf(Integer.parseInt(Store.text(card.get("includeCnt")))
                        - Integer.parseInt(Store.text(card.get("projectCount")))));
                out.add(row);
            }
            return StubServer.ok(out);
        });
        s.route(SA + "appsyscrdetime/getordercrdedetail", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> use : st.find("card_uses", "cardCode", req.param("cardCode", "-"))) {
                Map<String, Object> row = new LinkedHashMap<>(use);
                row.put("placeDate", use.get("createDate"));
                out.add(row);
            }
            Map<String, Object> card = st.first("cards", "cardCode", req.param("cardCode", "-"), "userId", req.param("userId", "-"),
                    "commercialCode", req.param("commercialCode", "-"));
            return StubServer.ok(card == null ? new ArrayList<>() : out);
        });
    }

    private static List<Map<String, Object>> onShelf(List<Map<String, Object>> projects) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : projects) {
            if (!"1".equals(p.get("isPutaway"))) {
                out.add(p);
            }
        }
        return out;
    }

    /** A new card of the project for the user, with all of its times left. */
    static Map<String, Object> newCard(Store st, Map<String, Object> p, String userId, String clientName, String phone,
                                       String clientId) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("userId", userId);
        card.put("projectId", p.get("projectId"));
        card.put("projectName", p.get("projectName"));
        card.put("cardType", p.get("cardType"));
        card.put("commercialCode", p.get("commercialCode"));
        card.put("deviceName", p.get("projectCode"));
        card.put("clientId", clientId);
        card.put("clientName", clientName);
        card.put("phone", phone);
        card.put("includeCnt", Store.text(p.get("includeCnt")));
        card.put("projectCount", Store.text(p.get("includeCnt")));
        card.put("orderMoney", Store.text(p.get("projectMoney")));
        card.put("projectPrice", Store.text(p.get("oncePrice")));
        card.put("placeDate", System.currentTimeMillis());
        card.put("vaildPeriod", 0);
        card.put("cardCode", "K" + st.newId());
        return st.insert("cards", null, card);
    }
}
