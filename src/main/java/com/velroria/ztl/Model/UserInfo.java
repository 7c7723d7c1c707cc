package com.velroria.ztl.Model;

import com.velroria.ztl.Util.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLEncoder;

/**
 * The logged-in user, held in static fields: the setters run after each login and clean() on
 * logout. get and getJsonMsg hand these values to web pages by the keys the pages use.
 */
public class UserInfo {

    private static String _id;
    private static String nickname;
    private static String type;
    private static String createTime;
    private static String endTime;
    private static String loginTime;
    private static String phone;
    private static String registerTime;
    private static String vip;
    private static String headimgurl;
    private static String android_version;

    /**
     * The value for a web page key; null for a key the user has no value for.
     */
    public static String get(String key) {
        switch (key) {
            case "user_id":
            case "_id":
                return _id;
            case "user_name":
            case "nickname":
                return nickname;
            case "type":
                return type;
            case "createTime":
                return createTime;
            case "endTime":
                return endTime;
            case "loginTime":
                return loginTime;
            case "phone":
                return phone;
            case "registerTime":
                return registerTime;
            case "vip":
                return vip;
            case "headimgurl":
                return headimgurl;
            case "android_version":
                return android_version;
            case "headFlag":
                return "0";
            case "skin":
                return "white";
            case "info":
                return URLEncoder.encode(MyUtils.getBase64(getJsonMsg("user_id|user_name|phone|skin")));
            default:
                return null;
        }
    }

    /**
     * A JSON object of the keys named in keys ('|'-separated) and their values; keys without a
     * value are left out. E.g. "user_id|phone" gives {"user_id":"7","phone":"123"}.
     */
    public static String getJsonMsg(String keys) {
        JSONObject json = new JSONObject();
        for (String key : keys.split("\\|")) {
            try {
                json.put(key, get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json.toString();
    }

    /**
     * Forgets the logged-in user. The app version stays.
     */
    public static void clean() {
        _id = null;
        nickname = null;
        type = null;
        createTime = null;
        endTime = null;
        loginTime = null;
        phone = null;
        registerTime = null;
        vip = null;
        headimgurl = null;
    }

    public static String get_id() {
        return _id;
    }

    public static void set_id(String _id) {
        UserInfo._id = _id;
    }

    public static String getNickname() {
        return nickname;
    }

    public static void setNickname(String nickname) {
        UserInfo.nickname = nickname;
    }

    public static void setType(String type) {
        UserInfo.type = type;
    }

    public static void setCreateTime(String createTime) {
        UserInfo.createTime = createTime;
    }

    public static void setEndTime(String endTime) {
        UserInfo.endTime = endTime;
    }

    public static void setLoginTime(String loginTime) {
        UserInfo.loginTime = loginTime;
    }

    public static void setPhone(String phone) {
        UserInfo.phone = phone;
    }

    public static void setRegisterTime(String registerTime) {
        UserInfo.registerTime = registerTime;
    }

    public static void setVip(String vip) {
        UserInfo.vip = vip;
    }

    public static void setHeadimgurl(String headimgurl) {
        UserInfo.headimgurl = headimgurl;
    }

    public static void setAndroid_version(String android_version) {
        UserInfo.android_version = android_version;
    }
}
