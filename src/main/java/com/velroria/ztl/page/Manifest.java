/*
 * Constant holding this app's JPUSH_MESSAGE custom permission name.
 */
package com.velroria.ztl.page;

public final class Manifest {
    public static final class permission {

        public static final String JPUSH_MESSAGE = "com.velroria.ztl.page.permission.JPUSH_MESSAGE";

    }

}
