package com.briraren.gtav;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * Talks to YouTube over plain HTTP. Called on worker threads; every failure is thrown to the caller.
 */
public class HippoYouTube {
	public HippoTools mHippoTools = new HippoTools();
	
	/**
	 * HTTP GET of strURI; returns the body decoded with strEncoding.
	 */
	public String getMethod(String strURI, String strEncoding) throws Exception{
		HttpURLConnection con = (HttpURLConnection)new URL(strURI).openConnection();
		try{
			con.setRequestMethod("GET");
			InputStream mInputStream01 = con.getInputStream();
			ByteArrayOutputStream mByteArrayOutputStream01 = new ByteArrayOutputStream();
			byte[] aryBuffer = new byte[4096];
			int intRead;
			while((intRead = mInputStream01.read(aryBuffer)) != -1){
				mByteArrayOutputStream01.write(aryBuffer, 0, intRead);
			}
			mInputStream01.close();
			return mByteArrayOutputStream01.toString(strEncoding);
		}finally{
			con.disconnect();
		}
	}
	
	/**
	 * Returns "Y" + strDTag1 + title + strDTag2 + thumbnail + strDTag2 + id, then strDTag2 + url +
	 * "&quality=" + quality for each video/mp4 stream, or "N" + strDTag1 + reason when the video info
	 * is not ok.
	 */
	public String getYouTubeDownloadURIMP4(String strYouTubeID) throws Exception{
		String strRet = getMethod("http://www.youtube.com/get_video_info?video_id="+mHippoTools.urlencode(strYouTubeID,"utf-8"),"utf-8");
		HashMap<String, String> mapInfo = parseQueryString(strRet);
		if(!"ok".equals(mapInfo.get("status"))){
			return "N" + HippoMyFragment.strDTag1 + mapInfo.get("reason");
		}
		StringBuilder mStringBuilder01 = new StringBuilder("Y" + HippoMyFragment.strDTag1 + mapInfo.get("title") + HippoMyFragment.strDTag2 + mapInfo.get("thumbnail_url") + HippoMyFragment.strDTag2 + strYouTubeID);
		for(String strStream : mapInfo.get("url_encoded_fmt_stream_map").split(",")){
			HashMap<String, String> mapStream = parseQueryString(strStream);
			String strType = mapStream.get("type");
			if(strType != null && strType.startsWith("video/mp4")){
				mStringBuilder01.append(HippoMyFragment.strDTag2 + mapStream.get("url") + "&quality=" + mapStream.get("quality"));
			}
		}
		return mStringBuilder01.toString();
	}
	
	// url-encoded form to its decoded names and values
	private HashMap<String, String> parseQueryString(String strQuery){
		HashMap<String, String> mapRet = new HashMap<String, String>();
		for(String strPair : strQuery.split("&")){
			String[] aryTemp01 = strPair.split("=", 2);
			if(aryTemp01.length == 2){
				mapRet.put(mHippoTools.urldecode(aryTemp01[0],"utf-8"), mHippoTools.urldecode(aryTemp01[1],"utf-8"));
			}
		}
		return mapRet;
	}
}
