// Stand-in for the Google Mobile Ads SDK (no ad service here).
package com.google.android.gms.ads.nativead;

public class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public String getHeadline() {
        return "Stand-in ad";
    }

    public String getBody() {
        return "Ads stand-in: no ad service here";
    }

    public String getCallToAction() {
        return "Open";
    }

    public void destroy() {
    }
}
