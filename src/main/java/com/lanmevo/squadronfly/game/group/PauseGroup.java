/*
 * Builds the pause overlay shown over a PlayScreen: a full-screen background with a resume button
 * and a home button side by side. Resume sets the screen back to PLAYING and calls
 * changeStatusEarth before removing the overlay; home swaps this overlay for a new MenuGroup on
 * the screen's stage.
 */
package com.lanmevo.squadronfly.game.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lanmevo.squadronfly.game.assets.Assets;
import com.lanmevo.squadronfly.game.screens.PlayScreen;
import com.lanmevo.squadronfly.game.utils.C;
import com.moribitotech.mtx.scene2d.ui.ButtonLight;
import com.moribitotech.mtx.settings.AppSettings;

public class PauseGroup extends Group {

    public PlayScreen playScreen;
    public ButtonLight background;
    public ButtonLight playButton;
    public ButtonLight menuButton;

    public PauseGroup(PlayScreen playScreen) {
        this.playScreen = playScreen;
        setup();
        addListener();
    }

    public void setup() {

        background = new ButtonLight(100, 100, Assets.backgroundMenu, true);
        background.setSize(AppSettings.SCREEN_W, AppSettings.SCREEN_H);
        addActor(background);

        playButton = new ButtonLight(100, 100, Assets.playButton, true);
        playButton.setSize(88 * C.ratio, 88 * C.ratio);
        // Both buttons are 88 wide. Resume's left edge is half a width right of centre and home's
        // is one and a half widths left, so each sits half a width from the centre with a
        // one-width gap between them.
        playButton.setPosition(AppSettings.SCREEN_W / 2 + playButton.getWidth() * 0.5f, 385 * C.ratioY);
        addActor(playButton);

        menuButton = new ButtonLight(100, 100, Assets.smallHomeButton, true);
        menuButton.setSize(88 * C.ratio, 88 * C.ratio);
        menuButton.setPosition(AppSettings.SCREEN_W / 2 - playButton.getWidth() * 1.5f, 385 * C.ratioY);
        addActor(menuButton);
    }

    public void addListener() {
        playButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                playScreen.status = PlayScreen.GameStatus.PLAYING;
                playScreen.changeStatusEarth();
                playScreen.playSound(0);
                remove();
            }
        });

        menuButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                playScreen.playSound(0);
                // A fresh MenuGroup is built each time, so it re-reads the sound and music
                // preferences; its play button then calls replay.
                playScreen.getStage().addActor(new MenuGroup(playScreen));
                remove();
            }

           });
    }
}
