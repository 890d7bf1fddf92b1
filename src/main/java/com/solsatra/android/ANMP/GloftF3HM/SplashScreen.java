/*
 * Builds an ad splash page URL from device data and shows it in a WebView on top of the game. All
 * state is static and shared: the constructor stores the activity and container, and showSplash
 * reads the display size, clamps the language and posts SplashWebViewSetup to the UI thread.
 * loadSplash fills the URL template with device identity, locale and per-model sizes, then loads
 * it into webView. checkSplashStatus builds a similar URL and asks the server, synchronously,
 * whether a splash exists. closeSplash and postPrepare post their own tasks to the UI thread, and
 * exit drops the static references.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.solsatra.android.ANMP.GloftF3HM.GLUtils.SUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class SplashScreen{
    // FIELD  : WEB VIEW ELEMENTS
    public static WebView webView;
    /**
     * The layout the web view is added to. It is set by the constructor and cleared by exit.
     */
    static ViewGroup container = null;
    static Activity activity = null;
    /**
     * 800 x 480 stays in use until showSplash reads the real display. checkSplashStatus derives
     * its width from whatever value is current.
     */
    static int screenWidth = 800;
    static int screenHeight = 480;
    /**
     * Starting width and height that loadSplash sends, unless a model or size rule replaces them.
     */
    static int webWidth;
    static int webHeight;
    private Display display;
    /**
     * Index into languageCodes; showSplash clamps it into range before storing it.
     */
    public static int languageIndex = 0;
    private WebSettings.ZoomDensity zoomDensity;
    public static boolean isRunning = false;
    public static boolean isClosing = false;
    public static boolean isReady = false;

    /**
     * Each placeholder word is replaced with String.replace, which covers every occurrence. Later
     * replacements also scan values substituted earlier.
     */
    public static String splashUrlTemplate = "http://ingameads.example/redir/ads/splashscreen_view.php?" 
        + "from=FROM&country=COUNTRY&lg=LANG&udid=UDIDPHONE" 
        + "&d=DEVICE&f=FIRMWARE&game_ver=VERSION&type=android";
    
    /**
     * Rebuilt from the template on every call to checkSplashStatus or loadSplash, so the two
     * overwrite each other.
     */
    public static String splashUrl = "";

    /**
     * Array position is the language index used by callers, with 0 ("EN") as the fallback.
     */
    public static String[] languageCodes = {
        "EN",
        "FR",
        "SP",
        "DE",
        "IT",
        "BR",
        "JP",
        "CN",
        "KR",
        "RU"
    };

    static boolean webViewAttached = false;

    // CONSTRUCTOR
    public SplashScreen(Activity activity, RelativeLayout layout) {
        // Static methods that use activity need this constructor to have run first.
        SplashScreen.activity = activity;
        container = layout;
        SUtils.setContext(GameRenderer.context);
    }

    /**
     * launch the given installed package
     */
    public static void LaunchPackage(String pkName) {
        // getLaunchIntentForPackage returns null for a package without a launcher entry. The next
        // line then throws, and the catch only prints the trace.
        try {
            Intent sIntent = new Intent(Intent.ACTION_MAIN);
            final PackageManager packageManager = activity.getPackageManager();
            sIntent = packageManager.getLaunchIntentForPackage(pkName);
            sIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            activity.startActivity(sIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // the first call only marks the web view as attachable, later calls add it to the container
    static void addWebView(int insertIndex) {
        if (!webViewAttached) {
            webViewAttached = true;
        } else {
            // The view fills the full screenWidth by screenHeight, centred. An insertIndex of -1
            // appends it after the existing children.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams( screenWidth, screenHeight);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            try {
                if(insertIndex!=-1){
                	container.addView(webView, insertIndex, lp);
                }else{
                	container.addView(webView, lp);
                	Log.e("alex ", " mView.addView(mWebView, lp) webWidth="+webWidth + "webHeight="+webHeight);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tries each source in order: IMEI, Build.SERIAL on API 9+ unless "unknown", ro.serialno, MAC
     * without colons, then ANDROID_ID. The first non-null value wins. The result can still be
     * null.
     */
    private String getUdid() {
        String udid = null;
        udid = getIMEI();
        if (udid == null) {
            udid = android.os.Build.VERSION.SDK_INT >= 9 ? Build.SERIAL : null;
            if ("unknown".equals(udid)){
                udid = null;
            }
            if (udid == null) {
                udid = getSerialNo();
                if (udid == null) {
                    udid = getMac();
                    if (udid == null) {
                        udid = getAndroidID();
                    }
                }
            }
        }
        return udid;
    }

    /**
     * Check whether the current device is eligible for splash screen
     * @param preferedLanguage: index into languageCodes
     * @param IMEI: device id sent as udid
     * @return 0: if device is not eligible
     *          1: if device is eligible
     */
    public static int checkSplashStatus(int preferedLanguage, String IMEI) {
        // The caller's IMEI is used as given; only null falls back to the fixed default ID.
        String udid = IMEI;
        int result = 0;

        if (udid == null) {
            udid = "GLOFT_EMU_001";
        }

        Log.d("SPLASH_SCREEN", "SplashScreenActivity.jpp: 171 : UDID = " + udid);

        // get other data
        String country = Locale.getDefault().getCountry();
        Log.d("SPLASH_SCREEN", "SplashScreenActivity.jpp: 174 : device settings detected..3");

        String device = android.os.Build.MANUFACTURER + "_" + android.os.Build.MODEL;
        String firmware = android.os.Build.VERSION.RELEASE;

        Log.e("SPLASH_SCREEN", "D=" + device + " W=" + screenWidth + " H+" + screenHeight);

        // modify url
        splashUrl = splashUrlTemplate;
        String gameVer = "1.5.0";
        splashUrl = splashUrl.replace("VERSION", gameVer);
        // An out-of-range index falls back to 0, so 12 or -1 both send "EN".
        if (preferedLanguage < 0) { preferedLanguage = 0; };
        if (preferedLanguage > languageCodes.length-1) { preferedLanguage = 0; };
        
        splashUrl = splashUrl.replace("LANG", languageCodes[preferedLanguage]);
        splashUrl = splashUrl.replace("COUNTRY", country);
        splashUrl = splashUrl.replace("FROM", "F3HM");
        splashUrl = splashUrl.replace("DEVICE", device);
        splashUrl = splashUrl.replace("FIRMWARE", firmware);
        splashUrl = splashUrl.replace("UDIDPHONE", udid);
        // The width is 80% of the screen minus 10. For example, 800 gives (int)(640.0) - 10 = 630.
        splashUrl += "&width=" + ((int) (0.80 * screenWidth) - 10);
        // Strips every space from the whole URL, including substituted values; nothing else is
        // encoded. For example, a model "Galaxy S" is sent as "GalaxyS".
        splashUrl = splashUrl.replaceAll(" ", "");

        // get URL for checking splash screen status
        String checkStatusUrl = splashUrl + "&check=1";
        // send the REQUEST
        String response = getHttpResponse(checkStatusUrl);

        // request the splash screen URL itself as well
        getHttpResponse(splashUrl);        
        Log.i("SPLASH SCREEN", "checkSplashStatus - K_LINK_TOPDEALS = " + splashUrl);        
        Log.d("SPLASH_SCREEN", "SplashScreenActivity.jpp: 193 : response: " + response);
        if (response != null && response.equals("1")) {
            Log.d("SPLASH_SCREEN", "THERE'S SPLASH SCREEN");
            result = 1;
        } else {
            Log.d("SPLASH_SCREEN", "NO SPLASH SCREEN");
        }

        return result;
    }

    /**
     * After this, static helpers that dereference activity throw; LaunchPackage catches that.
     */
    public static void exit() {
        webView = null;
        container = null;
        activity = null;
    }

    /**
     * An empty ID is treated as null so the caller's fallback chain continues.
     */
    private static String getAndroidID() {
        String androidId =
                Settings.Secure.getString(activity.getApplicationContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
        if (androidId == null || (androidId.length() <= 0)) {
            androidId = null;
        }
        return androidId;
    }

    /**
     * Returns the body even for a non-success HTTP status. It returns null on any exception. The
     * connection manager is shut down in every case.
     */
    public static String getHttpResponse(String url) {
        BufferedReader in = null;
        String result = null;
        HttpClient client = new DefaultHttpClient();

        try {
            HttpResponse response = client.execute(new HttpGet(url));
            in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
            StringBuffer sb = new StringBuffer("");
            String line = "";
            while ((line = in.readLine()) != null) {
                sb.append(line);
            }
            in.close();
            result = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            client.getConnectionManager().shutdown();
        }
        return result;
    }

    /**
     * Any exception gives null: no service, a refused permission, or a null ID failing the length
     * check.
     */
    private static String getIMEI() {
        String imei = null;
        try {
            TelephonyManager telephonyManager =
                    (TelephonyManager) activity.getApplicationContext().getSystemService(
                            Context.TELEPHONY_SERVICE);

            imei = telephonyManager.getDeviceId();
            if (imei.length() <= 0) {
                imei = null;
            }
        } catch (Exception e) {
        }
        return imei;
    }

    /**
     * Colons are removed, so "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff". A missing or empty
     * address gives null.
     */
    private static String getMac() {
        String mac = null;
        try {
            WifiManager wifiManager;
            wifiManager =
                    (WifiManager) activity.getApplicationContext().getSystemService(
                            Context.WIFI_SERVICE);

            mac = wifiManager.getConnectionInfo().getMacAddress();

            if (mac != null && mac.length() > 0) {
                mac = mac.replaceAll(":", "");
            } else {
                mac = null;
            }
        } catch (Exception e) {
        }
        return mac;
    }

    /**
     * Serial on API 9+; the literal "unknown" is treated as absent.
     */
    private static String getSerial() {
        String serial = android.os.Build.VERSION.SDK_INT >= 9 ? Build.SERIAL : null;
        if ("unknown".equals(serial)){
            serial = null;
        }

        return serial;
    }
    
    /**
     * Reads the ro.serialno system property through reflection on the SystemProperties class.
     * Reflection failures, an empty value or "unknown" all give null.
     */
    private static String getSerialNo() {

        String serial = null;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            serial = (String) get.invoke(c, "ro.serialno");
            if (serial.length() <= 0) {
                serial = null;
            }

            if ("unknown".equals(serial)){
                serial = null;
            }

        } catch (Exception ignored) {
        }
        return serial;
    }

    static void startMarketApplication(String url) {
        Intent i1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        boolean is_outside_market = (activity.getPackageManager().queryIntentActivities(i1,
                PackageManager.MATCH_DEFAULT_ONLY).size() == 0);

        if (is_outside_market) {
            String id = url;
            i1 = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://market.android.com/" + id.replace("market://", "")));
        }
        activity.startActivity(i1);
    }

    static void startYoutube(String url) {
        Intent i1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        boolean is_outside_youtube = (activity.getPackageManager().queryIntentActivities(i1,
                PackageManager.MATCH_DEFAULT_ONLY).size() == 0);

        // With no handler for the vnd.youtube scheme, "vnd.youtube:abc" becomes a web link ending
        // in "watch?v=abc".
        if (is_outside_youtube) {
            i1 = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://www.youtube.com/watch?v="
                            + url.replace("vnd.youtube:", "")));
        }
        activity.startActivity(i1);
    }

    public final void postPrepare() {
        activity.runOnUiThread(new SplashWebViewRemover(this));
    }

    public final void showSplash(int selectedLanguageCode) {
        // The flags are set before the activity check, so isRunning is true even when nothing is
        // shown.
        isRunning = true;
        isClosing = false;
        
        if (activity == null) return;
        
        
        if (selectedLanguageCode < 0 || selectedLanguageCode >= languageCodes.length) {
            selectedLanguageCode = 0;
        }
        
        display = ((WindowManager)activity.getApplicationContext().getSystemService(Service.WINDOW_SERVICE)).getDefaultDisplay();
	
        screenHeight = display.getHeight();
	    screenWidth = display.getWidth();

        // A 960-wide display is forced to 800 x 480. As a result, a 960 x 540 screen never reaches
        // the 540-height rule in loadSplash.
        if (screenWidth == 960){
            SplashScreen.screenWidth = 800;
            SplashScreen.screenHeight = 480;
        }
                    
        languageIndex = selectedLanguageCode;
        activity.runOnUiThread(new SplashWebViewSetup(this));

    }

    /**
     * Repeats the getUdid fallback chain inline, then uses the fixed default when every source is
     * null. It reads languageIndex without clamping, relying on showSplash to have stored a valid
     * index.
     */
    final void loadSplash(String from) {
        String udid = getIMEI();
        if (udid == null) {
            udid = android.os.Build.VERSION.SDK_INT >= 9 ? Build.SERIAL : null;
            if ("unknown".equals(udid)){
                udid = null;
            }
            if (udid == null) {
                udid = getSerialNo();
                if (udid == null) {
                    udid = getMac();
                    if (udid == null) {
                        udid = Settings.Secure.getString(activity.getApplicationContext().getContentResolver(),Settings.Secure.ANDROID_ID);
                        if (udid == null || udid.length() <= 0) {
                            udid = null;
                        }
                    }
                }
            }
        }

        if (udid == null) { udid = "GLOFT_EMU_001"; }

        Log.d("SPLASH_SCREEN", "SplashScreenActivity.jpp: 210 : UDID = " + udid);

        // get other data
        String country = Locale.getDefault().getCountry();
        Log.d("SPLASH_SCREEN", "SplashScreenActivity.jpp: 213 : device settings detected..3");

        String device = android.os.Build.MANUFACTURER + "_" + android.os.Build.MODEL;
        String firmware = android.os.Build.VERSION.RELEASE;

        // modify url
        splashUrl = splashUrlTemplate;
        String gameVer = "1.5.0";
        splashUrl = splashUrl.replace("VERSION", gameVer);
        
        splashUrl = splashUrl.replace("LANG", languageCodes[languageIndex]);
        splashUrl = splashUrl.replace("COUNTRY", country);
        splashUrl = splashUrl.replace("FROM", from);
        splashUrl = splashUrl.replace("DEVICE", device);
        splashUrl = splashUrl.replace("FIRMWARE", firmware);
        splashUrl = splashUrl.replace("UDIDPHONE", udid);

        int resizeWidth = webWidth;
        int resizeHeight = webHeight;

        // A screen 540 high requests a fixed 200 x 180 page.
        if(screenHeight == 540){
            resizeWidth = 200;
            resizeHeight = 180;
        }

        String myModelName = android.os.Build.MODEL;
        String myModelLower = myModelName.toLowerCase();

        Log.i("TEST MODEL", "android.os.Build.MODEL.toLowerCase() === " + myModelLower);

        int iControlW = 0;
        int iControlH = 0;
        String sTestModelName = "nexus s";
        iControlW = 420;
        iControlH = 240;

        // TESTCASE : nexus S
        if (myModelLower.indexOf(sTestModelName) != -1) {
            iControlW = 420;
            resizeWidth = iControlW;
            resizeHeight = iControlH;
        }

        //TESTCASE : HTC INCREDIBLE S
        String stest = "htc incredible s";

        if (myModelLower.indexOf(stest) != -1) {
            iControlW = 420;
            resizeWidth = iControlW;
            resizeHeight = iControlH;
        }

        //TESTCASE : SGH-i777 !
        stest = "samsung-sgh-i777";

        if (myModelLower.indexOf(stest) != -1) {
            iControlH = 280;
            iControlW = 420;
            resizeWidth = iControlW;
            resizeHeight = iControlH;
        }

        //TESTCASE : SCH-R930 !
        stest = "sch-r930";

        if (myModelLower.indexOf(stest) != -1) {
            iControlH = 280;
            iControlW = 420;
            resizeWidth = iControlW;
            resizeHeight = iControlH;
        }

        //TESTCASE : R760 !
        stest = "r760";

        if (myModelLower.indexOf(stest) != -1) {
            iControlH = 280;
            iControlW = 420;
            resizeWidth = iControlW;
            resizeHeight = iControlH;
        }

        //TESTCASE : SAMSUNG I9000 ON 4.0.4 !
        stest = "i9000";
        String stest2 = "4.0.4";

        // The i9000 rule applies only when the firmware string also contains "4.0.4".
        if (myModelLower.indexOf(stest) != -1) {
            if(firmware.indexOf(stest2)!= -1){
                iControlH = 280;
                iControlW = 420;
                resizeWidth = iControlW;
                resizeHeight = iControlH;
            }            
        }

        //TESTCASE : HUGE DEVICES !
        int iMaxH = 900;

        // Checked last, so any width above 900 wins over the model rules and becomes 700 x 320.
        if (resizeWidth > iMaxH) {
            iControlH = 320;
            iControlW = 700;
            resizeWidth = iControlW;
            resizeHeight = iControlH;
        }
        splashUrl += "&width=" + (resizeWidth);
        splashUrl += "&height=" + (resizeHeight);
        
        splashUrl = splashUrl.replaceAll(" ", "");

        Log.i("SPLASH SCREEN", "startSplash - K_LINK_TOPDEALS = " + splashUrl);

        // webView must already be set, or this throws NullPointerException.
        webView.loadUrl(splashUrl);
    }

    public final void closeSplash() {
        Log.i("SPLASH SCREEN", "--------------  closeSplash  -----");
        activity.runOnUiThread(new SplashCloseTask(this));
      
    }
}
