/*
 * Holds a payment reply: MsgType and one DataBean with the prepay id, merchant id, nonce,
 * timestamp and signature that a pay call needs together.
 */
package com.velroria.ztl.Model;

/**
 * Reply of payment: the WeChat prepay order to hand to the pay SDK (MsgType "payment").
 */
public class WechatPayEntity {

    private String MsgType;
    private DataBean Data;

    public String getMsgType() {
        return MsgType;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private String prepay_id;
        private String mch_id;
        private String nonce;
        /**
         * An int timestamp holds values up to 2,147,483,647, which covers seconds but not
         * milliseconds.
         */
        private int timestamp;
        /**
         * The signature is passed on as received; nothing here checks or recomputes it.
         */
        private String sign;

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getMch_id() {
            return mch_id;
        }

        public String getNonce() {
            return nonce;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
