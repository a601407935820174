/*
 * Releases the native ad held in nativeAd, if any, by destroying it and clearing the field, so a
 * second call does nothing.
 */
package com.clock;

import android.util.Log;

import com.adsdk.AdsManager;

import csjstub.CsjAdNetwork;

public class NativeAD {
	// Nothing in this code loads a native ad; destroyNativeAD releases one if it is held
	private static CsjAdNetwork.Ad nativeAd;

	public static void destroyNativeAD() {
		if (nativeAd != null) {
			nativeAd.destroy();
			nativeAd = null;
			Log.e(AdsManager.TAG, "Native ad destroyed");
		}
	}
}
