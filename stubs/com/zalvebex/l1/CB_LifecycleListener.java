// Stand-in for the LoopMe ad SDK: a plain replacement, not the SDK itself.
package com.zalvebex.l1;

public interface CB_LifecycleListener {
	void onAdClicked();
	void onAdsHide();
	void onAdsShow();
	void onExitNoClicked();
	void onExitYesClicked();
	void onLeaveApp();
	void onLoadFail();
	void onLoadSuccessfull();
}
