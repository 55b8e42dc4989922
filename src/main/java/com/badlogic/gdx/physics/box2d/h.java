/*
 * Holds one final f, allocated when the holder is created.
 */
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.f;

public final class h {
	public final f a = new f();
}
