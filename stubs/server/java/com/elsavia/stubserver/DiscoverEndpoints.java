// Part of the backend stand-in (see StubServer): the discover tab (goods, courses and news pages),
// the knowledge screens (brand education with its video types, videos and pictures and their view
// counts, famous teachers, course catalogues) and the TOP10 rankings. Courses, course types, news
// and goods are HomeEndpoints' tables, read here too. Lists are filtered by the request's own
// parameters and paged; an empty page answers flag false, which the screens read as "no more".
package com.elsavia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DiscoverEndpoints {
    private static final String SA = "/service-appapi/";
    private static final int PAGE_SIZE = 10;

    static void register(final StubServer s) {
        final Store st = s.store;

        // ---- discover tab: goods of the user's brands, courses and news, pages from 0
        s.route(SA + "appdiscover/product", req -> {
            List<String> brands = brandList(req);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> g : st.table("goods")) {
                if (brands.isEmpty() || brands.contains(Store.text(g.get("brandsId")))) {
                    rows.add(g);
                }
            }
            return page(rows, req.param("page"));
        });
        s.route(SA + "appdiscover/discourse", req -> page(st.table("courses"), req.param("page")));
        s.route(SA + "appdiscover/dismsg", req -> page(st.table("news"), req.param("page")));

        // ---- knowledge: teachers and course catalogues (course lists and likes are HomeEndpoints')
        s.route(SA + "applecturer/getlecturer", req -> StubServer.ok(st.table("lecturers")));
        s.route(SA + "appcoursecatalog/getcourse", req -> {
            if (req.param("courseId", "").isEmpty()) {
                return StubServer.fail("课程不存在");
            }
            return StubServer.ok(st.find("course_catalogs", "courseId", req.param("courseId")));
        });

        // ---- brand education: brands, their video types, videos and pictures; opening one counts a view
        s.route(SA + "appbarnd/getbarnd", req -> StubServer.ok(st.find("knowledge_brands", "bardName", req.param("barndName"))));
        s.route(SA + "appvideoType/videType", req -> StubServer.ok(st.find("video_types", "barndMargessId", req.param("barndMargessId"))));
        s.route("/apphomebook/getbook", req -> StubServer.ok(st.find("home_books",
                "videoId", req.param("videoId"), "barndMargessId", req.param("barndMargessId"))));
        s.route("/apphomebook/getbookimg", req -> StubServer.ok(st.find("book_imgs", "barndMargessId", req.param("barndMargessId"))));
        s.route(SA + "apphomebook/updatelookcnt", req -> countView(st, "home_books", "homeBookId", req.param("homeBookId")));
        s.route(SA + "apphomebook/updateimglookcnt", req -> countView(st, "book_imgs", "bookImgId", req.param("bookImgId")));

        // ---- TOP10: the company's takings, salons and agents ranked by machine starts
        s.route(SA + "appmyuse/umc", req -> {
            long sum = 0;
            for (Map<String, Object> store : st.find("topten_stores", "companyId", req.param("companyId"))) {
                sum += Long.parseLong(Store.text(store.get("money")));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sumMuch", String.valueOf(sum));
            return StubServer.ok(data);
        });
        s.route(SA + "appmyuse/usbi", req -> StubServer.ok(ranked(st.find("topten_stores", "companyId", req.param("companyId")))));
        s.route("/appmyuse/ucbi", req -> StubServer.ok(ranked(st.find("topten_agents", "companyId", req.param("companyId")))));
    }

    /** Adds one to the row's lookCount. */
    private static Map<String, Object> countView(Store st, String table, String idField, String id) {
        Map<String, Object> row = st.first(table, idField, id);
        if (row == null || id == null || id.isEmpty()) {
            return StubServer.fail("内容不存在");
        }
        synchronized (st) {
            row.put("lookCount", String.valueOf(Long.parseLong(Store.text(row.get("lookCount"))) + 1));
        }
        return StubServer.ok(null);
    }

    /** The first ten rows by useCnt, highest first. */
    private static List<Map<String, Object>> ranked(List<Map<String, Object>> rows) {
        rows.sort(Comparator.comparingLong((Map<String, Object> r) -> Long.parseLong(Store.text(r.get("useCnt")))).reversed());
        return rows.subList(0, Math.min(10, rows.size()));
    }

    /** One page of rows, first page 0; an empty page answers flag false. */
    private static Map<String, Object> page(List<Map<String, Object>> rows, String page) {
        int p = page == null || page.isEmpty() ? 0 : Integer.parseInt(page);
        List<Map<String, Object>> out = Store.page(rows, String.valueOf(p + 1), null, PAGE_SIZE);
        return out.isEmpty() ? StubServer.fail("暂无数据") : StubServer.ok(out);
    }

    private static List<String> brandList(StubServer.Req req) {
        List<String> out = new ArrayList<>();
        if (req.body.trim().startsWith("{")) {
            JsonElement e = req.json().get("brandList");
            if (e instanceof JsonArray) {
                for (JsonElement item : (JsonArray) e) {
                    out.add(item.getAsString());
                }
            }
        }
        return out;
    }
}
