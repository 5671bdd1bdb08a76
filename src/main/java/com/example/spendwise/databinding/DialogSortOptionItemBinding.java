/*
 * Binds the dialog_sort_option_item layout: an ImageView, a TextView and a plain View inside a
 * LinearLayout root. inflate produces the tree and bind resolves the three ids before constructing
 * the binding, throwing if any is missing.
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

public final class DialogSortOptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView optionIcon;

  @NonNull
  public final TextView optionText;

  /**
   * Typed as View, so any widget with id spacer_view satisfies bind.
   */
  @NonNull
  public final View spacerView;

  private DialogSortOptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView optionIcon, @NonNull TextView optionText, @NonNull View spacerView) {
    this.rootView = rootView;
    this.optionIcon = optionIcon;
    this.optionText = optionText;
    this.spacerView = spacerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving attachment and layout parameters to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters during inflation. It receives the root
    // through addView when attachToParent is true, which fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_sort_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortOptionItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id in "id".
    int id;
    // option_icon is checked first, then option_text and spacer_view; the first null ends the
    // block.
    missingId: {
      id = R.id.option_icon;
      ImageView optionIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionIcon == null) {
        break missingId;
      }

      id = R.id.option_text;
      TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      id = R.id.spacer_view;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      return new DialogSortOptionItemBinding((LinearLayout) rootView, optionIcon, optionText,
          spacerView);
    }
    // The message carries the first missing view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
