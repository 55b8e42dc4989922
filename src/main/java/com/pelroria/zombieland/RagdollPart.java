/*
 * Image for one ragdoll piece that keeps a reference to the Ragdoll that created it.
 */
package com.pelroria.zombieland;

import com.badlogic.gdx.graphics.g2d.c;

public final class RagdollPart extends FadeImage {

	Ragdoll ragdoll;
	
	private RagdollPart(c texture) {
		super(null, texture);
	}
	
	public RagdollPart(c texture, Ragdoll ragdoll) {
		this(texture);
		this.ragdoll = ragdoll;
	}
}
