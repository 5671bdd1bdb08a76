/*
 * Shows the saved expenses in one of four modes chosen from a sort dialog: all grouped by day with
 * the newest first, one day at a time with arrows and a date picker, sorted by amount, or grouped
 * by category. Every change of mode, day or expense calls displayGroupedExpenses, which reloads
 * the whole list from storage, refreshes the record-count line and shows or hides the
 * day-navigation controls. Day mode puts the filtered day into an ExpenseAdapter, while the other
 * modes build an ordered map of headings to lists for GroupedExpenseAdapter. A banner ad is loaded
 * with the view and is paused, resumed and destroyed along with the fragment's lifecycle.
 */
package com.example.spendwise.fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.spendwise.R;
import com.example.spendwise.adapters.ExpenseAdapter;
import com.example.spendwise.adapters.GroupedExpenseAdapter;
import com.example.spendwise.admobAds.AdManager;
import com.example.spendwise.helpers.ExpenseStorageHelper;
import com.example.spendwise.models.Expense;
import com.google.android.gms.ads.AdView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class ExpenseHistoryFragment extends Fragment {
    private RecyclerView recyclerView;
    private ImageButton calendarButton;
    /**
     * Replaced by a fresh copy from storage on each display call, so it is not edited in place
     * here.
     */
    private List<Expense> expenses = new ArrayList<>();
    private TextView dayTotalText;
    private TextView selectedDateText;
    /**
     * Stays null until day mode is first shown, where it starts as today. It is kept across mode
     * changes, so going back to day mode returns to the last day viewed.
     */
    private Date pickedDate = null;
    private ImageView prevArrow, nextArrow;
    /**
     * Shared by the arrows and the date picker. Each of them calls setTime before doing date
     * arithmetic, so no earlier value leaks in.
     */
    private final Calendar calendar = Calendar.getInstance();
    private View dayWiseCard;
    /**
     * Must match the string form that Expense.getDate() holds, because day filtering compares the
     * formatted picked date to it as an exact string.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    /**
     * Changed only by the sort dialog. The arrows and the date picker show day mode without
     * updating it, so the dialog's checkmark follows the last dialog choice.
     */
    private String selectedCriteria = "date_all"; // "date_all", "date_navigation", "amount", "category"
    private AdView adView1; // <<< BANNER AD INSTANCE
    private GroupedExpenseAdapter adapter;
    private TextView totalExpenseRecordsText;

    public ExpenseHistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expense_history, container, false);
        AdManager.preloadBannerAdRequest();


        // All of these views must be found before the first displayGroupedExpenses call below,
        // since that method sets their visibility and text.
        recyclerView = view.findViewById(R.id.recycler_expenses);
        calendarButton = view.findViewById(R.id.button_calender);
        prevArrow = view.findViewById(R.id.button_prev_date);
        nextArrow = view.findViewById(R.id.button_next_date);
        dayTotalText = view.findViewById(R.id.text_day_total);
        selectedDateText = view.findViewById(R.id.text_selected_date);
        dayWiseCard = view.findViewById(R.id.dashboard_day_wise_total_spent);
        totalExpenseRecordsText = view.findViewById(R.id.total_expense_records_in_the_app);


        ImageButton backButton = view.findViewById(R.id.button_back);
        ImageButton sortButton = view.findViewById(R.id.button_sort);

        backButton.setOnClickListener(v -> requireActivity().onBackPressed());
        sortButton.setOnClickListener(v -> showSortOptions());
        calendarButton.setOnClickListener(v -> openDatePicker());
        prevArrow.setOnClickListener(v -> {
            // The arrows are visible only in day mode, where pickedDate has already been set.
            if (pickedDate == null) return;

            calendar.setTime(pickedDate);
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            pickedDate = calendar.getTime();
            displayGroupedExpenses("date_navigation");
        });

        nextArrow.setOnClickListener(v -> {
            if (pickedDate == null) return;

            calendar.setTime(pickedDate);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            // The time of day carries over from pickedDate. Starting from now, going back a day
            // and then forward gives today at a time no later than the current moment, so that
            // step is allowed.
            Date next = calendar.getTime();

            // Prevent navigating to future
            if (!next.after(new Date())) {
                pickedDate = next;
                displayGroupedExpenses("date_navigation");
            }
        });

        // The list is drawn before the ad loads.
        displayGroupedExpenses(selectedCriteria);
        adView1 = view.findViewById(R.id.adView1);
        AdManager.loadBannerAd(requireContext(), adView1, "ExpenseHistoryFragment", "adView1");

        return view;
    }


    // <<< Lifecycle methods for Banner Ad >>>
    @Override
    public void onResume() {
        super.onResume();
        AdManager.resumeAd(adView1,"ExpenseHistoryFragment", "adView1");
        AdManager.startAutoRefreshBanner(adView1, "ExpenseHistoryFragment", "adView1");
    }

    @Override
    public void onPause() {
        // Auto-refresh is stopped before super.onPause, matching the start in onResume, so the
        // hidden banner does not keep refreshing.
        AdManager.pauseAd(adView1,"ExpenseHistoryFragment", "adView1");
        AdManager.stopAutoRefreshBanner(adView1);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onDestroyView() {
        // The field is cleared so the fragment does not hold the banner after its view is gone. A
        // later view creation looks it up again.
        AdManager.destroyAd(adView1,"ExpenseHistoryFragment", "adView1");  adView1 = null;

        super.onDestroyView();
    }
    // <<< END Lifecycle methods >>>
    private void showSortOptions() {
        // The titles line up by index with optionKeys. The index the user clicks picks the key.
        String[] optionTitles = {
                "\ud83d\udcc5 By Date (All)",
                "\ud83d\udd01 By Date (Date Wise Navigation)",
                "\ud83d\udcb0 By Amount",
                "\ud83d\udcc2 By Category"
        };

        String[] optionKeys = {
                "date_all",
                "date_navigation",
                "amount",
                "category"
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.SpendWiseAlertDialog);
        builder.setTitle("Choose Sort Option");

        // Layout resource 0 is passed because getView inflates its own row layout. A convertView
        // that is reused keeps that layout.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(requireContext(), 0, optionTitles) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                if (convertView == null) {
                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    convertView = inflater.inflate(R.layout.dialog_sort_option_item, parent, false);
                }

                TextView optionText = convertView.findViewById(R.id.option_text);
                ImageView optionIcon = convertView.findViewById(R.id.option_icon);
                View divider = convertView.findViewById(R.id.spacer_view);

                optionText.setText(optionTitles[position]);
                // A check icon marks the mode currently held in selectedCriteria. The divider is
                // hidden only on the last of the four rows.
                optionIcon.setVisibility(optionKeys[position].equals(selectedCriteria) ? View.VISIBLE : View.GONE);
                divider.setVisibility(position != getCount() - 1 ? View.VISIBLE : View.GONE);

                return convertView;
            }
        };

        builder.setAdapter(adapter, (dialog, which) -> {
            selectedCriteria = optionKeys[which];
            displayGroupedExpenses(selectedCriteria);
        });

        builder.create().show();
    }

    private void displayGroupedExpenses(String criteria) {
        expenses = ExpenseStorageHelper.getExpenses(getContext());

        String prefix = "";
        int count = expenses.size();

        // Thresholds by record count: 12000 or more is red with a cross mark, 8000 to 11999 is
        // orange with a warning sign, and anything lower is gray with no prefix. For example, 9500
        // records shows in orange.
        if (count >= 12000) {
            totalExpenseRecordsText.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
            prefix = "\u274c "; // crossmark with space
        } else if (count >= 8000) {
            totalExpenseRecordsText.setTextColor(ContextCompat.getColor(requireContext(), R.color.orange));
            prefix = "\u26a0\ufe0f "; // warning emoji with space
        } else {
            totalExpenseRecordsText.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray));
        }

        String htmlText = prefix + "Total expenses recorded in the app: <b>" + count + "</b>";
        // The count is wrapped in bold tags, so the text is parsed as HTML rather than set as
        // plain text.
        totalExpenseRecordsText.setText(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY));






        List<Expense> sorted = new ArrayList<>(expenses);
        Map<String, List<Expense>> grouped = new LinkedHashMap<>();

        // Everything day-specific is hidden first. Only day mode turns any of it back on, so the
        // other modes always end with these controls hidden.
        calendarButton.setVisibility(View.GONE);
        dayWiseCard.setVisibility(View.GONE);
        prevArrow.setVisibility(View.GONE);
        nextArrow.setVisibility(View.GONE);

        if (criteria.equals("date_navigation")) {
            calendarButton.setVisibility(View.VISIBLE);
            dayWiseCard.setVisibility(View.VISIBLE);

            if (pickedDate == null) {
                pickedDate = new Date(); // today
            }

            String selectedDateStr = sdf.format(pickedDate);
            List<Expense> filtered = new ArrayList<>();

            for (Expense e : sorted) {
                if (e.getDate().equals(selectedDateStr)) {
                    filtered.add(e);
                }
            }

            selectedDateText.setText(formatReadableDate(pickedDate));
            updateDayWiseSpent(filtered);

            prevArrow.setVisibility(View.VISIBLE);
            // The next arrow is hidden when the picked day is today, which blocks moving into the
            // future together with the check in its click handler.
            if (!isSameDay(pickedDate, new Date())) {
                nextArrow.setVisibility(View.VISIBLE);
            }

            ExpenseAdapter expenseAdapter = new ExpenseAdapter(requireContext(), new ArrayList<>(filtered));
            // After an edit or delete the same day is rebuilt from storage, so the list and the
            // day total stay in step.
            expenseAdapter.setOnExpenseChangedListener(() -> {
                displayGroupedExpenses("date_navigation");
            });

            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(expenseAdapter);
            // Returns early so the grouped adapter below is never set in day mode.
            return;
        }

        if (criteria.equals("date_all")) {
            // Date keys are parsed with sdf and compared in reverse, so the groups run from newest
            // to oldest. Copying them into the LinkedHashMap keeps that order for the adapter.
            Map<String, List<Expense>> tempGroup = new TreeMap<>((d1,d2) -> {
                try {
                    Date date1 = sdf.parse(d1);
                    Date date2 = sdf.parse(d2);
                    return date2.compareTo(date1);
                } catch (ParseException e) {
                    return 0;
                }
            });

            for (Expense e : sorted) {
                tempGroup.computeIfAbsent(e.getDate(), k -> new ArrayList<>()).add(e);
            }
            grouped.putAll(tempGroup);
            selectedDateText.setText("All Expenses");
            // The day card is hidden in this mode, so this only resets its text.
            dayTotalText.setText("Total Spent: \u20b90");
        }
        else if (criteria.equals("amount")) {
            // Sorted in descending order as ints, and placed under a single group whose heading
            // key is the empty string.
            sorted.sort(Comparator.comparingInt(Expense::getAmount).reversed());
            grouped.put("", sorted);
            selectedDateText.setText("Sorted by Amount");
            dayTotalText.setText("Total Spent: \u20b90");
        }
        else if (criteria.equals("category")) {
            // Sorts by the natural String order, which is case-sensitive. Because the sort is
            // stable, items keep their stored order within a category, and the LinkedHashMap keeps
            // the categories in sorted order.
            sorted.sort(Comparator.comparing(Expense::getCategory));
            for (Expense e : sorted) {
                // Skip entries that are just a pseudo-category like "Add Custom Category"
                if (e.getCategory().equalsIgnoreCase("Add Custom Category")) continue;

                grouped.computeIfAbsent(e.getCategory(), k -> new ArrayList<>()).add(e);
            }
            selectedDateText.setText("Grouped by Category");
            dayTotalText.setText("Total Spent: \u20b90");
        }

        GroupedExpenseAdapter groupedAdapter = new GroupedExpenseAdapter(grouped, criteria);
        // The listener captures this call's criteria, so a change rebuilds the same mode from
        // fresh storage data.
        groupedAdapter.setOnExpenseChangedListener(() -> {
            displayGroupedExpenses(criteria);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(groupedAdapter);
    }


    /**
     * Adds up the whole-number amounts of the filtered day. An empty day shows a total of 0.
     */
    private void updateDayWiseSpent(List<Expense> list) {
        int total = 0;
        for (Expense e : list) total += e.getAmount();
        dayTotalText.setText("Total Spent: \u20b9" + total);
    }

    private void openDatePicker() {
        // The picker opens on the current picked day, or on today if none is set yet.
        calendar.setTime(pickedDate != null ? pickedDate : new Date());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(requireContext(), (view, y, m, d) -> {
            // The month arrives zero-based, which is how Calendar expects it. Hour and minute
            // fields are kept from the setTime call above.
            calendar.set(y, m, d);
            pickedDate = calendar.getTime();
            displayGroupedExpenses("date_navigation");
        }, year, month, day);

        // Dates after the current moment cannot be picked.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    private String formatReadableDate(Date date) {
        // A new formatter is made on each call. The pattern gives the full month name in the
        // default locale, such as a month name followed by the day and the year.
        SimpleDateFormat fmt = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());
        return fmt.format(date);
    }

    private boolean isSameDay(Date d1, Date d2) {
        Calendar c1 = Calendar.getInstance(), c2 = Calendar.getInstance();
        c1.setTime(d1); c2.setTime(d2);
        // Two dates count as the same day when year and day-of-year match in the default time
        // zone. The time of day is ignored.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
                c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
