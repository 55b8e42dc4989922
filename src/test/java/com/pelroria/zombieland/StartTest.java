/*
 * Checks start-up behind the activation check. A paid start stores the activation flag and a count
 * of 1 in the "bool" preferences, shows one toast, loads every Assets field and opens the main
 * menu. A second start asks nothing and shows no new toast. Progress and sound set in one run are
 * read back in the next.
 */
package com.pelroria.zombieland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends GameTestBase {
	@Test
	public void aPaidStartStoresTheActivationAndTheNextStartIsNotAsked() throws Exception {
		SharedPreferences billing = activity.getSharedPreferences("bool", 0);
		assertTrue(billing.getBoolean("bool", false));
		assertEquals(1, billing.getInt("times", 0));
		// This is the exact text of the activation toast.
		assertEquals("游戏激活成功啦!", ShadowToast.getTextOfLatestToast());
		assertSame(game.mainMenuScreen, game.b());
		for (java.lang.reflect.Field field : Assets.class.getFields()) {
			// Every public field of Assets must be filled after start-up.
			assertNotNull(field.getName(), field.get(null));
		}
		activity = start();
		// The second start leaves the count at 1 and the toast count at 1, so it was not asked
		// again.
		assertEquals(1, billing.getInt("times", 0));
		assertEquals(1, ShadowToast.shownToastCount());
		assertSame(game.mainMenuScreen, game.b());
	}

	@Test
	public void progressSavedByTheGameIsReadBackOnTheNextStart() {
		game.coin = 450;
		game.doneLevel = 3;
		game.carGrade = 1;
		frames(300);
		int soundOn = capture().getPixel(764, 148);
		tap(game.mainMenuScreen.soundButton);
		// This taps the main menu's Continue, which opens the upgrade garage so that BACK can
		// trigger its save.
		tapStage(game.e - 361, 309);
		activity.onBackPressed(); // the upgrade garage saves as it hides
		activity = start();
		frames(300);
		assertEquals(450, game.coin);
		assertEquals(3, game.doneLevel);
		assertEquals(1, game.carGrade);
		assertFalse(game.soundOn);
		// The muted sound button still looks different after the restart.
		assertNotEquals(soundOn, capture().getPixel(764, 148));
	}
}
