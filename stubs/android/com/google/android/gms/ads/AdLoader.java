/*
 * Stand-in for the Google Mobile Ads SDK's native ad loader. No ad service is contacted: loadAd
 * answers the AdListener with a no-fill LoadAdError, posted on the main looper, so no native ad
 * is ever delivered.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final Builder builder;
    private boolean loading;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * The request is ignored here, as are the unit id and native options the builder kept, which
     * the SDK sends to its ad service.
     */
    public void loadAd(AdRequest adRequest) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (builder.adListener != null) builder.adListener.onAdFailedToLoad(
                    new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN));
        });
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener;
        private AdListener adListener;
        private NativeAdOptions nativeAdOptions;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            onNativeAdLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            nativeAdOptions = options;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
