/*
 * Stand-in for the Google Mobile Ads SDK's initialization status: see ../MobileAds.java. No
 * mediation adapters exist here, so it reports nothing.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
