/*
 * Shows one of three keyword-driven YouTube search result lists, picked by the KEY_PAGE argument,
 * and lets the user play or open a chosen video. onCreate builds the search URIs from string
 * resources, and onCreateView adds a ListView and an ad banner and calls loadPlayList, which shows
 * a spinner and fetches the first page on a worker thread. The worker threads in
 * YouTubePlayListRunnable, LoadMoreRunnable and showDownLoadDialog report back only by sending a
 * Message to mHandler01, which runs on the main thread, closes the spinner and then fills the
 * list, appends a page or opens the video dialog. Rows are kept as parallel string lists (id,
 * title, thumbnail, date) for each page and turned into maps for PlayListAdapter. Scrolling to the
 * end of a list that overflows its view fetches the next 25 results.
 */
package com.briraren.gtav;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlManager;
import com.adwhirl.AdWhirlTargeting;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HippoMyFragment extends Fragment  {

	//Debug Tag
	public static String TAG = "HIPPO_DEBUG";
	/**
	 * Gates every Log call and stack trace in this class, so with false the error paths below
	 * finish without any output.
	 */
	public static boolean bIfDebug = false;
	
	//API Code
	public static final int API_OK = 0x10001;
	/**
	 * These codes are put in Message.what by the worker threads, and mHandler01 switches on them.
	 * Each OK code has a matching error code, and a message whose what matches none of them only
	 * closes the spinner.
	 */
	public static final int API_ERROR = 0x9999; 
	public static final int API_PARSE_DL_LINK_OK = 0x10002;
	public static final int API_PARSE_DL_LINK_ERROR = 0x90002;
	public static final int API_LOAD_MORE_OK = 0x20001;
	public static final int API_LOAD_MORE_ERROR = 0x29001;
	
	//Tools
	public HippoTools mHippoTools = new HippoTools();
	
	public static final boolean bIfShowDownloadManager = false;	

	/**
	 * When true, a fetched video opens a dialog listing its links. When false, the video goes
	 * straight to the YouTube app or the watch page.
	 */
	private boolean bIfUsingHippoVideoPlayer = true;
	/**
	 * When true together with bIfUsingHippoVideoPlayer, the bare video ID is added as the last
	 * dialog entry, and picking it opens YouTube instead of the built-in player.
	 */
	private boolean bIfAllowOpenYouTubeToWatch = true;
	
	/**
	 * Turns on the scroll listeners' load-more check. When false, only the first page of results
	 * is ever shown.
	 */
	private boolean bIfUnlimitedList = true;
	
	/**
	 * One adapter for each page number. Only the one matching mCurrentPage is created in an
	 * instance, in updateListView.
	 */
	private PlayListAdapter mPlayListAdapter01;
	private PlayListAdapter mPlayListAdapter02;
	private PlayListAdapter mPlayListAdapter03;	
	
	/**
	 * The link dialog currently shown, if any. It is kept so a second tap can dismiss it before a
	 * new one opens.
	 */
	private Dialog mDialog01;
	
	/**
	 * Entries of the link dialog in display order. The dialog's click listener indexes this list
	 * by row position, so it must match listItemDialog1 one to one.
	 */
	private ArrayList<String> lstItemDialog01 = new ArrayList<String>();
	/**
	 * lstItem01 to lstItem04 are parallel lists for page 1, holding video id, title, thumbnail URL
	 * and date. Index i in each describes the same video, so they must grow together.
	 */
	private ArrayList<String> lstItem01 = new ArrayList<String>();
	private ArrayList<String> lstItem02 = new ArrayList<String>();
	private ArrayList<String> lstItem03 = new ArrayList<String>();
	private ArrayList<String> lstItem04 = new ArrayList<String>();
	/**
	 * lstItem05 to lstItem08 are the same four parallel lists (id, title, thumbnail, date) for
	 * page 2.
	 */
	private ArrayList<String> lstItem05 = new ArrayList<String>();
	private ArrayList<String> lstItem06 = new ArrayList<String>();
	private ArrayList<String> lstItem07 = new ArrayList<String>();
	private ArrayList<String> lstItem08 = new ArrayList<String>();
	/**
	 * lstItem09 to lstItem12 are the same four parallel lists for page 3.
	 */
	private ArrayList<String> lstItem09 = new ArrayList<String>();
	private ArrayList<String> lstItem10 = new ArrayList<String>();
	private ArrayList<String> lstItem11 = new ArrayList<String>();
	private ArrayList<String> lstItem12 = new ArrayList<String>();
	
	/**
	 * The map lists the adapters are built on. Load-more appends to these same objects in the
	 * handler, so the adapter sees the new rows after notifyDataSetChanged.
	 */
	private ArrayList<HashMap<String, Object>> listItem01;	
	private ArrayList<HashMap<String, Object>> listItem02;	
	private ArrayList<HashMap<String, Object>> listItem03;	
	
	/**
	 * True while a load-more fetch for that page is running. It is set in LoadMoreRunnable.run and
	 * cleared by the handler for both OK and error, which stops the scroll listener from starting
	 * a second fetch.
	 */
	private boolean loadingMore01 = false;
	private boolean loadingMore02 = false;
	private boolean loadingMore03 = false;	
	
	/**
	 * The list's totalItemCount, footer included, when a load was last triggered. The scroll
	 * listener only reacts when the count differs, so repeated scroll callbacks at the same end
	 * start only one fetch.
	 */
	private int mPrevTotalItemCount01 = 0;
	private int mPrevTotalItemCount02 = 0;
	private int mPrevTotalItemCount03 = 0;
	
	/**
	 * How many id entries have already been turned into adapter maps. LoadMoreRunnable starts
	 * building new maps from this index and then moves it to the new size.
	 */
	private int intCurrentlstItem01Count = 0;
	private int intCurrentlstItem05Count = 0;	
	private int intCurrentlstItem09Count = 0;	
	
	/**
	 * Estimated height of all rows: the measured height of the first row times the row count. It
	 * is compared with the view's height to decide whether the list overflows.
	 */
	private int intListViewChildTotalHeight01 = 0;
	private int intListViewChildTotalHeight02 = 0;	
	private int intListViewChildTotalHeight03 = 0;	

	/**
	 * The list view's own height as last seen in onScroll. It stays 0 until onScroll records it,
	 * and while it is 0 the delayed check in updateListView keeps the footer.
	 */
	private int intListViewHeight01 = 0;
	private int intListViewHeight02 = 0;	
	private int intListViewHeight03 = 0;	
	
	/**
	 * One spinner shared by loadPlayList and showDownLoadDialog. Each replaces the previous one,
	 * and mHandler01 dismisses it on any message.
	 */
	private ProgressDialog mProgressDialog01;	
	
	/**
	 * Filled by parseYouTubeDownloadLink from the fetched link data, then read by
	 * showYouTubeDownloadDialog and the YouTube fallback intents.
	 */
	private String strVideoID = "";
	private String strVideoTitle = "";
	private String strVideoImageURI = "";
		
	/**
	 * Only the list for mCurrentPage is created, in onCreateView. The other two stay null in that
	 * instance.
	 */
	private ListView mListView01;	
	private ListView mListView02;	
	private ListView mListView03;	
	
	/**
	 * The inflater from onCreateView, kept so updateListView can inflate the footer later, from
	 * the handler.
	 */
	private LayoutInflater mLayoutInflater01;	
	
	// YouTube Play List
	private int playListItemAmount01 = 0;
	/**
	 * All three amounts are set to the same openSearch$totalResults value in each parse. In the
	 * code shown they are only logged.
	 */
	private int playListItemAmount02 = 0;	
	private int playListItemAmount03 = 0;	
	
	/**
	 * Running totals of entries parsed by parseYouTubeDownloadList. A value of 0 makes that method
	 * start fresh id/title/image/date lists before it adds entries.
	 */
	private int playListItemCount01 = 0;
	private int playListItemCount02 = 0;
	private int playListItemCount03 = 0;
	
	/**
	 * Results per request. It is used both as max-results in the URIs and as the step between
	 * start-index values, so both stay in line if it changes before initLocaleSetting runs.
	 */
	private int playListPerPageCount = 25;
	
	/**
	 * Page number from the KEY_PAGE argument. Cases 1, 2 and 3 choose which list, adapter, URI and
	 * item lists every method uses.
	 */
	private int mCurrentPage;	
	/**
	 * Number of pages loaded so far for each list. The first URI uses 1 as start-index, and later
	 * requests start at count*25+1.
	 */
	private int playListPageCount01 = 1;
	private int playListPageCount02 = 1;	
	private int playListPageCount03 = 1;	
	
	/**
	 * Value of the orderby query parameter, concatenated as is into the URIs.
	 */
	private String strYouTubeOrderBy1 = "published";
	private String strYouTubeOrderBy2 = "published";	
	private String strYouTubeOrderBy3 = "published";	
	
	/**
	 * Search phrases. They are replaced with string resources in initLocaleSetting before any URI
	 * is used.
	 */
	private String strYouTubeSearchKeyWord1 = "";
	private String strYouTubeSearchKeyWord2 = "";	
	private String strYouTubeSearchKeyWord3 = "";	
	
	/**
	 * These initial values are built with the empty keywords above. initLocaleSetting rebuilds
	 * them once resources are available, and each value ends in start-index= so a number can be
	 * appended.
	 */
	private String strYouTubePlayListBaseURI1 = "http://gdata.youtube.com/feeds/api/videos?q=%22"+mHippoTools.urlencode(strYouTubeSearchKeyWord1,"utf-8")+"%22&v=2&alt=json&max-results="+playListPerPageCount+"&orderby="+strYouTubeOrderBy1+"&fields=openSearch:totalResults,entry(title,link[@rel='alternate'],updated,media:group(media:thumbnail[@yt:name='default']))&start-index=";
	private String strYouTubePlayListBaseURI2 = "http://gdata.youtube.com/feeds/api/videos?q=%22"+mHippoTools.urlencode(strYouTubeSearchKeyWord2,"utf-8")+"%22&v=2&alt=json&max-results="+playListPerPageCount+"&orderby="+strYouTubeOrderBy2+"&fields=openSearch:totalResults,entry(title,link[@rel='alternate'],updated,media:group(media:thumbnail[@yt:name='default']))&start-index=";	
	private String strYouTubePlayListBaseURI3 = "http://gdata.youtube.com/feeds/api/videos?q=%22"+mHippoTools.urlencode(strYouTubeSearchKeyWord3,"utf-8")+"%22&v=2&alt=json&max-results="+playListPerPageCount+"&orderby="+strYouTubeOrderBy3+"&fields=openSearch:totalResults,entry(title,link[@rel='alternate'],updated,media:group(media:thumbnail[@yt:name='default']))&start-index=";
	
	/**
	 * The last URI requested for any page. Each fetch gets its own copy through the Runnable
	 * constructor, so changing this field does not affect a fetch already running.
	 */
	private String strYouTubePlayListURI = "";

	// Data Tags
	public static String strDTag1 = "<d1>";
	/**
	 * strDTag1 separates the status part from the payload in the text returned by
	 * getYouTubeDownloadURIMP4. strDTag2 separates the fields inside that payload. Both are used
	 * as regular expressions by split.
	 */
	public static String strDTag2 = "<d2>";
	public static String strDTag3 = "<d3>";
	
	//UI Controls
	private Activity activity;	
	/**
	 * Banner created only when IntroActivity.bIfVPon is false.
	 */
	private AdView adView;
	
    // View
    private View footerView;	
	
	/**
	 * Runs before onCreateView, so the page number and the resource-based URIs are ready when the
	 * view picks its list and URI.
	 */
	@Override    
	public void onCreate(Bundle savedInstanceState) {    	    	
        super.onCreate(savedInstanceState);
        
        //init Locale Setting
        initLocaleSetting();
        
        //get Current Page Number & current activity
        Bundle data = getArguments();
        
		// Without arguments mCurrentPage stays 0, and with KEY_PAGE missing it becomes 0. For 0,
		// no case in onCreateView matches, no list is created, and the URI stays empty.
		if (data != null) {
			mCurrentPage = data.getInt("KEY_PAGE",0);
		}
		// The Activity is the one the fragment is attached to now, also when the fragment is
		// restored after a rotation or after the process was killed.
		activity = getActivity();
    }
	
	/**
	 * Needs the fragment attached, because getResources reads the app's string resources for the
	 * three keywords.
	 */
	private void initLocaleSetting(){
		
        //YouTube Search Keyword 
        strYouTubeSearchKeyWord1 = getResources().getString(R.string.keyword_label_1);
        strYouTubeSearchKeyWord2 = getResources().getString(R.string.keyword_label_2);
        strYouTubeSearchKeyWord3 = getResources().getString(R.string.keyword_label_3);
        
        // The keyword is URL-encoded and wrapped in %22, an encoded double quote, and the fields
        // parameter limits each entry to title, alternate link, updated time and default
        // thumbnail, plus the result total.
        strYouTubePlayListBaseURI1 = "http://gdata.youtube.com/feeds/api/videos?q=%22"+mHippoTools.urlencode(strYouTubeSearchKeyWord1,"utf-8")+"%22&v=2&alt=json&max-results="+playListPerPageCount+"&orderby="+strYouTubeOrderBy1+"&fields=openSearch:totalResults,entry(title,link[@rel='alternate'],updated,media:group(media:thumbnail[@yt:name='default']))&start-index=";
        strYouTubePlayListBaseURI2 = "http://gdata.youtube.com/feeds/api/videos?q=%22"+mHippoTools.urlencode(strYouTubeSearchKeyWord2,"utf-8")+"%22&v=2&alt=json&max-results="+playListPerPageCount+"&orderby="+strYouTubeOrderBy2+"&fields=openSearch:totalResults,entry(title,link[@rel='alternate'],updated,media:group(media:thumbnail[@yt:name='default']))&start-index=";
        strYouTubePlayListBaseURI3 = "http://gdata.youtube.com/feeds/api/videos?q=%22"+mHippoTools.urlencode(strYouTubeSearchKeyWord3,"utf-8")+"%22&v=2&alt=json&max-results="+playListPerPageCount+"&orderby="+strYouTubeOrderBy3+"&fields=openSearch:totalResults,entry(title,link[@rel='alternate'],updated,media:group(media:thumbnail[@yt:name='default']))&start-index=";
	}
	
	/**
	 * Builds the layout, adds the list for the current page, starts the first fetch and then adds
	 * the ad view. The fetch runs on a worker thread, so the view is returned before any rows
	 * exist.
	 */
	@Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
    	
        mLayoutInflater01 = inflater;
        View v = inflater.inflate(R.layout.myfragment_layout, container, false);        
        
        // The list is added here at run time instead of coming from the layout, so each page's
        // instance holds exactly one ListView.
        LinearLayout mLinearLayout01 = (LinearLayout)v.findViewById(R.id.myfragment_linearLayout2);
        
		// Full width, and height taken from the content.
		LinearLayout.LayoutParams mListViewLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		switch (mCurrentPage) {
			case 1:
		        // ListView
		        mListView01 = new ListView(activity);
		        mLinearLayout01.addView(mListView01, mListViewLayoutParams);
				// Page count 1 is appended as start-index, so the first request asks for results 1
				// to 25.
				strYouTubePlayListURI = strYouTubePlayListBaseURI1+playListPageCount01;
				break;
			case 2:
		        // ListView
				mListView02 = new ListView(activity);
		        mLinearLayout01.addView(mListView02, mListViewLayoutParams);
				strYouTubePlayListURI = strYouTubePlayListBaseURI2+playListPageCount02;
				break;
			case 3:
		        // ListView
				mListView03 = new ListView(activity);
		        mLinearLayout01.addView(mListView03, mListViewLayoutParams);
				strYouTubePlayListURI = strYouTubePlayListBaseURI3+playListPageCount03;
				break;
		}

        //Load PlayList
		loadPlayList(strYouTubePlayListURI);    
		
		// AD
		if(activity == null){
			// Without an attached activity no ad view is added. The returned view still holds the
			// list.
			if(bIfDebug){
				Log.e(TAG, "this.activity is null");
			}			
		}else{

			// With bIfVPon set, an AdWhirl layout is used, with its config expiry set to 1000*60*1
			// = 60,000 ms. Otherwise an AdMob banner is added to the same container.
			if(IntroActivity.bIfVPon == true){
				//VPON
		     	//Ad Whirl
		    	AdWhirlManager.setConfigExpireTimeout(1000*60*1);
		        AdWhirlTargeting.setTestMode(false);  
				AdWhirlLayout adwhirlLayout = new AdWhirlLayout(activity, IntroActivity.adWhirlKey);
		    
				LinearLayout mainLayout = (LinearLayout)v.findViewById(R.id.myfragment_linearLayout3);
		        // The hosting activity must implement AdWhirlLayout.AdWhirlInterface, or this cast
		        // throws ClassCastException and view creation fails.
		        adwhirlLayout.setAdWhirlInterface((AdWhirlLayout.AdWhirlInterface)activity);                     
		        mainLayout.addView(adwhirlLayout);
		        mainLayout.invalidate();
				
			}else{
				//AdMob		
				adView = new AdView(activity, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		
				// The banner goes into the same container that the AdWhirl branch uses, so only
				// one kind of ad appears.
				LinearLayout myfragment_linearLayout3 = (LinearLayout)v.findViewById(R.id.myfragment_linearLayout3);
				myfragment_linearLayout3.addView(adView);
				
				if(bIfDebug){
					adView.loadAd(new AdRequest());
				}else{
					adView.loadAd(new AdRequest());					
				}			
			}
		}		
		
        return v;
    }
    
    // Fetching YouTube Play List
    private void loadPlayList(String strYouTubePlayList){
    	// Closes any spinner still showing before a new one replaces the reference, so no visible
    	// dialog is left without a reference.
    	if(mProgressDialog01!=null){
        	if(mProgressDialog01.isShowing()){
        		mProgressDialog01.dismiss();
        	}
    	}
    	// Uses the activity saved in onCreate as the dialog context, so this needs an attached
    	// fragment.
    	mProgressDialog01 = new ProgressDialog(activity);
    	mProgressDialog01.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    	mProgressDialog01.setMessage(getResources().getString(R.string.dlg_loading));
    	mProgressDialog01.show();
    
        // The network call runs off the main thread, and its result comes back only through
        // mHandler01.
        Thread t = new Thread(new YouTubePlayListRunnable(strYouTubePlayList));
        t.start();
    }    
    
    // Handler
    private Handler mHandler01 = new Handler() {

            // mHandler01 is created with the fragment, on the main thread, so this runs on the
            // main thread for messages from all worker threads and can touch views.
            @Override
            public void handleMessage(Message msg) {

                // The spinner is closed first, whatever the code, so error and unknown codes do
                // not leave it spinning.
                if(mProgressDialog01!=null){
                	if(mProgressDialog01.isShowing()){
                		mProgressDialog01.dismiss();
                	}
                }
                switch(msg.what){
                	// msg.obj is the feed object as text. It is parsed into the item lists, and
                	// the list view is set up from them.
                	case API_OK:
                		if(msg.obj != null){
                			
                			parseYouTubeDownloadList(msg.obj.toString());
                			
                		}
                		break;
                	// For a failed first load the list stays empty, and only a debug log records
                	// the N100x code.
                	case API_ERROR:
                		if(msg.obj != null){
                			if(bIfDebug){
                				Log.e(TAG, msg.obj.toString());
                			}                			
                		}
                		break;
    				// msg.obj is the text after the strDTag1 status part, which
    				// parseYouTubeDownloadLink splits into title, image, id and links.
    				case API_PARSE_DL_LINK_OK:

    	                if(msg.obj != null){    	                	
    	                	parseYouTubeDownloadLink(msg.obj.toString());                    		                    	
    	                }
    	                break;                    	
    				case API_PARSE_DL_LINK_ERROR:

    	                if(msg.obj != null){
    	                	if(bIfDebug){
    	                		Log.e(TAG, msg.obj.toString());
    	                	}
    	                }
    	                break;
    				// Only LoadMoreRunnable sends this code, with msg.obj an ArrayList of row
    				// maps, which makes the unchecked cast hold.
    				case API_LOAD_MORE_OK:
    					
    					if(msg.obj != null){
    						
    		            	switch(mCurrentPage) {
    		            		case 1:
    		            	        listItem01.addAll((ArrayList<HashMap<String, Object>>)msg.obj);
    		            	        mPlayListAdapter01.notifyDataSetChanged();
    		            			// After page N is appended the count becomes N+1. The next
    		            			// scroll trigger then asks for start-index (N+1)*25+1, for
    		            			// example 51 after the second page.
    		            			playListPageCount01++;
    		            	        break;
    		            		case 2:
    		            	        listItem02.addAll((ArrayList<HashMap<String, Object>>)msg.obj);
    		            	        mPlayListAdapter02.notifyDataSetChanged();		            			
    		            			playListPageCount02++;
    		            	        break;
    		            		case 3:
    		            	        listItem03.addAll((ArrayList<HashMap<String, Object>>)msg.obj);
    		            	        mPlayListAdapter03.notifyDataSetChanged();		            			
    		            			playListPageCount03++;
    		            	        break;    		            			
    		            	}
    					}

	            		// Runs even when msg.obj is null, so the list is enabled again and the
	            		// loading flag cleared after every successful load message.
	            		switch(mCurrentPage) {
	            		case 1:
	            			loadingMore01 = false;
	            			mListView01.setEnabled(true);  		
	            			break;
	            		case 2:
	            			loadingMore02 = false;
	            			mListView02.setEnabled(true);  		
	            			break;              		
	            		case 3:
	            			loadingMore03 = false;
	            			mListView03.setEnabled(true);  		
	            			break;           		            			
	            		}    					
        			
    					break;
    				// A failed or empty load removes the footer, so no loading row stays at the
    				// end, and the list becomes usable again.
    				case API_LOAD_MORE_ERROR:
                    	if(msg.obj != null){
                    		if(bIfDebug){
                    			Log.e(TAG, msg.obj.toString());
                    		} 
                    	}
                    	
                    	switch(mCurrentPage) {
	            			case 1:
	                    		mListView01.removeFooterView(footerView);   		                    		
		            			loadingMore01 = false;
		            			mListView01.setEnabled(true);                    			
	            				break;
	            			case 2:
	                    		mListView02.removeFooterView(footerView);     		                    		
	            				loadingMore02 = false;
	            				mListView02.setEnabled(true);  		
	            				break;              		
	            			case 3:
	                    		mListView03.removeFooterView(footerView);     		                    		
	            				loadingMore03 = false;
	            				mListView03.setEnabled(true);  		
	            				break;           		            			
                    	}                    	
                    	break;
                }
                super.handleMessage(msg);
            }
    };    
        
	// - YouTube Download URL Parser
	private void parseYouTubeDownloadLink(String strRet){

    	// Splits on strDTag2. Part 0 is the title, part 1 the image URI, part 2 the video ID, and
    	// every later part a dialog entry. A null strRet leaves the previous dialog list in place.
    	try{
            if (strRet != null) {
            	// For example, "T<d2>img<d2>abc123<d2>link1<d2>link2" gives title T, image img, ID
            	// abc123 and entries link1 and link2, with abc123 added after them when both flags
            	// are on.
            	String[] aryTemp01 = strRet.split(strDTag2); 
            	if(aryTemp01.length > 0){
            		// A new list replaces the old one, so entries from an earlier video never mix
            		// with this one.
            		lstItemDialog01 = new ArrayList<String>();
            		for(int i=0; i<aryTemp01.length; i++) {            			
            			if(i ==0){
                			strVideoTitle = aryTemp01[i];   
            			}else if(i ==1){
                			strVideoImageURI = aryTemp01[i];
            			}else if(i ==2){
                			strVideoID = aryTemp01[i].trim();   
            			}else{
                			lstItemDialog01.add(aryTemp01[i]);            				
            			}
            		}
        			// The bare ID is added last. The dialog's click handler sends it to YouTube
        			// because mHippoTools.isValidURL is checked first.
        			if(bIfUsingHippoVideoPlayer && bIfAllowOpenYouTubeToWatch){
                		lstItemDialog01.add(strVideoID);             				
        			}
            	}else{
            		lstItemDialog01 = new ArrayList<String>();
            	}            
            }            
            
            // Each entry becomes a map under the key item1, the only key HippoYouTubeDetailAdapter
            // receives from this method.
            if(lstItemDialog01.size() > 0){
            	ArrayList<HashMap<String, Object>> listItemDialog1 = new ArrayList<HashMap<String, Object>>();      	
            	for (int i=0;i < lstItemDialog01.size(); i++) {
					HashMap<String, Object> map = new HashMap<String, Object>();

					//Set Video File URI
					if (lstItemDialog01 != null && !lstItemDialog01.isEmpty()
							&& i < lstItemDialog01.size()) {
						map.put("item1", lstItemDialog01.get(i).toString());
					}else{
						map.put("item1", "");
					}
					listItemDialog1.add(map);
				}            
            	
            	// With both flags on and a non-empty split, the ID is always in the list, so this
            	// path is taken. The else branch below runs only when the list ends up empty.
            	showYouTubeDownloadDialog(strVideoTitle, strVideoImageURI, listItemDialog1);
            }else{
    			// The vnd.youtube scheme targets the YouTube app. If startActivity throws, for
    			// example because no app handles that scheme, the same ID opens as a web watch
    			// page.
    			try{
    		        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:"+strVideoID.trim()));
    		        activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomin);
    		        startActivity(intent);
    		    }catch (Exception e) {
    		        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v="+strVideoID.trim()));
    		        activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomin);
    		        startActivity(intent);
    		    }            	
            }
    	}catch(Exception e){
			if(bIfDebug){
				e.printStackTrace();
				Log.e(TAG, e.toString());
			}
    	}
	}	
	
   // - YouTube Play List
    private void parseYouTubeDownloadList(String strRet){
    	
    	// Parses the feed text from YouTubePlayListRunnable into the current page's parallel
    	// lists, rebuilds that page's map list and sets up the list view. Any exception is caught
    	// at the end, so a bad entry stops parsing without crashing.
    	JSONObject jObj = null;

        try {
            if (strRet != null) {
            	try {
     				jObj = new JSONObject(strRet);
     				// The total is stored as a string under $t, so Integer.valueOf parses it. A
     				// missing field only skips these assignments because the catch below is local.
     				playListItemAmount01 = Integer.valueOf(
    							jObj.getJSONObject("openSearch$totalResults")
    							.getString("$t"));
     				playListItemAmount02 = Integer.valueOf(
	    					jObj.getJSONObject("openSearch$totalResults")
	    					.getString("$t"));     				
     				playListItemAmount03 = Integer.valueOf(
	    					jObj.getJSONObject("openSearch$totalResults")
	    					.getString("$t"));     				
     				
     				
     				if(bIfDebug){
     					Log.i(TAG,"playListItemAmount01=" + playListItemAmount01);
     					Log.i(TAG,"playListItemAmount02=" + playListItemAmount02); 
     					Log.i(TAG,"playListItemAmount03=" + playListItemAmount03);     					
     				}
					
     			} catch (JSONException e) {
     				if(bIfDebug){
     					e.printStackTrace();
     					Log.e(TAG, e.toString());
     				}
     				
     			}
            	
				// If the feed has no entry array, jArray stays null. The jArray.length() call
				// below then throws into the outer catch, and no list is shown.
				JSONArray jArray = null;
				try {				
					jArray = jObj.getJSONArray("entry");
				} catch (JSONException e) {
     				if(bIfDebug){
     					e.printStackTrace();
     					Log.e(TAG, e.toString());
     				}					
				}
            	
            	// Each page's four lists are reset only while its running count is 0, so a second
            	// parse keeps adding to the existing lists.
            	if(playListItemCount01 == 0){
            		lstItem01 = new ArrayList<String>();
            		lstItem02 = new ArrayList<String>();
            		lstItem03 = new ArrayList<String>();
            		lstItem04 = new ArrayList<String>();
            	}
            	
            	// All three counts grow by the same entry count, whichever page is parsed.
            	playListItemCount01 = playListItemCount01 + jArray.length();
            	
            	if(playListItemCount02 == 0){
            		lstItem05 = new ArrayList<String>();
            		lstItem06 = new ArrayList<String>();
            		lstItem07 = new ArrayList<String>();
            		lstItem08 = new ArrayList<String>();
            	}            	
            	
            	playListItemCount02 = playListItemCount02 + jArray.length();            	
            	
            	if(playListItemCount03 == 0){
            		lstItem09 = new ArrayList<String>();
            		lstItem10 = new ArrayList<String>();
            		lstItem11 = new ArrayList<String>();
            		lstItem12 = new ArrayList<String>();
            	}            	
            	
            	playListItemCount03 = playListItemCount03 + jArray.length();            	            	
				
				// Each instance serves one page, so only the current page's four lists get
				// entries, and only one of the three rebuild blocks below finds a non-empty id
				// list.
				for (int i = 0; i < jArray.length(); i++) {

					// Video ID is taken from the "v=" parameter of the link
					String[] aryTemp02 = jArray.getJSONObject(i).getJSONArray("link").getJSONObject(0).getString("href").split("v=");			
					// For an href like ".../watch?v=abc123&feature=xyz", splitting on "v=" leaves
					// "abc123&feature=xyz", and this split then keeps "abc123". A link without
					// "v=" throws here.
					String[] aryTemp03 = aryTemp02[1].split("&feature=");
					
					switch(mCurrentPage) {
					case 1:
						lstItem01.add(aryTemp03[0]);
						lstItem02.add(jArray.getJSONObject(i).getJSONObject("title").getString("$t"));
						lstItem03.add(jArray.getJSONObject(i).getJSONObject("media$group").getJSONArray("media$thumbnail").getJSONObject(0).getString("url"));
						// Only the first ten characters of the updated value are kept for display,
						// and a shorter value throws.
						lstItem04.add(jArray.getJSONObject(i).getJSONObject("updated").getString("$t").substring(0, 10));
						break;
					case 2:
						lstItem05.add(aryTemp03[0]);
						lstItem06.add(jArray.getJSONObject(i).getJSONObject("title").getString("$t"));
						lstItem07.add(jArray.getJSONObject(i).getJSONObject("media$group").getJSONArray("media$thumbnail").getJSONObject(0).getString("url"));
						lstItem08.add(jArray.getJSONObject(i).getJSONObject("updated").getString("$t").substring(0, 10));
						break;
					case 3:
						lstItem09.add(aryTemp03[0]);
						lstItem10.add(jArray.getJSONObject(i).getJSONObject("title").getString("$t"));
						lstItem11.add(jArray.getJSONObject(i).getJSONObject("media$group").getJSONArray("media$thumbnail").getJSONObject(0).getString("url"));
						lstItem12.add(jArray.getJSONObject(i).getJSONObject("updated").getString("$t").substring(0, 10));
						break;						
					}
					
				}
            }
            //-----1-----1-----1-----1-----1-----1-----1-----1-----1-----1-----1-----1-----1-----1-----1-----1-----1-----1-----1-----1-----1-----
            if (lstItem01.size() > 0) {
                // The whole map list is rebuilt from the parallel lists. Any list shorter than the
                // id list gives "" for that key instead of throwing.
                listItem01 = new ArrayList<HashMap<String, Object>>();
                // Records how many rows now have maps, which is where LoadMoreRunnable starts its
                // next batch.
                intCurrentlstItem01Count = lstItem01.size();                
				for (int i=0;i < lstItem01.size(); i++) {
					HashMap<String, Object> map = new HashMap<String, Object>();
					//id
					if (lstItem01 != null && !lstItem01.isEmpty()
							&& i < lstItem01.size()) {
						map.put("item1", lstItem01.get(i).toString());
					}else{
						map.put("item1", "");
					}
					//title
					if (lstItem02 != null && !lstItem02.isEmpty()
							&& i < lstItem02.size()) {
						map.put("item2", lstItem02.get(i).toString());
					}else{
						map.put("item2", "");
					}
					//image
					if (lstItem03 != null && !lstItem03.isEmpty()
							&& i < lstItem03.size()) {
						map.put("item3", lstItem03.get(i).toString());
					}else{
						map.put("item3", "");
					}
					//date
					if (lstItem04 != null && !lstItem04.isEmpty()
							&& i < lstItem04.size()) {
						map.put("item4", lstItem04.get(i).toString());
					}else{
						map.put("item4", "");
					}					
					
					listItem01.add(map);
				}                
                // updateListView gets a new map list, so it creates a new adapter, a new footer
                // and new listeners for the list.
                updateListView(listItem01, mLayoutInflater01);
            }        

            //-----2-----2-----2-----2-----2-----2-----2-----2-----2-----2-----2-----2-----2-----2-----2-----2-----2-----2-----2-----2-----2-----
            if (lstItem05.size() > 0) {
                // Page 2 uses the same rebuild with lstItem05 to lstItem08 as id, title, image and
                // date.
                listItem02 = new ArrayList<HashMap<String, Object>>();
                intCurrentlstItem05Count = lstItem05.size();
				for (int i=0;i < lstItem05.size(); i++) {
					HashMap<String, Object> map = new HashMap<String, Object>();
					//id
					if (lstItem05 != null && !lstItem05.isEmpty()
							&& i < lstItem05.size()) {
						map.put("item1", lstItem05.get(i).toString());
					}else{
						map.put("item1", "");
					}
					//title
					if (lstItem06 != null && !lstItem06.isEmpty()
							&& i < lstItem06.size()) {
						map.put("item2", lstItem06.get(i).toString());
					}else{
						map.put("item2", "");
					}
					//image
					if (lstItem07 != null && !lstItem07.isEmpty()
							&& i < lstItem07.size()) {
						map.put("item3", lstItem07.get(i).toString());
					}else{
						map.put("item3", "");
					}
					//date
					if (lstItem08 != null && !lstItem08.isEmpty()
							&& i < lstItem08.size()) {
						map.put("item4", lstItem08.get(i).toString());
					}else{
						map.put("item4", "");
					}					
					
					listItem02.add(map);
				}                
                updateListView(listItem02, mLayoutInflater01);
            }              

            //-----3-----3-----3-----3-----3-----3-----3-----3-----3-----3-----3-----3-----3-----3-----3-----3-----3-----3-----3-----3-----3-----
            if (lstItem09.size() > 0) {
                // Page 3 uses the same rebuild with lstItem09 to lstItem12.
                listItem03 = new ArrayList<HashMap<String, Object>>();
                intCurrentlstItem09Count = lstItem09.size();
				for (int i=0;i < lstItem09.size(); i++) {
					HashMap<String, Object> map = new HashMap<String, Object>();
					//id
					if (lstItem09 != null && !lstItem09.isEmpty()
							&& i < lstItem09.size()) {
						map.put("item1", lstItem09.get(i).toString());
					}else{
						map.put("item1", "");
					}
					//title
					if (lstItem10 != null && !lstItem10.isEmpty()
							&& i < lstItem10.size()) {
						map.put("item2", lstItem10.get(i).toString());
					}else{
						map.put("item2", "");
					}
					//image
					if (lstItem11 != null && !lstItem11.isEmpty()
							&& i < lstItem11.size()) {
						map.put("item3", lstItem11.get(i).toString());
					}else{
						map.put("item3", "");
					}
					//date
					if (lstItem12 != null && !lstItem12.isEmpty()
							&& i < lstItem12.size()) {
						map.put("item4", lstItem12.get(i).toString());
					}else{
						map.put("item4", "");
					}					
					
					listItem03.add(map);
				}                
                updateListView(listItem03, mLayoutInflater01);
            }                         
            
                       
		}catch(Exception e) {
			if(bIfDebug){
				e.printStackTrace();
				Log.e(TAG, e.toString());
			}
		}
    }    
    
    // - Show YouTube Download Dialog
    private void showYouTubeDownloadDialog(String strYouTubeVideoTitle, String strYouTubeVideoImage, ArrayList<HashMap<String, Object>> listItemDialog1){
    	
    	// An empty or blank video ID ends the method without showing anything.
    	if(strVideoID.trim().length() > 0){

    		// Any open link dialog is closed first, so at most one is shown and mDialog01 always
    		// points to the visible one.
    		if(bIfUsingHippoVideoPlayer){
    			if(mDialog01 != null){
        			if(mDialog01.isShowing()){
        				mDialog01.dismiss();
        			}
        		}
        		LayoutInflater mInflater = LayoutInflater.from(activity);
        		View v = mInflater.inflate(R.layout.youtube_download_dialog, null);
                
        		// Dialog rows come from listItemDialog1, in the same order as lstItemDialog01,
        		// which the click handler reads.
        		ListView lv = (ListView) v.findViewById(R.id.youtube_downlod_dialog_listView1);
                lv.setItemsCanFocus(true);
                lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE); 

            	//Adapter
            	HippoYouTubeDetailAdapter mHippoYouTubeDetailAdapter = new HippoYouTubeDetailAdapter(activity, listItemDialog1);
                // HippoYouTubeDetailAdapter renders the item1 value of each map.
                lv.setAdapter(mHippoYouTubeDetailAdapter);
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    // The clicked position indexes lstItemDialog01 directly. Any failure, such as
                    // no activity for the intent, is caught and only logged in debug mode.
                    public void onItemClick(AdapterView<?> parent, View view, int position, long flag) {

                    	try{
                    		// Entries that mHippoTools.isValidURL accepts go to HippoTubePlayer
                    		// under KEY_MP4_URI. Any other entry, such as the appended ID, is
                    		// treated as a YouTube video ID.
                    		if(mHippoTools.isValidURL(lstItemDialog01.get(position).toString())){
                    			// Direct MP4 link: play it in the built-in player
                    			Intent mIntent = new Intent(activity, HippoTubePlayer.class);
        				        activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomin);
                                Bundle mBundle = new Bundle();
                                
                                mBundle.putString("KEY_MP4_URI", lstItemDialog01.get(position).toString());

                                mIntent.putExtras(mBundle);        				        
        				        
        				        startActivity(mIntent);
                    		}else{
                    			// The app scheme is tried first. The catch retries with the web
                    			// watch URL when the first startActivity throws.
                    			try{
                    		        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:"+lstItemDialog01.get(position).toString()));
                    		        activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomin);
                    		        startActivity(intent);
                    		    }catch (Exception e) {
                    		        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v="+lstItemDialog01.get(position).toString()));
                    		        activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomin);
                    		        startActivity(intent);
                    		    } 
                    		}
                    	}catch(Exception e){
                    		if(bIfDebug){
                    			e.printStackTrace();
                    			Log.e(TAG, e.toString());
                    		} 
                    	}         	
                    }
                });

                //Animation
                AnimationSet setItem = new AnimationSet(true);
                // Each row fades in over 50 ms while sliding down from one row height above its
                // place (-1.0 relative to itself) over 100 ms.
                Animation animation = new AlphaAnimation(0.0f, 1.0f);
                animation.setDuration(50);
                setItem.addAnimation(animation);
                animation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f
                );
                animation.setDuration(100);
                setItem.addAnimation(animation);
                // The 0.5 delay starts each row half an animation length after the one before it,
                // so rows appear one after another from the top.
                LayoutAnimationController controller = new LayoutAnimationController(setItem, 0.5f);
                lv.setLayoutAnimation(controller);

        		// The dialog is titled with the video title and holds the animated link list. It
        		// is kept in mDialog01 so the next call can dismiss it.
        		mDialog01 = new Dialog(activity);
                mDialog01.setTitle(strYouTubeVideoTitle);
        		mDialog01.setContentView(v);
        		mDialog01.show();   		
    		}else{
				// Without the built-in player, the video opens directly, first in the YouTube app
				// and then as a web page if that throws.
				try{
			        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:"+strVideoID.trim()));
			        activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomin);
			        startActivity(intent);
			    }catch (Exception e) {
			        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v="+strVideoID.trim()));
			        activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomin);
			        startActivity(intent);
			    }            	
    		}		

    	}    	
    }
    
    // Set up the list view of the current page
    private void updateListView(ArrayList<HashMap<String, Object>> listItem, LayoutInflater layoutinflater){
    	
   	// Sets up the list for mCurrentPage with a footer, a new adapter, a click listener, the row
   	// animation and the load-more scroll listener. Each call replaces all of these, so it runs
   	// again after every full rebuild in parseYouTubeDownloadList.
   	switch(mCurrentPage) {
	    	case 1: {
	            mListView01.setItemsCanFocus(true);
	            mListView01.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	            
	         // footer view
	            footerView = layoutinflater.inflate(R.layout.listfooter,
	                    null, false);
	            // The footer is added before setAdapter, which lets it be added on any platform
	            // version. It shows while more rows may load and is removed when loading fails or
	            // the rows do not fill the view.
	            mListView01.addFooterView(footerView);	            
	            
	        	// The adapter keeps a reference to listItem, which is the same listItem01 the
	        	// handler later appends to.
	        	mPlayListAdapter01 = new PlayListAdapter(activity, listItem); 
	            mListView01.setAdapter(mPlayListAdapter01);
	            
	        	// The Handler is created on the main thread. The check runs 200 ms later, which
	        	// gives the list a chance to lay out before the rows are measured.
	        	new Handler().postDelayed(new Runnable() {	        		
		        	public void run() {	
		        		//Total Height of the Items in the ListView
		        		intListViewChildTotalHeight01 = getItemHeightOfListView(mListView01, 1)*lstItem01.size();

		        		if(mPlayListAdapter01 != null){   
		        			// If all rows fit within the last recorded view height, no scrolling
		        			// can reach a load trigger, so the footer is dropped. While
		        			// intListViewHeight01 is still 0 the footer stays.
		        			if (intListViewChildTotalHeight01 < intListViewHeight01) {
		                		// Amount of Items Can Not Fill in the ListView
		        		        mListView01.removeFooterView(footerView);
		        		    }		        			
		        		}
		        	}	        	
		    }, 200);
	        
       	     // Row taps start the link fetch for that video's ID through showDownLoadDialog.
       	     mListView01.setOnItemClickListener(new AdapterView.OnItemClickListener() {
 	        
                 public void onItemClick(AdapterView<?> parent, View view, int position, long flag) {
                 	try{
                 		// The footer's position equals lstItem01.size(), so this check makes
                 		// tapping the footer do nothing. Rows and ids share indexes because there
                 		// is no header view.
                 		if(position < lstItem01.size()){
                 			showDownLoadDialog(lstItem01.get(position));
                 		}
                 	}catch(Exception e){
                 		if(bIfDebug){
                 			e.printStackTrace();
                 			Log.e(TAG, e.toString());
                 		}
                 	}    	
                 }
             });	            
	            
            //Animation
            AnimationSet setItem = new AnimationSet(true);
            // Same row animation as the link dialog: a 50 ms fade and a 100 ms slide down from one
            // row height above.
            Animation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(50);
            setItem.addAnimation(animation);
            animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f
            );
            animation.setDuration(100);
            setItem.addAnimation(animation);
            LayoutAnimationController controller = new LayoutAnimationController(setItem, 0.5f);
            mListView01.setLayoutAnimation(controller); 
            
            //Set Load More Listener
          	mListView01.setOnScrollListener(new AbsListView.OnScrollListener() {
      				
    			// Scroll state changes are not used, and all load logic is in onScroll.
    			public void onScrollStateChanged(AbsListView view, int scrollState) {
    				
    			}
      		    
      		    // totalItemCount includes the footer. With 25 rows it is 26, and it becomes 51
      		    // once 25 more rows arrive.
      		    public void onScroll(AbsListView view, int firstVisibleItem,
      		            int visibleItemCount, int totalItemCount) {
      		    	
      		        if(bIfUnlimitedList && view.getAdapter() != null){
      		    		// The end of the list is in view, and the item count has changed since the
      		    		// last trigger. This keeps one batch of rows from starting more than one
      		    		// load.
      		    		if(firstVisibleItem + visibleItemCount >= totalItemCount && 
      		  			   totalItemCount != mPrevTotalItemCount01){

      		        		//Height of the ListView
      		        		intListViewHeight01 = view.getHeight();	
      		        		// Loads only when the estimated row height exceeds the view, for
      		        		// example 25 rows of 80 px giving 2000 px against a 1200 px view. A
      		        		// list that does not overflow never loads more.
      		        		if(intListViewChildTotalHeight01 > view.getHeight()){

      		      		    	  // The count is recorded before the fetch starts. Further
      		      		    	  // onScroll calls at the same count are ignored until new rows
      		      		    	  // change it.
      		      		    	  mPrevTotalItemCount01 = totalItemCount;
      		      		    	  int lastInScreen = firstVisibleItem + visibleItemCount;
  				 
      		      		    	  // lastInScreen must equal the total exactly, so the last item,
      		      		    	  // the footer, is visible. The loading flag blocks a second
      		      		    	  // concurrent fetch.
      		      		    	  if(lastInScreen == totalItemCount && loadingMore01 == false){
  	    	    				      // The list is disabled until the handler receives a
  	    	    				      // load-more result and enables it again.
  	    	    				      mListView01.setEnabled(false);    
  	    	    				      
  	    	    				      // After one page the count is 1, so intTemp01 = 1*25+1 = 26
  	    	    				      // and the request asks for results 26 to 50.
  	    	    				      int intTemp01 = (playListPageCount01*playListPerPageCount)+1;
  	    	    				      strYouTubePlayListURI = strYouTubePlayListBaseURI1+intTemp01;
  	    	    				      if(bIfDebug){
  	    	    				    	  Log.i(TAG,strYouTubePlayListURI);
  	    	    				      }
      	    	    		    	  
  	    						      // Each load runs on its own thread with its own copy of the
  	    						      // URI. The result comes back to mHandler01 as
  	    						      // API_LOAD_MORE_OK or API_LOAD_MORE_ERROR.
  	    						      Thread thread =  new Thread(new LoadMoreRunnable(strYouTubePlayListURI));
      	    	    					thread.start();  		      		    		      
      		      		    	  }
      		        		}
      		      		}
      		    	}
      		    }
          	});	 	            

				break;
	    	}
	    	// Page 2 repeats page 1's setup with mListView02, mPlayListAdapter02, lstItem05 and
	    	// the page-2 counters and base URI.
	    	case 2: {
	            mListView02.setItemsCanFocus(true);
	            mListView02.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	            
	         // footer view
	            footerView = layoutinflater.inflate(R.layout.listfooter,
	                    null, false);
	            mListView02.addFooterView(footerView);	            	            
	            
	        	mPlayListAdapter02 = new PlayListAdapter(activity, listItem); 
	            mListView02.setAdapter(mPlayListAdapter02);
	            
	        	new Handler().postDelayed(new Runnable() {	        		
		        	public void run() {	
		        		//Total Height of the Items in the ListView
		        		intListViewChildTotalHeight02 = getItemHeightOfListView(mListView02, 1)*lstItem05.size();
		        	
		        		if(mPlayListAdapter02 != null){		    			
			        		if (intListViewChildTotalHeight02 < intListViewHeight02) {
		                		// Amount of Items Can Not Fill in the ListView
		        		        mListView02.removeFooterView(footerView);
		        		    }			        			
		        		}
		        	}	        	
		    }, 200); 
            
       	     mListView02.setOnItemClickListener(new AdapterView.OnItemClickListener() {
 	        
                 public void onItemClick(AdapterView<?> parent, View view, int position, long flag) {
                 	try{
                 		if(position < lstItem05.size()){
                 			showDownLoadDialog(lstItem05.get(position));
                 		}
                 	}catch(Exception e){
                 		if(bIfDebug){
                 			e.printStackTrace();
                 			Log.e(TAG, e.toString());
                 		}
                 	}    	
                 }
             });	               
            
            //Animation
            AnimationSet setItem = new AnimationSet(true);
            Animation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(50);
            setItem.addAnimation(animation);
            animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f
            );
            animation.setDuration(100);
            setItem.addAnimation(animation);
            LayoutAnimationController controller = new LayoutAnimationController(setItem, 0.5f);
            mListView02.setLayoutAnimation(controller); 
            
            //Set Load More Listener
          	mListView02.setOnScrollListener(new AbsListView.OnScrollListener() {
      				
    			public void onScrollStateChanged(AbsListView view, int scrollState) {
    				
    			}
      		    
      		    public void onScroll(AbsListView view, int firstVisibleItem,
      		            int visibleItemCount, int totalItemCount) {
      		    	
      		        if(bIfUnlimitedList && view.getAdapter() != null){
      		    		if(firstVisibleItem + visibleItemCount >= totalItemCount && 
      		  			   totalItemCount != mPrevTotalItemCount02){

      		        		//Height of the ListView
      		        		intListViewHeight02 = view.getHeight();	      			        			
      		        		if(intListViewChildTotalHeight02 > view.getHeight()){

      		      		    	  mPrevTotalItemCount02 = totalItemCount;
      		      		    	  int lastInScreen = firstVisibleItem + visibleItemCount;
  				 
      		      		    	  if(lastInScreen == totalItemCount && loadingMore02 == false){
  	    	    				      mListView02.setEnabled(false);    
  	    	    				      
  	    	    				      int intTemp01 = (playListPageCount02*playListPerPageCount)+1;
  	    		    		    	  strYouTubePlayListURI = strYouTubePlayListBaseURI2+intTemp01;
  	    		    		    	  if(bIfDebug){
  	    		    		    		  Log.i(TAG,strYouTubePlayListURI);
  	    		    		    	  }
      	    	    		    	  
  	    						      Thread thread =  new Thread(new LoadMoreRunnable(strYouTubePlayListURI));
      	    	    					thread.start();  		      		    		      
      		      		    	  }
      		        		}
      		      		}
      		    	}
      		    }
          	});	 	            					

				break;
	    	}
	    	// Page 3 repeats the same setup with mListView03, mPlayListAdapter03, lstItem09 and
	    	// the page-3 counters and base URI.
	    	case 3: {
	            mListView03.setItemsCanFocus(true);
	            mListView03.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	            
	         // footer view
	            footerView = layoutinflater.inflate(R.layout.listfooter,
	                    null, false);
	            mListView03.addFooterView(footerView);	            
	            
	        	mPlayListAdapter03 = new PlayListAdapter(activity, listItem); 
	            mListView03.setAdapter(mPlayListAdapter03);
	            
	        	new Handler().postDelayed(new Runnable() {	        		
		        	public void run() {	
		        		//Total Height of the Items in the ListView
		        		intListViewChildTotalHeight03 = getItemHeightOfListView(mListView03, 1)*lstItem09.size();
		        	
		        		if(mPlayListAdapter03 != null){	        			
			        		if (intListViewChildTotalHeight03 < intListViewHeight03) {
		                		// Amount of Items Can Not Fill in the ListView
		        		        mListView03.removeFooterView(footerView);
		        		    }			        			
		        		}
		        	}	        	
		    }, 200); 	           
	            
       	     mListView03.setOnItemClickListener(new AdapterView.OnItemClickListener() {
 	        
                 public void onItemClick(AdapterView<?> parent, View view, int position, long flag) {
                 	try{
                 		if(position < lstItem09.size()){
                 			showDownLoadDialog(lstItem09.get(position));
                 		}
                 	}catch(Exception e){
                 		if(bIfDebug){
                 			e.printStackTrace();
                 			Log.e(TAG, e.toString());
                 		}
                 	}    	
                 }
             });	                
            
            //Animation
            AnimationSet setItem = new AnimationSet(true);
            Animation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(50);
            setItem.addAnimation(animation);
            animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f
            );
            animation.setDuration(100);
            setItem.addAnimation(animation);
            LayoutAnimationController controller = new LayoutAnimationController(setItem, 0.5f);
            mListView03.setLayoutAnimation(controller);            

            //Set Load More Listener
          	mListView03.setOnScrollListener(new AbsListView.OnScrollListener() {
      				
    			public void onScrollStateChanged(AbsListView view, int scrollState) {
    				
    			}
      		    
      		    public void onScroll(AbsListView view, int firstVisibleItem,
      		            int visibleItemCount, int totalItemCount) {
      		    	
      		        if(bIfUnlimitedList && view.getAdapter() != null){
      		    		if(firstVisibleItem + visibleItemCount >= totalItemCount && 
      		  			   totalItemCount != mPrevTotalItemCount03){ 
      		        		
      		        		//Height of the ListView
      		        		intListViewHeight03 = view.getHeight();	      			        			
      		        		if(intListViewChildTotalHeight03 > view.getHeight()){
      			        		
      		      		    	  mPrevTotalItemCount03 = totalItemCount;
      		      		    	  int lastInScreen = firstVisibleItem + visibleItemCount;
  				 
      		      		    	  if(lastInScreen == totalItemCount && loadingMore03 == false){
  	    	    				      mListView03.setEnabled(false);    
  	    	    				      
  	    	    				      int intTemp01 = (playListPageCount03*playListPerPageCount)+1;
  	    		    		    	  strYouTubePlayListURI = strYouTubePlayListBaseURI3+intTemp01;
  	    		    		    	  if(bIfDebug){
  	    		    		    		  Log.i(TAG,strYouTubePlayListURI);
  	    		    		    	  }
  	    		    		    	  
  	    						      Thread thread =  new Thread(new LoadMoreRunnable(strYouTubePlayListURI));
      	    	    					thread.start();  		      		    		      
      		      		    	  }
      		        		}
      		      		}
      		    	}
      		    }
          	});	 	                        	            
				break;
	    	}
    	}
    	
    }
    
    //Load More YouTube PlayList
	private class LoadMoreRunnable implements Runnable {
        
    	/**
    	 * LoadMoreRunnable fetches one further page on a worker thread, appends its entries to the
    	 * current page's parallel lists and sends only the new row maps to mHandler01. The URI is
    	 * fixed when the runnable is built.
    	 */
    	private String strPlayListURI = "";

		public LoadMoreRunnable(String sPlayListURI){
			strPlayListURI = sPlayListURI;
		}


        /**
         * Every path sets msg.what and msg.obj before the single sendMessage at the end, so the
         * handler hears about each outcome once.
         */
        public void run() {
        	
        	// The flag is set again here, on the worker thread, in addition to the scroll
        	// listener's check.
        	switch(mCurrentPage) {
        		case 1:
        			loadingMore01 = true;
        			break;
        		case 2:
        			loadingMore02 = true;
        			break;
        		case 3:
        			loadingMore03 = true;
        			break;
        	}

            Message msg = new Message();
            try{
            	HippoYouTube conn = new HippoYouTube();
            	// A blocking network call, which is why this runs off the main thread. Exceptions
            	// it throws reach the outer catch as E2001.
            	String strRet = conn.getMethod(strPlayListURI,"utf-8");
         		JSONObject jObj = null;
         		
             	try{
    				jObj = new JSONObject(strRet);
    	            try {        	            	
						// Unlike YouTubePlayListRunnable, which passes the feed on as text, this
						// unwraps "feed" and works on it directly.
						JSONObject mJSONObject = jObj.getJSONObject("feed");
 		 				String strJSON = mJSONObject.toString();
 		 				
						if(strJSON != null){
 		 				
				    		try {
								// The feed is parsed again from its own text, so jObj below is the
								// feed object rather than the whole response.
								jObj = new JSONObject(strJSON);
		 						
	            				// A missing or non-numeric total makes this block fail, and the
	            				// matching catch sends E2004 before any entry is read.
	            				playListItemAmount01 = Integer.valueOf(jObj.getJSONObject("openSearch$totalResults").getString("$t")); 
	            				playListItemAmount02 = Integer.valueOf(jObj.getJSONObject("openSearch$totalResults").getString("$t"));
	            				playListItemAmount03 = Integer.valueOf(jObj.getJSONObject("openSearch$totalResults").getString("$t"));
			 			 		
			 			 		if(bIfDebug){
			 			 			Log.i(TAG,"playListItemAmount01=" + playListItemAmount01);	
			 			 			Log.i(TAG,"playListItemAmount02=" + playListItemAmount02);			 			 			
			 			 			Log.i(TAG,"playListItemAmount03=" + playListItemAmount03);
			 			 		}		 						
								
								try {									
									// A missing entry array, or a missing field inside an entry,
									// goes to the catch below as E2003.
									JSONArray jArray = jObj.getJSONArray("entry");
									
									// Rows are appended and API_LOAD_MORE_OK is set only when the
									// feed has entries; an empty page ends the list as a page
									// with no "entry" does.
									if (jArray.length() > 0 ) {	
										
										for (int i = 0; i < jArray.length(); i++) {
											// Video ID is taken from the "v=" parameter of the link
											String[] aryTemp02 = jArray.getJSONObject(i).getJSONArray("link").getJSONObject(0).getString("href").split("v=");			
											String[] aryTemp03 = aryTemp02[1].split("&feature=");												
											
											switch(mCurrentPage) {
												case 1:
													lstItem01.add(aryTemp03[0]);												
													lstItem02.add(jArray.getJSONObject(i).getJSONObject("title").getString("$t"));
													lstItem03.add(jArray.getJSONObject(i).getJSONObject("media$group").getJSONArray("media$thumbnail").getJSONObject(0).getString("url"));
													lstItem04.add(jArray.getJSONObject(i).getJSONObject("updated").getString("$t").substring(0, 10));	
													break;
												case 2:
													lstItem05.add(aryTemp03[0]);												
													lstItem06.add(jArray.getJSONObject(i).getJSONObject("title").getString("$t"));
													lstItem07.add(jArray.getJSONObject(i).getJSONObject("media$group").getJSONArray("media$thumbnail").getJSONObject(0).getString("url"));
													lstItem08.add(jArray.getJSONObject(i).getJSONObject("updated").getString("$t").substring(0, 10));	
													break;
												case 3:
													lstItem09.add(aryTemp03[0]);												
													lstItem10.add(jArray.getJSONObject(i).getJSONObject("title").getString("$t"));
													lstItem11.add(jArray.getJSONObject(i).getJSONObject("media$group").getJSONArray("media$thumbnail").getJSONObject(0).getString("url"));
													lstItem12.add(jArray.getJSONObject(i).getJSONObject("updated").getString("$t").substring(0, 10));
													break;
											}																	
											
										}
																
							    	    	// Only the rows added by this load are turned into
							    	    	// maps, from the previous count up to the new size.
							    	    	// Going from 25 to 50 items builds rows 25 through 49.
							    	    	// They go to the handler, which appends them on the
							    	    	// main thread to listItem01, the list the adapter was
							    	    	// built on, and calls notifyDataSetChanged, so the new
							    	    	// rows show without a new adapter.
							    	    	ArrayList<HashMap<String, Object>> listNewItem = new ArrayList<HashMap<String, Object>>();
							    	    	switch(mCurrentPage) {
							    	    		case 1:
										                // Keeps the old count as the first new index and
										                // then moves the shared counter to the new size, so
										                // the next load starts after these rows.
										                int intLastLoadingIndex01 = intCurrentlstItem01Count;
										                intCurrentlstItem01Count = lstItem01.size();
													    //Update ListView            
														for (int i=intLastLoadingIndex01;i < lstItem01.size(); i++) {
															HashMap<String, Object> map = new HashMap<String, Object>();
															//id
															if (lstItem01 != null && !lstItem01.isEmpty()
																	&& i < lstItem01.size()) {
																// All four parallel lists are indexed by the same i.
																// A shorter title, image or date list throws here
																// and ends up as E2001.
																map.put("item1", lstItem01.get(i).toString());	
																map.put("item2", lstItem02.get(i).toString());
																map.put("item3", lstItem03.get(i).toString());	
																map.put("item4", lstItem04.get(i).toString());
															}
															// map is never null here, so every index in the
															// range adds a row, even one the guard above left
															// empty.
															if(map!=null){
																listNewItem.add(map);
															}
														}		
			
														break;
							    	    		case 2:
										                int intLastLoadingIndex02 = intCurrentlstItem05Count;
										                intCurrentlstItem05Count = lstItem05.size();
													    //Update ListView            
														for (int i=intLastLoadingIndex02;i < lstItem05.size(); i++) {
															HashMap<String, Object> map = new HashMap<String, Object>();
															//id
															if (lstItem05 != null && !lstItem05.isEmpty()
																	&& i < lstItem05.size()) {
																map.put("item1", lstItem05.get(i).toString());
																map.put("item2", lstItem06.get(i).toString());
																map.put("item3", lstItem07.get(i).toString());
																map.put("item4", lstItem08.get(i).toString());	
															}
															if(map!=null){
																listNewItem.add(map);
															}
														}		
			
														break;
							    	    		case 3:
										                int intLastLoadingIndex03 = intCurrentlstItem09Count;
										                intCurrentlstItem09Count = lstItem09.size();

													    //Update ListView            
														for (int i=intLastLoadingIndex03;i < lstItem09.size(); i++) {
															HashMap<String, Object> map = new HashMap<String, Object>();
															//id
															if (lstItem09 != null && !lstItem09.isEmpty()
																	&& i < lstItem09.size()) {
																map.put("item1", lstItem09.get(i).toString());	
																map.put("item2", lstItem10.get(i).toString());	
																map.put("item3", lstItem11.get(i).toString());
																map.put("item4", lstItem12.get(i).toString());
															}
															if(map!=null){
																listNewItem.add(map);
															}
														}		
			
														break;											                	
							                	}//Switch				                	

							                
							                // msg.obj holds only the new rows. The handler appends
							                // them to the adapter's list and raises the page
							                // count.
							                msg.what = API_LOAD_MORE_OK;
							                msg.obj = listNewItem;                                             
									}else{
						                // An entry array of length 0 is reported as an error,
						                // which makes the handler remove the footer and ends
						                // loading for this list.
						                msg.what = API_LOAD_MORE_ERROR;
						                msg.obj = "E2005";
									}
										
									} catch (JSONException e) {
					    				if(bIfDebug){
					    					e.printStackTrace();
					    					Log.e(TAG, e.toString());
					    				}
						                // E2003: the entry array or a field inside an entry could
						                // not be read.
						                msg.what = API_LOAD_MORE_ERROR;
						                msg.obj = "E2003";										
									}									
								
							} catch (JSONException e) {
			    				if(bIfDebug){
			    					e.printStackTrace();
			    					Log.e(TAG, e.toString());
			    				}	
				                // E2004: the result total could not be read from the feed.
				                msg.what = API_LOAD_MORE_ERROR;
				                msg.obj = "E2004";									
							}	 			 			
 						}
					} catch (JSONException e1) {
	    				if(bIfDebug){
	    					e1.printStackTrace();
	    				}	
		                // E2002 here means the response had no "feed" object. The catch below uses
		                // the same code when the response is not JSON.
		                msg.what = API_LOAD_MORE_ERROR;
		                msg.obj = "E2002";	
					}	
             	}catch(JSONException e2){
    				if(bIfDebug){
    					e2.printStackTrace();
    				}	
	                msg.what = API_LOAD_MORE_ERROR;
	                msg.obj = "E2002";
             	} 		
            }catch(Exception e){
				if(bIfDebug){
					e.toString();
					Log.e(TAG, e.toString());
				}
                // E2001 covers everything else, such as network failures and entries whose link
                // has no "v=" part.
                msg.what = API_LOAD_MORE_ERROR;
                msg.obj = "E2001";
            }
            // sendMessage hands the result to the main thread, where the handler may touch the
            // list and adapter.
            mHandler01.sendMessage(msg);
        }
    }
    
    //Load YouTube PlayList
	private class YouTubePlayListRunnable implements Runnable {
        
    	/**
    	 * YouTubePlayListRunnable fetches the first page on a worker thread and sends the "feed"
    	 * object as text to mHandler01 under API_OK, or a short code under API_ERROR.
    	 */
    	private String strPlayListURI = "";

		public YouTubePlayListRunnable(String sPlayListURI){
			strPlayListURI = sPlayListURI;
		}


        /**
         * Only the fetch and JSON unwrapping happen here. Parsing into rows happens on the main
         * thread in parseYouTubeDownloadList.
         */
        public void run() {

            Message msg = new Message();

            try{
            	HippoYouTube conn = new HippoYouTube();
            	String strRet = conn.getMethod(strPlayListURI,"utf-8");
         		JSONObject jObj = null;
         		
                 //JSonResult
                 	try{
        				jObj = new JSONObject(strRet);
        	            try {
		                    // what is set before reading "feed". If that read throws, the catch
		                    // overwrites it with API_ERROR, so the handler never sees API_OK
		                    // without an object.
		                    msg.what = API_OK;
		                    msg.obj = jObj.getJSONObject("feed").toString();	 			 			 		
						} catch (JSONException e) {
		    				if(bIfDebug){
		    					e.printStackTrace();
		    				}		    							    	
			                msg.what = API_ERROR;
			                msg.obj = "N1002";									
						}	 			 			
                 	}catch(JSONException e1){
	    				if(bIfDebug){
	    					e1.printStackTrace();
	    				}		    		
	
		                // N1002 covers both a response that is not JSON and one without "feed".
		                msg.what = API_ERROR;
		                msg.obj = "N1002";
                 	}                  	 	
            	
            }catch(Exception e){
				if(bIfDebug){
					e.printStackTrace();
					Log.e(TAG, e.toString());
				}
                // N1001 is for failures outside JSON parsing, such as the network call throwing.
                msg.what = API_ERROR;
                msg.obj = "N1001";
            }
            mHandler01.sendMessage(msg);
        }
    }
    
    //Get Item Height of ListView
    private int getItemHeightOfListView(ListView listView, int items){
    	
        // Adds up the measured heights of the first items adapter rows. With items = 1 it returns
        // the first row's height, which callers multiply by the row count, so rows are taken to be
        // equal in height.
        ListAdapter mAdapter = listView.getAdapter();
    	int listviewElementsheight = 0;
    	
        for (int i = 0; i < items; i++) {
            // Each row is inflated fresh with no recycled view and measured with UNSPECIFIED
            // specs, so its natural height is used whatever the list's size. The adapter must hold
            // at least items rows.
            View childView = mAdapter.getView(i, null, listView);
            childView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            		View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            listviewElementsheight+=childView.getMeasuredHeight();
        }
    	
    	return listviewElementsheight;
    }
    
    //Show DownLoad Dialog
    private void showDownLoadDialog(String strYouTubeID){
    	
    	//Initial Dialog
    	if(mProgressDialog01!=null){
        	if(mProgressDialog01.isShowing()){
        		mProgressDialog01.dismiss();
        	}
    	}
    	// Replaces any visible spinner with a new one, then fetches the video's link data on a
    	// worker thread and sends it to mHandler01, which closes the spinner.
    	mProgressDialog01 = new ProgressDialog(activity);
    	mProgressDialog01.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    	mProgressDialog01.setMessage(getResources().getString(R.string.dlg_loading));
    	mProgressDialog01.show();    	

    	// The anonymous Runnable can only capture a final local, so the ID is copied here.
    	final String strYouTubeID02 = strYouTubeID;
        Thread t = new Thread(new Runnable() { 
            public void run() { 
            	
                Message msg = new Message();
                String strRet = "";
                try{
                	HippoYouTube conn = new HippoYouTube();
                	// Returns status and payload separated by strDTag1, for example
                	// "Y<d1>payload", where the payload is what parseYouTubeDownloadLink splits.
                	strRet = conn.getYouTubeDownloadURIMP4(strYouTubeID02);
                	
                    if (strRet != null) {
                    	
                    	// Text without the status tag is reported as N1002.
                    	if(mHippoTools.eregi(strDTag1, strRet)){
                        	String[] aryTemp01 = strRet.split(strDTag1);                  		
                        	if(aryTemp01.length > 0){
            					// When mHippoTools.eregi finds Y in the status part, the payload
            					// is sent as a success. Otherwise the same payload is sent as an
            					// error. If the split gives one part, reading index 1 throws and
            					// the catch sends N1003.
            					if(mHippoTools.eregi("Y", aryTemp01[0])){
    	                			msg.what = API_PARSE_DL_LINK_OK;
    	                    		msg.obj = aryTemp01[1];
            					}else{
    								msg.what = API_PARSE_DL_LINK_ERROR;
    	                			msg.obj = aryTemp01[1];
            					}
                        	}else{
                				// N100 is sent when splitting on the tag gives no parts at all.
                				msg.what = API_PARSE_DL_LINK_ERROR;
	                			msg.obj = "N100";                        		
                        	}

                    	}else{
            				msg.what = API_PARSE_DL_LINK_ERROR;
                			msg.obj = "N1002";                    		
                    	}
                    }
                }catch(Exception e){
					if(bIfDebug){
						e.printStackTrace();
						Log.e(TAG, e.toString());
					}
    				// Any exception, including a failed network call, is reported as N1003.
    				msg.what = API_PARSE_DL_LINK_ERROR;
        			msg.obj = "N1003";
                }
                // If strRet is null, what stays 0, which no case handles, so the handler only
                // closes the spinner.
                mHandler01.sendMessage(msg);
            } 
        }); 
        t.start();         	
    }
    
    //Fix Download File Name
    private String fixDownloadFileName(String strTitle){
    	// Replaces each character that is not allowed in common file names with an underscore, one
    	// pattern at a time, for example "a/b:c?" becomes "a_b_c_".
    	String url = strTitle;
    	// Each first argument is a regular expression, which is why ?, *, | and backslash are
    	// escaped in the calls below.
    	url = eregi_replace("/","_",url);
    	url = eregi_replace("\\?","_",url);
    	url = eregi_replace(":","_",url);
    	url = eregi_replace("\\*","_",url);
    	url = eregi_replace("\"","_",url);
    	url = eregi_replace("<","_",url);
    	url = eregi_replace(">","_",url);
    	url = eregi_replace("\\|","_",url);
    	// The Java literal "\\\\" is the regex \\, which matches one backslash character.
    	url = eregi_replace("\\\\","_",url);
    	
    	return url;
    }
    
    //eregi_replace
    public String eregi_replace(String strFrom, String strTo, String strTarget){
    	// strFrom is a regular expression, so callers escape metacharacters such as ?, *, | and
    	// backslash. The (?i) flag makes both the check and the replacement ignore case.
    	String strPattern = "(?i)" + strFrom;
    	
    	try{
        	Pattern p = Pattern.compile( strPattern );
        	Matcher m = p.matcher(strTarget);
        	
        	// find decides whether replaceAll runs at all. Without a match the target comes back
        	// unchanged.
        	if(m.find()){
        		strTarget = strTarget.replaceAll(strPattern, strTo);
        	}    		
    	}catch(Exception e){
			if(bIfDebug){
				e.printStackTrace();
				Log.e(TAG, e.toString());
			}
    	}    		
    	
        // A pattern that fails to compile is caught, and the input is returned as it was.
        return strTarget;
    }  
    
    //Get File Quality
    private String getFileQuality(String strYouTubeDownloadURI){
    	// Takes the value after "quality=" up to the next & or comma. For example
    	// "x?quality=medium&type=y" gives "medium", and a URI without "quality=" gives
    	// "unknown_type".
    	String strQ = "unknown_type";
    	
    	if(mHippoTools.eregi("quality=", strYouTubeDownloadURI)){
    		// Splitting on "quality=" puts the text after the first match at index 1, which must
    		// exist, so callers pass a URI with text after that marker.
    		String[] aryTemp01 = strYouTubeDownloadURI.split("quality=");
    		if(aryTemp01.length > 0){
    			String[] aryTemp02 = aryTemp01[1].split("&");
    			if(aryTemp02.length > 0){
    				// A value like "medium,other" keeps only the part before the first comma.
    				String[] aryTemp03 = aryTemp02[0].split(",");
    				if(aryTemp03.length > 0){
    					strQ = aryTemp03[0];
    				}else{
    					strQ = aryTemp02[0];
    				}
    			}
    		}
    	}   	
    	
    	return strQ;
    }
    
}
