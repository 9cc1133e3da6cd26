package com.briraren.gtav;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HippoTools {
	public static String TAG = "HIPPO_DEBUG";
	public static boolean bIfDebug = false;
	/**
	 * Shows a plain text toast; isLong picks LENGTH_LONG, otherwise LENGTH_SHORT.
	 */
	public void makeTextToast(Context context, 
					String strToast, 
					boolean isLong){
            if (isLong==true){
                    Toast.makeText(context, strToast,Toast.LENGTH_LONG).show();
            }else{
                    Toast.makeText(context, strToast,Toast.LENGTH_SHORT).show();
            }
	}
	
	public void makeImageToast(Context context, 
					String strToast,
					Drawable drawable,
            		boolean isLong){
        if (isLong==true){
        	ImageView mImageView01 = new ImageView(context); 
			TextView mTextView01 = new TextView(context);
			LinearLayout mLinearLayout01 = new LinearLayout(context);
			
			mTextView01.setText(strToast);
			// The toast is built from the text first so that its default view can be taken and
			// placed to the right of the image below. Where the system draws text toasts itself
			// and gives no default view, the text view stands in for it.
			Toast mToast01 = Toast.makeText(context, mTextView01.getText(), Toast.LENGTH_LONG);
			View mView01 = mToast01.getView() != null ? mToast01.getView() : mTextView01;
			mLinearLayout01.setOrientation(LinearLayout.HORIZONTAL);
			mImageView01.setImageDrawable(drawable);
			mLinearLayout01.addView(mImageView01);
			// The toast's own view is moved into the horizontal layout, and the layout then
			// replaces it as the toast view, so the icon shows to the left of the text.
			mLinearLayout01.addView(mView01);
			mToast01.setView(mLinearLayout01);
			mToast01.show();
        }else{
			ImageView mImageView01 = new ImageView(context); 
			TextView mTextView01 = new TextView(context);
			LinearLayout mLinearLayout01 = new LinearLayout(context);
			
			mTextView01.setText(strToast);
			Toast mToast01 = Toast.makeText(context, mTextView01.getText(), Toast.LENGTH_SHORT);
			View mView01 = mToast01.getView() != null ? mToast01.getView() : mTextView01;
			mLinearLayout01.setOrientation(LinearLayout.HORIZONTAL);
			mImageView01.setImageDrawable(drawable);
			mLinearLayout01.addView(mImageView01);
			mLinearLayout01.addView(mView01);
			mToast01.setView(mLinearLayout01);
			mToast01.show();
        }
	}
	
	/**
	 * Returns the stored value as a string. When the key is absent the defaults differ: "true" for
	 * boolean, "0" or "0.0" for numbers, "" for string. An unknown dataType, or any exception such
	 * as a null dataType, also gives "".
	 */
	public String loadPreferences(ContextWrapper contextwrapper, 
			String mSharedPreferences, 
			String dataType, 
			String paramName){
		SharedPreferences mySharedPreferences=contextwrapper.getSharedPreferences(mSharedPreferences,
				0);
		String strRet = "";
	    try{
	    	if (dataType.toLowerCase().equals("boolean")){
	    		strRet = Boolean.toString(mySharedPreferences.getBoolean(paramName ,true));
	    	}else if (dataType.toLowerCase().equals("float")){
	    		strRet = Float.toString(mySharedPreferences.getFloat(paramName ,0));
	    	}else if (dataType.toLowerCase().equals("int")){
	    		strRet = Integer.toString(mySharedPreferences.getInt(paramName , 0));
	    	}else if (dataType.toLowerCase().equals("string")){
	    		strRet = mySharedPreferences.getString(paramName ,"");
	    	}else if (dataType.toLowerCase().equals("long")){
	    		strRet = Long.toString(mySharedPreferences.getLong(paramName ,0));
	    	}
	    }catch (Exception e){
	    	e.printStackTrace();
	    }
	    return strRet;
	}
	
	public boolean savePreferences(ContextWrapper contextwrapper, 
			String mSharedPreferences, 
			String dataType,
			String paramName,
			String strContent){
		// Returns true only after the edit has been committed. A null file name, an unknown
		// dataType or a strContent that fails to parse all return false, and nothing is written.
		boolean bIfRet = false;
		if (mSharedPreferences!=null){
			SharedPreferences mySharedPreferences = contextwrapper.getSharedPreferences(mSharedPreferences,0);
			SharedPreferences.Editor ed = mySharedPreferences.edit();
			
			try{
		    	if (dataType.toLowerCase().equals("boolean")){
		    		// Boolean.valueOf gives true only for "true" in any case, so any other text
		    		// stores false rather than failing.
		    		ed.putBoolean(paramName , Boolean.valueOf(strContent));
		    	}else if (dataType.toLowerCase().equals("float")){
		    		ed.putFloat(paramName	, Float.valueOf(strContent));
		    	}else if (dataType.toLowerCase().equals("int")){
		    		ed.putInt(paramName	,Integer.valueOf(strContent));
		    	}else if (dataType.toLowerCase().equals("string")){
		    		ed.putString(paramName,strContent);
		    	}else if (dataType.toLowerCase().equals("long")){
		    		ed.putLong(paramName	,Long.valueOf(strContent));
		    	}else{
		    		return bIfRet;
		    	}
		    	ed.commit();
		    	bIfRet = true;
		    }catch (Exception e){
		    	if (bIfDebug){
		    		e.printStackTrace();	
		    	}
		    }
		}
	    
		return bIfRet;
	}
	
	public void showAlertDialog(Context context,
			 String strTitle, 
			 Drawable drawableIcon, 
			 String strMessage, 
			 String strPositiveButton ){
		// The dialog is shown at once. The empty click handler leaves closing to the dialog
		// itself.
		AlertDialog ad = new AlertDialog.Builder(context).setTitle(strTitle)
	    		 .setIcon(drawableIcon)
	                 .setMessage(strMessage)
	                 .setPositiveButton(strPositiveButton, new DialogInterface.OnClickListener() {
	                        // do nothing – it will close on its own
	                 public void onClick(DialogInterface dialog, int which) {
	                          
	                                    }
	                                    }).show();
	}
	
	public String getIMEI(TelephonyManager telMgr){
		String strRet = "";
		try{
			strRet = telMgr.getDeviceId();
		}catch (Exception e){
			// When the device id cannot be read, the system serial number is used, so the result
			// is not always an IMEI.
			strRet = getDeviceSerialNo();
			if (bIfDebug){
				e.printStackTrace();	
			}
		}
		return strRet;
	}

	public String getDeviceID(Context ctx){
		String strRet = "";
		try{
			strRet = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID); 
		}catch (Exception e){
			if (bIfDebug){
				e.printStackTrace();	
			}
			// Any failure returns the same fixed string, so callers cannot tell a real id from the
			// fallback.
			strRet = "357988021234567";
		}
		return strRet;
	}
	
	public String getDeviceSerialNo(){
		String strRet = "";
		try {
		    // SystemProperties is not public API, so it is reached by reflection. A missing class
		    // or method lands in the catch and returns the fixed string.
		    Class<?> c = Class.forName("android.os.SystemProperties");
		    Method get = c.getMethod("get", String.class);
		    strRet = (String) get.invoke(c, "ro.serialno");
		}
		catch (Exception e) {
			if (bIfDebug){
				e.printStackTrace();	
			}
			strRet = "357988021234567";
		}
		return strRet;
	}
	public String getPhoneNumber(TelephonyManager telMgr){
		String strRet = "";
		try{
			strRet = telMgr.getLine1Number();
		}catch (Exception e){
			if (bIfDebug){
				e.printStackTrace();	
			}
		}
		return strRet;
	}
	
	
	public boolean eregi(
			String strPat, 
			String strUnknow){
		
		// The inline (?i) flag makes the whole pattern case-insensitive. strPat is a regex, so
		// characters such as '.' or '(' keep their regex meaning, and an invalid pattern throws
		// PatternSyntaxException.
		String strPattern = "(?i)"+strPat;
		
		Pattern p = Pattern.compile(strPattern);
		
		Matcher m = p.matcher(strUnknow);
		
		// find() accepts a match anywhere in the input, for example eregi("gta", "My GTAV
		// Trailer") is true.
		return m.find();
		
	}
	
	
	public String eregi_replace(
			String strFrom, 
			String strTo, 
			String strTarget){
		
		String strPattern = "(?i)"+strFrom;
		
		Pattern p = Pattern.compile(strPattern);
		
		Matcher m = p.matcher(strTarget);
		
		if (m.find()){
			// strTo is a replacement string, so '$' and '\' in it are special. For example ("a",
			// "b", "AxA") gives "bxb".
			return strTarget.replaceAll(strPattern,strTo);	
		}else{
			return strTarget;	
		}
		
	}
	
	
	public String urlencode(String strURL, String strEncoding){
		String strRet = "";
		try{
			strRet = URLEncoder.encode(strURL, strEncoding);
		}catch (Exception e){
			// On failure the input is returned unchanged.
			strRet = strURL;
			e.printStackTrace();
		}
		return strRet;
	}
	
	public String urldecode(String strURL, String strEncoding){
		String strRet = "";
		try{
			strRet = URLDecoder.decode(strURL, strEncoding);
		}catch (Exception e){
			// Like urlencode, a failure returns the input unchanged.
			strRet = strURL;	
			e.printStackTrace();
		}
		return strRet;	
	}
	
	public String getMIMEType(File f) { 
		String type="*";
	    String fName = f.getName();
       
        // With no dot, lastIndexOf gives -1 and the whole name is taken as the extension, so
        // "README" becomes "readme" and the type is "*". "clip.MP4" becomes "mp4" and gives
        // "video".
        String end=fName.substring(fName.lastIndexOf(".")+1,fName.length()).toLowerCase(); 
        
        if(end.equals("m4a") || end.equals("mp3") || end.equals("mid") || 
                        end.equals("xmf") || end.equals("ogg") || end.equals("wav")){ 
                // Media files get only the major type, for example "audio", while apk gets a full
                // MIME type.
                type = "audio"; 
        } 
        else if(end.equals("3gp") || end.equals("mp4")){ 
        	type = "video"; 
        } 
        else if(end.equals("jpg") || end.equals("gif") || end.equals("png") || 
                        end.equals("jpeg") || end.equals("bmp")){ 
        	type = "image"; 
        }  
        else if(end.equals("apk")){ 
        	type = "application/vnd.android.package-archive"; 
        } 
        else{ 
        	type="*"; 
        } 
        
        return type;
	}
	
	// return random string which number is between 0 (inclusive) and RandomSeed (exclusive)
	public String getRand(int RandomSeed){
		Random generator = new Random();
		// nextInt throws IllegalArgumentException unless RandomSeed is positive.
		int intRnd =  generator.nextInt(RandomSeed);
		return Integer.toString(intRnd);
	}
	
	
	
	/**
	 * Replaces the single character at index with strReplace, which may be any length. ("abc",
	 * "XY", 1) gives "aXYc". An index out of range leaves the text unchanged, and an empty
	 * strOriginal returns null by way of ArrayJoin.
	 */
	String StringReplaceIndex(
			String strOriginal, 
			String strReplace, 
			int index){
		
		List<String> lstTemp01 = new ArrayList<String>();
		
		for(int i = 0; i< strOriginal.length(); i++){
			if (i == index){
				lstTemp01.add(strReplace);
			}else{
				lstTemp01.add(strOriginal.substring(i, i+1));
			}
		}
		
		String[] aryTemp02 = new String[lstTemp01.size()];
		lstTemp01.toArray(aryTemp02);
		
		return ArrayJoin(aryTemp02,"");
	}
	
	String ArrayJoin(String[] s, String glue){
		   int k = s.length;
		   
		   // An empty array gives null, not "".
		   if (k == 0){
			   return null;
		   }  
		   
		   StringBuilder out = new StringBuilder();
		   out.append(s[0]);
		   for (int x=1; x < k; ++x){
		      out.append(glue).append(s[x]);
		   }
		   return out.toString();
	}
	
	
	public String sha1(String text){
		byte[] sha1hash = new byte[40];
		
		try{
			MessageDigest md  = MessageDigest.getInstance("SHA-1");
			// iso-8859-1 encodes each char as one byte, so text.length() equals the byte count.
			// Chars outside Latin-1 become '?' before hashing.
			md.update(text.getBytes("iso-8859-1"), 0, text.length());
			sha1hash = md.digest();
		}catch (Exception e){
			e.printStackTrace();
		}
		return convertToHex(sha1hash);
	}
	
	
	/**
	 * Writes each byte as two lowercase hex digits, high nibble first, so 0x3F becomes "3f" and a
	 * 20-byte SHA-1 digest gives 40 characters.
	 */
	private static String convertToHex(byte[] data) 
	{ 
	    StringBuffer buf = new StringBuffer(); 
	    for (int i = 0; i < data.length; i++) 
	    { 
	        int halfbyte = (data[i] >>> 4) & 0x0F; 
	        int two_halfs = 0; 
	        do 
	        { 
	            if ((0 <= halfbyte) && (halfbyte <= 9)) 
	                buf.append((char) ('0' + halfbyte)); 
	            else 
	                buf.append((char) ('a' + (halfbyte - 10))); 
	            // On the second pass the low nibble is written, then the loop ends after two
	            // passes.
	            halfbyte = data[i] & 0x0F; 
	        } while(two_halfs++ < 1); 
	    } 
	    return buf.toString(); 
	}
	
	
	public String _hex2chr(String num){
		// Parses hexadecimal, for example "41" gives 65 and then "A". Non-hex input throws
		// NumberFormatException.
		int ret = Integer.parseInt(num,16);
		String strChr = chr(ret);
		return strChr;
	}
	
	public String chr(int intNum){
		// The cast keeps only the low 16 bits of intNum.
		char ch =  (char)intNum;
		String strChr = Character.toString(ch);
		return strChr;
	}
	
	public String md5(String text){
		String strMD5 = "";
		 try {
	            //Create MessageDigest object for MD5
	            MessageDigest digest = MessageDigest.getInstance("MD5");
	             
	            //Update input string in message digest
	            digest.update(text.getBytes());
	 
	            //Converts message digest value in base 16 (hex) 
	            String hashtext  = new BigInteger(1, digest.digest()).toString(16);
	            // BigInteger.toString(16) drops leading zeros, so the digest is left-padded back
	            // to the full 32 hex digits.
	            while(hashtext.length() < 32 ){
	              hashtext = "0"+hashtext;
	            }
	            strMD5 = hashtext;
		 }catch (Exception e){
				e.printStackTrace();
		 }			
		return strMD5;
	}
	
	
	public String getDateTime(){
		Date currentTime = new Date();  
		DateFormat mDateFormat = SimpleDateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
		DateFormat mTimeFormat = SimpleDateFormat.getTimeInstance(DateFormat.MEDIUM, Locale.getDefault());

		return mDateFormat.format(currentTime) + " " + mTimeFormat.format(currentTime);	
	}
	
	
	public String getYearDateTimeSecond(){
		Date currentTime = new Date();
		// Fourteen digits in 24-hour time, so the strings sort in time order.
		SimpleDateFormat outdfm = new SimpleDateFormat("yyyyMMddHHmmss");
		String strRet = outdfm.format(currentTime);
		return strRet;
	}
	
	
	
	
	public boolean isValidEmailAddress(String emailAddress) {    
	      String expression = "^[\\w\\-]([\\.\\w])+[\\w]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";      
	      CharSequence inputStr = emailAddress;      
	      Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);      
	      Matcher matcher = pattern.matcher(inputStr);      
	      return matcher.matches(); 
	}
	
	public boolean isValidURL(String strURI) {    
	      // The last character must come from the final class, so a URL ending in '.' or ','
	      // fails.
	      String expression = "\\b(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";      
	      CharSequence inputStr = strURI;      
	      Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);      
	      Matcher matcher = pattern.matcher(inputStr);      
	      return matcher.matches(); 
	}
	
	
	
	public boolean isValidNumber(String in){
		boolean bIfRet = false;
		try{
			// Anything outside the long range, an empty string or null all throw
			// NumberFormatException and give false.
			Long.parseLong(in);
			bIfRet = true;
		}catch (NumberFormatException e){
			bIfRet = false;
		}
		return bIfRet;
	}
	
	public boolean isURLExist(  String   strURI ) {    
	      boolean bIfRet = false;
	      try {
	    	  // This setting is static and applies to every HttpURLConnection in the process. With
	    	  // redirects off, a 3xx answer counts as not existing.
	    	  HttpURLConnection.setFollowRedirects(false);
	    	  HttpURLConnection con;
	    	  con =  (HttpURLConnection)new URL(strURI).openConnection();
	    	  con.setRequestMethod("HEAD");
	    	  
	    	  // Only 200 counts. Any other code or any exception gives false.
	    	  if(con.getResponseCode() == HttpURLConnection.HTTP_OK){
	    		  bIfRet = true;
	    	  } 
	      }catch (Exception e){
	    	  e.printStackTrace();
	      }
	      return bIfRet;
	}
	
	
	public boolean removeAllCookie(Context context){
		boolean bIfRet = false;
		try{
			// The sync manager instance is created before CookieManager is used.
			CookieSyncManager.createInstance(context);           
			CookieManager cookieManager = CookieManager.getInstance();           
			cookieManager.removeAllCookie();
			
			bIfRet = true;
		}catch (Exception e){
			if (bIfDebug){
				e.printStackTrace();	
			}
		}
		return bIfRet;	
	}
	public boolean removeExpiredCookie(Context context){
		boolean bIfRet = false;
		try{
			CookieSyncManager.createInstance(context);           
			CookieManager cookieManager = CookieManager.getInstance();           
			cookieManager.removeExpiredCookie();
			bIfRet = true;
		}catch (Exception e){
			if (bIfDebug){
				e.printStackTrace();	
			}
		}
		return bIfRet;	
	}
	public boolean removeSessionCookie(Context context){
		boolean bIfRet = false;
		try{
			CookieSyncManager.createInstance(context);           
			CookieManager cookieManager = CookieManager.getInstance();           
			cookieManager.removeSessionCookie();
			bIfRet = true;
		}catch (Exception e){
			if (bIfDebug){
				e.printStackTrace();	
			}
		}
		return bIfRet;	
	}
	
	public boolean ifLaunchIntentForPackage(Context context,
			String packageName){
		boolean bIfRet = false;
		final PackageManager packageManager = context.getPackageManager();
		try{
		    // True only when the package is installed and has a launchable activity.
		    final Intent intent = packageManager.getLaunchIntentForPackage(packageName);
		    if (intent != null) {
		        bIfRet = true;
		    }
		}catch  (Exception e){
		    bIfRet = false;
		}
		return bIfRet;
	}
	
	public double round(double v, int scale) {
	        if (scale < 0) {
	            throw new IllegalArgumentException("The scale must be a positive integer or zero");
	        }
	        // Going through Double.toString rounds the decimal text rather than the binary value,
	        // so round(2.675, 2) gives 2.68. HALF_UP rounds away from zero, so round(-1.5, 0)
	        // gives -2.0.
	        BigDecimal b = new BigDecimal(Double.toString(v));
	        BigDecimal one = new BigDecimal("1");
	        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
	/**
	 * Returns the image with a flipped, fading copy of its bottom half below it. For 200x100 the
	 * result is 200x150. Any exception, including a null or 1-pixel-high image, returns null.
	 */
	public Bitmap reflectionImageView01(Bitmap originalImage, int reflectionGap){
	        Bitmap bitmapWithReflection = null;
	        
	        try{
	        	
		        int width = originalImage.getWidth();
		        int height = originalImage.getHeight();
		        // This will not scale but will flip on the Y axis
		
		        // Create a Matrix which we'll use to do our transform, specifically to flip
		        // and scale the bitmap
		        Matrix matrix = new Matrix();        
		        // All the flipping does is scale against the Y axis by -1. This
		        // does not change its position in landscape or portrait.
		        matrix.preScale(1, -1);
		
		        /*
		         * Create a Bitmap with the flip matrix applied to it. We only want
		         * the bottom half of the image.
		         */
		        Bitmap reflectionImage = Bitmap.createBitmap(originalImage, 
		                                                        0, height / 2, width, height / 2, 
		                                                        matrix, false);        
		
		        // Create a new bitmap with same width but taller to fit reflection
		        bitmapWithReflection = Bitmap.createBitmap(width, (height + height / 2), Bitmap.Config.ARGB_8888);
		
		        // Create a new Canvas with the bitmap that's big enough for
		        // the image plus gap plus reflection
		        Canvas canvas = new Canvas(bitmapWithReflection);        
		        // Draw in the original image
		        canvas.drawBitmap(originalImage, 0, 0, null);   
		
		        // Fill the gap between the image and the reflection
		        Paint defaultPaint = new Paint();
		        // The output height does not grow with reflectionGap, so the gap shifts the
		        // reflection down inside the same height.
		        canvas.drawRect(0, height, width, 
		                        height + reflectionGap, defaultPaint);   
		    
		        // Draw in the reflection
		        canvas.drawBitmap(reflectionImage,0, height + reflectionGap, null);
		
		        /*
		         * Draw in the gradient-ed version of the reflection using
		         * DST_IN mode on the Canvas.
		         * 
		         * DST_IN - "Keeps the destination pixel if the source pixel 
		         * is opaque, but makes the destination pixel transparent
		         * if the source pixel is transparent."
		         */
		        Paint paint = new Paint(); 
		        // Create a shader that is a linear gradient that covers the reflection
		        LinearGradient shader = new LinearGradient(0, originalImage.getHeight(),  0,
		                                bitmapWithReflection.getHeight() + reflectionGap,
		                                0x70ffffff, 0x00ffffff, Shader.TileMode.CLAMP);   
		        
		        // Set the Paint to use this shader (linear gradient)
		        paint.setShader(shader);
		        
		        // Set the Transfer mode to be porter duff and destination in
		        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		
		        // Draw a rectangle using the paint with our linear gradient
		        canvas.drawRect(0, height, width, 
		                        bitmapWithReflection.getHeight() + reflectionGap, paint);
	        }catch (Exception e){
	        }
	        return bitmapWithReflection;
	}

	
	
	/**
	 * Like reflectionImageView01 for the vertical case. When isVertical is false, the right half
	 * is placed beside the image and the width grows by half, so 200x100 gives 300x100.
	 */
	public Bitmap reflectionImageView02(Bitmap originalImage, int reflectionGap, boolean isVertical){
        Bitmap bitmapWithReflection = null;
        try{
	        int width = originalImage.getWidth();
	        int height = originalImage.getHeight();
	        // This will not scale but will flip on the Y axis
	
	        // Create a Matrix which we'll use to do our transform, specifically to flip
	        // and scale the bitmap
	        Matrix matrix = new Matrix();        
	        // All the flipping does is scale against the Y axis by -1. This
	        // does not change its position in landscape or portrait.
	        matrix.preScale(1, -1);
	        
	        
	        
	        Bitmap reflectionImage;
	        
	        if (isVertical == true){
	        	// Vertical
	
		        /*
		         * Create a Bitmap with the flip matrix applied to it. We only want
		         * the bottom half of the image.
		         */
		        reflectionImage = Bitmap.createBitmap(originalImage, 
		                                                        0, height / 2, width, height / 2, 
		                                                        matrix, false); 
	        }else{
	        	// Horizontal Left To Right: mirrored left to right
	        	matrix.setScale(-1, 1);
	        	reflectionImage = Bitmap.createBitmap(originalImage, 
                        width / 2, 0 , width / 2, height, 
                        matrix, false);
	        }
	        
	        if (isVertical == true){
		        // Create a new bitmap with same width but taller to fit reflection
		        bitmapWithReflection = Bitmap.createBitmap(width, (height + height / 2), Bitmap.Config.ARGB_8888);
	        }else{
	        // Horizontal Left To Right
		        bitmapWithReflection = Bitmap.createBitmap(width + (width / 2), (height), Bitmap.Config.ARGB_8888);
	        }
	
	        // Create a new Canvas with the bitmap that's big enough for
	        // the image plus gap plus reflection
	        Canvas canvas = new Canvas(bitmapWithReflection);        
	        // Draw in the original image
	        canvas.drawBitmap(originalImage, 0, 0, null);   
	
	         
	    
	        // Fill the gap between the image and the reflection
	        Paint defaultPaint = new Paint();
	        if (isVertical == true){
		        canvas.drawRect(0, height, width, 
		                        height + reflectionGap, defaultPaint);  
	        }else{
	        	canvas.drawRect(width, 0, width + reflectionGap, 
                        height, defaultPaint);  
	        }
	        
	        // Draw in the reflection
	        if (isVertical == true){
		        canvas.drawBitmap(reflectionImage,0, height + reflectionGap, null);
	        }else{
		        // Horizontal Left To Right
	        	canvas.drawBitmap(reflectionImage,width + reflectionGap, 0, null);
	        }
	
	        /*
	         * Draw in the gradient-ed version of the reflection using
	         * DST_IN mode on the Canvas.
	         * 
	         * DST_IN - "Keeps the destination pixel if the source pixel 
	         * is opaque, but makes the destination pixel transparent
	         * if the source pixel is transparent."
	         */
	        Paint paint = new Paint();
	        
	        LinearGradient shader;
	        
	        if (isVertical == true){
	        	// Vertical
	        	
	        	// Create a shader that is a linear gradient that covers the reflection
	        	shader = new LinearGradient(0, originalImage.getHeight(),  0,
		                                bitmapWithReflection.getHeight() + reflectionGap,
		                                0x70ffffff, 0x00ffffff, Shader.TileMode.CLAMP);   
	        }else{
	        	// Horizontal Left To Right
	        	shader = new LinearGradient(originalImage.getWidth(), 0,  
	        									bitmapWithReflection.getWidth() + reflectionGap,
	        									0,
	        									0x70ffffff, 0x00ffffff, Shader.TileMode.CLAMP);
	        }
	        
	        // Set the Paint to use this shader (linear gradient)
	        paint.setShader(shader);
	        
	        // Set the Transfer mode to be porter duff and destination in
	        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
	
	        // Draw a rectangle using the paint with our linear gradient
	        if (isVertical == true){
	        	// Vertical
		        canvas.drawRect(0, height, width, 
		                        bitmapWithReflection.getHeight() + reflectionGap, paint);
	        }else{
	        	// Horizontal Left To Right
	        	canvas.drawRect(width, 0, 
	        						bitmapWithReflection.getWidth() + reflectionGap, 
	        						height, 
	        						paint);
	        }
        
        }catch (Exception e){
        }
        return bitmapWithReflection;
}
	

	 

}
