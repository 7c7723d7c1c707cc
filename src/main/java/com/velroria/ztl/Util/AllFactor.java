/*
 * Keeps a process-wide cache of factor definitions. The raw server JSON is stored in shared
 * preferences under all_factors, parsed with Gson into allFactors, and exposed as a list of the
 * entries whose is_abandon is 0. The callback method serves that list. When the list is empty, it
 * first fetches it from the host stored in preferences and saves the response.
 */
package com.velroria.ztl.Util;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.FactorEntity;
import com.velroria.ztl.interfaces.AllFactorCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AllFactor {

    private static AllFactor instance = null;
    /**
     * Parsed list taken straight from the stored JSON, with abandoned entries included.
     */
    private List<FactorEntity.DataBean> allFactors = new ArrayList<>();
    /**
     * Filtered list handed to callers. It is filled only while it is empty, and the same instance
     * is returned each time.
     */
    private List<FactorEntity.DataBean> outputAllFactors = new ArrayList<>();

    private AllFactor() {
    }

    public static AllFactor getInstance() {
        if (instance == null) {
            instance = new AllFactor();
        }
        return instance;
    }

    /**
     * The response is persisted first because update reparses from preferences. If the JSON has no
     * data, the previous list is kept.
     */
    public void save(String result) {
        SharedUtil.putString("all_factors", result);
        update();
    }

    private void update() {
        Gson gson = new Gson();
        FactorEntity json = gson.fromJson(SharedUtil.getString("all_factors"), FactorEntity.class);
        if (json != null && json.getData() != null) {
            setAllFactors(json.getData());
        }
    }

    private void setAllFactors(List<FactorEntity.DataBean> datas) {
        this.allFactors = datas;
    }

    public List<FactorEntity.DataBean> getAllFactors() {
        // An empty or null list triggers a reparse of whatever is stored.
        if (this.allFactors == null || this.allFactors.size() == 0) {
            update();
        }
        if (outputAllFactors.size() == 0) {
            for (int i = 0; i < allFactors.size(); i++) {
                if (allFactors.get(i).getIs_abandon() == 0) {
                    outputAllFactors.add(allFactors.get(i));
                }
            }
        }
        return outputAllFactors;
    }

    public void getAllFactors(Context context, final AllFactorCallback callback) {

        Log.d("test", "总共有因子" + getInstance().getAllFactors().size());

        // The call above has already tried to load from preferences, so a request is made only
        // when nothing usable is stored. On error the callback still runs with whatever the cache
        // holds, which may be an empty list.
        if (outputAllFactors != null && outputAllFactors.size() <= 0) {
            Log.d("test", "没有数据，需要重新请求");
            final AllFactor allFactor = getInstance();
            String url = SharedUtil.getString("host") + "/oxapi2/picking/allFactors";
            OkGo.get(url)
                    .tag(this)
                    .cacheKey("all_factors")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String response, Call call, Response response2) {
                            allFactor.save(response);
                            callback.callback(allFactor.getAllFactors());
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            callback.callback(allFactor.getAllFactors());
                        }
                    });
        } else {
            callback.callback(outputAllFactors);
        }
    }


}
