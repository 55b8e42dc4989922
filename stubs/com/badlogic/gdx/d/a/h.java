// Engine stand-in: Stage (root group, camera, its own SpriteBatch; coordinates y up in the camera's world).
package com.badlogic.gdx.d.a;

public class h {
	private final e root = new e();
	private final com.badlogic.gdx.graphics.a_2 camera;
	private final com.badlogic.gdx.graphics.g2d.a batch;

	public h(float width, float height) {
		camera = new com.badlogic.gdx.graphics.a_2(width, height);
		camera.a.a = width * 0.5f;
		camera.a.b = height * 0.5f;
		batch = new com.badlogic.gdx.graphics.g2d.a(camera);
	}

	/** addActor */
	public void a(b_2 actor) {
		root.a(actor);
	}

	/** removeActor */
	public void b(b_2 actor) {
		root.b(actor);
	}

	/** getCamera */
	public com.badlogic.gdx.graphics.a_2 b() {
		return camera;
	}

	/** getRoot */
	public e c() {
		return root;
	}

	/** act */
	public void a(float delta) {
		root.a(delta);
	}

	/** draw */
	public void a() {
		batch.a();
		root.a(batch, 1f);
		batch.b();
	}

	/** touchDown, in stage coordinates */
	public boolean a(int x, int y, int pointer, int button) {
		float[] point = e.toChild(root, x, y);
		return root.a(point[0], point[1], pointer);
	}

	/** touchUp */
	public boolean b(int x, int y, int pointer, int button) {
		float[] point = e.toChild(root, x, y);
		return root.b(point[0], point[1], pointer);
	}

	/** touchDragged */
	public boolean c(int x, int y, int pointer) {
		float[] point = e.toChild(root, x, y);
		return root.c(point[0], point[1], pointer);
	}
}
