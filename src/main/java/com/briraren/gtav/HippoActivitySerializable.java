/*
 * Wraps an Activity in a Serializable holder; because the field is transient, a deserialized copy
 * returns null.
 */
package com.briraren.gtav;

import android.app.Activity;

import java.io.Serializable;

public class HippoActivitySerializable implements Serializable
{
	private static final long serialVersionUID = -1115632474778242036L;
	
	transient public Activity activity;
	
	public HippoActivitySerializable(Activity mActivity)
	{
		activity = mActivity;
	}
	
	public Activity getActivity()
	{
		return activity;
	}
	
}
