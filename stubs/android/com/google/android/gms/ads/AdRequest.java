/*
 * Stand-in for the Google Mobile Ads SDK's ad request: the base of admanager.AdManagerAdRequest,
 * and the owner of the SDK's error codes.
 */
package com.google.android.gms.ads;

public class AdRequest {
    /** The SDK's code for "the request succeeded but no ad was returned". */
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest() {
    }
}
