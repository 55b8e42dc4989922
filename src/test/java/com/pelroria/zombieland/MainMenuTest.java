/*
 * Checks the main menu from captured frames and taps. It draws the title, buttons and seven gears,
 * and the gears turn in alternating directions. Continue and New Game lead to the upgrade garage;
 * with saved progress, New Game first asks, and Yes resets and saves the zeros. The sound button
 * mutes sound and changes its look.
 */
package com.pelroria.zombieland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import org.junit.Test;

public class MainMenuTest extends GameTestBase {
	/** Screen points (y down) of the title, New Game, Continue, the sound button and the seven gears. */
	static final int[][] PLACES = { { 620, 430 }, { 628, 102 }, { 439, 171 }, { 764, 148 }, { 783, 309 },
			{ 112, 432 }, { 407, 465 }, { 17, 178 }, { 253, 416 }, { 326, 385 }, { 26, 320 } };

	void newGame() {
		// New Game lies at the stage point (width - 172, 378).
		tapStage(screen().screenWidth - 172, 378);
	}

	@Test
	public void drawsTheMenuAndContinueOpensTheUpgradeGarage() {
		assertSame(game.mainMenuScreen, game.b());
		float[] turns = new float[7];
		for (int i = 0; i < 7; i++)
			turns[i] = game.mainMenuScreen.gears[i].l;
		frames(400);
		Bitmap frame = capture();
		int background = frame.getPixel(200, 200);
		for (int[] place : PLACES)
			assertNotEquals(background, frame.getPixel(place[0], place[1]));
		for (int i = 0; i < 7; i++) {
			float turned = game.mainMenuScreen.gears[i].l - turns[i];
			// Even-numbered gears turn one way and odd-numbered gears the other.
			assertTrue("gear " + i, i % 2 == 0 ? turned > 0 : turned < 0);
		}
		// the big gear turns slower
		assertTrue(game.mainMenuScreen.gears[0].l - turns[0] < turns[1] - game.mainMenuScreen.gears[1].l);
		tapStage(screen().screenWidth - 361, 309);
		assertSame(game.upgradeScreen, game.b());
	}

	@Test
	public void newGameWithoutProgressGoesStraightToTheUpgradeGarage() {
		newGame();
		assertSame(game.upgradeScreen, game.b());
	}

	@Test
	public void newGameWithProgressAsksFirstNoKeepsItYesResetsAndSavesIt() {
		game.coin = 300;
		game.doneLevel = 4;
		game.carGrade = 2;
		game.engineGrade = 1;
		game.saveAll();
		newGame();
		frames(300);
		assertSame(game.mainMenuScreen, game.b());
		int background = capture().getPixel(200, 200);
		// The dialog covers (300, 200); No at (476, 205) hides it again.
		assertNotEquals(background, capture().getPixel(300, 200));
		tapStage(476, 205);
		frames(300);
		assertEquals(background, capture().getPixel(300, 200));
		tapStage(324, 205); // Yes of the faded dialog takes no touch
		assertSame(game.mainMenuScreen, game.b());
		assertEquals(300, game.coin);
		newGame();
		tapStage(324, 205);
		assertSame(game.upgradeScreen, game.b());
		// Yes resets coins, done level and the car and engine grades to 0 and writes those zeros
		// to the preferences.
		assertEquals(0, game.coin + game.doneLevel + game.carGrade + game.engineGrade);
		SharedPreferences config = activity.getSharedPreferences("config", 0);
		for (String key : new String[] { "COIN", "DONE_LEVEL", "CAR_GRADE", "ENGINE_GRADE" })
			assertEquals(key, 0, config.getInt(key, -1));
	}

	@Test
	public void soundButtonMutesTheGameAndSwitchesItsLook() {
		final int[] plays = { 0 };
		// The click's play method is overridden to count calls, so a muted playSound leaves the
		// count at 0.
		com.badlogic.gdx.a.b click = new com.badlogic.gdx.a.b(
				com.badlogic.gdx.g.e.a("sound/click.ogg", com.badlogic.gdx.f.a.Internal)) {
			@Override
			public void a() {
				plays[0]++;
			}
		};
		frames(300);
		// The sound button's look is sampled at its screen point before and after each toggle.
		int on = capture().getPixel(764, 148);
		tap(game.mainMenuScreen.soundButton);
		assertFalse(game.soundOn);
		assertNotEquals(on, capture().getPixel(764, 148));
		Sounds.playSound(click);
		assertEquals(0, plays[0]);
		tap(game.mainMenuScreen.soundButton);
		assertTrue(game.soundOn);
		assertEquals(on, capture().getPixel(764, 148));
		Sounds.playSound(click);
		assertEquals(1, plays[0]);
	}
}
