/*
 * Fills a list widget with rows from ZhangtingEntity data, each row's single text view showing a
 * day count turned into a labelled phrase. Rows are reused through the ViewHolder kept in the view
 * tag. The caller swaps the whole list with setDatas.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velroria.ztl.Model.ZhangtingEntity;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.List;

public class ZhangtingtaAdapter extends BaseAdapter {

        private List<ZhangtingEntity.DataBean> datas;
        private Context context;
//添加构造方法，方便初始化
        public ZhangtingtaAdapter(Context context) {
            this.context = context;
            datas = new ArrayList<>();
    }
//添加数据，主要是传入数据并调用此方法更新数据时用到，方便我们更新数据
        public void setDatas(List<ZhangtingEntity.DataBean> datas) {
            this.datas = datas;
            notifyDataSetChanged();
    }
//得到数量的列表
        @Override
        public int getCount() {
            return datas.size();
    }
//拿到对应的每一条
        @Override
        public Object getItem(int position) {
            return datas.get(position);
    }
//返回对应的position,我们设置为position
        @Override
        public long getItemId(int position) {
            return position;
    }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder= null;
            if(convertView!=null){//利用convertView的复用性，减少机器的负担，可以流畅滑动
                viewHolder=(ViewHolder) convertView.getTag();
            }else{
                // Passing parent with attachToRoot false lets the row take its layout params from
                // the parent while the list widget adds the row itself.
                convertView= LayoutInflater.from(context).inflate(R.layout.item_popupwindow,parent,false);
                viewHolder=new ViewHolder();
                viewHolder.tv_kind=(TextView)convertView.findViewById(R.id.tv_item_popupwindow);
                convertView.setTag(viewHolder);
        }
            // Positive counts print as the number plus one suffix; negative counts drop the minus
            // sign and take the other suffix, e.g. -3 becomes "-3", then substring(1) gives "3"
            // followed by the second label.
            int continue_days = datas.get(position).getContinue_days();
            // A count of zero clears the text, so a recycled row does not keep the label of the row
            // it last showed.
            if(continue_days>0){
                viewHolder.tv_kind.setText(datas.get(position).getContinue_days()+"次涨停");
            }else if(continue_days<0){
                String s = String.valueOf(continue_days);
                String substring = s.substring(1, s.length());
                viewHolder.tv_kind.setText(substring+"次跌停");
            }else{
                viewHolder.tv_kind.setText("");
            }

        return convertView;
    }

    class ViewHolder{
        TextView tv_kind;
    }

}
