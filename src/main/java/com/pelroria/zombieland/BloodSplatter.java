/*
 * Blood particle image handed out by spawn() from the static pool field, whose a() builds new
 * instances named blood0, blood1 and so on. Each a(delta) moves it by its velocities, lowers
 * velocityY by 400 per second and lowers m_2.i by fadeRate per second, and release() gives it back
 * to the pool.
 */
package com.pelroria.zombieland;

import com.badlogic.gdx.graphics.g2d.c;
import com.badlogic.gdx.utils.g;

public final class BloodSplatter extends FadeImage {

	float velocityX, velocityY, fadeRate;
	boolean pooled;
	
	private BloodSplatter(String name, c texture) {
		super(name, texture);
		f_2 *= 2;
		g_2 *= 2;
		h = f_2 * 0.5f;
		i_2 = g_2 * 0.5f;
	}
	
	private static g<BloodSplatter> pool = new g<BloodSplatter>() {
        
        private int counter;
        
        @Override
        protected BloodSplatter a() {
            return new BloodSplatter("blood" + counter++, Assets.blood);
        }
    };

	static BloodSplatter spawn(float x, float y, float velocityX,
			float velocityY) {
		// spawn returns whatever pool.c() gives, so callers must handle null. fadeRate works out
		// to 0.6 plus 4 over distance, so distance 5 gives 1.4 and distance 1 gives 4.6.
		BloodSplatter seg = pool.c();
		if (seg != null) {
			seg.pooled = true;
			seg.j = 1;
			seg.k = 1;
			seg.m_2.i = 1;
			float angle = com.badlogic.gdx.math.b.a(360);
			float distance = com.badlogic.gdx.math.b.a(0f, 5f);
			seg.d = x - seg.h + com.badlogic.gdx.math.b.d(angle) * distance;
			seg.e = y - seg.i_2 + com.badlogic.gdx.math.b.c(angle) * distance;
			seg.j = com.badlogic.gdx.math.b.a(0.4f, 1f);
			seg.k = seg.j;
			seg.l = angle;
			seg.velocityX = velocityX;
			seg.velocityY = velocityY;
			seg.fadeRate = 0.6f + 5 / distance * 0.8f;
		}
		return seg;
	}

	final void release() {
		// The pooled flag turns a second release into a no-op, so one instance is never added to
		// the pool twice.
		if (pooled) {
			pooled = false;
			pool.a(this);
		}
	}
	
	public final boolean isDead() {
		return j <= 0 || m_2.i <= 0;
	}

	@Override
	protected void a(float delta) {
		super.a(delta);
		
		d += velocityX * delta;
		velocityY += -400f * delta;
		e += velocityY * delta;
		
		m_2.i = Math.max(m_2.i - fadeRate * delta, 0);
	}

}
