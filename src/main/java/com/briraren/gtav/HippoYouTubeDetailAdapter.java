/*
 * A list adapter that shows each entry of a list of maps as a row with three text fields and a
 * hidden WebView. The first text comes from the map's "item1". If that value is a whole URL,
 * getFileQuality pulls out its quality parameter and wraps it in localized labels; otherwise a
 * fixed launch label is shown. "item2" and "item3" fill the other two texts. eregi and
 * eregi_replace are case-insensitive regex helpers that turn any exception into a false or
 * unchanged result.
 */
package com.briraren.gtav;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//----Class HippoYouTubeDetailAdapter
public class HippoYouTubeDetailAdapter extends BaseAdapter {
	// Variable
	private Context context;
	/**
	 * The list is kept by reference, so changes the caller makes show up on the next getCount and
	 * getView.
	 */
	private ArrayList<HashMap<String,Object>> list;
	
	// Attributes 
	public static boolean bIfDebug = false;
	public static String TAG = "HIPPO_DEBUG";	
	// Constructor
	public HippoYouTubeDetailAdapter(Context context,ArrayList<HashMap<String,Object>> list){
		this.context = context;
		this.list = list;
	}
	// Override
	@Override
	public int getCount() {
		return list.size();
	}
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		// For a negative position or an empty list, view stays null and null is returned.
		if(position >= 0 && list.size() > 0){
		if(convertView == null){
			// A row is inflated only when none is passed in for reuse; on a reused row all three
			// texts are rewritten below.
			convertView = LayoutInflater.from(this.context).inflate(R.layout.hippo_youtube_detail_adapter, null);			
		}
		
		//-------------------------
		TextView tv1 = (TextView) convertView.findViewById(R.id.hippo_youtube_detail_textView1);//File info (quality)
		TextView tv2 = (TextView) convertView.findViewById(R.id.hippo_youtube_detail_textView2);
		TextView tv3 = (TextView) convertView.findViewById(R.id.hippo_youtube_detail_textView3);
		
		HashMap<String, Object> map = list.get(position);
		String strYouTubeTitle = (String) map.get("item1");
		// matches() needs the whole string to be a URL, not just to contain one.
		if(isValidURL(strYouTubeTitle)){
			strYouTubeTitle = getFileQuality(strYouTubeTitle);
		}else{
			strYouTubeTitle = this.context.getResources().getString(R.string.label_launch_youtube);
		}
		
		tv1.setText(strYouTubeTitle);	
		tv2.setText( (String)map.get("item2"));
		tv3.setText( (String)map.get("item3"));
		//--------------------------
		WebView mWebView01 = (WebView) convertView.findViewById(R.id.hippo_youtube_detail_webView1);
		mWebView01.setClickable(false);
		mWebView01.setLongClickable(false);
		mWebView01.setFocusable(false);
		mWebView01.setFocusableInTouchMode(false);
		mWebView01.setVerticalScrollBarEnabled(false);
		mWebView01.setHorizontalScrollBarEnabled(false);
		mWebView01.getSettings().setBuiltInZoomControls(true);	
		mWebView01.getSettings().setLoadWithOverviewMode(true);	
		// Returning false leaves the touch unconsumed, so the WebView's own touch handling still
		// runs.
		mWebView01.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		// setLayerType is called only on API 14 and later; older levels only get the transparent
		// colour resource.
		if (Build.VERSION.SDK_INT < 14) {
			mWebView01.setBackgroundColor(this.context.getResources().getColor(R.color.transparent));/*ApiLevel < 14*/
		} else {
			mWebView01.setBackgroundColor(0x00ffffff);/*ApiLevel>=14*/
			mWebView01.setLayerType(View.LAYER_TYPE_SOFTWARE, null);/*ApiLevel>=14*/
		}
		mWebView01.requestFocus(View.FOCUS_DOWN);		
		//----HippoTube ---Settings	
		mWebView01.setVisibility(View.GONE);
		//---------------------------------------
		return convertView;
		}
		return view;
	}
	
	/**
	 * Prefixing (?i) makes the match case-insensitive, and find() accepts a match anywhere in the
	 * text; a bad pattern or a null input is caught and yields false.
	 */
	public boolean eregi(String strPat,String strUnknow) {
		boolean bIfResult = false;
		try{
		    String strPattern = "(?i)" + strPat;/*not case-sensitive*/
		    Pattern p = Pattern.compile(strPattern);
		    Matcher m = p.matcher(strUnknow);
		    bIfResult = m.find();
		}catch( Exception ex){}
		return bIfResult;
	}
	
	/**
	 * Every case-insensitive match is replaced, and $ or backslash in strTo are read as
	 * replacement syntax; for example, replacing "abc" with "x" in "ABCabc" gives "xx". Without a
	 * match, or after any exception, the input is returned unchanged.
	 */
	public String eregi_replace(String strFrom,String strTo,String strTarget) {
    	try{
	    	String strPattern = "(?i)" + strFrom;/*not case-sensitive*/
		    Pattern p = Pattern.compile(strPattern);
		    Matcher m = p.matcher(strTarget);
		    if(m.find()){
		    	strTarget = strTarget.replaceAll(strPattern, strTo);
		    	return strTarget;
		    }
		}catch( Exception ex){}
		return strTarget;
	}
	
	private boolean isValidURL(String strURI) {
	    // The scheme must be http, https, ftp or file, and the last character comes from a smaller
	    // set without . , ; ! : ? so a URL cannot end on those.
	    String expression = "\\b(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";   
	    CharSequence inputStr = strURI;  
	    Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE); 
	    Matcher matcher = pattern.matcher(inputStr);
	    return matcher.matches();
	}
	
	/**
	 * For "...&quality=hd720&type=mp4" the steps give "hd720&type=mp4", then "hd720", then the
	 * text before any comma, "hd720". The check is case-insensitive but split is not, so
	 * "Quality=" or a value that ends the string leaves unknown_type.
	 */
	private String getFileQuality(String strYouTubeDownloadURI){
		String strTitle = "unknown_type";		
		if(eregi("quality=", strYouTubeDownloadURI)){
			String[] aryTemp01 = strYouTubeDownloadURI.split("quality=");
			if(aryTemp01.length > 1){
				String[] aryTemp02 = aryTemp01[1].split("&");
				if(aryTemp02.length >0){
					strTitle = aryTemp02[0];
					String[] aryTemp03 = strTitle.split(",");
					if(aryTemp03.length > 0){
						strTitle = aryTemp03[0];
					}				
				}				
			}			
		}else{
			strTitle = "unknown_type";
		}
		//---------------------------------------
		return this.context.getResources().getString(R.string.label_watch) + ": " + strTitle + " " + this.context.getResources().getString(R.string.label_download_format);
	}
	
}
//----Class HippoYouTubeDetailAdapter
