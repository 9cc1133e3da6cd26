/*
 * Stand-in for the Vpon AdOn SDK's AdView (an ad network that can't be had here): a placeholder
 * banner of the given size in one solid orange. Every request succeeds: a listener set is told
 * onRecevieAd on the main thread.
 */
package com.vpon.adon.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {
	private AdListener mAdListener;
	private String strLicenseKey;

	public AdView(Activity activity, int intWidth, int intHeight) {
		super(activity);
		setLayoutParams(new ViewGroup.LayoutParams(intWidth, intHeight));
		setBackgroundColor(0xFFFF8800);
	}

	public void setLicenseKey(String strKey, AdOnPlatform platform, boolean bTestMode) {
		strLicenseKey = strKey;
	}

	public void setAdListener(AdListener adListener) {
		mAdListener = adListener;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (mAdListener != null) {
					mAdListener.onRecevieAd(AdView.this);
				}
			}
		});
	}
}
