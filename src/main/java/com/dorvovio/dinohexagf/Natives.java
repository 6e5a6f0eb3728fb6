/*
 * Hosts the game's GL surface and bridges the native game library, loaded when the class
 * initializes, to Android services: assets and private files, sound, text labels, banner and
 * full-screen ads, the clock, native heap figures, a notice web view and a web ranking service.
 * onCreate builds the view stack, posts the one-time notice download to the handler, sets up both
 * ads and the sound pool, and stores the instance in mInstance. Most static methods here are
 * private or public entry points with no Java caller in this class and are reached from the native
 * library. They reach the activity through the inherited myActivity field, which onDestroy clears.
 * Web requests share state through the network state in GpTouchGameInit: callSendWebPacket sets it
 * to NO_RESPONSE, the listener callbacks move it to WORKING, RECV_COMPLETE or ERROR, and the
 * native side polls GpTouchResponseHandler before reading the received bytes and length.
 */
package com.dorvovio.dinohexagf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Debug;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.gcm.GCMRegistrar;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dorvovio.dinohexagf.gptouchplus.GpTouchActivity;
import com.dorvovio.dinohexagf.gptouchplus.GpTouchGLSurfaceView;
import com.dorvovio.dinohexagf.gptouchplus.GpTouchGameInit;
import com.dorvovio.dinohexagf.gptouchplus.GpTouchRenderer;
import com.dorvovio.dinohexagf.gptouchplus.GpTouchSound;
import com.dorvovio.dinohexagf.network.GpTouchConstants;
import com.dorvovio.dinohexagf.network.GpTouchNetwork;
import com.dorvovio.dinohexagf.spritetext.EchoEditText;
import com.dorvovio.dinohexagf.web.GalaxyHttpTask;
import com.dorvovio.dinohexagf.web.GalaxyHttpTaskListener;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

public class Natives extends GpTouchActivity implements GalaxyHttpTaskListener {

	// //////////////////////////////////////////////////////////////////////////////
	// load library
	public static boolean bPaused = false;
	// ///////////////////////////////////////////////////////////////////////////////
	static {
		// Every native method declared at the end of the class binds against this library, so if
		// it cannot be loaded the class fails to initialize before onCreate can run.
		System.loadLibrary("dinohexagfGame");
	}

    // 광고
    public static LinearLayout adLayout;
    /**
     * Banner ad view: created in onCreate, reloaded by OnSetAbMob and destroyed in onDestroy.
     */
    public static AdView adview;
    // admob 전면 광고
    public static AdRequest adRequest1;
    /**
     * Full-screen ad; its load progress is mirrored into the GpTouchGameInit full-ad state (0
     * loading, 1 loaded, 2 failed, 3 closed), which native code polls through OnGetFullAdState.
     */
    private static InterstitialAd interstitialAd;
    ///////////////////////////////////////////

    // 네트웍 상태 확인용
    static ConnectivityManager connectivityManager;
    
	public static GpTouchNetwork network = null;

	/**
	 * Frame interval in nanoseconds, written only by setAnimationInterval.
	 */
	public static long mAnimationInterval = 0;
	// ////////////////////////////////////////////////////////////////////////////////////////
	// sound list array
	public static String[] getString = null;
	/**
	 * getString and totalLineCnt hold the result of the last readTextFile call; both are reset at
	 * the start of each call, so a failed read leaves null and 0.
	 */
	public static int totalLineCnt = 0;

	// ////////////////////////////////////////////////////////////////////////////////////////

	private GLSurfaceView mGLView;
	private FrameLayout mLayout;
	/**
	 * Set in onCreate and passed as the HTTP listener in callSendWebPacket, so no web request can
	 * report back before onCreate has run.
	 */
	private static Natives mInstance;
	private static int mWidth;
	private static int mHeight;

	
	public static EditText etext_Nickname;
	public static EditText etext_Email;
	public static EditText etext_test;
	/**
	 * Written by getTextEdit and encoded by getNickName; it starts empty, so getNickName returns
	 * an empty array until a name is entered.
	 */
	public static String s_NickName = "";
	public static String s_Email = "";

	private static FrameLayout mVideoLayout = null;
	/**
	 * Hidden text input. The automata setters below do nothing while this is null, that is before
	 * onCreate.
	 */
	private static EchoEditText mInputText = null;

	/**
	 * callSendWebPacket has parameters with these same names, and inside that method they hide
	 * these fields.
	 */
	static long kill_count = 0;
	static long play_time = 0;
	static long total_score = 0;
	static long cur_stage = 0;
	static long player_level = 0;

	private String Msg;
	float m_nRealScrHeight;
	float m_nRealScrWidth;
	float m_scaleDX;
	float m_scaleDY;
	ProgressBar pBar;

	// 공지 웹뷰
	public static WebView webview;
	String NoticeHtml = "";
	/**
	 * Version sent in the notice request. It is 0 on the first DownNotice call from onCreate, and
	 * CheckNoticeVersion then replaces it with the stored version.
	 */
	int noticeVer = 0;
	int maxVer = 0;

	/**
	 * Created as a field of the activity, so the no-argument Handler binds to the UI thread's
	 * looper. Message 0 runs DownNotice there.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				DownNotice();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Base notice URL with the host taken from a system property. DownNotice appends the query
	 * parameters to this field.
	 */
	String addr = "http://" + System.getProperty("dinohexagf.host", "203.0.113.10") + ":5507/notice.asp?";
	/**
	 * Collects the notice response line by line on the download thread, then CheckNoticeVersion
	 * parses it.
	 */
	StringBuilder html = new StringBuilder();

	/**
	 * 처리 시작
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		/**
		 * 패키지명 생성
		 */
		String packageName = getApplication().getPackageName();
		// The superclass receives the package name before any view is created.
		super.setPackageName(packageName);
		setContentView(R.layout.main);
		FrameLayout gameLayout = findViewById(R.id.FrameLayout);

		// The GL view is added first, so the input field and notice layout added later are drawn
		// above it in the FrameLayout.
		mGLView = new GpTouchGLSurfaceView(this);
		gameLayout.addView(mGLView);

		mInputText = new EchoEditText(this);
		mInputText.setVisibility(View.GONE);
		gameLayout.addView(mInputText, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

		// Set before the ad and network setup below, since callSendWebPacket hands this instance
		// to each request as its listener.
		mInstance = this;

		// /////////// 공지용 웹뷰 //////////
		SetNotice(gameLayout);
		// sendMessage only queues message 0, so DownNotice runs after onCreate returns and starts
		// its own download thread from there.
		Message msg = Message.obtain(handler, 0);  //한번만 수행해야 하기 때문
		handler.sendMessage(msg);
		ShowNotice();
		// Records the web view flag as false and posts HideNotice through runOnUiThread. Since
		// onCreate runs on the UI thread, that call runs at once and the notice ends up hidden.
		SetWebView(false);
		// ////////////////////////////////

		// ////////////////////////////////
		// ad mob
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		
		
		//admob///////////////////////////////////////////
		GpTouchGameInit.SetFullAdState(0);  //풀광고 작동 가능하도록 초기화...
		// Kept in a static field so that OnSetFullAdMob can reuse the same request for later
		// loads.
		adRequest1 = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest1);
        
        interstitialAd.setAdListener(new AdListener(){
        	 
        	/**
        	 * 광고 로드 완료
        	 */
        	public @Override void onAdLoaded() {
        	      // Code to be executed when an ad finishes loading.
        		 Log.d("Interstitial", "onReceivedAdFullad Open.");
        		 GpTouchGameInit.SetFullAdState(1);  //풀광고 open
        	}
        	 
        	/**
        	 * 광고 로드 오류
        	 */
        	public @Override void onAdFailedToLoad(int errorCode) {
        		Log.d("Interstitial", "onReceivedAdFullad fail.");
        		GpTouchGameInit.SetFullAdState(2); //풀 광고 오류
        	}
        	 
        	public @Override void onAdOpened() {
        	}
        	 
        	public @Override void onAdLeftApplication() {
        	}
        	 
        	public @Override void onAdClosed() {
        		 Log.d("Interstitial", "onReceivedAdFullad close.");
        	     // Code to be executed when the interstitial ad is closed.
        		GpTouchGameInit.SetFullAdState(3); //풀광고 close
        	}
        
        });
        /////////////////////////////////////////////////////
		
		//////////////////////////////
		///// 배너 광고
		adLayout = findViewById(R.id.adMobView);
		
        adview = new AdView(this);
        adview.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adview.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        

        AdRequest adRequest = new AdRequest.Builder().build();
        adview.loadAd(adRequest);

        
        adLayout.addView(adview);
        // This local hides the static mHeight field and holds the display height in pixels.
        int mHeight = getWindowManager().getDefaultDisplay().getHeight();
        
        // 화면 높이에 맞춰 광고 위치 조정
    	if(mHeight == 480)
    	{
    		int paddingx = 20;
    		adLayout.setPadding(0,paddingx, 0, 0);
    	}
    	else
    	{
    		int paddingx = mHeight*33/480;
    		adLayout.setPadding(0,paddingx, 0, 0);
    	}
        // The banner stays disabled and gone until native code calls OnSetAbMob(true).
        adLayout.setEnabled(false);
		adLayout.setVisibility(View.GONE);
		
		
		adview.setAdListener(new AdListener(){
								@Override
								public void onAdFailedToLoad(int error) {
									Log.d("ad", "error");
								}
								@Override
								public void onAdClosed() {
						
								}
								
								@Override
								public void onAdLeftApplication() {
			
								}
								
								@Override
								public void onAdOpened() {
			
								}
								
								@Override
								public void onAdLoaded() {
									Log.d("ad", "onAdLoaded");
								}
							});
        //////////////////////////////

		GpTouchSound.initSFXSounds(10);
		GpTouchGameInit.SetShowAlert(false);

		// The flag from IsFullNetwork is read once here, when the network helper is created.
		network = new GpTouchNetwork(GpTouchGameInit.IsFullNetwork());
		// 화면 Off 되지 않도록 처리
		super.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // 네트웍 상태 확인을 위해 추가
		connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		
	}

	@Override
	protected void onPause() {
		super.onPause();

		System.out.println("<<//////// onPause ////////>>");
		// The native side is paused before sounds stop and before the flag is set that lets
		// onResume call nativeResume.
		nativePause();

        // Pause all Audio Effect sound.
		GpTouchSound.stopAllSound();

		bPaused = true;
	}

	@Override
	protected void onResume() {
		super.onResume();

		System.out.println("<<//////// onResume ////////>>");
		// Runs on every resume, before nativeResume, so the native side gets its global references
		// before it continues.
		initializeJNIGlobalRef();
		if (bPaused) {
			bPaused = false;
			nativeResume();
		}
		// The scan of installed packages runs again on every resume, not only at launch.
		cheatAppDetect();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Releases the banner first. Then sounds are stopped before they are released, and the
		// native game is destroyed before the static renderer and network references are cleared.
		adview.destroy();
		
		System.out.println("<<//////// onDestroy ////////>>");
		// Stop the animation sound.
		GpTouchSound.stopAllSound();
		// And release all the sounds.
		GpTouchSound.releaseAll();
		// Destroy the animation.
		nativeDestroy();
		// Set application variables as null.
		myActivity = null;
		GpTouchRenderer.mRenderer = null;
		
		if (network != null) {
			network = null;
		}

		// Failures from GCM cleanup are ignored so that the process kill below still runs.
		try {
			GCMRegistrar.onDestroy(this);
		} catch (Exception e) {

		}
		// Ends the whole process, so no static field or native library state from this run is left
		// for the next launch.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	// ////////////////////////////////////////////////////////////////////////////
	// native function return 0=korea, 1=others
	public static int OnGetNation() {
		// Compares only the locale's country code: a ko_KR locale gives 0 and en_US gives 1. A
		// locale with no country also gives 1. The same value is stored in GpTouchGameInit.
		int nRet = 0;
		Locale curLocale = myActivity.getResources().getConfiguration().locale;
		if (curLocale.getCountry().compareTo("KR") == 0) {
			GpTouchGameInit.SetCurNation(0);
		} else {
			GpTouchGameInit.SetCurNation(1);
			nRet = 1;
		}
		return nRet;
	}
	
	
	/**
	 * Looks for any installed package whose name contains one of the listed names. The check uses
	 * indexOf, so a longer package name that contains a listed one also matches. If one is found,
	 * the superclass exit dialog is shown with a fixed message.
	 */
	public void cheatAppDetect()
	{
		PackageManager pm = getPackageManager();
		List<ApplicationInfo> appList;    
		appList = pm.getInstalledApplications( 0 );    
		
		int nSize = appList.size();
		int nNoti = 0;
		// Must equal the length of strCheatList (14 entries). A smaller number skips the last
		// entries, and a larger one throws ArrayIndexOutOfBoundsException.
		int nMaxCheatList = 14;
		String[] strCheatList = {	"com.cih.gamecih", "com.cih.gamecih2", "com.cih.game_cih", "cn.luomao.gamekiller",
									"cn.maocai.gameki11er", "com.google.android.xyz", "com.google.android.kkk", "com.android.xxx",
									"org.aqua.gg", "cn.mc.sq", "cc.cz.madkite.freedom", "rmeodu.skdml.djflsdo", "idv.aqua.bulldog",
									"com.android.ggjb"
								};
	
								
		for ( int i=0; i<nSize; i++) {
				
			for ( int j=0 ; j<nMaxCheatList ; j++ ) {
				if ( appList.get( i ).packageName.indexOf( strCheatList[ j ] ) != -1 ) {
					nNoti = 1;
					// Leaves only the inner loop. The outer loop still checks every package, but
					// the flag can only go from 0 to 1.
					break;
				}
			}
		
		}
		
		if ( nNoti == 1 ) {
			myActivity.showDialogExitForUPlus("", "\ufffd\uacf8\uada1\u7457\ubc44\uc619\u733f\ubce6\uc095\u7e79\uba2e\ub0f1\u903e\ufffd\ufffd\uafa9\ub8c7\u88d5\uafa4\ub67c\u5360\uc372\ub71d\ufffd\ub6ad\uc12d\ufffd\ub435\uc619\ufffd\uc20b\uc619\ufffd\u936e\ub776\ub71d\ufffd\uc208\uc095\n\ufffd\uacf8\uada1\u7457\ubc44\uc619\u733f\ubce6\uc095\ufffd\uc88e\ub742\ufffd\u30ef\uc619\ufffd\ub173\ubd79 \ufffd\uc88e\ub8de\ufffd\uc1ff\ub71d\ufffd\u0449\uac62\u7b4c\ubb12\ubf32\ufffd\uc1ff\ub71d\ufffd\uace0\ub58a\u5360\uc384\ud26b\ufffd\ufffd\ub71d\ufffd\uc208\uc095");
		}
		
	}

	// ////////////////////////////////////////////////////////////////////////////
	// native function
	private static int loadTextureFromImage(String asset) {
		// Reads the whole asset into memory and hands it to nativeSetTexture. It returns 1 on
		// success and 0 if the asset is missing or a read fails, and in that case nothing reaches
		// the native side.
		InputStream is = null;
		ByteArrayOutputStream bo = null;
		try {
			is = myActivity.getAssets().open(asset);
			// The buffer has at least one byte, because reading into an empty array returns 0 and
			// never -1, and the loop would never end.
			byte[] data = new byte[Math.max(is.available(), 1)];
			bo = new ByteArrayOutputStream();
			int readLen = 0;

			while ((readLen = is.read(data)) != -1) {
				bo.write(data, 0, readLen);
			}
			is.close();
			byte[] rtnBytes = bo.toByteArray();
			bo.close();
			nativeSetTexture(rtnBytes);
			return 1;
		} catch (IOException e) {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e2) {
				}
			}
			if (bo != null) {
				try {
					bo.close();
				} catch (IOException e3) {
				}
			}
		}
		return 0;
	}

	// ////////////////////////////////////////////////////////////////////////////
	// java function
	private static int getResFileSize(String asset) {
		InputStream is = null;
		ByteArrayOutputStream bo = null;
		try {
			is = myActivity.getAssets().open(asset);
			byte[] data = new byte[Math.max(is.available(), 1)];
			bo = new ByteArrayOutputStream();
			int readLen = 0;

			while ((readLen = is.read(data)) != -1) {
				bo.write(data, 0, readLen);
			}
			is.close();
			byte[] rtnBytes = bo.toByteArray();
			bo.close();
			nativeSetDataForSize(rtnBytes);
			return 1;
		} catch (IOException e) {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e2) {
				}
			}
			if (bo != null) {
				try {
					bo.close();
				} catch (IOException e3) {
				}
			}
		}
		return 0;
	}

	// ////////////////////////////////////////////////////////////////////////////
	// native function
	private static void initGLTextLabel(String word, int fontSize, int fontR,
			int fontG, int fontB, int labelType) {
		GpTouchRenderer.mRenderer.initLabelText(word, fontSize, fontR, fontG,
				fontB, labelType);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// native function
	private static void initGLTextMultiLabel(String word0, String word1,
			String word2, String word3, String word4, String word5,
			String word6, String word7, String word8, int textCount, int fontSize,
			int fontR, int fontG, int fontB, int labelType) {
		GpTouchRenderer.mRenderer.initLabelMultiText(word0, word1, word2, word3,
				word4, word5, word6, word7, word8, textCount, fontSize, fontR, fontG,
				fontB, labelType);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// native function
	private static void drawGLTextLabel(int labelX, int labelY, int labelIndex,
			int labelType) {
		GpTouchRenderer.mRenderer.drawLabelText(labelX, labelY, labelIndex,
				labelType);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// native function
	private static void deleteGLTextLabel(int labelType) {
		GpTouchRenderer.mRenderer.deleteLabelText(labelType);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// native function
	private static int getGLTextLabelWidth(int labelID, int labelType) {
		return GpTouchRenderer.mRenderer.getLabelTextWidth(labelID, labelType);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// native function
	private static int isAssetExist(String asset) {
		InputStream is = null;
		int length = 0;

		try {
			is = myActivity.getAssets().open(asset);
			length = is.available();
			is.close();
		} catch (IOException e) {
			length = 0;
			if (is != null) {
				try {
					is.close();
				} catch (IOException e2) {
				}
			}
		}
		return length;
	}

	// ////////////////////////////////////////////////////////////////////////////
	// native function
	private static byte[] readAssete(String asset) {
		InputStream is = null;
		ByteArrayOutputStream bo = null;
		try {
			is = myActivity.getAssets().open(asset);
			byte[] data = new byte[Math.max(is.available(), 1)];
			bo = new ByteArrayOutputStream();
			int readLen = 0;

			while ((readLen = is.read(data)) != -1) {
				bo.write(data, 0, readLen);
			}
			is.close();
			byte[] rtnBytes = bo.toByteArray();
			bo.close();
			return rtnBytes;
		} catch (IOException e) {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e2) {
				}
			}
			if (bo != null) {
				try {
					bo.close();
				} catch (IOException e3) {
				}
			}
		}
		return null;
	}

	// ////////////////////////////////////////////////////////////////////////////
	// native function
	private static int isFileExist(String path) {
		InputStream is = null;
		int length = 0;
		try {
			is = myActivity.openFileInput(path);
			length = is.available();
			is.close();
		} catch (FileNotFoundException e) {
			length = 0;
			if (is != null) {
				try {
					is.close();
				} catch (IOException e2) {
				}
			}
		} catch (IOException e3) {
		}
		return length;
	}

	// 텍스트 파일 읽어서 읽어들인 라인 갯수 리턴 및 배열에 저장
	// 게임쪽에서 리턴 받아서 처리 가능하도록 관리
	private static int readTextFile(String path) {
		// Decodes the asset as EUC-KR and stores one entry per line in getString, returning the
		// line count. A missing asset or one with no available bytes returns 0 and leaves
		// getString null.
		getString = null;
		totalLineCnt = 0;
		try {
			InputStream instream = myActivity.getAssets().open(path);
			Vector vec = new Vector();
			if (instream.available() > 0) {
				InputStreamReader inputreader = new InputStreamReader(
						instream, "euc-kr");
				BufferedReader buffreader = new BufferedReader(inputreader);
				String s = null;
				while (true) {
					s = buffreader.readLine();
					System.out
							.println("==== readTextFile: " + s + "  ====");
					if (s == null) {
						inputreader.close();
						buffreader.close();
						break;
					}
					// readLine strips line terminators, so the stored lines carry no newline
					// characters.
					vec.addElement(s);
				}
				totalLineCnt = vec.size();
				getString = new String[totalLineCnt];
				for (int i = 0; i < getString.length; i++) {
					getString[i] = (String) vec.elementAt(i);
				}
				vec.removeAllElements();
			}
			instream.close();
		} catch (IOException e) {
			System.out.println("==== readTextFile: " + path + " read error ====");
		}
		return totalLineCnt;
	}

	// 문자열을 KSC5601 바이트로 변환해 네이티브로 전달
	private static void getJavaString(String requestString) {
		try {
			nativeSetString(requestString.getBytes("KSC5601"));
		} catch (Exception e) {
		}
	}

	// ////////////////////////////////////////////////////////////////////////////
	// java function
	private static void saveFile(String path, byte[] bytes) {
		String filePath = myActivity.getFilesDir().getAbsolutePath();
		File f = new File(filePath + "/" + path);
		FileOutputStream bos = null;
		try {
			bos = new FileOutputStream(f);
			bos.write(bytes);
			bos.close();
		} catch (Exception e) {
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e2) {
				}
			}
		}
	}

	// ////////////////////////////////////////////////////////////////////////////
	// java function
	private static byte[] loadFile(String path) {

		String filePath = myActivity.getFilesDir().getAbsolutePath();
		File f = new File(filePath + "/" + path);

		InputStream is = null;
		ByteArrayOutputStream bo = null;
		try {
			is = new FileInputStream(f);
			bo = new ByteArrayOutputStream();

			try {
				byte[] data = new byte[Math.max(is.available(), 1)];
				int readLen = 0;

				while ((readLen = is.read(data)) != -1) {
					bo.write(data, 0, readLen);
				}
				is.close();
				byte[] rtnBytes = bo.toByteArray();
				bo.close();
				return rtnBytes;
			} catch (FileNotFoundException e) {
				System.out.println("FileNotFoundException");
				return null;
			}
		} catch (FileNotFoundException e) {
			System.out.println("FileNotFoundException");
			return null;
		} catch (Exception e) {
		}
		return null;
	}
	
	// ////////////////////////////////////////////////////////////////////////////
	// java function
	private static String getAbsolueFilePath() {

		return myActivity.getFilesDir().getAbsolutePath();
	}

	
	// ////////////////////////////////////////////////////////////////////////////
	// java function
	private static String getAbsoluteFilePathForSDCard(String path) {

		String mSdPath;
		String str = Environment.getExternalStorageState();
		    
		if(str.equals(Environment.MEDIA_MOUNTED))
		{
		        //Environment.getExternalStorageState() 는 SD 카드가 장착 되어 있는지의 여부를 얻는다. 
		    mSdPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + path; // 핸드폰에 따라 앞에 sdcard 가 붙기도 한다.
		    System.out.println("getAbsoluteFilePathForSDCard : " + mSdPath);
		    File pathway = new File(mSdPath);
		    if (!pathway.isDirectory()) {
		    	pathway.mkdirs();
		    }  
		}
		else
		{
			mSdPath = "null";
			
		}
		return mSdPath;
	}
	
	
	// ////////////////////////////////////////////////////////////////////////////
	// native function
	private static void setAnimationInterval(int interval) {

		final long NANOSECONDSPERSECOND = 1000000000L;
		mAnimationInterval = (long) (1.0 / (interval > 60 ? 60 : interval) * NANOSECONDSPERSECOND);

	}

	// ////////////////////////////////////////////////////////////////////////////
	// native function
	public static void OnSoundMakeList(String[] sounds, int count) {
		Log.d("MY_LOG", "OnSoundMakeList@#@#@#@#@#@#@");
		GpTouchSound.makeSoundList(sounds, count);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// native function
	private static void OnSoundLoad(int sound, boolean bLoop) {
		System.out.println("===== OnSoundLoad(0) sndID:" + sound + ",isLoop:"+ bLoop);
		GpTouchSound.loadSoundEx(sound, bLoop);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// native function
	private static void OnSoundRelease() {
		GpTouchSound.stopAllSound();
		GpTouchSound.releaseSFXSound();
	}

	// ////////////////////////////////////////////////////////////////////////////
	// native function
	private static void OnSoundPlay(int sound, boolean bLoop) {
		int nVol = GpTouchSound.getVolume();
		if (nVol == 0 && bLoop) // 0이면 배경음은 재생하지 않는다
			GpTouchSound.stopBGMSound();
		else
			GpTouchSound.playIdxSound(sound, bLoop);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// native function
	private static void OnSoundPlayNoLoop(int nSGMID) {
		int nVol = GpTouchSound.getVolume();
		if (nVol != 0) {
			GpTouchSound.playIdxSoundNoLoop(nSGMID);
		}
	}

	// ////////////////////////////////////////////////////////////////////////////
	// native function
	private static void OnSoundPlaySfx(int nSFXID) {
		int nVol = GpTouchSound.getVolume();
		if (nVol != 0) {
			GpTouchSound.playIdxSoundSfx(nSFXID);
		}
	}

	// ////////////////////////////////////////////////////////////////////////////
	// native function
	private static void OnSoundPlayBGMforPath(String strSndFilePath,
			int nVolume, boolean isLoop) {
		// 설정볼륨값이 0이 아니거나 루핑하지 않는 음악이면 재생한다..
		if (nVolume != 0 || !isLoop) {
			GpTouchSound.setVolume(nVolume / 10);
			GpTouchSound.playPathSound(strSndFilePath, isLoop);
		}
	}

	// ////////////////////////////////////////////////////////////////////////////
	// native function
	private static void OnStopSound() {
		GpTouchSound.stopAllSound();
	}

	// ////////////////////////////////////////////////////////////////////////////
	// native function
	private static void OnVibrate(int mmSec) {
		System.out.println("===== OnVibrate() time:" + mmSec);
		GpTouchSound.Vibrator(mmSec);

	}

	// ////////////////////////////////////////////////////////////////////////////
	// native function
	private static void OnSetBGMVolume(int vol) {

	}

	/**
	 * The flag is stored at once, but the view changes are posted with runOnUiThread because the
	 * caller need not be on the UI thread. Showing the banner also requests a fresh ad each time.
	 */
	public static void OnSetAbMob(boolean ShowMode) {
		GpTouchGameInit.SetShowAdMob(ShowMode);
		
		myActivity.runOnUiThread(new Runnable() {  
            @Override
            public void run()
            {  
            	if (GpTouchGameInit.isShowAdMob()) {
            		adLayout.setEnabled(true);
        			adLayout.setVisibility(View.VISIBLE);
        			AdRequest adRequest = new AdRequest.Builder().build();
        	        adview.loadAd(adRequest);
        		} else {
        			adLayout.setEnabled(false);
        			adLayout.setVisibility(View.GONE);
        		}
            }
		});	

	}
	//풀광고 이미지 가져오는지...
	public static int OnGetFullAdState() {
		return GpTouchGameInit.GetFullAdState();
	}
	/**
	 * ShowMode is not read. Each call resets the state to 0 and reloads with the stored
	 * adRequest1, and the listener then reports the result.
	 */
	public static void OnSetFullAdMob(boolean ShowMode) {
		myActivity.runOnUiThread(new Runnable() {  
            @Override
            public void run()
            {  
            	//새로운것을 준비
            	GpTouchGameInit.SetFullAdState(0);
        		interstitialAd.loadAd(adRequest1);		
            }
		});	

	}
	
	/**
	 * Shows whatever interstitial is loaded. Native code can check for state 1 through
	 * OnGetFullAdState to know that one is ready.
	 */
	public static void OnSetFullAdView(boolean ShowMode) {
		myActivity.runOnUiThread(new Runnable() {  
            @Override
            public void run()
            {  
            	//정해진것을 보여줌..
        		interstitialAd.show();
            }
		});	

	}
	public static void OnSetNickname(boolean ShowMode) {

	}

	// ////////////////////////////////////////////////////////////////////////////
	// 웹브라우저로 URL 열기
	public static void jumpToURL(String strURL) {
		System.out.println("===== jumpToURL() ");
		Uri u = Uri.parse(strURL);
		Intent it = new Intent(Intent.ACTION_VIEW, u);
		myActivity.startActivity(it);
	}
	
	
	// ////////////////////////////////////////////////////////////////////////////
	// 오즈스토어 업데이트 연결용 URI
		public static void jumpToOzstoreUpdate(String strURL) {
			System.out.println("===== jumpToOzstoreUpdate() ");
			Uri u = Uri.parse(strURL);
			Intent it = new Intent("ozstore.external.linked");
			it.setData(u);
			myActivity.startActivity(it);
		}

	//폰모델을 리턴
	public static int GetPhoneModel() {
		
		return GpTouchGameInit.GetPhoneModel();
		
	}

	// ////////////////////////////////////////////////////////////////////////////

	private static void GpTouchRequestPurchase(int m_itemIndex,
			String m_paycode, byte[] m_itemName) {

		GpTouchNetwork.GpTouchRequestPurchase(m_itemIndex, m_paycode,
				m_itemName);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// native function
	private static byte[] getPhoneNumber() {

		TelephonyManager mgr = (TelephonyManager) myActivity
				.getSystemService(Context.TELEPHONY_SERVICE);
		String strPhoneNumber = mgr.getLine1Number();
		if(strPhoneNumber == null)
			strPhoneNumber = "01012345678";
		int nLen = strPhoneNumber.length();

		if (strPhoneNumber.startsWith("01") || nLen < 10) {
		} else {
			strPhoneNumber = "0"+strPhoneNumber.substring(nLen-10, nLen);			
		}
		return strPhoneNumber.getBytes();
	}

	/**
	 * Returns null if the KSC5601 encoding throws.
	 */
	private static byte[] getNickName() {
		byte[] stringByte = null;
		try {
			stringByte = s_NickName.getBytes("KSC5601");
		} catch (Exception e) {
		}
		return stringByte;
	}

	public static void getTextEdit(String str) {
		s_NickName = str;
	}

	private static byte[] getPushItem() {
		return GpTouchGameInit.GetPushItemCode().getBytes();
	}

	// ////////////////////////////////////////////////////////////////////////////
	// 입력 오토마타 설정
	public static void setAutomataEnable(boolean enable) {
		if (mInputText != null) {
			mInputText.setEnable(enable);
		}
	}

	public static void setAutomataChangable(boolean change) {
		if (mInputText != null) {
			mInputText.setChangable(change);
		}
	}

	public static void setAutomataMode(int mode) {
		if (mInputText != null) {
			mInputText.setMode(mode);
		}
	}

	public static void setAutomataText(byte[] text) {
		if (mInputText != null) {
			mInputText.setText(text);
		}
	}

	public static void setAutomataMaxTextSize(int size) {
		if (mInputText != null) {
			mInputText.setMaxTextSize(size);
		}
	}

	public static boolean CallKakaoTalkLink(String message, String url) throws UnsupportedEncodingException {
		return GpTouchActivity.KakaoTalkLinkForApp(message, url);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// 네이티브 힙 메모리 정보
	public static long AppTotalMemory() {
		return Debug.getNativeHeapSize();
	}

	public static long AppFreeMemory() {
		return Debug.getNativeHeapFreeSize();
	}

	public static long AppAllocMemory() {
		return Debug.getNativeHeapAllocatedSize();
	}

	public static void OnDestroyApp() {
		myActivity.destroyApp();
	}

	public static boolean OnGetAppFlag() {
		return GpTouchGameInit.IsArmPassed();
	}

	// ////////////////////////////////////////////////////////////////////////////
	// 시스템 날짜/시간
	public static int OnGetSystemYear() {
		return new GregorianCalendar().get(Calendar.YEAR);
	}

	/**
	 * Calendar months start at zero, so 1 is added and January comes back as 1.
	 */
	public static int OnGetSystemMonth() {
		return new GregorianCalendar().get(Calendar.MONTH) + 1;
	}

	public static int OnGetSystemDay() {
		return new GregorianCalendar().get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Each getter builds its own calendar, so a date read in several calls close to midnight can
	 * mix two days.
	 */
	public static int OnGetSystemHour() {
		return new GregorianCalendar().get(Calendar.HOUR_OF_DAY);
	}

	public static int OnGetPushItemState() {
		return GpTouchGameInit.GetPushItem();
	}

	// ////////////////////////////////////////////////////////////////////////////
	// 공지용 웹뷰 생성 (480x800 기준 여백을 화면 크기에 맞춰 조정)
	public void SetNotice(FrameLayout layout) {
		int baseWidth = 480;
		int baseHeight = 800;
		int paddingx = 60;
		int paddingy = 100;
		FrameLayout.LayoutParams FRAMELAYOUT_FILL = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		WindowManager mWMgr = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		m_nRealScrWidth = mWMgr.getDefaultDisplay().getWidth();
		m_nRealScrHeight = mWMgr.getDefaultDisplay().getHeight();
		m_scaleDX = m_nRealScrWidth / baseWidth;
		m_scaleDY = m_nRealScrHeight / baseHeight;
		paddingx = (int) m_nRealScrWidth * paddingx / baseWidth;
		paddingy = (int) m_nRealScrHeight * paddingy / baseHeight;

		webview = new WebView(this);
		WebSettings set = webview.getSettings();
		// JavaScript is turned on for the notice web view.
		set.setJavaScriptEnabled(true);
		set.setBuiltInZoomControls(false);

		LinearLayout noticeLayout = new LinearLayout(myActivity.getBaseContext());
		webview.setVerticalScrollBarEnabled(true);
		webview.setHorizontalScrollBarEnabled(true);
		webview.setLayoutParams(FRAMELAYOUT_FILL);

		int movey = (int) (95.0f * m_nRealScrHeight) / baseHeight;
		noticeLayout.setPadding(paddingx, paddingy + movey, paddingx, paddingy);
		noticeLayout.addView(webview);
		layout.addView(noticeLayout);
		// The view starts hidden and is shown only through ShowNotice, for example from
		// SetWebView(true).
		webview.setVisibility(View.GONE);
	}

	// 공지 내용을 서버에서 받아온다
	private void DownNotice() {
		this.addr = addr + "gamecode=8&ver=" + Integer.toString(noticeVer);

		// The request runs on its own thread because Android does not allow network I/O on the UI
		// thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					URL url = new URL(Natives.this.addr);
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					if (conn != null) {
						conn.setConnectTimeout(10000);
						conn.setUseCaches(false);
						// Only an HTTP 200 response is read and parsed. For any other status
						// nothing is stored.
						if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
							BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
							while (true) {
								String line = br.readLine();
								if (line == null) {
									br.close();
									// Runs on this background thread once the whole body has been
									// collected, with a newline after each line.
									CheckNoticeVersion(html.toString());
									break;
								}
								html.append(line + '\n');
							}
						}
						conn.disconnect();
					}
				} catch (Exception ex) {
					// Any failure, including a timeout or a parse error in CheckNoticeVersion, is
					// only logged.
					Log.d("DEBUG", "conn : " + ex.toString());
				}
			}
		}).start();
	}

	// 저장된 공지 버전
	private int getNoticeVersion() {
		String tmp = "0";
		try {
			FileInputStream fis = openFileInput("noticever");
			byte[] data = new byte[fis.available()];
			if (fis.available() == 0) {
				fis.close();
				return 0;
			}
			while (fis.read(data) != -1) {
			}
			fis.close();
			tmp = new String(data);
		} catch (Exception e) {
		}
		return Integer.parseInt(tmp);
	}

	// 응답 형식: [버전 자릿수 1자리][버전][html]
	private void CheckNoticeVersion(String html) {
		int htmlLen = html.length();
		int verLen = Integer.parseInt(html.substring(0, 1));
		maxVer = Integer.parseInt(html.substring(1, verLen + 1));
		String sHtml = html.substring(verLen + 1, htmlLen);
		noticeVer = getNoticeVersion();
		if (noticeVer < maxVer) {
			try {
				FileOutputStream fos = openFileOutput("notice.html", Context.MODE_PRIVATE);
				fos.write(sHtml.getBytes());
				fos.close();
			} catch (Exception e) {
				// If the HTML cannot be written, the method returns before the version file is
				// updated, so the next download still counts this notice as newer.
				return;
			}
		}
		try {
			FileOutputStream fos = openFileOutput("noticever", Context.MODE_PRIVATE);
			fos.write(Integer.toString(maxVer).getBytes());
			fos.close();
		} catch (Exception e) {
		}
	}

	/**
	 * The flag is stored at once, and the posted runnable reads it again when it runs, so if calls
	 * come close together the last stored value wins.
	 */
	public static void SetWebView(boolean b) {
		GpTouchGameInit.SetWebview(b);
		myActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (GpTouchGameInit.GetWebview()) {
					myActivity.ShowNotice();
				} else {
					myActivity.HideNotice();
				}
			}
		});
	}

	/**
	 * Returns the telephony device id, which may be null. String.valueOf makes the log line print
	 * "null" in that case.
	 */
	public static String getDeviceId(Context context) {
		TelephonyManager tMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String getDeviceId = tMgr.getDeviceId();
		Log.d("getDeviceId ", String.valueOf(getDeviceId));
		return getDeviceId;
	}

	public static void OnsetPushItemState() {
		GpTouchGameInit.SetPushItem(0);
	}
	
	//. Send Web Packet 을 위해서 성공 실패 Receive 를 파악하는 변수
	private static byte[] receiveData = null;
	private static int receiveLength = 0;
	
	/**
	 * type chooses the endpoint and query string. With no mobile or Wi-Fi connection, the state is
	 * set to ERROR and no request is made. Otherwise the state becomes NO_RESPONSE until the
	 * listener callbacks update it.
	 */
	public static void callSendWebPacket ( int type,
			int kill_count, int play_time, int total_score, int cur_stage, int player_level ) {

		GalaxyHttpTask task = null;
				
		String sendurl = "";
		
		String retGameCode = "";
		
		//1. 로컬 인터넷 상태 체크
		String phoneno = "";
		String gameSerialNumber = "8";
		String stelecom = "GMT";
		String webServer = "http://" + System.getProperty("dinohexagf.host", "203.0.113.20") + ":5507/";
		
		boolean res = false;
		
		//로컬 접속 interface 체크
		if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
				&& connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected()) {
		    res = true;
		}
		if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
		    res = true;
		}
		
			
		if ( !res ) {
			
			//네트워크 불능(연결 안됨) 상태
			GpTouchGameInit.SetNetworkState(GpTouchConstants.GPTOUCH_NETWORK_ERROR);
			
		} else {
			
			//네트워크 명령 진입 - 결과 Receive 대기
			GpTouchGameInit.SetNetworkState(GpTouchConstants.GPTOUCH_NETWORK_NO_RESPONSE);
			
			// When the returned number is not empty, its first ten bytes are each shifted by a
			// fixed amount, and the eleventh byte too if the device line number is longer than 10
			// characters. The string must therefore have at least 10 bytes.
			String sphonenumber = GpTouchActivity.getSendPhoneNumber(GpTouchActivity.myActivity);  
			
			if ( sphonenumber.length() != 0 ) {
				
				//전송용으로 전화번호를 변형
				byte[] bKTPhone = sphonenumber.getBytes();

				// Adding to a byte narrows the result, so each shifted value wraps modulo 256.
				bKTPhone[0] += 33;
				bKTPhone[1] += 47;		
				bKTPhone[2] += 15;
				bKTPhone[3] += 17;
				bKTPhone[4] += 19;
				bKTPhone[5] += 21;
				bKTPhone[6] += 23;
				bKTPhone[7] += 25;
				bKTPhone[8] += 27;
				bKTPhone[9] += 29;
				
				TelephonyManager mgr = (TelephonyManager) GpTouchActivity.myActivity.getSystemService(Context.TELEPHONY_SERVICE); 
				String phoneNum = mgr.getLine1Number();  
				if (phoneNum.length() > 10)
					bKTPhone[10] += 31;

				// The shifted bytes are decoded with the platform's default charset to form the nn
				// value.
				phoneno = new String ( bKTPhone );
			}
			
			// The ranking upload sends all five values, and the ranking download sends only nn.
			// The gift list sends code, nn and tt. Gift receive joins the first four values with
			// colons into gg, so 3, 120, 4500 and 2 give gg=3:120:4500:2.
			if (type == GpTouchConstants.NETWORK_SEND_RANKING) {
				task = new GalaxyHttpTask(webServer + "checkRank2.asp");
				sendurl += "nn=";
				sendurl += phoneno;
				
				sendurl += "&kill_count=";
				sendurl += kill_count;
				
				sendurl += "&play_time=";
				sendurl += play_time;
				
				sendurl += "&total_score=";
				sendurl += total_score;

				sendurl += "&cur_stage=";
				sendurl += cur_stage;

				sendurl += "&player_level=";
				sendurl += player_level;
			} else if (type == GpTouchConstants.NETWORK_RECEIVE_RANKING) {
				task = new GalaxyHttpTask(webServer + "getRanks2.asp");
				sendurl += "nn=";
				sendurl += phoneno;
			} else if (type == GpTouchConstants.NETWORK_GIFT_LIST) {
				task = new GalaxyHttpTask(webServer + "gift2.asp");
				sendurl += "code=";
				sendurl += gameSerialNumber; //게임 일련번호 (지정)
				
				sendurl += "&nn=";
				sendurl += phoneno;
				
				sendurl += "&tt=";
				sendurl += stelecom;  //무조건 GMT로 고정
				
			} else if (type == GpTouchConstants.NETWORK_GIFT_RECEIVE) {
				task = new GalaxyHttpTask(webServer + "insertgift.asp");
				
				retGameCode += kill_count;
				retGameCode += ":";
				
				retGameCode += play_time;
				retGameCode += ":";
				
				retGameCode += total_score;
				retGameCode += ":";
				
				retGameCode += cur_stage;
								
				sendurl += "code=";
				sendurl += gameSerialNumber; //게임 일련번호 (지정)
				
				sendurl += "&nn=";
				sendurl += phoneno;
				
				sendurl += "&tt=";
				sendurl += stelecom;  //무조건 GMT로 고정
				
				sendurl += "&gg=";
				sendurl += retGameCode;
				
			}
			
			// The response comes back through this activity's OnHttpTask callbacks. If execute
			// throws, the exception is only printed and the state stays NO_RESPONSE.
			task.setHttpListener(mInstance);
			try {
				task.execute(sendurl.getBytes());
			} catch(Exception ex) {
				ex.printStackTrace();
			}
		}
		
		
	}
	
	/**
	 * GCM 서버에 등록 또는 해제하는 함수
	 * 
	 * @param run
	 */
	public static void set_RunGCM(boolean run) {
		if (run) {
			GCM_reRegister();
		} else {
			GCM_unRegister();
		}
	}
	
	/**
	 * 서버로부터 수신한 내용 반환
	 * 
	 * @return
	 */
	private static byte[] GpTouchReceiveData() {
		return receiveData;
	}

	/**
	 * 서버로부터 수신한 길이 반환
	 * 
	 * @return
	 */
	private static int GpTouchReceiveLength() {
		return receiveLength;
	}

	/**
	 * Native code polls this value to learn whether a request is pending, failed or complete.
	 */
	private static int GpTouchResponseHandler() {
		
		return GpTouchGameInit.GetNetworkState();
	}
	
	// [[ OnHttpTaskFinish()
	@Override
	public void OnHttpTaskFinish(byte[] result) {

		Log.w("WEB_RECEIVE", "OnHttpTaskFinish()");

		Log.d("mResult2 ", String.valueOf(result));

		if (GpTouchGameInit.GetNetworkState() != GpTouchConstants.GPTOUCH_NETWORK_ERROR) {
			//. 결과값은 요기로 넘겨주는 것으로 처리하면 됨.
			receiveData = result;

			if (result == null)
				receiveLength = 0;
			else
				receiveLength = result.length;
			
			GpTouchGameInit.SetNetworkState(GpTouchConstants.GPTOUCH_NETWORK_RECV_COMPLETE);
			
		}
		
	}

	// ]] OnHttpTaskFinish()

	// [[ OnHttpTaskCancel()
	@Override
	public void OnHttpTaskCancel() {

		Log.w("WEB_RECEIVE", "OnHttpTaskCancel()");

	}

	// ]] OnHttpTaskCancel()

	// [[ OnHttpTaskProgressUpdate()
	@Override
	public void OnHttpTaskProgressUpdate(int maxStep, int currStep) {

		// Any progress update sets the state to WORKING, whatever the step values are.
		Log.w("WEB_RECEIVE", "OnHttpTaskProgressUpdate()");
		
		//simply on working to get result.
		GpTouchGameInit.SetNetworkState(GpTouchConstants.GPTOUCH_NETWORK_WORKING);
		
	}

	// ]] OnHttpTaskProgressUpdate()

	// [[ OnHttpTaskError()
	@Override
	public void OnHttpTaskError(Exception e) {

		Log.w("WEB_RECEIVE", "OnHttpTaskError():" + e.toString());

		// Once this is set, a later OnHttpTaskFinish leaves receiveData and the state unchanged.
		GpTouchGameInit.SetNetworkState(GpTouchConstants.GPTOUCH_NETWORK_ERROR);
			
	}

	// ]] OnHttpTaskError()
	
	
	//////////////////////////////////////////////////////////////////
	public native static void nativeTouchesBegin(int id, float x, float y);

	public native static void nativeTouchesEnd(int id, float x, float y);

	public native static void nativeTouchesMove(int[] id, float[] x, float[] y);

	public native static void nativeTouchesCancel(float x, float y);

	public native static void nativeTouchesClear(int id, float x, float y);

	public native static void nativeTextEnter(int nCount, int margin);

	public native static void nativeRender();

	public native static void nativeResume();

	public native static void nativePause();

	public native static void nativeDestroy();

	public native static void nativeInit(int width, int height);

	public native static void nativeResize(int width, int height);

	public native static void nativeSetPaths(String apkPath);

	public native static void nativeSetString(byte[] data);

	public native static void nativeSetTexture(byte[] data);
	
	public native static void setTextureEx(byte[] data, int x, int y,
				int totalFrame);

	public native static void nativeReloadTexture();

	public native static void nativeSetDataForSize(byte[] data);
	
	public native static int nativeCheckGameState();

	public native static void nativePurchaseState(int itemID, int state);

	public native static int nativeGetPushMode();

	public native static void nativeSetAppInit( int nTokenState );
	
	public native static void initializeJNIGlobalRef();
	/////////////////////////////////////////////////////////////////
	
}
