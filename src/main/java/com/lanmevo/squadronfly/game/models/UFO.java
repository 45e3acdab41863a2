/*
 * A player-controlled saucer that hovers in place, switches between two frames, carries a light
 * sprite beneath it, and slides between two lanes on each call to move. Lane centre x values come
 * from PlayScreen.PosX and its height from PlayScreen.PosY. The left UFO (first frame UFO1) uses
 * lanes 0 and 1, and any other uses lanes 2 and 3. rightSide records which of its two lanes it is
 * heading to and flips on every move.
 */
package com.lanmevo.squadronfly.game.models;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.lanmevo.squadronfly.game.assets.Assets;
import com.lanmevo.squadronfly.game.screens.PlayScreen;
import com.lanmevo.squadronfly.game.utils.C;
import com.moribitotech.mtx.scene2d.ui.ButtonLight;

public class UFO extends ButtonLight {

    /**
     * Static, so every UFO shares one array; each constructor points it again at PlayScreen.PosX.
     */
    public static float[] PosX;
    public float PosY;
    public Action turnLeft, turnRight;
    public ButtonLight light;
    public boolean rightSide;
    public boolean isLeftUFO;

    public UFO(float width, float height, TextureRegion textureRegion, boolean DIPActive) {
        super(width, height, textureRegion, DIPActive);
        setSize(80 * C.ratioX, 60 * C.ratioY);
        setOrigin(getWidth() / 2, getHeight() / 2);
        PosX = PlayScreen.PosX;
        PosY = PlayScreen.PosY;
        // The frame pair is chosen once, here in the constructor, from the UFO's first frame. The
        // two frames then alternate every 0.2 s.
        isLeftUFO = textureRegion == Assets.UFO1;
        if (isLeftUFO) {
            addAction(Actions.forever(Actions.sequence(Actions.delay(0.2f), new Action() {
                @Override
                public boolean act(float delta) {
                    setTextureRegion(Assets.UFO1, true);
                    return true;
                }
            }, Actions.delay(0.2f), new Action() {
                @Override
                public boolean act(float delta) {
                    setTextureRegion(Assets.UFO2, true);
                    return true;
                }
            })));
        } else {
            addAction(Actions.forever(Actions.sequence(Actions.delay(0.2f), new Action() {
                @Override
                public boolean act(float delta) {
                    setTextureRegion(Assets.UFO3, true);
                    return true;
                }
            }, Actions.delay(0.2f), new Action() {
                @Override
                public boolean act(float delta) {
                    setTextureRegion(Assets.UFO4, true);
                    return true;
                }
            })));
        }
        light = new ButtonLight(100, 100, Assets.light, true);
        light.setSize(78 * C.ratioX, 30 * C.ratioY);
        // The light is added as a child, so its position is relative to the UFO and it follows the
        // UFO; -23 places it below the body.
        light.setPosition(0, -23 * C.ratioY);
        addActor(light);

        Stay();
    }

    /**
     * Bobs 20 units up and back down over one second, forever; moveBy is relative, so the bob
     * works wherever the UFO is.
     */
    public void Stay() {
        addAction(
                Actions.forever(
                        Actions.sequence(
                                Actions.moveBy(0, 20 * C.ratioY, 0.5f),
                                Actions.moveBy(0, -20 * C.ratioY, 0.5f))
                ));
    }

    public void move() {
        // Cancels the left UFO's previous slide, so a quick second tap starts from the current
        // position instead of two moveTo actions acting at once.
        removeAction(turnLeft);
        removeAction(turnRight);

        if (isLeftUFO) {
            if (!rightSide) {
                rightSide = true;
                // Subtracting half the width turns the lane centre into a left edge: with PosX[1]
                // at 300 and a width of 80, the target x is 260. The -35 tilt and the return to 0
                // take 0.15 s each, so the tilt ends together with the 0.3 s slide.
                turnLeft = Actions.parallel(
                        Actions.sequence(
                                Actions.moveTo(PosX[1] - getWidth() / 2, PosY, 0.3f)),
                        Actions.sequence(
                                Actions.rotateTo(-35, 0.15f), Actions.rotateTo(0, 0.15f)));
                addAction(turnLeft);
                System.out.println("Left");
            } else {
                rightSide = false;
                // Mirrors the branch above: the UFO goes back to lane 0 with a +35 tilt.
                turnRight = Actions.parallel(
                        Actions.sequence(
                                Actions.moveTo(PosX[0] - getWidth() / 2, PosY, 0.3f)),
                        Actions.sequence(Actions.rotateTo(35, 0.15f), Actions.rotateTo(0, 0.15f)));
                addAction(turnRight);
                System.out.println("right");
            }
        } else {
            if (!rightSide) {
                rightSide = true;
                // Same slide and tilt for the right UFO, heading to lane 3 when rightSide was
                // false.
                addAction(
                        Actions.parallel(
                                Actions.sequence(
                                        Actions.moveTo(PosX[3] - getWidth() / 2, PosY, 0.3f)),
                                Actions.sequence(Actions.rotateTo(-35, 0.15f), Actions.rotateTo(0, 0.15f))
                        )
                );
            } else {
                rightSide = false;
                addAction(
                        Actions.parallel(
                                Actions.sequence(
                                        Actions.moveTo(PosX[2] - getWidth() / 2, PosY, 0.3f)),
                                Actions.sequence(Actions.rotateTo(35, 0.15f), Actions.rotateTo(0, 0.15f))
                        )
                );
            }
        }


    }
}
