package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public final class h {
	public final Vector2 a = new Vector2();
}
