// Engine stand-in: Actor (scene2d).
package com.badlogic.gdx.d.a;

import java.util.ArrayList;

public abstract class b_2 {
	/** touchable */
	public boolean c = true;
	/** x, y */
	public float d, e;
	/** width, height */
	public float f_2, g_2;
	/** originX, originY */
	public float h, i_2;
	/** scaleX, scaleY */
	public float j = 1, k = 1;
	/** rotation, in degrees */
	public float l;
	/** color; i is the alpha */
	public final com.badlogic.gdx.graphics.b m_2 = new com.badlogic.gdx.graphics.b(1, 1, 1, 1);

	e parent;
	private final ArrayList<a_2> actions = new ArrayList<a_2>();

	public b_2(String name) {
	}

	/** act: runs the actions. */
	protected void a(float delta) {
		if (actions.isEmpty()) {
			return;
		}
		for (a_2 action : actions.toArray(new a_2[actions.size()])) {
			if (actions.contains(action) && action.act(delta)) {
				actions.remove(action);
			}
		}
	}

	/** draw */
	protected void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
	}

	/** touchDown, in the actor's coordinates */
	protected boolean a(float x, float y, int pointer) {
		return false;
	}

	/** touchUp */
	protected boolean b(float x, float y, int pointer) {
		return false;
	}

	/** touchDragged */
	protected boolean c(float x, float y, int pointer) {
		return false;
	}

	/** action */
	public void a(a_2 action) {
		action.setTarget(this);
		actions.add(action);
	}

	/** clearActions */
	public void a() {
		actions.clear();
	}
}
