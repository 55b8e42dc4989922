/*
 * Sets up the game and holds the player's saved progress. g() fixes f_2 at 480 and scales e to the
 * screen ratio, loads the texture atlas and fills Assets from it by reflection, reads grades,
 * coins and flags from config, loads music and sounds, builds the screens and returns the main
 * menu. The other methods change coins or upgrade grades in memory and write them back to config;
 * in this class only saveCoinsAndLevel and saveAll write.
 */
package com.pelroria.zombieland;

import com.badlogic.gdx.d_2;

import java.lang.reflect.Field;
import java.util.List;

public final class ZombieGame extends d_2 {
	public com.badlogic.gdx.n config;
	boolean soundOn;
	public GameActivity activity;
	
	int level = 0;
	int doneLevel = 0;
	int carGrade = 0;
	int wheelGrade = 0;
	int weaponGrade = 0;
	int engineGrade = 0;
	int gearGrade = 0;
	int fuelGrade = 4;
	int coin = 0;
	
	MainMenuScreen mainMenuScreen;
	GarageScreen2 upgradeScreen;
	LevelSelectScreen levelSelectScreen;
	GarageScreen carGarageScreen;
	LevelScreen gameScreen;
	
	boolean firstPlay;
	boolean helpShown;
	
	@Override
	public final com.badlogic.gdx.o g() {
		f_2 = 480f;
		// e is 480 times c() over d(); values of 800 and 480 give an e of 800.
		e = (float) com.badlogic.gdx.g.b.c() / com.badlogic.gdx.g.b.d() * 480f;
		
		int minMem = com.badlogic.gdx.b.c.c();
		int screenWidth = com.badlogic.gdx.g.b.c();
		com.badlogic.gdx.graphics.k.a filter = com.badlogic.gdx.graphics.k.a.Nearest;
		// smooth filtering only on wider screens with enough memory
		if (screenWidth > 500 && minMem > 204800) {
			filter = com.badlogic.gdx.graphics.k.a.Linear;
		}
		AtlasHolder.atlas = new com.badlogic.gdx.graphics.g2d.b(com.badlogic.gdx.g.e.b(
				"image/pack"), filter, filter);
		
		// fill every Assets field from the atlas, reading '_' in the field name as '.'
		for (Field field : Assets.class.getFields()) {
			Class<?> type = field.getType();
			String fieldName = field.getName();
			// A field named oil_drum_bang is looked up as oil.drum.bang; fields of any other type
			// receive null.
			String supposedName = fieldName.replace('_', '.');
			
			Object fieldVar = null;
			
			if (type == com.badlogic.gdx.graphics.g2d.b.a.class) {
				fieldVar = AtlasHolder.atlas.a(supposedName);
			} else if (type == List.class) {
				fieldVar = AtlasHolder.atlas.b(supposedName);
			}
			
			try {
				field.set(null, fieldVar);
			} catch (Exception ex) {
				throw new RuntimeException(ex);
			}
		}
		
		final com.badlogic.gdx.graphics.j textPixmap = new com.badlogic.gdx.graphics.j(64, 64,
				com.badlogic.gdx.graphics.j.b.RGBA8888);
		textPixmap.a(com.badlogic.gdx.graphics.b.b);
		textPixmap.b();
		com.badlogic.gdx.graphics.k tex = new com.badlogic.gdx.graphics.k(
				textPixmap);
		a_3 = new com.badlogic.gdx.m(new com.badlogic.gdx.graphics.g2d.c(tex));
		
		activity = (GameActivity) com.badlogic.gdx.g.a;
		config = activity.a("config");
		
		soundOn = config.b("SOUND", true);
		carGrade = config.a("CAR_GRADE");
		wheelGrade = config.a("WHEEL_GRADE");
		weaponGrade = config.a("WEAPON_GRADE");
		engineGrade = config.a("ENGINE_GRADE");
		gearGrade = config.a("GEAR_GRADE");
		// The initial fuelGrade of 4 is replaced here by whatever config holds under FUEL_GRADE.
		fuelGrade = config.a("FUEL_GRADE");
		doneLevel = config.a("DONE_LEVEL");
		coin = config.a("COIN");
		firstPlay = config.b("FIRST_PLAY", true);
		helpShown = config.b("IS_HELP", false);
		
		Sounds.game = this;
		Sounds.music = com.badlogic.gdx.g.c.b(com.badlogic.gdx.g.e.a(
				"sound/bg.ogg", com.badlogic.gdx.f.a.Internal));
		Sounds.music.d();
		Sounds.shootSound = Sounds.loadSound("shoot.ogg");
		Sounds.zombieDieSound = Sounds.loadSound("zombie.die.ogg");
		Sounds.boxBrokenSound = Sounds.loadSound("box.broken.ogg");
		Sounds.drumBangSound = Sounds.loadSound("drum.bang.ogg");
		Sounds.buySound = Sounds.loadSound("buy.ogg");
		Sounds.clickSound = Sounds.loadSound("click.ogg");
		Sounds.selectCarSound = Sounds.loadSound("select.car.ogg");
		
		gameScreen = new LevelScreen(this);
		
		mainMenuScreen = new MainMenuScreen(this);
		upgradeScreen = new GarageScreen2(this);
		levelSelectScreen = new LevelSelectScreen(this);
		carGarageScreen = new GarageScreen(this);
		
		// The main menu is the first screen shown.
		return mainMenuScreen;
	}
	
	/**
	 * The amount may be negative and the total is clamped at zero, so 30 plus -50 gives 0; both
	 * money labels are then refreshed, which needs the garage screens built in g().
	 */
	final void addCoins(int coinAmount) {
		coin += coinAmount;
		if (coin < 0) {
			coin = 0;
		}
		carGarageScreen.moneyLabel.setValue(coin);
		upgradeScreen.moneyLabel.setValue(coin);
	}
	
	/**
	 * carGrade is left alone, and fuelGrade drops to 0 rather than the field's initial 4.
	 */
	final void resetUpgrades() {
		wheelGrade = 0;
		weaponGrade = 0;
		engineGrade = 0;
		gearGrade = 0;
		fuelGrade = 0;
	}
	
	final void saveCoinsAndLevel() {
		config.a("COIN", coin);
		config.a("DONE_LEVEL", doneLevel);
	}
	
	/**
	 * Writes back every key read in g() except FIRST_PLAY and IS_HELP.
	 */
	final void saveAll() {
		config.a("CAR_GRADE", carGrade);
		config.a("WHEEL_GRADE", wheelGrade);
		config.a("WEAPON_GRADE", weaponGrade);
		config.a("ENGINE_GRADE", engineGrade);
		config.a("GEAR_GRADE", gearGrade);
		config.a("FUEL_GRADE", fuelGrade);
		config.a("DONE_LEVEL", doneLevel);
		config.a("COIN", coin);
		config.a("SOUND", soundOn);
	}
}
