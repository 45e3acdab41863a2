/*
 * Game entry point on the AbstractGame framework: it fixes a portrait 480 by 800 target world,
 * loads all assets through Assets, and opens a LoadingScreen. A ConnectInterface passed at
 * construction is kept in a static field, so screens and groups can reach platform services
 * without holding a reference to the game.
 */
package com.lanmevo.squadronfly.game.main;

import com.badlogic.gdx.Gdx;
import com.lanmevo.squadronfly.game.assets.Assets;
import com.lanmevo.squadronfly.game.interfaces.ConnectInterface;
import com.lanmevo.squadronfly.game.screens.LoadingScreen;
import com.moribitotech.mtx.game.AbstractGame;
import com.moribitotech.mtx.settings.AppSettings;
import com.moribitotech.mtx.settings.MtxLogger;

public class MainStarter extends AbstractGame {

    public static final float WORLD_TARGET_HEIGHT = 800.0f;
    public static final float WORLD_TARGET_WIDTH = 480;
    private Assets asset;

    /**
     * This field is static and set only by the listener constructor; the no-argument constructor
     * leaves it null, so callers check it before use.
     */
    static ConnectInterface connectInterface;

    public MainStarter() {
        super();
    }

    public MainStarter(ConnectInterface listener) {
        connectInterface = listener;
    }

    public static ConnectInterface getConnectInterfaceListener() {
        return connectInterface;
    }

    @Override
    public void create() {
        super.create();
    }

    @Override
    public void setUpAppSettings() {
        int w = Gdx.graphics.getWidth();
        int h = Gdx.graphics.getHeight();

        // The smaller screen side is always passed as the width (portrait layout).
        if (w < h) {
            AppSettings.setUp(w, h, w, h, WORLD_TARGET_WIDTH, WORLD_TARGET_HEIGHT);
        } else {
            AppSettings.setUp(h, w, h, w, WORLD_TARGET_WIDTH, WORLD_TARGET_HEIGHT);
        }

        // Turns the framework's logging off.
        MtxLogger.setLogs(false);
    }

    @Override
    public void setUpAssets() {
        asset = new Assets();
        asset.loadAll();
        setAssets(asset);
    }

    @Override
    public void setUpLoadingScreen() {
        setScreen(new LoadingScreen(this, "Loading Screen"));
    }

    @Override
    public void dispose() {
        // The framework shuts down first. Then the asset manager, if there is one, and Assets are
        // disposed, and both asset references are cleared so nothing keeps freed resources.
        super.dispose();
        if (getAsset().getAssetManager() != null)
            getAsset().getAssetManager().dispose();
        asset.dispose();
        asset = null;
        setAssets(null);
    }

    @Override
    public void pause() {
        super.pause();
    }

    public Assets getAsset() {
        return asset;
    }
}
