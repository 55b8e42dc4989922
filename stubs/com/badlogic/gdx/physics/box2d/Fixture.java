// gdx-box2d stand-in over jbox2d: Fixture (filter data and owning body)
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.dynamics.Filter;

public class Fixture {
	final org.jbox2d.dynamics.Fixture fixture;
	private final Body body;

	Fixture (org.jbox2d.dynamics.Fixture fixture, Body body) {
		this.fixture = fixture;
		this.body = body;
	}

	static void copy (d from, Filter to) {
		to.categoryBits = from.a & 0xFFFF;
		to.maskBits = from.b & 0xFFFF;
		to.groupIndex = from.c;
	}

	/** getFilterData, as a copy */
	public d a () {
		Filter from = fixture.getFilterData();
		d filter = new d();
		filter.a = (short)from.categoryBits;
		filter.b = (short)from.maskBits;
		filter.c = (short)from.groupIndex;
		return filter;
	}

	/** setFilterData; allowed inside the contact callback (the pair is refiltered) */
	public void a (d filter) {
		Filter to = new Filter();
		copy(filter, to);
		if (body.dead)
			fixture.m_filter.set(to);
		else
			fixture.setFilterData(to);
	}

	/** getBody */
	public Body b () {
		return body;
	}
}
