/*
 * Opens level select with levels 0 and 1 done and checks each button from a captured frame. The
 * buttons show three looks: finished, current and unreached. Only the current level starts the
 * game. BACK and the screen's two buttons lead between level select and the upgrade garage.
 */
package com.pelroria.zombieland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import com.badlogic.gdx.d.a.b.b;

import org.junit.Test;

public class LevelSelectTest extends GameTestBase {
	@Test
	public void showsFinishedCurrentAndUnreachedLevelsAndStartsTheCurrentOne() {
		game.doneLevel = 2;
		game.a(game.levelSelectScreen);
		frames(400);
		LevelSelectScreen select = game.levelSelectScreen;
		Bitmap frame = capture();
		int[] looks = new int[12];
		for (int i = 0; i < 12; i++) {
			b button = select.levelButtons[i];
			// The stage's y is flipped into the bitmap's y-down rows so the pixel is read at the
			// button's middle.
			looks[i] = frame.getPixel((int) (button.d + button.f_2 / 2), (int) (screen().screenHeight - button.e - button.g_2 / 2));
			assertEquals("level " + i, i <= 2, button.c);
			// Levels 0 and 1 share a look, level 2 has its own, and levels 3 to 11 share a third;
			// the asserts that follow require all three to differ.
			assertEquals("level " + i, looks[i < 2 ? 0 : i < 3 ? 2 : 3], looks[i]);
		}
		assertNotEquals(looks[0], looks[2]);
		assertNotEquals(looks[0], looks[3]);
		assertNotEquals(looks[2], looks[3]);
		// An unreached level ignores the tap, while the current level 2 opens the game screen at
		// level 2.
		tap(select.levelButtons[5]);
		assertSame(select, game.b());
		tap(select.levelButtons[2]);
		assertSame(game.gameScreen, game.b());
		assertEquals(2, game.level);
	}

	@Test
	public void backAndTheUpgradeButtonLeadToTheUpgradeGarage() {
		game.a(game.levelSelectScreen);
		activity.onBackPressed();
		assertSame(game.upgradeScreen, game.b());
		// Near the top-right corner, the upgrade garage's GO returns to level select, and (55, 45)
		// goes back again.
		tapStage(screen().screenWidth - 50, screen().screenHeight - 30); // its GO
		assertSame(game.levelSelectScreen, game.b());
		tapStage(55, 45);
		assertSame(game.upgradeScreen, game.b());
	}
}
