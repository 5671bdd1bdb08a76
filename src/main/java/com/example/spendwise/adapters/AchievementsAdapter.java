/*
 * Binds a list of AchievementModel items into achievement cards for a RecyclerView. Each bind
 * fills the icon, title, description and points, then picks the completion icon and the
 * Unlocked/Locked label from isEarned. The earned-date line is shown only when a date is present.
 * The list is kept by reference, so the owner must notify the adapter after changing it.
 */
package com.example.spendwise.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.spendwise.R;
import com.example.spendwise.databinding.ItemAchievementCardBinding;
import com.example.spendwise.models.AchievementModel;

import java.util.List;

public class AchievementsAdapter extends RecyclerView.Adapter<AchievementsAdapter.ViewHolder> {

    private final List<AchievementModel> achievements;

    public AchievementsAdapter(List<AchievementModel> achievements) {
        this.achievements = achievements;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemAchievementCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AchievementModel achievement = achievements.get(position);
        ItemAchievementCardBinding b = holder.binding;

        b.achievementIcon.setImageResource(achievement.getIcon());
        b.textAchievementTitle.setText(achievement.getTitle());
        b.textAchievementSubtitle.setText(achievement.getDescription());
        // For example, 50 points shows as "+50 pts".
        b.textAchievementPoints.setText("+" + achievement.getPoints() + " pts");

        // Both branches set both views because a recycled holder still shows the previous card's
        // state.
        if (achievement.isEarned()) {
            b.achievementCompletionIcon.setImageResource(R.drawable.ic_permission_granted);
            b.textAchievementStatus.setText("Unlocked");
        } else {
            b.achievementCompletionIcon.setImageResource(R.drawable.ic_permission_not_granted);
            b.textAchievementStatus.setText("Locked");
        }

        // Locked achievements carry an empty date, so the date line is hidden for them.
        String date = achievement.getDate();
        // Null and empty are both treated as no date. GONE also removes the line's space, so no
        // blank gap is left.
        if (date != null && !date.isEmpty()) {
            b.textAchievementDate.setText("Earned on " + date);
            b.textAchievementDate.setVisibility(View.VISIBLE);
        } else {
            b.textAchievementDate.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return achievements.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemAchievementCardBinding binding;

        ViewHolder(ItemAchievementCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
