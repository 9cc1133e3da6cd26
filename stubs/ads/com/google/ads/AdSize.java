/*
 * Stand-in for the AdMob SDK's AdSize: a banner's size in dp.
 */
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	private int intWidth;
	private int intHeight;

	public AdSize(int intWidth, int intHeight) {
		this.intWidth = intWidth;
		this.intHeight = intHeight;
	}

	public int getWidth() {
		return intWidth;
	}

	public int getHeight() {
		return intHeight;
	}
}
