/*
 * Binds the activity_permissions layout: a ScrollView root holding a FrameLayout, an ImageView,
 * three TextViews and a LinearLayout, each exposed as a final field. inflate builds the tree and
 * bind fills the fields by id in declaration order. The binding is constructed only when all six
 * are found; otherwise bind throws with the first missing id's name.
 */
package com.example.spendwise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spendwise.R;

public final class ActivityPermissionsBinding implements ViewBinding {
  /**
   * The root passed to bind; it must be a ScrollView for the cast before the constructor to
   * succeed.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The lookup's result is cast to FrameLayout on assignment, so a view of another class under
   * ad_container1 throws ClassCastException instead of yielding null.
   */
  @NonNull
  public final FrameLayout adContainer1;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView goBackText;

  @NonNull
  public final TextView permissionsDescription;

  @NonNull
  public final TextView permissionsHeading;

  @NonNull
  public final LinearLayout permissionsList;

  private ActivityPermissionsBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout adContainer1, @NonNull ImageView buttonBack,
      @NonNull TextView goBackText, @NonNull TextView permissionsDescription,
      @NonNull TextView permissionsHeading, @NonNull LinearLayout permissionsList) {
    this.rootView = rootView;
    this.adContainer1 = adContainer1;
    this.buttonBack = buttonBack;
    this.goBackText = goBackText;
    this.permissionsDescription = permissionsDescription;
    this.permissionsHeading = permissionsHeading;
    this.permissionsList = permissionsList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView after inflation, not by the inflater; true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.activity_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id in "id".
    int id;
    // Six checks run in field order. ad_container1 is first, so its absence is reported even if
    // later views are also missing.
    missingId: {
      id = R.id.ad_container1;
      FrameLayout adContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (adContainer1 == null) {
        break missingId;
      }

      id = R.id.button_back;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.go_back_text;
      TextView goBackText = ViewBindings.findChildViewById(rootView, id);
      if (goBackText == null) {
        break missingId;
      }

      id = R.id.permissions_description;
      TextView permissionsDescription = ViewBindings.findChildViewById(rootView, id);
      if (permissionsDescription == null) {
        break missingId;
      }

      id = R.id.permissions_heading;
      TextView permissionsHeading = ViewBindings.findChildViewById(rootView, id);
      if (permissionsHeading == null) {
        break missingId;
      }

      id = R.id.permissions_list;
      LinearLayout permissionsList = ViewBindings.findChildViewById(rootView, id);
      if (permissionsList == null) {
        break missingId;
      }

      return new ActivityPermissionsBinding((ScrollView) rootView, adContainer1, buttonBack,
          goBackText, permissionsDescription, permissionsHeading, permissionsList);
    }
    // Resolves the stored id to a readable package:id/entry name for the message; the thrown type
    // is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
