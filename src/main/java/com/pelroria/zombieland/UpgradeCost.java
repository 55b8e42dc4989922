/*
 * Price rules for gun upgrades and fuel, keyed by car 0 to 2, with default rates for any other
 * car.
 */
package com.pelroria.zombieland;

public final class UpgradeCost {

	static int upgradeCost(int before, int after, int car) {
		if (after <= before) return 0;
		int masterCost, bulletCost;
		switch (car) {
			case 0: {
				masterCost = 1000;
				bulletCost = 140;
				break;
			}
			case 1: {
				masterCost = 3200;
				bulletCost = 220;
				break;
			}
			case 2: {
				masterCost = 4800;
				bulletCost = 300;
				break;
			}
			default: {
				masterCost = 0; 
				bulletCost = 200;
			}
		}
		// the base price is only charged when starting from zero
		if (before <= 0) return masterCost + bulletCost * (after - before);
		// For car 1, going from 0 to 3 costs 3200 + 3 × 220 = 3860, while going from 2 to 3 costs
		// 220.
		return bulletCost * (after - before);
	}
	
	static int fuelCost(int before, int after, int car) {
		if (before >= after) return 0;
		int slotStart, slotSlope;
		switch (car) {
			case 0: {
				slotStart = 375;
				slotSlope = 25;
				break;
			}
			case 1: {
				slotStart = 450;
				slotSlope = 50;
				break;
			}
			case 2: {
				slotStart = 800;
				slotSlope = 60;
				break;
			}
			default: {
				slotStart = 400;
				slotSlope = 0;
			}
		}
		// The price rises with both ends of the range; for example, car 0 from 1 to 3 costs (375 +
		// 4 × 25) × 2 = 950.
		return (slotStart + (after + before) * slotSlope) * (after - before); 
	}
}
