// gdx-box2d stand-in over jbox2d: PolygonShape
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Vec2;

public class PolygonShape extends Shape {
	public PolygonShape () {
		super(new org.jbox2d.collision.shapes.PolygonShape());
	}

	/** set(vertices) */
	public void a (com.badlogic.gdx.math.f[] vertices) {
		Vec2[] v = new Vec2[vertices.length];
		for (int i = 0; i < v.length; i++)
			v[i] = new Vec2(vertices[i].a, vertices[i].b);
		((org.jbox2d.collision.shapes.PolygonShape)shape).set(v, v.length);
	}

	public void setAsBox (float hx, float hy) {
		((org.jbox2d.collision.shapes.PolygonShape)shape).setAsBox(hx, hy);
	}
}
