package com.velroria.ztl.Model;

/**
 * Element type of RangeActivity's checkData list, which nothing reads.
 */
public class CheckEntity {
}
