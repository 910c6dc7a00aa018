// Stand-in for the AdOn ad SDK.
package com.vpon.adon.android;

public interface AdListener {
	void onRecevieAd(AdView v);

	void onFailedToRecevieAd(AdView v);
}
