/*
 * Checks how coins are stored and shown. NumberLabel is drawn into a batch that records which
 * digit region is used at each x, so its alignment and digit output can be read back. addCoins
 * must clamp at zero and refresh the money labels on both garages. The save methods must write
 * their own keys and no others, and resetUpgrades must keep the car grade, coins and done level.
 */
package com.pelroria.zombieland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CoinsAndLabelsTest extends GameTestBase {
	/** A batch that notes each digit drawn and where it lands. */
	static class Digits extends com.badlogic.gdx.graphics.g2d.a {
		final StringBuilder drawn = new StringBuilder();
		final List<Float> xs = new ArrayList<Float>();

		@Override
		public void a(com.badlogic.gdx.graphics.g2d.c region, float x, float y, float width, float height) {
			// The region's index in Assets.num is recorded as the digit, so "407" means regions 4,
			// 0 and 7 were drawn.
			drawn.append(Assets.num.indexOf(region));
			xs.add(x);
		}
	}

	static Digits draw(NumberLabel label) {
		Digits batch = new Digits();
		label.a(batch, 1);
		return batch;
	}

	@Test
	public void numberLabelDrawsItsDigitsFromItsAlignment() {
		NumberLabel.Alignment[] aligns = NumberLabel.Alignment.values();
		// Each digit is 20 wide, so 407 is 60 wide. With the label at 200, the three alignments
		// start at 200, 200 - 60/2 = 170 and 200 - 60 = 140, and the third digit lands 40 further
		// right.
		float[] firstX = { 200, 170, 140 };
		for (int i = 0; i < aligns.length; i++) {
			NumberLabel label = new NumberLabel(Assets.num, aligns[i], 30);
			label.d = 200;
			label.setValue(407);
			assertEquals(60, label.f_2, 1e-4);
			Digits batch = draw(label);
			assertEquals("407", batch.drawn.toString());
			assertEquals(firstX[i], batch.xs.get(0), 1e-4);
			assertEquals(firstX[i] + 40, batch.xs.get(2), 1e-4);
		}
		// A negative value draws only its digits: -42 shows "42" and is 40 wide.
		NumberLabel negative = new NumberLabel(Assets.num, NumberLabel.Alignment.LEFT, 30);
		negative.setValue(-42);
		assertEquals(40, negative.f_2, 1e-4);
		assertEquals("42", draw(negative).drawn.toString());
	}

	@Test
	public void addCoinsClampsAtZeroAndRefreshesBothMoneyLabels() {
		game.addCoins(12345);
		assertEquals(12345, game.coin);
		assertEquals("12345", draw(game.carGarageScreen.moneyLabel).drawn.toString());
		assertEquals("12345", draw(game.upgradeScreen.moneyLabel).drawn.toString());
		// Taking 20000 from 12345 stops at 0 instead of going negative.
		game.addCoins(-20000);
		assertEquals(0, game.coin);
		assertEquals("0", draw(game.carGarageScreen.moneyLabel).drawn.toString());
		assertEquals("0", draw(game.upgradeScreen.moneyLabel).drawn.toString());
		// addCoins changes memory and labels only; nothing is written to the preferences.
		assertFalse(config().contains("COIN"));
	}

	@Test
	public void savesWriteTheirKeysAndResetKeepsCarCoinsAndLevel() {
		game.carGrade = 2;
		game.wheelGrade = 1;
		game.weaponGrade = 2;
		game.engineGrade = 1;
		game.gearGrade = 2;
		game.fuelGrade = 3;
		game.coin = 500;
		game.doneLevel = 4;
		game.soundOn = false;
		game.saveCoinsAndLevel();
		SharedPreferences config = config();
		assertEquals(500, config.getInt("COIN", -1));
		assertEquals(4, config.getInt("DONE_LEVEL", -1));
		// saveCoinsAndLevel writes COIN and DONE_LEVEL only, leaving grades and sound unsaved.
		assertFalse(config.contains("WHEEL_GRADE") || config.contains("SOUND"));

		ZombieGame first = game;
		first.coin = 900;
		first.doneLevel = 5;
		first.saveAll();
		// start() builds a new activity, so the values seen afterwards come from the preferences
		// written by saveAll.
		start();
		assertEquals("2 1 2 1 2 3 900 5", grades(game));
		assertFalse(game.soundOn);

		first.resetUpgrades();
		// resetUpgrades zeroes the five part grades in memory, while the stored WHEEL_GRADE stays
		// 1 until the next saveAll.
		assertEquals("2 0 0 0 0 0 900 5", grades(first));
		assertEquals(1, config().getInt("WHEEL_GRADE", -1));
		first.saveAll();
		start();
		assertEquals("2 0 0 0 0 0 900 5", grades(game));
	}

	SharedPreferences config() {
		return activity.getSharedPreferences("config", 0);
	}

	static String grades(ZombieGame game) {
		// Field order of the string: car, wheel, weapon, engine, gear, fuel, coin, done level.
		return game.carGrade + " " + game.wheelGrade + " " + game.weaponGrade + " " + game.engineGrade + " "
				+ game.gearGrade + " " + game.fuelGrade + " " + game.coin + " " + game.doneLevel;
	}
}
