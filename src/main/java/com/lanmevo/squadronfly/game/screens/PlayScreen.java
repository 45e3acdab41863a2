/*
 * Runs one round of a two-sided game: each half of the screen has a UFO near the bottom and a
 * queue of objects spawned above the top edge, and tapping a half calls move on that side's UFO.
 * Each frame while PLAYING, render calls removeEarth for objects that passed below the UFOs, then
 * checkCollision. Catching a person scores; hitting an alien or letting a person pass sets
 * GAMEOVER, and the next frame's showGameOver reports the result and switches to PAUSE. Each queue
 * keeps a fixed size because every removal is paired with a spawn above the newest object.
 * updateFirst, called from replay, must fill the queues before removeEarth, checkCollision or
 * changeStatusEarth run, since they read index 0.
 */
package com.lanmevo.squadronfly.game.screens;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lanmevo.squadronfly.game.assets.Assets;
import com.lanmevo.squadronfly.game.data.DataCenter;
import com.lanmevo.squadronfly.game.group.GameOverGroup;
import com.lanmevo.squadronfly.game.group.GuideGroup;
import com.lanmevo.squadronfly.game.group.PauseGroup;
import com.lanmevo.squadronfly.game.interfaces.ConnectInterface;
import com.lanmevo.squadronfly.game.main.MainStarter;
import com.lanmevo.squadronfly.game.models.Earth;
import com.lanmevo.squadronfly.game.models.UFO;
import com.lanmevo.squadronfly.game.utils.C;
import com.lanmevo.squadronfly.game.utils.Preference;
import com.moribitotech.mtx.game.AbstractGame;
import com.moribitotech.mtx.interfaces.IScreen;
import com.moribitotech.mtx.scene2d.collision.CollisionDetector;
import com.moribitotech.mtx.scene2d.ui.ButtonLight;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;

import java.util.ArrayList;
import java.util.Random;

public class PlayScreen extends AbstractScreen implements IScreen {


	/**
	 * Centers of the four lanes, at 1/8, 3/8, 5/8 and 7/8 of screen width; lanes 0 and 1 form the
	 * left half, 2 and 3 the right. Static and rebuilt on every setUpScreenElements.
	 */
	public static float[] PosX;
	public static float PosY;
	/**
	 * Number of objects in each side's queue; updateFirst creates this many per side, and every
	 * later removal is paired with one spawn.
	 */
	public int max;
	/**
	 * Per-side queues ordered oldest first: index 0 is the next to reach the UFO, and the last
	 * element is the highest, which the next spawn is placed above.
	 */
	public ArrayList<Earth> ArrEarthLeft;
	public ArrayList<Earth> ArrEarthRight;
	/**
	 * Y at which creatEarth places the next object on each side.
	 */
	public float lastEarthLeftY;
	public float lastEarthRightY;
	public static int idnextscreen;
	public static int score, score2;
	public static int highscore;
	public static int musicstatus;
	public static int soundstatus;
	private TextureRegion soundregion;
	private TextureRegion musicregion;
	private ButtonLight backGround;
	private Random rand = new Random();
	public Label lblscore;
	public Label lblbestscore;
	private UFO UFOLeft;
	private UFO UFORight;
	private Sound sound;
	private boolean isactive = false;
	private Group playGroup;
	/**
	 * Gates the tap zones; cleared on an alien crash and in showGameOver, set again by
	 * setUpScreenElements.
	 */
	private boolean canTouch;
	/**
	 * Vertical gap between consecutive objects on one side, 260 scaled by C.ratioY.
	 */
	public float distance;
	/**
	 * Drives render's per-frame work; starts as PAUSE, so nothing is checked until something sets
	 * PLAYING, as replay does.
	 */
	public GameStatus status = GameStatus.PAUSE;
	private ButtonLight pauseButton;
	private ButtonLight touchLeft, touchRight;
	/**
	 * Each spawn adds one and each removal subtracts one, so after updateFirst both stay at max.
	 */
	public int countLeft, countRight;
	private TextureAtlas level;
	private TextureAtlas Atlas;
	private GameOverGroup GOGroup;
	/**
	 * Static count of finished rounds, kept across replays and compared with
	 * C.SCORE_ACHIEVEMENTS_5 in showGameOver.
	 */
	public static int playTimes;
	public static int scoreCoins;

	public enum GameStatus {
		PLAYING, PAUSE, GAMEOVER, COMPLETE;
	}
	public Label lblCoins;

	/**
	 * Builds the first layout and adds a GuideGroup over it; no falling objects are created here,
	 * and status stays PAUSE.
	 */
	public PlayScreen(AbstractGame game, String screenName) {
		super(game, screenName);
		setOpenGLClearColor(1.0F, 1.0F, 1.0F, 0);
		soundstatus = DataCenter.getInstance().getIntValue(C.DC_SOUND);
		musicstatus = DataCenter.getInstance().getIntValue(C.DC_MUSIC);
		
		isexit = false;
		
		
		setUpScreenElements();
		setUpMenu();
		getStage().addActor(new GuideGroup(this));
		
		// Android back key
		InputProcessor backProcessor = new InputAdapter() {
			@Override
			public boolean keyDown(int keycode) {
				// && binds tighter than ||, so ESCAPE acts at once while BACK acts only when
				// getSecondsTime() exceeds 0.5. The first press shows a hint and sets isexit;
				// isexit is only reset in the constructor, so any later press clears the stage and
				// exits.
				if (keycode == Keys.ESCAPE || keycode == Keys.BACK && getSecondsTime() > 0.5f) {
					if (isexit) {
						getStage().clear();
						Gdx.app.exit();
					} else {
						lblexit = new Label("Press BACK one more time to exit.", Assets.style24);
						lblexit.setColor(Color.GRAY);
						lblexit.setPosition(65f * C.ratioX, 160f * C.ratioY);
						lblexit.addAction(alpha(0f));
						getStage().addActor(lblexit);
						// The alpha(0) queued above is dropped by clearActions before it runs, so
						// the hint appears at full opacity, holds for 1.5 seconds and fades out
						// over 0.5 seconds.
						if (lblexit.getActions() != null)
							lblexit.clearActions();
						lblexit.addAction(sequence(alpha(1f), delay(1.5f), alpha(0f, 0.5f)));
						isexit = true;
					}
				}
				// Returning true marks every key that reaches this processor as handled.
				return true;
			}
		};

		// The stage gets events first, so this processor sees only keys the stage's actors leave
		// unhandled; catching the back key stops Android from closing the app on BACK by itself.
		InputMultiplexer multiplexer = new InputMultiplexer(getStage(), backProcessor);
		Gdx.input.setInputProcessor(multiplexer);
		Gdx.input.setCatchBackKey(true);
		
	}

	/**
	 * Lets anonymous listeners, inside which this is the listener, hand the screen to groups such
	 * as PauseGroup.
	 */
	public PlayScreen getScreen() {
		return this;
	}

	/**
	 * Resets per-round state: lanes, empty queues, counters, spacing, score and tap gating. A coin
	 * flip picks which side starts at 1.2 and which at 1.3 screen heights, offsetting the sides by
	 * a tenth of the screen; with SCREEN_H 800 the first objects sit at 960 and 1040.
	 */
	@Override
	public void setUpScreenElements() {
		backGround = new ButtonLight(100, 100, Assets.backGround, true);
		backGround.setSize(AppSettings.SCREEN_W, AppSettings.SCREEN_H);
		getStage().addActor(backGround);
		PosX = new float[4];
		PosX[0] = AppSettings.SCREEN_W / 8;
		PosX[1] = AppSettings.SCREEN_W * 3 / 8;
		PosX[2] = AppSettings.SCREEN_W * 5 / 8;
		PosX[3] = AppSettings.SCREEN_W * 7 / 8;
		PosY = C.ratioY * 100;
		ArrEarthLeft = new ArrayList<Earth>();
		ArrEarthRight = new ArrayList<Earth>();
		countLeft = 0;
		countRight = 0;
		max = 10;
		distance = 260 * C.ratioY;
		int randomPos = rand.nextInt(2);
		if (randomPos == 1) {
			lastEarthLeftY = AppSettings.SCREEN_H * (1.2f);
			lastEarthRightY = AppSettings.SCREEN_H * (1.3f);
		} else {
			lastEarthLeftY = AppSettings.SCREEN_H * (1.3f);
			lastEarthRightY = AppSettings.SCREEN_H * (1.2f);
		}
		score = 0;
		canTouch = true;
	}

	/**
	 * Adds the score label, UFOs in lanes 0 and 2, two invisible half-screen tap zones and the
	 * pause button, then starts the music. Actors added later are drawn and hit on top, and
	 * re-adding an actor moves it to the top, which is why the spawn methods re-add the tap zones
	 * and pause button.
	 */
	@Override
	public void setUpMenu() {
		lblscore = new Label(score + "", Assets.Era60);
		lblscore.setColor(Color.WHITE);
		lblscore.setPosition(AppSettings.SCREEN_W - 40 * C.ratioX - lblscore.getWidth() / 2, 730 * C.ratioY);
		getStage().addActor(lblscore);
		UFOLeft = new UFO(100, 100, Assets.UFO1, true);
		// Each UFO is centered on its lane by subtracting half its width.
		UFOLeft.setPosition(PosX[0] - UFOLeft.getWidth() / 2, PosY);
		UFOLeft.isLeftUFO = true;
		getStage().addActor(UFOLeft);
		UFORight = new UFO(100, 100, Assets.UFO3, true);
		UFORight.setPosition(PosX[2] - UFORight.getWidth() / 2, PosY);
		UFORight.isLeftUFO = false;
		getStage().addActor(UFORight);
		touchLeft = new ButtonLight(100, 100, Assets.nullTexture, true);
		touchLeft.setSize(AppSettings.SCREEN_W / 2, AppSettings.SCREEN_H);
		// Each half-screen zone moves only its own UFO, and only while canTouch is set.
		touchLeft.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (canTouch)
					UFOLeft.move();
			}

		});
		getStage().addActor(touchLeft);
		touchRight = new ButtonLight(100, 100, Assets.nullTexture, true);
		touchRight.setSize(AppSettings.SCREEN_W / 2, AppSettings.SCREEN_H);
		touchRight.setPosition(AppSettings.SCREEN_W / 2, 0);
		touchRight.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (canTouch)
					UFORight.move();
			}

		});
		getStage().addActor(touchRight);
		pauseButton = new ButtonLight(100, 100, Assets.pauseButton, true);
		pauseButton.setSize(24 * C.ratioX, 34 * C.ratioY);
		pauseButton.setPosition(20 * C.ratioX, AppSettings.SCREEN_H - pauseButton.getHeight() - 20 * C.ratioY);
		// Pausing toggles the running flag of every object, so it relies on the queues being
		// filled.
		pauseButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				changeStatusEarth();
				playSound(0);
				getStage().addActor(new PauseGroup(getScreen()));
				status = GameStatus.PAUSE;
			}
		});
		getStage().addActor(pauseButton);

		// Music plays either way; the NoMusic preference only chooses volume 0 instead of 1.
		if (Preference.Music.getBoolean("NoMusic")) {
			Assets.BackgroundMusic.play();
			Assets.BackgroundMusic.setVolume(0);
		} else {
			Assets.BackgroundMusic.play();
			Assets.BackgroundMusic.setVolume(1);
		}
	}

	/**
	 * Flips isrunning on every object of both sides, taking the first left object's flag as the
	 * current state; needs ArrEarthLeft to be non-empty, and a second call restores the earlier
	 * state.
	 */
	public void changeStatusEarth() {

		if (ArrEarthLeft.get(0).isrunning) {
			for (int i = 0; i < ArrEarthLeft.size(); i++) {
				ArrEarthLeft.get(i).isrunning = false;
			}
			for (int i = 0; i < ArrEarthRight.size(); i++) {
				ArrEarthRight.get(i).isrunning = false;
			}
		} else {
			for (int i = 0; i < ArrEarthLeft.size(); i++) {
				ArrEarthLeft.get(i).isrunning = true;
			}
			for (int i = 0; i < ArrEarthRight.size(); i++) {
				ArrEarthRight.get(i).isrunning = true;
			}
		}
	}

	/**
	 * Re-centers the label on the same x after the text changes, using the preferred width so that
	 * wider numbers grow in both directions.
	 */
	public void updateScore() {
		score++;
		lblscore.setText(score + "");
		lblscore.setPosition(AppSettings.SCREEN_W - 40 * C.ratioX - lblscore.getPrefWidth() / 2, lblscore.getY());

	}

	/**
	 * Spawns one left object distance above the current highest one, then lifts the touch zone and
	 * pause button above it so taps still reach them. Callers remove the oldest object after this
	 * call, keeping the queue at max.
	 */
	public void updateLeft() {
		int random = rand.nextInt(2);
		int random2 = rand.nextInt(2);
		lastEarthLeftY = ArrEarthLeft.get(ArrEarthLeft.size() - 1).getY() + distance;
		Earth earth = creatEarth(random, random2, false);
		getStage().addActor(earth);
		getStage().addActor(touchLeft);
		getStage().addActor(pauseButton);
		countLeft++;
		ArrEarthLeft.add(earth);

	}

	/**
	 * Right-side counterpart of updateLeft; only the right touch zone is lifted, since the pause
	 * button sits at the top left.
	 */
	public void updateRight() {
		int random = rand.nextInt(2);
		int random2 = rand.nextInt(2);
		lastEarthRightY = ArrEarthRight.get(ArrEarthRight.size() - 1).getY() + distance;
		Earth earth = creatEarth(random, random2, true);
		getStage().addActor(earth);
		getStage().addActor(touchRight);
		countRight++;
		ArrEarthRight.add(earth);

	}

	/**
	 * Fills both queues with max objects each, starting from the heights set in
	 * setUpScreenElements and stepping up by distance after each spawn. With ratioY 1 and the left
	 * side starting at 960, the left objects land at 960, 1220, 1480 and so on up to 960 + 9 × 260
	 * = 3300.
	 */
	public void updateFirst() {
		for (int i = 0; i < max; i++) {
			int random = rand.nextInt(2);
			int random2 = rand.nextInt(2);
			Earth earth = creatEarth(random, random2, false);
			getStage().addActor(earth);
			lastEarthLeftY += distance;
			countLeft++;
			ArrEarthLeft.add(earth);

			int random1 = rand.nextInt(2);
			int random3 = rand.nextInt(2);
			Earth earth1 = creatEarth(random1, random3, true);
			lastEarthRightY += distance;
			getStage().addActor(earth1);
			countRight++;
			ArrEarthRight.add(earth1);

		}
		getStage().addActor(touchLeft);
		getStage().addActor(touchRight);
		getStage().addActor(pauseButton);
	}

	/**
	 * random_create 0 builds an alien and anything else a person. isRight true places it in the
	 * right half (lanes 2 and 3), false in the left half (lanes 0 and 1). The Y comes from
	 * lastEarthLeftY or lastEarthRightY, so callers must set those first.
	 */
	public Earth creatEarth(int random_create, int random_dir, boolean isRight) {
		Earth earth;
		// the lane inside the half is picked here, not from random_dir
		int random = rand.nextInt(2);
		// Right-side objects use index 0 of the alien and person arrays, left-side objects index
		// 1.
		if (random_create == 0) {
			if (isRight) {
				earth = new Earth(100, 100, Assets.aliens[0], true, true);
				switch (random) {
				case 0:
					earth.setPosition(PosX[2] - earth.getWidth() / 2, lastEarthRightY);
					break;
				case 1:
					earth.setPosition(PosX[3] - earth.getWidth() / 2, lastEarthRightY);
					break;
				}
			} else {
				earth = new Earth(100, 100, Assets.aliens[1], true, true);
				switch (random) {
				case 0:
					earth.setPosition(PosX[0] - earth.getWidth() / 2, lastEarthLeftY);
					break;
				case 1:
					earth.setPosition(PosX[1] - earth.getWidth() / 2, lastEarthLeftY);
					break;
				}
			}
		} else {
			if (isRight) {
				earth = new Earth(100, 100, Assets.person[0], true, false);
				switch (random) {
				case 0:
					earth.setPosition(PosX[2] - earth.getWidth() / 2, lastEarthRightY);
					break;
				case 1:
					earth.setPosition(PosX[3] - earth.getWidth() / 2, lastEarthRightY);
					break;
				}
			} else {
				earth = new Earth(100, 100, Assets.person[1], true, false);
				switch (random) {
				case 0:
					earth.setPosition(PosX[0] - earth.getWidth() / 2, lastEarthLeftY);
					break;
				case 1:
					earth.setPosition(PosX[1] - earth.getWidth() / 2, lastEarthLeftY);
					break;
				}
			}
		}
		return earth;
	}

	/**
	 * Examines only the oldest object on each side and acts once its top edge is below the UFO's
	 * y. A passing alien counts as dodged and is replaced; a passing person ends the round, blinks
	 * forever and stops all objects.
	 */
	public void removeEarth() {
		float leftY = ArrEarthLeft.get(0).getY();
		if (leftY + ArrEarthLeft.get(0).getHeight() < UFOLeft.getY()) {
			if (ArrEarthLeft.get(0).isAliens) {
				countLeft--;
				// The replacement is spawned before index 0 is removed; updateLeft reads the last
				// element, so this order also works for a one-item queue.
				updateLeft();
				ArrEarthLeft.get(0).remove();
				ArrEarthLeft.remove(0);
				
			} else {
				// show missperson;
				playSound(2);
				// GAMEOVER makes the next render call showGameOver.
				status = GameStatus.GAMEOVER;
				ArrEarthLeft.get(0).clearActions();
				ArrEarthLeft.get(0)
						.addAction(forever(sequence(fadeOut(0.2f), fadeIn(0.2f))));
				changeStatusEarth();
			}

		}
		float rightY = ArrEarthRight.get(0).getY();
		// Skipped once the left side has ended the round, so its objects are not toggled back on.
		if (status == GameStatus.PLAYING && rightY + ArrEarthRight.get(0).getHeight() < UFORight.getY()) {
			if (ArrEarthRight.get(0).isAliens) {
				countRight--;
				updateRight();
				ArrEarthRight.get(0).remove();
				ArrEarthRight.remove(0);
				
			} else {
				// show missperson;
				playSound(2);
				status = GameStatus.GAMEOVER;
				ArrEarthRight.get(0).clearActions();
				
				ArrEarthRight.get(0)
						.addAction(forever(sequence(fadeOut(0.2f), fadeIn(0.2f))));
				changeStatusEarth();
			}
		}
	}

	/**
	 * Tests each UFO against the objects of its own side at the same index, skipping the newest
	 * four, which sit highest; both lists keep the same size because each removal is paired with a
	 * spawn on its side. Catching a person scores and replaces it; touching an alien ends the
	 * round through crashAliens and stops the scan.
	 */
	public void checkCollision() {
		for (int i = 0; i < ArrEarthLeft.size() - 4; i++) {

			if (CollisionDetector.isActorsCollide(UFOLeft, ArrEarthLeft.get(i))) {

				if (ArrEarthLeft.get(i).isAliens) {
					crashAliens(ArrEarthLeft.get(i));
					return;
				} else {
					playSound(3);
					countLeft--;
					// updateLeft appends at the end, so index i still holds the caught object when
					// it is removed.
					updateLeft();
					ArrEarthLeft.get(i).remove();
					ArrEarthLeft.remove(i);
					updateScore();
				}
			}
			if (CollisionDetector.isActorsCollide(UFORight, ArrEarthRight.get(i))) {

				if (ArrEarthRight.get(i).isAliens) {
					crashAliens(ArrEarthRight.get(i));
					return;
				} else {
					playSound(3);
					countRight--;
					updateRight();
					ArrEarthRight.get(i).remove();
					ArrEarthRight.remove(i);
					updateScore();
				}
			}
		}
	}


	/**
	 * Ends the round at once: stops taps and all objects, then plays a six-frame explosion
	 * centered on the alien, one step every 0.05 seconds, and removes both the alien and the
	 * effect after seven delays, about 0.35 seconds.
	 */
	public void crashAliens(Earth earth) {
		status = GameStatus.GAMEOVER;
		playSound(1);
		canTouch = false;
		changeStatusEarth();
		final ButtonLight effAliens = new ButtonLight(100, 100, Assets.effAliens[0], true);
		effAliens.setSize(144 * C.ratioX, 129 * C.ratioY);
		effAliens.setPosition(earth.getX() + earth.getWidth() / 2 - effAliens.getWidth() / 2,
				earth.getY() + earth.getHeight() / 2 - effAliens.getHeight() / 2);
		getStage().addActor(effAliens);
		effAliens.addAction(sequence(delay(0.05f), new Action() {

			@Override
			public boolean act(float delta) {
				effAliens.setTextureRegion(Assets.effAliens[0], true);
				return true;
			}
		}, delay(0.05f), new Action() {

			@Override
			public boolean act(float delta) {
				effAliens.setTextureRegion(Assets.effAliens[1], true);
				return true;
			}
		}, delay(0.05f), new Action() {

			@Override
			public boolean act(float delta) {
				effAliens.setTextureRegion(Assets.effAliens[2], true);
				return true;
			}
		}, delay(0.05f), new Action() {

			@Override
			public boolean act(float delta) {
				effAliens.setTextureRegion(Assets.effAliens[3], true);
				return true;
			}
		}, delay(0.05f), new Action() {

			@Override
			public boolean act(float delta) {
				effAliens.setTextureRegion(Assets.effAliens[4], true);
				return true;
			}
		}, delay(0.05f), new Action() {

			@Override
			public boolean act(float delta) {
				effAliens.setTextureRegion(Assets.effAliens[5], true);
				return true;
			}
		}, delay(0.05f), new Action() {

			@Override
			public boolean act(float delta) {
				earth.remove();
				effAliens.remove();
				return true;
			}
		}));

	}

	
	
	/**
	 * Static count of game-over screens, used to show an interstitial on the 1st, 5th, 9th and
	 * later ones where count % 4 == 1.
	 */
	public static int countAdDisPlay=0;
	/**
	 * Runs from render once per round, since setting status to PAUSE stops render from calling it
	 * again. Reports the score through the connect interface when one is registered, saves a new
	 * best score and adds the game-over group.
	 */
	public void showGameOver() {
		countAdDisPlay++;
		playTimes++;
		canTouch = false;
		UFOLeft.clearActions();
		UFORight.clearActions();
		status = GameStatus.PAUSE;
		
		
		ConnectInterface connectInterface=MainStarter.getConnectInterfaceListener();
		if(connectInterface!=null){
			if(countAdDisPlay%4==1){
				connectInterface.showAdInters();
				
			}
			// When signed in, the score is submitted and each reached threshold unlocks its
			// achievement; the checks are independent, so several can unlock in one call.
			// Otherwise a sign-in is requested.
			if(connectInterface.getSignedInGPGS()){
				connectInterface.submitScoreGPGS(score);
					if(score>=C.SCORE_ACHIEVEMENTS_1){
						connectInterface.unlockAchievementGPGS(C.GPGS_ACHIEVEMENTS_1);
					}if(score>=C.SCORE_ACHIEVEMENTS_2){
						connectInterface.unlockAchievementGPGS(C.GPGS_ACHIEVEMENTS_2);
					}if(score>=C.SCORE_ACHIEVEMENTS_3){
						connectInterface.unlockAchievementGPGS(C.GPGS_ACHIEVEMENTS_3);
					}if(score>=C.SCORE_ACHIEVEMENTS_4){
						connectInterface.unlockAchievementGPGS(C.GPGS_ACHIEVEMENTS_4);
					}if(playTimes>=C.SCORE_ACHIEVEMENTS_5){
						connectInterface.unlockAchievementGPGS(C.GPGS_ACHIEVEMENTS_5);
					}
			}
			else{
				connectInterface.loginGPGS();
			}
		}
		// Stored best 10 and score 12 stores 12; an equal score writes nothing.
		if(Preference.Score.getInteger("BestScore") < score){
			Preference.Score.putInteger("BestScore", score);
			Preference.Score.flush();
		}
		GOGroup = new GameOverGroup(this);
		getStage().addActor(GOGroup);
	}

	/**
	 * Clears every actor, including the old UFOs, labels and tap zones, then rebuilds the round
	 * from scratch and fills the queues; the score returns to 0 in setUpScreenElements.
	 */
	public void replay() {
		getStage().clear();
		status = GameStatus.PLAYING;
		setUpScreenElements();
		setUpMenu();
		updateFirst();
	}

	/**
	 * Plays only while the Sound preference is false; codes outside 0 to 3 play nothing.
	 */
	public void playSound(int x) {
		if (!Preference.Music.getBoolean("Sound")) {
			switch (x) {
			case 0:
				Assets.clickButton.play();// clickMenu
				break;
			case 1:
				Assets.crashCar.play(1);// Crash
				break;
			case 2:
				Assets.missperson.play(1);// MissPerson
				break;
			case 3:
				Assets.getScore.play(1);// score
				break;

			}
		}

	}


	/**
	 * Set by the first back press; the next qualifying press exits.
	 */
	private boolean isexit;
	// Exit
	public Label lblexit;
	@Override
	public void render(float delta) {
		super.render(delta);
		switch (status) {
		case PLAYING:
			// Passing objects are handled before collisions, which are skipped once a passing person
			// has ended the round.
			removeEarth();
			if (status == GameStatus.PLAYING)
				checkCollision();
			break;
		case GAMEOVER:
			showGameOver();
			break;
		case PAUSE:

			break;
		default:
			break;
		}

	}

	/**
	 * After the base dispose, hides and empties the stage, detaches its root, then requests a
	 * garbage collection.
	 */
	@Override
	public void dispose() {
		super.dispose();
		if (sound != null) {
			sound.dispose();
		}
		if (getStage() != null) {
			getStage().getRoot().setVisible(false);
			getStage().clear();
			getStage().getRoot().remove();
			System.gc();
		}
	}

	/**
	 * Separate from playSound: uses soundstatus, read from DataCenter at construction, and plays
	 * only when it is 0 and a sound has been set.
	 */
	public void playsound() {
		if (soundstatus == 0 && sound != null) {
			sound.play();
		}
	}

	public void changescreen() {
	}

}
