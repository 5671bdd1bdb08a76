/*
 * Binds the dashboard layout, rooted in a LinearLayout, to typed references for three ad views, an
 * image button, a RecyclerView and a text view. The inflate overloads inflate the layout and call
 * bind. Bind finds all six children by id and only then calls the private constructor, so a
 * binding never holds a missing view.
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

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView1;

  @NonNull
  public final AdView adView2;

  @NonNull
  public final AdView adView3;

  @NonNull
  public final ImageButton buttonPickDate;

  @NonNull
  public final RecyclerView recyclerRecentExpenses;

  @NonNull
  public final TextView textTodayDate;

  private FragmentDashboardBinding(@NonNull LinearLayout rootView, @NonNull AdView adView1,
      @NonNull AdView adView2, @NonNull AdView adView3, @NonNull ImageButton buttonPickDate,
      @NonNull RecyclerView recyclerRecentExpenses, @NonNull TextView textTodayDate) {
    this.rootView = rootView;
    this.adView1 = adView1;
    this.adView2 = adView2;
    this.adView3 = adView3;
    this.buttonPickDate = buttonPickDate;
    this.recyclerRecentExpenses = recyclerRecentExpenses;
    this.textTodayDate = textTodayDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's root; the parent
    // only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is recorded before its lookup, so on a break id still names the first view not
    // found; a layout without adView3 ends with id equal to R.id.adView3 and skips the remaining
    // three lookups.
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

      id = R.id.adView3;
      AdView adView3 = ViewBindings.findChildViewById(rootView, id);
      if (adView3 == null) {
        break missingId;
      }

      id = R.id.button_pick_date;
      ImageButton buttonPickDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonPickDate == null) {
        break missingId;
      }

      id = R.id.recycler_recent_expenses;
      RecyclerView recyclerRecentExpenses = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecentExpenses == null) {
        break missingId;
      }

      id = R.id.text_today_date;
      TextView textTodayDate = ViewBindings.findChildViewById(rootView, id);
      if (textTodayDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though all six children
      // were found.
      return new FragmentDashboardBinding((LinearLayout) rootView, adView1, adView2, adView3,
          buttonPickDate, recyclerRecentExpenses, textTodayDate);
    }
    // Only a break reaches this; the leftover id becomes a resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
