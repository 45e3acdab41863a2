/*
 * Builds the main-menu overlay for a PlayScreen: a full-screen background plus play, high-score,
 * sound and music buttons. The sound and music buttons take their first texture from the Music
 * preferences, and each click flips both the texture and the stored flag, so the texture doubles
 * as the toggle state. Play starts a round through the screen and removes the overlay from its
 * parent.
 */
package com.lanmevo.squadronfly.game.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lanmevo.squadronfly.game.assets.Assets;
import com.lanmevo.squadronfly.game.main.MainStarter;
import com.lanmevo.squadronfly.game.screens.PlayScreen;
import com.lanmevo.squadronfly.game.utils.C;
import com.lanmevo.squadronfly.game.utils.Preference;
import com.moribitotech.mtx.scene2d.ui.ButtonLight;
import com.moribitotech.mtx.settings.AppSettings;

public class MenuGroup extends Group {

    public PlayScreen playScreen;
    public ButtonLight background;
    public ButtonLight playButton;
    public ButtonLight highScoreButton;
    public ButtonLight rateButton;
    public ButtonLight musicButtons;
    public ButtonLight soundButtons;
    public Label score, bestScore;

    public MenuGroup(PlayScreen playScreen) {
        this.playScreen = playScreen;
        // setup must run before addListener, because the listeners attach to button fields that
        // stay null until setup creates them.
        setup();
        addListener();
    }

    public void setup() {

        background = new ButtonLight(100, 100, Assets.backgroundMenu, true);
        background.setSize(AppSettings.SCREEN_W, AppSettings.SCREEN_H);
        addActor(background);

        playButton = new ButtonLight(100, 100, Assets.playButton, true);
        playButton.setSize(114 * C.ratio, 114 * C.ratio);
        // Placing the left edge at half the screen width minus half the button width centres the
        // button horizontally; the sound button below uses the same formula.
        playButton.setPosition(AppSettings.SCREEN_W / 2 - playButton.getWidth() / 2, 385 * C.ratioY);
        addActor(playButton);

        highScoreButton = new ButtonLight(100, 100, Assets.highscoreButton, true);
        highScoreButton.setSize(71 * C.ratio, 71 * C.ratio);
        highScoreButton.setPosition(70 * C.ratio, 245 * C.ratio);
        addActor(highScoreButton);

        // A false or missing Sound flag shows the unpressed icon and true shows the pressed one,
        // which matches what the click handler stores.
        if (!Preference.Music.getBoolean("Sound")) {
            soundButtons = new ButtonLight(100, 100, Assets.soundButton, true);
        } else {
            soundButtons = new ButtonLight(100, 100, Assets.soundButtonPress, true);
        }
        soundButtons.setSize(71 * C.ratio, 71 * C.ratio);

        soundButtons.setPosition(AppSettings.SCREEN_W / 2 - soundButtons.getWidth() / 2, highScoreButton.getY());
        addActor(soundButtons);

        // This is the inverse of Sound: NoMusic true means music is off, shown by the pressed
        // icon.
        if (Preference.Music.getBoolean("NoMusic")) {
            musicButtons = new ButtonLight(100, 100, Assets.musicButtonPress, true);
        } else {
            musicButtons = new ButtonLight(100, 100, Assets.musicButton, true);
        }
        musicButtons.setSize(71 * C.ratio, 71 * C.ratio);
        musicButtons.setPosition(335 * C.ratioX, highScoreButton.getY());
        addActor(musicButtons);

    }

    public void addListener() {
        playButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                playScreen.replay();
                playScreen.playSound(0);
                // The anonymous listener calls the enclosing MenuGroup's remove, so the whole
                // overlay is detached, not just the button.
                remove();
            }
        });

        musicButtons.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                playScreen.playSound(0);
                // The texture is compared by reference, so it must be the same Assets region
                // object set in setup. Both branches call turnMusic, which flips NoMusic on its
                // own, so icon and flag agree only because setup started them in agreement.
                if (musicButtons.getTextureRegion() == Assets.musicButton) {
                    musicButtons.setTextureRegion(Assets.musicButtonPress, true);
                    turnMusic();
                } else {
                    musicButtons.setTextureRegion(Assets.musicButton, true);
                    turnMusic();
                }
            }
        });

        highScoreButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The listener is static and set only by MainStarter's listener constructor, so it
                // can be null; in that case the click just plays the sound.
                if (MainStarter.getConnectInterfaceListener() != null)
                    MainStarter.getConnectInterfaceListener().getLeaderboardGPGS();
                playScreen.playSound(0);
            }
        });

        soundButtons.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                playScreen.playSound(0);
                // The unpressed icon means Sound was false, so the click stores true; flush writes
                // it to the preferences store at once.
                if (soundButtons.getTextureRegion() == Assets.soundButton) {
                    soundButtons.setTextureRegion(Assets.soundButtonPress, true);
                    Preference.Music.putBoolean("Sound", true);
                    Preference.Music.flush();
                } else {
                    soundButtons.setTextureRegion(Assets.soundButton, true);
                    Preference.Music.putBoolean("Sound", false);
                    Preference.Music.flush();
                }
            }
        });
    }

    public void turnMusic() {
        // Music is silenced with volume 0 rather than stopped, so the track keeps playing
        // silently; for example, NoMusic false becomes true and the volume becomes 0.
        if (Preference.Music.getBoolean("NoMusic")) {
            Assets.BackgroundMusic.setVolume(1);
            Preference.Music.putBoolean("NoMusic", false);
        } else {
            Assets.BackgroundMusic.setVolume(0);
            Preference.Music.putBoolean("NoMusic", true);
        }
        Preference.Music.flush();
    }
}
