/*
 * Stand-in for the mtx helper library's AppSettings: the screen size and the ratios between it
 * and the size the game was laid out for.
 */
package com.moribitotech.mtx.settings;

public class AppSettings {

    public static float SCREEN_W;
    public static float SCREEN_H;
    private static float targetWidth;
    private static float targetHeight;

    /**
     * The world size is taken as it is passed: the game places everything in screen pixels.
     */
    public static void setUp(float screenWidth, float screenHeight, float worldWidth, float worldHeight,
            float targetWidth, float targetHeight) {
        SCREEN_W = screenWidth;
        SCREEN_H = screenHeight;
        AppSettings.targetWidth = targetWidth;
        AppSettings.targetHeight = targetHeight;
    }

    public static float getWorldPositionXRatio() {
        return SCREEN_W / targetWidth;
    }

    public static float getWorldPositionYRatio() {
        return SCREEN_H / targetHeight;
    }

    public static float getWorldSizeRatio() {
        return Math.min(getWorldPositionXRatio(), getWorldPositionYRatio());
    }
}
