/*
 * Binds the achievements screen layout, whose root is a LinearLayout, to typed references for its
 * ad view, back button, two text views and a RecyclerView. The inflate overloads inflate the
 * layout and delegate to bind. Bind resolves each child by id and creates the instance only when
 * all of them are found. The root itself is also exposed as linearContainer.
 */
package com.example.spendwise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spendwise.R;
import com.google.android.gms.ads.AdView;

public final class FragmentAchievementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView1;

  @NonNull
  public final ImageButton buttonBack;

  /**
   * This is the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final TextView pointsEarned;

  @NonNull
  public final RecyclerView recyclerAchievements;

  @NonNull
  public final TextView textSubtitle;

  private FragmentAchievementsBinding(@NonNull LinearLayout rootView, @NonNull AdView adView1,
      @NonNull ImageButton buttonBack, @NonNull LinearLayout linearContainer,
      @NonNull TextView pointsEarned, @NonNull RecyclerView recyclerAchievements,
      @NonNull TextView textSubtitle) {
    this.rootView = rootView;
    this.adView1 = adView1;
    this.buttonBack = buttonBack;
    this.linearContainer = linearContainer;
    this.pointsEarned = pointsEarned;
    this.recyclerAchievements = recyclerAchievements;
    this.textSubtitle = textSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is left to the check below, so the
    // returned root is always the inflated layout's own.
    View root = inflater.inflate(R.layout.fragment_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchievementsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and set id first, so the exception names the earliest missing
    // view; with only recycler_achievements absent, id stays R.id.recycler_achievements.
    missingId: {
      id = R.id.adView1;
      AdView adView1 = ViewBindings.findChildViewById(rootView, id);
      if (adView1 == null) {
        break missingId;
      }

      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      // There is no lookup here: the container is the root cast directly, so id is not updated,
      // and a non-LinearLayout root fails with ClassCastException at this line.
      LinearLayout linearContainer = (LinearLayout) rootView;

      id = R.id.points_earned;
      TextView pointsEarned = ViewBindings.findChildViewById(rootView, id);
      if (pointsEarned == null) {
        break missingId;
      }

      id = R.id.recycler_achievements;
      RecyclerView recyclerAchievements = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAchievements == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      return new FragmentAchievementsBinding((LinearLayout) rootView, adView1, buttonBack,
          linearContainer, pointsEarned, recyclerAchievements, textSubtitle);
    }
    // Reached only by a break; getResourceName turns the stored id into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
