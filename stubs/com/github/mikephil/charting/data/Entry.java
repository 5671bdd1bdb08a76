// Stands in for MPAndroidChart, which the registries do not serve.
package com.github.mikephil.charting.data;

// A chart draws its entries in data set order, so x is not kept.
public class Entry {
    private final float y;

    public Entry(float x, float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
