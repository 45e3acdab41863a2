/*
 * Drives the play screen end to end through GameDriver, on the desktop backend. A proxy
 * ConnectInterface logs each call by name and arguments, and four sound assets are swapped for
 * recorders. Tests tap, press keys and step frames, reading state on the game's thread. The
 * helpers meet and crash move a falling object onto a UFO to force a catch or a crash. Cleanup
 * clears both preference stores and the share folder, so best scores and sound settings do not
 * leak between tests.
 */
package com.lanmevo.squadronfly.game;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.lanmevo.squadronfly.game.assets.Assets;
import com.lanmevo.squadronfly.game.group.GameOverGroup;
import com.lanmevo.squadronfly.game.group.GuideGroup;
import com.lanmevo.squadronfly.game.group.MenuGroup;
import com.lanmevo.squadronfly.game.group.PauseGroup;
import com.lanmevo.squadronfly.game.interfaces.ConnectInterface;
import com.lanmevo.squadronfly.game.main.MainStarter;
import com.lanmevo.squadronfly.game.models.Earth;
import com.lanmevo.squadronfly.game.models.UFO;
import com.lanmevo.squadronfly.game.screens.PlayScreen;
import com.lanmevo.squadronfly.game.screens.PlayScreen.GameStatus;
import com.lanmevo.squadronfly.game.utils.C;
import com.lanmevo.squadronfly.game.utils.Preference;
import com.moribitotech.mtx.scene2d.ui.ButtonLight;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GameTest {

	private GameDriver driver;
	private PlayScreen screen;
	private final List<String> calls = new CopyOnWriteArrayList<>();
	/**
	 * Written on the test thread but read by the proxy on the game's thread, hence volatile.
	 */
	private volatile boolean signedIn;
	/** What the listener answers to createDir() and creatPath(): a folder in the home folder. */
	private final String share = "squadronfly-share-" + System.nanoTime();
	/**
	 * True only if the screenshot file already existed when shareImg was called, that is, the
	 * image was saved before sharing was asked for.
	 */
	private volatile boolean sharedAfterSaving;

	@Before
	public void start() throws Exception {
		// Boolean methods answer signedIn, String methods answer the share folder name, and all
		// others answer null.
		ConnectInterface listener = (ConnectInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ConnectInterface.class }, (p, m, a) -> {
					// Entries look like "showAdInters" for calls without arguments and
					// "submitScoreGPGS[100]" for calls with them.
					calls.add(m.getName() + (a == null ? "" : Arrays.toString(a)));
					if (m.getName().equals("shareImg"))
						sharedAfterSaving = Gdx.files.external(share + "/" + share + ".png").exists();
					return m.getReturnType() == boolean.class ? signedIn : m.getReturnType() == String.class ? share : null;
				});
		// The GameDriver constructor returns only once PlayScreen is the current screen, so
		// screen() is set here.
		driver = new GameDriver(new MainStarter(listener));
		screen = driver.screen();
		// Swapped on the game's thread after start-up, so from here every play of these four
		// sounds lands in driver.played as "click", "crash", "miss" or "score".
		driver.on(() -> {
			Assets.clickButton = driver.recorder("click");
			Assets.crashCar = driver.recorder("crash");
			Assets.missperson = driver.recorder("miss");
			Assets.getScore = driver.recorder("score");
			return null;
		});
	}

	@After
	public void stop() throws Exception {
		// Runs before driver.stop(), which clears Gdx.app. flush writes the cleared stores so the
		// next game starts with no best score and default sound settings.
		Preference.Music.clear();
		Preference.Music.flush();
		Preference.Score.clear();
		Preference.Score.flush();
		Gdx.files.external(share).deleteDirectory();
		driver.stop();
	}

	private <T> T find(Class<T> type) throws Exception {
		// Stage actors change during render, so the lookup is made on the game's thread.
		return driver.on(() -> lookup(type));
	}

	/** On the game's thread: the first actor of that type on the stage. */
	private <T> T lookup(Class<T> type) {
		// Only the stage root's direct children are searched; actors nested inside groups are not
		// found.
		for (Actor actor : screen.getStage().getActors())
			if (type.isInstance(actor))
				return type.cast(actor);
		return null;
	}

	private UFO ufo(boolean left) throws Exception {
		return driver.on(() -> {
			for (Actor actor : screen.getStage().getActors())
				if (actor instanceof UFO && ((UFO) actor).isLeftUFO == left)
					return (UFO) actor;
			return null;
		});
	}

	private float centre(Actor actor) {
		return actor.getX() + actor.getWidth() / 2;
	}

	/**
	 * The tap on the guide's play button plays a click, so the recorder is cleared for later
	 * assertions.
	 */
	private void play() throws Exception {
		driver.tap(find(GuideGroup.class).playButton);
		driver.played.clear();
	}

	/** Puts the front object of a side on its UFO, as an alien or a person. */
	private Earth meet(boolean left, boolean alien) throws Exception {
		UFO ufo = ufo(left);
		return driver.on(() -> {
			// Index 0 is the front, lowest object of that side. Moving it onto the UFO's position
			// makes the next frame's collision check see a hit.
			Earth earth = (left ? screen.ArrEarthLeft : screen.ArrEarthRight).get(0);
			earth.isAliens = alien;
			earth.setPosition(ufo.getX(), ufo.getY());
			return earth;
		});
	}

	private GameOverGroup crash(int score) throws Exception {
		// The static score is set first so the game-over panel shows and saves this value.
		driver.on(() -> PlayScreen.score = score);
		meet(true, true);
		driver.until(() -> lookup(GameOverGroup.class) != null);
		return find(GameOverGroup.class);
	}

	/**
	 * The left UFO starts in lane 0 and the right in lane 2. Left objects fall in lanes 0 or 1 and
	 * right objects in lanes 2 or 3. They start above the 800-high window and move down within
	 * three frames.
	 */
	@Test
	public void playStartsRoundWithTwoUfosAndTenFallingObjectsASide() throws Exception {
		play();
		assertEquals(GameStatus.PLAYING, screen.status);
		assertNull(find(GuideGroup.class));
		assertEquals(PlayScreen.PosX[0], centre(ufo(true)), 0.01);
		assertEquals(PlayScreen.PosX[2], centre(ufo(false)), 0.01);
		assertEquals(10, screen.ArrEarthLeft.size());
		assertEquals(10, screen.ArrEarthRight.size());
		for (Earth earth : screen.ArrEarthLeft)
			assertTrue(centre(earth) == PlayScreen.PosX[0] || centre(earth) == PlayScreen.PosX[1]);
		for (Earth earth : screen.ArrEarthRight)
			assertTrue(centre(earth) == PlayScreen.PosX[2] || centre(earth) == PlayScreen.PosX[3]);
		float y = screen.ArrEarthRight.get(0).getY();
		assertTrue(y > 800);
		driver.frames(3);
		assertTrue(screen.ArrEarthRight.get(0).getY() < y);
	}

	/**
	 * The 480-wide window splits at 240, so x 100 steers the left UFO and x 380 the right. Each
	 * tap flips that UFO to its other lane; the left one tilts to a negative rotation while it
	 * moves. The third tap returns only the left UFO to lane 0.
	 */
	@Test
	public void tapsOnEachHalfMoveThatUfoBetweenItsLanesWithATilt() throws Exception {
		play();
		UFO left = ufo(true), right = ufo(false);
		driver.tap(100, 400);
		driver.frames(1);
		assertTrue(left.getRotation() < 0);
		driver.until(() -> Math.abs(centre(left) - PlayScreen.PosX[1]) < 0.01);
		driver.tap(380, 400);
		driver.until(() -> Math.abs(centre(right) - PlayScreen.PosX[3]) < 0.01);
		driver.tap(100, 400);
		driver.until(() -> Math.abs(centre(left) - PlayScreen.PosX[0]) < 0.01);
		assertEquals(PlayScreen.PosX[3], centre(right), 0.01);
	}

	/**
	 * play() is not called: the UFOs animate behind the guide. The left UFO alternates UFO1 and
	 * UFO2, the right UFO3 and UFO4, and both phases must be reached.
	 */
	@Test
	public void eachUfoAnimatesWithItsOwnFrames() throws Exception {
		UFO left = ufo(true), right = ufo(false);
		driver.until(() -> left.getTextureRegion() == Assets.UFO2 && right.getTextureRegion() == Assets.UFO4);
		driver.until(() -> left.getTextureRegion() == Assets.UFO1 && right.getTextureRegion() == Assets.UFO3);
	}

	/**
	 * Catching a person scores 1, plays only "score" and removes the person. The left list is
	 * refilled to ten, with the new last object one distance above the old last. The score label
	 * is centred at 480 - 40 = 440, so its x is 440 minus half its preferred width.
	 */
	@Test
	public void catchingAPersonScoresAndAddsAnObjectAboveTheLast() throws Exception {
		play();
		Earth before = screen.ArrEarthLeft.get(9);
		Earth person = meet(true, false);
		driver.frames(1);
		assertEquals(1, PlayScreen.score);
		assertEquals("1", screen.lblscore.getText().toString());
		assertEquals(480 - 40 - screen.lblscore.getPrefWidth() / 2, screen.lblscore.getX(), 0.01);
		assertEquals(Arrays.asList("score"), driver.played);
		assertNull(person.getStage());
		assertEquals(10, screen.ArrEarthLeft.size());
		assertEquals(screen.distance, screen.ArrEarthLeft.get(9).getY() - before.getY(), 0.01);
	}

	/**
	 * Below the window (y -100), an alien is dropped and replaced while the round goes on. A
	 * person there ends the round with "miss" and stops the other objects, and the missed person
	 * blinks: its alpha falls below 0.5 and rises back above 0.9.
	 */
	@Test
	public void passingAlienIsReplacedAndPassingPersonEndsRound() throws Exception {
		play();
		Earth alien = driver.on(() -> {
			Earth earth = screen.ArrEarthLeft.get(0);
			earth.isAliens = true;
			earth.setY(-100);
			return earth;
		});
		driver.frames(1);
		assertFalse(screen.ArrEarthLeft.contains(alien));
		assertEquals(10, screen.ArrEarthLeft.size());
		assertEquals(GameStatus.PLAYING, screen.status);
		Earth person = driver.on(() -> {
			Earth earth = screen.ArrEarthRight.get(0);
			earth.isAliens = false;
			earth.setY(-100);
			return earth;
		});
		driver.until(() -> lookup(GameOverGroup.class) != null);
		assertTrue(driver.played.contains("miss"));
		assertFalse(screen.ArrEarthLeft.get(1).isrunning);
		driver.until(() -> person.getColor().a < 0.5f);
		driver.until(() -> person.getColor().a > 0.9f);
	}

	/**
	 * The actors are captured before the hit, so the crash effect is found as the only new actor
	 * of exact class ButtonLight. shown keeps each distinct region in the order first seen until
	 * the effect leaves the stage, and must equal Assets.effAliens. After game over, a tap on the
	 * left half leaves the UFO in lane 0 for 20 frames.
	 */
	@Test
	public void hittingAnAlienCrashesWithSixFramesAndIgnoresTaps() throws Exception {
		play();
		List<Actor> actors = new ArrayList<>();
		driver.on(() -> actors.addAll(Arrays.asList(screen.getStage().getActors().toArray())));
		Earth alien = meet(true, true);
		driver.frames(1);
		assertEquals(Arrays.asList("crash"), driver.played);
		ButtonLight effect = driver.on(() -> {
			for (Actor actor : screen.getStage().getActors())
				if (!actors.contains(actor) && actor.getClass() == ButtonLight.class)
					return (ButtonLight) actor;
			return null;
		});
		List<TextureRegion> shown = new ArrayList<>();
		driver.until(() -> {
			if (!shown.contains(effect.getTextureRegion()))
				shown.add(effect.getTextureRegion());
			return effect.getStage() == null;
		});
		assertEquals(Arrays.asList(Assets.effAliens), shown);
		assertNull(alien.getStage());
		assertNotNull(find(GameOverGroup.class));
		UFO left = ufo(true);
		driver.tap(100, 400);
		driver.frames(20);
		assertEquals(PlayScreen.PosX[0], centre(left), 0.01);
	}

	/**
	 * A crash at 3 shows 3 as both score and best, and saves it. The share button saves a 480x800
	 * screenshot to share/share.png before calling shareImg. Replay resets the score to 0 and
	 * refills ten objects. A later crash at 1 keeps the best at 3, and home shows the menu.
	 */
	@Test
	public void gameOverShowsScoresSavesOnlyABetterBestAndOffersItsButtons() throws Exception {
		play();
		GameOverGroup over = crash(3);
		assertEquals("3", over.score.getText().toString());
		assertEquals("3", over.bestScore.getText().toString());
		assertEquals(3, Preference.Score.getInteger("BestScore"));
		driver.played.clear();
		driver.tap(over.highScoreButton);
		assertTrue(calls.contains("getLeaderboardGPGS"));
		driver.tap(over.facebookButtons);
		assertEquals(Arrays.asList("click", "click"), driver.played);
		assertTrue(sharedAfterSaving);
		Pixmap shot = driver.on(() -> new Pixmap(Gdx.files.external(share + "/" + share + ".png")));
		assertEquals(480, shot.getWidth());
		assertEquals(800, shot.getHeight());
		driver.tap(over.replayButton);
		assertEquals(GameStatus.PLAYING, screen.status);
		assertEquals(0, PlayScreen.score);
		assertEquals(10, screen.ArrEarthLeft.size());
		over = crash(1);
		assertEquals("1", over.score.getText().toString());
		assertEquals("3", over.bestScore.getText().toString());
		assertEquals(3, Preference.Score.getInteger("BestScore"));
		driver.tap(over.homeButton);
		assertNotNull(find(MenuGroup.class));
		assertNull(find(GameOverGroup.class));
	}

	/**
	 * Round one, signed out, shows an ad, asks for sign-in state and logs in. calls is cleared
	 * before each replay, so the final assertion sees only round five, four rounds on. That round
	 * opens with an ad again, then submits 100 and unlocks achievements 1, 2, 3 and 5.
	 */
	@Test
	public void gameOverShowsAdsEveryFourthAndReportsToPlayGamesWhenSignedIn() throws Exception {
		PlayScreen.countAdDisPlay = 0;
		PlayScreen.playTimes = 198;
		play();
		crash(0);
		assertEquals(Arrays.asList("showAdInters", "getSignedInGPGS", "loginGPGS"), calls);
		signedIn = true;
		for (int round = 2; round <= 5; round++) {
			calls.clear();
			driver.tap(find(GameOverGroup.class).replayButton);
			crash(100);
		}
		assertEquals(Arrays.asList("showAdInters", "getSignedInGPGS", "submitScoreGPGS[100]",
				"unlockAchievementGPGS[" + C.GPGS_ACHIEVEMENTS_1 + "]", "unlockAchievementGPGS[" + C.GPGS_ACHIEVEMENTS_2 + "]",
				"unlockAchievementGPGS[" + C.GPGS_ACHIEVEMENTS_3 + "]", "unlockAchievementGPGS[" + C.GPGS_ACHIEVEMENTS_5 + "]"),
				calls);
	}

	/**
	 * The stage point (32, 763) is 37 units below the top edge, where the pause button is. While
	 * paused, the front object's y stays exactly the same for three frames. Resume moves it on,
	 * and the pause menu's menu button shows MenuGroup.
	 */
	@Test
	public void pauseStopsObjectsAndResumeOrHomeLeaveIt() throws Exception {
		play();
		driver.tap(32, 763);
		PauseGroup pause = find(PauseGroup.class);
		assertNotNull(pause);
		assertEquals(GameStatus.PAUSE, screen.status);
		float y = screen.ArrEarthLeft.get(0).getY();
		driver.frames(3);
		assertEquals(y, screen.ArrEarthLeft.get(0).getY(), 0);
		driver.tap(pause.playButton);
		assertEquals(GameStatus.PLAYING, screen.status);
		driver.frames(3);
		assertTrue(screen.ArrEarthLeft.get(0).getY() < y);
		driver.tap(32, 763);
		driver.tap(find(PauseGroup.class).menuButton);
		assertNotNull(find(MenuGroup.class));
		assertNull(find(PauseGroup.class));
	}

	/**
	 * The sound and music buttons store "Sound" and "NoMusic" as true, set their pressed textures
	 * and set the music volume to 0. A freshly built MenuGroup reads these back. Volume stays 0
	 * into play. Tapping both buttons again restores volume 1 and the plain texture. played is
	 * never cleared in between, so it ends with exactly two clicks.
	 */
	@Test
	public void menuSwitchesSoundAndMusicKeepsThemAndPlays() throws Exception {
		driver.tap(find(GuideGroup.class).menuButton);
		MenuGroup menu = find(MenuGroup.class);
		driver.played.clear();
		driver.tap(menu.soundButtons);
		assertTrue(Preference.Music.getBoolean("Sound"));
		assertSame(Assets.soundButtonPress, menu.soundButtons.getTextureRegion());
		driver.tap(menu.musicButtons);
		assertTrue(Preference.Music.getBoolean("NoMusic"));
		assertEquals(0, Assets.BackgroundMusic.getVolume(), 0);
		assertSame(Assets.musicButtonPress, menu.musicButtons.getTextureRegion());
		driver.tap(menu.highScoreButton);
		assertTrue(calls.contains("getLeaderboardGPGS"));
		assertEquals(Arrays.asList("click"), driver.played);
		MenuGroup next = driver.on(() -> new MenuGroup(screen));
		assertSame(Assets.soundButtonPress, next.soundButtons.getTextureRegion());
		assertSame(Assets.musicButtonPress, next.musicButtons.getTextureRegion());
		driver.tap(menu.playButton);
		assertEquals(GameStatus.PLAYING, screen.status);
		assertEquals(0, Assets.BackgroundMusic.getVolume(), 0);
		driver.tap(32, 763);
		driver.tap(find(PauseGroup.class).menuButton);
		menu = find(MenuGroup.class);
		driver.tap(menu.musicButtons);
		driver.tap(menu.soundButtons);
		assertFalse(Preference.Music.getBoolean("NoMusic"));
		assertEquals(1, Assets.BackgroundMusic.getVolume(), 0);
		assertSame(Assets.soundButton, menu.soundButtons.getTextureRegion());
		driver.tap(menu.highScoreButton);
		assertEquals(Arrays.asList("click", "click"), driver.played);
	}

	/**
	 * The first ESCAPE shows the hint fully inside the 480-wide window. The music is then replaced
	 * by a proxy that logs method names. The second ESCAPE must end the game thread, calling only
	 * dispose on the music. A texture handle of 0 shows the atlas texture was deleted.
	 */
	@Test
	public void escapeOnceShowsHintAndTwiceExits() throws Exception {
		driver.key(Keys.ESCAPE);
		assertEquals("Press BACK one more time to exit.", screen.lblexit.getText().toString());
		assertSame(screen.getStage(), screen.lblexit.getStage());
		assertTrue(screen.lblexit.getX() + screen.lblexit.getPrefWidth() <= 480);
		List<String> music = new CopyOnWriteArrayList<>();
		driver.on(() -> Assets.BackgroundMusic = (Music) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { Music.class }, (p, m, a) -> {
					music.add(m.getName());
					return null;
				}));
		driver.key(Keys.ESCAPE);
		assertTrue(driver.exited());
		// Leaving releases the music, the atlas and all fourteen fonts.
		assertEquals(Arrays.asList("dispose"), music);
		assertEquals(0, Assets.UFO1.getTexture().getTextureObjectHandle());
		for (Label.LabelStyle style : Arrays.asList(Assets.styleGothic50, Assets.styleflat26, Assets.styleflat40,
				Assets.style18, Assets.style24, Assets.style35, Assets.style35B, Assets.style26,
				Assets.style40, Assets.styleAmerican, Assets.styleGothic26, Assets.styleGothic40, Assets.Era35, Assets.Era60))
			assertEquals(0, style.font.getRegion().getTexture().getTextureObjectHandle());
	}
}
