/*
 * Runs the provider end to end and prints each listener event with the provider id. The key is
 * read from the loopMeId system property, and click and close are only called when displayAd
 * reports that an ad was shown.
 */
package com.zalvebex.ads.providers;

import android.app.Activity;

import com.zalvebex.ads.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the ads manager; a shown ad's click and close are called as the SDK would.
 */
@RunWith(RobolectricTestRunner.class)
public class LoopMeExample {

	@Test
	public void run() {
		LoopMeAdProvider provider = new LoopMeAdProvider();
		provider.setListener(new AdProvider.Listener() {
			public void onAdAvailable(AdProvider p) { System.out.println("ad available from " + p.getId()); }
			public void onAdDisplayed(AdProvider p) { System.out.println("ad displayed from " + p.getId()); }
			public void onAdClicked(AdProvider p) { System.out.println("ad clicked from " + p.getId()); }
			public void onAdClosed(AdProvider p) { System.out.println("ad closed from " + p.getId()); }
		});
		AdManager.Settings settings = new AdManager.Settings();
		settings.activity = Robolectric.buildActivity(Activity.class).create().get();
		// If the property is unset the key is null. The provider test expects such settings to be
		// ignored, so nothing loads and displayAd should print false.
		settings.loopMeId = System.getProperty("loopMeId");
		provider.onSettingsUpdated(settings);
		boolean shown = provider.displayAd();
		System.out.println("displayAd: " + shown);
		if (shown) {
			provider.onAdClicked();
			provider.onAdsHide();
		}
	}
}
