/*
 * Physics ragdoll of seven images, each driven by its own Box2D body, with six joints tying bodies
 * 1 to 6 to the torso, body 0. spawnAt() places the parts at fixed offsets from a point, rebuilds
 * the bodies with a shared groupIndex and creates the joints. Each a(delta) then copies body
 * positions scaled by 80, and angles in degrees, back onto the images. When any joint's
 * jointDistance exceeds 2, all joints are destroyed and a sound plays; 0.5 seconds later every
 * fixture receives noCollide, whose c is GameMath.CAR_GROUP.
 */
package com.pelroria.zombieland;

import com.badlogic.gdx.d.a.b_2;
import com.badlogic.gdx.graphics.g2d.a;
import com.badlogic.gdx.math.f;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.d;
import com.badlogic.gdx.physics.box2d.e;
import com.badlogic.gdx.physics.box2d.joints.p;
import com.badlogic.gdx.physics.box2d.joints.q;

import java.util.ArrayList;

public final class Ragdoll extends b_2 {

	/**
	 * Each constructor takes the current nextGroupIndex and then lowers it, so instances get -10,
	 * -11, -12 and so on.
	 */
	static short nextGroupIndex = -10, categoryBits = 0x2;
	
	private float collapseTimer;
	
	FadeImage[] parts = new FadeImage[7];
	
	Body[] bodies = new Body[7];
	
	p[] joints = new p[6];
	
	private boolean collapsed = false;
	
	boolean active = false;
	
	World world;
	
	short groupIndex;
	
	public Ragdoll(String name, World world) {
		super(name);
		this.world = world;
		for (int i = 0; i < parts.length; i++) {
			parts[i] = new RagdollPart(Assets.box.get(i), this);
			parts[i].f_2 *= 0.5f;
			parts[i].g_2 *= 0.5f;
			parts[i].h = parts[i].f_2 * 0.5f;
			parts[i].i_2 = parts[i].g_2 * 0.5f;
		}
		g_2 = 40;
		f_2 = 40;
		
		groupIndex = nextGroupIndex;
		nextGroupIndex--;
	}
	
	/**
	 * Destroys and nulls every body and clears active, so a(delta) and drawing skip this ragdoll
	 * until spawnAt runs again.
	 */
	final void releaseBodies() {
		for (int i = 0; i < bodies.length; i++) {
			destroyBody(bodies[i]);
			bodies[i] = null;
		}
		active = false;
	}
	
	final void spawnAt(float x, float y) {
		active = true;
		collapsed = false;
		collapseTimer = 0;
		
		d = x;
		e = y;
		
		parts[0].d = d;
		parts[0].e = e;
		
		parts[1].d = d;
		parts[1].e = e + 8;
		
		parts[2].d = d + 7.5f;
		parts[2].e = e + 8.5f;
		
		parts[3].d = d + 20;
		parts[3].e = e + 8.5f;
		
		parts[4].d = d + 25.5f;
		parts[4].e = e + 8.5f;
		
		parts[5].d = d + 19.5f;
		parts[5].e = e + 25.5f;
		
		parts[6].d = d + 0;
		parts[6].e = e + 17.5f;
		
		for (int i = 0; i < parts.length; i++) parts[i].l = 0;
		
		e f = com.badlogic.gdx.physics.box2d.i.a(GameMath.ragdollDensity, 0.2f, 0.4f);
		f.f.c = groupIndex;
		f.f.a = categoryBits;
		for (int i = 0; i < parts.length; i++) {
			// Old bodies are destroyed first, so calling spawnAt twice leaves no stray bodies in
			// the world.
			destroyBody(bodies[i]);
			bodies[i] = null;
			bodies[i] = com.badlogic.gdx.physics.box2d.i.a(world, parts[i],
					com.badlogic.gdx.physics.box2d.BodyDef.BodyType.DynamicBody, f, 1, 0.9f);
			bodies[i].a(parts[i]);
		}
		q def = new q();
		Body torso = bodies[0];
		for (int i = 0; i < joints.length; i++) {
			def.c = bodies[i + 1];
			// Joint i links the torso to bodies[i + 1], anchored at what that body's c() returns.
			def.a(torso, bodies[i+1], bodies[i + 1].c());
			joints[i] = (p) world.a(def);
		}
	}
	
	private void destroyBody(Body body) {
		if (body != null) world.a(body);
	}
	
	final void kick() {
		// Has no effect once the ragdoll has collapsed.
		if (collapsed) return;
		bodies[3].a(new f(0.1f, 0.1f), bodies[3].c());
	}
	
	final float maxX() {
		// Starts at 0, so if every part's d is negative the result is 0.
		float result = 0;
		for (int i = 0, n = parts.length; i < n; i++) {
			if (parts[i].d > result) result = parts[i].d;
		}
		return result;
	}
	
	@Override
	protected void a(float delta) {
		super.a(delta);
		if (active) {
			for (int i = 0; i < parts.length; i++) {
				f position = bodies[i].a().a(80);
				parts[i].d = position.a - parts[i].h;
				parts[i].e = position.b - parts[i].i_2;
				// 57.295776 is the number of degrees per radian.
				parts[i].l = bodies[i].b() * 57.295776f;
			}
			
			if (!collapsed) {
				for (int i = 0; i < joints.length; i++) {
					if (joints[i] == null) continue;
					float jointDistance = joints[i].a().d().c(joints[i].b().d());
					// One stretched joint is enough to destroy all six and null them, which is why
					// the loop skips null entries and breaks afterwards.
					if (jointDistance > 2) {
						for (int j = 0; j < joints.length; j++) {
							world.a(joints[j]);
							joints[j] = null;
						}
						collapsed = true;
						Sounds.playSound(Sounds.boxBrokenSound);
						break;
					}
				}
			}
			
			if (collapsed) {
				if (collapseTimer < 0.5f) {
					collapseTimer += delta;
					
					// Runs once, on the frame collapseTimer first reaches 0.5; after that
					// collapseTimer stays at or above 0.5 and this branch is skipped.
					if (collapseTimer >= 0.5f) {
						d noCollide = new d();
						noCollide.c = GameMath.CAR_GROUP;
						for (int i = 0; i < bodies.length; i++) {
							ArrayList<Fixture> fixtures = bodies[i].f();
							int n = fixtures.size();
							for (int j = 0; j < n; j++) {
								Fixture fixture = fixtures.get(j);
								fixture.a(noCollide);
							}
						}
					}
				}
			}
		}
	}

	@Override
	protected void a(a batch, float parentAlpha) {
		// Draws only the parts, and only while active.
		if (active) {
			for (int i = 0; i < parts.length; i++) {
				parts[i].a(batch, parentAlpha);
			}
		}
	}

	@Override
	protected boolean a(float x, float y, int pointer) {
		return false;
	}

	@Override
	protected boolean c(float x, float y, int pointer) {
		return false;
	}

	@Override
	protected boolean b(float x, float y, int pointer) {
		return false;
	}
}
