/*
 * Shows the guide overlay over the play screen. Its play button restarts through
 * PlayScreen.replay, and its home button opens a MenuGroup on the play screen's stage; both play
 * sound 0 and then remove this group.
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

public class GuideGroup extends Group {

    public PlayScreen playScreen;

    public ButtonLight background;

    public ButtonLight playButton;

    public ButtonLight menuButton;

    public GuideGroup(PlayScreen playScreen) {
        this.playScreen = playScreen;
        setup();
        addListener();
    }

    public void setup() {
        background = new ButtonLight(100, 100, Assets.backgroundGuide, true);
        background.setSize(AppSettings.SCREEN_W, AppSettings.SCREEN_H);
        addActor(background);

        playButton = new ButtonLight(100, 100, Assets.playButton, true);
        playButton.setSize(88 * C.ratio, 88 * C.ratio);
        // The two buttons sit symmetric about the centre: play starts half a width right of it and
        // home one and a half widths left. Both positions use playButton's width, which equals
        // menuButton's since both are 88 * C.ratio. With SCREEN_W 480 and width 88, home spans 108
        // to 196 and play spans 284 to 372, leaving an 88-wide gap centred on 240.
        playButton.setPosition(AppSettings.SCREEN_W / 2 + playButton.getWidth() * 0.5f, 85 * C.ratioY);
        addActor(playButton);

        menuButton = new ButtonLight(100, 100, Assets.smallHomeButton, true);
        menuButton.setSize(88 * C.ratio, 88 * C.ratio);
        menuButton.setPosition(AppSettings.SCREEN_W / 2 - playButton.getWidth() * 1.5f, 85 * C.ratioY);
        addActor(menuButton);
    }

    public void addListener() {
        playButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y){
                super.clicked(event,x,y);
                playScreen.replay();
                playScreen.playSound(0);
                remove();
            }
        });
        menuButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y){
                super.clicked(event,x,y);
                playScreen.getStage().addActor(new MenuGroup(playScreen));
                playScreen.playSound(0);
                remove();
            }
        });
    }
}
