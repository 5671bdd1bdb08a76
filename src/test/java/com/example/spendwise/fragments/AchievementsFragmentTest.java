/*
 * Stores one expense dated today and opens achievements from settings. It then checks the first
 * row, the points header against AchievementsEvaluator's own total, and how many achievements are
 * listed.
 */
package com.example.spendwise.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.spendwise.MainActivity;
import com.example.spendwise.R;
import com.example.spendwise.TestApp;
import com.example.spendwise.helpers.AchievementsEvaluator;
import com.example.spendwise.helpers.ExpenseStorageHelper;
import com.example.spendwise.models.AchievementModel;
import com.example.spendwise.models.Expense;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AchievementsFragmentTest {

    @Test
    public void firstExpenseOfTheMonthEarnsFirstStepAndItsPoints() {
        Context context = RuntimeEnvironment.getApplication();
        // Today in the app's dd-MM-yyyy form, so the expense falls in the current month and the
        // earned date can be matched.
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        ExpenseStorageHelper.addExpense(context, new Expense("Food", "tea", today, 800));

        MainActivity activity = TestApp.start();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.settingsFragment);
        TestApp.idle();
        activity.findViewById(R.id.option_achievements).performClick();
        TestApp.idle();

        RecyclerView list = activity.findViewById(R.id.recycler_achievements);
        // Binding row 0 directly gives its text without a layout pass; it must begin with First
        // Step and show today's date.
        String firstStep = TestApp.text(TestApp.row(list, 0));
        assertTrue(firstStep, firstStep.startsWith("First Step") && firstStep.contains(today));
        int earned = 0;
        // The total is recomputed from the evaluator rather than fixed, because other achievements
        // may be earned depending on stored data; it must be at least 5 and equal the header.
        for (AchievementModel a : AchievementsEvaluator.evaluateAchievements(context)) {
            if (a.isEarned()) earned += a.getPoints();
        }
        assertTrue(earned >= 5);
        assertEquals(String.valueOf(earned), ((TextView) activity.findViewById(R.id.points_earned)).getText().toString());
        // The list holds eleven achievements.
        assertEquals(11, list.getAdapter().getItemCount());
    }
}
