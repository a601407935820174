/*
 * Adds at most one ad banner along the bottom of MainActivity's content and takes it off again.
 * showBanner attaches the banner's view when the network's load answers, and hideBanner detaches
 * it. The two methods share bannerView and wanted.
 */
package com.clock;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adsdk.AdsManager;

import csjstub.CsjAdNetwork;

public class Banner_AD {
	private static View bannerView;
	// False after hideBanner, so that a banner still loading then stays away
	private static boolean wanted;

	public static void showBanner() {
		wanted = true;
		CsjAdNetwork.load(CsjAdNetwork.Kind.BANNER, ad -> {
			// A load that answers after hideBanner is dropped, and so is a second showBanner's
			// load while a banner is attached, so only one view is ever added.
			if (!wanted || bannerView != null) {
				return;
			}
			bannerView = ad.getView(MainActivity.activity);
			MainActivity.activity.addContentView(bannerView, new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
			Log.e(AdsManager.TAG, "Banner shown");
		});
	}

	public static void hideBanner() {
		wanted = false;
		if (bannerView != null) {
			((ViewGroup) bannerView.getParent()).removeView(bannerView);
			bannerView = null;
			Log.e(AdsManager.TAG, "Banner hidden");
		}
	}
}
