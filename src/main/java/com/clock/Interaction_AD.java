/*
 * Holds at most one loaded interaction ad, which shows as a dialog over MainActivity. init starts
 * a load that fills the slot, and showInteraction empties the slot and reloads once the dialog
 * closes. destroy releases an ad that is loaded but not yet shown.
 */
package com.clock;

import android.util.Log;

import com.adsdk.AdsManager;

import csjstub.CsjAdNetwork;

public class Interaction_AD {
	private static CsjAdNetwork.Ad ad;

	public static void init() {
		Log.e(AdsManager.TAG, "Interaction ad loading");
		CsjAdNetwork.load(CsjAdNetwork.Kind.INTERACTION, loaded -> ad = loaded);
	}

	/** Shows the loaded interaction ad, if any; once it is closed the next one loads. */
	public static void showInteraction() {
		if (ad == null) {
			Log.e(AdsManager.TAG, "Interaction ad not loaded");
			return;
		}
		ad.show(MainActivity.activity, Interaction_AD::init);
		ad = null;
		Log.e(AdsManager.TAG, "Interaction ad shown");
	}

	public static void destroy() {
		if (ad != null) {
			ad.destroy();
			ad = null;
			Log.e(AdsManager.TAG, "Interaction ad destroyed");
		}
	}
}
