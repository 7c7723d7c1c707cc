/*
 * Shows rows grouped by their continue_days value, with a popup for picking one group and a list
 * of quotes beneath it. Two requests, tag 1 (days=1) and tag 2 (days=-1), fill allExceptName with
 * rows made unique by ID and alldate with one row per continue_days value; alldate feeds the popup
 * adapter. Each of those answers then calls getAll, which requests quotes for every collected ID
 * as tag 3. Picking a popup entry requests quotes only for the rows of that group, as tag 4. Every
 * answer passes through paresJson and downSucc, where the tag picks the parse type and the
 * handling, and tag 3 and 4 answers go through latestQuote so that only the newest quote request
 * updates the list.
 */
package com.velroria.ztl.View;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.velroria.ztl.Adapter.OptionalAdapter;
import com.velroria.ztl.Adapter.ZhangtingtaAdapter;
import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Base.Network;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.StockEntity;
import com.velroria.ztl.Model.ZhangtingEntity;
import com.velroria.ztl.Util.MyRetrofitUtil;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.Util.OrderOptionalData;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ZhangtingActivity extends BaseActivity implements View.OnClickListener, MyRetrofitUtil.DownListener,AdapterView.OnItemClickListener,SwipeRefreshLayout.OnRefreshListener{
    private PopupWindow popupWindow;
    private ZhangtingtaAdapter zhangtingtaAdapter;
    /**
     * Holds one row per continue_days value, merged from the tag 1 and tag 2 answers; it is sorted
     * in place and then handed to the popup adapter.
     */
    private List<ZhangtingEntity.DataBean> alldate = new ArrayList<>() ;
    /**
     * Holds every row from the tag 1 and tag 2 answers after de-duplication by ID; that check runs
     * within each answer only. getAll takes its IDs from here, and onItemClick filters this list.
     */
    private List<ZhangtingEntity.DataBean> allExceptName = new ArrayList<>() ;
    private List<String> allIdExceptName = new ArrayList<>() ;
    private OptionalAdapter optionalAdapter;
    /**
     * Sort state of the price column: 0 unsorted, 1 after getHeighToLowData, 2 after
     * getPastToNowData; optionalFlag2 works the same way for the range column. Neither flag is
     * reset when a new quote list arrives.
     */
    private int optionalFlag  = 0;
    private int optionalFlag2 = 0 ;
    @BindView(R.id.back)
    ImageView img_back;
    @BindView(R.id.layout_popupwindow)
    RelativeLayout layout_popupwindow;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.text_title)
    TextView text_title;
    /**
     * Rows of the latest tag 3 answer in the order they arrived, used when a column returns to its
     * unsorted state.
     */
    private List<StockEntity.DataBean> allStockData ;
    /**
     * dataStock is the latest tag 4 answer's rows, which the sort helpers read; stayStockData is
     * its copy in arrival order.
     */
    private List<StockEntity.DataBean> dataStock;
    private List<StockEntity.DataBean> stayStockData ;
    @BindView(R.id.img_iconprice)
    ImageView imgprice;
    @BindView(R.id.img_icon)
    ImageView imgupdown;
    @BindView(R.id.layout_newprice)
    LinearLayout layout_price;
    @BindView(R.id.layout_updown)
    LinearLayout layout_updown;
    @Override
    protected int getContentId() {
        return R.layout.activity_zhangtingta;
    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }

    /**
     * The last tag 1 answer's rows, reduced to one per continue_days value.
     */
    private List<ZhangtingEntity.DataBean> uniquezhangting;
    /**
     * The last tag 4 answer; its click handlers read msgType from this field when a click happens,
     * not when the handlers are created.
     */
    private StockEntity stockEntity;

    /**
     * The recycler starts out with the quote adapter; the popup adapter is only attached when the
     * popup opens. No click listener goes on layout_popupwindow here, because downSucc adds it.
     */
    @Override
    protected void init() {
        super.init();
        img_back.setOnClickListener(this);
        text_title.setText("全部涨跌停");
        zhangtingtaAdapter = new ZhangtingtaAdapter(ZhangtingActivity.this);
        optionalAdapter = new OptionalAdapter(ZhangtingActivity.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(optionalAdapter);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorRed));
        swipeRefreshLayout.setOnRefreshListener(ZhangtingActivity.this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // A new popup is built on every click, reusing the same adapter, so it always shows
            // the current alldate contents.
            case R.id.layout_popupwindow:
                View convertView = LayoutInflater.from(ZhangtingActivity.this).inflate(R.layout.layout_minutes_dialog, null);
                ListView dialog_listview = (ListView) convertView.findViewById(R.id.dialog_listview);
                dialog_listview.setAdapter(zhangtingtaAdapter);
                // The division happens first: a height of 1003 gives 1003 / 5 = 200, then 400, so
                // the popup is about two fifths of the layout's height.
                int height = layout.getHeight() / 5 * 2;
                popupWindow = new PopupWindow(layout, layout.getWidth(), height);
                dialog_listview.setOnItemClickListener(this);
                // The window is dimmed while the popup is open; the dismiss listener below resets
                // alpha to 1, so closing by an outside touch or by picking an item both undo it.
                backgroundAlpha(ZhangtingActivity.this, 0.7f);
                popupWindow.setFocusable(true);
                popupWindow.setContentView(convertView);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });
                popupWindow.setAnimationStyle(R.style.take_photo_anim);
                popupWindow.showAtLocation(layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            default:
                break;

        }

    }

    /**
     * The two requests differ only in the days value, and their answers may arrive in either
     * order; both add to alldate and allExceptName.
     */
    @Override
    protected void loadDatas() {
        super.loadDatas();
        String host = SharedUtil.getString("host");
        //全部涨停
        String format = host + "/oxapi2/stock/raise_down_days?days=%s" + "&app_name=ztlApps";
        String url = String.format(format, 1);
        new MyRetrofitUtil(this).setDownListener(this).downJson(url, 1);
        //全部跌停
        String format2 = host + "/oxapi2/stock/raise_down_days?days=%s" + "&app_name=ztlApps";
        String url2 = String.format(format2, -1);
        new MyRetrofitUtil(this).setDownListener(this).downJson(url2, 2);
    }

    /**
     * The alpha applies to the whole window of the given activity, not to a single view.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * Tags 1 and 2 parse as ZhangtingEntity and tags 3 and 4 as StockEntity; a null json or any
     * other tag gives null, which downSucc ignores.
     */
    @Override
    public Object paresJson(String json, int flag) {
        if (json != null) {
            if (flag == 1) {
                ZhangtingEntity zhangtingEntity = new Gson().fromJson(json, ZhangtingEntity.class);
                return zhangtingEntity;
            } else if (flag == 2) {
                ZhangtingEntity zhangtingEntity2 = new Gson().fromJson(json, ZhangtingEntity.class);
                return zhangtingEntity2;
            } else if (flag ==3) {
                StockEntity stockEntity3 = new Gson().fromJson(json, StockEntity.class);
                return stockEntity3;
            } else if (flag == 4) {
                StockEntity stockEntity4 = new Gson().fromJson(json, StockEntity.class);
                return stockEntity4;
            }
        }
        return null;
    }

    @Override
    public void downSucc(Object obj, int flag) {
        if (obj != null) {
            switch (flag) {
                case 1:
                    ZhangtingEntity zhangtingEntity = (ZhangtingEntity) obj;
                    List<ZhangtingEntity.DataBean> zhangtinglList = zhangtingEntity.getData();
                    // An empty answer returns before any list changes, so no quote request is sent
                    // for it.
                    if (zhangtinglList == null || zhangtinglList.isEmpty()) return;
                    List<ZhangtingEntity.DataBean> uniqueName = getUniqueName(zhangtinglList);
                    // The order matters here: allExceptName copies the row references while
                    // uniqueName still holds every row with a unique ID, and getUniqueTimes then
                    // removes rows from that same list in place and returns it.
                    allExceptName.addAll(uniqueName);
                    uniquezhangting = getUniqueTimes(uniqueName);
                    if (uniqueName.size() > 0) {
                        alldate.addAll(uniquezhangting);
                        if (alldate.size()>0){
                            // getHightoLow sorts alldate itself and returns it, so the adapter
                            // receives the shared list.
                            List<ZhangtingEntity.DataBean> hightoLow = getHightoLow(alldate);
                            zhangtingtaAdapter.setDatas(hightoLow);
                            // The popup only opens after a tag-1 or tag-2 answer arrives with the
                            // network up.
                            boolean networkAvailable = Network.isNetworkAvailable(this);
                            if (!networkAvailable){
                                Toast.makeText(this, "当前没有网络，请连接网络。", Toast.LENGTH_LONG).show();
                            }else if (networkAvailable){
                                layout_popupwindow.setOnClickListener(this);
                            }
                        }
                        // Each tag 1 or tag 2 answer sends a quote request for all IDs collected
                        // so far; when both have answered, latestQuote lets only the request
                        // issued later update the list.
                        getAll();
                    }
                    break;
                case 2:
                    ZhangtingEntity zhangtingEntity2 = (ZhangtingEntity) obj;
                    List<ZhangtingEntity.DataBean> zhangtinglList2 = zhangtingEntity2.getData();
                    if (zhangtinglList2 == null || zhangtinglList2.isEmpty()) return;
                    List<ZhangtingEntity.DataBean> uniqueName3 = getUniqueName(zhangtinglList2);
                    allExceptName.addAll(uniqueName3);
                    List<ZhangtingEntity.DataBean> uniqueName2 = getUniqueTimes(uniqueName3);
                    alldate.addAll(uniqueName2);
                    if (zhangtinglList2.size()>0) {
                        List<ZhangtingEntity.DataBean> hightoLow2 = getHightoLow(alldate);
                        zhangtingtaAdapter.setDatas(hightoLow2);
                        // Unlike tag 1, this branch shows no message when the network is down; it
                        // just leaves the popup without a click listener.
                        if (Network.isNetworkAvailable(this)) layout_popupwindow.setOnClickListener(this);
                    }
                    getAll();
                    break;
                case 3:
                    StockEntity stockEntity3 = (StockEntity) obj;
                    List<StockEntity.DataBean> datas = stockEntity3.getData();
                    // A null list leaves the earlier rows and click handlers as they were.
                    if (datas == null) break;
                    allStockData = new ArrayList<>();
                    if (datas.size() > 0) {
                        optionalAdapter.setDatas(datas);
                        // An item whose part3 is "I" opens MarketIndexActivity with part1 as the
                        // code and part2 as the name; any other item goes to
                        // MyUtils.startMarketActivity. A long click does nothing.
                        optionalAdapter.setDoSetItemClick(new OptionalAdapter.doSetItemClick() {
                            @Override
                            public void itemClick(View view, String part1, String part2, String part3) {
                                if (part3 != null && part3.equals("I")) {
                                    Intent intent = new Intent(ZhangtingActivity.this, MarketIndexActivity.class);
                                    intent.putExtra("stockcode", part1);
                                    intent.putExtra("stockname", part2);
                                    startActivity(intent);
                                } else {
                                    MyUtils.startMarketActivity(ZhangtingActivity.this, part1, part2);
                                }
                            }

                            @Override
                            public void longClick(View view, int part1, String part2, StockEntity.DataBean part3, int flag) {
                            }
                        });
                        // allStockData is a separate list, so reordering datas or showing the
                        // sorted lists does not change the arrival order kept here.
                        allStockData.addAll(datas);
                    }
                    // Each click moves the price column through three states: flag 0 shows
                    // getHeighToLowData and sets 1, flag 1 shows getPastToNowData and sets 2, flag
                    // 2 shows allStockData and sets 0. The range column is reset first, so only
                    // one column is sorted at a time.
                    layout_price.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imgupdown.setImageResource(R.mipmap.stock_san);
                            optionalFlag2 = 0 ;
                            // The unsorted list is shown first, and cases 0 and 1 replace it right
                            // away.
                            optionalAdapter.setDatas(allStockData);
                            switch (optionalFlag){
                                case 0:
                                    imgprice.setImageResource(R.mipmap.stock_up);
                                    // The sort reads datas, the list captured from this answer, so
                                    // a handler set by an older answer would sort that older
                                    // answer's rows.
                                    List<StockEntity.DataBean> heighToLowData = OrderOptionalData.getHeighToLowData(datas);
                                    optionalAdapter.setDatas(heighToLowData);
                                    optionalFlag = 1;
                                    break;
                                case 1:
                                    imgprice.setImageResource(R.mipmap.stock_down);
                                    List<StockEntity.DataBean> pastToNowData = OrderOptionalData.getPastToNowData(datas);
                                    optionalAdapter.setDatas(pastToNowData);
                                    optionalFlag = 2;
                                    break;
                                case 2:
                                    imgprice.setImageResource(R.mipmap.stock_san);
                                    optionalAdapter.setDatas(allStockData);
                                    optionalFlag = 0;
                                    break;
                            }
                        }
                    });
                    // This mirrors the price handler for the range column, resetting the price
                    // column and cycling optionalFlag2 through getHeighToLowRange,
                    // getALowToHeighRange and the unsorted list.
                    layout_updown.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imgprice.setImageResource(R.mipmap.stock_san);
                            optionalFlag = 0;
                            optionalAdapter.setDatas(allStockData);
                            switch (optionalFlag2){
                                case 0:
                                    imgupdown.setImageResource(R.mipmap.stock_up);
                                    List<StockEntity.DataBean> heighToLowRange = OrderOptionalData.getHeighToLowRange(datas);
                                    optionalAdapter.setDatas(heighToLowRange);
                                    optionalFlag2 = 1 ;
                                    break;
                                case 1:
                                    imgupdown.setImageResource(R.mipmap.stock_down);
                                    List<StockEntity.DataBean> aLowToHeighRange = OrderOptionalData.getALowToHeighRange(datas);
                                    optionalAdapter.setDatas(aLowToHeighRange);
                                    optionalFlag2 = 2 ;
                                    break;
                                case 2:
                                    imgupdown.setImageResource(R.mipmap.stock_san);
                                    optionalAdapter.setDatas(allStockData);
                                    optionalFlag2 = 0 ;
                                    break;
                            }
                        }
                    });
                    break;
                case 4:
                    // Kept in a field so the handlers below can check msgType when they are
                    // clicked.
                    stockEntity = (StockEntity) obj;
                        dataStock = stockEntity.getData();
                        //为了方便再取用，存到另一个集合
                        stayStockData = new ArrayList<>();
                        // If the answer has no rows, the quote list keeps whatever it showed
                        // before, while stayStockData becomes empty.
                        if (dataStock != null && dataStock.size() > 0) {
                            optionalAdapter.setDatas(dataStock);
                            stayStockData.addAll(dataStock);
                        }
                    // Unlike the tag 3 handlers, when msgType is "Reject" a click only changes the
                    // icons and flags and leaves the shown list as it is.
                    layout_price.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imgupdown.setImageResource(R.mipmap.stock_san);
                            optionalFlag2 = 0;
                            if (!stockEntity.getMsgType().equals("Reject"))
                                optionalAdapter.setDatas(stayStockData);
                            switch (optionalFlag) {
                                case 0:
                                    imgprice.setImageResource(R.mipmap.stock_up);
                                    if (!stockEntity.getMsgType().equals("Reject")) {
                                        List<StockEntity.DataBean> heighToLowData = OrderOptionalData.getHeighToLowData(dataStock);
                                        optionalAdapter.setDatas(heighToLowData);
                                    }
                                    optionalFlag = 1;
                                    break;
                                case 1:
                                    imgprice.setImageResource(R.mipmap.stock_down);
                                    if (!stockEntity.getMsgType().equals("Reject")) {
                                        List<StockEntity.DataBean> pastToNowData = OrderOptionalData.getPastToNowData(dataStock);
                                        optionalAdapter.setDatas(pastToNowData);
                                    }
                                    optionalFlag = 2;
                                    break;
                                case 2:
                                    imgprice.setImageResource(R.mipmap.stock_san);
                                    if (!stockEntity.getMsgType().equals("Reject"))
                                        optionalAdapter.setDatas(stayStockData);
                                    optionalFlag = 0;
                                    break;
                            }
                        }
                    });
                    // Range column handler for tag 4 answers, with the same three-state cycle and
                    // the same "Reject" check.
                    layout_updown.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imgprice.setImageResource(R.mipmap.stock_san);
                            optionalFlag = 0;
                            if (!stockEntity.getMsgType().equals("Reject"))
                                optionalAdapter.setDatas(stayStockData);
                            switch (optionalFlag2) {
                                case 0:
                                    imgupdown.setImageResource(R.mipmap.stock_up);
                                    if (!stockEntity.getMsgType().equals("Reject")) {
                                        List<StockEntity.DataBean> heighToLowRange = OrderOptionalData.getHeighToLowRange(dataStock);
                                        optionalAdapter.setDatas(heighToLowRange);
                                    }
                                    optionalFlag2 = 1;
                                    break;
                                case 1:
                                    imgupdown.setImageResource(R.mipmap.stock_down);
                                    if (!stockEntity.getMsgType().equals("Reject")) {
                                        List<StockEntity.DataBean> aLowToHeighRange = OrderOptionalData.getALowToHeighRange(dataStock);
                                        optionalAdapter.setDatas(aLowToHeighRange);
                                    }
                                    optionalFlag2 = 2;
                                    break;
                                case 2:
                                    imgupdown.setImageResource(R.mipmap.stock_san);
                                    if (!stockEntity.getMsgType().equals("Reject"))
                                        optionalAdapter.setDatas(stayStockData);
                                    optionalFlag2 = 0;
                                    break;
                            }
                        }
                    });
                    break;
            }
        }
    }

    /**
     * A buffer reused by getAll and cleared on each call.
     */
    private List<String> allid = new ArrayList<>();

    /**
     * Counts the quote requests (tags 3 and 4); only the latest one's answer reaches downSucc, so
     * an older answer that comes late does not replace the list.
     */
    private int quoteRequests;

    /**
     * Each call increments the counter and captures its new value, and the returned listener
     * forwards downSucc only while no newer request exists. For example, the quote request sent
     * after the tag 1 answer gets 1 and the one after tag 2 gets 2; if answer 1 arrives after
     * answer 2, it is dropped. paresJson is always forwarded.
     */
    private MyRetrofitUtil.DownListener latestQuote() {
        final int request = ++quoteRequests;
        return new MyRetrofitUtil.DownListener() {
            @Override
            public Object paresJson(String json, int requestId) {
                return ZhangtingActivity.this.paresJson(json, requestId);
            }

            @Override
            public void downSucc(Object obj, int requestId) {
                if (request == quoteRequests) ZhangtingActivity.this.downSucc(obj, requestId);
            }
        };
    }

    /**
     * Collects the IDs of allExceptName in list order, joins them with MyUtils.parseArray into the
     * IDs parameter, and sends the request as tag 3.
     */
    public void getAll() { //全部涨跌停
        allid.clear();
        for (int i = 0; i < allExceptName.size(); i++) {
            String id = allExceptName.get(i).getID();
            allid.add(id);
        }
        String result = MyUtils.parseArray(allid);
        String format = SharedUtil.getString("host") + "/oxapi2/quote/v2/quote/list?IDs=%s";
        String url = String.format(format, result);
        new MyRetrofitUtil(ZhangtingActivity.this).setDownListener(latestQuote()).downJson(url, 3);
    }

    /**
     * Keeps the first row for each ID and removes later ones from the given list itself, then
     * returns that same list. For example, IDs A,B,A,C,B become A,B,C.
     */
    public List<ZhangtingEntity.DataBean> getUniqueName(List<ZhangtingEntity.DataBean> datas) {
        for (int i = 0; i < datas.size(); i++) {
            // j counts downward so that removing index j does not shift the items still to be
            // compared with index i.
            for (int j = datas.size() - 1; j > i; j--) {
                if (datas.get(i).getID().equals(datas.get(j).getID())) {
                    datas.remove(j);
                }
            }
        }

        return datas;
    }

    /**
     * Reads only the first row, so the list must not be empty. A positive value is shown with the
     * first suffix; a negative one loses its minus sign through substring(1), so -3 becomes "3",
     * and gets the second suffix; zero leaves the title unchanged.
     */
    public void setName(List<ZhangtingEntity.DataBean> list) {
        int continue_days = list.get(0).getContinue_days();
        if (continue_days > 0) {
            text_title.setText(list.get(0).getContinue_days() + "次涨停");
        } else if (continue_days < 0) {
            String eluation = String.valueOf(continue_days);
            String substring = eluation.substring(1, eluation.length());
            text_title.setText(substring+"次跌停");
        }
    }

    /**
     * Works like getUniqueName but compares continue_days values; for example, values 3,3,2,1,2
     * become 3,2,1, each row being the first with its value.
     */
    public List<ZhangtingEntity.DataBean> getUniqueTimes(List<ZhangtingEntity.DataBean> datas) {
        for (int i = 0; i < datas.size(); i++) {
            for (int j = datas.size() - 1; j > i; j--) {
                if (datas.get(i).getContinue_days() == (datas.get(j).getContinue_days())) {
                    datas.remove(j);
                }
            }
        }
        return datas;
    }

    /**
     * Sorts in place in descending order of continue_days; for example, 1,-1,3 becomes 3,1,-1.
     * Collections.sort is stable, so equal values keep their order.
     */
    public List<ZhangtingEntity.DataBean> getHightoLow(List<ZhangtingEntity.DataBean> list){
        Collections.sort(list, new Comparator<ZhangtingEntity.DataBean>() {
            @Override
            public int compare(ZhangtingEntity.DataBean o1, ZhangtingEntity.DataBean o2) {
                int num1 = o1.getContinue_days();
                int num2 = o2.getContinue_days();
                if (num1 < num2) {
                    return 1;
                } else if (num1 == num2) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        return list;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ZhangtingtaAdapter adapter = (ZhangtingtaAdapter) parent.getAdapter();
        ZhangtingEntity.DataBean item = (ZhangtingEntity.DataBean) adapter.getItem(position);
        int continue_days = item.getContinue_days();
        if (continue_days > 0) {
            text_title.setText(item.getContinue_days() + "次涨停");
        } else if (continue_days < 0) {
            String eluation = String.valueOf(continue_days);
            String substring = eluation.substring(1, eluation.length());
            text_title.setText(substring+"次跌停");
        }
        // Cleared so that IDs from the previous pick are not sent again.
        allIdExceptName.clear();
        int continue_days2 = item.getContinue_days();
        for (int i = 0; i < allExceptName.size(); i++) {
            int continue_days3 = allExceptName.get(i).getContinue_days();
            if (continue_days3 == continue_days2) {
                allIdExceptName.add(allExceptName.get(i).getID());
            }
        }
        String result = MyUtils.parseArray(allIdExceptName);
        String format = SharedUtil.getString("host") + "/oxapi2/quote/v2/quote/list?IDs=%s";
        String url = String.format(format, result);
        new MyRetrofitUtil(ZhangtingActivity.this).setDownListener(latestQuote()).downJson(url, 4);
        // Dismissing runs the popup's dismiss listener, which restores the window alpha.
        popupWindow.dismiss();
    }

    /**
     * The message code this handler recognizes; other codes are ignored.
     */
    private static final int REFRESH_COMPLETE = 0X110;
    /**
     * A Handler built without a Looper uses the one of the thread that creates it, here the thread
     * that constructs the activity.
     */
    private Handler mHandler = new Handler(){
        // Only the quote list is reloaded for all IDs; the tag 1 and tag 2 requests are not
        // repeated, so the popup groups stay as they were.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_COMPLETE:
                    getAll();
                    text_title.setText("全部涨跌停");
                    swipeRefreshLayout.setRefreshing(false);
                    break;
            }
        }
    };
    @Override
    public void onRefresh() {
        // The work is delayed by 1000 ms, and each pull queues its own message, so every pull
        // leads to its own getAll call.
        mHandler.sendEmptyMessageDelayed(REFRESH_COMPLETE,1000);
    }
}
