package com.velroria.ztl.MyLine;

import java.util.ArrayList;
import java.util.List;

/**
 * The bars of one stock for one period, oldest first, and the indexes computed over them.
 */
public class MyEntrySet {
    private final List<MyEntry> entryList = new ArrayList<>();

    /**
     * @param period the K-line period, e.g. "Day"
     * @param id     the stock's ID
     */
    public MyEntrySet(String period, String id) {
    }

    /**
     * Appends a newer bar of the stock id.
     */
    public void addEntry(MyEntry entry, String id) {
        entryList.add(entry);
    }

    /**
     * Replaces the newest bar of the stock id.
     */
    public void updateLast(MyEntry entry, String id) {
        entryList.set(entryList.size() - 1, entry);
    }

    public List<MyEntry> getEntryList() {
        return entryList;
    }

    /**
     * Sets on each bar the 5, 10 and 20 bar moving averages of the close and the Bollinger bands:
     * the middle band is the 20 bar average, the upper and lower ones lie two standard deviations
     * of those 20 closes above and below it (e.g. closes 1..20 give 10.5, 22.03 and -1.03). The
     * first bars, with fewer bars before them, take the bars there are, so every bar has a value
     * to draw.
     */
    public void computeStockIndex() {
        for (int i = 0; i < entryList.size(); i++) {
            float mb = average(i, 20);
            entryList.get(i).setMa(average(i, 5), average(i, 10), mb);
            float sum = 0;
            int from = Math.max(0, i - 19);
            for (int j = from; j <= i; j++) {
                float d = entryList.get(j).getClose() - mb;
                sum += d * d;
            }
            float std = (float) Math.sqrt(sum / (i - from + 1));
            entryList.get(i).setBoll(mb, mb + 2 * std, mb - 2 * std);
        }
    }

    /**
     * Average close of the n bars ending at index i, or of all bars up to i when fewer than n end there.
     */
    private float average(int i, int n) {
        int from = Math.max(0, i - n + 1);
        float sum = 0;
        for (int j = from; j <= i; j++) {
            sum += entryList.get(j).getClose();
        }
        return sum / (i - from + 1);
    }
}
