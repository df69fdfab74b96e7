/*
 * Holds one library work's detail response as a single DataBean. It carries text, preview images,
 * int counts, the author's id, name and avatar at top level, the viewer's String flags, price and
 * activity fields, and nested VIP rush-buy and author beans. Every accessor is a plain get or set
 * without checks, so strings, lists and beans read null when not set and ints read 0. Prices
 * follow the same text rules as YunkeDetailsModle2, but flags and counts have the opposite types
 * there, so comparisons cannot be shared between the two.
 */
package com.qualalix.ui.yunku.modle;

import java.util.List;

/**
 * One library work with its author and the viewer's state (getCloudLibraryDetail). is_buy,
 * is_focus, is_zan and is_collection are "1" for yes; money "" or "0" means free; moneyAll is a
 * comma-separated list of prices.
 */
public class YunKuDetailsModle {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String worksId;
        private String title;
        private String introduce;
        private String description;
        private String share;
        /**
         * Null when not set and possibly empty, so index 0 exists only after a size check.
         */
        private List<String> preview;
        /**
         * view, zan, down, fans and works are int here but text on YunkeDetailsModle2; an absent
         * count reads 0.
         */
        private int view;
        private int zan;
        private int down;
        /**
         * The author's id, name and avatar sit directly on DataBean. authorInfo below holds only
         * uid_uncrypt and type, so read just those two from there.
         */
        private String user_id;
        private String username;
        private String avatar;
        private int fans;
        private int works;
        /**
         * String flags: test them with "1".equals(is_focus) and the like, so that null reads as no
         * instead of throwing. The == 1 test used on YunkeDetailsModle2 does not compile against a
         * String.
         */
        private String is_focus;
        private String is_zan;
        private String is_collection;
        private String is_buy;
        /**
         * Free when empty or "0", but check for null first, since an unset money is null rather
         * than empty.
         */
        private String money;
        /**
         * Comma separated: for example "5,8" splits into "5" and "8".
         */
        private String moneyAll;
        /**
         * An int, unlike the String flags beside it, and 0 when not set.
         */
        private int can_down;
        /**
         * activity_type, activity_org_price and discount are text, with no parsing or checks here.
         */
        private String activity_type;
        private String activity_org_price;
        private String discount;
        private VipRushBuyBean vip_rush_buy;
        private AuthorInfoBean authorInfo;

        public String getWorksId() {
            return worksId;
        }

        public void setWorksId(String worksId) {
            this.worksId = worksId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getShare() {
            return share;
        }

        public void setShare(String share) {
            this.share = share;
        }

        public List<String> getPreview() {
            return preview;
        }

        public void setPreview(List<String> preview) {
            this.preview = preview;
        }

        public int getView() {
            return view;
        }

        public void setView(int view) {
            this.view = view;
        }

        public int getZan() {
            return zan;
        }

        public void setZan(int zan) {
            this.zan = zan;
        }

        public int getDown() {
            return down;
        }

        public void setDown(int down) {
            this.down = down;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public int getWorks() {
            return works;
        }

        public void setWorks(int works) {
            this.works = works;
        }

        public String getIs_focus() {
            return is_focus;
        }

        public void setIs_focus(String is_focus) {
            this.is_focus = is_focus;
        }

        public String getIs_zan() {
            return is_zan;
        }

        public void setIs_zan(String is_zan) {
            this.is_zan = is_zan;
        }

        public String getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(String is_collection) {
            this.is_collection = is_collection;
        }

        public String getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(String is_buy) {
            this.is_buy = is_buy;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMoneyAll() {
            return moneyAll;
        }

        public void setMoneyAll(String moneyAll) {
            this.moneyAll = moneyAll;
        }

        public int getCan_down() {
            return can_down;
        }

        public void setCan_down(int can_down) {
            this.can_down = can_down;
        }

        public String getActivity_type() {
            return activity_type;
        }

        public void setActivity_type(String activity_type) {
            this.activity_type = activity_type;
        }

        public String getActivity_org_price() {
            return activity_org_price;
        }

        public void setActivity_org_price(String activity_org_price) {
            this.activity_org_price = activity_org_price;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public VipRushBuyBean getVip_rush_buy() {
            return vip_rush_buy;
        }

        public void setVip_rush_buy(VipRushBuyBean vip_rush_buy) {
            this.vip_rush_buy = vip_rush_buy;
        }

        public AuthorInfoBean getAuthorInfo() {
            return authorInfo;
        }

        public void setAuthorInfo(AuthorInfoBean authorInfo) {
            this.authorInfo = authorInfo;
        }

        /**
         * Has the same two fields as the VipRushBuyBean in YunkeDetailsModle2 but is a distinct
         * type, so one cannot be assigned to the other. Both fields are text and need a
         * null-tolerant compare or parse.
         */
        public static class VipRushBuyBean {

            private String is_rush_buy;
            private String column_id;

            public String getIs_rush_buy() {
                return is_rush_buy;
            }

            public void setIs_rush_buy(String is_rush_buy) {
                this.is_rush_buy = is_rush_buy;
            }

            public String getColumn_id() {
                return column_id;
            }

            public void setColumn_id(String column_id) {
                this.column_id = column_id;
            }
        }

        /**
         * Holds only uid_uncrypt and type. Fields that AuthorInfoBean in YunkeDetailsModle2
         * carries, such as username or fans, are found directly on DataBean here.
         */
        public static class AuthorInfoBean {

            private String uid_uncrypt;
            private String type;

            public String getUid_uncrypt() {
                return uid_uncrypt;
            }

            public void setUid_uncrypt(String uid_uncrypt) {
                this.uid_uncrypt = uid_uncrypt;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
