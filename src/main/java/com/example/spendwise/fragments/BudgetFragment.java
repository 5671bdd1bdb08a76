/*
 * Shows and edits the monthly budget limit, stored as a float under budgetLimit in SpendWisePrefs,
 * and compares it with this month's spending summed from ExpenseStorageHelper. onResume calls
 * refresh, which rereads the limit and the expenses and redraws the limit text, the stats, the
 * progress bar and the warning. Saving through the edit dialog writes the preference and calls
 * refresh again. The banner follows the fragment's lifecycle: it is loaded when the view is
 * created, resumed and auto-refreshed on resume, paused and stopped on pause, and destroyed before
 * the binding is cleared.
 */
package com.example.spendwise.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.spendwise.R;
import com.example.spendwise.admobAds.AdManager;
import com.example.spendwise.databinding.FragmentBudgetBinding;
import com.example.spendwise.helpers.ExpenseStorageHelper;
import com.example.spendwise.models.Expense;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Monthly budget: the limit (SpendWisePrefs budgetLimit), this month's spending against it, a banner. */
public class BudgetFragment extends Fragment {

    /**
     * Set in onCreateView and nulled in onDestroyView, so it may only be used while the view
     * exists; every ad call and refresh reads it.
     */
    private FragmentBudgetBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBudgetBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AdManager.preloadBannerAdRequest();
        binding.buttonEditBudget.setOnClickListener(v -> showEditDialog());
        AdManager.loadBannerAd(requireContext(), binding.adView1, "BudgetFragment", "adView1");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume so expenses added on other tabs show.
        refresh();
        AdManager.resumeAd(binding.adView1, "BudgetFragment", "adView1");
        AdManager.startAutoRefreshBanner(binding.adView1, "BudgetFragment", "adView1");
    }

    @Override
    public void onPause() {
        AdManager.pauseAd(binding.adView1, "BudgetFragment", "adView1");
        AdManager.stopAutoRefreshBanner(binding.adView1);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        AdManager.destroyAd(binding.adView1, "BudgetFragment", "adView1");
        // Dropping the binding lets the view hierarchy be collected while the fragment instance
        // lives on; this must come after destroyAd, which still reads adView1.
        binding = null;
        super.onDestroyView();
    }

    private SharedPreferences prefs() {
        return requireContext().getSharedPreferences("SpendWisePrefs", Context.MODE_PRIVATE);
    }

    private void showEditDialog() {
        EditText input = new EditText(requireContext());
        // Number input takes digits only, so a parsed limit is a whole number of rupees with no
        // decimal point.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setHint("Monthly limit in \u20b9");
        new AlertDialog.Builder(requireContext(), R.style.SpendWiseAlertDialog)
                .setTitle("Set Monthly Budget")
                .setView(input)
                .setPositiveButton("Save", (dialog, which) -> saveLimit(input.getText().toString().trim()))
                .setNegativeButton("Cancel", null)
                .show();
    }

    private void saveLimit(String text) {
        int limit;
        try {
            limit = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            limit = 0;
        }
        // Empty, non-numeric and zero entries keep the old limit.
        if (limit <= 0) {
            Toast.makeText(getContext(), "Please enter a valid budget amount", Toast.LENGTH_SHORT).show();
            return;
        }
        prefs().edit().putFloat("budgetLimit", limit).apply();
        refresh();
    }

    private void refresh() {
        // The stored float is truncated to an int; a missing key reads as 0 and takes the not-set
        // branch below.
        int limit = (int) prefs().getFloat("budgetLimit", 0);
        // Dates are dd-MM-yyyy, so this month's expenses end with -MM-yyyy.
        String month = new SimpleDateFormat("-MM-yyyy", Locale.getDefault()).format(new Date());
        int spent = 0;
        for (Expense e : ExpenseStorageHelper.getExpenses(requireContext())) {
            if (e.getDate().endsWith(month)) spent += e.getAmount();
        }
        if (limit <= 0) {
            binding.textBudgetLimit.setText("Not set");
            binding.textBudgetStats.setText("No budget set");
            binding.progressBudget.setProgress(0);
            binding.textBudgetWarning.setVisibility(View.GONE);
            return;
        }
        binding.textBudgetLimit.setText("\u20b9" + limit);
        binding.textBudgetStats.setText("\u20b9" + spent + " of \u20b9" + limit + " spent");
        // The multiply is done in long so spent times 100 cannot overflow int, and the bar is
        // capped at 100: with limit 5000, spent 4600 gives 92, and spent 6000 gives 120, shown as
        // 100.
        binding.progressBudget.setProgress((int) Math.min(100, spent * 100L / limit));
        // The warning text is set only in these two cases, and the visibility line below hides it
        // under 90%; with limit 5000, totals from 4500 to 5000 show the nearing text and 5001 and
        // up show the exceeded text.
        if (spent > limit) {
            binding.textBudgetWarning.setText("You have exceeded your monthly budget!");
        } else if (spent >= 0.9 * limit) {
            binding.textBudgetWarning.setText("You are nearing your monthly budget limit.");
        }
        binding.textBudgetWarning.setVisibility(spent >= 0.9 * limit ? View.VISIBLE : View.GONE);
    }
}
