/*
 * Replacement for the KakaoLink SDK, which no registry serves: it builds the kakaolink:// URI
 * that KakaoTalk takes and opens it with an ACTION_VIEW intent.
 */
package com.kakao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

public class KakaoLink {
	private static final String LINK_URI = "kakaolink://sendurl";
	private static final String APP_LINK_URI = "kakaolink://sendapp";

	private final Context mContext;

	private KakaoLink(Context context) {
		mContext = context;
	}

	public static KakaoLink getLink(Context context) {
		return new KakaoLink(context);
	}

	/** Whether an installed app takes kakaolink:// intents. */
	public boolean isAvailableIntent() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(LINK_URI));
		return !mContext.getPackageManager()
				.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
	}

	public void openKakaoLink(Activity activity, String url, String message, String appId,
			String appVer, String appName, String encoding) throws UnsupportedEncodingException {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
				LINK_URI + query(url, message, appId, appVer, appName, encoding))));
	}

	public void openKakaoAppLink(Activity activity, String url, String message, String appId,
			String appVer, String appName, String encoding,
			ArrayList<Map<String, String>> metaInfoArray) throws UnsupportedEncodingException {
		JSONArray metaInfo = new JSONArray();
		for (Map<String, String> info : metaInfoArray) {
			metaInfo.put(new JSONObject(info));
		}
		String json;
		try {
			json = new JSONObject().put("metainfo", metaInfo).toString();
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(APP_LINK_URI
				+ query(url, message, appId, appVer, appName, encoding)
				+ "&metainfo=" + URLEncoder.encode(json, encoding))));
	}

	private static String query(String url, String message, String appId, String appVer,
			String appName, String encoding) throws UnsupportedEncodingException {
		return "?url=" + URLEncoder.encode(url, encoding)
				+ "&msg=" + URLEncoder.encode(message, encoding)
				+ "&appid=" + URLEncoder.encode(appId, encoding)
				+ "&appver=" + URLEncoder.encode(appVer, encoding)
				+ "&appname=" + URLEncoder.encode(appName, encoding);
	}
}
