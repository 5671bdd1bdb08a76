/*
 * Drives the add-expense tab through MainActivity. It picks category cells in the grid, fills
 * amount and note, and presses add. It then checks the toasts, the stored expenses, the history
 * list, the preference values the add writes and what the precheck reminder posts. It also covers
 * the reminder intent extra that opens this tab, both at launch and on a new intent.
 */
package com.example.spendwise.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.spendwise.MainActivity;
import com.example.spendwise.R;
import com.example.spendwise.TestApp;
import com.example.spendwise.helpers.ExpenseStorageHelper;
import com.example.spendwise.helpers.ReminderReceiver;
import com.example.spendwise.models.Expense;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AddExpenseFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Fixed when the test object is built, in the app's date form, for comparison with the date
     * field's default and the stored dates.
     */
    private final String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
    private MainActivity activity;

    @Before
    public void setUp() {
        // Drops cached expenses so each test starts from storage.
        ExpenseStorageHelper.clearCache();
    }

    private void openTab(int id) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(id);
        TestApp.idle();
    }

    private void startOnAddTab() {
        activity = TestApp.start();
        openTab(R.id.addExpenseFragment);
    }

    private View cell(int position) {
        RecyclerView grid = activity.findViewById(R.id.recycler_categories);
        // The grid has no size until it is measured and laid out; without these bounds
        // findViewHolderForAdapterPosition finds no holder and the cell lookup fails.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private void clickCell(int position) {
        cell(position).performClick();
        TestApp.idle();
    }

    private int background(int position) {
        // The drawable resource a cell's background was created from tells a selected cell from an
        // unselected one.
        return shadowOf(cell(position).getBackground()).getCreatedFromResId();
    }

    private void add(String amount, String note) {
        ((EditText) activity.findViewById(R.id.edit_amount)).setText(amount);
        ((EditText) activity.findViewById(R.id.edit_note)).setText(note);
        activity.findViewById(R.id.button_add_expense).performClick();
        TestApp.idle();
    }

    @Test
    public void addsTwoExpensesAndHistoryShowsThem() {
        startOnAddTab();
        assertEquals(today, ((EditText) activity.findViewById(R.id.edit_date)).getText().toString());
        // Cell 0 is Food, as the stored check below confirms; after a successful add the amount
        // field is cleared.
        clickCell(0);
        add("120", "lunch");
        assertEquals("Expense added", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) activity.findViewById(R.id.edit_amount)).getText().toString());

        // Custom category: the last cell asks for a name; the new cell comes before it, selected.
        clickCell(5);
        // The dialog's view is its text field; confirming puts Gifts at position 5, selected, so
        // Food at 0 and the add cell, now at 6, are unselected.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Gifts");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        assertEquals(R.drawable.bg_selected_category, background(5));
        assertEquals(R.drawable.bg_unselected_category, background(0));
        assertEquals(R.drawable.bg_unselected_category, background(6));
        add("50", "pen");

        // Expenses are stored in the order added, each with the chosen category, the default date
        // of today and the note.
        List<Expense> stored = ExpenseStorageHelper.getExpenses(app);
        assertEquals(2, stored.size());
        assertEquals("Food", stored.get(0).getCategory());
        assertEquals(120, stored.get(0).getAmount());
        assertEquals(today, stored.get(0).getDate());
        assertEquals("Gifts", stored.get(1).getCategory());
        assertEquals("pen", stored.get(1).getNote());

        openTab(R.id.settingsFragment);
        activity.findViewById(R.id.option_expense_history).performClick();
        TestApp.idle();
        RecyclerView history = activity.findViewById(R.id.recycler_expenses);
        // Both expenses share today's date, hence the single header.
        assertEquals(3, history.getAdapter().getItemCount()); // one date header + two rows
    }

    @Test
    public void refusedInputStoresNothing() {
        startOnAddTab();
        // Checks run in this order: category first, then an empty amount, then an amount that does
        // not parse; none of them stores anything.
        add("80", "");
        assertEquals("Please select a category", ShadowToast.getTextOfLatestToast());
        clickCell(1);
        add("", "taxi");
        assertEquals("Please enter an amount", ShadowToast.getTextOfLatestToast());
        add("abc", "taxi");
        assertEquals("Please enter a valid amount", ShadowToast.getTextOfLatestToast());
        assertTrue(ExpenseStorageHelper.getExpenses(app).isEmpty());
    }

    @Test
    public void reminderIntentOpensAddTab() {
        // The showAddExpense extra must open the add tab both at launch and when delivered as a
        // new intent to a running dashboard.
        Intent intent = new Intent(app, MainActivity.class).putExtra("showAddExpense", true);
        activity = TestApp.start(intent);
        assertAddTabShown();

        activity = TestApp.start();
        assertTrue(TestApp.screen() instanceof DashboardFragment);
        TestApp.controller().newIntent(intent);
        TestApp.idle();
        assertAddTabShown();
    }

    private void assertAddTabShown() {
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation);
        assertEquals(R.id.addExpenseFragment, nav.getSelectedItemId());
        assertTrue(TestApp.screen() instanceof AddExpenseFragment);
    }

    @Test
    public void precheckReadsWhatTheAddWrote() {
        // Granted so the reminder can post notifications.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        startOnAddTab();
        long before = System.currentTimeMillis();
        clickCell(2);
        add("200", "recharge");

        // The add writes the expense time, the amount spent and a streak of one into
        // SpendWisePrefs.
        SharedPreferences prefs = app.getSharedPreferences("SpendWisePrefs", Context.MODE_PRIVATE);
        long last = prefs.getLong("lastExpenseTimestamp", 0);
        assertTrue(last >= before && last <= System.currentTimeMillis());
        assertEquals(200f, prefs.getFloat("currentSpent", 0), 0);
        assertEquals(1, prefs.getInt("streakCount", 0));

        // No budget set counts as nearing it, so a message is posted; a roomy budget leaves none.
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Precheck reminders are delivered straight to the receiver; the first run posts one
        // notification.
        Intent precheck = new Intent().putExtra("reminderType", "precheck");
        new ReminderReceiver().onReceive(app, precheck);
        assertEquals(1, shadowOf(nm).size());
        // Cleared so the count after the second run reflects that run alone; a limit of 10000
        // against 200 spent posts nothing.
        nm.cancelAll();
        prefs.edit().putFloat("budgetLimit", 10000f).apply();
        new ReminderReceiver().onReceive(app, precheck);
        assertEquals(0, shadowOf(nm).size());
    }
}
