/*
 * Part of the backend stand-in (see BackendServer): unlock help, feedback, fans, follows, account settings, messages
 * and enterprise settle-in.
 *
 * Reads the shared tables Courses keeps (users named by their uid "u1"; a course with "unlockNum" > 0 can be
 * unlocked by that many friends):
 *   unlocks:  {"id", "uid", "pid", "need", "helpers": [uids], "state": 2 unlocking | 1 done, "addtime"}; a request
 *             runs UNLOCK_SECONDS from addtime; this class adds state 3 (cancelled, or timed out unfinished)
 *   follows:  {"uid": follower, "target": followed}
 *   comments: {"commentId", "pid": work id, "parent": "0" or the comment replied to, "uid", "content", "addtime"};
 *             this class adds "sort" (1 pinned) and "read" (the work's author has seen it)
 *   praises:  {"uid", "pid": work id or commentId, "kind": "work" | "comment", "addtime"}
 * Its own tables: feedbacks, mails (codes "sent" to e-mail addresses: {"to", "code", "addtime"}), sysmessages
 * ({"uid": addressee, "" for everyone, "systemAuthor", "avatar", "title", "cntitle", "addtime"}), professions
 * ({"id", "title"}) and joins (settle-in applications). A user's own fields: username, photo, tel, pwd, email,
 * area ("省 市 区"), address, intro, profession, qq_account / wx_account / wb_account (bound third-party account
 * names, "" when unbound), joinState (0 applied and pending; missing: -1 for type 0).
 * User types in a "type" parameter are digits: "12" means types 1 and 2 (entered users), "0" ordinary users.
 */
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Registers each endpoint's handler with the server in its constructor, then serves requests by
 * reading and changing the server's shared JSON tables and user rows in place, so a change made by
 * one call is seen by later ones. Most handlers first look up the caller by the token parameter
 * and answer code 10000 when no user matches. List endpoints build every row, sort them, and pass
 * them to page, which cuts out ten rows for the requested page. Unlock requests are moved to state
 * 3 only when a handler that reads them calls expire, not on a timer.
 */
class Personal {
    private static final int PAGE = 10;
    /** How long friends have to help with an unlock request. */
    static final long UNLOCK_SECONDS = 24 * 3600;
    private static final String[][] WORK_TABLES = {{"courses", "6", "课程"}, {"libraries", "7", "资源"},
            {"articles", "24", "文章"}, {"pictures", "273", "图片"}};

    private final BackendServer s;
    private final SecureRandom random = new SecureRandom();

    Personal(BackendServer s) {
        this.s = s;
        s.route("v2/app/Unlock/unlockClass", this::unlockClass);
        s.route("v2/app/Unlock/myUnlockClass", this::myUnlockClass);
        s.route("v2/app/Unlock/recommendUnlock", this::recommendUnlock);
        s.route("v2/app/Unlock/cancelUnlock", this::cancelUnlock);
        s.route("v2/app/user/userFeedbacks", this::feedback);
        s.route("v2/app/User/myUserFans", this::fans);
        s.route("v2/app/User/getUserFocus", this::focusList);
        s.route("v2/app/GiveFocus/saveAllUserObtainFocus", this::followAllFans);
        s.route("v2/app/GiveFocus/saveAllCancelFocus", this::cancelAllFollows);
        s.route("v2/app/User/accountSettings", this::accountSettings);
        s.route("v2/app/User/editInfo", this::editInfo);
        s.route("v2/app/User/editArea", this::editArea);
        s.route("v2/app/User/editAvatar", this::editAvatar);
        s.route("v2/app/User/sendEmail", this::sendEmail);
        s.route("v2/app/User/bindEmail", this::bindEmail);
        s.route("v2/app/User/unbundEmail", this::unbindEmail);
        s.route("v2/app/User/changePwd", this::changePwd);
        s.route("v2/app/login/relieveBind", this::relieveBind);
        s.route("v2/app/User/zanList", this::zanList);
        s.route("v2/app/Comment/index", this::myComments);
        s.route("v2/app/Comment/commentList", this::commentList);
        s.route("v2/app/Comment/del", this::deleteComment);
        s.route("v2/app/Comment/doSort", this::pinComment);
        s.route("v2/app/Message/index", this::systemMessages);
        s.route("v2/comms/Sms/checkSecurityCode", this::checkSecurityCode);
        s.route("v2/user/join/getProfession", p -> wrap(s.table("professions")));
        s.route("v2/comms/Joins/index", this::settleIn);
        // A seeded unlock's negative addtime counts back from the server's start, so that it is still running.
        for (int i = 0; i < s.table("unlocks").size(); i++) {
            JSONObject u = s.table("unlocks").getJSONObject(i);
            if (addtime(u) < 0) {
                u.put("addtime", now() + addtime(u));
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String date(long unix) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(unix * 1000));
    }

    private static JSONObject wrap(Object data) {
        JSONObject o = new JSONObject();
        o.put("data", data);
        return o;
    }

    private static JSONObject expired() {
        return BackendServer.answer(10000, "登录失效，请重新登录", null);
    }

    /** A page of rows with its error code: {"data": {error, last_page, per_page, current_page, total, data}}. */
    private static JSONObject page(List<JSONObject> all, String pageParam) {
        int page = pageParam == null || !pageParam.matches("\\d+") ? 1 : Math.max(1, Integer.parseInt(pageParam));
        JSONArray rows = new JSONArray();
        for (int i = (page - 1) * PAGE; i < Math.min(all.size(), page * PAGE); i++) {
            rows.add(all.get(i));
        }
        JSONObject o = new JSONObject();
        o.put("error", 0);
        o.put("last_page", Math.max(1, (all.size() + PAGE - 1) / PAGE));
        o.put("per_page", PAGE);
        o.put("current_page", page);
        o.put("total", all.size());
        o.put("data", rows);
        return wrap(o);
    }

    private JSONObject me(Map<String, String> p) {
        return s.userByToken(p.get("token"));
    }

    /** "u3" or a uuID "3". */
    private JSONObject userOf(String who) {
        return who == null ? null : s.userByUid(who.matches("\\d+") ? "u" + who : who);
    }

    private static String avatar(JSONObject user) {
        return user == null ? "{base}img/avatar.png"
                : user.containsKey("photo") ? user.getString("photo") : "{base}img/avatar_" + user.getString("uid") + ".png";
    }

    private static String text(JSONObject o, String key) {
        return o.getString(key) == null ? "" : o.getString(key);
    }

    private static JSONObject find(JSONArray table, String key, String value) {
        for (int i = 0; i < table.size(); i++) {
            if (value != null && value.equals(table.getJSONObject(i).getString(key))) {
                return table.getJSONObject(i);
            }
        }
        return null;
    }

    /** Index 0 the table name, 1 the type code, 2 the kind's name, 3 the row; null when no work has this id. */
    private Object[] work(String id) {
        for (String[] kind : WORK_TABLES) {
            JSONObject w = find(s.table(kind[0]), "id", id);
            if (w != null) {
                return new Object[]{kind[0], kind[1], kind[2], w};
            }
        }
        return null;
    }

    private boolean follows(String uid, String target) {
        for (int i = 0; i < s.table("follows").size(); i++) {
            JSONObject f = s.table("follows").getJSONObject(i);
            if (uid.equals(f.getString("uid")) && target.equals(f.getString("target"))) {
                return true;
            }
        }
        return false;
    }

    private void follow(String uid, String target) {
        if (!follows(uid, target)) {
            JSONObject f = new JSONObject();
            f.put("uid", uid);
            f.put("target", target);
            f.put("addtime", now());
            s.table("follows").add(f);
        }
    }

    private static boolean ofTypes(JSONObject user, String types) {
        return types != null && types.contains(String.valueOf(user.getIntValue("type")));
    }

    /** A user as the fans and follows lists show one. */
    private static JSONObject person(JSONObject user) {
        String[] area = text(user, "area").split(" ");
        JSONObject row = new JSONObject();
        row.put("uid", user.getIntValue("uuID"));
        row.put("username", user.getString("username"));
        row.put("avatar", avatar(user));
        row.put("city", area.length > 1 ? area[1] : area[0]);
        row.put("work", text(user, "profession"));
        row.put("about", text(user, "intro"));
        return row;
    }

    private static long addtime(JSONObject o) {
        return o.getLongValue("addtime");
    }

    private static void newestFirst(List<JSONObject> rows) {
        rows.sort((a, b) -> Long.compare(addtime(b), addtime(a)));
    }

    // ---------------------------------------------------------------- unlock help

    private static boolean unlockable(JSONObject course) {
        return course.getIntValue("unlockNum") > 0;
    }

    private JSONObject unlockCell(JSONObject course) {
        int users = 0;
        for (int i = 0; i < s.table("unlocks").size(); i++) {
            JSONObject u = s.table("unlocks").getJSONObject(i);
            if (course.getString("id").equals(u.getString("pid")) && u.getIntValue("state") == 1) {
                users++;
            }
        }
        JSONObject row = new JSONObject();
        row.put("id", course.getString("id"));
        row.put("title", course.getString("title"));
        row.put("img", course.getString("cover"));
        row.put("minPrice", course.getString("price"));
        row.put("userSum", users);
        return row;
    }

    /** Courses that friends can unlock, 10 a page (no token needed). */
    private Object unlockClass(Map<String, String> p) {
        List<JSONObject> all = new ArrayList<>();
        for (int i = 0; i < s.table("courses").size(); i++) {
            JSONObject c = s.table("courses").getJSONObject(i);
            if (unlockable(c)) {
                all.add(unlockCell(c));
            }
        }
        JSONObject o = page(all, p.get("page"));
        o.getJSONObject("data").remove("error");
        return o;
    }

    /** An unlocking request past its time without enough helpers ends (state 3). */
    private void expire(JSONObject u) {
        if (u.getIntValue("state") == 2 && addtime(u) + UNLOCK_SECONDS <= now()) {
            u.put("state", 3);
        }
    }

    /** The user's unlock requests, newest first; isLocked 1 unlocking, 2 unlocked, 3 cancelled or timed out. */
    private Object myUnlockClass(Map<String, String> p) {
        JSONObject me = me(p);
        if (me == null) {
            return expired();
        }
        List<JSONObject> mine = new ArrayList<>();
        for (int i = 0; i < s.table("unlocks").size(); i++) {
            JSONObject u = s.table("unlocks").getJSONObject(i);
            if (me.getString("uid").equals(u.getString("uid"))) {
                expire(u);
                mine.add(u);
            }
        }
        newestFirst(mine);
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject u : mine) {
            JSONObject course = find(s.table("courses"), "id", u.getString("pid"));
            JSONArray helpers = u.getJSONArray("helpers") == null ? new JSONArray() : u.getJSONArray("helpers");
            JSONArray unlockUser = new JSONArray();
            for (Object h : helpers) {
                JSONObject helper = userOf(String.valueOf(h));
                JSONObject one = new JSONObject();
                one.put("name", helper == null ? "" : helper.getString("username"));
                one.put("avatar", avatar(helper));
                unlockUser.add(one);
            }
            int state = u.getIntValue("state");
            JSONObject row = new JSONObject();
            row.put("id", u.getIntValue("id"));
            row.put("pid", u.getString("pid"));
            row.put("title", course == null ? "" : course.getString("title"));
            row.put("img", course == null ? "" : course.getString("cover"));
            row.put("money", course == null ? "0" : course.getString("price"));
            row.put("isLocked", state == 1 ? 2 : state == 2 ? 1 : 3);
            row.put("userNum", u.getIntValue("need"));
            row.put("unlockNum", helpers.size());
            row.put("remainingTime", state == 2 ? Math.max(0, addtime(u) + UNLOCK_SECONDS - now()) : 0);
            row.put("shareUrl", "{base}share/unlock?id=" + u.getString("id"));
            row.put("unlockUser", unlockUser);
            all.add(row);
        }
        return page(all, p.get("page"));
    }

    /** Unlockable courses the user has asked nothing for yet, at most four. */
    private Object recommendUnlock(Map<String, String> p) {
        JSONObject me = me(p);
        JSONArray out = new JSONArray();
        for (int i = 0; i < s.table("courses").size() && out.size() < 4; i++) {
            JSONObject c = s.table("courses").getJSONObject(i);
            boolean asked = false;
            for (int j = 0; me != null && j < s.table("unlocks").size(); j++) {
                JSONObject u = s.table("unlocks").getJSONObject(j);
                asked |= me.getString("uid").equals(u.getString("uid")) && c.getString("id").equals(u.getString("pid"));
            }
            if (unlockable(c) && !asked) {
                out.add(unlockCell(c));
            }
        }
        return wrap(out);
    }

    private Object cancelUnlock(Map<String, String> p) {
        JSONObject me = me(p);
        if (me == null) {
            return expired();
        }
        JSONObject u = find(s.table("unlocks"), "id", p.get("id"));
        if (u == null || !me.getString("uid").equals(u.getString("uid"))) {
            return BackendServer.answer(1, "没有这个解锁申请", null);
        }
        expire(u);
        if (u.getIntValue("state") != 2) {
            return BackendServer.answer(1, "该解锁已结束", null);
        }
        u.put("state", 3);
        return BackendServer.answer(0, "取消成功", null);
    }

    // ---------------------------------------------------------------- feedback

    /** content 1 to 200 characters; img: the uploaded pictures' URLs, comma-joined, or "". */
    private Object feedback(Map<String, String> p) {
        JSONObject me = me(p);
        if (me == null) {
            return expired();
        }
        String content = p.get("content") == null ? "" : p.get("content").trim();
        if (content.isEmpty() || content.length() > 200) {
            return BackendServer.answer(1, "意见内容为1-200字", null);
        }
        JSONObject f = new JSONObject();
        f.put("uid", me.getString("uid"));
        f.put("content", content);
        f.put("origin", p.get("origin"));
        JSONArray img = new JSONArray();
        for (String one : (p.get("img") == null ? "" : p.get("img")).split(",")) {
            if (!one.isEmpty()) {
                img.add(one);
            }
        }
        f.put("img", img);
        f.put("addtime", now());
        s.table("feedbacks").add(f);
        return BackendServer.answer(0, "提交成功", null);
    }

    // ---------------------------------------------------------------- fans and follows

    /** type "join": followers of types 1 and 2; "common": ordinary followers. focus: whether I follow back. */
    private Object fans(Map<String, String> p) {
        JSONObject me = me(p);
        if (me == null) {
            return expired();
        }
        String uid = me.getString("uid");
        String types = "join".equals(p.get("type")) ? "12" : "0";
        List<JSONObject> all = new ArrayList<>();
        JSONArray follows = s.table("follows");
        for (int i = follows.size() - 1; i >= 0; i--) {
            JSONObject fan = userOf(follows.getJSONObject(i).getString("uid"));
            if (fan != null && uid.equals(follows.getJSONObject(i).getString("target")) && ofTypes(fan, types)) {
                JSONObject row = person(fan);
                row.put("focus", follows(uid, fan.getString("uid")) ? "hasFocused" : "notFocus");
                all.add(row);
            }
        }
        return page(all, p.get("page"));
    }

    /** The users I follow whose type is in the type parameter ("2": companies). */
    private Object focusList(Map<String, String> p) {
        JSONObject me = me(p);
        if (me == null) {
            return expired();
        }
        List<JSONObject> all = new ArrayList<>();
        JSONArray follows = s.table("follows");
        for (int i = follows.size() - 1; i >= 0; i--) {
            JSONObject target = userOf(follows.getJSONObject(i).getString("target"));
            if (target != null && me.getString("uid").equals(follows.getJSONObject(i).getString("uid")) && ofTypes(target, p.get("type"))) {
                all.add(person(target));
            }
        }
        return page(all, p.get("page"));
    }

    /** Follows back every fan whose type is in the type parameter. */
    private Object followAllFans(Map<String, String> p) {
        JSONObject me = me(p);
        if (me == null) {
            return expired();
        }
        String uid = me.getString("uid");
        List<String> fans = new ArrayList<>();
        for (int i = 0; i < s.table("follows").size(); i++) {
            JSONObject f = s.table("follows").getJSONObject(i);
            JSONObject fan = userOf(f.getString("uid"));
            if (fan != null && uid.equals(f.getString("target")) && ofTypes(fan, p.get("type"))) {
                fans.add(fan.getString("uid"));
            }
        }
        if (fans.isEmpty()) {
            return BackendServer.answer(1, "暂无可关注的粉丝", null);
        }
        for (String fan : fans) {
            follow(uid, fan);
        }
        return BackendServer.answer(0, "关注成功", null);
    }

    /** Stops following every user whose type is in the type parameter. */
    private Object cancelAllFollows(Map<String, String> p) {
        JSONObject me = me(p);
        if (me == null) {
            return expired();
        }
        String uid = me.getString("uid");
        boolean any = s.table("follows").removeIf(o -> {
            JSONObject target = userOf(((JSONObject) o).getString("target"));
            return uid.equals(((JSONObject) o).getString("uid")) && target != null && ofTypes(target, p.get("type"));
        });
        return any ? BackendServer.answer(0, "取消成功", null) : BackendServer.answer(1, "暂无关注", null);
    }

    // ---------------------------------------------------------------- account settings

    private Object accountSettings(Map<String, String> p) {
        JSONObject me = me(p);
        if (me == null) {
            return expired();
        }
        JSONObject data = new JSONObject();
        data.put("uid", me.getIntValue("uuID"));
        data.put("avatar", avatar(me));
        data.put("name", me.getString("username"));
        data.put("tel", text(me, "tel"));
        data.put("email", text(me, "email"));
        data.put("area", text(me, "area"));
        data.put("address", text(me, "address"));
        data.put("summary", text(me, "intro"));
        data.put("qq_account", text(me, "qq_account"));
        data.put("wx_account", text(me, "wx_account"));
        data.put("wb_account", text(me, "wb_account"));
        return BackendServer.answer(0, "", data);
    }

    /** type "nc": user name (2 to 20 characters), "about": introduction, "address": detailed address. */
    private Object editInfo(Map<String, String> p) {
        JSONObject me = me(p);
        if (me == null) {
            return expired();
        }
        String content = p.get("content") == null ? "" : p.get("content").trim();
        String type = String.valueOf(p.get("type"));
        String field = type.equals("nc") ? "username" : type.equals("about") ? "intro" : type.equals("address") ? "address" : null;
        if (field == null) {
            return BackendServer.answer(1, "参数错误", null);
        }
        if (content.isEmpty() || field.equals("username") && content.length() > 20) {
            return BackendServer.answer(1, "内容长度不正确", null);
        }
        me.put(field, content);
        return BackendServer.answer(0, "修改成功", null);
    }

    private Object editArea(Map<String, String> p) {
        JSONObject me = me(p);
        if (me == null) {
            return expired();
        }
        if (p.get("province") == null || p.get("city") == null || p.get("county") == null) {
            return BackendServer.answer(1, "请选择地区", null);
        }
        me.put("area", p.get("province") + " " + p.get("city") + " " + p.get("county"));
        return BackendServer.answer(0, "修改成功", null);
    }

    /** Multipart token and file: the uploaded picture becomes the avatar. */
    private Object editAvatar(Map<String, String> p) {
        JSONObject me = me(p);
        if (me == null) {
            return expired();
        }
        if (p.get("file") == null || p.get("file").isEmpty()) {
            return BackendServer.answer(1, "请选择头像", null);
        }
        me.put("photo", p.get("file"));
        return BackendServer.answer(0, "修改成功", null);
    }

    /** "Sends" a code to the address: it is kept in the mails table, where a test reads it. */
    private Object sendEmail(Map<String, String> p) {
        JSONObject me = me(p);
        if (me == null) {
            return expired();
        }
        String email = p.get("email") == null ? "" : p.get("email").trim();
        if (!email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
            return BackendServer.answer(1, "邮箱格式不正确", null);
        }
        for (int i = 0; i < s.users.size(); i++) {
            if (email.equals(s.users.getJSONObject(i).getString("email"))) {
                return BackendServer.answer(1, "该邮箱已被绑定", null);
            }
        }
        JSONObject mail = new JSONObject();
        mail.put("to", email);
        mail.put("code", String.format("%06d", random.nextInt(1000000)));
        mail.put("addtime", now());
        s.table("mails").add(mail);
        return BackendServer.answer(0, "发送成功", null);
    }

    private Object bindEmail(Map<String, String> p) {
        JSONObject me = me(p);
        if (me == null) {
            return expired();
        }
        JSONObject last = null;
        for (int i = 0; i < s.table("mails").size(); i++) {
            if (s.table("mails").getJSONObject(i).getString("to").equals(p.get("email"))) {
                last = s.table("mails").getJSONObject(i);
            }
        }
        if (last == null || !last.getString("code").equals(p.get("code"))) {
            return BackendServer.answer(1, "验证码错误", null);
        }
        s.table("mails").remove(last);
        me.put("email", p.get("email"));
        return BackendServer.answer(0, "绑定成功", null);
    }

    private Object unbindEmail(Map<String, String> p) {
        JSONObject me = me(p);
        if (me == null) {
            return expired();
        }
        if (text(me, "email").isEmpty()) {
            return BackendServer.answer(1, "尚未绑定邮箱", null);
        }
        me.put("email", "");
        return BackendServer.answer(0, "解绑成功", null);
    }

    /** The SMS code sent to the bound phone (sendMessage type "3") and the new password twice, 6 to 20 characters. */
    private Object changePwd(Map<String, String> p) {
        JSONObject me = me(p);
        if (me == null) {
            return expired();
        }
        String tel = p.get("tel");
        if (tel == null || !tel.equals(me.getString("tel"))) {
            return BackendServer.answer(1, "手机号与账号不符", null);
        }
        String pwd = p.get("pwdFirst");
        if (pwd == null || pwd.length() < 6 || pwd.length() > 20 || !pwd.equals(p.get("pwdSecond"))) {
            return BackendServer.answer(1, "两次密码不一致", null);
        }
        if (!s.takeCode(tel, "3", p.get("messageCode"))) {
            return BackendServer.answer(1, "验证码错误", null);
        }
        me.put("pwd", pwd);
        return BackendServer.answer(0, "修改成功", null);
    }

    /** type "qq", "wx" or "wb": forgets that third-party account. */
    private Object relieveBind(Map<String, String> p) {
        JSONObject me = me(p);
        if (me == null) {
            return expired();
        }
        String type = String.valueOf(p.get("type"));
        if (!type.matches("qq|wx|wb")) {
            return BackendServer.answer(1, "参数错误", null);
        }
        if (text(me, type + "_account").isEmpty()) {
            return BackendServer.answer(1, "尚未绑定", null);
        }
        me.put(type + "_account", "");
        s.dropBindings(type, me);
        return BackendServer.answer(0, "解绑成功", null);
    }

    // ---------------------------------------------------------------- messages

    /**
     * Likes of the user's works and comments, newest first. Entered users (type 1, 2) get both: category "0" for
     * a liked comment, otherwise the work's type code with categoryname; ordinary users get the liked comments.
     */
    private Object zanList(Map<String, String> p) {
        JSONObject me = me(p);
        if (me == null) {
            return expired();
        }
        String uid = me.getString("uid");
        boolean entered = me.getIntValue("type") != 0;
        List<JSONObject> praises = new ArrayList<>();
        for (int i = 0; i < s.table("praises").size(); i++) {
            praises.add(s.table("praises").getJSONObject(i));
        }
        newestFirst(praises);
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject z : praises) {
            JSONObject liker = userOf(z.getString("uid"));
            if (liker == null || uid.equals(liker.getString("uid"))) {
                continue;
            }
            JSONObject row = new JSONObject();
            Object[] work;
            if ("comment".equals(z.getString("kind"))) {
                JSONObject c = find(s.table("comments"), "commentId", z.getString("pid"));
                if (c == null || !uid.equals(c.getString("uid")) || (work = work(c.getString("pid"))) == null) {
                    continue;
                }
                row.put("category", "0");
                row.put("categoryname", "评论");
                row.put("comContent", c.getString("content"));
            } else {
                work = work(z.getString("pid"));
                if (!entered || work == null || !uid.equals(((JSONObject) work[3]).getString("uid"))) {
                    continue;
                }
                row.put("category", work[1]);
                row.put("categoryname", work[2]);
                row.put("comContent", "");
            }
            JSONObject w = (JSONObject) work[3];
            row.put("type", liker.getIntValue("type") == 0 ? "" : "入驻");
            row.put("img", w.getString("cover"));
            row.put("avatar", avatar(liker));
            row.put("title", w.getString("title"));
            row.put("addtime", date(addtime(z)));
            row.put("authorName", liker.getString("username"));
            all.add(row);
        }
        return page(all, p.get("page"));
    }

    private List<JSONObject> replies(String commentId) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < s.table("comments").size(); i++) {
            JSONObject r = s.table("comments").getJSONObject(i);
            if (commentId.equals(r.getString("parent"))) {
                out.add(r);
            }
        }
        return out;
    }

    private static boolean topLevel(JSONObject c) {
        return c.getString("parent") == null || "0".equals(c.getString("parent"));
    }

    /**
     * Entered users: their works that others commented on, latest first, with the newest comment and the count
     * of comments not read yet. Ordinary users: their own comments, newest first, with the replies to each.
     */
    private Object myComments(Map<String, String> p) {
        JSONObject me = me(p);
        if (me == null) {
            return expired();
        }
        String uid = me.getString("uid");
        List<JSONObject> comments = new ArrayList<>();
        for (int i = 0; i < s.table("comments").size(); i++) {
            JSONObject c = s.table("comments").getJSONObject(i);
            if (topLevel(c)) {
                comments.add(c);
            }
        }
        newestFirst(comments);
        List<JSONObject> all = new ArrayList<>();
        if (me.getIntValue("type") != 0) {
            List<String> seen = new ArrayList<>();
            for (JSONObject c : comments) {
                Object[] work = work(c.getString("pid"));
                if (work == null || uid.equals(c.getString("uid")) || seen.contains(c.getString("pid"))
                        || !uid.equals(((JSONObject) work[3]).getString("uid"))) {
                    continue;
                }
                seen.add(c.getString("pid"));
                int notRead = 0;
                for (JSONObject other : comments) {
                    if (c.getString("pid").equals(other.getString("pid")) && !uid.equals(other.getString("uid"))
                            && !other.getBooleanValue("read")) {
                        notRead++;
                    }
                }
                JSONObject writer = userOf(c.getString("uid"));
                JSONObject row = new JSONObject();
                row.put("pid", Integer.parseInt(c.getString("pid")));
                row.put("cntitle", ((JSONObject) work[3]).getString("title"));
                row.put("img", ((JSONObject) work[3]).getString("cover"));
                row.put("addtime", date(addtime(c)));
                row.put("info", (writer == null ? "" : writer.getString("username") + "：") + c.getString("content"));
                row.put("notReadNum", notRead);
                all.add(row);
            }
        } else {
            for (JSONObject c : comments) {
                Object[] work = work(c.getString("pid"));
                if (work == null || !uid.equals(c.getString("uid"))) {
                    continue;
                }
                JSONArray replay = new JSONArray();
                for (JSONObject r : replies(c.getString("commentId"))) {
                    JSONObject writer = userOf(r.getString("uid"));
                    JSONObject one = new JSONObject();
                    one.put("content", (writer == null ? "" : writer.getString("username") + " 回复：") + r.getString("content"));
                    replay.add(one);
                }
                JSONObject row = new JSONObject();
                row.put("cntitle", ((JSONObject) work[3]).getString("title"));
                row.put("img", ((JSONObject) work[3]).getString("cover"));
                row.put("avatar", avatar(me));
                row.put("content", c.getString("content"));
                row.put("addTime", date(addtime(c)));
                row.put("replay", replay);
                all.add(row);
            }
        }
        return page(all, p.get("page"));
    }

    /** The comments on work pid, pinned first, then newest first, each with its replies; the author reads them. */
    private Object commentList(Map<String, String> p) {
        JSONObject me = me(p);
        if (me == null) {
            return expired();
        }
        Object[] work = work(p.get("pid"));
        boolean author = work != null && me.getString("uid").equals(((JSONObject) work[3]).getString("uid"));
        List<JSONObject> comments = new ArrayList<>();
        for (int i = 0; i < s.table("comments").size(); i++) {
            JSONObject c = s.table("comments").getJSONObject(i);
            if (String.valueOf(p.get("pid")).equals(c.getString("pid")) && topLevel(c)) {
                comments.add(c);
                if (author) {
                    c.put("read", true);
                }
            }
        }
        newestFirst(comments);
        comments.sort((a, b) -> Integer.compare(b.getIntValue("sort"), a.getIntValue("sort")));
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject c : comments) {
            JSONObject writer = userOf(c.getString("uid"));
            JSONArray replay = new JSONArray();
            for (JSONObject r : replies(c.getString("commentId"))) {
                JSONObject one = new JSONObject();
                JSONObject replyWriter = userOf(r.getString("uid"));
                one.put("name", replyWriter == null ? "" : replyWriter.getString("username"));
                one.put("content", r.getString("content"));
                replay.add(one);
            }
            JSONObject row = new JSONObject();
            row.put("id", Integer.parseInt(c.getString("commentId")));
            row.put("pid", Integer.parseInt(c.getString("pid")));
            row.put("name", writer == null ? "" : writer.getString("username"));
            row.put("avatar", avatar(writer));
            row.put("content", c.getString("content"));
            row.put("addTime", date(addtime(c)));
            row.put("sort", c.getIntValue("sort"));
            row.put("replay", replay);
            all.add(row);
        }
        return page(all, p.get("page"));
    }

    private boolean authorOf(JSONObject me, JSONObject comment) {
        Object[] work = work(comment.getString("pid"));
        return work != null && me.getString("uid").equals(((JSONObject) work[3]).getString("uid"));
    }

    /** The comment's writer or the work's author deletes a comment, and the replies to it go with it. */
    private Object deleteComment(Map<String, String> p) {
        JSONObject me = me(p);
        if (me == null) {
            return expired();
        }
        JSONObject c = find(s.table("comments"), "commentId", p.get("id"));
        if (c == null) {
            return BackendServer.answer(1, "该留言不存在", null);
        }
        if (!me.getString("uid").equals(c.getString("uid")) && !authorOf(me, c)) {
            return BackendServer.answer(1, "无权删除该留言", null);
        }
        String id = c.getString("commentId");
        s.table("comments").removeIf(o -> id.equals(((JSONObject) o).getString("commentId")) || id.equals(((JSONObject) o).getString("parent")));
        return BackendServer.answer(0, "删除成功", null);
    }

    /**
     * The work's author pins (status "1") or unpins (status "0") a comment; one comment of a work is pinned. The
     * answer's error carries the comment's new sort value, as the app reads it; refusals answer 2.
     */
    private Object pinComment(Map<String, String> p) {
        JSONObject me = me(p);
        if (me == null) {
            return expired();
        }
        JSONObject c = find(s.table("comments"), "commentId", p.get("id"));
        if (c == null || !authorOf(me, c)) {
            return BackendServer.answer(2, "只有作者可以置顶留言", null);
        }
        int sort = "1".equals(p.get("status")) ? 1 : 0;
        if (sort == 1) {
            for (int i = 0; i < s.table("comments").size(); i++) {
                JSONObject other = s.table("comments").getJSONObject(i);
                if (c.getString("pid").equals(other.getString("pid"))) {
                    other.put("sort", 0);
                }
            }
        }
        c.put("sort", sort);
        return BackendServer.answer(sort, sort == 1 ? "置顶成功" : "已取消置顶", null);
    }

    /** Notices to everyone and to this user, newest first. */
    private Object systemMessages(Map<String, String> p) {
        JSONObject me = me(p);
        if (me == null) {
            return expired();
        }
        List<JSONObject> mine = new ArrayList<>();
        for (int i = 0; i < s.table("sysmessages").size(); i++) {
            JSONObject m = s.table("sysmessages").getJSONObject(i);
            if (text(m, "uid").isEmpty() || me.getString("uid").equals(m.getString("uid"))) {
                mine.add(m);
            }
        }
        newestFirst(mine);
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject m : mine) {
            JSONObject row = new JSONObject();
            row.put("systemAuthor", m.getString("systemAuthor"));
            row.put("avatar", m.getString("avatar"));
            row.put("title", m.getString("title"));
            row.put("cntitle", m.getString("cntitle"));
            row.put("addTime", date(addtime(m)));
            all.add(row);
        }
        return page(all, p.get("page"));
    }

    // ---------------------------------------------------------------- settle-in

    /** The SMS code sent to the phone for this step (sendMessage type "3"). */
    private Object checkSecurityCode(Map<String, String> p) {
        if (!s.takeCode(p.get("tel"), "3", p.get("code"))) {
            return BackendServer.answer(1, "验证码错误", null);
        }
        return BackendServer.answer(0, "验证成功", null);
    }

    /** A company's application (type "2"): the user's joinState becomes 0 (pending). */
    private Object settleIn(Map<String, String> p) {
        JSONObject me = me(p);
        if (me == null) {
            return expired();
        }
        if (me.getIntValue("type") != 0) {
            return BackendServer.answer(1, "您已经是入驻用户", null);
        }
        if (me.containsKey("joinState") && me.getIntValue("joinState") == 0) {
            return BackendServer.answer(1, "申请中，请耐心等待", null);
        }
        for (String key : new String[]{"iname", "inumber", "cname", "inid", "description", "cicon", "blimg", "hiimg"}) {
            if (p.get(key) == null || p.get(key).trim().isEmpty()) {
                return BackendServer.answer(1, "资料不完整", null);
            }
        }
        if (!p.get("inumber").matches("\\d{17}[\\dXx]")) {
            return BackendServer.answer(1, "身份证号格式不正确", null);
        }
        if (find(s.table("professions"), "id", p.get("inid")) == null) {
            return BackendServer.answer(1, "请选择所属行业", null);
        }
        JSONObject join = new JSONObject();
        join.put("uid", me.getString("uid"));
        for (String key : new String[]{"type", "iname", "inumber", "qq", "email", "cname", "inid", "description", "cicon", "blimg", "hiimg"}) {
            join.put(key, p.get(key) == null ? "" : p.get(key));
        }
        join.put("state", 0);
        join.put("addtime", now());
        s.table("joins").add(join);
        me.put("joinState", 0);
        return BackendServer.answer(0, "申请成功", null);
    }
}
