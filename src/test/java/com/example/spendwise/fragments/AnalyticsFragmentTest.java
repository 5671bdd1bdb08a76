/*
 * These Robolectric tests store expenses through ExpenseStorageHelper, switch the bottom
 * navigation to the analytics screen and click the daily, monthly and yearly buttons. For each
 * period they check the total, the category rows and pie slices (largest first), the highest and
 * lowest labels and the bar chart entries. One more test opens a month with nothing in it and
 * expects zeros and dashes.
 */
package com.example.spendwise.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.spendwise.MainActivity;
import com.example.spendwise.R;
import com.example.spendwise.TestApp;
import com.example.spendwise.helpers.ExpenseStorageHelper;
import com.example.spendwise.models.Expense;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.PieDataSet;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsFragmentTest {

    private final LocalDate today = LocalDate.now();
    /**
     * In January this is a month of the previous year, so the yearly check below branches on its
     * year.
     */
    private final LocalDate lastMonth = today.minusMonths(1);
    private MainActivity activity;

    @Before
    public void setUp() {
        ExpenseStorageHelper.clearCache();
        // A Food expense of 700 from a year back is stored before every test. No expected total
        // includes it, so each period must leave it out.
        add("Food", 700, today.minusYears(1));
    }

    private void add(String category, int amount, LocalDate date) {
        // Dates are stored as dd-MM-yyyy strings, with an empty note.
        ExpenseStorageHelper.addExpense(RuntimeEnvironment.getApplication(),
                new Expense(category, "", date.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), amount));
    }

    private void openAnalytics() {
        activity = TestApp.start();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation))
                .setSelectedItemId(R.id.analyticsFragment);
        // The tab selection has to take effect before the current screen is checked.
        TestApp.idle();
        assertTrue(TestApp.screen() instanceof AnalyticsFragment);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the period button; rows are "Name:amount", largest first; bar holds (index, value) pairs. */
    private void check(int button, int total, int barCount, int[] bars, String... rows) {
        // The clicked button must end up selected. The total is shown as ₹ followed by a whole
        // number with no decimals.
        activity.findViewById(button).performClick();
        TestApp.idle();
        assertTrue(activity.findViewById(button).isSelected());
        assertEquals("\u20b9" + total, text(R.id.tv_total_spent));
        LinearLayout container = activity.findViewById(R.id.category_summary_container);
        // Each row must have both a summary line and a pie slice, in the same order. Rows are
        // split on ":", so a category name with a colon would break the check.
        assertEquals(rows.length, container.getChildCount());
        PieDataSet pie = ((PieChart) activity.findViewById(R.id.pieChart)).getData().getDataSet();
        assertEquals(rows.length, pie.getEntryCount());
        for (int i = 0; i < rows.length; i++) {
            String[] r = rows[i].split(":");
            assertEquals(r[0] + ": \u20b9" + r[1], ((TextView) container.getChildAt(i)).getText().toString());
            assertEquals(r[0], pie.getEntryForIndex(i).getLabel());
            assertEquals(Float.parseFloat(r[1]), pie.getEntryForIndex(i).getValue(), 0);
        }
        // Highest is the first row and lowest is the last. With a single row, both name the same
        // category.
        String[] high = rows[0].split(":"), low = rows[rows.length - 1].split(":");
        assertEquals("Highest: " + high[0], text(R.id.tv_highest_title));
        assertEquals("\u20b9" + high[1], text(R.id.tv_highest_value));
        assertEquals("Lowest: " + low[0], text(R.id.tv_lowest_title));
        assertEquals("\u20b9" + low[1], text(R.id.tv_lowest_value));
        // Only data set 0 is checked. barCount is the number of slots, and bars holds index/value
        // pairs read two at a time, so {6, 400, 5, 50} means index 6 holds 400 and index 5 holds
        // 50.
        BarDataSet bar = ((BarChart) activity.findViewById(R.id.barChart)).getData().getDataSetByIndex(0);
        assertEquals(barCount, bar.getEntryCount());
        for (int i = 0; i < bars.length; i += 2) assertEquals(bars[i + 1], bar.getEntryForIndex(bars[i]).getY(), 0);
    }

    @Test
    public void eachPeriodShowsItsTotalsChartsAndCategories() {
        add("Food", 300, today);
        add("Travel", 100, today);
        add("Shopping", 500, lastMonth);
        add("Food", 50, today.minusDays(1));
        openAnalytics();
        // On the 1st, yesterday falls in the previous month, so monthly Food is only 300 and the
        // monthly total is 400.
        int y = today.getDayOfMonth() > 1 ? 50 : 0; // yesterday's Food in this month
        // The monthly check runs first because monthly is the opening period. It has one bar per
        // day, indexed from zero, so on the 15th index 14 holds today's 400.
        String food = "Food:" + (300 + y);
        // Monthly is shown first.
        check(R.id.btn_monthly, 400 + y, today.lengthOfMonth(), new int[] {today.getDayOfMonth() - 1, 400},
                food, "Travel:100");
        // Daily totals and rows cover only today (400, with no 50), while the seven bars span the
        // week: index 6 is today and index 5 is yesterday.
        check(R.id.btn_daily, 400, 7, new int[] {6, 400, 5, 50}, "Food:300", "Travel:100");
        // The selected period button is fully opaque and the others are dimmed to half.
        assertEquals(1f, activity.findViewById(R.id.btn_daily).getAlpha(), 0);
        assertEquals(0.5f, activity.findViewById(R.id.btn_monthly).getAlpha(), 0);
        // Months are indexed from zero, so in March index 2 holds this month's total.
        int[] thisMonthBar = {today.getMonthValue() - 1, 400 + y};
        if (lastMonth.getYear() == today.getYear()) {
            // Outside January, yesterday is also in this year, so Food is 350 and the total is 500
            // + 350 + 100 = 950.
            check(R.id.btn_yearly, 950, 12, thisMonthBar, "Shopping:500", "Food:350", "Travel:100");
        } else {
            check(R.id.btn_yearly, 400 + y, 12, thisMonthBar, food, "Travel:100");
        }
    }

    @Test
    public void periodWithNothingShowsZeroAndDashes() {
        // Only the year-old 700 exists, so the default monthly view is empty.
        openAnalytics();
        assertTrue(activity.findViewById(R.id.btn_monthly).isSelected());
        assertEquals("\u20b90", text(R.id.tv_total_spent));
        assertEquals("-", text(R.id.tv_highest_value));
        assertEquals("-", text(R.id.tv_lowest_value));
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.category_summary_container)).getChildCount());
        // With nothing in the period, both charts have null data rather than empty data.
        assertNull(((BarChart) activity.findViewById(R.id.barChart)).getData());
        assertNull(((PieChart) activity.findViewById(R.id.pieChart)).getData());
    }
}
