package com.zalvebex.ads;

import android.app.Activity;

public class AdManager {

	/**
	 * What the ads manager hands each provider.
	 */
	public static class Settings {
		/**
		 * Both fields must be set; otherwise the LoopMe provider ignores the update.
		 */
		public Activity activity;
		public String loopMeId;
	}
}
