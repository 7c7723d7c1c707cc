package com.velroria.ztl.Model;

/**
 * Reply of getVerifyCode for a phone: Code 0 means the code was sent.
 */
public class ResultForGetVerifyNum {

    private int Code;

    public int getCode() {
        return Code;
    }
}
