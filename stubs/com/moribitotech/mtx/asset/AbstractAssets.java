/*
 * Stand-in for the mtx helper library's AbstractAssets: an asset manager that reports its
 * loading errors to this object.
 */
package com.moribitotech.mtx.asset;

import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;

public abstract class AbstractAssets implements AssetErrorListener {

    private final AssetManager assetManager = new AssetManager();

    public AbstractAssets() {
        assetManager.setErrorListener(this);
    }

    public AssetManager getAssetManager() {
        return assetManager;
    }
}
