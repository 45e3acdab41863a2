/*
 * Stand-in for the mtx helper library's font loading, on libGDX's FreeType extension.
 */
package com.moribitotech.mtx.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;

public class UtilsAssets {

    public enum Filter {
        Linear_Linear(TextureFilter.Linear, TextureFilter.Linear);

        final TextureFilter min, mag;

        Filter(TextureFilter min, TextureFilter mag) {
            this.min = min;
            this.mag = mag;
        }
    }

    /**
     * Renders the TrueType font at the internal path. The pixel size is the number that ends the
     * file name ("font/Era60" gives 60), or 40 when it has none.
     */
    public static BitmapFont loadFont(String path, boolean flip, Filter filter) {
        FileHandle file = Gdx.files.internal(path);
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(file);
        FreeTypeFontParameter parameter = new FreeTypeFontParameter();
        String digits = file.name().replaceAll("^\\D*", "");
        parameter.size = digits.isEmpty() ? 40 : Integer.parseInt(digits);
        parameter.flip = flip;
        parameter.minFilter = filter.min;
        parameter.magFilter = filter.mag;
        BitmapFont font = generator.generateFont(parameter);
        generator.dispose();
        return font;
    }
}
