/*
 * Shows the user's saved stocks as a sortable quote list, plus a short feed of recent signals
 * refreshed on a timer. init reads settings, starts a background loop that posts to mhandler every
 * range_int milliseconds so the signal request runs on the handler's thread, and wires the editor
 * dialog, the long-press popup and the two sort headers. getUserStockQuote fills stockData from
 * the server and keeps stayStockData as an unsorted copy that the sort toggles fall back to. The
 * delete and move actions send sync_stock requests without waiting for the reply. Lifecycle
 * callbacks pause, resume and close the loop, and EventBus events reload quotes or set the
 * select-all box.
 */
package com.velroria.ztl.Fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velroria.ztl.Adapter.EditorAdapter;
import com.velroria.ztl.Adapter.OptionalAdapter;
import com.velroria.ztl.Adapter.SignaMinuteAdapter;
import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Base.Network;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.ResultForSignalSlelctEntity;
import com.velroria.ztl.Model.SelectEvent;
import com.velroria.ztl.Model.SignalTypesEntity;
import com.velroria.ztl.Model.StockEntity;
import com.velroria.ztl.OverWrite.OnStartDragListener;
import com.velroria.ztl.OverWrite.SimpleItemTouchHelperCallback;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.Util.OrderOptionalData;
import com.velroria.ztl.View.ElvesActivity;
import com.velroria.ztl.View.MarketIndexActivity;
import com.velroria.ztl.View.SearchStockActivity;
import com.velroria.ztl.bean.UserStocks;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OptionalSelfFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = OptionalSelfFragment.class.getSimpleName();
    LinearLayout layout_newprice;
    ImageView img_iconprice;
    ImageView img_iconupdown;
    LinearLayout layout_updown;
    RecyclerView recyclerView;
    RecyclerView recyclerView2;
    LinearLayout layout_editor;
    LinearLayout layout_viewFliper;

    /**
     * Cycles 0 to 1 to 2 and back on each tap of the price header, with 0 meaning unsorted;
     * tapping either header zeroes the other flag, so at most one sort is active.
     */
    private int optionalFlag = 0;// 最新价排序状态，2 高到低
    private int optionalFlag2 = 0;// 1 高到低  2 低到高   用于textView 排序

    private Animation operatingAnim;
    private OptionalAdapter optionalAdapter;
    private SignaMinuteAdapter signaMinuteAdapter;
    private EventBus eventBus;
    private CheckBox checkBox;

    private ItemTouchHelper mItemTouchHelper;
    private EditorAdapter editorAdapter;
    private String range;
    private int range_int;
    /**
     * Unsorted copy of the last loaded quotes, rebuilt after each load and each delete, so
     * returning a sort flag to 0 restores the server order.
     */
    private List<StockEntity.DataBean> stayStockData = new ArrayList<>();
    /**
     * The list the adapter shows by default, the sorters read from, and the popup reorders in
     * place.
     */
    private List<StockEntity.DataBean> stockData = new ArrayList<>();
    private String urlSignal;
    /**
     * A single Thread object, and start may be called on it only once, which init does when
     * refreshing is enabled.
     */
    private MyThread myThread = new MyThread();
    private String types;
    private List<String> idList;

    @Override
    protected int getContentId() {
        return R.layout.fragment_optionalself;
    }

    @Override
    protected void init(View contentView) {
        super.init(contentView);

        // "checkrange" gives the refresh period in milliseconds: empty means 5000, "nofresh" means
        // no loop is started and range_int stays 0, anything else is parsed, for example "3000"
        // for three-second sleeps; a non-numeric value makes parseInt throw.
        range = SharedUtil.getString("checkrange");
        if (TextUtils.isEmpty(range)) range_int = 5000;
        else if (!range.equals("nofresh"))
            range_int = Integer.parseInt(range);

        if (!"nofresh".equals(range)) myThread.start();


        // An empty stored id counts as logged out; only a hint is shown and setup continues.
        if (TextUtils.isEmpty(SharedUtil.getString("id"))) {
            Toast toast = Toast.makeText(getContext(), "登录后查看自选股。", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        eventBus = EventBus.getDefault();
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }

        optionalAdapter = new OptionalAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(optionalAdapter);

        // urlSignal is a format string with two %s slots, the signal types and the time, filled in
        // getSignale.
        StringBuffer host = new StringBuffer(SharedUtil.getString("host"));
        host.append("/real_time_quote/short-line/signals?types=%s&app_name=ztlApps&time=%s");
        urlSignal = host.toString();

        operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.refresh_self);

        signaMinuteAdapter = new SignaMinuteAdapter(getContext());
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView2.setAdapter(signaMinuteAdapter);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);

        //信号提醒的跳转

        layout_viewFliper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ElvesActivity.class));
            }
        });

        //请求信号slelct
        mhandler.sendMessage(mhandler.obtainMessage());

        // Each tap builds a fresh EditorAdapter, touch helper and dialog; the drag listener
        // forwards to mItemTouchHelper, which is assigned right after the adapter and so exists
        // before any drag can start.
        layout_editor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "text_editor onClick: ");

                editorAdapter = new EditorAdapter(mContxt, new OnStartDragListener() {
                    @Override
                    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                        mItemTouchHelper.startDrag(viewHolder);
                    }
                }, eventBus, userStocks);


                SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(editorAdapter);
                mItemTouchHelper = new ItemTouchHelper(callback);

                Dialog dialog = new Dialog(mContxt, R.style.MyAlertDialogStyle);
                View dialogView = LayoutInflater.from(mContxt).inflate(R.layout.dialog_editor_layout, null);
                TextView text_addstock = dialogView.findViewById(R.id.text_addstock);
                // checkBox is first assigned here, so onEventMainThread can only update it after
                // this dialog has opened once.
                checkBox = dialogView.findViewById(R.id.checkbox);
                ImageView img_back = dialogView.findViewById(R.id.img_back);

                RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);


                mItemTouchHelper.attachToRecyclerView(recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContxt));
                recyclerView.setAdapter(editorAdapter);


                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        editorAdapter.setSelectedAll(isChecked);
                    }
                });

                // Deleting the selected rows is left to the editor adapter; the main list is
                // refreshed only when the back button is pressed.
                text_addstock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editorAdapter.onDelStocks(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {

                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {

                            }
                        });
                    }
                });


                // A null stockData is replaced with an empty list so the editor adapter always
                // gets a list.
                if (stockData == null) {
                    stockData = new ArrayList<>();
                    editorAdapter.setDatas(stockData);
                } else {
                    editorAdapter.setDatas(stockData);
                }
                dialog.setContentView(dialogView);
                dialog.show();
                // Closing pushes stockData back into the main adapter and reloads quotes from the
                // server before dismissing the dialog.
                img_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (stockData != null) {
                            optionalAdapter.setDatas(stockData);
                            optionalAdapter.notifyDataSetChanged();
                            getUserStockQuote();
                        }


                        dialog.dismiss();
                    }
                });
            }
        });


        optionalAdapter.setDoSetItemClick(new OptionalAdapter.doSetItemClick() {
            @Override
            public void itemClick(View view, String code, String name, String type) {

                Log.d(TAG, "optionalAdapter  itemClick: " + code);
                // Type "I" opens the index screen with the code and name as extras; every other
                // type, including null, goes through MyUtils.
                if (type != null && type.equals("I")) {
                    Intent intent = new Intent(mContxt, MarketIndexActivity.class);
                    intent.putExtra("stockcode", code);
                    intent.putExtra("stockname", name);

                    mContxt.startActivity(intent);
                } else {
                    MyUtils.startMarketActivity(mContxt, code, name);
                }


            }

            @Override
            public void longClick(View view, final int position, final String code, StockEntity.DataBean entity, final int size) {


                View popupView = LayoutInflater.from(mContxt).inflate(R.layout.item_popup_layout, null);

                TextView text_delete = popupView.findViewById(R.id.text_delete);
                final PopupWindow popupWindow = new PopupWindow(view, view.getWidth() / 2, view.getHeight() / 3 * 2);
                text_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deleting needs a login. It sends the code as _pull, posts a REFRESH
                        // event, removes the row from the adapter and re-copies stockData into
                        // stayStockData, all without waiting for the server reply.
                        String id1 = SharedUtil.getString("id");
                        if (TextUtils.isEmpty(id1)) {
                            Toast.makeText(mContxt, "请登录后操作", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String format = String.format(SharedUtil.getString("host") + "/oxapi2/user/sync_stock?_id=%s&_name=default0&_pull=%s", id1, code);

                        Log.d("print", "onClick:删除 " + format);
                        OkGo.<String>get(format).tag(this)
                                .cacheKey("delete")
                                .cacheMode(CacheMode.DEFAULT)
                                .execute(new StringCallback() {

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                    }
                                });

                        EventBus.getDefault().post(new EventData("usercode", "REFRESH"));
                        optionalAdapter.removeItem(position);
                        stayStockData = new ArrayList<>();
                        stayStockData.addAll(stockData);
                        popupWindow.dismiss();
                    }

                });

                idList = new ArrayList<>();
                for (int i = 0; i < stockData.size(); i++) {
                    idList.add(stockData.get(i).getID());
                }
                parseArray(idList);

                TextView text_top = popupView.findViewById(R.id.text_top);
                text_top.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position comes from the pressed adapter row and is used directly as an
                        // index into stockData; the item is moved to index 0.
                        StockEntity.DataBean dataBean = stockData.remove(position);
                        stockData.add(0, dataBean);
                        idList = new ArrayList<>();
                        for (int i = 0; i < stockData.size(); i++) {
                            idList.add(stockData.get(i).getID());
                        }
                        // The reordered ids are joined with '|' and sent as _sort to store the new
                        // order, for example ids a and b give "a|b".
                        String idstr = parseArray(idList);
                        String id = SharedUtil.getString("id");
                        String format = String.format(SharedUtil.getString("host") + "/oxapi2/user/sync_stock?_id=%s&_name=default0&_alias=default0&_sort=%s", id, idstr);
                        OkGo.<String>get(format).tag(this)
                                .cacheKey("sync")
                                .cacheMode(CacheMode.DEFAULT)
                                .execute(new StringCallback() {

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {

                                    }
                                });
                        optionalAdapter.notifyDataSetChanged();
                        popupWindow.dismiss();
                    }
                });
                TextView text_bottom = popupView.findViewById(R.id.text_bottom);
                text_bottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After the removal, size - 1 is the last index: with size 5 and position
                        // 1, the item ends at index 4.
                        StockEntity.DataBean dataBean = stockData.remove(position);
                        stockData.add(size - 1, dataBean);

                        idList = new ArrayList<>();
                        for (int i = 0; i < stockData.size(); i++) {
                            idList.add(stockData.get(i).getID());
                        }
                        String idstr = parseArray(idList);
                        String id = SharedUtil.getString("id");
                        String format = String.format(SharedUtil.getString("host") + "/oxapi2/user/sync_stock?_id=%s&_name=default0&_alias=default0&_sort=%s", id, idstr);
                        OkGo.<String>get(format).tag(this)
                                .cacheKey("sync")
                                .cacheMode(CacheMode.DEFAULT)
                                .execute(new StringCallback() {

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {

                                    }
                                });
                        optionalAdapter.notifyDataSetChanged();
                        popupWindow.dismiss();
                    }
                });

                // Focusable and outside-touchable let a tap outside dismiss the popup, and
                // dismissal restores full window opacity.
                popupWindow.setFocusable(true);
                popupWindow.setContentView(view);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                });
                popupWindow.setContentView(popupView);
                popupWindow.showAsDropDown(view, 20, -20);
            }

        });

        layout_newprice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Before the next state is chosen, the price icon is reset, the change sort is
                // cleared and the adapter goes back to the unsorted copy. For example, flag 0
                // becomes 1 with the up icon, and updateUiByPrice(1) then sorts.
                img_iconprice.setImageResource(R.mipmap.stock_san);
                optionalFlag2 = 0;
                optionalAdapter.setDatas(stayStockData);
                switch (optionalFlag) {
                    case 0:
                        img_iconprice.setImageResource(R.mipmap.stock_up);

                        optionalFlag = 1;
                        break;
                    case 1:
                        img_iconprice.setImageResource(R.mipmap.stock_down);
                        optionalFlag = 2;
                        break;
                    case 2:
                        img_iconprice.setImageResource(R.mipmap.stock_san);
                        optionalFlag = 0;
                        break;
                }
                updateUiByPrice(optionalFlag);
            }
        });
        layout_updown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same cycle for the change column; the price sort is cleared and its icon reset,
                // while img_iconupdown takes the icon for the new state.
                img_iconprice.setImageResource(R.mipmap.stock_san);
                optionalFlag = 0;
                optionalAdapter.setDatas(stayStockData);
                switch (optionalFlag2) {
                    case 0:
                        img_iconupdown.setImageResource(R.mipmap.stock_up);

                        optionalFlag2 = 1;
                        break;
                    case 1:
                        img_iconupdown.setImageResource(R.mipmap.stock_down);
                        optionalFlag2 = 2;
                        break;
                    case 2:
                        img_iconupdown.setImageResource(R.mipmap.stock_san);
                        optionalFlag2 = 0;
                        break;

                }

                updateUiByUpDown(optionalFlag2);
            }
        });

    }

    /**
     * With no stored "HS" signal types, the built-in list is returned; otherwise each stored type
     * except CTL and CDL is joined with commas, so A, CTL, B gives "A,B".
     */
    private String getTypes() {
        List<SignalTypesEntity.DataBean> signalTypes = SharedUtil.getSignalTypes("HS");
        if (signalTypes.size() == 0) {
            return "JLCH|KDJ|MACD|DMI|CCI|TRIX|DMA|BOLL|RSI|WR|ROC|NewHighLow|DTZD|MStar|EStar|EngulfBe|EngulfBu|HaramiBe|HaramiBu|Crows3|WKnight3|HJFS|KSFT|GTTS|JSXD|DBMR|DBMC|FZTB|FDTB|DKZT|DKDT|DMRP|DMCP|JGMR|JGMC|JGCH|JGTH|MRCD|MCCD|MRXD|MCXD";
        } else {
            StringBuilder sb = new StringBuilder();
            for (SignalTypesEntity.DataBean i : signalTypes) {
                String type = i.getType();
                if ("CTL".equals(type) || "CDL".equals(type)) continue;
                if (sb.length() > 0) sb.append(",");
                sb.append(type);
            }
            return sb.toString();
        }
    }

    /**
     * 最新信号提醒
     *
     * @param urlFinal
     */
    private void getSignale(final String urlFinal) {
        // Types are computed on the first request and cached for the fragment's life.
        if (TextUtils.isEmpty(this.types)) this.types = getTypes();

        // The second slot is filled with "0&page_index=0&page_size=5", so time is 0 and only the
        // first page of five signals is asked for.
        final String url_signal_types = String.format(urlFinal, this.types, "" + 0 + "&page_index=0&page_size=5");

        OkGo.<String>get(url_signal_types).tag(this)
                .cacheKey("signal")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ResultForSignalSlelctEntity rs = new Gson().fromJson(s, ResultForSignalSlelctEntity.class);
                        // A response without data leaves the signals already shown in place.
                        if (rs.getData() != null) {

                            signaMinuteAdapter.setDatas(rs.getData());
                            if (!rs.getData().isEmpty()) {
                                Log.d("print", "onSuccess: " + rs.getData().get(0));
                            }

                        }
                    }
                });


    }

    @Override
    public void onClick(View v) {


        // Refresh only warns when offline and still sends the quote request.
        switch (v.getId()) {
            case R.id.img_refresh:
                if (!Network.isNetworkAvailable(getContext())) {
                    Toast.makeText(getContext(), "当前没有网络，请连接网络。", Toast.LENGTH_LONG).show();
                }
                getUserStockQuote();
                break;
            case R.id.img_search:

                startActivity(new Intent(getContext(), SearchStockActivity.class));
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onClose wakes or interrupts the loop; the loop then posts one last message before it
        // sees isClose and ends.
        myThread.onClose();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
        // The loop finishes its current sleep, posts once, then waits until onResume or onClose
        // notifies it.
        myThread.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: " + SharedUtil.getString("id") + "   " + userStocks.getStock());

        myThread.onResume();
        if (stockData == null) {
            stockData = new ArrayList<>();
            stayStockData = new ArrayList<>();
        }
        // When no user stocks are loaded yet, the shared instance is fetched and the stock ids for
        // the stored user id are loaded; quotes are requested once that reply arrives.
        if (userStocks == null) {

            userStocks = UserStocks.getInstance();
            userStocks.initStock(SharedUtil.getString("id"), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    getUserStockQuote();
                }
            });
        }
        // An empty stock string clears both lists and shows the empty list instead of requesting
        // quotes.
        if (TextUtils.isEmpty(userStocks.getStock())) {
            if (stockData != null) {
                stockData.clear();
                stayStockData.clear();
                optionalAdapter.setDatas(stockData);
                optionalAdapter.notifyDataSetChanged();
            }

        } else
            getUserStockQuote();


    }


    /**
     * 获取自选股的信息。
     */
    private void getUserStockQuote() {

        // The saved id string is put verbatim into the IDs query parameter.
        String idsUser = userStocks.getStock();

        StringBuffer stringBuffer = new StringBuffer(SharedUtil.getString("host"));
        stringBuffer.append("/oxapi2/quote/v2/quote/list?IDs=%s&delay=1");
        final String getStockurl = stringBuffer.toString();
        final String format = String.format(getStockurl, idsUser);
        Log.d(TAG, "getUserStockQuote: " + idsUser + "   " + TextUtils.isEmpty(idsUser));
        Log.d(TAG, "getUserStockQuote: " + userStocks.toString());
        // With no saved stocks, this clears the list, shows it and skips the request.
        if (TextUtils.isEmpty(idsUser)) {
            stockData.clear();
            optionalAdapter.setDatas(stockData);
            return;
        }
        OkGo.<String>get(format).tag(this)
                .cacheKey("getStock")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        StockEntity stockEntity = new Gson().fromJson(s, StockEntity.class);
                        // A response without data gives an empty list, so the rows and the
                        // long-press and select handlers see no stocks.
                        stockData = stockEntity.getData() != null ? stockEntity.getData() : new ArrayList<>();
                        // The copy is refilled after updateUi, so it keeps the server order even
                        // while a sort is shown.
                        stayStockData = new ArrayList<>();
                        if (stockData != null) {
                            // updateUi reapplies whichever sort is active to the fresh quotes.
                            updateUi(optionalFlag, optionalFlag2);
                            stayStockData.addAll(stockData);
                        }
                    }
                });


    }

    /**
     * Sorted results are built from stockData; flag 0, or any other value, shows the unsorted
     * copy. Flag 1 uses getPastToNowData and 2 uses getHeighToLowData.
     */
    private void updateUiByPrice(int optionalFlag) {
        List<StockEntity.DataBean> sortData = stayStockData;
        switch (optionalFlag) {
            case 1:
                sortData = OrderOptionalData.getPastToNowData(stockData);
                break;
            case 2:
                sortData = OrderOptionalData.getHeighToLowData(stockData);
                break;

        }
        optionalAdapter.setDatas(sortData);
    }

    /**
     * 排序涨跌幅
     *
     * @param optionalFlag2
     */
    private void updateUiByUpDown(int optionalFlag2) {
        // Flag 1 sorts the change from high to low, 2 from low to high, and anything else shows
        // the unsorted copy.
        List<StockEntity.DataBean> sortData = stayStockData;
        switch (optionalFlag2) {
            case 1:
                sortData = OrderOptionalData.getHeighToLowRange(stockData);
                break;
            case 2:
                sortData = OrderOptionalData.getALowToHeighRange(stockData);
                break;
        }
        optionalAdapter.setDatas(sortData);
    }

    /**
     * 更新自选界面
     *
     * @param priceFlag 优先级  不为0的时候按照此flag排序最新价
     * @param rangeFlag 当priceFlag为0且此flag不为0时按照此flag排序涨跌幅，都为0时显示原始数据
     */
    private void updateUi(int priceFlag, int rangeFlag) {

        // Example: flags (2, 1) sort by price only; (0, 0) shows stockData unchanged and resets
        // both header icons.
        if (priceFlag != 0) {
            updateUiByPrice(priceFlag);
        } else if (rangeFlag != 0) {
            updateUiByUpDown(rangeFlag);
        } else {
            optionalAdapter.setDatas(stockData);
            img_iconupdown.setImageResource(R.mipmap.stock_san);
            img_iconprice.setImageResource(R.mipmap.stock_san);
        }
        // Redraws every row after the adapter's data is swapped.
        optionalAdapter.notifyDataSetChanged();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectEvent event) {
        // Fewer selected rows than stocks unchecks select-all, for example 3 of 5; an equal or
        // larger count checks it.
        if (event.getSize() < stockData.size()) {
            checkBox.setChecked(false);
        } else
            checkBox.setChecked(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(EventData s) {
        String msg = s.getKey();
        Log.d(TAG, "getEventData: " + msg);
        // Only the "optionrefresh" key reloads quotes; every other key is just logged.
        if (msg.equals("optionrefresh")) {
            getUserStockQuote();
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, so the bus stops delivering to this fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Alpha applies to the whole activity window, from 0.0 (transparent) to 1.0 (opaque).
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * List.toString gives "[a, b, c]"; replacing ", " with "|" and dropping the brackets gives
     * "a|b|c". An empty list prints "[]", length 2, so substring(1, 1) returns "".
     */
    private String parseArray(List<String> stingList) {
        String substring="";
        String format = "";
        String list = stingList.toString();
        format=list.replace(", ", "|");
        int last=format.length();
        if (last > 1){
            substring = format.substring(1, last - 1);
        }
        return substring;
    }

    /**
     * Each pass either sleeps range_int milliseconds or waits while paused, then posts one message
     * to mhandler, so the signal request never runs on this thread.
     */
    private class MyThread extends Thread {
        private boolean isPause;
        private boolean isClose = false;

        @Override
        public void run() {
            super.run();
            while (!isClose) {

                try {
                    if (!isPause) {
                        // An interrupt from onClose ends the sleep early; the exception is
                        // swallowed and the message is still sent.
                        Thread.sleep(range_int);
                    } else {
                        onThreadWait();
                    }

                } catch (InterruptedException e) {

                }
                mhandler.sendMessage(mhandler.obtainMessage());
            }

        }

        /**
         * Waits on this thread object's monitor; onResume and onClose are synchronized on the same
         * object and call notify to release it.
         */
        private void onThreadWait() throws InterruptedException {
            synchronized (this) {
                synchronized (this) {
                    wait();
                }
            }
        }

        /**
         * notify wakes a paused wait, and interrupt ends a sleep in progress, so the loop reaches
         * its isClose check either way.
         */
        public synchronized void onClose() {
            notify();
            isClose = true;
            interrupt();
        }

        public synchronized void onPause() {
            isPause = true;
        }

        /**
         * Clearing the flag before notify means the woken loop posts at once and then goes back to
         * timed sleeps.
         */
        public synchronized void onResume() {
            isPause = false;
            notify();
        }
    }

    /**
     * Every message, from init or from the loop, triggers one signal request; returning false also
     * lets the handler's own handleMessage run.
     */
    Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            getSignale(urlSignal);
            return false;
        }
    });


}
