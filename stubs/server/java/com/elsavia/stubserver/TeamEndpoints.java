// Part of the backend stand-in (see StubServer): the team (companies under a company, their members
// and beauty shops), instruments (placed with a company and a shop, bound to a user, transferred),
// their use records with the profit split of each use, a shop's month records, and a scanned
// instrument's use (price scheme, then the key that opens it for a use of a card of the user's;
// paying from the balance or with bang coins is billing and answers unpaid). Tables: team_companies, team_users, team_shops, team_devices, team_uses,
// team_shares, team_interests, team_recharges, team_crashes, team_transfers (and users, cards).
// The app calls some paths both with and without "service-appapi/": both forms are served.
package com.elsavia.stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class TeamEndpoints {
    private static final String SA = "/service-appapi/";
    private static final int PAGE_SIZE = 10;

    static void register(final StubServer s) {
        final Store st = s.store;
        // Seed rows give their date as "daysAgo", so that this month's screens show them.
        for (String[] t : new String[][] {{"team_uses", "useDate"}, {"team_recharges", "createDate"},
                {"team_crashes", "createDate"}, {"team_devices", "createTime"}, {"team_transfers", "createDate"}}) {
            for (Map<String, Object> row : st.table(t[0])) {
                Object days = row.remove("daysAgo");
                if (days != null) {
                    row.put(t[1], System.currentTimeMillis() - (long) (WalletEndpoints.number(days) * 86400000L));
                }
            }
        }

        // ---- team structure
        s.route(SA + "appsysCompany/getcompany", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : st.find("team_companies", "parentId", req.param("companyId", "-"),
                    "provinceName", req.param("provinceName"), "cityName", req.param("cityName"))) {
                Map<String, Object> row = new LinkedHashMap<>(c);
                row.put("bi", counts(st, Store.text(c.get("companyId"))));
                out.add(row);
            }
            return StubServer.ok(page(out, req.param("page")));
        });
        s.route(SA + "appsysCompany/ibcompany", req -> {
            Map<String, Object> c = st.first("team_companies", "companyId", req.param("companyId", "-"));
            if (c == null) {
                return StubServer.fail("没有该公司");
            }
            Map<String, Object> data = counts(st, Store.text(c.get("companyId")));
            data.put("syscompany", c);
            return StubServer.ok(data);
        });
        s.route(SA + "appPxuser/companyuser", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : st.find("team_users", "companyId", req.param("companyId", "-"))) {
                Map<String, Object> row = new LinkedHashMap<>(u);
                String userId = Store.text(u.get("userId"));
                row.put("userStoreNumber", String.valueOf(st.find("team_shops", "addUserid", userId).size()));
                row.put("userShareMoney", sum(st.find("team_shares", "userId", userId), "profitMoney"));
                out.add(row);
            }
            return StubServer.ok(out);
        });
        StubServer.Handler shops = req -> StubServer.ok(page(st.find("team_shops", "companyId", req.param("companyId", "-"),
                "addUserid", req.param("userId"), "provinceName", region(req, "provinceName"),
                "cityName", region(req, "cityName")), req.param("page")));
        s.route(SA + "appmycomm/getCommcompany", shops);
        s.route("/appmycomm/getCommcompany", shops);
        s.route("/appstoreinterest/storeaffiliated", req -> StubServer.ok(st.find("team_interests",
                "commercialId", req.param("commercialId", "-"))));

        // ---- instruments of a company, their uses and each use's profit split
        StubServer.Handler ranking = req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : st.find("team_devices", "ordercompanyId", req.param("ordercompanyId", "-"))) {
                List<Map<String, Object>> uses = st.find("team_uses", "usedeviceCode", Store.text(d.get("equipmentCode")));
                Map<String, Object> row = new LinkedHashMap<>(d);
                row.put("useCount", String.valueOf(uses.size()));
                row.put("howMuch", String.valueOf(sum(uses, "howMuch")));
                out.add(row);
            }
            out.sort((a, b) -> Integer.parseInt((String) b.get("useCount")) - Integer.parseInt((String) a.get("useCount")));
            return StubServer.ok(page(out, req.param("page")));
        };
        s.route(SA + "appequipmentsdesc/getdeviceuseranking", ranking);
        s.route("/appequipmentsdesc/getdeviceuseranking", ranking);
        s.route(SA + "appmyuse/getdeviceusedetail", req -> StubServer.ok(page(st.find("team_uses",
                "usedeviceCode", req.param("deviceCode", "-")), req.param("page"))));
        s.route("/appShareProfit/searchShareProfit", req -> StubServer.ok(st.find("team_shares", "useId", req.param("useId", "-"))));

        // ---- a shop's month: recharges, cash back, instruments, uses
        s.route(SA + "app/myCommercialCount/gccz", req -> StubServer.ok(inMonth(st.find("team_recharges",
                "commercialCode", req.param("commercialCode", "-")), "createDate", req.param("dateTime"))));
        s.route(SA + "app/myCommercialCount/gcenb", req -> StubServer.ok(inMonth(st.find("team_crashes",
                "commercialCode", req.param("commercialCode", "-")), "createDate", req.param("dateTime"))));
        s.route(SA + "app/myCommercialCount/gcd", req -> StubServer.ok(st.find("team_devices",
                "commercialCode", req.param("commercialCode", "-"))));
        s.route(SA + "app/myCommercialCount/gcxh", req -> StubServer.ok(inMonth(st.find("team_uses",
                "commercialCode", req.param("commercialCode", "-")), "useDate", req.param("dateTime"))));

        // ---- my instruments: bound ones, bind (scan), unbind, transfer, their records
        s.route(SA + "appbinding/selectbindingcode", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String code = req.param("deviceCode", "");
            for (Map<String, Object> d : st.find("team_devices", "userId", req.param("userId", "-"))) {
                if (Store.text(d.get("equipmentCode")).contains(code)) {
                    out.add(d);
                }
            }
            return StubServer.ok(page(out, req.param("page")));
        });
        s.route(SA + "appbinding/bindingcard", req -> {
            Map<String, Object> d = device(st, req.param("deviceCode", "-"));
            if (d == null) {
                return StubServer.fail("未找到该仪器");
            } else if (!Store.text(d.get("userId")).isEmpty()) {
                return StubServer.fail("该仪器已被绑定");
            }
            d.put("userId", req.param("userId", ""));
            d.put("createTime", System.currentTimeMillis());
            record(st, req, d, "1001");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("deviceName", d.get("equipmentName"));
            data.put("deviceCode", d.get("equipmentCode"));
            data.put("companyName", d.get("ordercompanyName"));
            return StubServer.envelope(true, "绑定成功", data);
        });
        s.route(SA + "appbinding/cancelbindingcard", req -> {
            Map<String, Object> d = st.first("team_devices", "equipmentCode", req.param("deviceCode", "-"),
                    "userId", req.param("userId", "-"));
            if (d == null) {
                return StubServer.fail("未找到该仪器");
            }
            d.put("userId", "");
            return StubServer.envelope(true, "解绑成功", null);
        });
        s.route(SA + "appbinding/turnbindingcard", req -> {
            Map<String, Object> d = st.first("team_devices", "equipmentCode", req.param("deviceCode", "-"),
                    "userId", req.param("userId", "-"));
            Map<String, Object> to = st.first("users", "mobile", req.param("receptionPhone", "-"));
            if (d == null) {
                return StubServer.fail("未找到该仪器");
            } else if (to == null) {
                return StubServer.fail("接收人未注册");
            }
            d.put("userId", Store.text(to.get("userId")));
            record(st, req, d, "1002");
            return StubServer.envelope(true, "转移成功", null);
        });
        s.route(SA + "appequipmenttransfer/gettransfer", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String q = req.param("userParam", "");
            for (Map<String, Object> r : st.find("team_transfers", "userId", req.param("userId", "-"))) {
                if ((r.get("deviceName") + " " + r.get("deviceCode") + " " + r.get("receptionName")).contains(q)) {
                    out.add(r);
                }
            }
            return StubServer.ok(page(out, req.param("page")));
        });

        // ---- my use records (by the token's user), and a scanned instrument's use
        s.route(SA + "appmyuse/getusePage", req -> {
            Map<String, Object> user = req.user();
            if (user == null) {
                return StubServer.fail("登录已失效");
            }
            List<Map<String, Object>> rows = page(inMonth(st.find("team_uses", "userId", Store.text(user.get("userId"))),
                    "useDate", req.param("createDate")), req.param("page"));
            return rows.isEmpty() ? StubServer.fail("没有更多记录") : StubServer.ok(rows);
        });
        s.route(SA + "appaccout/dr", req -> {
            Map<String, Object> d = device(st, req.param("deviceCodekey", "-"));
            if (d == null) {
                return StubServer.fail("未识别的二维码");
            }
            Map<String, Object> type = new LinkedHashMap<>();
            type.put("deviceTypename", d.get("equipmentName"));
            type.put("price", WalletEndpoints.number(d.get("price")));
            type.put("bbPrice", WalletEndpoints.number(d.get("price")));
            type.put("isBb", "1");
            type.put("iscoupon", "0");
            type.put("issyscard", "0");
            // the kinds of card the user holds for this instrument
            List<Map<String, Object>> kinds = new ArrayList<>();
            for (Map<String, Object> card : cards(st, req.param("userId", "-"), d, null)) {
                if (kinds.stream().noneMatch(k -> k.get("cardType").equals(card.get("cardType")))) {
                    Map<String, Object> k = new LinkedHashMap<>();
                    k.put("cardName", card.get("projectName"));
                    k.put("cardType", card.get("cardType"));
                    k.put("deviceName", card.get("deviceName"));
                    k.put("oncePrice", card.get("projectPrice"));
                    k.put("onceTime", d.get("useTime"));
                    kinds.add(k);
                }
            }
            type.put("accountDetailList", kinds);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("accountType", type);
            Map<String, Object> user = st.first("users", "userId", req.param("userId", "-"));
            if (user != null) {
                Map<String, Object> nrb = new LinkedHashMap<>();
                nrb.put("surplusMoney", WalletEndpoints.number(user.get("surplusMoney")));
                nrb.put("myExperience", WalletEndpoints.number(user.get("myExperience")));
                data.put("nrbUser", nrb);
            }
            return StubServer.ok(data);
        });
        s.route(SA + "appkeyopen/getkey", req -> {
            Map<String, Object> user = req.user();
            Map<String, Object> d = device(st, req.param("deviceCodekey", "-"));
            if (user == null) {
                return StubServer.fail("登录已失效");
            } else if (d == null) {
                return StubServer.fail("未识别的二维码");
            }
            double money = WalletEndpoints.number(d.get("price"));
            String payType = req.param("payType", "");
            if ("MONEYPAY".equals(payType) || "BBPAY".equals(payType)) {
                String field = "MONEYPAY".equals(payType) ? "surplusMoney" : "myExperience";
                double left = WalletEndpoints.number(user.get(field));
                if (left < money) {
                    return StubServer.fail("MONEYPAY".equals(payType) ? "余额不足" : "帮币不足");
                }
                // paying money is a billing service: its stand-in answers unpaid
                return StubServer.fail("支付未完成");
            } else {
                // a card: the picked one (its client), or the user's card of that type
                List<Map<String, Object>> held = cards(st, Store.text(user.get("userId")), d,
                        "CARDPAY".equals(payType) ? null : payType);
                Map<String, Object> card = null;
                for (Map<String, Object> c : held) {
                    if (!"CARDPAY".equals(payType) || req.param("clientId", "").equals(Store.text(c.get("clientId")))) {
                        card = c;
                    }
                }
                if (card == null) {
                    return StubServer.fail("没有可用的卡项");
                }
                card.put("projectCount", String.valueOf(Integer.parseInt(Store.text(card.get("projectCount"))) - 1));
                money = 0;
            }
            Map<String, Object> use = new LinkedHashMap<>();
            use.put("usedeviceCode", d.get("equipmentCode"));
            use.put("commercialCode", d.get("commercialCode"));
            use.put("userId", Store.text(user.get("userId")));
            use.put("useuserName", user.get("name"));
            use.put("userPhone", user.get("mobile"));
            use.put("itemName", d.get("equipmentName"));
            use.put("howMuch", String.valueOf(money));
            use.put("useCnt", "1");
            use.put("useTime", d.get("useTime"));
            use.put("useDate", System.currentTimeMillis());
            use.put("infoRemark", "MONEYPAY".equals(payType) ? "余额支付" : "BBPAY".equals(payType) ? "帮币支付" : "卡项支付");
            use.put("isOpen", "open");
            st.insert("team_uses", "useId", use);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("deviceName", d.get("equipmentName"));
            data.put("useMoney", String.valueOf(money));
            data.put("useTime", d.get("useTime"));
            data.put("key", String.format("%06d", new Random().nextInt(1000000)));
            return StubServer.ok(data);
        });
    }

    /** A company's header figures: sub-companies, shops, members, profit share and instruments. */
    private static Map<String, Object> counts(Store st, String companyId) {
        Map<String, Object> bi = new LinkedHashMap<>();
        bi.put("companyNumber", String.valueOf(st.find("team_companies", "parentId", companyId).size()));
        bi.put("commNumber", String.valueOf(st.find("team_shops", "companyId", companyId).size()));
        bi.put("teamNumber", String.valueOf(st.find("team_users", "companyId", companyId).size()));
        bi.put("shareNumber", sum(st.find("team_shares", "companyId", companyId), "profitMoney"));
        bi.put("deviceNumber", String.valueOf(st.find("team_devices", "ordercompanyId", companyId).size()));
        return bi;
    }

    /** The user's cards with uses left that open this instrument (of one type, when given). */
    private static List<Map<String, Object>> cards(Store st, String userId, Map<String, Object> d, String cardType) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : st.find("cards", "userId", userId, "deviceName", Store.text(d.get("cardDevice")), "cardType", cardType)) {
            if (d.get("cardDevice") != null && Integer.parseInt(Store.text(c.get("projectCount"))) > 0) {
                out.add(c);
            }
        }
        return out;
    }

    /** An instrument by its code or by the key its screen's QR code carries. */
    private static Map<String, Object> device(Store st, String code) {
        Map<String, Object> d = st.first("team_devices", "equipmentCode", code);
        return d != null ? d : st.first("team_devices", "deviceCodekey", code);
    }

    private static void record(Store st, StubServer.Req req, Map<String, Object> d, String type) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("userId", req.param("userId", ""));
        r.put("deviceName", d.get("equipmentName"));
        r.put("deviceCode", d.get("equipmentCode"));
        r.put("recordType", type);
        r.put("companyName", d.get("ordercompanyName"));
        r.put("userPhone", req.param("userPhone", ""));
        r.put("receptionName", req.param("receptionName", ""));
        r.put("receptionPhone", req.param("receptionPhone", ""));
        r.put("createDate", System.currentTimeMillis());
        st.insert("team_transfers", null, r);
    }

    /** "provinceName=null" is what the app sends when no region is picked. */
    private static String region(StubServer.Req req, String name) {
        String v = req.param(name);
        return "null".equals(v) ? null : v;
    }

    private static double sum(List<Map<String, Object>> rows, String field) {
        double total = 0;
        for (Map<String, Object> r : rows) {
            total += WalletEndpoints.number(r.get(field));
        }
        return total;
    }

    /** The rows dated in the month "yyyy-MM" (all rows when no month is given). */
    private static List<Map<String, Object>> inMonth(List<Map<String, Object>> rows, String field, String month) {
        if (month == null || month.isEmpty()) {
            return rows;
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            if (month.equals(new SimpleDateFormat("yyyy-MM").format(new Date((long) WalletEndpoints.number(r.get(field)))))) {
                out.add(r);
            }
        }
        return out;
    }

    /** Page "page" (from 0) of PAGE_SIZE rows. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, String page) {
        int p = page == null || page.isEmpty() ? 0 : Integer.parseInt(page);
        int from = Math.min(rows.size(), p * PAGE_SIZE);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }
}
