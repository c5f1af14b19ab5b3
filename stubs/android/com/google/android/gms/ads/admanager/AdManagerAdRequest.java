/*
 * Stand-in for the Google Mobile Ads SDK's Ad Manager request. The builder keeps what it is
 * given; as in the SDK, a list of targeting values is stored joined with commas.
 */
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;

import java.util.List;

public final class AdManagerAdRequest extends AdRequest {
    private final String publisherProvidedId;
    private final Bundle customTargeting;

    private AdManagerAdRequest(Builder builder) {
        publisherProvidedId = builder.publisherProvidedId;
        customTargeting = new Bundle(builder.customTargeting);
    }

    public static final class Builder {
        private String publisherProvidedId;
        private final Bundle customTargeting = new Bundle();

        public Builder setPublisherProvidedId(String publisherProvidedId) {
            this.publisherProvidedId = publisherProvidedId;
            return this;
        }

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.putString(key, value);
            return this;
        }

        public Builder addCustomTargeting(String key, List<String> values) {
            customTargeting.putString(key, String.join(",", values));
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
