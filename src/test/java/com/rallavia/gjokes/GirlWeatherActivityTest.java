/*
 * Robolectric tests drive GirlWeatherActivity through launch(), which takes it through setup to a
 * resumed, visible state. The shared field lm shadows the application's LocationManager, so tests
 * can seed last-known fixes, simulate new fixes and toggle providers. After each such step the
 * test idles the main looper so posted callbacks run before it asserts. Checks read the toast
 * history, the started intents and the location JSON returned by getLocation.
 */
package com.rallavia.gjokes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.vpon.adon.android.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GirlWeatherActivityTest {
	@Test
	public void start() {
		GirlWeatherActivity a = launch().get();
		// Runs posted work, such as the stub AdView's no-ad callback and the startup toast, before
		// the asserts.
		ShadowLooper.idleMainLooper();
		// The WebView is expected to be the first child of layout_webview, not a view declared by
		// id.
		WebView wv = (WebView) ((LinearLayout) a.findViewById(R.id.layout_webview)).getChildAt(0);
		assertTrue(wv.getSettings().getJavaScriptEnabled());
		assertEquals("file:///android_asset/index.html", shadowOf(wv).getLastLoadedUrl());
		// The activity itself is expected as the JavaScript interface registered under "GW".
		assertSame(a, shadowOf(wv).getJavascriptInterface("GW"));
		LinearLayout ad = a.findViewById(R.id.layout_ad);
		assertTrue(ad.getChildAt(0) instanceof AdView);
		// The stub AdView always reports no ad, so the ad layout is expected to be hidden once the
		// looper has run.
		assertEquals(View.GONE, ad.getVisibility());
		assertEquals("\u6309\u4e00\u4e0b\u756b\u9762\u53ef\u4ee5\u66f4\u65b0\u5716\u5662:)", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Each test gets a fresh instance, so this shadow belongs to that test's application.
	 */
	ShadowLocationManager lm = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));

	ActivityController<GirlWeatherActivity> launch() {
		return Robolectric.buildActivity(GirlWeatherActivity.class).setup();
	}

	Location loc(String p, double lat, double lon) {
		Location l = new Location(p);
		l.setLatitude(lat);
		l.setLongitude(lon);
		return l;
	}

	@Test
	public void locationFromNetworkFixThenGpsWhileResumed() {
		// With no last-known fix, getLocation gives an empty string, not JSON.
		assertEquals("", launch().get().getLocation());
		// The network fix is seeded before a second launch, so it is read at startup.
		lm.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, loc(LocationManager.NETWORK_PROVIDER, 25.5, 121.5));
		ActivityController<GirlWeatherActivity> c = launch();
		// The key is spelled "longtitude", and the test matches that spelling exactly.
		assertEquals("{\"latitude\":25.5,\"longtitude\":121.5}", c.get().getLocation());
		// The GPS fix goes to the registered listener and replaces the network fix.
		lm.simulateLocation(loc(LocationManager.GPS_PROVIDER, 24.25, 120.75));
		ShadowLooper.idleMainLooper();
		assertEquals("{\"latitude\":24.25,\"longtitude\":120.75}", c.get().getLocation());
		// After pause the fix must stay unchanged, which expects the listener to be removed on
		// pause.
		c.pause();
		lm.simulateLocation(loc(LocationManager.GPS_PROVIDER, 1.5, 2.5));
		ShadowLooper.idleMainLooper();
		assertEquals("{\"latitude\":24.25,\"longtitude\":120.75}", c.get().getLocation());
	}

	@Test
	public void gpsOffOpensSettingsOnToasts() {
		GirlWeatherActivity a = launch().get();
		// Disabling GPS is expected to open the system location settings.
		lm.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		ShadowLooper.idleMainLooper();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
		lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		ShadowLooper.idleMainLooper();
		assertEquals("GPS Enabled", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void statusChangesToast() {
		GirlWeatherActivity a = launch().get();
		// Called directly rather than through LocationManager; each status constant maps to its
		// own toast text.
		a.onStatusChanged(LocationManager.GPS_PROVIDER, LocationProvider.OUT_OF_SERVICE, null);
		assertEquals("Status Changed: Out of Service", ShadowToast.getTextOfLatestToast());
		a.onStatusChanged(LocationManager.GPS_PROVIDER, LocationProvider.TEMPORARILY_UNAVAILABLE, null);
		assertEquals("Status Changed: Temporarily Unavailable", ShadowToast.getTextOfLatestToast());
		a.onStatusChanged(LocationManager.GPS_PROVIDER, LocationProvider.AVAILABLE, null);
		assertEquals("Status Changed: Available", ShadowToast.getTextOfLatestToast());
	}
}
