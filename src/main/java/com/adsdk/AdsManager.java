/*
 * Picks which ad format to show and when, keeping all timing and rotation state in static fields.
 * init stamps both clocks and, a second later, starts interstitial and full-screen video setup;
 * showInterstitial plays a full-screen video once a minute has passed since the last one, and
 * otherwise a throttled interstitial. VideoAdShow rotates between reward and full-screen videos by
 * a call counter and preloads the reward video before its turn. init must run before
 * showInterstitial, since the Date fields start null.
 */
package com.adsdk;

import android.os.Handler;
import android.util.Log;

import com.clock.Banner_AD;
import com.clock.FullScreenVideo_AD;
import com.clock.Interaction_AD;
import com.clock.NativeAD;
import com.clock.RewardVideo_AD;

import java.util.Date;

public class AdsManager {
	public static int bannerPublisher;
	public static Date interAdShowData;
	public static Date interAdShowData2;
	
	public static Date nowShowData;
	public static String TAG="jdhdqs";
	public static int isLastTimeShowed=1;



	public static void init() {
		interAdShowData = new Date();
		interAdShowData2 = new Date();

	    nowShowData = new Date();
		// The Handler posts on the calling thread's Looper, so init must run on a thread that has
		// one, such as the main thread.
		new Handler().postDelayed(new Runnable(){
			public void run() {
					Interaction_AD.init();
					FullScreenVideo_AD.initFullScreenAD();
				}
			}, 1000);

	}
	
	public static void pause() {
	}

	public static void resume() {
	}

	public static void destroy() {
		Interaction_AD.destroy();
		NativeAD.destroyNativeAD();

	}

	/**
	 * Both readiness checks always report 1, whatever the ad state.
	 */
	public static int isIntertistAdReady() {
		Log.e(TAG, "IntertistAd is Ready");
		return 1;
	}

    public static int isRewardAdReady() {
		Log.e(TAG, "RewardAd is Ready");
		return 1;
	}

	public static void showBanner() {
		Banner_AD.showBanner();
	}

	public static void hideBanner() {
		Banner_AD.hideBanner();

	}

	/**
	 * While this stays false, showInterstitial never shows an interstitial and VideoAdShow always
	 * takes the full-screen branch.
	 */
	public static boolean isAdOpen=false;
	public static boolean isAdOpened() {
		return isAdOpen;
	}

	public static void showInterstitial() {
		nowShowData = new Date();
		// Millisecond gap turned into whole seconds, e.g. 45900 ms gives 45.
		int secondsSinceFullScreenAd= (int)(nowShowData.getTime()-interAdShowData.getTime())/1000;
		Log.e(TAG, "last Inter Ad show passed secend: "+secondsSinceFullScreenAd);

		if (secondsSinceFullScreenAd< 60) {
			// Within a minute of the last full-screen ad: at most one interstitial every 10 seconds
			int secondsSinceInterstitial=(int)(nowShowData.getTime()-interAdShowData2.getTime())/1000;
			if (secondsSinceInterstitial<10) {
				return;
			}
			if(isAdOpened())  {
				Interaction_AD.showInteraction();
				// The stamp moves only when an interstitial is shown, so a skipped call doesn't
				// restart the 10-second wait.
				interAdShowData2 = new Date();
			}
			return;
		}else {
			FullScreenVideo_AD.showFullScreenAD(false);
			// Resetting both clocks opens a new minute in which only interstitials can play.
			interAdShowData = new Date();
			interAdShowData2 = new Date();
		}	
	}
	
	
	public  static void VideoAdShow() {
		
		// Every third call (4, 7, 10, ...) prefers a loaded reward video
		if(isAdOpened())  {
		    if(isLastTimeShowed>1  && isLastTimeShowed%3==1){
				if(RewardVideo_AD.isCSJVideoLoaded()) {
					RewardVideo_AD.showvideo();
					Log.d("snake", "播放位置1,isLastTimeShowed = "+isLastTimeShowed);
				}
				else{
					FullScreenVideo_AD.showFullScreenAD(true);
					Log.d("snake", "播放位置2,isLastTimeShowed = "+isLastTimeShowed);
				}
		    }
		    else{
		    	FullScreenVideo_AD.showFullScreenAD(true);
		    	Log.d("snake", "播放位置3,isLastTimeShowed = "+isLastTimeShowed);
		    }
		}
		else{
			FullScreenVideo_AD.showFullScreenAD(true);
			Log.d("snake", "播放位置4,isLastTimeShowed = "+isLastTimeShowed);
		}
		
		// The counter advances on every call, whichever branch ran.
		isLastTimeShowed+=1;


		// Load the reward video ahead of the call that will use it
		if (isLastTimeShowed>1  && isLastTimeShowed%3==1) {
			// Example: the third call leaves the counter at 4, so the reward video loads two
			// seconds later, ready for the fourth call.
			new Handler().postDelayed(new Runnable(){
				public void run() {
						RewardVideo_AD.init();
					}
				}, 2000);
		}
			
	}
	
}
