/*
 * Turns a map from group key to expenses into one mixed list of header strings and Expense
 * objects, shown with two view types. getItemViewType tells them apart by whether a row is a
 * String. Expense rows reuse ExpenseAdapter's ViewHolder and bindRow, so editing and deleting work
 * as in the plain list. Rows are built once in the constructor in the map's iteration order, so
 * the map passed in decides the group order.
 */
package com.example.spendwise.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.spendwise.databinding.ItemExpenseHeaderBinding;
import com.example.spendwise.databinding.ItemExpenseRecordBinding;
import com.example.spendwise.models.Expense;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One flat list: a header row (String) per non-empty key, then that key's expense rows. An empty
 * key (the "amount" criteria) gets no header.
 */
public class GroupedExpenseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_EXPENSE = 1;

    /**
     * A String here is a header and anything else is an Expense; the list is fixed once the
     * constructor ends.
     */
    private final List<Object> rows = new ArrayList<>();
    private ExpenseAdapter.OnExpenseChangedListener listener;

    public GroupedExpenseAdapter(Map<String, List<Expense>> grouped, String criteria) {
        for (Map.Entry<String, List<Expense>> entry : grouped.entrySet()) {
            String key = entry.getKey();
            // For example, a key "Food" with two expenses gives rows "Food", expense, expense.
            // With date_all the key is a dd-MM-yyyy date and is converted first.
            if (!key.isEmpty()) rows.add(criteria.equals("date_all") ? readableDate(key) : key);
            // Expenses always follow their own header. Under an empty key they appear with no
            // header, directly after the previous group's rows.
            rows.addAll(entry.getValue());
        }
    }

    public void setOnExpenseChangedListener(ExpenseAdapter.OnExpenseChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Tells rows apart by runtime type alone, so it depends on the list holding only Strings
        // and Expenses.
        return rows.get(position) instanceof String ? TYPE_HEADER : TYPE_EXPENSE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(ItemExpenseHeaderBinding.inflate(inflater, parent, false));
        }
        return new ExpenseAdapter.ViewHolder(ItemExpenseRecordBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        // The holder type matches the view type chosen by getItemViewType for this same position,
        // so the casts below line up with the row.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).binding.textHeader.setText((String) row);
        } else {
            // As in ExpenseAdapter, the listener field is read when a change happens, not when the
            // row is bound.
            ExpenseAdapter.bindRow(((ExpenseAdapter.ViewHolder) holder).binding, (Expense) row, () -> {
                if (listener != null) listener.onExpenseChanged();
            });
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /** "05-03-2024" becomes "March 5, 2024"; an unparseable key is shown as it is. */
    private static String readableDate(String date) {
        try {
            // Both formatters use the default locale, so month names follow the device language.
            return new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())
                    .format(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final ItemExpenseHeaderBinding binding;

        HeaderViewHolder(ItemExpenseHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
