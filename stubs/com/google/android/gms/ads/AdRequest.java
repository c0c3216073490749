/*
 * Stand-in for the Google Mobile Ads request: an empty request, since the stand-in serves no ad.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
