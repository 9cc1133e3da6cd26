/*
 * Stand-in for the Vpon AdOn SDK's AdOnPlatform.
 */
package com.vpon.adon.android;

public enum AdOnPlatform {
	CN
}
