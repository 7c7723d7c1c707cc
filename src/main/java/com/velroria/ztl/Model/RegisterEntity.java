package com.velroria.ztl.Model;

/**
 * Reply of Register: Code 0 means registered.
 */
public class RegisterEntity {

    private int Code;
    private String Text;

    public int getCode() {
        return Code;
    }

    public String getText() {
        return Text;
    }
}
