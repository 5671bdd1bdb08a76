/*
 * Binds the budget screen layout, rooted in a LinearLayout, to typed references for an ad view, a
 * button, a progress bar and five text views. Callers either use an inflate overload, which
 * inflates and delegates to bind, or call bind on a root they already inflated. Bind resolves
 * every child by id and constructs an instance only when all eight are present.
 */
package com.example.spendwise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spendwise.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

public final class FragmentBudgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView1;

  @NonNull
  public final MaterialButton buttonEditBudget;

  @NonNull
  public final ProgressBar progressBudget;

  @NonNull
  public final TextView textBudgetLimit;

  @NonNull
  public final TextView textBudgetStats;

  @NonNull
  public final TextView textBudgetWarning;

  @NonNull
  public final TextView textMonthlyBudgetLimit;

  @NonNull
  public final TextView textScreenTitle;

  /**
   * Only bind calls this, after every lookup succeeded, so each field is set once and is never
   * null.
   */
  private FragmentBudgetBinding(@NonNull LinearLayout rootView, @NonNull AdView adView1,
      @NonNull MaterialButton buttonEditBudget, @NonNull ProgressBar progressBudget,
      @NonNull TextView textBudgetLimit, @NonNull TextView textBudgetStats,
      @NonNull TextView textBudgetWarning, @NonNull TextView textMonthlyBudgetLimit,
      @NonNull TextView textScreenTitle) {
    this.rootView = rootView;
    this.adView1 = adView1;
    this.buttonEditBudget = buttonEditBudget;
    this.progressBudget = progressBudget;
    this.textBudgetLimit = textBudgetLimit;
    this.textBudgetStats = textBudgetStats;
    this.textBudgetWarning = textBudgetWarning;
    this.textMonthlyBudgetLimit = textMonthlyBudgetLimit;
    this.textScreenTitle = textScreenTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach set to false, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the layout's root and uses parent only for
    // layout params, so bind always receives that root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_budget, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBudgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so the code after this block knows which view was missing; if
    // text_budget_warning is absent, id is R.id.text_budget_warning and the last two lookups do
    // not run.
    missingId: {
      id = R.id.adView1;
      AdView adView1 = ViewBindings.findChildViewById(rootView, id);
      if (adView1 == null) {
        break missingId;
      }

      id = R.id.button_edit_budget;
      MaterialButton buttonEditBudget = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditBudget == null) {
        break missingId;
      }

      id = R.id.progress_budget;
      ProgressBar progressBudget = ViewBindings.findChildViewById(rootView, id);
      if (progressBudget == null) {
        break missingId;
      }

      id = R.id.text_budget_limit;
      TextView textBudgetLimit = ViewBindings.findChildViewById(rootView, id);
      if (textBudgetLimit == null) {
        break missingId;
      }

      id = R.id.text_budget_stats;
      TextView textBudgetStats = ViewBindings.findChildViewById(rootView, id);
      if (textBudgetStats == null) {
        break missingId;
      }

      id = R.id.text_budget_warning;
      TextView textBudgetWarning = ViewBindings.findChildViewById(rootView, id);
      if (textBudgetWarning == null) {
        break missingId;
      }

      id = R.id.text_monthly_budget_limit;
      TextView textMonthlyBudgetLimit = ViewBindings.findChildViewById(rootView, id);
      if (textMonthlyBudgetLimit == null) {
        break missingId;
      }

      id = R.id.text_screen_title;
      TextView textScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (textScreenTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException, even after all
      // eight views were found.
      return new FragmentBudgetBinding((LinearLayout) rootView, adView1, buttonEditBudget,
          progressBudget, textBudgetLimit, textBudgetStats, textBudgetWarning,
          textMonthlyBudgetLimit, textScreenTitle);
    }
    // Only reached by a break; the id's resource name identifies the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
