/*
 * Part of the backend stand-in (see BackendServer): the resource library (banner, work detail, related
 * works), the works under a tag, and search over every kind of work (courses, libraries, articles) and
 * the portals, with hot words and each user's search history.
 */
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class Library {
    /** The app's type codes: 6 course, 7 library work, 24 article; each lives in its own collection. */
    private static final String[][] KINDS = {{"6", "courses"}, {"7", "libraries"}, {"24", "articles"}};
    private static final int PAGE = 10;
    /** Article search answers pages of 25 (FragmentWenz pages on that size). */
    private static final int ARTICLE_PAGE = 25;

    private final BackendServer s;
    /** Search words by user uid, the latest first. */
    private final Map<String, LinkedList<String>> history = new HashMap<>();

    Library(BackendServer s) {
        this.s = s;
        s.route("v2/app/CloudLibrary/getBanner", this::banner);
        s.route("v2/app/CloudLibraryDetail/getDetail", this::detail);
        s.route("v2/app/CloudLibraryDetail/getRelatedtoInfo", this::related);
        s.route("v2/comms/Tagss/getTagWorks", this::tagWorks);
        s.route("v2/app/search/getResultByCate", this::resultByCate);
        s.route("v2/app/Search/getResultListNewTwo", this::resultPortals);
        s.route("v2/app/search/getMenuSearchNumbers", this::searchNumbers);
        s.route("v2/app/search/hotSearch", p -> words(s.table("hotSearch")));
        s.route("v2/app/search/history", this::history);
        s.route("v2/app/search/del", this::deleteHistory);
    }

    private static JSONObject wrap(Object data) {
        JSONObject o = new JSONObject();
        o.put("data", data);
        return o;
    }

    private JSONObject work(String table, String id) {
        JSONArray works = s.table(table);
        for (int i = 0; i < works.size(); i++) {
            if (works.getJSONObject(i).getString("id").equals(id)) {
                return works.getJSONObject(i);
            }
        }
        return null;
    }

    private static String collection(String type) {
        for (String[] kind : KINDS) {
            if (kind[0].equals(type)) {
                return kind[1];
            }
        }
        return null;
    }

    /** One page: last_page, per_page, total, current_page and the page's items in data. */
    private static JSONObject page(List<JSONObject> items, String page, int perPage) {
        int p = page == null || page.isEmpty() ? 1 : Integer.parseInt(page);
        JSONObject o = new JSONObject();
        o.put("total", items.size());
        o.put("per_page", perPage);
        o.put("current_page", p);
        o.put("last_page", Math.max(1, (items.size() + perPage - 1) / perPage));
        JSONArray data = new JSONArray();
        for (int i = (p - 1) * perPage; i < Math.min(items.size(), p * perPage); i++) {
            data.add(items.get(i));
        }
        o.put("data", data);
        return o;
    }

    private List<JSONObject> find(String table, Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray works = s.table(table);
        for (int i = 0; i < works.size(); i++) {
            if (test.test(works.getJSONObject(i))) {
                out.add(works.getJSONObject(i));
            }
        }
        return out;
    }

    private static boolean matches(String text, String key) {
        return key != null && !key.trim().isEmpty() && text != null
                && text.toLowerCase().contains(key.trim().toLowerCase());
    }

    private static String price(JSONObject work) {
        return money(work.getDoubleValue("price"));
    }

    /** 19 -> "19", 28.4 -> "28.4", 28.405 -> "28.41". */
    private static String money(double p) {
        return new java.math.BigDecimal(p).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static boolean free(JSONObject work) {
        return "no".equals(work.getString("needPay")) || work.getDoubleValue("price") == 0;
    }

    /** A work as the list pages show it (search results, works under a tag, related works). */
    private JSONObject item(JSONObject work) {
        JSONObject o = new JSONObject();
        o.put("id", work.getString("id"));
        o.put("title", work.getString("title"));
        o.put("img", work.getString("cover"));
        o.put("originalAttr", work.getString("originalAttr") == null ? "原创" : work.getString("originalAttr"));
        o.put("view", work.getIntValue("view"));
        o.put("needPay", free(work) ? "no" : "yes");
        o.put("minPrice", price(work));
        JSONArray size = work.getJSONArray("imgAttr");
        if (size == null) {
            size = new JSONArray();
            size.add("400");
            size.add("300");
        }
        o.put("imgAttr", size);
        JSONObject cover = new JSONObject();
        cover.put("width", Integer.parseInt(size.getString(0)));
        cover.put("height", Integer.parseInt(size.getString(1)));
        o.put("cover", cover);
        o.put("commentNum", comments(work.getString("id")));
        return o;
    }

    // ---- the library ----

    private Object banner(Map<String, String> p) {
        return wrap(s.data.getJSONObject("libraryBanner"));
    }

    private Object detail(Map<String, String> p) {
        JSONObject work = work("libraries", p.get("id"));
        if (work == null) {
            return wrap(null);
        }
        JSONObject user = s.userByToken(p.get("token"));
        String uid = work.getString("uid");
        JSONObject author = s.userByUid(uid);
        JSONObject portal = portal(uid);
        String id = work.getString("id");
        String activity = work.getString("activity_type") == null ? "" : work.getString("activity_type");
        boolean bought = user != null && bought(user, id);
        // a share for the discount (activity "3") makes every price discount/10 of itself
        double rate = "3".equals(activity) && user != null && shared(user, id) ? work.getDoubleValue("discount") / 10 : 1;
        JSONObject d = new JSONObject();
        d.put("worksId", id);
        d.put("title", work.getString("title"));
        d.put("introduce", work.getString("description"));
        d.put("description", work.getString("description"));
        d.put("share", "{base}share/library?id=" + id);
        d.put("preview", work.getJSONArray("preview") == null ? new JSONArray() : work.getJSONArray("preview"));
        d.put("view", work.getIntValue("view"));
        d.put("zan", work.getIntValue("praise"));
        d.put("down", work.getIntValue("down"));
        d.put("user_id", uid);
        d.put("username", portal != null ? portal.getString("name") : author.getString("username"));
        d.put("avatar", portal != null ? portal.getString("photo") : author.getString("photo"));
        d.put("fans", fans(uid));
        d.put("works", worksCount(uid));
        d.put("is_focus", user != null && follows(user, uid) ? "1" : "0");
        d.put("is_zan", user != null && liked(user, id) ? "1" : "0");
        d.put("is_collection", user != null && collected(user, id) ? "1" : "0");
        d.put("is_buy", bought ? "1" : "0");
        d.put("money", free(work) ? "0" : money(work.getDoubleValue("price") * rate));
        StringBuilder all = new StringBuilder();
        for (String one : (work.getString("moneyAll") == null ? price(work) : work.getString("moneyAll")).split(",")) {
            all.append(all.length() == 0 ? "" : ",").append(money(Double.parseDouble(one) * rate));
        }
        d.put("moneyAll", all.toString());
        d.put("can_down", free(work) || bought ? 1 : 0);
        d.put("activity_type", activity);
        d.put("activity_org_price", work.getString("activity_org_price") == null ? "" : work.getString("activity_org_price"));
        d.put("discount", work.getString("discount") == null ? "" : work.getString("discount"));
        JSONObject rush = work.getJSONObject("vip_rush_buy");
        if (rush == null) {
            rush = new JSONObject();
            rush.put("is_rush_buy", "no");
            rush.put("column_id", "");
        }
        d.put("vip_rush_buy", rush);
        JSONObject authorInfo = new JSONObject();
        authorInfo.put("uid_uncrypt", author == null ? "" : author.getString("uuID"));
        authorInfo.put("type", author != null && author.getIntValue("type") == 2 ? "company" : "personal");
        d.put("authorInfo", authorInfo);
        return wrap(d);
    }

    /** Other library works of the same author, then of the same category. */
    private Object related(Map<String, String> p) {
        JSONObject work = work("libraries", p.get("id"));
        JSONArray out = new JSONArray();
        if (work != null) {
            List<JSONObject> same = find("libraries", w -> !w.getString("id").equals(work.getString("id"))
                    && w.getString("uid").equals(work.getString("uid")));
            same.addAll(find("libraries", w -> !w.getString("id").equals(work.getString("id")) && !same.contains(w)
                    && String.valueOf(w.getString("fid")).equals(String.valueOf(work.getString("fid")))));
            for (int i = 0; i < Math.min(6, same.size()); i++) {
                JSONObject o = new JSONObject();
                o.put("id", same.get(i).getString("id"));
                o.put("title", same.get(i).getString("title"));
                o.put("img", same.get(i).getString("cover"));
                out.add(o);
            }
        }
        return wrap(out);
    }

    // ---- tags ----

    /** tid, type (6, 7 or 24), free ("1" only free ones, "2" only paid ones), px (ignored), page. */
    private Object tagWorks(Map<String, String> p) {
        String table = collection(p.get("type"));
        String tid = p.get("tid");
        List<JSONObject> items = new ArrayList<>();
        if (table != null) {
            for (JSONObject w : find(table, w -> hasTag(w, tid))) {
                if ("1".equals(p.get("free")) && !free(w) || "2".equals(p.get("free")) && free(w)) {
                    continue;
                }
                items.add(item(w));
            }
        }
        return wrap(page(items, p.get("page"), PAGE));
    }

    /** A work's "tags" hold tag names; the tags table numbers them (see Courses.getWorkTages). */
    private boolean hasTag(JSONObject work, String tid) {
        JSONArray tags = work.getJSONArray("tags");
        List<JSONObject> tag = find("tags", t -> t.getString("id").equals(tid));
        if (tags == null || tag.isEmpty()) {
            return false;
        }
        for (int i = 0; i < tags.size(); i++) {
            Object t = tags.get(i);
            if (tag.get(0).getString("name").equals(t instanceof JSONObject ? ((JSONObject) t).getString("name") : String.valueOf(t))) {
                return true;
            }
        }
        return false;
    }

    // ---- search ----

    /** token, key, cateId (6, 7 or 24), page; a logged-in user's search goes into their history. */
    private Object resultByCate(Map<String, String> p) {
        JSONObject user = s.userByToken(p.get("token"));
        String key = p.get("key");
        if (user != null && key != null && !key.trim().isEmpty()) {
            LinkedList<String> words = history.computeIfAbsent(user.getString("uid"), u -> new LinkedList<>());
            words.remove(key.trim());
            words.addFirst(key.trim());
        }
        String table = collection(p.get("cateId"));
        List<JSONObject> items = new ArrayList<>();
        if (table != null) {
            for (JSONObject w : find(table, w -> matches(w.getString("title"), key))) {
                items.add(item(w));
            }
        }
        return wrap(page(items, p.get("page"), "24".equals(p.get("cateId")) ? ARTICLE_PAGE : PAGE));
    }

    /** Portals whose name matches key, each with up to three covers of its works. */
    private Object resultPortals(Map<String, String> p) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject portal : find("portals", w -> matches(w.getString("name"), p.get("key")))) {
            JSONObject user = s.userByUid(portal.getString("uid"));
            JSONObject o = new JSONObject();
            o.put("user_id", user == null ? 0 : user.getIntValue("uuID"));
            o.put("type", portal.getIntValue("type"));
            o.put("name", portal.getString("name"));
            o.put("photo", portal.getString("photo"));
            o.put("city", portal.getString("city"));
            o.put("profession", portal.getString("profession"));
            o.put("fans", fans(portal.getString("uid")));
            o.put("works", worksCount(portal.getString("uid")));
            List<JSONObject[]> works = worksOf(portal.getString("uid"));
            works.sort((a, b) -> Long.compare(b[1].getLongValue("addtime"), a[1].getLongValue("addtime")));
            JSONArray covers = new JSONArray();
            for (int i = 0; i < Math.min(3, works.size()); i++) {
                JSONObject c = new JSONObject();
                c.put("pid", works.get(i)[1].getString("id"));
                c.put("type", works.get(i)[0].getIntValue("type"));
                c.put("img", works.get(i)[1].getString("cover"));
                covers.add(c);
            }
            o.put("covers", covers);
            items.add(o);
        }
        return wrap(page(items, p.get("page"), PAGE));
    }

    private Object searchNumbers(Map<String, String> p) {
        String key = p.get("key");
        JSONObject d = new JSONObject();
        d.put("cloudClass", num(find("courses", w -> matches(w.getString("title"), key)).size()));
        d.put("cloudLibrary", num(find("libraries", w -> matches(w.getString("title"), key)).size()));
        d.put("article", num(find("articles", w -> matches(w.getString("title"), key)).size()));
        d.put("gateway", num(find("portals", w -> matches(w.getString("name"), key)).size()));
        return wrap(d);
    }

    private static JSONObject num(int n) {
        JSONObject o = new JSONObject();
        o.put("num", n);
        return o;
    }

    private static JSONObject words(List<?> list) {
        JSONArray data = new JSONArray();
        data.addAll(list);
        return BackendServer.answer(0, "ok", data);
    }

    private Object history(Map<String, String> p) {
        JSONObject user = s.userByToken(p.get("token"));
        if (user == null) {
            return BackendServer.answer(10000, "登录失效", null);
        }
        return words(history.getOrDefault(user.getString("uid"), new LinkedList<>()));
    }

    private Object deleteHistory(Map<String, String> p) {
        JSONObject user = s.userByToken(p.get("token"));
        if (user == null) {
            return BackendServer.answer(10000, "登录失效", null);
        }
        history.remove(user.getString("uid"));
        return BackendServer.answer(0, "删除成功", null);
    }

    // ---- authors ----

    private JSONObject portal(String uid) {
        List<JSONObject> found = find("portals", w -> uid.equals(w.getString("uid")));
        return found.isEmpty() ? null : found.get(0);
    }

    /** How many works of every kind (pictures too) the author has. */
    private int worksCount(String uid) {
        return worksOf(uid).size() + find("pictures", w -> uid.equals(w.getString("uid"))).size();
    }

    /** The author's courses, library works and articles, each as {kind with its type, work}. */
    private List<JSONObject[]> worksOf(String uid) {
        List<JSONObject[]> out = new ArrayList<>();
        for (String[] kind : KINDS) {
            JSONObject k = new JSONObject();
            k.put("type", Integer.parseInt(kind[0]));
            for (JSONObject w : find(kind[1], w -> uid.equals(w.getString("uid")))) {
                out.add(new JSONObject[]{k, w});
            }
        }
        return out;
    }

    // ---- what the viewer did: the tables the social endpoints keep (see Courses) ----

    private static String uidOf(String who) {
        return who != null && who.matches("\\d+") ? "u" + who : who;
    }

    private boolean has(String table, String k1, String v1, String k2, String v2, String k3, String v3) {
        JSONArray rows = s.table(table);
        for (int i = 0; i < rows.size(); i++) {
            JSONObject r = rows.getJSONObject(i);
            if (v1.equals(uidOf(r.getString(k1))) && v2.equals(r.getString(k2)) && (k3 == null || v3.equals(r.getString(k3)))) {
                return true;
            }
        }
        return false;
    }

    private boolean liked(JSONObject user, String id) {
        return has("praises", "uid", user.getString("uid"), "pid", id, "kind", "work");
    }

    private boolean collected(JSONObject user, String id) {
        return has("collects", "uid", user.getString("uid"), "pid", id, null, null);
    }

    private boolean follows(JSONObject user, String uid) {
        return has("follows", "uid", user.getString("uid"), "target", uid, null, null);
    }

    /** Paid, claimed or unlocked: the user may open the work. */
    private boolean bought(JSONObject user, String id) {
        return has("purchases", "uid", user.getString("uid"), "pid", id, null, null);
    }

    private boolean shared(JSONObject user, String id) {
        return has("shares", "uid", user.getString("uid"), "pid", id, null, null);
    }

    private int fans(String uid) {
        JSONObject portal = portal(uid);
        return (portal == null ? 0 : portal.getIntValue("fans")) + find("follows", r -> uid.equals(uidOf(r.getString("target")))).size();
    }

    private int comments(String id) {
        return find("comments", r -> id.equals(r.getString("pid")) && "0".equals(String.valueOf(r.getOrDefault("parent", "0")))).size();
    }
}
