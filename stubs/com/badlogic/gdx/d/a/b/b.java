// Engine stand-in: Button (up and down regions; its click listener r fires on release inside it).
package com.badlogic.gdx.d.a.b;

public class b extends com.badlogic.gdx.d.a.b_2 {
	/** pressedRegion, unpressedRegion */
	private com.badlogic.gdx.graphics.g2d.c p, q;
	/** clickListener */
	public com.badlogic.gdx.d.a.b.a.a_2 r;
	private boolean pressed;

	public b(com.badlogic.gdx.graphics.g2d.c region) {
		this(region, region);
	}

	public b(com.badlogic.gdx.graphics.g2d.c up, com.badlogic.gdx.graphics.g2d.c down) {
		super(null);
		q = up;
		p = down;
		f_2 = up.regionWidth;
		g_2 = up.regionHeight;
		h = f_2 * 0.5f;
		i_2 = g_2 * 0.5f;
	}

	/** Sets the displayed region. */
	public void a(com.badlogic.gdx.graphics.g2d.c region) {
		q = region;
		p = region;
	}

	@Override
	protected void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
		// This stub's SpriteBatch keeps only the alpha, so red, green and blue are ignored here,
		// unlike libGDX, which tints by them.
		batch.setColor(m_2.f, m_2.g, m_2.h, m_2.i * parentAlpha);
		batch.a(pressed ? p : q, d, e, h, i_2, f_2, g_2, j, k, l);
	}

	@Override
	protected boolean a(float x, float y, int pointer) {
		pressed = true;
		return true;
	}

	@Override
	protected boolean c(float x, float y, int pointer) {
		pressed = inside(x, y);
		return true;
	}

	@Override
	protected boolean b(float x, float y, int pointer) {
		boolean click = pressed && inside(x, y);
		pressed = false;
		if (click && r != null) {
			r.a();
		}
		return true;
	}

	private boolean inside(float x, float y) {
		return x >= 0 && x < f_2 && y >= 0 && y < g_2;
	}
}
