/*
 * Gives typed access to the settings screen built from fragment_settings: an about image, an ad
 * view, a row of option containers, the notification switch and its texts, the reminder-time text
 * and the version value. Either inflate overload builds the tree and calls bind. bind looks up
 * seventeen child views by ID in a fixed order and builds the binding only if every one exists. If
 * one is missing, it throws with that view's resource name. Callers read the public final fields
 * to wire listeners and set text; the binding keeps no other state.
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
import com.google.android.gms.ads.AdView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The root handed to bind; getRoot returns it so the fragment can use it as its content view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView about;

  @NonNull
  public final AdView adView1;

  @NonNull
  public final LinearLayout layoutNotificationTime;

  @NonNull
  public final LinearLayout layoutNotifications;

  @NonNull
  public final LinearLayout notificationsTextContainer;

  @NonNull
  public final LinearLayout optionAbout;

  @NonNull
  public final LinearLayout optionAchievements;

  @NonNull
  public final LinearLayout optionAppPermissions;

  @NonNull
  public final LinearLayout optionClearCache;

  @NonNull
  public final LinearLayout optionDataExportImport;

  @NonNull
  public final LinearLayout optionExpenseHistory;

  @NonNull
  public final LinearLayout optionVersion;

  @NonNull
  public final SwitchMaterial switchNotifications;

  @NonNull
  public final TextView textNotificationsDesc;

  @NonNull
  public final TextView textNotificationsTitle;

  @NonNull
  public final TextView textReminderTime;

  @NonNull
  public final TextView textVersionValue;

  /**
   * Arguments are positional and many share the type LinearLayout, so a reordering would still
   * compile while silently pointing fields at the wrong rows; the call in bind must keep this
   * exact order.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView about,
      @NonNull AdView adView1, @NonNull LinearLayout layoutNotificationTime,
      @NonNull LinearLayout layoutNotifications, @NonNull LinearLayout notificationsTextContainer,
      @NonNull LinearLayout optionAbout, @NonNull LinearLayout optionAchievements,
      @NonNull LinearLayout optionAppPermissions, @NonNull LinearLayout optionClearCache,
      @NonNull LinearLayout optionDataExportImport, @NonNull LinearLayout optionExpenseHistory,
      @NonNull LinearLayout optionVersion, @NonNull SwitchMaterial switchNotifications,
      @NonNull TextView textNotificationsDesc, @NonNull TextView textNotificationsTitle,
      @NonNull TextView textReminderTime, @NonNull TextView textVersionValue) {
    this.rootView = rootView;
    this.about = about;
    this.adView1 = adView1;
    this.layoutNotificationTime = layoutNotificationTime;
    this.layoutNotifications = layoutNotifications;
    this.notificationsTextContainer = notificationsTextContainer;
    this.optionAbout = optionAbout;
    this.optionAchievements = optionAchievements;
    this.optionAppPermissions = optionAppPermissions;
    this.optionClearCache = optionClearCache;
    this.optionDataExportImport = optionDataExportImport;
    this.optionExpenseHistory = optionExpenseHistory;
    this.optionVersion = optionVersion;
    this.switchNotifications = switchNotifications;
    this.textNotificationsDesc = textNotificationsDesc;
    this.textNotificationsTitle = textNotificationsTitle;
    this.textReminderTime = textReminderTime;
    this.textVersionValue = textVersionValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false in the inflater call so the returned view is the layout
    // root; when requested, the root is added to parent afterwards, which then must be non-null.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view, reported below.
    int id;
    // The order of the blocks below decides which ID is reported. If both about and adView1 are
    // missing, id still equals R.id.about at the break, so the message names about.
    missingId: {
      id = R.id.about;
      ImageView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.adView1;
      AdView adView1 = ViewBindings.findChildViewById(rootView, id);
      if (adView1 == null) {
        break missingId;
      }

      id = R.id.layout_notification_time;
      LinearLayout layoutNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotificationTime == null) {
        break missingId;
      }

      id = R.id.layout_notifications;
      LinearLayout layoutNotifications = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotifications == null) {
        break missingId;
      }

      id = R.id.notifications_text_container;
      LinearLayout notificationsTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTextContainer == null) {
        break missingId;
      }

      id = R.id.option_about;
      LinearLayout optionAbout = ViewBindings.findChildViewById(rootView, id);
      if (optionAbout == null) {
        break missingId;
      }

      id = R.id.option_achievements;
      LinearLayout optionAchievements = ViewBindings.findChildViewById(rootView, id);
      if (optionAchievements == null) {
        break missingId;
      }

      id = R.id.option_app_permissions;
      LinearLayout optionAppPermissions = ViewBindings.findChildViewById(rootView, id);
      if (optionAppPermissions == null) {
        break missingId;
      }

      id = R.id.option_clear_cache;
      LinearLayout optionClearCache = ViewBindings.findChildViewById(rootView, id);
      if (optionClearCache == null) {
        break missingId;
      }

      id = R.id.option_data_export_import;
      LinearLayout optionDataExportImport = ViewBindings.findChildViewById(rootView, id);
      if (optionDataExportImport == null) {
        break missingId;
      }

      id = R.id.option_expense_history;
      LinearLayout optionExpenseHistory = ViewBindings.findChildViewById(rootView, id);
      if (optionExpenseHistory == null) {
        break missingId;
      }

      id = R.id.option_version;
      LinearLayout optionVersion = ViewBindings.findChildViewById(rootView, id);
      if (optionVersion == null) {
        break missingId;
      }

      id = R.id.switch_notifications;
      // findChildViewById is generic and its result is cast to the declared type on assignment. A
      // view at this ID that is not a SwitchMaterial throws ClassCastException here rather than a
      // missing-view error.
      SwitchMaterial switchNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchNotifications == null) {
        break missingId;
      }

      id = R.id.text_notifications_desc;
      TextView textNotificationsDesc = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationsDesc == null) {
        break missingId;
      }

      id = R.id.text_notifications_title;
      TextView textNotificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationsTitle == null) {
        break missingId;
      }

      id = R.id.text_reminder_time;
      TextView textReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (textReminderTime == null) {
        break missingId;
      }

      id = R.id.text_version_value;
      TextView textVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (textVersionValue == null) {
        break missingId;
      }

      // Only reached with all seventeen views non-null; the root itself must be a LinearLayout or
      // the cast throws.
      return new FragmentSettingsBinding((LinearLayout) rootView, about, adView1,
          layoutNotificationTime, layoutNotifications, notificationsTextContainer, optionAbout,
          optionAchievements, optionAppPermissions, optionClearCache, optionDataExportImport,
          optionExpenseHistory, optionVersion, switchNotifications, textNotificationsDesc,
          textNotificationsTitle, textReminderTime, textVersionValue);
    }
    // getResourceName converts the int ID into its full package:type/name form, so the exception
    // text names the absent view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
