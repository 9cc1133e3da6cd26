/*
 * A list adapter that draws each entry of a list of maps as a small HTML card in a WebView, with
 * the thumbnail from "item3", the title from "item2" and the date from "item4". A row is inflated
 * once and then reused; each call sets up the WebView again and reloads its HTML. Unlike the
 * detail adapter, the eregi and eregi_replace helpers here let pattern and null errors reach the
 * caller.
 */
package com.briraren.gtav;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//----Class PlayListAdapter
public class PlayListAdapter extends BaseAdapter {
	// Variable
	private Context context;
	private ArrayList<HashMap<String,Object>> list;
	
	// Attributes 
	public static boolean bIfDebug = false;
	public static String TAG = "HIPPO_DEBUG";	
	// Constructor
	public PlayListAdapter(Context context,ArrayList<HashMap<String,Object>> list){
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
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		// A negative position or an empty list returns null.
		if(position >= 0 && list.size() > 0){
			if(convertView==null){
				convertView = LayoutInflater.from(this.context).inflate(R.layout.playlist_adpater, null);
			}
			HashMap<String, Object> map = list.get(position);
			WebView mWebView01 = (WebView) convertView.findViewById(R.id.playlist_adapter_webView1);
			mWebView01.setClickable(false);
			mWebView01.setLongClickable(false);
			mWebView01.setFocusable(false);
			mWebView01.setFocusableInTouchMode(false);
			mWebView01.setVerticalScrollBarEnabled(false);
			mWebView01.setHorizontalScrollBarEnabled(false);
			mWebView01.getSettings().setBuiltInZoomControls(true);	
			mWebView01.getSettings().setLoadWithOverviewMode(true);	
			// Returning false leaves touches unconsumed, so the WebView still handles them itself.
			mWebView01.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					return false;
				}
			});
			if (Build.VERSION.SDK_INT < 14) {
				mWebView01.setBackgroundColor(this.context.getResources().getColor(R.color.transparent));/*ApiLevel < 14*/
			} else {
				mWebView01.setBackgroundColor(0x00ffffff);/*ApiLevel>=14*/
				mWebView01.setLayerType(View.LAYER_TYPE_SOFTWARE, null);/*ApiLevel>=14*/
			}
			mWebView01.requestFocus(View.FOCUS_DOWN);		
			//----HippoTube ---Settings
			String strContent = "<body bgcolor='#000000' leftmargin='0px' topmargin='0px'>"
			+"<center><img src='"
		    + htmlText(map.get("item3")) //thumbnail
		    + "' border=0 ALIGN=left ><span style='color:white;font-size:10pt;'>"
		    + htmlText(map.get("item2")) //title
		    + "</span></br><span style='color:#ee5533;font-size:5pt;'>Date : </span><span style='color:#55ee33;font-size:8pt;'>"
		    + htmlText(map.get("item4")) //date
		    + "</span></center></body>";
		    // The card is loaded as inline UTF-8 HTML, which replaces whatever a reused row showed
		    // before.
		    mWebView01.loadDataWithBaseURL(null, strContent, "text/html", "utf-8", null);
			mWebView01.invalidate();
			view = convertView;
		}		
		return view;
	}
	/**
	 * The cast fails for a value that is not a String, and a missing key shows up as the text
	 * "null".
	 */
	private static String htmlText(Object value) {
		return TextUtils.htmlEncode(String.valueOf((String) value));
	}
	/**
	 * An invalid pattern throws PatternSyntaxException and a null input throws
	 * NullPointerException; find() matches anywhere in the text.
	 */
	public boolean eregi(String strPat,String strUnknow) {
		String strPattern = "(?i)" + strPat;/*not case-sensitive*/
	    Pattern p = Pattern.compile(strPattern);
	    Matcher m = p.matcher(strUnknow);
	    return m.find();
	}
	/**
	 * On a match, every case-insensitive occurrence is replaced, with strTo read as replacement
	 * syntax; otherwise the input is returned unchanged.
	 */
	public String eregi_replace(String strFrom,String strTo,String strTarget) {
		String strPattern = "(?i)" + strFrom;/*not case-sensitive*/
	    Pattern p = Pattern.compile(strPattern);
	    Matcher m = p.matcher(strTarget);
	    if(m.find()){
	    	strTarget = strTarget.replaceAll(strPattern, strTo);
	    	return strTarget;
	    }
		return strTarget;
	}
}
//----Class PlayListAdapter
