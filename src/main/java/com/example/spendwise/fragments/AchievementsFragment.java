/*
 * Shows the user's achievements from AchievementsEvaluator in a list and displays the sum of
 * points for those earned. The total is kept in SharedPreferences together with the month and year
 * it belongs to. The first time the screen opens in a new calendar month, it zeroes the stored
 * points, clears the MonthlyStats preferences and calls ExpenseStorageHelper.clearCache. A banner
 * ad follows the fragment lifecycle: it loads in onCreateView, resumes and starts auto-refresh in
 * onResume, pauses and stops in onPause, and is destroyed in onDestroyView.
 */
package com.example.spendwise.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.spendwise.R;
import com.example.spendwise.adapters.AchievementsAdapter;
import com.example.spendwise.admobAds.AdManager;
import com.example.spendwise.helpers.AchievementsEvaluator;
import com.example.spendwise.helpers.ExpenseStorageHelper;
import com.example.spendwise.models.AchievementModel;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;
import java.util.List;

public class AchievementsFragment extends Fragment {

    private AdView adView1;
    private RecyclerView recyclerView;
    private TextView pointsEarnedText;
    /**
     * The points preferences hold the stored total plus the month and year it was saved for; the
     * month uses Calendar's zero-based numbering.
     */
    private static final String PREFS_NAME = "AchievementsPrefs";
    private static final String KEY_POINTS_MONTH = "points_month";
    private static final String KEY_POINTS_YEAR = "points_year";
    private static final String KEY_TOTAL_POINTS = "total_points";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_achievements, container, false);

        AdManager.preloadBannerAdRequest();

        recyclerView = view.findViewById(R.id.recycler_achievements);
        pointsEarnedText  = view.findViewById(R.id.points_earned);
        ImageButton backButton = view.findViewById(R.id.button_back);
        backButton.setOnClickListener(v -> requireActivity().onBackPressed());
        // The same list feeds the adapter and the points total, so the displayed points match the
        // achievements shown.
        List<AchievementModel> achievements = generateAchievements();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new AchievementsAdapter(achievements));

        //calculate points
        handlePointsCalculation(achievements);

        adView1 = view.findViewById(R.id.adView1);
        AdManager.loadBannerAd(requireContext(), adView1, "AchievementsFragment", "adView1");

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        AdManager.resumeAd(adView1, "AchievementsFragment", "adView1");
        AdManager.startAutoRefreshBanner(adView1, "AchievementsFragment", "adView1");
    }

    @Override
    public void onPause() {
        // The ad is paused and its refresh stopped before super.onPause, while the view still
        // exists.
        AdManager.pauseAd(adView1, "AchievementsFragment", "adView1");
        AdManager.stopAutoRefreshBanner(adView1);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The field is cleared after destroying the ad so no reference to the old view remains;
        // onCreateView assigns a new one.
        AdManager.destroyAd(adView1, "AchievementsFragment", "adView1");
        adView1 = null;
        super.onDestroyView();
    }

    private List<AchievementModel> generateAchievements() {
        return AchievementsEvaluator.evaluateAchievements(requireContext());
    }

    private void handlePointsCalculation(List<AchievementModel> achievements) {
        // Obter o mês e ano atuais
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so January is 0 and December is 11.
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentYear = calendar.get(Calendar.YEAR);

        // Obter dados salvos
        SharedPreferences prefs = requireContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The -1 defaults never match a real month or year, so the first run with no saved data
        // always takes the reset branch.
        int savedMonth = prefs.getInt(KEY_POINTS_MONTH, -1);
        int savedYear = prefs.getInt(KEY_POINTS_YEAR, -1);

        // The total depends only on the list, so recomputing it after a reset gives the same
        // value. The reset branch does not save it: the stored total stays 0 until a later open in
        // the same month, where the else branch sees the difference and writes it.
        int totalPoints = calculateTotalPoints(achievements);

        // Verificar se houve mudança de mês/ano
        if (currentMonth != savedMonth || currentYear != savedYear) {
            // RESET: Zerar contadores, salvar novo mês/ano e limpar estatísticas mensais
            resetMonthlyStats(requireContext(), currentMonth, currentYear);

            // Recalcular pontos após o reset
            totalPoints = calculateTotalPoints(achievements);
        } else {
            // Mesmo mês/ano: salvar apenas se houver mudança nos pontos
            int savedPoints = prefs.getInt(KEY_TOTAL_POINTS, 0);
            // Writing happens only when the total changes; for example, with 30 saved and 40
            // computed, 40 is stored with the current month and year.
            if (totalPoints != savedPoints) {
                savePointsToPreferences(totalPoints, currentMonth, currentYear);
            }
        }

        // Exibir pontos
        pointsEarnedText.setText(String.valueOf(totalPoints));
    }

    private void resetMonthlyStats(Context context, int currentMonth, int currentYear) {
        // Zerar pontos
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // All three keys go in one edit, so the zeroed total and the new month and year are
        // applied together.
        prefs.edit()
                .putInt(KEY_TOTAL_POINTS, 0)
                .putInt(KEY_POINTS_MONTH, currentMonth)
                .putInt(KEY_POINTS_YEAR, currentYear)
                .apply();

        // Limpar estatísticas mensais
        SharedPreferences monthlyPrefs = context.getSharedPreferences("MonthlyStats", Context.MODE_PRIVATE);
        // clear removes every entry in the MonthlyStats file, not just entries for the previous
        // month.
        monthlyPrefs.edit().clear().apply();

        // Limpar cache de despesas
        ExpenseStorageHelper.clearCache();
    }
    /**
     * Only earned achievements count, and an empty list gives 0; for example, earned achievements
     * worth 10 and 25 plus an unearned one worth 50 give 35.
     */
    private int calculateTotalPoints(List<AchievementModel> achievements) {
        int total = 0;
        for (AchievementModel achievement : achievements) {
            if (achievement.isEarned()) {
                total += achievement.getPoints();
            }
        }
        return total;
    }

    private void savePointsToPreferences(int totalPoints, int month, int year) {
        // Salvar no SharedPreferences
        if (getContext() != null) {
            SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            prefs.edit()
                    .putInt(KEY_TOTAL_POINTS, totalPoints)
                    .putInt(KEY_POINTS_MONTH, month)
                    .putInt(KEY_POINTS_YEAR, year)
                    .apply();
        }
    }

}
