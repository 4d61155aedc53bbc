/*
 * Drives LoopMeAdProvider through settings updates and the ad lifecycle callbacks. Each listener
 * call is recorded as a word in events, so a test can check the exact order and count of events.
 */
package com.zalvebex.ads.providers;

import static org.junit.Assert.*;

import android.app.Activity;

import com.zalvebex.ads.AdManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoopMeAdProviderTest {

	/**
	 * Filled only by the listener from setUp; tests clear it after their first update so they see
	 * only the later events.
	 */
	private final List<String> events = new ArrayList<>();
	private LoopMeAdProvider provider;
	private Activity activity;

	@Before
	public void setUp() {
		// A created Robolectric activity, so the provider gets a real Activity to build its
		// interstitial with.
		activity = Robolectric.buildActivity(Activity.class).create().get();
		provider = new LoopMeAdProvider();
		provider.setListener(new AdProvider.Listener() {
			public void onAdAvailable(AdProvider p) { events.add("available"); }
			public void onAdDisplayed(AdProvider p) { events.add("displayed"); }
			public void onAdClicked(AdProvider p) { events.add("clicked"); }
			public void onAdClosed(AdProvider p) { events.add("closed"); }
		});
	}

	/**
	 * Builds a fresh Settings object on each call, so every call is a separate update even when
	 * the values match the last one.
	 */
	private void update(Activity activity, String loopMeId) {
		AdManager.Settings settings = new AdManager.Settings();
		settings.activity = activity;
		settings.loopMeId = loopMeId;
		provider.onSettingsUpdated(settings);
	}

	@Test
	public void settingsSetUpAndLoadAnAd() {
		// No settings have been given yet, so no ad can be ready.
		assertFalse(provider.isAdAvailable());
		update(activity, "key");
		assertSame(activity, provider.getInterstitial().getActivity());
		assertEquals("key", provider.getInterstitial().getAppKey());
		// The first complete settings should load once, which gives exactly one available event.
		assertEquals(List.of("available"), events);
		assertTrue(provider.isAdAvailable());
		assertEquals(15, provider.getId());
	}

	@Test
	public void incompleteSettingsAreIgnoredAndChangesReplaceTheInterstitial() {
		// Null settings, a null activity and a null key are each expected to create no
		// interstitial and fire no event.
		provider.onSettingsUpdated(null);
		update(null, "key");
		update(activity, null);
		assertNull(provider.getInterstitial());
		update(activity, "key");
		Object first = provider.getInterstitial();
		// Equal activity and key keep the first interstitial and do not reload. A changed key and
		// then a new activity each build another one, which gives three available events in all.
		update(activity, "key");
		assertSame(first, provider.getInterstitial());
		update(activity, "other");
		Object second = provider.getInterstitial();
		assertNotSame(first, second);
		update(Robolectric.buildActivity(Activity.class).create().get(), "other");
		assertNotSame(second, provider.getInterstitial());
		assertEquals(List.of("available", "available", "available"), events);
	}

	@Test
	public void failedLoadTellsNobodyAndReloadsOnceOnNextSettings() {
		update(activity, "key");
		events.clear();
		// Calls the load-failure callback directly. The listener should hear nothing, and only the
		// next equal settings should reload, once.
		provider.onLoadFail();
		assertTrue(events.isEmpty());
		update(activity, "key");
		update(activity, "key");
		assertEquals(List.of("available"), events);
	}

	@Test
	public void displayShowsOnlyAReadyAd() {
		update(activity, "key");
		events.clear();
		assertTrue(provider.displayAd());
		assertFalse(provider.isAdAvailable());
		// The first show used up the ad, so a second display is refused and adds no event.
		assertFalse(provider.displayAd());
		assertEquals(List.of("displayed"), events);
	}

	@Test
	public void clickAndCloseReachTheListenerAndCloseLoadsTheNextAd() {
		update(activity, "key");
		events.clear();
		provider.onAdClicked();
		// Closing is expected to load the next ad, so available follows closed.
		provider.onAdsHide();
		assertEquals(List.of("clicked", "closed", "available"), events);
	}
}
