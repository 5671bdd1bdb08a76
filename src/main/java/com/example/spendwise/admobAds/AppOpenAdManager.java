/*
 * Loads and shows a single app open ad held in static state, so all callers share one ad and one
 * pair of loading and showing flags. showAdIfAvailable either displays the held ad on the current
 * activity or, if none is ready, starts a load for a later call. Dismissal clears the ad and
 * preloads the next one.
 */
package com.example.spendwise.admobAds;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenAdManager
{
    private static final String LOG_TAG = "AdMob";
    private static AppOpenAd appOpenAd = null;
    private static boolean isLoadingAd = false;
    private static boolean isShowingAd = false;

    /**
     * The constructor only starts a load; every field is static, so instances hold no state of
     * their own.
     */
    public AppOpenAdManager(Application application) {
        loadAd(application);
    }

    public static void loadAd(final Application application) {
        // Skips while a load is in flight or an ad is already held, so repeated foreground events
        // start at most one request.
        if (isLoadingAd || isAdAvailable()) {
            return;
        }

        isLoadingAd = true;

        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(application, "YOUR_APP_OPEN_AD_UNIT_ID" , request,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        appOpenAd = ad;
                        isLoadingAd = false;
                        Log.d(LOG_TAG, "✅ App Open Ad Loaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadError) {
                        Log.e(LOG_TAG, "❌ Failed to load App Open Ad: " + loadError.getMessage());
                        isLoadingAd = false;
                    }
                }
        );
    }

    public static void showAdIfAvailable(final Application application) {

        Log.d(LOG_TAG, "📲 showAdIfAvailable called");

        // When no ad is ready, this call shows nothing and only starts a load, so the ad appears
        // on a later call.
        if (isShowingAd || !isAdAvailable()) {
            Log.d(LOG_TAG, "📦 Ad is not available or already showing. Loading ad...");
            loadAd(application);
            return;
        }

        // The application must be a MyApplication, which supplies the Activity the ad is shown on.
        Activity currentActivity = ((MyApplication) application).getCurrentActivity();
        if (currentActivity == null) {
            Log.w(LOG_TAG, "⚠️ currentActivity is null, cannot show ad.");
            return;
        }

        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d(LOG_TAG, "📴 App Open Ad Dismissed");
                appOpenAd = null;
                isShowingAd = false;
                loadAd(application); // Preload next ad
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                Log.e(LOG_TAG, "❌ Failed to show App Open Ad: " + adError.getMessage());
                // Unlike dismissal, a failed show does not reload; the next showAdIfAvailable call
                // finds no ad and loads one.
                appOpenAd = null;
                isShowingAd = false;
            }

            @Override
            public void onAdShowedFullScreenContent() {
                isShowingAd = true;
                Log.d(LOG_TAG, "✅ App Open Ad Shown");
            }
        });

        appOpenAd.show(currentActivity);
    }


    private static boolean isAdAvailable() {
        return appOpenAd != null;
    }
}
