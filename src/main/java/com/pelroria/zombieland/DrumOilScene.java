/*
 * Oil-drum actor with a normal and a bang state, updated and drawn only while running is true,
 * which nothing in this class sets. In the normal state each update tests levelScreen.overlapsCar
 * with a 105 by 60 box at d and e; a hit switches to bang, plays drumBangSound and acts on the
 * chassis. In the bang state frames come from drumAnimation until it finishes, which clears
 * running and so stops both update and drawing.
 */
package com.pelroria.zombieland;

import com.badlogic.gdx.d.a.b_2;

public final class DrumOilScene extends b_2 {
	LevelScreen levelScreen;
	
	FadeImage drumSprite;
	FrameAnimation drumAnimation;
	float stateTime;
	com.badlogic.gdx.graphics.g2d.b.a frame;
	float posX;
	float posY;
	int state;
	
	private static final int STATE_NORMAL = 0;
	private static final int STATE_BANG = 1;
	
	public DrumOilScene(LevelScreen gameScreen) { super((String) null);
		state = STATE_NORMAL;
		levelScreen = gameScreen;
		running = false;
		drumAnimation = new FrameAnimation(0.07f, Assets.oil_drum_bang);
		
		drumSprite = new FadeImage(null, Assets.oil_drum);
	}
	
	boolean running;
	
	@Override
	protected final void a(float delta) {
		if (running) {
			super.a(delta);
			stateTime += delta;
			
			switch (state) {
			case STATE_NORMAL:
				if (levelScreen.overlapsCar(d, e, 105f, 60f)) {
					state = STATE_BANG;
					// Restarting stateTime makes the animation begin at its first frame; with
					// frame null, draw shows nothing until the next update picks one.
					stateTime = 0f;
					frame = null;
					
					// push the car back when it hits the drum
					levelScreen.chassisBody.a(new com.badlogic.gdx.math.f(-30f, 0f),
							levelScreen.chassisBody.c());
					
					Sounds.playSound(Sounds.drumBangSound);
				}
				break;
			case STATE_BANG:
				frame = drumAnimation.keyFrameAt(stateTime,
						drumAnimation.frameCount - 1, 1);
				
				if (drumAnimation.finished) {
					running = false;
				}
				break;
			}
		}
	}
	
	@Override
	protected final void a(com.badlogic.gdx.graphics.g2d.a batch,
			float parentAlpha) {
		if (running) {
			batch.a(m_2);
			switch (state) {
			case STATE_NORMAL:
				drumSprite.a(batch, parentAlpha);
				break;
			case STATE_BANG:
				if (frame != null) {
					batch.a(frame, posX - frame.e * 0.5f, posY - frame.f
							* 0.5f);
				}
				
				break;
			}
		}
	}
	
	@Override
	protected final boolean a(float x, float y, int pointer) {
		return false;
	}
	
	@Override
	protected final boolean c(float x, float y, int pointer) {
		return false;
	}
	
	@Override
	protected final boolean b(float x, float y, int pointer) {
		return false;
	}
}
