/*
 * Draws an integer as a row of digit images taken from a list indexed by digit, aligned left,
 * centred or right on d. showValue stores the value's characters in a buffer and sets f_2 to one
 * glyphAdvance per character. a(delta) moves animatedValue toward targetValue at animSpeed per
 * second and shows startValue plus that amount; setValue sets both to 0, so a value it sets is
 * shown at once.
 */
package com.pelroria.zombieland;

import com.badlogic.gdx.d.a.b_2;

import java.util.List;

public final class NumberLabel extends b_2 {
	private com.badlogic.gdx.b.b digits = new com.badlogic.gdx.b.b(12);
	private List<com.badlogic.gdx.graphics.g2d.b.a> glyphs;
	private Alignment align;
	
	private float animatedValue;
	private float animSpeed;
	private int startValue;
	private int targetValue;
	
	private final float glyphScale;
	private float glyphAdvance;
	private int shownValue;
	
	public NumberLabel(List<com.badlogic.gdx.graphics.g2d.b.a> glyphs, Alignment align, float height) {
		super(null);
		this.glyphs = glyphs;
		this.align = align;
		this.g_2 = height;
		
		com.badlogic.gdx.graphics.g2d.b.a refGlyph = glyphs.get(0);

		// The first glyph's g/h ratio times the label height; with g 20, h 40 and height 30,
		// glyphAdvance is 15 and glyphScale 0.75.
		glyphAdvance = ((float)refGlyph.g / (float)refGlyph.h) * g_2;
		glyphScale = glyphAdvance / refGlyph.g;
		
		setValue(0);
		c = false;
		
		i_2 = g_2 * 0.5f;
	}
	
	private NumberLabel showValue(int value) {
		this.shownValue = value;
		digits.a(value);
		
		if(value < 0) digits.a();
		
		// With three characters and glyphAdvance 15, f_2 becomes 45 and h 22.5.
		f_2 =  glyphAdvance * digits.length();
		h = f_2 * 0.5f;
		
		return this;
	}
	
	public final NumberLabel setValue(int value) {
		targetValue = 0;
		animatedValue = 0;
		return showValue(value);
	}
	
	@Override 
	protected final void a(float delta) {
		super.a(delta);
		
		if(animatedValue < targetValue) {
			animatedValue += animSpeed * delta;
			// Capped so the shown value stops exactly at startValue + targetValue.
			if(animatedValue > targetValue) animatedValue = targetValue;
			showValue(startValue + (int)animatedValue);
		}
	}
	
	@Override protected final void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
		float actualX = 0;
		switch(align) {
			case CENTER:
				// With d 100 and f_2 45, drawing starts at x 77.5.
				actualX = d - (f_2 * 0.5f);
				break;
			
			case RIGHT:
				actualX = d - f_2;
				break;
			
			default:
				actualX = d;
				break;
		}
	
		batch.a(m_2);
		
		com.badlogic.gdx.graphics.g2d.b.a reference;  
		
		for (int s = 0, sn = digits.length(); s < sn; s++) {
			// A character minus '0' gives the list index, so the list must hold the glyphs for 0
			// to 9 in that order.
			reference = glyphs.get(digits.charAt(s) - '0');
			
			// When j and k are both 1, the shorter draw call is used; otherwise h, i_2, j, k and l
			// are passed as well.
			if(j == 1 && k == 1) {
				batch.a(reference, actualX + reference.c * glyphScale, e + reference.d * glyphScale, reference.e * glyphScale, reference.f * glyphScale);
			} else {
				batch.a(reference, actualX + reference.c * glyphScale, e + reference.d * glyphScale, h, i_2, reference.e * glyphScale, reference.f * glyphScale, j, k, l);
			}
			
			actualX += glyphAdvance;
		}
	}
	
	@Override
	protected final boolean a(float x, float y, int pointer) {
		return false;
	}

	@Override
	protected final boolean b(float x, float y, int pointer) {
		return false;
	}
	
	@Override
	protected final boolean c(float x, float y, int pointer) {
		return false;
	}
	
	public static enum Alignment {
		LEFT, CENTER, RIGHT
	}

}
