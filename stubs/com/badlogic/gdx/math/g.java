// Engine stand-in: Vector3 under its lettered name (x = a, y = b, z = c).
package com.badlogic.gdx.math;

public class g {
	public float a;
	public float b;
	public float c;
}
