/*
 * Drives the car garage by touch: it is reached from the main menu through the upgrade garage and
 * BACK, then a tier is picked, bought, and left by go or back. With 30000 coins the tier-2 car is
 * refused, while tier 1 drops the coins to 10000 and sets the car grade to 1. The purchase is
 * checked in memory and in the "config" preferences.
 */
package com.pelroria.zombieland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.badlogic.gdx.d.a.b.c;

import org.junit.Test;

/** Buy sits at (65, 440), go at (750, 450), back at (55, 45). */
public class CarGarageTest extends GameTestBase {
	/** Continue to the upgrade garage, then BACK to the car garage. */
	GarageScreen openCarGarage() {
		// The main menu's Continue point opens the upgrade garage, and BACK from it lands in the
		// car garage; the 100 ms of frames let the switch finish before the screen is checked.
		tapStage(screen().screenWidth - 361, 309);
		activity.onBackPressed();
		frames(100);
		assertSame(game.carGarageScreen, game.b());
		return game.carGarageScreen;
	}

	@Test
	public void picksABuysACarTooDearNotAndGoShowsTheNewCar() throws Exception {
		game.addCoins(30000);
		GarageScreen garage = openCarGarage();
		java.lang.reflect.Field field = GarageScreen.class.getDeclaredField("unaffordableLabel");
		field.setAccessible(true);
		c label = (c) field.get(garage);
		tap(garage.tierButtons[2], garage.tierGroup);
		// The selector must centre on the picked button: both horizontal midpoints are compared to
		// within 0.01.
		assertEquals(garage.tierButtons[2].d + garage.tierButtons[2].f_2 * 0.5f,
				garage.selector.d + garage.selector.f_2 * 0.5f, 0.01f);
		assertSame(Assets.btn_not_enough, label.p);
		assertEquals(1, label.m_2.i, 0);
		// Buying a tier the player cannot afford leaves both the coins and the car grade
		// untouched.
		tapStage(65, 440);
		assertEquals(30000, game.coin);
		assertEquals(0, game.carGrade);

		tap(garage.tierButtons[1], garage.tierGroup);
		assertEquals(0, label.m_2.i, 0);
		tapStage(65, 440);
		// 30000 minus the tier-1 price leaves 10000, so that tier costs 20000 here.
		assertEquals(10000, game.coin);
		assertEquals(1, game.carGrade);
		android.content.SharedPreferences saved = activity.getSharedPreferences("config", Context.MODE_PRIVATE);
		assertEquals(1, saved.getInt("CAR_GRADE", 0));
		assertEquals(10000, saved.getInt("COIN", 0));
		assertSame(Assets.btn_already_have, label.p);
		assertEquals(0, garage.jeepName.m_2.i, 0);

		// Go hands over to the upgrade garage, whose car body now shows the image for grade 1.
		tapStage(750, 450);
		assertSame(game.upgradeScreen, game.b());
		assertSame(Assets.tool_car_body.get(1), game.upgradeScreen.carBody.p);
	}

	@Test
	public void backButtonGoesToTheMainMenu() {
		openCarGarage();
		tapStage(55, 45);
		assertSame(game.mainMenuScreen, game.b());
	}
}
