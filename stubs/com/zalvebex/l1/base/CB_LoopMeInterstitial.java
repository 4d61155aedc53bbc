// Stand-in for the LoopMe ad SDK: a plain replacement, not the SDK itself. No ad server: load()
// makes an ad ready at once, and show() uses it up.
package com.zalvebex.l1.base;

import android.app.Activity;

import com.zalvebex.l1.CB_LifecycleListener;

import java.util.ArrayList;
import java.util.List;

public class CB_LoopMeInterstitial {
	private final Activity activity;
	private final String appKey;
	private final List<CB_LifecycleListener> listeners = new ArrayList<>();
	private boolean ready;

	public CB_LoopMeInterstitial(Activity activity, String appKey) {
		this.activity = activity;
		this.appKey = appKey;
	}

	public Activity getActivity() {
		return activity;
	}

	public String getAppKey() {
		return appKey;
	}

	public void addListener(CB_LifecycleListener listener) {
		listeners.add(listener);
	}

	public void load() {
		ready = true;
		for (CB_LifecycleListener listener : listeners) {
			listener.onLoadSuccessfull();
		}
	}

	public boolean isReady() {
		return ready;
	}

	public boolean show() {
		ready = false;
		for (CB_LifecycleListener listener : listeners) {
			listener.onAdsShow();
		}
		return true;
	}
}
