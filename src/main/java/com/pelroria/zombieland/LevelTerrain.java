/*
 * Reads a level file of "x y" checkpoint lines and builds three things from it: a filled hill
 * strip, a surface strip on top of it, and one static Box2D body with a wall plus one quad fixture
 * per slice. Each span between checkpoints is cut into segmentsPerStep slices whose heights follow
 * an angle running from 0 to π. The hill texture's u coordinate runs back and forth between 0 and
 * halfU, so extra vertex pairs are inserted where it turns. The static checkpoint arrays are
 * replaced on each build, so surfaceHeight and surfaceSlope always describe the last level built.
 * Each frame, a(delta) finds strip indices around the camera, and the draw method renders both
 * meshes.
 */
package com.pelroria.zombieland;

import com.badlogic.gdx.d.a.b_2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public final class LevelTerrain extends b_2 {
	
	/**
	 * Static so surfaceHeight and surfaceSlope can read them without an instance; buildTerrain
	 * overwrites these defaults with the file's values.
	 */
	static int[] checkpointX = new int[] {  0,    600,  700,  1800,  2400,  3600, 4800};
	static int[] checkpointY = new int[] {250,    150,  200,   100,   120,    80,  180};
	
	int segmentsPerStep = 6;
	float piValue = 3.1415927f;
	/**
	 * π / 6, so six slices of a span reach angle π on the last slice.
	 */
	float angleStep = piValue / segmentsPerStep;
	boolean ascending = true;
	
	int segmentCount;
	int drawCount;
	
	com.badlogic.gdx.graphics.g2d.b.a hillTexture;
	com.badlogic.gdx.graphics.g2d.b.a surfaceTexture;
	int totalLength;
	
	float[] fillVertices;
	float[] surfaceVertices;
	
	com.badlogic.gdx.graphics.h fillMesh;
	com.badlogic.gdx.graphics.h surfaceMesh;
	
	int pointIndex; 
	int startIndex;
	int endIndex;
	float halfViewWidth;
	float quadCount;
	float scrollOffset;
	int indexCount;
	
	Body[] bodies = new Body[2];
	Body groundBody;
	
	ZombieGame game;
	World world;
	
	public LevelTerrain(ZombieGame game, World world) {
		super(null);
		this.game = game;
		this.world = world;
		
		buildTerrain(world);
	}
	
	final void resetTerrain(World world){
		// The previous groundBody is handed to world.a before a new one is built, so two ground
		// bodies do not coexist.
		world.a(groundBody);
		buildTerrain(world);
		
		// halfViewWidth is set only here, so until resetTerrain runs the visible window in
		// a(delta) has zero width.
		halfViewWidth = game.gameScreen.screenWidth * 0.5f;
		scrollOffset = 0;
	}

	private void buildTerrain(World world) {
		// Trimmed so a trailing newline does not give an empty last line, which would make
		// parseInt throw.
		String levelString = com.badlogic.gdx.g.e.a("assets/levels/level" + game.level + ".txt").e().trim();
		String[] lines = levelString.split("\n");
		
		checkpointX = new int[lines.length];
		checkpointY = new int[lines.length];
		
		 
		// Levels go in groups of four: 0 to 3 desert, 4 to 7 forest, 8 to 11 pyramid; any other
		// level keeps the textures from the previous build.
		switch(game.level / 4){
			case 0:
				hillTexture = Assets.desert_hill;
				surfaceTexture = Assets.desert_hill_surface;
				break;

			case 1:
				hillTexture = Assets.forest_hill;
				surfaceTexture = Assets.forest_hill_surface;
				break;
			
			case 2:
				hillTexture = Assets.pyramid_hill;
				surfaceTexture = Assets.pyramid_hill_surface;
				break;
		}
		
		float minU = hillTexture.k;
		float minV = hillTexture.l;
		float maxU = hillTexture.m;
		float maxV = hillTexture.n;
		// Width of the hill region in u; the running u stays between 0 and this value, so minU + u
		// never passes maxU.
		float halfU = maxU - minU;
		float uvHeight = hillTexture.f;
		float uvWidth = hillTexture.e;
		
		float surfaceU = surfaceTexture.k;
		float surfaceMinV = surfaceTexture.l;
		float surfaceMaxV = surfaceTexture.n;
		
		float u = 0;
		boolean uRising = true;
		
		drawCount = 0;
		
		for (int l = 0; l < lines.length; l++) {
			String line = lines[l].trim();
			
			String[] levelInfo = line.split(" ");
			// Each line needs at least two space-separated integers; the x values must rise,
			// because surfaceHeight searches for the first larger x.
			checkpointX[l] = Integer.parseInt(levelInfo[0].trim());
			checkpointY[l] = Integer.parseInt(levelInfo[1].trim());
		}
		
		totalLength = checkpointX[checkpointX.length - 1];
		
		// Six slices per span, one spare per span and one per texture width along the level; e.g.
		// 7 checkpoints ending at x 4800 with e = 256 gives 36 + 6 + 18 + 1 = 61.
		segmentCount = (segmentsPerStep * (checkpointX.length - 1)) + (checkpointX.length - 1) + (int)(totalLength / hillTexture.e) + 1;
		
		quadCount = segmentCount * 2;
		int vertexCount = (int)quadCount;
		
		// Four floats per vertex (x, y, u, v), matching the two 2-float attributes at offsets 0
		// and 3.
		fillVertices = new float[vertexCount * 4];
		fillMesh = new com.badlogic.gdx.graphics.h(	vertexCount, 
												vertexCount,
												new com.badlogic.gdx.graphics.m(0, 2, "a_position"),
												new com.badlogic.gdx.graphics.m(3, 2, "a_texcoords"));
			
		surfaceVertices = new float[vertexCount * 4];
		surfaceMesh = new com.badlogic.gdx.graphics.h( vertexCount, 
														vertexCount,
														new com.badlogic.gdx.graphics.m(0, 2, "a_position"),
														new com.badlogic.gdx.graphics.m(3, 2, "a_texcoords"));
		
		float surfaceOffset = surfaceTexture.f; 
		
		int wPos = 0;
		int vPos = 0;
		
		// The surface strip starts at the ground line with surfaceMaxV; the fill strip starts
		// uvHeight below it with maxV.
		surfaceVertices[wPos++] = checkpointX[0]; surfaceVertices[wPos++] = checkpointY[0]; surfaceVertices[wPos++] = surfaceU; surfaceVertices[wPos++] = surfaceMaxV;
		drawCount++;
		
		fillVertices[vPos++] = checkpointX[0]; fillVertices[vPos++] = checkpointY[0] - uvHeight; fillVertices[vPos++] = minU + u; fillVertices[vPos++] = maxV;
		
		PolygonShape shape = new PolygonShape();
		com.badlogic.gdx.math.f[] corners = new com.badlogic.gdx.math.f[4];
		for (int c = 0; c < corners.length; c++) corners[c] = new com.badlogic.gdx.math.f();
		
		BodyDef groundDef = new BodyDef();
		groundDef.type = BodyDef.BodyType.StaticBody;
		groundDef.position.a(0, 0);
		
		com.badlogic.gdx.physics.box2d.e groundFixture = com.badlogic.gdx.physics.box2d.i.a(0, GameMath.groundRestitution, GameMath.groundFriction);
		groundFixture.f.c = 1;
		
		groundBody = world.createBody(groundDef);
		
		// A wall 40 px wide and 800 px tall just left of x = 0; after the scaling below it is 0.5
		// by 10 units.
		corners[0].a(0, 0);
		corners[1].a(0, 800);
		corners[2].a(-40, 800);
		corners[3].a(-40,0);
		// pixels to world units
		for (int c = 0; c < corners.length; c++) corners[c].a(0.0125f);
		shape.a(corners);
		groundFixture.a = shape;
		groundBody.a(groundFixture);
		
		// Set only after the wall is added, so the wall keeps 1 and every slice gets
		// GameMath.GROUND_GROUP.
		groundFixture.f.c = GameMath.GROUND_GROUP;
		
		for (int p = 0; p < checkpointX.length - 1; p++) {
			float x1 = checkpointX[p];
			float y1 = checkpointY[p];
			
			float x2 = checkpointX[p + 1];
			float y2 = checkpointY[p + 1];
			
			float width = x2 - x1;
			float height = y2 - y1; 
			
			// The fraction of the texture's width that one slice covers, times halfU; e.g. a 600
			// px span gives 100 px slices, which with e = 256 advance u by about 0.39 · halfU.
			float uStep = width / segmentsPerStep / hillTexture.e * halfU; 
			float preY = y1;
			
			for (int i = 0; i < segmentsPerStep; i++) {
				x1 = checkpointX[p] + (i * (width / segmentsPerStep));
				x2 = x1 + width / segmentsPerStep;
				
				// At i = 5 the angle is 6 · π/6 = π, so the last slice ends the span.
				y2 = checkpointY[p] + (-com.badlogic.gdx.math.b.b((i + 1) * angleStep) + 1) * height * 0.5f;
				
				surfaceVertices[wPos++] = x1; surfaceVertices[wPos++] = preY + surfaceOffset;
				surfaceVertices[wPos++] = surfaceU + u; surfaceVertices[wPos++] = surfaceMinV;
				// The fill strip alternates a top vertex (y, minV) at the slice start with a
				// bottom vertex (y - uvHeight, maxV) at the slice end.
				fillVertices[vPos++] = x1; fillVertices[vPos++] = preY; fillVertices[vPos++] = minU + u; fillVertices[vPos++] = minV;
				
				if (uRising) {
					u += uStep;
				} else {
					u -= uStep;
				}
 								
				// u passed the right edge: dist is how far past x1 u reached halfU, and estY
				// interpolates the slice there. Two vertices at maxU are inserted, and u is
				// reflected; with halfU 0.5, uStep 0.2 and u going from 0.4 to 0.6, dist is 0.2 ·
				// uvWidth and u becomes 0.4.
				if(u >= halfU) {
					float dist = ((halfU - u + uStep) / halfU) * uvWidth;
					float estX = x1 + dist;
					float estY = preY + (dist / (x2 - x1)) * (y2 - preY);
					
					fillVertices[vPos++] = estX; fillVertices[vPos++] = estY - uvHeight; fillVertices[vPos++] = maxU; fillVertices[vPos++] = maxV;
					fillVertices[vPos++] = estX; fillVertices[vPos++] = estY; fillVertices[vPos++] = maxU; fillVertices[vPos++] = minV;
					
					surfaceVertices[wPos++] = estX; surfaceVertices[wPos++] = estY; surfaceVertices[wPos++] = maxU; surfaceVertices[wPos++] = surfaceMaxV;
					surfaceVertices[wPos++] = estX; surfaceVertices[wPos++] = estY + surfaceOffset; surfaceVertices[wPos++] = maxU; surfaceVertices[wPos++] = surfaceMinV;
					
					drawCount += 2;
									
					u = halfU - (u - halfU);
					uRising = false;
				}
				
				// The mirror case at the left edge: u + uStep is the u before this step, and u =
				// -u reflects it back into range.
				if(u <= 0) {
					float dist = ((u + uStep) / halfU) * uvWidth;
					float estX = x1 + dist;
					float estY = preY + (dist / (x2 - x1)) * (y2 - preY);
					
					fillVertices[vPos++] = estX; fillVertices[vPos++] = estY - uvHeight; fillVertices[vPos++] = minU; fillVertices[vPos++] = maxV;
					fillVertices[vPos++] = estX; fillVertices[vPos++] = estY; fillVertices[vPos++] = minU; fillVertices[vPos++] = minV;
					
					surfaceVertices[wPos++] = estX; surfaceVertices[wPos++] = estY; surfaceVertices[wPos++] = surfaceU; surfaceVertices[wPos++] = surfaceMaxV;
					surfaceVertices[wPos++] = estX; surfaceVertices[wPos++] = estY + surfaceOffset; surfaceVertices[wPos++] = surfaceU; surfaceVertices[wPos++] = surfaceMinV;
					
					drawCount += 2;
					
					u = -u;
					uRising = true;
				}
				
				fillVertices[vPos++] = x2; fillVertices[vPos++] = y2 - uvHeight; fillVertices[vPos++] = minU + u; fillVertices[vPos++] = maxV;
				indexCount += 2;
				surfaceVertices[wPos++] = x2; surfaceVertices[wPos++] = y2; surfaceVertices[wPos++] = surfaceU + u; surfaceVertices[wPos++] = surfaceMaxV;
				
				// drawCount counts surface vertices: one at each end, two per slice and two per
				// turning point. The fill strip gets the same count, so one drawCount serves both
				// meshes.
				drawCount += 2;
				
				// Each slice's collider runs from y 0 up to the surface plus 10 px, the same 10
				// that surfaceHeight adds.
				corners[0].a(x1, 0);
				corners[1].a(x2, 0);
				corners[2].a(x2, y2 + 10);
				corners[3].a(x1, preY + 10);
				for (int c = 0; c < corners.length; c++) corners[c].a(0.0125f);
				shape.a(corners);
				groundFixture.a = shape;
				groundBody.a(groundFixture);
				
				// The next slice starts where this one ended, so the strips and colliders have no
				// gaps.
				preY = y2;
			}
		}
		
		fillVertices[vPos++] = checkpointX[checkpointX.length - 1]; fillVertices[vPos++] = checkpointY[checkpointY.length - 1]; fillVertices[vPos++] = minU + u; fillVertices[vPos++] = minV;
		
		surfaceVertices[wPos++] = checkpointX[checkpointX.length - 1]; surfaceVertices[wPos++] = checkpointY[checkpointY.length - 1] + surfaceOffset; surfaceVertices[wPos++] = surfaceU + u; surfaceVertices[wPos++] = surfaceMinV;
		drawCount += 1;
		
		shape.a();
	}
	
	@Override
	protected final void a(float delta) {
		super.a(delta);
		
		// A window 2 · halfViewWidth wide whose left edge is halfViewWidth left of
		// LevelScreen.camera.a.a.
		float leftEdge = LevelScreen.camera.a.a - halfViewWidth;
		float rightEdge = leftEdge + halfViewWidth * 2;
		
		for (int d = 0; d < drawCount; d += 2) {
			// fillVertices[d * 4] is the x of vertex d and [d * 4 + 8] the x of vertex d + 2, so
			// this finds the vertex pair that straddles each edge.
			if(fillVertices[(d * 4)] < leftEdge && fillVertices[(d * 4) + 8] > leftEdge) {
				 startIndex = d;
			}

			if(fillVertices[(d * 4)] < rightEdge && fillVertices[(d * 4) + 8] > rightEdge) {
				 endIndex = d + 2;
			}
		}
		
		// Clamped so endIndex never passes the last vertex that was built.
		if(endIndex > drawCount) endIndex = drawCount;
	}

	@Override
	protected final void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
		batch.b();
		
		com.badlogic.gdx.graphics.c gl = com.badlogic.gdx.g.g;
		// 3553 = GL_TEXTURE_2D, 3042 = GL_BLEND, 770/771 = SRC_ALPHA / ONE_MINUS_SRC_ALPHA
		gl.e(3553);
		gl.e(3042);
		gl.a(770, 771);
		
		hillTexture.j.a();
		
		
		// 5 = GL_TRIANGLE_STRIP
		fillMesh.a(fillVertices);
		// Both meshes are drawn over all drawCount vertices, starting from vertex 0.
		fillMesh.a(5, drawCount);
		
		surfaceMesh.a(surfaceVertices);
		surfaceMesh.a(5, drawCount);
		
		batch.a();
	}
	
	/**
	 * Returns the terrain height plus 10 px, matching the top of the slice colliders, by applying
	 * the build's per-span formula with a continuous angle.
	 */
	static float surfaceHeight(float x) {
		int[] checkpointX = LevelTerrain.checkpointX;
		int[] checkpointY = LevelTerrain.checkpointY;
		
		int p = 0;
		 
		while(true) {
			if(p >= checkpointX.length) { p = 1; break; }
			// Finds the first checkpoint with a larger x; with the default arrays, x = 650 stops
			// at p = 2, the 600 to 700 span.
			if(checkpointX[p] > x) break;
			p++;
		}
		
		// An x below the first checkpoint gives p = 0, and one past the last falls back to 1, so
		// both use the first span.
		p = Math.max(1, p);
		
		float width = checkpointX[p] - checkpointX[p - 1];
		float height = checkpointY[p] - checkpointY[p - 1]; 
	
		float y = (checkpointY[p - 1] + (-com.badlogic.gdx.math.b.b(((x - checkpointX[p - 1]) * 3.1415927f) / width) + 1) * height * 0.5f);
		return y + 10;
	}
	
	static float surfaceSlope(float x) {
		int[] checkpointX = LevelTerrain.checkpointX;
		int[] checkpointY = LevelTerrain.checkpointY;
		
		int p = 0;
		while(true) {
			if(p >= checkpointX.length) { p = 1; break; }
			if(checkpointX[p] > x) break;
			p++;
		}

		p = Math.max(1, p);
		
		float width = checkpointX[p] - checkpointX[p - 1];
		float height = checkpointY[p] - checkpointY[p - 1]; 
		
		// Uses the same span search, scaled by height · 1.57 / width, then converted to degrees by
		// 57.295776 (180/π).
		return (com.badlogic.gdx.math.b.a(((x - checkpointX[p - 1]) * (3.14f / width))) * (height * (1.57f / width))) * 57.295776f;
	}
	
	@Override
	protected final boolean a(float x, float y, int pointer) {
		// Input callbacks all return false, so touches are never claimed by the terrain.
		return false;
	}

	@Override
	protected final boolean b(float x, float y, int pointer) {
		return false;
	}
	
	@Override
	protected final boolean c(float x, float y, int pointer) {
		return false;
	}
}
