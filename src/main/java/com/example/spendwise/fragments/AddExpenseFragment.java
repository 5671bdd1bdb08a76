/*
 * Collects one new expense and saves it through ExpenseStorageHelper, and runs the banner and
 * native ads on the tab. onViewCreated builds the category grid, whose last cell is the sentinel
 * addCustom that opens a dialog instead of being selected. select keeps the models' selected flags
 * and selectedCategory in step and redraws the grid. addExpense validates the input, stores the
 * expense and resets the form. Ads are resumed and auto-refreshed in onResume, and paused, stopped
 * and released in onPause and onDestroyView.
 */
package com.example.spendwise.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.example.spendwise.R;
import com.example.spendwise.adapters.CategoryAdapter;
import com.example.spendwise.adapters.ExpenseAdapter;
import com.example.spendwise.admobAds.AdManager;
import com.example.spendwise.databinding.FragmentAddExpenseBinding;
import com.example.spendwise.helpers.CategoryUtils;
import com.example.spendwise.helpers.ExpenseStorageHelper;
import com.example.spendwise.models.CategoryModel;
import com.example.spendwise.models.Expense;
import com.google.android.gms.ads.LoadAdError;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Add Expense tab: amount, date (today by default, no future), note and a category from the icon
 * grid, whose last cell adds a custom category. Hosts a banner and a native ad.
 */
public class AddExpenseFragment extends Fragment {

    /**
     * One instance serves both the default date fill and the reset after saving; its pattern
     * matches the one pickDate writes.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

    private FragmentAddExpenseBinding binding;
    /**
     * Holds the defaults, any custom categories, then addCustom. It is rebuilt in onViewCreated,
     * so custom categories added here last only as long as the view.
     */
    private List<CategoryModel> categories;
    private CategoryAdapter adapter;
    /**
     * Compared by reference in the click handler, so even a custom category named "Add Custom
     * Category" is not mistaken for it.
     */
    private CategoryModel addCustom;
    /**
     * Null until a category is picked and again after each save; addExpense refuses to store
     * anything while it is null.
     */
    private CategoryModel selectedCategory;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAddExpenseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AdManager.preloadBannerAdRequest();

        categories = CategoryUtils.getDefaultCategories();
        addCustom = new CategoryModel("Add Custom Category", R.drawable.ic_add_custom, false);
        // Appended after the defaults so the add cell starts last; showAddCustomCategoryDialog
        // keeps it last.
        categories.add(addCustom);
        adapter = new CategoryAdapter(categories, category -> {
            if (category == addCustom) {
                showAddCustomCategoryDialog();
            } else {
                select(category);
            }
        });
        // Three columns per row.
        binding.recyclerCategories.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        binding.recyclerCategories.setAdapter(adapter);

        // The form starts on today's date.
        binding.editDate.setText(sdf.format(Calendar.getInstance().getTime()));
        binding.editDate.setOnClickListener(v -> ExpenseAdapter.pickDate(requireContext(), binding.editDate));
        binding.buttonAddExpense.setOnClickListener(v -> addExpense());

        // Banner Ads
        AdManager.loadBannerAd(requireContext(), binding.adView1, "AddExpenseFragment", "adView1");

        // Native Ad
        AdManager.preloadNativeAd(
                requireContext(),
                "ca-app-pub-0000000000000000/0000000000",
                "AddExpenseFragment",
                new AdManager.NativeAdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        // The load may finish after the view is gone.
                        if (binding != null) {
                            // Shown only while the view exists; the check relies on onDestroyView
                            // setting binding to null.
                            AdManager.showPreloadedNativeAd(requireContext(), binding.adContainer1, "AddExpenseFragment");
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Log.e("AddExpenseFragment", "Native Ad failed to load: " + error.getMessage());
                    }
                }
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called every time the tab becomes visible; onPause undoes both calls, so refresh runs
        // only while the tab is showing.
        AdManager.resumeAd(binding.adView1, "AddExpenseFragment", "adView1");
        AdManager.startAutoRefreshBanner(binding.adView1, "AddExpenseFragment", "adView1");
    }

    @Override
    public void onPause() {
        AdManager.pauseAd(binding.adView1, "AddExpenseFragment", "adView1");
        AdManager.stopAutoRefreshBanner(binding.adView1);
        AdManager.stopNativeAdAutoRefresh();
        AdManager.destroyCachedNativeAd();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        AdManager.destroyAd(binding.adView1, "AddExpenseFragment", "adView1");
        AdManager.stopNativeAdAutoRefresh();
        AdManager.destroyCachedNativeAd();
        // Cleared after the ads are destroyed so late callbacks, such as the native ad load, can
        // see the view is gone.
        binding = null;
        super.onDestroyView();
    }

    /** Selects category (null clears the selection). */
    private void select(CategoryModel category) {
        // Every model is rewritten, so at most one stays selected. The whole grid is redrawn
        // because the previously selected position is not tracked.
        for (CategoryModel c : categories) {
            c.setSelected(c == category);
        }
        selectedCategory = category;
        adapter.notifyDataSetChanged();
    }

    private void showAddCustomCategoryDialog() {
        EditText input = new EditText(requireContext());
        input.setHint("Category name");
        new AlertDialog.Builder(requireContext(), R.style.SpendWiseAlertDialog)
                .setTitle("Add Custom Category")
                .setView(input)
                .setPositiveButton("Add", (dialog, which) -> {
                    String name = input.getText().toString().trim();
                    // An empty or blank name closes the dialog without adding anything.
                    if (name.isEmpty()) return;
                    CategoryModel custom = new CategoryModel(name, R.drawable.ic_custom_tag, false);
                    // Custom categories go before the "Add Custom Category" cell.
                    categories.add(categories.size() - 1, custom);
                    // select also notifies the adapter, which makes the new cell appear in the
                    // grid.
                    select(custom);
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    private void addExpense() {
        // Checks run in order: empty amount, non-integer amount, then no category. The first
        // failure shows its toast and nothing is saved.
        String amountText = binding.editAmount.getText().toString().trim();
        if (amountText.isEmpty()) {
            Toast.makeText(requireContext(), "Please enter an amount", Toast.LENGTH_SHORT).show();
            return;
        }
        int amount;
        try {
            amount = Integer.parseInt(amountText);
        } catch (NumberFormatException e) {
            Toast.makeText(requireContext(), "Please enter a valid amount", Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectedCategory == null) {
            Toast.makeText(requireContext(), "Please select a category", Toast.LENGTH_SHORT).show();
            return;
        }

        // The category is stored by name. The note is trimmed and the date taken as displayed.
        ExpenseStorageHelper.addExpense(requireContext(), new Expense(selectedCategory.getName(),
                binding.editNote.getText().toString().trim(), binding.editDate.getText().toString(), amount));

        // The reset restores today's date and clears the selection, so the next expense needs a
        // fresh category choice.
        binding.editAmount.setText("");
        binding.editNote.setText("");
        binding.editDate.setText(sdf.format(Calendar.getInstance().getTime()));
        select(null);
        Toast.makeText(requireContext(), "Expense added", Toast.LENGTH_SHORT).show();
    }
}
