/*
 * Keeps a single static atlas reference, visible only within this package.
 */
package com.pelroria.zombieland;

public final class AtlasHolder
{
	static com.badlogic.gdx.graphics.g2d.b atlas;
}
