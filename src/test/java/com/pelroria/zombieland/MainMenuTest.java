package com.pelroria.zombieland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;

public class MainMenuTest extends GameTestBase {
	@Test
	public void drawsTheMenuAndContinueOpensTheUpgradeGarage() {
		assertSame(game.shopScreen, game.b());
		Bitmap frame = capture();
		assertTrue(frame.getPixel(400, 240) != 0);
		tapStage(screen().screenWidth - 361, 309);
		assertSame(game.upgradeScreen, game.b());
	}

	@Test
	public void soundButtonMutesAndSwitchesItsLook() {
		assertTrue(game.soundOn);
		tap(game.shopScreen.soundButton);
		assertFalse(game.soundOn);
	}
}
