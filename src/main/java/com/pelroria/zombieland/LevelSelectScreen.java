/*
 * Builds the level map: twelve level buttons placed from levelPositions, an upgrade button and a
 * back button, all added to the inherited stage. A level click goes through selectLevel, which
 * sets game.level, rebuilds the terrain only when the level changed, restarts gameScreen and
 * switches to it. b() repaints every button from game.doneLevel each time it runs. The back key
 * goes to upgradeScreen, the same target as the upgrade button.
 */
package com.pelroria.zombieland;

public final class LevelSelectScreen extends LevelGroup {
	
	/**
	 * x, y pairs for 12 buttons in an 800-wide layout, and only x is scaled. With screenWidth 480
	 * the scale is 0.6, so the first button is centred at x 129.6.
	 */
	int[] levelPositions = new int[] { 216, 107, 400, 46, 685, 125, 523, 143, 346, 185, 142, 227, 232, 354, 421, 411, 435, 290, 717, 286, 555, 320, 690, 405 };
	/**
	 * One button per x, y pair, so levelPositions.length / 2 = 12 entries.
	 */
	com.badlogic.gdx.d.a.b.b[] levelButtons;
	
	public LevelSelectScreen(final ZombieGame game) {
		super(game);
		
		float scale = screenWidth / 800f;

		background = Assets.level_bg;
		
		levelButtons = new com.badlogic.gdx.d.a.b.b[levelPositions.length / 2];
		for (int lB = 0; lB < levelButtons.length; lB++) {
			levelButtons[lB] = new com.badlogic.gdx.d.a.b.b(Assets.level_current);
			levelButtons[lB].d = (levelPositions[lB * 2] * scale) - (levelButtons[lB].f_2 * 0.5f);
			// The y value is used unscaled and, like x, is offset by half of g_2 so the pair gives
			// the button's centre.
			levelButtons[lB].e = levelPositions[(lB * 2) + 1] - (levelButtons[lB].g_2 * 0.5f);
			
			// Copied into a final local so each listener captures its own index; the loop variable
			// itself cannot be captured.
			final int levelIndex = lB;
			
			levelButtons[lB].r = new com.badlogic.gdx.d.a.b.a.a_2() {
				@Override public final void a() {
					selectLevel(levelIndex);
					Sounds.playSound(Sounds.clickSound);
				}
			};
			stage.a(levelButtons[lB]);
		}
		
		com.badlogic.gdx.d.a.b.b upgradeButton = new com.badlogic.gdx.d.a.b.b(Assets.btn_base); 
		upgradeButton.l = 180;
		
		upgradeButton.r = new com.badlogic.gdx.d.a.b.a.a_2() {
			@Override public final void a() {
				game.a(game.upgradeScreen);
				Sounds.playSound(Sounds.clickSound);
			}
		};
		stage.a(upgradeButton);
		
		com.badlogic.gdx.d.a.b.c backButton = new com.badlogic.gdx.d.a.b.c(null,  Assets.btn_back_up);
		backButton.c = false;
		backButton.d = 10.0f;
		backButton.e = 30.0f;
		stage.a(backButton);
	}
	
	final void selectLevel(int levelIndex) {
		// Compared before assigning, so rebuildTerrain runs only when the level changes.
		boolean skip = game.level == levelIndex;
		game.level = levelIndex;
		if(!skip) game.gameScreen.rebuildTerrain();
		// Runs on every selection, including a repeat of the same level.
		game.gameScreen.restart(LevelScreen.startX);
		game.a(game.gameScreen, null);
	}

	@Override
	public final void b() {
		super.b();
		
		int doneLevel = game.doneLevel;
		
		for (int l = 0; l < levelButtons.length; l++) {
			// True for every index up to and including doneLevel; with doneLevel 3, buttons 0 to 3
			// get c = true and level_finished, and 4 to 11 get level_unreached.
			boolean finished = doneLevel >= l;
			levelButtons[l].c = finished; 
			
			com.badlogic.gdx.graphics.g2d.b.a frame = finished ? Assets.level_finished : Assets.level_unreached;
			levelButtons[l].a(frame);
		}
		
		// Overrides the frame of button doneLevel with level_current, so doneLevel must lie in 0
		// to 11 or the array access throws.
		levelButtons[doneLevel].a(Assets.level_current);
	}
	
	@Override
	public final void a() {
		super.a();
		
		game.activity.c();
	}

	@Override
	public final void c() {
		super.c();

		game.activity.d();
		game.activity.updateAds();
		
	}
	
	@Override
	public final void onBackPressed() {
		game.a(game.upgradeScreen);
	}
}
