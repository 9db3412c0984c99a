/*
 * API stand-in: log in with phone and password, the login check and the "mine" summary.
 * Part of the API stand-in server (see ApiServer).
 */
package com.welvirex.server;

import java.util.LinkedHashMap;
import java.util.Map;

class AccountArea implements ApiServer.Area {

    @Override
    public void register(ApiServer s) {
        Store st = s.store;
        s.route("courseSys/app/login/login", req -> {
            Map<String, Object> user = st.first("users", "phone", req.need("phone"));
            if (user == null) {
                throw new ApiServer.Fail("106", "账号不存在");
            }
            if (!md5(user).equals(req.need("password"))) {
                throw new ApiServer.Fail("107", "密码错误");
            }
            st.login(user);
            return publicUser(user);
        });
        s.route("courseSys/app/user/isLogin", req -> req.userOrNull() == null ? "0" : "1");
        s.route("courseSys/app/user/mine", req -> publicUser(req.user()));
    }

    /** The password as the app sends it: seed.json holds plain ones, users who register or change it a hash. */
    static String md5(Map<String, Object> user) {
        Object md5 = user.get("md5");
        return md5 != null ? md5.toString() : Passwords.encrypt(String.valueOf(user.get("password")));
    }

    /** The user as the app sees it. */
    static Map<String, Object> publicUser(Map<String, Object> user) {
        Map<String, Object> out = new LinkedHashMap<>(user);
        out.remove("md5");
        out.put("password", md5(user));
        return out;
    }
}
