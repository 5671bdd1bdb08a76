/*
 * Binds item_expense_record, one expense row with edit and delete icons plus amount, category,
 * date and note texts. inflate builds the row and calls bind. bind resolves the six children by ID
 * in a fixed order, throws naming the first absent one, and otherwise wraps them with the root.
 * Callers fill the texts and attach click handlers to the two icons through the public fields.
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

public final class ItemExpenseRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageView, so the view at icon_delete must be an ImageView or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final ImageView iconEdit;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textCategory;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textNote;

  private ItemExpenseRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconDelete, @NonNull ImageView iconEdit, @NonNull TextView textAmount,
      @NonNull TextView textCategory, @NonNull TextView textDate, @NonNull TextView textNote) {
    this.rootView = rootView;
    this.iconDelete = iconDelete;
    this.iconEdit = iconEdit;
    this.textAmount = textAmount;
    this.textCategory = textCategory;
    this.textDate = textDate;
    this.textNote = textNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpenseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpenseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the row take layout parameters from its container
    // while bind still receives the row root. attachToParent then adds it manually and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_expense_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpenseRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view, reported below.
    int id;
    // Lookups go delete, edit, amount, category, date, note. If text_amount and text_note are both
    // absent, the break happens at text_amount, so that is the ID reported.
    missingId: {
      id = R.id.icon_delete;
      ImageView iconDelete = ViewBindings.findChildViewById(rootView, id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.icon_edit;
      ImageView iconEdit = ViewBindings.findChildViewById(rootView, id);
      if (iconEdit == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_category;
      TextView textCategory = ViewBindings.findChildViewById(rootView, id);
      if (textCategory == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_note;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the row root must be a LinearLayout for the cast
      // to pass.
      return new ItemExpenseRecordBinding((LinearLayout) rootView, iconDelete, iconEdit,
          textAmount, textCategory, textDate, textNote);
    }
    // id still holds the failing lookup's ID, which becomes a readable resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
