/*
 * Stand-in for the mtx helper library's AbstractScreen: a screen with a stage over the whole
 * screen that counts the seconds it has been rendered.
 */
package com.moribitotech.mtx.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.moribitotech.mtx.game.AbstractGame;
import com.moribitotech.mtx.settings.AppSettings;

public abstract class AbstractScreen implements Screen {

    private final Stage stage = new Stage(new StretchViewport(AppSettings.SCREEN_W, AppSettings.SCREEN_H));
    private final Color clearColor = new Color(Color.BLACK);
    private final AbstractGame game;
    private float secondsTime;

    public AbstractScreen(AbstractGame game, String screenName) {
        this.game = game;
    }

    public AbstractGame getGame() {
        return game;
    }

    public void setOpenGLClearColor(float r, float g, float b, float a) {
        clearColor.set(r, g, b, a);
    }

    public Stage getStage() {
        return stage;
    }

    public float getSecondsTime() {
        return secondsTime;
    }

    @Override
    public void render(float delta) {
        secondsTime += delta;
        Gdx.gl.glClearColor(clearColor.r, clearColor.g, clearColor.b, clearColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        stage.dispose();
    }
}
