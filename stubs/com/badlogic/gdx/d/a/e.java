// Engine stand-in: Group (scene2d): draws, acts and hands touches to its children in its own coordinates.
package com.badlogic.gdx.d.a;

import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class e extends b_2 {
	private final ArrayList<b_2> children = new ArrayList<b_2>();
	/** The child that took each pointer's touchDown. */
	private final Map<Integer, b_2> focus = new HashMap<Integer, b_2>();

	public e() {
		super(null);
	}

	/** addActor */
	public void a(b_2 actor) {
		if (actor.parent != null) {
			actor.parent.b(actor);
		}
		children.add(actor);
		actor.parent = this;
	}

	/** removeActor */
	public void b(b_2 actor) {
		if (children.remove(actor)) {
			actor.parent = null;
			focus.values().remove(actor);
		}
	}

	/** clear */
	public void b() {
		for (b_2 child : children) {
			child.parent = null;
		}
		children.clear();
		focus.clear();
	}

	@Override
	protected void a(float delta) {
		super.a(delta);
		for (b_2 child : children.toArray(new b_2[children.size()])) {
			child.a(delta);
		}
	}

	/** Draws the children with this group's transform, their alpha times the group's. */
	@Override
	protected void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
		Matrix saved = batch.getTransform();
		Matrix transform = new Matrix();
		localToParent(this, transform);
		transform.postConcat(saved);
		batch.setTransform(transform);
		float alpha = parentAlpha * m_2.i;
		for (b_2 child : children.toArray(new b_2[children.size()])) {
			child.a(batch, alpha);
		}
		batch.setTransform(saved);
	}

	@Override
	protected boolean a(float x, float y, int pointer) {
		return touchDown(x, y, pointer) == HANDLED;
	}

	@Override
	protected boolean b(float x, float y, int pointer) {
		b_2 child = focus.remove(pointer);
		if (child == null) {
			return false;
		}
		float[] point = toChild(child, x, y);
		return child.b(point[0], point[1], pointer);
	}

	@Override
	protected boolean c(float x, float y, int pointer) {
		b_2 child = focus.get(pointer);
		if (child == null) {
			return false;
		}
		float[] point = toChild(child, x, y);
		return child.c(point[0], point[1], pointer);
	}

	private static final int MISSED = 0, HIT = 1, HANDLED = 2;

	/**
	 * Gives the touch to the top-most touchable actor under the point (groups have no bounds of
	 * their own); that actor takes the pointer when its touchDown returns true.
	 */
	private int touchDown(float x, float y, int pointer) {
		for (int i = children.size() - 1; i >= 0; i--) {
			b_2 child = children.get(i);
			if (!child.c) {
				continue;
			}
			float[] point = toChild(child, x, y);
			int result;
			if (child instanceof e) {
				result = ((e) child).touchDown(point[0], point[1], pointer);
			} else if (point[0] >= 0 && point[0] < child.f_2 && point[1] >= 0 && point[1] < child.g_2) {
				result = child.a(point[0], point[1], pointer) ? HANDLED : HIT;
			} else {
				result = MISSED;
			}
			if (result == HANDLED) {
				focus.put(pointer, child);
			}
			if (result != MISSED) {
				return result;
			}
		}
		return MISSED;
	}

	/** The actor's transform from its own coordinates to its parent's. */
	static void localToParent(b_2 actor, Matrix out) {
		out.setTranslate(-actor.h, -actor.i_2);
		out.postScale(actor.j, actor.k);
		out.postRotate(actor.l);
		out.postTranslate(actor.d + actor.h, actor.e + actor.i_2);
	}

	/** A point in this group's coordinates to the child's. */
	static float[] toChild(b_2 child, float x, float y) {
		float[] point = { x - child.d - child.h, y - child.e - child.i_2 };
		if (child.l != 0) {
			double angle = Math.toRadians(-child.l);
			float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
			float px = point[0] * cos - point[1] * sin;
			point[1] = point[0] * sin + point[1] * cos;
			point[0] = px;
		}
		point[0] = (child.j != 0 ? point[0] / child.j : 0) + child.h;
		point[1] = (child.k != 0 ? point[1] / child.k : 0) + child.i_2;
		return point;
	}
}
