/*
 * Keeps one account's saved stock lists by group name, loads them from the server and sends local
 * edits back. initStock stores the account id and fills stocksMap and aliass from the reply.
 * addStock, delStock and move edit a group's list in memory, record pending codes and flag the
 * group in changedMaps. sync sends a flagged group with the pending codes and its full order, then
 * reloads the lists from the reply. The maps and pending lists are static, so every caller shares
 * them, and no sync request is sent while the stored id is empty.
 */
package com.velroria.ztl.bean;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.bean.base.UserStockBase;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class UserStocks {
    private static final String TAG = UserStocks.class.getSimpleName();
    private static UserStocks userStocks;
    private static String _id;
    private static final Map<String, List<String>> stocksMap = new HashMap<>();
    private static final Map<String, String> aliass = new HashMap<>();
    /**
     * addArrs and delArrs hold adds and removals not yet sent. They are shared by all groups; a
     * successful sync and clear() empty them.
     */
    private static final List<String> addArrs = new ArrayList<>();
    private static final List<String> delArrs = new ArrayList<>();
    /**
     * Used as a regex for split, where the backslashes make | a literal; buildStockStrs strips
     * them to get the plain | separator.
     */
    private final String splitstr = "\\|";
    private final String group = "default0";
    /**
     * Per group, true once a local edit has not yet been sent; sync skips groups whose flag is not
     * true, including unknown ones.
     */
    private Map<String, Boolean> changedMaps = new HashMap<>();

    private UserStocks() {
    }

    /**
     * Created on the first call and reused after that.
     */
    public static UserStocks getInstance() {
        if (userStocks != null) {
            return userStocks;
        }
        userStocks = new UserStocks();
        return userStocks;
    }

    //调用默认的组
    public String getStock() {
        return getStock(group);
    }

    //获取已经选定组的股票
    public String getStock(String group) {
        List<String> list;
        list = stocksMap.get(group);
        return buildStockStrs(list);
    }

    //--------用“|”拼接股票代码---------
    private String buildStockStrs(List<String> list) {
        StringBuilder buff = new StringBuilder();
        // A missing group gives an empty string, while ["600000","000001"] gives "600000|000001".
        if (list == null) return buff.toString();
        for (String s : list) {
            if (buff.length() > 0)    {
                buff.append(splitstr.replace("\\", ""));
            }
            buff.append(s);
        }
        return buff.toString();
    }

    /*移动股票到指定位置，位置越界时移到末尾*/
    public void move(String code, int index) {
        move(code, index, group);
    }

    public void move(String code, int index, String group) {
        List<String> list = stocksMap.get(group);
        int count = list.size();
        // Out-of-range indices go to the last slot: with 5 codes, index 9 becomes 4, and after the
        // remove leaves 4 codes, inserting at 4 puts the code at the end.
        if (index < 0 || index >= count) index = count - 1;
        list.remove(code);
        list.add(index, code);
        changedMaps.put(group, true);
    }

    public void initStock(final String _id) {
        initStock(_id, null);
    }

    public void initStock(final String _id, final Callback callback) {
        UserStocks._id = _id;
        // The id is stored before this check, so an empty id also stops later syncs.
        if (TextUtils.isEmpty(UserStocks._id)) {
            return;
        }
        String url = String.format("%s/oxapi2/user/get_stock?_id=%s",
                SharedUtil.getString("host"), UserStocks._id);
        Log.d(TAG, "initStock: url=" + url);
        OkGo.get(url).tag(this).cacheKey("getStocks")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        UserStockBean userStockBean = JSON.parseObject(s, UserStockBean.class);
                        // With no groups in the reply, existing lists stay as they are and the
                        // callback is not called.
                        if (userStockBean.getData() == null || userStockBean.getData().size() == 0) {
                            Log.w(TAG, String.format("onSuccess: _id=%s没有自选股票", _id));
                            return;
                        }
                        for (UserStockBase userStockBase : userStockBean.getData()) {
                            String group = userStockBase.getName();
                            // A fresh ArrayList is needed because the Arrays.asList view is
                            // fixed-size, and later add and remove calls would fail on it.
                            List<String> list = Arrays.asList(userStockBase.getStocks().split(splitstr));
                            stocksMap.put(group, new ArrayList<>(list));
                            aliass.put(group, userStockBase.getAlias());
                            // Groups just loaded from the server start with nothing to send.
                            changedMaps.put(group, false);
                            Log.d(TAG, "onSuccess: list " + list);
                        }
                        if (callback != null) {
                            try {
                                callback.onResponse(call, response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    public void addStock(String code) {
        addStock(code, group);
    }

    //添加自选股到组的最前面
    public void addStock(String code, String group) {
        List<String> list;
        list = stocksMap.get(group);
        Log.i(TAG, "addStock: " + list);
        if (list == null) {
            Log.w(TAG, String.format("addStock: _id=%s _name=%s无自选股", _id, group));
            return;
        }
        // A code already in the list is not moved or recorded again, but the group is still
        // flagged as changed.
        if (!list.contains(code)) {
            list.add(0, code);
            addArrs.add(code);
        }
        // Re-adding a code cancels its pending removal, so the two requests are not both sent.
        if (delArrs.contains(code)) {
            delArrs.remove(code);
        }
        changedMaps.put(group, true);
    }

    public void delStock(String code) {
        delStock(code, group);
    }

    public void delStock(String code, String group) {
        List<String> list = stocksMap.get(group);
        list.remove(code);
        // The removal is recorded even if the code was not in the list, and deleting twice records
        // it twice.
        delArrs.add(code);
        if (addArrs.contains(code)) {
            addArrs.remove(code);
        }
        changedMaps.put(group, true);
    }

    public void sync() {
        sync(group, null);
    }

    public void sync(Callback callback) {
        sync(group, callback);
    }

    //同步所有组
    public void syncAll() {
        // Each flagged group is sent in its own request, though every request carries the same
        // shared pending lists.
        for (String group : changedMaps.keySet()) {
            sync(group, null);
        }
    }

    public void sync(final String group, final Callback callback) {
        if (TextUtils.isEmpty(_id)) {
            Log.w(TAG, "sync: 账号为空，不需要同步");
            return;
        }

        if (!Boolean.TRUE.equals(changedMaps.get(group))) {
            Log.d(TAG, String.format("sync: _id=%s, group_name=%s 自选没有改变", _id, group));
            return;
        }

        String host = SharedUtil.getString("host");
        // Each list is joined with |, so pending adds A and B give _stocks=A|B, while _sort
        // carries the group's whole current order.
        String add_list = buildStockStrs(addArrs);
        String del_list = buildStockStrs(delArrs);
        String sorted_list = buildStockStrs(stocksMap.get(group));
        String url = host + String.format("/oxapi2/user/sync_stock?_id=%s&_stocks=%s&_name=%s&_pull=%s&_sort=%s",
                _id, add_list, group, del_list, sorted_list);
        Log.d(TAG, "sync: " + url);

        OkGo.get(url).tag(this)
                .cacheKey("syncStocks")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d(TAG, "onSuccess: " + s);
                        // The group is marked synced, and its sent changes dropped, before the
                        // reply is parsed.
                        changedMaps.put(group, false);
                        addArrs.clear();
                        delArrs.clear();

                        UserStockBean userStockBean = JSON.parseObject(s, UserStockBean.class);
                        // Every group in the reply replaces the local copy, but only the synced
                        // group's flag was reset.
                        for (UserStockBase userStockBase : userStockBean.getData()) {
                            String group = userStockBase.getName();
                            List<String> list = Arrays.asList(userStockBase.getStocks().split(splitstr));
                            stocksMap.put(group, new ArrayList<>(list));
                            aliass.put(group, userStockBase.getAlias());
                            Log.d(TAG, "onSuccess: list " + list);
                        }
                        if (callback != null) {
                            try {
                                callback.onResponse(call, response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                });
    }

    public void clear() {
        _id = "";
        // Empties the shared lists and the id, so sync does nothing until initStock runs again
        // with a non-empty id.
        stocksMap.clear();
        aliass.clear();
        addArrs.clear();
        delArrs.clear();
    }

    public Set<String> getGroups() {
        // Returns the map's live key view, so it changes as groups are loaded or cleared.
        return stocksMap.keySet();
    }

    @Override
    public String toString() {
        return "{_id:" + _id + ",groups:" + getGroups() + "}";
    }

}
