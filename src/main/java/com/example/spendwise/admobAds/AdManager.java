/*
 * Wraps the Google Mobile Ads SDK behind static methods for banner, native, interstitial and
 * rewarded ads, all keeping state in static fields shared by every caller. Banners load with one
 * reused AdRequest and record per-identifier load success, which gates pause and resume; they can
 * also refresh on a main-thread Handler loop. Native ads are preloaded into a single cache slot
 * and later bound to an inflated layout. A second slot tracks the ad on screen, so each ad is
 * destroyed once it is neither cached nor shown. Interstitials load and show in one call, while
 * rewarded ads can be preloaded, shown, then preloaded again from the dismissal callback.
 */
package com.example.spendwise.admobAds;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.spendwise.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.HashMap;
import java.util.Map;

public class AdManager
{
    private static final String TAG = "AdMob";
    private static final long BANNER_REFRESH_INTERVAL_MS = 60000L; // 60 seconds
    /**
     * One pending refresh Runnable per AdView, so stopAutoRefreshBanner can find and cancel
     * exactly the callback that startAutoRefreshBanner posted.
     */
    private static final Map<AdView, Runnable> bannerRefreshRunnables = new HashMap<>();
    /**
     * Built by preloadBannerAdRequest, or lazily by loadBannerAd, and reused for every initial
     * banner load; refreshes build their own requests instead.
     */
    private static AdRequest cachedBannerAdRequest;
    /**
     * Bound to the main Looper, so every banner refresh, and the loadAd call inside it, runs on
     * the UI thread.
     */
    private static final Handler bannerRefreshHandler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by the caller's identifier string rather than by the AdView: true after a load
     * succeeds, false after it fails, and absent before any result or after destroyAd. Two views
     * sharing an identifier share one entry.
     */
    private static final Map<String , Boolean> bannerAdLoadStatus = new HashMap<>();
    /**
     * Holds the ad last loaded by showRewardedAd; only that method reads or writes it.
     */
    private static RewardedAd rewardedAd = null;
    /**
     * Filled by preloadRewardedAd and cleared by showPreloadedRewardedAd once the ad is dismissed
     * or fails to show. Together with isRewardedAdLoading it stops a second preload from starting.
     */
    private static RewardedAd cachedRewardedAd = null;
    private static boolean isRewardedAdLoading = false;
    /**
     * Overwritten by each preloadRewardedAd call that starts a load, and read by
     * showPreloadedRewardedAd for its follow-up preloads and its on-demand fallback.
     */
    private static String RewardAdUnitID = "YOUR_REWARDED_AD_UNIT_ID" ;
    /**
     * The single native ad slot, filled by preloadNativeAd and read by showPreloadedNativeAd.
     */
    private static NativeAd cachedNativeAd;
    /**
     * The ad that showPreloadedNativeAd last bound to a view; a preload that replaces the cache
     * leaves it alive.
     */
    private static NativeAd shownNativeAd;
    /**
     * Created on first use by startNativeAdAutoRefresh and kept afterwards.
     */
    private static Handler nativeRefreshHandler;
    /**
     * The refresh loop currently posted, if any; it is replaced on each start, so only one loop
     * runs at a time.
     */
    private static Runnable nativeRefreshRunnable;
    /**
     * 3 × 60 × 1000 = 180000 ms. This is the delay before the first native reload and the gap
     * between later reloads.
     */
    private static final long NATIVE_REFRESH_INTERVAL_MS = 3* 60 * 1000L; // 3 minutes


    /// GENERAL

    public static void initializeAds(Context context)
    {
        // Passes the application context rather than the caller's, so the SDK is not handed a
        // short-lived Activity.
        MobileAds.initialize(context.getApplicationContext(), initializationStatus -> {
            Log.d(TAG, "✅ Admob Ads SDK Initialized");
        });
    }


    /// BANNER

    public static void preloadBannerAdRequest() {
        // Replaces any earlier request. loadBannerAd calls this itself when nothing is cached, so
        // calling it ahead of time is optional.
        cachedBannerAdRequest = new AdRequest.Builder().build();
        Log.d(TAG, "📦 Banner AdRequest preloaded.");
    }

    /**
     * Sets a listener that records the outcome under adViewIdentifier, then loads with the shared
     * cached request. The listener stays on the AdView, so loads started later by the refresh loop
     * update the same status entry.
     */
    public static void loadBannerAd(Context context, final AdView adView,
                                    final String callerName, final String adViewIdentifier)
    { // adViewIdentifier keys the banner's load status

        // A null view returns after logging and writes no status entry, so pause and resume later
        // skip this identifier.
        if (adView == null) {
            Log.e(TAG, "AdView is null in " + callerName + " | " + adViewIdentifier);
            return;
        }

        if (cachedBannerAdRequest == null) {
            preloadBannerAdRequest();
        }

        // The listener is set before loadAd, so it is already in place when the load result
        // arrives.
        adView.setAdListener(new com.google.android.gms.ads.AdListener()
        {
            @Override
            public void onAdLoaded() {
                bannerAdLoadStatus.put(adViewIdentifier, true); // Mark as loaded
                Log.d(TAG, "✅ Banner Ad loaded | Fragment/Activity: " + callerName + " | AdView: " + adViewIdentifier);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                bannerAdLoadStatus.put(adViewIdentifier, false); // Mark as failed
                Log.e(TAG, "❌ Banner Ad failed | Fragment/Activity: " + callerName + " | AdView: " + adViewIdentifier + " | Error: " + adError.getMessage());
            }
        });

        adView.loadAd(cachedBannerAdRequest);
    }

    /**
     * Schedules a loop that reloads the view every 60 s. The first reload happens one interval
     * after this call, not immediately.
     */
    public static void startAutoRefreshBanner(final AdView adView, final String callerName, final String adViewIdentifier) {
        if (adView == null) return;

        // Cancelling any loop already registered for this view keeps one Runnable per AdView.
        // Without it, a repeated start would leave the old loop posting as well and double the
        // reload rate.
        stopAutoRefreshBanner(adView); // Clean up if already running

        Runnable refreshRunnable = new Runnable() {
            @Override
            public void run() {
                if (adView != null) {
                    Log.d(TAG, "🔄 Refreshing Banner Ad | Fragment/Activity: " + callerName + " | AdView: " + adViewIdentifier);
                    // Each refresh builds a fresh AdRequest instead of reusing
                    // cachedBannerAdRequest.
                    adView.loadAd(new AdRequest.Builder().build());
                    // The Runnable reposts itself, so the loop ends only when
                    // stopAutoRefreshBanner removes it from the Handler.
                    bannerRefreshHandler.postDelayed(this, BANNER_REFRESH_INTERVAL_MS);
                }
            }
        };

        bannerRefreshRunnables.put(adView, refreshRunnable);
        bannerRefreshHandler.postDelayed(refreshRunnable, BANNER_REFRESH_INTERVAL_MS);
    }

    public static void stopAutoRefreshBanner(AdView adView) {
        if (adView == null) return;

        // Removing from the map before cancelling means a second stop, or a stop for a view that
        // was never started, finds null and does nothing.
        Runnable runnable = bannerRefreshRunnables.remove(adView);
        if (runnable != null) {
            bannerRefreshHandler.removeCallbacks(runnable);
            Log.d(TAG, "⛔ Stopped auto-refresh for AdView");
        }
    }

    public static void resumeAd(AdView adView,final String callerName, final String adViewIdentifier)
    {
        // Boolean.TRUE.equals treats an absent entry (null) and a failed load (false) alike, so
        // only a view whose last recorded load succeeded is resumed.
        if (adView != null && Boolean.TRUE.equals(bannerAdLoadStatus.get(adViewIdentifier)))
        {
            adView.resume();
            Log.d(TAG, "▶️ Ad resumed | Fragment/Activity: " + callerName  + " | AdView: " + adViewIdentifier);
        }
        else
        {
            Log.d(TAG, "ℹ️ Ad NOT resumed (Not loaded yet) | Fragment/Activity: " + callerName  + " | AdView: " + adViewIdentifier);
        }

    }
    public static void pauseAd(AdView adView,final String callerName, final String adViewIdentifier)
    {
        // Uses the same gate as resumeAd: the view is paused only when the identifier's last
        // recorded load succeeded.
        if (adView != null && Boolean.TRUE.equals(bannerAdLoadStatus.get(adViewIdentifier)))
        {
            adView.pause();
            Log.d(TAG, "⏸️ Ad paused | Fragment/Activity: " + callerName  + " | AdView: " + adViewIdentifier);    }
        else
        {
            Log.d(TAG, "ℹ️ Ad NOT paused (Not loaded yet) | Fragment/Activity: " + callerName  + " | AdView: " + adViewIdentifier);
        }

    }
    /**
     * Destroys the view and drops its status entry, so later pause or resume calls for that
     * identifier are skipped. Any auto-refresh loop for the view stays registered until
     * stopAutoRefreshBanner is called.
     */
    public static void destroyAd(AdView adView,final String callerName, final String adViewIdentifier)
    {
        if (adView != null)
        {
            adView.destroy();
            Log.d(TAG, "🗑️ Ad destroyed | Fragment/Activity: " + callerName  + " | AdView: " + adViewIdentifier);
            bannerAdLoadStatus.remove(adViewIdentifier);
        }
    }


    /// NATIVE AD

    public interface NativeAdLoadListener {
        /**
         * Called after the new ad is already stored in the cache, so showPreloadedNativeAd can be
         * called from inside it.
         */
        void onAdLoaded();
        void onAdFailedToLoad(LoadAdError error);
    }

    /**
     * Only one native ad is cached app-wide. Each successful load replaces the previous one and
     * destroys it, unless it is still bound to a view from showPreloadedNativeAd.
     */
    public static void preloadNativeAd(@NonNull Context context, @NonNull String adUnitId,
                                       @NonNull String callerName, @Nullable NativeAdLoadListener listener)
    {
        // Each call builds a new AdLoader, so overlapping calls can each deliver an ad; whichever
        // arrives last stays cached.
        AdLoader adLoader = new AdLoader.Builder(context, adUnitId)
                .forNativeAd(nativeAd -> {
                    Log.d(TAG, "✅ Native Ad preloaded | Fragment/Activity: " + callerName);
                    // Worked case: A is cached and shown, then B arrives. A equals shownNativeAd,
                    // so it is left alive and B becomes the cache; showPreloadedNativeAd later
                    // destroys A when B replaces it on screen. An ad that was never shown is
                    // destroyed here when a newer preload replaces it.
                    if (cachedNativeAd != null && cachedNativeAd != shownNativeAd)
                        cachedNativeAd.destroy();
                    cachedNativeAd = nativeAd;
                    if (listener != null)
                        listener.onAdLoaded();
                })
                .withAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        Log.e(TAG, "❌ Native Ad preload failed | Fragment/Activity: " + callerName + " | Error: " + adError.getMessage());
                        if (listener != null)
                            listener.onAdFailedToLoad(adError);
                    }

                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    //--> overload of preloadNativeAd() for callers without a NativeAdLoadListener
    public static void preloadNativeAd(@NonNull Context context, @NonNull String adUnitId,
                                       @NonNull String callerName)
    {
        preloadNativeAd(context, adUnitId, callerName, null);
    }

   /**
    * Inflates a fresh NativeAdView on each call, binds the cached ad, and swaps the view into the
    * container. The cache is not cleared, so calling again without a new preload shows the same ad
    * in a new view.
    */
   public static void showPreloadedNativeAd(@NonNull Context context,
                                            @NonNull FrameLayout adContainer,
                                            @NonNull String callerName) {
       // Nothing is cached before the first successful preload or after destroyCachedNativeAd; in
       // that case the container is left as it was.
       if (cachedNativeAd == null) {
           Log.e(TAG, "❗ No Native Ad preloaded yet | " + callerName);
           return;
       }

       LayoutInflater inflater = LayoutInflater.from(context);
       // Inflated without a parent; the view is attached only after binding, by addView below.
       NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.native_ad_layout, null);

       populateNativeAdView(cachedNativeAd, adView);
       // The ad this one replaces on screen is no longer bound to a view.
       if (shownNativeAd != null && shownNativeAd != cachedNativeAd)
           shownNativeAd.destroy();
       // Recording the shown ad lets preloadNativeAd and destroyCachedNativeAd tell a displayed ad
       // apart from one that is only cached.
       shownNativeAd = cachedNativeAd;

       // Clearing the container first leaves only the newest ad view in it.
       adContainer.removeAllViews();
       adContainer.addView(adView);

       Log.d(TAG, "✅ Displayed Preloaded Native Ad | Fragment/Activity: " + callerName);
   }

    /**
     * Only refreshes the cache: each tick preloads a new native ad but does not display it, so
     * callers still need showPreloadedNativeAd to put it on screen.
     */
    public static void startNativeAdAutoRefresh(@NonNull Context context,
                                                @NonNull String adUnitId,
                                                @NonNull String callerName) {
        if (nativeRefreshHandler == null)
            nativeRefreshHandler = new Handler(Looper.getMainLooper());

        // Cancels a loop left by an earlier start, so only one reload loop is posted on the shared
        // handler.
        if (nativeRefreshRunnable != null)
            nativeRefreshHandler.removeCallbacks(nativeRefreshRunnable);

        nativeRefreshRunnable = new Runnable() {
            @Override
            public void run() {
                preloadNativeAd(context, adUnitId, callerName, null);
                // Reposts itself every three minutes until stopNativeAdAutoRefresh or a new start
                // removes it.
                nativeRefreshHandler.postDelayed(this, NATIVE_REFRESH_INTERVAL_MS);
            }
        };

        nativeRefreshHandler.postDelayed(nativeRefreshRunnable, NATIVE_REFRESH_INTERVAL_MS);
    }

    /**
     * Cancels the posted loop but keeps the Runnable reference; a later start removes it again,
     * with no effect, before posting a new one.
     */
    public static void stopNativeAdAutoRefresh() {
        if (nativeRefreshHandler != null && nativeRefreshRunnable != null) {
            nativeRefreshHandler.removeCallbacks(nativeRefreshRunnable);
        }
    }

    /**
     * Destroys each tracked ad once. The shown ad is destroyed here only when it differs from the
     * cached one, because if they are the same object the cached branch below destroys it. Both
     * slots end up null.
     */
    public static void destroyCachedNativeAd() {
        if (shownNativeAd != null && shownNativeAd != cachedNativeAd)
            shownNativeAd.destroy();
        shownNativeAd = null;
        if (cachedNativeAd != null) {
            cachedNativeAd.destroy();
            cachedNativeAd = null;
            Log.d(TAG, "🗑️ Cached Native Ad destroyed");
        }
    }

    /**
     * Looks up the layout's headline, body, call-to-action and media views, registers them with
     * the NativeAdView as the ad's asset views, fills in the text, and attaches the ad last. A
     * missing body sets its view to GONE, so it takes no space.
     */
    private static void populateNativeAdView(@NonNull NativeAd nativeAd, @NonNull NativeAdView adView) {
        TextView headlineView = adView.findViewById(R.id.ad_headline);
        TextView bodyView = adView.findViewById(R.id.ad_body);
        Button callToActionView = adView.findViewById(R.id.ad_call_to_action);
        MediaView mediaView = adView.findViewById(R.id.ad_media);

        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(callToActionView);
        adView.setMediaView(mediaView);

        headlineView.setText(nativeAd.getHeadline());
        if (nativeAd.getBody() != null) {
            bodyView.setText(nativeAd.getBody());
            bodyView.setVisibility(View.VISIBLE);
        } else {
            bodyView.setVisibility(View.GONE);
        }

        callToActionView.setText(nativeAd.getCallToAction());
        // Called after the asset views are registered and filled, so the ad is attached to a
        // complete view.
        adView.setNativeAd(nativeAd);
    }

    ///INTERSTITIAL AD

    public static void showInterstitialAd(@NonNull Context context,
                                          @NonNull String adUnitId,
                                          @NonNull String callerName,
                                          @NonNull Runnable onAdComplete) {
        // Nothing is cached: each call makes a new request, waits for the load, and shows the ad
        // at once. onAdComplete runs on load failure, show failure or dismissal, so the caller's
        // next step happens whether or not the ad appears.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(context, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Log.e(TAG, "❌ Interstitial Ad Failed to Load | " + callerName + " | " + adError.getMessage());
                onAdComplete.run(); // Still continue on failure
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d(TAG, "✅ Interstitial Ad Dismissed | " + callerName);
                        onAdComplete.run(); // Continue after ad dismiss
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        Log.e(TAG, "❌ Failed to Show Interstitial Ad | " + callerName + " | " + adError.getMessage());
                        onAdComplete.run(); // Fail-safe: continue
                    }
                });

                // The context must be an Activity; any other Context fails this cast when the ad
                // loads.
                interstitialAd.show((Activity) context);
            }
        });
    }


    /// REWARD AD

    public static void preloadRewardedAd(@NonNull Context context,
                                         @NonNull String adUnitId,
                                         @NonNull String callerName) {
        // Returns early while an ad is cached or a load is in flight, so at most one rewarded ad
        // is loading or held at a time.
        if (cachedRewardedAd != null || isRewardedAdLoading) return;

        // Set before the asynchronous load and cleared in both callbacks, which keeps the guard
        // above accurate until a result arrives.
        isRewardedAdLoading = true;
        // Kept for the next preload after a show, and for the on-demand fallback.
        RewardAdUnitID = adUnitId;
        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(context, adUnitId, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                cachedRewardedAd = ad;
                isRewardedAdLoading = false;
                Log.d(TAG, "✅ Preloaded Rewarded Ad | " + callerName);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                isRewardedAdLoading = false;
                Log.e(TAG, "❌ Failed to preload Rewarded Ad | " + callerName + " | " + adError.getMessage());
            }
        });
    }

    /**
     * Shows the cached ad if there is one, otherwise falls back to showRewardedAd. After the ad
     * closes or fails to show, the cache is emptied and a new preload starts with the stored unit.
     */
    public static void showPreloadedRewardedAd(@NonNull Activity activity,
                                               @NonNull String callerName,
                                               @NonNull Runnable onRewardEarned) {
        if (cachedRewardedAd == null) {
            Log.w(TAG, "⚠️ No Rewarded Ad preloaded — fallback to loading on demand...");
            // The fallback loads with the unit last passed to preloadRewardedAd, if any.
            showRewardedAd(activity, RewardAdUnitID, callerName, onRewardEarned); // fallback
            return;
        }

        // A one-element array lets the reward lambda set a flag that the dismissal callback reads
        // later. onRewardEarned runs only if the reward callback fired before the ad was
        // dismissed.
        final boolean[] rewardEarned = {false};

        cachedRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d(TAG, "✅ Rewarded Ad Dismissed | " + callerName);
                if (rewardEarned[0]) onRewardEarned.run();
                else Log.d(TAG, "⚠️ Ad dismissed before reward earned.");
                // Cleared before the next preload; otherwise the preload guard would see the spent
                // ad still cached and skip loading.
                cachedRewardedAd = null;
                preloadRewardedAd(activity, RewardAdUnitID, callerName); // preload next
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
                Log.e(TAG, "❌ Failed to show Rewarded Ad | " + callerName + " | " + error.getMessage());
                // On a failed show onRewardEarned never runs; the ad is dropped and a new preload
                // starts.
                cachedRewardedAd = null;
                preloadRewardedAd(activity, RewardAdUnitID, callerName); // retry preload
            }
        });

        cachedRewardedAd.show(activity, rewardItem -> {
            Log.d(TAG, "🎉 Reward earned | " + callerName + " | " + rewardItem.getAmount() + " " + rewardItem.getType());
            rewardEarned[0] = true;
        });
    }

    /**
     * Loads and shows in one step with no caching, either called directly or as the fallback from
     * showPreloadedRewardedAd. The context must be an Activity for the show call; if the load
     * fails, only a log line is written and onRewardEarned never runs.
     */
    public static void showRewardedAd (@NonNull Context context,
                                       @NonNull String adUnitId,
                                       @NonNull String callerName,
                                       @NonNull Runnable onRewardEarned) {
        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(context, adUnitId, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                rewardedAd = ad;
                Log.d(TAG, "✅ Rewarded Ad Loaded | " + callerName);

                // A fresh flag for each loaded ad, so a reward earned in an earlier show cannot
                // trigger this one's callback.
                final boolean[] rewardEarned = {false};

                rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d(TAG, "✅ Rewarded Ad Dismissed | " + callerName);
                        if (rewardEarned[0]) {
                            onRewardEarned.run();
                        } else {
                            Log.d(TAG, "⚠️ Ad dismissed before reward was earned.");
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        // A failed show only logs; onRewardEarned is not run.
                        Log.e(TAG, "❌ Failed to show Rewarded Ad | " + callerName + " | " + adError.getMessage());
                    }
                });

                rewardedAd.show((Activity) context, rewardItem -> {
                    Log.d(TAG, "🎉 Reward earned | " + callerName + " | Amount: " + rewardItem.getAmount() + ", Type: " + rewardItem.getType());
                    rewardEarned[0] = true;
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Log.e(TAG, "❌ Rewarded Ad Failed to Load | " + callerName + " | " + adError.getMessage());
            }
        });
    }

}
