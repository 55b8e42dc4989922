package com.pelroria.zombieland;

/**
 * Used for making an image "fade in" & "fade out".
 */
public class FadeImage extends com.badlogic.gdx.d.a.b.c {
	
	public FadeImage(String name, com.badlogic.gdx.graphics.g2d.c texture) {
		super(name, texture);
	}
	
	
	@Override
	protected final void a (com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
		// Don't bother drawing when invisible.
		if (m_2.i <= 0) return;
		
		// Set to the intended color.
		batch.a(m_2);
		
		super.a(batch, parentAlpha);		
	}

	@Override
	protected void a (float delta) {
		super.a(delta);		
	}
}
