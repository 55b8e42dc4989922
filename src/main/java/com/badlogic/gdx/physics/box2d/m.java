package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public final class m {
	protected int c;
	protected final Vector2 a = new Vector2();
	protected final Vector2[] b = new Vector2[] { new Vector2(), new Vector2() };

	protected m() {}
}
