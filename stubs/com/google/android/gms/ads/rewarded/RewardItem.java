// Stand-in for the Google Mobile Ads SDK (no ad service here).
package com.google.android.gms.ads.rewarded;

public class RewardItem {

    public int getAmount() {
        return 1;
    }

    public String getType() {
        return "coins";
    }
}
