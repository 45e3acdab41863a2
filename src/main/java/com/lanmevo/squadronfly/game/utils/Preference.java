/*
 * Opens two named libGDX preference stores when the class loads, so the libGDX application must
 * already be running.
 */
package com.lanmevo.squadronfly.game.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Preference {
public static Preferences Music = Gdx.app.getPreferences("Music");
public static Preferences Score = Gdx.app.getPreferences("Score");
}
