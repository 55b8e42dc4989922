package com.pelroria.zombieland;

public final class PausableLayer extends com.badlogic.gdx.d.a.e {
	boolean hidden;
	
	public PausableLayer() {
		super();
		hidden = true;
	}
	
	@Override
	protected final void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
		// Children are drawn only while not hidden and m_2.i is above zero.
		if (!hidden && m_2.i > 0f) super.a(batch, parentAlpha);
	}
}
