/*
 * Carries one course detail response as a single DataBean reached through getData, holding text,
 * counts, price and activity fields, the viewer's buy, unlock and other yes/no flags as ints, and
 * three nested beans. Every accessor is a plain get or set with no checks, so strings and beans
 * read null when not set and ints read 0. Callers go from data to a field or a nested bean, and
 * each of those steps can meet null.
 */
package com.qualalix.ui.yunke.modle;

/**
 * Course details with the buy and unlock state (getUnlockDetail).
 */
public class YunkeDetailsModle2 {

    /**
     * Null until set, and getData never creates an empty DataBean, so every read of the details
     * checks it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flags are 1 for yes. money "" or "0" means free; moneyAll lists the buyable amounts, comma separated.
     * activity_type "1" limited-time free, "2" struck-through original price, "3" discount.
     */
    public static class DataBean {

        /**
         * id and worksId are stored separately; nothing here keeps them equal or derives one from
         * the other.
         */
        private String id;
        private String worksId;
        private String title;
        private String introduce;
        private String content;
        private String share;
        private String description;
        private String username;
        /**
         * view, zan and down are text here, while YunKuDetailsModle holds fields of the same names
         * as int, so code shared by both must parse these; Integer.parseInt throws
         * NumberFormatException on null or non-digit text.
         */
        private String view;
        private String zan;
        private String down;
        /**
         * Held as text: test for free with a null-tolerant compare such as "0".equals(money) plus
         * an empty check, because money is null when never set and money.equals would then throw.
         */
        private String money;
        /**
         * Splitting on commas gives each amount, for example "10,30,50" gives "10", "30" and "50".
         * A single amount has no comma and splits into one entry, and null must be checked first.
         */
        private String moneyAll;
        private String downUrl;
        /**
         * A string code, so compare it with equals and not ==. Any value other than the listed
         * codes, including null, matches none of them.
         */
        private String activity_type;
        private String activity_org_price;
        private String discount;
        /**
         * The flags from here to is_collection are int, while YunKuDetailsModle holds is_buy,
         * is_focus, is_zan and is_collection as String. A test written as == 1 here must become
         * "1".equals(...) there. Each reads 0 when not set, the same as an explicit no.
         */
        private int is_buy;
        private int can_play;
        /**
         * isUnlock, unlockState and unlockStatus are three distinct fields, and nothing here keeps
         * them in agreement.
         */
        private int isUnlock;
        private int unlockState;
        private int unlockStatus;
        /**
         * Stored as int, so an unset value reads 0 and cannot be told apart from a real zero.
         */
        private int unlockUserSum;
        private int needUnlockNum;
        private int is_focus;
        private int is_zan;
        private int is_collection;
        /**
         * Each of the three nested beans is null when not set, so check it before reading its
         * fields.
         */
        private AuthorInfoBean authorInfo;
        private FreeVideoBean freeVideo;
        private VipRushBuyBean vip_rush_buy;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getShare() {
            return share;
        }

        public void setShare(String share) {
            this.share = share;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getView() {
            return view;
        }

        public void setView(String view) {
            this.view = view;
        }

        public String getZan() {
            return zan;
        }

        public void setZan(String zan) {
            this.zan = zan;
        }

        public String getDown() {
            return down;
        }

        public void setDown(String down) {
            this.down = down;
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

        public String getDownUrl() {
            return downUrl;
        }

        public void setDownUrl(String downUrl) {
            this.downUrl = downUrl;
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

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public int getCan_play() {
            return can_play;
        }

        public void setCan_play(int can_play) {
            this.can_play = can_play;
        }

        public int getIsUnlock() {
            return isUnlock;
        }

        public void setIsUnlock(int isUnlock) {
            this.isUnlock = isUnlock;
        }

        public int getUnlockState() {
            return unlockState;
        }

        public void setUnlockState(int unlockState) {
            this.unlockState = unlockState;
        }

        public int getUnlockStatus() {
            return unlockStatus;
        }

        public void setUnlockStatus(int unlockStatus) {
            this.unlockStatus = unlockStatus;
        }

        public int getUnlockUserSum() {
            return unlockUserSum;
        }

        public void setUnlockUserSum(int unlockUserSum) {
            this.unlockUserSum = unlockUserSum;
        }

        public int getNeedUnlockNum() {
            return needUnlockNum;
        }

        public void setNeedUnlockNum(int needUnlockNum) {
            this.needUnlockNum = needUnlockNum;
        }

        public int getIs_focus() {
            return is_focus;
        }

        public void setIs_focus(int is_focus) {
            this.is_focus = is_focus;
        }

        public int getIs_zan() {
            return is_zan;
        }

        public void setIs_zan(int is_zan) {
            this.is_zan = is_zan;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(int is_collection) {
            this.is_collection = is_collection;
        }

        public AuthorInfoBean getAuthorInfo() {
            return authorInfo;
        }

        public void setAuthorInfo(AuthorInfoBean authorInfo) {
            this.authorInfo = authorInfo;
        }

        public FreeVideoBean getFreeVideo() {
            return freeVideo;
        }

        public void setFreeVideo(FreeVideoBean freeVideo) {
            this.freeVideo = freeVideo;
        }

        public VipRushBuyBean getVip_rush_buy() {
            return vip_rush_buy;
        }

        public void setVip_rush_buy(VipRushBuyBean vip_rush_buy) {
            this.vip_rush_buy = vip_rush_buy;
        }

        /**
         * type is "personal" for a person, anything else for a company.
         */
        public static class AuthorInfoBean {

            /**
             * uid and uid_uncrypt are held as separate strings; nothing here converts one into the
             * other.
             */
            private String uid;
            private String uid_uncrypt;
            private String avatar;
            private String username;
            /**
             * fans and works are text here, unlike the int fields of the same names on
             * YunKuDetailsModle.DataBean.
             */
            private String fans;
            private String works;
            /**
             * Comparing with "personal".equals(type) sends a null type to the company branch
             * instead of throwing.
             */
            private String type;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getUid_uncrypt() {
                return uid_uncrypt;
            }

            public void setUid_uncrypt(String uid_uncrypt) {
                this.uid_uncrypt = uid_uncrypt;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getFans() {
                return fans;
            }

            public void setFans(String fans) {
                this.fans = fans;
            }

            public String getWorks() {
                return works;
            }

            public void setWorks(String works) {
                this.works = works;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Holds only a picture string. freeVideo on the detail is null when not set, so reach the
         * picture only after that check.
         */
        public static class FreeVideoBean {

            private String picture;

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }
        }

        /**
         * is_rush_buy "yes" shows the VIP rush-buy entry; column_id is numeric text.
         */
        public static class VipRushBuyBean {

            /**
             * Compare with "yes".equals(is_rush_buy); null or any other text, including "Yes" with
             * a capital, does not match.
             */
            private String is_rush_buy;
            /**
             * Text, so Integer.parseInt turns "12" into 12 but throws NumberFormatException on
             * null or empty. This bean and the VipRushBuyBean in YunKuDetailsModle are separate
             * types with the same fields.
             */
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
    }
}
