/*
 * Part of the backend stand-in (see BackendServer): accounts, SMS codes, login, register, password reset,
 * third-party sign-in bindings and the app version.
 */
package standin.backend;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

class Accounts {
    private final BackendServer s;
    /** Codes sent, by phone and purpose ("tel/type"). */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    /** Third-party identities ("type/openid") bound to users. */
    private final Map<String, JSONObject> bindings = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Accounts(BackendServer s) {
        this.s = s;
        s.route("v2/app/login/login", this::login);
        s.route("v2/app/Sms/sendMessage", this::sendMessage);
        s.route("v2/app/Register/Register", this::register);
        s.route("v2/app/Register/passwdChange", this::passwdChange);
        s.route("v2/app/login/getThirdPartyInfo", this::thirdPartyInfo);
        s.route("v2/app/login/thiParRegRegi", this::thirdPartyRegister);
        s.route("v2/app/login/thiParRegBind", this::thirdPartyBind);
        s.route("v2/app/Versions/Android", p -> s.data.getJSONObject("version") == null ? null
                : wrap(s.data.getJSONObject("version")));
    }

    String lastCode(String tel) {
        return lastCodes.get(tel);
    }

    private static JSONObject wrap(Object data) {
        JSONObject o = new JSONObject();
        o.put("data", data);
        return o;
    }

    private Object login(Map<String, String> p) {
        JSONObject user = s.userByTel(p.get("username"));
        if (user == null) {
            return BackendServer.answer(1, "账号不存在", null);
        }
        if (!user.getString("pwd").equals(p.get("pwd"))) {
            return BackendServer.answer(1, "密码错误", null);
        }
        return BackendServer.answer(0, "登录成功", s.openSession(user));
    }

    /** type "1": register (the phone must be new); "2": forgotten password (it must exist); others: any. */
    private Object sendMessage(Map<String, String> p) {
        String tel = p.get("tel");
        String type = p.get("type");
        if (tel == null || !tel.matches("1\\d{10}")) {
            return BackendServer.answer(1, "手机号格式不正确", null);
        }
        if ("1".equals(type) && s.userByTel(tel) != null) {
            return BackendServer.answer(1, "该手机号已注册", null);
        }
        if ("2".equals(type) && s.userByTel(tel) == null) {
            return BackendServer.answer(1, "该手机号未注册", null);
        }
        sendCode(tel, type);
        return BackendServer.answer(0, "验证码已发送", null);
    }

    /** "Sends" a new code to tel for this purpose: the user reads it as lastCode. */
    void sendCode(String tel, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(tel + "/" + type, code);
        lastCodes.put(tel, code);
    }

    /** Uses up the code sent to tel for this purpose; false when it doesn't match. */
    boolean takeCode(String tel, String type, String code) {
        String key = tel + "/" + type;
        if (code == null || !code.equals(codes.get(key))) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    private JSONObject newUser(String tel, String pwd) {
        JSONObject user = new JSONObject();
        int uuID = 1;
        for (int i = 0; i < s.users.size(); i++) {
            uuID = Math.max(uuID, s.users.getJSONObject(i).getIntValue("uuID") + 1);
        }
        user.put("uuID", uuID);
        user.put("uid", "u" + uuID);
        user.put("tel", tel);
        user.put("pwd", pwd);
        user.put("type", 0);
        user.put("username", "用户" + tel.substring(tel.length() - 4));
        user.put("balance", 0);
        s.users.add(user);
        return user;
    }

    private Object register(Map<String, String> p) {
        String tel = p.get("tel");
        if (s.userByTel(tel) != null) {
            return BackendServer.answer(1, "该手机号已注册", null);
        }
        if (p.get("pwdFirst") == null || p.get("pwdFirst").isEmpty() || !p.get("pwdFirst").equals(p.get("pwdSecond"))) {
            return BackendServer.answer(1, "两次密码不一致", null);
        }
        if (!takeCode(tel, "1", p.get("messageCode"))) {
            return BackendServer.answer(1, "验证码错误", null);
        }
        newUser(tel, p.get("pwdFirst"));
        return BackendServer.answer(0, "注册成功", null);
    }

    private Object passwdChange(Map<String, String> p) {
        JSONObject user = s.userByTel(p.get("tel"));
        if (user == null) {
            return BackendServer.answer(1, "该手机号未注册", null);
        }
        if (p.get("pwdSecond") == null || p.get("pwdSecond").isEmpty() || !p.get("pwdSecond").equals(p.get("pwdSecondTwo"))) {
            return BackendServer.answer(1, "两次密码不一致", null);
        }
        if (!takeCode(p.get("tel"), "2", p.get("messageCode"))) {
            return BackendServer.answer(1, "验证码错误", null);
        }
        user.put("pwd", p.get("pwdSecond"));
        return BackendServer.answer(0, "密码修改成功", null);
    }

    /** data.type -1: the identity is bound to no account yet; otherwise data.data is a session. */
    private Object thirdPartyInfo(Map<String, String> p) {
        JSONObject user = bindings.get(p.get("type") + "/" + p.get("openid"));
        JSONObject data = new JSONObject();
        if (user == null) {
            data.put("type", -1);
        } else {
            data.put("type", 0);
            data.put("data", s.openSession(user));
        }
        return wrap(data);
    }

    private Object thirdPartyRegister(Map<String, String> p) {
        String tel = p.get("phone");
        if (s.userByTel(tel) != null) {
            return BackendServer.answer(1, "该手机号已注册", null);
        }
        if (p.get("pwdFirst") == null || p.get("pwdFirst").isEmpty() || !p.get("pwdFirst").equals(p.get("pwdSecond"))) {
            return BackendServer.answer(1, "两次密码不一致", null);
        }
        if (!takeCode(tel, "1", p.get("messageCode"))) {
            return BackendServer.answer(1, "验证码错误", null);
        }
        JSONObject user = newUser(tel, p.get("pwdFirst"));
        bind(p, user, p.get("openid"));
        return BackendServer.answer(0, "注册成功", s.openSession(user));
    }

    void dropBindings(String type, JSONObject user) {
        bindings.entrySet().removeIf(e -> e.getKey().startsWith(type + "/") && e.getValue() == user);
    }

    /** Ties the identity to the user, and names it on the user as account settings show it. */
    private void bind(Map<String, String> p, JSONObject user, String name) {
        bindings.put(p.get("type") + "/" + p.get("openid"), user);
        user.put(p.get("type") + "_account", name);
    }

    private Object thirdPartyBind(Map<String, String> p) {
        JSONObject user = s.userByTel(p.get("phone"));
        if (user == null || !user.getString("pwd").equals(p.get("password"))) {
            return BackendServer.answer(1, "账号或密码错误", null);
        }
        bind(p, user, p.get("nicname"));
        return BackendServer.answer(0, "绑定成功", s.openSession(user));
    }
}
