package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public final class l {
	public float[] a = new float[6];
	private Vector2 b = new Vector2();
}
