/*
 * Declares the contract between screens and a presenter implementation: callers hand over a
 * Context or Activity, request URLs or ids, and the very widgets, adapters and lists to fill.
 * Every method returns void, so results exist only as side effects on the passed views and
 * collections. Because views are passed in, an implementation must update them on the Android main
 * thread, and each argument list fixes how a screen wires its layout to the presenter.
 */
package com.velroria.ztl.Presenter;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velroria.ztl.Adapter.AllSignalAdapter;
import com.velroria.ztl.Adapter.BibleAdapter;
import com.velroria.ztl.Adapter.BibleListAdapter;
import com.velroria.ztl.Adapter.HomeThreeAdapter;
import com.velroria.ztl.Adapter.HotAdapter;
import com.velroria.ztl.Adapter.IndustryAdapter;
import com.velroria.ztl.Adapter.ModleAdapter;
import com.velroria.ztl.Adapter.OptionalAdapter;
import com.velroria.ztl.Adapter.SignaSstatslAdapter;
import com.velroria.ztl.Adapter.TypeDialogAdapater;
import com.velroria.ztl.Adapter.VoiceAdapter;
import com.velroria.ztl.Base.DialogAdapater;
import com.velroria.ztl.Base.DialogEntity;
import com.velroria.ztl.Base.MyViewPagerAdapter;
import com.velroria.ztl.Model.DetailListAdapter;
import com.velroria.ztl.Model.FactorEntity;
import com.velroria.ztl.Model.JsonTypeEntity;
import com.velroria.ztl.Model.StockMinutesEntity;
import com.velroria.ztl.Model.ZonggubenEntity;
import com.velroria.ztl.MyChart.MyCombinedChartX;
import com.velroria.ztl.MyLine.MyInteractiveKLineLayout;
import com.velroria.ztl.MyLine.MyInteractiveKLineLayoutNo;
import com.velroria.ztl.OverWrite.AutoScrollRecyclerView;
import com.velroria.ztl.interfaces.DialogueListener;

import java.util.List;

public interface MainPresenter {
    //指数 市场概要(上证成交额，深圳成交额，市场涨家等)
    void doGetMarket(Context context, String url, TextView sh, TextView sh_zsd, TextView sz,
                     TextView sz_zsd, TextView total, TextView total_zsd, TextView sh_state, TextView sz_state);
    //大盘 盈亏简报，涨家数等
    void doGetLandMarket(Context context,String url, TextView target_profit,
                             TextView target_number,TextView zhangjia_num,TextView die_num, TextView date);
    /**
     * Receives the Button together with both the stock id and code; the two Strings share a type,
     * so swapping them still compiles.
     */
    void doGetStock(Context context,Button button,String stock_id, String stock_code);
    /**
     * Takes only an access string and no view, so there is no widget to report through.
     */
    void doLoginAuto(String access);
    /**
     * Gets the Activity plus the phone and password fields, the login button and the close image.
     */
    void doLoginActivity(Activity context, EditText login_phone, EditText login_password, Button login,
                         ImageView close);

    /**
     * Same shape as the login method, with an extra code field and a button for requesting it.
     */
    void doRegisterActivity(Activity context, EditText register_phone,EditText register_password, EditText register_code,
                            Button register_getcode,Button register_button, ImageView close);

    void doGetReportData(Context context,String url,RecyclerView mRecyclerView);

    /**
     * Writes into the BibleAdapter and XRecyclerView supplied by the caller rather than creating
     * its own.
     */
    void doGetBible(Context context, BibleAdapter mBibleAdapter, XRecyclerView mListView,String url);
    /**
     * The final modifier on product binds no implementer, since it is not part of an interface
     * method's signature.
     */
    void getWechaPay( String url,final String product, int count);

    void doGetSignalData(Context context, String url, RecyclerView mTuwenRecyclerView);
    void doSpecialShowWindow(Activity context, LinearLayout factor_llpp, OptionalAdapter optionalAdapter, RecyclerView mRecyclerView, TextView search_null, List<ZonggubenEntity> zonggubenEntityArrayList,
                             LinearLayout main, ImageView adjust_arrow, LinearLayout adjust_llpopwindow, ImageView detail_arrow);
    /**
     * adapter_update is an int here but a String in doGetAllSignalData, so the two cannot share a
     * constant.
     */
    void doGetDetailListData(Context context, DetailListAdapter detailListAdapter, String url, RecyclerView mDetailList, ProgressBar progress_bar, TextView empty_text, int adapter_update);

    void doFindActivity(Activity context, EditText find_phone, EditText find_password, EditText find_code,
                        Button find_getcode, Button find_button, ImageView close);

    void doGetBibleList(Context context, BibleListAdapter bibleListAdapter, final RecyclerView mBibleList,String url);


    /**
     * Overloaded with the JsonTypeEntity version below; Java picks one by the static type of the
     * fourth argument.
     */
    void doShowPopupwindow(Activity context, String s, LinearLayout factor_llpp, List<DialogEntity> des, TextView factor_select, ImageView factor_arrow);
    /**
     * Differs from the next overload by name and by taking no ImageView.
     */
    void doShowPopupwindowOptional(Activity context, String s, LinearLayout optional_ll, JsonTypeEntity jsontype, TextView optional_type);
    void doShowPopupwindow(Activity context, String s, LinearLayout optional_ll, JsonTypeEntity jsontype, TextView optional_nav, ImageView optional_type);

    /**
     * Nine arguments covering the swipe layout, adapter, list, load-more row and icon, so callers
     * must pass them in exactly this order.
     */
    void doGetSignalsstats(Context context, String url, SwipeRefreshLayout mTuijianSwipe, SignaSstatslAdapter signaSstatslAdapter, RecyclerView mTuijianRecyclerView, String selected, LinearLayout mGetMore, ImageView load_more_icon, JsonTypeEntity mSignalsList);

    void doGetShow(Activity context,DialogAdapater mDialogAdapater, LinearLayout cancel, TabLayout tabLayout);
    /**
     * saveData is the only plain value here; the rest are views and the adapter.
     */
    void doGetShowDialog(Activity context, DialogAdapater mDialogAdapater, LinearLayout cancel, RadioButton option_hy, String saveData);

    /**
     * Takes two lists of the same element type, so the signature alone cannot catch swapped
     * arguments.
     */
    void doGetSelect(Context context, List<FactorEntity.DataBean> list, List<FactorEntity.DataBean> data);

    void doGetIndustry(Context context, List<FactorEntity.DataBean> list, IndustryAdapter mIndustryAdapter, GridView mSectorGridsView, String industryUrl,int num);

    void doGetFiveDetailData(Context context, String url, RecyclerView mFiveDetail, RecyclerView mList);

    /**
     * dataURL and marketURL are both Strings, so callers must keep their order; the two charts are
     * likewise same-typed.
     */
    void doGetStockMinutes(Context context,String dataURL,MyCombinedChartX fenshi_priceChart,
                           MyCombinedChartX fenshi_turnChart,String marketURL,String marketType);
    /**
     * Adds a list of minute data to the arguments of doGetStockMinutes.
     */
    void doGetStockFiveDayMinutes(Context context, String url, MyCombinedChartX fenshi_priceChart,
                                  MyCombinedChartX fenshi_turnChart, String marketURL, String marketType,
                                  List<StockMinutesEntity.DataBean> data);
    /**
     * Five Strings precede the layout and three follow it; any misordering compiles without
     * warning.
     */
    void dogetLineData(Context context, String stockId, String kLineType, String url, String urlByKLine, String liveUrl, 
                       MyInteractiveKLineLayout mIteractiveLayout, String order, String position, String period);
    void dogetViewData(Context context, String stock_id, MyInteractiveKLineLayoutNo mIteractiveLayout, String tec);//概念K线图

    void doShowTablayout(Context context, String title,ViewPager mViewPager, TabLayout mTabLayout, MyViewPagerAdapter mDialogPager);

    void doGetHotData(Context context, String url, List<FactorEntity.DataBean> list, HotAdapter mHotAdapter, AutoScrollRecyclerView mHotGrid);

    /**
     * Receives an error-page LinearLayout next to the list and swipe layout.
     */
    void doGetThreeMarket(Context context, String url, HomeThreeAdapter homeThreeAdapter, RecyclerView mStatisticsRecyclerView, SwipeRefreshLayout mSwipeThreeAdapter, LinearLayout errorpage);

    void doGetTrading(Context context, String url);

    void doGetAllSignalData(Activity context, XRecyclerView mListView, String type, String adapter_update, String url, SwipeRefreshLayout mRefeshLayout);
    /**
     * The only method given a DialogueListener rather than only views.
     */
    void doShowAdjustDialog(Activity context, FactorEntity.DataBean factorEntity, DialogueListener mEntityListener);

    void doGetTypePerData(Activity context, LinearLayout multifactor_ll, LinearLayout time, List<String> dateList, TypeDialogAdapater typeDialogAdapater, ModleAdapter equAdapter, List<FactorEntity.DataBean> data, TextView starttime_edit);

    /**
     * SearchAdapter here resolves to the class in this same package, since it is not imported.
     */
    void doGetSearchData(Activity context, EditText find_edit, TextView search_data_null, ImageView del_data, ImageView search_activity_back, String define_search, SearchAdapter mSearchAdapter, ListView searchList);

    /**
     * Takes just the EditText to act on.
     */
    void doGetClean(EditText find_edit);

    void doGetShowWebview(Context context,String url,String pact);

    void doGetOptionalSignal(Activity context, AllSignalAdapter optionalSignalAdapter, XRecyclerView mOptionalSignalList, String status, String income_style, String stock_code, String s);

    /**
     * The final on url is likewise not binding on implementations.
     */
    void doStartRead(final String url);

    void doGetVoiceMore(Context context, SwipeRefreshLayout mSwipeVoidce, VoiceAdapter voiceAdapter, XRecyclerView mListView, ImageView add_voice_bg, String url);//播放语音

    //获得自选股的汇总收益
    void doGetZonggubenData(Context context, String url, OptionalAdapter optionalAdapter, RecyclerView shouyi_list, LinearLayout big_data, ImageView optional_arrow, LinearLayout empty_view, ImageView empty);
}
