// gdx-box2d stand-in over jbox2d: Shape (base of PolygonShape and CircleShape)
package com.badlogic.gdx.physics.box2d;

public abstract class Shape {
	final org.jbox2d.collision.shapes.Shape shape;

	Shape (org.jbox2d.collision.shapes.Shape shape) {
		this.shape = shape;
	}

	/** dispose: fixtures hold their own copies, so nothing to free */
	public void a () {
	}
}
