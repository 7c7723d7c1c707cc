/*
 * Carries only the shared message envelope, with Data kept as a raw String instead of a typed
 * bean, so any structure inside it is left for the caller to parse.
 */
package com.velroria.ztl.Model;

public class ModelEntity {

    private String MsgType;
    private String RefMsgType;
    private int MsgSeqNum;
    private String Data;

    /**
     * Quotes both strings and Data, so a null Data prints as Data='null' rather than being left
     * out.
     */
    @Override
    public String toString() {
        return "ModelEntity{" +
                "MsgType='" + MsgType + '\'' +
                ", RefMsgType='" + RefMsgType + '\'' +
                ", MsgSeqNum=" + MsgSeqNum +
                ", Data='" + Data + '\'' +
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

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }
}
