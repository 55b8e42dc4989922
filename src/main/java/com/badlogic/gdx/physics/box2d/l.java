/*
 * Holds a six-element float array and a private f.
 */
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.f;

public final class l {
	public float[] a = new float[6];
	private f b = new f();
}
