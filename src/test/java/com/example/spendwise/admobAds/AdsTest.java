/*
 * Checks AdManager and AppOpenAdManager by reading, in order, the messages they log under the
 * AdMob tag, and by setting or reading their static fields through reflection. The app-open test
 * first resets those statics and the process lifecycle owner to a fresh-process state, then brings
 * the app to the foreground twice. The other tests cover the run-once callbacks of interstitial
 * and rewarded ads, how long a shown native ad is kept, and banner pause and resume.
 */
package com.example.spendwise.admobAds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;

import com.example.spendwise.TestApp;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void foregroundTwiceLoadsThenShowsAppOpenAdAndLoadsTheNext() throws Exception {
        // These singletons outlive earlier tests in this JVM: reset them as a fresh process has them.
        TestApp.idle();
        // Puts the app-open manager's cached ad and its loading and showing flags back to their
        // starting values.
        field(AppOpenAdManager.class, "appOpenAd").set(null, null);
        field(AppOpenAdManager.class, "isLoadingAd").set(null, false);
        field(AppOpenAdManager.class, "isShowingAd").set(null, false);
        // Lets TestApp.start() bind ProcessLifecycleOwner to this test's Application.
        field(AppInitializer.class, "sInstance").set(null, null);
        Object owner = ProcessLifecycleOwner.get();
        // Zeroed counters, with pause and stop marked as sent, make the owner treat the next
        // activity start as the process coming to the foreground.
        for (String f : new String[]{"startedCounter", "resumedCounter"}) field(owner.getClass(), f).set(owner, 0);
        for (String f : new String[]{"pauseSent", "stopSent"}) field(owner.getClass(), f).set(owner, true);
        // Keeps only the observer this test's MyApplication added (the last one).
        LifecycleRegistry registry = (LifecycleRegistry) ((ProcessLifecycleOwner) owner).getLifecycle();
        List<LifecycleObserver> observers = new ArrayList<>();
        // observerMap entries are keyed by observer; all but the last are removed, which requires
        // at least one registered observer.
        for (Object e : (Iterable<?>) field(LifecycleRegistry.class, "observerMap").get(registry)) {
            observers.add((LifecycleObserver) ((Map.Entry<?, ?>) e).getKey());
        }
        for (LifecycleObserver o : observers.subList(0, observers.size() - 1)) registry.removeObserver(o);
        ShadowLog.clear();

        TestApp.start();
        String first = String.join("\n", logs());
        // The first foreground only loads the app-open ad; nothing is shown yet.
        assertTrue(first.contains("App Open Ad Loaded"));
        assertFalse(first.contains("App Open Ad Shown"));

        TestApp.controller().pause().stop();
        // Advancing one second lets the owner deliver its delayed pause and stop, so the next
        // start counts as a return from background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowLog.clear();
        TestApp.controller().start().resume();
        TestApp.idle();
        String second = String.join("\n", logs());
        int shown = second.indexOf("App Open Ad Shown");
        int dismissed = second.indexOf("App Open Ad Dismissed");
        // The second foreground must show the ad, see it dismissed, and only then load the next
        // one.
        assertTrue(second, shown >= 0 && dismissed > shown
                && second.indexOf("App Open Ad Loaded") > dismissed);
    }

    @Test
    public void interstitialRunsOnAdCompleteOnce() {
        // A one-element array lets the lambda count its calls; the callback must run exactly once.
        int[] runs = {0};
        AdManager.showInterstitialAd(TestApp.start(), "unit", "AdsTest", () -> runs[0]++);
        TestApp.idle();
        assertEquals(1, runs[0]);
    }

    @Test
    public void rewardedAdShownFromPreloadRunsOnRewardEarnedAndPreloadsTheNextForTheSameUnit() throws Exception {
        Activity activity = TestApp.start();
        AdManager.preloadRewardedAd(activity, "ca-app-pub-1/2", "AdsTest");
        TestApp.idle();
        int[] runs = {0};
        AdManager.showPreloadedRewardedAd(activity, "AdsTest", () -> runs[0]++);
        TestApp.idle();
        assertEquals(1, runs[0]);
        // After the show, the cache holds a newly preloaded ad for the same unit; it is cleared so
        // later tests start with no rewarded ad cached.
        Field cached = field(AdManager.class, "cachedRewardedAd");
        RewardedAd next = (RewardedAd) cached.get(null);
        cached.set(null, null);
        assertEquals("ca-app-pub-1/2", next.getAdUnitId());
    }

    @Test
    public void nativeRefreshKeepsTheShownAdUntilTheScreenReleasesIt() throws Exception {
        Activity activity = TestApp.start();
        boolean[] destroyed = {false};
        // This subclass records destroy(), so the test sees when the cached native ad is released.
        field(AdManager.class, "cachedNativeAd").set(null, new NativeAd() {
            @Override
            public void destroy() {
                destroyed[0] = true;
            }
        });
        AdManager.showPreloadedNativeAd(activity, new FrameLayout(activity), "AdsTest");
        AdManager.startNativeAdAutoRefresh(activity, "ca-app-pub-1/2", "AdsTest");
        // Three minutes of refresh cycles must leave the shown ad alive; only
        // destroyCachedNativeAd releases it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertFalse(destroyed[0]);
        AdManager.stopNativeAdAutoRefresh();
        AdManager.destroyCachedNativeAd();
        assertTrue(destroyed[0]);
    }

    @Test
    public void rewardedFallbackRunsOnRewardEarnedOnceAfterRewardAndDismissal() {
        Activity activity = TestApp.start();
        ShadowLog.clear();
        List<String> seenAtRun = new ArrayList<>();
        // Nothing is preloaded, so the fallback path runs; the callback snapshots the log so its
        // timing can be checked against the reward and the dismissal.
        AdManager.showPreloadedRewardedAd(activity, "AdsTest", () -> seenAtRun.add(String.join("\n", logs())));
        TestApp.idle();
        assertEquals(1, seenAtRun.size());
        String seen = seenAtRun.get(0);
        assertTrue(seen.contains("No Rewarded Ad preloaded"));
        // A snapshot ending with the dismissal line shows the callback runs after both the reward
        // and the dismissal.
        assertTrue(seen.indexOf("Reward earned") > 0 && seen.endsWith("Rewarded Ad Dismissed | AdsTest"));
    }

    @Test
    public void bannerIsPausedAndResumedOnlyAfterItsLoad() {
        Activity activity = TestApp.start();
        AdView banner = new AdView(activity, null);
        // Pausing or resuming before the banner has loaded is refused, and logged as refused.
        AdManager.pauseAd(banner, "AdsTest", "testBanner");
        AdManager.resumeAd(banner, "AdsTest", "testBanner");
        AdManager.loadBannerAd(activity, banner, "AdsTest", "testBanner");
        TestApp.idle();
        AdManager.pauseAd(banner, "AdsTest", "testBanner");
        AdManager.resumeAd(banner, "AdsTest", "testBanner");
        List<String> lines = new ArrayList<>();
        // Only this banner's lines count, and all five must appear in exactly this order.
        for (String line : logs()) if (line.contains("testBanner")) lines.add(line);
        String[] expected = {"Ad NOT paused", "Ad NOT resumed", "Banner Ad loaded", "Ad paused", "Ad resumed"};
        assertEquals(expected.length, lines.size());
        for (int i = 0; i < expected.length; i++) assertTrue(lines.get(i), lines.get(i).contains(expected[i]));
    }

    private static List<String> logs() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdMob")) out.add(item.msg);
        return out;
    }

    /**
     * Opens private members; static fields are then read and set with a null instance.
     */
    private static Field field(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
