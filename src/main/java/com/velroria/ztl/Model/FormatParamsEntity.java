/*
 * Keeps an ordered list of key/value parameters and a query string rebuilt from it after every
 * add. Adding a key that is already present replaces that entry in its original slot, so keys stay
 * unique and order follows first insertion. getParams returns the cached string, which starts with
 * "?" and joins pairs with "&", with no encoding of keys or values.
 */
package com.velroria.ztl.Model;

import java.util.ArrayList;
import java.util.List;

public class FormatParamsEntity {

    private List<DataBean> paramsList = new ArrayList<>(); // 保存参数的列表
    private String paramsStr = ""; // 生成的key/value格式字符串

    public int getParamsNum() {
        return paramsList.size();
    }

    /**
     * 添加一个参数 并修正其值
     */
    public void addParams(DataBean bean) {
        // isExist returns the first match, and since both add methods replace rather than append
        // for a known key, there is at most one match.
        int idx = isExist(bean.getParamsKey()); // 是否已经存在了
        if (idx != -1) {
            paramsList.set(idx, bean); // 存在了
        }
        else {
            paramsList.add(bean); // 添加
        }
        paramsChanged(); // 修正其值
    }

    /**
     * 批量添加参数
     */
    public void addAllParams(List<DataBean> beans) {
        // A null list leaves the string untouched; an empty list still rebuilds it.
        if (beans == null) {
            return;
        }

        for (int i=0; i<beans.size(); i++) {
            DataBean bean = beans.get(i);
            int idx = isExist(bean.getParamsKey()); // 是否已经存在了
            // Duplicate keys within the same batch land in the same slot, so the last one wins.
            if (idx != -1) {
                paramsList.set(idx, bean); // 存在了
            }
            else {
                paramsList.add(bean); // 添加
            }
        }

        paramsChanged(); // 修正其值
    }

    /**
     * 是否已存在
     * @return -1:不存在 其它，下标
     */
    public int isExist(String key) {
        int ret = -1;
        for (int i=0; i<paramsList.size(); i++) {
            // Calling equals on the argument means a null key throws here, while a stored null key
            // simply never matches.
            if (key.equals(paramsList.get(i).getParamsKey())) {
                ret = i;
                break;
            }
        }

        return ret;
    }

    /**
     *  参数已修改
     */
    public void paramsChanged() {
        initParams();
    }

    /**
     * 初始化参数 得到最终做网络传输的key/value字符串
     */
    private void initParams() {
        // Cleared first so rebuilding never appends to the previous string; an empty list leaves
        // it as "".
        paramsStr = "";
        if (paramsList.size() == 0) {
            return;
        }
        paramsStr += "?";
        for (int i=0; i<paramsList.size(); i++) {
            if (i != 0) {
                paramsStr += "&";
            }
            // For pairs a=1 and b=2 the result is "?a=1&b=2"; a null value is written as "null".
            paramsStr += (paramsList.get(i).getParamsKey() + "=" + paramsList.get(i).getParamsValue());
        }
    }

    /**
     * 得到最终做网络传输的key/value字符串
     */
    public String getParams() {
        return paramsStr;
    }

    public static class DataBean {
        private String paramsKey;   // key/value形式的key
        private String paramsValue; // key/value形式的value

        public DataBean(String key, String value) {
            this.paramsKey = key;
            this.paramsValue = value;
        }

        @Override
        public String toString() {
            return "Bean{" +
                    "paramsKey='" + paramsKey + '\'' +
                    ", paramsValue='" + paramsValue + '\'' +
                    '}';
        }

        public String getParamsKey() {
            return paramsKey;
        }

        public String getParamsValue() {
            return paramsValue;
        }
    }
}
