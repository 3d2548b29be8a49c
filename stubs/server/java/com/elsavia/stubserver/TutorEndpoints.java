// Part of the backend stand-in (see StubServer): tutors, a shop's projects and their categories,
// project templates, and shops counted and listed by region.
package com.elsavia.stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TutorEndpoints {
    private static final String API = "/service-appapi/";
    private static final int PAGE_SIZE = 10;

    static void register(final StubServer s) {
        final Store st = s.store;

        // Tutors of a shop (typeId 1001, dataId = its code) or of a brand (1002, dataId = company id),
        // searched by name, ten a page from page 0.
        s.route(API + "apphomeTeacher/getdetail", req -> {
            String owner = "1002".equals(req.param("typeId")) ? "companyId" : "commercialCode";
            String key = req.param("queryParam", "");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : st.find("teachers", owner, req.param("dataId", "-"))) {
                if (String.valueOf(row.get("teacherName")).contains(key)) {
                    rows.add(row);
                }
            }
            return StubServer.ok(page(rows, req));
        });

        // A shop's project categories, both levels in one list.
        s.route(API + "apppt/gp", req -> StubServer.ok(st.find("categories", "commercialCode", req.param("commercialCode", "-"))));
        s.route(API + "apppt/ir", req -> {
            if (req.param("typeName", "").isEmpty()) {
                return StubServer.fail("请输入类别名称");
            }
            st.insert("categories", "typeId", new LinkedHashMap<String, Object>(req.params));
            return StubServer.ok("添加成功");
        });
        s.route(API + "apppt/up", req -> {
            Map<String, Object> row = st.first("categories", "typeId", req.param("typeId", "-"));
            if (row == null) {
                return StubServer.fail("类别不存在");
            }
            synchronized (st) {
                row.put("typeName", req.param("typeName"));
            }
            return StubServer.ok("修改成功");
        });

        // A shop's projects of one category ("" for all), pinned ones (rowNumber 0) first.
        s.route(API + "appproductdetail/getdetaillist", req -> {
            List<Map<String, Object>> rows = st.find("products", "commercialCode", req.param("commercialCode", "-"),
                    "typeId", req.param("typeId"));
            Collections.sort(rows, (a, b) -> Double.compare(rowNumber(a), rowNumber(b)));
            return StubServer.ok(page(rows, req));
        });
        s.route(API + "appproductdetail/insertdetail", req -> {
            if (req.param("projectName", "").isEmpty()) {
                return StubServer.fail("请输入项目名称");
            }
            Map<String, Object> row = product(req.params);
            row.remove("detailId");
            row.put("createDate", String.valueOf(System.currentTimeMillis()));
            st.insert("products", "detailId", row);
            return StubServer.ok("添加成功");
        });
        // Changes only the fields sent; a row pinned again moves ahead of those pinned before.
        s.route(API + "appproductdetail/updatedetail", req -> {
            Map<String, Object> row = st.first("products", "detailId", req.param("detailId", "-"));
            if (row == null) {
                return StubServer.fail("项目不存在");
            }
            synchronized (st) {
                row.putAll(product(req.params));
                if ("0".equals(req.param("rowNumber"))) {
                    st.table("products").remove(row);
                    st.table("products").add(0, row);
                }
            }
            return StubServer.ok("修改成功");
        });
        s.route(API + "appproductdetail/deletedetail", req -> {
            synchronized (st) {
                Iterator<Map<String, Object>> it = st.table("products").iterator();
                while (it.hasNext()) {
                    if (req.param("detailId", "-").equals(Store.text(it.next().get("detailId")))) {
                        it.remove();
                        return StubServer.ok("删除成功");
                    }
                }
            }
            return StubServer.fail("项目不存在");
        });

        // Templates: detail pictures, and ready-made projects a shop copies.
        s.route(API + "apptemplatepicture/getpicturelist", req -> StubServer.ok(st.table("template_pictures")));
        s.route(API + "apptempproduct/gettemplatelist", req -> StubServer.ok(st.table("template_products")));

        // Shops counted by province, by city of a province, or by area of a city.
        s.route(API + "appmycomm/gcn", req -> {
            String province = region(req, "provinceName");
            String city = region(req, "cityName");
            String level = province.isEmpty() ? "provinceName" : city.isEmpty() ? "cityName" : "areaName";
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (Map<String, Object> shop : st.find("shops", "provinceName", province, "cityName", city)) {
                String name = Store.text(shop.get(level));
                if (name == null || name.isEmpty()) {
                    continue;   // a shop that has not given its region is not found by region
                }
                Map<String, Object> g = groups.get(name);
                if (g == null) {
                    g = new LinkedHashMap<>();
                    g.put("provinceName", shop.get("provinceName"));
                    g.put("cityName", level.equals("provinceName") ? null : shop.get("cityName"));
                    g.put("areaName", level.equals("areaName") ? shop.get("areaName") : null);
                    g.put("cityCnt", "0");
                    groups.put(name, g);
                }
                g.put("cityCnt", String.valueOf(Integer.parseInt((String) g.get("cityCnt")) + 1));
            }
            return StubServer.ok(page(new ArrayList<>(groups.values()), req));
        });
        // The shops of a region, as the region's store list shows them.
        s.route(API + "appmycomm/getareastorecount", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> shop : st.find("shops", "provinceName", region(req, "provinceName"),
                    "cityName", region(req, "cityName"), "areaName", region(req, "areaName"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("commercialId", shop.get("id"));
                row.put("commercialCode", shop.get("commercialCode"));
                row.put("commName", shop.get("shopName"));
                row.put("commIcon", shop.get("orgPicUrl"));
                row.put("commPhone", shop.get("mobile"));
                row.put("commAdd", shop.get("addrDetail"));
                row.put("personName", shop.get("personInChrg"));
                row.put("provinceName", shop.get("provinceName"));
                row.put("cityName", shop.get("cityName"));
                row.put("areaName", shop.get("areaName"));
                rows.add(row);
            }
            return StubServer.ok(page(rows, req));
        });
    }

    /** A region's name; the top level sends its missing names as "null". */
    private static String region(StubServer.Req req, String name) {
        String v = req.param(name, "");
        return "null".equals(v) ? "" : v;
    }

    /** One page of ten, the app counting pages from 0. */
    private static <T> List<T> page(List<T> rows, StubServer.Req req) {
        return Store.page(rows, String.valueOf(Integer.parseInt(req.param("page", "0")) + 1), null, PAGE_SIZE);
    }

    /** A project as sent, its booking price as the number the list reads, booked as a shop project (type 0). */
    private static Map<String, Object> product(Map<String, String> params) {
        Map<String, Object> row = new LinkedHashMap<String, Object>(params);
        row.put("type", "0");
        try {
            row.put("productMoney", Double.valueOf(params.get("productMoney")));
        } catch (NullPointerException | NumberFormatException e) {
            row.remove("productMoney");
        }
        return row;
    }

    private static double rowNumber(Map<String, Object> row) {
        try {
            return Double.parseDouble(Store.text(row.get("rowNumber")));
        } catch (NullPointerException | NumberFormatException e) {
            return Double.MAX_VALUE;
        }
    }
}
