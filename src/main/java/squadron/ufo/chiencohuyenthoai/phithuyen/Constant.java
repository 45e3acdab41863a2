/*
 * Holds the ad, Play Games, analytics and high-score server settings the Android launcher reads,
 * plus one mutable static: the page address that OpenUrl loads in its onCreate. seturlString must
 * run before that activity starts, and the value is shared by the whole process.
 */
package squadron.ufo.chiencohuyenthoai.phithuyen;

public class Constant {

	public static final String ADMOB_INTERS = "YOUR_ADMOB_INTERSTITIAL_ID";
	public static final String ADMOB_BANNER = "YOUR_ADMOB_BANNER_ID";
	public static final String KEY_SECU = "YOUR_SIGNATURE_HASH";
	public static final String GPGS_LEADER_BOARD = "YOUR_LEADERBOARD_ID";
	public static final String GAME_ID = "YOUR_GAME_ID";
	public static final String SECRET_KEY = "YOUR_SECRET_KEY";
	public static final String GOOGLE_ANLYSTIC_ID = "YOUR_GOOGLE_ANALYTICS_ID";

	// the game's high-score server; its stand-in (highscore.HighScoreServer) listens here
	public static final String URL_POST = "http://localhost:8765/service";
	public static final String URL_GET = "http://localhost:8765/highscore";

	// the page OpenUrl shows
	private static String urlString;

	public static void seturlString(String url) {
		urlString = url;
	}

	public static String geturlString() {
		return urlString;
	}
}
