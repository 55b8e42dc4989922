/*
 * Keeps ten Ragdoll instances and reuses them. arrange() returns every active ragdoll to idle with
 * its bodies released, then takes one to four from idle and spawns them in a layout chosen by
 * pattern. Updating and drawing cover only the active list and do nothing until arrange() has run
 * once.
 */
package com.pelroria.zombieland;

import com.badlogic.gdx.d.a.b_2;
import com.badlogic.gdx.graphics.g2d.a;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;

public final class RagdollSpawner extends b_2 {

	int pattern = 0;
	
	boolean spawned = false;
	
	ArrayList<Ragdoll> idle = new ArrayList<Ragdoll>(), 
			active = new ArrayList<Ragdoll>();
	
	public RagdollSpawner(World world) {
		super(null);
		c = false;
		for (int i = 0; i < 10; i++) {
			// (String) null + i yields the names null0 to null9.
			idle.add(new Ragdoll((String) null + i, world));
		}
		// One ragdoll is active from the start but has no bodies until arrange() calls spawnAt.
		active.add(takeIdle());
	}
	
	private Ragdoll takeIdle() {
		// Takes from the end of idle. Because arrange() first returns all active ragdolls and then
		// uses at most four, the ten never run out.
		return idle.remove(idle.size() - 1);
	}
	
	final void arrange(int pattern, float x, float y) {
		this.pattern = pattern;
		this.spawned = true;
		
		idle.addAll(active);
		int size = active.size();
		for (int i = 0; i < size; i++) {
			active.get(i).releaseBodies();
		}
		active.clear();
		
		Ragdoll ragdoll = takeIdle();
		ragdoll.spawnAt(x, y);
		active.add(ragdoll);
		
		// Each ragdoll is 40 by 40, so pattern 2 at (100, 50) places them at (100, 50), (120, 90)
		// and (144, 50). Pattern 0 or any unlisted value keeps just the first ragdoll.
		switch (pattern) {
			case 1:
				// one more stacked on top
				ragdoll = takeIdle();
				ragdoll.spawnAt(x, ragdoll.g_2 + y);
				active.add(ragdoll);
				break;
			case 2:
				// one on top, shifted by half a width, and one beside
				ragdoll = takeIdle();
				ragdoll.spawnAt(x + ragdoll.f_2 * 0.5f, ragdoll.g_2 + y);
				active.add(ragdoll);
				ragdoll = takeIdle();
				ragdoll.spawnAt(x + ragdoll.f_2 + 4, y);
				active.add(ragdoll);
				break;
			case 3:
				// one beside and two stacked on top
				ragdoll = takeIdle();
				ragdoll.spawnAt(x + ragdoll.f_2 + 2, y);
				active.add(ragdoll);
				ragdoll = takeIdle();
				ragdoll.spawnAt(x + ragdoll.f_2 * 0.5f, ragdoll.g_2 + y);
				active.add(ragdoll);
				ragdoll = takeIdle();
				ragdoll.spawnAt(x + ragdoll.f_2 * 0.5f, ragdoll.g_2 * 2 + y);
				active.add(ragdoll);
				break;
			case 4:
				// two more in a row
				ragdoll = takeIdle();
				ragdoll.spawnAt(x + ragdoll.f_2, y);
				active.add(ragdoll);

				ragdoll = takeIdle();
				ragdoll.spawnAt(x + ragdoll.f_2 * 2, y);
				active.add(ragdoll);
				break;
		}
	}

	@Override
	protected void a(float delta) {
		if (spawned) {
			super.a(delta);
			int size = active.size();
			for (int i = 0; i < size; i++) {
				active.get(i).a(delta);
			}
		}
	}

	@Override
	protected void a(a batch, float parentAlpha) {
		if (spawned) {
			int size = active.size();
			for (int i = 0; i < size; i++) {
				active.get(i).a(batch, parentAlpha);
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
