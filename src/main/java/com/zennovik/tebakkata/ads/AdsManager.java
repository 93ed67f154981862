/*
 * Loads and shows Google Mobile Ads banners, an interstitial and a rewarded video, and acts as the
 * listener for all of them. Banners and the interstitial share the AdListener callbacks, so
 * onAdLoaded, onAdFailedToLoad and the others run for either kind. prepareInterstitialAd and
 * prepareRewardedVideoAd must be called before the matching request, load or display methods,
 * which use the fields they set. A new interstitial is requested after one closes or leaves the
 * app, and a new rewarded video after one closes or pays out.
 */
package com.zennovik.tebakkata.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;

public class AdsManager extends AdListener implements RewardedVideoAdListener{

	private Context context;

	/**
	 * The last banner given to displayAdView; hideAdView, reDisplayAdView and onAdFailedToLoad act
	 * only on this one.
	 */
	private AdView adView;
	/**
	 * Every banner given, kept so onAdLoaded can show them all.
	 */
	private ArrayList<AdView> adViews = new ArrayList<AdView>();
	/**
	 * Set by hideAdView so that a later onAdLoaded does not show banners again.
	 */
	private boolean adViewHidden;
	private InterstitialAd interstitial;
	private RewardedVideoAd rVideoAd;

	/**
	 * Callback from the last displayInterstitialAd call, used by onAdOpened and onAdClosed.
	 */
	private ActionAds actionAds;
	private AdsManagerListener amListener;

	private AdRequest adRequest;

	/**
	 * Only stored and returned by getBannerPosition; the expected values are TOP_BANNER or
	 * BOTTOM_BANNER.
	 */
	private int position;

	public static final int TOP_BANNER = 1;
	public static final int BOTTOM_BANNER = 2;

	private String adUnitBanner, adUnitInterstitial, adUnitRewardedVideo; // Replace

	public AdsManager(Context context) {
		this.context = context;
		this.adUnitBanner = "YOUR_BANNER_AD_UNIT_ID";
		this.adUnitInterstitial = "YOUR_INTERSTITIAL_AD_UNIT_ID";
		this.adUnitRewardedVideo = "YOUR_REWARDED_VIDEO_AD_UNIT_ID";
	}

	public void addAdsManagerListener(AdsManagerListener amListener) {
		this.amListener = amListener;
	}

	public void prepareRewardedVideoAd() {
		rVideoAd = MobileAds.getRewardedVideoAdInstance(context);
		rVideoAd.setRewardedVideoAdListener(this);
		loadRewardedVideoAd();
	}

	public void loadRewardedVideoAd() {
		// Skips the request while an ad is already loaded, so the reload calls from callbacks do
		// not stack requests.
		if (!rVideoAd.isLoaded()) {
			adRequest = new AdRequest.Builder().build();
			rVideoAd.loadAd(adUnitRewardedVideo, adRequest);
		}

	}

	public RewardedVideoAd getRewardedVideoAd() {
		return this.rVideoAd;
	}

	public void prepareInterstitialAd() {
		interstitial = new InterstitialAd(context);
		interstitial.setAdUnitId(adUnitInterstitial);
		interstitial.setAdListener(this);
		requestInterstitialAd();
	}

	public void requestInterstitialAd() {

		adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);

	}

	public void displayAdView(AdView adView, int position) {
		this.adView = adView;
		adViews.add(adView);
		this.position = position;

		// The banner stays GONE until onAdLoaded makes it visible, so it takes no space while
		// loading.
		adView.setVisibility(View.GONE);
		adView.setAdUnitId(adUnitBanner);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdListener(this);
		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	public void displayInterstitialAd(ActionAds actionAds) {
		// Stored before show so that the open and close callbacks can reach it.
		this.actionAds = actionAds;
		interstitial.show();

	}

	public void displayRewardedVideoAd() {
		rVideoAd.show();

	}

	public InterstitialAd getInterstitialAd() {
		return this.interstitial;
	}

	public void hideAdView() {
		adViewHidden = true;
		if (adView != null)
			adView.setVisibility(View.GONE);
	}

	public void reDisplayAdView() {
		adViewHidden = false;
		if (adView != null)
			adView.setVisibility(View.VISIBLE);
	}

	public int getBannerPosition() {
		return this.position;
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();

		// Reloads so that another interstitial is ready for the next displayInterstitialAd.
		if (actionAds != null && interstitial!=null) {
			actionAds.onAdClosed();
			requestInterstitialAd();
		}

	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
		// Because the listener is shared, a failed interstitial load also hides the last banner.
		if (adView != null)
			adView.setVisibility(View.GONE);

		Log.e("Failed ADS", "FFFFFF");
	}

	@Override
	public void onAdLeftApplication() {
		super.onAdLeftApplication();

		// Asks for a fresh interstitial after the user leaves the app through an ad.
		requestInterstitialAd();
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();

		// A banner that hideAdView hid stays hidden until reDisplayAdView, whichever ad loaded.
		if (adView != null && !adViewHidden) {
			// Shows every banner of this screen, not only the last one given (the games list has two).
			for (AdView banner : adViews)
				banner.setVisibility(View.VISIBLE);
			Log.e("AdView", "is Loaded...");
		}

		if (interstitial != null && interstitial.isLoaded())
			Log.e("Interstitial Ad", "is Loaded...");

	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();

		if (interstitial != null && actionAds != null) {
			actionAds.onAdOpened();
		}
	}

	@Override
	public void onRewardedVideoAdLoaded() {
		Toast.makeText(context, "Ad loaded.", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onRewardedVideoAdOpened() {
		Toast.makeText(context, "Ad opened.", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onRewardedVideoStarted() {
	}

	@Override
	public void onRewardedVideoAdClosed() {
		loadRewardedVideoAd();
	}

	@Override
	public void onRewarded(RewardItem reward) {
		// The reload runs only when a listener is set; onRewardedVideoAdClosed reloads as well.
		if (amListener != null) {
			amListener.onRewardedVideoAd(reward);
			loadRewardedVideoAd();
		}

	}

	@Override
	public void onRewardedVideoAdLeftApplication() {
	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {
	}

	@Override
	public void onRewardedVideoCompleted() {
	}

}
