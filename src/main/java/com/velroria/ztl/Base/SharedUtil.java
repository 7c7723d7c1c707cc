/*
 * Wraps one private SharedPreferences file named "loginuser" in static helpers, so any class can
 * read and write settings once init has stored the preferences object and a shared editor in
 * static fields. Every put goes through that shared editor and commits at once, and getters fall
 * back to fixed defaults. For the market codes "HS" and "HK", the signal helpers keep a JSON list
 * of signal types and two comma-joined sets of chosen signal keys. The save methods write those
 * sets and the get methods parse them back.
 */
package com.velroria.ztl.Base;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velroria.ztl.Model.SignalTypesEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SharedUtil {
    /**
     * Both fields stay null until init or cleanSharedPreferences runs, so every other method needs
     * one of them to be called first.
     */
    private static SharedPreferences mSP;
    private static SharedPreferences.Editor mEditor;
    public static void init(Context context) {
        mSP = context.getSharedPreferences("loginuser", Context.MODE_PRIVATE);
        mEditor = mSP.edit();
    }
    public static void putString(String key, String value) {
        mEditor.putString(key, value);
        // commit writes synchronously, and the success flag it returns is ignored.
        mEditor.commit();
    }

    public static String getString(String key) {
        String value = mSP.getString(key, "");
        // Values under "add_delete" always come back starting with "|": a stored "a|b" returns
        // "|a|b", and a missing key returns "|".
        if("add_delete".equals(key) && !value.startsWith("|")){
            value = "|"+value;
        }
        return value;
    }

    public static void putInt(String key, int value) {
        mEditor.putInt(key, value);
        mEditor.commit();
    }

    public static int getInt(String key) {
        // -1 marks an absent key, so callers cannot tell it apart from a stored -1.
        return mSP.getInt(key, -1);
    }

    public static void putBoolean(String key, boolean value) {
        mEditor.putBoolean(key, value);
        mEditor.commit();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return mSP.getBoolean(key, defValue);
    }
    public static void putStringSet(String key, Set<String> value){
        mEditor.putStringSet(key, value);
        mEditor.commit();
    }
    public static Set<String> getStringSet(String key){
        // A missing key gives a new empty set rather than null.
        return mSP.getStringSet(key, new HashSet<String>());
    }

    //清空所有数据

    public static void cleanSharedPreferences(Context context)
    {
        // Rebinds the static fields from the given context before clearing, so this call also
        // works as an initialiser.
        mSP = context.getSharedPreferences("loginuser", Context.MODE_PRIVATE);
        mEditor = mSP.edit();
        mEditor.clear();
        mEditor.commit();
    }
    public static void cleanLogindPreferences(String key){
        // Uses its own editor and leaves the shared editor from init untouched.
        SharedPreferences sharedPreferences = mSP;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.commit();
    }

    public static List<SignalTypesEntity.DataBean> getSignalTypes(String mkt){
        List<SignalTypesEntity.DataBean> min1 = new ArrayList<>();
        String val = "";
        // Any market other than "HS" or "HK" leaves val empty.
        switch (mkt){
            case "HS":
                val = getString("signal-all-type-hs");
                break;
            case "HK":
                val = getString("signal-all-type-hk");
                break;
        }
        try{ //获取所有信号的类型
            // Any exception is caught, including one from calling getMin1 on a null parse result,
            // and the empty list is returned instead.
            SignalTypesEntity signalTypesEntity = new Gson().fromJson(val, SignalTypesEntity.class);
            return signalTypesEntity.getMin1();
        }catch (Exception e){
            e.printStackTrace();
        }
        return min1;
    }

    public static Set<String> getSignalTypesMkts(String mkt){
        Set<String> mktsSingal = new HashSet<>();
        String str = "";
        switch (mkt){
            case "HS":
                // Reads with a null default, unlike getString, so a key that was never saved stays
                // distinct from one saved as an empty string.
                str = mSP.getString("selectSingalInfoForHS", null);
                break;
            case "HK":
                str = mSP.getString("selectSingalInfoForHK", null);
                break;
        }
        if(str == null){ //未设置则返回null
            return null;
        }
        // Empty pieces are dropped, so "a,,b" gives {a, b}. A saved empty string gives an empty
        // set, not null, and an unknown market keeps str as "" and also gives an empty set.
        String[] key = str.split(",");
        for(int i=0;i<key.length;i++){
            if(key[i].length() > 0){
                mktsSingal.add(key[i]);
            }
        }
        return mktsSingal;
    }
    public static Set<String> getSignalTypesSelf(String mkt){
        Set<String> mktsSingal = new HashSet<>();
        String str = "";
        switch (mkt){
            case "HS":
                // Parses the same way as getSignalTypesMkts, but reads the "Self" keys of each
                // market.
                str = mSP.getString("selectSingalInfoSelfHS", null);
                break;
            case "HK":
                str = mSP.getString("selectSingalInfoSelfHK", null);
                break;
        }
        if(str == null){ //未设置则返回null
            return null;
        }
        String[] key = str.split(",");
        for(int i=0;i<key.length;i++){
            if(key[i].length() > 0){
                mktsSingal.add(key[i]);
            }
        }
        return mktsSingal;
    }

    /**
     * Returns the raw comma-joined string, which is "" when unset or for an unknown market because
     * getString supplies that default.
     */
    public static String getSignalTypesMktsStr(String mkt){
        String str = "";
        switch (mkt){
            case "HS":
                str = getString("selectSingalInfoForHS");
                break;
            case "HK":
                str = getString("selectSingalInfoForHK");
                break;
        }
        return str;
    }

    public static String getSignalTypesSelfStr(String mkt){
        String str = "";
        switch (mkt){
            case "HS":
                str = getString("selectSingalInfoSelfHS");
                break;
            case "HK":
                str = getString("selectSingalInfoSelfHK");
                break;
        }
        return str;
    }
    /**
     * Joins the set with commas in its iteration order, so {a, b} becomes "a,b" and an empty set
     * is stored as "". Keys must not contain commas, or getSignalTypesMkts would split them apart.
     */
    public static void saveSignalTypesMkts(Set<String> set, String mkt){
        StringBuilder stringBuilder = new StringBuilder();
        for(String str : set){
            if(stringBuilder.length() > 0){
                stringBuilder.append(",");
            }
            stringBuilder.append(str);
        }
        switch (mkt) {
            case "HS":
                SharedUtil.putString("selectSingalInfoForHS", stringBuilder.toString());
                break;
            case "HK":
                SharedUtil.putString("selectSingalInfoForHK", stringBuilder.toString());
                break;
            // Other market codes save nothing.
            default:
                break;
        }
    }
    /**
     * Works like saveSignalTypesMkts, but writes the "Self" keys that getSignalTypesSelf reads.
     */
    public static void saveSignalTypesSelf(Set<String> set, String mkt){
        StringBuilder stringBuilder = new StringBuilder();
        for(String str : set){
            if(stringBuilder.length() > 0){
                stringBuilder.append(",");
            }
            stringBuilder.append(str);
        }
        switch (mkt) {
            case "HS":
                SharedUtil.putString("selectSingalInfoSelfHS", stringBuilder.toString());
                break;
            case "HK":
                SharedUtil.putString("selectSingalInfoSelfHK", stringBuilder.toString());
                break;
            default:
                break;
        }
    }
}
