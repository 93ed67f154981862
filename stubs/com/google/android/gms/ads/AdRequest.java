// Stand-in for the Google Mobile Ads SDK (ad service, not to be had here): no ads are fetched;
// loads succeed and callbacks arrive on the main thread, as the real SDK delivers them.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
