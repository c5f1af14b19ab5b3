/*
 * Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK, play-services-ads),
 * whose admanager API no registry here serves. No ad service is contacted: initialize only answers
 * its listener, posted on the main looper as the SDK does once it is ready.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** The SDK's error domain, carried by every LoadAdError the stand-ins give. */
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onInitializationComplete(new InitializationStatus() {}));
    }
}
