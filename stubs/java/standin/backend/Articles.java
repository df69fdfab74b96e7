/*
 * Part of the backend stand-in (see BackendServer): articles and the image gallery (意向图库).
 *
 * Tables: articles and pictures (the shared works; see Courses for the common fields), and from this area's
 * seed: articleBanner {id, img}, articleCategories [{id, name}] (the article types, cid of an article),
 * articleColumns [{id, uid, type "24", name}] (a user's columns to publish into), articleRecommendTags and
 * galleryRecommendTags (names). An article also has content (HTML), originalAttr, column, imgArr (picture
 * URLs); a picture has imgAttr ["w", "h"] and parentId (the set it was published with).
 * Likes, comments, folders and follows live in the shared tables Courses describes (praises, comments,
 * folders, collects, follows); the gallery's own like, comment and collect endpoints keep them there too.
 */
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

class Articles {
    private static final String[] WORKS = {"courses", "libraries", "articles", "pictures"};

    private final BackendServer s;

    Articles(BackendServer s) {
        this.s = s;
        s.route("v2/app/article/getBanner", this::articleBanner);
        s.route("v2/app/Article/getList", this::articleList);
        s.route("v2/app/Article/getDetail", this::articleDetail);
        s.route("v2/app/Article/getRelatedInfo", this::relatedArticles);
        s.route("v2/comms/Release/categoryList", this::categoryList);
        s.route("v2/comms/Release/columnNav", this::columnNav);
        s.route("v2/comms/Tagss/getRecommendTags", this::articleTags);
        s.route("v2/comms/Release/addArticle", this::addArticle);
        s.route("v2/app/IntentGallery/getListBySearch", this::pictureList);
        s.route("v2/app/IntentGallery/getRecommendTags", p -> wrap(s.table("galleryRecommendTags")));
        s.route("v2/app/IntentGallery/getDetail", this::pictureDetail);
        s.route("v2/app/IntentGallery/getRelatedTags", this::relatedTags);
        s.route("v2/app/IntentGallery/getRelatedPics", this::relatedPictures);
        s.route("v2/app/IntentGallery/zan", this::zan);
        s.route("v2/app/IntentGallery/doCollect", this::collect);
        s.route("v2/app/IntentGallery/cancelIntGalCollected", this::uncollect);
        s.route("v2/app/IntentGallery/comment", this::comments);
        s.route("v2/app/IntentGallery/commentZan", this::commentZan);
        s.route("v2/app/IntentGallery/addComment", this::addComment);
        s.route("v2/app/IntentGallery/uploadPics", this::uploadPics);
        s.route("v2/app/IntentGallery/addPics", this::addPics);
    }

    // ---------------------------------------------------------------- helpers

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static JSONObject wrap(Object data) {
        JSONObject o = new JSONObject();
        o.put("data", data);
        return o;
    }

    /** {"data":{"error":..,"state":..}}: the toggles' answer. */
    private static JSONObject state(int error, int state) {
        JSONObject inner = new JSONObject();
        inner.put("error", error);
        inner.put("state", state);
        return wrap(inner);
    }

    private static JSONObject find(JSONArray table, String key, Object value) {
        for (int i = 0; i < table.size(); i++) {
            JSONObject row = table.getJSONObject(i);
            if (row.get(key) != null && value != null && row.get(key).toString().equals(value.toString())) {
                return row;
            }
        }
        return null;
    }

    /** One more than the largest numeric value of key in the table, at least floor. */
    private static long nextId(JSONArray table, String key, long floor) {
        long max = floor - 1;
        for (int i = 0; i < table.size(); i++) {
            Object v = table.getJSONObject(i).get(key);
            if (v != null && v.toString().matches("\\d{1,15}")) {
                max = Math.max(max, Long.parseLong(v.toString()));
            }
        }
        return max + 1;
    }

    /** A page of rows: {last_page, per_page, current_page, total, data}. */
    private static JSONObject page(JSONArray all, String pageParam, int perPage) {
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

    private JSONObject me(Map<String, String> p) {
        return s.userByToken(p.get("token"));
    }

    private JSONObject author(String uid) {
        return uid == null ? null : s.userByUid(uid);
    }

    private static String avatar(JSONObject user) {
        return user == null || user.getString("photo") == null ? "{base}img/avatar.png" : user.getString("photo");
    }

    private static String name(JSONObject user) {
        return user == null ? "" : user.getString("username");
    }

    private boolean praised(JSONObject me, String pid, String kind) {
        if (me == null) {
            return false;
        }
        for (int i = 0; i < s.table("praises").size(); i++) {
            JSONObject r = s.table("praises").getJSONObject(i);
            if (me.getString("uid").equals(r.getString("uid")) && pid.equals(r.getString("pid")) && kind.equals(r.getString("kind"))) {
                return true;
            }
        }
        return false;
    }

    /** Toggles the like of pid ("work" or "comment"); the liked row keeps its count under countKey. */
    private JSONObject togglePraise(JSONObject me, JSONObject row, String pid, String kind, String countKey) {
        String uid = me.getString("uid");
        if (praised(me, pid, kind)) {
            s.table("praises").removeIf(o -> uid.equals(((JSONObject) o).getString("uid"))
                    && pid.equals(((JSONObject) o).getString("pid")) && kind.equals(((JSONObject) o).getString("kind")));
            row.put(countKey, Math.max(0, row.getIntValue(countKey) - 1));
            return state(0, 0);
        }
        JSONObject r = new JSONObject();
        r.put("uid", uid);
        r.put("pid", pid);
        r.put("kind", kind);
        r.put("addtime", now());
        s.table("praises").add(r);
        row.put(countKey, row.getIntValue(countKey) + 1);
        return state(0, 1);
    }

    private boolean collected(JSONObject me, String pid) {
        if (me == null) {
            return false;
        }
        for (int i = 0; i < s.table("collects").size(); i++) {
            JSONObject c = s.table("collects").getJSONObject(i);
            if (me.getString("uid").equals(c.getString("uid")) && pid.equals(c.getString("pid"))) {
                return true;
            }
        }
        return false;
    }

    private boolean follows(JSONObject me, String target) {
        if (me == null) {
            return false;
        }
        for (int i = 0; i < s.table("follows").size(); i++) {
            JSONObject f = s.table("follows").getJSONObject(i);
            if (me.getString("uid").equals(f.getString("uid")) && target.equals(f.getString("target"))) {
                return true;
            }
        }
        return false;
    }

    private int fans(String uid) {
        int n = 0;
        for (int i = 0; i < s.table("follows").size(); i++) {
            if (uid.equals(s.table("follows").getJSONObject(i).getString("target"))) {
                n++;
            }
        }
        return n;
    }

    private int worksOf(String uid) {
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

    /** Top-level comments of a work, newest first. */
    private JSONArray commentsOf(String pid) {
        JSONArray out = new JSONArray();
        JSONArray comments = s.table("comments");
        for (int i = 0; i < comments.size(); i++) {
            JSONObject c = comments.getJSONObject(i);
            if (String.valueOf(pid).equals(c.getString("pid")) && "0".equals(String.valueOf(c.getOrDefault("parent", "0")))) {
                out.add(c);
            }
        }
        out.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue("addtime"), ((JSONObject) a).getLongValue("addtime")));
        return out;
    }

    private static JSONArray sortedBy(JSONArray rows, String key) {
        JSONArray out = new JSONArray();
        out.addAll(rows);
        out.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue(key), ((JSONObject) a).getLongValue(key)));
        return out;
    }

    private static JSONArray split(String csv) {
        JSONArray out = new JSONArray();
        if (csv != null) {
            for (String one : csv.split(",")) {
                if (!one.trim().isEmpty()) {
                    out.add(one.trim());
                }
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- articles

    private Object articleBanner(Map<String, String> p) {
        return wrap(s.data.getJSONObject("articleBanner"));
    }

    /** cid "24": every article; another cid: that type. order "allRecommend": most viewed first, else newest. */
    private Object articleList(Map<String, String> p) {
        String cid = p.get("cid") == null || p.get("cid").isEmpty() ? "24" : p.get("cid");
        JSONArray all = new JSONArray();
        for (Object o : sortedBy(s.table("articles"), "allRecommend".equals(p.get("order")) ? "view" : "addtime")) {
            JSONObject a = (JSONObject) o;
            if (!"24".equals(cid) && !cid.equals(a.getString("cid"))) {
                continue;
            }
            JSONObject row = new JSONObject();
            row.put("id", a.getString("id"));
            row.put("title", a.getString("title"));
            row.put("img", a.getString("cover"));
            row.put("view", a.getIntValue("view"));
            row.put("commentNum", commentsOf(a.getString("id")).size());
            row.put("originalAttr", a.getString("originalAttr"));
            all.add(row);
        }
        return wrap(page(all, p.get("page"), 10));
    }

    private Object articleDetail(Map<String, String> p) {
        JSONObject a = find(s.table("articles"), "id", p.get("id"));
        if (a == null) {
            return BackendServer.answer(1, "文章不存在", null);
        }
        JSONObject me = me(p);
        JSONObject author = author(a.getString("uid"));
        JSONObject d = new JSONObject();
        d.put("worksId", a.getString("id"));
        d.put("title", a.getString("title"));
        d.put("content", a.getString("content"));
        d.put("share", "{base}wap/article/" + a.getString("id"));
        d.put("user_id", a.getString("uid"));
        d.put("author", name(author));
        d.put("avatar", avatar(author));
        d.put("fans", fans(a.getString("uid")));
        d.put("works", worksOf(a.getString("uid")));
        d.put("is_focus", follows(me, a.getString("uid")) ? "1" : "0");
        d.put("is_zan", praised(me, a.getString("id"), "work") ? "1" : "0");
        d.put("is_collection", collected(me, a.getString("id")) ? "1" : "0");
        return wrap(d);
    }

    /** Up to four other articles of the same type, newest first. */
    private Object relatedArticles(Map<String, String> p) {
        JSONObject a = find(s.table("articles"), "id", p.get("id"));
        JSONArray out = new JSONArray();
        if (a != null) {
            for (Object o : sortedBy(s.table("articles"), "addtime")) {
                JSONObject r = (JSONObject) o;
                if (out.size() >= 4 || r.getString("id").equals(a.getString("id")) || !String.valueOf(a.getString("cid")).equals(r.getString("cid"))) {
                    continue;
                }
                JSONObject row = new JSONObject();
                row.put("id", r.getString("id"));
                row.put("title", r.getString("title"));
                row.put("author", name(author(r.getString("uid"))));
                JSONArray imgs = new JSONArray();
                JSONArray urls = r.getJSONArray("imgArr") != null ? r.getJSONArray("imgArr") : split(r.getString("cover"));
                for (Object url : urls) {
                    JSONObject one = new JSONObject();
                    one.put("url", url);
                    imgs.add(one);
                }
                row.put("imgArr", imgs);
                out.add(row);
            }
        }
        return wrap(out);
    }

    /** The article types (fid "24"). */
    private Object categoryList(Map<String, String> p) {
        return wrap("24".equals(p.get("fid")) ? s.table("articleCategories") : new JSONArray());
    }

    /** The user's columns of this type; error "10000" for an unknown token. */
    private Object columnNav(Map<String, String> p) {
        JSONObject me = me(p);
        JSONObject d = new JSONObject();
        JSONArray rows = new JSONArray();
        if (me == null) {
            d.put("error", "10000");
            d.put("message", "登录失效");
        } else {
            d.put("error", "0");
            for (int i = 0; i < s.table("articleColumns").size(); i++) {
                JSONObject c = s.table("articleColumns").getJSONObject(i);
                if (me.getString("uid").equals(c.getString("uid")) && String.valueOf(p.get("type")).equals(c.getString("type"))) {
                    JSONObject row = new JSONObject();
                    row.put("id", c.getIntValue("id"));
                    row.put("name", c.getString("name"));
                    rows.add(row);
                }
            }
        }
        d.put("data", rows);
        return wrap(d);
    }

    /** Tags offered when writing an article (type "24"): [{name}]. */
    private Object articleTags(Map<String, String> p) {
        JSONArray out = new JSONArray();
        if ("24".equals(p.get("type"))) {
            for (Object name : s.table("articleRecommendTags")) {
                JSONObject row = new JSONObject();
                row.put("name", name);
                out.add(row);
            }
        }
        return wrap(out);
    }

    /** Publishes an article of type fid into the user's column; pic is its cover (comma-joined URLs). */
    private Object addArticle(Map<String, String> p) {
        JSONObject me = me(p);
        if (me == null) {
            return BackendServer.answer(10000, "登录失效", null);
        }
        JSONArray tags = split(p.get("tags"));
        JSONArray pics = split(p.get("pic"));
        if (p.get("title") == null || p.get("title").trim().isEmpty()) {
            return BackendServer.answer(1, "文章标题不能为空", null);
        }
        if (p.get("zcontent") == null || p.get("zcontent").trim().isEmpty()) {
            return BackendServer.answer(1, "文章内容不能为空", null);
        }
        if (find(s.table("articleCategories"), "id", p.get("fid")) == null) {
            return BackendServer.answer(1, "请选择类型", null);
        }
        JSONObject column = find(s.table("articleColumns"), "id", p.get("column"));
        if (column == null || !me.getString("uid").equals(column.getString("uid"))) {
            return BackendServer.answer(1, "请选择栏目", null);
        }
        if (tags.size() < 2 || tags.size() > 6) {
            return BackendServer.answer(1, "标签为2到6个", null);
        }
        if (pics.isEmpty()) {
            return BackendServer.answer(1, "请上传封面", null);
        }
        JSONObject a = new JSONObject();
        a.put("id", String.valueOf(nextId(s.table("articles"), "id", 9001)));
        a.put("uid", me.getString("uid"));
        a.put("title", p.get("title"));
        a.put("cover", pics.getString(0));
        a.put("description", p.get("introduce"));
        a.put("price", 0);
        a.put("needPay", "no");
        a.put("view", 0);
        a.put("praise", 0);
        a.put("addtime", now());
        a.put("fid", "24");
        a.put("cid", p.get("fid"));
        a.put("column", column.getString("id"));
        a.put("tags", tags);
        a.put("originalAttr", "原创");
        a.put("content", p.get("zcontent"));
        a.put("imgArr", pics);
        s.table("articles").add(a);
        return BackendServer.answer(0, "发布成功", null);
    }

    // ---------------------------------------------------------------- gallery

    /** A work's tag names (an empty array when it has none). */
    private static JSONArray tagsOf(JSONObject work) {
        return work.getJSONArray("tags") == null ? new JSONArray() : work.getJSONArray("tags");
    }

    /** A picture's ["w", "h"] (4:3 when it has none). */
    private static JSONArray sizeOf(JSONObject pic) {
        if (pic.getJSONArray("imgAttr") != null && pic.getJSONArray("imgAttr").size() >= 2) {
            return pic.getJSONArray("imgAttr");
        }
        JSONArray attr = new JSONArray();
        attr.add("800");
        attr.add("600");
        return attr;
    }

    private JSONObject pictureRow(JSONObject pic) {
        JSONObject row = new JSONObject();
        row.put("id", pic.getString("id"));
        row.put("author_id", pic.getString("uid"));
        row.put("title", pic.getString("title"));
        row.put("img", pic.getString("cover"));
        row.put("imgAttr", sizeOf(pic));
        row.put("zanNum", pic.getIntValue("praise"));
        row.put("view", pic.getIntValue("view"));
        row.put("tag", String.join(",", tagsOf(pic).toJavaList(String.class)));
        row.put("cate_id", pic.getString("cid"));
        return row;
    }

    /** Newest first, 10 a page; key (when given) matches a title or a tag. */
    private Object pictureList(Map<String, String> p) {
        String key = p.get("key") == null ? "" : p.get("key").trim();
        JSONArray all = new JSONArray();
        for (Object o : sortedBy(s.table("pictures"), "addtime")) {
            JSONObject pic = (JSONObject) o;
            if (key.isEmpty() || String.valueOf(pic.getString("title")).contains(key) || tagsOf(pic).contains(key)) {
                all.add(pictureRow(pic));
            }
        }
        return wrap(page(all, p.get("page"), 10));
    }

    private Object pictureDetail(Map<String, String> p) {
        JSONObject pic = find(s.table("pictures"), "id", p.get("id"));
        if (pic == null) {
            return BackendServer.answer(1, "图片不存在", null);
        }
        JSONObject me = me(p);
        JSONObject author = author(pic.getString("uid"));
        JSONObject info = new JSONObject();
        info.put("uidApp", pic.getString("uid"));
        info.put("authorName", name(author));
        info.put("avatar", avatar(author));
        JSONObject d = new JSONObject();
        d.put("parentId", pic.getString("parentId"));
        d.put("title", pic.getString("title"));
        d.put("pic", pic.getString("cover"));
        d.put("share", "{base}wap/gallery/" + pic.getString("id"));
        d.put("imgAttr", sizeOf(pic));
        d.put("zanNum", pic.getIntValue("praise"));
        d.put("commentNum", commentsOf(pic.getString("id")).size());
        d.put("is_focus", follows(me, pic.getString("uid")) ? 1 : 0);
        d.put("is_zan", praised(me, pic.getString("id"), "work") ? 1 : 0);
        d.put("is_collection", collected(me, pic.getString("id")) ? 1 : 0);
        d.put("authorInfo", info);
        return wrap(d);
    }

    private Object relatedTags(Map<String, String> p) {
        JSONObject pic = find(s.table("pictures"), "id", p.get("id"));
        return wrap(pic == null ? new JSONArray() : tagsOf(pic));
    }

    /**
     * Other pictures sharing a tag, newest first. The call has no page parameter, so the answer is always
     * the first page of 10 (last_page tells how many there are).
     */
    private Object relatedPictures(Map<String, String> p) {
        JSONObject pic = find(s.table("pictures"), "id", p.get("id"));
        JSONArray all = new JSONArray();
        if (pic != null) {
            for (Object o : sortedBy(s.table("pictures"), "addtime")) {
                JSONObject r = (JSONObject) o;
                if (r.getString("id").equals(pic.getString("id"))) {
                    continue;
                }
                for (Object tag : tagsOf(r)) {
                    if (tagsOf(pic).contains(tag)) {
                        all.add(pictureRow(r));
                        break;
                    }
                }
            }
        }
        return wrap(page(all, "1", 10));
    }

    /** Toggles the user's like of picture works_id. */
    private Object zan(Map<String, String> p) {
        JSONObject me = me(p);
        if (me == null) {
            return state(10000, 0);
        }
        JSONObject pic = find(s.table("pictures"), "id", p.get("works_id"));
        if (pic == null) {
            return state(1, 0);
        }
        return togglePraise(me, pic, pic.getString("id"), "work", "praise");
    }

    /** Collects picture pid into the user's folder id, or into a new folder called name (id empty). */
    private Object collect(Map<String, String> p) {
        JSONObject me = me(p);
        if (me == null) {
            return BackendServer.answer(10000, "登录失效", null);
        }
        String uid = me.getString("uid");
        JSONObject pic = find(s.table("pictures"), "id", p.get("pid"));
        if (pic == null) {
            return BackendServer.answer(1, "图片不存在", null);
        }
        String fid = p.get("fid") == null || p.get("fid").isEmpty() ? "273" : p.get("fid");
        JSONObject folder = null;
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
            for (int i = 0; i < s.table("folders").size(); i++) {
                JSONObject f = s.table("folders").getJSONObject(i);
                if (uid.equals(f.getString("uid")) && fid.equals(f.getString("fid")) && name.equals(f.getString("name"))) {
                    folder = f;
                }
            }
            if (folder == null) {
                folder = new JSONObject();
                folder.put("id", (int) nextId(s.table("folders"), "id", 9001));
                folder.put("uid", uid);
                folder.put("fid", fid);
                folder.put("name", name);
                folder.put("addtime", now());
                s.table("folders").add(folder);
            }
        }
        for (int i = 0; i < s.table("collects").size(); i++) {
            JSONObject c = s.table("collects").getJSONObject(i);
            if (folder.getString("id").equals(c.getString("folder")) && pic.getString("id").equals(c.getString("pid"))) {
                return BackendServer.answer(1, "已在该收藏夹中", null);
            }
        }
        JSONObject c = new JSONObject();
        c.put("id", (int) nextId(s.table("collects"), "id", 9001));
        c.put("uid", uid);
        c.put("folder", folder.getIntValue("id"));
        c.put("pid", pic.getString("id"));
        c.put("fid", fid);
        c.put("addtime", now());
        s.table("collects").add(c);
        return BackendServer.answer(0, "收藏成功", null);
    }

    /** Takes picture pid out of all the user's folders. */
    private Object uncollect(Map<String, String> p) {
        JSONObject me = me(p);
        if (me == null) {
            return BackendServer.answer(10000, "登录失效", null);
        }
        String uid = me.getString("uid");
        String pid = String.valueOf(p.get("pid"));
        if (!s.table("collects").removeIf(o -> uid.equals(((JSONObject) o).getString("uid")) && pid.equals(((JSONObject) o).getString("pid")))) {
            return BackendServer.answer(1, "未收藏", null);
        }
        return BackendServer.answer(0, "取消收藏成功", null);
    }

    /** The comments of picture id, newest first, 10 a page. */
    private Object comments(Map<String, String> p) {
        JSONObject me = me(p);
        JSONArray all = new JSONArray();
        for (Object o : commentsOf(p.get("id"))) {
            JSONObject c = (JSONObject) o;
            JSONObject author = author(c.getString("uid"));
            JSONObject row = new JSONObject();
            row.put("commentId", c.getString("commentId"));
            row.put("avatar", avatar(author));
            row.put("name", name(author));
            row.put("addTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(c.getLongValue("addtime") * 1000)));
            row.put("content", c.getString("content"));
            row.put("zan", c.getIntValue("zan"));
            row.put("is_zan", praised(me, c.getString("commentId"), "comment") ? 1 : 0);
            JSONArray replay = new JSONArray();
            for (int i = 0; i < s.table("comments").size(); i++) {
                JSONObject r = s.table("comments").getJSONObject(i);
                if (c.getString("commentId").equals(r.getString("parent"))) {
                    JSONObject one = new JSONObject();
                    one.put("content", name(author(r.getString("uid"))) + "：" + r.getString("content"));
                    replay.add(one);
                }
            }
            row.put("replay", replay);
            all.add(row);
        }
        return wrap(page(all, p.get("page"), 10));
    }

    /** Toggles the user's like of comment commentId. */
    private Object commentZan(Map<String, String> p) {
        JSONObject me = me(p);
        if (me == null) {
            return state(10000, 0);
        }
        JSONObject c = find(s.table("comments"), "commentId", p.get("commentId"));
        if (c == null) {
            return state(1, 0);
        }
        return togglePraise(me, c, c.getString("commentId"), "comment", "zan");
    }

    /** A comment on picture pid (commentId empty), or a reply to comment commentId. */
    private Object addComment(Map<String, String> p) {
        JSONObject me = me(p);
        if (me == null) {
            return BackendServer.answer(10000, "登录失效", null);
        }
        String content = p.get("content");
        if (content == null || content.trim().isEmpty()) {
            return BackendServer.answer(1, "留言内容不能为空", null);
        }
        String parent = p.get("commentId") == null || p.get("commentId").isEmpty() ? "0" : p.get("commentId");
        if (find(s.table("pictures"), "id", p.get("pid")) == null) {
            return BackendServer.answer(1, "图片不存在", null);
        }
        JSONObject c = new JSONObject();
        c.put("commentId", String.valueOf(nextId(s.table("comments"), "commentId", 9001)));
        c.put("pid", p.get("pid"));
        c.put("parent", parent);
        c.put("uid", me.getString("uid"));
        c.put("content", content);
        c.put("addtime", now());
        c.put("zan", 0);
        s.table("comments").add(c);
        return BackendServer.answer(0, "留言成功", null);
    }

    /** Multipart "file[]": the stored files' URLs, in ImagePachModle's shape. */
    private Object uploadPics(Map<String, String> p) {
        JSONArray paths = new JSONArray();
        for (Object url : split(p.get("file[]"))) {
            JSONObject one = new JSONObject();
            one.put("filePath", url);
            paths.add(one);
        }
        JSONObject d = new JSONObject();
        d.put("error", paths.isEmpty() ? 1 : 0);
        d.put("message", paths.isEmpty() ? "请选择图片" : "上传成功");
        d.put("filePath", paths);
        return wrap(d);
    }

    /** Publishes a set of pictures (picStr: comma-joined URLs), one gallery item each. */
    private Object addPics(Map<String, String> p) {
        JSONObject me = me(p);
        if (me == null) {
            return BackendServer.answer(10000, "登录失效", null);
        }
        JSONArray tags = split(p.get("tag"));
        JSONArray pics = split(p.get("picStr"));
        if (p.get("title") == null || p.get("title").trim().isEmpty()) {
            return BackendServer.answer(1, "请输入图片标题", null);
        }
        if (tags.size() < 2 || tags.size() > 6) {
            return BackendServer.answer(1, "标签为2到6个", null);
        }
        if (pics.isEmpty()) {
            return BackendServer.answer(1, "请选择上传图片", null);
        }
        String parentId = String.valueOf(nextId(s.table("pictures"), "id", 9001));
        for (Object url : pics) {
            JSONObject pic = new JSONObject();
            pic.put("id", String.valueOf(nextId(s.table("pictures"), "id", 9001)));
            pic.put("uid", me.getString("uid"));
            pic.put("title", p.get("title"));
            pic.put("cover", url);
            pic.put("description", "");
            pic.put("price", 0);
            pic.put("needPay", "no");
            pic.put("view", 0);
            pic.put("praise", 0);
            pic.put("addtime", now());
            pic.put("fid", "273");
            pic.put("cid", "273");
            pic.put("parentId", parentId);
            pic.put("tags", tags);
            pic.put("imgAttr", sizeOf(pic));
            s.table("pictures").add(pic);
        }
        return BackendServer.answer(0, "发布成功", null);
    }
}
