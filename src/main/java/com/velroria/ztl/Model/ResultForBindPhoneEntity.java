package com.velroria.ztl.Model;

/**
 * Reply of phone_binding / phone_change: Code 0 means done, Text tells why not.
 */
public class ResultForBindPhoneEntity {

    private int Code;
    private String Text;

    public int getCode() {
        return Code;
    }

    public String getText() {
        return Text;
    }
}
