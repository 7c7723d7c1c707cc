/*
 * Stock search screen whose single ListView shows either saved search history or live results for
 * the typed keyword. Text edits are debounced through SearchHandler: each edit cancels pending
 * messages and posts one after 500 ms. That message takes the history path for empty text and the
 * network query path otherwise. History lives in the search table of MyDatabase; initHistory
 * reloads it newest first, and onResume and the empty-text path refresh the list from it. Tapping
 * a row stores that stock in the table on a background thread and opens the market screen for it.
 */
package com.velroria.ztl.View;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Base.Network;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.MyDatabase;
import com.velroria.ztl.Model.SearchEntity;
import com.velroria.ztl.Presenter.SearchAdapter;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

public class SearchStockActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = SearchStockActivity.class.getSimpleName();
    private static final int REQUEST_CODE_CHOOSE = 23;

    private static final int EDITTEXT_CHANGED = 275;
    private static final int EDITTEXT_CHANGED_0 = 274;
    @BindView(R.id.stock_edit)
    EditText edit_stock;
    @BindView(R.id.img_clean)
    ImageView img_clean;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.cancle_search)
    TextView text_cancle_search;
    @BindView(R.id.search_lv)
    ListView search_lv;
    @BindView(R.id.img_img)
    ImageView img_album;

    /**
     * historyEntities holds only the row tapped last and is rebuilt on each tap;
     * getHistoryEntities is the list loaded from the database and shown while the field is empty.
     */
    private List<SearchEntity.ResultsBean> historyEntities,getHistoryEntities;
    private SearchAdapter searchAdapter;
    private MyDatabase mydatabase;
    private SQLiteDatabase dbRead,dbWrite;
    private LinearLayout layout_clean;
    /**
     * Holds the stock codes read by initHistory, used to spot a stock that is already saved. It is
     * synchronized because the insert thread reads it while the UI thread fills or clears it.
     */
    private List<String> historyCodes=Collections.synchronizedList(new ArrayList<String>());

    /**
     * canSearch blocks a second query while one is in flight or the activity is paused; hasFocus
     * mirrors window focus so that queued messages are ignored while the window lacks it.
     */
    private boolean canSearch = false;
    private boolean hasFocus = false;

    @Override
    protected int getContentId() {
        return R.layout.activity_stock_search;
    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }

    @Override
    protected void init() {
        super.init();
        // Returning here leaves searchAdapter, mydatabase and layout_clean null and attaches no
        // text watcher or item listener.
        if (!Network.isNetworkAvailable(this)) {
            Toast.makeText(this, "当前没有网络，请连接网络。", Toast.LENGTH_LONG).show();
            return;
        }
        searchAdapter = new SearchAdapter(this);
        img_clean.setOnClickListener(this);
        img_album.setOnClickListener(this);
        back.setOnClickListener(this);
        text_cancle_search.setOnClickListener(this);

        mydatabase=new MyDatabase(this);
        dbRead=mydatabase.getReadableDatabase();
        dbWrite=mydatabase.getWritableDatabase();

        edit_stock.addTextChangedListener(new EditInputChangeListener());
        search_lv.setOnItemClickListener(new ListItemClickListener());
        search_lv.setAdapter(searchAdapter);
        // The inflated footer carries the clear-history control; adding it lets ListView wrap the
        // adapter, which the item click listener unwraps.
        View view = LayoutInflater.from(this).inflate(R.layout.history_lv_foot, null);
        layout_clean= (LinearLayout) view.findViewById(R.id.layout_clean);
        search_lv.addFooterView(view);
        layout_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes every row of the search table, then shows an empty list, forgets the
                // saved codes and hides the footer itself.
                dbWrite.execSQL("DELETE FROM search");
                getHistoryEntities=new ArrayList<SearchEntity.ResultsBean>();
                searchAdapter.setDatas(getHistoryEntities);
                historyCodes.clear();
                layout_clean.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        this.hasFocus = hasFocus;
    }

    /**
     * Rebuilds getHistoryEntities from all rows of the search table and appends each stock_id to
     * historyCodes. The query has no ORDER BY; the list is reversed, so rows returned as A, B, C
     * are shown as C, B, A.
     */
    private void initHistory() {
        if (dbRead==null) {
            dbRead=mydatabase.getReadableDatabase();
        }
        Cursor cursor = dbRead.query("search", new String[]{"_id", "stock_name", "stock_spell", "stock_id"},null,null,null,null,null);
        getHistoryEntities = new ArrayList<>();
        while (cursor.moveToNext()){
            SearchEntity.ResultsBean resultsBean = new SearchEntity.ResultsBean();
            String name= cursor.getString(cursor.getColumnIndex("stock_name"));
            String id=cursor.getString(cursor.getColumnIndex("stock_id"));
            String spell=cursor.getString(cursor.getColumnIndex("stock_spell"));
            resultsBean.setStock_name(name);
            resultsBean.setStock_code(id);
            resultsBean.setSpell_name(spell);
            getHistoryEntities.add(resultsBean);
            historyCodes.add(id);
        }
        Collections.reverse(getHistoryEntities);
        cursor.close();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing disables the field and closes the query gate, so a debounced message that fires
        // in the background does nothing on the query path.
        canSearch = false;
        edit_stock.setEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        canSearch = true;
        edit_stock.setEnabled(true);
        // init() stops early without network, leaving the database and footer unset
        if (mydatabase == null) {
            return;
        }
        initHistory();
        // History replaces the list only when the field is empty, so returning with a keyword
        // still typed keeps the search results on screen.
        if (edit_stock.getText().toString().length() == 0) {
            if (getHistoryEntities.size() == 0) {
                layout_clean.setVisibility(View.GONE);
            } else {
                searchAdapter.setDatas(getHistoryEntities);
                layout_clean.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dropping queued debounce messages keeps them from reaching the views of a destroyed
        // activity.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mydatabase != null) {
            mydatabase.close();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cancle_search:
                finish();
                break;
            case R.id.img_clean:
                // setText already makes the watcher post a delayed empty-text message; removing
                // both kinds and sending one now shows history at once instead of after 500 ms.
                edit_stock.setText("");
                mHandler.removeMessages(EDITTEXT_CHANGED);
                mHandler.removeMessages(EDITTEXT_CHANGED_0);
                mHandler.sendEmptyMessage(EDITTEXT_CHANGED_0);
                break;
            case R.id.img_img:
                startActivity(new Intent(SearchStockActivity.this,AlbumeActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Being static and holding the activity only weakly, queued messages do not keep a finished
     * activity alive. Each message is ignored once the activity is collected or while its window
     * lacks focus.
     */
    static class SearchHandler extends Handler {
        WeakReference<SearchStockActivity> mActivityReference;

        SearchHandler(SearchStockActivity activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final SearchStockActivity activity = mActivityReference.get();
            if (activity != null) {
                if (!activity.hasFocus) {
                    return;
                }
                switch (msg.what) {
                    // Empty text: swap the clear icon for the album icon, reload history from the
                    // database, and show the footer only if at least one entry exists.
                    case EDITTEXT_CHANGED_0:
                        activity.img_clean.setVisibility(View.GONE);
                        activity.img_album.setVisibility(View.VISIBLE);
                        activity.initHistory();
                        activity.searchAdapter.setDatas(activity.getHistoryEntities);
                        if (activity.getHistoryEntities.size()==0){
                            activity.layout_clean.setVisibility(View.GONE);
                        }else {
                            activity.layout_clean.setVisibility(View.VISIBLE);
                        }
                        break;
                    case EDITTEXT_CHANGED:
                        // While a query is running, canSearch is false and this message is
                        // dropped; text typed meanwhile is searched only after the next edit.
                        if (!activity.canSearch) {
                            return;
                        }
                        activity.canSearch = false;
                        activity.img_clean.setVisibility(View.VISIBLE);
                        activity.img_album.setVisibility(View.GONE);
                        // The keyword is read when the message fires, not when it was posted, so
                        // it is whatever the field holds 500 ms after the last edit.
                        String keyword = activity.edit_stock.getText().toString();
                        activity.layout_clean.setVisibility(View.GONE);
                        // The host is read from SharedUtil on each query and the keyword is
                        // URL-encoded, so "a b" is sent as "a%20b"; markets are fixed to HS,HK.
                        // Every keyword shares the cache key "search".
                        GetRequest getRequest = OkGo.get(String.format(SharedUtil.getString("host")+"/hk_quote/stocks/search?keyword=%s&markets=HS,HK", Uri.encode(keyword)))
                                .tag(this)
                                .cacheKey("search")
                                .cacheMode(CacheMode.DEFAULT);
                        getRequest.execute(new StringCallback() {
                            @Override
                            public void onError(Call call, okhttp3.Response response, Exception e) {
                                // A failure only reopens the query gate; the list keeps what it
                                // already showed.
                                activity.canSearch = true;
                            }

                            @Override
                            public void onSuccess(String s, Call call, okhttp3.Response response) {
                                SearchEntity searchEntity = new Gson().fromJson(s, SearchEntity.class);
                                // Results that arrive after the field was cleared are dropped so
                                // they don't replace the history list.
                                if (activity.edit_stock.getText().length() > 0) {
                                    activity.searchAdapter.setDatas(searchEntity.getResults());
                                }
                                activity.canSearch = true;
                            }

                        });
                        break;
                }
            }
        }
    }

    private SearchHandler mHandler = new SearchHandler(this);

    private class EditInputChangeListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.d("Test", "input changed");
            // Each edit restarts a 500 ms timer by removing pending messages of both kinds, so
            // typing "600" quickly sends one query for "600" rather than three.
            int delayWhat = s.length() == 0 ? EDITTEXT_CHANGED_0 : EDITTEXT_CHANGED;
            mHandler.removeMessages(EDITTEXT_CHANGED);
            mHandler.removeMessages(EDITTEXT_CHANGED_0);
            mHandler.sendEmptyMessageDelayed(delayWhat, 500);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private class ListItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
            SearchAdapter adapter;
            // Only a footer and no header is added, so position i maps straight onto
            // SearchAdapter; a null item ends the click.
            if (search_lv.getAdapter() instanceof HeaderViewListAdapter) {
                adapter = (SearchAdapter) ((HeaderViewListAdapter) search_lv.getAdapter()).getWrappedAdapter();
            } else {
                adapter = (SearchAdapter) search_lv.getAdapter();
            }
            Object o = adapter.getItem(i);
            if (o == null) {
                return;
            }
            SearchEntity.ResultsBean resultsBean= (SearchEntity.ResultsBean) o;
            // A fresh one-item list is built per tap, and entities keeps a final reference to it
            // for the thread.
            historyEntities=new ArrayList<SearchEntity.ResultsBean>();
            historyEntities.add(resultsBean);
            final List<SearchEntity.ResultsBean> entities = historyEntities;
            //存入数据库
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // A code already in historyCodes is deleted first, so re-inserting moves it to
                    // the newest position. Codes written here join historyCodes only on the next
                    // initHistory.
                    for (int m=0;m<entities.size();m++){
                        ContentValues contentValues=new ContentValues();
                        String stockId=entities.get(m).getStock_code();
                        contentValues.put("stock_name",entities.get(m).getStock_name());
                        contentValues.put("stock_id",stockId);
                        contentValues.put("stock_spell",entities.get(m).getSpell_name());
                        if (historyCodes.indexOf(stockId)>-1){
                            dbWrite.delete("search","stock_id=?",new String[]{stockId});
                        }
                        dbWrite.insert("search",null,contentValues);

                    }
                }
            }).start();

            // The market screen opens without waiting for the database write to finish.
            MyUtils.startMarketActivity(SearchStockActivity.this, resultsBean.getStock_code(),resultsBean.getStock_name());
        }

    }
}
