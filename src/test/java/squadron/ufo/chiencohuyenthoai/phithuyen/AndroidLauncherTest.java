/*
 * Robolectric tests of AndroidLauncher, the Android side of ConnectInterface. They cover ads, Play
 * Games sign-in, scores and screens, outside links, sharing, the storage folder, the device id,
 * the high-score server, OpenUrl pages, and version and connectivity checks. One HighScoreServer
 * per class answers the HTTP calls. Answers arrive on another thread, so tests poll with await.
 */
package squadron.ufo.chiencohuyenthoai.phithuyen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;

import highscore.HighScoreServer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

	/**
	 * Shared by all tests: started once before the first and stopped after the last.
	 */
	private static HighScoreServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new HighScoreServer();
		server.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	private static AndroidLauncher launch() {
		// setup() takes the activity through create, start and resume, so onCreate's ads, layout
		// and requests have already run.
		return Robolectric.buildActivity(AndroidLauncher.class).setup().get();
	}

	/** Waits up to 10 s for an answer arriving on libGDX's pool thread. */
	private static void await(BooleanSupplier done) throws InterruptedException {
		// Polls every 20 ms; after ten seconds the assertion fails with "no answer in time".
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			assertTrue("no answer in time", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	/** The private interstitial: no other way to reach it. */
	private static InterstitialAd inters(AndroidLauncher a) throws Exception {
		Field f = AndroidLauncher.class.getDeclaredField("admobInterstitialAd");
		f.setAccessible(true);
		return (InterstitialAd) f.get(a);
	}

	/** Starts OpenUrl with the intent and returns the url its WebView loaded. */
	private static String loadedUrl(Intent intent) {
		// The intent must target OpenUrl. Its content frame's first child is the WebView that
		// setContentView placed there, and the shadow reports the last address it loaded.
		assertEquals(OpenUrl.class.getName(), intent.getComponent().getClassName());
		OpenUrl o = Robolectric.buildActivity(OpenUrl.class, intent).setup().get();
		ViewGroup content = o.findViewById(android.R.id.content);
		return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
	}

	@Test
	public void start() throws Exception {
		AndroidLauncher a = launch();
		// The window must be fullscreen without a title. The interstitial is already loaded, and
		// the banner sits bottom-centre above the game view at child 0. The first tracker hit logs
		// the launch.
		assertTrue(shadowOf(a.getWindow()).getFlag(WindowManager.LayoutParams.FLAG_FULLSCREEN));
		assertTrue(a.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue(inters(a).isLoaded());
		assertEquals(Constant.ADMOB_INTERS, inters(a).getAdUnitId());

		ViewGroup content = a.findViewById(android.R.id.content);
		RelativeLayout layout = (RelativeLayout) content.getChildAt(0);
		assertEquals(2, layout.getChildCount());
		assertSame(((AndroidGraphics) a.getGraphics()).getView(), layout.getChildAt(0));
		AdView ad = (AdView) layout.getChildAt(1);
		assertNotNull(ad.getLastRequest());
		assertEquals(Constant.ADMOB_BANNER, ad.getAdUnitId());
		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) ad.getLayoutParams();
		assertEquals(RelativeLayout.TRUE, p.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
		assertEquals(RelativeLayout.TRUE, p.getRule(RelativeLayout.CENTER_HORIZONTAL));

		assertEquals("launching", AndroidLauncher.tracker.hits.get(0).get("action"));
		assertEquals(a.getString(R.string.app_name), AndroidLauncher.tracker.hits.get(0).get("screen"));
		assertFalse(a.getSignedInGPGS());
		assertTrue(Methods.getDeviceID(a).startsWith("AND_"));

		// Game info and event links come from the server on another thread, so the test waits
		// until entry 4 and the links are set.
		await(() -> a.getGameInfor()[4] != null && a.geteventlinks() != null);
		assertArrayEquals(new String[] { "1.0", "0", "0", "", "Welcome back, pilot!" }, a.getGameInfor());
		assertEquals("Double coins this weekend!", a.geteventcontent());
		assertEquals("https://play.google.com/store/apps/details?id=squadron.ufo.chiencohuyenthoai.phithuyen",
				a.geteventlinks());
	}

	@Test
	public void playGames() {
		// The stub's score map and achievement set are static and outlive each test, so they are
		// emptied first.
		Games.Leaderboards.submittedScores.clear();
		Games.Achievements.unlockedIds.clear();
		AndroidLauncher a = launch();
		a.loginGPGS();
		assertTrue(a.getSignedInGPGS());

		a.submitScoreGPGS(1234);
		// An int achievement id is stored as its decimal string, here "7". The leaderboard opens
		// with request code 100 and achievements with 101.
		a.unlockAchievementGPGS(7);
		a.unlockAchievementGPGS("ach_ace");
		assertEquals(Long.valueOf(1234), Games.Leaderboards.submittedScores.get(Constant.GPGS_LEADER_BOARD));
		assertTrue(Games.Achievements.unlockedIds.contains("7"));
		assertTrue(Games.Achievements.unlockedIds.contains("ach_ace"));

		a.getLeaderboardGPGS();
		IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
		assertEquals("games.SHOW_LEADERBOARD", r.intent.getAction());
		assertEquals(100, r.requestCode);
		a.getAchievementsGPGS();
		r = shadowOf(a).getNextStartedActivityForResult();
		assertEquals("games.SHOW_ACHIEVEMENTS", r.intent.getAction());
		assertEquals(101, r.requestCode);
	}

	@Test
	public void gamesScreensSignInWhenSignedOut() {
		AndroidLauncher a = launch();
		a.getLeaderboardGPGS();
		assertTrue(a.getSignedInGPGS());
		// the games screen's sign-out result
		a.onActivityResult(100, 10001, null);
		assertFalse(a.getSignedInGPGS());
		a.getAchievementsGPGS();
		assertTrue(a.getSignedInGPGS());
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void stopAndStartHandOnToHelper() {
		ActivityController<AndroidLauncher> c = Robolectric.buildActivity(AndroidLauncher.class).setup();
		AndroidLauncher a = c.get();
		a.loginGPGS();
		c.pause().stop();
		assertFalse(a.getSignedInGPGS());
		c.restart();
		assertTrue(a.getSignedInGPGS());
	}

	@Test
	public void showAdInters() throws Exception {
		AndroidLauncher a = launch();
		a.showAdInters();
		assertEquals(1, inters(a).getShowCount());
		assertFalse(inters(a).isLoaded());
	}

	@Test
	public void showAdIntersRequestsWhenNotLoaded() throws Exception {
		AndroidLauncher a = launch();
		a.showAdInters();
		a.showAdInters();
		assertEquals(2, inters(a).getShowCount());
	}

	@Test
	public void links() {
		AndroidLauncher a = launch();
		a.rateApp();
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("market://details?id=squadron.ufo.chiencohuyenthoai.phithuyen", i.getDataString());
		a.showMoregames();
		assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
		a.updatepack("https://example.com/pack.apk");
		i = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("https://example.com/pack.apk", i.getDataString());
	}

	@Test
	public void shareImg() {
		AndroidLauncher a = launch();
		a.shareImg();
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		assertEquals("Squadron Fly", send.getStringExtra(Intent.EXTRA_SUBJECT));
		String name = a.getString(R.string.app_name);
		File file = new File(Environment.getExternalStorageDirectory() + "/" + name + "/", name + ".png");
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void createDir() {
		AndroidLauncher a = launch();
		// Robolectric's default state is "removed"
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		String name = a.getString(R.string.app_name);
		assertEquals(name, a.createDir());
		assertTrue(new File(Environment.getExternalStorageDirectory(), name).isDirectory());
		assertEquals(name, a.creatPath());
	}

	@Test
	public void createDirUsesCacheWhenUnmounted() {
		AndroidLauncher a = launch();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		String name = a.getString(R.string.app_name);
		assertEquals(name, a.createDir());
		assertTrue(a.getCacheDir().isDirectory());
		assertFalse(new File(Environment.getExternalStorageDirectory(), name).exists());
	}

	@Test
	public void deviceIdKeptOnSecondStart() {
		AndroidLauncher a = launch();
		String id = Methods.getDeviceID(a);
		assertTrue(id.matches("AND_.+"));
		launch();
		assertEquals(id, Methods.getDeviceID(a));
	}

	@Test
	public void highScore() throws Exception {
		AndroidLauncher a = launch();
		String id = Methods.getDeviceID(a);
		a.upHighScore("42");
		await(() -> "42".equals(server.getHighScore(id)));
		a.getHightScore();
		await(() -> a.getbestScore() == 42f);
	}

	@Test
	public void webPages() {
		AndroidLauncher a = launch();
		a.showHightScore();
		String url = loadedUrl(shadowOf(a).getNextStartedActivity());
		String id = Methods.getDeviceID(a);
		String r = Uri.parse(url).getQueryParameter("request_id");
		assertEquals(Constant.URL_GET + "?device_id=" + id + "&game_id=" + Constant.GAME_ID
				+ "&request_id=" + r + "&checksum="
				+ Methods.getMD5EncryptedStrings(Constant.GAME_ID + r + id + Constant.SECRET_KEY), url);

		a.showurl("https://example.com/news");
		assertEquals("https://example.com/news", loadedUrl(shadowOf(a).getNextStartedActivity()));
	}

	@Test
	public void versionAndInternet() {
		AndroidLauncher a = launch();
		assertEquals("1.0", a.getcurrentVersion());
		assertTrue(a.checkconnectinternet());
		ShadowConnectivityManager cm = shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE));
		for (int type : new int[] { ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE })
			cm.setNetworkInfo(type, ShadowNetworkInfo.newInstance(DetailedState.DISCONNECTED, type, 0, true,
					NetworkInfo.State.DISCONNECTED));
		cm.setActiveNetworkInfo(null);
		assertFalse(a.checkconnectinternet());
	}
}
