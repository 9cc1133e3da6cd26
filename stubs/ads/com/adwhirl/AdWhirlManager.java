/*
 * Stand-in for the AdWhirl SDK's AdWhirlManager: it keeps the config timeout the app sets. With a
 * single network there is no rollover count to reset.
 */
package com.adwhirl;

public class AdWhirlManager {
	public static long configExpireTimeout;

	public static void setConfigExpireTimeout(long lTimeout) {
		configExpireTimeout = lTimeout;
	}

	public void resetRollover() {
	}
}
