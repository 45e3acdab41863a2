/*
 * Declares the platform services the game core calls without knowing the platform: links and
 * rating, internet checks, scores and leaderboards, achievements, ads, sharing, and package or
 * version queries. An implementation is passed to MainStarter's listener constructor and read back
 * statically; MenuGroup reaches getLeaderboardGPGS this way.
 */
package com.lanmevo.squadronfly.game.interfaces;

import java.util.List;

public interface ConnectInterface {
	public void showurl(String url);
	public void showurl(String url, boolean dismissable);
	public boolean checkconnectinternet();

	public void rateApp();

	public void direct2OtherGame();

	public String creatPath();

	public String[] getGameInfor();

	public void upHighScore(String score);

	public void getHightScore();
	public float getbestScore();

	public void loginGPGS();
	
	public void initloadgetcoinsinfor();
	public void getLeaderboardGPGS();
	public void unlockAchievementGPGS(int requestCode);
	
	public void showAdmobAd(boolean b);
	public String[][] loadgetcoinsinfor();
	
	public boolean getSignedInGPGS();
	public void getAchievementsGPGS();
	public void submitScoreGPGS(int score);
	/**
	 * Overloads unlockAchievementGPGS(int); callers choose between the two by passing either an
	 * int request code or a String achievement id.
	 */
	public void unlockAchievementGPGS(String achievementId);
	
	public void showAdInters();
	
	public void showMoregames();
	
	public void inviteFacebookFriend();

    public void showHightScore();

    public void shareImg();

    public void showDialogRate();

    public void showInfor();

    public void followus();

    public void fanpageDirect();

    public void share(int points);

    public String geteventlinks();

    public String geteventcontent();

    public String getcurrentVersion();

    public void updatepack(String pack);

    public List<String> getAllpackageInfo();

    public String createDir();

    boolean getcheckupdatequestion();
}
