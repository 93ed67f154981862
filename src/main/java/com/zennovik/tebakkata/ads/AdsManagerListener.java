/*
 * Receives the RewardItem that AdsManager gets when a rewarded video pays out.
 */
package com.zennovik.tebakkata.ads;

import com.google.android.gms.ads.reward.RewardItem;

public interface AdsManagerListener {
	public void onRewardedVideoAd(RewardItem reward);
}
