// Engine stand-in: Image (an actor that draws a region; sized, and its origin centred, from the region).
package com.badlogic.gdx.d.a.b;

public class c extends com.badlogic.gdx.d.a.b_2 {
	/** region */
	public com.badlogic.gdx.graphics.g2d.c p;

	public c(String name, com.badlogic.gdx.graphics.g2d.c region) {
		super(name);
		p = region;
		if (region != null) {
			f_2 = region.regionWidth;
			g_2 = region.regionHeight;
			h = f_2 * 0.5f;
			i_2 = g_2 * 0.5f;
		}
	}

	@Override
	protected void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
		batch.setColor(m_2.f, m_2.g, m_2.h, m_2.i * parentAlpha);
		batch.a(p, d, e, h, i_2, f_2, g_2, j, k, l);
	}
}
