/*
 * A falling sprite that is either an alien or a person. The five-argument constructor chooses
 * which, sets its size and starts it moving; the four-argument constructor leaves isrunning false,
 * so that sprite stays still. Persons also switch between two frames every 0.4 s after a random
 * start delay, so a group of them does not switch in step.
 */
package com.lanmevo.squadronfly.game.models;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.lanmevo.squadronfly.game.assets.Assets;
import com.lanmevo.squadronfly.game.utils.C;
import com.moribitotech.mtx.scene2d.ui.ButtonLight;

import java.util.Random;

public class Earth extends ButtonLight {

    public boolean isrunning, isAliens;
    public Random ran = new Random();

    public Earth(float width, float height, TextureRegion texture, boolean DIPActive) {
        super(width, height, texture, DIPActive);
    }

    public Earth(float width, float height, TextureRegion texture, boolean DIPActive, boolean isAliens) {
        super(width, height, texture, DIPActive);
        this.isAliens = isAliens;
        isrunning = true;
        if (isAliens) {
            setSize(42 * C.ratioX, 70 * C.ratioY);
            setOrigin(getWidth() / 2, getHeight() / 2);
        } else {
            setSize(60 * C.ratioX, 60 * C.ratioY);
            setOrigin(getWidth() / 2, getHeight() / 2);
            // nextInt(9) gives 0 to 8, so the first switch waits 0 to 0.8 s. The checks below test
            // the constructor's texture argument, not the current frame, so person[0] alternates
            // with person[2], and any other starting texture alternates between person[3] and
            // person[1].
            addAction(Actions.sequence(Actions.delay(ran.nextInt(9) *0.1f), Actions.forever(Actions.sequence(Actions.delay(0.4f), new Action() {
                @Override
                public boolean act(float delta) {
                    if (texture == Assets.person[0]) {
                        setTextureRegion(Assets.person[2], true);
                    } else {
                        setTextureRegion(Assets.person[3], true);
                    }
                    return true;
                }
            }, Actions.delay(0.4f), new Action() {
                @Override
                public boolean act(float delta) {
                    if (texture == Assets.person[0]) {
                        setTextureRegion(Assets.person[0], true);
                    } else {
                        setTextureRegion(Assets.person[1], true);
                    }
                    return true;
                }
            }))));
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Drops by a fixed step on each act call; delta is not used here.
        if (isrunning)
            setPosition(getX(), getY() - 5.5f * C.ratioY);
    }
}
