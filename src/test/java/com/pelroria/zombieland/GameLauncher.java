package com.pelroria.zombieland;

import static java.util.concurrent.TimeUnit.SECONDS;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the game with Robolectric as its host (the README's start command): GameActivity on an
 * 800 x 480 landscape screen, its frames run on Robolectric's clock. The activation check runs
 * on start; unpaid, the game exits, and what was built is printed on the way out.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {
	public static void main(String[] args) {
		System.exit(JUnitCore.runClasses(GameLauncher.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() {
		Runtime.getRuntime().addShutdownHook(new Thread(GameLauncher::report));
		Robolectric.buildActivity(GameActivity.class).setup();
		ShadowLooper.idleMainLooper(10, SECONDS);
	}

	static void report() {
		GameActivity activity = (GameActivity) com.badlogic.gdx.g.a;
		ZombieGame game = activity == null ? null : (ZombieGame) activity.getGame();
		if (game == null) {
			System.out.println("launcher: no game was built");
			return;
		}
		System.out.println("launcher: built " + activity.getClass().getSimpleName() + ", "
				+ game.getClass().getSimpleName() + " and its screens " + name(game.mainMenuScreen) + ", "
				+ name(game.upgradeScreen) + ", " + name(game.levelSelectScreen) + ", " + name(game.carGarageScreen)
				+ ", " + name(game.gameScreen) + "; showing " + name(game.b()));
	}

	private static String name(Object screen) {
		return screen == null ? "none" : screen.getClass().getSimpleName();
	}
}
