/*
 * A start activity that can hide its title bar, shows the main layout and fills that layout's
 * ViewPager with fragments from HippoMyFragmentPagerAdapter. It implements the AdWhirl callback
 * interface with an empty adWhirlGeneric and holds the ad keys as constants. onResume and
 * onCreateOptionsMenu add no behaviour of their own.
 */
package com.briraren.gtav;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.Window;

import com.adwhirl.AdWhirlLayout;

public class IntroActivity extends FragmentActivity implements AdWhirlLayout.AdWhirlInterface{
	// -- Objects
	public HippoTools mHippoTools = new HippoTools();
	// Attributes
	public static String TAG = "HIPPO_DEBUG";
	public static boolean bIfDebug = false;
	public static boolean bIfVPon = true;
	// AdWhirl
	public static final String adWhirlKey = "YOUR_ADWHIRL_KEY";
	
	// AdMob
	public final static String MY_AD_UNIT_ID = "YOUR_ADMOB_AD_UNIT_ID";
	/**
	 * Nothing in this class changes the flag, so the title bar is always requested away.
	 */
	private boolean bIfHideTitleBar = true;/*true: hide the title bar*/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(bIfHideTitleBar){
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		}//must be requested before setContentView
		setContentView(R.layout.main);
		
		// Must come after setContentView, since findViewById searches the layout that has been set
		// and would return null before that.
		initFindViewById();
		
	}		
	// ^.._.._.._.._.._//<Init>
	private void initFindViewById(){
		//----FindView By ID 
		ViewPager pager = (ViewPager) findViewById(R.id.main_pager); 
		//----Fragment
		FragmentManager fm = getSupportFragmentManager(); 
		// The adapter gets the support FragmentManager and this activity.
		HippoMyFragmentPagerAdapter pagerAdapter = new HippoMyFragmentPagerAdapter(fm, this); 
		pager.setAdapter(pagerAdapter);
			
	}// <Init> ._.._.._.._.._.^	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true lets the menu show, but no items are added here.
		return true;
	}
	@Override
	protected void onResume() {
		super.onResume();

	}
	//-----------------------------------AdWhirlInterface
	@Override
	public void adWhirlGeneric() {
	}
	
}
