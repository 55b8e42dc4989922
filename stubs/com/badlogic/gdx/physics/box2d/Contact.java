// gdx-box2d stand-in over jbox2d: Contact (the pair handed to the contact listener)
package com.badlogic.gdx.physics.box2d;

public class Contact {
	org.jbox2d.dynamics.contacts.Contact contact;

	Contact () {
	}

	/** getFixtureA */
	public Fixture b () {
		return (Fixture)contact.getFixtureA().getUserData();
	}

	/** getFixtureB */
	public Fixture c () {
		return (Fixture)contact.getFixtureB().getUserData();
	}
}
