package com.velroria.ztl.Model;

/**
 * Reply of ModifyPWD: Code 0 means the password was changed.
 */
public class FindpassEntity {

    private int Code;
    private String Text;

    public int getCode() {
        return Code;
    }

    public String getText() {
        return Text;
    }
}
