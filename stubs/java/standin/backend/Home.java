/*
 * Part of the backend stand-in (see BackendServer): home tabs (home feed, navigation grid, follow feed, categories and category lists, messages and profile tabs).
 * The home sections and category lists are drawn from the shared works (courses, libraries, articles,
 * pictures) and portals; the follow feed and the profile counts from the shared "follows" table
 * (uid = follower, target = the followed user's uid).
 */
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class Home {
    private static final int PER_PAGE = 10;
    /** The works tables and the type code the app gives each kind of work. */
    private static final String[][] WORKS = {{"courses", "6"}, {"libraries", "7"}, {"articles", "24"}, {"pictures", "273"}};

    private final BackendServer s;

    Home(BackendServer s) {
        this.s = s;
        s.route("v2/app/index/getBanner", p -> wrap(s.table("homeBanners")));
        s.route("v2/app/index/originalCourse", p -> wrap(wrap(cells(sorted("courses", "addtime"), 10))));
        s.route("v2/app/index/carefulSelectResource", p -> wrap(wrap(cells(sorted("libraries", "view"), 6))));
        s.route("v2/app/index/boutiqueArticle", this::boutiqueArticle);
        s.route("v2/app/index/getBoutiqueGateway", this::boutiqueGateway);
        s.route("v2/comms/Navs/mobileIndex", p -> wrap(wrap(s.table("homeNavs"))));
        s.route("v2/comms/Concerns/recentNews", this::recentNews);
        s.route("v2/app/Article/getNavCate", p -> wrap(s.table("articleCates")));
        s.route("v2/app/CloudClass/getCateNav", p -> wrap(s.table("cloudClassCates")));
        s.route("v2/app/CloudLibrary/getCateNav", p -> wrap(s.table("cloudLibraryCates")));
        s.route("v2/app/CloudLibrary/getCateNavNew", this::cateNavNew);
        s.route("v2/app/CloudClass/getListByCategory", p -> listByCategory(p, "courses", "6"));
        s.route("v2/app/CloudLibrary/getListByCategory", p -> listByCategory(p, "libraries", "7"));
        s.route("v2/app/user/getPersonalInfo", this::personalInfo);
    }

    private static JSONObject wrap(Object data) {
        JSONObject o = new JSONObject();
        o.put("data", data);
        return o;
    }

    /** A copy of the table, highest value of key first. */
    private List<JSONObject> sorted(String table, String key) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < s.table(table).size(); i++) {
            list.add(s.table(table).getJSONObject(i));
        }
        list.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue(key)).reversed());
        return list;
    }

    /** A work as the grids show it (OriginalCourse, YunKeListModle, MenHuYunKuModle). */
    private static JSONObject cell(JSONObject work) {
        JSONObject c = new JSONObject();
        c.put("id", work.getString("id"));
        c.put("title", work.getString("title"));
        c.put("img", work.getString("cover"));
        c.put("originalAttr", work.containsKey("originalAttr") ? work.getString("originalAttr") : "原创");
        c.put("view", work.getIntValue("view"));
        c.put("needPay", work.getString("needPay"));
        c.put("minPrice", work.getDoubleValue("price"));
        if (work.containsKey("imgAttr")) {
            c.put("imgAttr", work.getJSONArray("imgAttr"));
        } else {
            JSONArray attr = new JSONArray();
            attr.add("640");
            attr.add("480");
            c.put("imgAttr", attr);
        }
        return c;
    }

    private static JSONArray cells(List<JSONObject> works, int max) {
        JSONArray out = new JSONArray();
        for (int i = 0; i < works.size() && i < max; i++) {
            out.add(cell(works.get(i)));
        }
        return out;
    }

    private Object boutiqueArticle(Map<String, String> p) {
        JSONArray out = new JSONArray();
        List<JSONObject> articles = sorted("articles", "view");
        for (int i = 0; i < articles.size() && i < 5; i++) {
            JSONObject a = articles.get(i);
            JSONObject c = new JSONObject();
            c.put("id", a.getString("id"));
            c.put("title", a.getString("title"));
            c.put("img", a.getString("cover"));
            c.put("view", a.getIntValue("view"));
            c.put("comments", a.getIntValue("comments"));
            out.add(c);
        }
        return wrap(wrap(out));
    }

    private Object boutiqueGateway(Map<String, String> p) {
        List<JSONObject> portals = new ArrayList<>();
        for (int i = 0; i < s.table("portals").size(); i++) {
            portals.add(s.table("portals").getJSONObject(i));
        }
        portals.sort(Comparator.comparingInt((JSONObject o) -> fans(o.getString("uid"))).reversed());
        JSONArray out = new JSONArray();
        for (int i = 0; i < portals.size() && i < 10; i++) {
            JSONObject portal = portals.get(i);
            JSONObject c = new JSONObject();
            c.put("user_id", portal.getString("uid"));
            c.put("name", portal.getString("name"));
            c.put("photo", portal.getString("photo"));
            c.put("type", "2".equals(portal.getString("type")) ? "企业" : "个人");
            c.put("profession", portal.getString("profession"));
            c.put("worksNum", works(portal.getString("uid")));
            c.put("fans", fans(portal.getString("uid")));
            out.add(c);
        }
        JSONObject data = new JSONObject();
        data.put("contentList", out);
        return wrap(data);
    }

    /** The uids the user follows. */
    private List<String> follows(String uid) {
        List<String> out = new ArrayList<>();
        JSONArray follows = s.table("follows");
        for (int i = 0; i < follows.size(); i++) {
            if (uid.equals(follows.getJSONObject(i).getString("uid"))) {
                out.add(follows.getJSONObject(i).getString("target"));
            }
        }
        return out;
    }

    /** A user's fans: those the portal was seeded with, and the users following now. */
    private int fans(String uid) {
        JSONObject portal = null;
        for (int i = 0; i < s.table("portals").size(); i++) {
            if (uid.equals(s.table("portals").getJSONObject(i).getString("uid"))) {
                portal = s.table("portals").getJSONObject(i);
            }
        }
        int n = portal == null ? 0 : portal.getIntValue("fans");
        JSONArray follows = s.table("follows");
        for (int i = 0; i < follows.size(); i++) {
            if (uid.equals(follows.getJSONObject(i).getString("target"))) {
                n++;
            }
        }
        return n;
    }

    private int works(String uid) {
        int n = 0;
        for (String[] kind : WORKS) {
            JSONArray table = s.table(kind[0]);
            for (int i = 0; i < table.size(); i++) {
                if (uid.equals(table.getJSONObject(i).getString("uid"))) {
                    n++;
                }
            }
        }
        return n;
    }

    /** One page of {last_page, per_page, current_page, total, data} at page p (from 1). */
    private static JSONObject page(List<?> all, String pageParam) {
        int page = pageParam == null || pageParam.isEmpty() ? 1 : Integer.parseInt(pageParam);
        JSONArray rows = new JSONArray();
        for (int i = (page - 1) * PER_PAGE; i < all.size() && i < page * PER_PAGE; i++) {
            rows.add(all.get(i));
        }
        JSONObject data = new JSONObject();
        data.put("total", all.size());
        data.put("per_page", PER_PAGE);
        data.put("current_page", page);
        data.put("last_page", Math.max(1, (all.size() + PER_PAGE - 1) / PER_PAGE));
        data.put("data", rows);
        return data;
    }

    /** The works of the authors the user follows, newest first (GuanzhuModle). */
    private Object recentNews(Map<String, String> p) {
        JSONObject user = s.userByToken(p.get("token"));
        if (user == null) {
            return BackendServer.answer(10000, "登录失效，请重新登录", null);
        }
        List<String> followed = follows(user.getString("uid"));
        List<JSONObject> rows = new ArrayList<>();
        for (String[] kind : WORKS) {
            JSONArray table = s.table(kind[0]);
            for (int i = 0; i < table.size(); i++) {
                JSONObject work = table.getJSONObject(i);
                if (followed.contains(work.getString("uid"))) {
                    rows.add(newsRow(work, kind[1]));
                }
            }
        }
        rows.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("addtime")).reversed());
        JSONObject data = page(rows, p.get("page"));
        data.put("error", 0);
        data.put("message", "");
        return wrap(data);
    }

    private JSONObject newsRow(JSONObject work, String type) {
        JSONObject row = new JSONObject();
        row.put("id", work.getString("id"));
        row.put("pid", work.getString("id"));
        row.put("type", type);
        row.put("title", work.getString("title"));
        row.put("cover", work.getString("cover"));
        JSONArray size = work.getJSONArray("imgAttr");
        row.put("coverWidth", size == null ? 640 : size.getIntValue(0));
        row.put("coverHeight", size == null ? 360 : size.getIntValue(1));
        row.put("view", String.valueOf(work.getIntValue("view")));
        row.put("praise", String.valueOf(work.getIntValue("praise")));
        row.put("price", "no".equals(work.getString("needPay")) || work.getDoubleValue("price") == 0
                ? "0" : String.format("%.2f", work.getDoubleValue("price")));
        row.put("addtime", String.valueOf(work.getLongValue("addtime")));
        String uid = work.getString("uid");
        JSONObject author = s.userByUid(uid);
        JSONObject info = new JSONObject();
        info.put("uid", uid);
        info.put("uuid", author == null ? "" : author.getString("uuID"));
        info.put("username", author == null ? uid : author.getString("username"));
        info.put("avatar", author == null ? "" : author.getString("photo"));
        info.put("type", author == null ? 1 : author.getIntValue("type"));
        row.put("authorInfo", info);
        return row;
    }

    /** The sub-categories of library category id, parameter = the child's own id. */
    private Object cateNavNew(Map<String, String> p) {
        JSONArray out = new JSONArray();
        JSONArray cates = s.table("cloudLibraryCates");
        for (int i = 0; i < cates.size(); i++) {
            JSONObject cate = cates.getJSONObject(i);
            if (cate.getString("parameter").equals(p.get("id")) && cate.getJSONArray("childMenu") != null) {
                for (int j = 0; j < cate.getJSONArray("childMenu").size(); j++) {
                    JSONObject child = cate.getJSONArray("childMenu").getJSONObject(j);
                    String parameter = child.getString("parameter");
                    JSONObject tab = new JSONObject();
                    tab.put("name", child.getString("name"));
                    tab.put("parameter", parameter.contains(",") ? parameter.split(",")[1] : parameter);
                    out.add(tab);
                }
            }
        }
        return wrap(out);
    }

    /**
     * id: the top category (the root, "6" or "7", or empty: every work); child: its sub-category (empty
     * or the same as id: all of id); px "1" newest first, "2" most viewed first, otherwise as stored;
     * free "1" free only, "2" paid only, otherwise both.
     */
    private Object listByCategory(Map<String, String> p, String table, String root) {
        String id = p.get("id") == null ? "" : p.get("id");
        String child = p.get("child") == null ? "" : p.get("child");
        String free = p.get("free");
        List<JSONObject> works = new ArrayList<>();
        JSONArray all = s.table(table);
        for (int i = 0; i < all.size(); i++) {
            JSONObject work = all.getJSONObject(i);
            if (!id.isEmpty() && !id.equals(root) && !id.equals(work.getString("fid"))) {
                continue;
            }
            if (!child.isEmpty() && !child.equals(id) && !child.equals(work.getString("cid"))) {
                continue;
            }
            boolean isFree = "no".equals(work.getString("needPay"));
            if ("1".equals(free) && !isFree || "2".equals(free) && isFree) {
                continue;
            }
            works.add(work);
        }
        if ("1".equals(p.get("px"))) {
            works.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("addtime")).reversed());
        } else if ("2".equals(p.get("px"))) {
            works.sort(Comparator.comparingInt((JSONObject o) -> o.getIntValue("view")).reversed());
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject work : works) {
            rows.add(cell(work));
        }
        return wrap(page(rows, p.get("page")));
    }

    /** The signed-in user's summary (PersonModle); error "10000" for an unknown token. */
    private Object personalInfo(Map<String, String> p) {
        JSONObject user = s.userByToken(p.get("token"));
        if (user == null) {
            return BackendServer.answer(10000, "登录失效，请重新登录", null);
        }
        String uid = user.getString("uid");
        JSONObject info = new JSONObject();
        info.put("avatar", user.containsKey("photo") ? user.getString("photo") : "{base}img/avatar_" + uid + ".png");
        info.put("name", user.getString("username"));
        info.put("works", works(uid));
        info.put("focus", follows(uid).size());
        info.put("fans", fans(uid));
        info.put("tel", user.getString("tel"));
        info.put("type", user.getIntValue("type"));
        info.put("joinState", user.containsKey("joinState") ? user.getIntValue("joinState") : user.getIntValue("type") == 0 ? -1 : 1);
        return BackendServer.answer(0, "", info);
    }
}
