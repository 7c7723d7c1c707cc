/*
 * Wraps one message: a type, a reference type, a sequence number and a DataBean payload holding
 * two strings. Field names serve as the JSON keys when Gson reads the class, except newX, which
 * SerializedName ties to the key newicon, so renaming any other field changes what gets read.
 */
package com.velroria.ztl.Model;

import com.google.gson.annotations.SerializedName;

public class HotEntity {

    private String MsgType;
    private String RefMsgType;
    private int MsgSeqNum;
    /**
     * Stays null when the message carries no payload, and toString then prints "Data=null".
     */
    private DataBean Data;

    @Override
    public String toString() {
        return "HotEntity{" +
                "MsgType='" + MsgType + '\'' +
                ", RefMsgType='" + RefMsgType + '\'' +
                ", MsgSeqNum=" + MsgSeqNum +
                ", Data=" + Data +
                '}';
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public String getRefMsgType() {
        return RefMsgType;
    }

    public void setRefMsgType(String RefMsgType) {
        this.RefMsgType = RefMsgType;
    }

    public int getMsgSeqNum() {
        return MsgSeqNum;
    }

    public void setMsgSeqNum(int MsgSeqNum) {
        this.MsgSeqNum = MsgSeqNum;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * hot : string
         * newicon : string
         */

        private String hot;
        /**
         * The JSON key is newicon, but the accessors and toString use the name newX.
         */
        @SerializedName("newicon")
        private String newX;

        @Override
        public String toString() {
            return "DataBean{" +
                    "hot='" + hot + '\'' +
                    ", newX='" + newX + '\'' +
                    '}';
        }

        public String getHot() {
            return hot;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }

        public String getNewX() {
            return newX;
        }

        public void setNewX(String newX) {
            this.newX = newX;
        }
    }
}
