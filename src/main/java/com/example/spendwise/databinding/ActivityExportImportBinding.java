/*
 * Binds the activity_export_import layout: two Buttons, two CheckBoxes and three TextViews,
 * reachable through final fields once bind succeeds. The inflate overloads create the view tree
 * and delegate to bind, so every path to an instance goes through the same seven id checks. A
 * missing view ends in an exception rather than a partly filled binding.
 */
package com.example.spendwise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spendwise.R;

public final class ActivityExportImportBinding implements ViewBinding {
  /**
   * The LinearLayout root of the layout. bind's cast requires the passed root to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnImport;

  @NonNull
  public final CheckBox checkboxExcel;

  @NonNull
  public final CheckBox checkboxPdf;

  @NonNull
  public final TextView textExportInfo;

  @NonNull
  public final TextView textExportSubtitle;

  @NonNull
  public final TextView textExportTitle;

  private ActivityExportImportBinding(@NonNull LinearLayout rootView, @NonNull Button btnDownload,
      @NonNull Button btnImport, @NonNull CheckBox checkboxExcel, @NonNull CheckBox checkboxPdf,
      @NonNull TextView textExportInfo, @NonNull TextView textExportSubtitle,
      @NonNull TextView textExportTitle) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnImport = btnImport;
    this.checkboxExcel = checkboxExcel;
    this.checkboxPdf = checkboxPdf;
    this.textExportInfo = textExportInfo;
    this.textExportSubtitle = textExportSubtitle;
    this.textExportTitle = textExportTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExportImportBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that set the root as content themselves; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation by addView rather than by the inflater, and bind
    // runs on the root either way, so the lookups do not depend on attachment. A true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_export_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportImportBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id in "id".
    int id;
    // Checks run in the order the fields are declared, btn_download first and text_export_title
    // last. The first null sets id for the error below and skips the rest.
    missingId: {
      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_import;
      Button btnImport = ViewBindings.findChildViewById(rootView, id);
      if (btnImport == null) {
        break missingId;
      }

      id = R.id.checkbox_excel;
      CheckBox checkboxExcel = ViewBindings.findChildViewById(rootView, id);
      if (checkboxExcel == null) {
        break missingId;
      }

      id = R.id.checkbox_pdf;
      CheckBox checkboxPdf = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPdf == null) {
        break missingId;
      }

      id = R.id.text_export_info;
      TextView textExportInfo = ViewBindings.findChildViewById(rootView, id);
      if (textExportInfo == null) {
        break missingId;
      }

      id = R.id.text_export_subtitle;
      TextView textExportSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textExportSubtitle == null) {
        break missingId;
      }

      id = R.id.text_export_title;
      TextView textExportTitle = ViewBindings.findChildViewById(rootView, id);
      if (textExportTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null, so every @NonNull field is set to
      // a found view.
      return new ActivityExportImportBinding((LinearLayout) rootView, btnDownload, btnImport,
          checkboxExcel, checkboxPdf, textExportInfo, textExportSubtitle, textExportTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
