/*
 * Holds at most one loaded reward video. The answer to init's load fills the slot,
 * isCSJVideoLoaded reports whether it is filled, and showvideo empties it. Unlike the other ad
 * units, closing this video only logs and starts no reload.
 */
package com.clock;

import android.util.Log;

import com.adsdk.AdsManager;

import csjstub.CsjAdNetwork;

public class RewardVideo_AD {
	private static CsjAdNetwork.Ad ad;

	public static void init() {
		Log.e(AdsManager.TAG, "Reward video loading");
		CsjAdNetwork.load(CsjAdNetwork.Kind.REWARD_VIDEO, loaded -> ad = loaded);
	}

	public static boolean isCSJVideoLoaded() {
		return ad != null;
	}

	/** Shows the loaded reward video, which is then used up until init loads another. */
	public static void showvideo() {
		if (ad == null) {
			Log.e(AdsManager.TAG, "Reward video not loaded");
			return;
		}
		ad.show(MainActivity.activity, () -> Log.e(AdsManager.TAG, "Reward video closed"));
		ad = null;
		Log.e(AdsManager.TAG, "Reward video shown");
	}
}
