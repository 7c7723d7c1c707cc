/*
 * Lays out signal types two per row as check boxes and keeps a caller-owned set of selected type
 * codes in step with the user's clicks. initData takes the list, the selection set and a market
 * string, recomputes each item's checked flag and the running count, then posts a "checkedChanged"
 * EventBus event carrying the count. getView maps row n to items 2n and 2n+1. Each click toggles
 * one item, updates the set and count, and posts the event again. initData has to run before rows
 * are bound, because getView reads selectSignal.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.SignalTypesEntity;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public  class SignalTypesAdapter extends BaseAdapter {
    private Context mContext;
    private final String TAG = SignalTypesAdapter.class.getName();
    private Set<String> selectSignal;
    private String mkt;
    /**
     * Empty until initData, so getCount returns 0 before then.
     */
    private List<SignalTypesEntity.DataBean> list = new ArrayList<>();

    public SignalTypesAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * selectSignal is kept by reference, so clicks change the caller's set. The count is taken
     * from selectSignal before any row is bound. It is then posted as "checkedChanged" so
     * listeners can refresh.
     */
    public void initData(List<SignalTypesEntity.DataBean> list, Set<String> selectSignal, String mkt) {
        this.list = list;
        this.selectSignal = selectSignal;
        this.mkt = mkt;
        init();
        notifyDataSetChanged();
        EventBus.getDefault().post(new EventData("checkedChanged", checkedCount));
    }

    /**
     * Re-syncs every item's flag and the count from selectSignal; it neither redraws nor posts an
     * event.
     */
    public void init() {
        initSelectCount();
    }

    /**
     * Number of list items whose type is in selectSignal, reset by initSelectCount and adjusted by
     * each click toggle.
     */
    private int checkedCount = 0;

    private void initSelectCount() {
        checkedCount = 0;
        for (int i = 0; i < list.size(); i++) {
            // Two items sharing one type are both counted, so the count can exceed the size of
            // selectSignal.
            list.get(i).setChecked(selectSignal.contains(list.get(i).getType()));
            if (list.get(i).isChecked()) {
                checkedCount++;
            }
        }
    }

    public Set<String> getSelectSignal() {
        return selectSignal;
    }

    public String getMkt() {
        return mkt;
    }


    //获取选择的信号个数
    public int getSelectCount() {
        return checkedCount;
    }

    @Override
    public int getCount() {
        if (list.size() == 0) {
            return 0;
        }
        // Rounds up: 5 items give 3 rows, the last holding one box, while 4 items give 2 rows.
        if (list.size() % 2 > 0) {
            return (list.size() / 2) + 1;
        } else
            return (list.size() / 2);
    }

    @Override
    public Object getItem(int position) {
        // Rows have no single backing object; getView reads items straight from list by computed
        // index.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CheckBoxs checkBoxs;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.signal_item, null);
            checkBoxs = new CheckBoxs();
            checkBoxs.checkBox_1 = (CheckBox) convertView.findViewById(R.id.checkbox_1);
            checkBoxs.checkBox_2 = (CheckBox) convertView.findViewById(R.id.checkbox_2);
            convertView.setTag(checkBoxs);
        } else {
            checkBoxs = (CheckBoxs) convertView.getTag();
        }
        //把2个合成1个.
        int index = position * 2;
        // Row 2 shows items 4 and 5, with index starting at position * 2 for the left box.
        SignalTypesEntity.DataBean data1 = list.get(index);
        String type1 = data1.getInfo();
        // The flag is recomputed from selectSignal on every bind, so the set, not the bean,
        // decides what is shown.
        data1.setChecked(selectSignal.contains(data1.getType()));
        boolean isCheck1 = data1.isChecked();
        checkBoxs.checkBox_1.setText(type1);
        checkBoxs.checkBox_1.setChecked(isCheck1);
        index++;
        // With an odd count the last row has no second item, so the right box is hidden; for
        // example 5 items, row 2: index 5 >= 5.
        if (index >= list.size()) {
            //隐藏
            checkBoxs.checkBox_2.setVisibility(View.GONE);
        } else {
            SignalTypesEntity.DataBean data2 = list.get(index);
            checkBoxs.checkBox_2.setVisibility(View.VISIBLE);
            String type2 = data2.getInfo();
            data2.setChecked(selectSignal.contains(data2.getType()));
            boolean isCheck2 = data2.isChecked();
            checkBoxs.checkBox_2.setText(type2);
            checkBoxs.checkBox_2.setChecked(isCheck2);
        }
        // A new listener is attached on each bind; it takes the item index from the clicked box's
        // tag, not from this row position.
        SignalCheckboxClickListener signalCheckboxClickListener = new SignalCheckboxClickListener();
        checkBoxs.checkBox_1.setOnClickListener(signalCheckboxClickListener);
        checkBoxs.checkBox_2.setOnClickListener(signalCheckboxClickListener);
        // index has already moved past the left item, so the left box is tagged index - 1 and the
        // right box index; for a hidden right box the tag equals list.size() and
        // changeCheckedStatus ignores it.
        checkBoxs.checkBox_1.setTag(index - 1);
        checkBoxs.checkBox_2.setTag(index);
        return convertView;
    }

    class CheckBoxs {
        CheckBox checkBox_1;
        CheckBox checkBox_2;
    }

    class SignalCheckboxClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            CheckBox checkBox = (CheckBox) v;
            // The box text travels with the index so the toggle applies only while the box still
            // shows that item's info.
            String info = checkBox.getText().toString();
            int index = (int) checkBox.getTag();
            changeCheckedStatus(info, index);
            // Posted after every click, even when changeCheckedStatus made no change.
            EventBus.getDefault().post(new EventData("checkedChanged", checkedCount));

        }
    }

    private void changeCheckedStatus(String info, int index) {
        // Indexes past the end, such as the hidden right box's tag, leave everything unchanged.
        if (index < list.size()) {
            SignalTypesEntity.DataBean dataBean = list.get(index);
            if (info.equals(dataBean.getInfo())) {
                // Flips the bean's flag, then mirrors it into the count and the shared set, so the
                // caller's set reflects the click at once.
                dataBean.setChecked(!dataBean.isChecked());
                if (dataBean.isChecked()) {
                    checkedCount++;
                    selectSignal.add(dataBean.getType());
                } else {
                    checkedCount--;
                    selectSignal.remove(dataBean.getType());
                }
            }
        }
    }
}
