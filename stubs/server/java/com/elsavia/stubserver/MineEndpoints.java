// Part of the backend stand-in (see StubServer): the mine tab's assets and the settings screens
// (share info). The version check is HomeEndpoints', app feedback (typeId 1006) WorkEndpoints'.
package com.elsavia.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class MineEndpoints {

    static void register(final StubServer s) {
        // 我的资产: the balance is the user's own; cards, income and coupons are kept per user.
        s.route("/service-appapi/appuserproperty/getproperty", req -> {
            Map<String, Object> user = req.user();
            if (user == null) {
                return StubServer.fail("登录已失效");
            }
            Map<String, Object> property = s.store.first("userproperty", "userId", req.param("userId", Store.text(user.get("userId"))));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("money", Store.text(user.get("surplusMoney")));
            data.put("cardProject", property == null ? "0" : Store.text(property.get("cardProject")));
            data.put("earnings", property == null ? "0.00" : Store.text(property.get("earnings")));
            data.put("coupon", property == null ? "0" : Store.text(property.get("coupon")));
            return StubServer.ok(data);
        });
        s.route("/service-pg/appwxcard/getwxcard", req ->
                StubServer.ok(new ArrayList<>(s.store.find("wxcards", "userId", req.param("userId", "-")))));
        s.route("/service-appapi/appsharenrb/getshareinfo", req -> {
            Map<String, Object> share = s.store.first("shareinfo");
            return req.user() == null || share == null ? StubServer.fail("登录已失效") : StubServer.ok(share);
        });
        s.route("/service-appapi/appsharenrb/getuserShare", req -> {
            Map<String, Object> user = req.user();
            if (user == null) {
                return StubServer.fail("登录已失效");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userId", user.get("userId"));
            data.put("invitationCode", req.param("invitationCode"));
            return StubServer.ok(data);
        });
    }
}
