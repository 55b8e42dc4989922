/*
 * Turns a b_2 actor's pixel geometry into Box2D bodies using the static pixels-per-meter ratio a.
 * Each factory places the body at (d + h, e + i_2) / ratio and builds a shape. It stores the shape
 * in the caller's e before body.a(def), then calls a() on the shape, so def.a is left holding the
 * last shape.
 */
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.d.a.b_2;
import com.badlogic.gdx.math.f;

public final class i {
	/** 像素与米的换算比例 */
	public static float a = 32;

	/**
	 * Argument order differs from field order: density goes to d, restitution to c and friction to
	 * b.
	 */
	public static e a(float density, float restitution, float friction) {
		e def = new e();
		def.d = density;
		def.c = restitution;
		def.b = friction;
		def.e = false;
		return def;
	}

	public static Body a(World world, b_2 actor, BodyDef.BodyType bodyType, e def) {
		return a(world, actor, bodyType, def, a, 1.0f, 1.0f);
	}

	public static Body a(World world, b_2 actor, BodyDef.BodyType bodyType, e def, float scaleX,
			float scaleY) {
		return a(world, actor, bodyType, def, a, scaleX, scaleY);
	}

	private static Body a(World world, b_2 actor, BodyDef.BodyType bodyType,
			e def, final float ppm, float scaleX, float scaleY) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = bodyType;
		bodyDef.position.a = (actor.d + actor.h) / ppm;
		bodyDef.position.b = (actor.e + actor.i_2) / ppm;

		Body body = world.createBody(bodyDef);

		// 计算 Box 的尺寸
		PolygonShape boxShape = new PolygonShape();
		// setAsBox takes half-extents, hence the 0.5; for example f_2 = 64, j = 1, scaleX = 1 and
		// ratio 32 gives 64 * 1 * 0.5 * 1 / 32 = 1.0.
		boxShape.setAsBox(actor.f_2 * actor.j * 0.5f * scaleX / ppm, actor.g_2
				* actor.k * 0.5f * scaleY / ppm);

		// Body 添加 Box 固定
		def.a = boxShape;
		body.a(def);
		// Here the angle from actor.l, in degrees, is applied after the fixture; b sets it in the
		// BodyDef instead.
		body.a(body.c(), (float) Math.toRadians(actor.l));

		boxShape.a();

		return body;
	}

	public static Body b(World world, b_2 actor, BodyDef.BodyType bodyType, e def) {
		final float ppm = a;
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = bodyType;
		bodyDef.position.a = (actor.d + actor.h) / ppm;
		bodyDef.position.b = (actor.e + actor.i_2) / ppm;
		bodyDef.angle = (float) Math.toRadians(actor.l);
		Body body = world.createBody(bodyDef);

		CircleShape circle = new CircleShape();
		def.a = circle;
		circle.setRadius(actor.f_2 * actor.j * 0.5f / ppm);

		body.a(def);

		circle.a();
		return body;
	}

	public static Body a(World world, b_2 actor, f[] vertices,
			BodyDef.BodyType bodyType, e def) {
		final float ppm = a;
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = bodyType;
		bodyDef.position.a = (actor.d + actor.h) / ppm;
		bodyDef.position.b = (actor.e + actor.i_2) / ppm;

		Body body = world.createBody(bodyDef);

		PolygonShape shape = new PolygonShape();
		// Vertices are passed through as given, without dividing by the ratio, and no rotation is
		// applied.
		shape.a(vertices);
		def.a = shape;
		
		body.a(def);
		
		shape.a();
		return body;
	}
}
