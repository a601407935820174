/*
 * Robolectric tests of AdsManager, driven through MainActivity and the stub ad network. Each test
 * sets isAdOpen and isLastTimeShowed, then builds the activity. It advances the main looper by
 * hand so that posted loads and delayed work run. It reads what was shown from the text in the
 * latest dialog or from the log under AdsManager.TAG. Pacing windows are tested by moving the
 * stored Date fields back rather than by waiting.
 */
package com.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.clock.MainActivity;
import com.clock.RewardVideo_AD;

import java.time.Duration;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
	private ActivityController<MainActivity> app;

	@Before
	public void start() {
		// Set before the activity is built, since its onCreate runs AdsManager.init.
		AdsManager.isAdOpen = true;
		AdsManager.isLastTimeShowed = 1;
		app = Robolectric.buildActivity(MainActivity.class).setup();
	}

	@Test
	public void startLoadsTheInteractionAndFullScreenAdsOneSecondLater() {
		// Nothing is logged during setup, so the loads are expected to be delayed. The 1000 ms
		// idle then runs them, interaction first.
		assertTrue(ShadowLog.getLogsForTag(AdsManager.TAG).isEmpty());
		idle(1000);
		assertEquals("Interaction ad loading", ShadowLog.getLogsForTag(AdsManager.TAG).get(0).msg);
		assertEquals("FullScreen ad loading", ShadowLog.getLogsForTag(AdsManager.TAG).get(1).msg);
	}

	@Test
	public void bannerShowsAtTheBottomUntilHidden() {
		// Starts from no banner, because Banner_AD ignores a load while one is attached.
		AdsManager.hideBanner();
		ViewGroup content = app.get().findViewById(android.R.id.content);
		AdsManager.showBanner();
		// Runs the posted load answer, which attaches the view.
		idle(0);
		// Child 0 of the content frame is the banner, since MainActivity sets no layout of its
		// own.
		TextView banner = (TextView) content.getChildAt(0);
		assertEquals("BANNER", banner.getText().toString());
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		AdsManager.hideBanner();
		assertEquals(0, content.getChildCount());
	}

	@Test
	public void interstitialIsPacedByTheTenAndSixtySecondWindows() {
		idle(1000);
		// 9 seconds since the last interstitial is inside the 10-second window, so nothing shows.
		// At 11 seconds it is past the window, so the interaction ad shows and interAdShowData2 is
		// reset to now.
		AdsManager.interAdShowData2 = secondsAgo(9);
		AdsManager.showInterstitial();
		assertNull(closeShownAd());
		AdsManager.interAdShowData2 = secondsAgo(11);
		AdsManager.showInterstitial();
		assertEquals("INTERACTION", closeShownAd());
		// secondsSince truncates, so a value below 1 means the stamp was set within the last
		// second.
		assertTrue(secondsSince(AdsManager.interAdShowData2) < 1);
		// The closed interaction ad is followed by the next one
		AdsManager.interAdShowData2 = secondsAgo(11);
		AdsManager.showInterstitial();
		assertEquals("INTERACTION", closeShownAd());
		// With interAdShowData 61 seconds back, the 60-second window has passed. The full-screen
		// video is then chosen even though interAdShowData2 is only 1 second old, and both stamps
		// are reset.
		AdsManager.interAdShowData = secondsAgo(61);
		AdsManager.interAdShowData2 = secondsAgo(1);
		AdsManager.showInterstitial();
		assertEquals("FULL_SCREEN_VIDEO", closeShownAd());
		assertTrue(secondsSince(AdsManager.interAdShowData) < 1 && secondsSince(AdsManager.interAdShowData2) < 1);
	}

	@Test
	public void interstitialWithoutAdOpenShowsNothingAndKeepsTheWindow() {
		idle(1000);
		AdsManager.isAdOpen = false;
		// 11 seconds is past the 10-second window, yet with isAdOpen false nothing shows and the
		// stamp keeps its time.
		Date window = AdsManager.interAdShowData2 = secondsAgo(11);
		AdsManager.showInterstitial();
		assertNull(closeShownAd());
		assertEquals(window, AdsManager.interAdShowData2);
	}

	@Test
	public void videoAdShowPrefersTheRewardVideoOnTheFourthCall() {
		// Empties the reward slot if a load has already filled it, so the first calls find no
		// reward video.
		useUpRewardVideo();
		idle(1000);
		// Each close reloads the full-screen ad, and the idle(0) in closeShownAd delivers that
		// reload before the next call.
		for (int call = 1; call <= 3; call++) {
			AdsManager.VideoAdShow();
			assertEquals("FULL_SCREEN_VIDEO", closeShownAd());
		}
		assertFalse(RewardVideo_AD.isCSJVideoLoaded());
		// The fourth call is expected to prefer the reward video once this idle has let one load.
		idle(2000);
		AdsManager.VideoAdShow();
		assertEquals("REWARD_VIDEO", closeShownAd());
	}

	@Test
	public void videoAdShowFallsBackToTheFullScreenAd() {
		useUpRewardVideo();
		idle(1000);
		// At 4, with no reward video loaded, the call falls back to full-screen. At 7, with one
		// loaded but isAdOpen false, it still shows full-screen.
		AdsManager.isLastTimeShowed = 4;
		AdsManager.VideoAdShow();
		assertEquals("FULL_SCREEN_VIDEO", closeShownAd());
		RewardVideo_AD.init();
		idle(0);
		AdsManager.isAdOpen = false;
		AdsManager.isLastTimeShowed = 7;
		AdsManager.VideoAdShow();
		assertEquals("FULL_SCREEN_VIDEO", closeShownAd());
	}

	@Test
	public void queriesAnswerAsWritten() {
		assertEquals(1, AdsManager.isIntertistAdReady());
		assertEquals(1, AdsManager.isRewardAdReady());
		// Expected to be the second line under TAG, right after the line isIntertistAdReady logs.
		assertEquals("RewardAd is Ready", ShadowLog.getLogsForTag(AdsManager.TAG).get(1).msg);
		assertTrue(AdsManager.isAdOpened());
		AdsManager.isAdOpen = false;
		assertFalse(AdsManager.isAdOpened());
	}

	@Test
	public void destroyReleasesTheInteractionAd() {
		idle(1000);
		// The test expects destroy to release the loaded interaction ad, so an interstitial past
		// the 10-second window then shows nothing.
		app.pause().resume().pause().stop().destroy();
		AdsManager.interAdShowData2 = secondsAgo(11);
		AdsManager.showInterstitial();
		assertNull(closeShownAd());
	}

	private static void useUpRewardVideo() {
		// Shows a reward video only if one is loaded, which uses it up. Its dialog is left open.
		if (RewardVideo_AD.isCSJVideoLoaded()) {
			RewardVideo_AD.showvideo();
		}
	}

	/** Closes the ad that shows, answering its kind, or null where none shows. */
	private static String closeShownAd() {
		// Only the latest dialog is checked, so an older one still open goes unseen. A latest
		// dialog that is already dismissed counts as none.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog == null || !dialog.isShowing()) {
			return null;
		}
		// Dismissing runs the ad's close callback, and idle(0) delivers any reload that callback
		// posts.
		dialog.dismiss();
		idle(0);
		// The stub sets a box holding the ad kind's name as the dialog's content.
		return ((TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
	}

	private static Date secondsAgo(int seconds) {
		// Multiplying by 1000L keeps the product in long arithmetic.
		return new Date(System.currentTimeMillis() - seconds * 1000L);
	}

	private static long secondsSince(Date date) {
		// Truncates to whole seconds, so 999 ms gives 0, which the checks for a value below 1 rely
		// on.
		return (System.currentTimeMillis() - date.getTime()) / 1000;
	}

	private static void idle(int millis) {
		// Advances the paused main looper's clock by millis and runs whatever falls due. A value
		// of 0 runs only what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
