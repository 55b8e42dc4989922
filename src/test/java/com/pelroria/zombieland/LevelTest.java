/*
 * Plays the level screen with real touches on Robolectric's clock. The tests cover winning level
 * 0, running out of fuel, crates after a retry, a flipped car, shooting and running over zombies,
 * the pause menu with BACK, and the first-play help. replay seeds the preferences and starts a new
 * activity so the game reads them, then go walks from the upgrade garage through level select into
 * level 0. hold keeps one touch down, frame by frame, until a condition is met.
 */
package com.pelroria.zombieland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.function.BooleanSupplier;

import org.junit.Test;

public class LevelTest extends GameTestBase {
	LevelScreen level;

	/** Starts again as a player who has played and seen the help, with these grades saved at 2. */
	void replay(String... grades) {
		// The flags and grades must be written before start(), because the new activity reads them
		// when it is built.
		com.badlogic.gdx.n config = activity.a("config");
		config.a("FIRST_PLAY", false);
		config.a("IS_HELP", true);
		for (String grade : grades) {
			config.a(grade, 2);
		}
		activity = start();
		go();
	}

	/** The upgrade garage's GO, then level 0's button in level select. */
	void go() {
		game.a(game.upgradeScreen);
		// GO is 20 in from the top-right corner of the upgrade garage's stage.
		tapStage(screen().screenWidth - 20, screen().screenHeight - 20);
		assertSame(game.levelSelectScreen, game.b());
		tap(game.levelSelectScreen.levelButtons[0]);
		level = game.gameScreen;
		assertSame(level, game.b());
	}

	/** Holds a touch at screen x (right half drives, left half brakes) until done or 40 s pass. */
	void hold(float x, BooleanSupplier done) {
		long t = SystemClock.uptimeMillis();
		// y 240 is mid-height on the 480-high screen; on the 800-wide screen, x above 400 drives
		// and below 400 brakes.
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 240, 0));
		// Steps of 100 ms, at most 400 of them, which gives the 40 s limit; done is checked before
		// each step.
		for (int ms = 0; ms < 40000 && !done.getAsBoolean(); ms += 100) {
			frames(100);
		}
		t = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 240, 0));
		// The 300 ms after lifting let the results or dialogs finish appearing.
		frames(300);
	}

	boolean ended() {
		return level.completed || level.failed;
	}

	/** Taps a button centred in the HUD, whose region is given, at y up from its bottom. */
	void tapHud(com.badlogic.gdx.graphics.g2d.b.a button, float x, float y) {
		// Converts the HUD's y-up position to the screen's y-down touch point, moving to the
		// button's middle.
		touch(x, level.screenHeight - y - button.f * 0.5f, 50);
	}

	/** The results' replay / next button. */
	void tapResultButton() {
		com.badlogic.gdx.graphics.g2d.b.a panel = Assets.gameover_bg;
		// The point lies 30 in from the right edge of the centred results panel and 26 above its
		// bottom.
		tapHud(Assets.btn_retry, (level.screenWidth + panel.e) * 0.5f - 30 - Assets.btn_retry.e * 0.5f,
				(level.screenHeight - panel.f) * 0.5f + 26);
	}

	@Test
	public void levelZeroIsWonWithANewCarAndUnlocksTheNext() {
		replay();
		hold(600, this::ended);
		assertTrue(level.completed);
		assertTrue(level.gameOverGroup.c);
		assertSame(Assets.win, level.winText.p);
		assertTrue(level.coins > 0);
		// The coins start at 0 here, so the game's total equals what the level paid out.
		assertEquals(level.coins, game.coin);
		assertEquals(1, game.doneLevel);
		// A win saves the done level and coins at once, with no explicit save call.
		assertEquals(1, activity.a("config").a("DONE_LEVEL"));
		assertEquals(game.coin, activity.a("config").a("COIN"));
		// Next reuses the same screen for level 1 and clears completed.
		tapResultButton();
		assertEquals(1, game.level);
		assertSame(level, game.b());
		assertFalse(level.completed);
	}

	@Test
	public void runningOutOfFuelFailsAndReplayRestarts() {
		replay();
		// Holding the brake side until the level ends fails it with the fuel at 0.
		hold(100, this::ended);
		assertTrue(level.failed);
		assertEquals(0, level.fuel, 0);
		assertEquals(1, level.outOfFuelText.m_2.i, 0);
		assertSame(Assets.failed, level.winText.p);
		assertEquals(0, game.doneLevel);
		tapResultButton();
		assertFalse(level.failed);
		assertFalse(level.gameOverGroup.c);
		// Replay refills to fullFuel and puts the car back within 20 of startX.
		assertEquals(level.fullFuel, level.fuel, 0.1f);
		assertEquals(LevelScreen.startX, level.carSprite.d, 20);
	}

	@Test
	public void crateStacksStandAgainOnARetry() {
		// Grades of 2 in fuel, engine, gear and wheel let the car reach x 1950 on level 6.
		replay("FUEL_GRADE", "ENGINE_GRADE", "GEAR_GRADE", "WHEEL_GRADE");
		game.levelSelectScreen.selectLevel(6);
		hold(600, () -> level.carSprite.d > 1950);
		assertEquals(5, level.spawners.size());
		tap(level.pauseButton, level.hud);
		tap(level.retryButton, level.pauseGroup, level.hud);
		hold(600, () -> level.carSprite.d > 1150);
		// After the retry, the first spawner's first entry is active again, so its stack was
		// rebuilt.
		assertTrue(level.spawners.get(0).active.get(0).active);
	}

	@Test
	public void aCarTurnedOntoItsRoofFails() {
		replay();
		frames(1000);
		// Each body's point is mirrored through the chassis point and raised by 0.5, and its angle
		// gains pi, turning the car over in place. For example, a point at (c + 1, d + 0.3) moves
		// to (c - 1, d + 0.2).
		com.badlogic.gdx.math.f centre = new com.badlogic.gdx.math.f(level.chassisBody.a());
		for (com.badlogic.gdx.physics.box2d.Body body : new com.badlogic.gdx.physics.box2d.Body[] { level.chassisBody,
				level.roofBody, level.frontWheelBody, level.rearWheelBody, level.frontAxleBody, level.rearAxleBody }) {
			com.badlogic.gdx.math.f at = body.a();
			body.a(new com.badlogic.gdx.math.f(2 * centre.a - at.a, 2 * centre.b - at.b + 0.5f), body.b() + (float) Math.PI);
		}
		frames(2000);
		assertTrue(level.failed);
		assertTrue(level.gameOverGroup.c);
		// Fuel remains, so the failure comes from the flip and not from the tank.
		assertTrue(level.fuel > 0);
	}

	@Test
	public void aZombieAheadIsShotWhileAmmoLasts() {
		replay("WEAPON_GRADE");
		// Weapon grade 2 gives ammo, and half a second without touching is enough to fire at a
		// zombie past the car's front.
		assertTrue(level.maxAmmo > 0);
		frames(500);
		assertTrue(level.ammo < level.maxAmmo);
		Zombie shot = null;
		for (Zombie zombie : level.zombies) {
			if (zombie.state == 1) {
				shot = zombie;
			}
		}
		assertNotNull(shot);
		assertTrue(shot.d > level.carSprite.d + level.carSprite.f_2);
	}

	@Test
	public void aZombieRunOverFallsAsABleedingRagdoll() {
		replay("ENGINE_GRADE", "GEAR_GRADE", "WHEEL_GRADE");
		// With no ammo, a zombie reaching state 1 can only come from a collision.
		assertEquals(0, level.maxAmmo);
		Zombie[] hit = new Zombie[1];
		hold(600, () -> {
			for (Zombie zombie : level.zombies) {
				if (zombie.state == 1) {
					hit[0] = zombie;
				}
			}
			return hit[0] != null;
		});
		Zombie zombie = hit[0];
		assertNotNull(zombie);
		assertFalse(zombie.gore.isEmpty());
		BloodSplatter blood = zombie.gore.get(0);
		float bloodY = blood.e;
		frames(50);
		// The blood moves within 50 ms; after 1.5 s, the head lies within 50 of the ground at the
		// zombie's x.
		assertTrue(blood.e != bloodY);
		frames(1500);
		FadeImage head = zombie.parts[Zombie.head];
		assertTrue(head.e < LevelTerrain.surfaceHeight(zombie.d) + 50);
	}

	@Test
	public void pauseMenuAndBack() {
		replay();
		hold(600, () -> level.carSprite.d > 400);
		tap(level.pauseButton, level.hud);
		assertTrue(LevelScreen.paused);
		assertTrue(level.pauseGroup.c);
		float x = level.carSprite.d;
		frames(1000);
		// While paused, the car stays exactly where it was for a full second.
		assertEquals(x, level.carSprite.d, 0);
		tap(level.continueButton, level.pauseGroup, level.hud);
		assertFalse(LevelScreen.paused);
		assertFalse(level.pauseGroup.c);
		tap(level.pauseButton, level.hud);
		tap(level.retryButton, level.pauseGroup, level.hud);
		assertFalse(LevelScreen.paused);
		assertEquals(LevelScreen.startX, level.carSprite.d, 20);
		tap(level.pauseButton, level.hud);
		// BACK while paused only closes the pause menu; the second BACK leaves for level select.
		activity.onBackPressed();
		assertFalse(LevelScreen.paused);
		assertFalse(level.pauseGroup.c);
		assertSame(level, game.b());
		activity.onBackPressed();
		assertSame(game.levelSelectScreen, game.b());
		go();
		tap(level.pauseButton, level.hud);
		tap(level.homeButton, level.pauseGroup, level.hud);
		assertSame(game.mainMenuScreen, game.b());
	}

	@Test
	public void firstPlayHelpHoldsTheLevelAndTheFirstEndOffersUpgrades() {
		// No replay here, so this is a first play: the help is shown and holds the level paused,
		// and a one-second touch does not move the car.
		go();
		assertTrue(LevelScreen.paused);
		float x = level.carSprite.d;
		touch(600, 120, 1000);
		assertEquals(x, level.carSprite.d, 0);
		// OK sits at the centre, 24 above the bottom of the centred help image.
		tapHud(Assets.btn_ok, level.screenWidth * 0.5f, (level.screenHeight - Assets.help.f) * 0.5f + 24);
		assertFalse(LevelScreen.paused);
		assertTrue(game.helpShown);
		assertTrue(activity.a("config").b("IS_HELP", false));
		hold(600, this::ended);
		assertTrue(level.completed);
		// The first win shows the upgrade dialog instead of the results, and stores FIRST_PLAY as
		// false.
		assertFalse(level.gameOverGroup.c);
		assertEquals(1, level.upgradeDialog.m_2.i, 0);
		assertFalse(game.firstPlay);
		assertFalse(activity.a("config").b("FIRST_PLAY", true));
		assertEquals(level.coins, game.coin);
		tap(level.upgradeOkButton);
		assertSame(game.upgradeScreen, game.b());
	}
}
