/*
 * Binds item_expense_header, a LinearLayout whose only required child is a single text view,
 * textHeader. inflate builds the tree and calls bind, which finds that text view by ID or throws
 * with its resource name.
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

public final class ItemExpenseHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textHeader;

  private ItemExpenseHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpenseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpenseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and added to parent only on request, so bind gets the header
    // root itself; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.item_expense_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpenseHeaderBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain if replaces the labelled block the other bindings use to
    // stop at the first missing ID.
    int id = R.id.text_header;
    TextView textHeader = ViewBindings.findChildViewById(rootView, id);
    if (textHeader == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The header root must be a LinearLayout; any other root type makes this cast throw.
    return new ItemExpenseHeaderBinding((LinearLayout) rootView, textHeader);
  }
}
