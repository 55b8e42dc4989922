package com.pelroria.zombieland;

/**
 * The base screen: a stage the size of the game's view, with a background region drawn behind it.
 * Touches arrive in screen coordinates (y down) and go to the stage in its own.
 */
public abstract class LevelGroup implements com.badlogic.gdx.o {
	final ZombieGame game;
	final com.badlogic.gdx.d.a.h stage;
	/** The stage's root group. */
	final com.badlogic.gdx.d.a.e root;
	float screenWidth, screenHeight;
	/** Drawn over the whole view behind the stage; null draws nothing. */
	com.badlogic.gdx.graphics.g2d.c background;
	
	private final com.badlogic.gdx.graphics.g2d.a batch = new com.badlogic.gdx.graphics.g2d.a();
	private final com.badlogic.gdx.math.g stagePoint = new com.badlogic.gdx.math.g();
	
	public LevelGroup(ZombieGame game) {
		this.game = game;
		screenWidth = game.e;
		screenHeight = game.f_2;
		stage = new com.badlogic.gdx.d.a.h(screenWidth, screenHeight);
		root = stage.c();
	}
	
	/**
	 * One frame: update, then the background, then the stage.
	 */
	@Override
	public void a(float delta) {
		update(delta);
		if (background != null) {
			batch.a();
			batch.a(background, 0, 0, screenWidth, screenHeight);
			batch.b();
		}
		stage.a();
	}
	
	public void update(float delta) {
		stage.a(delta);
	}
	
	/** Show. */
	@Override
	public void b() {
	}
	
	/** Hide. */
	@Override
	public void a() {
	}
	
	/** Shown: called right after b(), once this is the current screen. */
	@Override
	public void c() {
	}
	
	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		toStageCoordinates(x, y, this, stagePoint);
		return stage.a((int) stagePoint.a, (int) stagePoint.b, pointer, button);
	}
	
	@Override
	public boolean touchUp(float x, float y, int pointer, int button) {
		toStageCoordinates(x, y, this, stagePoint);
		return stage.b((int) stagePoint.a, (int) stagePoint.b, pointer, button);
	}
	
	@Override
	public boolean touchDragged(float x, float y, int pointer) {
		toStageCoordinates(x, y, this, stagePoint);
		return stage.c((int) stagePoint.a, (int) stagePoint.b, pointer);
	}
	
	/** Android BACK. */
	@Override
	public void onBackPressed() {
	}
	
	/**
	 * Screen coordinates (y down) to the stage coordinates of the given screen (y up, moved with
	 * its camera), written to out.a and out.b.
	 */
	final void toStageCoordinates(float x, float y, LevelGroup screen, com.badlogic.gdx.math.g out) {
		com.badlogic.gdx.math.g camera = screen.stage.b().a;
		out.a = camera.a - screen.screenWidth * 0.5f + x;
		out.b = camera.b + screen.screenHeight * 0.5f - y;
	}
}
