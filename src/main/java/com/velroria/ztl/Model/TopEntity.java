/*
 * Models a message envelope with a type, a referenced type, an int sequence number and a list of
 * factor items, each holding a name, a type, an id and an int state. Both the outer class and its
 * nested item class implement Serializable, so the whole object, list included, can pass through
 * Java serialization as long as the list implementation itself is serializable.
 */
package com.velroria.ztl.Model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape and any change to
 * its members makes earlier serialized forms fail to load.
 */
public class TopEntity implements Serializable {

    @Override
    public String toString() {
        return "TopEntity{" +
                "MsgType='" + MsgType + '\'' +
                ", RefMsgType='" + RefMsgType + '\'' +
                ", MsgSeqNum=" + MsgSeqNum +
                ", Data=" + Data +
                '}';
    }

    private String MsgType;
    private String RefMsgType;
    private int MsgSeqNum;
    private List<DataBean> Data;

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Has to stay Serializable itself, since serializing the outer object walks into every element
     * of Data; its toString leaves state out.
     */
    public static class DataBean implements Serializable {
        @Override
        public String toString() {
            return "DataBean{" +
                    "factor_name='" + factor_name + '\'' +
                    ", factor_type='" + factor_type + '\'' +
                    ", factor_id=" + factor_id +
                    '}';
        }

        private String factor_name;
        private String factor_type;
        private int factor_id;
        /**
         * An int, so an item whose state was never set reads as 0.
         */
        private int state;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getFactor_name() {
            return factor_name;
        }

        public void setFactor_name(String factor_name) {
            this.factor_name = factor_name;
        }

        public String getFactor_type() {
            return factor_type;
        }

        public void setFactor_type(String factor_type) {
            this.factor_type = factor_type;
        }

        public int getFactor_id() {
            return factor_id;
        }

        public void setFactor_id(int factor_id) {
            this.factor_id = factor_id;
        }
    }
}
