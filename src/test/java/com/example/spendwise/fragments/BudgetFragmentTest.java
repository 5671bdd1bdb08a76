/*
 * These tests drive the budget screen's edit dialog. They open the budget tab, type a value into
 * the dialog's text field, confirm, and then check the "budgetLimit" float in the SpendWisePrefs
 * preferences together with the stats text, progress bar and warning. One test then runs
 * ReminderReceiver's precheck to see a notification posted once spending is near the new limit.
 */
package com.example.spendwise.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.spendwise.MainActivity;
import com.example.spendwise.R;
import com.example.spendwise.TestApp;
import com.example.spendwise.helpers.ExpenseStorageHelper;
import com.example.spendwise.helpers.ReminderReceiver;
import com.example.spendwise.models.Expense;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class BudgetFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity openBudgetAndEnter(String text) {
        MainActivity activity = TestApp.start();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.budgetFragment);
        TestApp.idle();
        activity.findViewById(R.id.button_edit_budget).performClick();
        // The dialog is found as the most recent AlertDialog shown after the edit button is
        // clicked.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The input is located by searching the dialog's whole view tree.
        EditText input = findEditText(dialog.getWindow().getDecorView());
        input.setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        return activity;
    }

    /**
     * Depth-first search in child order that returns the first EditText found, or null when the
     * tree has none.
     */
    private static EditText findEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = findEditText(g.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    private float limit() {
        // Reads the key the screen writes, and gives 0 when no limit was ever saved.
        return app.getSharedPreferences("SpendWisePrefs", Context.MODE_PRIVATE).getFloat("budgetLimit", 0);
    }

    @Test
    public void settingLimitShowsNearWarningAndFeedsPrecheck() {
        // The date is formatted as dd-MM-yyyy so the 950 counts as spent today and this month.
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        ExpenseStorageHelper.addExpense(app, new Expense("Food", "lunch", today, 950));
        MainActivity activity = openBudgetAndEnter("1000");

        assertEquals(1000f, limit(), 0f);
        // 950 of 1000 is 95 percent, so the bar shows 95 and the warning reports nearing rather
        // than over.
        assertEquals("\u20b9950 of \u20b91000 spent", ((TextView) activity.findViewById(R.id.text_budget_stats)).getText().toString());
        assertEquals(95, ((ProgressBar) activity.findViewById(R.id.progress_budget)).getProgress());
        TextView warning = activity.findViewById(R.id.text_budget_warning);
        assertEquals(View.VISIBLE, warning.getVisibility());
        assertTrue(warning.getText().toString().contains("nearing"));

        // The permission is granted first because, as ReminderTest shows, nothing is posted
        // without it.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        new ReminderReceiver().onReceive(app, new Intent().putExtra("reminderType", "precheck"));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The precheck is expected to post its notification under id 1002.
        assertNotNull(shadowOf(nm).getNotification(1002));
    }

    @Test
    public void emptyEntryKeepsOldLimit() {
        // commit writes synchronously, so the old limit is in place before the screen reads it.
        app.getSharedPreferences("SpendWisePrefs", Context.MODE_PRIVATE).edit().putFloat("budgetLimit", 500f).commit();
        // Confirming an empty entry must leave 500 stored, show a toast, and label the limit ₹500
        // with no decimals.
        MainActivity activity = openBudgetAndEnter("");

        assertEquals(500f, limit(), 0f);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals("\u20b9500", ((TextView) activity.findViewById(R.id.text_budget_limit)).getText().toString());
    }
}
