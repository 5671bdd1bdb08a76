/*
 * These tests cover the dashboard, the screen MainActivity opens on. They check the today,
 * this-week and last-week totals, the budget bar and its warning measured against "budgetLimit" in
 * SpendWisePrefs, and picking a past day to list its expenses. The expected sums are built from
 * the same fmt strings used to store the expenses, so they follow whatever day the test runs on.
 */
package com.example.spendwise.fragments;

import static com.example.spendwise.TestApp.fmt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.spendwise.R;
import com.example.spendwise.TestApp;
import com.example.spendwise.helpers.ExpenseStorageHelper;
import com.example.spendwise.models.Expense;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {

    private Context ctx;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        // Each test starts from an empty cache so no earlier test's expenses leak in.
        ExpenseStorageHelper.clearCache();
    }

    /**
     * Works on a clone so the base calendar is unchanged. Calendar rolls over month and year, so
     * -3 from the 2nd lands in the previous month.
     */
    private static Calendar daysFrom(Calendar base, int days) {
        Calendar c = (Calendar) base.clone();
        c.add(Calendar.DAY_OF_MONTH, days);
        return c;
    }

    private void add(Calendar day, int amount) {
        ExpenseStorageHelper.addExpense(ctx, new Expense("Food", "n", fmt(day), amount));
    }

    private void setLimit(float limit) {
        ctx.getSharedPreferences("SpendWisePrefs", Context.MODE_PRIVATE).edit()
                .putFloat("budgetLimit", limit).apply();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void quickStatsAndBudgetBar() {
        Calendar today = Calendar.getInstance();
        // Counts the days back to the locale's first day of the week. With a Sunday start and a
        // Wednesday today, (4 - 1 + 7) % 7 = 3 days back. The + 7 keeps the result non-negative,
        // so with a Monday start on a Sunday it is (1 - 2 + 7) % 7 = 6.
        Calendar weekStart = daysFrom(today,
                -((today.get(Calendar.DAY_OF_WEEK) - today.getFirstDayOfWeek() + 7) % 7));
        Calendar lastWeekStart = daysFrom(weekStart, -7);
        // When today is the week's first day, the extra 50 would land on today and change today's
        // total, so it is skipped.
        boolean earlier = !fmt(weekStart).equals(fmt(today));
        add(today, 900);
        if (earlier) add(weekStart, 50);
        add(lastWeekStart, 30);
        // The day before last week's start tests that neither week total picks it up, though it
        // may still fall in this month.
        add(daysFrom(lastWeekStart, -1), 7); // in neither week
        // Each expense adds to the monthly sum only when its dd-MM-yyyy string ends with this
        // month's -MM-yyyy.
        String month = new SimpleDateFormat("-MM-yyyy", Locale.getDefault()).format(today.getTime());
        int monthSum = 900;
        if (earlier && fmt(weekStart).endsWith(month)) monthSum += 50;
        if (fmt(lastWeekStart).endsWith(month)) monthSum += 30;
        if (fmt(daysFrom(lastWeekStart, -1)).endsWith(month)) monthSum += 7;
        // monthSum is at least 900, so the percentage stays at least 94 and below 100. For
        // example, 900 against 950 is 94.7, which shows as 94.
        setLimit(monthSum + 50); // 90% or more but not over

        Activity a = TestApp.start();
        assertTrue(TestApp.screen() instanceof DashboardFragment);
        assertEquals("\u20b9900", text(a, R.id.text_today_amount));
        assertEquals("\u20b9" + (earlier ? 950 : 900), text(a, R.id.text_week_amount));
        assertEquals("\u20b930", text(a, R.id.text_last_week_amount));
        assertEquals("\u20b9" + monthSum + " of \u20b9" + (monthSum + 50), text(a, R.id.budget_label));
        // The int cast truncates, matching the whole percent shown.
        int percent = (int) (monthSum * 100f / (monthSum + 50));
        assertTrue(percent >= 90);
        assertEquals(percent + "%", text(a, R.id.budget_percent));
        assertEquals(percent, ((ProgressBar) a.findViewById(R.id.budget_progress)).getProgress());
        TextView warning = a.findViewById(R.id.budget_warning_text);
        assertEquals(View.VISIBLE, warning.getVisibility());
        String near = warning.getText().toString();

        // Over the limit after returning to the screen: capped bar, other words.
        setLimit(monthSum / 2f);
        TestApp.controller().pause().resume();
        TestApp.idle();
        assertEquals(100, ((ProgressBar) a.findViewById(R.id.budget_progress)).getProgress());
        assertEquals(View.VISIBLE, warning.getVisibility());
        assertNotEquals(near, warning.getText().toString());
    }

    @Test
    public void pickedDayListsItsExpenses() {
        Calendar today = Calendar.getInstance();
        Calendar past = daysFrom(today, -3);
        add(today, 100);
        add(past, 20);
        add(past, 30);
        Activity a = TestApp.start();
        RecyclerView list = a.findViewById(R.id.recycler_recent_expenses);
        assertEquals(1, list.getAdapter().getItemCount());

        a.findViewById(R.id.button_pick_date).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        // The picker must not allow dates later than now.
        assertTrue(dialog.getDatePicker().getMaxDate() <= System.currentTimeMillis());
        dialog.getDatePicker().updateDate(past.get(Calendar.YEAR), past.get(Calendar.MONTH),
                past.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();

        assertEquals(new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault()).format(past.getTime()),
                text(a, R.id.text_today_date));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("\u20b9100", text(a, R.id.text_today_amount));
    }

    @Test
    public void noBudgetSaysSo() {
        add(Calendar.getInstance(), 100);
        Activity a = TestApp.start();
        assertEquals("No budget set", text(a, R.id.budget_label));
        assertEquals("0%", text(a, R.id.budget_percent));
        assertEquals(0, ((ProgressBar) a.findViewById(R.id.budget_progress)).getProgress());
        assertEquals(View.GONE, a.findViewById(R.id.budget_warning_text).getVisibility());
    }
}
