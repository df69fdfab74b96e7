/*
 * Part of the backend stand-in (see BackendServer): portals (menhu), the public pages of designers and
 * companies: the directory with its filters, a portal's header and columns, the works of each column, the
 * company's about page, jobs and news, search inside a portal, and editing or deleting one's gallery images.
 *
 * Tables (s.table(name)):
 *   portals:  {"uid", "user_id" (uuID; taken from users when absent), "name", "photo", "type" 1 designer | 2
 *             company, "profession", "para" (the profession's or organization's filter code), "city", "fans"
 *             (followers besides those in follows), "about", "company" {"name", "industryName", "summary",
 *             "address", "content" (HTML)}}; a user with no row has a portal made from the user
 *   portalJobs: {"id" int, "uid" company, "position", "salary", "city", "area", "experienceName",
 *             "educationName", "posType", "address", "name", "phone", "content" (HTML)}
 *   portalNews: {"id", "uid" company, "title", "content" (HTML), "imgArr" [{"url"}], "addtime"}
 *   portalFilters: {"hotCities" [names], "professions" / "organization" [{"name", "para"}]}; portalBanner {"img"}
 * Works are the shared courses, libraries, articles and pictures by their "uid". A portal's columns: "关于" first
 * for a company, then the author's article columns (articleColumns, an article's "column"), library and course
 * column VIPs (columns of kind cloudLibrary / cloudClass, a work's "column_id"), a column per kind for the works
 * in none of those (or when there are none), and the gallery. Courses keeps follows (fans, is_focus), columns
 * and gates (what VIPs the author sells) and vips (the viewer's remaining days); a seeded vip may give "days"
 * instead of "from"/"to", counted from the start.
 */
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Portals {
    private static final int DIRECTORY_PAGE = 6;
    private static final int COLUMN_PAGE = 5;
    private static final int SEARCH_PAGE = 25;
    private static final int LIST_PAGE = 10;
    /** Kinds of work: type code, table, column title, where its columns are, their kind, a work's column key. */
    private static final String[][] KINDS = {{"24", "articles", "文章", "articleColumns", "24", "column"},
            {"7", "libraries", "云库", "columns", "cloudLibrary", "column_id"},
            {"6", "courses", "云课", "columns", "cloudClass", "column_id"}, {"273", "pictures", "图库", "", "", ""}};

    private final BackendServer s;

    Portals(BackendServer s) {
        this.s = s;
        long now = System.currentTimeMillis() / 1000;
        for (Object o : s.table("vips")) {
            JSONObject v = (JSONObject) o;
            if (v.containsKey("days")) {
                v.put("from", now);
                v.put("to", now + v.getLongValue("days") * 86400);
                v.remove("days");
            }
        }
        s.route("v2/app/Gateway/getBanner", p -> wrap(s.data.getJSONObject("portalBanner")));
        s.route("v2/app/Gateway/getOriginalMaster", p -> filters("professions"));
        s.route("v2/app/Gateway/getDesignDepartment", p -> filters("organization"));
        s.route("v2/comms/Community/lists", this::directory);
        s.route("v2/app/GatewayPerson/getAuthorInfo", this::authorInfo);
        s.route("v2/comms/Navs/homeColumnNavPortal", this::columnNav);
        s.route("v2/comms/Column/articleList", p -> wrap(page(columnWorks(p, KINDS[0]), p.get("page"), COLUMN_PAGE)));
        s.route("v2/comms/Column/libraryList", p -> wrap(page(columnWorks(p, KINDS[1]), p.get("page"), COLUMN_PAGE)));
        s.route("v2/comms/Column/videoList", p -> wrap(page(columnWorks(p, KINDS[2]), p.get("page"), COLUMN_PAGE)));
        s.route("v2/app/GatewayPerson/getGalleryList", p -> wrap(page(works(p.get("uid"), "pictures", null), p.get("page"), LIST_PAGE)));
        s.route("v2/comms/Release/homeGalleryList", p -> wrap(page(works(p.get("uid"), "pictures", null), p.get("page"), LIST_PAGE)));
        s.route("v2/app/search/gatewaySearchResults", this::search);
        s.route("v2/comms/Companys/abouts", this::about);
        s.route("v2/comms/Recruitment/recommends", p -> wrap(first(owned("portalJobs", p.get("uid")), 3)));
        s.route("v2/comms/Recruitment/lists", p -> wrap(page(owned("portalJobs", p.get("uid")), p.get("page"), LIST_PAGE)));
        s.route("v2/comms/Recruitment/details", p -> wrap(find(s.table("portalJobs"), "id", p.get("id"))));
        s.route("v2/comms/Dynamic/recommend", p -> wrap(first(owned("portalNews", p.get("uid")), 3)));
        s.route("v2/comms/Dynamic/company", p -> wrap(page(owned("portalNews", p.get("uid")), p.get("page"), LIST_PAGE)));
        s.route("v2/app/IntentGallery/editPic", this::editPic);
        s.route("v2/app/IntentGallery/delPic", this::delPic);
    }

    // ---------------------------------------------------------------- helpers

    static JSONObject wrap(Object data) {
        JSONObject o = new JSONObject();
        o.put("data", data);
        return o;
    }

    /** "60" (a uuID) -> "u60"; a uid stays as it is. */
    static String uidOf(String who) {
        return who != null && who.matches("\\d+") ? "u" + who : who;
    }

    static JSONObject find(JSONArray table, String key, Object value) {
        for (Object o : table) {
            JSONObject row = (JSONObject) o;
            if (row.get(key) != null && value != null && row.get(key).toString().equals(value.toString())) {
                return row;
            }
        }
        return null;
    }

    static JSONObject page(List<JSONObject> all, String pageParam, int perPage) {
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

    static JSONArray first(List<JSONObject> all, int n) {
        return new JSONArray(new ArrayList<Object>(all.subList(0, Math.min(n, all.size()))));
    }

    /** Rows of a table owned by the portal uid, in seed order. */
    private List<JSONObject> owned(String table, String uid) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.table(table)) {
            if (String.valueOf(uidOf(uid)).equals(((JSONObject) o).getString("uid"))) {
                out.add((JSONObject) o);
            }
        }
        return out;
    }

    /** The portal of a user ("u60" or "60"): its row, or one made from the user; null for nobody. */
    private JSONObject portal(String who) {
        String uid = uidOf(who);
        JSONObject p = find(s.table("portals"), "uid", uid);
        JSONObject user = s.userByUid(uid == null ? "" : uid);
        if (p == null && user == null) {
            return null;
        }
        JSONObject out = new JSONObject();
        if (user != null) {
            out.put("name", user.getString("username"));
            out.put("photo", user.getString("photo") != null ? user.getString("photo") : "{base}img/avatar_" + uid + ".png");
            out.put("type", user.getIntValue("type"));
            out.put("about", user.getString("intro"));
            out.put("user_id", user.getIntValue("uuID"));
        }
        if (p != null) {
            out.putAll(p);
        }
        out.put("uid", uid);
        return out;
    }

    private int fans(JSONObject portal) {
        int n = portal.getIntValue("fans");
        for (Object o : s.table("follows")) {
            if (portal.getString("uid").equals(((JSONObject) o).getString("target"))) {
                n++;
            }
        }
        return n;
    }

    private boolean follows(JSONObject viewer, String target) {
        for (Object o : s.table("follows")) {
            JSONObject f = (JSONObject) o;
            if (viewer != null && viewer.getString("uid").equals(f.getString("uid")) && target.equals(f.getString("target"))) {
                return true;
            }
        }
        return false;
    }

    /** Days left (rounded up) of the viewer's VIP of this kind with the author, or 0. */
    private int remains(JSONObject viewer, String author, String type, int columnId) {
        if (viewer == null) {
            return 0;
        }
        long now = System.currentTimeMillis() / 1000;
        int days = 0;
        for (Object o : s.table("vips")) {
            JSONObject v = (JSONObject) o;
            if (viewer.getString("uid").equals(v.getString("uid")) && author.equals(v.getString("author"))
                    && type.equals(v.getString("type")) && ("gate_vip".equals(type) || v.getIntValue("column_id") == columnId)
                    && (v.getLongValue("to") == 0 || v.getLongValue("to") > now)) {
                days = Math.max(days, v.getLongValue("to") == 0 ? 36500 : (int) ((v.getLongValue("to") - now + 86399) / 86400));
            }
        }
        return days;
    }

    /** The works in a table by the author whose title holds key (when given), as rows, newest first. */
    private List<JSONObject> works(String who, String table, String key) {
        return rows(table, mine(who, table), key);
    }

    private List<JSONObject> mine(String who, String table) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.table(table)) {
            if (String.valueOf(uidOf(who)).equals(((JSONObject) o).getString("uid"))) {
                out.add((JSONObject) o);
            }
        }
        return out;
    }

    private List<JSONObject> rows(String table, List<JSONObject> works, String key) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject w : works) {
            if (key == null || String.valueOf(w.getString("title")).toLowerCase().contains(key.toLowerCase())) {
                out.add(row(table, w));
            }
        }
        out.sort((a, b) -> Long.compare(b.getLongValue("addtime"), a.getLongValue("addtime")));
        return out;
    }

    /** The author's columns of a kind: {id, title, vip}. */
    private List<JSONObject> kindColumns(String uid, String[] kind) {
        List<JSONObject> out = new ArrayList<>();
        if (kind[3].isEmpty()) {
            return out;
        }
        for (Object o : s.table(kind[3])) {
            JSONObject c = (JSONObject) o;
            if (uid.equals(c.getString("uid")) && kind[4].equals(c.containsKey("kind") ? c.getString("kind") : c.getString("type"))) {
                JSONObject one = new JSONObject();
                one.put("id", c.getIntValue("id"));
                one.put("title", c.containsKey("title") ? c.getString("title") : c.getString("name"));
                one.put("vip", kind[3].equals("columns") ? "yes" : "no");
                out.add(one);
            }
        }
        return out;
    }

    /** The author's works of a kind in column cid, or, for the kind's own column, those in none of the author's. */
    private List<JSONObject> inColumn(String uid, String[] kind, String cid) {
        List<String> ids = new ArrayList<>();
        for (JSONObject c : kindColumns(uid, kind)) {
            ids.add(c.getString("id"));
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject w : mine(uid, kind[1])) {
            String column = kind[5].isEmpty() ? null : w.getString(kind[5]);
            if (ids.contains(cid) ? cid.equals(column) : column == null || !ids.contains(column)) {
                out.add(w);
            }
        }
        return out;
    }

    private List<JSONObject> columnWorks(Map<String, String> p, String[] kind) {
        return rows(kind[1], inColumn(String.valueOf(uidOf(p.get("uid"))), kind, String.valueOf(p.get("cid"))), null);
    }

    private int worksCount(String uid) {
        int n = 0;
        for (String[] kind : KINDS) {
            n += mine(uid, kind[1]).size();
        }
        return n;
    }

    /** A work as the portal's lists show it (the fields of the list models of each kind). */
    private JSONObject row(String table, JSONObject w) {
        JSONObject r = new JSONObject();
        r.put("id", w.getString("id"));
        r.put("title", w.getString("title"));
        r.put("view", w.getIntValue("view"));
        r.put("addtime", w.getLongValue("addtime"));
        String cover = w.getString("cover") != null ? w.getString("cover") : w.getString("img");
        r.put("img", cover);
        if (table.equals("articles")) {
            r.put("pid", w.getString("id"));
            r.put("view", String.valueOf(w.getIntValue("view")));
            int comments = 0;
            for (Object o : s.table("comments")) {
                JSONObject c = (JSONObject) o;
                if (w.getString("id").equals(c.getString("pid")) && "0".equals(String.valueOf(c.getOrDefault("parent", "0")))) {
                    comments++;
                }
            }
            r.put("commentNum", comments);
            JSONArray covers = new JSONArray();
            for (Object url : w.getJSONArray("imgArr") != null ? w.getJSONArray("imgArr") : new JSONArray(java.util.Collections.singletonList(cover))) {
                JSONObject one = new JSONObject();
                one.put("url", url);
                covers.add(one);
            }
            r.put("covers", covers);
        }
        if (table.equals("pictures")) {
            r.put("author_id", w.getString("uid"));
            r.put("zanNum", w.getIntValue("praise"));
            JSONArray tags = w.getJSONArray("tags") == null ? new JSONArray() : w.getJSONArray("tags");
            r.put("tag", String.join(",", tags.toJavaList(String.class)));
            r.put("cate_id", w.getString("cate_id") != null ? w.getString("cate_id") : w.getString("cid"));
        } else {
            r.put("originalAttr", w.getString("originalAttr") != null ? w.getString("originalAttr") : "原创");
            r.put("needPay", "yes".equals(w.getString("needPay")) ? "yes" : "no");
            r.put("minPrice", String.format("%.2f", w.getDoubleValue("price")));
        }
        if (table.equals("pictures") || table.equals("libraries")) {
            JSONArray attr = w.getJSONArray("imgAttr");
            if (attr == null) {
                attr = new JSONArray();
                attr.add(w.containsKey("width") ? w.getString("width") : "400");
                attr.add(w.containsKey("height") ? w.getString("height") : "300");
            }
            r.put("imgAttr", attr);
        }
        return r;
    }

    // ---------------------------------------------------------------- directory

    private Object filters(String second) {
        JSONObject f = s.data.getJSONObject("portalFilters");
        JSONArray cities = new JSONArray();
        for (Object c : f.getJSONArray("hotCities")) {
            JSONObject one = new JSONObject();
            one.put("city", c);
            cities.add(one);
        }
        JSONObject d = new JSONObject();
        d.put("hotCities", cities);
        d.put(second, f.getJSONArray(second));
        return wrap(d);
    }

    /** Portals of a kind (cate "personal" / "company" / "" all), city and profession code hy, most fans first. */
    private Object directory(Map<String, String> p) {
        String cate = p.get("cate") == null ? "" : p.get("cate");
        String city = p.get("city") == null ? "" : p.get("city");
        String hy = p.get("hy") == null ? "" : p.get("hy");
        List<JSONObject> cards = new ArrayList<>();
        for (Object o : s.table("portals")) {
            JSONObject portal = portal(((JSONObject) o).getString("uid"));
            if (cate.equals("personal") && portal.getIntValue("type") != 1 || cate.equals("company") && portal.getIntValue("type") != 2
                    || !city.isEmpty() && !city.equals(portal.getString("city"))
                    || !hy.isEmpty() && !hy.equals(portal.getString("para"))) {
                continue;
            }
            JSONObject card = new JSONObject();
            card.put("user_id", portal.getIntValue("user_id"));
            card.put("type", portal.getIntValue("type"));
            card.put("name", portal.getString("name"));
            card.put("photo", portal.getString("photo"));
            card.put("city", portal.getString("city") == null ? "" : portal.getString("city"));
            card.put("profession", portal.getString("profession") == null ? "" : portal.getString("profession"));
            card.put("fans", fans(portal));
            card.put("works", worksCount(portal.getString("uid")));
            List<JSONObject> covers = new ArrayList<>();
            for (String[] kind : KINDS) {
                if (kind[0].equals("273")) {
                    continue;
                }
                for (JSONObject w : works(portal.getString("uid"), kind[1], null)) {
                    JSONObject c = new JSONObject();
                    c.put("pid", w.getString("id"));
                    c.put("type", Integer.parseInt(kind[0]));
                    c.put("img", w.getString("img"));
                    c.put("addtime", w.getLongValue("addtime"));
                    covers.add(c);
                }
            }
            covers.sort((a, b) -> Long.compare(b.getLongValue("addtime"), a.getLongValue("addtime")));
            card.put("covers", first(covers, 3));
            cards.add(card);
        }
        cards.sort((a, b) -> b.getIntValue("fans") - a.getIntValue("fans"));
        return wrap(page(cards, p.get("page"), DIRECTORY_PAGE));
    }

    // ---------------------------------------------------------------- a portal

    private Object authorInfo(Map<String, String> p) {
        JSONObject portal = portal(p.get("uid"));
        if (portal == null) {
            return wrap(null);
        }
        JSONObject viewer = s.userByToken(p.get("token"));
        String uid = portal.getString("uid");
        JSONObject d = new JSONObject();
        d.put("uid", uid);
        d.put("worksId", String.valueOf(portal.getIntValue("user_id")));
        d.put("username", portal.getString("name"));
        d.put("avatar", portal.getString("photo"));
        d.put("about", portal.getString("about") == null ? "" : portal.getString("about"));
        d.put("city", portal.getString("city") == null ? "" : portal.getString("city"));
        d.put("works", worksCount(uid));
        d.put("fans", fans(portal));
        d.put("type", portal.getIntValue("type"));
        d.put("is_focus", follows(viewer, uid) ? "1" : "0");
        d.put("author_is_gateAll", find(s.table("gates"), "uid", uid) != null ? "yes" : "no");
        d.put("author_has_column_vip", find(s.table("columns"), "uid", uid) != null ? "yes" : "no");
        d.put("remains", remains(viewer, uid, "gate_vip", -1));
        d.put("share_url", "http://wapdev.sharesite.example/gateway?uid=" + portal.getIntValue("user_id"));
        return wrap(d);
    }

    private JSONArray columns(JSONObject portal) {
        String uid = portal.getString("uid");
        JSONArray out = new JSONArray();
        if (portal.getIntValue("type") == 2) {
            out.add(column(0, "关于", 0, "no"));
        }
        for (String[] kind : KINDS) {
            List<JSONObject> own = kindColumns(uid, kind);
            for (JSONObject c : own) {
                out.add(column(c.getIntValue("id"), c.getString("title"), Integer.parseInt(kind[0]), c.getString("vip")));
            }
            if (own.isEmpty() || !inColumn(uid, kind, kind[0]).isEmpty()) {
                out.add(column(Integer.parseInt(kind[0]), kind[2], Integer.parseInt(kind[0]), "no"));
            }
        }
        return out;
    }

    private static JSONObject column(int id, String title, int type, String vip) {
        JSONObject c = new JSONObject();
        c.put("id", id);
        c.put("title", title);
        c.put("type", type);
        c.put("vip", vip);
        return c;
    }

    private Object columnNav(Map<String, String> p) {
        JSONObject portal = portal(p.get("uid"));
        JSONArray out = new JSONArray();
        if (portal == null) {
            return wrap(out);
        }
        JSONObject viewer = s.userByToken(p.get("token"));
        for (Object o : columns(portal)) {
            JSONObject c = (JSONObject) o;
            JSONObject r = new JSONObject();
            r.put("id", c.getIntValue("id"));
            r.put("title", c.getString("title"));
            r.put("type", c.getIntValue("type"));
            r.put("remains", remains(viewer, portal.getString("uid"), "column_vip", c.getIntValue("id")));
            r.put("me_is_open", c.getString("vip"));
            out.add(r);
        }
        return wrap(out);
    }

    /** Works of the portal (Fid) whose title holds key: cateId "6", "7", "24" or "gallery". */
    private Object search(Map<String, String> p) {
        String cate = String.valueOf(p.get("cateId"));
        String table = cate.equals("6") ? "courses" : cate.equals("7") ? "libraries" : cate.equals("24") ? "articles" : "pictures";
        String key = p.get("key") == null ? "" : p.get("key");
        return wrap(page(works(p.get("uid"), table, key), p.get("page"), SEARCH_PAGE));
    }

    private Object about(Map<String, String> p) {
        JSONObject portal = portal(p.get("uid"));
        if (portal == null) {
            return wrap(null);
        }
        JSONObject d = new JSONObject();
        d.put("name", portal.getString("name"));
        d.put("industryName", "");
        d.put("summary", portal.getString("about") == null ? "" : portal.getString("about"));
        d.put("address", "");
        d.put("content", "");
        if (portal.getJSONObject("company") != null) {
            d.putAll(portal.getJSONObject("company"));
        }
        return wrap(d);
    }

    // ---------------------------------------------------------------- my gallery images

    /** Why the token's user may not change this picture (the answer to send), or null when they may. */
    private JSONObject refusal(Map<String, String> p, JSONObject pic) {
        JSONObject me = s.userByToken(p.get("token"));
        if (me == null) {
            return BackendServer.answer(10000, "登录失效", null);
        }
        if (pic == null) {
            return BackendServer.answer(1, "图片不存在", null);
        }
        if (!me.getString("uid").equals(pic.getString("uid"))) {
            return BackendServer.answer(1, "只能修改自己的图片", null);
        }
        return null;
    }

    private Object editPic(Map<String, String> p) {
        JSONObject pic = find(s.table("pictures"), "id", p.get("id"));
        JSONObject refused = refusal(p, pic);
        if (refused != null) {
            return refused;
        }
        String title = p.get("title") == null ? "" : p.get("title").trim();
        List<String> tags = new ArrayList<>();
        for (String t : (p.get("tag") == null ? "" : p.get("tag")).split(",")) {
            if (!t.trim().isEmpty() && !tags.contains(t.trim())) {
                tags.add(t.trim());
            }
        }
        if (title.isEmpty()) {
            return BackendServer.answer(1, "请输入图片标题", null);
        }
        if (tags.size() < 2 || tags.size() > 6) {
            return BackendServer.answer(1, "标签需要2到6个", null);
        }
        pic.put("title", title);
        pic.put("tags", new JSONArray(new ArrayList<Object>(tags)));
        return BackendServer.answer(0, "修改成功", null);
    }

    private Object delPic(Map<String, String> p) {
        JSONObject pic = find(s.table("pictures"), "id", p.get("id"));
        JSONObject refused = refusal(p, pic);
        if (refused != null) {
            return refused;
        }
        s.table("pictures").remove(pic);
        return BackendServer.answer(0, "删除成功", null);
    }
}
