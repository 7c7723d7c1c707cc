/*
 * Static checks of a phone number or email address against fixed patterns. Null input returns
 * false instead of throwing.
 */
package com.velroria.ztl.Base;

import java.util.regex.Pattern;

public class IsPhoneOrMail {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * An 11-digit mainland mobile number, e.g. 13800138000.
     */
    public static boolean checkMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
