/*
 * Shows a list of signal rows in a RecyclerView; setDatas swaps in the list and redraws it. Each
 * bound row shows the signal's text, a shortened trade date, the last price and its change against
 * the previous close. The direction of the change picks red, green or grey text and a matching
 * icon. MyViewHolder keeps the layout's own icon so that a reused row can get it back.
 */
package com.velroria.ztl.Base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.Model.SignalEntity;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.List;

public class SignalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context context;
	/**
	 * Starts empty, so getItemCount is 0 before setDatas runs. setDatas stores the caller's list
	 * itself, so later edits to that list show up on the next redraw.
	 */
	private List<SignalEntity.DataBean> datas;

	public SignalAdapter(Context context) {
		this.context = context;
		datas = new ArrayList<>();
	}
	public void setDatas(List<SignalEntity.DataBean> datas){
		this.datas = datas;
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflates without a parent, so the layout params of the XML root are not applied.
		View view = LayoutInflater.from(context).inflate(R.layout.item_signal_layout, null);
		return new MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The trade date drops its first five characters, so a ten-character value keeps its last
		// five.
		if (holder instanceof MyViewHolder) {
			((MyViewHolder) holder).text_type.setText(datas.get(position).getInfo());
			((MyViewHolder) holder).text_time.setText(
					datas.get(position).getTrdDt().substring(5,datas.get(position).getTrdDt().length()));

			// A rise gets red and a fall gets green. An equal price sets the grey text
			// colours and puts back the icon the row's layout started with.
			float nowvalue = datas.get(position).getLastPx();
			float lastvalue = datas.get(position).getPrevClsPx();
			if (nowvalue > lastvalue) { //上涨
				((MyViewHolder) holder).text_LastPx.setTextColor(context.getResources().getColor(R.color.KlineRed));
				((MyViewHolder) holder).text_uppercent.setTextColor(context.getResources().getColor(R.color.KlineRed));
				((MyViewHolder) holder).img_icon.setImageResource(R.mipmap.signal_red);
			} else if (nowvalue == lastvalue) { //平
				((MyViewHolder) holder).text_LastPx.setTextColor(context.getResources().getColor(R.color.colorGrey888));
				((MyViewHolder) holder).text_uppercent.setTextColor(context.getResources().getColor(R.color.colorGrey888));
				((MyViewHolder) holder).img_icon.setImageDrawable(((MyViewHolder) holder).defaultIcon);
			} else if (nowvalue < lastvalue) {// 下跌
				((MyViewHolder) holder).text_LastPx.setTextColor(context.getResources().getColor(R.color.KlineGreen));
				((MyViewHolder) holder).text_uppercent.setTextColor(context.getResources().getColor(R.color.KlineGreen));
				((MyViewHolder) holder).img_icon.setImageResource(R.mipmap.signal_green);
			}
			// Percentage change against the previous close: a last price of 10.5 and a previous
			// close of 10 give 5. It is shown through getNumberFormat2 with a "%" added.
			float value2 = (nowvalue - lastvalue) / lastvalue * 100;
			String upcentt = MyUtils.getNumberFormat2(value2);
			((MyViewHolder) holder).text_uppercent.setText(upcentt+"%");
			((MyViewHolder) holder).text_LastPx.setText(""+nowvalue);
		}

	}

	@Override
	public int getItemCount() {
		return datas.size();
	}

	class MyViewHolder extends RecyclerView.ViewHolder{
		private TextView text_type,text_time,text_uppercent,text_LastPx;
		ImageView img_icon;
		Drawable defaultIcon;
		public MyViewHolder(View view) {
			super(view);
			text_type = (TextView)view.findViewById(R.id.text_type);
			text_time = (TextView)view.findViewById(R.id.text_time);
			text_uppercent = (TextView)view.findViewById(R.id.text_uppercent);
			text_LastPx = (TextView)view.findViewById(R.id.text_LastPx);
			img_icon = (ImageView)view.findViewById(R.id.img_icon);
			// Captured before any binding changes the icon, so the equal-price branch can restore
			// the layout's original image on a recycled row.
			defaultIcon = img_icon.getDrawable();
		}
	}
}
