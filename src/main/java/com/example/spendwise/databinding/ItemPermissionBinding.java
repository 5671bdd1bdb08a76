/*
 * Binds item_permission, one row showing a permission's name, a status image and a request button.
 * inflate builds the row and calls bind. bind finds the three children by ID in a fixed order and
 * throws naming the first missing one; otherwise it returns a binding whose fields callers use to
 * set the name and status and to handle the button.
 */
package com.example.spendwise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spendwise.R;

public final class ItemPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button, so the view at button_request_permission must be a Button or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button buttonRequestPermission;

  @NonNull
  public final TextView permissionName;

  @NonNull
  public final ImageView permissionStatus;

  private ItemPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonRequestPermission, @NonNull TextView permissionName,
      @NonNull ImageView permissionStatus) {
    this.rootView = rootView;
    this.buttonRequestPermission = buttonRequestPermission;
    this.permissionName = permissionName;
    this.permissionStatus = permissionStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so bind gets its root; when attachToParent is true it is added
    // to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view, reported below.
    int id;
    // The button is looked up first, then the name, then the status. If the name and status are
    // both missing, the message names permission_name.
    missingId: {
      id = R.id.button_request_permission;
      Button buttonRequestPermission = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequestPermission == null) {
        break missingId;
      }

      id = R.id.permission_name;
      TextView permissionName = ViewBindings.findChildViewById(rootView, id);
      if (permissionName == null) {
        break missingId;
      }

      id = R.id.permission_status;
      ImageView permissionStatus = ViewBindings.findChildViewById(rootView, id);
      if (permissionStatus == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the root must be a LinearLayout, or the cast
      // throws.
      return new ItemPermissionBinding((LinearLayout) rootView, buttonRequestPermission,
          permissionName, permissionStatus);
    }
    // getResourceName turns the failing ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
