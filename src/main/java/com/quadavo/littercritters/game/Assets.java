/*
 * A single shared Assets instance loads the game's resources in two steps. init queues two texture
 * atlases, three background images, nine sounds and one music track on a libGDX AssetManager, and
 * registers this object to hear about load errors. The manager must then finish loading before
 * loadAssets runs. loadAssets reads the loaded assets into typed holder groups that the rest of
 * the game uses through instance. Fonts and the level-select skin are built straight from files
 * rather than through the manager, which is why dispose frees them separately.
 */
package com.quadavo.littercritters.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.Texture.TextureWrap;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Disposable;
import com.quadavo.littercritters.util.Constants;

public class Assets implements Disposable, AssetErrorListener {
	public static final String TAG = Assets.class.getName();
	
	/**
	 * Created eagerly, and the private constructor stops anyone making another. Every group field
	 * stays null until loadAssets fills it.
	 */
	public static final Assets instance = new Assets();
	
	public AssetManager assetManager;
	
	public AssetFonts fonts;
	public AssetLevelSelectSkin levelSelectSkin;
	public AssetBackgroundTexture assetBackgroundTexture;
	public AssetUI ui;
	public AssetMonster monsters;
	public AssetFruit fruit;
	public AssetSounds sounds;
	public AssetMusic music;
	
	private Assets() {
		
	}
	
	public void init(AssetManager am) {
		// These parameters are passed only for the three background images. Mipmaps are generated
		// at load time so that the MipMapLinearLinear minifying filter has smaller levels to
		// sample when an image is drawn reduced.
		TextureParameter texParam = new TextureParameter();
		texParam.minFilter = Texture.TextureFilter.MipMapLinearLinear;
		texParam.genMipMaps = true;
		
		assetManager = am;
		// When a load fails, the manager reports it to error below, which logs it.
		assetManager.setErrorListener(this);
		
		// Each load call only queues a file. Nothing can be fetched until the manager has finished
		// loading it. The path strings must exactly match the ones later passed to get in
		// AssetSounds, AssetMusic and AssetBackgroundTexture.
		assetManager.load(Constants.TEXTURE_ATLAS_OBJECTS, TextureAtlas.class);
		assetManager.load(Constants.TEXTURE_ATLAS_UI, TextureAtlas.class);
		
		assetManager.load("data/dumpster.jpg", Texture.class, texParam);
		assetManager.load("data/mainscreen.jpg", Texture.class, texParam);
		assetManager.load("data/instructions.jpg", Texture.class, texParam);
		
		assetManager.load("sounds/singlemunch.mp3", Sound.class);
		assetManager.load("sounds/slowmunch.mp3", Sound.class);
		assetManager.load("sounds/rust.mp3", Sound.class);
		assetManager.load("sounds/fling.mp3", Sound.class);
		
		assetManager.load("sounds/gamecomplete.mp3", Sound.class);
		assetManager.load("sounds/gameover.mp3", Sound.class);
		assetManager.load("sounds/newhighscore.mp3", Sound.class);
		
		assetManager.load("sounds/slip.mp3", Sound.class);
		assetManager.load("sounds/growl.mp3", Sound.class);
		
		assetManager.load("music/main_track.mp3", Music.class);
	}

	/**
	 * This must run after init and after the manager has finished loading everything queued.
	 * AssetManager.get fails for an asset that is not loaded, and AssetBackgroundTexture reads the
	 * assetManager field that init sets.
	 */
	public void loadAssets() {
		TextureAtlas atlas = assetManager.get(Constants.TEXTURE_ATLAS_OBJECTS);
		TextureAtlas atlasUI = assetManager.get(Constants.TEXTURE_ATLAS_UI);
		
		// Only the pages of the objects atlas get linear filtering here. The UI atlas pages keep
		// the filter they were loaded with.
		for(Texture t : atlas.getTextures()) {
			t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}
		
		// The groups are built in order. The skin needs the UI atlas, and the sprite groups share
		// the objects atlas.
		fonts = new AssetFonts();
		levelSelectSkin = new AssetLevelSelectSkin(atlasUI);
		
		assetBackgroundTexture = new AssetBackgroundTexture();
		
		ui = new AssetUI(atlas);
		monsters = new AssetMonster(atlas);
		fruit = new AssetFruit(atlas);
		sounds = new AssetSounds(assetManager);
		music = new AssetMusic(assetManager);
	}
	
	/**
	 * The manager frees everything it loaded. The fonts and the skin were built straight from files
	 * rather than through the manager, so they are disposed separately. Run this only after
	 * loadAssets has created them.
	 */
	@Override
	public void dispose() {
		assetManager.dispose();
		fonts.defaultSmall.dispose();
		fonts.defaultNormal.dispose();
		fonts.defaultBig.dispose();
		levelSelectSkin.skin.dispose();
	}

	/**
	 * Logs the failing file name with the cause and does not rethrow it.
	 */
	@Override
	public void error(AssetDescriptor asset, Throwable throwable) {
		Gdx.app.error(TAG, "Couldn't load asset '" + asset.fileName + "'",
				throwable);
	}
	
	/**
	 * The three sizes of the same bitmap font. The second constructor argument, true, flips the
	 * glyphs vertically.
	 */
	public class AssetFonts {
		public final BitmapFont defaultSmall;
		public final BitmapFont defaultNormal;
		public final BitmapFont defaultBig;
		
		public AssetFonts() {
			defaultSmall = new BitmapFont(Gdx.files.internal("images/fonts/skranji-20.fnt"), true);
			defaultNormal = new BitmapFont(Gdx.files.internal("images/fonts/skranji-22.fnt"), true);
			defaultBig = new BitmapFont(Gdx.files.internal("images/fonts/skranji-25.fnt"), true);
			
			// Linear filtering on each font's page texture smooths the text when it is drawn at a
			// scale other than one.
			defaultSmall.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			defaultNormal.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			defaultBig.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}
	}
	
	/**
	 * AtlasRegion.findRegion returns null when a name is not in the atlas. A misspelled name here
	 * therefore leaves a null field instead of raising an error at load time.
	 */
	public class AssetUI {
		public final AtlasRegion pausebutton;
		public final AtlasRegion playbutton;
		public final AtlasRegion musicon;
		public final AtlasRegion musicoff;
		public final AtlasRegion soundoff;
		public final AtlasRegion soundon;
		public final AtlasRegion gameplayreplay;
		public final AtlasRegion gameplayhome;
		public final AtlasRegion gameplayplay;
		public final AtlasRegion arrow;
		
		
		public AssetUI(TextureAtlas atlas) {
			pausebutton = atlas.findRegion("pausebutton");
			playbutton = atlas.findRegion("playbutton");
			musicon = atlas.findRegion("musicon");
			musicoff = atlas.findRegion("musicoff");
			soundoff = atlas.findRegion("soundoff");
			soundon = atlas.findRegion("soundon");
			gameplayreplay = atlas.findRegion("gameplayreplay");
			gameplayhome = atlas.findRegion("gameplayhome");
			gameplayplay = atlas.findRegion("gameplayplay");
			arrow = atlas.findRegion("arrow");
		}
	}
	
	/**
	 * Monster frames looked up by name from the objects atlas. The same null-on-missing rule as
	 * AssetUI applies.
	 */
	public class AssetMonster {
		//idle
		public final AtlasRegion dumpsteridle1;
		public final AtlasRegion dumpsteridle2;
		public final AtlasRegion dumpstermoutheating1;
		public final AtlasRegion dumpstermoutheating2;
		
		//fuzzy
		public final AtlasRegion dumpsterfuzzyidle1;
		public final AtlasRegion dumpsterfuzzyidle2;
		public final AtlasRegion dumpsterfuzzyeating1;
		public final AtlasRegion dumpsterfuzzyeating2;
		
		//poison
		public final AtlasRegion dumpsterpoisoned;
		
		public AssetMonster(TextureAtlas atlas) {
			dumpsteridle1 = atlas.findRegion("dumpsteridle1");
			dumpsteridle2 = atlas.findRegion("dumpsteridle2");
			dumpstermoutheating1 = atlas.findRegion("dumpstermoutheating1");
			dumpstermoutheating2 = atlas.findRegion("dumpstermoutheating2");
			
			dumpsterfuzzyidle1 = atlas.findRegion("dumpsterfuzzyidle1");
			dumpsterfuzzyidle2 = atlas.findRegion("dumpsterfuzzyidle2");
			dumpsterfuzzyeating1 = atlas.findRegion("dumpsterfuzzyeating1");
			dumpsterfuzzyeating2 = atlas.findRegion("dumpsterfuzzyeating2");
			
			dumpsterpoisoned = atlas.findRegion("dumpsterpoisoned");
		}
	}
	
	/**
	 * Food and item regions from the objects atlas, looked up the same way. A name absent from the
	 * atlas gives null.
	 */
	public class AssetFruit {
		public final AtlasRegion capsule;
		public final AtlasRegion poison;
		public final AtlasRegion berry;
		public final AtlasRegion bread1;
		public final AtlasRegion bread2;
		public final AtlasRegion burger;
		public final AtlasRegion candy1;
		public final AtlasRegion candy2;
		public final AtlasRegion candy3;
		public final AtlasRegion chickenleg;
		public final AtlasRegion fudge;
		public final AtlasRegion hamburger1;
		public final AtlasRegion hamburger2;
		public final AtlasRegion lollypop1;
		public final AtlasRegion lollypop2;
		public final AtlasRegion pitzaslice1;
		public final AtlasRegion pitzaslice2;
		public final AtlasRegion sweet1;
		public final AtlasRegion sweet2;
		
		public AssetFruit (TextureAtlas atlas) {
			capsule = atlas.findRegion("capsule");
			poison = atlas.findRegion("poison");
			berry = atlas.findRegion("berry");
			bread1 = atlas.findRegion("bread1");
			bread2 = atlas.findRegion("bread2");
			burger = atlas.findRegion("burger");
			candy1 = atlas.findRegion("candy1");
			candy2 = atlas.findRegion("candy2");
			candy3 = atlas.findRegion("candy3");
			chickenleg = atlas.findRegion("chickenleg");
			fudge = atlas.findRegion("fudge");
			hamburger1 = atlas.findRegion("hamburger1");
			hamburger2 = atlas.findRegion("hamburger2");
			lollypop1 = atlas.findRegion("lollypop1");
			lollypop2 = atlas.findRegion("lollypop2");
			pitzaslice1 = atlas.findRegion("pitzaslice1");
			pitzaslice2 = atlas.findRegion("pitzaslice2");
			sweet1 = atlas.findRegion("sweet1");
			sweet2 = atlas.findRegion("sweet2");
		}
	}
	
	/**
	 * Fetches the nine sounds that init queued, giving the class explicitly. Each path must be one
	 * that init loaded, or get fails.
	 */
	public class AssetSounds {
		public final Sound singlemunch;
		public final Sound slowmunch;
		public final Sound rust;
		public final Sound fling;
		public final Sound gamecomplete;
		public final Sound gameover;
		public final Sound newhighscore;
		public final Sound slip;
		public final Sound growl;
		
		public AssetSounds(AssetManager am) {
			singlemunch = am.get("sounds/singlemunch.mp3", Sound.class);
			slowmunch = am.get("sounds/slowmunch.mp3", Sound.class);
			rust = am.get("sounds/rust.mp3", Sound.class);
			fling = am.get("sounds/fling.mp3", Sound.class);
			gamecomplete = am.get("sounds/gamecomplete.mp3", Sound.class);
			gameover = am.get("sounds/gameover.mp3", Sound.class);
			newhighscore = am.get("sounds/newhighscore.mp3", Sound.class);
			slip = am.get("sounds/slip.mp3", Sound.class);
			growl = am.get("sounds/growl.mp3", Sound.class);
		}
	}
	
	public class AssetMusic {
		public final Music song01;
		
		/**
		 * The track comes from the manager, so the manager disposes it along with everything else
		 * it loaded.
		 */
		public AssetMusic(AssetManager am) {
			song01 = am.get("music/main_track.mp3", Music.class);
		}
	}
	
	/**
	 * Unlike the other groups, this one reads the outer assetManager field instead of taking a
	 * parameter, so init must already have set that field.
	 */
	public class AssetBackgroundTexture {
		public final Texture dumpster;
		public final Texture mainscreen;
		public final Texture instructions;
		
		public AssetBackgroundTexture() {
			dumpster = assetManager.get("data/dumpster.jpg", Texture.class);
			mainscreen = assetManager.get("data/mainscreen.jpg", Texture.class);
			instructions = assetManager.get("data/instructions.jpg", Texture.class);
			
			setupImage(mainscreen);
			setupImage(instructions);
			setupImage(dumpster);
		}
		
		/**
		 * The MipMapLinearLinear minifying filter depends on the mipmaps generated by texParam in
		 * init. ClampToEdge on both axes stops the opposite edge's pixels from bleeding into the
		 * borders when the image is sampled.
		 */
		public void setupImage(Texture tex) {
			tex.setFilter(TextureFilter.MipMapLinearLinear, TextureFilter.Linear);
			tex.setWrap(TextureWrap.ClampToEdge, TextureWrap.ClampToEdge);
		}
	}
	
	/**
	 * Builds a Skin from the JSON file at Constants.SKIN_UI, resolving its regions from the UI
	 * atlas passed in. Each Image looks up a drawable by name and fails if the skin has no
	 * drawable with that name.
	 */
	public class AssetLevelSelectSkin {
		public final Skin skin;
		public final Image gameOverbg;
		public final Image levelcompletebg;
		public final Image pausebackground;
		
		public AssetLevelSelectSkin(TextureAtlas atlas) {
			skin = new Skin(Gdx.files.internal(Constants.SKIN_UI), atlas);
			gameOverbg = new Image(skin, "gameoverbg");
			levelcompletebg = new Image(skin, "levelcompletebg");
			pausebackground = new Image(skin, "pausebackground");
		}
	}
}
