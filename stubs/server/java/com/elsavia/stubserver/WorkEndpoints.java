// Part of the backend stand-in (see StubServer): the work tab's endpoints: the shop record and its
// photos and documents, the shop preview, employees and roles, attendance shifts and weekdays,
// customers' birthdays, and repair reports with the instruments they name.
package com.elsavia.stubserver;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WorkEndpoints {
    private static final String API = "/service-appapi/";
    private static final int PAGE_SIZE = 10;

    static void register(final StubServer s) {
        final Store st = s.store;

        // The shop record: by its id, else the logged-in user's own shop.
        s.route("/service-pg/orgShopExt/findShopByPk", req -> {
            Map<String, Object> shop = st.first("shops", "id", ownShopId(req));
            return shop == null ? StubServer.fail("店铺不存在") : StubServer.ok(shop);
        });
        s.route("/service-pg/orgShopExt/updateOrgShop", req -> {
            Map<String, Object> shop = st.first("shops", "id", req.param("id"));
            if (shop == null) {
                return StubServer.fail("店铺不存在");
            }
            synchronized (st) {
                for (Map.Entry<String, String> e : req.params.entrySet()) {
                    if (!e.getKey().equals("id")) {
                        shop.put(e.getKey(), e.getValue());
                    }
                }
            }
            return StubServer.ok("修改成功");
        });

        // Pictures of a record (shop photos and documents), typed by imgType; none is an answer the
        // screens tell apart (flag false), to offer the first picture's place.
        s.route(API + "appupimg/select", req -> {
            List<Map<String, Object>> imgs = st.find("shop_imgs", "dataId", req.param("dataId"), "imgType", req.param("imgType"));
            return imgs.isEmpty() ? StubServer.fail("暂无图片") : StubServer.ok(imgs);
        });
        s.route(API + "appupimg/onceinsert", req -> {
            st.insert("shop_imgs", "imgId", new LinkedHashMap<>(req.params));
            return StubServer.ok("上传成功");
        });
        s.route(API + "appupimg/update", req -> {
            Map<String, Object> img = st.first("shop_imgs", "imgId", req.param("imgId"));
            if (img == null) {
                st.insert("shop_imgs", "imgId", new LinkedHashMap<>(req.params));
            } else {
                synchronized (st) {
                    img.putAll(req.params);
                }
            }
            return StubServer.ok("修改成功");
        });
        s.route(API + "appupimg/delete", req ->
                remove(st, "shop_imgs", "imgId", req.param("imgId")) ? StubServer.ok("删除成功") : StubServer.fail("图片不存在"));

        // What customers see of a shop: the record, its projects and its teachers.
        s.route(API + "appmycomm/gcl", req -> {
            String code = req.param("commercialCode");
            Map<String, Object> shop = st.first("shops", "commercialCode", code);
            if (shop == null || code == null || code.isEmpty()) {
                return StubServer.fail("店铺不存在");
            }
            Map<String, Object> comm = new LinkedHashMap<>();
            comm.put("commercialId", shop.get("id"));
            comm.put("commercialCode", code);
            comm.put("commName", shop.get("shopName"));
            comm.put("personName", shop.get("personInChrg"));
            comm.put("commMb", shop.get("commMb"));
            comm.put("commIntroduce", shop.get("commIntroduce"));
            comm.put("provinceName", shop.get("provinceName"));
            comm.put("cityName", shop.get("cityName"));
            comm.put("areaName", shop.get("areaName"));
            comm.put("commAdd", shop.get("addrDetail"));
            comm.put("commIcon", shop.get("orgPicUrl"));
            comm.put("commPhone", shop.get("mobile"));
            comm.put("lat", shop.get("lat"));
            comm.put("lng", shop.get("lng"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userMake", shop.get("userMake"));
            data.put("commercial", comm);
            data.put("productDetail", st.find("products", "commercialCode", code));
            data.put("hometeacher", st.find("teachers", "commercialCode", code));
            return StubServer.ok(data);
        });

        // Employees of a shop, searched by name or phone, ten a page from page 0.
        s.route(API + "appcommgroved/getgrovelist", req -> {
            String key = req.param("paramName", "");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : st.find("employees", "commercialCode", req.param("commercialCode"))) {
                if (key.isEmpty() || String.valueOf(row.get("clerkName")).contains(key)
                        || String.valueOf(row.get("clerkPhone")).contains(key)) {
                    rows.add(row);
                }
            }
            int page = Integer.parseInt(req.param("page", "0"));
            return StubServer.ok(Store.page(rows, String.valueOf(page + 1), null, PAGE_SIZE));
        });
        s.route(API + "appcommgroved/insert", req -> {
            if (!st.find("employees", "commercialCode", req.param("commercialCode"), "clerkPhone", req.param("clerkPhone")).isEmpty()) {
                return StubServer.fail("该手机号已是本店员工");
            }
            Map<String, Object> row = st.insert("employees", "commGroveId", new LinkedHashMap<>(req.params));
            row.put("userId", row.get("commGroveId"));
            return StubServer.ok("添加成功");
        });
        s.route(API + "appcommgroved/update", req -> {
            Map<String, Object> row = st.first("employees", "commGroveId", req.param("commGroveId"));
            if (row == null) {
                return StubServer.fail("员工不存在");
            }
            synchronized (st) {
                row.putAll(req.params);
            }
            return StubServer.ok("修改成功");
        });
        s.route(API + "appcommgroved/delete", req ->
                remove(st, "employees", "commGroveId", req.param("commGroveId")) ? StubServer.ok("删除成功") : StubServer.fail("员工不存在"));
        s.route(API + "appCommRole/listCommRole", req -> StubServer.ok(st.table("comm_roles")));

        // Hands customers to an employee.
        s.route(API + "appcommClient/updateadduser", req -> {
            List<Map<String, Object>> beans = StubServer.GSON.fromJson(req.json().get("data"),
                    new TypeToken<List<Map<String, Object>>>() { }.getType());
            int moved = 0;
            for (Map<String, Object> bean : beans) {
                Map<String, Object> client = st.first("clients", "clientId", Store.text(bean.get("clientId")));
                if (client != null) {
                    synchronized (st) {
                        client.put("addUserid", bean.get("addUserid"));
                        client.put("addUsername", bean.get("addUsername"));
                    }
                    moved++;
                }
            }
            return moved == 0 ? StubServer.fail("客户不存在") : StubServer.ok("分配成功");
        });

        // Customers of a shop whose birthday falls in the current month.
        s.route(API + "appcommClient/getClientday", req -> {
            int month = Calendar.getInstance().get(Calendar.MONTH);
            Calendar born = Calendar.getInstance();
            List<Map<String, Object>> clients = new ArrayList<>();
            for (Map<String, Object> client : st.find("clients", "commercialCode", req.param("commercialCode"))) {
                if (client.get("clientDay") instanceof Number) {
                    born.setTimeInMillis(((Number) client.get("clientDay")).longValue());
                    if (born.get(Calendar.MONTH) == month) {
                        clients.add(client);
                    }
                }
            }
            return StubServer.ok(clients);
        });

        // Attendance shifts and working weekdays, kept as sent.
        s.route(API + "appshiftss/ists", req -> {
            st.insert("attendance_shifts", "shiftsId", new LinkedHashMap<>(req.params));
            return StubServer.ok("添加成功");
        });
        s.route(API + "appswt/iswt", req -> {
            st.insert("attendance_weeks", "weekId", new LinkedHashMap<>(req.params));
            return StubServer.ok("添加成功");
        });

        // Repairs: the instrument behind a scanned code, fault reports and their list.
        s.route(API + "appdev/getdevicecode", req -> {
            Map<String, Object> device = st.first("devices", "deviceCodekey", req.param("deviceCodekey"));
            return device == null || req.param("deviceCodekey", "").isEmpty()
                    ? StubServer.fail("未找到该仪器") : StubServer.ok(device);
        });
        s.route(API + "appfault/feedback", req -> {
            if (req.param("deviceCode", "").isEmpty() && !"1006".equals(req.param("typeId"))) {
                return StubServer.fail("请扫描仪器二维码");
            }
            Map<String, Object> row = new LinkedHashMap<>(req.params);
            row.put("createDate", System.currentTimeMillis());
            row.put("disposeStart", "0");
            st.insert("faults", "faultId", row);
            return StubServer.ok("提交成功");
        });
        s.route(API + "appfault/getfeedback", req -> StubServer.ok(st.find("faults", "userId", req.param("userId"))));
    }

    /** The shop asked for, or the one of the user whose token the request carries. */
    private static String ownShopId(StubServer.Req req) {
        String id = req.param("shopId", "");
        Map<String, Object> user = req.user();
        return id.isEmpty() && user != null ? Store.text(user.get("shopId")) : id;
    }

    private static boolean remove(Store st, String table, String field, String value) {
        synchronized (st) {
            Iterator<Map<String, Object>> it = st.table(table).iterator();
            while (it.hasNext()) {
                if (value != null && value.equals(Store.text(it.next().get(field)))) {
                    it.remove();
                    return true;
                }
            }
            return false;
        }
    }
}
