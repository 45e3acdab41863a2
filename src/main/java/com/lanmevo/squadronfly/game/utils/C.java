/*
 * Holds shared game constants (world scaling ratios, preference keys, font asset paths,
 * achievement IDs and score thresholds) and captures the GL framebuffer into a Pixmap.
 * saveScreenshot calls getScreenshot with flipping on, writes the result as a PNG and disposes it.
 * getScreenshot makes GL calls, so it must run on the rendering thread with a current context.
 */
package com.lanmevo.squadronfly.game.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.moribitotech.mtx.settings.AppSettings;

import java.nio.ByteBuffer;

public class C {
	//GPGS: Google Play Games Service
	public static float ratioX = AppSettings.getWorldPositionXRatio();
	public static float ratioY = AppSettings.getWorldPositionYRatio();
	public static float ratio = AppSettings.getWorldSizeRatio();
	
	/**
	 * Keys for stored settings values.
	 */
	public static String DC_MUSIC = "music";
	public static String DC_SOUND = "sound";
	public static String DC_TYPE_EGG = "type";
	public static String DC_RATE = "rate";

	public static String FONTGOTHIC40_PATH = "font/Gothic40";
	public static String FONTGOTHIC50_PATH = "font/Gothic50";
	public static String FONTFLAT26_PATH = "font/flat26";
	public static String FONTFLAT40_PATH = "font/flat40";
	public static String  FONT24_PATH = "font/UTMCookies24";
	public static String  FONT35_PATH = "font/HLTMotionPicture35";
	public static String  FONT35B_PATH = "font/HLTMotionPicture35";
	public static String FONT18_PATH = "font/ariaboild18";
	public static String FONT26_PATH = "font/UTMCookies26";
	public static String FONTScore_PATH = "font/Score";
	public static String Style40_PATH = "font/Style40";
	public static String FONTGOTHIC26_PATH ="font/Gothic26";
	public static String FONTGERA35_PATH = "font/Era35";
	public static String FONTGERA60_PATH = "font/Era60";
	
	//Google Play Game Services
	public static String GPGS_ACHIEVEMENTS_1 = "YOUR_ACHIEVEMENT_ID_1";
	public static String GPGS_ACHIEVEMENTS_2 = "YOUR_ACHIEVEMENT_ID_2";
	public static String GPGS_ACHIEVEMENTS_3 = "YOUR_ACHIEVEMENT_ID_3";
	public static String GPGS_ACHIEVEMENTS_4 = "YOUR_ACHIEVEMENT_ID_4";
	public static String GPGS_ACHIEVEMENTS_5 = "YOUR_ACHIEVEMENT_ID_5";
	
	/**
	 * Score thresholds rise from 20 to 200.
	 */
	public static int SCORE_ACHIEVEMENTS_1 = 20;
	public static int SCORE_ACHIEVEMENTS_2 = 50;
	public static int SCORE_ACHIEVEMENTS_3 = 100;
	public static int SCORE_ACHIEVEMENTS_4 = 150;
	public static int SCORE_ACHIEVEMENTS_5 = 200;
	
	/**
	 * Always flips so that the first PNG row is the top of the screen; the pixmap is disposed here
	 * because its native memory is not freed by garbage collection.
	 */
	public static void saveScreenshot(FileHandle pFile, int pX, int pY, int pWidth, int pHeight) {
        Pixmap pixmap = getScreenshot(pX, pY, pWidth, pHeight, true);
        PixmapIO.writePNG(pFile, pixmap);
        pixmap.dispose();
    }

    /**
     * The caller owns the returned Pixmap and must dispose it.
     */
    public static Pixmap getScreenshot(int pX, int pY, int pWidth, int pHeight, boolean pFlipY) {
        /* Read pixel rows without padding. */
        Gdx.gl.glPixelStorei(GL20.GL_PACK_ALIGNMENT, 1);

        // RGBA8888 uses 4 bytes per pixel, matching the GL_RGBA and GL_UNSIGNED_BYTE read below.
        Pixmap pixmap = new Pixmap(pWidth, pHeight, Pixmap.Format.RGBA8888);
        ByteBuffer pixelsBuffer = pixmap.getPixels();

        // OpenGL fills the buffer bottom row first, because its origin is the lower-left corner.
        Gdx.gl.glReadPixels(pX, pY, pWidth, pHeight, GL20.GL_RGBA, GL20.GL_UNSIGNED_BYTE, pixelsBuffer);

        final int numBytes = pWidth * pHeight * 4;
        byte[] lines = new byte[numBytes];
        if(pFlipY) {
            final int numBytesPerLine = pWidth * 4;
            for(int i = 0; i < pHeight; i++) {
                // Row i is copied from the mirrored source row; with a width of 2 and a height of
                // 3, a line is 8 bytes, so row 0 is read from offset 16 and row 2 from offset 0.
                pixelsBuffer.position((pHeight - i - 1) * numBytesPerLine);
                pixelsBuffer.get(lines, i * numBytesPerLine, numBytesPerLine);
            }
            // clear resets the position to 0, so the put overwrites the whole buffer with the
            // flipped rows.
            pixelsBuffer.clear();
            pixelsBuffer.put(lines);
        } else {
            pixelsBuffer.clear();
            pixelsBuffer.get(lines);
        }

        return pixmap;
    }
}
