package com.velroria.ztl.Presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velroria.ztl.Adapter.BibleAdapter;
import com.velroria.ztl.Adapter.BibleListAdapter;
import com.velroria.ztl.Adapter.HotAdapter;
import com.velroria.ztl.Adapter.OptionalAdapter;
import com.velroria.ztl.Adapter.ZonggubenAdapter;
import com.velroria.ztl.Base.DialogEntity;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Base.WebviewSelfAdaption;
import com.velroria.ztl.Model.BaodianDetailEntity;
import com.velroria.ztl.Model.BaodianEntity;
import com.velroria.ztl.Model.FactorEntity;
import com.velroria.ztl.Model.HotEntity;
import com.velroria.ztl.Model.StockEntity;
import com.velroria.ztl.Model.ZonggubenEntity;
import com.velroria.ztl.Model.ZonggubengIdEntity;
import com.velroria.ztl.OverWrite.AutoScrollRecyclerView;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.Util.OrderOptionalData;
import com.velroria.ztl.View.BibleActivity;
import com.velroria.ztl.View.MarketIndexActivity;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * This presenter keeps the last loaded quote list and the sort state in fields. The popup range
 * picker and the default list both share them.
 */
public class MainPresenterCompl implements MainPresenter,View.OnClickListener,CompoundButton.OnCheckedChangeListener
{

    private List<String> allid;
    private ZonggubenAdapter zonggubenAdapter;
    private List<FactorEntity.DataBean> dataHot;
    private List<DialogEntity> datas;
    private Dialog dialog;
    private List<String> hotid;

    /**
     * This holds the last quote response. speciallData is its list as received, and
     * speciallStayData is a copy of it in server order.
     */
    StockEntity stockSpecialEntity ;
    List<StockEntity.DataBean> speciallData ;
    List<StockEntity.DataBean> speciallStayData ;
    @Override
    public void doGetBible(final Context context, final BibleAdapter bibleAdapter, XRecyclerView bibleReclyerview, String url)
    {
        bibleReclyerview.setLayoutManager(new LinearLayoutManager(context));
        // The list loads once per call to this method, so pull-to-refresh is turned off.
        bibleReclyerview.setPullRefreshEnabled(false);
        OkGo.get(url).tag(this).cacheKey("baodian").cacheMode(CacheMode.DEFAULT).execute(new StringCallback()
        {
            @Override
            public void onSuccess(String s, Call call, Response response)
            {
                BaodianEntity baodianEntity= new Gson().fromJson(s,BaodianEntity.class);
                List<BaodianEntity.DataBean> data = baodianEntity.getData();
                // An empty list leaves the adapter's current items in place.
                if (data.size()>0){ bibleAdapter.setDatas(data); }
            }
        });

        bibleAdapter.setDoSetItemClick(new BibleAdapter.doSetItemClick()
        {
            @Override
            public void itemClick(View view, String id,String title)
            {
                Intent intent=new Intent(context, BibleActivity.class);
                intent.putExtra("bibletype",id);
                intent.putExtra("biblename",title);
                context.startActivity(intent);
            }
        });

    }
    @Override
    public void doGetBibleList(final Context context, final BibleListAdapter bibleListAdapter, RecyclerView bibleListReclyerview, String url)
    {
        bibleListReclyerview.setLayoutManager(new LinearLayoutManager(context));
        OkGo.get(url).tag(this).cacheKey("biblelist").cacheMode(CacheMode.DEFAULT).execute(new StringCallback()
        {
            @Override
            public void onSuccess(String s, Call call, Response response)
            {
                BaodianDetailEntity biblelistEntity=new Gson().fromJson(s,BaodianDetailEntity.class);
                bibleListAdapter.setDatas(biblelistEntity.getData());
            }
        });
        bibleListAdapter.setDoSetItemClick(new BibleListAdapter.doSetItemClick()
        {
            @Override
            public void itemClick(View view, String link)
            {
                // Each click builds a new dialog. The back image dismisses this local dialog, not
                // the dialog field.
                final Dialog dialog = new Dialog(context, R.style.MyAlertDialogStyle);
                View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_bible_layout, null);

                final WebView webView=(WebView)inflate.findViewById(R.id.webView);
                final ProgressBar progressBar=(ProgressBar)inflate.findViewById(R.id.progressBar);
                // The WebView is configured before loadUrl so the first page loads with those
                // settings.
                new  WebviewSelfAdaption(context).getWebviewAdaption(webView);
                webView.loadUrl(link);
                webView.setWebChromeClient(new WebChromeClient()
                {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress)
                    {
                        super.onProgressChanged(view, newProgress);
                        // The bar hides only at exactly 100. Any lower value shows it again, so a
                        // new page load brings it back.
                        if(newProgress==100)
                        {
                            progressBar.setVisibility(View.GONE);
                        }else
                        {
                            progressBar.setVisibility(View.VISIBLE);
                            progressBar.setProgress(newProgress);
                        }
                    }

                });

                ((ImageView)inflate.findViewById(R.id.img_back)).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        dialog.dismiss();;
                    }
                });

                dialog.setContentView(inflate);
                dialog.show();

            }
        });



    }

    /**
     * These flags are shared by the popup headers and the default headers. optionalFlag belongs to
     * the first column and optionalFlag2 to the second. A value of 0 means the next click sorts
     * high to low.
     */
    private int optionalFlag=0;
    private int optionalFlag2=0;
    @Override
    public void doSpecialShowWindow(final Activity activity, LinearLayout parentView, final OptionalAdapter optionalAdapter, RecyclerView optionalReclyerview, final TextView zonggubenTypeTv, List<ZonggubenEntity> data, final LinearLayout optionalRelativeLayout, final ImageView optionalImg, final LinearLayout optionalRelativeLayout2, final ImageView optionalImg2)
    {
           zonggubenAdapter = new ZonggubenAdapter(activity);
           final List<ZonggubenEntity> datas=data;
            View contentView1 = LayoutInflater.from(activity).inflate(R.layout.layout_minutes_dialog,null);
            ListView listView=(ListView) contentView1.findViewById(R.id.dialog_listview);
           listView.setAdapter(zonggubenAdapter);
            // The integer division happens before the multiply. A parent 1003 px tall gives 1003/5
            // = 200, then 200*2 = 400 px, and the remainder is dropped.
            int   h = parentView.getHeight()/5*2;
            int   w = parentView.getWidth();
            final PopupWindow popWindow = new PopupWindow(parentView,w,h);
          listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l)
                {
                    zonggubenTypeTv.setText(datas.get(i).getTitle());
                    String min = datas.get(i).getMin();
                    String max = datas.get(i).getMax();
                    // The chosen entity's min and max go straight into the query as min_share and
                    // max_share.
                    OkGo.get(String.format(SharedUtil.getString("host") + "/oxapi2/stock/total_share_list?min_share=%s&max_share=%s&app_name=ztlApps", min, max)).tag(this).cacheKey("zong").cacheMode(CacheMode.DEFAULT).execute(new StringCallback()
                    {
                        @Override
                        public void onSuccess(String s, Call call, Response response)
                        {
                            ZonggubengIdEntity  zonggubengEntity= new Gson().fromJson(s, ZonggubengIdEntity.class);

                            List<ZonggubengIdEntity.DataBean> data = zonggubengEntity.getData();

                            // The id list is rebuilt from scratch for each response, in the order
                            // the server returned the ids.
                            allid = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++)
                            {
                                allid.add(data.get(i).getID());
                            }
                            String s1 = parseArray(allid);
                            OkGo.get(String.format(SharedUtil.getString("host") + "/oxapi2/quote/v2/quote/list?IDs=%s", s1)).tag(this).cacheKey("stock").cacheMode(CacheMode.DEFAULT).execute(new StringCallback()
                            {
                                @Override
                                public void onSuccess(String s2, Call call1, Response response1)
                                {
                                    // These three fields are shared with doGetZonggubenData, so
                                    // whichever quote response arrives last is the data both sets
                                    // of header listeners sort and restore.
                                    stockSpecialEntity = new Gson().fromJson(s2, StockEntity.class);  //获取网络数据源

                                    speciallData = stockSpecialEntity.getData();

                                    speciallStayData = new ArrayList<>();

                                   optionalAdapter.setDatas(speciallData);

                                   // This is a separate copy in the order the server returned,
                                   // kept so that state 2 can go back to that order.
                                   speciallStayData.addAll(speciallData);//所有的股票数据

                                }
                            });
                        }
                    });

                    // These header listeners are set again each time a popup item is picked, and
                    // each call replaces the earlier listener on the same view. They read the
                    // shared fields, so they always act on the latest quote response.
                    optionalRelativeLayout.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            optionalImg2.setImageResource(R.mipmap.stock_san);
                            optionalFlag2=0;
                            // Clicking this header resets the other header's arrow and flag first,
                            // so only one column is ever shown as sorted. The list is also put
                            // back in server order before the switch runs. Cases 0 and 1 then
                            // replace that order with a sorted one.
                            if (!stockSpecialEntity.getMsgType().equals("Reject"))
                            {
                                optionalAdapter.setDatas(speciallStayData);
                            }
                            // Each click moves to the next of three states: 0 sorts high to low
                            // and becomes 1, 1 sorts low to high and becomes 2, 2 restores server
                            // order and becomes 0.
                            switch (optionalFlag)
                            {
                                case 0:
                                    //把数据按要求从高到低排序
                                    optionalImg.setImageResource(R.mipmap.stock_up);
                                    // A response whose msgType is "Reject" leaves the adapter as
                                    // it is; only the icon and the flag still advance.
                                    if (!stockSpecialEntity.getMsgType().equals("Reject"))
                                    {
                                        List<StockEntity.DataBean> heighToLowData = OrderOptionalData.getHeighToLowData(speciallData);
                                        optionalAdapter.setDatas(heighToLowData);
                                    }
                                    optionalFlag=1;
                                    break;
                                case 1:
                                    //把数据按要求从低到高排序
                                    optionalImg.setImageResource(R.mipmap.stock_down);
                                    if (!stockSpecialEntity.getMsgType().equals("Reject"))
                                    {
                                        List<StockEntity.DataBean> pastToNowData = OrderOptionalData.getPastToNowData(speciallData);
                                        optionalAdapter.setDatas(pastToNowData);
                                    }
                                    optionalFlag=2;
                                    break;
                                case 2:
                                    optionalImg.setImageResource(R.mipmap.stock_san);
                                    if (!stockSpecialEntity.getMsgType().equals("Reject"))
                                    {
                                        optionalAdapter.setDatas(speciallStayData);
                                    }
                                    optionalFlag=0;
                                    break;
                                default: break;
                            }
                        }
                    });

                    // This header works like the one above, but sorts with the Range variants of
                    // OrderOptionalData.
                    optionalRelativeLayout2.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            optionalImg.setImageResource(R.mipmap.stock_san);
                            optionalFlag=0;
                            if (!stockSpecialEntity.getMsgType().equals("Reject"))
                            {
                                optionalAdapter.setDatas(speciallStayData);
                            }
                            switch (optionalFlag2)
                            {
                                case 0:
                                    //把数据按要求从高到低排序
                                    optionalImg2.setImageResource(R.mipmap.stock_up);
                                    if (! stockSpecialEntity.getMsgType().equals("Reject"))
                                    {
                                        List<StockEntity.DataBean> heighToLowData = OrderOptionalData.getHeighToLowRange(speciallData);
                                        optionalAdapter.setDatas(heighToLowData);
                                    }
                                    optionalFlag2=1;
                                    break;
                                case 1:
                                    //把数据按要求从低到高排序
                                    optionalImg2.setImageResource(R.mipmap.stock_down);
                                    if (! stockSpecialEntity.getMsgType().equals("Reject"))
                                    {
                                        List<StockEntity.DataBean> pastToNowData = OrderOptionalData.getALowToHeighRange(speciallData);
                                        optionalAdapter.setDatas(pastToNowData);
                                    }
                                    optionalFlag2=2;
                                    break;
                                case 2:
                                    optionalImg2.setImageResource(R.mipmap.stock_san);
                                    if (! stockSpecialEntity.getMsgType().equals("Reject"))
                                    {
                                        optionalAdapter.setDatas(speciallStayData);
                                    }
                                    optionalFlag2=0;
                                    break;
                                default: break;
                            }
                        }
                    });
                   // Dismissing right after the pick also runs the onDismiss listener, which
                   // restores the window alpha.
                   popWindow.dismiss();
                }
            });
            zonggubenAdapter.setDatas(data);
            // The window is dimmed before the popup is shown. onDismiss sets alpha back to 1, and
            // that covers a pick, a back press or an outside tap.
            backgroundAlpha(activity,0.7f);
            // Focus and outside touch are set before showAtLocation so that a tap outside the
            // popup or a back press closes it.
            popWindow.setFocusable(true);
            popWindow.setContentView(contentView1);
            popWindow.setOutsideTouchable(true);
            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
            {
                @Override
                public void onDismiss()
                {
                    backgroundAlpha(activity,1f);
                }
            });
            popWindow.setAnimationStyle(R.style.take_photo_anim);
            popWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    @Override
    public void doGetZonggubenData(final Context context, String url, final OptionalAdapter optionalAdapter, RecyclerView defaultReclyerview,
                                   LinearLayout defaultRelativeLayout,final ImageView defaultImg,LinearLayout defaultRelativeLayout2,final ImageView defaultImg2)
    {

        OkGo.get(url).tag(this).cacheKey("zong").cacheMode(CacheMode.DEFAULT).execute(new StringCallback()
        {
            @Override
            public void onSuccess(String s, Call call, Response response)
            {
                // This response holds only stock ids. A second request turns those ids into quote
                // data.
                ZonggubengIdEntity zonggubenData = new Gson().fromJson(s,ZonggubengIdEntity.class);  //总股本资金的所有股票id

                List<ZonggubengIdEntity.DataBean> data = zonggubenData.getData();

                allid=new ArrayList<>();
                for (int i=0;i<data.size();i++)
                {
                    allid.add(data.get(i).getID());
                }
                String s1 = parseArray(allid);

                OkGo.get(String.format(SharedUtil.getString("host")+"/oxapi2/quote/v2/quote/list?IDs=%s", s1)).tag(this).cacheKey("stock").cacheMode(CacheMode.DEFAULT).execute(new StringCallback()
                {
                    @Override
                    public void onSuccess(String s, Call call, Response response)
                    {
                        stockSpecialEntity = new Gson().fromJson(s,StockEntity.class);

                        speciallData = stockSpecialEntity.getData();

                        speciallStayData = new ArrayList<>();

                        // The adapter shows server order at first, which matches state 0 of both
                        // header flags.
                        optionalAdapter.setDatas(speciallData);

                        speciallStayData.addAll(speciallData);
                    }
                });

            }
        });

        optionalAdapter.setDoSetItemClick(new OptionalAdapter.doSetItemClick()
        {
            @Override
            public void itemClick(View view, String stockcode, String stockname,String qfId)
            {
                // A qfId of "I" opens the index screen. A null or any other value opens the
                // regular market screen.
                if (qfId!=null&&qfId.equals("I"))
                {
                    Intent intent=new Intent(context,MarketIndexActivity.class);
                    intent.putExtra("stockcode",stockcode);
                    intent.putExtra("stockname",stockname);
                    context.startActivity(intent);
                }else { MyUtils.startMarketActivity(context,stockcode,stockname); }
            }

            // Long presses are accepted and do nothing on this screen.
            @Override
            public void longClick(View view, int position, String optionalables, StockEntity.DataBean stockItem, int isSelected)
            {

            }
        });

        defaultRelativeLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                defaultImg2.setImageResource(R.mipmap.stock_san);
                optionalFlag2=0;
                // This does the same as the popup's first header: it resets the other column,
                // restores server order, then moves the three-state cycle on by one.
                if (!stockSpecialEntity.getMsgType().equals("Reject"))
                {
                    optionalAdapter.setDatas(speciallStayData);
                }
                switch (optionalFlag)
                {
                    case 0:
                        //把数据按要求从高到低排序
                        defaultImg.setImageResource(R.mipmap.stock_up);
                        if (!stockSpecialEntity.getMsgType().equals("Reject"))
                        {
                            List<StockEntity.DataBean> heighToLowData = OrderOptionalData.getHeighToLowData(speciallData);
                            optionalAdapter.setDatas(heighToLowData);
                        }
                        optionalFlag=1;
                        break;
                    case 1:
                        //把数据按要求从低到高排序
                        defaultImg.setImageResource(R.mipmap.stock_down);
                        if (!stockSpecialEntity.getMsgType().equals("Reject"))
                        {
                            List<StockEntity.DataBean> pastToNowData = OrderOptionalData.getPastToNowData(speciallData);
                            optionalAdapter.setDatas(pastToNowData);
                        }
                        optionalFlag=2;
                        break;
                    case 2:
                        defaultImg.setImageResource(R.mipmap.stock_san);
                        if (!stockSpecialEntity.getMsgType().equals("Reject"))
                        {
                            optionalAdapter.setDatas(speciallStayData);
                        }
                        optionalFlag=0;
                        break;
                }
            }
        });



    defaultRelativeLayout2.setOnClickListener(new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
            {
                defaultImg.setImageResource(R.mipmap.stock_san);
                optionalFlag=0;
                // The second column resets the first column's arrow and flag before it moves its
                // own cycle on.
                if (!stockSpecialEntity.getMsgType().equals("Reject"))
                {
                    optionalAdapter.setDatas(speciallStayData);
                }
                switch (optionalFlag2)
                {
                    case 0:
                        //把数据按要求从高到低排序
                        defaultImg2.setImageResource(R.mipmap.stock_up);
                        if (!stockSpecialEntity.getMsgType().equals("Reject"))
                        {
                            List<StockEntity.DataBean> heighToLowData = OrderOptionalData.getHeighToLowRange(speciallData);
                            optionalAdapter.setDatas(heighToLowData);
                        }
                        optionalFlag2=1;
                        break;
                    case 1:
                        //把数据按要求从低到高排序
                        defaultImg2.setImageResource(R.mipmap.stock_down);
                        if (!stockSpecialEntity.getMsgType().equals("Reject"))
                        {
                            List<StockEntity.DataBean> pastToNowData = OrderOptionalData.getALowToHeighRange(speciallData);
                            optionalAdapter.setDatas(pastToNowData);
                        }
                        optionalFlag2=2;
                        break;
                    case 2:
                        defaultImg2.setImageResource(R.mipmap.stock_san);
                        if (!stockSpecialEntity.getMsgType().equals("Reject"))
                        {
                            optionalAdapter.setDatas(speciallStayData);
                        }
                        optionalFlag2=0;
                        break;
                }
            }
        });


    }

    @Override
    public void doGetHotData(final Context context, String url, final List<FactorEntity.DataBean> fatoryData, final HotAdapter hotAdapter,   AutoScrollRecyclerView hotReclyerview)
    {
        OkGo.get(url).tag(this).cacheKey("hot").cacheMode(CacheMode.DEFAULT).execute(new StringCallback()
        {
            @Override
            public void onSuccess(String s, Call call, Response response)
            {
                HotEntity hotEntity = new Gson().fromJson(s, HotEntity.class);
                String    hot       = hotEntity.getData().getHot();
                // The ids are compared exactly as they come after splitting on commas, with no
                // trimming.
                String[]  hots      = hot.split(",");
                hotid = new ArrayList<>();
                Collections.addAll(hotid, hots);
                // keep only the factors whose id is listed as hot
                dataHot = new ArrayList<>();
                // The result follows the order of fatoryData, not the order of the hot list. With
                // factors [1, 2, 3] and hot "3,1" the result is [1, 3]. An id listed twice in hot
                // adds that factor twice.
                for (int i = 0; i < fatoryData.size(); i++)
                {
                    for (int j = 0; j < hotid.size(); j++)
                    {
                        if (fatoryData.get(i).getId().equals(hotid.get(j)))
                        {
                            dataHot.add(fatoryData.get(i));
                        }
                    }
                }
                // dataHot is a new list on every response, so the adapter never shares it with an
                // earlier load.
                hotAdapter.setDatas(dataHot);
            }
        });
    }

}
