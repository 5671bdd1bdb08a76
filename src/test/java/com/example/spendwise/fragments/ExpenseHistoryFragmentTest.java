/*
 * This test walks the expense history screen, reached through the settings tab. It covers grouping
 * by day under headers, stepping through days in the date-wise view, the sort options in a dialog,
 * and editing and deleting rows through dialogs. Each result is checked both in the list and in
 * ExpenseStorageHelper's stored data.
 */
package com.example.spendwise.fragments;

import static com.example.spendwise.TestApp.daysAgo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.spendwise.MainActivity;
import com.example.spendwise.R;
import com.example.spendwise.TestApp;
import com.example.spendwise.helpers.ExpenseStorageHelper;
import com.example.spendwise.models.Expense;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ExpenseHistoryFragmentTest {

    private MainActivity activity;
    private RecyclerView list;

    /**
     * Formats the day that many days back the way the headers and selected-date label show it.
     */
    private static String readable(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault()).format(c.getTime());
    }

    /**
     * Joins every list item's text with " | ", so header items appear as entries of their own.
     */
    private String rows() {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.append(TestApp.text(TestApp.row(list, i))).append(" | ");
        }
        // Row dates are left out; the headers tell the days.
        return out.toString().replaceAll(" \\d\\d-\\d\\d-\\d{4}", "");
    }

    private void sortBy(int option) {
        activity.findViewById(R.id.button_sort).performClick();
        // The sort dialog's items are picked by index. Here 1 is the date-wise view, 2 puts the
        // largest amount first, and 3 groups the list by category.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
        TestApp.idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void groupsNavigatesSortsEditsAndDeletes() {
        Context context = RuntimeEnvironment.getApplication();
        // Two expenses are stored for today, one for yesterday and one for three days back, so the
        // day two back is empty.
        ExpenseStorageHelper.addExpense(context, new Expense("Food", "lunch", daysAgo(0), 100));
        ExpenseStorageHelper.addExpense(context, new Expense("Travel", "bus", daysAgo(0), 300));
        ExpenseStorageHelper.addExpense(context, new Expense("Shopping", "shirt", daysAgo(3), 200));
        ExpenseStorageHelper.addExpense(context, new Expense("Bills", "power", daysAgo(1), 50));

        activity = TestApp.start();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.settingsFragment);
        TestApp.idle();
        activity.findViewById(R.id.option_expense_history).performClick();
        TestApp.idle();
        list = activity.findViewById(R.id.recycler_expenses);

        // By date (all): newest day first, each day under its header.
        assertEquals(readable(0) + " | Food lunch \u20b9100 | Travel bus \u20b9300 | " + readable(1)
                + " | Bills power \u20b950 | " + readable(3) + " | Shopping shirt \u20b9200 | ",
                rows());
        // The record count text includes all four stored expenses.
        assertTrue(text(R.id.total_expense_records_in_the_app).contains("4"));

        // Date-wise navigation starts on today; the previous arrow goes back a day.
        sortBy(1);
        assertEquals(readable(0), text(R.id.text_selected_date));
        // Today's total is 100 + 300.
        assertEquals("Total Spent: \u20b9400", text(R.id.text_day_total));
        activity.findViewById(R.id.button_prev_date).performClick();
        TestApp.idle();
        assertEquals(readable(1), text(R.id.text_selected_date));
        assertEquals("Total Spent: \u20b950", text(R.id.text_day_total));
        activity.findViewById(R.id.button_next_date).performClick();
        TestApp.idle();
        assertEquals(readable(0), text(R.id.text_selected_date));

        sortBy(2);
        assertTrue(rows().startsWith("Travel bus \u20b9300"));
        sortBy(3);
        // Under the category sort, each category header is followed by its rows, in alphabetical
        // order.
        assertTrue(rows().matches("Bills \\| Bills.*\\| Food \\| Food.*\\| Shopping \\| Shopping.*\\| Travel \\| Travel.* \\| "));

        // Edit the Bills row (second) to 75, then delete the Shopping row (sixth).
        TestApp.row(list, 1).findViewById(R.id.icon_edit).performClick();
        // Row indices count headers: under the category sort, index 1 is the Bills row and index 5
        // is the Shopping row.
        AlertDialog edit = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) edit.findViewById(R.id.edit_amount)).setText("75");
        edit.findViewById(R.id.button_save).performClick();
        TestApp.idle();
        TestApp.row(list, 5).findViewById(R.id.icon_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.idle();

        // Four stored expenses less the one deleted leaves 3, and the edited Bills amount is saved
        // as well as shown.
        List<Expense> stored = ExpenseStorageHelper.getExpenses(context);
        assertEquals(3, stored.size());
        assertEquals(75, stored.stream().filter(e -> e.getCategory().equals("Bills")).findFirst().get().getAmount());
        // The list keeps the category sort after the edit and delete.
        assertTrue(rows().startsWith("Bills | Bills power \u20b975"));
        assertTrue(text(R.id.total_expense_records_in_the_app).contains("3"));
    }
}
