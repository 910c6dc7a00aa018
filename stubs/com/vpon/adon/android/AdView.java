// Stand-in for the AdOn ad SDK: no ad network here, so every request is answered with no ad.
package com.vpon.adon.android;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdListener listener;

	public AdView(Context ctx) {
		super(ctx);
	}

	public void setLicenseKey(String key, AdOnPlatform p, boolean a, boolean b) {
		post(() -> {
			if (listener != null) listener.onFailedToRecevieAd(this);
		});
	}

	public void setAdListener(AdListener l) {
		listener = l;
	}

	public String getVersion() {
		return "stand-in 1.0";
	}
}
