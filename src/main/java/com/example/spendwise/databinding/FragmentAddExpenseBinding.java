/*
 * Ties the add-expense screen layout to typed references: an ad container and ad view, the add
 * button, three EditText fields and a RecyclerView, plus the LinearLayout root under a second
 * name. Either inflate overload inflates the layout and hands the root to bind. Bind finds each
 * child by id and uses the private constructor only when none is missing; otherwise it throws.
 */
package com.example.spendwise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spendwise.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

public final class FragmentAddExpenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer1;

  @NonNull
  public final AdView adView1;

  @NonNull
  public final MaterialButton buttonAddExpense;

  @NonNull
  public final EditText editAmount;

  @NonNull
  public final EditText editDate;

  @NonNull
  public final EditText editNote;

  @NonNull
  public final RecyclerView recyclerCategories;

  /**
   * Holds the same LinearLayout as rootView; both references point at the one root object.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private FragmentAddExpenseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer1, @NonNull AdView adView1,
      @NonNull MaterialButton buttonAddExpense, @NonNull EditText editAmount,
      @NonNull EditText editDate, @NonNull EditText editNote,
      @NonNull RecyclerView recyclerCategories, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.adContainer1 = adContainer1;
    this.adView1 = adView1;
    this.buttonAddExpense = buttonAddExpense;
    this.editAmount = editAmount;
    this.editDate = editDate;
    this.editNote = editNote;
    this.recyclerCategories = recyclerCategories;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_expense, parent, false);
    // When this is true, parent must be non-null or addView throws NullPointerException. The view
    // is added only after inflation, so bind sees the layout root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddExpenseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id first, which lets a break carry the id of the first missing child
    // to the error path; for example, a missing button_add_expense leaves id equal to
    // R.id.button_add_expense and skips the four later lookups.
    missingId: {
      id = R.id.ad_container1;
      FrameLayout adContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (adContainer1 == null) {
        break missingId;
      }

      id = R.id.adView1;
      AdView adView1 = ViewBindings.findChildViewById(rootView, id);
      if (adView1 == null) {
        break missingId;
      }

      id = R.id.button_add_expense;
      MaterialButton buttonAddExpense = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddExpense == null) {
        break missingId;
      }

      id = R.id.edit_amount;
      EditText editAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAmount == null) {
        break missingId;
      }

      id = R.id.edit_date;
      EditText editDate = ViewBindings.findChildViewById(rootView, id);
      if (editDate == null) {
        break missingId;
      }

      id = R.id.edit_note;
      EditText editNote = ViewBindings.findChildViewById(rootView, id);
      if (editNote == null) {
        break missingId;
      }

      id = R.id.recycler_categories;
      RecyclerView recyclerCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategories == null) {
        break missingId;
      }

      // Taken straight from the root with a cast instead of a lookup, so this step cannot break
      // out; a root of another type throws ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new FragmentAddExpenseBinding((LinearLayout) rootView, adContainer1, adView1,
          buttonAddExpense, editAmount, editDate, editNote, recyclerCategories, rootLayout);
    }
    // Only a break gets here; the missing id is resolved to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
