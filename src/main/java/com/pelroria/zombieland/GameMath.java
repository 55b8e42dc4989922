package com.pelroria.zombieland;

public final class GameMath {
	static float tatteredWheelSize = 42f; static float normalWheelSize = 48f; static float luxuryWheelSize = 54f;
	static float qqGunX = 10f; static float qqGunY = 10f; static float[] qqWheelPos = { 25f, 140f, 0f };
	static float[] truckWheelPos = { 42f, 210f, 0f }; static float[] jeepWheelPos = { 37f, 153f, -2f };
	static float jeepGunX = 27f; static float jeepGunY = 7f; static float roadLength = 56f;
	static float axleRadius = 2f; static float truckGunX = 26f; static float truckGunY = 7f;
	static float[] qqRoof = { 10f, 55f, 18f, 77f, 92f, 78f, 135f, 47f };
	static float[] qqHull = { 0f, 0f, 10f, 55f, 135f, 47f, 160f, 35f, 166f, 0f };
	static float[] truckRoof = { 65f, 42f, 69f, 72f, 167f, 72f, 175f, 47f };
	static float[] truckHull = { 0f, 0f, 0f, 40f, 175f, 47f, 240f, 35f, 240f, 0f };
	static float[] jeepRoof = { 8f, 40f, 26f, 70f, 115f, 71f, 128f, 44f };
	static float[] jeepHull = { 0f, 4f, 0f, 40f, 128f, 44f, 175f, 36f, 175f, 4f };
	static float hullDensity = 6f; static float hullFriction = 0.2f; static float hullRestitution = 0.3f; static float roofDensity = 0.001f; static float roofFriction = 0.5f; static float roofRestitution = 0.1f;
	static float wheelDensity = 4f; static float wheelFriction = 3.8f; static float wheelRestitution = 0.1f; static float axleDensity = 6f;
	static float axleFriction = 0f; static float axleRestitution = 0.3f;
	static float groundFriction = 3.8f; static float groundRestitution = 0.1f; static float ragdollDensity = 4f;
	static short DEFAULT_GROUP = 0; static short CAR_GROUP = -1;
	static short LOOSE_GROUP = 3; static float carDamping = 4f; static float zombieDensity = 3f;
	// Collision group of the terrain slices (the wall keeps 1); a roof touching it ends the run.
	static short GROUND_GROUP = 2;
	
	/**
	 * Returns 0 when weapon is 0 or below. Otherwise weapon * (car + 1) plus 5, 8 or 12 for
	 * car 0, 1 or 2, and nothing extra for other cars; weapon 3 with car 1 holds
	 * 3*2+8 = 14.
	 */
	static int ammoCapacity(int weapon, int car) { int result = 0; if (weapon > 0) { result = weapon * (car + 1); switch (car) { case 0: result += 5; break; case 1: result += 8; break; case 2: result += 12; break; } } return result; }
	/**
	 * A car outside 0..2 yields 16 whatever the tank; tank 3 with car 1 gives 26+6 = 32.
	 */
	static float fuelCapacity(int tank, int car) { float result = 16f; switch (car) { case 0: result = 20 + tank * 2; break; case 1: result = 26 + tank * 2; break; case 2: result = 36 + tank * 2; break; } return result; }
	/**
	 * Has no lower bound, so high grades can reach zero or below; wheel 2 with car 1 gives
	 * 4.4-0.4-0.6 = 3.4.
	 */
	static float wheelDamping(int wheel, int car) { return 4.4f - wheel * 0.2f - car * 0.6f; }
	/**
	 * A car outside 0..2 yields 1; car 1, engine 2, tank 1, wheel 1 gives
	 * 0.9-0.08-0.05-0.05 = 0.72.
	 */
	static float fuelConsumption(int car, int engine, int tank, int wheel) { float result = 1f; switch (car) { case 0: result = 1f - engine * 0.03f - tank * 0.04f - wheel * 0.04f; break; case 1: result = 0.9f - engine * 0.04f - tank * 0.05f - wheel * 0.05f; break; case 2: result = 0.85f - engine * 0.06f - tank * 0.08f - wheel * 0.08f; break; } return result; }
	/**
	 * A car outside 0..2 gives 0; car 0 with every grade at 1 gives 300+60+40+50 =
	 * 450.
	 */
	public static float motorSpeed(int car, int engine, int wheel, int gear) { float result = 0f; switch (car) { case 0: result = 300 + engine * 60 + wheel * 40 + gear * 50; break; case 1: result = 450 + engine * 100 + wheel * 70 + gear * 80; break; case 2: result = 600 + engine * 200 + wheel * 150 + gear * 100; break; } return result; }
}
