// Engine stand-in: OnActionCompleted.
package com.badlogic.gdx.d.a;

public interface g {
	void a();
}
