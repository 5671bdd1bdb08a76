/*
 * Keeps the expense list in expenses.json under the app's files directory and caches it in static
 * fields, so repeated reads skip parsing while the file's path, modification time and length stay
 * the same. The write methods take a copy through getExpenses, change it and pass it to save,
 * which writes the JSON, installs the list as the cache and updates summary values in
 * SpendWisePrefs. The query methods all start from load and narrow the list with inMonth or the
 * parse and format pair. The cache is shared by every caller in the process, and clearCache makes
 * the next load reread the file.
 */
package com.example.spendwise.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.example.spendwise.models.Expense;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

/**
 * Reads and writes files/expenses.json (a Gson array of Expense) and answers the achievement
 * queries. Dates are "dd-MM-yyyy"; expenses with unparseable dates are skipped by the queries.
 */
public class ExpenseStorageHelper {

    private static final String FILE_NAME = "expenses.json";
    private static final String PREFS_NAME = "SpendWisePrefs";

    // The cached list is valid only while the file keeps the path, time and length it was read
    // or written with; SettingsFragment rewrites the file directly.
    private static List<Expense> cache;
    private static String cachePath;
    private static long cacheModified;
    private static long cacheLength;

    public static List<Expense> getExpenses(Context context) {
        // Returns a copy, so callers and the write methods can change the list without touching
        // the cache until save installs it.
        return new ArrayList<>(load(context));
    }

    public static void addExpense(Context context, Expense expense) {
        List<Expense> expenses = getExpenses(context);
        expenses.add(expense);
        // true marks an addition, which makes save also store lastExpenseTimestamp.
        save(context, expenses, true);
    }

    public static void updateExpense(Context context, Expense oldExpense, Expense updated) {
        List<Expense> expenses = getExpenses(context);
        // Matching is by field values, not identity, so among identical expenses the first one is
        // replaced; when none matches, nothing is written.
        int index = indexOf(expenses, oldExpense);
        if (index < 0) return;
        expenses.set(index, updated);
        save(context, expenses, false);
    }

    public static void deleteExpense(Context context, Expense expense) {
        List<Expense> expenses = getExpenses(context);
        int index = indexOf(expenses, expense);
        if (index < 0) return;
        expenses.remove(index);
        save(context, expenses, false);
    }

    public static void clearCache() {
        cache = null;
    }

    /**
     * Consecutive days with an expense, ending today, or ending yesterday while nothing is logged
     * today.
     */
    public static int getLoggingStreak(Context context) {
        Set<String> days = new HashSet<>();
        for (Expense e : load(context)) {
            Calendar c = parse(e.getDate());
            // Parsing and reformatting turns each stored date into the same form that format()
            // gives for calendar days, so the lookups below compare like with like.
            if (c != null) days.add(format(c));
        }
        Calendar day = Calendar.getInstance();
        // Without an expense today the count starts from yesterday, so the streak holds until the
        // day ends; entries yesterday and the day before, but none today, give 2.
        if (!days.contains(format(day))) day.add(Calendar.DAY_OF_MONTH, -1);
        int streak = 0;
        while (days.contains(format(day))) {
            streak++;
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        return streak;
    }

    public static int getMonthlyExpensesRecords(Context context) {
        return inMonth(load(context), 0).size();
    }

    /**
     * Longest run of consecutive days from the 1st of this month through today, each with a total
     * below limit; a day without expenses spent 0.
     */
    public static int getBudgetStreak(Context context, int limit) {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Indexed by day of month with slot 0 unused; a day with no expenses stays 0 and so counts
        // as under any positive limit.
        int[] spent = new int[today + 1];
        for (Expense e : inMonth(load(context), 0)) {
            // parse cannot return null here because inMonth keeps only dates that parsed.
            int day = parse(e.getDate()).get(Calendar.DAY_OF_MONTH);
            if (day <= today) spent[day] += e.getAmount();
        }
        int best = 0;
        int run = 0;
        for (int day = 1; day <= today; day++) {
            // With today the 5th, limit 500 and daily totals 100, 600, 0, 200, 700, the runs are
            // 1, 0, 1, 2, 0, so the result is 2; a limit of 0 or less gives 0.
            run = spent[day] < limit ? run + 1 : 0;
            best = Math.max(best, run);
        }
        return best;
    }

    public static boolean usedAllCategoriesThisMonth(Context context, List<String> categoryNames) {
        Set<String> used = new HashSet<>();
        for (Expense e : inMonth(load(context), 0)) used.add(e.getCategory());
        // Categories outside the given names do not matter, and an empty name list gives true.
        return used.containsAll(categoryNames);
    }

    /** Last month's total minus this month's. */
    public static int getSavingsComparedToLastMonth(Context context) {
        List<Expense> expenses = load(context);
        // Positive when spending fell, negative when it rose.
        return total(inMonth(expenses, -1)) - total(inMonth(expenses, 0));
    }

    /** The savings as a whole percent of last month's total; 0 when last month has none. */
    public static int getSavingsPercentageComparedToLastMonth(Context context) {
        int lastMonth = total(inMonth(load(context), -1));
        if (lastMonth == 0) return 0;
        // The multiply is done in long to avoid overflow, and integer division truncates toward
        // zero: last month 2000 and this month 1500 give 500 * 100 / 2000 = 25.
        return (int) (getSavingsComparedToLastMonth(context) * 100L / lastMonth);
    }

    private static List<Expense> load(Context context) {
        File file = new File(context.getFilesDir(), FILE_NAME);
        // Checking the time and length as well as the path notices when other code rewrites the
        // file; a file that does not exist reports 0 for both.
        if (cache != null && file.getPath().equals(cachePath)
                && file.lastModified() == cacheModified && file.length() == cacheLength) {
            return cache;
        }
        List<Expense> expenses = null;
        if (file.exists()) {
            try (FileReader reader = new FileReader(file)) {
                expenses = new Gson().fromJson(reader, new TypeToken<List<Expense>>(){}.getType());
            } catch (Exception e) {
                Log.e("ExpenseStorageHelper", "Failed to load", e);
            }
        }
        // When nothing could be read, an empty list is cached, and it stays cached until the
        // file's time or length changes.
        remember(file, expenses != null ? expenses : new ArrayList<>());
        return cache;
    }

    private static void save(Context context, List<Expense> expenses, boolean added) {
        File file = new File(context.getFilesDir(), FILE_NAME);
        try {
            FileWriter writer = new FileWriter(file);
            new Gson().toJson(expenses, writer);
            writer.close();
            // Recorded after the writer closes, so the stored time and length match the new file
            // and the next load hits the cache.
            remember(file, expenses);
        } catch (Exception e) {
            Log.e("ExpenseStorageHelper", "Failed to save", e);
        }

        // currentSpent is this month's total of the saved list, and streakCount is recomputed
        // through load, which after a successful write returns this same list from the cache.
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putFloat("currentSpent", total(inMonth(expenses, 0)))
                .putInt("streakCount", getLoggingStreak(context));
        if (added) editor.putLong("lastExpenseTimestamp", System.currentTimeMillis());
        editor.apply();
    }

    private static void remember(File file, List<Expense> expenses) {
        cache = expenses;
        cachePath = file.getPath();
        cacheModified = file.lastModified();
        cacheLength = file.length();
    }

    private static int indexOf(List<Expense> expenses, Expense target) {
        for (int i = 0; i < expenses.size(); i++) {
            Expense e = expenses.get(i);
            if (e.getAmount() == target.getAmount() && Objects.equals(e.getCategory(), target.getCategory())
                    && Objects.equals(e.getNote(), target.getNote()) && Objects.equals(e.getDate(), target.getDate())) {
                return i;
            }
        }
        return -1;
    }

    /** Expenses dated in the month monthOffset months from this one. */
    private static List<Expense> inMonth(List<Expense> expenses, int monthOffset) {
        Calendar month = Calendar.getInstance();
        // Calendar.add rolls the year, so an offset of -1 in January selects December of the
        // previous year.
        month.add(Calendar.MONTH, monthOffset);
        List<Expense> result = new ArrayList<>();
        for (Expense e : expenses) {
            Calendar c = parse(e.getDate());
            if (c != null && c.get(Calendar.YEAR) == month.get(Calendar.YEAR)
                    && c.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
                result.add(e);
            }
        }
        return result;
    }

    private static int total(List<Expense> expenses) {
        int total = 0;
        for (Expense e : expenses) total += e.getAmount();
        return total;
    }

    private static Calendar parse(String date) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(date));
            return c;
        } catch (Exception e) {
            return null;
        }
    }

    private static String format(Calendar c) {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(c.getTime());
    }
}
