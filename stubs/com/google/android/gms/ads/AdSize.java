// Plain stand-in for Google's AdMob AdSize, used so the project's code runs (not the real thing).
package com.google.android.gms.ads;

public class AdSize {

	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
