/*
 * Builds a zombie variant as seven image parts, each with its own polygon outline, turned into a
 * ragdoll of dynamic bodies tied by six joints. initAnimation sets up the arrays, type 1 and the
 * first walk frame, then fills parts. createBodies turns each outline into a body for the matching
 * part, so parts must exist first. createJoints reads all seven bodies, so it must follow
 * createBodies. resetParts places every part at fixed offsets from d and e.
 */
package com.pelroria.zombieland;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.World;

public final class ZombieIncapRagdoll extends Zombie
{
	/**
	 * Outlines are flat x,y pixel pairs, so each array holds twice its vertex count: the head's
	 * ten numbers give five points.
	 */
	float[] headOutline 	= new float[] {22,2 ,49,37 ,32,41 ,17,40 ,3,22};
	float[] upbodyOutline = new float[] {4,6 , 23,5  , 31,13, 31,36 , 19,42, 3,23}; 
	float[] assOutline 		= new float[] {3,3  , 34,3  ,34,21 , 7,15};                	
	float[] rightlegOutline = new float[] {4,2  , 22,6 , 15,25 , 9,25 };   
	float[] leftlegOutline 	= new float[] {5,1  , 14,1  ,18,8 , 13,24, 2,24};
	float[] rightarmOutline = new float[] {6,2  , 24,2 , 26,8 , 11,17, 1,5};
	float[] leftarmOutline 	= new float[] {5,1  , 42,17 , 42,26 , 32,28, 1,10};
	
	public ZombieIncapRagdoll(World world, com.badlogic.gdx.d.a.h stage, LevelScreen levelScreen)
	{
		super(world, stage, levelScreen);
	}
	
	@Override
	protected final void initAnimation()
	{
		walkAnimation = new FrameAnimation(0.2f, Assets.zombie_incap_walk);
		g_2 = Assets.zombie_incap_walk.get(0).f;
		f_2 = Assets.zombie_incap_walk.get(0).e;		
		// Parts and bodies share indices; six joints link the seven bodies as a tree rooted at the
		// upper body.
		bodies = new Body[7];
		parts = new FadeImage[7];
		joints = new Joint[6];
		type = 1;
		currentFrame = Assets.zombie_incap_walk.get(0);
		// Called last because parts is only allocated just above.
		createParts();
	}
	
	@Override
	protected final void createParts()
	{		
		parts[0] = new FadeImage("head", Assets.zombie_incap_head);	 	
		parts[1] = new FadeImage("upbody", Assets.zombie_incap_upbody);	
		parts[2] = new FadeImage("ass", Assets.zombie_incap_ass);	
		parts[3] = new FadeImage("leftarm", Assets.zombie_incap_leftarm);
		parts[4] = new FadeImage("rightarm", Assets.zombie_incap_rightarm);	
		parts[5] = new FadeImage("leftleg", Assets.zombie_incap_leftleg);
		parts[6] = new FadeImage("rightleg", Assets.zombie_incap_rightleg);	
	}
	
	@Override
	protected final void resetParts()
	{					
		parts[0].d = d + 1;
		parts[0].e = e + 57;
		parts[1].d = d + 0;
		parts[1].e = e + 35;		
		parts[2].d = d + 20;
		parts[2].e = e + 20;		
		parts[3].d = d + 12;
		parts[3].e = e + 45;		
		parts[4].d = d + 14;
		parts[4].e = e + 45;		
		com.badlogic.gdx.graphics.g2d.b.a leftlegRegion = Assets.zombie_incap_leftleg;
		// The left leg's offset comes from fields c and d of its region, not from a fixed number
		// like the other parts.
		parts[5].d = d + leftlegRegion.c;
		parts[5].e = leftlegRegion.d + e;				
		parts[6].d = d + 18;
		parts[6].e = e + 0;	
		
		// l is zeroed on all seven parts after placement.
		for(int i=0; i< parts.length; i++)
		{
			parts[i].l = 0;
		}
	}
	
	
	@Override
	protected final void createJoints()
	{					
		// One definition is reused for all six joints: h and k stay false throughout, while j and
		// i are set again before each joint because values carry over from the previous one.
		com.badlogic.gdx.physics.box2d.joints.o jointDef = new com.badlogic.gdx.physics.box2d.joints.o();
		jointDef.h = false;	
		jointDef.k = false; 			
		jointDef.j = (float)Math.PI/2;
		jointDef.i = -0.17453292f;
		// Anchors use pixel offsets from d and e, scaled by the same 0.0125 factor as the
		// outlines; bodies 0 and 1 are head and upper body.
		com.badlogic.gdx.math.f anchor = new com.badlogic.gdx.math.f(35 + d, 67 + e);
		jointDef.a(bodies[0], bodies[1],  anchor.a(0.0125f));		
		joints[0] =  world.a(jointDef);			
		
		jointDef.j = 3.14f;
		jointDef.i = 3.14f;	
		// The anchor vector is overwritten in place, so each joint sets fresh coordinates before
		// scaling.
		anchor.a(49 + d, 67 + e);
		jointDef.a(bodies[1], bodies[3],  anchor.a(0.0125f));		
		joints[1] =  world.a(jointDef);	
		
		jointDef.j = 3.14f;
		jointDef.i = 3.14f;	
		anchor.a(26 + d, 59 + e);
		jointDef.a(bodies[1], bodies[4],  anchor.a(0.0125f));		
		joints[2] =  world.a(jointDef);	
		
		jointDef.j = 0.4f;
		jointDef.i = -2*(float)Math.PI/6;
		anchor.a(36 + d, 42 + e);
		// The upper body holds body 2, the ass, and both legs hang from body 2 below.
		jointDef.a(bodies[1], bodies[2],  anchor.a(0.0125f));		
		joints[3] =  world.a(jointDef);	
		
		jointDef.j = 0.4f;
		jointDef.i = -4*(float)Math.PI/6;
		anchor.a(32 + d, 26 + e);
		jointDef.a(bodies[2], bodies[6],  anchor.a(0.0125f));		
		joints[4] =  world.a(jointDef);	
		
		jointDef.j = 0.4f;
		jointDef.i = -4*(float)Math.PI/6;
		anchor.a(46 + d, 28 + e);
		jointDef.a(bodies[2], bodies[5],  anchor.a(0.0125f));		
		joints[5] =  world.a(jointDef);	
	}
	
	@Override
	protected final void createBodies()
	{			
		// One fixture definition, with its group set to collisionGroup, is shared by all seven
		// bodies.
		com.badlogic.gdx.physics.box2d.e fixtureDef = com.badlogic.gdx.physics.box2d.i.a(GameMath.zombieDensity, 0.001f, 0.4f);
		fixtureDef.f.c = collisionGroup;	
		
		float[] vertices;
		com.badlogic.gdx.math.f[] v;
		com.badlogic.gdx.math.f[] v2 = new com.badlogic.gdx.math.f[6];
		for(int i=0; i<v2.length; i++)
		{
			v2[i] = new com.badlogic.gdx.math.f(0,0);
		}
		
		// The loop index is also the part index from createParts, so case 3 maps to leftarmOutline
		// and case 5 to leftlegOutline, matching the images.
		for(int i=0; i< parts.length; i++)
		{						
			switch(i)
			{
				case 0:
					vertices = headOutline;
					break;
				case 1:
					vertices = upbodyOutline;
					break;
				case 2: 
					vertices = assOutline;	
					break;
				case 3: 
					vertices = leftarmOutline;
					break;
				case 4: 
					vertices = rightarmOutline;	
					break;
				case 5: 
					vertices = leftlegOutline;	
					break;
				case 6: 
					vertices = rightlegOutline;	
					break;
				default:
					vertices = headOutline;
					break;	
			}
				
			// outline points relative to the part's origin, scaled to world units
			v = new com.badlogic.gdx.math.f[vertices.length / 2];
			for (int j = 0; j < v.length; j++)
			{
				// With parts[0].h and i_2 both at 0, head point (22,2) becomes (0.275, 0.025).
				v[j] = new com.badlogic.gdx.math.f(vertices[j * 2] - parts[i].h, vertices[j * 2 + 1] - parts[i].i_2);
				v[j].a(0.0125f);
			}				
			
			bodies[i] = com.badlogic.gdx.physics.box2d.i.a(world, parts[i], v, com.badlogic.gdx.physics.box2d.BodyDef.BodyType.DynamicBody, fixtureDef);	
			bodies[i].a(parts[i]);
		}	
	}	
	
}
