/*
 * Holds typed references to the views of the activity_about layout. Either inflate overload builds
 * the layout and passes its root to bind, which looks up five TextViews by id and only then calls
 * the private constructor. bind also works on a tree inflated elsewhere. The instance keeps no
 * state beyond these references.
 */
package com.example.spendwise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spendwise.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ScrollView, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView textAppName;

  @NonNull
  public final TextView textLegalInfo1;

  @NonNull
  public final TextView textLegalInfo2;

  @NonNull
  public final TextView textLegalInfo3Copyright;

  @NonNull
  public final TextView textVersion;

  private ActivityAboutBinding(@NonNull ScrollView rootView, @NonNull TextView textAppName,
      @NonNull TextView textLegalInfo1, @NonNull TextView textLegalInfo2,
      @NonNull TextView textLegalInfo3Copyright, @NonNull TextView textVersion) {
    this.rootView = rootView;
    this.textAppName = textAppName;
    this.textLegalInfo1 = textLegalInfo1;
    this.textLegalInfo2 = textLegalInfo2;
    this.textLegalInfo3Copyright = textLegalInfo3Copyright;
    this.textVersion = textVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and gets no container layout parameters, so the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, but with a non-null parent it still derives layout
    // parameters for the root. attachToParent true needs a non-null parent, because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id in "id".
    int id;
    missingId: {
      id = R.id.text_app_name;
      TextView textAppName = ViewBindings.findChildViewById(rootView, id);
      if (textAppName == null) {
        break missingId;
      }

      id = R.id.text_legal_info1;
      TextView textLegalInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (textLegalInfo1 == null) {
        break missingId;
      }

      id = R.id.text_legal_info2;
      TextView textLegalInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (textLegalInfo2 == null) {
        break missingId;
      }

      id = R.id.text_legal_info3_copyright;
      TextView textLegalInfo3Copyright = ViewBindings.findChildViewById(rootView, id);
      if (textLegalInfo3Copyright == null) {
        break missingId;
      }

      id = R.id.text_version;
      TextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      return new ActivityAboutBinding((ScrollView) rootView, textAppName, textLegalInfo1,
          textLegalInfo2, textLegalInfo3Copyright, textVersion);
    }
    // Only the first missing view in lookup order is reported, as a full package:id/entry name.
    // For example, if text_legal_info1 and text_version are both absent, the message names
    // text_legal_info1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
