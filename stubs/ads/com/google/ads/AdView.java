/*
 * Stand-in for the AdMob SDK's AdView (an ad network that can't be had here): a placeholder banner
 * of the ad size in one solid blue, shown once an ad is loaded.
 */
package com.google.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {
	public AdView(Activity activity, AdSize adSize, String strAdUnitId) {
		super(activity);
		float fDensity = activity.getResources().getDisplayMetrics().density;
		setLayoutParams(new ViewGroup.LayoutParams((int) (adSize.getWidth() * fDensity), (int) (adSize.getHeight() * fDensity)));
		setBackgroundColor(0xFF3366CC);
		setVisibility(View.INVISIBLE);
	}

	public void loadAd(AdRequest adRequest) {
		setVisibility(View.VISIBLE);
	}
}
