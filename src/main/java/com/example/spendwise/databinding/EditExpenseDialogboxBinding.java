/*
 * Wraps the edit-expense dialog layout, rooted in a ScrollView, and holds direct references to its
 * save button, amount and note fields, date text and category spinner. Both inflate overloads
 * inflate the layout and pass its root to bind. Bind looks up each child by id and is the only
 * caller of the private constructor, so every instance has all five views.
 */
package com.example.spendwise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spendwise.R;

public final class EditExpenseDialogboxBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final EditText editAmount;

  @NonNull
  public final TextView editDate;

  @NonNull
  public final EditText editNote;

  @NonNull
  public final Spinner spinnerCategory;

  private EditExpenseDialogboxBinding(@NonNull ScrollView rootView, @NonNull Button buttonSave,
      @NonNull EditText editAmount, @NonNull TextView editDate, @NonNull EditText editNote,
      @NonNull Spinner spinnerCategory) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.editAmount = editAmount;
    this.editDate = editDate;
    this.editNote = editNote;
    this.spinnerCategory = spinnerCategory;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditExpenseDialogboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditExpenseDialogboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params, while bind still receives the layout's own root; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.edit_expense_dialogbox, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditExpenseDialogboxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing view; if
    // edit_date is absent, id is R.id.edit_date and the note and spinner lookups never run.
    missingId: {
      id = R.id.button_save;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.edit_amount;
      EditText editAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAmount == null) {
        break missingId;
      }

      id = R.id.edit_date;
      TextView editDate = ViewBindings.findChildViewById(rootView, id);
      if (editDate == null) {
        break missingId;
      }

      id = R.id.edit_note;
      EditText editNote = ViewBindings.findChildViewById(rootView, id);
      if (editNote == null) {
        break missingId;
      }

      id = R.id.spinner_category;
      Spinner spinnerCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategory == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ScrollView.
      return new EditExpenseDialogboxBinding((ScrollView) rootView, buttonSave, editAmount,
          editDate, editNote, spinnerCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
