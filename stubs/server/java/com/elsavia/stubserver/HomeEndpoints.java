// Part of the backend stand-in (see StubServer): the home tab and what it opens: banners, everyday
// goods, news, courses, talent, goods by category/brand/zone, product search, brands and their
// tools, the store finder with its paid cities, coupons, the version check and the upgrade to an
// organisation account. Lists are filtered by the request's own parameters and paged.
package com.elsavia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeEndpoints {
    private static final String SA = "/service-appapi/";
    private static final int PAGE_SIZE = 10;

    static void register(final StubServer s) {
        final Store st = s.store;

        // ---- banners: home, goods category, brand and organisation
        s.route(SA + "appmycomm/getbannerimg", req -> StubServer.ok(st.find("banners", "place", "home")));
        s.route(SA + "appshopbanner/getbanner", req -> StubServer.ok(st.find("banners", "place", "type", "key", req.param("typeId"))));
        s.route(SA + "appbrandsbanner/getbannerlist", req -> StubServer.ok(st.find("banners", "place", "brand", "key", req.param("brandsId"))));
        s.route("/appbrandsbanner/getbannerlist", req -> StubServer.ok(st.find("banners", "place", "brand", "key", req.param("brandsId"))));
        s.route(SA + "appbrandsbanner/getbannerlistOrgan", req -> StubServer.ok(st.find("banners", "place", "org", "key", req.param("orgId"))));
        s.route("/appbrandsbanner/getbannerlistOrgan", req -> StubServer.ok(st.find("banners", "place", "org", "key", req.param("orgId"))));
        s.route(SA + "prize/getPrizeAdImg", req -> StubServer.ok(st.first("prizes")));
        s.route(SA + "appversion/check", req -> {
            Map<String, Object> v = st.first("versions", "versionType", req.param("versionType"));
            return v == null ? StubServer.fail("没有版本信息") : StubServer.ok(v);
        });

        // ---- news: the two home sections, types, lists and articles
        s.route(SA + "appmsghomepage/msgdata", req -> {
            List<Object> sections = new ArrayList<>();
            for (Map<String, Object> type : st.table("news_types")) {
                if (sections.size() == 2) {
                    break;
                }
                Map<String, Object> section = new LinkedHashMap<>();
                section.put("messageType", type);
                section.put("nurseblogs", Store.page(st.find("news", "typeId", Store.text(type.get("typeId"))), "1", "4", 4));
                sections.add(section);
            }
            return StubServer.ok(sections);
        });
        s.route(SA + "appmsgtype/getmsglist", req -> StubServer.ok(st.table("news_types")));
        s.route(SA + "appnubl/gnlg", req -> {
            List<Map<String, Object>> rows = containing(st.find("news", "typeId", req.param("typeId")), "courseTitle", req.param("courseTitle"));
            return StubServer.ok(page0(rows, req.param("page")));
        });
        s.route(SA + "appmsghomepage/msgdetail", req -> {
            Map<String, Object> blog = st.first("news", "blogId", req.param("blogId"));
            return blog == null ? StubServer.fail("资讯不存在") : StubServer.ok(blog);
        });

        // ---- goods: everyday labels, category tabs, lists, zones, brands, search
        s.route(SA + "appshophomepage/dayshop", req -> {
            List<String> brands = list(req, "brandList");
            List<Object> groups = new ArrayList<>();
            for (Map<String, Object> label : st.table("goods_labels")) {
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("subtype", label);
                group.put("dataArray", goods(st, "", Store.text(label.get("labelId")), "", brands, ""));
                groups.add(group);
            }
            return StubServer.ok(groups);
        });
        s.route(SA + "appShopType/getShopType", req -> StubServer.ok(st.find("shop_types", "bigTypeId", req.param("typeId"))));
        s.route(SA + "appbrands/slbrands", req -> StubServer.ok(
                "ALL".equals(req.param("typeId")) ? st.table("brands") : st.find("brands", "typeId", req.param("typeId"))));
        StubServer.Handler shopType = req -> {
            // POST {typeId,pageNum,labelId,brandList}, or GET typeId/brandsId/labelId/page
            List<String> brands = list(req, "brandList");
            String page = req.param("pageNum", req.param("page"));
            return StubServer.ok(page0(goods(st, blank(req.param("typeId")), blank(req.param("labelId")),
                    blank(req.param("brandsId")), brands, ""), page));
        };
        s.route(SA + "appshop/getShoptype", shopType);
        s.route("/appshop/getShoptype", shopType);
        s.route(SA + "appadvertising/advertisinglist", req -> StubServer.ok(st.find("ads", "typeId", req.param("typeId"))));
        s.route(SA + "appshop/getproductquery", req -> {
            String name = req.param("shopName", "");
            if (name.trim().isEmpty()) {
                return StubServer.fail("请输入商品名称");
            }
            return StubServer.ok(page0(goods(st, "", "", "", list(req, "brandList"), name.trim()), req.param("pageNum")));
        });

        // ---- brand and organisation pages: company info and tool contents
        s.route(SA + "appcompanyin/gc", req -> {
            Map<String, Object> company = st.first("companies", "companyId", req.param("companyId"));
            return company == null ? StubServer.fail("没有企业信息") : StubServer.ok(company);
        });
        s.route(SA + "appci/gkOrgan", req -> StubServer.ok(st.find("brand_tools", "owner", req.param("orgId"), "keyName", req.param("keyName"))));
        s.route(SA + "appci/gk", req -> StubServer.ok(st.find("brand_tools", "owner", req.param("brandId", req.param("companyId")), "keyName", req.param("keyName"))));

        // ---- courses: types, star lessons, lists, like/share
        s.route(SA + "appcoursetype/gettype", req -> StubServer.ok(st.table("course_types")));
        s.route(SA + "appfront/fronttype", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("course", Store.page(st.find("courses", "star", "1"), "1", "3", 3));
            return StubServer.ok(data);
        });
        s.route(SA + "appcourseintroduce/getcourse", req -> {
            List<Map<String, Object>> rows = st.find("courses", "typeId", req.param("typeId"),
                    "companyId", req.param("companyId"), "lecturerId", req.param("lecturerId"));
            rows = containing(rows, "courseTitle", req.param("courseTitle"));
            return StubServer.ok(req.param("pageNums") == null ? rows : page0(rows, req.param("pageNums")));
        });
        s.route(SA + "appcourseintroduce/updatecourse", req -> {
            Map<String, Object> course = st.first("courses", "courseId", req.param("courseId"));
            if (course == null) {
                return StubServer.fail("课程不存在");
            }
            for (String counter : new String[]{"collectTime", "forwardTime", "couresTime"}) {
                if (req.param(counter) != null) {
                    synchronized (st) {
                        course.put(counter, number(course.get(counter)) + 1);
                    }
                }
            }
            return StubServer.ok(null);
        });

        // ---- talent
        s.route(SA + "apptalentedtype/seltype", req -> StubServer.ok(st.table("talent_types")));
        s.route(SA + "apptalented/gethometeacherdetail", req -> StubServer.ok(
                Store.page(st.find("talents", "talentedType", req.param("talentedType")), req.param("page"), null, PAGE_SIZE)));

        // ---- store finder: provinces, cities (bought or not), paying for a city, stores, detail
        s.route(SA + "appcommercialinfo/queryinfo", req -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (Map<String, Object> store : st.table("find_stores")) {
                counts.merge(Store.text(store.get("provinceName")), 1, Integer::sum);
            }
            List<Object> provinces = new ArrayList<>();
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("provinceName", e.getKey());
                p.put("count", String.valueOf(e.getValue()));
                provinces.add(p);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ALL", String.valueOf(st.table("find_stores").size()));
            data.put("province", provinces);
            return StubServer.ok(data);
        });
        s.route(SA + "appcommercialinfo/queryinfobyprovince", req -> {
            List<Object> cities = new ArrayList<>();
            for (Map<String, Object> city : st.find("store_cities", "provinceName", req.param("provinceName"))) {
                String name = Store.text(city.get("cityName"));
                Map<String, Object> c = new LinkedHashMap<>(city);
                c.put("count", String.valueOf(st.find("find_stores", "provinceName", req.param("provinceName"), "cityName", name).size()));
                c.put("check", bought(st, req.param("userId"), name));
                cities.add(c);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("city", cities);
            return StubServer.ok(data);
        });
        s.route(SA + "appcommercialinfo/ordercitydata", req -> {
            Map<String, Object> city = st.first("store_cities", "provinceName", req.param("provinceName"), "cityName", req.param("cityName"));
            if (city == null || req.param("userId", "").isEmpty()) {
                return StubServer.fail("城市不存在");
            }
            // The order waits for a payment that only the payment service could confirm: it stays unpaid.
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("userId", req.param("userId"));
            order.put("provinceName", req.param("provinceName"));
            order.put("cityName", req.param("cityName"));
            order.put("money", req.param("money"));
            order.put("paid", false);
            st.insert("city_orders", "orderId", order);
            Map<String, Object> pay = StubServer.wxPayRequest(st, "prepay" + order.get("orderId"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("pay", pay);
            return StubServer.ok(data);
        });
        s.route(SA + "appcommercialinfo/queryinfobycity", req -> {
            if (!bought(st, req.param("userId"), req.param("cityName"))) {
                return StubServer.fail("请先购买该城市的店铺信息");
            }
            return StubServer.ok(page0(st.find("find_stores", "provinceName", req.param("provinceName"),
                    "cityName", req.param("cityName")), req.param("pageNum")));
        });
        s.route("/appcommercial/commercialinfo", req -> {
            Map<String, Object> store = st.first("find_stores", "commercialCode", req.param("commercialCode"));
            if (store == null) {
                return StubServer.fail("店铺不存在");
            }
            Map<String, Object> commercial = new LinkedHashMap<>();
            commercial.put("commIcon", store.get("iconImg"));
            commercial.put("commName", store.get("commName"));
            commercial.put("commIntroduce", store.get("commIntroduce"));
            commercial.put("commAdd", store.get("commAdd"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("commercial", commercial);
            for (String key : new String[]{"teacher", "environment", "certification", "honour", "userMake"}) {
                data.put(key, store.get(key));
            }
            return StubServer.ok(data);
        });

        // ---- coupons: brand types, vouchers, taking one, the user's coupons by state
        s.route(SA + "appbrandtype/getbrandtype", req -> StubServer.ok(st.table("coupon_types")));
        s.route(SA + "appcoupon/selectcoupon", req -> StubServer.ok(st.find("coupons", "brandTypeid", req.param("brandTypeid"))));
        s.route(SA + "appcoupon/sendCoupon", req -> {
            Map<String, Object> coupon = st.first("coupons", "couponId", req.param("couponId"));
            if (coupon == null || req.param("clientId", "").isEmpty()) {
                return StubServer.fail("领取失败");
            }
            if (st.first("user_coupons", "userId", req.param("clientId"), "couponId", req.param("couponId")) != null) {
                return StubServer.fail("已领取过该优惠券");
            }
            Map<String, Object> taken = new LinkedHashMap<>();
            taken.put("userId", req.param("clientId"));
            taken.put("couponId", req.param("couponId"));
            taken.put("state", "unused");
            st.insert("user_coupons", null, taken);
            return StubServer.ok(null);
        });
        s.route(SA + "appcoupon/selectstateSend", req -> {
            Map<String, Object> states = new LinkedHashMap<>();
            for (String state : new String[]{"unused", "cancelled", "haveExpired"}) {
                states.put(state, new ArrayList<>());
            }
            long now = System.currentTimeMillis();
            for (Map<String, Object> taken : st.find("user_coupons", "userId", req.param("userId"))) {
                Map<String, Object> coupon = st.first("coupons", "couponId", Store.text(taken.get("couponId")));
                if (coupon == null) {
                    continue;
                }
                String state = Store.text(taken.get("state"));
                if ("unused".equals(state) && number(coupon.get("endDate")) < now) {
                    state = "haveExpired";
                }
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("couponId", coupon.get("couponId"));
                bean.put("couponName", coupon.get("couponName"));
                bean.put("description", coupon.get("couponDescription"));
                bean.put("useMoney", Store.text(coupon.get("couponMoney")));
                bean.put("couponClass", coupon.get("couponClass"));
                bean.put("startDate", coupon.get("startDate"));
                bean.put("endDate", coupon.get("endDate"));
                ((List<Object>) states.get(state)).add(bean);
            }
            List<Object> data = new ArrayList<>();
            data.add(states);
            return StubServer.ok(data);
        });

        // ---- upgrade of a common user to an organisation account: answers the new login token
        s.route("/service-pg/commUser/upgradeOrgUser", req -> {
            Map<String, Object> user = st.first("users", "userId", req.param("userId"));
            if (user == null) {
                return StubServer.fail("用户不存在");
            }
            for (String field : new String[]{"orgName", "personInChrg", "province", "city"}) {
                if (req.param(field, "").trim().isEmpty()) {
                    return StubServer.fail("请填写完整的机构信息");
                }
            }
            synchronized (st) {
                user.put("userType", 1);
                user.put("orgName", req.param("orgName"));
                user.put("personInChrg", req.param("personInChrg"));
                user.put("address", req.param("province") + req.param("city") + req.param("area", ""));
            }
            Map<String, Object> answer = StubServer.ok(AccountEndpoints.newToken(Store.text(user.get("userId"))));
            answer.put("msg", "升级成功");
            return answer;
        });
    }

    /** The goods of a type (also a zone or big type), label and brand, in the given brands, whose name holds the text. */
    private static List<Map<String, Object>> goods(Store st, String typeId, String labelId, String brandsId, List<String> brandList, String name) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : st.find("goods", "brandsId", brandsId)) {
            if (!typeId.isEmpty() && !"ALL".equals(typeId) && !has(g.get("typeIds"), typeId)) {
                continue;
            }
            if (!labelId.isEmpty() && !has(g.get("labelIds"), labelId)) {
                continue;
            }
            if (!brandList.isEmpty() && !brandList.contains(Store.text(g.get("brandsId")))) {
                continue;
            }
            if (!name.isEmpty() && !Store.text(g.get("shopName")).contains(name)) {
                continue;
            }
            out.add(g);
        }
        return out;
    }

    private static boolean bought(Store st, String userId, String cityName) {
        return st.first("users", "userId", userId) != null && cityName != null
                && st.first("city_buys", "userId", userId, "cityName", cityName) != null;
    }

    private static boolean has(Object values, String value) {
        return values instanceof List && ((List<?>) values).contains(value);
    }

    /** The rows whose field holds the text; all rows for no text. */
    private static List<Map<String, Object>> containing(List<Map<String, Object>> rows, String field, String text) {
        if (text == null || text.isEmpty()) {
            return rows;
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (String.valueOf(row.get(field)).contains(text)) {
                out.add(row);
            }
        }
        return out;
    }

    /** One page of rows for the lists whose first page is 0. */
    private static List<Map<String, Object>> page0(List<Map<String, Object>> rows, String page) {
        int p = page == null || page.isEmpty() ? 0 : Integer.parseInt(page);
        return Store.page(rows, String.valueOf(p + 1), null, PAGE_SIZE);
    }

    /** A JSON array field of the request body as text values; empty when absent. */
    private static List<String> list(StubServer.Req req, String field) {
        List<String> out = new ArrayList<>();
        if (req.body.trim().startsWith("{")) {
            JsonElement e = req.json().get(field);
            if (e instanceof JsonArray) {
                for (JsonElement item : (JsonArray) e) {
                    out.add(item.getAsString());
                }
            }
        }
        return out;
    }

    /** A parameter as the app sends it, where a quoted empty value ('') means none. */
    private static String blank(String v) {
        return v == null || "''".equals(v) ? "" : v;
    }

    private static long number(Object v) {
        return v == null || Store.text(v).isEmpty() ? 0 : (long) Double.parseDouble(Store.text(v));
    }
}
