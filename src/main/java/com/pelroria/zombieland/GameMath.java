package com.pelroria.zombieland;

public final class GameMath {
	static float baseWidth = 42f; static float baseHeight = 48f; static float baseDepth = 54f;
	static float marginX = 10f; static float marginY = 10f; static float[] startPosition = { 25f, 140f, 0f };
	static float[] goalPosition = { 42f, 210f, 0f }; static float[] pivotPosition = { 37f, 153f, -2f };
	static float carSpeed = 27f; static float wheelRadius = 7f; static float roadLength = 56f;
	static float lineWidth = 2f; static float barrelHeight = 26f; static float barrelRadius = 7f;
	static float[] hoodPoints = { 10f, 55f, 18f, 77f, 92f, 78f, 135f, 47f };
	static float[] trunkPoints = { 0f, 0f, 10f, 55f, 135f, 47f, 160f, 35f, 166f, 0f };
	static float[] roofPoints = { 65f, 42f, 69f, 72f, 167f, 72f, 175f, 47f };
	static float[] bumperPoints = { 0f, 0f, 0f, 40f, 175f, 47f, 240f, 35f, 240f, 0f };
	static float[] cabinPoints = { 8f, 40f, 26f, 70f, 115f, 71f, 128f, 44f };
	static float[] spoilerPoints = { 0f, 4f, 0f, 40f, 128f, 44f, 175f, 36f, 175f, 4f };
	static float gravity = 6f; static float friction = 0.2f; static float bounce = 0.3f; static float epsilon = 0.001f; static float halfFactor = 0.5f; static float smallStep = 0.1f;
	static float zoomLow = 4f; static float zoomHigh = 3.8f; static float zoomStep = 0.1f; static float maxTilt = 6f;
	static float minTilt = 0f; static float tiltStep = 0.3f;
	static float spinHigh = 3.8f; static float spinStep = 0.1f; static float spinLow = 4f;
	static short STATE_IDLE = 0; static short STATE_NONE = -1;
	static short STATE_MAX = 3; static float scaleLow = 4f; static float scaleHigh = 3f;
	// Collision group of the terrain slices (the wall keeps 1); a roof touching it ends the run.
	static short flipFilter = 2;
	
	/**
	 * Returns 0 when level is 0 or below. Otherwise level * (boostLevel + 1) plus 5, 8 or 12 for
	 * boostLevel 0, 1 or 2, and nothing extra for other boost levels; level 3 at boost 1 costs
	 * 3*2+8 = 14.
	 */
	static int upgradeCost(int level, int boostLevel) { int endLevel = 0; if (level > 0) { endLevel = level * (boostLevel + 1); switch (boostLevel) { case 0: endLevel += 5; break; case 1: endLevel += 8; break; case 2: endLevel += 12; break; } } return endLevel; }
	/**
	 * A level outside 0..2 yields 16 whatever the grade; grade 3 at level 1 gives 26+6 = 32.
	 */
	static float attackRange(int grade, int level) { float endLevel = 16f; switch (level) { case 0: endLevel = 20 + grade * 2; break; case 1: endLevel = 26 + grade * 2; break; case 2: endLevel = 36 + grade * 2; break; } return endLevel; }
	/**
	 * Has no lower bound, so high grades can reach zero or below; grade 2 at boost 1 gives
	 * 4.4-0.4-0.6 = 3.4.
	 */
	static float fuelRate(int grade, int boostLevel) { return 4.4f - grade * 0.2f - boostLevel * 0.6f; }
	/**
	 * A carLevel outside 0..2 yields 1; carLevel 1, grade 2, boost 1, weapon 1 gives
	 * 0.9-0.08-0.05-0.05 = 0.72.
	 */
	static float damageMultiplier(int carLevel, int grade, int boostLevel, int weaponGrade) { float endLevel = 1f; switch (carLevel) { case 0: endLevel = 1f - grade * 0.03f - boostLevel * 0.04f - weaponGrade * 0.04f; break; case 1: endLevel = 0.9f - grade * 0.04f - boostLevel * 0.05f - weaponGrade * 0.05f; break; case 2: endLevel = 0.85f - grade * 0.06f - boostLevel * 0.08f - weaponGrade * 0.08f; break; } return endLevel; }
	/**
	 * A carLevel outside 0..2 prices at 0; carLevel 0 with every grade at 1 costs 300+60+40+50 =
	 * 450.
	 */
	public static float priceOf(int carLevel, int grade, int boostLevel, int weaponGrade) { float endLevel = 0f; switch (carLevel) { case 0: endLevel = 300 + grade * 60 + boostLevel * 40 + weaponGrade * 50; break; case 1: endLevel = 450 + grade * 100 + boostLevel * 70 + weaponGrade * 80; break; case 2: endLevel = 600 + grade * 200 + boostLevel * 150 + weaponGrade * 100; break; } return endLevel; }
}
