/*
 * Supplies a three-page tab pager. Each page is a new HippoMyFragment whose arguments hold a
 * one-based page number, and each title is read from the activity's string resources.
 */
package com.briraren.gtav;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class HippoMyFragmentPagerAdapter extends FragmentPagerAdapter {
	public static String TAG = "HIPPO_DEBUG";
	public static boolean bIfDebug = false;
	  /**
	   * This count must match the cases in getPageTitle, which labels only positions 0 to 2.
	   */
	  private int PAGE_COUNT = 3;
	  private Activity activity;
	  
	  public HippoMyFragmentPagerAdapter(FragmentManager fragmentManager, Activity mActivity)
	  {
	    super(fragmentManager);
	    activity = mActivity;
	  }
	  
	  @Override
	  public Fragment getItem(int iItemID) {
		  HippoMyFragment fragment = new HippoMyFragment();
	    Bundle args = new Bundle();
	    // Pager positions start at 0 but the fragment sees 1 to 3, so position 0 stores 1.
	    args.putInt("KEY_PAGE", iItemID +1);
	    // The fragment takes its activity from getActivity(), so none rides in the arguments.
	    fragment.setArguments(args);
	    return fragment;
	  }
	  
	  @Override
	  public int getCount() {
	    return PAGE_COUNT;
	  }
	  
	  @Override
	  public CharSequence getPageTitle(int position){
		  String strLabel = "";
		  // A position outside 0 to 2 returns an empty title instead of throwing.
		  switch(position){
		  case 0:
			  strLabel = activity.getResources().getString(R.string.label_tab_walkthrough);
			  break;
			  
		  case 1:
			  strLabel = activity.getResources().getString(R.string.label_tab_trailers);
			  break;
			  
		  case 2:
			  strLabel = activity.getResources().getString(R.string.label_tab_review);
			  break;
	    
		  default: break;
		  }
		  return strLabel;
	  }
}
