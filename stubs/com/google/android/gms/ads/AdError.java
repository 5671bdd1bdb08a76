// Stand-in for the Google Mobile Ads SDK (no ad service here).
package com.google.android.gms.ads;

public class AdError {

    public String getMessage() {
        return "No ad service here";
    }
}
