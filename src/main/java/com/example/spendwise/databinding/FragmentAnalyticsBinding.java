/*
 * Connects the analytics screen layout, rooted in a LinearLayout, to typed references for two ad
 * views, a bar chart and a pie chart, three buttons, a child LinearLayout and five text views. The
 * inflate overloads inflate the layout and pass its root to bind. Bind looks up all thirteen
 * children by id in declaration order and builds the instance only after every one is found.
 */
package com.example.spendwise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spendwise.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.gms.ads.AdView;

public final class FragmentAnalyticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView1;

  @NonNull
  public final AdView adView2;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final Button btnDaily;

  @NonNull
  public final Button btnMonthly;

  @NonNull
  public final Button btnYearly;

  /**
   * This is a child LinearLayout found by id, distinct from the root LinearLayout.
   */
  @NonNull
  public final LinearLayout categorySummaryContainer;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView tvHighestTitle;

  @NonNull
  public final TextView tvHighestValue;

  @NonNull
  public final TextView tvLowestTitle;

  @NonNull
  public final TextView tvLowestValue;

  @NonNull
  public final TextView tvTotalSpent;

  /**
   * Private; bind is the only caller, and it passes only non-null views, which is what the NonNull
   * field annotations rely on.
   */
  private FragmentAnalyticsBinding(@NonNull LinearLayout rootView, @NonNull AdView adView1,
      @NonNull AdView adView2, @NonNull BarChart barChart, @NonNull Button btnDaily,
      @NonNull Button btnMonthly, @NonNull Button btnYearly,
      @NonNull LinearLayout categorySummaryContainer, @NonNull PieChart pieChart,
      @NonNull TextView tvHighestTitle, @NonNull TextView tvHighestValue,
      @NonNull TextView tvLowestTitle, @NonNull TextView tvLowestValue,
      @NonNull TextView tvTotalSpent) {
    this.rootView = rootView;
    this.adView1 = adView1;
    this.adView2 = adView2;
    this.barChart = barChart;
    this.btnDaily = btnDaily;
    this.btnMonthly = btnMonthly;
    this.btnYearly = btnYearly;
    this.categorySummaryContainer = categorySummaryContainer;
    this.pieChart = pieChart;
    this.tvHighestTitle = tvHighestTitle;
    this.tvHighestValue = tvHighestValue;
    this.tvLowestTitle = tvLowestTitle;
    this.tvLowestValue = tvLowestValue;
    this.tvTotalSpent = tvTotalSpent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller must add getRoot() to a
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the layout root,
    // not the parent, and uses the parent only for layout params.
    View root = inflater.inflate(R.layout.fragment_analytics, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalyticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup, so any break leaves id at the first view not found;
    // with pieChart missing, id is R.id.pieChart, the five text-view lookups are skipped and no
    // binding is built.
    missingId: {
      id = R.id.adView1;
      AdView adView1 = ViewBindings.findChildViewById(rootView, id);
      if (adView1 == null) {
        break missingId;
      }

      id = R.id.adView2;
      AdView adView2 = ViewBindings.findChildViewById(rootView, id);
      if (adView2 == null) {
        break missingId;
      }

      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.btn_daily;
      Button btnDaily = ViewBindings.findChildViewById(rootView, id);
      if (btnDaily == null) {
        break missingId;
      }

      id = R.id.btn_monthly;
      Button btnMonthly = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthly == null) {
        break missingId;
      }

      id = R.id.btn_yearly;
      Button btnYearly = ViewBindings.findChildViewById(rootView, id);
      if (btnYearly == null) {
        break missingId;
      }

      id = R.id.category_summary_container;
      LinearLayout categorySummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categorySummaryContainer == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.tv_highest_title;
      TextView tvHighestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestTitle == null) {
        break missingId;
      }

      id = R.id.tv_highest_value;
      TextView tvHighestValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestValue == null) {
        break missingId;
      }

      id = R.id.tv_lowest_title;
      TextView tvLowestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestTitle == null) {
        break missingId;
      }

      id = R.id.tv_lowest_value;
      TextView tvLowestValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestValue == null) {
        break missingId;
      }

      id = R.id.tv_total_spent;
      TextView tvTotalSpent = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSpent == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new FragmentAnalyticsBinding((LinearLayout) rootView, adView1, adView2, barChart,
          btnDaily, btnMonthly, btnYearly, categorySummaryContainer, pieChart, tvHighestTitle,
          tvHighestValue, tvLowestTitle, tvLowestValue, tvTotalSpent);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
