package com.pelroria.zombieland;

public final class UpgradeCost {

	static int upgradeCost(int before, int after, int car) {
		// Never negative: a downgrade or no change costs 0.
		if (after <= before) return 0;
		int masterCost, bulletCost;
		// Worked: car 1 from 0 to 3 costs 3200 + 220 * 3 = 3860, and from 2 to 3 it costs only
		// 220.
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
		return bulletCost * (after - before);
	}
	
	static int repairCost(int before, int after, int car) {
		if (before >= after) return 0;
		int repairStart, repairSlope;
		switch (car) {
			case 0: {
				repairStart = 375;
				repairSlope = 25;
				break;
			}
			case 1: {
				repairStart = 450;
				repairSlope = 50;
				break;
			}
			case 2: {
				repairStart = 800;
				repairSlope = 60;
				break;
			}
			default: {
				repairStart = 400;
				repairSlope = 0;
			}
		}
		// Worked: car 0 from 1 to 3 costs (375 + 4 * 25) * 2 = 950. An unlisted car pays a flat
		// 400 per step.
		return (repairStart + (after + before) * repairSlope) * (after - before); 
	}
}
