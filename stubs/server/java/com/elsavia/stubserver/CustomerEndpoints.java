// Part of the backend stand-in (see StubServer): the customers part. Customers (clients), their
// labels, follow-up records with their photos, SMS templates, skin reports, skin photos and done
// projects, kept in the Store and answered from it.
package com.elsavia.stubserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CustomerEndpoints {
    private static final String SA = "/service-appapi/";
    private static final int PAGE_SIZE = 10;
    /** Saved SMS templates go to this type, seeded as 我的模板. */
    private static final String OWN_TEMPLATES = "9";

    static void register(final StubServer s) {
        final Store st = s.store;

        // Customers: a page (page counts from 0) of one shop, grade "1" only the given user's own,
        // optionally of one label and matching the name or phone.
        s.route(SA + "appcommClient/getClient", req -> {
            String param = req.param("clientParam", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : byNewest(st.find("clients", "commercialCode", req.param("commercialCode"),
                    "lableId", req.param("lableId")))) {
                if ("1".equals(req.param("grade")) && !String.valueOf(c.get("addUserid")).equals(req.param("userId"))) {
                    continue;
                }
                if (!param.isEmpty() && !(String.valueOf(c.get("clientName")).contains(param)
                        || String.valueOf(c.get("clientPhone")).contains(param))) {
                    continue;
                }
                out.add(withLastRecord(st, c));
            }
            int page = Integer.parseInt(req.param("page", "0"));
            return StubServer.ok(Store.page(out, String.valueOf(page + 1), null, PAGE_SIZE));
        });
        s.route(SA + "appcommClient/insert", req -> {
            if (st.first("clients", "commercialCode", req.param("commercialCode"), "clientPhone", req.param("clientPhone")) != null) {
                return StubServer.fail("该手机号已是会员");
            }
            Map<String, Object> c = new LinkedHashMap<>(req.params);
            c.remove("clientId");
            c.put("createDate", System.currentTimeMillis());
            st.insert("clients", "clientId", c);
            return StubServer.envelope(true, "添加成功", null);
        });
        s.route(SA + "appcommClient/update", req -> {
            Map<String, Object> c = st.first("clients", "clientId", req.param("clientId"));
            if (c == null) {
                return StubServer.fail("会员不存在");
            }
            synchronized (st) {
                c.putAll(req.params);
            }
            return StubServer.envelope(true, "修改成功", null);
        });
        s.route(SA + "appcommClient/insertbatch", req -> {
            for (JsonElement e : req.json().getAsJsonArray("data")) {
                Map<String, Object> c = StubServer.GSON.fromJson(e, LinkedHashMap.class);
                c.put("createDate", System.currentTimeMillis());
                st.insert("clients", "clientId", c);
            }
            return StubServer.envelope(true, "导入成功", null);
        });
        // Sets or clears (empty lableId) the label of each listed client.
        s.route(SA + "appcommClient/updatebatch", req -> {
            for (JsonElement e : req.json().getAsJsonArray("data")) {
                Map<?, ?> item = StubServer.GSON.fromJson(e, Map.class);
                Map<String, Object> c = st.first("clients", "clientId", Store.text(item.get("clientId")));
                if (c != null) {
                    synchronized (st) {
                        c.put("lableId", item.get("lableId"));
                        c.put("lableName", item.get("lableName"));
                    }
                }
            }
            return StubServer.envelope(true, "标签成员已更新", null);
        });

        // Labels of a shop with their member counts.
        s.route(SA + "applablegroup/getlablenumber", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> l : st.find("labels", "commercialCode", req.param("commercialCode"))) {
                Map<String, Object> row = new LinkedHashMap<>(l);
                row.put("sumnumber", st.find("clients", "lableId", Store.text(l.get("lableId"))).size());
                out.add(row);
            }
            return StubServer.ok(out);
        });
        s.route(SA + "applablegroup/insert", req -> {
            if (req.param("lableName", "").isEmpty()) {
                return StubServer.fail("请输入标签名称");
            }
            Map<String, Object> l = st.insert("labels", "lableId", new LinkedHashMap<String, Object>(req.params));
            return StubServer.ok(l);
        });
        s.route(SA + "applablegroup/update", req -> {
            Map<String, Object> l = st.first("labels", "lableId", req.param("lableId"));
            if (l == null) {
                return StubServer.fail("标签不存在");
            }
            synchronized (st) {
                l.put("lableName", req.param("lableName"));
                for (Map<String, Object> c : st.find("clients", "lableId", req.param("lableId"))) {
                    c.put("lableName", req.param("lableName"));
                }
            }
            return StubServer.ok(null);
        });

        // Follow-up records: a client's, newest first, optionally of one project (1001 feedback,
        // 1005 plan, ...), each with the photos uploaded for it.
        s.route(SA + "appcommAll/insert", req -> {
            Map<String, Object> r = new LinkedHashMap<>(req.params);
            r.put("createDate", System.currentTimeMillis());
            st.insert("commall", "allId", r);
            return StubServer.envelope(true, "保存成功", r.get("allId"));
        });
        s.route(SA + "appcommAll/getCommall", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : byNewest(st.find("commall", "clientId", req.param("clientId"),
                    "projectId", req.param("projectId")))) {
                Map<String, Object> row = new LinkedHashMap<>(r);
                List<Map<String, Object>> imgs = new ArrayList<>();
                for (Map<String, Object> img : st.find("flowimgs", "dataId", Store.text(r.get("allId")))) {
                    Map<String, Object> one = new LinkedHashMap<>();
                    one.put("path", img.get("path"));
                    imgs.add(one);
                }
                row.put("imgArray", imgs);
                out.add(row);
            }
            return StubServer.ok(out);
        });
        s.route(SA + "appupimg/insert", req -> {
            for (JsonElement e : req.json().getAsJsonArray("data")) {
                st.insert("flowimgs", "imgId", StubServer.GSON.fromJson(e, LinkedHashMap.class));
            }
            return StubServer.envelope(true, "保存成功", null);
        });

        // SMS templates: the types, the texts of one type, and saving one's own.
        s.route(SA + "appsmsTemplate/getsmscnt", req -> StubServer.ok(st.table("smstypes")));
        s.route(SA + "appsmsTemplate/getsmstype", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : st.find("smstemplates", "typeId", req.param("typeId"))) {
                Object shop = t.get("commercialCode");
                if (shop == null || Store.text(shop).equals(req.param("commercialCode"))) {
                    out.add(t);
                }
            }
            return StubServer.ok(out);
        });
        s.route(SA + "appsmsTemplate/insert", req -> {
            Map<String, Object> t = new LinkedHashMap<>(req.params);
            t.put("typeId", OWN_TEMPLATES);
            st.insert("smstemplates", "smsId", t);
            return StubServer.ok(null);
        });

        // Skin reports of a client (newest first) and the suggestions for each reported symptom.
        s.route(SA + "appskinreport/insertreport", req -> {
            Map<String, Object> r = new LinkedHashMap<>(req.params);
            r.put("createDate", System.currentTimeMillis());
            st.insert("skinreports", "reportId", r);
            return StubServer.envelope(true, "检测报告已保存", null);
        });
        s.route(SA + "appskinreport/getreport", req ->
                StubServer.ok(byNewest(st.find("skinreports", "clientId", req.param("clientId")))));
        s.route(SA + "appskincontrast/getskintype", req -> {
            List<String> asked = Arrays.asList(req.param("skinType", "").split(","));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : st.table("skincontrast")) {
                if (asked.contains(Store.text(c.get("propertyType")))) {
                    out.add(c);
                }
            }
            return StubServer.ok(out);
        });

        // Skin photos of a client.
        s.route(SA + "appskinphoto/getphoto", req ->
                StubServer.ok(byNewest(st.find("skinphotos", "clientId", req.param("clientId")))));
        s.route(SA + "appskinphoto/insertphoto", req -> {
            Map<String, Object> p = new LinkedHashMap<>(req.params);
            p.put("createDate", System.currentTimeMillis());
            st.insert("skinphotos", "photoId", p);
            return StubServer.envelope(true, "上传成功", null);
        });
        s.route(SA + "appskinphoto/deletephoto", req -> {
            Map<String, Object> p = st.first("skinphotos", "photoId", req.param("photoId"));
            if (p == null) {
                return StubServer.fail("照片不存在");
            }
            synchronized (st) {
                st.table("skinphotos").remove(p);
            }
            return StubServer.envelope(true, "删除成功", null);
        });

        // Projects a client has done.
        s.route(SA + "appcommPigeonhole/getPigeonhole", req ->
                StubServer.ok(st.find("pigeonhole", "clientId", req.param("clientId"))));
    }

    /** A client row with the date and text of its latest follow-up record. */
    private static Map<String, Object> withLastRecord(Store st, Map<String, Object> client) {
        Map<String, Object> row = new LinkedHashMap<>(client);
        List<Map<String, Object>> records = byNewest(st.find("commall", "clientId", Store.text(client.get("clientId"))));
        if (!records.isEmpty()) {
            row.put("allcreateDate", Store.text(records.get(0).get("createDate")));
            row.put("allRecord", records.get(0).get("allRecord"));
        }
        return row;
    }

    private static List<Map<String, Object>> byNewest(List<Map<String, Object>> rows) {
        rows.sort(Comparator.comparingLong((Map<String, Object> r) -> number(r.get("createDate"))).reversed());
        return rows;
    }

    private static long number(Object v) {
        String t = Store.text(v);
        return t == null || t.isEmpty() ? 0 : Long.parseLong(t);
    }
}
