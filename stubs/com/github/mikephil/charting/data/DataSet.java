// Stands in for MPAndroidChart, which the registries do not serve.
package com.github.mikephil.charting.data;

import java.util.List;

public class DataSet<T extends Entry> {
    private final List<T> entries;
    private int[] colors = {0xFF888888};

    public DataSet(List<T> entries, String label) {
        this.entries = entries;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public T getEntryForIndex(int index) {
        return entries.get(index);
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    // Colours repeat when there are more entries than colours.
    public int getColor(int index) {
        return colors[index % colors.length];
    }
}
