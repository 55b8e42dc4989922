// Engine stand-in: VertexAttribute (usage 0 = position, 3 = texture coordinates).
package com.badlogic.gdx.graphics;

public class m {
	final int usage;
	final int numComponents;
	final String alias;

	public m(int usage, int numComponents, String alias) {
		this.usage = usage;
		this.numComponents = numComponents;
		this.alias = alias;
	}
}
