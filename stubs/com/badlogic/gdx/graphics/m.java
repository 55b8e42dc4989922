// Engine stand-in: VertexAttribute (usage 0 = position, 3 = texture coordinates).
package com.badlogic.gdx.graphics;

public class m {
	final int usage;
	final int numComponents;

	public m(int usage, int numComponents, String alias) {
		this.usage = usage;
		this.numComponents = numComponents;
	}
}
