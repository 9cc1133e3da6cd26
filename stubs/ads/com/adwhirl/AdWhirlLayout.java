/*
 * Stand-in for the AdWhirl SDK's AdWhirlLayout (an ad mediation service that can't be had here),
 * with only the members the app calls. AdWhirl's config server is not there, so the rotation holds
 * the one network the app brings: on creation the layout posts AdOnCNAdapter with a Ration keyed
 * with the layout's own key.
 */
package com.adwhirl;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.adwhirl.adapters.AdOnCNAdapter;
import com.adwhirl.obj.Ration;

import java.lang.ref.WeakReference;

public class AdWhirlLayout extends RelativeLayout {
	public WeakReference<Activity> activityReference;
	public Handler handler = new Handler();
	public AdWhirlManager adWhirlManager = new AdWhirlManager();
	private AdWhirlInterface mAdWhirlInterface;

	public AdWhirlLayout(Activity activity, String strKey) {
		super(activity);
		activityReference = new WeakReference<Activity>(activity);
		final Ration ration = new Ration();
		ration.key = strKey;
		handler.post(new Runnable() {
			public void run() {
				new AdOnCNAdapter(AdWhirlLayout.this, ration).handle();
			}
		});
	}

	public void setAdWhirlInterface(AdWhirlInterface adWhirlInterface) {
		mAdWhirlInterface = adWhirlInterface;
	}

	// No other network is configured, so there is nothing to roll over or rotate to.
	public void rollover() {
	}

	public void rotateThreadedDelayed() {
	}

	public interface AdWhirlInterface {
		void adWhirlGeneric();
	}

	public static class ViewAdRunnable implements Runnable {
		private AdWhirlLayout mAdWhirlLayout;
		private View mAdView;

		public ViewAdRunnable(AdWhirlLayout adWhirlLayout, View adView) {
			mAdWhirlLayout = adWhirlLayout;
			mAdView = adView;
		}

		public void run() {
			mAdWhirlLayout.removeAllViews();
			mAdWhirlLayout.addView(mAdView);
		}
	}
}
