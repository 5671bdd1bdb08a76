/*
 * Builds the fixed list of eleven achievements, each locked or unlocked by comparing figures read
 * through ExpenseStorageHelper against set thresholds. The method clears that helper's cache, then
 * reads seven figures: a logging streak, this month's record count, two budget streaks, category
 * coverage and two savings figures. It turns each threshold check into one AchievementModel.
 * Nothing is kept between calls; every call rebuilds the whole list in the same order.
 */
package com.example.spendwise.helpers;

import android.content.Context;

import com.example.spendwise.R;
import com.example.spendwise.models.AchievementModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AchievementsEvaluator {
    public static List<AchievementModel> evaluateAchievements(Context context) {
        // Runs before every read below, so all seven figures are taken after the cache is cleared.
        ExpenseStorageHelper.clearCache();
        // Every achievement unlocked in this call is stamped with this date, the day of
        // evaluation; locked ones get an empty string instead.
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        List<AchievementModel> achievements = new ArrayList<>();

        // Each budget tier pairs a daily spending cap with how long the streak for that cap must
        // be, and both numbers are also printed into the description text.
        final int BudgetConscious = 750;
        final int BudgetConsciousTenure = 5;
        final int BudgetConsciousPro = 500;
        final int BudgetConsciousProTenure = 10;

        int streak = ExpenseStorageHelper.getLoggingStreak(context);
        int monthlyExpenses = ExpenseStorageHelper.getMonthlyExpensesRecords(context);
        // Queried once per cap, so the two streaks are independent. With maxStreak 6 and
        // maxStreakPro 4, Budget Conscious unlocks (6 >= 5) and Budget Conscious Pro stays locked
        // (4 < 10).
        int maxStreak = ExpenseStorageHelper.getBudgetStreak(context, BudgetConscious);
        int maxStreakPro = ExpenseStorageHelper.getBudgetStreak(context, BudgetConsciousPro);
        boolean usedAllCategories = ExpenseStorageHelper.usedAllCategoriesThisMonth(context, CategoryUtils.getDefaultCategoryNames());
        int savingsReductionAmount = ExpenseStorageHelper.getSavingsComparedToLastMonth(context);
        int savingsReductionPercentage = ExpenseStorageHelper.getSavingsPercentageComparedToLastMonth(context);

        AchievementModel firstStep = new AchievementModel(R.drawable.ic_trophy, "First Step", "Logged your first expense this month", 5, monthlyExpenses >= 1, monthlyExpenses >= 1 ? today : "");
        achievements.add(firstStep);

        // The three streak tiers read the same value, so a streak of 8 unlocks Daily Logger and
        // Weekly Consistency but not Heavy Consistency.
        AchievementModel dailyLogger = new AchievementModel(R.drawable.ic_trophy, "Daily Logger", "Logged expenses for 3 consecutive days", 10, streak >= 3, streak >= 3 ? today : "");
        achievements.add(dailyLogger);

        AchievementModel weeklyConsistency = new AchievementModel(R.drawable.ic_trophy, "Weekly Consistency", "Logged expenses for 7 consecutive days", 12, streak >= 7, streak >= 7 ? today : "");
        achievements.add(weeklyConsistency);

        AchievementModel heavyConsistency = new AchievementModel(R.drawable.ic_trophy, "Heavy Consistency", "Logged expenses for 15 consecutive days", 15, streak >= 15, streak >= 15 ? today : "");
        achievements.add(heavyConsistency);

        AchievementModel expenseEnthusiast = new AchievementModel(R.drawable.ic_trophy, "Expense Enthusiast", "Logged 30 expenses this month", 15, monthlyExpenses >= 30, monthlyExpenses >= 30 ? today : "");
        achievements.add(expenseEnthusiast);

        AchievementModel budgetConsciousAchievement = new AchievementModel(R.drawable.ic_trophy, "Budget Conscious", "Spent less than \u20b9" + BudgetConscious + " for " + BudgetConsciousTenure + " days in a month", 10, maxStreak >= BudgetConsciousTenure, maxStreak >= BudgetConsciousTenure ? today : "");
        achievements.add(budgetConsciousAchievement);

        AchievementModel budgetConsciousProAchievement = new AchievementModel(R.drawable.ic_trophy, "Budget Conscious Pro", "Spent less than \u20b9" + BudgetConsciousPro + " for " + BudgetConsciousProTenure + " days in a month", 15, maxStreakPro >= BudgetConsciousProTenure, maxStreakPro >= BudgetConsciousProTenure ? today : "");
        achievements.add(budgetConsciousProAchievement);

        // Driven only by the flag computed above from the five default category names.
        AchievementModel categoryExplorer = new AchievementModel(R.drawable.ic_trophy, "Category Explorer", "Used all pre-defined categories at least once this month", 15, usedAllCategories, usedAllCategories ? today : "");
        achievements.add(categoryExplorer);

        // Any positive amount unlocks this tier, while the next two use the percentage. A
        // percentage of 15 unlocks Smart Saver but leaves Super Saver locked.
        AchievementModel savingsBeginner = new AchievementModel(R.drawable.ic_trophy, "Savings Beginner", "Reduced your spending compared to last month", 5, savingsReductionAmount > 0, savingsReductionAmount > 0 ? today : "");
        achievements.add(savingsBeginner);

        AchievementModel smartSaver= new AchievementModel(R.drawable.ic_trophy, "Smart Saver", "Reduced your spending by at least 10% compared to last month", 10, savingsReductionPercentage>=10, savingsReductionPercentage >= 10 ? today : "");
        achievements.add(smartSaver);

        AchievementModel superSaver= new AchievementModel(R.drawable.ic_trophy, "Super Saver", "Reduced your spending by 20% or more compared to last month", 20, savingsReductionPercentage>=20, savingsReductionPercentage>=20 ? today : "");
        achievements.add(superSaver);

        return achievements;
    }
}
