/*
 * Stand-in for the mtx helper library's ButtonLight: a group that draws one texture region under
 * its children.
 */
package com.moribitotech.mtx.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.moribitotech.mtx.settings.AppSettings;

public class ButtonLight extends Group {

    private TextureRegion textureRegion;

    /**
     * With DIPActive the size is scaled by the world size ratio.
     */
    public ButtonLight(float width, float height, TextureRegion textureRegion, boolean DIPActive) {
        this.textureRegion = textureRegion;
        float ratio = DIPActive ? AppSettings.getWorldSizeRatio() : 1;
        setSize(width * ratio, height * ratio);
    }

    /**
     * The size is kept: the new region is drawn into the actor's current bounds.
     */
    public void setTextureRegion(TextureRegion textureRegion, boolean keepSize) {
        this.textureRegion = textureRegion;
    }

    public TextureRegion getTextureRegion() {
        return textureRegion;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (textureRegion != null) {
            Color color = getColor();
            batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
            batch.draw(textureRegion, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
                    getScaleX(), getScaleY(), getRotation());
            batch.setColor(Color.WHITE);
        }
        super.draw(batch, parentAlpha);
    }
}
