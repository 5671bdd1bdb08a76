/*
 * Drives MainActivity's bottom navigation through TestApp. After each main-looper flush it checks
 * which fragment the navigation host shows and which tab is marked selected. It also covers the
 * settings screen's links to achievements and history, and the back buttons that return from them.
 */
package com.example.spendwise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.spendwise.fragments.AchievementsFragment;
import com.example.spendwise.fragments.AddExpenseFragment;
import com.example.spendwise.fragments.AnalyticsFragment;
import com.example.spendwise.fragments.BudgetFragment;
import com.example.spendwise.fragments.DashboardFragment;
import com.example.spendwise.fragments.ExpenseHistoryFragment;
import com.example.spendwise.fragments.SettingsFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnDashboardAndEachTabOpensItsScreen() {
        MainActivity activity = TestApp.start();
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation);
        assertEquals(R.id.dashboardFragment, nav.getSelectedItemId());
        assertTrue(TestApp.screen() instanceof DashboardFragment);

        // Tabs and their expected fragments are parallel arrays, matched by index; ending on the
        // dashboard also checks that the first tab reopens after it has been left.
        int[] tabs = {R.id.addExpenseFragment, R.id.analyticsFragment, R.id.budgetFragment,
                R.id.settingsFragment, R.id.dashboardFragment};
        Class<?>[] screens = {AddExpenseFragment.class, AnalyticsFragment.class, BudgetFragment.class,
                SettingsFragment.class, DashboardFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            nav.setSelectedItemId(tabs[i]);
            // Navigation commits are posted to the main looper, so the shown screen changes only
            // after this flush.
            TestApp.idle();
            assertEquals(screens[i], TestApp.screen().getClass());
            assertEquals(tabs[i], nav.getSelectedItemId());
        }
    }

    @Test
    public void settingsOpensAchievementsAndHistoryAndBack() {
        MainActivity activity = TestApp.start();
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation);
        nav.setSelectedItemId(R.id.settingsFragment);
        TestApp.idle();

        // Achievements and history are not tabs; they open from settings, and each back button
        // must return to settings.
        activity.findViewById(R.id.option_achievements).performClick();
        TestApp.idle();
        assertTrue(TestApp.screen() instanceof AchievementsFragment);
        activity.findViewById(R.id.button_back).performClick();
        TestApp.idle();
        assertTrue(TestApp.screen() instanceof SettingsFragment);

        activity.findViewById(R.id.option_expense_history).performClick();
        TestApp.idle();
        assertTrue(TestApp.screen() instanceof ExpenseHistoryFragment);
        activity.findViewById(R.id.button_back).performClick();
        TestApp.idle();
        assertTrue(TestApp.screen() instanceof SettingsFragment);
        // After visiting both sub-screens, the bottom navigation must still mark the settings tab
        // as selected.
        assertEquals(R.id.settingsFragment, nav.getSelectedItemId());
    }
}
