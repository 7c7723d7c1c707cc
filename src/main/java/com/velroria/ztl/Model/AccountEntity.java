/*
 * Gson model of a broker list reply. Each DataBean carries a name and four urls, and can be
 * written to a Parcel and rebuilt from one.
 */
package com.velroria.ztl.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Brokers list. DataBean is Parcelable: the deal tab hands lists of it on in an Intent.
 */
public class AccountEntity {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Parcelable {

        private String name;
        private String imgUrl;
        private String bannerUrl;
        private String openUrl;
        private String tradeUrl;

        public DataBean() {
        }

        /**
         * Reads the fields in the same order writeToParcel writes them; changing one order without
         * the other shifts the values, so for example imgUrl would land in name.
         */
        protected DataBean(Parcel in) {
            name = in.readString();
            imgUrl = in.readString();
            bannerUrl = in.readString();
            openUrl = in.readString();
            tradeUrl = in.readString();
        }

        /**
         * Android looks up this static field by name to rebuild a DataBean from a Parcel, so it
         * must stay public static final and be named CREATOR.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 says that no file descriptors are among the contents.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null, and readString gives it back as null.
            dest.writeString(name);
            dest.writeString(imgUrl);
            dest.writeString(bannerUrl);
            dest.writeString(openUrl);
            dest.writeString(tradeUrl);
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public String getOpenUrl() {
            return openUrl;
        }

        public void setOpenUrl(String openUrl) {
            this.openUrl = openUrl;
        }

        public String getTradeUrl() {
            return tradeUrl;
        }
    }
}
