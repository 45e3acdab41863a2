// Plain stand-in for Google's AdMob banner view, used so the project's code runs (not the real thing).
// It shows nothing; it keeps what it was given so tests can see the banner was requested.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	private String adUnitId;
	private AdRequest lastRequest;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		lastRequest = request;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	/** The last request given to loadAd, null when no banner was requested. */
	public AdRequest getLastRequest() {
		return lastRequest;
	}
}
