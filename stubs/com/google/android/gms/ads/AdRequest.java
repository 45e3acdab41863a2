// Plain stand-in for Google's AdMob AdRequest, used so the project's code runs (not the real thing).
package com.google.android.gms.ads;

public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
