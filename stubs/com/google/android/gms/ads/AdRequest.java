// Stand-in for the Google Mobile Ads request; it carries no data.
package com.google.android.gms.ads;

/** An empty ad request, built with {@code new AdRequest.Builder().build()}. */
public final class AdRequest {

    private AdRequest() {
    }

    /** Builds an empty request. */
    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
