/*
 * Checks the 12 level files against the terrain and spawn rules. Each file is read as pairs of
 * integers, which are points along the track. The ground must pass 10 above each point and run
 * straight between neighbours, and the slope must match the local rise. Each level's spawn list
 * must rise strictly between the start x and the flag, and together the levels must use kinds 0 to
 * 6.
 */
package com.pelroria.zombieland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.TreeSet;

import org.junit.Test;

public class LevelRulesTest extends GameTestBase {
	/** The level file's "x y" points. */
	static List<int[]> points(int level) {
		InputStream in = LevelRulesTest.class.getResourceAsStream("/assets/levels/level" + level + ".txt");
		List<int[]> points = new ArrayList<>();
		try (Scanner scanner = new Scanner(in)) {
			while (scanner.hasNextInt()) {
				// Integers are taken two at a time as x and y until no integer is left.
				points.add(new int[] { scanner.nextInt(), scanner.nextInt() });
			}
		}
		return points;
	}

	@Test
	public void groundHeightAndSlopeFollowEachLevelFile() {
		for (int level = 0; level < 12; level++) {
			game.level = level;
			game.gameScreen.rebuildTerrain();
			List<int[]> points = points(level);
			for (int i = 0; i + 1 < points.size(); i++) {
				int[] a = points.get(i), b = points.get(i + 1);
				String at = "level " + level + " x " + a[0];
				assertEquals(at, a[1] + 10, LevelTerrain.surfaceHeight(a[0]), 0.01f);
				// The midpoint check shows the ground is linear between points: for (0, 100) and
				// (200, 140), x 100 must give 120 + 10 = 130.
				assertEquals(at, (a[1] + b[1]) * 0.5f + 10, LevelTerrain.surfaceHeight((a[0] + b[0]) * 0.5f), 0.01f);
				// Four samples per segment, each comparing the slope with the rise over one unit
				// of x, converted by toDegrees.
				for (float x = a[0] + 1; x < b[0]; x += (b[0] - a[0]) / 4f) {
					float rise = LevelTerrain.surfaceHeight(x + 0.5f) - LevelTerrain.surfaceHeight(x - 0.5f);
					assertEquals(at, Math.toDegrees(rise), LevelTerrain.surfaceSlope(x), 0.05f);
				}
			}
		}
	}

	@Test
	public void spawnListsRiseInsideTheTrackAndUseEveryKind() {
		TreeSet<Integer> kinds = new TreeSet<>();
		for (int level = 0; level < 12; level++) {
			List<int[]> points = points(level);
			// The flag sits one screen width before the last point's x, and every spawn must come
			// before it.
			float flag = points.get(points.size() - 1)[0] - game.gameScreen.screenWidth;
			int last = (int) LevelScreen.startX;
			for (int point : LevelData.spawnsFor(level)) {
				assertTrue("level " + level + " point " + point, point > last && point < flag);
				// A spawn's last digit is its kind; for example, 1234 is kind 4 at the position it
				// encodes.
				kinds.add(point % 10);
				last = point;
			}
		}
		assertEquals("[0, 1, 2, 3, 4, 5, 6]", kinds.toString());
	}
}
