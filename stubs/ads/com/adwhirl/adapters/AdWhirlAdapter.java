/*
 * Stand-in for the AdWhirl SDK's AdWhirlAdapter, the base of each network's adapter.
 */
package com.adwhirl.adapters;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.obj.Ration;

import java.lang.ref.WeakReference;

public abstract class AdWhirlAdapter {
	protected WeakReference<AdWhirlLayout> adWhirlLayoutReference;
	protected Ration ration;

	public AdWhirlAdapter(AdWhirlLayout adWhirlLayout, Ration ration) {
		adWhirlLayoutReference = new WeakReference<AdWhirlLayout>(adWhirlLayout);
		this.ration = ration;
	}

	public abstract void handle();
}
