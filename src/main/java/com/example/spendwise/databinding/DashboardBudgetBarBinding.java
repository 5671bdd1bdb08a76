/*
 * Binds the dashboard_budget_bar layout: three TextViews and a ProgressBar under a LinearLayout
 * root. The inflate overloads create the tree and defer to bind, which checks the four ids in
 * turn. The binding is constructed only when all four are present, so the public fields are never
 * null on a returned instance.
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

public final class DashboardBudgetBarBinding implements ViewBinding {
  /**
   * getRoot returns this; bind requires the passed view to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView budgetLabel;

  @NonNull
  public final TextView budgetPercent;

  @NonNull
  public final ProgressBar budgetProgress;

  @NonNull
  public final TextView budgetWarningText;

  private DashboardBudgetBarBinding(@NonNull LinearLayout rootView, @NonNull TextView budgetLabel,
      @NonNull TextView budgetPercent, @NonNull ProgressBar budgetProgress,
      @NonNull TextView budgetWarningText) {
    this.rootView = rootView;
    this.budgetLabel = budgetLabel;
    this.budgetPercent = budgetPercent;
    this.budgetProgress = budgetProgress;
    this.budgetWarningText = budgetWarningText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBudgetBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the caller must attach getRoot() and supply layout
    // parameters itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBudgetBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so attachment happens only through the explicit addView. parent may
    // be null only while attachToParent is false.
    View root = inflater.inflate(R.layout.dashboard_budget_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBudgetBarBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id in "id".
    int id;
    // budget_label is tried first and budget_warning_text last. For example, with only
    // budget_progress absent, id ends as R.id.budget_progress after the label and percent lookups
    // have already succeeded.
    missingId: {
      id = R.id.budget_label;
      TextView budgetLabel = ViewBindings.findChildViewById(rootView, id);
      if (budgetLabel == null) {
        break missingId;
      }

      id = R.id.budget_percent;
      TextView budgetPercent = ViewBindings.findChildViewById(rootView, id);
      if (budgetPercent == null) {
        break missingId;
      }

      id = R.id.budget_progress;
      ProgressBar budgetProgress = ViewBindings.findChildViewById(rootView, id);
      if (budgetProgress == null) {
        break missingId;
      }

      id = R.id.budget_warning_text;
      TextView budgetWarningText = ViewBindings.findChildViewById(rootView, id);
      if (budgetWarningText == null) {
        break missingId;
      }

      return new DashboardBudgetBarBinding((LinearLayout) rootView, budgetLabel, budgetPercent,
          budgetProgress, budgetWarningText);
    }
    // The message names the view by its full resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
