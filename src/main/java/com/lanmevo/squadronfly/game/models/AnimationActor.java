/*
 * A scene2d actor that draws one frame of a looping TextureRegion animation. In act it picks the
 * frame from the time it has accumulated, and it draws that frame with the actor's position,
 * origin, size, scale and rotation.
 */
package com.lanmevo.squadronfly.game.models;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class AnimationActor extends Actor {
    TextureRegion textureRegion;
    Animation<TextureRegion> animation;
    float time;

    public AnimationActor(Animation<TextureRegion> animation) {
        this.animation = animation;
        this.animation.setPlayMode(Animation.PlayMode.LOOP);
        // getKeyFrame takes a state time in seconds, so this shows the frame that is due one
        // second in.
        textureRegion = animation.getKeyFrame(1);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        time += delta;
        textureRegion = animation.getKeyFrame(time);
    }

    /**
     * The accumulated time is not reset, so the new animation continues from the current time
     * rather than from its start.
     */
    public void changeAnimation(Animation animation) {
        this.animation = animation;
        this.animation.setPlayMode(Animation.PlayMode.LOOP);
    }

    public void setTextureRegionInAnimation(int index) {
        animation.setPlayMode(Animation.PlayMode.NORMAL);
        textureRegion = animation.getKeyFrame(index);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(textureRegion, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        super.draw(batch, parentAlpha);
    }
}
