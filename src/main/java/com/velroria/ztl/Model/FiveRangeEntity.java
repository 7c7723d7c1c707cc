/*
 * Holds a one-stock order book as nested beans. The outer object wraps a single DataBean, which
 * carries the previous close and two lists of price levels, one for sells and one for buys.
 * Nothing here assigns a field, so each getter returns null or 0 until the fields are filled from
 * outside.
 */
package com.velroria.ztl.Model;

import java.util.List;

/**
 * Five-level order book of one stock: sell and buy rows and the previous close.
 */
public class FiveRangeEntity {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private double PrevClsPx;
        /**
         * Sell and buy levels have the same three fields but are separate types, so a list of one
         * kind cannot be passed where the other is expected.
         */
        private List<FifthOrderSellBean> FifthOrderSell;
        private List<FifthOrderBuyBean> FifthOrderBuy;

        public double getPrevClsPx() {
            return PrevClsPx;
        }

        public List<FifthOrderSellBean> getFifthOrderSell() {
            return FifthOrderSell;
        }

        public List<FifthOrderBuyBean> getFifthOrderBuy() {
            return FifthOrderBuy;
        }

        public static class FifthOrderSellBean {

            private String name;
            private double price;
            /**
             * An int volume holds at most 2,147,483,647 per level.
             */
            private int volume;

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public int getVolume() {
                return volume;
            }
        }

        public static class FifthOrderBuyBean {

            private String name;
            private double price;
            private int volume;

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public int getVolume() {
                return volume;
            }
        }
    }
}
