// Stand-in for the AdOn ad SDK.
package com.apon.android;

import android.content.Context;

public class AponService {
	public AponService(Context ctx, ServicePlatform p, String key) {
	}
}
