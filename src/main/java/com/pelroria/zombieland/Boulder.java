/*
 * Builds a static rock obstacle. The constructor prepares a FadeImage from the first rock sprite.
 * launch then picks one of three sprite and outline pairs, places the image, and builds a new
 * static polygon body from that outline. Drawing goes through the image, and the three touch
 * handlers return false. body stays null until the first launch.
 */
package com.pelroria.zombieland;

import com.badlogic.gdx.d.a.b_2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

/**
 * A rock obstacle with a static physics body.
 *
 */
public final class Boulder extends b_2 {
	
	// Collision outlines for the 3 rock images.
	static float[] shapeA = new float[] {
		44, 7, 41, 16, 21, 16, 11, 5
	};
	static float[] shapeB = new float[] {
		66, 4, 57, 16, 38, 17, 19, 2
	};
	static float[] shapeC = new float[] {
		44, 7, 32, 18, 22, 13, 8, 6
	};
		
	static float scale = 1f;
	
	Body body;
	int rockType = 0;
	com.badlogic.gdx.graphics.g2d.b.a sprite = null;
	ZombieGame game;
	World world;
	FadeImage image;
	
	public Boulder(ZombieGame game, World world) {		
		super(null);
		this.game = game;
		this.world = world;
		
		image = new FadeImage(null, Assets.rock.get(0));
		
		image.f_2 *= scale;
		image.g_2 *= scale;
		// Half of f_2 and g_2 is stored in h and i_2, and launch subtracts these halves from every
		// outline point, so the polygon is placed relative to them.
		image.h = image.f_2 * 0.5f;
		image.i_2 = image.g_2 * 0.5f;
	}
	
	final void launch (float startX, float startY) {
		// Pick one of the 3 rock images at random.
		com.badlogic.gdx.graphics.g2d.b.a sprite = Assets.rock.get(0);
		float[] shape = shapeA;
		
		// The range is inclusive, so 2 gives the results 0 to 2, one per rock.
		int randomType = com.badlogic.gdx.math.b.a(2);
		switch (randomType) {
		case 0:
			sprite = Assets.rock.get(0);
			shape = shapeA; break;
		case 1:
			sprite = Assets.rock.get(1);
			shape = shapeB; break;
		case 2:
			sprite = Assets.rock.get(2);
			shape = shapeC; break;
		}
		
		image.p = sprite;
		image.f_2 = sprite.e;
		image.g_2 = sprite.f;
		
		image.f_2 *= scale;
		image.g_2 *= scale;
		image.h = image.f_2 * 0.5f;
		image.i_2 = image.g_2 * 0.5f;
		
		// Place the boulder a bit below the given point.
		startY-=5;
		d = startX;
		e = startY;
		
		image.d = startX;
		image.e = startY;
		
		rockType = randomType;
				
		// On a repeated launch, the earlier body is handed to world.a before a new one replaces it
		// in the field.
		if (null != body)
			world.a(body);
		
		// Create a polygon based on the shape data.
		final com.badlogic.gdx.physics.box2d.e def = com.badlogic.gdx.physics.box2d.i.a(0, GameMath.groundRestitution, GameMath.groundFriction);
		def.f.c = GameMath.DEFAULT_GROUP;
		
		com.badlogic.gdx.math.f[] points = new com.badlogic.gdx.math.f[4];
		final float scaleFactor = 0.0125f * scale;
		
		final int pLen = points.length;
		for (int i=0; i<pLen; i++) {
			// Each pair of shape values becomes one point, offset by h and i_2 and then scaled; at
			// scale 1, an offset of 40 becomes 40 × 0.0125 = 0.5.
			points[i] = new com.badlogic.gdx.math.f(shape[ (i*2) ] - image.h, shape[ ((i*2)+1) ] - image.i_2);
			
			// Make metric.
			points[i].a(scaleFactor);
		}
				
		body = com.badlogic.gdx.physics.box2d.i.a(world, image, points, com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody, def);
		body.a(image);
		// The image angle l is converted from degrees into radians; 90 gives about 1.5708.
		body.a(body.c(), image.l * 0.017453292f);
	}
	
	@Override
	protected final void a (float delta) {
		super.a(delta);
	}
	
	@Override
	protected final void a (com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
		image.a(batch, parentAlpha);
	}
	
	// Not interactive
	@Override
	protected final boolean a (float x, float y, int pointerIndex) {
		return false;
	}
	@Override
	protected final boolean c (float x, float y, int pointerIndex) {
		return false;
	}
	@Override
	protected final boolean b (float x, float y, int pointerIndex) {
		return false;
	}
}
