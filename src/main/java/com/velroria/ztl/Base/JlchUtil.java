/*
 * Static string helpers for stock codes and labels, plus a version-name lookup; main prints sample
 * results.
 */
package com.velroria.ztl.Base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class JlchUtil {

    /**
     * index >0的字符串
     * OF.SZ -> OF
     *
     * @param shareCode
     * @return
     */
    public static String toCode(String shareCode) {
        // Splits on a literal dot and keeps the first part. "000001.SZ" gives "000001", a code
        // without a dot comes back whole, and "." splits to an empty array so it is returned
        // unchanged.
        String[] split = shareCode.split("\\.");
        return split.length > 0 ? split[0] : shareCode;
    }

    /**
     * 字符超过5个时分2行显示
     *
     * @param source 原字符
     * @param i      未使用
     * @return
     */
    public static String to2Lines(String source, int i) {
        int length = source.length();
        if (length > 5) {
            // Breaks at half the length, rounded down: "家用医疗电器" (6 chars) gives "家用医\n疗电器". A
            // 7-char string puts 3 chars before the break and 4 after.
            int half = length / 2;
            return source.substring(0, half) + "\n" + source.substring(half, length);
        }
        return source;

    }

    public static String to2Lines(String source) {
        return to2Lines(source, 5);
    }


    //获取软件的版本名称
    public static String getVersionName(Context context) {
        //获取包管理器
        PackageManager pm = context.getPackageManager();
        //获取包信息
        try {
            String packageName = context.getPackageName();//获取包名
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            //返回版本号
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns an empty string when the package lookup fails.
        return "";
    }

    static private double d;

    public static void main(String[] args) {
        System.out.println("d " + (d == 0));
        System.out.println("d " + JlchUtil.to2Lines("家用医疗电器"));
        System.out.println("000001.SZ  " + JlchUtil.toCode("0000001.SZ"));
        System.out.println("000001  " + JlchUtil.toCode("0000001"));
    }


}
