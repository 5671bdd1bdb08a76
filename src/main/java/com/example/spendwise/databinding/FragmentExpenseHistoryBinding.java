/*
 * Wraps the fragment_expense_history layout so callers reach its ad view, three image buttons, the
 * expense list and the records-count text through typed fields instead of repeated lookups. Each
 * inflate overload builds a fresh view tree and passes its root to bind. bind resolves every child
 * by ID and calls the private constructor only when all six are found. The binding holds nothing
 * but these view references.
 */
package com.example.spendwise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spendwise.R;
import com.google.android.gms.ads.AdView;

public final class FragmentExpenseHistoryBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView1;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final ImageButton buttonCalender;

  @NonNull
  public final ImageButton buttonSort;

  @NonNull
  public final RecyclerView recyclerExpenses;

  @NonNull
  public final TextView totalExpenseRecordsInTheApp;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentExpenseHistoryBinding(@NonNull LinearLayout rootView, @NonNull AdView adView1,
      @NonNull ImageButton buttonBack, @NonNull ImageButton buttonCalender,
      @NonNull ImageButton buttonSort, @NonNull RecyclerView recyclerExpenses,
      @NonNull TextView totalExpenseRecordsInTheApp) {
    this.rootView = rootView;
    this.adView1 = adView1;
    this.buttonBack = buttonBack;
    this.buttonCalender = buttonCalender;
    this.buttonSort = buttonSort;
    this.recyclerExpenses = recyclerExpenses;
    this.totalExpenseRecordsInTheApp = totalExpenseRecordsInTheApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpenseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpenseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are resolved against it. Attaching is
    // done by hand below, so bind always gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_expense_history, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpenseHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view, reported below.
    int id;
    // Lookups run in this fixed order, so when several views are absent the message names the
    // first of them. For example, with button_sort and recycler_expenses both missing, id still
    // holds R.id.button_sort at the break.
    missingId: {
      id = R.id.adView1;
      AdView adView1 = ViewBindings.findChildViewById(rootView, id);
      if (adView1 == null) {
        break missingId;
      }

      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_calender;
      ImageButton buttonCalender = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalender == null) {
        break missingId;
      }

      id = R.id.button_sort;
      ImageButton buttonSort = ViewBindings.findChildViewById(rootView, id);
      if (buttonSort == null) {
        break missingId;
      }

      id = R.id.recycler_expenses;
      RecyclerView recyclerExpenses = ViewBindings.findChildViewById(rootView, id);
      if (recyclerExpenses == null) {
        break missingId;
      }

      id = R.id.total_expense_records_in_the_app;
      TextView totalExpenseRecordsInTheApp = ViewBindings.findChildViewById(rootView, id);
      if (totalExpenseRecordsInTheApp == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the layout's root to be a
      // LinearLayout, and any other root throws ClassCastException here.
      return new FragmentExpenseHistoryBinding((LinearLayout) rootView, adView1, buttonBack,
          buttonCalender, buttonSort, recyclerExpenses, totalExpenseRecordsInTheApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
