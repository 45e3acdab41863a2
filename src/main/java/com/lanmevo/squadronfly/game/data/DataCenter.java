/*
 * Stores string and integer values in the libGDX preferences store named in the constructor,
 * through one lazily created instance. Each setter flushes at once, so the value is written to
 * storage before the setter returns.
 */
package com.lanmevo.squadronfly.game.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class DataCenter
{
	private static DataCenter INSTANCE;

    private Preferences mPref;

    private DataCenter() {
    	mPref = Gdx.app.getPreferences("CandyShoot");
    }

    public static DataCenter getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DataCenter();
        }
        return INSTANCE;
    }

    public void setStringValue(String key, String value) {
		mPref.putString(key, value);
		mPref.flush();
    }
    
    public void setIntValue(String key, int value) {
		mPref.putInteger(key, value);
		mPref.flush();
    }
    
    public String getStringValue(String key) {
		return mPref.getString(key);
    }
    
    /**
     * A key that was never stored returns 0.
     */
    public int getIntValue(String key) {
		return mPref.getInteger(key);
    }
}
