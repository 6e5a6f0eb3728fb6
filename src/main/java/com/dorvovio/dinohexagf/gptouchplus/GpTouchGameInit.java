/*
 * Holds fixed game settings and process-wide flags that other game code reads through static
 * getters and setters. The final fields are constants, so their getters always return the same
 * value. The other fields start at the defaults shown and keep whatever a setter last stored for
 * the life of the process. No setter checks its argument, so any int or string, including null, is
 * stored as given.
 */
package com.dorvovio.dinohexagf.gptouchplus;

public class GpTouchGameInit {
	
	// 단말사의 환경에 따른 요소를 이곳에서 변경한다.
	
    private final static String szAppId = "YOUR_APP_ID";
    /**
     * Server address (moved by the system property dinohexagf.host when it is set) and port,
     * returned as they are by GetBpIp and GetBpPort.
     */
    private final static String szBpIp = System.getProperty("dinohexagf.host", "203.0.113.10");
    private final static int nBpPort = 14101;
    
    /**
     * Values meant for nPhoneModel through SetPhoneModel, with NORMAL as the default; LARGE is 2
     * and MIDDLE is 3, so the numbers do not follow size order.
     */
    private final static int PHONE_SIZE_NORMAL = 1;
    private final static int PHONE_SIZE_LARGE = 2;
    private final static int PHONE_SIZE_MIDDLE = 3;

    /**
     * Fixed at false, so IsUseAdMob always returns false; bShowAdMob is separate and changes only
     * through SetShowAdMob.
     */
    private final static boolean bUseAdMob = false;
    private static boolean bShowAdMob = false;
    
    // 폰 크기 구분 (PHONE_SIZE_*)
    private static int  nPhoneModel = PHONE_SIZE_NORMAL;
    
    /**
     * IsUseArm always returns this constant, while bArmPassed changes only through SetArmPassed.
     */
    private final static boolean bUseArm = false;
    private static boolean bArmPassed = false;

    private static boolean bShowAlert = false;
    /**
     * IsFullNetwork returns this constant, while bShowAlert above is settable.
     */
    private final static boolean bFullNetwork = false;

    /**
     * Network code stored as given by SetNetworkState; 0 until the first call.
     */
    private static int nNetworkState = 0;
    
    private static boolean bWebview = false;
    
    private static int nPushItem = 0; 
    
    /**
     * Null until SetPushItemCode runs, so callers of GetPushItemCode must handle null.
     */
    private static String szItemCode = null;
    
    private static boolean bNicknametextView = false;
    
    /**
     * Both stay 0 until SetCurNation or SetFullAdState stores a value.
     */
    private static int curNation = 0;
    
    private static int curFullAdState = 0;
    
    public static boolean IsUseAdMob()
    {
    	return bUseAdMob;
    }
    
    public static boolean isShowAdMob()
    {
    	return bShowAdMob;
    }
    
    public static void SetShowAdMob(boolean bshow)
    {
    	bShowAdMob = bshow;
    }
    
    public static void SetPhoneModel(int  nModel)
    {
    	nPhoneModel = nModel;
    }
    
    public static int GetPhoneModel()
    {
    	return nPhoneModel;
    }
    
    public static void SetNicknameTextView(boolean bNicknametextview)
    {
    	bNicknametextView = bNicknametextview;
    }
    
    public static boolean GetNicknameTextView()
    {
    	return bNicknametextView;
    }    
    
    
    public static boolean IsUseArm()
    {
    	return bUseArm;
    }
    
    public static boolean IsArmPassed()
    {
    	return bArmPassed;
    }
    
    public static void SetArmPassed(boolean bPassed)
    {
    	bArmPassed = bPassed; 
    }
    
    public static boolean IsShowAlert()
    {
    	return bShowAlert;
    }
    
    public static void SetShowAlert(boolean bshow)
    {
    	bShowAlert = bshow;
    }
    
    public static boolean IsFullNetwork()
    {
    	return bFullNetwork;
    }
    
    public static String GetAppId()
    {
    	return szAppId;
    }
    
    public static String GetBpIp()
    {
    	return szBpIp;
    }
    
    public static int GetBpPort()
    {
    	return nBpPort;
    }
    
    public static void SetWebview(boolean show)
    {
    	bWebview = show;
    }
    
    public static boolean GetWebview()
    {
    	return bWebview;
    }
    
    public static void SetPushItem(int nitem)
    {
    	nPushItem = nitem;
    }
    
    public static int GetPushItem()
    {
    	return nPushItem;
    }
    
    public static void SetPushItemCode(String item_code)
    {
    	szItemCode = item_code;
    }
    
    public static String GetPushItemCode()
    {
    	return szItemCode;	
    }
    
    public static void SetNetworkState(int nnetCode)
    {
    	nNetworkState = nnetCode; 
    }
    
    public static int GetNetworkState()
    {
    	return nNetworkState;
    }

    public static void SetCurNation(int nation)
    {
    	curNation = nation;
    }
    
    public static int GetCurNation()
    {
    	return curNation;
    }

    public static void SetFullAdState(int value)
    {
    	curFullAdState = value;
    }
    
    public static int GetFullAdState()
    {
    	return curFullAdState;
    }    
}
