/*
 * Part of the backend stand-in (see BackendServer): courses, comments, likes, favourites folders, follows, tags,
 * VIP, limited-time free and flash sales.
 *
 * Shared tables (s.table(name)); other areas read them to fill their own answers (is_zan, is_collection,
 * is_focus, fans, "my favourites", ...). Users are named by their "uid" string ("u1"); a number sent where a
 * user is meant ("1") is taken as uuID and stands for "u1". Works are found by id in courses, libraries,
 * articles and pictures; their type code is "6" course, "7" library, "24" article, "273" picture.
 *   comments: {"commentId": "70001", "pid": work id, "parent": "0" (or the commented comment's id for a
 *             reply), "uid": author, "content", "addtime": unix seconds, "zan": likes}
 *   praises:  {"uid": who, "pid": work id or comment id, "kind": "work" | "comment"}
 *             (praise also keeps the work's "praise" count, commentPraise the comment's "zan")
 *   folders:  {"id": int, "uid": owner, "fid": type code of the works it holds, "name", "addtime"}
 *   collects: {"id": int, "uid": who, "folder": folder id (int), "pid": work id, "fid": type code, "addtime"}
 *   follows:  {"uid": follower, "target": followed uid, "addtime"}
 *   tags:     {"id": int, "name"}; a work's "tags" array holds tag names; getWorkTages numbers new names here
 *   orders:   {"id", "seq", "uid" (payer uuID as sent), "pid", "money", "vip_type" ("" for a work, "vip" column,
 *             "gate" pass), "time_long", "state": "unpaid", "addtime"}; appPay/AliPay only ever create unpaid
 *             orders (nothing here pays them: the Alipay stand-in answers unpaid)
 *   purchases: {"uid", "pid", "how": "pay" | "receive" | "unlock"}: works a user may open (paid orders, claimed
 *             limited-free works, finished unlocks); a details answer says is_buy 1 for these
 *   shares:   {"uid", "pid"}: shareDiscount done (a work with activity_type "3" then costs discount/10 of it)
 *   unlocks:  {"id", "uid", "pid", "need": users needed, "helpers": [uids], "state": 2 unlocking | 1 done
 *             (the course then plays) | 3 cancelled or timed out (Personal), "addtime"} (addUnlock; a course
 *             with "unlockNum" > 0 can be unlocked by that many friends)
 *   columns:  {"id": int, "uid": author, "kind": "cloudClass" | "cloudLibrary", "title", "tag", "vip_profile",
 *             "price": [{price, time_long, time_cn, line_price, stock, least, is_recommend}]}: column VIPs on sale;
 *             a course's "column_id" puts it in a column (its VIP rush-buy entry then shows)
 *   gates:    {"uid": author, "column_id": int, "vip_profile", "tag", "column_cover", "price": [..],
 *             "profile_detail": [..]}: the pass to all works of an author (门户通VIP)
 *   vips:     {"uid", "author": author uid, "type": "column_vip" | "gate_vip", "column_id": int, "from", "to"
 *             (unix seconds, 0 = no end)}: VIPs held; an unexpired one opens the courses it covers
 *   activities: {"kind": "free" | "seckill", "day": "today" | "tomorrow", "pid": work id, "price", "stock",
 *             "stock_remain"}: the limited-time free and flash-sale lists (the work itself carries activity_type)
 *   reminds:  {"uid", "tel", "works_name", "addtime"} (remindMessage)
 * A work may carry for the pay checks: price, needPay, moneyAll ("a,b,c"), activity_type ("1" limited free,
 * "2" discount price activity_org_price, "3" discount "9.5"), discount, activity_org_price. A course also:
 * "chapters" [{title, sections: [{cntitle, video_time "mm:ss", filepath}]}] or "videos" [{cntitle, video_time,
 * filepath}], unlockNum, column_id, downUrl, down, content (HTML), learning, expiration.
 */
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

class Courses {
    private final BackendServer s;
    private static final String[] WORKS = {"courses", "libraries", "articles", "pictures"};
    private static final String[] TYPES = {"6", "7", "24", "273"};

    Courses(BackendServer s) {
        this.s = s;
        s.route("v2/app/Comment/getCommentList", this::getCommentList);
        s.route("v2/app/Comment/addWorksComment", this::addWorksComment);
        s.route("v2/app/GivePraise/commentPraise", this::commentPraise);
        s.route("v2/app/GivePraise/praise", this::praise);
        s.route("v2/app/Collect/getFolderList", this::getFolderList);
        s.route("v2/app/Collect/doCollect", this::doCollect);
        s.route("v2/app/GiveCollection/collection", this::collection);
        s.route("v2/app/GiveFocus/focus", this::focus);
        s.route("v2/comms/Tagss/getWorkTages", this::getWorkTages);
        s.route("v2/app/CloudClassDetail/hitInc", this::hitInc);
        s.route("v2/pay/AliPay/appPay", this::appPay);
        s.route("v2/comms/Vip/isOpenVip", this::isOpenVip);
        s.route("v2/comms/Activities/shareDiscount", this::shareDiscount);
        s.route("v2/comms/Activities/receive", this::receive);
        s.route("v2/app/CloudClass/getBanner", p -> wrap(s.data.getJSONObject("courseBanner")));
        s.route("v2/app/cloudClassDetail/getUnlockDetail", this::detail);
        s.route("v2/app/CloudClassDetail/getDetail", this::detail);
        s.route("v2/app/CloudClassDetail/chapterSections", this::chapterSections);
        s.route("v2/app/CloudClassDetail/getRelatedtoInfo", this::related);
        s.route("v2/app/Unlock/addUnlock", this::addUnlock);
        s.route("v2/comms/Vip/getColumnSelection", this::columnSelection);
        s.route("v2/comms/Vip/getGateAllDetail", this::gateAllDetail);
        s.route("v2/comms/Vip/getMyVipList", this::myVipList);
        s.route("v2/comms/Activities/remindMessage", this::remindMessage);
        s.route("v2/comms/Activities/timeLimitFreeList", p -> timeLimitList(p, "free"));
        s.route("v2/comms/Activities/timeLimitSecKillingList", p -> timeLimitList(p, "seckill"));
    }

    // ---------------------------------------------------------------- helpers

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String date(long unix, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(unix * 1000));
    }

    /** "1" (a uuID) -> "u1"; a uid stays as it is. */
    static String userUid(String who) {
        return who != null && who.matches("\\d+") ? "u" + who : who;
    }

    JSONObject user(Map<String, String> p) {
        return s.userByToken(p.get("token"));
    }

    JSONObject userOf(String uid) {
        return uid == null ? null : s.userByUid(userUid(uid));
    }

    static String avatar(JSONObject user) {
        return user == null ? "{base}img/avatar.png"
                : user.getString("photo") != null ? user.getString("photo") : "{base}img/avatar_" + user.getString("uid") + ".png";
    }

    static String name(JSONObject user) {
        return user == null ? "" : user.getString("username");
    }

    /** A work of any kind by its id, or null. */
    JSONObject work(String id) {
        for (String t : WORKS) {
            JSONObject w = find(s.table(t), "id", id);
            if (w != null) {
                return w;
            }
        }
        return null;
    }

    /** The type code ("6", "7", "24", "273") of a work id, or "". */
    String workType(String id) {
        for (int i = 0; i < WORKS.length; i++) {
            if (find(s.table(WORKS[i]), "id", id) != null) {
                return TYPES[i];
            }
        }
        return "";
    }

    static JSONObject find(JSONArray table, String key, Object value) {
        for (int i = 0; i < table.size(); i++) {
            JSONObject row = table.getJSONObject(i);
            if (row.get(key) != null && value != null && row.get(key).toString().equals(value.toString())) {
                return row;
            }
        }
        return null;
    }

    static JSONObject find(JSONArray table, String k1, Object v1, String k2, Object v2) {
        for (int i = 0; i < table.size(); i++) {
            JSONObject row = table.getJSONObject(i);
            if (row.get(k1) != null && row.get(k2) != null && row.get(k1).toString().equals(String.valueOf(v1))
                    && row.get(k2).toString().equals(String.valueOf(v2))) {
                return row;
            }
        }
        return null;
    }

    /** A new numeric id for a table: one more than the largest numeric id there, at least floor. */
    static long nextId(JSONArray table, String key, long floor) {
        long max = floor - 1;
        for (int i = 0; i < table.size(); i++) {
            Object v = table.getJSONObject(i).get(key);
            if (v != null && v.toString().matches("\\d{1,15}")) {
                max = Math.max(max, Long.parseLong(v.toString()));
            }
        }
        return max + 1;
    }

    static JSONObject state(int error, int state) {
        JSONObject inner = new JSONObject();
        inner.put("error", error);
        inner.put("state", state);
        JSONObject outer = new JSONObject();
        outer.put("data", inner);
        return outer;
    }

    static JSONObject expired() {
        return BackendServer.answer(10000, "登录失效", null);
    }

    /** A page of a list: {last_page, per_page, current_page, total, data}. */
    static JSONObject page(JSONArray all, String pageParam, int perPage) {
        int page = pageParam == null || !pageParam.matches("\\d+") ? 1 : Math.max(1, Integer.parseInt(pageParam));
        JSONArray rows = new JSONArray();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) {
            rows.add(all.get(i));
        }
        JSONObject o = new JSONObject();
        o.put("last_page", Math.max(1, (all.size() + perPage - 1) / perPage));
        o.put("per_page", perPage);
        o.put("current_page", page);
        o.put("total", all.size());
        o.put("data", rows);
        return o;
    }

    static JSONObject wrap(Object data) {
        JSONObject o = new JSONObject();
        o.put("data", data);
        return o;
    }

    boolean praised(String uid, String pid, String kind) {
        for (int i = 0; i < s.table("praises").size(); i++) {
            JSONObject r = s.table("praises").getJSONObject(i);
            if (uid.equals(r.getString("uid")) && pid.equals(r.getString("pid")) && kind.equals(r.getString("kind"))) {
                return true;
            }
        }
        return false;
    }

    boolean collected(String uid, String pid) {
        return find(s.table("collects"), "uid", uid, "pid", pid) != null;
    }

    boolean follows(String uid, String target) {
        return find(s.table("follows"), "uid", uid, "target", userUid(target)) != null;
    }

    // ---------------------------------------------------------------- comments

    /** Comments of a work, newest first, 10 a page, each with its replies. */
    private Object getCommentList(Map<String, String> p) {
        JSONObject me = user(p);
        String id = p.get("id");
        JSONArray comments = s.table("comments");
        JSONArray all = new JSONArray();
        for (int i = comments.size() - 1; i >= 0; i--) {
            JSONObject c = comments.getJSONObject(i);
            if (!String.valueOf(id).equals(c.getString("pid")) || !"0".equals(String.valueOf(c.getOrDefault("parent", "0")))) {
                continue;
            }
            all.add(commentRow(c, me));
        }
        all.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue("addtime"), ((JSONObject) a).getLongValue("addtime")));
        return wrap(page(all, p.get("page"), 10));
    }

    private JSONObject commentRow(JSONObject c, JSONObject me) {
        JSONObject author = userOf(c.getString("uid"));
        JSONObject row = new JSONObject();
        row.put("commentId", c.getString("commentId"));
        row.put("avatar", avatar(author));
        row.put("name", name(author));
        row.put("addtime", c.getLongValue("addtime"));
        row.put("addTime", date(c.getLongValue("addtime"), "yyyy-MM-dd HH:mm"));
        row.put("content", c.getString("content"));
        row.put("zan", c.getIntValue("zan"));
        row.put("is_zan", me != null && praised(me.getString("uid"), c.getString("commentId"), "comment") ? 1 : 0);
        JSONArray replay = new JSONArray();
        JSONArray comments = s.table("comments");
        for (int i = 0; i < comments.size(); i++) {
            JSONObject r = comments.getJSONObject(i);
            if (c.getString("commentId").equals(r.getString("parent"))) {
                JSONObject one = new JSONObject();
                one.put("content", name(userOf(r.getString("uid"))) + "：" + r.getString("content"));
                replay.add(one);
            }
        }
        row.put("replay", replay);
        return row;
    }

    /** commentId "0": a new comment on work pid; otherwise a reply to that comment. */
    private Object addWorksComment(Map<String, String> p) {
        JSONObject me = user(p);
        if (me == null) {
            return expired();
        }
        String content = p.get("content");
        if (content == null || content.trim().isEmpty()) {
            return BackendServer.answer(1, "留言内容不能为空", null);
        }
        String parent = p.get("commentId") == null || p.get("commentId").isEmpty() ? "0" : p.get("commentId");
        String pid = p.get("pid");
        if (!"0".equals(parent)) {
            JSONObject to = find(s.table("comments"), "commentId", parent);
            if (to == null) {
                return BackendServer.answer(1, "该留言不存在", null);
            }
            pid = to.getString("pid");
        } else if (work(pid) == null) {
            return BackendServer.answer(1, "作品不存在", null);
        }
        JSONObject c = new JSONObject();
        c.put("commentId", String.valueOf(nextId(s.table("comments"), "commentId", 70001)));
        c.put("pid", pid);
        c.put("parent", parent);
        c.put("uid", me.getString("uid"));
        c.put("content", content);
        c.put("addtime", now());
        c.put("zan", 0);
        s.table("comments").add(c);
        return BackendServer.answer(0, "0".equals(parent) ? "留言成功" : "回复成功", null);
    }

    /** Toggles the user's like of comment cid. */
    private Object commentPraise(Map<String, String> p) {
        JSONObject me = user(p);
        if (me == null) {
            return state(10000, 0);
        }
        JSONObject c = find(s.table("comments"), "commentId", p.get("cid"));
        if (c == null) {
            return state(1, 0);
        }
        if (praised(me.getString("uid"), c.getString("commentId"), "comment")) {
            removePraise(me.getString("uid"), c.getString("commentId"), "comment");
            c.put("zan", Math.max(0, c.getIntValue("zan") - 1));
            return state(0, 0);
        }
        addPraise(me.getString("uid"), c.getString("commentId"), "comment");
        c.put("zan", c.getIntValue("zan") + 1);
        return state(0, 1);
    }

    private void addPraise(String uid, String pid, String kind) {
        JSONObject r = new JSONObject();
        r.put("uid", uid);
        r.put("pid", pid);
        r.put("kind", kind);
        r.put("addtime", now());
        s.table("praises").add(r);
    }

    private void removePraise(String uid, String pid, String kind) {
        s.table("praises").removeIf(o -> uid.equals(((JSONObject) o).getString("uid"))
                && pid.equals(((JSONObject) o).getString("pid")) && kind.equals(((JSONObject) o).getString("kind")));
    }

    // ---------------------------------------------------------------- likes, views, tags

    /** Toggles the user's like of work pid (any kind) and keeps its "praise" count. */
    private Object praise(Map<String, String> p) {
        JSONObject me = user(p);
        if (me == null) {
            return state(10000, 0);
        }
        JSONObject w = work(p.get("pid"));
        if (w == null) {
            return state(1, 0);
        }
        String id = w.getString("id");
        if (praised(me.getString("uid"), id, "work")) {
            removePraise(me.getString("uid"), id, "work");
            w.put("praise", Math.max(0, w.getIntValue("praise") - 1));
            return state(0, 0);
        }
        addPraise(me.getString("uid"), id, "work");
        w.put("praise", w.getIntValue("praise") + 1);
        return state(0, 1);
    }

    /** One more view of a work of any kind. */
    private Object hitInc(Map<String, String> p) {
        JSONObject w = work(p.get("id"));
        if (w == null) {
            return BackendServer.answer(1, "作品不存在", null);
        }
        w.put("view", w.getIntValue("view") + 1);
        return BackendServer.answer(0, "ok", null);
    }

    /** The tags of work pid: {id, name, num = how many works carry it}. */
    private Object getWorkTages(Map<String, String> p) {
        JSONObject w = work(p.get("pid"));
        JSONArray out = new JSONArray();
        if (w != null && w.getJSONArray("tags") != null) {
            for (Object t : w.getJSONArray("tags")) {
                String tag = t instanceof JSONObject ? ((JSONObject) t).getString("name") : String.valueOf(t);
                JSONObject row = new JSONObject();
                row.put("id", tagId(tag));
                row.put("name", tag);
                row.put("num", tagCount(tag));
                out.add(row);
            }
        }
        return wrap(out);
    }

    /** The id of a tag name in the tags table, numbered when new. */
    int tagId(String name) {
        JSONObject t = find(s.table("tags"), "name", name);
        if (t == null) {
            t = new JSONObject();
            t.put("id", (int) nextId(s.table("tags"), "id", 700));
            t.put("name", name);
            s.table("tags").add(t);
        }
        return t.getIntValue("id");
    }

    int tagCount(String name) {
        int n = 0;
        for (String table : WORKS) {
            for (int i = 0; i < s.table(table).size(); i++) {
                JSONArray tags = s.table(table).getJSONObject(i).getJSONArray("tags");
                if (tags == null) {
                    continue;
                }
                for (Object t : tags) {
                    if (name.equals(t instanceof JSONObject ? ((JSONObject) t).getString("name") : String.valueOf(t))) {
                        n++;
                        break;
                    }
                }
            }
        }
        return n;
    }

    // ---------------------------------------------------------------- favourites

    /**
     * The user's folders holding works of type fid. With page: 10 a page; without (the pick-a-folder popup):
     * all of them. Each: {id, name, num, img: [{url}] up to three covers}.
     */
    private Object getFolderList(Map<String, String> p) {
        JSONObject me = user(p);
        if (me == null) {
            JSONObject o = new JSONObject();
            o.put("error", "10000");
            o.put("message", "登录失效");
            return wrap(o);
        }
        JSONArray all = new JSONArray();
        JSONArray folders = s.table("folders");
        for (int i = 0; i < folders.size(); i++) {
            JSONObject f = folders.getJSONObject(i);
            if (!me.getString("uid").equals(f.getString("uid")) || !String.valueOf(p.get("fid")).equals(f.getString("fid"))) {
                continue;
            }
            JSONObject row = new JSONObject();
            row.put("id", f.getIntValue("id"));
            row.put("name", f.getString("name"));
            JSONArray img = new JSONArray();
            int num = 0;
            for (int j = 0; j < s.table("collects").size(); j++) {
                JSONObject c = s.table("collects").getJSONObject(j);
                if (f.getString("id").equals(c.getString("folder"))) {
                    num++;
                    JSONObject w = work(c.getString("pid"));
                    if (w != null && img.size() < 3) {
                        JSONObject one = new JSONObject();
                        one.put("url", w.getString("cover"));
                        img.add(one);
                    }
                }
            }
            row.put("num", num);
            row.put("img", img);
            all.add(row);
        }
        JSONObject data = page(all, p.get("page"), p.containsKey("page") ? 10 : Math.max(1, all.size()));
        data.put("error", "0");
        return wrap(data);
    }

    JSONObject newFolder(String uid, String fid, String name) {
        JSONObject f = new JSONObject();
        f.put("id", (int) nextId(s.table("folders"), "id", 7001));
        f.put("uid", uid);
        f.put("fid", fid);
        f.put("name", name);
        f.put("addtime", now());
        s.table("folders").add(f);
        return f;
    }

    void addCollect(String uid, JSONObject folder, String pid, String fid) {
        JSONObject c = new JSONObject();
        c.put("id", (int) nextId(s.table("collects"), "id", 7001));
        c.put("uid", uid);
        c.put("folder", folder.getIntValue("id"));
        c.put("pid", pid);
        c.put("fid", fid);
        c.put("addtime", now());
        s.table("collects").add(c);
    }

    /** Collects work pid into the user's folder id, or into a new folder called name (id empty). */
    private Object doCollect(Map<String, String> p) {
        JSONObject me = user(p);
        if (me == null) {
            return expired();
        }
        String uid = me.getString("uid");
        JSONObject w = work(p.get("pid"));
        if (w == null) {
            return BackendServer.answer(1, "作品不存在", null);
        }
        String fid = p.get("fid") == null || p.get("fid").isEmpty() ? workType(w.getString("id")) : p.get("fid");
        JSONObject folder;
        if (p.get("id") != null && !p.get("id").isEmpty()) {
            folder = find(s.table("folders"), "id", p.get("id"));
            if (folder == null || !uid.equals(folder.getString("uid"))) {
                return BackendServer.answer(1, "收藏夹不存在", null);
            }
        } else {
            String name = p.get("name") == null ? "" : p.get("name").trim();
            if (name.isEmpty()) {
                return BackendServer.answer(1, "请选择或新建收藏夹", null);
            }
            folder = find(s.table("folders"), "uid", uid, "name", name);
            if (folder == null || !fid.equals(folder.getString("fid"))) {
                folder = newFolder(uid, fid, name);
            }
        }
        if (find(s.table("collects"), "folder", folder.getIntValue("id"), "pid", w.getString("id")) != null) {
            return BackendServer.answer(1, "已在该收藏夹中", null);
        }
        addCollect(uid, folder, w.getString("id"), fid);
        return BackendServer.answer(0, "收藏成功", null);
    }

    /**
     * Toggles the collect of work pid: a collected work leaves all the user's folders (state 0); an uncollected
     * one goes into the user's first folder of its type, made as 默认收藏夹 when there is none (state 1).
     */
    private Object collection(Map<String, String> p) {
        JSONObject me = user(p);
        if (me == null) {
            return state(10000, 0);
        }
        String uid = me.getString("uid");
        JSONObject w = work(p.get("pid"));
        if (w == null) {
            return state(1, 0);
        }
        String id = w.getString("id");
        if (collected(uid, id)) {
            s.table("collects").removeIf(o -> uid.equals(((JSONObject) o).getString("uid")) && id.equals(((JSONObject) o).getString("pid")));
            return state(0, 0);
        }
        String fid = workType(id);
        JSONObject folder = find(s.table("folders"), "uid", uid, "fid", fid);
        if (folder == null) {
            folder = newFolder(uid, fid, "默认收藏夹");
        }
        addCollect(uid, folder, id, fid);
        return state(0, 1);
    }

    // ---------------------------------------------------------------- follows

    /** Toggles the user's follow of user uid ("u3" or a uuID "3"). */
    private Object focus(Map<String, String> p) {
        JSONObject me = user(p);
        if (me == null) {
            return state(10000, 0);
        }
        String uid = me.getString("uid");
        String target = userUid(p.get("uid"));
        if (target == null || target.isEmpty() || uid.equals(target)) {
            return state(1, 0);
        }
        if (follows(uid, target)) {
            s.table("follows").removeIf(o -> uid.equals(((JSONObject) o).getString("uid")) && target.equals(((JSONObject) o).getString("target")));
            return state(0, 0);
        }
        JSONObject f = new JSONObject();
        f.put("uid", uid);
        f.put("target", target);
        f.put("addtime", now());
        s.table("follows").add(f);
        return state(0, 1);
    }

    // ---------------------------------------------------------------- pay-gated ways in (all kinds of work)

    static boolean free(JSONObject w) {
        return "no".equals(w.getString("needPay")) || w.getDoubleValue("price") == 0;
    }

    static String money(double v) {
        return new java.math.BigDecimal(v).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** What one pays for work w now: its price, or discount/10 of it after the user's share (activity "3"). */
    double rate(JSONObject me, JSONObject w) {
        return "3".equals(w.getString("activity_type")) && me != null
                && find(s.table("shares"), "uid", me.getString("uid"), "pid", w.getString("id")) != null
                ? w.getDoubleValue("discount") / 10 : 1;
    }

    /** The amounts one may pay for w (moneyAll, else the price), after the share discount. */
    String[] amounts(JSONObject me, JSONObject w) {
        String[] all = (w.getString("moneyAll") == null || w.getString("moneyAll").isEmpty()
                ? money(w.getDoubleValue("price")) : w.getString("moneyAll")).split(",");
        double rate = rate(me, w);
        for (int i = 0; i < all.length; i++) {
            all[i] = money(Double.parseDouble(all[i]) * rate);
        }
        return all;
    }

    boolean bought(JSONObject me, String pid) {
        return me != null && find(s.table("purchases"), "uid", me.getString("uid"), "pid", pid) != null;
    }

    /** An unexpired VIP of the user: the column holding course w, or the pass to all of its author's works. */
    boolean vipCovers(JSONObject me, JSONObject w) {
        if (me == null) {
            return false;
        }
        for (int i = 0; i < s.table("vips").size(); i++) {
            JSONObject v = s.table("vips").getJSONObject(i);
            if (!me.getString("uid").equals(v.getString("uid")) || v.getLongValue("to") != 0 && v.getLongValue("to") < now()) {
                continue;
            }
            if ("column_vip".equals(v.getString("type")) && w.get("column_id") != null
                    && v.getString("column_id").equals(w.getString("column_id"))
                    || "gate_vip".equals(v.getString("type")) && userUid(v.getString("author")).equals(w.getString("uid"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * appPay for a work: pid = work id, money_id = the index of the chosen amount ("0".."2"). AliPay for a VIP:
     * vip_type "vip" (a column, pid = column id) or "gate" (the pass, pid = its column_id), money_id = the
     * price, time_long = the duration. Either way an unpaid order is made and its order string answered.
     */
    private Object appPay(Map<String, String> p) {
        JSONObject payer = userOf(p.get("uid"));
        if (payer == null) {
            return BackendServer.answer(10000, "登录失效", null);
        }
        String vipType = p.get("vip_type") == null ? "" : p.get("vip_type");
        String subject;
        String amount;
        if (vipType.isEmpty()) {
            JSONObject w = work(p.get("pid"));
            if (w == null) {
                return BackendServer.answer(1, "作品不存在", null);
            }
            String[] amounts = amounts(payer, w);
            String idx = p.get("money_id") == null ? "" : p.get("money_id");
            if (!idx.matches("\\d") || Integer.parseInt(idx) >= amounts.length) {
                return BackendServer.answer(1, "请选择金额", null);
            }
            subject = w.getString("title");
            amount = amounts[Integer.parseInt(idx)];
        } else {
            JSONObject column = "gate".equals(vipType) ? find(s.table("gates"), "column_id", p.get("pid")) : find(s.table("columns"), "id", p.get("pid"));
            if (column == null) {
                return BackendServer.answer(1, "该类目已不可购买", null);
            }
            JSONObject price = null;
            for (Object o : column.getJSONArray("price")) {
                JSONObject one = (JSONObject) o;
                if (one.getString("price").equals(p.get("money_id")) && one.getString("time_long").equals(p.get("time_long"))) {
                    price = one;
                }
            }
            if (price == null) {
                return BackendServer.answer(1, "价格不存在", null);
            }
            if ("0".equals(price.getString("stock"))) {
                return BackendServer.answer(1, "已售罄", null);
            }
            subject = ("gate".equals(vipType) ? "门户通VIP" : column.getString("title") + "VIP") + " " + price.getString("time_cn");
            amount = price.getString("price");
        }
        JSONObject order = new JSONObject();
        long seq = nextId(s.table("orders"), "seq", 1);
        order.put("id", "7" + String.format("%08d", seq));
        order.put("seq", seq);
        order.put("uid", p.get("uid"));
        order.put("pid", p.get("pid"));
        order.put("money", amount);
        order.put("vip_type", vipType);
        order.put("time_long", p.get("time_long") == null ? "" : p.get("time_long"));
        order.put("state", "unpaid");
        order.put("addtime", now());
        s.table("orders").add(order);
        String orderString = "app_id=standin&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + order.getString("id")
                + "&total_amount=" + amount + "&subject=" + subject + "&sign=standin";
        return BackendServer.answer(0, orderString, null);
    }

    /** Whether author_uid sells column VIPs and the pass to all of their works. */
    private Object isOpenVip(Map<String, String> p) {
        String author = userUid(p.get("author_uid"));
        JSONObject d = new JSONObject();
        d.put("author_has_column_vip", find(s.table("columns"), "uid", author) != null ? "yes" : "no");
        d.put("author_is_gateAll", find(s.table("gates"), "uid", author) != null ? "yes" : "no");
        return wrap(d);
    }

    /** A share to Moments of a work with activity_type "3": from now on it costs discount/10 for this user. */
    private Object shareDiscount(Map<String, String> p) {
        JSONObject me = user(p);
        if (me == null) {
            return expired();
        }
        JSONObject w = work(p.get("works_id"));
        if (w == null || !"3".equals(w.getString("activity_type"))) {
            return BackendServer.answer(1, "该作品没有分享折扣", null);
        }
        if (find(s.table("shares"), "uid", me.getString("uid"), "pid", w.getString("id")) == null) {
            JSONObject r = new JSONObject();
            r.put("uid", me.getString("uid"));
            r.put("pid", w.getString("id"));
            s.table("shares").add(r);
        }
        return BackendServer.answer(0, "分享成功，已享受" + w.getString("discount") + "折", null);
    }

    /** Claims a work that is free for a limited time (activity_type "1"). */
    private Object receive(Map<String, String> p) {
        JSONObject me = user(p);
        if (me == null) {
            return expired();
        }
        JSONObject w = work(p.get("works_id"));
        if (w == null || !"1".equals(w.getString("activity_type"))) {
            return BackendServer.answer(1, "该作品不在限时免费活动中", null);
        }
        if (bought(me, w.getString("id"))) {
            return BackendServer.answer(1, "您已领取过了", null);
        }
        addPurchase(me.getString("uid"), w.getString("id"), "receive");
        return BackendServer.answer(0, "领取成功", null);
    }

    void addPurchase(String uid, String pid, String how) {
        JSONObject r = new JSONObject();
        r.put("uid", uid);
        r.put("pid", pid);
        r.put("how", how);
        r.put("addtime", now());
        s.table("purchases").add(r);
    }

    // ---------------------------------------------------------------- courses

    JSONObject course(String id) {
        return find(s.table("courses"), "id", id);
    }

    int fans(String uid) {
        JSONObject portal = find(s.table("portals"), "uid", uid);
        int n = portal == null ? 0 : portal.getIntValue("fans");
        for (int i = 0; i < s.table("follows").size(); i++) {
            if (uid.equals(userUid(s.table("follows").getJSONObject(i).getString("target")))) {
                n++;
            }
        }
        return n;
    }

    int worksOf(String uid) {
        int n = 0;
        for (String t : WORKS) {
            for (int i = 0; i < s.table(t).size(); i++) {
                if (uid.equals(s.table(t).getJSONObject(i).getString("uid"))) {
                    n++;
                }
            }
        }
        return n;
    }

    /**
     * The user's latest unlock of course pid that is not cancelled or timed out (state 3, set by Personal), or
     * (pid null) an unlock of the user still running (state 2).
     */
    JSONObject unlockOf(JSONObject me, String pid) {
        JSONObject found = null;
        for (int i = 0; me != null && i < s.table("unlocks").size(); i++) {
            JSONObject u = s.table("unlocks").getJSONObject(i);
            if (!me.getString("uid").equals(u.getString("uid"))) {
                continue;
            }
            if (pid == null ? u.getIntValue("state") == 2 : pid.equals(u.getString("pid")) && u.getIntValue("state") != 3) {
                found = u;
            }
        }
        return found;
    }

    /** A course with the user's buy, unlock, like, collect and follow state (getUnlockDetail, getDetail). */
    private Object detail(Map<String, String> p) {
        JSONObject w = course(p.get("id"));
        if (w == null) {
            return BackendServer.answer(1, "课程不存在", null);
        }
        JSONObject me = user(p);
        String id = w.getString("id");
        String uid = w.getString("uid");
        JSONObject author = userOf(uid);
        JSONObject portal = find(s.table("portals"), "uid", uid);
        boolean free = free(w);
        boolean bought = bought(me, id);
        JSONObject unlock = unlockOf(me, id);
        JSONObject d = new JSONObject();
        d.put("id", id);
        d.put("worksId", id);
        d.put("title", w.getString("title"));
        d.put("introduce", w.getString("description"));
        d.put("description", w.getString("description"));
        d.put("content", w.getString("content") != null ? w.getString("content") : "<p>" + w.getString("description") + "</p>");
        d.put("share", "{base}share/cloudClass?id=" + id);
        d.put("username", portal != null ? portal.getString("name") : name(author));
        d.put("view", w.getIntValue("view"));
        d.put("zan", w.getIntValue("praise"));
        d.put("down", w.getIntValue("down"));
        d.put("money", free ? "0" : money(w.getDoubleValue("price") * rate(me, w)));
        d.put("moneyAll", String.join(",", amounts(me, w)));
        d.put("downUrl", w.getString("downUrl") == null ? "" : w.getString("downUrl"));
        d.put("activity_type", w.getString("activity_type") == null ? "" : w.getString("activity_type"));
        d.put("activity_org_price", w.getString("activity_org_price") == null ? "" : w.getString("activity_org_price"));
        d.put("discount", w.getString("discount") == null ? "" : w.getString("discount"));
        d.put("is_buy", bought ? 1 : 0);
        boolean unlocked = unlock != null && unlock.getIntValue("state") == 1;
        d.put("can_play", free || bought || unlocked || vipCovers(me, w) ? 1 : 0);
        d.put("isUnlock", w.getIntValue("unlockNum") > 0 ? 1 : 0);
        d.put("unlockState", unlocked ? 1 : 2);
        d.put("unlockStatus", unlockOf(me, null) != null ? 1 : 2);
        d.put("unlockUserSum", unlock == null || unlock.getJSONArray("helpers") == null ? 0 : unlock.getJSONArray("helpers").size());
        d.put("needUnlockNum", w.getIntValue("unlockNum"));
        d.put("is_focus", me != null && follows(me.getString("uid"), uid) ? 1 : 0);
        d.put("is_zan", me != null && praised(me.getString("uid"), id, "work") ? 1 : 0);
        d.put("is_collection", me != null && collected(me.getString("uid"), id) ? 1 : 0);
        JSONObject info = new JSONObject();
        info.put("uid", uid);
        info.put("uid_uncrypt", author == null ? "" : author.getString("uuID"));
        info.put("avatar", portal != null ? portal.getString("photo") : avatar(author));
        info.put("username", portal != null ? portal.getString("name") : name(author));
        info.put("fans", fans(uid));
        info.put("works", worksOf(uid));
        info.put("type", author != null && author.getIntValue("type") == 2 ? "company" : "personal");
        d.put("authorInfo", info);
        JSONObject freeVideo = new JSONObject();
        freeVideo.put("picture", w.getString("cover"));
        d.put("freeVideo", freeVideo);
        JSONObject rush = new JSONObject();
        boolean rushBuy = w.get("column_id") != null && find(s.table("columns"), "id", w.getString("column_id")) != null;
        rush.put("is_rush_buy", rushBuy ? "yes" : "no");
        rush.put("column_id", rushBuy ? w.getString("column_id") : "");
        d.put("vip_rush_buy", rush);
        return wrap(d);
    }

    static int seconds(String time) {
        int n = 0;
        for (String part : time.split(":")) {
            n = n * 60 + Integer.parseInt(part.trim());
        }
        return n;
    }

    /**
     * A course's chapters: "multi" (its "chapters": [{title, sections: [{cntitle, video_time, filepath}]}]) or
     * a flat list (its "videos": [{cntitle, video_time, filepath}]).
     */
    private Object chapterSections(Map<String, String> p) {
        JSONObject w = course(p.get("id"));
        if (w == null) {
            return BackendServer.answer(1, "课程不存在", null);
        }
        boolean multi = w.getJSONArray("chapters") != null;
        JSONArray video = new JSONArray();
        int sections = 0;
        int total = 0;
        if (multi) {
            for (Object o : w.getJSONArray("chapters")) {
                JSONObject ch = (JSONObject) o;
                JSONObject one = new JSONObject();
                one.put("title", ch.getString("title"));
                one.put("sections", ch.getJSONArray("sections"));
                for (Object sec : ch.getJSONArray("sections")) {
                    sections++;
                    total += seconds(((JSONObject) sec).getString("video_time"));
                }
                video.add(one);
            }
        } else if (w.getJSONArray("videos") != null) {
            for (Object o : w.getJSONArray("videos")) {
                JSONObject v = (JSONObject) o;
                sections++;
                total += seconds(v.getString("video_time"));
                video.add(v);
            }
        }
        int learning = w.getIntValue("learning");
        for (int i = 0; i < s.table("purchases").size(); i++) {
            if (w.getString("id").equals(s.table("purchases").getJSONObject(i).getString("pid"))) {
                learning++;
            }
        }
        JSONObject t = new JSONObject();
        t.put("expiration", w.getString("expiration") == null ? "永久有效" : w.getString("expiration"));
        t.put("videoTotalTime", total >= 3600 ? total / 3600 + "小时" + total % 3600 / 60 + "分钟" : total / 60 + "分钟");
        t.put("chapter", multi ? video.size() : (sections > 0 ? 1 : 0));
        t.put("totalSection", sections);
        t.put("learningNum", learning);
        JSONObject d = new JSONObject();
        d.put("type", multi ? "multi" : "single");
        d.put("total", t);
        d.put("video", video);
        return wrap(d);
    }

    /** Other courses of the same category, then of the same author; six at most. */
    private Object related(Map<String, String> p) {
        JSONObject w = course(p.get("id"));
        JSONArray out = new JSONArray();
        if (w != null) {
            JSONArray courses = s.table("courses");
            for (int pass = 0; pass < 2; pass++) {
                for (int i = 0; i < courses.size() && out.size() < 6; i++) {
                    JSONObject c = courses.getJSONObject(i);
                    boolean match = pass == 0 ? String.valueOf(c.getString("fid")).equals(w.getString("fid"))
                            : String.valueOf(c.getString("uid")).equals(w.getString("uid"));
                    if (match && !c.getString("id").equals(w.getString("id")) && find(out, "id", c.getString("id")) == null) {
                        JSONObject o = new JSONObject();
                        o.put("id", c.getString("id"));
                        o.put("title", c.getString("title"));
                        o.put("img", c.getString("cover"));
                        out.add(o);
                    }
                }
            }
        }
        return wrap(out);
    }

    /** Starts asking friends to unlock course id; one running unlock per user at a time. */
    private Object addUnlock(Map<String, String> p) {
        JSONObject me = user(p);
        JSONObject d = new JSONObject();
        if (me == null) {
            d.put("error", "10000");
            return wrap(d);
        }
        JSONObject w = course(p.get("id"));
        if (w == null || w.getIntValue("unlockNum") <= 0 || unlockOf(me, w.getString("id")) != null) {
            d.put("error", "1");
            return wrap(d);
        }
        if (unlockOf(me, null) != null) {
            d.put("error", "2");
            return wrap(d);
        }
        JSONObject u = new JSONObject();
        u.put("id", String.valueOf(nextId(s.table("unlocks"), "id", 7001)));
        u.put("uid", me.getString("uid"));
        u.put("pid", w.getString("id"));
        u.put("need", w.getIntValue("unlockNum"));
        u.put("helpers", new JSONArray());
        u.put("state", 2);
        u.put("addtime", now());
        s.table("unlocks").add(u);
        d.put("error", "0");
        d.put("shareUrl", "{base}share/unlock?id=" + u.getString("id"));
        return wrap(d);
    }

    // ---------------------------------------------------------------- VIP

    /** The column VIPs author_uid sells, for courses (cloudClass) and library works (cloudLibrary). */
    private Object columnSelection(Map<String, String> p) {
        String author = userUid(p.get("author_uid"));
        JSONArray cloudClass = new JSONArray();
        JSONArray cloudLibrary = new JSONArray();
        for (int i = 0; i < s.table("columns").size(); i++) {
            JSONObject c = s.table("columns").getJSONObject(i);
            if (!author.equals(c.getString("uid"))) {
                continue;
            }
            JSONObject o = new JSONObject();
            o.put("id", c.getIntValue("id"));
            o.put("title", c.getString("title"));
            o.put("tag", c.getString("tag"));
            o.put("vip_profile", c.getString("vip_profile"));
            o.put("isc", 0);
            o.put("price", c.getJSONArray("price"));
            ("cloudLibrary".equals(c.getString("kind")) ? cloudLibrary : cloudClass).add(o);
        }
        JSONObject d = new JSONObject();
        d.put("cloudClass", cloudClass);
        d.put("cloudLibrary", cloudLibrary);
        return wrap(d);
    }

    /** The pass to all works of author_uid (门户通VIP). */
    private Object gateAllDetail(Map<String, String> p) {
        JSONObject g = find(s.table("gates"), "uid", userUid(p.get("author_uid")));
        JSONObject o = new JSONObject();
        o.put("status", g == null ? "no" : "yes");
        if (g != null) {
            JSONObject d = new JSONObject();
            d.put("column_id", g.getIntValue("column_id"));
            d.put("column_cover", g.getString("column_cover"));
            d.put("vip_profile", g.getString("vip_profile"));
            d.put("tag", g.getString("tag"));
            d.put("price", g.getJSONArray("price"));
            d.put("profile_detail", g.getJSONArray("profile_detail"));
            o.put("data", d);
        }
        return o;
    }

    /** The user's VIPs, ten to a page. */
    private Object myVipList(Map<String, String> p) {
        JSONObject me = user(p);
        if (me == null) {
            return expired();
        }
        JSONArray rows = new JSONArray();
        for (int i = 0; i < s.table("vips").size(); i++) {
            JSONObject v = s.table("vips").getJSONObject(i);
            if (!me.getString("uid").equals(v.getString("uid"))) {
                continue;
            }
            String author = userUid(v.getString("author"));
            JSONObject user = userOf(author);
            JSONObject portal = find(s.table("portals"), "uid", author);
            boolean column = "column_vip".equals(v.getString("type"));
            JSONObject sold = column ? find(s.table("columns"), "id", v.getString("column_id")) : find(s.table("gates"), "uid", author);
            JSONObject r = new JSONObject();
            r.put("type", v.getString("type"));
            r.put("author_uid", author);
            r.put("author_uid_uncry", user == null ? "" : user.getString("uuID"));
            r.put("author_type", user != null && user.getIntValue("type") == 2 ? "company" : "personal");
            r.put("avatar", portal != null ? portal.getString("photo") : avatar(user));
            r.put("name", column ? (sold == null ? "栏目VIP" : sold.getString("title")) : "门户通VIP");
            r.put("username", portal != null ? portal.getString("name") : name(user));
            long to = v.getLongValue("to");
            r.put("from_to", to == 0 ? "无期限" : date(v.getLongValue("from"), "yyyy.MM.dd") + "-" + date(to, "yyyy.MM.dd"));
            r.put("time", to == 0 ? "永久" : to < now() ? "已过期" : "剩余" + (to - now() + 86399) / 86400 + "天");
            JSONObject recharge = new JSONObject();
            recharge.put("column_id", column ? v.getIntValue("column_id") : sold == null ? -1 : sold.getIntValue("column_id"));
            recharge.put("recharge", sold != null && to != 0 ? "yes" : "no");
            r.put("is_recharge", recharge);
            rows.add(r);
        }
        return wrap(page(rows, p.get("page"), 10));
    }

    // ---------------------------------------------------------------- limited-time free, flash sales

    /**
     * One page of the "activities" rows of this kind ("free" / "seckill") for type "today" or "tomorrow":
     * {kind, day, pid, price, stock, stock_remain}; rows whose work is missing are left out.
     */
    private Object timeLimitList(Map<String, String> p, String kind) {
        JSONArray rows = new JSONArray();
        for (int i = 0; i < s.table("activities").size(); i++) {
            JSONObject a = s.table("activities").getJSONObject(i);
            JSONObject w = work(a.getString("pid"));
            if (!kind.equals(a.getString("kind")) || !String.valueOf(p.get("type")).equals(a.getString("day")) || w == null) {
                continue;
            }
            String type = workType(w.getString("id"));
            JSONObject r = new JSONObject();
            r.put("type", "6".equals(type) ? "cloudClass" : "7".equals(type) ? "cloudLibrary" : "other");
            r.put("works_id_crypt", w.getString("id"));
            r.put("works_name", w.getString("title"));
            r.put("cover", w.getString("cover"));
            r.put("price", a.getString("price") != null ? a.getString("price") : money(w.getDoubleValue("price")));
            r.put("stock", a.getIntValue("stock"));
            r.put("stock_remain", a.getIntValue("stock_remain"));
            rows.add(r);
        }
        return wrap(page(rows, p.get("page"), 10));
    }

    /** Remind user uid (a uuID) when works_name starts; once per user and work. */
    private Object remindMessage(Map<String, String> p) {
        JSONObject me = userOf(p.get("uid"));
        if (me == null) {
            return expired();
        }
        if (find(s.table("reminds"), "uid", me.getString("uid"), "works_name", p.get("works_name")) != null) {
            return BackendServer.answer(1, "您已添加提醒", null);
        }
        JSONObject r = new JSONObject();
        r.put("uid", me.getString("uid"));
        r.put("tel", p.get("tel") == null || p.get("tel").isEmpty() ? me.getString("tel") : p.get("tel"));
        r.put("works_name", p.get("works_name"));
        r.put("addtime", now());
        s.table("reminds").add(r);
        return BackendServer.answer(0, "添加提醒成功", null);
    }
}
