/*
 * Holds the signal-type tables, one list per chart period, with each entry a type code and a
 * display name. getType picks one list by period string and joins its codes into a single
 * '|'-separated string. The same type/name shape is used by three bean classes: DataBean, DescBean
 * and OrderDescBean.
 */
package com.velroria.ztl.Model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Signal types per chart period, the period menu (Desc) and the statistics order names
 * (OrderDesc), parsed from the JSON tables the signal screens hold.
 */
public class JsonTypeEntity {

    @SerializedName("1Min")
    private List<DataBean> _$1Min;
    @SerializedName("5Min")
    private List<DataBean> _$5Min;
    @SerializedName("15Min")
    private List<DataBean> _$15Min;
    @SerializedName("30Min")
    private List<DataBean> _$30Min;
    @SerializedName("60Min")
    private List<DataBean> _$60Min;
    private List<DataBean> Day;
    private List<DataBean> Week;
    private List<DataBean> Month;
    private List<DescBean> Desc;
    private List<SignalDescBean> SignalDesc;
    private List<OrderDescBean> OrderDesc;

    /**
     * All signal types of a period ("1Min" ... "Month"), joined by '|' as the signals request takes
     * them. Any other period gives the Day types.
     */
    public String getType(String period) {
        List<DataBean> list;
        // The switch compares strings exactly and case-sensitively, so "1min" falls through to
        // Day; a null period throws NullPointerException.
        switch (period) {
            case "1Min":
                list = _$1Min;
                break;
            case "5Min":
                list = _$5Min;
                break;
            case "15Min":
                list = _$15Min;
                break;
            case "30Min":
                list = _$30Min;
                break;
            case "60Min":
                list = _$60Min;
                break;
            case "Week":
                list = Week;
                break;
            case "Month":
                list = Month;
                break;
            default:
                // Both "Day" and any unknown string land here; for example, "2Min" returns the Day
                // codes.
                list = Day;
        }
        List<String> types = new ArrayList<>();
        // The chosen list is iterated without a null check, so a period whose key was absent from
        // the JSON throws NullPointerException here.
        for (DataBean bean : list) {
            types.add(bean.getType());
        }
        // Codes are joined in list order: codes "A" and "B" give "A|B", a single code gives just
        // that code, and an empty list gives "".
        return TextUtils.join("|", types);
    }

    public List<DataBean> get_$1Min() {
        return _$1Min;
    }

    public List<DataBean> get_$5Min() {
        return _$5Min;
    }

    public List<DataBean> get_$15Min() {
        return _$15Min;
    }

    public List<DataBean> get_$30Min() {
        return _$30Min;
    }

    public List<DataBean> get_$60Min() {
        return _$60Min;
    }

    public List<DataBean> getDay() {
        return Day;
    }

    public List<DataBean> getWeek() {
        return Week;
    }

    public List<DataBean> getMonth() {
        return Month;
    }

    public List<DescBean> getDesc() {
        return Desc;
    }

    public List<SignalDescBean> getSignalDesc() {
        return SignalDesc;
    }

    public List<OrderDescBean> getOrderDesc() {
        return OrderDesc;
    }

    public static class DataBean {

        private String type;
        private String name;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }

    public static class DescBean {

        private String type;
        private String name;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Declares no fields, so its entries hold nothing readable; only their count is kept.
     */
    public static class SignalDescBean {
    }

    /**
     * Same type/name shape as DataBean, but a separate type so order names are never mixed with
     * signal types.
     */
    public static class OrderDescBean {

        private String type;
        private String name;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }
}
