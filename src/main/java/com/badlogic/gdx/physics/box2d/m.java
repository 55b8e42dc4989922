/*
 * Holds an int, one f and a two-element f array; only this package and subclasses can construct
 * it.
 */
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.f;

public final class m {
	protected int c;
	protected final f a = new f();
	protected final f[] b = new f[] { new f(), new f() };

	protected m() {}
}
