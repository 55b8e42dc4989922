package com.pelroria.zombieland;

import com.badlogic.gdx.d.a.b_2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * A zombie walks across the ground towards the player. When the car hits him he turns into a ragdoll
 * made of physics bodies held together by joints, and bleeds if the impact was hard enough.
 * 
 *
 */
public class Zombie extends b_2 {
	com.badlogic.gdx.d.a.h stage;
	/**
	 * Eleven bodies and parts, one per index of the body map below. createJoints fills all 10
	 * joint slots.
	 */
	Body bodies[];
	FadeImage[] parts;
	Joint joints[];
	FrameAnimation walkAnimation;
	com.badlogic.gdx.graphics.g2d.b.a currentFrame;
	ArrayList<BloodSplatter> gore = new ArrayList<BloodSplatter>();
	World world;
	LevelScreen levelScreen;
	int type;
	float speed = 0.0f;
	float fallDelay = 0.0f;
	
	// State machine
	// 0: walking
	// 1: ragdoll
	int state = 0;
	float stateTime = 0.0f;

	static short collisionGroup = GameMath.LOOSE_GROUP;
	
	// The zombie's shadow.
	FadeImage shadow = new FadeImage(null, Assets.axle);
	
	/**
	 * Units per second: at delta 0.016 the zombie moves 0.32 toward smaller d each frame.
	 */
	private float walkSpeed = 20.0f;
	private boolean impactDone = false;
	
	com.badlogic.gdx.math.f target = new com.badlogic.gdx.math.f(2.0f, 0.3f);

	private static float velocityThreshold = 2.0f;
	// The body map.
	static int bodyDown = 0;
	static int bodyUp = 1;
	static int head = 2;
	static int armRight = 3;
	static int forearmRight = 4;
	static int armLeft = 5;
	static int forearmLeft = 6;
	static int legRight = 7;
	static int crusRight = 8;
	static int legLeft = 9;
	static int crusLeft = 10;

	public Zombie (World inWorld, com.badlogic.gdx.d.a.h inStage, LevelScreen g) {
		super(null);
		world = inWorld;
		stage = inStage;
		levelScreen = g;

		e = 200;
		d = 400;
		this.g_2 = 95;
		
		initAnimation();
	}

	protected void initAnimation() {
		walkAnimation = new FrameAnimation(0.2f, Assets.zombie_walk);
		g_2 = Assets.zombie_walk.get(0).f;
		f_2 = Assets.zombie_walk.get(0).e; 
		bodies = new Body[11];
		parts = new FadeImage[11];
		joints = new Joint[10];
		
		type = 0;
		currentFrame = Assets.zombie_walk.get(0);
		
		createParts();
	}

	/**
	 * These offsets must match resetParts and the joint anchors in createJoints, or the ragdoll
	 * would snap apart when its bodies are built.
	 */
	protected void createParts() {
		parts[bodyDown] = new FadeImage(null, Assets.body_down);
		parts[bodyDown].d = d+34;
		parts[bodyDown].e = e+34;

		parts[bodyUp] = new FadeImage(null, Assets.body_up);
		parts[bodyUp].d = d+34; 
		parts[bodyUp].e = e+50; 

		parts[head] = new FadeImage(null, Assets.head);	
		parts[head].d = d+26; 
		parts[head].e = e+73;

		parts[armRight] = new FadeImage(null, Assets.arm_right);
		parts[armRight].d = d+22; 
		parts[armRight].e = e+69; 

		parts[forearmRight] = new FadeImage(null, Assets.forearm_right);
		parts[forearmRight].d = d+0; 
		parts[forearmRight].e = e+68; 

		parts[armLeft] = new FadeImage(null, Assets.arm_left);
		parts[armLeft].d = d+26; 
		parts[armLeft].e = e+66; 

		parts[forearmLeft] = new FadeImage(null, Assets.forearm_left);
		parts[forearmLeft].d = d+6; 
		parts[forearmLeft].e = e+60; 

		parts[legRight] = new FadeImage(null, Assets.leg_right);
		parts[legRight].d = d+32; 
		parts[legRight].e = e+23; 

		parts[crusRight] = new FadeImage(null, Assets.crus_right);
		parts[crusRight].d = d+32;
		parts[crusRight].e = e; 

		parts[legLeft] = new FadeImage(null, Assets.leg_left);
		parts[legLeft].d = d+38;
		parts[legLeft].e = e+22; 

		parts[crusLeft] = new FadeImage(null, Assets.crus_left);
		parts[crusLeft].d = d+41;
		parts[crusLeft].e = e; 
	}
	
	protected void resetParts() {
		parts[bodyDown].d = d+34;
		parts[bodyDown].e = e+34;

		parts[bodyUp].d = d+34; 
		parts[bodyUp].e = e+50; 

		parts[head].d = d+26; 
		parts[head].e = e+73;

		parts[armRight].d = d+22; 
		parts[armRight].e = e+69; 

		parts[forearmRight].d = d+0; 
		parts[forearmRight].e = e+68; 

		parts[armLeft].d = d+26; 
		parts[armLeft].e = e+66; 

		parts[forearmLeft].d = d+6; 
		parts[forearmLeft].e = e+60; 

		parts[legRight].d = d+32; 
		parts[legRight].e = e+23; 

		parts[crusRight].d = d+32;
		parts[crusRight].e = e; 

		parts[legLeft].d = d+38;
		parts[legLeft].e = e+22; 

		parts[crusLeft].d = d+41;
		parts[crusLeft].e = e;

		// Zeroing l drops rotations left over from an earlier ragdoll.
		for (FadeImage p : parts)
			p.l = 0;
	}
	
	/**
	 * 
	 * Whether the Zombie has passed the player.
	 */
	final boolean isPastPlayer(float limit) {
		// While walking, true once limit exceeds d by more than 100. As a ragdoll, true only when
		// every part's d plus 100 is at or below limit.
		boolean ret = false;
		
		switch (state) {
		case 0:
			if (limit > d + 100) ret = true; break;
		case 1:
			final int pLen = parts.length;

			for (int i=0; i<pLen; i++) {
				final FadeImage pImg = parts[i];

				if (pImg.d + 100 > limit)
					return ret;		
			}
			
			ret = true;
		}
		
		return ret;
	}

	/**
	 * Create bodies that are encased in the body parts. 
	 * The physics engine moves the body parts based on the simulation of these bodies.
	 */
	protected void createBodies() {
		final com.badlogic.gdx.physics.box2d.e def = com.badlogic.gdx.physics.box2d.i.a(GameMath.zombieDensity, 0.001f, 0.4f);
		def.f.c = collisionGroup;
				
		final int pLen = parts.length;
		
		for (int i=0; i<pLen; i++) {
			float w = 1;
			
			// Narrower boxes for the shins
			if (i == crusLeft || i == crusRight) w = 0.5f;
			
			final Body b = com.badlogic.gdx.physics.box2d.i.a(world, parts[i], com.badlogic.gdx.physics.box2d.BodyDef.BodyType.DynamicBody, def, w, 1);
			bodies[i] = b;
			b.a(parts[i]);
		}
	}

	final void reset (float x) {
		d = x;
		state = 0;
		
		// Every body is destroyed and its slot cleared so the next collapse builds a fresh set.
		// impactDone is cleared so the collision change runs again after the next impact.
		for (int i=0; i<bodies.length; i++) {
			final Body b = bodies[i];
			
			if (null != b)
				world.a(b);
			
			bodies[i] = null;
		}
		
		impactDone = false;
	}
	
	/**
	 * Used for creating ragdoll. Joints allow for constraints on movement for each body part.
	 */
	protected void createJoints() {
		final com.badlogic.gdx.physics.box2d.joints.o revoluteDef = new com.badlogic.gdx.physics.box2d.joints.o();
		revoluteDef.h = false;		
		revoluteDef.k = false;
		// Limits are radians: 1.5707964 is 90 degrees, -0.17453292 is -10, 2.0943952 is 120,
		// 2.7925267 is 160 and 1.7453293 is 100.
		revoluteDef.j = 1.5707964f;
		revoluteDef.i = -0.17453292f;
		// Anchors use the same pixel offsets as createParts, scaled by 0.0125 (1/80). With d = 400
		// and e = 200, (442, 273) becomes (5.525, 3.4125).
		final com.badlogic.gdx.math.f anchor = new com.badlogic.gdx.math.f(d + 42, e + 73);
		revoluteDef.a(bodies[head], bodies[bodyUp], anchor.a(0.0125f));
		joints[0] = world.a(revoluteDef);

		revoluteDef.j = 0.4f;
		revoluteDef.i = -2.0943952f;
		anchor.a(d + 23, e + 72);
		revoluteDef.a(bodies[armRight], bodies[forearmRight], anchor.a(0.0125f));
		joints[1] = world.a(revoluteDef);
		
		revoluteDef.j = 3.14f;
		revoluteDef.i = -3.14f;
		anchor.a(d + 39, e + 73);
		revoluteDef.a(bodies[armRight], bodies[bodyUp], anchor.a(0.0125f));
		joints[2] = world.a(revoluteDef);
		
		revoluteDef.j = 3.14f;
		revoluteDef.i = -3.14f;
		anchor.a(d + 46, e + 71);
		revoluteDef.a(bodies[armLeft], bodies[bodyUp], anchor.a(0.0125f));
		joints[3] = world.a(revoluteDef);
		
		revoluteDef.j = 0.4f;
		revoluteDef.i = -2.0943952f;
		anchor.a(d + 29, e + 68);
		revoluteDef.a(bodies[armLeft], bodies[forearmLeft], anchor.a(0.0125f));
		joints[4] = world.a(revoluteDef);

		revoluteDef.j = 0.1f;
		revoluteDef.i = -2.7925267f;
		anchor.a(d + 38, e + 42);
		revoluteDef.a(bodies[bodyDown], bodies[legRight], anchor.a(0.0125f));
		joints[5] = world.a(revoluteDef);
		
		revoluteDef.j = -2.0943952f;
		revoluteDef.i = -0.1f;
		anchor.a(d + 35, e + 25);
		revoluteDef.a(bodies[crusRight], bodies[legRight], anchor.a(0.0125f));
		joints[6] = world.a(revoluteDef);
		
		revoluteDef.j = 0.1f;
		revoluteDef.i = 2.7925267f;
		anchor.a(d + 43, e + 41);
		revoluteDef.a(bodies[bodyDown], bodies[legLeft], anchor.a(0.0125f));
		joints[7] = world.a(revoluteDef);
		
		revoluteDef.j = -2.0943952f;
		revoluteDef.i = -0.1f;
		anchor.a(d + 43, e + 24);
		revoluteDef.a(bodies[crusLeft], bodies[legLeft], anchor.a(0.0125f));
		joints[8] = world.a(revoluteDef);
		
		revoluteDef.j = -1.7453293f;
		revoluteDef.i = -0.1f;
		anchor.a(d + 41, e + 51);
		revoluteDef.a(bodies[bodyDown], bodies[bodyUp], anchor.a(0.0125f));
		joints[9] = world.a(revoluteDef);
	}
	
	/**
	 * Sets state to ragdoll first then creates bodies to represent body parts & then creates joints to hold them
	 * to their respective parts.
	 */
	final void collapse() {
		// Order matters: parts must be repositioned before bodies are built around them, and every
		// body must exist before joints link them.
		state = 1;
		stateTime = 0;
		
		resetParts();
		createBodies();
		createJoints();
		
		bodies[bodyUp].a(new com.badlogic.gdx.math.f(1.5f, 0.3f), bodies[bodyUp].c());
	}
	
	@Override
	protected final void a (float delta) {
		super.a(delta);
		// Returning before stateTime grows freezes walking, the ragdoll and the impact timer while
		// a dialog is open.
		if (LevelScreen.paused) return;

		stateTime+=delta;

		switch (state) {
		case 0: // walking state
			// The zombie's current animation frame to show
			currentFrame = walkAnimation.keyFrameAt(stateTime, walkAnimation.frameCount - 1, 0);

			d-=(walkSpeed*delta);
			// e always follows LevelTerrain.surfaceHeight at the new d.
			e = LevelTerrain.surfaceHeight(d);

			// Move the shadow as well
			shadow.d = d;
			shadow.e = e; 

			// Check for collision against the car.
			if (levelScreen.overlapsCar(d, e, 20, 95)) {
				// Create ragdoll
				state = 1;
				stateTime = 0;
				
				Sounds.playSound(Sounds.zombieDieSound);
				
				resetParts();
				createBodies();
				createJoints();

				final com.badlogic.gdx.math.f r = levelScreen.chassisBody.d();

				speed = r.a();

				// Spawn blood only if impact was high enough.
				if (speed > velocityThreshold) {
					final com.badlogic.gdx.math.f v = new com.badlogic.gdx.math.f(r.a(64f));

					for (int i=0; i<10; i++) {
						BloodSplatter be = BloodSplatter.spawn(d, e+(g_2*0.5f), v.a, v.b);
						gore.add(be);
					}
				}
			}

			break;
		case 1: // ragdoll
			final int pLen = parts.length;

			// Update the animation depending on body position.
			for (int i=0; i<pLen; i++) {
				final FadeImage pImg = parts[i];

				final Body b = bodies[i];

				// 80 undoes the 0.0125 used when building bodies, bringing positions back to
				// pixels. Subtracting h and i turns that point back into d and e. 57.295776 is
				// 180/pi, turning the body angle into degrees for l.
				final com.badlogic.gdx.math.f pos = b.a().a(80f);

				pImg.d = pos.a - pImg.h;
				pImg.e = pos.b - pImg.i_2;
				// Rotate the local image to show the correct rotation of the body part.
				pImg.l = b.b() * 57.295776f;
			}
			
			// Update the blood jets
			for (int i=0; i<gore.size(); i++) {
				BloodSplatter b = gore.get(i);

				// Update the effect
				b.a(delta);

				if (b.isDead()) {
					b.release();

					// A finished effect is replaced by the last entry instead of shifting the
					// list, so list order is not kept.
					final int swapIndex = gore.size()-1;

					if (i == swapIndex) {
						gore.remove(swapIndex);
					} else {
						gore.set(i, gore.remove(swapIndex));
					}
				}
			}

			// Remove joints whose two bodies have drifted too far apart in motion, as they cause instability.
			for (int i=0; i<joints.length; i++) {
				final Joint jnt = joints[i];
				if (null != jnt) {
					final Body ba = jnt.a();
					final Body bb = jnt.b();

					float diff = ba.d().c(bb.d());
					// Above a separation of 4.0 the joint is destroyed and its slot nulled, so it
					// is never destroyed twice.
					if (diff > 4.0f) {
						world.a(jnt);
						joints[i] = null;
					}
				}
			}
			
			// Half a second after the impact, switch the collision group of all body parts once.
			if (!impactDone) {
				// impactDone limits this to once per impact. Every body slot must be filled by
				// then, which both ragdoll paths ensure.
				if (stateTime > 0.5f) {
					impactDone = true;
					
					final com.badlogic.gdx.physics.box2d.d filtr = new com.badlogic.gdx.physics.box2d.d();
					filtr.c = GameMath.CAR_GROUP;
					
					for (int i=0; i<bodies.length; i++) {
						final Body b = bodies[i];
						final List<Fixture> fixtrs = b.f();
						
						final int fLen = fixtrs.size();
						for (int j=0; j<fLen; j++)
							fixtrs.get(j).a(filtr);
					}
				}
			}
		} 
	}

	@Override
	protected final void a (com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
		batch.a(m_2);		

		switch (state) {
		case 0: // Walking around
			batch.a(currentFrame, d-currentFrame.c-30, e-currentFrame.d); break;
		case 1: 
			final int pLen = parts.length;
			// Parts are drawn before the blood, so the blood appears over them.
			for (int i=0; i<pLen; i++) {
				final FadeImage p = parts[i];	
				p.a(batch, parentAlpha);
			}

			final int gLen = gore.size();
			for (int i=0; i<gLen; i++) 
				gore.get(i).a(batch, parentAlpha);

			break;
		}
	}

	// Not interactive
	@Override
	protected final boolean a (float x, float y, int pointer) {
		return false;
	}

	@Override
	protected final boolean c (float x, float y, int pointer) {
		return false;
	}

	@Override
	protected final boolean b (float x, float y, int pointer) {
		return false;
	}	
}
