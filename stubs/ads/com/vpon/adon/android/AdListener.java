/*
 * Stand-in for the Vpon AdOn SDK's AdListener (method names spelt as the SDK's callers spell them).
 */
package com.vpon.adon.android;

public interface AdListener {
	void onRecevieAd(AdView adView);

	void onFailedToRecevieAd(AdView adView);
}
