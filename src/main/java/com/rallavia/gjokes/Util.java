/*
 * Turns on JavaScript in the given WebView's settings before pages load.
 */
package com.rallavia.gjokes;

import android.content.Context;
import android.webkit.WebView;

public class Util {
	public static void configWebView(WebView wv, Context ctx) {
		wv.getSettings().setJavaScriptEnabled(true);
	}
}
