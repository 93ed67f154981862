package com.zennovik.tebakkata.ads;

/**
 * Hooks run when an interstitial opens or closes. Both do nothing by default, so callers override
 * only what they need.
 */
public abstract class ActionAds {

	public void onAdClosed() {
		// To Override
	}
	
	public void onAdOpened() {
		// To Override
	}
}
