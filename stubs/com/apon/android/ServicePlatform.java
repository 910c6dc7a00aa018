// Stand-in for the AdOn ad SDK.
package com.apon.android;

public enum ServicePlatform { TW }
