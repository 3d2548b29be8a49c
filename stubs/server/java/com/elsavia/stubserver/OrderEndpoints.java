// Part of the backend stand-in (see StubServer): the cart, a product's models (selectsingle), the
// "you may like" goods, orders with their payment, address, receipt and logistics, and reviews.
// Carts, orders and reviews are kept per user. Payment is a billing service that this stand-in does
// not rebuild: it answers unpaid, so every order stays unpaid (isSucceed "1") and no money is taken.
// Balance pay is checked against the user's surplusMoney (余额不足), then answered "支付未完成" with
// the flag false, which leaves the app on its own unpaid path; WeChat Pay only gets a prepay request,
// which nothing ever confirms.
package com.elsavia.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderEndpoints {
    private static final String SA = "/service-appapi/";
    private static final int PAGE_SIZE = 10;

    static void register(final StubServer s) {
        final Store st = s.store;

        // ---- a product with its models (the model picker, and the product detail)
        s.route(SA + "appshop/selectsingle", req -> {
            Map<String, Object> product = product(st, req.param("shopId"));
            return product == null ? StubServer.fail("商品不存在") : StubServer.ok(product);
        });

        // ---- cart: the sent count of one model of a product is kept per user
        s.route(SA + "appmyshoppingcart/getshoppingcart", req ->
                StubServer.ok(st.find("carts", "userId", req.param("userId", "-"))));
        s.route(SA + "appmyshoppingcart/inshoppingcart", req -> {
            JsonObject body = req.json();
            String userId = text(body, "userId");
            if (userId.isEmpty() && req.user() != null) {
                userId = Store.text(req.user().get("userId"));
            }
            Map<String, Object> product = product(st, text(body, "homeshopId"));
            if (userId.isEmpty() || product == null) {
                return StubServer.fail("商品不存在");
            }
            String sku = body.get("defaultModel") instanceof JsonObject ? text(body.getAsJsonObject("defaultModel"), "sku") : text(body, "sku");
            Map<String, Object> model = model(product, sku);
            int count = text(body, "orderSum").isEmpty() ? 0 : (int) Double.parseDouble(text(body, "orderSum"));
            if (count < 1) {
                return StubServer.fail("购买数量不能低于1");
            }
            if (count > Integer.parseInt(Store.text(model.get("repertoryCount")))) {
                return StubServer.fail("超过库存量");
            }
            Map<String, Object> row = st.first("carts", "userId", userId, "homeshopId", text(body, "homeshopId"), "sku", Store.text(model.get("sku")));
            if (row == null) {
                row = new LinkedHashMap<>(product);
                row.remove("productModels");
                row.put("userId", userId);
                row.put("sku", model.get("sku"));
                row.put("defaultModel", model);
                st.insert("carts", null, row);
            }
            row.put("orderSum", count);
            return StubServer.envelope(true, "加入购物车成功", null);
        });
        s.route(SA + "appmyshoppingcart/dlshoppingcart", req -> {
            List<Map<String, Object>> rows = st.find("carts", "userId", req.param("userId", "-"),
                    "homeshopId", req.param("homeshopId", "-"), "sku", req.param("sku"));
            st.table("carts").removeAll(rows);
            return rows.isEmpty() ? StubServer.fail("购物车没有该商品") : StubServer.envelope(true, "删除成功", null);
        });
        // "you may like": goods of the given brands, or of the asking user's (all goods without brands), 10 a page from page 0
        s.route(SA + "appmyshoppingcart/selectrecommend", req -> {
            List<String> brands = new ArrayList<>();
            if (req.body.trim().startsWith("{") && req.json().get("brandList") != null && req.json().get("brandList").isJsonArray()) {
                for (JsonElement e : req.json().getAsJsonArray("brandList")) {
                    brands.add(e.getAsString());
                }
            } else {
                // a next page asked by the user alone goes on through the goods of the user's brands
                Map<String, Object> user = st.first("users", "userId", req.param("userId", "-"));
                if (user != null && user.get("brandsIds") instanceof List) {
                    for (Object b : (List<?>) user.get("brandsIds")) {
                        brands.add(Store.text(b));
                    }
                }
            }
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Map<String, Object> g : st.table("goods")) {
                if (brands.isEmpty() || brands.contains(Store.text(g.get("brandsId")))) {
                    goods.add(g);
                }
            }
            int page = Integer.parseInt(req.param("page", req.param("pageNum", "0")));
            List<Map<String, Object>> rows = Store.page(goods, String.valueOf(page + 1), null, PAGE_SIZE);
            return rows.isEmpty() ? StubServer.fail("没有更多数据了") : StubServer.ok(rows);
        });

        // ---- orders: one order a product line, priced by the user's price type, plus freight
        s.route(SA + "appShopOrder/insertshoporder", req -> {
            Map<String, Object> user = req.user();
            JsonObject body = req.json();
            if (user == null) {
                return StubServer.fail("登录已失效");
            }
            if (text(body, "takeAddress").isEmpty() || "null".equals(text(body, "takeAddress"))) {
                return StubServer.fail("请添加收货信息");
            }
            if (!body.has("shoppingList") || !body.get("shoppingList").isJsonArray() || body.getAsJsonArray("shoppingList").size() == 0) {
                return StubServer.fail("未获取到商品信息");
            }
            List<Map<String, Object>> orders = new ArrayList<>();
            double total = 0;
            for (JsonElement e : body.getAsJsonArray("shoppingList")) {
                JsonObject line = e.getAsJsonObject();
                Map<String, Object> product = product(st, text(line, "shopId"));
                int count = (int) Double.parseDouble(text(line, "shopNumber").isEmpty() ? "0" : text(line, "shopNumber"));
                if (product == null || count < 1) {
                    return StubServer.fail("未获取到商品信息");
                }
                Map<String, Object> model = model(product, text(line, "sku"));
                if (count > Integer.parseInt(Store.text(model.get("repertoryCount")))) {
                    return StubServer.fail(product.get("shopName") + "库存不足");
                }
                Map<String, Object> order = order(st, user, product, model, count, body, line);
                total += ((Number) order.get("orderMoney")).doubleValue();
                orders.add(order);
            }
            String payType = text(body, "payType");
            if ("YEPay".equals(payType) && !balanceCovers(user, total)) {
                return StubServer.fail("余额不足！");
            } else if (!"YEPay".equals(payType) && !"WXPay".equals(payType)) {
                return StubServer.fail("不支持的支付方式");
            }
            for (Map<String, Object> order : orders) {
                order.put("isSucceed", "1");
                order.put("payType", payType);
                st.insert("orders", "shopOrderId", order);
                st.table("carts").removeAll(st.find("carts", "userId", Store.text(user.get("userId")),
                        "homeshopId", Store.text(order.get("shopId")), "sku", Store.text(order.get("sku"))));
            }
            return payAnswer(payType, orders);
        });
        s.route(SA + "appShopOrder/selectOrder", req -> {
            List<Map<String, Object>> rows = st.find("orders", "userId", req.param("userId", "-"));
            Collections.reverse(rows);
            return StubServer.ok(rows);
        });
        s.route(SA + "appShopOrder/shoppayorder", req -> {
            Map<String, Object> user = req.user();
            Map<String, Object> order = ownOrder(st, req);
            if (user == null || order == null || !"1".equals(order.get("isSucceed"))) {
                return StubServer.fail("订单不可支付");
            }
            String payType = req.param("payType", "");
            if ("YEPay".equals(payType) && !balanceCovers(user, ((Number) order.get("orderMoney")).doubleValue())) {
                return StubServer.fail("余额不足！");
            } else if (!"YEPay".equals(payType) && !"WXPay".equals(payType)) {
                return StubServer.fail("不支持的支付方式");
            }
            order.put("payType", payType);
            return payAnswer(payType, Collections.singletonList(order));
        });
        s.route(SA + "appShopOrder/cancelOrder", req -> move(ownOrder(st, req), "1", "0", "取消订单成功"));
        s.route(SA + "appShopOrder/orderTake", req -> move(ownOrder(st, req), "3", "4", "确认收货成功"));
        s.route(SA + "appShopOrder/updateaddress", req -> {
            Map<String, Object> order = ownOrder(st, req);
            if (order == null || !"1".equals(order.get("isSucceed")) || req.param("takeAddress", "").isEmpty()) {
                return StubServer.fail("订单地址不可修改");
            }
            order.put("takeAddress", req.param("takeAddress"));
            return StubServer.envelope(true, "修改地址成功", null);
        });
        s.route(SA + "appShopOrder/queryLogisticsInfo", req -> {
            Map<String, Object> order = st.first("orders", "shopOrderId", req.param("shopOrderId", "-"));
            Map<String, Object> logistics = st.first("logistics", "shopOrderId", req.param("shopOrderId", "-"));
            Map<String, Object> data = new LinkedHashMap<>();
            boolean shipped = order != null && logistics != null && req.user() != null
                    && Store.text(order.get("userId")).equals(Store.text(req.user().get("userId")));
            data.put("success", shipped);
            if (shipped) {
                data.putAll(logistics);
            }
            return StubServer.ok(data);
        });

        // ---- reviews: written for a received order (which is then done), read per product
        s.route(SA + "appshopevaluate/insertevauate", req -> {
            Map<String, Object> order = ownOrder(st, req);
            if (order == null || !"4".equals(order.get("isSucceed"))) {
                return StubServer.fail("该订单不能评价");
            }
            Map<String, Object> review = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : req.json().entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    review.put(e.getKey(), e.getValue().getAsString());
                }
            }
            review.put("shopId", order.get("shopId"));
            review.put("createDate", System.currentTimeMillis());
            st.insert("evaluations", "evaluateId", review);
            order.put("isSucceed", "5");
            return StubServer.envelope(true, "评价成功", null);
        });
        s.route(SA + "appshopevaluate/selectshopevauate", req -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (Map<String, Object> review : st.find("evaluations", "shopId", req.param("shopId", "-"))) {
                for (String label : Store.text(review.get("evaluateLabel")).split(",")) {
                    if (!label.trim().isEmpty()) {
                        counts.put(label.trim(), counts.containsKey(label.trim()) ? counts.get(label.trim()) + 1 : 1);
                    }
                }
            }
            List<Map<String, Object>> labels = new ArrayList<>();
            // "全部" first: the product page shows its count, and the reviews page offers it as a chip
            Map<String, Object> all = new LinkedHashMap<>();
            all.put("labelName", "全部");
            all.put("labelNumber", st.find("evaluations", "shopId", req.param("shopId", "-")).size());
            labels.add(all);
            for (Map.Entry<String, Integer> c : counts.entrySet()) {
                Map<String, Object> label = new LinkedHashMap<>();
                label.put("labelName", c.getKey());
                label.put("labelNumber", c.getValue());
                labels.add(label);
            }
            return StubServer.ok(labels);
        });
        s.route(SA + "appshopevaluate/selectevauate", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> review : st.find("evaluations", "shopId", req.param("shopId", "-"))) {
                String label = req.param("evaluateLabel", "");
                if (label.isEmpty() || ("," + review.get("evaluateLabel") + ",").contains("," + label + ",")) {
                    rows.add(0, review);
                }
            }
            int page = Integer.parseInt(req.param("page", "0"));
            return StubServer.ok(Store.page(rows, String.valueOf(page + 1), null, PAGE_SIZE));
        });
    }

    /** A product: its goods row, its details and its models (one plain model where none are kept). */
    public static Map<String, Object> product(Store st, String shopId) {
        Map<String, Object> goods = st.first("goods", "homeshopId", shopId == null || shopId.isEmpty() ? "-" : shopId);
        if (goods == null) {
            return null;
        }
        Map<String, Object> product = new LinkedHashMap<>(goods);
        Map<String, Object> details = st.first("goods_details", "homeshopId", shopId);
        if (details != null) {
            product.putAll(details);
        }
        List<Map<String, Object>> models = st.find("product_models", "homeshopId", shopId);
        if (models.isEmpty()) {
            Map<String, Object> model = new LinkedHashMap<>();
            model.put("homeshopId", shopId);
            model.put("modelsId", shopId + "01");
            model.put("modelsidLevel", "1");
            model.put("baseModelsid", "");
            model.put("sku", shopId + "-01");
            model.put("modelsName", "标准装");
            model.put("url", goods.get("url"));
            for (String price : new String[]{"memberPrice", "goldPrice", "exclusivePrice"}) {
                model.put(price, goods.get(price));
            }
            model.put("marketCount", "0");
            model.put("repertoryCount", "100");
            model.put("minOrdercnt", "1");
            models.add(model);
        }
        product.put("productModels", models);
        return product;
    }

    /** The model of a product by sku; the first level-one model where the sku is none of them. */
    private static Map<String, Object> model(Map<String, Object> product, String sku) {
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> models = (List<Map<String, Object>>) product.get("productModels");
        for (Map<String, Object> m : models) {
            if (Store.text(m.get("sku")).equals(sku)) {
                return m;
            }
        }
        return models.get(0);
    }

    /** A new unpaid order of one product line, with its price by the user's price type and freight. */
    private static Map<String, Object> order(Store st, Map<String, Object> user, Map<String, Object> product,
                                             Map<String, Object> model, int count, JsonObject body, JsonObject line) {
        Object use = user.get("use");
        String priceType = use instanceof List && !((List<?>) use).isEmpty() ? String.valueOf(((List<?>) use).get(0)) : "";
        String priceField = "PriceMember".equals(priceType) ? "memberPrice" : "PriceGold".equals(priceType) ? "goldPrice" : "exclusivePrice";
        double price = Double.parseDouble(Store.text(model.get(priceField)));
        double freight = product.get("expressageMoney") == null ? 0 : Double.parseDouble(Store.text(product.get("expressageMoney")));
        Map<String, Object> desc = new LinkedHashMap<>();
        desc.put("URL", model.get("url"));
        desc.put("shopName", product.get("shopName"));
        desc.put("coinPay", "N");
        desc.put("coinPaycount", "0");
        desc.put("money", price);
        desc.put("expressage", product.get("expressage"));
        desc.put("expressageMoney", freight);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderCode", "DD" + System.currentTimeMillis() + st.newId());
        order.put("createDate", System.currentTimeMillis());
        order.put("userId", user.get("userId"));
        order.put("userName", user.get("name"));
        order.put("userPhone", user.get("mobile"));
        order.put("commercialCode", text(body, "commercialCode"));
        order.put("shopId", product.get("homeshopId"));
        order.put("shopCompanyid", product.get("commercialCode"));
        order.put("shopCompanyname", product.get("commercialName"));
        order.put("shopType", product.get("typeId"));
        order.put("sku", model.get("sku"));
        order.put("modelsName", model.get("modelsName"));
        order.put("shopNumber", count);
        order.put("orderMoney", Math.round((price * count + freight) * 100) / 100.0);
        order.put("shopDesc", StubServer.GSON.toJson(desc));
        order.put("takeAddress", text(body, "takeAddress"));
        order.put("remark", text(line, "remark"));
        return order;
    }

    /** Whether the user's balance covers the amount (nothing is taken from it). */
    private static boolean balanceCovers(Map<String, Object> user, double amount) {
        double balance = user.get("surplusMoney") == null ? 0 : Double.parseDouble(Store.text(user.get("surplusMoney")));
        return balance >= amount;
    }

    /** The billing stand-in's answer: balance pay is not completed; WeChat gets a prepay request that stays unconfirmed. */
    private static Map<String, Object> payAnswer(String payType, List<Map<String, Object>> orders) throws Exception {
        if ("YEPay".equals(payType)) {
            return StubServer.fail("支付未完成");
        }
        Map<String, Object> pay = new LinkedHashMap<>();
        pay.put("appid", "YOUR_WX_APP_ID");
        pay.put("partnerid", "stub-merchant");
        pay.put("prepayid", "wx" + orders.get(0).get("orderCode"));
        pay.put("package", "Sign=WXPay");
        pay.put("noncestr", Long.toHexString(System.nanoTime()));
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        String signed = StubServer.GSON.toJson(pay);
        // The sign is the uppercase hex MD5 of the JSON text of the other fields, with no merchant
        // key. WeChat Pay's own signing differs: it hashes the fields as sorted key=value pairs
        // joined by "&", with "&key=" and the merchant's key appended.
        pay.put("sign", new BigInteger(1, MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8))).toString(16).toUpperCase());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pay", pay);
        data.put("orders", orders);
        return StubServer.envelope(true, "请在微信中完成支付", data);
    }

    /** The order the request names by shopOrderId, when it is the caller's own. */
    private static Map<String, Object> ownOrder(Store st, StubServer.Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> order = st.first("orders", "shopOrderId", req.param("shopOrderId", "-"));
        return user == null || order == null || !Store.text(order.get("userId")).equals(Store.text(user.get("userId"))) ? null : order;
    }

    private static Map<String, Object> move(Map<String, Object> order, String from, String to, String msg) {
        if (order == null || !from.equals(order.get("isSucceed"))) {
            return StubServer.fail("订单状态已变更");
        }
        order.put("isSucceed", to);
        return StubServer.envelope(true, msg, null);
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
