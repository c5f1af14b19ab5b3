/*
 * Stand-in for the Google Mobile Ads SDK's ad listener (AdManagerAdView and AdLoader).
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdLoaded() {
    }
}
