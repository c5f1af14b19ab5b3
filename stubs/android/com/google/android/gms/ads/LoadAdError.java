/*
 * Stand-in for the Google Mobile Ads SDK's load error. The stand-ins answer every load with a
 * no-fill error: code AdRequest.ERROR_CODE_NO_FILL, message "No fill.", domain MobileAds.ERROR_DOMAIN.
 */
package com.google.android.gms.ads;

public class LoadAdError {
    private final int code;
    private final String message;
    private final String domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public String toString() {
        return "{ \"Code\": " + code + ", \"Message\": \"" + message + "\", \"Domain\": \"" + domain + "\" }";
    }
}
