/*
 * Sums stored expenses for the chosen period (today, this month or this year) into a total, a bar
 * chart, a pie chart, the highest and lowest categories and one coloured text row per category.
 * showPeriod does all the work. It highlights the period button, makes one pass over every expense
 * to fill the bar buckets and per-category totals, then rebuilds every view. It runs on each
 * button tap and on every onResume with the remembered period, which starts as MONTHLY. The two
 * banners are resumed and refreshed on resume, paused on pause and destroyed with the view.
 */
package com.example.spendwise.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.spendwise.R;
import com.example.spendwise.admobAds.AdManager;
import com.example.spendwise.databinding.FragmentAnalyticsBinding;
import com.example.spendwise.helpers.ExpenseStorageHelper;
import com.example.spendwise.models.Expense;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Spending of today, this month or this year: total, bar chart over time, pie and rows by category. */
public class AnalyticsFragment extends Fragment {

    /**
     * The values double as indexes into the button array in showPeriod, so their order must match
     * btnDaily, btnMonthly, btnYearly.
     */
    private static final int DAILY = 0, MONTHLY = 1, YEARLY = 2;
    /**
     * Must match the stored date format; expenses whose dates fail to parse are skipped entirely.
     */
    private static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private FragmentAnalyticsBinding binding;
    /**
     * Kept only on this fragment instance, not in saved state.
     */
    private int period = MONTHLY;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAnalyticsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AdManager.preloadBannerAdRequest();
        binding.btnDaily.setOnClickListener(v -> showPeriod(DAILY));
        binding.btnMonthly.setOnClickListener(v -> showPeriod(MONTHLY));
        binding.btnYearly.setOnClickListener(v -> showPeriod(YEARLY));
        AdManager.loadBannerAd(requireContext(), binding.adView1, "AnalyticsFragment", "adView1");
        AdManager.loadBannerAd(requireContext(), binding.adView2, "AnalyticsFragment", "adView2");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume so expenses added elsewhere show.
        showPeriod(period);
        AdManager.resumeAd(binding.adView1, "AnalyticsFragment", "adView1");
        AdManager.startAutoRefreshBanner(binding.adView1, "AnalyticsFragment", "adView1");
        AdManager.resumeAd(binding.adView2, "AnalyticsFragment", "adView2");
        AdManager.startAutoRefreshBanner(binding.adView2, "AnalyticsFragment", "adView2");
    }

    @Override
    public void onPause() {
        AdManager.pauseAd(binding.adView1, "AnalyticsFragment", "adView1");
        AdManager.stopAutoRefreshBanner(binding.adView1);
        AdManager.pauseAd(binding.adView2, "AnalyticsFragment", "adView2");
        AdManager.stopAutoRefreshBanner(binding.adView2);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        AdManager.destroyAd(binding.adView1, "AnalyticsFragment", "adView1");
        AdManager.destroyAd(binding.adView2, "AnalyticsFragment", "adView2");
        binding = null;
        super.onDestroyView();
    }

    private void showPeriod(int newPeriod) {
        period = newPeriod;
        Button[] buttons = {binding.btnDaily, binding.btnMonthly, binding.btnYearly};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setSelected(i == period);
            // Unselected buttons are dimmed to half opacity.
            buttons[i].setAlpha(i == period ? 1f : 0.5f);
        }

        LocalDate today = LocalDate.now();
        // Bars: the last 7 days, the days of this month, or the months of this year.
        int barCount = period == DAILY ? 7 : period == MONTHLY ? today.lengthOfMonth() : 12;
        float[] bars = new float[barCount];
        Map<String, Integer> byCategory = new HashMap<>();
        int total = 0;
        for (Expense e : ExpenseStorageHelper.getExpenses(requireContext())) {
            LocalDate d;
            try {
                d = LocalDate.parse(e.getDate(), DATE_FORMAT);
            } catch (DateTimeParseException ex) {
                continue;
            }
            // YEARLY accepts the current year, MONTHLY the current year and month, and DAILY only
            // today. For example, in DAILY an expense from yesterday is not in the period.
            boolean inPeriod = d.getYear() == today.getYear() && (period == YEARLY
                    || d.getMonth() == today.getMonth() && (period == MONTHLY || d.equals(today)));
            // DAILY bars cover the last seven days whatever inPeriod says, even across a month or
            // year boundary. Bars can therefore show spending that the today-only total leaves
            // out.
            if (period == DAILY) {
                long daysAgo = ChronoUnit.DAYS.between(d, today);
                // Index 6 is today and index 0 is six days ago, so two days ago lands in bars[4].
                // Future dates give a negative daysAgo and are dropped.
                if (daysAgo >= 0 && daysAgo < 7) bars[6 - (int) daysAgo] += e.getAmount();
            } else if (inPeriod) {
                // Bucket index is day of month minus one, or month number minus one. For example,
                // the 15th goes to bars[14] in MONTHLY, and March goes to bars[2] in YEARLY.
                bars[period == MONTHLY ? d.getDayOfMonth() - 1 : d.getMonthValue() - 1] += e.getAmount();
            }
            // The total, pie and category rows count only in-period expenses.
            if (!inPeriod) continue;
            total += e.getAmount();
            // Sums amounts per category name; the first amount for a name is stored as is.
            byCategory.merge(e.getCategory(), e.getAmount(), Integer::sum);
        }

        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(byCategory.entrySet());
        // Sorted by descending amount. Ties keep the HashMap's order because List.sort is stable.
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        int[] colors = getResources().getIntArray(R.array.material_colors);

        binding.tvTotalSpent.setText("\u20b9" + total);
        binding.categorySummaryContainer.removeAllViews();
        // The check looks at the period's categories, so in DAILY with nothing spent today the bar
        // chart is cleared even if earlier days had spending.
        if (sorted.isEmpty()) {
            binding.barChart.setData(null);
            binding.pieChart.setData(null);
            binding.tvHighestTitle.setText("Highest");
            binding.tvHighestValue.setText("-");
            binding.tvLowestTitle.setText("Lowest");
            binding.tvLowestValue.setText("-");
        } else {
            List<BarEntry> barEntries = new ArrayList<>();
            // The x values are plain bucket indexes from 0 to barCount - 1.
            for (int i = 0; i < barCount; i++) barEntries.add(new BarEntry(i, bars[i]));
            BarDataSet barSet = new BarDataSet(barEntries, "Spent");
            barSet.setColors(colors);
            binding.barChart.setData(new BarData(barSet));

            List<PieEntry> pieEntries = new ArrayList<>();
            for (int i = 0; i < sorted.size(); i++) {
                Map.Entry<String, Integer> entry = sorted.get(i);
                pieEntries.add(new PieEntry(entry.getValue(), entry.getKey()));
                TextView row = new TextView(requireContext());
                row.setText(entry.getKey() + ": \u20b9" + entry.getValue());
                // Row i uses colour i, the same colour the pie gives slice i, because both use one
                // array in one order and wrap around it.
                row.setTextColor(colors[i % colors.length]);
                row.setTextSize(15);
                binding.categorySummaryContainer.addView(row);
            }
            PieDataSet pieSet = new PieDataSet(pieEntries, "Categories");
            pieSet.setColors(colors);
            binding.pieChart.setData(new PieData(pieSet));

            // With the list sorted descending, the first entry is the highest and the last is the
            // lowest. With a single category both show the same entry.
            Map.Entry<String, Integer> highest = sorted.get(0);
            Map.Entry<String, Integer> lowest = sorted.get(sorted.size() - 1);
            binding.tvHighestTitle.setText("Highest: " + highest.getKey());
            binding.tvHighestValue.setText("\u20b9" + highest.getValue());
            binding.tvLowestTitle.setText("Lowest: " + lowest.getKey());
            binding.tvLowestValue.setText("\u20b9" + lowest.getValue());
        }
        // Called after setData so both charts redraw, including when their data was just cleared.
        binding.barChart.invalidate();
        binding.pieChart.invalidate();
    }
}
