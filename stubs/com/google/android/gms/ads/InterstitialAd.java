// Plain stand-in for Google's AdMob interstitial ad, used so the project's code runs (not the real thing).
// An ad is loaded as soon as loadAd is called; show() counts the shows and uses up the loaded ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private String adUnitId;
	private boolean loaded;
	private int showCount;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Shows the loaded ad, if any; the next ad must be loaded again. */
	public void show() {
		if (loaded) {
			loaded = false;
			showCount++;
		}
	}

	/** How many ads were shown. */
	public int getShowCount() {
		return showCount;
	}
}
