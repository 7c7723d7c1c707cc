/*
 * Carries five string values of a message: its type, the type it refers to, a sequence number, a
 * code and a text, all set together through the constructor, changeable one by one through the
 * setters, and printed in field order by toString.
 */
package com.velroria.ztl.Model;

public class TipEntity {

    @Override
    public String toString() {
        return "TipEntity{" +
                "MsgType='" + MsgType + '\'' +
                ", RefMsgType='" + RefMsgType + '\'' +
                ", MsgSeqNum='" + MsgSeqNum + '\'' +
                ", Code='" + Code + '\'' +
                ", Text='" + Text + '\'' +
                '}';
    }

    private String MsgType;
    private String RefMsgType;
    private String MsgSeqNum;
    private String Code;
    private String Text;

    /**
     * All arguments are Strings in field order, so swapping two of them still compiles; MsgSeqNum
     * is a String here, while the other message classes keep it as an int.
     */
    public TipEntity(String msgType, String refMsgType, String msgSeqNum, String code, String text) {
        MsgType = msgType;
        RefMsgType = refMsgType;
        MsgSeqNum = msgSeqNum;
        Code = code;
        Text = text;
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

    public String getMsgSeqNum() {
        return MsgSeqNum;
    }

    public void setMsgSeqNum(String MsgSeqNum) {
        this.MsgSeqNum = MsgSeqNum;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getText() {
        return Text;
    }

    public void setText(String Text) {
        this.Text = Text;
    }
}
