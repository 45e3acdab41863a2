/*
 * Hosts the libGDX game in an Android activity and acts as its bridge to the platform: through
 * ConnectInterface the game core asks for ads, Play Games sign-in, leaderboards and achievements,
 * sharing, store links and server data. onCreate builds a full-screen layout with the game view
 * and a bottom banner, starts analytics and the Play Games helper, makes sure a device ID exists,
 * then fires asynchronous POSTs for game info and event info. Each server request is signed with
 * an MD5 checksum over game ID, request ID, device ID and secret key. Response callbacks fill
 * fields that the game reads later through plain getters, so those getters return null or zero
 * until a reply has arrived.
 */
package squadron.ufo.chiencohuyenthoai.phithuyen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.net.HttpParametersUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;
import com.lanmevo.squadronfly.game.interfaces.ConnectInterface;
import com.lanmevo.squadronfly.game.main.MainStarter;

import java.io.File;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidLauncher extends AndroidApplication implements
		ConnectInterface, GameHelper.GameHelperListener {

	private InterstitialAd admobInterstitialAd;
	private AdView adView;
	private File cacheDir;
	private GameHelper gameHelper;
	/**
	 * Raw body of the latest server reply, or "failed"; shared by every request in this class, so
	 * each callback overwrites whatever the previous one stored.
	 */
	private String status;
	/**
	 * Last high score parsed by getHightScore's callback; stays 0 until a reply with "high_score"
	 * arrives.
	 */
	private float bestNo;
	@SuppressWarnings("unused")
	private int coinserver;
	/**
	 * Five slots filled by initInfor's callback in this order: server_version, update_ask,
	 * must_update, update_pack, push_message. They stay null unless the reply's result is OK.
	 */
	private String[] resultgetinfor = new String[5];
	private String currentVersion;
	/**
	 * Set by initEvent's callback; null until an OK event reply arrives.
	 */
	private String eventcontent, eventlink;
	/**
	 * Static so other classes can send hits; assigned in showGA during onCreate and null before
	 * then.
	 */
	public static Tracker tracker;
	public static GoogleAnalytics analytics;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window flags and features must be set before setContentView further down, or the title
		// bar and status bar would already be laid out.
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		// Hide the window title.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// gen ads
		admobInterstitialAd = new InterstitialAd(this);
		admobInterstitialAd.setAdUnitId(Constant.ADMOB_INTERS);
		AdRequest adRequestMenu = new AdRequest.Builder().build();
		AdRequest adRequestInters = new AdRequest.Builder().build();
		// The interstitial starts loading at launch so showAdInters can normally show it at once.
		admobInterstitialAd.loadAd(adRequestInters);

		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(Constant.ADMOB_BANNER);
		adView.loadAd(adRequestMenu);

		// init view
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();

		RelativeLayout layout = new RelativeLayout(this);
		
		// The game view is created here and added to the layout first, so the banner added
		// afterwards is drawn on top of it.
		View gameView = initializeForView(new MainStarter(this), cfg);
		
		// banner at the bottom centre
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layout.addView(gameView);
		layout.addView(adView, params);
		// Analytics is set up before the content is shown, so the launch event and auto activity
		// tracking start with the activity.
		showGA();
		setContentView(layout);

		// signature hash is compared with KEY_SECU, the result is not used
		String packet_infor = getPackageInfo();
		packet_infor.equals(Constant.KEY_SECU);
		// The helper is created only once, and setup must run before onStart, which calls
		// gameHelper.onStart and would fail on a null helper.
		if (gameHelper == null) {
			gameHelper = new GameHelper(this, GameHelper.CLIENT_GAMES);
			gameHelper.enableDebugLog(true);
		}
		gameHelper.setup(this);
		// The device ID has to exist before initInfor and initEvent, because both put it in the
		// request and in the checksum.
		generateDeviceID();
		initInfor();
		initEvent();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stop the analytics tracking
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	/**
	 * Keeps the last computed signature hash; getPackageInfo returns it unchanged (initially
	 * empty) when the lookup throws.
	 */
	private String mHash = "";

	/**
	 * Hashes the first signing certificate of the named package with SHA and returns it
	 * Base64-encoded. The return inside the loop means later signatures are never looked at. trim
	 * drops the line break that Base64.DEFAULT appends.
	 */
	private String getPackageInfo() {

		try {
			PackageInfo info = getPackageManager().getPackageInfo(
					"vn.weplay.rushrunning", PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				mHash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
				mHash = mHash.trim();
				return mHash;
			}
		} catch (Exception e) {
			return mHash;
		}
		return mHash;
	}

	@Override
	public void rateApp() {
		// Builds and starts the store intent on the UI thread, since the game core may call this
		// from its render thread.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// The market scheme opens this app's page in the Play Store app, using the running
				// package name.
				Intent rateuintent = new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=" + getPackageName()));
				startActivity(rateuintent);
			}
		});
	}

	@Override
	public void share(int score) {

	}

	@Override
	public void showMoregames() {
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio"));
		startActivity(intent);
	}

	@Override
	public void onSignInFailed() {
	}

	@Override
	public void onSignInSucceeded() {
	}

	@Override
	public void onStart() {
		super.onStart();
		// Forwards the lifecycle to GameHelper so it can connect or reconnect the Games client
		// while the activity is visible.
		gameHelper.onStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Lets GameHelper disconnect the Games client while the activity is hidden.
		gameHelper.onStop();
	}

	@Override
	public void onActivityResult(int request, int response, Intent data) {
		super.onActivityResult(request, response, data);

		// GameHelper needs the result to finish a sign-in resolution; request codes 100 and 101,
		// used for the leaderboard and achievement screens, also pass through here.
		gameHelper.onActivityResult(request, response, data);

	}

	@Override
	public boolean getSignedInGPGS() {
		return gameHelper.isSignedIn();
	}

	@Override
	public void loginGPGS() {
		try {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Sign-in may open a UI flow, so it runs on the UI thread; any exception is
					// swallowed and the game sees no result.
					gameHelper.beginUserInitiatedSignIn();
				}
			});
		} catch (final Exception ex) {

		}
	}

	@Override
	public void submitScoreGPGS(final int score) {
		try {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Submits to the single leaderboard in Constant; with no signed-in client the
					// Games call fails and the surrounding catch hides it.
					Games.Leaderboards.submitScore(gameHelper.getApiClient(),
							Constant.GPGS_LEADER_BOARD, score);
				}
			});
		} catch (final Exception ex) {

		}
	}

	@Override
	public void unlockAchievementGPGS(final int achievementId) {
		try {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The numeric ID is turned into a string because Games achievement IDs are
					// strings; the String overload below passes the ID as it is.
					Games.Achievements.unlock(gameHelper.getApiClient(),
							String.valueOf(achievementId));
				}
			});
		} catch (final Exception ex) {

		}
	}

	@Override
	public void inviteFacebookFriend() {

	}

	@Override
	public void unlockAchievementGPGS(final String achievementId) {
		try {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Games.Achievements.unlock(gameHelper.getApiClient(),
							achievementId);
				}
			});
		} catch (final Exception ex) {

		}
	}

	@Override
	public void getLeaderboardGPGS() {
		try {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Opens the leaderboard screen only when signed in. Otherwise it starts
					// sign-in, unless a connection attempt is already running, in which case the
					// tap does nothing.
					if (gameHelper.isSignedIn()) {
						startActivityForResult(Games.Leaderboards
								.getLeaderboardIntent(gameHelper
										.getApiClient(), Constant.GPGS_LEADER_BOARD),
								100);
					} else if (!gameHelper.isConnecting()) {
						loginGPGS();
					}
				}
			});
		} catch (final Exception ex) {

		}
	}

	@Override
	public void getAchievementsGPGS() {
		try {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Same pattern as the leaderboard: show the achievements screen when signed
					// in, otherwise start sign-in unless already connecting.
					if (gameHelper.isSignedIn()) {
						startActivityForResult(Games.Achievements
								.getAchievementsIntent(gameHelper
										.getApiClient()), 101);
					} else if (!gameHelper.isConnecting()) {
						loginGPGS();
					}
				}
			});
		} catch (final Exception ex) {

		}
	}

	@Override
	public void showAdmobAd(boolean isShow) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {

			}
		});
	}

	@Override
	public void showAdInters() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A ready ad is shown at once; otherwise a new load is requested before show is
				// called.
				if (admobInterstitialAd.isLoaded()) {
					admobInterstitialAd.show();
				} else {
					AdRequest adRequest = new AdRequest.Builder().build();
					admobInterstitialAd.loadAd(adRequest);
					admobInterstitialAd.show();
				}
			}
		});
	}

	@Override
	public void shareImg() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// With the flag set to true, the image branch runs: it shares app_name.png from
				// the app-named folder in external storage.
				boolean isCapturedOK = true;
				if (!isCapturedOK) {
					Intent sharingIntent = new Intent(
							android.content.Intent.ACTION_SEND);
					sharingIntent.setType("text/plain");
					sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
							R.string.app_name);
					sharingIntent
							.putExtra(
									Intent.EXTRA_TEXT,
									R.string.app_name
											+ ": https://play.google.com/store/apps/details?id="
											+ getPackageName());
					startActivity(Intent.createChooser(sharingIntent,
							"Share to "));
				} else {
					File file = new File(Environment
							.getExternalStorageDirectory()
							+ "/"
							+ getString(R.string.app_name) + "/",
							getString(R.string.app_name) + ".png");

					Intent sharingIntent = new Intent(
							android.content.Intent.ACTION_SEND);
					sharingIntent.setType("image/jpeg");
					sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
							getString(R.string.app_name));
					// The file is passed as a file URI, so the receiving app needs read access to
					// that external path.
					sharingIntent.putExtra(Intent.EXTRA_STREAM,
							Uri.fromFile(file));
					startActivity(Intent.createChooser(sharingIntent,
							"Share to "));
				}
			}
		});
	}

	@Override
	public String createDir() {
		// Uses an app-named folder in external storage when it is mounted, otherwise the internal
		// cache directory; either way the directory is created if missing.
		if (android.os.Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			cacheDir = new File(android.os.Environment
					.getExternalStorageDirectory(), getString(R.string.app_name));
		} else
			cacheDir = getApplicationContext().getCacheDir();
		if (!cacheDir.exists())
			cacheDir.mkdirs();

		// Returns the folder name, not the full path of cacheDir.
		return getString(R.string.app_name);
	}

	@Override
	public String creatPath() {
		return getString(R.string.app_name);
	}

	@Override
	public void showDialogRate() {
	}

	@Override
	public void followus() {
	}

	@Override
	public void fanpageDirect() {
	}

	@Override
	public void direct2OtherGame() {
	}

	/**
	 * Only acts when no device ID is stored. It then falls back to the advertising ID and, if that
	 * is empty, starts with "000" or is "unknown", builds one from the request ID followed by a
	 * random double. The result is prefixed and saved; for example, an advertising ID "abc" is
	 * stored as "AND_abc".
	 */
	public void generateDeviceID() {
		String sDeviceID = Methods.getDeviceID(getApplicationContext());
		if (sDeviceID == null || sDeviceID.trim().length() <= 0) {
			String pDeviceID = Methods.getDeviceID(getApplicationContext());
			if (pDeviceID == null || pDeviceID.trim().length() <= 0) {
				pDeviceID = Methods.getAdvertisementID(getApplicationContext());
				if (pDeviceID == null || pDeviceID.trim().length() <= 0
						|| pDeviceID.startsWith("000")
						|| pDeviceID.equalsIgnoreCase("unknown")) {
					double init1 = Math.random();
					String sTime = Methods.getRequestID(getApplicationContext());
					pDeviceID = sTime + String.valueOf(init1);
				}
				sDeviceID = "AND_" + pDeviceID;
				Methods.saveDeviceID(sDeviceID, getApplicationContext());
			}
		}
	}

	@Override
	public void showHightScore() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {

				// The checksum joins game ID, request ID, device ID and secret key in this order;
				// the server side must join them the same way.
				String device_id = Methods.getDeviceID(getApplicationContext());
				String request_id = Methods.getRequestID(getApplicationContext());
				String general = Constant.GAME_ID + request_id
						+ Methods.getDeviceID(getApplicationContext())
						+ Constant.SECRET_KEY;
				String checksum = Methods.getMD5EncryptedStrings(general);
				String urlString = Constant.URL_GET + "?device_id=" + device_id
						+ "&game_id=" + Constant.GAME_ID + "&request_id=" + request_id
						+ "&checksum=" + checksum;

				// The URL is stored in Constant before OpenUrl is started.
				Constant.seturlString(urlString);
				Intent intent = new Intent(AndroidLauncher.this, OpenUrl.class);
				AndroidLauncher.this.startActivity(intent);
			}

		});
	}

	@Override
	public float getbestScore() {
		// Returns whatever getHightScore last stored; the fetch is asynchronous, so a call right
		// after getHightScore still sees the old value.
		return bestNo;
	}

	@Override
	public void getHightScore() {
		// Every request gets a fresh request ID from Methods, which also enters the checksum.
		String lvRequestID = Methods.getRequestID(getApplicationContext());
		String general = Constant.GAME_ID + lvRequestID
				+ Methods.getDeviceID(getApplicationContext()) + Constant.SECRET_KEY;
		String lvChecksum = Methods.getMD5EncryptedStrings(general);

		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("action", "runner_get_high_score");
		parameters.put("device_id", Methods.getDeviceID(getApplicationContext()));
		parameters.put("game_id", Constant.GAME_ID);
		parameters.put("request_id", lvRequestID);
		parameters.put("checksum", lvChecksum);

		Net.HttpRequest httpPost = new Net.HttpRequest(Net.HttpMethods.POST);
		httpPost.setUrl(Constant.URL_POST);
		httpPost.setContent(HttpParametersUtils.convertHttpParameters(parameters));
		Gdx.net.sendHttpRequest(httpPost, new Net.HttpResponseListener() {
			@Override
			public void handleHttpResponse(Net.HttpResponse httpResponse) {
				// Runs asynchronously after the method has returned; the reply is parsed as JSON
				// and "high_score" is converted with Float.valueOf, so a non-numeric value throws
				// NumberFormatException, which the JSONException catch does not handle.
				status = httpResponse.getResultAsString();
				JSONObject lvObjAdvInfo = null;

				try {
					lvObjAdvInfo = new JSONObject(status);

				} catch (JSONException e) {
					e.printStackTrace();
				}
				String lvResult = null;
				try {
					lvResult = lvObjAdvInfo.getString("high_score");
					if (lvResult != null) {
						bestNo = Float.valueOf(lvResult);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void failed(Throwable t) {
				status = "failed";
			}

			@Override
			public void cancelled() {

			}
		});

	}

	@Override
	public void upHighScore(String hightscore) {
		String lvRequestID = Methods.getRequestID(getApplicationContext());
		String general = Constant.GAME_ID + lvRequestID
				+ Methods.getDeviceID(getApplicationContext()) + Constant.SECRET_KEY;
		String lvChecksum = Methods.getMD5EncryptedStrings(general);

		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("action", "runner_save_high_score");
		parameters.put("high_score", hightscore);
		parameters.put("device_id", Methods.getDeviceID(getApplicationContext()));
		parameters.put("game_id", Constant.GAME_ID);
		parameters.put("request_id", lvRequestID);
		parameters.put("checksum", lvChecksum);

		Net.HttpRequest httpPost = new Net.HttpRequest(Net.HttpMethods.POST);
		httpPost.setUrl(Constant.URL_POST);
		httpPost.setContent(HttpParametersUtils
				.convertHttpParameters(parameters));
		Gdx.net.sendHttpRequest(httpPost, new Net.HttpResponseListener() {
			@Override
			public void handleHttpResponse(Net.HttpResponse httpResponse) {
				status = httpResponse.getResultAsString();

			}

			@Override
			public void failed(Throwable t) {
				status = "failed";
			}

			@Override
			public void cancelled() {

			}
		});

	}

	/**
	 * Checks Wi-Fi, then mobile, then the active network, and returns true at the first connected
	 * one; false only when none of the three reports a connection.
	 */
	@Override
	public boolean checkconnectinternet() {
		ConnectivityManager cm = (ConnectivityManager) getContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo wifiNetwork = cm
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiNetwork != null && wifiNetwork.isConnected()) {
			return true;
		}

		NetworkInfo mobileNetwork = cm
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (mobileNetwork != null && mobileNetwork.isConnected()) {
			return true;
		}

		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		if (activeNetwork != null && activeNetwork.isConnected()) {
			return true;
		}

		return false;
	}

	@Override
	public String[] getGameInfor() {
		// Returns the field array itself, so entries a caller reads can still change when the
		// callback finishes later.
		return resultgetinfor;

	}

	@SuppressWarnings("deprecation")
	@SuppressLint("DefaultLocale")
	public void initInfor() {
		String lvRequestID = Methods.getRequestID(getApplicationContext());
		String general = Constant.GAME_ID + lvRequestID
				+ Methods.getDeviceID(getApplicationContext()) + Constant.SECRET_KEY;
		String lvChecksum = Methods.getMD5EncryptedStrings(general);

		Map<String, String> parameters = new HashMap<String, String>();

		parameters.put("device_id", Methods.getDeviceID(getApplicationContext()));
		parameters.put("game_id", Constant.GAME_ID);
		parameters.put("request_id", lvRequestID);
		parameters.put("checksum", lvChecksum);
		// This request uses the save-high-score action without a high_score parameter; the reply
		// is read as game info.
		parameters.put("action", "runner_save_high_score");

		Net.HttpRequest httpPost = new Net.HttpRequest(Net.HttpMethods.POST);
		httpPost.setUrl(Constant.URL_POST);
		httpPost.setContent(HttpParametersUtils
				.convertHttpParameters(parameters));
		Gdx.net.sendHttpRequest(httpPost, new Net.HttpResponseListener() {
			@Override
			public void handleHttpResponse(Net.HttpResponse httpResponse) {
				status = httpResponse.getResultAsString();
				JSONObject lvObjAdvInfo = null;

				try {
					lvObjAdvInfo = new JSONObject(status);

				} catch (JSONException e) {
					e.printStackTrace();
				}
				String lvResult = null;
				try {
					lvResult = lvObjAdvInfo.getString("result");
					// toUpperCase makes the check case-insensitive, so "ok" or "Ok" counts as
					// success; any other result leaves the array untouched.
					if (lvResult != null && lvResult.toUpperCase().equals("OK")) {
						resultgetinfor[0] = lvObjAdvInfo
								.getString("server_version");
						resultgetinfor[1] = lvObjAdvInfo
								.getString("update_ask");
						resultgetinfor[2] = lvObjAdvInfo
								.getString("must_update");
						resultgetinfor[3] = lvObjAdvInfo
								.getString("update_pack");
						resultgetinfor[4] = lvObjAdvInfo
								.getString("push_message");

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void failed(Throwable t) {
				status = "failed";
			}

			@Override
			public void cancelled() {

			}
		});
	}

	@Override
	public String getcurrentVersion() {
		// Defaults to a single space, which is returned when the package lookup fails.
		currentVersion = " ";
		try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			currentVersion = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return currentVersion;
	}

	@Override
	public void showurl(final String _urlString) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// The URL goes through Constant's static setter before OpenUrl starts, the same
				// hand-off showHightScore uses.
				Constant.seturlString(_urlString);
				Intent intent = new Intent(AndroidLauncher.this, OpenUrl.class);
				AndroidLauncher.this.startActivity(intent);
			}

		});
	}

	@Override
	public void updatepack(final String _string) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// The given string is parsed as a URI and opened with ACTION_VIEW; what opens
				// depends on the scheme the server sent in update_pack.
				Intent updatepack = new Intent(Intent.ACTION_VIEW,
						Uri.parse(_string));
				startActivity(updatepack);
			}

		});
	}

	@SuppressLint("DefaultLocale")
	public void initEvent() {
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("action", "runner_get_event_info");
		String lvRequestID = Methods.getRequestID(getApplicationContext());
		String general = Constant.GAME_ID + lvRequestID
				+ Methods.getDeviceID(getApplicationContext()) + Constant.SECRET_KEY;
		String lvChecksum = Methods.getMD5EncryptedStrings(general);

		parameters.put("device_id", Methods.getDeviceID(getApplicationContext()));
		parameters.put("game_id", Constant.GAME_ID);
		parameters.put("request_id", lvRequestID);
		parameters.put("checksum", lvChecksum);
		Net.HttpRequest httpPost = new Net.HttpRequest(Net.HttpMethods.POST);
		httpPost.setUrl(Constant.URL_POST);
		httpPost.setContent(HttpParametersUtils
				.convertHttpParameters(parameters));
		Gdx.net.sendHttpRequest(httpPost, new Net.HttpResponseListener() {
			@Override
			public void handleHttpResponse(Net.HttpResponse httpResponse) {
				status = httpResponse.getResultAsString();
				JSONObject lvObjAdvInfo = null;

				try {
					lvObjAdvInfo = new JSONObject(status);

				} catch (JSONException e) {
					e.printStackTrace();
				}
				String lvResult = null;
				try {
					lvResult = lvObjAdvInfo.getString("result");
					// Event text and link are set together only on an OK result, so before then
					// both getters return null.
					if (lvResult != null && lvResult.toUpperCase().equals("OK")) {
						eventcontent = lvObjAdvInfo
								.getString("event_content");
						eventlink = lvObjAdvInfo.getString("event_link");
						Gdx.app.log("XXXXX", eventcontent);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void failed(Throwable t) {
				status = "failed";
			}

			@Override
			public void cancelled() {

			}
		});

	}

	@Override
	public String geteventcontent() {

		return eventcontent;
	}

	@Override
	public String geteventlinks() {

		return eventlink;
	}

	@Override
	public void showurl(String _urlString, boolean isid) {

	}

	@Override
	public void showInfor() {

	}

	@Override
	public boolean getcheckupdatequestion() {
		return false;
	}

	@Override
	public void initloadgetcoinsinfor() {

	}

	@Override
	public String[][] loadgetcoinsinfor() {
		return null;
	}

	@Override
	public List<String> getAllpackageInfo() {
		return null;
	}

	public void showGA() {

		// The dispatch period is in seconds, so stored hits are sent in batches about every 30
		// minutes.
		analytics = GoogleAnalytics.getInstance(this);
		// Change the dispatch time
		analytics.setLocalDispatchPeriod(1800);
		// Get tracker
		tracker = analytics.newTracker(Constant.GOOGLE_ANLYSTIC_ID);

		// Enable exception reporting
		tracker.enableExceptionReporting(true);
		// Enable Remarketing, Demographics & Interests reports
		tracker.enableAdvertisingIdCollection(true);

		// Auto activity tracking records screen views as activities start, in addition to the
		// launch event sent below.
		tracker.enableAutoActivityTracking(true);

		tracker.setScreenName(getString(R.string.app_name));
		// One "launching" event with label "submit" is sent on every onCreate.
		tracker.send(new HitBuilders.EventBuilder().setAction("launching")
				.setLabel("submit").build());
	}

}
