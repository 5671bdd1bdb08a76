/*
 * Builds the start screen from the stored expenses in one pass: refresh loads them from
 * ExpenseStorageHelper, sums today's, this week's, last week's and this month's totals, and
 * collects the expenses dated on shownDay for the list. The month total goes to updateBudgetBar,
 * which compares it with the budgetLimit preference, and the list's adapter calls refresh back
 * when an expense changes. openDatePicker moves shownDay and refreshes, and onResume refreshes
 * too. The three banners are loaded with the view, resumed and auto-refreshed on resume, paused
 * and stopped on pause, and destroyed with the view.
 */
package com.example.spendwise.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.spendwise.R;
import com.example.spendwise.adapters.ExpenseAdapter;
import com.example.spendwise.admobAds.AdManager;
import com.example.spendwise.databinding.FragmentDashboardBinding;
import com.example.spendwise.helpers.ExpenseStorageHelper;
import com.example.spendwise.models.Expense;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Start screen: the shown day's date and expenses, quick stats about today and the weeks, the
 * monthly budget bar and three banners.
 */
public class DashboardFragment extends Fragment {

    private FragmentDashboardBinding binding;
    /**
     * Views inside the included layouts, looked up once in onCreateView and written on each
     * refresh and updateBudgetBar.
     */
    private TextView todayAmount, weekAmount, lastWeekAmount;
    private TextView budgetLabel, budgetPercent, budgetWarning;
    private ProgressBar budgetProgress;
    // The day whose expenses are listed; the quick stats always use the real today.
    private final Calendar shownDay = Calendar.getInstance();
    /**
     * The stored expense date format, used both to compare dates as strings and to parse them for
     * the week ranges.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDashboardBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        AdManager.preloadBannerAdRequest();

        // The included quick stats and budget bar have no include ids, so their views are found
        // by their own ids.
        todayAmount = view.findViewById(R.id.text_today_amount);
        weekAmount = view.findViewById(R.id.text_week_amount);
        lastWeekAmount = view.findViewById(R.id.text_last_week_amount);
        budgetLabel = view.findViewById(R.id.budget_label);
        budgetPercent = view.findViewById(R.id.budget_percent);
        budgetProgress = view.findViewById(R.id.budget_progress);
        budgetWarning = view.findViewById(R.id.budget_warning_text);

        binding.recyclerRecentExpenses.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.buttonPickDate.setOnClickListener(v -> openDatePicker());

        AdManager.loadBannerAd(requireContext(), binding.adView1, "DashboardFragment", "adView1");
        AdManager.loadBannerAd(requireContext(), binding.adView2, "DashboardFragment", "adView2");
        AdManager.loadBannerAd(requireContext(), binding.adView3, "DashboardFragment", "adView3");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Expenses may have changed on another screen.
        refresh();
        AdManager.resumeAd(binding.adView1, "DashboardFragment", "adView1");
        AdManager.resumeAd(binding.adView2, "DashboardFragment", "adView2");
        AdManager.resumeAd(binding.adView3, "DashboardFragment", "adView3");
        AdManager.startAutoRefreshBanner(binding.adView1, "DashboardFragment", "adView1");
        AdManager.startAutoRefreshBanner(binding.adView2, "DashboardFragment", "adView2");
        AdManager.startAutoRefreshBanner(binding.adView3, "DashboardFragment", "adView3");
    }

    @Override
    public void onPause() {
        AdManager.pauseAd(binding.adView1, "DashboardFragment", "adView1");
        AdManager.pauseAd(binding.adView2, "DashboardFragment", "adView2");
        AdManager.pauseAd(binding.adView3, "DashboardFragment", "adView3");
        AdManager.stopAutoRefreshBanner(binding.adView1);
        AdManager.stopAutoRefreshBanner(binding.adView2);
        AdManager.stopAutoRefreshBanner(binding.adView3);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        AdManager.destroyAd(binding.adView1, "DashboardFragment", "adView1");
        AdManager.destroyAd(binding.adView2, "DashboardFragment", "adView2");
        AdManager.destroyAd(binding.adView3, "DashboardFragment", "adView3");
        binding = null;
        super.onDestroyView();
    }

    private void refresh() {
        Context context = requireContext();
        List<Expense> expenses = ExpenseStorageHelper.getExpenses(context);

        // Built up to midnight at the start of the current week, where the week starts on the
        // default locale's first day of week.
        Calendar weekStart = Calendar.getInstance();
        weekStart.set(Calendar.HOUR_OF_DAY, 0);
        weekStart.set(Calendar.MINUTE, 0);
        weekStart.set(Calendar.SECOND, 0);
        weekStart.set(Calendar.MILLISECOND, 0);
        // Days since that first day, kept in 0 to 6 by adding 7 before the modulo: a Thursday (5)
        // with Sunday (1) first goes back 4 days, and a Sunday (1) with Monday (2) first gives (1
        // - 2 + 7) % 7 = 6 days back.
        int sinceStart = (weekStart.get(Calendar.DAY_OF_WEEK) - weekStart.getFirstDayOfWeek() + 7) % 7;
        weekStart.add(Calendar.DAY_OF_MONTH, -sinceStart);
        Date thisWeek = weekStart.getTime();
        // The same calendar moves forward one week and then back two, giving the half-open ranges
        // [thisWeek, nextWeek) and [lastWeek, thisWeek), with lastWeek seven days before thisWeek.
        weekStart.add(Calendar.DAY_OF_MONTH, 7);
        Date nextWeek = weekStart.getTime();
        weekStart.add(Calendar.DAY_OF_MONTH, -14);
        Date lastWeek = weekStart.getTime();

        Date now = new Date();
        String today = sdf.format(now);
        // This month as the dd-MM-yyyy suffix, matched with endsWith.
        String month = new SimpleDateFormat("-MM-yyyy", Locale.getDefault()).format(now);
        String shown = sdf.format(shownDay.getTime());
        int todayTotal = 0, weekTotal = 0, lastWeekTotal = 0, monthTotal = 0;
        List<Expense> shownList = new ArrayList<>();
        for (Expense e : expenses) {
            String date = e.getDate();
            // Today's total uses the real date while the list follows shownDay, so picking another
            // day changes the list and header but not the stats.
            if (date.equals(today)) todayTotal += e.getAmount();
            if (date.endsWith(month)) monthTotal += e.getAmount();
            if (date.equals(shown)) shownList.add(e);
            try {
                Date d = sdf.parse(date);
                // Parsed dates fall at midnight, so an expense on the week's first day passes the
                // not-before test and counts in that week.
                if (!d.before(thisWeek) && d.before(nextWeek)) weekTotal += e.getAmount();
                else if (!d.before(lastWeek) && d.before(thisWeek)) lastWeekTotal += e.getAmount();
            } catch (ParseException ignored) {
                // An unreadable date counts in no week.
            }
        }

        binding.textTodayDate.setText(new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())
                .format(shownDay.getTime()));
        todayAmount.setText("\u20b9" + todayTotal);
        weekAmount.setText("\u20b9" + weekTotal);
        lastWeekAmount.setText("\u20b9" + lastWeekTotal);
        updateBudgetBar(context, monthTotal);

        // A new adapter is built on each refresh, and its change listener reruns refresh, which
        // rereads storage and rebuilds the totals and the list.
        ExpenseAdapter adapter = new ExpenseAdapter(context, shownList);
        adapter.setOnExpenseChangedListener(this::refresh);
        binding.recyclerRecentExpenses.setAdapter(adapter);
    }

    /**
     * Unlike the budget screen, this keeps the limit as a float and a fractional percent: spent
     * 4500 of 5000 gives 90.0, shown as 90% with the close-to-limit warning, and spent 5100 gives
     * 102, with the bar capped at 100 and the exceeded warning shown.
     */
    private void updateBudgetBar(Context context, int spent) {
        float limit = context.getSharedPreferences("SpendWisePrefs", Context.MODE_PRIVATE)
                .getFloat("budgetLimit", 0);
        if (limit <= 0) {
            budgetLabel.setText("No budget set");
            budgetPercent.setText("0%");
            budgetProgress.setProgress(0);
            budgetWarning.setVisibility(View.GONE);
            return;
        }
        float percent = spent * 100f / limit;
        budgetLabel.setText("\u20b9" + spent + " of \u20b9" + Math.round(limit));
        // The cast truncates toward zero, so 89.9 shows as 89% with no warning.
        budgetPercent.setText((int) percent + "%");
        budgetProgress.setProgress((int) Math.min(percent, 100));
        if (percent > 100) {
            budgetWarning.setText("\u26a0\ufe0f You have exceeded your monthly budget!");
            budgetWarning.setVisibility(View.VISIBLE);
        } else if (percent >= 90) {
            budgetWarning.setText("\u26a0\ufe0f You are close to your monthly budget limit.");
            budgetWarning.setVisibility(View.VISIBLE);
        } else {
            budgetWarning.setVisibility(View.GONE);
        }
    }

    private void openDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), (view, y, m, d) -> {
            // The picker's month is zero-based, the same as Calendar.MONTH.
            shownDay.set(y, m, d);
            refresh();
        }, shownDay.get(Calendar.YEAR), shownDay.get(Calendar.MONTH), shownDay.get(Calendar.DAY_OF_MONTH));
        // Days after today cannot be picked.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }
}
