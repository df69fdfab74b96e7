/*
 * Part of the backend stand-in (see BackendServer): finance, favourites lists, paid items and downloads.
 *
 * Finance works on the user's "balance" (users) and on its own tables:
 *   bankCards:   {"id", "uuID", "type" (bank code, names the logo), "bankName", "cardCode", "trueName",
 *                "userCode", "phone", "addtime"}; the first card of a user is the default one
 *   withdrawals: {"id", "uuID", "bankId", "bankInfo", "money", "totalMoney" (balance after it), "status" 0
 *                processing | 1 done, "addtime", "copetime"}; addWithdraw takes the money off the balance
 *   incomes:     {"id", "uuID", "money", "title", "worksType", "name" (who paid), "payType", "addtime",
 *                "deleted"}; a deleted record leaves the list but still counts in the total earned
 * Favourites use the tables of Courses (folders, collects; fid "273" are gallery folders); paid items are the
 * "purchases" rows with how "pay".
 */
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Finance {
    private final BackendServer s;
    private static final String[] WORKS = {"courses", "libraries", "articles", "pictures"};
    private static final String[] TYPES = {"6", "7", "24", "273"};
    private static final String[][] BANKS = {
            {"中国银行", "BOC"}, {"中国工商银行", "ICBC"}, {"中国建设银行", "CCB"}, {"中国农业银行", "ABC"},
            {"中国邮政储蓄银行", "PSBC"}, {"华夏银行", "HXB"}, {"招商银行", "CMB"}, {"交通银行", "BCOM"},
            {"中信银行", "CITIC"}, {"兴业银行", "CIB"}, {"中国民生银行", "CMBC"}, {"中国光大银行", "CEB"},
            {"中国广发银行", "GDB"}, {"深圳发展银行", "SDB"}, {"渤海银行", "CBHB"}, {"浙商银行", "CZB"},
            {"恒丰银行", "HFB"}, {"浦发银行", "SPDB"}};

    Finance(BackendServer s) {
        this.s = s;
        s.route("v2/app/Finance/mIndex", this::mIndex);
        s.route("v2/app/Finance/bank", this::bank);
        s.route("v2/app/Finance/bankAdd", this::bankAdd);
        s.route("app/Finance/bankDel", this::bankDel);
        s.route("v2/app/Sms/bankBindSms", this::bankBindSms);
        s.route("v2/app/Finance/getDefaultBank", this::getDefaultBank);
        s.route("v2/app/Finance/addWithdraw", this::addWithdraw);
        s.route("v2/app/Finance/withdraw", this::withdraw);
        s.route("v2/app/Finance/index", this::index);
        s.route("v2/app/Finance/incomeDel", this::incomeDel);
        s.route("v2/app/Collect/addFolderNew", this::addFolderNew);
        s.route("v2/app/Collect/editFolder", this::editFolder);
        s.route("v2/app/Collect/delFolder", this::delFolder);
        s.route("v2/app/Collect/getCollectList", this::collectList);
        s.route("v2/app/Collect/del", this::collectDel);
        s.route("v2/app/IntentGallery/collectSortByTime", this::collectSortByTime);
        s.route("v2/app/IntentGallery/getCollectList", this::galleryCollectList);
        s.route("v2/app/IntentGallery/del", this::galleryDel);
        s.route("v2/app/Appreciate/index", this::appreciate);
    }

    // ---------------------------------------------------------------- helpers

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String date(long unix, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(unix * 1000));
    }

    private static String money(double m) {
        return String.format("%.2f", m);
    }

    private static JSONObject wrap(Object data) {
        JSONObject o = new JSONObject();
        o.put("data", data);
        return o;
    }

    /** {"data":{"error":"10000"}}: what the list screens read as an expired login. */
    private static JSONObject expired() {
        return BackendServer.answer(10000, "登录失效，请重新登录！", null);
    }

    /** Rows of a table that belong to the user (by uuID). */
    private List<JSONObject> mine(String table, JSONObject me) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray rows = s.table(table);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.getJSONObject(i).getIntValue("uuID") == me.getIntValue("uuID")) {
                out.add(rows.getJSONObject(i));
            }
        }
        return out;
    }

    private static JSONObject find(JSONArray table, String key, String value) {
        for (int i = 0; i < table.size(); i++) {
            JSONObject row = table.getJSONObject(i);
            if (row.get(key) != null && row.get(key).toString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** One more than the largest numeric id in the table, at least floor. */
    private static String nextId(JSONArray table, long floor) {
        long max = floor - 1;
        for (int i = 0; i < table.size(); i++) {
            Object v = table.getJSONObject(i).get("id");
            if (v != null && v.toString().matches("\\d{1,15}")) {
                max = Math.max(max, Long.parseLong(v.toString()));
            }
        }
        return String.valueOf(max + 1);
    }

    /** A page of 10: {last_page, per_page, current_page, total, data}. */
    private static JSONObject page(List<?> all, String pageParam) {
        int perPage = 10;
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

    private JSONObject work(String id) {
        for (String t : WORKS) {
            JSONObject w = find(s.table(t), "id", id);
            if (w != null) {
                return w;
            }
        }
        return null;
    }

    private String workType(String id) {
        for (int i = 0; i < WORKS.length; i++) {
            if (find(s.table(WORKS[i]), "id", id) != null) {
                return TYPES[i];
            }
        }
        return "";
    }

    private static double price(JSONObject w) {
        return "no".equals(w.getString("needPay")) ? 0 : w.getDoubleValue("price");
    }

    // ---------------------------------------------------------------- finance

    private double earned(JSONObject me) {
        double total = 0;
        for (JSONObject r : mine("incomes", me)) {
            total += r.getDoubleValue("money");
        }
        return total;
    }

    /** Balance, total earned and the number of bound cards. */
    private Object mIndex(Map<String, String> p) {
        JSONObject me = s.userByToken(p.get("token"));
        if (me == null) {
            return expired();
        }
        JSONObject data = new JSONObject();
        data.put("error", 0);
        data.put("balance", money(me.getDoubleValue("balance")));
        data.put("appreciateTotal", money(earned(me)));
        data.put("cardNum", mine("bankCards", me).size());
        return wrap(data);
    }

    private static JSONObject cardRow(JSONObject c) {
        JSONObject row = new JSONObject();
        row.put("id", c.getString("id"));
        row.put("type", c.getString("type"));
        row.put("bankName", c.getString("bankName"));
        row.put("cardCode", c.getString("cardCode"));
        return row;
    }

    /** The user's cards, 10 a page (no error field: the screens stop at any error). */
    private Object bank(Map<String, String> p) {
        JSONObject me = s.userByToken(p.get("token"));
        if (me == null) {
            return expired();
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : mine("bankCards", me)) {
            rows.add(cardRow(c));
        }
        return wrap(page(rows, p.get("page")));
    }

    private static JSONObject msg(String text) {
        JSONObject o = new JSONObject();
        o.put("msg", text);
        return wrap(o);
    }

    /** Binds a card; the answer's data.msg is what the screen shows. */
    private Object bankAdd(Map<String, String> p) {
        JSONObject me = s.userByToken(p.get("token"));
        if (me == null) {
            JSONObject o = msg("登录失效，请重新登录！");
            o.getJSONObject("data").put("error", 10000);
            return o;
        }
        String code = p.get("cardCode") == null ? "" : p.get("cardCode").replace(" ", "");
        if (!code.matches("\\d{12,19}")) {
            return msg("银行卡号格式不正确");
        }
        String phone = p.get("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return msg("预留手机号格式不正确");
        }
        String type = null;
        for (String[] b : BANKS) {
            if (b[0].equals(p.get("bankName"))) {
                type = b[1];
            }
        }
        if (type == null) {
            return msg("请选择开户银行");
        }
        for (JSONObject c : mine("bankCards", me)) {
            if (code.equals(c.getString("cardCode"))) {
                return msg("该银行卡已绑定");
            }
        }
        if (!s.takeCode(phone, "bank", p.get("messageCode"))) {
            return msg("验证码错误");
        }
        JSONObject c = new JSONObject();
        c.put("id", nextId(s.table("bankCards"), 1000));
        c.put("uuID", me.getIntValue("uuID"));
        c.put("type", type);
        c.put("bankName", p.get("bankName"));
        c.put("cardCode", code);
        c.put("trueName", p.get("trueName"));
        c.put("userCode", p.get("userCode"));
        c.put("phone", phone);
        c.put("addtime", now());
        s.table("bankCards").add(c);
        return msg("绑定成功");
    }

    /** Unbinds one of the user's cards. */
    private Object bankDel(Map<String, String> p) {
        JSONObject me = s.userByToken(p.get("token"));
        if (me == null) {
            return expired();
        }
        JSONObject card = find(s.table("bankCards"), "id", p.get("id"));
        if (card == null || card.getIntValue("uuID") != me.getIntValue("uuID")) {
            return BackendServer.answer(1, "银行卡不存在", null);
        }
        s.table("bankCards").remove(card);
        return BackendServer.answer(0, "解绑成功", null);
    }

    private Object bankBindSms(Map<String, String> p) {
        String tel = p.get("tel");
        if (tel == null || !tel.matches("1\\d{10}")) {
            return BackendServer.answer(1, "手机号格式不正确", null);
        }
        s.sendCode(tel, "bank");
        return BackendServer.answer(0, "验证码已发送", null);
    }

    /** The user's first card, or data null when there is none. */
    private Object getDefaultBank(Map<String, String> p) {
        JSONObject me = s.userByToken(p.get("token"));
        if (me == null) {
            return expired();
        }
        List<JSONObject> cards = mine("bankCards", me);
        return wrap(cards.isEmpty() ? null : cardRow(cards.get(0)));
    }

    /** Asks to withdraw money to one of the user's cards; the balance drops at once. */
    private Object addWithdraw(Map<String, String> p) {
        JSONObject me = s.userByToken(p.get("token"));
        if (me == null) {
            return expired();
        }
        JSONObject card = find(s.table("bankCards"), "id", p.get("bankId"));
        if (card == null || card.getIntValue("uuID") != me.getIntValue("uuID")) {
            return BackendServer.answer(1, "请选择银行卡", null);
        }
        double amount;
        try {
            amount = Double.parseDouble(p.get("money"));
        } catch (Exception e) {
            return BackendServer.answer(1, "请输入有效金额", null);
        }
        double balance = me.getDoubleValue("balance");
        if (amount <= 0 || amount > balance + 1e-9) {
            return BackendServer.answer(1, "请输入有效金额", null);
        }
        balance = Math.round((balance - amount) * 100) / 100.0;
        me.put("balance", balance);
        String code = card.getString("cardCode");
        JSONObject w = new JSONObject();
        w.put("id", nextId(s.table("withdrawals"), 1000));
        w.put("uuID", me.getIntValue("uuID"));
        w.put("bankId", card.getString("id"));
        w.put("bankInfo", card.getString("bankName") + "(尾号" + code.substring(code.length() - 4) + ")");
        w.put("money", amount);
        w.put("totalMoney", balance);
        w.put("status", 0);
        w.put("addtime", now());
        s.table("withdrawals").add(w);
        return BackendServer.answer(0, "申请成功", null);
    }

    /** The user's withdrawals, newest first; state "" all, "0" processing, "1" done. */
    private Object withdraw(Map<String, String> p) {
        JSONObject me = s.userByToken(p.get("token"));
        if (me == null) {
            return expired();
        }
        String state = p.get("state") == null ? "" : p.get("state");
        List<JSONObject> rows = new ArrayList<>();
        List<JSONObject> all = mine("withdrawals", me);
        all.sort((a, b) -> Long.compare(b.getLongValue("addtime"), a.getLongValue("addtime")));
        for (JSONObject w : all) {
            if (!state.isEmpty() && !state.equals(w.getString("status"))) {
                continue;
            }
            JSONObject row = new JSONObject();
            row.put("bankInfo", w.getString("bankInfo"));
            row.put("tj_time", date(w.getLongValue("addtime"), "yyyy-MM-dd HH:mm"));
            row.put("state", w.getIntValue("status") == 1 ? "成功" : "处理中");
            row.put("copeTime", w.getIntValue("status") == 1 ? date(w.getLongValue("copetime"), "yyyy-MM-dd HH:mm") : "");
            row.put("money", money(w.getDoubleValue("money")));
            row.put("totalMoney", money(w.getDoubleValue("totalMoney")));
            rows.add(row);
        }
        return wrap(page(rows, p.get("page")));
    }

    /** The user's income records still listed, newest first (no error field on success). */
    private Object index(Map<String, String> p) {
        JSONObject me = s.userByToken(p.get("token"));
        if (me == null) {
            return expired();
        }
        List<JSONObject> all = mine("incomes", me);
        all.removeIf(r -> r.getBooleanValue("deleted"));
        all.sort((a, b) -> Long.compare(b.getLongValue("addtime"), a.getLongValue("addtime")));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : all) {
            JSONObject row = new JSONObject();
            row.put("id", r.getString("id"));
            row.put("money", money(r.getDoubleValue("money")));
            row.put("title", r.getString("title"));
            row.put("worksType", r.getString("worksType"));
            row.put("name", r.getString("name"));
            row.put("payType", r.getString("payType"));
            rows.add(row);
        }
        return wrap(page(rows, p.get("page")));
    }

    /** With id: takes that record off the list; without: all the user's records. */
    private Object incomeDel(Map<String, String> p) {
        JSONObject me = s.userByToken(p.get("token"));
        if (me == null) {
            return expired();
        }
        List<JSONObject> rows = mine("incomes", me);
        rows.removeIf(r -> r.getBooleanValue("deleted"));
        if (p.containsKey("id")) {
            for (JSONObject r : rows) {
                if (r.getString("id").equals(p.get("id"))) {
                    r.put("deleted", true);
                    return BackendServer.answer(0, "删除成功", null);
                }
            }
            return BackendServer.answer(1, "记录不存在", null);
        }
        for (JSONObject r : rows) {
            r.put("deleted", true);
        }
        return BackendServer.answer(0, "删除成功", null);
    }

    // ---------------------------------------------------------------- favourite folders

    /** The user's folder with this id, or null. */
    private JSONObject folder(JSONObject me, String id) {
        JSONObject f = find(s.table("folders"), "id", id);
        return f != null && me.getString("uid").equals(f.getString("uid")) ? f : null;
    }

    private Object addFolderNew(Map<String, String> p) {
        JSONObject me = s.userByToken(p.get("token"));
        if (me == null) {
            return expired();
        }
        String name = p.get("name") == null ? "" : p.get("name").trim();
        if (name.isEmpty()) {
            return BackendServer.answer(1, "请输入收藏夹名称", null);
        }
        String fid = p.get("fid");
        JSONArray folders = s.table("folders");
        for (int i = 0; i < folders.size(); i++) {
            JSONObject f = folders.getJSONObject(i);
            if (me.getString("uid").equals(f.getString("uid")) && String.valueOf(fid).equals(f.getString("fid"))
                    && name.equals(f.getString("name"))) {
                return BackendServer.answer(1, "收藏夹已存在", null);
            }
        }
        JSONObject f = new JSONObject();
        f.put("id", Integer.parseInt(nextId(folders, 7001)));
        f.put("uid", me.getString("uid"));
        f.put("fid", fid);
        f.put("name", name);
        f.put("addtime", now());
        folders.add(f);
        return BackendServer.answer(0, "添加成功", null);
    }

    private Object editFolder(Map<String, String> p) {
        JSONObject me = s.userByToken(p.get("token"));
        if (me == null) {
            return expired();
        }
        JSONObject f = folder(me, p.get("id"));
        if (f == null) {
            return BackendServer.answer(1, "收藏夹不存在", null);
        }
        String name = p.get("name") == null ? "" : p.get("name").trim();
        if (name.isEmpty()) {
            return BackendServer.answer(1, "请输入收藏夹名称", null);
        }
        f.put("name", name);
        if (p.get("description") != null && !p.get("description").isEmpty()) {
            f.put("description", p.get("description"));
        }
        return BackendServer.answer(0, "编辑成功", null);
    }

    /** Deletes the folder and what was collected in it. */
    private Object delFolder(Map<String, String> p) {
        JSONObject me = s.userByToken(p.get("token"));
        if (me == null) {
            return expired();
        }
        JSONObject f = folder(me, p.get("id"));
        if (f == null) {
            return BackendServer.answer(1, "收藏夹不存在", null);
        }
        String id = f.getString("id");
        s.table("collects").removeIf(o -> id.equals(((JSONObject) o).getString("folder")));
        s.table("folders").remove(f);
        return BackendServer.answer(0, "删除成功", null);
    }

    /** The collects of one folder, newest first, as rows of the works they name. */
    private List<JSONObject> collectsIn(String folderId) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray collects = s.table("collects");
        for (int i = 0; i < collects.size(); i++) {
            JSONObject c = collects.getJSONObject(i);
            if (folderId.equals(c.getString("folder")) && work(c.getString("pid")) != null) {
                out.add(c);
            }
        }
        out.sort((a, b) -> Long.compare(b.getLongValue("addtime"), a.getLongValue("addtime")));
        return out;
    }

    /** Items of a course, library or article folder: {folderName, paging, data: [{infoId, nickname, ...}]}. */
    private Object collectList(Map<String, String> p) {
        JSONObject me = s.userByToken(p.get("token"));
        if (me == null) {
            return expired();
        }
        JSONObject f = folder(me, p.get("id"));
        if (f == null) {
            return BackendServer.answer(1, "收藏夹不存在", null);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : collectsIn(f.getString("id"))) {
            JSONObject w = work(c.getString("pid"));
            JSONObject row = new JSONObject();
            row.put("infoId", w.getString("id"));
            row.put("nickname", w.getString("title"));
            row.put("originalAttr", w.getString("originalAttr") != null ? w.getString("originalAttr") : "原创");
            row.put("img", w.getString("cover"));
            row.put("money", price(w));
            rows.add(row);
        }
        JSONObject data = page(rows, p.get("page"));
        data.put("folderName", f.getString("name"));
        return wrap(data);
    }

    /** Takes work idStr out of the user's folder id. */
    private Object collectDel(Map<String, String> p) {
        JSONObject me = s.userByToken(p.get("token"));
        if (me == null) {
            return expired();
        }
        JSONObject f = folder(me, p.get("id"));
        String pid = p.get("idStr");
        if (f == null || !s.table("collects").removeIf(o -> f.getString("id").equals(((JSONObject) o).getString("folder"))
                && String.valueOf(pid).equals(((JSONObject) o).getString("pid")))) {
            return BackendServer.answer(1, "收藏不存在", null);
        }
        return BackendServer.answer(0, "取消成功", null);
    }

    // ---------------------------------------------------------------- gallery favourites

    private JSONObject galleryRow(JSONObject c) {
        JSONObject row = new JSONObject();
        row.put("id", c.getString("pid"));
        row.put("folder_id", c.getString("folder"));
        row.put("pic", work(c.getString("pid")).getString("cover"));
        return row;
    }

    /**
     * The user's collected pictures grouped by the month they were collected in, newest first: each group has
     * its time range, how many pictures it holds and up to nine of them.
     */
    private Object collectSortByTime(Map<String, String> p) {
        JSONObject me = s.userByToken(p.get("token"));
        if (me == null) {
            JSONObject o = new JSONObject();
            o.put("error", "10000");
            return o;
        }
        List<JSONObject> mineColl = new ArrayList<>();
        JSONArray collects = s.table("collects");
        for (int i = 0; i < collects.size(); i++) {
            JSONObject c = collects.getJSONObject(i);
            if (me.getString("uid").equals(c.getString("uid")) && "273".equals(workType(c.getString("pid")))) {
                mineColl.add(c);
            }
        }
        mineColl.sort((a, b) -> Long.compare(b.getLongValue("addtime"), a.getLongValue("addtime")));
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (JSONObject c : mineColl) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(c.getLongValue("addtime") * 1000);
            String key = new SimpleDateFormat("yyyy.MM").format(cal.getTime());
            JSONObject g = groups.get(key);
            if (g == null) {
                g = new JSONObject();
                JSONObject range = new JSONObject();
                range.put("startTime", key + ".01");
                range.put("endTime", key + "." + String.format("%02d", cal.getActualMaximum(Calendar.DAY_OF_MONTH)));
                g.put("timeRange", range);
                g.put("picNum", 0);
                g.put("gallery", new JSONArray());
                groups.put(key, g);
            }
            g.put("picNum", g.getIntValue("picNum") + 1);
            if (g.getJSONArray("gallery").size() < 9) {
                g.getJSONArray("gallery").add(galleryRow(c));
            }
        }
        JSONObject o = new JSONObject();
        o.put("error", "0");
        o.put("data", new JSONArray(new ArrayList<>(groups.values())));
        return o;
    }

    /** The pictures of one gallery folder, 10 a page. */
    private Object galleryCollectList(Map<String, String> p) {
        JSONObject me = s.userByToken(p.get("token"));
        if (me == null) {
            return expired();
        }
        JSONObject f = folder(me, p.get("id"));
        if (f == null) {
            return BackendServer.answer(1, "收藏夹不存在", null);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : collectsIn(f.getString("id"))) {
            rows.add(galleryRow(c));
        }
        return wrap(page(rows, p.get("page")));
    }

    /** Takes picture pid out of the user's gallery folder id. */
    private Object galleryDel(Map<String, String> p) {
        JSONObject me = s.userByToken(p.get("token"));
        if (me == null) {
            return expired();
        }
        JSONObject f = folder(me, p.get("id"));
        String pid = p.get("pid");
        if (f == null || !s.table("collects").removeIf(o -> f.getString("id").equals(((JSONObject) o).getString("folder"))
                && String.valueOf(pid).equals(((JSONObject) o).getString("pid")))) {
            return BackendServer.answer(1, "收藏不存在", null);
        }
        return BackendServer.answer(0, "取消收藏", null);
    }

    // ---------------------------------------------------------------- paid items

    /** The courses (type "6") or library works ("7") the user paid for, newest first. */
    private Object appreciate(Map<String, String> p) {
        JSONObject me = s.userByToken(p.get("token"));
        if (me == null) {
            return expired();
        }
        String type = p.get("type");
        List<JSONObject> bought = new ArrayList<>();
        JSONArray purchases = s.table("purchases");
        for (int i = 0; i < purchases.size(); i++) {
            JSONObject b = purchases.getJSONObject(i);
            if (me.getString("uid").equals(b.getString("uid")) && "pay".equals(b.getString("how"))
                    && String.valueOf(type).equals(workType(b.getString("pid")))) {
                bought.add(b);
            }
        }
        bought.sort((a, b) -> Long.compare(b.getLongValue("addtime"), a.getLongValue("addtime")));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject b : bought) {
            JSONObject w = work(b.getString("pid"));
            JSONObject row = new JSONObject();
            row.put("pid", w.getString("id"));
            row.put("type", Integer.parseInt(type));
            row.put("title", w.getString("title"));
            row.put("addTime", date(b.getLongValue("addtime"), "yyyy-MM-dd"));
            row.put("introduce", w.getString("description"));
            row.put("money", money(w.getDoubleValue("price")));
            row.put("pic", w.getString("cover"));
            rows.add(row);
        }
        return wrap(page(rows, p.get("page")));
    }
}
