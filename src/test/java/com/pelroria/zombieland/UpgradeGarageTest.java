/*
 * Drives the upgrade garage's ring and panels by taps and drags on the stage. Ring taps and drags
 * choose a tab and slide its panel in, and the inner circle closes the panel and then leaves. Fuel
 * and ammo panels price pending slots before buying. Tier panels buy each tier once. GO passes the
 * bought car to the level, and BACK saves the purchases.
 */
package com.pelroria.zombieland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;

/**
 * The ring sits at the stage's bottom-left corner: the inner circle under 120, the middle slot
 * around (109, 106), the sides above and below the diagonal. Panels slide in over 0.4 s; the
 * fuel and ammo bars hold subtract, add and buy at (40, 380), (184, 380), (373, 386) and (40, 340),
 * (296, 340), (373, 380); the tier panels' buttons for tiers 1 and 2 sit at (555, 256), (741, 126).
 */
public class UpgradeGarageTest extends GameTestBase {
	GarageScreen2 garage;

	GarageScreen2 openUpgradeGarage() {
		tapStage(screen().screenWidth - 361, 309);
		assertSame(game.upgradeScreen, game.b());
		return garage = game.upgradeScreen;
	}

	void tapRing(float x, float y) {
		// The 500 ms wait outlasts the 0.4 s panel slide, so positions are final when checked.
		tapStage(x, y);
		frames(500);
	}

	/** Drags across the stage at height y, from x0 to x1. */
	void drag(float x0, float x1, float y) {
		long t = SystemClock.uptimeMillis();
		// 480 - y turns the stage's y-up height into the screen's y-down touch on the 480-high
		// screen; four moves 16 ms apart spread the drag evenly.
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, 480 - y, 0));
		for (int i = 1; i <= 4; i++) {
			frames(16);
			activity.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
					x0 + (x1 - x0) * i / 4, 480 - y, 0));
		}
		activity.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1, 480 - y, 0));
		frames(500);
	}

	/** A private field of the screen or a label. */
	static Object field(Object owner, String name) throws Exception {
		// getDeclaredField looks only at the owner's own class, so an inherited field is not
		// found.
		java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	/** The digits a NumberLabel draws. */
	static String shown(Object label) throws Exception {
		return field(label, "digits").toString();
	}

	@Test
	public void ringTurnsByDragAndSideTapsMiddleOpensInnerCircleClosesThenGoesBack() {
		openUpgradeGarage();
		tapRing(109, 106);
		assertSame(garage.enginePanel, garage.currentPanel);
		// The engine panel ends at x 0 once its slide completes.
		assertEquals(0, garage.enginePanel.d, 0.01f);
		tapRing(200, 60);
		assertEquals(2, garage.currentTab);
		assertSame(garage.gunPanel, garage.currentPanel);
		// A right-to-left drag at height 190 turns from tab 2 to tab 3.
		drag(130, 10, 190);
		assertEquals(3, garage.currentTab);
		assertSame(garage.gearPanel, garage.currentPanel);
		tapRing(60, 200);
		assertEquals(2, garage.currentTab);
		assertSame(garage.gunPanel, garage.currentPanel);
		// The selected icon is centred on the middle slot, offset 47 each way from (109, 106).
		assertEquals(109 - 47, garage.ringIcons[2].d, 0.01f);
		assertEquals(106 - 47, garage.ringIcons[2].e, 0.01f);

		// The first inner-circle tap only closes the panel; the second leaves for the car garage.
		tapRing(40, 40);
		assertNull(garage.currentPanel);
		assertSame(game.upgradeScreen, game.b());
		tapRing(40, 40);
		assertSame(game.carGarageScreen, game.b());
	}

	@Test
	public void fuelAndAmmoSlotsPriceAndBuyAndGoHandsTheCarToTheLevel() throws Exception {
		game.addCoins(5000);
		openUpgradeGarage();
		assertEquals("5000", shown(garage.moneyLabel));
		tapRing(60, 200);
		for (int i = 0; i < 3; i++) {
			tapStage(184, 380);
		}
		assertEquals("1350", shown(field(garage, "fuelPriceLabel")));
		tapStage(40, 380);
		// Removing one pending slot lowers the price from 1350 to 850, so this step is worth 500.
		assertEquals("850", shown(field(garage, "fuelPriceLabel")));
		tapStage(373, 386);
		assertEquals(2, game.fuelGrade);
		// 5000 - 850 = 4150, with the label updated to match.
		assertEquals(4150, game.coin);
		assertEquals("4150", shown(garage.moneyLabel));
		tapStage(40, 380);
		// Subtract cannot go below the fuel grade just bought, so it stays at 2.
		assertEquals(2, garage.pendingFuel);

		tapRing(200, 60);
		tapRing(200, 60);
		assertSame(garage.gunPanel, garage.currentPanel);
		assertEquals("1000", shown(field(garage, "ammoPriceLabel")));
		tapStage(296, 340);
		tapStage(296, 340);
		assertEquals("1280", shown(field(garage, "ammoPriceLabel")));
		tapStage(40, 340);
		tapStage(373, 380);
		assertEquals(1, game.weaponGrade);
		// The weapon costs 1140, the same as upgradeCost(0, 1, 0) in RulesTest.
		assertEquals(4150 - 1140, game.coin);
		assertSame(Assets.gun.get(0), garage.gunImage.p);

		tapStage(750, 450);
		assertSame(game.levelSelectScreen, game.b());
		LevelScreen level = game.gameScreen;
		assertEquals(0, level.vehicleType);
		assertEquals(0, level.wheelType);
		// The level takes a fuel capacity of 20 + 2 * 2 = 24 from fuel grade 2 on car 0, along
		// with the ammo, motor speed and damping shown.
		assertEquals(20 + 2 * 2, level.fullFuel, 0.01f);
		assertEquals(1 + 5, level.maxAmmo);
		assertEquals(300, level.motorSpeed, 0.01f);
		assertEquals(4.4f, level.wheelDamping, 0.01f);
	}

	@Test
	public void aPanelLeftOpenWhileTheRingTurnedIsRefreshedOnReturn() {
		game.addCoins(5000);
		openUpgradeGarage();
		tapRing(60, 200);
		for (int i = 0; i < 3; i++) {
			tapStage(184, 380);
		}
		// A drag at height 106 turns to tab 1, with the fuel panel still holding three pending
		// slots.
		drag(150, 30, 106);
		assertEquals(1, garage.currentTab);
		assertSame(garage.fuelPanel, garage.currentPanel);
		game.a(game.carGarageScreen);
		game.addCoins(-5000);
		game.a(game.upgradeScreen);
		tapStage(373, 386);
		// After the coins drop to 0 while away, buy does nothing, so the panel re-checked its
		// price against the new total.
		assertEquals(0, game.fuelGrade);
	}

	@Test
	public void tiersBuyOnceEachAndPurchasesAreSavedOnLeaving() throws Exception {
		game.addCoins(20000);
		openUpgradeGarage();
		tapRing(109, 106);
		tapStage(555, 256);
		// The second tap on an owned tier buys nothing: 20000 - 1800 is paid once, and the next
		// engine tier shows 8000.
		tapStage(555, 256);
		assertEquals(1, game.engineGrade);
		assertEquals(20000 - 1800, game.coin);
		assertEquals("8000", shown(((Object[]) field(garage, "enginePriceLabels"))[1]));
		tapRing(200, 60);
		tapRing(200, 60);
		assertSame(garage.gearPanel, garage.currentPanel);
		tapStage(555, 256);
		tapStage(555, 256);
		assertEquals(1, game.gearGrade);
		assertEquals(18200 - 1200, game.coin);
		tapRing(200, 60);
		assertSame(garage.tirePanel, garage.currentPanel);
		tapStage(741, 126);
		tapStage(741, 126);
		assertEquals(2, game.wheelGrade);
		// 17000 - 6000 = 11000 buys wheel tier 2, and the rear wheel takes the luxury image.
		assertEquals(17000 - 6000, game.coin);
		assertSame(Assets.tool_luxury_wheel, garage.rearWheel.p);

		// BACK saves all grades and coins to the preferences as the screen hides.
		activity.onBackPressed();
		frames(100);
		assertSame(game.carGarageScreen, game.b());
		SharedPreferences saved = activity.getSharedPreferences("config", Context.MODE_PRIVATE);
		assertEquals(1, saved.getInt("ENGINE_GRADE", 0));
		assertEquals(1, saved.getInt("GEAR_GRADE", 0));
		assertEquals(2, saved.getInt("WHEEL_GRADE", 0));
		assertEquals(11000, saved.getInt("COIN", 0));
	}
}
