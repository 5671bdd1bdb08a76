/*
 * A category's name and int icon, fixed at construction, plus a selected flag that setSelected can
 * change afterwards.
 */
package com.example.spendwise.models;

public class CategoryModel {
    private final String name;
    private final int icon;
    /**
     * The only mutable field.
     */
    private boolean selected;

    public CategoryModel(String name, int icon, boolean selected) {
        this.name = name;
        this.icon = icon;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
