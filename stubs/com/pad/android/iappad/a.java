// Ad SDK stand-in: the ad banner view. Nothing is fetched or shown beyond a blank view.
package com.pad.android.iappad;

import android.content.Context;
import android.view.View;

public class a extends View {
	public a(Context context) {
		super(context);
	}

	/** Refreshes the banner. */
	public void a() {
		invalidate();
	}
}
