/*
 * Loads the game's skin, texture atlas, fonts, sounds and music into static fields that other
 * classes read directly, such as the overlay groups reading Assets.backgroundGOVER or
 * Assets.Era35. loadAll runs the loaders in a fixed order, and that order is required:
 * loadTextureRegion looks every region up in the atlas that loadTextureAtlas creates. The fonts
 * are scaled by whatever world size ratio AppSettings holds when loadFonts runs. dispose releases
 * the native resources and drops the shared instance.
 */
package com.lanmevo.squadronfly.game.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.lanmevo.squadronfly.game.utils.C;
import com.moribitotech.mtx.animation.AnimationCreator;
import com.moribitotech.mtx.asset.AbstractAssets;
import com.moribitotech.mtx.interfaces.IAssets;
import com.moribitotech.mtx.settings.AppSettings;
import com.moribitotech.mtx.utils.UtilsAssets;

/**
 * Loads and holds the game's textures, fonts, skin, sounds and music.
 */
public class Assets extends AbstractAssets implements IAssets {

    // Texture regions
    public static TextureRegion shadowBackGround;
    public static TextureRegion nullTexture;
    public static TextureRegion backGround;
    public static TextureRegion UFO1, UFO2, UFO3, UFO4;
    public static TextureRegion pauseButton;
    public static TextureRegion backgroundMenu;
    public static TextureRegion backgroundGuide;
    public static TextureRegion backgroundGOVER;
    public static TextureRegion replayButton, playButton, smallPlayButton, smallHomeButton, facebookButton, homeButton, highscoreButton;
    public static TextureRegion soundButton, soundButtonPress;
    public static TextureRegion musicButton, musicButtonPress;
    public static TextureRegion light;

    /**
     * Filled with four regions by loadTextureRegion and null until then.
     */
    public static TextureRegion[] person;

    /**
     * aliens holds two regions and effAliens six, at indices 0..1 and 0..5, and both are null
     * until loadTextureRegion runs.
     */
    public static TextureRegion[] aliens, effAliens;

    // Fonts
    public static Label.LabelStyle styleGothic50;
    public static Label.LabelStyle styleflat26;
    public static Label.LabelStyle styleflat40;
    public static Label.LabelStyle styledefault, style18;
    public static Label.LabelStyle style24, style35, style35B, style26, style40;
    public static Label.LabelStyle styleAmerican;
    public static Label.LabelStyle styleGothic26;
    public static Label.LabelStyle styleGothic40;

    /**
     * Era35 is the style of both score labels in the game-over overlay.
     */
    public static Label.LabelStyle Era35;
    public static Label.LabelStyle Era60;


    // Skins
    public static Skin skin;
    // Sounds
    public static Sound clickButton, crashCar, missperson, gameOver, getScore;

    // Texture Atlas
    TextureAtlas Atlas;

    // Animation
    AnimationCreator animationCreator;

    public static TextureRegion[][] shopMinions;
    public static int numberMinions = 5;

    /**
     * Created on the first getInstance call and reused until dispose sets it back to null.
     */
    private static Assets instance = null;

    public static Assets getInstance() {
        if (instance == null) {
            instance = new Assets();
        }
        return instance;
    }

    // Music
    public static Music BackgroundMusic;

    /**
     * Every lookup goes through Atlas, so calling this before loadTextureAtlas throws a
     * NullPointerException. A name the atlas lacks leaves its field null, because
     * TextureAtlas.findRegion returns null for unknown names.
     */
    public void loadTextureRegion() {
        nullTexture = Atlas.findRegion("");
        backGround = Atlas.findRegion("play-bg");
        UFO1 = Atlas.findRegion("UFO1-1");
        UFO2 = Atlas.findRegion("UFO1-2");
        UFO3 = Atlas.findRegion("UFO2-1");
        UFO4 = Atlas.findRegion("UFO2-2");

        // New arrays are made on every call, each sized to exactly the regions assigned to it
        // below.
        aliens = new TextureRegion[2];
        person = new TextureRegion[4];
        effAliens = new TextureRegion[6];

        aliens[0] = Atlas.findRegion("obstructions-1");
        aliens[1] = Atlas.findRegion("obstructions-2");
        person[0] = Atlas.findRegion("point-ups-1");
        person[1] = Atlas.findRegion("point-ups-2");
        person[2] = Atlas.findRegion("point-ups-1-2");
        person[3] = Atlas.findRegion("point-ups-2-1");
        effAliens[0] = Atlas.findRegion("hieu-ung-1");
        effAliens[1] = Atlas.findRegion("hieu-ung-2");
        effAliens[2] = Atlas.findRegion("hieu-ung-3");
        effAliens[3] = Atlas.findRegion("hieu-ung-4");
        effAliens[4] = Atlas.findRegion("hieu-ung-5");
        effAliens[5] = Atlas.findRegion("hieu-ung-6");

        backgroundGOVER = Atlas.findRegion("over");
        backgroundMenu = Atlas.findRegion("logo");
        backgroundGuide = Atlas.findRegion("guide-bg");
        replayButton = Atlas.findRegion("repplay");
        homeButton = Atlas.findRegion("home");
        highscoreButton = Atlas.findRegion("highscore");
        facebookButton = Atlas.findRegion("face");
        playButton = Atlas.findRegion("play");
        smallPlayButton = Atlas.findRegion("pause-press");
        // smallHomeButton is the region for the home buttons of both GameOverGroup and GuideGroup.
        smallHomeButton = Atlas.findRegion("gameover-home");
        soundButton = Atlas.findRegion("sound");
        soundButtonPress = Atlas.findRegion("sound-press");
        musicButton = Atlas.findRegion("music");
        musicButtonPress = Atlas.findRegion("music-press");
        shadowBackGround = Atlas.findRegion("bg");
        pauseButton = Atlas.findRegion("pause");
        light = Atlas.findRegion("light");
    }

    @Override
    public void loadAll() {
        loadSkin();
        loadTextureAtlas();
        loadFonts();
        loadAnimations();
        loadSoundsAndMusics();
        loadImages();
        loadParticleEffect();
        loadTextureRegion();
        loadAnimation();
    }

    public void loadAnimation() {

    }

    /**
     * Load the skin we use for the scene2d ui.
     */
    @Override
    public void loadSkin() {
        // Skipped when a skin already exists, so repeated loadAll calls reuse the first one. The
        // skin's own atlas comes from a separate file under skin/, not from the game atlas.
        if (skin == null)
            skin = new Skin(Gdx.files.internal("skin/uiskin.json"), new TextureAtlas(Gdx.files.internal("skin/uiskin.atlas")));
    }

    /**
     * Load the atlas of game images we use to add images to objects,
     */
    @Override
    public void loadTextureAtlas() {
        // A new atlas replaces the reference on each call. Every region field points into this
        // atlas's textures, so all of them become unusable once dispose releases it.
        Atlas = new TextureAtlas(Gdx.files.internal("atlas/Atlas.txt"));
    }

    @Override
    public void loadImages() {

    }

    @Override
    public void loadFonts() {
        // Each style gets its own font object, and each font's data is scaled by the world size
        // ratio. For a ratio of 0.5, a glyph drawn 40 pixels tall at scale 1 draws 20 pixels tall.
        styleflat26 = new Label.LabelStyle();
        styleflat26.font = UtilsAssets.loadFont(C.FONTFLAT26_PATH, false, UtilsAssets.Filter.Linear_Linear);
        styleflat26.font.getData().setScale(AppSettings.getWorldSizeRatio());

        styleGothic40 = new Label.LabelStyle();
        styleGothic40.font = UtilsAssets.loadFont(C.FONTGOTHIC40_PATH, false, UtilsAssets.Filter.Linear_Linear);
        styleGothic40.font.getData().setScale(AppSettings.getWorldSizeRatio());
        styleGothic50 = new Label.LabelStyle();
        styleGothic50.font = UtilsAssets.loadFont(C.FONTGOTHIC50_PATH, false, UtilsAssets.Filter.Linear_Linear);
        styleGothic50.font.getData().setScale(AppSettings.getWorldSizeRatio());

        styleflat26.font.getData().setScale(AppSettings.getWorldSizeRatio());
        styleflat40 = new Label.LabelStyle();
        styleflat40.font = UtilsAssets.loadFont(C.FONTFLAT40_PATH, false, UtilsAssets.Filter.Linear_Linear);
        styleflat40.font.getData().setScale(AppSettings.getWorldSizeRatio());
        style24 = new Label.LabelStyle();
        style24.font = UtilsAssets.loadFont(C.FONT24_PATH, false, UtilsAssets.Filter.Linear_Linear);
        style24.font.getData().setScale(AppSettings.getWorldSizeRatio());
        style35 = new Label.LabelStyle();
        style35.font = UtilsAssets.loadFont(C.FONT35_PATH, false, UtilsAssets.Filter.Linear_Linear);
        style35.font.getData().setScale(AppSettings.getWorldSizeRatio());
        style35B = new Label.LabelStyle();
        style35B.font = UtilsAssets.loadFont(C.FONT35_PATH, false, UtilsAssets.Filter.Linear_Linear);
        style35B.font.getData().setScale(AppSettings.getWorldSizeRatio());
        style18 = new Label.LabelStyle();
        style18.font = UtilsAssets.loadFont(C.FONT18_PATH, false, UtilsAssets.Filter.Linear_Linear);
        style18.font.getData().setScale(AppSettings.getWorldSizeRatio());
        style26 = new Label.LabelStyle();
        style26.font = UtilsAssets.loadFont(C.FONT26_PATH, false, UtilsAssets.Filter.Linear_Linear);
        style26.font.getData().setScale(AppSettings.getWorldSizeRatio());
        styleAmerican = new Label.LabelStyle();
        styleAmerican.font = UtilsAssets.loadFont(C.FONTScore_PATH, false, UtilsAssets.Filter.Linear_Linear);
        styleAmerican.font.getData().setScale(AppSettings.getWorldSizeRatio());

        style40 = new Label.LabelStyle();
        style40.font = UtilsAssets.loadFont(C.Style40_PATH, false, UtilsAssets.Filter.Linear_Linear);
        style40.font.getData().setScale(AppSettings.getWorldSizeRatio());
        styleGothic26 = new Label.LabelStyle();
        styleGothic26.font = UtilsAssets.loadFont(C.FONTFLAT26_PATH, false, UtilsAssets.Filter.Linear_Linear);
        styleGothic26.font.getData().setScale(AppSettings.getWorldSizeRatio());

        Era35 = new Label.LabelStyle();
        Era35.font = UtilsAssets.loadFont(C.FONTGERA35_PATH, false, UtilsAssets.Filter.Linear_Linear);
        Era35.font.getData().setScale(AppSettings.getWorldSizeRatio());
        Era60 = new Label.LabelStyle();
        Era60.font = UtilsAssets.loadFont(C.FONTGERA60_PATH, false, UtilsAssets.Filter.Linear_Linear);
        Era60.font.getData().setScale(AppSettings.getWorldSizeRatio());
    }

    @Override
    public void loadAnimations() {
        animationCreator = new AnimationCreator();
    }

    @Override
    public void loadSoundsAndMusics() {
        // In libGDX, each Sound is decoded whole into memory for short effects, while Music
        // streams from its file during playback. Both hold native resources that dispose releases.
        clickButton = Gdx.audio.newSound(Gdx.files.internal("sounds/button_sound.mp3"));
        crashCar = Gdx.audio.newSound(Gdx.files.internal("sounds/fail1_hit_car.wav"));
        missperson = Gdx.audio.newSound(Gdx.files.internal("sounds/fail2_mis_person.wav"));
        gameOver = Gdx.audio.newSound(Gdx.files.internal("sounds/fail_try.wav"));
        getScore = Gdx.audio.newSound(Gdx.files.internal("sounds/get_score.wav"));
        BackgroundMusic = Gdx.audio.newMusic(Gdx.files.internal("sounds/background_music.mp3"));
    }

    public void loadParticleEffect() {
    }

    @Override
    public void error(AssetDescriptor asset, Throwable throwable) {
        // Loading errors are ignored.
    }

    /**
     * Releases the sounds, the music, the atlas and the font of every style made in loadFonts.
     * Running it before loadAll throws a NullPointerException at the first null field,
     * clickButton.
     */
    public void dispose() {
        clickButton.dispose();
        crashCar.dispose();
        missperson.dispose();
        gameOver.dispose();
        getScore.dispose();
        BackgroundMusic.dispose();
        Atlas.dispose();

        style24.font.dispose();
        style35.font.dispose();
        style18.font.dispose();
        style26.font.dispose();
        styleflat26.font.dispose();
        styleGothic40.font.dispose();
        styleGothic50.font.dispose();
        styleflat40.font.dispose();
        style35B.font.dispose();
        styleAmerican.font.dispose();
        style40.font.dispose();
        styleGothic26.font.dispose();
        Era35.font.dispose();
        Era60.font.dispose();

        // The next getInstance builds a new Assets. The static fields are not reset here and keep
        // pointing at the released objects until loadAll runs again.
        instance = null;
        System.gc();
        System.gc();
        System.gc();
        System.gc();
        System.gc();
    }
}
