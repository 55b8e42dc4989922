/*
 * Checks the pure rule functions directly, with no game started, since this class does not extend
 * GameTestBase. It covers upgrade and fuel prices, capacities and rates by car and grade, and
 * frame selection in FrameAnimation. Each case pins exact numbers to the arguments given.
 */
package com.pelroria.zombieland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class RulesTest {
	@Test
	public void upgradeCostChargesTheBasePriceOnlyFromZero() {
		// Equal first two arguments cost 0. From 2 to 3 costs 220, but from 0 to 3 costs 3860.
		assertEquals(0, UpgradeCost.upgradeCost(3, 3, 1));
		assertEquals(1140, UpgradeCost.upgradeCost(0, 1, 0));
		assertEquals(3860, UpgradeCost.upgradeCost(0, 3, 1));
		assertEquals(220, UpgradeCost.upgradeCost(2, 3, 1));
		assertEquals(300, UpgradeCost.upgradeCost(1, 2, 2));
		assertEquals(400, UpgradeCost.upgradeCost(0, 2, 5));
	}

	@Test
	public void fuelCostGrowsWithTheSlotsPerCar() {
		// Equal current and target slots cost nothing.
		assertEquals(0, UpgradeCost.fuelCost(2, 2, 0));
		assertEquals(950, UpgradeCost.fuelCost(1, 3, 0));
		assertEquals(1100, UpgradeCost.fuelCost(0, 2, 1));
		assertEquals(860, UpgradeCost.fuelCost(0, 1, 2));
		assertEquals(1200, UpgradeCost.fuelCost(2, 5, 7));
	}

	@Test
	public void gameMathCapacitiesAndRatesPerCarAndGrade() {
		// Weapon grade 0 gives no ammo, and the count depends on both arguments: (2, 0) gives 7,
		// while (2, 3) gives 8.
		assertEquals(0, GameMath.ammoCapacity(0, 1));
		assertEquals(7, GameMath.ammoCapacity(2, 0));
		assertEquals(14, GameMath.ammoCapacity(3, 1));
		assertEquals(15, GameMath.ammoCapacity(1, 2));
		assertEquals(8, GameMath.ammoCapacity(2, 3));

		assertEquals(20, GameMath.fuelCapacity(0, 0), 1e-4);
		assertEquals(32, GameMath.fuelCapacity(3, 1), 1e-4);
		assertEquals(38, GameMath.fuelCapacity(1, 2), 1e-4);
		assertEquals(16, GameMath.fuelCapacity(3, 3), 1e-4);

		assertEquals(3.4, GameMath.wheelDamping(2, 1), 1e-4);

		assertEquals(0.89, GameMath.fuelConsumption(0, 1, 1, 1), 1e-4);
		assertEquals(0.72, GameMath.fuelConsumption(1, 2, 1, 1), 1e-4);
		assertEquals(0.63, GameMath.fuelConsumption(2, 1, 1, 1), 1e-4);
		assertEquals(1, GameMath.fuelConsumption(3, 1, 1, 1), 1e-4);

		assertEquals(450, GameMath.motorSpeed(0, 1, 1, 1), 1e-4);
		assertEquals(700, GameMath.motorSpeed(1, 1, 1, 1), 1e-4);
		assertEquals(1050, GameMath.motorSpeed(2, 1, 1, 1), 1e-4);
		// A negative first argument gives a speed of 0.
		assertEquals(0, GameMath.motorSpeed(-1, 1, 1, 1), 1e-4);
	}

	@Test
	public void keyFrameWrapsWhenLoopingAndHoldsTheLastOtherwise() {
		// There are three frames of 0.25 s each. The asserts expect index 1 for the first call and
		// the last index, 2, for the second, with finished set both times.
		FrameAnimation animation = new FrameAnimation(0.25f, Arrays.asList(null, null, null));
		animation.keyFrameAt(1.1f, 2, 0);
		assertEquals(1, animation.frameIndex);
		assertTrue(animation.finished);
		animation.keyFrameAt(1.3f, 2, 1);
		assertEquals(2, animation.frameIndex);
		assertTrue(animation.finished);
		animation.keyFrameAt(0.6f, 0, 0);
		assertEquals(0, animation.frameIndex);
	}
}
