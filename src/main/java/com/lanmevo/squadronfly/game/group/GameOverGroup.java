/*
 * Builds the game-over overlay shown over the play screen. It has a full-screen background,
 * replay, home, high-score and share buttons, and two labels with the last score and the stored
 * best score. The label texts are read once in setup, so a new group has to be built for each game
 * over to show current numbers. Each button handler plays sound 0 on the play screen. Replay and
 * home also remove this group from its parent: replay restarts through PlayScreen.replay, and home
 * places a new MenuGroup on the play screen's stage.
 */
package com.lanmevo.squadronfly.game.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lanmevo.squadronfly.game.assets.Assets;
import com.lanmevo.squadronfly.game.interfaces.ConnectInterface;
import com.lanmevo.squadronfly.game.main.MainStarter;
import com.lanmevo.squadronfly.game.screens.PlayScreen;
import com.lanmevo.squadronfly.game.utils.C;
import com.lanmevo.squadronfly.game.utils.Preference;
import com.moribitotech.mtx.scene2d.ui.ButtonLight;
import com.moribitotech.mtx.settings.AppSettings;

public class GameOverGroup extends Group {

    public PlayScreen playScreen;

    public ButtonLight background;

    public ButtonLight replayButton;

    public Label score;

    public Label bestScore;
    public ButtonLight homeButton;
    public ButtonLight facebookButtons;
    public ButtonLight highScoreButton;

    /**
     * setup must run before addListener, because the listeners attach to buttons that setup
     * creates.
     */
    public GameOverGroup(PlayScreen playScreen) {
        this.playScreen = playScreen;
        setup();
        addListener();
    }

    public void setup() {
        background = new ButtonLight(100, 100, Assets.backgroundGOVER, true);
        background.setSize(AppSettings.SCREEN_W, AppSettings.SCREEN_H);
        addActor(background);

        replayButton = new ButtonLight(100, 100, Assets.replayButton, true);
        replayButton.setSize(114 * C.ratio, 114 * C.ratio);
        // Centred horizontally with x = SCREEN_W / 2 - width / 2. With SCREEN_W 480 and a width of
        // 114, the button starts at x 183.
        replayButton.setPosition(AppSettings.SCREEN_W / 2 - replayButton.getWidth() / 2, 285 * C.ratioY);
        addActor(replayButton);

        homeButton = new ButtonLight(100, 100, Assets.smallHomeButton, true);
        homeButton.setSize(71 * C.ratio, 71 * C.ratio);
        homeButton.setPosition(70 * C.ratioX, 145 * C.ratioY);
        addActor(homeButton);

        highScoreButton = new ButtonLight(100, 100, Assets.highscoreButton, true);
        highScoreButton.setSize(71 * C.ratio, 71 * C.ratio);
        // Takes homeButton's y, so homeButton must be positioned first; the three small buttons
        // share one row.
        highScoreButton.setPosition(AppSettings.SCREEN_W / 2 - highScoreButton.getWidth() / 2, homeButton.getY());
        addActor(highScoreButton);

        facebookButtons = new ButtonLight(100, 100, Assets.facebookButton, true);
        facebookButtons.setSize(71 * C.ratio, 71 * C.ratio);
        facebookButtons.setPosition(335 * C.ratioX, homeButton.getY());
        addActor(facebookButtons);

        // The text is fixed here, and the concatenation turns the int score into a string.
        score = new Label("" + PlayScreen.score, Assets.Era35);
        score.setColor(Color.WHITE);
        score.setPosition(300 * C.ratioX, 490 * C.ratioY);
        addActor(score);

        // The best score is read from Preference.Score under the key BestScore when the group is
        // built.
        bestScore = new Label("" + Preference.Score.getInteger("BestScore"), Assets.Era35);
        bestScore.setColor(Color.WHITE);
        bestScore.setPosition(300 * C.ratioX, 440 * C.ratioY);
        addActor(bestScore);
    }

    public void addListener() {
        replayButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y){
                super.clicked(event,x,y);
                playScreen.replay();
                playScreen.playSound(0);
                remove();
            }
        });
        homeButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y){
                super.clicked(event,x,y);
                playScreen.getStage().addActor(new MenuGroup(playScreen));
                playScreen.playSound(0);
                remove();
            }
        });
        highScoreButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y){
                super.clicked(event,x,y);
                // Without a connect listener, the button only plays the click sound.
                if (MainStarter.getConnectInterfaceListener() != null) {
                    MainStarter.getConnectInterfaceListener().getLeaderboardGPGS();
                }
                playScreen.playSound(0);
            }
        });
        facebookButtons.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y){
                super.clicked(event,x,y);
                // With a listener: the screen is saved where shareImg() reads it, then shared.
                ConnectInterface connectInterface = MainStarter.getConnectInterfaceListener();
                if (connectInterface != null) {
                    // The capture starts at 0,0 and spans the whole back buffer at its pixel size,
                    // not the stage's world size.
                    C.saveScreenshot(Gdx.files.external(connectInterface.createDir() + "/"
                            + connectInterface.creatPath() + ".png"), 0, 0,
                            Gdx.graphics.getBackBufferWidth(), Gdx.graphics.getBackBufferHeight());
                    connectInterface.shareImg();
                }
                playScreen.playSound(0);
            }
        });
    }

}
