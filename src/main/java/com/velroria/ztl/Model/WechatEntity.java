/*
 * Holds a WeChat user reply: MsgType plus one DataBean with id, nickname, type, phone, login and
 * register times, avatar address and a nested membership bean. It has no setters; values arrive
 * only by outside field filling.
 */
package com.velroria.ztl.Model;

/**
 * A WeChat user after wx_auth or sign_in. vip.value is "会员" for a member.
 */
public class WechatEntity {

    private String MsgType;
    private DataBean Data;

    public String getMsgType() {
        return MsgType;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private String _id;
        private String nickname;
        private String type;
        private String phone;
        /**
         * LoginTime and RegisterTime start with a capital letter while the other fields do not, so
         * the JSON keys must match that case exactly.
         */
        private String LoginTime;
        private String RegisterTime;
        private String headimgurl;
        private VipBean vip;

        public String get_id() {
            return _id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getType() {
            return type;
        }

        public String getPhone() {
            return phone;
        }

        public String getLoginTime() {
            return LoginTime;
        }

        public String getRegisterTime() {
            return RegisterTime;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public VipBean getVip() {
            return vip;
        }

        /**
         * Groups membership value, end time and create time, so getVip() is null when the reply
         * has no vip object.
         */
        public static class VipBean {

            /**
             * Compared as a string, so any text other than the member value counts as non-member.
             */
            private String value;
            private String endTime;
            private String createTime;

            public String getValue() {
                return value;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
