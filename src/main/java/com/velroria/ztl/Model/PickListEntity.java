package com.velroria.ztl.Model;

/**
 * Stock-picker result: the matching stock codes joined by '|' in Data. MsgType "Reject" means
 * the request was refused.
 */
public class PickListEntity {

    private String MsgType;
    private String Data;

    public String getMsgType() {
        return MsgType;
    }

    public String getData() {
        return Data;
    }
}
