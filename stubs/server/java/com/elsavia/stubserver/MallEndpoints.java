// Part of the backend stand-in (see StubServer): the mall. Its tabs (the big goods types), goods
// grouped by type for the mall's grids, the brand companies ("王牌专区") with their goods, the
// catalogue of a brand's course, and the web flow's product detail. Products come from the goods
// tables that OrderEndpoints.product joins; lists are paged from page 0.
package com.elsavia.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MallEndpoints {
    private static final String SA = "/service-appapi/";
    private static final int PAGE_SIZE = 10;

    static void register(final StubServer s) {
        final Store st = s.store;

        s.route("/appShopType/getShopType", req -> StubServer.ok(st.table("mall_types")));
        // The mall asks with its login token in the query and reads groups; the other screens that
        // use this path read the plain goods list.
        final StubServer.Handler plain = s.handler("/appshop/getShoptype");
        s.route("/appshop/getShoptype", req -> req.param("tokenCode") == null && plain != null ? plain.handle(req)
                : StubServer.ok(groups(st, req.param("typeId", "ALL"), page(req.param("page")))));
        s.route("/appcompanyin/gc", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> company : st.table("companies")) {
                Map<String, Object> row = new LinkedHashMap<>(company);
                Map<String, Object> brand = st.first("brands", "companyId", Store.text(company.get("companyId")));
                row.put("shortName", brand == null ? null : brand.get("brandsName"));
                rows.add(row);
            }
            return StubServer.ok(slice(rows, page(req.param("page"))));
        });
        // the goods of a brand company
        s.route(SA + "appshop/tug", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> goods : st.table("goods")) {
                Map<String, Object> brand = st.first("brands", "brandsId", Store.text(goods.get("brandsId")));
                if (brand != null && Store.text(brand.get("companyId")).equals(req.param("commercialCode"))) {
                    rows.add(OrderEndpoints.product(st, Store.text(goods.get("homeshopId"))));
                }
            }
            for (Map<String, Object> row : rows) {
                row.put("soldCnt", String.valueOf(rows.size()));
            }
            return StubServer.ok(rows);
        });
        s.route(SA + "appshop/reward", req -> {
            Map<String, Object> product = OrderEndpoints.product(st, req.param("shopId"));
            return product == null ? StubServer.fail("商品不存在") : StubServer.ok(product);
        });
        // a course's catalogue: level-1 chapters and the level-2 items of each (text, img, video)
        s.route(SA + "appcl/gd", req -> StubServer.ok(st.find("brand_catalogs", "courseId", req.param("courseId", "-"))));
    }

    /**
     * Goods of a type in groups: for "ALL" one group per mall type, else one per sub type of the
     * type (the type itself when it has none). Each group holds one page of its goods and its
     * banners; groups without goods on that page are left out.
     */
    private static List<Object> groups(Store st, String typeId, int page) {
        List<Map<String, Object>> types = "ALL".equals(typeId) ? st.table("mall_types") : st.find("shop_types", "bigTypeId", typeId);
        if (types.isEmpty()) {
            types = st.find("mall_types", "typeId", typeId);
        }
        List<Object> groups = new ArrayList<>();
        for (Map<String, Object> type : types) {
            String id = Store.text(type.get("typeId"));
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Map<String, Object> g : st.table("goods")) {
                if (g.get("typeIds") instanceof List && ((List<?>) g.get("typeIds")).contains(id)) {
                    goods.add(listed(st, Store.text(g.get("homeshopId"))));
                }
            }
            goods = slice(goods, page);
            if (goods.isEmpty()) {
                continue;
            }
            List<Object> banners = new ArrayList<>();
            for (Map<String, Object> b : st.find("banners", "place", "type", "key", "ALL".equals(typeId) ? id : typeId)) {
                banners.add(b.get("imgPath"));
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("subtype", type.get("typeName"));
            group.put("shopbanner", banners);
            group.put("dataArray", goods);
            groups.add(group);
        }
        return groups;
    }

    /** A product as the mall's grids list it: retail price as money, stock over its models. */
    private static Map<String, Object> listed(Store st, String shopId) {
        Map<String, Object> product = OrderEndpoints.product(st, shopId);
        int stock = 0;
        for (Object m : (List<?>) product.get("productModels")) {
            stock += (int) Double.parseDouble(Store.text(((Map<?, ?>) m).get("repertoryCount")));
        }
        product.put("money", product.get("exclusivePrice"));
        product.put("repertoryCount", stock);
        product.put("coinPay", "N");
        product.remove("productModels");
        return product;
    }

    private static int page(String page) {
        return page == null || page.isEmpty() ? 0 : Integer.parseInt(page);
    }

    private static <T> List<T> slice(List<T> rows, int page) {
        return Store.page(rows, String.valueOf(page + 1), null, PAGE_SIZE);
    }
}
