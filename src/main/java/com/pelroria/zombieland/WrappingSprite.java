package com.pelroria.zombieland;

public final class WrappingSprite extends com.badlogic.gdx.d.a.b.c
{
	public WrappingSprite(com.badlogic.gdx.graphics.g2d.b.a region, float posX, float wrapLimit)
	{
		super(null, region);
		this.d = posX;
		this.e = 0;
		this.f_2 = wrapLimit;
	}		
	
	@Override
	protected final void a(float delta)
	{
		super.a(delta);
		
		// wrap the position back into range while no dialog is open
		if(!LevelScreen.paused)
		{
			if(this.d <= -f_2)
			{
				// Shifting by a full span of 2*f_2 keeps spacing. For example, f_2=100 and d=-110
				// gives 90.
				d += f_2 * 2;
			}
			if(this.d >= f_2)
			{
				d -= f_2 * 2;
			}			
		}								
	}
}
