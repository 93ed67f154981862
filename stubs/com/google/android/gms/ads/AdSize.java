// Stand-in for the Google Mobile Ads SDK (ad service, not to be had here): no ads are fetched;
// loads succeed and callbacks arrive on the main thread, as the real SDK delivers them.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
