// Part of the backend stand-in (see StubServer): the wallet (balance, trade records, recharge
// orders), withdrawals, bank cards, delivery addresses, income, income records and the map web
// API's place search and geocoder. WeChat recharge is a payment service that can't be had: its orders stay
// unpaid and never change the balance.
package com.elsavia.stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class WalletEndpoints {
    private static final String SA = "/service-appapi/";

    static void register(final StubServer s) {
        final Store st = s.store;
        // Seed rows give their date as "daysAgo", so that this month's screens show them.
        dated(st, "deals", "createDate");
        dated(st, "profits", "createDate");
        dated(st, "deposits", "depositDate");
        dated(st, "recharges", "create_date");

        // ---- balance, month chart, trade history
        s.route(SA + "appsysnrblogin/getReloadBalance", req -> {
            Map<String, Object> user = req.user();
            if (user == null) {
                return StubServer.fail("登录已失效");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("surplusMoney", money(number(user.get("surplusMoney"))));
            return StubServer.ok(data);
        });
        s.route(SA + "appdealrecord/getdealmonth", req -> {
            // One slice per remark: the month's amounts of that remark added up.
            Map<String, Double> sums = new LinkedHashMap<>();
            for (Map<String, Object> deal : st.find("deals", "userId", req.param("userId", "-"))) {
                if (format("yyyy-MM", deal.get("createDate")).equals(req.param("month"))) {
                    String remark = Store.text(deal.get("dealRemark"));
                    sums.put(remark, (sums.containsKey(remark) ? sums.get(remark) : 0) + number(deal.get("dealMoney")));
                }
            }
            List<Object> data = new ArrayList<>();
            for (Map.Entry<String, Double> e : sums.entrySet()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("dealRemark", e.getKey());
                row.put("dealMoney", money(e.getValue()));
                data.add(row);
            }
            return data.isEmpty() ? StubServer.fail("本月暂无交易") : StubServer.ok(data);
        });
        s.route(SA + "appdealrecord/getdealByUserId", req -> {
            Map<String, Object> user = req.user();
            if (user == null) {
                return StubServer.fail("登录已失效");
            }
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> deal : newestFirst(st.find("deals", "userId", Store.text(user.get("userId")),
                    "rembType", req.param("rembType")))) {
                if (format("yyyy-MM", deal.get("createDate")).equals(req.param("createDate"))) {
                    Map<String, Object> row = new LinkedHashMap<>(deal);
                    row.put("createDate", format("yyyy/MM/dd HH:mm:ss", deal.get("createDate")));
                    rows.add(row);
                }
            }
            // Pages count from 0, ten rows each.
            int page = Integer.parseInt(req.param("page", "0"));
            return StubServer.ok(Store.page(rows, String.valueOf(page + 1), "10", 10));
        });

        // ---- WeChat recharge and its history
        s.route(SA + "apppay/wxh5", req -> {
            Map<String, Object> user = req.user();
            if (user == null) {
                return StubServer.fail("登录已失效");
            } else if (number(req.param("money")) <= 0) {
                return StubServer.fail("充值金额不正确");
            }
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("userId", user.get("userId"));
            order.put("money", money(number(req.param("money"))));
            order.put("create_date", System.currentTimeMillis());
            order.put("paid", false);
            st.insert("recharges", "id", order);
            Map<String, Object> pay = StubServer.wxPayRequest(st, "recharge" + order.get("id"));
            List<Object> data = new ArrayList<>();
            data.add(pay);
            return StubServer.ok(data);
        });
        s.route("/apporder/getOrder", req -> {
            Map<String, Object> user = req.user();
            if (user == null) {
                return StubServer.fail("登录已失效");
            }
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> order : newestFirst(st.find("recharges", "userId", Store.text(user.get("userId")), "paid", "true"))) {
                if (req.param("createDate") == null || format("yyyy-MM", order.get("create_date")).equals(req.param("createDate"))) {
                    Map<String, Object> row = new LinkedHashMap<>(order);
                    row.put("create_date", format("yyyy/MM/dd HH:mm:ss", order.get("create_date")));
                    rows.add(row);
                }
            }
            return StubServer.ok(rows);
        });

        // ---- bank cards
        s.route(SA + "appMnsTest/send", s.handler("/appMnsTest/send"));
        s.route(SA + "appuserbank/getbank", req -> {
            Map<String, Object> user = req.user();
            return user == null ? StubServer.fail("登录已失效")
                    : StubServer.ok(new ArrayList<>(st.find("banks", "userId", Store.text(user.get("userId")))));
        });
        s.route(SA + "appuserbank/insert", req -> {
            Map<String, Object> user = req.user();
            if (user == null) {
                return StubServer.fail("登录已失效");
            } else if (req.param("bankCode", "").isEmpty() || req.param("callBank", "").isEmpty()) {
                return StubServer.fail("卡号和持卡人不能为空");
            } else if (st.first("banks", "userId", Store.text(user.get("userId")), "bankCode", req.param("bankCode")) != null) {
                return StubServer.fail("该卡已绑定");
            }
            Map<String, Object> card = new LinkedHashMap<>(req.params);
            card.remove("tokenCode");
            card.put("userId", user.get("userId"));
            st.insert("banks", "userBankId", card);
            return StubServer.envelope(true, "绑定成功", null);
        });
        s.route(SA + "appuserbank/deletebank", req -> {
            Map<String, Object> user = req.user();
            Map<String, Object> card = user == null ? null
                    : st.first("banks", "userId", Store.text(user.get("userId")), "userBankId", req.param("userBankId", "-"));
            if (card == null) {
                return StubServer.fail("银行卡不存在");
            }
            st.table("banks").remove(card);
            return StubServer.envelope(true, "解绑成功", null);
        });

        // ---- withdrawals: the amount leaves the balance at once and waits as 待处理 (state 1)
        s.route(SA + "appDeposit/insertMyDeposit", req -> {
            Map<String, Object> user = req.user();
            double amount = number(req.param("depositMoney"));
            if (user == null) {
                return StubServer.fail("登录已失效");
            } else if (amount <= 0 || amount > number(user.get("surplusMoney"))) {
                return StubServer.fail("提现金额不正确");
            } else if (req.param("accountCode", "").isEmpty()) {
                return StubServer.fail("请选择到账账户");
            }
            long now = System.currentTimeMillis();
            user.put("surplusMoney", number(user.get("surplusMoney")) - amount);
            Map<String, Object> deposit = new LinkedHashMap<>();
            deposit.put("userId", user.get("userId"));
            deposit.put("bankId", req.param("bankId"));
            deposit.put("bankname", req.param("bankName"));
            deposit.put("accountCode", req.param("accountCode"));
            deposit.put("depositMoney", amount);
            deposit.put("cmmsAmt", "0.00");
            deposit.put("depositDate", now);
            deposit.put("depositClose", 0);
            deposit.put("state", "1");
            st.insert("deposits", "depositId", deposit);
            Map<String, Object> deal = new LinkedHashMap<>();
            deal.put("userId", user.get("userId"));
            deal.put("createDate", now);
            deal.put("dealRemark", "提现");
            deal.put("dealMoney", money(-amount));
            deal.put("rembType", "提现");
            st.insert("deals", "dealId", deal);
            return StubServer.envelope(true, "提交成功", null);
        });
        s.route(SA + "appDeposit/getPoit", req -> {
            Map<String, Object> user = req.user();
            if (user == null) {
                return StubServer.fail("登录已失效");
            }
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> d : newestFirst(st.find("deposits", "userId", Store.text(user.get("userId"))), "depositDate")) {
                if (format("yyyy-MM", d.get("depositDate")).equals(req.param("createDate"))) {
                    rows.add(d);
                }
            }
            return StubServer.ok(rows);
        });

        // ---- delivery addresses; one of a user's addresses is the default (state "1")
        s.route(SA + "appcommLocation/listLocation", req -> {
            Map<String, Object> user = req.user();
            return user == null ? StubServer.fail("登录已失效")
                    : StubServer.ok(new ArrayList<>(st.find("addresses", "userId", Store.text(user.get("userId")))));
        });
        s.route(SA + "appcommLocation/addLocation", req -> {
            Map<String, Object> user = req.user();
            if (user == null) {
                return StubServer.fail("登录已失效");
            }
            Map<String, Object> address = new LinkedHashMap<>(req.params);
            address.remove("tokenCode");
            address.remove("addressid");
            address.put("userId", Store.text(user.get("userId")));
            st.insert("addresses", "addressid", address);
            if ("1".equals(address.get("state"))) {
                makeDefault(st, address);
            }
            return StubServer.envelope(true, "添加成功", null);
        });
        s.route(SA + "appcommLocation/updateLocation", req -> {
            Map<String, Object> address = address(st, req);
            if (address == null) {
                return StubServer.fail("地址不存在");
            }
            for (String field : new String[]{"detaddress", "gonsignee", "phone", "region", "state"}) {
                if (req.param(field) != null) {
                    address.put(field, req.param(field));
                }
            }
            if ("1".equals(address.get("state"))) {
                makeDefault(st, address);
            }
            return StubServer.envelope(true, "修改成功", null);
        });
        s.route(SA + "appcommLocation/delLocation", req -> {
            Map<String, Object> address = address(st, req);
            if (address == null) {
                return StubServer.fail("地址不存在");
            }
            st.table("addresses").remove(address);
            return StubServer.envelope(true, "删除成功", null);
        });
        s.route(SA + "appcommLocation/updateOtherLocation", req -> {
            Map<String, Object> address = address(st, req);
            if (address == null) {
                return StubServer.fail("地址不存在");
            }
            makeDefault(st, address);
            return StubServer.envelope(true, "设置成功", null);
        });

        // ---- income of a user or of a team (company), from the profit records
        s.route(SA + "appmyteam/getprofit", req -> StubServer.ok(totals(st.find("profits", "userId", req.param("userId", "-")))));
        s.route(SA + "appmyteam/getcompanyprofit", req -> StubServer.ok(totals(st.find("profits", "companyId", req.param("companyId", "-")))));
        s.route(SA + "appmyteam/getprofitbyyear", req -> StubServer.ok(
                sums(st.find("profits", "userId", req.param("userId", "-")), "yyyy-MM", "yyyy", req.param("year"))));
        s.route(SA + "appmyteam/getcompanyprofitbyyear", req -> StubServer.ok(
                sums(st.find("profits", "companyId", req.param("companyId", "-")), "yyyy-MM", "yyyy", req.param("year"))));
        s.route(SA + "appmyteam/getprofitbymoon", req -> StubServer.ok(
                sums(st.find("profits", "userId", req.param("userId", "-")), "yyyy-MM-dd", "yyyy-MM", req.param("date"))));
        s.route(SA + "appmyteam/getcompanyprofitbymoon", req -> StubServer.ok(
                sums(st.find("profits", "companyId", req.param("companyId", "-")), "yyyy-MM-dd", "yyyy-MM", req.param("date"))));
        s.route(SA + "appmyteam/getprofitbytime", req -> StubServer.ok(
                between(st.find("profits", "userId", req.param("userId", "-")), req.param("start"), req.param("end"))));
        s.route(SA + "appmyteam/getcompanyprofitbytime", req -> StubServer.ok(
                between(st.find("profits", "companyId", req.param("companyId", "-")), req.param("start"), req.param("end"))));
        s.route("/service-pg/appmyteam/getprofitbyday", req -> StubServer.ok(
                day(st.find("profits", "userId", req.param("userId", "-")), req.param("day"), req.param("page"))));
        s.route("/service-pg/appmyteam/getcompanyprofitbyday", req -> StubServer.ok(
                day(st.find("profits", "companyId", req.param("companyId", "-")), req.param("day"), req.param("page"))));

        // ---- income records: the user's notices, newest first
        s.route("/ayzk/appmsg/getmes", req -> {
            Map<String, Object> user = req.user();
            return user == null ? StubServer.fail("登录已失效")
                    : StubServer.ok(newestFirst(st.find("messages", "userId", Store.text(user.get("userId")))));
        });

        // ---- the map web API's place suggestions: places whose name or address holds the keyword
        s.route("/mapapi/ws/place/v1/suggestion", req -> {
            // The key parameter that the public map web service requires is never read in this
            // stub, so a request without a key still gets status 0 here.
            String keyword = req.param("keyword", "");
            List<Object> data = new ArrayList<>();
            for (Map<String, Object> place : st.table("places")) {
                if (!keyword.isEmpty() && (Store.text(place.get("title")).contains(keyword) || Store.text(place.get("address")).contains(keyword))
                        && (req.param("region", "").isEmpty() || Store.text(place.get("city")).startsWith(req.param("region")))) {
                    data.add(place);
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("status", 0);
            answer.put("message", "query ok");
            answer.put("data", data);
            return answer;
        });
        // ---- and its geocoder: the location of the place whose address (or name) the given address holds
        s.route("/mapapi/ws/geocoder/v1/", req -> {
            String address = req.param("address", "");
            Map<String, Object> answer = new LinkedHashMap<>();
            for (Map<String, Object> place : st.table("places")) {
                if (!address.isEmpty() && (address.contains(Store.text(place.get("address"))) || address.contains(Store.text(place.get("title"))))) {
                    // This stub's result carries only the title and the location, whereas the
                    // public geocoder's result also holds the address components and further
                    // fields, and it requires a key, which this stub ignores.
                    Map<String, Object> result = new LinkedHashMap<>();
                    result.put("title", place.get("title"));
                    result.put("location", place.get("location"));
                    answer.put("status", 0);
                    answer.put("message", "query ok");
                    answer.put("result", result);
                    return answer;
                }
            }
            answer.put("status", 347);
            answer.put("message", "查询无结果");
            return answer;
        });
    }

    private static void dated(Store st, String table, String field) {
        for (Map<String, Object> row : st.table(table)) {
            Object days = row.remove("daysAgo");
            if (days != null) {
                row.put(field, System.currentTimeMillis() - (long) (number(days) * 86400000L));
            }
        }
    }

    private static Map<String, Object> address(Store st, StubServer.Req req) {
        Map<String, Object> user = req.user();
        return user == null ? null
                : st.first("addresses", "userId", Store.text(user.get("userId")), "addressid", req.param("addressid", "-"));
    }

    private static void makeDefault(Store st, Map<String, Object> address) {
        for (Map<String, Object> other : st.find("addresses", "userId", Store.text(address.get("userId")))) {
            other.put("state", other == address ? "1" : "0");
        }
    }

    private static Map<String, Object> totals(List<Map<String, Object>> profits) {
        long now = System.currentTimeMillis();
        double all = 0, year = 0, month = 0, today = 0;
        for (Map<String, Object> p : profits) {
            double v = number(p.get("ratioIncome"));
            all += v;
            year += format("yyyy", p.get("createDate")).equals(format("yyyy", now)) ? v : 0;
            month += format("yyyy-MM", p.get("createDate")).equals(format("yyyy-MM", now)) ? v : 0;
            today += format("yyyy-MM-dd", p.get("createDate")).equals(format("yyyy-MM-dd", now)) ? v : 0;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("countmoney", money(all));
        data.put("yearmoney", money(year));
        data.put("moonmoney", money(month));
        data.put("daymoney", money(today));
        return data;
    }

    /** The amounts added up per key pattern, of the records whose date in the filter pattern is the value. */
    private static Map<String, String> sums(List<Map<String, Object>> profits, String keyPattern, String filterPattern, String value) {
        Map<String, Double> sums = new TreeMap<>();
        for (Map<String, Object> p : profits) {
            if (format(filterPattern, p.get("createDate")).equals(value)) {
                String key = format(keyPattern, p.get("createDate"));
                sums.put(key, (sums.containsKey(key) ? sums.get(key) : 0) + number(p.get("ratioIncome")));
            }
        }
        Map<String, String> out = new LinkedHashMap<>();
        for (Map.Entry<String, Double> e : sums.entrySet()) {
            out.put(e.getKey(), money(e.getValue()));
        }
        return out;
    }

    /** Month sums of the records from start to end (days "yyyy-MM-dd", both included). */
    private static Map<String, String> between(List<Map<String, Object>> profits, String start, String end) {
        List<Map<String, Object>> in = new ArrayList<>();
        for (Map<String, Object> p : profits) {
            String day = format("yyyy-MM-dd", p.get("createDate"));
            if (start != null && end != null && day.compareTo(start) >= 0 && day.compareTo(end) <= 0) {
                in.add(p);
            }
        }
        Map<String, Double> sums = new TreeMap<>();
        for (Map<String, Object> p : in) {
            String key = format("yyyy-MM", p.get("createDate"));
            sums.put(key, (sums.containsKey(key) ? sums.get(key) : 0) + number(p.get("ratioIncome")));
        }
        Map<String, String> out = new LinkedHashMap<>();
        for (Map.Entry<String, Double> e : sums.entrySet()) {
            out.put(e.getKey(), money(e.getValue()));
        }
        return out;
    }

    /** One day's records, newest first, ten a page (pages from 1). */
    private static List<Map<String, Object>> day(List<Map<String, Object>> profits, String day, String page) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> p : newestFirst(profits)) {
            if (format("yyyy-MM-dd", p.get("createDate")).equals(day)) {
                rows.add(p);
            }
        }
        return Store.page(rows, page, "10", 10);
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        return newestFirst(rows, rows.isEmpty() || rows.get(0).containsKey("createDate") ? "createDate" : "create_date");
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows, final String field) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingDouble((Map<String, Object> r) -> number(r.get(field))).reversed());
        return out;
    }

    static String format(String pattern, Object millis) {
        return new SimpleDateFormat(pattern).format(new Date((long) number(millis)));
    }

    static double number(Object v) {
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        try {
            return v == null ? 0 : Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);   // a server answers alike whatever the client's locale
    }
}
