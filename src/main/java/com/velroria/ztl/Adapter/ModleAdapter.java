/*
 * Fills a grid of factor titles and keeps each tile's look in step with the selection held in
 * FactorUtil. A tap toggles a factor in or out of FactorUtil, capped at 12, with an industry or
 * district factor replacing its selected parent, then posts an EventBus "cache" event with the new
 * count and refreshes the grid. A long press fetches the factor's explanation over HTTP and shows
 * it in a dialog, and isLongClick blocks taps until that dialog closes or the request fails.
 */
package com.velroria.ztl.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.FactorEntity;
import com.velroria.ztl.Model.FactorExpEntity;
import com.velroria.ztl.Util.FactorUtil;
import com.velroria.ztl.interfaces.FactorItemClick;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class ModleAdapter extends BaseAdapter {
    /**
     * Keyed by grid position; getView re-derives each entry from FactorUtil, and the colour and
     * tap logic only check whether a position is present.
     */
    private HashMap<Integer, View> cacheColor = new HashMap<>();
    List<FactorEntity.DataBean> sortDatas = new ArrayList<>();
    List<FactorEntity.DataBean> industrylist = new ArrayList<>();

    private Activity context;
    private List<FactorEntity.DataBean> datas;
    private FactorExpEntity factorExpEntity;

    private FactorItemClick itemClick;

    /**
     * Set on long press and cleared on dialog dismiss or request error; while true, taps on every
     * tile are ignored.
     */
    private boolean isLongClick = false;//是否是长按


    public ModleAdapter(Activity context) {
        this.context = context;
        datas = new ArrayList<>();

    }

    public void setDatas(List<FactorEntity.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void addDatas(List<FactorEntity.DataBean> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Clears only the position map; FactorUtil is untouched, so getView marks any key still stored
     * there as selected again on the next draw.
     */
    public void removeSelect() {
        cacheColor.clear();
        notifyDataSetInvalidated();
    }

    /**
     * Unlike the no-argument overload, this also drops the factor from FactorUtil and posts the
     * new count so listeners see the change.
     */
    public void removeSelect(int position) {
        cacheColor.remove(position);
        String key = datas.get(position).getKey();
        FactorUtil.removeFactor(key);
        //通知因子列表有变
        EventBus.getDefault().post(new EventData("cache", FactorUtil.size()));
        notifyDataSetChanged();
    }

    public void removeSelected(HashMap<String, FactorEntity.DataBean> selectList1) {

    }

    public void setItemClick(FactorItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        // A recycled row carries its ViewHolder in the tag set below, so only new rows are
        // inflated and searched.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            // With a null parent the root's layout_ attributes in the item layout are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_hot_gridview, null);
            holder.hottitle = view.findViewById(R.id.hot_title);
            holder.hot_parent = view.findViewById(R.id.hot_title_p);
            view.setTag(holder);
        }
        final View finalView = view;
        holder.initParent(position);
        final FactorEntity.DataBean bean;
        bean = datas.get(position);
        String name = bean.getName_cn();
        // Falls back to factor_name when name_cn is missing; getModelType matches only on name_cn,
        // so such tiles get no type in the long-press title.
        if (name == null) {
            name = bean.getFactor_name();
            holder.hottitle.setText(name);
        } else {
            holder.hottitle.setText(name);
        }

        final String key = bean.getKey();
        // FactorUtil decides the highlight on every draw, so selections made elsewhere appear on
        // the next refresh.
        if (FactorUtil.existsKey(key)) {
            cacheColor.put(position, holder.hottitle);
        } else {
            cacheColor.remove(position);
        }

        if (cacheColor.containsKey(position)) {
            holder.hottitle.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_factor_red));
            holder.hottitle.setTextColor(context.getResources().getColor(R.color.colorWords));
        } else {
            holder.hottitle.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_factor_grey));
            holder.hottitle.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        }
        final ViewHolder finalHolder = holder;
        holder.hottitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning true from onLongClick already stops the click for the same press; this
                // flag also blocks taps made before the dialog closes.
                if (isLongClick) return;//是长按。不触发点击事件

                // A factor with subordinates posts "showNextRank" on every tap, whether it ends up
                // selected or deselected.
                if (bean.getSubordinateFactors() != null && bean.getSubordinateFactors().size() != 0) {
                    EventBus.getDefault().post(new EventData("showNextRank", bean));
                }
                if (cacheColor.containsKey(position)) {
                    cacheColor.remove(position);
                    FactorUtil.removeFactor(key);
                } else {

                    int size = FactorUtil.size();
                    // With 12 factors already selected, a tap on an unselected tile changes
                    // nothing, though the "cache" event and refresh below still run.
                    if (size < 12) {
                        String factor_type = bean.getFactor_type();
                        // factor_type must be non-null here, and the single | evaluates both
                        // tests; the parent swap needs a type containing "industry" or equal to
                        // "district".
                        if (factor_type.indexOf("industry") != -1|factor_type.equals("district")) {
                            Map<String,FactorEntity.DataBean> map = FactorUtil.values();
                            Set<String> keySet = map.keySet();
                            // Removes the first selected factor whose id equals this bean's
                            // parent_id, so a parent and its child are not selected together.
                            if (keySet != null && bean.getParent_id() != null && bean.getParent_id().length() != 0) {
                                // 已选中的父级因子被当前因子替换
                                for (String existKey:keySet){
                                    FactorEntity.DataBean dataBean = map.get(existKey);
                                    if(bean.getParent_id().equals(dataBean.getId())){
                                        cacheColor.remove(position);
                                        FactorUtil.removeFactor(existKey);
                                        break;
                                    }
                                }
                            }
                        }
                        // Added after any parent removal; the callback fires only for "adjust"
                        // factors and only when selecting, never when deselecting.
                        FactorUtil.addFactor(key, bean);
                        //存入当前点击的view
                        cacheColor.put(position, finalHolder.hottitle);
                        if (itemClick != null&&"adjust".equals(bean.getFactor_type())) {
                            itemClick.doItemIdClick(bean, position);
                        }
                    }

                }
                //通知因子列表有变
                EventBus.getDefault().post(new EventData("cache", FactorUtil.size()));
                notifyDataSetChanged();
            }
        });
        holder.hottitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Set before the request, so taps stay blocked while it runs; after a success it
                // is cleared only when the dialog is dismissed.
                isLongClick = true;
                final String text = ((TextView) v).getText().toString();
                // Matches the tile's displayed text; null when no entry's name_cn equals it, and
                // the title then shows the text alone.
                final String model_type = getModelType(text);
                // The host comes from the shared "host" setting, and the factor's id and type fill
                // the two query parameters.
                String url = String.format(SharedUtil.getString("host") + "/oxapi2/picking/factor_explanation"
                        + "?factor_id=%s&factor_type=%s", bean.getId(), bean.getFactor_type());
                GetRequest stringGetRequest = OkGo.get(url);
                stringGetRequest.tag(this)
                        .cacheKey("explantion")
                        .cacheMode(CacheMode.DEFAULT).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        // A missing data object or explanation leads to the fixed placeholder text
                        // below.
                        FactorExpEntity factorExpEntity = gson.fromJson(s, FactorExpEntity.class);
                        int height = finalView.getHeight();
                        final int h = height / 4;

                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        LayoutInflater inflater = LayoutInflater.from(context);
                        View mview = inflater.inflate(R.layout.dialog_exp_layout, null);
                        builder.setView(mview);
                        // Dismissal by any route, including the cancel text, clears isLongClick so
                        // taps work again.
                        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                isLongClick = false;
                            }
                        });
                        final AlertDialog alertDialog = builder.create();
                        //取消按钮
                        TextView text_cans = mview.findViewById(R.id.text_cancle);
                        TextView text_title = mview.findViewById(R.id.text_title);
                        TextView text_exp = mview.findViewById(R.id.text_exp);
                        String typeText = model_type == null ? "" : ":  " + model_type;
                        text_title.setText(text + typeText);
                        String exp = null;
                        FactorExpEntity.DataBean data = factorExpEntity.getData();
                        if (data != null)
                            exp = data.getFactor_explanation();
                        if (exp != null)
                            text_exp.setText(exp);
                        else
                            text_exp.setText("暂无因子解释");
                        text_cans.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                            }
                        });
                        alertDialog.show();

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Clearing the flag on failure keeps tiles tappable, since no dialog will
                        // appear to clear it.
                        isLongClick = false;
                    }
                });

                return true;
            }
        });
        return view;
    }

    public void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Linear search returning the type of the first entry whose name_cn equals item, or null if
     * none does.
     */
    private String getModelType(String item) {
        for (int i = 0; i < datas.size(); i++) {
            if (item.equals(datas.get(i).getName_cn()))
                return datas.get(i).getType();
        }
        return null;
    }

    class ViewHolder {
        TextView hottitle;
        RelativeLayout hot_parent;
        LinearLayout.LayoutParams lp;


        /**
         * Reads hot_parent's layout params once per holder and keeps them; a null result only logs
         * an error.
         */
        void initParent(int position) {
            if (lp == null && hot_parent != null) {
                lp = (LinearLayout.LayoutParams) hot_parent.getLayoutParams();
            }
            if (lp == null) Log.e("ModelAdapter", "hot_parent 为 null ");

        }

    }

    /**
     * Declares a callback that takes a single factor bean.
     */
    public interface doItemLongClick {
        void doItemIdClick(FactorEntity.DataBean datas);
    }
}
