// Part of the backend stand-in (see StubServer): the key, login and user-info endpoints. Passwords
// arrive DES-encoded with the key that getkey handed out, as the app's protocol does it.
package com.elsavia.stubserver;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class AccountEndpoints {
    private static final String PG = "/service-pg/commUserLoginReg/";
    private static final String KEY_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
    private static final Map<StubServer, String> keys = Collections.synchronizedMap(new HashMap<>());
    private static final Map<String, String> tokens = Collections.synchronizedMap(new HashMap<>());

    static void register(final StubServer s) {
        s.route(PG + "getkey", req -> key(s));
        s.route(PG + "login", req -> {
            Map<String, Object> user = s.store.first("users", "mobile", req.param("phone"));
            String pwd = req.param("pwd");
            if (user == null || pwd == null || !String.valueOf(user.get("password")).equals(decode(key(s), pwd))) {
                return StubServer.fail("用户名或密码不正确");
            }
            Map<String, Object> token = new LinkedHashMap<>();
            token.put("tokenCode", newToken(Store.text(user.get("userId"))));
            List<Object> data = new ArrayList<>();
            data.add(token);
            return StubServer.ok(data);
        });
        s.route(PG + "queryInfoByToken", req -> {
            Map<String, Object> user = req.user();
            return user == null ? StubServer.fail("登录已失效") : StubServer.ok(publicView(user));
        });
        // The home tab's user record: the stored user under that record's names, with its company and team.
        s.route("/service-appapi/appsysnrblogin/getUserInfo", req -> {
            Map<String, Object> user = req.user();
            if (user == null) {
                return StubServer.fail("登录已失效");
            }
            Map<String, Object> info = new LinkedHashMap<>();
            String[] names = {"userId", "userId", "userName", "name", "realName", "name", "phone", "mobile", "iocImg", "userImgUrl",
                    "invitationCode", "invitationCode", "commercialCode", "commercialCode", "unionid", "unionid", "grade", "grade",
                    "surplus_money", "surplusMoney", "companyId", "companyId", "authorizationTeamid", "authorizationTeamid"};
            for (int i = 0; i < names.length; i += 2) {
                info.put(names[i], Store.text(user.get(names[i + 1])));
            }
            return StubServer.ok(Collections.singletonList(info));
        });
        // The older login screens: desCode = DES(key, "prefix-phone-password-suffix"), or
        // "prefix-phone-suffix" for the SMS login, whose code the server sent just before.
        s.route("/appsysnrblogin/getkey", req -> key(s));
        s.route("/appsysnrblogin/login", req -> {
            String plain = decode(key(s), req.param("desCode", ""));
            String[] parts = plain == null ? new String[0] : plain.split("-", -1);
            Map<String, Object> user = parts.length < 3 ? null : s.store.first("users", "mobile", parts[1]);
            if (user == null) {
                return StubServer.fail("用户名或密码不正确");
            }
            if (parts.length == 3 ? !s.store.table("captchas").remove(s.store.first("captchas", "phone", parts[1]))
                    : !String.valueOf(user.get("password")).equals(plain.substring(parts[0].length() + parts[1].length() + 2,
                    plain.length() - parts[parts.length - 1].length() - 1))) {
                return StubServer.fail(parts.length == 3 ? "请先获取验证码" : "用户名或密码不正确");
            }
            return StubServer.ok(tokenList("token", user));
        });
        s.route("/appMnsTest/send", req -> sendCaptcha(s, req.param("phone")));
        s.route(PG + "sendCaptcha", req -> sendCaptcha(s, req.param("phone")));
        s.route(PG + "resetCommUserPwd", req -> {
            String mobile = req.param("mobile");
            Map<String, Object> user = s.store.first("users", "mobile", mobile);
            String password = decode(key(s), req.param("password", ""));
            if (mobile == null || !captchaMatches(s, mobile, req.param("captcha"))) {
                return StubServer.envelope(false, "验证码不正确", "");
            } else if (user == null) {
                return StubServer.envelope(false, "该手机号未注册", "");
            } else if (password == null || password.isEmpty()) {
                return StubServer.envelope(false, "密码不能为空", "");
            }
            s.store.table("captchas").remove(s.store.first("captchas", "phone", mobile));
            user.put("password", password);
            return StubServer.envelope(true, "密码设置成功", "");
        });
        s.route(PG + "updateCommUserPwd", req -> {
            Map<String, Object> user = req.user();
            String oldPwd = decode(key(s), req.param("oldPwd", ""));
            String newPwd = decode(key(s), req.param("newPwd", ""));
            if (user == null) {
                return StubServer.envelope(false, "登录已失效", "");
            } else if (!String.valueOf(user.get("password")).equals(oldPwd)) {
                return StubServer.envelope(false, "原密码不正确", "");
            } else if (newPwd == null || newPwd.length() < 6) {
                return StubServer.envelope(false, "新密码必须大于6位", "");
            }
            user.put("password", newPwd);
            return StubServer.envelope(true, "密码修改成功", "");
        });
        s.route("/service-pg/commUser/updateCommUserInfo", req -> {
            Map<String, Object> user = req.user();
            if (user == null || !Store.text(user.get("userId")).equals(req.param("id"))) {
                return StubServer.fail("登录已失效");
            }
            user.put("name", req.param("name"));
            user.put("sex", req.param("sex"));
            if (!req.param("userImgUrl", "").isEmpty()) {
                user.put("userImgUrl", req.param("userImgUrl"));
            }
            return StubServer.envelope(true, "修改成功", "");
        });
        s.route("/service-pg/roleManager/findRoleByParam", req -> {
            List<Map<String, Object>> roles = new ArrayList<>();
            for (Map<String, Object> role : s.store.find("roles", "roleType", req.param("roleType"))) {
                if (String.valueOf(role.get("roleName")).contains(req.param("roleNameStr", ""))) {
                    roles.add(role);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", roles.size());
            data.put("list", Store.page(roles, req.param("currentPage"), req.param("pageSize"), 20));
            return StubServer.ok(data);
        });
        s.route(PG + "registerAppUser", req -> {
            String mobile = req.param("mobile");
            String password = decode(key(s), req.param("password", ""));
            boolean organ = "1".equals(req.param("userType"));
            if (mobile == null || !captchaMatches(s, mobile, req.param("captcha"))) {
                return StubServer.fail("验证码不正确");
            } else if (s.store.first("users", "mobile", mobile) != null) {
                return StubServer.fail("该手机号已注册");
            } else if (password == null || password.length() < 6) {
                return StubServer.fail("登录密码必须大于6位");
            } else if (organ && invitation(s, req.param("inviteCode")) == null) {
                return StubServer.fail("邀请码无效");
            }
            s.store.table("captchas").remove(s.store.first("captchas", "phone", mobile));
            Map<String, Object> user = newUser(s, mobile, password, organ ? req.param("shopName") : req.param("name"), organ);
            user.put("roleId", req.param("roleId"));
            user.put("province", req.param("province"));
            user.put("city", req.param("city"));
            user.put("area", req.param("area"));
            return StubServer.ok(tokenList("tokenCode", user));
        });
        // 商户入驻: the invitation code, then the application, which also opens the shop's account.
        s.route("/appmycomm/cic", req -> {
            Map<String, Object> inviter = invitation(s, req.param("invitationCode"));
            return inviter == null ? StubServer.fail("邀请码无效") : StubServer.ok(inviter);
        });
        s.route("/appmycomm/insertCommrep", req -> {
            String mobile = req.param("commPhone");
            if (mobile == null || mobile.isEmpty() || s.store.first("users", "mobile", mobile) != null) {
                return StubServer.fail("该手机号已注册");
            } else if (invitation(s, req.param("invitationCode")) == null) {
                return StubServer.fail("邀请码无效");
            }
            Map<String, Object> application = new LinkedHashMap<>(req.params);
            application.remove("pwd");
            application.put("indoorImgArray", req.json().get("indoorImgArray"));
            Map<String, Object> user = newUser(s, mobile, req.param("pwd"), req.param("commName"), true);
            user.put("name", req.param("personName"));
            application.put("userId", user.get("userId"));
            s.store.insert("commreps", "commrepId", application);
            return StubServer.ok(tokenList("tokenCode", user));
        });
    }

    /** A new SMS code for the phone, kept in the "captchas" table; the stand-in hands it back in data instead of texting it. */
    private static Object sendCaptcha(StubServer s, String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return StubServer.fail("请输入正确的手机号码");
        }
        String code = String.format("%06d", new SecureRandom().nextInt(1000000));
        synchronized (s.store) {
            s.store.table("captchas").remove(s.store.first("captchas", "phone", phone));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("phone", phone);
            row.put("code", code);
            s.store.insert("captchas", null, row);
        }
        return StubServer.ok(code);
    }

    private static boolean captchaMatches(StubServer s, String phone, String captcha) {
        Map<String, Object> sent = s.store.first("captchas", "phone", phone);
        return captcha != null && sent != null && captcha.equals(sent.get("code"));
    }

    /** Who an invitation code refers to (userReferrer, comPanyId, comPanyName): a user's shop, or the platform's own codes. */
    static Map<String, Object> invitation(StubServer s, String code) {
        if (code == null || code.isEmpty()) {
            return null;
        }
        Map<String, Object> user = s.store.first("users", "invitationCode", code);
        if (user == null) {
            return s.store.first("invitecodes", "invitationCode", code);
        }
        Map<String, Object> shop = s.store.first("shops", "id", Store.text(user.get("shopId")));
        Map<String, Object> inviter = new LinkedHashMap<>();
        inviter.put("userReferrer", user.get("userId"));
        inviter.put("comPanyId", user.get("orgId"));
        inviter.put("comPanyName", shop == null ? user.get("name") : shop.get("shopName"));
        return inviter;
    }

    /** A registered account: an organisation (userType 1, with its own shop) or a member (userType 2). */
    private static Map<String, Object> newUser(StubServer s, String mobile, String password, String name, boolean organ) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", s.store.newId());
        user.put("mobile", mobile);
        user.put("password", password);
        user.put("name", name);
        user.put("userType", organ ? 1 : 2);
        user.put("sex", "");
        user.put("grade", 0);
        user.put("gradeId", organ ? "1" : "0");
        user.put("invitationCode", Long.toString(Math.abs(new SecureRandom().nextLong()) % 2176782336L, 36).toUpperCase());
        if (organ) {
            Map<String, Object> shop = new LinkedHashMap<>();
            shop.put("shopName", name);
            shop.put("mobile", mobile);
            shop.put("orgId", "org-" + s.store.newId());
            shop.put("commercialCode", "C" + s.store.newId());
            s.store.insert("shops", "id", shop);
            user.put("shopId", shop.get("id"));
            user.put("orgId", shop.get("orgId"));
            user.put("commercialCode", shop.get("commercialCode"));
        }
        user.put("surplusMoney", 0);
        user.put("userImgUrl", "");
        user.put("use", new ArrayList<>());
        user.put("brandsIds", new ArrayList<>());
        return s.store.insert("users", null, user);
    }

    /** The login answer: a one-element list holding a new token under the given name. */
    private static List<Object> tokenList(String name, Map<String, Object> user) {
        Map<String, Object> token = new LinkedHashMap<>();
        token.put(name, newToken(Store.text(user.get("userId"))));
        List<Object> data = new ArrayList<>();
        data.add(token);
        return data;
    }

    /** The user a token was given to, or null. */
    static Map<String, Object> userByToken(StubServer s, String token) {
        String userId = token == null ? null : tokens.get(token);
        return userId == null ? null : s.store.first("users", "userId", userId);
    }

    static String newToken(String userId) {
        String token = "T" + Long.toHexString(new SecureRandom().nextLong());
        tokens.put(token, userId);
        return token;
    }

    /** The user's fields without the password. */
    static Map<String, Object> publicView(Map<String, Object> user) {
        Map<String, Object> view = new LinkedHashMap<>(user);
        view.remove("password");
        return view;
    }

    /** The DES key of this server run, made on first request. */
    static String key(StubServer s) {
        synchronized (keys) {
            String key = keys.get(s);
            if (key == null) {
                SecureRandom random = new SecureRandom();
                StringBuilder b = new StringBuilder();
                for (int i = 0; i < 8; i++) {
                    b.append(KEY_CHARS.charAt(random.nextInt(KEY_CHARS.length())));
                }
                key = b.toString();
                keys.put(s, key);
            }
            return key;
        }
    }

    /** Reverses the app's DES encoding (DES/ECB/PKCS5Padding, Base64); null when it does not decode. */
    static String decode(String key, String encoded) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
