/*
 * Immutable data for one achievement card: an int icon, a title, a description, a point value, an
 * earned flag and date text, all fixed in the constructor and read back through getters.
 */
package com.example.spendwise.models;

/**
 * One achievement card; date is empty while the achievement is locked.
 */
public class AchievementModel {
    private final int icon;
    private final String title;
    private final String description;
    private final int points;
    private final boolean earned;
    /**
     * Stored and returned exactly as given, never parsed.
     */
    private final String date;

    public AchievementModel(int icon, String title, String description, int points, boolean earned, String date) {
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.points = points;
        this.earned = earned;
        this.date = date;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getPoints() {
        return points;
    }

    public boolean isEarned() {
        return earned;
    }

    public String getDate() {
        return date;
    }
}
