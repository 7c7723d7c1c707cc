/*
 * Holds only the integer Code of the reply.
 */
package com.velroria.ztl.Model;

/**
 * Reply of getVerifyCode.
 */
public class RandomEntity {

    private int Code;

    public int getCode() {
        return Code;
    }
}
