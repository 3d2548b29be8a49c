// Part of the backend stand-in (see StubServer): the message centre. A user's notices (通知, 提现, 租用
// by contType) with their read state and unread count, the platform's activities (typeState 2) and
// promotions (typeState 1, the home tab's dialog), and the user's back-profit records (返润).
package com.elsavia.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MessageEndpoints {
    private static final String SA = "/service-appapi/";
    private static final int PAGE_SIZE = 10;

    static void register(final StubServer s) {
        final Store st = s.store;

        s.route(SA + "appmsg/getmes", req -> {
            Map<String, Object> user = req.user();
            if (user == null) {
                return StubServer.fail("登录已失效");
            }
            List<Map<String, Object>> mine = newestFirst(st.find("messages", "userId", Store.text(user.get("userId"))), "createDate");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("newList", mine);
            data.put("nread", st.find("messages", "userId", Store.text(user.get("userId")), "isNew", "0").size());
            return StubServer.ok(data);
        });
        s.route(SA + "appmsg/updateIsRead", req -> {
            Map<String, Object> user = req.user();
            Map<String, Object> msg = user == null ? null
                    : st.first("messages", "userId", Store.text(user.get("userId")), "newsId", req.param("newsId", "-"));
            if (msg == null) {
                return StubServer.fail("消息不存在");
            }
            msg.put("isNew", "1");
            return StubServer.envelope(true, "成功", null);
        });
        s.route(SA + "appfront/getmeslist", req -> req.user() == null ? StubServer.fail("登录已失效")
                : StubServer.ok(newestFirst(st.find("fronts", "typeState", req.param("typeState", "-")), "frontDate")));
        s.route(SA + "apprembs/getlist", req -> {
            Map<String, Object> user = req.user();
            if (user == null) {
                return StubServer.fail("登录已失效");
            }
            List<Map<String, Object>> rows = newestFirst(st.find("rembs", "userId", Store.text(user.get("userId"))), "createDate");
            return StubServer.ok(Store.page(rows, String.valueOf(Integer.parseInt(req.param("page", "0")) + 1), null, PAGE_SIZE));
        });
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows, final String dateField) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        out.sort((a, b) -> Double.compare(((Number) b.get(dateField)).doubleValue(), ((Number) a.get(dateField)).doubleValue()));
        return out;
    }
}
