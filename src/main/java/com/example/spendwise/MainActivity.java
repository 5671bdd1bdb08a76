/*
 * Hosts the bottom-navigation screens and can jump straight to the Add Expense tab on request.
 * onCreate binds the bottom bar to the NavHostFragment's controller and then checks the launch
 * intent. onNewIntent repeats the check for intents delivered to an instance that already exists.
 */
package com.example.spendwise;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.example.spendwise.databinding.ActivityMainBinding;

/**
 * Hosts the navigation graph under the bottom bar. An intent with showAddExpense=true (the
 * reminder's "Add Expense Now" action) opens the Add Expense tab.
 */
public class MainActivity extends AppCompatActivity {

    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The cast relies on nav_host_fragment in the layout being a NavHostFragment. The bar must
        // be wired before showAddExpenseIfAsked selects an item.
        NavHostFragment navHost = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        NavigationUI.setupWithNavController(binding.bottomNavigation, navHost.getNavController());

        showAddExpenseIfAsked(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls see this newest intent rather
        // than the one that first launched the activity.
        setIntent(intent);
        showAddExpenseIfAsked(intent);
    }

    private void showAddExpenseIfAsked(Intent intent) {
        if (intent != null && intent.getBooleanExtra("showAddExpense", false)) {
            // Selecting through the bar triggers the navigation listener installed by
            // setupWithNavController, so the bar and the shown destination stay in step.
            binding.bottomNavigation.setSelectedItemId(R.id.addExpenseFragment);
        }
    }
}
