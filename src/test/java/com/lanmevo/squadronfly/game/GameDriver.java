package com.lanmevo.squadronfly.game;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.lanmevo.squadronfly.game.main.MainStarter;
import com.lanmevo.squadronfly.game.screens.PlayScreen;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Runs MainStarter in the desktop backend in a 480x800 window, with preferences in a temporary
 * folder, and drives it from the test thread one frame at a time.
 */
public class GameDriver {

	public final MainStarter game;
	private final Thread thread;
	public final List<String> played = new CopyOnWriteArrayList<>();

	public GameDriver(MainStarter game) throws Exception {
		this.game = game;
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(480, 800);
		config.setForegroundFPS(60);
		config.setPreferencesConfig(Files.createTempDirectory("prefs") + "/", FileType.Absolute);
		Gdx.app = null;
		thread = new Thread(() -> new Lwjgl3Application(game, config));
		thread.start();
		for (int i = 0; i < 200 && Gdx.app == null; i++)
			Thread.sleep(50);
		until(() -> game.getScreen() instanceof PlayScreen);
		on(() -> {
			Gdx.graphics.setContinuousRendering(false);
			return null;
		});
	}

	/** Runs the call on the game's thread; the next frame is rendered after it. */
	public <T> T on(Callable<T> call) throws Exception {
		Object[] result = new Object[2];
		CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(() -> {
			try {
				result[0] = call.call();
			} catch (Throwable t) {
				result[1] = t;
			}
			done.countDown();
		});
		if (!done.await(20, TimeUnit.SECONDS))
			throw new AssertionError("the game did not run the call");
		if (result[1] != null)
			throw new AssertionError(result[1]);
		@SuppressWarnings("unchecked")
		T value = (T) result[0];
		return value;
	}

	public void frames(int count) throws Exception {
		for (int i = 0; i <= count; i++)
			on(() -> null);
	}

	/** Renders frames until the condition holds, for up to five seconds. */
	public void until(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 5000;
		while (!(Gdx.app != null && on(condition)))
			if (System.currentTimeMillis() > end)
				throw new AssertionError("condition not reached");
	}

	public PlayScreen screen() {
		return (PlayScreen) game.getScreen();
	}

	/** Touches the stage point (y up) and lets go, as a finger on the window would. */
	public void tap(float x, float y) throws Exception {
		on(() -> {
			Gdx.input.getInputProcessor().touchDown((int) x, 800 - (int) y, 0, 0);
			Gdx.input.getInputProcessor().touchUp((int) x, 800 - (int) y, 0, 0);
			return null;
		});
	}

	public void tap(Actor actor) throws Exception {
		Vector2 centre = on(() -> actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
		tap(centre.x, centre.y);
	}

	public void key(int keycode) throws Exception {
		on(() -> Gdx.input.getInputProcessor().keyDown(keycode));
	}

	/** A sound that notes its name each time it is played. */
	public Sound recorder(String name) {
		return (Sound) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Sound.class }, (p, m, a) -> {
			if (m.getName().equals("play"))
				played.add(name);
			return m.getReturnType() == long.class ? 0L : null;
		});
	}

	public void stop() throws Exception {
		if (thread.isAlive())
			Gdx.app.postRunnable(() -> Gdx.app.exit());
		thread.join(20000);
		Gdx.app = null;
	}

	public boolean exited() throws Exception {
		thread.join(10000);
		return !thread.isAlive();
	}
}
