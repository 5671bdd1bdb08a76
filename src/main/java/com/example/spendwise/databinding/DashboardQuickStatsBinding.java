/*
 * Binds the dashboard_quick_stats layout, exposing three TextViews under a LinearLayout root. Both
 * inflate overloads end in bind, which finds each TextView by id and builds the binding, or throws
 * naming the first view it could not find.
 */
package com.example.spendwise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spendwise.R;

public final class DashboardQuickStatsBinding implements ViewBinding {
  /**
   * bind's cast requires the root of the passed tree to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textLastWeekAmount;

  @NonNull
  public final TextView textTodayAmount;

  @NonNull
  public final TextView textWeekAmount;

  private DashboardQuickStatsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textLastWeekAmount, @NonNull TextView textTodayAmount,
      @NonNull TextView textWeekAmount) {
    this.rootView = rootView;
    this.textLastWeekAmount = textLastWeekAmount;
    this.textTodayAmount = textTodayAmount;
    this.textWeekAmount = textWeekAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardQuickStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardQuickStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create matching layout parameters without attaching.
    // addView then attaches only when asked, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.dashboard_quick_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardQuickStatsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id in "id".
    int id;
    // Lookup order is last week, today, then week. For example, with text_today_amount and
    // text_week_amount both absent, the block exits at the second check and id holds
    // R.id.text_today_amount.
    missingId: {
      id = R.id.text_last_week_amount;
      TextView textLastWeekAmount = ViewBindings.findChildViewById(rootView, id);
      if (textLastWeekAmount == null) {
        break missingId;
      }

      id = R.id.text_today_amount;
      TextView textTodayAmount = ViewBindings.findChildViewById(rootView, id);
      if (textTodayAmount == null) {
        break missingId;
      }

      id = R.id.text_week_amount;
      TextView textWeekAmount = ViewBindings.findChildViewById(rootView, id);
      if (textWeekAmount == null) {
        break missingId;
      }

      return new DashboardQuickStatsBinding((LinearLayout) rootView, textLastWeekAmount,
          textTodayAmount, textWeekAmount);
    }
    // getResourceName maps the id to its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
