/*
 * Holds a user reply as a message type plus a Data body, whose nested beans carry the profile, one
 * main VIP grant and a list of extra grants. The classes have only getters, so values reach the
 * fields only by being written to them directly, and any field never written reads back as null.
 */
package com.velroria.ztl.Model;

import java.util.List;

/**
 * An email user after AccountLogin or sign_in. vip.value is "会员" for a member.
 */
public class YouEntity {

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
         * Both times stay raw strings; nothing here parses or compares them.
         */
        private String LoginTime;
        private String RegisterTime;
        private VipBean vip;
        /**
         * Null, not empty, when no extra grants were written.
         */
        private List<ExtraVipBean> extraVip;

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

        public VipBean getVip() {
            return vip;
        }

        public List<ExtraVipBean> getExtraVip() {
            return extraVip;
        }

        public static class VipBean {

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

        /**
         * Unlike VipBean it carries no create time, only a value and an end time.
         */
        public static class ExtraVipBean {

            private String value;
            private String endTime;

            public String getValue() {
                return value;
            }

            public String getEndTime() {
                return endTime;
            }
        }
    }
}
