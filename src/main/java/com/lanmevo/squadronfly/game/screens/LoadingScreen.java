package com.lanmevo.squadronfly.game.screens;

import com.moribitotech.mtx.game.AbstractGame;
import com.moribitotech.mtx.screen.AbstractScreen;

/**
 * Shown while the game starts. The assets are loaded before this screen is set, so the first
 * frame hands over to the play screen.
 */
public class LoadingScreen extends AbstractScreen {

	public LoadingScreen(AbstractGame game, String screenName) {
		super(game, screenName);
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		getGame().setScreen(new PlayScreen(getGame(), "Play Screen"));
		dispose();
	}
}
