// Stand-in for the AdOn ad SDK.
package com.vpon.adon.android;

public enum AdOnPlatform { TW }
