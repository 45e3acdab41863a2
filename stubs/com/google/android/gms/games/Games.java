// Plain stand-in for Google Play Games services, used so the project's code runs (not the real thing).
// Scores and achievements are kept in public static collections instead of being sent to Google.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Games {

	public static class Leaderboards {

		/** The last score submitted per leaderboard id. */
		public static final Map<String, Long> submittedScores = new HashMap<String, Long>();

		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			submittedScores.put(leaderboardId, score);
		}

		public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			return new Intent("games.SHOW_LEADERBOARD").putExtra("leaderboard_id", leaderboardId);
		}
	}

	public static class Achievements {

		/** The ids of the unlocked achievements. */
		public static final Set<String> unlockedIds = new HashSet<String>();

		public static void unlock(GoogleApiClient client, String id) {
			unlockedIds.add(id);
		}

		public static Intent getAchievementsIntent(GoogleApiClient client) {
			return new Intent("games.SHOW_ACHIEVEMENTS");
		}
	}
}
