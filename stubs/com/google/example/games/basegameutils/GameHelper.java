// Plain stand-in for Google's sample sign-in helper (BaseGameUtils' GameHelper), used so the
// project's code runs (not the real thing). Connections are immediate and sign-in always succeeds.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {

	public static final int CLIENT_GAMES = 1;

	// result sent back by the games screens when the user signed out inside them
	private static final int RESULT_RECONNECT_REQUIRED = 10001;

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	private GameHelperListener listener;
	private GoogleApiClient apiClient;
	private boolean userSignedIn;

	public GameHelper(Activity activity, int clientsToUse) {
	}

	public void enableDebugLog(boolean enabled) {
	}

	public void setup(GameHelperListener listener) {
		this.listener = listener;
		apiClient = new GoogleApiClient();
	}

	public GoogleApiClient getApiClient() {
		return apiClient;
	}

	public boolean isSignedIn() {
		return apiClient != null && apiClient.isConnected();
	}

	public boolean isConnecting() {
		return false;
	}

	public void beginUserInitiatedSignIn() {
		userSignedIn = true;
		apiClient.connect();
		listener.onSignInSucceeded();
	}

	public void onStart(Activity activity) {
		if (userSignedIn) {
			apiClient.connect();
		}
	}

	public void onStop() {
		apiClient.disconnect();
	}

	public void onActivityResult(int request, int response, Intent data) {
		if (response == RESULT_RECONNECT_REQUIRED) {
			userSignedIn = false;
			apiClient.disconnect();
		}
	}
}
