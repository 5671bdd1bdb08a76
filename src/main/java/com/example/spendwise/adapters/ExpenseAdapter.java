/*
 * Shows expense records in a RecyclerView and lets each row be edited or deleted through dialogs
 * that write straight to ExpenseStorageHelper. bindRow holds all row logic; it and the dialog
 * helpers are static and take their Context from the row view or a parameter, so other adapters
 * and screens reuse them without an instance. A save or delete never touches this adapter's own
 * list. It only fires OnExpenseChangedListener, so changed rows appear only once the listener's
 * owner reloads the data.
 */
package com.example.spendwise.adapters;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.spendwise.R;
import com.example.spendwise.databinding.EditExpenseDialogboxBinding;
import com.example.spendwise.databinding.ItemExpenseRecordBinding;
import com.example.spendwise.helpers.CategoryUtils;
import com.example.spendwise.helpers.ExpenseStorageHelper;
import com.example.spendwise.models.Expense;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Expense rows with edit and delete. The row binding and both dialogs are shared with
 * GroupedExpenseAdapter through bindRow.
 */
public class ExpenseAdapter extends RecyclerView.Adapter<ExpenseAdapter.ViewHolder> {

    /**
     * Fired after a storage write; it says only that something changed, not which expense or how.
     */
    public interface OnExpenseChangedListener {
        void onExpenseChanged();
    }

    private final Context context;
    /**
     * Read by position in onBindViewHolder and never modified here.
     */
    private final List<Expense> expenses;
    /**
     * Optional. While null, edits and deletes still reach storage but nobody is told.
     */
    private OnExpenseChangedListener listener;

    public ExpenseAdapter(Context context, List<Expense> expenses) {
        this.context = context;
        this.expenses = expenses;
    }

    public void setOnExpenseChangedListener(OnExpenseChangedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the adapter's context; the parent is passed only for layout params, with
        // attachToRoot false as RecyclerView requires.
        return new ViewHolder(ItemExpenseRecordBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The listener is read when a change happens, so one set after binding still counts.
        bindRow(holder.binding, expenses.get(position), () -> {
            if (listener != null) listener.onExpenseChanged();
        });
    }

    @Override
    public int getItemCount() {
        return expenses.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemExpenseRecordBinding binding;

        ViewHolder(ItemExpenseRecordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** Fills one item_expense_record row and wires its edit and delete icons. */
    static void bindRow(ItemExpenseRecordBinding b, Expense expense, OnExpenseChangedListener changed) {
        // The context comes from the row view, so this static method needs no adapter. Both
        // dialogs are built against it.
        Context context = b.getRoot().getContext();
        b.textCategory.setText(expense.getCategory());
        // For example, an amount of 250 shows as "₹250".
        b.textAmount.setText("\u20b9" + expense.getAmount());
        b.textDate.setText(expense.getDate());
        b.textNote.setText(expense.getNote());
        // The click lambdas capture this row's Expense and are replaced on every bind, so a
        // recycled row always acts on the expense it currently shows.
        b.iconEdit.setOnClickListener(v -> showEditDialog(context, expense, changed));
        b.iconDelete.setOnClickListener(v -> new AlertDialog.Builder(context, R.style.SpendWiseAlertDialog)
                .setMessage("Delete this expense?")
                .setPositiveButton("Delete", (dialog, which) -> {
                    // Storage is written only after the user confirms. The callback runs after the
                    // write, so a reload already sees the removal.
                    ExpenseStorageHelper.deleteExpense(context, expense);
                    changed.onExpenseChanged();
                })
                .setNegativeButton("Cancel", null)
                .show());
    }

    private static void showEditDialog(Context context, Expense expense, OnExpenseChangedListener changed) {
        // Inflated without a parent; the dialog supplies the container through setView.
        EditExpenseDialogboxBinding d = EditExpenseDialogboxBinding.inflate(LayoutInflater.from(context));

        // A custom category is not among the defaults, so it is added to keep it selectable.
        List<String> names = CategoryUtils.getDefaultCategoryNames();
        // After this step the expense's category is always in the list, so the indexOf below never
        // returns -1.
        if (!names.contains(expense.getCategory())) names.add(expense.getCategory());
        d.spinnerCategory.setAdapter(new ArrayAdapter<>(context, R.layout.spinner_item, names));
        d.spinnerCategory.setSelection(names.indexOf(expense.getCategory()));

        // The fields start from the current values, with the amount shown as plain integer text.
        d.editAmount.setText(String.valueOf(expense.getAmount()));
        d.editDate.setText(expense.getDate());
        d.editNote.setText(expense.getNote());
        // pickDate writes the chosen date back into editDate in the same dd-MM-yyyy form.
        d.editDate.setOnClickListener(v -> pickDate(context, d.editDate));

        // Created but not yet shown, so the save handler below can hold a reference and dismiss
        // it.
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.SpendWiseAlertDialog)
                .setView(d.getRoot())
                .create();

        // An invalid amount keeps the dialog open.
        d.buttonSave.setOnClickListener(v -> {
            String amountText = d.editAmount.getText().toString().trim();
            if (amountText.isEmpty()) {
                Toast.makeText(context, "Please enter an amount", Toast.LENGTH_SHORT).show();
                return;
            }
            int amount;
            try {
                // Decimals such as "12.5" and values beyond int range throw here and show the
                // toast.
                amount = Integer.parseInt(amountText);
            } catch (NumberFormatException e) {
                Toast.makeText(context, "Please enter a valid amount", Toast.LENGTH_SHORT).show();
                return;
            }
            // A new Expense is built from the fields (note trimmed, date taken as shown) and
            // handed to storage with the original, which it replaces.
            Expense updated = new Expense(d.spinnerCategory.getSelectedItem().toString(),
                    d.editNote.getText().toString().trim(), d.editDate.getText().toString(), amount);
            // Order matters: store first, then close, then notify, so a reload triggered by the
            // callback reads the updated data.
            ExpenseStorageHelper.updateExpense(context, expense, updated);
            dialog.dismiss();
            changed.onExpenseChanged();
        });

        dialog.show();
    }

    /** Opens a date picker on the shown date (today if unparseable); future days can't be picked. */
    public static void pickDate(Context context, TextView target) {
        // Same dd-MM-yyyy pattern that the rest of the screens store and parse.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(sdf.parse(target.getText().toString()));
        } catch (ParseException ignored) {
        }

        DatePickerDialog picker = new DatePickerDialog(context, (view, y, m, day) -> {
            // The picker and Calendar both use 0-based months, so m passes straight through. Time
            // of day stays from the calendar but the format drops it.
            calendar.set(y, m, day);
            target.setText(sdf.format(calendar.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The upper limit is the current moment, so today is the last selectable day.
        picker.getDatePicker().setMaxDate(System.currentTimeMillis());
        picker.show();
    }
}
