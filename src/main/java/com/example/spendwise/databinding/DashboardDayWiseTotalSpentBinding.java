/*
 * Binds the dashboard_day_wise_total_spent layout: two ImageViews, two TextViews and the root
 * LinearLayout, which is exposed twice. bind performs four id lookups and reuses the root itself
 * for dashboardDayWiseTotalSpent, so only the four child views can trigger the missing-view
 * exception.
 */
package com.example.spendwise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spendwise.R;

public final class DashboardDayWiseTotalSpentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonNextDate;

  @NonNull
  public final ImageView buttonPrevDate;

  /**
   * The same object as rootView; bind assigns it from the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout dashboardDayWiseTotalSpent;

  @NonNull
  public final TextView textDayTotal;

  @NonNull
  public final TextView textSelectedDate;

  private DashboardDayWiseTotalSpentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonNextDate, @NonNull ImageView buttonPrevDate,
      @NonNull LinearLayout dashboardDayWiseTotalSpent, @NonNull TextView textDayTotal,
      @NonNull TextView textSelectedDate) {
    this.rootView = rootView;
    this.buttonNextDate = buttonNextDate;
    this.buttonPrevDate = buttonPrevDate;
    this.dashboardDayWiseTotalSpent = dashboardDayWiseTotalSpent;
    this.textDayTotal = textDayTotal;
    this.textSelectedDate = textSelectedDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardDayWiseTotalSpentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardDayWiseTotalSpentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below; a true attachToParent with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.dashboard_day_wise_total_spent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardDayWiseTotalSpentBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id in "id".
    int id;
    // The next-date button is checked before the prev-date button, so if both are missing the
    // message names button_next_date.
    missingId: {
      id = R.id.button_next_date;
      ImageView buttonNextDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextDate == null) {
        break missingId;
      }

      id = R.id.button_prev_date;
      ImageView buttonPrevDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevDate == null) {
        break missingId;
      }

      // There is no lookup and no change to id here, because the root stands for this field. A
      // root that is not a LinearLayout throws ClassCastException at this cast.
      LinearLayout dashboardDayWiseTotalSpent = (LinearLayout) rootView;

      id = R.id.text_day_total;
      TextView textDayTotal = ViewBindings.findChildViewById(rootView, id);
      if (textDayTotal == null) {
        break missingId;
      }

      id = R.id.text_selected_date;
      TextView textSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedDate == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as dashboardDayWiseTotalSpent.
      return new DashboardDayWiseTotalSpentBinding((LinearLayout) rootView, buttonNextDate,
          buttonPrevDate, dashboardDayWiseTotalSpent, textDayTotal, textSelectedDate);
    }
    // id still holds the last failed lookup, which is always one of the four child ids because the
    // root step never sets it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
