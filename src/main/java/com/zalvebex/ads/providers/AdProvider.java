/*
 * Abstract base for an ad source: a subclass takes the settings it is handed, reports whether an
 * ad is ready, shows it, and reports each ad event to the one listener set here.
 */
package com.zalvebex.ads.providers;

import com.zalvebex.ads.AdManager;

public abstract class AdProvider {

	protected Listener listener;

	public abstract boolean displayAd();

	public abstract int getId();

	public abstract boolean isAdAvailable();

	public abstract void onSettingsUpdated(AdManager.Settings settings);

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	/**
	 * Told of each ad event, with the provider it came from.
	 */
	public interface Listener {
		void onAdAvailable(AdProvider provider);
		void onAdDisplayed(AdProvider provider);
		void onAdClicked(AdProvider provider);
		void onAdClosed(AdProvider provider);
	}
}
