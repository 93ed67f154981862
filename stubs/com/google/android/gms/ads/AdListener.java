// Stand-in for the Google Mobile Ads SDK (ad service, not to be had here): no ads are fetched;
// loads succeed and callbacks arrive on the main thread, as the real SDK delivers them.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
