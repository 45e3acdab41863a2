// Plain stand-in for Google Play services' GoogleApiClient, used so the project's code runs (not the real thing).
// Connecting is immediate and always works.
package com.google.android.gms.common.api;

public class GoogleApiClient {

	private boolean connected;

	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}
}
