/*
 * Keeps one loaded full-screen video ad in a static slot and shows it over MainActivity. The
 * answer to initFullScreenAD's load fills the slot. Showing empties it and passes initFullScreenAD
 * as the close callback, so each closed ad starts the next load.
 */
package com.clock;

import android.util.Log;

import com.adsdk.AdsManager;

import csjstub.CsjAdNetwork;

public class FullScreenVideo_AD {
	private static CsjAdNetwork.Ad ad;

	public static void initFullScreenAD() {
		Log.e(AdsManager.TAG, "FullScreen ad loading");
		CsjAdNetwork.load(CsjAdNetwork.Kind.FULL_SCREEN_VIDEO, loaded -> ad = loaded);
	}

	/**
	 * Shows the loaded full-screen video, if any; once it is closed the next one loads.
	 * @param asRewardVideo true where it stands in for a reward video, false in the interstitial slot
	 */
	public static void showFullScreenAD(boolean asRewardVideo) {
		if (ad == null) {
			Log.e(AdsManager.TAG, "FullScreen ad not loaded");
			return;
		}
		ad.show(MainActivity.activity, FullScreenVideo_AD::initFullScreenAD);
		// Emptied at once, so any call made before the reload answers finds nothing and only logs.
		ad = null;
		Log.e(AdsManager.TAG, "FullScreen ad shown, as reward video: " + asRewardVideo);
	}
}
