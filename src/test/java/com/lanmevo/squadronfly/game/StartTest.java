/*
 * Starts MainStarter without a listener on the desktop backend and checks the first screen: a
 * 480-wide world at ratio 1, the guide on top, a score of 0, every public TextureRegion field and
 * array element loaded except nullTexture, and the background music playing at full volume. The
 * driver stops in finally, so a failed assertion does not leave the game thread running.
 */
package com.lanmevo.squadronfly.game;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.lanmevo.squadronfly.game.assets.Assets;
import com.lanmevo.squadronfly.game.group.GuideGroup;
import com.lanmevo.squadronfly.game.main.MainStarter;
import com.lanmevo.squadronfly.game.screens.PlayScreen;
import com.moribitotech.mtx.settings.AppSettings;

import java.lang.reflect.Field;

import org.junit.Test;

public class StartTest {

	@Test
	public void desktopStartShowsGuideOverPlayScreenWithAllAssets() throws Exception {
		GameDriver driver = new GameDriver(new MainStarter());
		try {
			PlayScreen screen = driver.screen();
			// A world as wide as the 480-pixel window gives ratio 1, so stage coordinates equal
			// window pixels. GameDriver.tap relies on this.
			assertEquals(480, AppSettings.SCREEN_W, 0);
			assertEquals(1, AppSettings.getWorldSizeRatio(), 0);
			// peek returns the last child, the one drawn above all others.
			assertTrue(driver.on(() -> screen.getStage().getActors().peek() instanceof GuideGroup));
			assertEquals("0", screen.lblscore.getText().toString());
			for (Field field : Assets.class.getFields()) {
				Object value = field.get(null);
				// The field name is the failure message, so a missing region names itself.
				if (field.getType() == TextureRegion.class && !field.getName().equals("nullTexture"))
					assertNotNull(field.getName(), value);
				if (value instanceof TextureRegion[])
					for (TextureRegion region : (TextureRegion[]) value)
						assertNotNull(field.getName(), region);
			}
			assertNull(Assets.nullTexture);
			assertNotNull(Assets.Era60.font);
			assertNotNull(Assets.skin);
			assertNotNull(Assets.getScore);
			assertTrue(Assets.BackgroundMusic.isPlaying());
			assertEquals(1, Assets.BackgroundMusic.getVolume(), 0);
		} finally {
			driver.stop();
		}
	}
}
