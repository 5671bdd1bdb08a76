/*
 * Binds the item_achievement_card layout, a card with two icons and five texts for title,
 * subtitle, status, points and date. inflate builds the tree and calls bind; bind can also wrap an
 * already inflated card. bind fetches each child by ID in a fixed order and stops at the first one
 * missing. The card container is the root itself rather than a looked-up child, so cardAchievement
 * and getRoot refer to the same view.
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

public final class ItemAchievementCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView achievementCompletionIcon;

  @NonNull
  public final ImageView achievementIcon;

  /**
   * Holds the same object as rootView; it is not a separate child of the layout.
   */
  @NonNull
  public final LinearLayout cardAchievement;

  @NonNull
  public final TextView textAchievementDate;

  @NonNull
  public final TextView textAchievementPoints;

  @NonNull
  public final TextView textAchievementStatus;

  @NonNull
  public final TextView textAchievementSubtitle;

  @NonNull
  public final TextView textAchievementTitle;

  private ItemAchievementCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView achievementCompletionIcon, @NonNull ImageView achievementIcon,
      @NonNull LinearLayout cardAchievement, @NonNull TextView textAchievementDate,
      @NonNull TextView textAchievementPoints, @NonNull TextView textAchievementStatus,
      @NonNull TextView textAchievementSubtitle, @NonNull TextView textAchievementTitle) {
    this.rootView = rootView;
    this.achievementCompletionIcon = achievementCompletionIcon;
    this.achievementIcon = achievementIcon;
    this.cardAchievement = cardAchievement;
    this.textAchievementDate = textAchievementDate;
    this.textAchievementPoints = textAchievementPoints;
    this.textAchievementStatus = textAchievementStatus;
    this.textAchievementSubtitle = textAchievementSubtitle;
    this.textAchievementTitle = textAchievementTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchievementCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchievementCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created without attaching so that bind receives the card root. A true
    // attachToParent then adds it manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_achievement_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAchievementCardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view, reported below.
    int id;
    // With achievement_icon and text_achievement_date both missing, the first break happens at
    // achievement_icon, so that is the name reported.
    missingId: {
      id = R.id.achievement_completion_icon;
      ImageView achievementCompletionIcon = ViewBindings.findChildViewById(rootView, id);
      if (achievementCompletionIcon == null) {
        break missingId;
      }

      id = R.id.achievement_icon;
      ImageView achievementIcon = ViewBindings.findChildViewById(rootView, id);
      if (achievementIcon == null) {
        break missingId;
      }

      // No ID lookup is done: the root itself is the card, and this cast comes before the
      // remaining lookups. A root that is not a LinearLayout therefore throws ClassCastException
      // here, even when later views are also missing.
      LinearLayout cardAchievement = (LinearLayout) rootView;

      id = R.id.text_achievement_date;
      TextView textAchievementDate = ViewBindings.findChildViewById(rootView, id);
      if (textAchievementDate == null) {
        break missingId;
      }

      id = R.id.text_achievement_points;
      TextView textAchievementPoints = ViewBindings.findChildViewById(rootView, id);
      if (textAchievementPoints == null) {
        break missingId;
      }

      id = R.id.text_achievement_status;
      TextView textAchievementStatus = ViewBindings.findChildViewById(rootView, id);
      if (textAchievementStatus == null) {
        break missingId;
      }

      id = R.id.text_achievement_subtitle;
      TextView textAchievementSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textAchievementSubtitle == null) {
        break missingId;
      }

      id = R.id.text_achievement_title;
      TextView textAchievementTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAchievementTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; both it and cardAchievement end up as
      // the same LinearLayout.
      return new ItemAchievementCardBinding((LinearLayout) rootView, achievementCompletionIcon,
          achievementIcon, cardAchievement, textAchievementDate, textAchievementPoints,
          textAchievementStatus, textAchievementSubtitle, textAchievementTitle);
    }
    // id holds whichever lookup failed last before the break; its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
