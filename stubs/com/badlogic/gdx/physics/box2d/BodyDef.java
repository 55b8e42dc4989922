// gdx-box2d stand-in over jbox2d: BodyDef
package com.badlogic.gdx.physics.box2d;

/**
 * Carries only the type, position and angle of libgdx's body settings.
 */
public class BodyDef {
	public enum BodyType {
		StaticBody, KinematicBody, DynamicBody
	}

	public BodyType type = BodyType.StaticBody;
	public final com.badlogic.gdx.math.f position = new com.badlogic.gdx.math.f();
	/** radians */
	public float angle = 0;
}
