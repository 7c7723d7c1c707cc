/*
 * Rebuilds a URL by parsing its existing query into a FormatParamsEntity, adding values looked up
 * in UserInfo, and appending whatever getParams renders. formatUrl splits the query with splitStr
 * and adds either the four default keys from addParams or the keys named in the macro's com field,
 * plus an info value from getInfo.
 */
package com.velroria.ztl.Util;

import com.velroria.ztl.Model.FormatParamsEntity;
import com.velroria.ztl.Model.SkipWebPageEntity;
import com.velroria.ztl.Model.UserInfo;

import java.net.URLEncoder;

public class UrlFormatUtil {

    public static String formatUrl(String url, SkipWebPageEntity.DataBean macro) {
        FormatParamsEntity formatEntity = new FormatParamsEntity();
        String param = "";

        // Only the text between the first and second '?' is kept as the query. For "a?b?c", the
        // base is "a", the query is "b", and "c" is discarded.
        if (url.contains("?")) {
            String[] s = url.split("\\?");
            url = s.length == 0 ? url : s[0];
            param = s.length <= 1 ? "" : s[1];
        }

        if (param.length() != 0) {
            String[] strings = splitStr(param, "&");
            for (int i = 0; i < strings.length; i++) {
                // A pair is split at every '=', so "k=1=2" keeps key k with value 1, and a bare
                // "flag" gets an empty value.
                String[] substring = splitStr(strings[i], "=");
                if (substring.length == 0) {
                    continue;
                }
                String key = substring[0];
                String value = substring.length > 1 ? substring[1] : "";
                formatEntity.addParams(new FormatParamsEntity.DataBean(key, value));
            }
        }

        if (macro == null || macro.getCom() == null) {
            addParams(formatEntity);
        } else {
            String[] paramKeys = splitStr(macro.getCom(), "|");
                for (int i = 0; i < paramKeys.length; i++) {
                    formatEntity.addParams(new FormatParamsEntity.DataBean(paramKeys[i], UserInfo.get(paramKeys[i])));
                }
            // When isExist returns anything but -1 for info, another info parameter is added,
            // holding getInfo of the macro's enc value.
            if (formatEntity.isExist("info") != -1) {
                String info = getInfo(macro.getEnc());
                formatEntity.addParams(new FormatParamsEntity.DataBean("info", info));
            }
        }

        String params = formatEntity.getParams();
        if (params.length() != 0) {
            url += params;
        }
        return url;
    }

    /**
     * String.split takes a regex, so '|' and '?' must be escaped. Delimiters without a case pass
     * through unchanged.
     */
    private static String[] splitStr(String param, String c) {
        String s = c;
        switch (c) {
            case ",":
                s = ",";
                break;
            case "|":
                s = "\\|";
                break;
            case "?":
                s = "\\?";
                break;
            case "&":
                s = "\\&";
                break;
            case "=":
                s = "\\=";
                break;
        }

        String[] strings;
        if (param.contains(c)) {
            strings = param.split(s);
        } else {
            strings = new String[] {param};
        }
        return strings;
    }

    public static void addParams(FormatParamsEntity entity) {
        entity.addParams(new FormatParamsEntity.DataBean("headFlag", UserInfo.get("headFlag")));
        entity.addParams(new FormatParamsEntity.DataBean("skin", UserInfo.get("skin")));
        entity.addParams(new FormatParamsEntity.DataBean("userMsg", UserInfo.get("userMsg")));
        entity.addParams(new FormatParamsEntity.DataBean("info", UserInfo.get("info")));
    }

    public static String[] getParamKeys(String com) {
        if (com == null || com.length() == 0) {
            return null;
        }

        String[] comKeys;
        int i = com.indexOf("|");
        if (i == -1) {
            comKeys = new String[] {com};
        } else {
            comKeys = com.split("\\|");
        }
        return comKeys;
    }

    /**
     * Returns "" for null or empty enc. Otherwise the JSON message is Base64-encoded, then
     * URL-encoded with the platform default charset.
     */
    private static String getInfo(String enc) {
        String info = "";
        if (enc == null || enc.length() == 0) {
            return info;
        }
        String jsonMsg = UserInfo.getJsonMsg(enc);
        info = URLEncoder.encode(MyUtils.getBase64(jsonMsg));
        return info;
    }

    /**
     * Builds "a=<value>&b=<value>" from UserInfo lookups, inserting the values without encoding.
     */
    public static String getUrl(String url, String[] paramKeys) {
        String param = "";
        for (int i = 0; i < paramKeys.length; i++) {
            if (param.length() != 0) {
                param += "&";
            }
            param += paramKeys[i] + "=" + UserInfo.get(paramKeys[i]);
        }
        return param;
    }

    /**
     * Counts occurrences of the three characters backslash, percent, s. Each search starts one
     * past the previous match, so "x\%sy\%s" gives 2.
     */
    public static int getCount(String url) {
        int count = 0;
        int i = url.indexOf("\\%s", 0);
        if (i == -1) {
            return 0;
        }
        while (i != -1) {
            count++;
            i = url.indexOf("\\%s", i + 1);
        }

        return count;
    }

}
