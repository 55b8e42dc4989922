// Engine stand-in: the Android launcher activity that hosts the game (frames, touches, BACK).
package com.badlogic.gdx;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public abstract class BaseActivity extends Activity {
	private static final long FRAME_MS = 16;
	private static final float MAX_DELTA = 0.1f;

	private d_2 game;
	View view;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private long lastFrame;
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			float delta = Math.min((now - lastFrame) / 1000f, MAX_DELTA);
			lastFrame = now;
			// Each frame here clears a Bitmap canvas to black and is posted again through a
			// main-thread Handler every 16 ms, whereas libGDX renders through OpenGL on its own
			// render thread.
			g.b.canvas().drawColor(Color.BLACK);
			game.render(delta);
			view.invalidate();
			handler.postDelayed(this, FRAME_MS);
		}
	};

	/** Creates the game. */
	protected abstract d_2 b();

	/** getPreferences(name) */
	public n a(String name) {
		return new n(getSharedPreferences(name, Context.MODE_PRIVATE));
	}

	public final d_2 getGame() {
		return game;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = new ScreenView(this);
		g.a = this;
		g.b = new Graphics(this);
		g.c = new Audio();
		g.e = new f();
		// Both GL calls have empty bodies here, so no capability is enabled and no blend function
		// is set, which OpenGL would do.
		g.g = new com.badlogic.gdx.graphics.c() {
			@Override
			public void e(int capability) {
			}

			@Override
			public void a(int sfactor, int dfactor) {
			}
		};
		game = b();
		o first = game.g();
		game.a(first, null);
		setContentView(view);
		lastFrame = SystemClock.uptimeMillis();
		handler.postDelayed(frame, FRAME_MS);
	}

	@Override
	public void onBackPressed() {
		o screen = game == null ? null : game.b();
		if (screen != null) {
			screen.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(frame);
		super.onDestroy();
	}

	/** Shows the screen Bitmap scaled to the view and hands touches to the current screen. */
	private final class ScreenView extends View {
		private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		private final Rect bounds = new Rect();

		ScreenView(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			Bitmap screen = g.b.bitmap();
			bounds.set(0, 0, getWidth(), getHeight());
			canvas.drawBitmap(screen, null, bounds, paint);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			o screen = game == null ? null : game.b();
			if (screen == null || getWidth() <= 0 || getHeight() <= 0) {
				return true;
			}
			float sx = game.e / getWidth(), sy = game.f_2 / getHeight();
			int index = event.getActionIndex();
			switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_POINTER_DOWN:
					screen.touchDown(event.getX(index) * sx, event.getY(index) * sy, event.getPointerId(index), 0);
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_POINTER_UP:
					screen.touchUp(event.getX(index) * sx, event.getY(index) * sy, event.getPointerId(index), 0);
					break;
				case MotionEvent.ACTION_MOVE:
					for (int i = 0; i < event.getPointerCount(); i++) {
						screen.touchDragged(event.getX(i) * sx, event.getY(i) * sy, event.getPointerId(i));
					}
					break;
				default:
					break;
			}
			return true;
		}
	}
}
