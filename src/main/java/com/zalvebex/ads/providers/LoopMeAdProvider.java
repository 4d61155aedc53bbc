package com.zalvebex.ads.providers;

import android.app.Activity;

import com.zalvebex.ads.AdManager;
import com.zalvebex.l1.CB_LifecycleListener;
import com.zalvebex.l1.CB_LoopMe;
import com.zalvebex.l1.base.CB_LoopMeInterstitial;
import com.zalvebex.l1.utilites.CB_LogLevel;
import com.zalvebex.log.FuseLog;

public class LoopMeAdProvider extends AdProvider implements CB_LifecycleListener {

	private static final String TAG = "LoopMeAdProvider";
	private boolean initialized = false;
	private CB_LoopMeInterstitial interstitial;
	private boolean didFail = false;
	private LoopMeFactory factory;
	
	public LoopMeAdProvider() {
		this(new LoopMeFactory());
	}
	
	public LoopMeAdProvider(LoopMeFactory factory) {
		this.factory = factory;
	}

	
	@Override
	/**
	 * Method: displayAd()
	 * Description: Shows the returned ad from Loopme
	 * @param: void
	 * @return: boolean - T/F used to insure ad is show
	 */
	public boolean displayAd() {
		
		//check to see ad is available before beginning.
		if (!isAdAvailable()) {
			FuseLog.v(TAG, "displayAd - loopme not ready");
			return false;
		}

		//if there is an ad to show, show it now
		FuseLog.v(TAG, "displayAd - Showing loopme ad");
		return interstitial.show();
	}

	
	@Override
	/**
	 * Method: getId()
	 * Description: Get the ID of the Loopme Ad Provider
	 * @param: void
	 * @return: int - returns 15 as the ID for Loopme
	 */
	public int getId() {
		return 15;
	}


	public CB_LoopMeInterstitial getInterstitial() {
		return interstitial;
	}

	@Override
	/**
	 * Method: isAdAvailable()
	 * Description: Check to see if Loopme has an ad ready
	 * @param: void
	 * @return: boolean - returns true if an ad is available
	 */
	public boolean isAdAvailable() {
		// A missing interstitial counts as not available, so displayAd never calls show on null.
		return interstitial == null ? false : interstitial.isReady();
	}

	@Override
	/**
	 * Method: onAdClicked()
	 * Description: Callback from Loopme when the ad was clicked
	 * @param: void
	 * @return: void
	 */
	public void onAdClicked() {
		FuseLog.v(TAG, "Ad clicked");
		if (listener != null) {
			listener.onAdClicked(this);
		}
	}

	@Override
	public void onAdsHide() {
		FuseLog.v(TAG, "Ad hidden");
		if (listener != null) {
			listener.onAdClosed(this);
		}
		// After an ad closes, the next one is requested straight away so an ad can be ready for
		// the following display.
		if (interstitial != null) {
			interstitial.load();
		}
	}

	@Override
	/**
	 * Method: onAdsShow()
	 * Description: Notify the listener that the ad was displayed.
	 * @param: void
	 * @return: void
	 */
	public void onAdsShow() {
		FuseLog.v(TAG, "Ad dispayed");
		if (listener != null) {
			listener.onAdDisplayed(this);
		}
	}

	@Override
	/**
	 * Method: onExitNoClicked()
	 * Description: Needed for CB_LifecycleListener implementation
	 * @param: void
	 * @return: void
	 */
	public void onExitNoClicked() {}

	@Override
	/**
	 * Method: onExitYesClicked()
	 * Description: Needed for CB_LifecycleListener implementation
	 * @param: void
	 * @return: void
	 */
	public void onExitYesClicked() {}

	@Override
	/**
	 * Method: onLeaveApp()
	 * Description: Needed for CB_LifecycleListener implementation
	 * @param: void
	 * @return: void
	 */
	public void onLeaveApp() {}

	
	@Override
	/**
	 * Method: onLoadFail()
	 * Description: Logs the error and marks the load as failed
	 * @param: void
	 * @return: void
	 */
	public void onLoadFail() {
		FuseLog.e(TAG, "Ad load failed");
		// No listener is told about the failure. The flag only makes the next settings update
		// reload.
		didFail = true;
	}

	
	@Override
	/**
	 * Method: onLoadSuccessfull()
	 * Description: Notify the listener that an ad is available.
	 * @param: void
	 * @return: void
	 */
	public void onLoadSuccessfull() {
		FuseLog.v(TAG, "Ad loaded");
		
		if (listener != null) {
			listener.onAdAvailable(this);
		}
		
	}

	@Override
	public void onSettingsUpdated(AdManager.Settings settings) {
		// Nothing happens unless settings, an activity and a LoopMe key are all present.
		if (settings != null) {
			Activity activity = settings.activity;
			if (activity == null) {
				return;
			}

			String loopMeId = settings.loopMeId;
			if (loopMeId == null) {
				return;
			}
			
			// The SDK is set up once per provider, using the first activity that arrives with a
			// key. Later activities reuse that setup.
			if (!initialized) {
				initialized  = true;
				CB_LoopMe.init(activity);
				CB_LoopMe.setLogLevel(CB_LogLevel.DEBUG);
			}
			
			// A new interstitial is built when none exists or when the activity or app key differs
			// from the current one, and the old one is replaced without being reused. It registers
			// this provider as listener and starts loading at once.
			if(interstitial == null || activity != interstitial.getActivity() || !loopMeId.equals(interstitial.getAppKey())) {
				
				FuseLog.v(TAG, "Creating loopme interstitial");
				interstitial = factory.createInterstitial(activity, loopMeId);
				interstitial.addListener(this);
				interstitial.load();
				didFail = false;
			} else if (didFail) {
				FuseLog.v(TAG, "Ad had previously failed to load, trying to load new ad");
				interstitial.load();
				didFail = false;
			}
		}
	}
	
	/**
	 * Creation sits behind this factory so another factory can be passed to the constructor in
	 * place of the real interstitial.
	 */
	public static class LoopMeFactory {
		public CB_LoopMeInterstitial createInterstitial(Activity activity, String appKey) {
			return new CB_LoopMeInterstitial(activity, appKey);
		}
	}

}
