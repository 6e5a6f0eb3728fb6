/*
 * Hosts the game's Android activity and exposes static helpers that native and other game code can
 * call through class-wide fields. onCreate records the display size and stores this instance in
 * myActivity and the application context in mContext, so the static GCM, Kakao link and
 * phone-number helpers need it to have run first. Key handling sends the back key to the renderer
 * when the native game state is 1 and turns the volume keys into music-stream changes.
 * setPackageName fills mPackageName and mVersionName, which the link methods pass on, and gives
 * native code the APK path.
 */
package com.dorvovio.dinohexagf.gptouchplus;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.google.android.gcm.GCMRegistrar;
import com.kakao.KakaoLink;
import com.dorvovio.dinohexagf.Natives;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Map;

public class GpTouchActivity extends Activity{
	// 게임 전반에서 사용될 변수들
	public static int screenWidth;
	public static int screenHeight;
	public static String s_name = "";
	
	/**
	 * Instance used by the static methods as their Context and activity; null until onCreate runs.
	 */
	public static GpTouchActivity myActivity;
	
	public static String mPackageName = null;
	public static String mVersionName = null;
    public static Context mContext = null;

	/**
	 * Double-press exit state: whether a first back press is still inside its window, and when
	 * that press happened.
	 */
	private boolean mIsBackKeyPressed = false;
	private long mCurTime = 0;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

        myActivity = this;
    	mContext = getApplicationContext();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public static void GCM_reRegister() {
    	
    	String strId = GCMRegistrar.getRegistrationId(myActivity);
    	
    	// Registration runs only when no id is stored; otherwise the existing id is only logged,
    	// so repeated calls do not register twice.
    	if(strId.equals("") || strId == null)
    	{
    		GCMRegistrar.register(myActivity, "YOUR_GCM_SENDER_ID");
    	}
    	else
    	{
    		Log.w("GCMGCM","Already Registered : " + strId);
    	}
    }

    public static void GCM_unRegister() {
    	GCMRegistrar.unregister(myActivity);
    }
    
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
    	
    	// The back key always returns true, even when the game state is not 1, so the default back
    	// handling in super.onKeyUp is skipped.
    	boolean result = true;
    	
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
		{	
			// 네이티브 게임 상태가 1이면 렌더러에서 뒤로가기 처리
			int res = Natives.nativeCheckGameState();
			if(res == 1)
				GpTouchRenderer.mRenderer.handleActionClear(0,-8f, 0.0f);
			break;
		}
		default:
			result = super.onKeyUp(keyCode, event);
			break;
		}
		return result;
	}
    
    
    @SuppressWarnings("unused")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	
    	// Volume keys return true so they are not passed to super; any other key gets whatever
    	// super.onKeyDown returns.
    	boolean result = true;
    	
    	AudioManager am;

        //Gets the current system AudioManager...
        am = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);

		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
		{
			// (상승/감소/음소거 등, 결과 플래그)
			am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			break;
		}
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		{
			am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			break;
		}
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}
    
    /**
     * Message 1 arrives 2000 ms after a first back press and clears the flag, which closes the
     * window for a second press.
     */
    private Handler mTimerHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				mIsBackKeyPressed = false;
				break;
			}
		}
	};
	
	/**
	 * A first press sets the flag, records the time and starts the reset timer; a second press
	 * while the flag is set finishes the activity if it comes within 2000 ms. For example, a first
	 * press at t=0 and a second at t=1500 finishes, while after t=2000 the timer has cleared the
	 * flag, so the press starts a new window instead.
	 */
	private void backKeyPressed() {
		if (mIsBackKeyPressed == false) {
			mIsBackKeyPressed = true;
			mCurTime = Calendar.getInstance().getTimeInMillis();
			Toast.makeText(this, "", Toast.LENGTH_LONG).show();
			backKeyStartTimer();
		} else {
			if (Calendar.getInstance().getTimeInMillis() <= mCurTime + 2000) {
				this.finish(); 
				// 종료
			}
		}
	}

	private void backKeyStartTimer() {
		mTimerHandler.sendEmptyMessageDelayed(1, 2000);
	}
	
	private void showExitDialog()
	{
		Dialog alertDialog = new AlertDialog.Builder(this)
					.setTitle("Notice").setMessage("Do you want quit?")
					.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int whichButton) {
							// Finishes the activity stored in myActivity.
							GpTouchActivity.myActivity.destroyApp();
						}
					}).setNegativeButton("No",
							new DialogInterface.OnClickListener() {
								// Empty handler; dialog buttons dismiss the dialog on their own,
								// so No only closes it.
								public void onClick(
										DialogInterface dialog, int whichButton) {
								}
							}).create();
		alertDialog.show();
	}
	
	private void showDialog(String title, String message)
	{
		Dialog alertDialog = new AlertDialog.Builder(this)
					.setTitle(title).setMessage(message)
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int whichButton) {
				}
			}).create();

		alertDialog.show();
		
	}

	public void showDialogExitForUPlus(String title, String message)	{
		// Not cancelable, so the back key cannot dismiss it; OK is the only way out, and it
		// finishes this activity.
		Dialog alertDialog = new AlertDialog.Builder(this)
					.setTitle(title).setMessage(message)
					.setCancelable(false)
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int whichButton) {
					GpTouchActivity.this.finish();
				}
			}).create();
		alertDialog.show();
	}
	
	public void destroyApp() {	
		this.finish();
	}
	
    /**
     * Returns false without opening anything when KakaoTalk cannot take the link intent.
     * mPackageName and mVersionName come from setPackageName and are null until it has run.
     */
    public static boolean KakaoTalkLinkForURL(String _message, String _url) throws UnsupportedEncodingException {
        KakaoLink kakaoLink = KakaoLink.getLink(myActivity);

        if(!kakaoLink.isAvailableIntent()) {
            return false;
        }
        kakaoLink.openKakaoLink(myActivity, _url,  "", mPackageName, mVersionName, "", "UTF-8");
        
        return true;
    }
    
    /**
     * Builds one metadata map per platform, Android first and then iOS, into the list passed last
     * to openKakaoAppLink. The availability check comes after the list is built, so the list is
     * built even when false is returned. Like the URL variant, it passes mPackageName and
     * mVersionName as setPackageName left them.
     */
    public static boolean KakaoTalkLinkForApp(String _message, String _url) throws UnsupportedEncodingException {
    	
        KakaoLink kakaoLink = KakaoLink.getLink(myActivity);
        
        ArrayList<Map<String, String>> metaInfoArray = new ArrayList<Map<String, String>>();

        Map<String, String> metaInfoAndroid = new Hashtable<String, String>(1);
        metaInfoAndroid.put("os", "android");
        metaInfoAndroid.put("devicetype", "phone");
        metaInfoAndroid.put("installurl", "http://play.google.com/store/apps/details?id=com.example.actiongame");
        metaInfoAndroid.put("executeurl", "JJanguActionKakaoLink://startActivity");
        
        
        Map<String, String> metaInfoIOS = new Hashtable<String, String>(1);
        metaInfoIOS.put("os", "ios");
        metaInfoIOS.put("devicetype", "phone");
        metaInfoIOS.put("installurl", "your iOS app install url");
        metaInfoIOS.put("executeurl", "JJanguActionKakaoLink://startActivity");
       

        // metaInfoArray는 macro시 specParam0에 들어갈 값입니다.
        metaInfoArray.add(metaInfoAndroid);
        metaInfoArray.add(metaInfoIOS);

        
        if(!kakaoLink.isAvailableIntent()) {
            return false;
        }
        kakaoLink.openKakaoAppLink(myActivity, _url,  "", mPackageName, mVersionName, "", "UTF-8", metaInfoArray);
        
        return true;
    }
	
    /**
     * Must run before either link method, since they pass mPackageName and mVersionName on. Throws
     * RuntimeException when the package cannot be found.
     */
    protected void setPackageName(String strPackageName)
    {
		PackageManager packMgmr = getApplication().getPackageManager();
		
    	// mPackageName is stored before the lookup, so it stays set even when the lookup fails and
    	// this throws.
    	mPackageName = strPackageName;
    	
		String apkPath = null;
		try {
			ApplicationInfo app;
			app = packMgmr.getApplicationInfo(strPackageName, 0);
			apkPath = app.sourceDir;
            PackageInfo pInfo = packMgmr.getPackageInfo(strPackageName, 0);
            mVersionName = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			throw new RuntimeException("Unable to locate assets, aborting...");
		}
		// apkPath is non-null here, because a failed lookup has already thrown. Native code receives
		// the installed APK path.
		Log.w("apk path", apkPath);
		Natives.nativeSetPaths(apkPath);
    }
	
    /**
     * Keeps the last 10 characters of the line number and puts "0" in front, so a 13-character
     * value becomes 11 characters. A null number leaves "", and substring(-10, 0) then throws. A
     * number under 10 characters makes substring throw after number was assigned. Both exceptions
     * are caught, so the result is "" or the unshortened number.
     */
    public static String getSendPhoneNumber(Context context) {
		TelephonyManager tMgr = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		
		String number = "";
		try {
			if (tMgr.getLine1Number() != null)
				number = tMgr.getLine1Number();
			number = number.substring(number.length() - 10, number.length());
			number = "0" + number;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		Log.d("Phone Number ", number);
		
		return number;

	}
    
    public void HideNotice()
    {
    	// Both notice methods change the shared Natives.webview view, so like any view change they
    	// must run on the UI thread.
    	Natives.webview.setVisibility(View.GONE);
    }
    
    public void ShowNotice()
    {
    	File sfile = getFilesDir();
    	
		Natives.webview.setVisibility(View.VISIBLE);
		// Loads notice.html from the app's private files directory; the path text comes from the
		// File's toString.
		Natives.webview.loadUrl("file://" + sfile + "/notice.html");
		
    }
    
    
}
