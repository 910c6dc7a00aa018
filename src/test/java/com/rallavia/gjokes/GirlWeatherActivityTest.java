package com.rallavia.gjokes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.vpon.adon.android.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GirlWeatherActivityTest {
	@Test
	public void start() {
		GirlWeatherActivity a = Robolectric.buildActivity(GirlWeatherActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		WebView wv = (WebView) ((LinearLayout) a.findViewById(R.id.layout_webview)).getChildAt(0);
		assertTrue(wv.getSettings().getJavaScriptEnabled());
		assertEquals("file:///android_asset/index.html", shadowOf(wv).getLastLoadedUrl());
		assertSame(a, shadowOf(wv).getJavascriptInterface("GW"));
		LinearLayout ad = a.findViewById(R.id.layout_ad);
		assertTrue(ad.getChildAt(0) instanceof AdView);
		assertEquals(View.GONE, ad.getVisibility());
		assertEquals("\u6309\u4e00\u4e0b\u756b\u9762\u53ef\u4ee5\u66f4\u65b0\u5716\u5662:)", ShadowToast.getTextOfLatestToast());
	}
}
