/*
 * Runs the ad flow once, start to finish, as a single Robolectric test that prints the log to
 * standard output instead of asserting on it. It builds MainActivity and lets a second pass so the
 * startup loads run. It then shows and hides a banner and tries interstitials before and after
 * moving the pacing stamps back. Finally it calls VideoAdShow four times.
 */
package com.clock;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.adsdk.AdsManager;

import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The start: opens MainActivity, then does the game's part, printing the log. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void run() {
		ShadowLog.stream = System.out;
		ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
		wait(1000);
		AdsManager.isAdOpen = true;
		AdsManager.showBanner();
		wait(0);
		AdsManager.hideBanner();
		AdsManager.showInterstitial();
		// Moving the timestamps back stands for the wait
		AdsManager.interAdShowData2 = new Date(System.currentTimeMillis() - 11000);
		AdsManager.showInterstitial();
		closeShownAd();
		AdsManager.interAdShowData = new Date(System.currentTimeMillis() - 61000);
		AdsManager.showInterstitial();
		closeShownAd();
		for (int i = 0; i < 4; i++) {
			AdsManager.VideoAdShow();
			closeShownAd();
			// The 2000 ms wait gives a delayed reward-video load time to answer, as the fourth
			// call in AdsManagerTest expects.
			wait(2000);
		}
		app.pause().stop().destroy();
	}

	private static void closeShownAd() {
		ShadowDialog.getLatestDialog().dismiss();
		wait(0);
	}

	private static void wait(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
