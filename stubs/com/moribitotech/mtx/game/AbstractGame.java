/*
 * Stand-in for the mtx helper library's AbstractGame (the library itself is not served by any
 * reachable registry): a libGDX Game that builds itself in three steps.
 */
package com.moribitotech.mtx.game;

import com.badlogic.gdx.Game;
import com.moribitotech.mtx.asset.AbstractAssets;

public abstract class AbstractGame extends Game {

    private AbstractAssets assets;

    @Override
    public void create() {
        setUpAppSettings();
        setUpAssets();
        setUpLoadingScreen();
    }

    public abstract void setUpAppSettings();

    public abstract void setUpAssets();

    public abstract void setUpLoadingScreen();

    public void setAssets(AbstractAssets assets) {
        this.assets = assets;
    }
}
