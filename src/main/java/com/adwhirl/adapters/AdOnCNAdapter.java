/*
 * Connects AdWhirl's ad rotation to the AdOn ad SDK. handle() builds an AdView sized to the screen
 * width and registers this adapter as its listener, and the SDK's callbacks then drive the layout.
 * When an ad arrives, rollover is reset, the view is posted to the layout's handler for display
 * and the next rotation is scheduled. When an ad fails, the listener is detached and the layout
 * rolls over. Each entry point does nothing once the layout reference yields null.
 */
package com.adwhirl.adapters;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.obj.Ration;
import com.vpon.adon.android.AdListener;
import com.vpon.adon.android.AdOnPlatform;
import com.vpon.adon.android.AdView;

public class AdOnCNAdapter extends AdWhirlAdapter implements AdListener {

	public AdOnCNAdapter(AdWhirlLayout adWhirlLayout, Ration ration) {
		super(adWhirlLayout, ration);
	}

	@Override
	public void handle() {
		AdWhirlLayout adWhirlLayout = adWhirlLayoutReference.get();

		if (adWhirlLayout == null)
			return;

		Activity activity = adWhirlLayout.activityReference.get();

		if (activity == null)
			return;

		try {
			DisplayMetrics dm = new DisplayMetrics(); 
	        WindowManager windowManager = (WindowManager)activity.getSystemService(android.content.Context.WINDOW_SERVICE);
	        windowManager.getDefaultDisplay().getMetrics(dm);
	        
			int intADWidth = dm.widthPixels;
			int intADHeight = 72;
			
			// Only three widths have their own height: 320 gives 48, 480 gives 72 and 720 gives
			// 108. Any other width, such as 600, is replaced by 480 and keeps the starting height
			// of 72.
			switch(intADWidth)
			{
			case 320:
				intADHeight = 48;
				break;
			case 480:
				intADHeight = 72;
				break;
			case 720:
				intADHeight = 108;
				break;
			default:
				intADWidth = 480;
				break;
			}
			AdView adview = new AdView(activity, intADWidth , intADHeight);
			adview.setLicenseKey(ration.key, AdOnPlatform.CN, false);
			adview.setAdListener(this);

		} catch (IllegalArgumentException e) {
			adWhirlLayout.rollover();
		}
	}

	@Override
	public void onRecevieAd(AdView adView)
	{
		AdWhirlLayout adWhirlLayout = adWhirlLayoutReference.get();

		if (adWhirlLayout != null) {
			adWhirlLayout.adWhirlManager.resetRollover();
			adWhirlLayout.handler.post(new AdWhirlLayout.ViewAdRunnable(adWhirlLayout, adView));
			adWhirlLayout.rotateThreadedDelayed();
		}
	}

	@Override
	public void onFailedToRecevieAd(AdView adView)
	{
		adView.setAdListener(null);
		
		AdWhirlLayout adWhirlLayout = adWhirlLayoutReference.get();

		if (adWhirlLayout != null) {
			adWhirlLayout.rollover();
		}
	}
}
