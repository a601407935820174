/*
 * Forwards the activity's lifecycle to AdsManager and publishes the running instance for the ad
 * classes.
 */
package com.clock;

import android.app.Activity;
import android.os.Bundle;

import com.adsdk.AdsManager;

public class MainActivity extends Activity {
	/** The running activity, over which the ad units show their ads. */
	public static MainActivity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set ahead of AdsManager.init, because the ad classes read this field to place their ads.
		activity = this;
		AdsManager.init();
	}

	@Override
	protected void onPause() {
		super.onPause();
		AdsManager.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AdsManager.resume();
	}

	@Override
	protected void onDestroy() {
		AdsManager.destroy();
		super.onDestroy();
	}
}
