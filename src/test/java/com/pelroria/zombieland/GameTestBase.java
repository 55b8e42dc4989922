package com.pelroria.zombieland;

import static java.util.concurrent.TimeUnit.MILLISECONDS;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.d.a.b_2;
import com.badlogic.gdx.d.a.e;
import com.nawi.android.billing.sdk.WebNetInterface;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Starts the game behind the activation check (paid) and drives it by touches on the clock. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	GameActivity activity;
	ZombieGame game;

	@Before
	public void startGame() {
		activity = start();
	}

	/** A new GameActivity; the billing stand-in answers paid. */
	GameActivity start() {
		WebNetInterface.answerPaid(true);
		GameActivity started = Robolectric.buildActivity(GameActivity.class).setup().get();
		game = (ZombieGame) started.getGame();
		frames(100);
		return started;
	}

	static void frames(long ms) {
		ShadowLooper.idleMainLooper(ms, MILLISECONDS);
	}

	LevelGroup screen() {
		return (LevelGroup) game.b();
	}

	/** Touches the screen at (x, y), y down, and lets the given time pass before lifting. */
	void touch(float x, float y, long holdMs) {
		long t = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		frames(holdMs);
		t = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
		frames(50);
	}

	/** Taps the middle of an actor; groups are the actor's parents, innermost first. */
	void tap(b_2 actor, e... groups) {
		float x = actor.d + actor.f_2 * 0.5f, y = actor.e + actor.g_2 * 0.5f;
		for (e group : groups) {
			x += group.d;
			y += group.e;
		}
		tapStage(x, y);
	}

	/** Taps a point of the current screen's stage (y up). */
	void tapStage(float x, float y) {
		com.badlogic.gdx.math.g camera = screen().stage.b().a;
		touch(x - (camera.a - screen().screenWidth * 0.5f),
				screen().screenHeight - (y - (camera.b - screen().screenHeight * 0.5f)), 50);
	}

	/** What the player sees now. */
	Bitmap capture() {
		View view = activity.findViewById(android.R.id.content);
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
}
