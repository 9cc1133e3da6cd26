/*
 * Stand-in for the AdWhirl SDK's AdWhirlTargeting: it keeps the test-mode flag the app sets.
 */
package com.adwhirl;

public class AdWhirlTargeting {
	public static boolean bIfTestMode;

	public static void setTestMode(boolean bTestMode) {
		bIfTestMode = bTestMode;
	}
}
