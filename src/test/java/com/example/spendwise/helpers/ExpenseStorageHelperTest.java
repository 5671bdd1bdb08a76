/*
 * These tests call ExpenseStorageHelper directly, with the cache cleared before each one. They
 * cover adding, updating and deleting, rereading expenses.json after it is written outside the
 * helper, the preference values it keeps, the logging and budget streaks, savings against last
 * month, and whether every category was used this month.
 */
package com.example.spendwise.helpers;

import static com.example.spendwise.TestApp.daysAgo;
import static com.example.spendwise.TestApp.fmt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.spendwise.models.Expense;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExpenseStorageHelperTest {

    private Context ctx;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        ExpenseStorageHelper.clearCache();
    }

    /** Day dayOfMonth of the month monthOffset months from this one. */
    private static String monthDay(int monthOffset, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, monthOffset);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return fmt(c);
    }

    private void add(String category, String date, int amount) {
        ExpenseStorageHelper.addExpense(ctx, new Expense(category, "n", date, amount));
    }

    @Test
    public void storesExpensesAndSeesFileWrittenBehindCache() throws Exception {
        Expense lunch = new Expense("Food", "lunch", daysAgo(0), 100);
        ExpenseStorageHelper.addExpense(ctx, lunch);
        // Adding the same object twice stores two entries. The update changes only the first,
        // leaving the second with its lunch note.
        ExpenseStorageHelper.addExpense(ctx, lunch);
        ExpenseStorageHelper.updateExpense(ctx, lunch, new Expense("Travel", "bus", daysAgo(0), 40));
        List<Expense> list = ExpenseStorageHelper.getExpenses(ctx);
        assertEquals(2, list.size());
        assertEquals("Travel", list.get(0).getCategory());
        assertEquals(40, list.get(0).getAmount());
        assertEquals("lunch", list.get(1).getNote());
        // Clearing the returned list must not empty the helper's data, as the next size check
        // shows.
        list.clear();

        ExpenseStorageHelper.deleteExpense(ctx, lunch);
        assertEquals(1, ExpenseStorageHelper.getExpenses(ctx).size());
        SharedPreferences prefs = ctx.getSharedPreferences("SpendWisePrefs", Context.MODE_PRIVATE);
        // The helper also keeps currentSpent (the remaining 40), a streak count and the time of
        // the last expense in SpendWisePrefs.
        assertEquals(40f, prefs.getFloat("currentSpent", -1), 0);
        assertEquals(1, prefs.getInt("streakCount", -1));
        assertTrue(prefs.getLong("lastExpenseTimestamp", 0) > 0);

        // SettingsFragment's import rewrites the file directly.
        try (FileWriter w = new FileWriter(new File(ctx.getFilesDir(), "expenses.json"))) {
            new Gson().toJson(Arrays.asList(new Expense("Bills", "a", daysAgo(0), 5),
                    new Expense("Mobile", "b", daysAgo(0), 7)), w);
        }
        // After the file is rewritten outside the helper, reading must return the file's two
        // entries in file order, not the cached ones.
        list = ExpenseStorageHelper.getExpenses(ctx);
        assertEquals(2, list.size());
        assertEquals("Mobile", list.get(1).getCategory());
    }

    @Test
    public void loggingStreakEndsTodayOrYesterday() {
        add("Food", daysAgo(2), 10);
        // A streak must end today or yesterday, so a lone expense from two days back gives 0.
        assertEquals(0, ExpenseStorageHelper.getLoggingStreak(ctx));
        add("Food", daysAgo(1), 10);
        assertEquals(2, ExpenseStorageHelper.getLoggingStreak(ctx));
        add("Food", daysAgo(0), 10);
        add("Food", daysAgo(4), 10);
        // The expense four days back is cut off by the gap at day three, so the streak is 3.
        assertEquals(3, ExpenseStorageHelper.getLoggingStreak(ctx));
    }

    @Test
    public void budgetStreakCountsDaysUnderLimitFromMonthStart() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        add("Food", monthDay(-1, 28), 5000);
        // The 5000 from last month is ignored, so every day from the 1st to today counts.
        assertEquals(today, ExpenseStorageHelper.getBudgetStreak(ctx, 750));
        // Two expenses under the limit sum over it on the 1st.
        add("Food", monthDay(0, 1), 400);
        add("Bills", monthDay(0, 1), 400);
        // The 1st now totals 800, which is over 750, so that day drops out.
        assertEquals(today - 1, ExpenseStorageHelper.getBudgetStreak(ctx, 750));
        add("Food", daysAgo(0), 750);
        // A day counts only when its total is strictly below the limit. Today's 750 fails against
        // 750, and the 1st's 800 fails against 800. On the 1st itself, today - 2 is -1, hence the
        // max with 0.
        assertEquals(Math.max(0, today - 2), ExpenseStorageHelper.getBudgetStreak(ctx, 750));
        assertEquals(today - 1, ExpenseStorageHelper.getBudgetStreak(ctx, 800));
    }

    @Test
    public void savingsComparedToLastMonth() {
        add("Food", daysAgo(0), 100);
        // An expense with an unparsable date is skipped rather than raising an error or counting.
        add("Food", "not-a-date", 999);
        assertEquals(-100, ExpenseStorageHelper.getSavingsComparedToLastMonth(ctx));
        // With nothing spent last month, the percentage is 0 and no division by zero happens.
        assertEquals(0, ExpenseStorageHelper.getSavingsPercentageComparedToLastMonth(ctx));
        add("Food", monthDay(-1, 1), 400);
        add("Food", monthDay(-2, 1), 900);
        // Only the single valid expense this month counts as a record.
        assertEquals(1, ExpenseStorageHelper.getMonthlyExpensesRecords(ctx));
        // Savings are last month minus this month: 400 - 100 = 300, which is 75 percent of 400.
        // The 900 from two months back plays no part.
        assertEquals(300, ExpenseStorageHelper.getSavingsComparedToLastMonth(ctx));
        assertEquals(75, ExpenseStorageHelper.getSavingsPercentageComparedToLastMonth(ctx));
    }

    @Test
    public void usedAllCategoriesThisMonth() {
        List<String> names = CategoryUtils.getDefaultCategoryNames();
        // Every default category except the first gets an expense today. The first is used only
        // last month until the next add.
        for (int i = 1; i < names.size(); i++) add(names.get(i), daysAgo(0), 1);
        add(names.get(0), monthDay(-1, 1), 1);
        assertFalse(ExpenseStorageHelper.usedAllCategoriesThisMonth(ctx, names));
        add(names.get(0), monthDay(0, 1), 1);
        assertTrue(ExpenseStorageHelper.usedAllCategoriesThisMonth(ctx, names));
    }
}
