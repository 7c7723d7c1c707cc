package com.velroria.ztl.Model;

/**
 * Reply of sign_in for an email user before paying: MsgType "Reject" or a user in Data.
 */
public class EmailUserEntity {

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

        public String get_id() {
            return _id;
        }
    }
}
