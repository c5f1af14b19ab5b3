/*
 * Stand-in for the Google Mobile Ads SDK's native ad media content: see nativead/NativeAd.java.
 */
package com.google.android.gms.ads;

public interface MediaContent {
}
