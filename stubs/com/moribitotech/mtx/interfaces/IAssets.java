/*
 * Stand-in for the mtx helper library's asset loading steps.
 */
package com.moribitotech.mtx.interfaces;

public interface IAssets {

    void loadAll();

    void loadSkin();

    void loadTextureAtlas();

    void loadImages();

    void loadFonts();

    void loadAnimations();

    void loadSoundsAndMusics();
}
