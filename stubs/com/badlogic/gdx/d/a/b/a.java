// Engine stand-in: the outer class of Button's ClickListener.
package com.badlogic.gdx.d.a.b;

public class a {
	/** ClickListener */
	public interface a_2 {
		void a();
	}
}
