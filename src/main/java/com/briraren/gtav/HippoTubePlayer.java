/*
 * Plays a video, full screen and below an ad banner, from a URI passed in the launching intent's
 * KEY_MP4_URI extra. onCreate can hide the title bar, inflates the layout, then calls initAdMob
 * and initFindView. initAdMob picks an AdWhirl or a Google AdMob banner based on a static flag in
 * IntroActivity and adds it to the first linear layout. initFindView adds a white container
 * holding a HippoVideoView to the second linear layout. Playback starts only when a non-empty URI
 * was supplied.
 */
package com.briraren.gtav;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.MediaController;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlManager;
import com.adwhirl.AdWhirlTargeting;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class HippoTubePlayer extends Activity implements AdWhirlLayout.AdWhirlInterface {

	/**
	 * When true, onCreate makes the window full screen and drops the title bar before the layout
	 * is set.
	 */
	private boolean bIfHideTitleBar = true;
	
	/**
	 * Stays empty unless the intent carries a KEY_MP4_URI string, and an empty value makes
	 * initFindView skip playback.
	 */
	private String strYouTubeMP4Link = "";
	
	public static String TAG = "HIPPO_DEBUG";
	
	/**
	 * Gates the stack traces and error logs in initFindView's two catch blocks.
	 */
	public static boolean bIfDebug = false;
	
	/**
	 * Created only on the AdMob branch of initAdMob and stays null when AdWhirl is used.
	 */
	private AdView adView;
    
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (bIfHideTitleBar == true){
        	getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        	// requestWindowFeature must run before setContentView, or the framework throws.
        	requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        
        setContentView(R.layout.hiippo_tube_player);
        
        // InitAdMob
        initAdMob();
        
        // Both init calls look up views by id, so they must follow setContentView or findViewById
        // returns null.
        initFindView();
        
    }

    
    private void initAdMob() {
    	if (IntroActivity.bIfVPon == true){
    
    		
    		//     	AdWhirl
			
			AdWhirlManager.setConfigExpireTimeout(1000*60);
			
			
			AdWhirlTargeting.setTestMode(false);
			
			// The AdWhirl key comes from IntroActivity, and setAdWhirlInterface registers this
			// activity, making adWhirlGeneric below its callback.
			AdWhirlLayout adwhirlLayout = new AdWhirlLayout(this, IntroActivity.adWhirlKey);
			LinearLayout mainLayout=(LinearLayout)findViewById(R.id.hippo_tube_player_linearLayout1);
			adwhirlLayout.setAdWhirlInterface(this);
			mainLayout.addView(adwhirlLayout);
			mainLayout.invalidate();
    		
    		
    	}else{
    		    	// Google Ad Mob	
	    		adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
	
	            LinearLayout layout = (LinearLayout)findViewById(R.id.hippo_tube_player_linearLayout1);
	            layout.addView(adView);
	            if (bIfDebug == true){
	            	adView.loadAd(new AdRequest());
	            }else{           
	            	adView.loadAd(new AdRequest());
	            }
	            
	            
    	}
	}


	private void initFindView(){
    	// Load Extra 
	    try{
	    	Bundle bundle = getIntent().getExtras();
	    	if (bundle!=null){
	    		// getString gives null for a missing key, so the check keeps the field at its
	    		// empty default.
	    		if (bundle.getString("KEY_MP4_URI")!=null){
	    			strYouTubeMP4Link = bundle.getString("KEY_MP4_URI");
	    		}
	    	}
	    }catch (Exception e){
	    	if (bIfDebug == true){
	    		e.printStackTrace();
	    		Log.e(TAG, e.toString());
	    	}
	    }
	    // Load Extra End    	
	    
	    LinearLayout mLinearLayout01 = (LinearLayout)findViewById(R.id.hippo_tube_player_linearLayout2);

		// new Layout
		LinearLayout.LayoutParams mLinearLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		LinearLayout mLayout01 = new LinearLayout(HippoTubePlayer.this);
		mLayout01.setOrientation(LinearLayout.VERTICAL);
		mLayout01.setBackgroundColor(getResources().getColor(R.color.white));
		// must be >0
		mLayout01.setId(1);
		mLayout01.setLayoutParams(mLinearLayoutParams);
		mLayout01.setGravity(Gravity.CENTER_HORIZONTAL);
		
		// Get add VideoView
		HippoVideoView mVideoView01 = new HippoVideoView(this);
		
		// Size the video to the screen
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The display's pixel size, for example 720 by 1280, is handed to the video view as its
		// target size.
		mVideoView01.setVideoSize(dm.widthPixels, dm.heightPixels);
		
		LinearLayout.LayoutParams mVideoViewLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);		
		mLayout01.addView(mVideoView01, mVideoViewLayoutParams);
		mLinearLayout01.addView(mLayout01);
		
		try{
			// With an empty link, the video view is still added but has no source or controller.
			if (strYouTubeMP4Link.length()>0){
				mVideoView01.setVisibility(View.VISIBLE);
		        Uri uri = Uri.parse(strYouTubeMP4Link);
		        
		        mVideoView01.setVideoURI(uri);
		        mVideoView01.requestFocus();
		        // Draws the video surface above the window so the white container cannot cover it.
		        mVideoView01.setZOrderOnTop(true);
		        
		        MediaController mediaController = new MediaController(this);
		        // The controller is anchored to and drives the video view, so its play and seek
		        // controls act on this playback.
		        mediaController.setAnchorView(mVideoView01);
		        mediaController.setMediaPlayer(mVideoView01);
		        mVideoView01.setMediaController(mediaController);
		        mediaController.setPadding(0, 0, 0, 10);
		        mVideoView01.start();			
			}
		}catch (Exception e){
			if (bIfDebug == true){
				e.printStackTrace();
				Log.e(TAG, e.toString());
			}
		}

    }






	/**
	 * Required by AdWhirlInterface and does nothing here.
	 */
	@Override
	public void adWhirlGeneric() {
		
	}
}
