/*
 * Runs the game as an Android activity that links the native engine, whose library onCreate loads
 * once per process, to the platform. It exposes many static methods that read and write shared
 * static state through the instance field. The activity passes lifecycle, key, touch and
 * accelerometer events into native methods. onCreate first starts GameInstaller with request code
 * 100, and the heavy setup in initializeGame runs only from onResume once GameInstaller.sbStarted
 * is set, so most static helpers assume instance, glSurfaceView, adServer and the per-language
 * arrays already exist. View work is posted to uiHandler or run with runOnUiThread, network hits
 * run on new threads, and ad calls made before adServerReady are queued in pendingAdEvents.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.opengl.GLES10;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bda.controller.Controller;
import com.facebook.android.FacebookError;
import com.facebook.android.Util;
import com.solsatra.GLSocialLib.PlatformAndroid;
import com.solsatra.GLSocialLib.facebook.FacebookAndroidGLSocialLib;
import biz.source_code.base64Coder.Base64Coder;
import com.solsatra.android.ANMP.GloftF3HM.GLUtils.Device;
import com.solsatra.android.ANMP.GloftF3HM.GLUtils.Encrypter;
import com.solsatra.android.ANMP.GloftF3HM.GLUtils.SUtils;
import com.solsatra.android.ANMP.GloftF3HM.GLUtils.Tracking;
import com.solsatra.android.ANMP.GloftF3HM.GLiveHTML.GLLiveActivity;
import com.solsatra.android.ANMP.GloftF3HM.PushNotification.C2DMAndroidUtils;
import com.solsatra.android.ANMP.GloftF3HM.iab.InAppBilling;
import com.solsatra.android.ANMP.GloftF3HM.installer.GameInstaller;
import com.solsatra.android.ANMP.GloftF3HM.utils.GoogleAnalyticsTracker;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the accelerometer, surface-holder, global-layout and ad listener callbacks itself.
 * initializeGame registers the surface and layout callbacks only when xperiaDevice is set, and
 * their bodies here are empty, so only the sensor and ad callbacks do work.
 */
public class Game extends Activity
        implements SensorEventListener, SurfaceHolder.Callback,
        ViewTreeObserver.OnGlobalLayoutListener, AdListener {

    /**
     * Large progress spinner that initializeGame adds centred on rootLayout, above the GL surface,
     * and creates with visibility GONE.
     */
    public static ProgressBar loadingBar;
    static final int DIALOG_PROGRESS = 0;
    /**
     * Recreated every time DIALOG_PROGRESS is prepared in onPrepareDialog. GLLiveFriendLoading
     * writes total and loaded counts into it once glLiveListReady is true, so it must exist by
     * then.
     */
    static ProgressThread progressThread;
    /**
     * Created hidden in initializeGame. While it is VISIBLE, dispatchKeyEvent uses default
     * dispatch and onTouchEvent ignores touches, so typing never reaches the game.
     */
    public static GameEditText inputField;
    public static InputMethodManager inputMethodManager;
    /**
     * InputModeHandler created in initializeGame. OpenInput sends it an empty message, so
     * OpenInput must not be called before initializeGame has run.
     */
    public static Handler messageHandler;
    public static final String LOCAL_NOTIFICATION_ACTION = "com.local.notification";
    /**
     * Set in onCreate only for the task-root activity and cleared by Exit. Nearly every static
     * method dereferences it without a check.
     */
    public static Game instance;
    /**
     * Filled from getSDFolder in initializeGame. notifyTrophy and the PNShow.dat read in onResume
     * build their paths from it.
     */
    public static String sdFolderPath;
    public static TelephonyManager telephonyManager;

    // Per-language toasts, indexed by the current game language
    public static Toast[] awardToasts;
    /**
     * Like the other Toast arrays, it has ten slots in the order of languageCodes and is read with
     * currentLanguage as the index.
     */
    public static Toast[] friendToasts;
    public static Toast[] loginToasts;
    public static Toast[] askSuccessToasts;
    public static Toast[] sendSuccessToasts;

    // Friend list JSON markers
    public static final String JSON_NAME_PREFIX = "\"name\":\"";
    /**
     * Closes JSON_NAME_PREFIX. The name and id pairs let a value be cut out by plain substring
     * search, without a JSON parser.
     */
    public static final String JSON_NAME_SUFFIX = "\"";
    public static final String JSON_ID_PREFIX = "\"id\":\"";
    public static final String JSON_ID_SUFFIX = "\"";
    /**
     * Facebook_getFriendsIngame pairs this with JSON_UID_SUFFIX, so a uid is every character
     * between "uid": and the next closing brace. For example, {"uid":123} yields 123.
     * Facebook_getMyInfo reuses the suffix to close the object it rebuilds.
     */
    public static final String JSON_UID_PREFIX = "\"uid\":";
    public static final String JSON_UID_SUFFIX = "}";

    public static final String AVATAR_CACHE_FOLDER = "/avatars_cache/";
    public static final String AVATAR_EXTENSION = ".png";

    static String alertTitle;
    static String alertMessage;
    static String alertButton;

    public static String[] spinnerStrings;
    public static String[] spinnerStringsAlt;
    public static OfflineItemServerInfo offlineItemServer;
    public static boolean offlineItemListLoaded;

    /**
     * Values of friendListStatus. FriendList_sendRequest sets PENDING, a failure to start its
     * thread sets FAILED, and FriendList_getRetrieveData resets the status to IDLE when the caller
     * takes the data.
     */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_FAILED = 2;
    public static final int STATUS_DONE = 3;

    public static FacebookAndroidGLSocialLib facebookLib;
    static String toastMessage;
    /**
     * pendingToast and the other private Toast fields hold prepared toasts. The language arrays
     * are rebuilt only in initializeGame and the init*Toasts helpers.
     */
    private static Toast pendingToast;
    private static PlatformAndroid platform;
    /**
     * Invitation titles, one per language slot. Facebook_SendInvitation and
     * Facebook_SendDirectInvitation pick the entry at currentLanguage.
     */
    private static String[] inviteStrings;
    public static final String AVATAR_PREFIX = "avatar_";
    public static final int AVATAR_LOAD_DELAY = 400;
    /**
     * Set by SkipOneFrame. Nothing in this class clears it again.
     */
    static boolean frameSkipped;
    static boolean firstFrameRendered;
    static boolean pausePending;
    static boolean resumePending;
    /**
     * streamMuted and the pause/resume flags beside it are plain shared booleans with no
     * synchronization.
     */
    static boolean streamMuted;
    // Display label of the "O" button on Xperia Play
    private static final char O_BUTTON_LABEL = '\u25cb';
    /**
     * Fetched lazily by onResume, registerSensor and getMac, and set to null by Exit and
     * releaseSensor. While it is null, enableWifi does nothing and isWifiEnabled reports 0.
     */
    private static WifiManager wifiManager;
    private static Toast[] inviteToasts;
    static Toast toast;

    /**
     * STATE_ values are plain ints (-1, 0, 1, 2) for callers that pass tri-state flags with an
     * extra pending state.
     */
    public static final int STATE_NONE = -1;
    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;
    public static final int STATE_PENDING = 2;

    /**
     * Copied from GameRenderer.renderWidth and renderHeight in initializeGame, not from the
     * Display. GetDataSuffix keys off this width.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static Device device;
    public static RelativeLayout rootLayout;
    public static AbsoluteLayout overlayLayout;
    /**
     * Built in initializeGame, but must not be used before adServerReady: every ad entry point
     * checks that flag first and queues the call otherwise.
     */
    public static AdServer adServer;
    /**
     * cachedWidth and cachedHeight are plain static ints with no writer in this class.
     */
    public static int cachedWidth;
    public static int cachedHeight;

    /**
     * Template whose #TOKEN# placeholders are the ones buildURL substitutes: #GAME#, #COUNTRY#,
     * #LANG#, #VERSION#, #DEVICE#, #FIRMWARE#, #ID#, #ANDROID_ID#, #IGP_VERSION# and
     * #LINE_NUMBER#.
     */
    static String hdLoadingUrl = "http://ingameads.example/redir/hdloading.php?game=#GAME#&country=#COUNTRY#&lg=#LANG#&ver=#IGP_VERSION#&device=#DEVICE#&f=#FIRMWARE#&udid=#ID#&androidid=#ANDROID_ID#&g_ver=#VERSION#&line_number=#LINE_NUMBER#";
    static String freeCashRequestUrl = "";
    /**
     * Delay value in milliseconds kept beside the loading template. Nothing in this class reads
     * it.
     */
    static int hdLoadingDelay = 1500;

    // Language codes
    public static String[] languageCodes = { "EN", "FR", "SP", "DE", "IT", "BR", "JP",
            "CN", "KR", "RU" };

    /**
     * Set in initializeGame when getBuildType returns 1. It gates the surface callbacks, the
     * touchpad path in onTouchEvent, the Alt+Back key path and the nativeCanInterrupt wait in
     * onKeyUp.
     */
    public static boolean xperiaDevice = false;
    public static boolean debugMode = false;
    public static boolean pauseOnStart = false;
    /**
     * Set by callLockSensor. A value of 0 stops onSensorChanged from forwarding readings and, on
     * xperiaDevice, makes onKeyDown return false for game keys.
     */
    public static int sensorLockMode = 1;
    /**
     * HasFocus returns it unchanged.
     */
    public static int focusState = 0;
    public static RelativeLayout contentLayout = null;
    public static boolean bannerVisible = false;
    public static boolean adsUnlocked = false;
    public static int touchX = 0;
    public static int touchY = 0;
    public static float displayScale = 1.0F;
    public static int currentOrientation = 0;
    public static int retryCount = 3;
    public static int freeCashLanguage = 0;
    /**
     * True until NotFirstLaunch clears it. While it is true, releasing Back in onKeyUp sends the
     * app to the home screen instead of passing the key to GameController, unless the game is in
     * its loading state.
     */
    public static boolean showHomeOnBack = true;
    private static boolean installerLaunched = false;
    public static int volumeState = 0;
    /**
     * IsKindleDeviceVolumeChanged reports it only for the two model prefixes that method checks.
     * On every other model that method returns 0 whatever this flag holds.
     */
    public static boolean kindleVolumeChanged = false;
    public static String facebookHitUrl = "http://ingameads.example/redir/?from=#SOURCEGAMECODE#&op=#MARKET#&pp=1&game=#SOURCEGAMECODE#&ver=#GAMEVERSION#&lg=#LANGCODE#&country=#COUNTRYOFDEVICE#&d=#DEVICETYPE#&f=#FIRMWARE#&udid=#IMEICODE#&ctg=FBOOK";
    private static boolean welcomeScreenShown = false;
    public static int welcomeScreenId = 0;
    public static SplashScreen splashScreen = null;
    public static boolean splashClosed = false;
    static String liveUserName = "";
    static String liveUserPassword = "";
    /**
     * Guards System.loadLibrary in onCreate so a new task-root activity in the same process does
     * not load the library again.
     */
    private static boolean nativeLibLoaded = false;
    public static boolean tabletMode = false;
    /**
     * While it is false, every ad entry point appends a code/argument pair to pendingAdEvents
     * instead of touching adServer, and checkFreeCashReady reports true.
     */
    static boolean adServerReady = false;
    /**
     * Set only at the very end of initializeGame. Key, touch, pause and configuration handlers
     * treat the activity as not ready until then.
     */
    static boolean gameInitialized = false;
    public static boolean glLiveListReady = false;
    static String rateGameUrl = "";
    /**
     * A value of 0 makes showAds return without showing anything. UnlockAds stores the value and
     * hides the banner on 0, and launchWelcomeScr forces it to 0.
     */
    public static int adsAllowed = 1;
    /**
     * A flat list of pairs: the first item is the call code and the second its argument or 0. The
     * codes are 1 UnlockAds, 2 showAds, 3 hideAds, 4 hideTapjoyAds, 5 ShowRefreshTapjoyBanner, 6
     * showInterstitial, 7 loadFreeCash and 8 showFreeCash. For example, showAds(3) before
     * readiness appends 2 then 3.
     */
    public static List<Integer> pendingAdEvents = new ArrayList<Integer>();
    static boolean adVisible = false;
    public static boolean adsEnabled = true;
    public static boolean interstitialVisible = false;
    static String interstitialUrl = "";
    /**
     * Latch for updateAwardByTypeInTapjoy, which clears it when it starts a request. Only
     * getAwardByTypeInTapjoy or clearAwardByTypeInTapjoy called with a null currency set it back
     * to true.
     */
    static boolean tapjoyAwardIdle = true;
    public static String tapjoyAppId = "".trim();
    public static String tapjoySecretKey = "".trim();
    /**
     * Template whose upper-case words ACTION, GGI and DEVICEID are placeholders for callers to
     * replace. The trim calls on these constants change nothing for the literals shown.
     */
    public static String tapjoyUrlTemplate = "http://gllive-beta.example/ope/tapjoy.php?action=ACTION&game=GGI&user=udid:DEVICEID"
            .trim();
    public static String retrieveItemsAction = "retrieveitems".trim();
    public static String clearItemsAction = "clearItems".trim();
    public static String xpCurrency = "xp".trim();
    public static String creditsCurrency = "credits".trim();
    /**
     * Set in initializeGame by probing MotionEvent.getSource. onTouchEvent calls getSource only
     * when this is true.
     */
    public static boolean touchpadSupported = false;
    /**
     * Stamped with the wall-clock time at the end of every onResume.
     */
    public static long lastResumeTime = 0L;
    static int lastIgpLanguage = 0;
    public static boolean languageChanged = false;
    /**
     * Set to 1 by SetCurrentGameLanguage on a real change and cleared by IsNeedRefreshResources,
     * so each language change is reported exactly once.
     */
    public static int refreshResourcesFlag = 0;
    /**
     * Mode argument stored by OpenInput for the input handler. savedInputText below keeps the
     * field's text when onPause hides it.
     */
    public static int inputMode = 0;
    public static String savedInputText = "";
    /**
     * Set by launchIGP. openIGP instead sets IGPFreemiumActivity.running, which onDestroy checks.
     */
    public static boolean igpLaunched = false;
    public static GameGLSurfaceView glSurfaceView = null;
    public static TelephonyManager telephonyService = null;
    public static String versionName = "";
    /**
     * 0 when GetPhoneInfo finds none of the three compression extensions it checks. Otherwise 1, 2
     * or 3, following that method's priority order.
     */
    public static int textureFormat = 0;
    public static String manufacturer = "";
    public static String model = "";
    public static String deviceName = "";
    public static String cpuName = "";
    public static String firmwareVersion = "";
    public static float bogoMips = 0.0F;
    /**
     * Holds the first line of cpuinfo_max_freq exactly as read, with no unit conversion, and stays
     * 0 if that file cannot be read.
     */
    public static float cpuFreqMhz = 0.0F;
    public static String gpuName = "";
    /**
     * Language last passed to launchGLLive(int), clamped to 0 if negative. igpLanguage below plays
     * the same role for launchIGP.
     */
    public static int gllLanguage = 0;
    public static int igpLanguage = 0;
    static boolean inputVisible = false;
    static int inputLength = 0;
    /**
     * Chooses the sign of the x and y values onSensorChanged passes to nativeAccelerator.
     */
    public static boolean accelerometerInverted = false;
    /**
     * Written by EnableReorientation and SetLockOrientation. A locked orientation clears it.
     */
    public static boolean reorientationEnabled = true;
    /**
     * onKeyDown, onKeyUp, onSensorChanged and onTouchEvent forward input only while this is true,
     * and onResume replays push-notification events only then.
     */
    public static boolean gameActive = false;
    public static boolean welcomeScreenEnabled = true;
    /**
     * inputMaxLength and inputFlags receive OpenInput's maxLC and maxCC arguments in that order.
     */
    static int inputMaxLength = 0;
    static int inputFlags = 0;
    public static boolean inputRequested = false;
    /**
     * One shared runnable for all alerts. showAlert stores the title, message and button in
     * statics before posting it, so two quick calls show only the last text.
     */
    static final Runnable alertRunnable = new ShowAlertRunnable();
    /**
     * Index into every per-language array, 0 to 9 in languageCodes order. SetCurrentGameLanguage
     * changes it and flags a resource refresh.
     */
    public static int currentLanguage = 0;
    /**
     * Starts at 0. Nothing in this class changes it.
     */
    private static int toastCount = 0;
    static ProgressDialog progressDialog = null;
    static String spinnerTitle = "";
    static String spinnerMessage = "";
    /**
     * -1 until ShowSpinner stores its style. Releasing Back while it is 1 hides the progress view
     * instead of passing the key on.
     */
    static int spinnerMode = -1;
    public static boolean spinnerVisible = false;
    /**
     * Resolution strings kept for lookup. Nothing in this class reads them.
     */
    static final String[] supportedResolutions = { "1280x752", "854x480", "800x480", "480x320" };
    /**
     * Set in initializeGame before its guard and again in onResume. Exit calls System.exit only
     * when it is true, and onDestroy requires it before calling Exit.
     */
    public static boolean appStarted = false;
    public static boolean initComplete = false;
    public static int friendListStatus = STATUS_IDLE;
    public static String friendListData = null;
    /**
     * FriendList_sendRequest stores its url, postData and usePost arguments in requestCmd,
     * requestUrl and requestTimeout, in that order, before starting its thread.
     */
    public static String requestCmd = "";
    public static String requestUrl = "";
    public static int requestTimeout = 0;
    /**
     * Literal value that stands as written in this class.
     */
    public static String facebookAppId = "YOUR_FACEBOOK_APP_ID";
    /**
     * 64 by default. initializeGame raises both sizes to 128 when the render width is at least
     * 960.
     */
    public static int iconWidth = 64;
    public static int iconHeight = 64;
    /**
     * Static flag, so the social platform objects and their native init run once per process.
     */
    private static boolean platformInitialized = false;

    // Facebook wall posting
    static String postTitle = "";
    /**
     * postTitle through postDescription carry Facebook_PostToMyWall's arguments to
     * postWallRunnable, which runs later on the main thread.
     */
    static String postMessage = "";
    static String postLink = "";
    static String postPicture = "";
    static String postDescription = "";
    /**
     * Comma-separated uid list built by AddFriendToBeInvited and emptied after each invitation is
     * sent.
     */
    private static String inviteIds = "";

    /**
     * Incremented by AddFriendToBeInvited and read and reset to 0 by Facebook_SendInvitation.
     */
    public static int inviteCount = 0;
    /**
     * Raw friend response kept by Facebook_getFriendInfos for the parsing runnable it starts on
     * the UI thread.
     */
    static String friendsJson = "";
    static boolean friendInfosReceived = false;
    public static boolean facebookPostCompleted = false;
    public static boolean rateGamePending = false;
    /**
     * fbInviteShowing and glLiveInviteShowing mark an open friend-list activity. onPause finishes
     * that activity but keeps the flag, and onResume reopens the list when the flag is still set.
     */
    public static boolean fbInviteShowing = false;
    public static boolean glLiveInviteShowing = false;
    /**
     * Filled by Facebook_getMyInfo only after both id and name parse. Facebook_getMyName,
     * Facebook_getMyUID and Facebook_getMyAvatar read it.
     */
    public static FriendInfo myInfo = new FriendInfo();
    /**
     * Filled outside these accessors. The index getters return an empty string for any index
     * outside 0 to size minus 1.
     */
    public static ArrayList<FriendInfo> friendList = new ArrayList<FriendInfo>();
    /**
     * Rebuilt from scratch by each Facebook_getFriendsIngame(String) call, with empty names.
     */
    public static ArrayList<FriendInfo> ingameFriendList = new ArrayList<FriendInfo>();
    /**
     * Friends added by GLLiveFriendLoading. Before glLiveListReady it skips uids already present;
     * after that it appends without checking.
     */
    public static ArrayList<GLLiveFriend> glLiveFriendList = new ArrayList<GLLiveFriend>();
    public static ArrayList<GLLiveFriend> glLiveSelectedFriends = new ArrayList<GLLiveFriend>();
    /**
     * Set by no method in this class. It is kept beside the Build.DEVICE check in initializeGame
     * that sets the flag on one device name.
     */
    public static boolean sch405Device = false;
    public static boolean avatarsReady = false;
    public static boolean avatarsLoading = false;
    /**
     * Obtained in onCreate through Controller.getInstance(this), followed by calls to d() and
     * a(mogaListener, new Handler()).
     */
    private static Controller controller = null;
    static boolean ignorePadEvents;

    /**
     * Set to null by onFailedToReceiveAd. onReceiveAd hands display to ShowInterstitialTask.
     */
    InterstitialAd interstitialAd;

    public AbsoluteLayout absoluteLayout;

    private SensorManager sensorManager;

    private Sensor accelerometer;

    /**
     * Given to each ProgressThread created in onPrepareDialog, so progress updates come back
     * through this activity's handler.
     */
    final Handler progressHandler = new ProgressUpdateHandler(this);

    boolean touchpadPointerSet = false;

    /**
     * Time of the last accepted Back or Menu release. A release within keyDebounceMs of it is
     * swallowed in onKeyUp.
     */
    private long lastKeyUpTime = 0L;

    /**
     * Time of the last accepted Back or Menu press. For example, with the 500 ms window, a second
     * Back press 300 ms after the first returns true without reaching the game.
     */
    private long lastKeyDownTime = 0L;

    /**
     * Shared by both debounce checks. It also caps the nativeCanInterrupt busy-wait in onKeyUp:
     * polling every 5 ms, the loop gives up once waitTime exceeds 500, that is after 505 ms.
     */
    private int keyDebounceMs = 500;

    /**
     * Starts false, so no accelerometer reading reaches native code until onAccuracyChanged has
     * run once.
     */
    private boolean sensorAccurate = false;

    /**
     * Created in initializeGame on API 9 and later except on the device named flyer, enabled in
     * onResume and disabled in onPause under the same condition.
     */
    private OrientationEventListener orientationListener = null;

    /**
     * Starts at -1, meaning no orientation has been seen yet.
     */
    int lastOrientation = -1;

    /**
     * Created when the activity is constructed, which happens on the main thread, so every
     * runnable posted here runs on the UI thread.
     */
    final Handler uiHandler = new Handler();

    final Runnable showProgressRunnable = new ShowProgressRunnable(this);

    final Runnable hideProgressRunnable = new HideProgressRunnable(this);

    /**
     * The runnables below are created once per activity. The static Facebook and spinner methods
     * post them through instance.uiHandler and pass data only through static fields.
     */
    final Runnable messageDialogRunnable = new ShowMessageDialogTask(this);

    final Runnable loginRunnable = new FacebookLoginRunnable(this);

    final Runnable postWallRunnable = new FacebookPostToWallRunnable(this);

    final Runnable hideLoginRunnable = new FacebookHideLoginRunnable(this);

    final Runnable showLoginRunnable = new FacebookShowLoginRunnable(this);

    /**
     * Shutdown receiver registered at the end of initializeGame and unregistered in onDestroy.
     */
    public BroadcastReceiver receiver = null;

    /**
     * Passed to the controller in onCreate together with a Handler created on the main thread.
     */
    final PadEventListener mogaListener = new PadEventListener();

    /**
     * Appends uid to the comma-separated inviteIds and counts it. For example, adding "11" then
     * "22" gives "11,22" and an inviteCount of 2.
     */
    public static void AddFriendToBeInvited(String uid) {
        if (inviteIds == "") {
            inviteIds = inviteIds + uid;
        } else {
            inviteIds = inviteIds + "," + uid;
        }
        inviteCount++;
    }

    /**
     * Hard-coded version string. It is the same value the URL builders substitute for their
     * version tokens.
     */
    public static String AndroidVersion() {
        return "1.5.0";
    }

    /**
     * Indexes askSuccessToasts by currentLanguage, so initializeGame must have built the array and
     * the language must be 0 to 9.
     */
    public static void AskSuccessMsg() {
        askSuccessToasts[currentLanguage].show();
    }

    /**
     * Posts the hide runnable, then clears spinnerVisible at once, before the dialog has actually
     * been hidden on the UI thread.
     */
    public static void DismissSpinner() {
        Log.i("Alex.Doe", "Game.java: DismissSpinner()");
        instance.doHideProgress();
        spinnerVisible = false;
    }

    /**
     * Only the value 1 enables reorientation. Any other value, including 2, disables it.
     */
    public static void EnableReorientation(int onOff) {
        reorientationEnabled = onOff == 1;
    }

    /**
     * Writes null over the stored GL Live name and password in the NFL13GLIVE preference file. The
     * values returned by the reads before each write are discarded.
     */
    public static void EraseGLLiveAccount() {
        SUtils.getPreferenceString("NFL13GLNAME", null, "NFL13GLIVE");
        SUtils.setPreference("NFL13GLNAME", null, "NFL13GLIVE");
        SUtils.getPreferenceString("NFL13GLPASS", null, "NFL13GLIVE");
        SUtils.setPreference("NFL13GLPASS", null, "NFL13GLIVE");
    }

    /**
     * Sends the app to the home screen, drops static references, unregisters the sensor listener
     * and kills the process. The sensor cleanup has to come before instance is set to null because
     * it goes through instance.
     */
    public static void Exit() {
        sendAppToBackground();

        glSurfaceView = null;

        if (instance.sensorManager != null) {
            instance.sensorManager.unregisterListener(instance);
            instance.sensorManager = null;
        }

        wifiManager = null;
        telephonyService = null;
        instance = null;
        android.os.Process.killProcess(android.os.Process.myPid());

        if (appStarted)
            System.exit(0);
    }

    /**
     * Only posts loginRunnable to the main thread and returns 1 at once. The login finishes later,
     * so callers must poll Facebook_getLoginStatus or Facebook_isLoggedIn for the outcome.
     */
    public static int Facebook_Login() {
        instance.uiHandler.post(instance.loginRunnable);
        return 1;
    }

    /**
     * Returns 1 when the library reports logged out after the call and 0 if a session is still
     * active.
     */
    public static int Facebook_Logout() {
        FacebookAndroidGLSocialLib.Logout();
        return FacebookAndroidGLSocialLib.IsLoggedIn() ? 0 : 1;
    }

    public static void Facebook_PostToFriendsWall(String friendUid,
            String targetUid, String jsonData, String videoFilePath,
            String imageFilePath, String thumbnailFilePath) {
    }

    /**
     * Stores the five post fields in statics for postWallRunnable, which runs later on the main
     * thread. A second call before it runs overwrites the first post's fields.
     */
    public static void Facebook_PostToMyWall(String title, String message,
            String link, String picUrl, String description) {
        postTitle = title;
        postMessage = message;
        postLink = link;
        postPicture = picUrl;
        postDescription = description;
        instance.uiHandler.post(instance.postWallRunnable);
    }

    public static void Facebook_PublishActionToOpenGraph(String json1,
            String json2, String json3) {
    }

    /**
     * Sends to the given ids with the current language's invitation title and empties the queued
     * inviteIds, but leaves inviteCount unchanged. An empty ids string does nothing.
     */
    public static void Facebook_SendDirectInvitation(String ids) {
        if (!ids.equals("")) {
            new Handler(Looper.getMainLooper()).post(
                    new FacebookInvitationRunnable(ids, inviteStrings[currentLanguage]));
            inviteIds = "";
        }
    }

    /**
     * Posts an invitation for all queued ids to the main looper and empties the queue. It returns
     * how many friends were added since the last call and resets that count to 0; with nothing
     * queued it still returns and resets the count.
     */
    public static int Facebook_SendInvitation() {
        Log.d("Game.java", "Facebook_SendInvitation");
        String title = inviteStrings[currentLanguage];
        String ids = inviteIds;
        if (ids != "") {
            new Handler(Looper.getMainLooper()).post(new FacebookInvitationRunnable(ids, title));
            inviteIds = "";
        }

        int ret = inviteCount;
        inviteCount = 0;
        return ret;
    }

    public static String Facebook_getAccessToken() {
        return FacebookAndroidGLSocialLib.getAccessToken();
    }

    public static String Facebook_getAppId() {
        return FacebookAndroidGLSocialLib.GetAppId();
    }

    public static String Facebook_getFriendAvatar(int index) {
        // Any index outside 0 to size minus 1, including a negative one, gives an empty string
        // instead of throwing. The name and uid getters follow the same rule.
        return index >= 0 && index < friendList.size() ? friendList.get(index).avatar : "";
    }

    public static int Facebook_getFriendCount() {
        return friendList.size();
    }

    /**
     * Clears friendList, keeps the raw response in friendsJson and sets lastResponseState to 0.
     * FacebookFriendInfosRunnable then runs on the UI thread, so friendList stays empty until that
     * runnable has run.
     */
    public static void Facebook_getFriendInfos(final String value) {
        friendList.clear();
        Log.d("Game.java", "BEGIN function Facebook_getFriendInfos response="
                + value);
        friendsJson = value;
        FacebookAndroidGLSocialLib.lastResponseState = 0;
        instance.runOnUiThread(new FacebookFriendInfosRunnable());
    }

    public static void Facebook_getFriendList() {
    }

    /**
     * Returns the library's shared lastResponseState. Facebook_sendGetFriendListRequest sets it to
     * 2 or 1, and Facebook_getFriendInfos resets it to 0.
     */
    public static int Facebook_getFriendListStatus() {
        return FacebookAndroidGLSocialLib.lastResponseState;
    }

    public static String Facebook_getFriendName(int index) {
        return index >= 0 && index < friendList.size() ? friendList.get(index).name : "";
    }

    public static String Facebook_getFriendUID(int index) {
        return index >= 0 && index < friendList.size() ? friendList.get(index).uid : "";
    }

    public static void Facebook_getFriendsIngame() {
    }

    /**
     * Rebuilds ingameFriendList from a raw response by substring scanning, adding one entry with
     * an empty name per uid found.
     */
    public static void Facebook_getFriendsIngame(final String value) {
        ingameFriendList.clear();
        // Finds each "uid": marker and takes the text up to the next closing brace. For
        // [{"uid":11},{"uid":22}] this adds the uids "11" and "22". A response with no marker
        // leaves the list empty.
        int i = value.indexOf(JSON_UID_PREFIX);
        while (i != -1) {
            int j = i + JSON_UID_PREFIX.length();
            i = value.indexOf(JSON_UID_SUFFIX, j);
            String uid = value.substring(j, i);
            ingameFriendList.add(new FriendInfo("", uid));
            // The next search starts just past the brace that was consumed, so each uid is read
            // exactly once.
            i = value.indexOf(JSON_UID_PREFIX, i + JSON_UID_SUFFIX.length());
        }
    }

    public static String Facebook_getFriendsIngameAvatar(int index) {
        return index >= 0 && index < ingameFriendList.size() ? ingameFriendList.get(index).avatar : "";
    }

    public static int Facebook_getFriendsIngameCount() {
        return ingameFriendList.size();
    }

    public static String Facebook_getFriendsIngameName(int index) {
        return index >= 0 && index < ingameFriendList.size() ? ingameFriendList.get(index).name : "";
    }

    public static int Facebook_getFriendsIngameStatus() {
        return 1;
    }

    public static String Facebook_getFriendsIngameUID(int index) {
        return index >= 0 && index < ingameFriendList.size() ? ingameFriendList.get(index).uid : "";
    }

    /**
     * Returns 2 when logged in and 1 otherwise, a different encoding from Facebook_isLoggedIn's 1
     * and 0.
     */
    public static int Facebook_getLoginStatus() {
        return FacebookAndroidGLSocialLib.IsLoggedIn() ? 2 : 1;
    }

    public static String Facebook_getMyAvatar() {
        return myInfo.avatar;
    }

    public static void Facebook_getMyInfo() {
    }

    /**
     * Parses the current user's id and name from a raw response into myInfo. On any failure it
     * returns early and leaves myInfo as it was.
     */
    public static void Facebook_getMyInfo(String value) {
        String uid = "";
        String myName = "";

        try {
            // Cuts the response just before the first_name field, closes it with a brace and wraps
            // it as a one-item data array. For example, {"id":"7","name":"A","first_name":"A",...
            // becomes {"data":[{"id":"7","name":"A"}]}.
            int i = value.indexOf(",\"first_name\"");
            value = value.substring(0, i);
            String json = "{\"data\":[" + value + JSON_UID_SUFFIX + "]}";
            JSONObject datas = Util.parseJson(json);
            JSONArray array = datas.getJSONArray("data");

            if (array == null) {
                return;
            }

            JSONObject user = array.getJSONObject(0);
            uid = user.getString("id");
            myName = user.getString("name");
            if (myName == null || uid == null) {
                return;
            }
        } catch (FacebookError e) {
            return;
        } catch (Exception ex) {
            // A response without the first_name marker makes substring throw, and this catch turns
            // that into an early return as well.
            return;
        }
        // myInfo is written only after both the id and the name have been read, so it never holds
        // a half-updated pair.
        myInfo.uid = uid;
        myInfo.name = myName;
    }

    public static int Facebook_getMyInfoStatus() {
        return 1;
    }

    public static String Facebook_getMyName() {
        return myInfo.name;
    }

    public static String Facebook_getMyUID() {
        return myInfo.uid;
    }

    public static int Facebook_getPictureRequestStatus() {
        return 1;
    }

    public static void Facebook_hideLoginDialog() {
        instance.uiHandler.post(instance.hideLoginRunnable);
    }

    /**
     * When logged out it also calls Facebook_Logout before returning 0. When logged in it returns
     * 1.
     */
    public static int Facebook_isLoggedIn() {
        if (FacebookAndroidGLSocialLib.IsLoggedIn()) {
            return 1;
        }
        Facebook_Logout();
        return 0;
    }

    public static void Facebook_resetAvatarStatus() {
    }

    public static void Facebook_resetLoginStatus() {
    }

    /**
     * Facebook_Login only posts the login, so the IsLoggedIn check right after it sees the state
     * from before the call. When logged in, the friend list is cleared, friend data is requested
     * with offsets 0 and 100, and lastResponseState becomes 2; otherwise it becomes 1.
     */
    public static void Facebook_sendGetFriendListRequest() {
        Facebook_Login();
        if (FacebookAndroidGLSocialLib.IsLoggedIn()) {
            friendList.clear();
            FacebookAndroidGLSocialLib.GetFriendsData(true, true, 0, 100);
            FacebookAndroidGLSocialLib.lastResponseState = 2;
        } else {
            FacebookAndroidGLSocialLib.lastResponseState = 1;
        }
    }

    public static void Facebook_sendGetFriendsIngameRequest() {
    }

    public static void Facebook_sendGetMyInfoRequest() {
    }

    public static void Facebook_sendGetPictureRequest(String s1, String s2) {
    }

    public static void Facebook_showLoginDialog() {
        instance.uiHandler.post(instance.showLoginRunnable);
    }

    /**
     * Clears skipFocusChange, which GLLiveFriendLoading set during loading, and sets
     * glLiveInviteShowing. It calls nativeNoPauseSound(1) before starting GLLiveListActivity from
     * GameRenderer.context and nativeResumeSound after.
     */
    public static void FinishLoadingGLFriends() {
        Log.i("NFL Pro 2013", "GLLive Invite Friends: Finish Loading");
        GameGLSurfaceView.skipFocusChange = false;
        glLiveInviteShowing = true;
        nativeNoPauseSound(1);
        Intent intent = new Intent(GameRenderer.context, GLLiveListActivity.class);
        GameRenderer.context.startActivity(intent);
        nativeResumeSound();
    }

    // Facebook Friend List
    public static void FriendList_ShowFBInvitation() {
        // When logged out, only a login is posted and the list is not opened, so the caller must
        // ask again. While fbInviteShowing is set, onResume calls this again after onPause has
        // closed the list.
        if (FacebookAndroidGLSocialLib.IsLoggedIn()) {
            fbInviteShowing = true;
            nativeNoPauseSound(1);
            Intent fbIntent = new Intent(GameRenderer.context,
                    FacebookListActivity.class);
            GameRenderer.context.startActivity(fbIntent);
        } else {
            Facebook_Login();
        }
    }

    // GL Live Friend List
    public static void FriendList_ShowGLLiveInvitation() {
        // Always opens the list, with no login check. glLiveInviteShowing makes onResume reopen it
        // after onPause has closed it.
        glLiveInviteShowing = true;
        nativeNoPauseSound(1);
        Intent intent = new Intent(GameRenderer.context,
                GLLiveListActivity.class);
        GameRenderer.context.startActivity(intent);
    }

    /**
     * Returns the last stored response and resets the status to idle, so the same result is seen
     * as fresh only once.
     */
    public static String FriendList_getRetrieveData() {
        friendListStatus = STATUS_IDLE;
        return friendListData;
    }

    public static int FriendList_getStatus() {
        return friendListStatus;
    }

    /**
     * Marks the request pending, stores the three arguments in statics and starts
     * FriendListRequestRunnable on a new thread. The caller then polls FriendList_getStatus.
     */
    public static void FriendList_sendRequest(String url, String postData,
            int usePost) {
        friendListStatus = STATUS_PENDING;
        requestCmd = url;
        requestUrl = postData;
        requestTimeout = usePost;
        try {
            // Only a failure to start the thread is caught here. Errors inside the runnable never
            // reach this catch.
            new Thread(new FriendListRequestRunnable()).start();
        } catch (Exception e) {
            Log.d("sendFriendRequest--ERROR", "Error " + e);
            friendListStatus = STATUS_FAILED;
        }
    }

    /**
     * Blocks the calling thread for time milliseconds, then asks for a collection. An exception
     * from the sleep skips the gc call.
     */
    public static void GC(int time) {
        try {
            Thread.sleep(time);
            System.gc();
        } catch (Exception e) {
        }
    }

    /**
     * Before glLiveListReady, each call adds the friend unless the uid is already listed, pauses
     * sound, sets skipFocusChange and shows progress for number of total_Friends on the UI thread,
     * or an alert when total_Friends is 0. After that, each call appends the friend and updates
     * progressThread.
     */
    public static void GLLiveFriendLoading(String uid, int number,
            String avaPath, int total_Friends) {
        Log.i("NFL Pro 2013", "GLLiveFriendLoading: -------------- number "
                + number);
        Log.i("NFL Pro 2013", "                     -------------- uid "
                + uid);
        Log.i("NFL Pro 2013", "                     -------------- avaPath "
                + avaPath);
        Log.i("NFL Pro 2013", "GLLiveFriendLoading  --------------");
        if (glLiveListReady == false) {
            GameGLSurfaceView.skipFocusChange = true;
            nativePauseSound();

            GLLiveFriend[] friends = new GLLiveFriend[glLiveFriendList.size()];

            int i = 0;
            // The loop breaks on a matching uid, so i equal to the list size afterwards means no
            // match and the friend is new.
            for (i = 0; i < glLiveFriendList.size(); i++) {
                friends = glLiveFriendList.toArray(friends);
                if (friends[i].uid.equals(uid)) {
                    break;
                }
            }
            if (i == glLiveFriendList.size()) {
                glLiveFriendList.add(new GLLiveFriend(uid, avaPath));
            }

            if (total_Friends != 0) {
                instance.runOnUiThread(new GLLiveFriendProgressRunnable(total_Friends, number));
            } else {
                showAlert("Error", "Sorry. You have no friend in GLLive.",
                        "OK");
            }
        } else {
            glLiveFriendList.add(new GLLiveFriend(uid, avaPath));
            // progressThread exists only after DIALOG_PROGRESS has been prepared in
            // onPrepareDialog, so this branch depends on that dialog having been shown.
            progressThread.setTotalCount(total_Friends);
            progressThread.setLoadedCount(number);
        }
    }

    public static long GetCurrentTime() {
        return System.currentTimeMillis();
    }

    public static String GetDataSuffix() {
        // A screen 480 or fewer pixels wide gets "HVGA", for example 480 gives "HVGA" and 800
        // gives an empty suffix.
        return screenWidth <= 480 ? "HVGA" : "";
    }

    public static int GetItemByID(int id) {
        Log.e("alex.doe", "Game.java: GetItemByID ID=" + id);
        // Delegates to the server object that GetOfflineItemList creates, so that method must have
        // run first.
        return offlineItemServer.getItemAt(id);
    }

    public static int GetOSVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * The first call creates the item server, fetches the list and marks it loaded. Later calls
     * report 1 straight to the native callback without fetching again. initializeGame resets the
     * loaded flag.
     */
    public static void GetOfflineItemList() {
        if (!offlineItemListLoaded) {
            offlineItemServer = new OfflineItemServerInfo();
            offlineItemServer.fetchItemList();
            offlineItemListLoaded = true;
        } else {
            nativeGetUpdateProfileInfoCB(1);
        }
    }

    public static float GetPhoneCPUFreq() {
        return cpuFreqMhz;
    }

    public static String GetPhoneCPUName() {
        return cpuName;
    }

    public static String GetPhoneDevice() {
        return deviceName;
    }

    public static String GetPhoneFW() {
        // Reads Build.VERSION.RELEASE directly, while GetPhoneFirmware returns the copy
        // GetPhoneInfo stored.
        return Build.VERSION.RELEASE;
    }

    public static String GetPhoneFirmware() {
        return firmwareVersion;
    }

    public static String GetPhoneGPUName() {
        return gpuName;
    }

    /**
     * Fills the device fields the getters below return. GLES10 queries return data only when a GL
     * context is current on the calling thread, so this has to run on the render thread.
     */
    public static void GetPhoneInfo() {
        try {
            String extensions = GLES10.glGetString(GLES10.GL_EXTENSIONS);
            // Checks extensions in a fixed priority: PVRTC gives 1, ATC gives 2 and DXT1 gives 3.
            // A driver that lists both ATC and DXT1 gets 2.
            if (extensions.indexOf("GL_IMG_texture_compression_pvrtc", 0) >= 0) {
                textureFormat = 1;
            } else if (extensions.indexOf("GL_AMD_compressed_ATC_texture", 0) >= 0) {
                textureFormat = 2;
            } else if (extensions.indexOf("GL_EXT_texture_compression_dxt1", 0) >= 0) {
                textureFormat = 3;
            }
        } catch (Exception ee) {
            Log.e("Game", "GetPhoneTextureCompress Error " + ee.getMessage());
        }

        manufacturer = Build.MANUFACTURER.toLowerCase();
        model = Build.MODEL;
        deviceName = Build.DEVICE;
        gpuName = GLES10.glGetString(GLES10.GL_RENDERER).toLowerCase();
        firmwareVersion = Build.VERSION.RELEASE;
        Log.d("Game", "MANUFACTURER: " + manufacturer);
        Log.d("Game", "MODEL: " + model);
        Log.d("Game", "DEVICE: " + deviceName);
        Log.d("Game", "GL_RENDERER: " + gpuName);
        try {
            FileReader fr = new FileReader(new File("/proc/cpuinfo"));
            LineNumberReader ln = new LineNumberReader(fr);
            while (true) {
                String line = ln.readLine();
                if (line == null) {
                    break;
                }
                // Only lines that start with the key count. The value is everything after the
                // first colon, trimmed, so "BogoMIPS : 998.40" gives 998.4.
                if (line.indexOf("Processor") == 0) {
                    cpuName = line.substring(line.indexOf(":") + 1).trim();
                    Log.d("Game", "CPU: " + cpuName);
                } else if (line.indexOf("BogoMIPS") == 0) {
                    bogoMips = Float.valueOf(line.substring(line.indexOf(":") + 1)
                            .trim()).floatValue();
                    Log.d("Game", "BogoMIPS: " + bogoMips);
                }
            }
            ln.close();
            fr.close();
        } catch (IOException e) {
            Log.d("Game", e.getMessage());
        }

        try {
            FileReader fr = new FileReader(new File(
                    "/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq"));
            LineNumberReader ln = new LineNumberReader(fr);
            Log.d("Game", "scaling_cur_freq: " + cpuFreqMhz);
            ln.close();
            fr.close();
        } catch (IOException e) {
            Log.d("Game", e.getMessage());
        }
        try {
            FileReader fr = new FileReader(new File(
                    "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq"));
            LineNumberReader ln = new LineNumberReader(fr);
            Log.d("Game", "cpuinfo_min_freq: " + ln.readLine());
            ln.close();
            fr.close();
        } catch (IOException e) {
            Log.d("Game", e.getMessage());
        }
        try {
            FileReader fr = new FileReader(new File(
                    "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"));
            LineNumberReader ln = new LineNumberReader(fr);
            // Only the first line is parsed, and it is stored without scaling. An unreadable file
            // leaves cpuFreqMhz at its previous value.
            cpuFreqMhz = Float.valueOf(ln.readLine().trim());
            Log.d("Game", "cpuinfo_max_freq: " + ln.readLine());
            ln.close();
            fr.close();
        } catch (IOException e) {
            Log.e("Game", e.getMessage());
        }
        try {
            // The whole of /proc/meminfo is only logged, line by line. No field is kept.
            FileReader fr = new FileReader(new File("/proc/meminfo"));
            LineNumberReader ln = new LineNumberReader(fr);
            while (true) {
                String line = ln.readLine();
                if (line == null) {
                    break;
                }
                Log.d("Game", line);
            }
            ln.close();
            fr.close();
        } catch (IOException e) {
            Log.e("Game", e.getMessage());
        }
    }

    /**
     * Maps ISO 639-2 language codes from the default locale to the game's language indexes, in the
     * order of languageCodes. Unlisted languages give 0. Portuguese counts only with country BRA
     * and Chinese only with CHN, so "zho" with TWN also gives 0.
     */
    public static int GetPhoneLanguage() {
        int langIndex = 0;

        Locale mainLocal = Locale.getDefault();
        String l = mainLocal.getISO3Language();
        String c = mainLocal.getISO3Country();

        Log.e("Language ==== ", l);
        if (l.equals("eng")) {
            langIndex = 0;
        } else if (l.equals("fra")) {
            langIndex = 1;
        } else if (l.equals("deu")) {
            langIndex = 3;
        } else if (l.equals("ita")) {
            langIndex = 4;
        } else if (l.equals("spa")) {
            langIndex = 2;
        } else if (l.equals("kor")) {
            langIndex = 8;
        } else if (l.equals("jpn")) {
            langIndex = 6;
        } else if (l.equals("bra")) {
            langIndex = 5;
        } else if (l.equals("por") && c.equals("BRA")) {
            langIndex = 5;
        } else if ((l.equals("cmn") || l.equals("zho")) && c.equals("CHN")) {
            langIndex = 7;
        } else if (l.equals("rus")) {
            langIndex = 9;
        }
        Log.i("NFL2013", " langIdx = " + langIndex);
        return langIndex;
    }

    public static String GetPhoneManufacturer() {
        return manufacturer;
    }

    public static String GetPhoneModel() {
        return model;
    }

    public static int GetTextureFormat() {
        return textureFormat;
    }

    public static void GetUpdateProfileInfo_CB(int value) {
        Log.e("alex.doe", "Game.java: Call nativeGetUpdateProfileInfo_CB - "
                + value);
        // Passes the value straight to the native callback that GetOfflineItemList also uses.
        nativeGetUpdateProfileInfoCB(value);
    }

    public static int HasFocus() {
        return focusState;
    }

    /**
     * Any exception, such as one from a null instance before onCreate, is swallowed, so the call
     * silently does nothing.
     */
    public static void HideLoadingView() {
        try {
            instance.runOnUiThread(new HideLoadingViewRunnable());
        } catch (Exception ex) {
        }
    }

    public static int IGPFreemium_isRunning() {
        return IGPFreemiumActivity.running ? 1 : 0;
    }

    public static void InitAds() {
        Log.i("FX", "GAME START 4");
        // Posts to the main looper, so the call is safe from any thread. initializeGame calls it
        // during setup.
        new Handler(Looper.getMainLooper()).post(new InitAdsRunnable());
    }

    public static int IsCurrentNetworkConnectionExist() {
        // Uses checkNetworkConnection, which looks only at mobile and wifi networks and reports 1
        // if the check itself throws.
        return instance.checkNetworkConnection();
    }

    public static int IsKindleDeviceVolumeChanged() {
        // Only two model prefixes can return 1. Everywhere else the result is 0 whatever
        // kindleVolumeChanged holds.
        if (model.indexOf("KFTT") != -1 || model.indexOf("KFJWI") != -1) {
            if (kindleVolumeChanged) {
                Log.e("Game.java", "alex IsKindleDeviceVolumeChanged  return 1");
                return 1;
            }
        }
        return 0;
    }

    /**
     * Read-and-clear: returns 1 once after a language change and 0 on every later call until the
     * next change.
     */
    public static int IsNeedRefreshResources() {
        int ret = refreshResourcesFlag;
        refreshResourcesFlag = 0;
        return ret;
    }

    public static int IsOrientationSupport() {
        // Returns 0 on API 8 and below or on the device named flyer. These are the same devices on
        // which initializeGame and onResume skip the orientation listener.
        return (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO || Build.DEVICE
                .compareTo("flyer") == 0) ? 0 : 1;
    }

    public static void NotFirstLaunch() {
        // Turns off the Back-to-home-screen behaviour in onKeyUp for the rest of the process.
        showHomeOnBack = false;
    }

    /**
     * Works only with a positive maxLC. The parameters are stored in statics and the input handler
     * is woken with an empty message, so they travel only through those fields.
     */
    public static void OpenInput(int maxLC, int maxCC, int mode) {
        Log.e("FX", "Open Input 1");

        if (maxLC > 0) {
            Log.e("FX", "Open Input 2");

            inputMode = mode;
            inputRequested = true;
            inputMaxLength = maxLC;
            inputFlags = maxCC;
            messageHandler.sendMessage(messageHandler.obtainMessage());
        }
    }

    /**
     * Builds the review link into rateGameUrl. With a network connection it then either opens a
     * fixed store page (type 1) or sends the hit on a background thread; without one, only
     * rateGameUrl changes.
     */
    public static void RateTheGame(int type) {
        Log.i("RateTheGame", "RateTheGame was shownnnnnnnnnnnnnn");
        String rate = "http://ingameads.example/redir/?from=SOURCEGAMECODE&op=MARKET&t=review&game=SOURCEGAMECODE&ver=GAMEVERSION&lg=LANGCODE&country=COUNTRYOFDEVICE&d=DEVICETYPE&f=FIRMWARE&udid=IMEICODE&ctg=GAME_REVIEW";
        rateGameUrl = rate;
        try {
            String LANGCODE = Locale.getDefault().getLanguage();
            String COUNTRYOFDEVICE = Locale.getDefault().getCountry();
            String DEVICETYPE = Build.MANUFACTURER + "_" + Build.MODEL;
            String FIRMWARE = Build.VERSION.RELEASE;
            String IMEI = getIMEI();
            Log.i("GAME", "LANGCODE=" + LANGCODE);
            Log.i("GAME", "COUNTRYOFDEVICE=" + COUNTRYOFDEVICE);
            Log.i("GAME", "DEVICETYPE=" + DEVICETYPE);
            Log.i("GAME", "FIRMWARE=" + FIRMWARE);
            Log.i("GAME", "IMEICODE=" + IMEI);
            // Each replace runs over the whole string, in order and case-sensitively, so
            // lower-case parameter names such as from= and country= are left as they are.
            rate = rate.replace("SOURCEGAMECODE", "F3HM");
            rate = rate.replace("MARKET", "ANMP");
            rate = rate.replace("GAMEVERSION", "1.5.0");
            rate = rate.replace("LANGCODE", LANGCODE);
            rate = rate.replace("COUNTRYOFDEVICE", COUNTRYOFDEVICE);
            rate = rate.replace("DEVICETYPE", DEVICETYPE);
            rate = rate.replace("FIRMWARE", FIRMWARE);
            // A null IMEI is sent as the literal "2". Otherwise getIMEI is called again to fill
            // the token.
            if (getIMEI() == null) {
                rate = rate.replace("IMEICODE", "2");
            } else {
                rate = rate.replace("IMEICODE", getIMEI());
            }
            rateGameUrl = rate;
            Log.i("RateTheGame", "RobinLee REVIEW_HIT_LINK ====== " + rate.replace(" ", ""));
            if (IsCurrentNetworkConnectionExist() != 0) {
                if (type == 1) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://rate.example/42807381"));
                    GameRenderer.context.startActivity(intent);
                } else {
                    new Thread(new RateGameHitRunnable()).start();
                }
            }
            Log.i("RateTheGame", "RobinLee2 REVIEW_HIT_LINK ====== " + rate.replace(" ", ""));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void ResetGLLiveAccountInformation() {
    }

    public static void SendSuccessMsg() {
        sendSuccessToasts[currentLanguage].show();
    }

    /**
     * Setting the current language again does nothing. A real change flags both languageChanged
     * and a one-time resource refresh.
     */
    public static void SetCurrentGameLanguage(int langIdx) {
        if (currentLanguage != langIdx) {
            currentLanguage = langIdx;
            languageChanged = true;
            refreshResourcesFlag = 1;
        }
    }

    public static native void SetEnableTopBar();

    public static void SetLockOrientation(boolean locked) {
        // Inverts the flag into EnableReorientation's int: locked gives 0, unlocked gives 1.
        EnableReorientation(!locked ? 1 : 0);
    }

    public static void ShowAwardDialog(int awardId, int quantity, String currency) {
        // Runs the award dialog on the UI thread. The arguments are passed to the runnable in the
        // order quantity, awardId, currency.
        instance.runOnUiThread(new AwardDialogRunnable(quantity, awardId, currency));
    }

    public static void ShowSyreDor() {
        Log.e("FXZ", "Start Show BR");
        // Starts AdMobInterstitialActivity directly from instance, so it must not be called before
        // onCreate.
        Intent intent = new Intent(instance, AdMobInterstitialActivity.class);
        instance.startActivity(intent);
        Log.e("FXZ", "Start BR");
    }

    private static void ShowDialog() {
        Log.i("Alex.Doe", "ShowDialog 11111111111111111");
        Log.i("Alex.Doe", "doShowProgress 2");
        instance.uiHandler.post(instance.messageDialogRunnable);
    }

    public static void ShowLoadingView() {
        try {
            instance.runOnUiThread(new ShowLoadingViewRunnable());
        } catch (Exception ex) {
        }
    }

    /**
     * Before the ad server is ready it queues code 5. Once the server is ready it only logs.
     */
    public static void ShowRefreshTapjoyBanner() {
        if (!adServerReady) {
            pendingAdEvents.add(5);
            pendingAdEvents.add(0);
        } else {
            Log.d("TapjoyBanner", "Tapjoybanner show");
        }
    }

    /**
     * Style 0 posts the message dialog and any other style posts the progress view. The style is
     * kept in spinnerMode so that Back can dismiss a style-1 spinner in onKeyUp.
     */
    public static void ShowSpinner(String title, String message, int style) {
        spinnerTitle = title;
        spinnerMessage = message;
        spinnerMode = style;
        if (style == 0) {
            ShowDialog();
            Log.i("Alex.Doe", "ShowSpinner 0");
        } else {
            instance.doShowProgress();
            Log.i("Alex.Doe", "ShowSpinner 1");
        }
        spinnerVisible = true;
    }

    public static void ShowToastMessage(String toastMessage) {
        // String.replace removes every literal '|' character before the toast text is stored.
        Game.toastMessage = toastMessage.replace("|", "");
        instance.runOnUiThread(new ShowToastRunnable());
    }

    public static void ShowWaitingPopup(final int show) {
        // Only 1 shows the progress view. Any other value hides it.
        if (show == 1) {
            instance.doShowProgress();
        } else {
            instance.doHideProgress();
        }
    }

    public static void SkipOneFrame() {
        Log.e("FX", "Frame Skipped");
        frameSkipped = true;
    }

    public static void SwapBuffers() {
        GameGLSurfaceView.swapBuffers();
    }

    /**
     * Before readiness it queues code 1 with the value. Afterwards it stores the value, and 0
     * hides the banner at once.
     */
    public static void UnlockAds(int allowed) {
        if (!adServerReady) {
            pendingAdEvents.add(1);
            pendingAdEvents.add(allowed);
        } else {
            adsAllowed = allowed;
            Log.e("FX", "UnlockAds");
            try {
                if (adsAllowed == 0) {
                    hideAds();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void UpdateCashWithAmount(int amount, String currency, String type) {
        // Sets the native ads type to 1 and always reports the amount as "credits". The currency
        // and type arguments are not passed on.
        nativeSetAdsType(1);
        Log.i("CaseyK", "updateCashWithAmount " + amount);
        GameGLSurfaceView.nativeUpdateAwardByADS(amount, "credits");
    }

    public static void Vibrate() {
        Vibrator vibrator = (Vibrator) instance.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 300 ms through the system service.
        vibrator.vibrate(300L);
    }

    public static void Welcomeback() {
        Log.i("jordanx", "welcome you");

        // Shows the GL Live welcome popup on rootLayout only when getUsernamGllive yields a stored
        // name.
        if (getUsernamGllive() != "") {
            GLLiveActivity.popupWelcomeUser(getActivityContext(), rootLayout);
        }
    }

    /**
     * One-time setup run from onResume after the installer has finished. It builds the language
     * strings, native device info, ad server, views, input field, receivers, sensors and billing,
     * and ends by setting gameInitialized.
     */
    private void initializeGame() {
        // appStarted is set even on repeat calls, before the guard, so onDestroy's exit condition
        // sees the app as started.
        appStarted = true;
        if (gameInitialized)
            return;
        // Relies on instance having been set in onCreate: isTablet, the Toast factories and
        // getBuildType all go through it.
        tabletMode = isTablet();
        sdFolderPath = getSDFolder();
        Log.i("Jamie.Roe", "-------------------" + sdFolderPath);
        nativeGetSDCard(sdFolderPath);

        // GameRenderer.renderWidth must already be known here. For example, a render width of 1280
        // gives 128-pixel icons and 800 gives 64.
        if (GameRenderer.renderWidth >= 960) {
            iconWidth = 128;
            iconHeight = 128;
        } else {
            iconWidth = 64;
            iconHeight = 64;
        }
        versionName = getVersionName(instance, getClass());

        // Each language array has ten slots in languageCodes order. Slots 6 and 7 are filled out
        // of order, but all ten are always set.
        inviteToasts = new Toast[10];
        inviteToasts[0] = Toast.makeText(instance, getString(2131034898), Toast.LENGTH_SHORT);
        inviteToasts[1] = Toast.makeText(instance, getString(2131034899), Toast.LENGTH_SHORT);
        inviteToasts[2] = Toast.makeText(instance, getString(2131034902), Toast.LENGTH_SHORT);
        inviteToasts[3] = Toast.makeText(instance, getString(2131034900), Toast.LENGTH_SHORT);
        inviteToasts[4] = Toast.makeText(instance, getString(2131034901), Toast.LENGTH_SHORT);
        inviteToasts[5] = Toast.makeText(instance, getString(2131034906), Toast.LENGTH_SHORT);
        inviteToasts[7] = Toast.makeText(instance, getString(2131034905), Toast.LENGTH_SHORT);
        inviteToasts[6] = Toast.makeText(instance, getString(2131034903).replaceAll("|", ""),
                Toast.LENGTH_SHORT);
        inviteToasts[8] = Toast.makeText(instance, getString(2131034904), Toast.LENGTH_SHORT);
        inviteToasts[9] = Toast.makeText(instance, getString(2131034907), Toast.LENGTH_SHORT);

        inviteStrings = new String[10];
        inviteStrings[0] = getString(2131034908);
        inviteStrings[1] = getString(2131034909);
        inviteStrings[2] = getString(2131034912);
        inviteStrings[3] = getString(2131034910);
        inviteStrings[4] = getString(2131034911);
        inviteStrings[5] = getString(2131034916);
        inviteStrings[7] = getString(2131034915);
        inviteStrings[6] = getString(2131034913).replaceAll("|", "");
        inviteStrings[8] = getString(2131034914);
        inviteStrings[9] = getString(2131034917);

        awardToasts = new Toast[10];
        awardToasts[0] = Toast.makeText(instance, getString(2131034920), Toast.LENGTH_SHORT);
        awardToasts[1] = Toast.makeText(instance, getString(2131034921), Toast.LENGTH_SHORT);
        awardToasts[2] = Toast.makeText(instance, getString(2131034924), Toast.LENGTH_SHORT);
        awardToasts[3] = Toast.makeText(instance, getString(2131034922), Toast.LENGTH_SHORT);
        awardToasts[4] = Toast.makeText(instance, getString(2131034923), Toast.LENGTH_SHORT);
        awardToasts[5] = Toast.makeText(instance, getString(2131034928), Toast.LENGTH_SHORT);
        awardToasts[7] = Toast.makeText(instance, getString(2131034927), Toast.LENGTH_SHORT);
        awardToasts[6] = Toast.makeText(instance, getString(2131034925).replaceAll("|", ""),
                Toast.LENGTH_SHORT);
        awardToasts[8] = Toast.makeText(instance, getString(2131034926), Toast.LENGTH_SHORT);
        awardToasts[9] = Toast.makeText(instance, getString(2131034929), Toast.LENGTH_SHORT);

        friendToasts = new Toast[10];
        friendToasts[0] = Toast.makeText(instance, getString(2131034930), Toast.LENGTH_SHORT);
        friendToasts[1] = Toast.makeText(instance, getString(2131034931), Toast.LENGTH_SHORT);
        friendToasts[2] = Toast.makeText(instance, getString(2131034934), Toast.LENGTH_SHORT);
        friendToasts[3] = Toast.makeText(instance, getString(2131034932), Toast.LENGTH_SHORT);
        friendToasts[4] = Toast.makeText(instance, getString(2131034933), Toast.LENGTH_SHORT);
        friendToasts[5] = Toast.makeText(instance, getString(2131034938), Toast.LENGTH_SHORT);
        friendToasts[7] = Toast.makeText(instance, getString(2131034937), Toast.LENGTH_SHORT);
        friendToasts[6] = Toast.makeText(instance, getString(2131034935).replaceAll("|", ""),
                Toast.LENGTH_SHORT);
        friendToasts[8] = Toast.makeText(instance, getString(2131034936), Toast.LENGTH_SHORT);
        friendToasts[9] = Toast.makeText(instance, getString(2131034939), Toast.LENGTH_SHORT);

        loginToasts = new Toast[10];
        loginToasts[0] = Toast.makeText(instance, getString(2131034990), Toast.LENGTH_SHORT);
        loginToasts[1] = Toast.makeText(instance, getString(2131034991), Toast.LENGTH_SHORT);
        loginToasts[2] = Toast.makeText(instance, getString(2131034994), Toast.LENGTH_SHORT);
        loginToasts[3] = Toast.makeText(instance, getString(2131034992), Toast.LENGTH_SHORT);
        loginToasts[4] = Toast.makeText(instance, getString(2131034993), Toast.LENGTH_SHORT);
        loginToasts[5] = Toast.makeText(instance, getString(2131034998), Toast.LENGTH_SHORT);
        loginToasts[7] = Toast.makeText(instance, getString(2131034997), Toast.LENGTH_SHORT);
        loginToasts[6] = Toast.makeText(instance, getString(2131034995).replaceAll("|", ""),
                Toast.LENGTH_SHORT);
        loginToasts[8] = Toast.makeText(instance, getString(2131034996), Toast.LENGTH_SHORT);
        loginToasts[9] = Toast.makeText(instance, getString(2131034999), Toast.LENGTH_SHORT);

        askSuccessToasts = new Toast[10];
        askSuccessToasts[0] = Toast.makeText(instance, getString(2131034950), Toast.LENGTH_SHORT);
        askSuccessToasts[1] = Toast.makeText(instance, getString(2131034951), Toast.LENGTH_SHORT);
        askSuccessToasts[2] = Toast.makeText(instance, getString(2131034954), Toast.LENGTH_SHORT);
        askSuccessToasts[3] = Toast.makeText(instance, getString(2131034952), Toast.LENGTH_SHORT);
        askSuccessToasts[4] = Toast.makeText(instance, getString(2131034953), Toast.LENGTH_SHORT);
        askSuccessToasts[5] = Toast.makeText(instance, getString(2131034958), Toast.LENGTH_SHORT);
        askSuccessToasts[7] = Toast.makeText(instance, getString(2131034957), Toast.LENGTH_SHORT);
        askSuccessToasts[6] = Toast.makeText(instance, getString(2131034955).replaceAll("|", ""),
                Toast.LENGTH_SHORT);
        askSuccessToasts[8] = Toast.makeText(instance, getString(2131034956), Toast.LENGTH_SHORT);
        askSuccessToasts[9] = Toast.makeText(instance, getString(2131034959), Toast.LENGTH_SHORT);

        sendSuccessToasts = new Toast[10];
        sendSuccessToasts[0] = Toast.makeText(instance, getString(2131034940), Toast.LENGTH_SHORT);
        sendSuccessToasts[1] = Toast.makeText(instance, getString(2131034941), Toast.LENGTH_SHORT);
        sendSuccessToasts[2] = Toast.makeText(instance, getString(2131034944), Toast.LENGTH_SHORT);
        sendSuccessToasts[3] = Toast.makeText(instance, getString(2131034942), Toast.LENGTH_SHORT);
        sendSuccessToasts[4] = Toast.makeText(instance, getString(2131034943), Toast.LENGTH_SHORT);
        sendSuccessToasts[5] = Toast.makeText(instance, getString(2131034948), Toast.LENGTH_SHORT);
        sendSuccessToasts[7] = Toast.makeText(instance, getString(2131034947), Toast.LENGTH_SHORT);
        sendSuccessToasts[6] = Toast.makeText(instance, getString(2131034945).replaceAll("|", ""),
                Toast.LENGTH_SHORT);
        sendSuccessToasts[8] = Toast.makeText(instance, getString(2131034946), Toast.LENGTH_SHORT);
        sendSuccessToasts[9] = Toast.makeText(instance, getString(2131034949), Toast.LENGTH_SHORT);

        // spinnerStrings and spinnerStringsAlt are filled in the same slot order as the Toast
        // arrays.
        spinnerStrings = new String[10];
        spinnerStringsAlt = new String[10];
        spinnerStringsAlt[0] = getString(2131034980);
        spinnerStringsAlt[1] = getString(2131034981);
        spinnerStringsAlt[2] = getString(2131034984);
        spinnerStringsAlt[3] = getString(2131034982);
        spinnerStringsAlt[4] = getString(2131034983);
        spinnerStringsAlt[5] = getString(2131034988);
        spinnerStringsAlt[7] = getString(2131034987);
        spinnerStringsAlt[6] = getString(2131034985);
        spinnerStringsAlt[8] = getString(2131034986);
        spinnerStringsAlt[9] = getString(2131034989);
        spinnerStrings[0] = getString(2131034970);
        spinnerStrings[1] = getString(2131034971);
        spinnerStrings[2] = getString(2131034974);
        spinnerStrings[3] = getString(2131034972);
        spinnerStrings[4] = getString(2131034973);
        spinnerStrings[5] = getString(2131034978);
        spinnerStrings[7] = getString(2131034977);
        spinnerStrings[6] = getString(2131034975);
        spinnerStrings[8] = getString(2131034976);
        spinnerStrings[9] = getString(2131034979);

        // getBuildType reads configuration through instance, which onCreate has already set.
        if (getBuildType() == 1) {
            xperiaDevice = true;
        }

        // Sends the native colour profile before the GL surface view is created below.
        enableColorCorrection();

        // Push notification
        C2DMAndroidUtils.Init(this);

        // Input field handler
        messageHandler = new InputModeHandler(this);
        Log.e("FX", "GAME START 1");

        // Create GL surface view
        glSurfaceView = new GameGLSurfaceView(this);
        WindowManager localWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = localWindowManager.getDefaultDisplay();
        // Copies the renderer's size rather than the Display's, so GetDataSuffix and the touch
        // bounds agree with the render target.
        screenWidth = GameRenderer.renderWidth;
        screenHeight = GameRenderer.renderHeight;

        // Initialize native components
        Device.nativeInit();

        // SUtils is initialised and given this context before getIMEI, getMac and the preference
        // helpers are used below.
        SUtils.nativeInit();

        SUtils.setContext(this);

        // Hands the device id and the Wi-Fi MAC to native code. getMac can look up the Wi-Fi
        // service because SUtils has just been given its context.
        nativeGetUDID(Device.getDeviceId());
        nativeGetMAC(getMac());
        String model = Build.MANUFACTURER + "_" + Build.MODEL;
        String firmware = Build.VERSION.RELEASE;
        String os = Locale.getDefault().getLanguage();
        // Passes country, manufacturer_model, firmware release and language code to native code in
        // that order.
        nativeSet4(Locale.getDefault().getCountry(), model, firmware, os);
        Log.e("FX", "GAME START 2");

        // Set up ad server
        adServer = new AdServer(this, 5);

        // Root layout hosting the GL surface, loading bar and input field
        rootLayout = new RelativeLayout(this);
        Log.e("FX", "GAME START 3");
        // The GL surface fills the root layout and is added first, so the loading bar and input
        // field added later draw above it.
        RelativeLayout.LayoutParams surfaceParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        surfaceParams.addRule(RelativeLayout.CENTER_VERTICAL);
        surfaceParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rootLayout.addView(glSurfaceView, surfaceParams);

        // The content is set only here, after requestWindowFeature in onCreate; the framework
        // requires window features to be requested before any content is added.
        setContentView(rootLayout);

        RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        loadingParams.addRule(RelativeLayout.CENTER_VERTICAL);
        loadingParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Created hidden. The layout rules centre it over the surface.
        loadingBar = new ProgressBar(this, null,
                android.R.attr.progressBarStyleLarge);
        loadingBar.setVisibility(View.GONE);
        rootLayout.addView(loadingBar, loadingParams);

        Display d = instance.getWindowManager().getDefaultDisplay();
        int width, height;
        if (d.getWidth() > d.getHeight()) {
            width = d.getWidth();
            height = d.getHeight();
        } else {
            width = d.getHeight();
            height = d.getWidth();
        }

        // Posts ad initialisation to the main looper. The runnable does not run until this method
        // returns, because setup happens on the main thread.
        InitAds();

        // Static flag, so the social platform and its native side are created once per process
        // even if a new task-root activity runs this code.
        if (!platformInitialized) {
            platform = new PlatformAndroid(this);
            PlatformAndroid.nativeInit();
            facebookLib = new FacebookAndroidGLSocialLib(this, this);
            FacebookAndroidGLSocialLib.nativeInit();
            platformInitialized = true;
        }
        Log.e("FX", "GAME START 5");

        // Create in-game input field
        inputField = new GameEditText(this);
        // The key listener and editor action listener get this activity, so they act on this
        // instance's state.
        inputField.setOnKeyListener(new BackspaceKeyListener(this));
        inputField.setOnEditorActionListener(new GameEditorActionListener(this));
        // Stops the keyboard from opening the full-screen extract editor in landscape, so the game
        // view stays visible.
        inputField.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        inputField.setTextSize(16f);
        inputField.setTypeface(Typeface.create("Tahoma", Typeface.BOLD));
        inputField.setGravity(Gravity.CENTER);
        // Hidden until an input request shows it. While it is visible, key and touch routing skip
        // the game.
        inputField.setVisibility(View.GONE);
        Log.e("FX", "GAME START 6");

        rootLayout.addView(inputField);
        Log.e("FX", "GAME START 7");

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Kept for nativecheckSimCard, which reads the SIM state from it.
        telephonyService = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

        // On these devices the activity also listens to surface and global-layout events of the GL
        // view and takes focus for it.
        if (xperiaDevice) {
            glSurfaceView.getHolder().addCallback(this);
            glSurfaceView.requestFocus();
            glSurfaceView.getViewTreeObserver().addOnGlobalLayoutListener(this);

            // MotionEvent.getSource() is missing on old API levels
            try {
                MotionEvent e = MotionEvent.obtain(1, 1,
                        MotionEvent.ACTION_DOWN, 0F, 0F, 0);
                e.getSource();
                // onTouchEvent checks this flag before calling getSource, so API levels without
                // that method never reach the call.
                touchpadSupported = true;
            } catch (LinkageError e) {
                touchpadSupported = false;
            }
            // Tells native code whether navigation controls are exposed: NAVIGATIONHIDDEN_NO sends
            // 1, YES sends 0, and any other value sends nothing.
            if (getResources().getConfiguration().navigationHidden == Configuration.NAVIGATIONHIDDEN_NO) {
                Log.i("TaylorQ", "Configuration.NAVIGATIONHIDDEN_NO");
                nativeIsSlideEnable(1);
            } else if (getResources().getConfiguration().navigationHidden == Configuration.NAVIGATIONHIDDEN_YES) {
                Log.i("TaylorQ", "Configuration.NAVIGATIONHIDDEN_YES");
                nativeIsSlideEnable(0);
            }
        }

        GameController.onCreate(this);

        receiver = new NFL2012BroadcastReceiver();
        // Listens only for device shutdown. getElapsedTimeWhenFirstShutdown and getPassedTime read
        // static results kept by NFL2012BroadcastReceiver.
        registerReceiver(receiver, new IntentFilter(Intent.ACTION_SHUTDOWN));

        Tracking.init((TelephonyManager) getSystemService(TELEPHONY_SERVICE));
        // Makes the hardware volume keys adjust the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Tells native code whether music is already playing on the device, as 1 or 0.
        nativeResumeGameSound(((AudioManager) getSystemService(AUDIO_SERVICE))
                .isMusicActive() ? 1 : 0);

        // The accelerometer is only looked up here. Listening starts in onResume and stops in
        // onPause.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        InAppBilling.init(this);

        // Forces the next GetOfflineItemList call to fetch the list again.
        offlineItemListLoaded = false;

        // initComplete is set before the optional device and orientation steps, while
        // gameInitialized below is set after them.
        initComplete = true;

        if (Build.DEVICE.toLowerCase().equals("sch-i405")) {
            sch405Device = true;
        }

        // Same condition as IsOrientationSupport. onResume builds the listener lazily under the
        // same condition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD
                && Build.DEVICE.compareTo("flyer") != 0)
            orientationListener = new OrientationListener(this, this);

        // Set last, so dispatchKeyEvent, the key handlers, onTouchEvent and onPause treat the
        // activity as not ready until every step above has run.
        gameInitialized = true;
    }

    /**
     * Runs only when isXperia is true. It passes the parent of the decor view's root to native
     * processTouchpadAsPointer; any exception is caught, logged and clears touchpadPointerSet.
     */
    private void enableTouchpadPointer(boolean enable) {
        if (isXperia() != 0) {
            try {
                final View view = getWindow().getDecorView().getRootView();
                if (view != null) {
                    ViewParent vParent = view.getParent();
                    if (vParent != null) {
                        if (processTouchpadAsPointer(0, vParent, true))
                            System.out.println("success processTouchpadAsPointer");
                        else
                            System.out.println("failure processTouchpadAsPointer");
                    } else {
                        Log.e("FX", "LOLLLLLLLLLLLL");
                    }
                }
            } catch (Exception ex) {
                System.out.println("Unable to set processTouchpadAsPointer: "
                        + ex.toString());
                touchpadPointerSet = false;
            }
        }
    }

    private static void adDismissed() {
        System.out.println("adDismissed");
    }

    /**
     * The same registration initializeGame does inline for xperiaDevice: surface callback, focus
     * and global-layout listener on the GL view.
     */
    private void attachSurfaceCallback() {
        glSurfaceView.getHolder().addCallback(this);
        glSurfaceView.requestFocus();
        glSurfaceView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Fills the #TOKEN# placeholders, preferring the telephony device id and falling back to
     * Device.getDeviceId, then removes every space. For example, manufacturer "Acme" and model "X
     * 1" give the device value "Acme_X1".
     */
    public static String buildRateURL(String server) {
        Log.e("HDV11111111111111", "public static String buildRateURL(String server) ");
        TelephonyManager tm = (TelephonyManager) SUtils.getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        String imei = tm.getDeviceId();
        if (imei == null)
            imei = Device.getDeviceId();
        String COUNTRYOFDEVICE = Locale.getDefault().getCountry();
        String LANGCODE = Locale.getDefault().getLanguage();
        String DEVICETYPE = Build.MANUFACTURER + "_" + Build.MODEL;
        String FIRMWARE = Build.VERSION.RELEASE;
        server = server.replace("#SOURCEGAMECODE#", "F3HM");
        server = server.replace("#MARKET#", "ANMP");
        server = server.replace("#GAMEVERSION#", "1.5.0");
        server = server.replace("#LANGCODE#", LANGCODE);
        server = server.replace("#COUNTRYOFDEVICE#", COUNTRYOFDEVICE);
        server = server.replace("#DEVICETYPE#", DEVICETYPE);
        server = server.replace("#FIRMWARE#", FIRMWARE);
        server = server.replace("#IMEICODE#", imei);
        server = server.replace(" ", "");
        return server;
    }

    /**
     * Needs telephonyManager from onCreate and a context in SUtils. An empty line number becomes
     * "00" and a missing Android ID the text "null". Only the device id and the line number go
     * through Encrypter.crypt; every space is removed at the end.
     */
    static String buildURL(String s) {
        String udid = Device.getDeviceId();
        String line1 = telephonyManager.getLine1Number();
        if (line1 == null || line1.length() == 0)
            line1 = "00";

        String androidID = Settings.Secure.getString(SUtils.getContext()
                .getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidID == null)
            androidID = "null";

        Locale local = Locale.getDefault();
        String lg = local.getLanguage();
        String country = local.getCountry();
        String model = Build.MANUFACTURER + "_" + Build.MODEL;
        String firmware = Build.VERSION.RELEASE;

        // Encrypt
        udid = Encrypter.crypt(udid);
        line1 = Encrypter.crypt(line1);

        // Tokens are delimited by '#', so the order of these replacements does not change the
        // result.
        s = s.replace("#GAME#", "F3HM");
        s = s.replace("#COUNTRY#", country);
        s = s.replace("#LANG#", lg);
        s = s.replace("#VERSION#", "1.5.0");
        s = s.replace("#DEVICE#", model);
        s = s.replace("#FIRMWARE#", firmware);
        s = s.replace("#ID#", udid);
        s = s.replace("#ANDROID_ID#", androidID);
        s = s.replace("#IGP_VERSION#", "1.5");
        s = s.replace("#LINE_NUMBER#", line1);
        s = s.replace(" ", "");
        return s;
    }

    /**
     * Same registration onResume does inline, with SENSOR_DELAY_UI pacing, and it also fetches
     * wifiManager if it is missing.
     */
    private void registerSensor() {
        if (wifiManager == null)
            wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
        sensorManager.registerListener(this, accelerometer,
                SensorManager.SENSOR_DELAY_UI);
    }

    public static void callLockSensor(int mode) {
        // Stored as is. Only 0 has an effect, in onSensorChanged and in onKeyDown on xperiaDevice.
        sensorLockMode = mode;
    }

    /**
     * Before the ad server is ready it always answers true. After that it reports the server's
     * freeCashAvailable flag.
     */
    public static boolean checkFreeCashReady() {
        return !adServerReady ? true : adServer.freeCashAvailable;
    }

    /**
     * A null currency only releases the tapjoyAwardIdle latch. Otherwise ClearTapjoyAwardRunnable
     * runs on its own thread with the currency, flag and amount.
     */
    public static void clearAwardByTypeInTapjoy(String currency, int amount, int flag) {
        if (currency == null) {
            tapjoyAwardIdle = true;
        } else {
            new Thread(new ClearTapjoyAwardRunnable(currency, flag, amount)).start();
        }
    }

    /**
     * Removes only the accelerometer registration and keeps sensorManager for the next onResume.
     * releaseSensor instead unregisters everything and drops the manager and wifiManager.
     */
    private void unregisterSensor() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this, accelerometer);
        }
    }

    private void releaseSensor() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
        wifiManager = null;
    }

    /**
     * Compares the lower-cased Build.MODEL with ten lists of model substrings in a fixed order and
     * sends the first match's profile, 1 to 10, or 0 when nothing matches. Because substrings are
     * used, a model string that contains an earlier list's entry takes that earlier profile.
     */
    public static void enableColorCorrection() {
        String i9000_models[] = { "gt-i9000" };
        String i9100_models[] = { "gt-i9100" };
        String kindle_models[] = { "amazon kindle_fire", "kindle fire" };
        String r800_models[] = { "r800", "so-01d" };
        String i9300_models[] = { "gt-i9300" };
        String n7000_models[] = { "gt-n7000" };
        String nexus7_models[] = { "nexus 7" };
        String tft_models[] = { "tft" };
        String htc_model[] = { "evo 4g", "pc36100" };
        String nexus_models[] = { "galaxy nexus", "i9250" };
        String model = Build.MODEL.toLowerCase();

        Log.i("ColorCorrection", "Model: " + model);
        for (int i = 0; i < i9000_models.length; i++) {
            if (model.indexOf(i9000_models[i]) != -1) {
                nativeEnableColorCorrection(1);
                Log.i("Color Correction: ", "Model : " + i9000_models[i]);
                return;
            }
        }

        for (int i = 0; i < i9100_models.length; i++) {
            if (model.indexOf(i9100_models[i]) != -1) {
                nativeEnableColorCorrection(2);
                Log.i("Color Correction: ", "Model : " + i9100_models[i]);
                return;
            }
        }

        for (int i = 0; i < kindle_models.length; i++) {
            if (model.indexOf(kindle_models[i]) != -1) {
                nativeEnableColorCorrection(3);
                Log.i("Color Correction: ", "Model : " + kindle_models[i]);
                return;
            }
        }

        for (int i = 0; i < r800_models.length; i++) {
            if (model.indexOf(r800_models[i]) != -1) {
                nativeEnableColorCorrection(4);
                Log.i("Color Correction: ", "Model : " + r800_models[i]);
                return;
            }
        }

        for (int i = 0; i < i9300_models.length; i++) {
            if (model.indexOf(i9300_models[i]) != -1) {
                nativeEnableColorCorrection(5);
                Log.i("Color Correction: ", "Model : " + i9300_models[i]);
                return;
            }
        }

        for (int i = 0; i < n7000_models.length; i++) {
            if (model.indexOf(n7000_models[i]) != -1) {
                nativeEnableColorCorrection(6);
                Log.i("Color Correction: ", "Model : " + n7000_models[i]);
                return;
            }
        }

        for (int i = 0; i < nexus7_models.length; i++) {
            if (model.indexOf(nexus7_models[i]) != -1) {
                nativeEnableColorCorrection(7);
                Log.i("Color Correction: ", "Model : " + nexus7_models[i]);
                return;
            }
        }

        for (int i = 0; i < tft_models.length; i++) {
            if (model.indexOf(tft_models[i]) != -1) {
                nativeEnableColorCorrection(8);
                Log.i("Color Correction: ", "Model : " + tft_models[i]);
                return;
            }
        }
        for (int i = 0; i < htc_model.length; i++) {
            if (model.indexOf(htc_model[i]) != -1) {
                nativeEnableColorCorrection(9);
                Log.i("Color Correction: ", "Model : " + htc_model[i]);
                return;
            }
        }
        for (int i = 0; i < nexus_models.length; i++) {
            if (model.indexOf(nexus_models[i]) != -1) {
                nativeEnableColorCorrection(10);
                Log.i("Color Correction: ", "Model : " + nexus_models[i]);
                return;
            }
        }
        nativeEnableColorCorrection(0);
    }

    /**
     * Does nothing while wifiManager is null. Any nonzero flag turns Wi-Fi on and 0 turns it off;
     * errors are swallowed.
     */
    public static void enableWifi(int flag) {
        try {
            if (wifiManager != null) {
                if (flag != 0)
                    wifiManager.setWifiEnabled(true);
                else
                    wifiManager.setWifiEnabled(false);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Only posts showProgressRunnable, so it may be called from any thread. The view changes later
     * on the UI thread.
     */
    private void doShowProgress() {
        Log.i("Alex.Doe", "doShowProgress 1");
        uiHandler.post(showProgressRunnable);
    }

    private void doHideProgress() {
        Log.i("Alex.Doe", "Game.java: doHideProgress()");
        uiHandler.post(hideProgressRunnable);
    }

    /**
     * Also points SUtils back at instance as a side effect, so callers that lost the SUtils
     * context get it restored.
     */
    public static Game getActivityContext() {
        Log.d("Alex - Debug", " ###########################  Game.getActivityContext"
                + instance);
        SUtils.setContext(instance);
        return instance;
    }

    /**
     * An empty ID gives null, which lets getIdentifier treat it as missing.
     */
    public static String getAndroidID() {
        String android_id = Settings.Secure.getString(instance
                .getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (android_id.length() > 0)
            return android_id;
        else
            return null;
    }

    /**
     * A null currency releases the tapjoyAwardIdle latch. Otherwise GetTapjoyAwardRunnable runs on
     * its own thread with the currency and amount.
     */
    public static void getAwardByTypeInTapjoy(String currency, int amount) {
        if (currency == null) {
            tapjoyAwardIdle = true;
        } else {
            new Thread(new GetTapjoyAwardRunnable(currency, amount)).start();
        }
    }

    /**
     * Returns 1 only when the device requests D-pad navigation, reports no keyboard and its
     * lower-cased manufacturer equals one fixed string. isXperia only wraps this result.
     */
    public static int getBuildType() {
        ActivityManager activityManager = (ActivityManager) instance
                .getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo configurationInfo = activityManager
                .getDeviceConfigurationInfo();
        boolean isSonyEricsson = "sony ericsson".equals(Build.MANUFACTURER.toLowerCase());
        return (configurationInfo.reqNavigation == Configuration.NAVIGATION_DPAD)
                && (configurationInfo.reqKeyboardType == Configuration.KEYBOARD_NOKEYS) && isSonyEricsson ? 1
                : 0;
    }

    /**
     * Runs cat on /proc/cpuinfo and reads 1024-byte chunks, splitting each on newlines and colons.
     * The token after a "Serial" key is returned unless it is made only of zeros and spaces, so
     * "0000000000000000" is skipped.
     */
    public static String getCPUSerial() {
        String result = null;
        try {
            ProcessBuilder cmd;
            cmd = new ProcessBuilder(new String[] { "/system/bin/cat",
                    "/proc/cpuinfo" });

            Process process = cmd.start();
            InputStream in = process.getInputStream();
            byte[] re = new byte[1024];
            while (in.read(re) != -1) {
                String[] tokens = new String(re).split("\n|:");
                for (int i = 0; i < tokens.length; i++)
                    if (tokens[i].trim().equals("Serial")) {
                        if (tokens[i + 1] != null
                                && !tokens[i + 1].replace("0", "").trim()
                                        .equals("")) {
                            result = tokens[i + 1];
                            in.close();
                            process.destroy();
                            return result;
                        }
                    }
            }
            in.close();
            process.destroy();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public static int getDeviceMaxVolume() {
        AudioManager audioManager = (AudioManager) instance
                .getSystemService(Context.AUDIO_SERVICE);
        // Both volume helpers work on STREAM_MUSIC, the stream initializeGame binds to the volume
        // keys.
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public static int getDeviceVolume() {
        AudioManager audioManager = (AudioManager) instance
                .getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public static long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public static long getElapsedTimeWhenFirstShutdown() {
        // Reads the static value kept by the shutdown receiver registered in initializeGame.
        return NFL2012BroadcastReceiver.firstShutdownElapsed;
    }

    /**
     * Returns "" when there is no connection or the request fails, null when reading the body
     * fails, and otherwise the body with its line breaks dropped.
     */
    public static String getHttpResponse(String strURL) {
        if (IsCurrentNetworkConnectionExist() == 0)
            return "";

        String responseText = null;
        BufferedReader reader = null;

        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet(strURL);
            HttpResponse httpResponse = null;
            try {
                httpResponse = httpClient.execute(httpGet);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
            reader = new BufferedReader(new InputStreamReader(httpResponse
                    .getEntity().getContent()));
            StringBuffer sb = new StringBuffer("");
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            responseText = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null)
                try {
                    reader.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
        }
        return responseText;
    }

    /**
     * Falls back in order: telephony device id, Build.SERIAL on API 9 and later, ro.serialno,
     * ANDROID_ID, then an ID kept in a .nomedia file in the SD folder. The first run without any
     * of these writes a random ID there and makes the file read-only, so later calls reuse it.
     * Returns null only when SUtils has no context.
     */
    public static String getIMEI() {
        String deviceID = null;

        if (SUtils.getContext() == null)
            return null;

        TelephonyManager telephonyManager = (TelephonyManager) SUtils
                .getContext().getSystemService(Context.TELEPHONY_SERVICE);

        deviceID = telephonyManager.getDeviceId();

        if (deviceID == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                deviceID = Build.SERIAL;

                // A serial reported as "unknown" is treated as missing, and the search moves on.
                if (deviceID != null && !"unknown".equals(deviceID))
                    return deviceID;
            }

            try {
                // SystemProperties is a hidden platform class, so it is reached by reflection. Any
                // failure falls through to the next source.
                Class c = Class.forName("android.os.SystemProperties");
                Method get = c.getMethod("get", String.class);
                deviceID = (String) (get.invoke(c, "ro.serialno"));

                if (deviceID != null && deviceID.length() > 0
                        && !"unknown".equals(deviceID))
                    return deviceID;
            } catch (Exception ex) {
            }

            // android ID
            deviceID = Settings.Secure.getString(SUtils.getContext()
                    .getContentResolver(), Settings.Secure.ANDROID_ID);

            if (deviceID != null && deviceID.length() > 0)
                return deviceID;

            // Fall back to an ID generated once and stored on the SD card
            String filePath = getSDFolder() + "/.nomedia";

            // Reads the stored fallback ID. An empty or missing file leads to a new ID being
            // generated below.
            deviceID = SUtils.ReadFile(filePath);

            if (deviceID != null && deviceID.length() != 0)
                return deviceID;

            // A UUID's 36 characters become 32 hexadecimal characters once the four dashes are
            // removed.
            deviceID = UUID.randomUUID().toString().replaceAll("-", "");

            SUtils.WriteFile(filePath, deviceID);

            try {
                File nomediaFile = new File(filePath);
                if (nomediaFile.exists()) nomediaFile.setReadOnly();
            } catch (Exception ex) {
            }
        }

        return deviceID;
    }

    /**
     * Tries getIMEI, getSerial, getSerialNo, getCPUSerial, getMac and getAndroidID in turn and
     * returns the first non-null result, logging which source answered.
     */
    public static String getIdentifier() {
        String id = getIMEI();
        if (id != null) {
            Log.i("jordanx", "get IMEI" + id);
        } else {
            id = getSerial();
            if (id != null) {
                Log.i("jordanx", "getSerial()");
            } else {
                id = getSerialNo();
                if (id != null) {
                    Log.i("jordanx", "getSerialNo()");
                } else {
                    id = getCPUSerial();
                    if (id != null) {
                        Log.i("jordanx", "getCPUSerial()");
                    } else {
                        id = getMac();
                        if (id != null) {
                            Log.i("jordanx", "getMac()");
                        } else {
                            id = getAndroidID();
                            if (id != null) {
                                Log.i("jordanx", "getAndroidID");
                            } else {
                                if (id == null)
                                    Log.e("GAME",
                                            "getIdentifier,error:deviceID == null");
                            }
                        }
                    }
                }
            }
        }

        return id;
    }

    /**
     * Fetches wifiManager when SUtils has a context and it is missing. Any failure, a null address
     * or an empty address makes it return a fixed placeholder address, so it never returns null.
     */
    public static String getMac() {
        try {
            if ((SUtils.getContext() != null) && wifiManager == null) {
                wifiManager = (WifiManager) SUtils.getContext()
                        .getSystemService(Context.WIFI_SERVICE);
            }

            WifiInfo wifiInfo = wifiManager.getConnectionInfo();

            String macAddr = wifiInfo.getMacAddress();

            if (macAddr != null && macAddr.length() > 0) {
                return macAddr;
            }
        } catch (Exception e) {
            Log.w("TAG", "Error in getMac" + e.toString());
        }

        return "00:00:00:00:00:00";
    }

    /**
     * Substring tests on the lower-cased manufacturer run in order, and the first match wins with
     * a code from 1 to 5. One Build.DEVICE value under the second test returns 6 instead of 2, and
     * no match gives 0.
     */
    public static int getManufacture() {
        if (manufacturer.indexOf("motorola") != -1)
            return 1;
        if (manufacturer.indexOf("samsung") != -1) {
            if ("GT-I9100".equals(deviceName)) {
                return 6;
            }
            return 2;
        }
        if (manufacturer.indexOf("htc") != -1)
            return 3;
        if (manufacturer.indexOf("sony") != -1)
            return 4;
        if (manufacturer.indexOf("sharp") != -1)
            return 5;
        return 0;
    }

    /**
     * Lists the package's obb folder under external storage and keeps the last file whose name
     * contains ".obb", "150" and "main" (fileID 0) or "patch" (fileID 1). With no match the
     * returned path ends in a bare "/".
     */
    public static String getObbFileName(int fileID) {
        String obb_path = Environment.getExternalStorageDirectory() + "/"
                + "Android/obb/com.solsatra.android.ANMP.GloftF3HM";
        obb_path = obb_path.trim();

        Log.i("GOOGLE_MARKET_DOWNLOAD", "What the fuck??????????? obbPath == "
                + obb_path);
        String obbFileName = "";
        String[] obbKinds = { "main", "patch" };
        File obbFolder = new File(obb_path);

        if (obbFolder.isFile() == false) {
            File[] files = obbFolder.listFiles();

            Log.i("GOOGLE_MARKET_DOWNLOAD",
                    "What the fuck??????????? 111111111111111111");
            if (files != null && files.length > 0) {
                Log.i("GOOGLE_MARKET_DOWNLOAD", "FZ WTF HAPPEN?");
                for (int i = 0; i < files.length; ++i) {
                    if (files[i].getName().contains(".obb")
                            && files[i].getName().contains("150")
                            && files[i].getName().contains(obbKinds[fileID])) {
                        obbFileName = files[i].getName();
                    }
                }
            } else {
                Log.i("GOOGLE_MARKET_DOWNLOAD",
                        "What the fuck??????????? OMG- NO FILE");
            }
        }
        Log.i("GOOGLE_MARKET_DOWNLOAD", "What the fuck???????????");
        Log.i("GOOGLE_MARKET_DOWNLOAD", "getSDFolder() ==== " + getSDFolder());
        return obb_path + "/" + obbFileName;
    }

    public static long getPassedTime(int flagDeleteSaveFile) {
        // Flag nonzero deletes the save file after reading the elapsed time, so the time is read
        // first.
        long diff = NFL2012BroadcastReceiver.getPassedTime();
        if (flagDeleteSaveFile != 0)
            NFL2012BroadcastReceiver.deleteSaveFile();

        return diff;
    }

    /**
     * A non-empty password from GLLiveActivity is saved to preferences and returned. Otherwise the
     * stored password, with a default of "", is returned.
     */
    public static String getPasswordGllive() {
        if (SUtils.getContext() == null)
            SUtils.setContext(instance);
        String strPass = GLLiveActivity.getPassword();
        String userPass = SUtils.getPreferenceString("NFL13GLPASS", "", "NFL13GLIVE");
        if (strPass != null && strPass != userPass && strPass.length() > 0)
            SUtils.setPreference("NFL13GLPASS", strPass, "NFL13GLIVE");
        else
            strPass = userPass;
        Log.i("caseyK", "UserPass loaded");
        return strPass;
    }

    /**
     * Only spaces are escaped, as %20. It fetches the URL synchronously and returns the body with
     * line breaks dropped, or null on any failure.
     */
    public static String getRedirectURL(String originalUrl) {
        Log.i("RobinLee", "getRedirectURL 1 + RequestUrl = " + originalUrl);
        String responseText = null;
        String url = originalUrl.replace(" ", "%20");
        BufferedReader reader = null;
        Log.i("RobinLee", "getRedirectURL 2");
        try {
            Log.i("RobinLee", "getRedirectURL 3");
            HttpClient httpClient = new DefaultHttpClient();
            Log.i("RobinLee", "getRedirectURL 4");
            HttpGet httpGet = new HttpGet(url);
            Log.i("RobinLee", "getRedirectURL 5");
            HttpResponse httpResponse = httpClient.execute(httpGet);
            Log.i("RobinLee", "getRedirectURL 6");
            reader = new BufferedReader(new InputStreamReader(httpResponse
                    .getEntity().getContent()));
            Log.i("RobinLee", "getRedirectURL 7");
            StringBuffer sb = new StringBuffer("");
            Log.i("RobinLee", "getRedirectURL 8");
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            Log.i("RobinLee", "getRedirectURL 9");
            reader.close();
            responseText = sb.toString();
            Log.i("RobinLee", "getRedirectURL 10");
        } catch (Exception e) {
        } finally {
            if (reader != null)
                try {
                    Log.i("RobinLee", "getRedirectURL 11");
                    reader.close();
                } catch (Exception e1) {
                }
        }
        Log.i("RobinLee", "getRedirectURL 12 response_text = " + responseText);
        return responseText;
    }

    /**
     * Uses the installer's saved SDFolder preference or, if that is empty, a fixed path on
     * /sdcard. Either way the folder is created when it does not exist.
     */
    public static String getSDFolder() {
        String sdFolder = SUtils.getPreferenceString("SDFolder",
                GameInstaller.mPreferencesName);
        if (sdFolder != null && sdFolder.length() > 0) {
            File folder = new File(sdFolder);
            if (!folder.exists()) {
                Log.i("GameInstaller", "getSDFolder 111111111 " + sdFolder);
                folder.mkdirs();
            }
        } else {
            sdFolder = "/sdcard/gameloft/games/GloftF3HM";
            File folder = new File(sdFolder);
            if (!folder.exists()) {
                Log.i("GameInstaller", "getSDFolder 111111111 " + sdFolder);
                folder.mkdirs();
            }
        }

        return sdFolder;
    }

    /**
     * Returns null below API 9 or when the platform reports "unknown".
     */
    public static String getSerial() {
        String serial = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            serial = Build.SERIAL;
        }

        if ("unknown".equals(serial)) {
            return null;
        } else {
            return serial;
        }
    }

    /**
     * Returns null when the property is empty, "unknown" or cannot be read by reflection.
     */
    public static String getSerialNo() {
        try {
            Class c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            String serial = (String) (get.invoke(c, "ro.serialno"));

            if (serial.length() > 0 && !"unknown".equals(serial)) {
                return serial;
            }
        } catch (Exception ignored) {
        }

        return null;
    }

    /**
     * A non-empty name from GLLiveActivity is saved to preferences and returned. Otherwise the
     * stored name, with a default of "", is returned.
     */
    public static String getUsernamGllive() {
        if (SUtils.getContext() == null)
            SUtils.setContext(instance);
        String _user = GLLiveActivity.getUsername();
        Log.i("caseyK", "_user " + _user);
        String userName = SUtils.getPreferenceString("NFL13GLNAME", "", "NFL13GLIVE");
        if (_user != null && _user != userName && _user.length() > 0)
            SUtils.setPreference("NFL13GLNAME", _user, "NFL13GLIVE");
        else
            _user = userName;
        Log.i("caseyK", "Username " + _user);
        return _user;
    }

    /**
     * Reads versionName for the package of the given component class. It returns null when the
     * package cannot be found.
     */
    public static String getVersionName(Context context, Class<?> cls) {
        String ret = null;
        try {
            ComponentName comp = new ComponentName(context, cls);
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(
                    comp.getPackageName(), 0);
            ret = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return ret;
    }

    /**
     * Posts the same message dialog runnable as ShowDialog, from instance context.
     */
    private void showMessageDialog() {
        Log.i("Alex.Doe", "doShowProgress 2");
        uiHandler.post(messageDialogRunnable);
    }

    /**
     * Returns 1 when the external storage state is neither mounted nor mounted read-only, and 0
     * otherwise.
     */
    private static int hasSDCard() {
        Environment.getExternalStorageDirectory();
        String state = Environment.getExternalStorageState();
        return !Environment.MEDIA_MOUNTED.equals(state) && !Environment.MEDIA_MOUNTED_READ_ONLY.equals(state) ? 1
                : 0;
    }

    /**
     * Before readiness it queues code 3. Afterwards it hides the banner unless the provider is
     * "none", clears adVisible only when the server confirms no banner is shown, and runs the
     * lazy-load task with 1, where showAds uses 0.
     */
    public static void hideAds() {
        if (!adServerReady) {
            pendingAdEvents.add(3);
            pendingAdEvents.add(0);
        } else {
            if (adServer.currentProvider != "none") {
                Log.e("FX", "HideBanner");
                adServer.hideBanner(rootLayout);
            }
            if (adServer.isBannerShown() == false && adVisible == true) {
                Log.e("FX", "hideAds");
                adVisible = false;
            }
            adServer.runLazyLoadTask(1);
        }
    }

    /**
     * Only queues code 4 before readiness. Once the server is ready the call does nothing.
     */
    public static void hideTapjoyAds() {
        if (!adServerReady) {
            pendingAdEvents.add(4);
            pendingAdEvents.add(0);
        }
    }

    /**
     * Builds the same invitation Toast array that initializeGame builds inline.
     */
    private void initInviteToasts() {
        inviteToasts = new Toast[10];
        inviteToasts[0] = Toast.makeText(instance, getString(2131034898), Toast.LENGTH_SHORT);
        inviteToasts[1] = Toast.makeText(instance, getString(2131034899), Toast.LENGTH_SHORT);
        inviteToasts[2] = Toast.makeText(instance, getString(2131034902), Toast.LENGTH_SHORT);
        inviteToasts[3] = Toast.makeText(instance, getString(2131034900), Toast.LENGTH_SHORT);
        inviteToasts[4] = Toast.makeText(instance, getString(2131034901), Toast.LENGTH_SHORT);
        inviteToasts[5] = Toast.makeText(instance, getString(2131034906), Toast.LENGTH_SHORT);
        inviteToasts[7] = Toast.makeText(instance, getString(2131034905), Toast.LENGTH_SHORT);
        inviteToasts[6] = Toast.makeText(instance, getString(2131034903).replaceAll("|", ""),
                Toast.LENGTH_SHORT);
        inviteToasts[8] = Toast.makeText(instance, getString(2131034904), Toast.LENGTH_SHORT);
        inviteToasts[9] = Toast.makeText(instance, getString(2131034907), Toast.LENGTH_SHORT);
    }

    /**
     * Returns 1 when the file exists and 0 when it does not or the check throws.
     */
    public static int isFileExisted(String filePath) {
        try {
            File f = new File(filePath);
            if (!f.exists())
                return 0;
            return 1;
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * Any network type in CONNECTED state counts, and errors give 0. checkNetworkConnection
     * instead looks only at mobile and wifi and reports 1 if the check itself throws.
     */
    public static int isNetworkAvailable() {
        try {
            ConnectivityManager cm = (ConnectivityManager) instance.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (cm == null)
                return 0;

            NetworkInfo[] ninfos = cm.getAllNetworkInfo();

            if (ninfos != null) {
                for (int i = 0; i < ninfos.length; i++)
                    if (ninfos[i].getState() == NetworkInfo.State.CONNECTED)
                        return 1;
            }
        } catch (Exception e) {
        }

        return 0;
    }

    /**
     * Reports whether the display's natural orientation is landscape: width greater than height at
     * rotation 0 or 180, or width smaller than height at 90 or 270. A 1280x800 panel at ROTATION_0
     * gives true, and a 480x800 phone at ROTATION_0 gives false.
     */
    public static boolean isTablet() {
        Display display = instance.getWindowManager().getDefaultDisplay();

        int horizontalOrientation = (display.getOrientation() == Surface.ROTATION_180)
                || (display.getOrientation() == Surface.ROTATION_0) ? 1
                : 0;

        if ((display.getWidth() > display.getHeight()
                && (horizontalOrientation == 1) || (display.getWidth() < display
                        .getHeight() && (horizontalOrientation == 0)))) {
            return true;
        }
        return false;
    }

    /**
     * Returns 0 while wifiManager is null, even if Wi-Fi is on.
     */
    public static int isWifiEnabled() {
        return wifiManager != null && wifiManager.isWifiEnabled() ? 1
                : 0;
    }

    /**
     * Only on isXperia devices at API 9 or later. It returns 1 when any input device's key map
     * labels DPAD_CENTER with O_BUTTON_LABEL; errors give 0.
     */
    public static int isXOkeysSwapped() {
        int ret = 0;

        if ((isXperia() == 0) || (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD)) {
            return ret;
        }

        try {
            int[] devices = InputDevice.getDeviceIds();

            for (int i = 0; devices != null && i < devices.length; i++) {
                KeyCharacterMap kcm = KeyCharacterMap.load(devices[i]);
                if (kcm != null && O_BUTTON_LABEL == kcm.getDisplayLabel(KeyEvent.KEYCODE_DPAD_CENTER)) {
                    ret = 1;
                    Log.i("TaylorQ",
                            " O button is mapped with DPAD_CENTER! X and O are swapped!");
                    return ret;
                }
            }
        } catch (Exception e) {
        }
        return ret;
    }

    public static int isXperia() {
        return getBuildType() != 1 ? 0 : 1;
    }

    /**
     * Builds the same two spinner string arrays that initializeGame fills inline.
     */
    private void initSpinnerStrings() {
        spinnerStrings = new String[10];
        spinnerStringsAlt = new String[10];
        spinnerStringsAlt[0] = getString(2131034980);
        spinnerStringsAlt[1] = getString(2131034981);
        spinnerStringsAlt[2] = getString(2131034984);
        spinnerStringsAlt[3] = getString(2131034982);
        spinnerStringsAlt[4] = getString(2131034983);
        spinnerStringsAlt[5] = getString(2131034988);
        spinnerStringsAlt[7] = getString(2131034987);
        spinnerStringsAlt[6] = getString(2131034985);
        spinnerStringsAlt[8] = getString(2131034986);
        spinnerStringsAlt[9] = getString(2131034989);
        spinnerStrings[0] = getString(2131034970);
        spinnerStrings[1] = getString(2131034971);
        spinnerStrings[2] = getString(2131034974);
        spinnerStrings[3] = getString(2131034972);
        spinnerStrings[4] = getString(2131034973);
        spinnerStrings[5] = getString(2131034978);
        spinnerStrings[7] = getString(2131034977);
        spinnerStrings[6] = getString(2131034975);
        spinnerStrings[8] = getString(2131034976);
        spinnerStrings[9] = getString(2131034979);
    }

    /**
     * Starts from 1, so an exception during the check reports a connection. Only the mobile and
     * wifi network types are examined.
     */
    private int checkNetworkConnection() {
        int result = 1;
        try {
            ConnectivityManager mgrCon = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo mobileNetInfo = mgrCon
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetInfo = mgrCon
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            boolean connected = (mobileNetInfo != null && mobileNetInfo.getState() == NetworkInfo.State.CONNECTED)
                    || (wifiNetInfo != null && wifiNetInfo.getState() == NetworkInfo.State.CONNECTED);
            result = connected ? 1 : 0;
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Builds the same invitation title array that initializeGame fills inline.
     */
    private void initInviteStrings() {
        inviteStrings = new String[10];
        inviteStrings[0] = getString(2131034908);
        inviteStrings[1] = getString(2131034909);
        inviteStrings[2] = getString(2131034912);
        inviteStrings[3] = getString(2131034910);
        inviteStrings[4] = getString(2131034911);
        inviteStrings[5] = getString(2131034916);
        inviteStrings[7] = getString(2131034915);
        inviteStrings[6] = getString(2131034913).replaceAll("|", "");
        inviteStrings[8] = getString(2131034914);
        inviteStrings[9] = getString(2131034917);
    }

    /**
     * The IMEI is upper-cased and Base64-encoded into the opref parameter before the browser is
     * opened.
     */
    public static void launchCustomerSupport() {
        String url = "http://ingameads.example/redir/?from=F3HM&op=ANMP&ctg=SUPPORT&opref="
                + Base64Coder.encodeString(getIMEI().toUpperCase());
        Log.d("NFL2013", url);
        openBrowser(url);
    }

    /**
     * Negative languages become 0. It sets GLiveMain.launched after starting the activity;
     * onDestroy checks that flag and then does not call Exit.
     */
    public static void launchGLLive(int langID) {
        if (langID < 0) {
            langID = 0;
        }

        gllLanguage = langID;
        Intent intent = new Intent(GameRenderer.context, GLiveMain.class);
        if (manufacturer.indexOf("sharp") != -1) {
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        }
        intent.putExtra("language", langID);
        intent.putExtra("gginame", "27148");
        GameRenderer.context.startActivity(intent);
        GLiveMain.launched = true;
    }

    /**
     * Stores the credentials in statics and runs GLLiveLaunchRunnable on the UI thread.
     */
    public static void launchGLLive(String user, String pass) {
        liveUserName = user;
        liveUserPassword = pass;
        instance.runOnUiThread(new GLLiveLaunchRunnable());
    }

    /**
     * Negative languages become 0. igpLaunched is set before the activity is started.
     */
    public static void launchIGP(int languageId) {
        if (languageId < 0) {
            languageId = 0;
        }
        igpLanguage = languageId;
        Intent intent = new Intent(GameRenderer.context, IGPFreemiumActivity.class);
        if (manufacturer.indexOf("sharp") != -1) {
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        }
        intent.putExtra("language", languageId);
        igpLaunched = true;
        GameRenderer.context.startActivity(intent);
    }

    /**
     * Stores screenId for free cash first. It shows the welcome screen only when SplashScreen is
     * ready and one exists, then disables ads and returns 1; otherwise it returns 0.
     */
    public static int launchWelcomeScr(int screenId) {
        int ret = 0;
        freeCashLanguage = screenId;
        if (SplashScreen.isReady) {
            welcomeScreenId = screenId;
            if (splashScreen != null) {
                welcomeScreenEnabled = false;
                welcomeScreenShown = true;
                splashScreen.postPrepare();
                adsAllowed = 0;
                ret = 1;
            }
        }
        return ret;
    }

    /**
     * Stores the language for later free-cash calls. Before readiness it queues code 7; afterwards
     * it starts a background ad refresh with that language.
     */
    public static void loadFreeCash(int languageIndex) {
        Log.i("CaseyK", "==============loadFreeCash()=============");
        freeCashLanguage = languageIndex;
        if (!adServerReady) {
            pendingAdEvents.add(7);
            pendingAdEvents.add(languageIndex);
        } else {
            Log.i("CaseyK",
                    "==============loadFreeCash()============= 111");
            adServer.languageIndex = languageIndex;
            Log.i("CaseyK",
                    "==============loadFreeCash()============= 222");
            adServer.refreshAdsInBackground();
        }
    }

    /**
     * Builds the same friend Toast array that initializeGame builds inline.
     */
    private void initFriendToasts() {
        friendToasts = new Toast[10];
        friendToasts[0] = Toast.makeText(instance, getString(2131034930), Toast.LENGTH_SHORT);
        friendToasts[1] = Toast.makeText(instance, getString(2131034931), Toast.LENGTH_SHORT);
        friendToasts[2] = Toast.makeText(instance, getString(2131034934), Toast.LENGTH_SHORT);
        friendToasts[3] = Toast.makeText(instance, getString(2131034932), Toast.LENGTH_SHORT);
        friendToasts[4] = Toast.makeText(instance, getString(2131034933), Toast.LENGTH_SHORT);
        friendToasts[5] = Toast.makeText(instance, getString(2131034938), Toast.LENGTH_SHORT);
        friendToasts[7] = Toast.makeText(instance, getString(2131034937), Toast.LENGTH_SHORT);
        friendToasts[6] = Toast.makeText(instance, getString(2131034935).replaceAll("|", ""),
                Toast.LENGTH_SHORT);
        friendToasts[8] = Toast.makeText(instance, getString(2131034936), Toast.LENGTH_SHORT);
        friendToasts[9] = Toast.makeText(instance, getString(2131034939), Toast.LENGTH_SHORT);
    }

    /**
     * Builds the same award Toast array that initializeGame builds inline.
     */
    private void initAwardToasts() {
        awardToasts = new Toast[10];
        awardToasts[0] = Toast.makeText(instance, getString(2131034920), Toast.LENGTH_SHORT);
        awardToasts[1] = Toast.makeText(instance, getString(2131034921), Toast.LENGTH_SHORT);
        awardToasts[2] = Toast.makeText(instance, getString(2131034924), Toast.LENGTH_SHORT);
        awardToasts[3] = Toast.makeText(instance, getString(2131034922), Toast.LENGTH_SHORT);
        awardToasts[4] = Toast.makeText(instance, getString(2131034923), Toast.LENGTH_SHORT);
        awardToasts[5] = Toast.makeText(instance, getString(2131034928), Toast.LENGTH_SHORT);
        awardToasts[7] = Toast.makeText(instance, getString(2131034927), Toast.LENGTH_SHORT);
        awardToasts[6] = Toast.makeText(instance, getString(2131034925).replaceAll("|", ""),
                Toast.LENGTH_SHORT);
        awardToasts[8] = Toast.makeText(instance, getString(2131034926), Toast.LENGTH_SHORT);
        awardToasts[9] = Toast.makeText(instance, getString(2131034929), Toast.LENGTH_SHORT);
    }

    /**
     * The native methods below are bound to the library loaded in onCreate. Calling any of them
     * before System.loadLibrary throws UnsatisfiedLinkError.
     */
    public static native void nativeAbortGLFriendLoading();

    private static native void nativeAccelerator(float x, float y, float z);

    public static native void nativeAddInviteFriend(String friend_uid);

    private static native int nativeCanInterrupt();

    public static native void nativeCheckFBLogged(int loggedIn);

    public static native void nativeETMoreFreeGame();

    public static native void nativeEnableColorCorrection(int profile);

    public static native void nativeEventOnFacebookInviteFriend(int success, String friendUid);

    public static native void nativeEventOnGLLiveInviteFriend(int success, String friendUid);

    private static native void nativeGetMAC(String mac);

    private static native void nativeGetSDCard(String sdFolder);

    private static native void nativeGetUDID(String udid);

    private static native void nativeGetUpdateProfileInfoCB(int flag);

    public static native void nativeHideKeyboard();

    public static native void nativeInit();

    public static native void nativeInviteFriend();

    public static native int nativeIsInLoadingState();

    public static native void nativeIsMoga(int isMoga);

    public static native void nativeIsOButton(int isOButton);

    static native void nativeIsShowDialog(int shown);

    public static native void nativeIsSlideEnable(int enabled);

    public static native void nativeIsTryLoginGLLive();

    public static native void nativeMogaConnected(int connected);

    public static native void nativeNoPauseSound(int noPause);

    public static native void nativeOnEditorEnd(String text);

    public static native void nativeOnFBDialogDidComplete();

    public static native void nativeOnFBDialogDidFail();

    public static native void nativeOnKeyDown(int key);

    public static native void nativeOnKeyUp(int key);

    public static native void nativeOnLoginFBFail(int code);

    public static native void nativeOnTouch(int action, int x, int y,
            int pointerId);

    private static native void nativeOrientation(float x, float y, float z);

    public static native void nativePauseSound();

    public static native void nativeResetIAP(int a);

    public static native void nativeResumeGameSound(int musicActive);

    public static native void nativeResumeSound();

    private static native void nativeSendEventPush(int launchedFromPush, int pushType);

    public static native void nativeSendGLInvitation(String uids);

    /**
     * Despite its name this is plain Java. It opens the SMS app with the message filled in and no
     * recipient.
     */
    public static void nativeSendSMS(String message) {
        Intent smsIntent = new Intent(Intent.ACTION_VIEW,
                Uri.fromParts("sms", "", null));
        smsIntent.putExtra("sms_body", message);
        instance.startActivity(smsIntent);
    }

    private static native void nativeSet4(String country, String model,
            String firmware, String os);

    public static native void nativeSetAdsType(int type);

    public static native void nativeSetFailUserName(String userName);

    public static native void nativeSetOrientation(int orientation);

    private native void nativeShowButton(int paramInt);

    public static native void nativeShowMogaControl();

    public static native void nativeSplashScreenFunc(String filepath);

    private native void nativeTouchPadMoved(int x, int y, int pointerId);

    private native void nativeTouchPadPressed(int x, int y, int pointerId);

    private native void nativeTouchPadReleased(int x, int y, int pointerId);

    /**
     * Needs telephonyService from initializeGame. It returns 1 only in SIM_STATE_READY.
     */
    public static int nativecheckSimCard() {
        return telephonyService.getSimState() == TelephonyManager.SIM_STATE_READY ? 1 : 0;
    }

    /**
     * Keeps one state per trophy in androidTrophy.dat, one number per line, defaulting to 127,
     * sets the given trophy to 1 and rewrites the whole file. For example, with three trophies and
     * no file, trophy 2 writes 127, 127, 1.
     */
    public static void notifyTrophy(int trophyId) {
        int idx = 0;
        int length = GLiveMain.trophies.length;
        if (trophyId >= 0 && trophyId <= length) {
            try {
                int[] states = new int[length];
                for (int i = 0; i < states.length; i++) {
                    states[i] = 127;
                }
                String path = sdFolderPath + "/androidTrophy.dat";
                File file = new File(path);
                if (file.exists()) {
                    BufferedReader reader = new BufferedReader(new FileReader(path));
                    int i = 0;
                    while (reader.ready()) {
                        states[i] = Integer.parseInt(reader.readLine());
                        i++;
                    }
                    reader.close();
                } else {
                    file.createNewFile();
                }
                // The state is set after the existing file is read, so earlier unlocks are kept in
                // the rewrite.
                states[trophyId] = 1;
                FileWriter writer = new FileWriter(file, false);
                for (; idx < states.length; idx++) {
                    writer.append(String.valueOf(states[idx]));
                    writer.append('\n');
                }
                writer.flush();
                writer.close();
            } catch (Exception e) {
                Log.e("Game", "Notify Trophy Error ........................." + e.getMessage());
            }
        }
    }

    /**
     * Builds the same login Toast array that initializeGame builds inline.
     */
    private void initLoginToasts() {
        loginToasts = new Toast[10];
        loginToasts[0] = Toast.makeText(instance, getString(2131034990), Toast.LENGTH_SHORT);
        loginToasts[1] = Toast.makeText(instance, getString(2131034991), Toast.LENGTH_SHORT);
        loginToasts[2] = Toast.makeText(instance, getString(2131034994), Toast.LENGTH_SHORT);
        loginToasts[3] = Toast.makeText(instance, getString(2131034992), Toast.LENGTH_SHORT);
        loginToasts[4] = Toast.makeText(instance, getString(2131034993), Toast.LENGTH_SHORT);
        loginToasts[5] = Toast.makeText(instance, getString(2131034998), Toast.LENGTH_SHORT);
        loginToasts[7] = Toast.makeText(instance, getString(2131034997), Toast.LENGTH_SHORT);
        loginToasts[6] = Toast.makeText(instance, getString(2131034995).replaceAll("|", ""),
                Toast.LENGTH_SHORT);
        loginToasts[8] = Toast.makeText(instance, getString(2131034996), Toast.LENGTH_SHORT);
        loginToasts[9] = Toast.makeText(instance, getString(2131034999), Toast.LENGTH_SHORT);
    }

    public static void onHDGameLoading() {
        Log.i("RobinLee", "onHDGameLoading");
        onHDTrackingLaunchGame();
    }

    /**
     * Runs HDTrackingRunnable on a new thread, so the caller is not blocked by the request.
     */
    public static void onHDTrackingLaunchGame() {
        new Thread(new HDTrackingRunnable()).start();
    }

    public static void onRateGame() {
        new Thread(new RateGameRunnable()).start();
    }

    /**
     * Ignores null or empty URLs, and a start failure, such as no browser available, is only
     * printed.
     */
    public static void openBrowser(String url) {
        if (url != null && url.length() > 0) {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                instance.startActivity(i);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Fetches the redirect synchronously, so it blocks the calling thread for the network round
     * trip. The response body is then opened as a URL; a null result opens nothing.
     */
    public static void openFacebookHit() {
        String facebookRequestUrl = "http://ingameads.example/redir/?from=FROMGAME&op=IPHO&pp=1&t=facebook&game=TOGAME&ver=VERSION&lg=LANG&country=COUNTRY&d=DEVICE&f=FIRMWARE&udid=UDID";
        facebookRequestUrl = facebookRequestUrl.replace("FROMGAME", "F3HM");
        Log.i("RobinLee", " GGC_GAME_OPERATOR = ANMP");
        facebookRequestUrl = facebookRequestUrl.replace("IPHO", "ANMP");
        facebookRequestUrl = facebookRequestUrl.replace("TOGAME", "F3HM");
        facebookRequestUrl = facebookRequestUrl.replace("VERSION", "1.5.0");
        // Replacements are case-sensitive and run in order over the whole string, so only the
        // upper-case tokens change and parameter names such as lg= and country= are left as
        // written.
        facebookRequestUrl = facebookRequestUrl.replace("LANG", Locale
                .getDefault().getLanguage());
        facebookRequestUrl = facebookRequestUrl.replace("COUNTRY", Locale
                .getDefault().getCountry());
        facebookRequestUrl = facebookRequestUrl.replace("DEVICE",
                Build.MANUFACTURER + "_" + Build.MODEL);
        facebookRequestUrl = facebookRequestUrl.replace("FIRMWARE",
                Build.VERSION.RELEASE);
        facebookRequestUrl = facebookRequestUrl.replace("UDID",
                Device.getDeviceId());

        String redirectUrl = getRedirectURL(facebookRequestUrl);
        if (redirectUrl == null)
            return;
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(redirectUrl));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        GameRenderer.context.startActivity(intent);
        Log.i("caseyK", "FACEBOOK_HIT " + facebookRequestUrl);
    }

    /**
     * freeCashLanguage picks the languageCodes entry, for example 3 gives "DE". An index outside 0
     * to 9 throws and is caught, so no request is sent.
     */
    public static void openFreeCashHit() {
        try {
            Log.i("CaseyK", "==============GetFreeCash()=============");
            String UDID = Device.getDeviceId();
            String DEVICE_NAME = Build.MANUFACTURER + "_" + Build.MODEL;
            String FIRMWARE = Build.VERSION.RELEASE;
            freeCashRequestUrl = "http://ingameads.example/redir/ads_server.php?game_code=GAME_CODE&udid=UDID&d=DEVICE_NAME&f=FIRMWARE&lg=LANGUAGE&game_ver=GAMEVERSION&freecash=1";
            freeCashRequestUrl = freeCashRequestUrl.replace("LANGUAGE",
                    languageCodes[freeCashLanguage]);
            freeCashRequestUrl = freeCashRequestUrl.replace("GAME_CODE", "F3HM");
            freeCashRequestUrl = freeCashRequestUrl.replace("UDID", UDID);
            freeCashRequestUrl = freeCashRequestUrl.replace("DEVICE_NAME",
                    DEVICE_NAME);
            freeCashRequestUrl = freeCashRequestUrl.replace("FIRMWARE",
                    FIRMWARE);
            freeCashRequestUrl = freeCashRequestUrl.replace("GAMEVERSION", "1.5.0");
            freeCashRequestUrl = freeCashRequestUrl.replaceAll(" ", "");

            Log.i("ADSERVER", "********************|| Checking free cash...");
            Log.i("ADSERVER",
                    "********************|| free cash request: ||******************** "
                            + freeCashRequestUrl);
            if (IsCurrentNetworkConnectionExist() != 0) {
                new Thread(new FreeCashRequestRunnable()).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A negative language reuses the last one given, which starts at 0. It sets
     * IGPFreemiumActivity.running before starting the activity, which IGPFreemium_isRunning and
     * onDestroy read.
     */
    public static void openIGP(int languageId) {
        if (languageId < 0) {
            languageId = lastIgpLanguage;
        } else {
            lastIgpLanguage = languageId;
        }
        Log.e("FX", "Open IGP JAVA");
        IGPFreemiumActivity.running = true;
        Intent intent = new Intent(instance, IGPFreemiumActivity.class);
        intent.putExtra("language", languageId);
        intent.putExtra("nolostcontext", 1);
        instance.startActivity(intent);
    }

    private void initAskSuccessToasts() {
        askSuccessToasts = new Toast[10];
        askSuccessToasts[0] = Toast.makeText(instance, getString(2131034950), Toast.LENGTH_SHORT);
        askSuccessToasts[1] = Toast.makeText(instance, getString(2131034951), Toast.LENGTH_SHORT);
        askSuccessToasts[2] = Toast.makeText(instance, getString(2131034954), Toast.LENGTH_SHORT);
        askSuccessToasts[3] = Toast.makeText(instance, getString(2131034952), Toast.LENGTH_SHORT);
        askSuccessToasts[4] = Toast.makeText(instance, getString(2131034953), Toast.LENGTH_SHORT);
        askSuccessToasts[5] = Toast.makeText(instance, getString(2131034958), Toast.LENGTH_SHORT);
        askSuccessToasts[7] = Toast.makeText(instance, getString(2131034957), Toast.LENGTH_SHORT);
        askSuccessToasts[6] = Toast.makeText(instance, getString(2131034955).replaceAll("|", ""),
                Toast.LENGTH_SHORT);
        askSuccessToasts[8] = Toast.makeText(instance, getString(2131034956), Toast.LENGTH_SHORT);
        askSuccessToasts[9] = Toast.makeText(instance, getString(2131034959), Toast.LENGTH_SHORT);
    }

    public static native boolean processTouchpadAsPointer(int arg1,
            ViewParent arg2, boolean arg3);

    private void initSendSuccessToasts() {
        sendSuccessToasts = new Toast[10];
        sendSuccessToasts[0] = Toast.makeText(instance, getString(2131034940), Toast.LENGTH_SHORT);
        sendSuccessToasts[1] = Toast.makeText(instance, getString(2131034941), Toast.LENGTH_SHORT);
        sendSuccessToasts[2] = Toast.makeText(instance, getString(2131034944), Toast.LENGTH_SHORT);
        sendSuccessToasts[3] = Toast.makeText(instance, getString(2131034942), Toast.LENGTH_SHORT);
        sendSuccessToasts[4] = Toast.makeText(instance, getString(2131034943), Toast.LENGTH_SHORT);
        sendSuccessToasts[5] = Toast.makeText(instance, getString(2131034948), Toast.LENGTH_SHORT);
        sendSuccessToasts[7] = Toast.makeText(instance, getString(2131034947), Toast.LENGTH_SHORT);
        sendSuccessToasts[6] = Toast.makeText(instance, getString(2131034945).replaceAll("|", ""),
                Toast.LENGTH_SHORT);
        sendSuccessToasts[8] = Toast.makeText(instance, getString(2131034946), Toast.LENGTH_SHORT);
        sendSuccessToasts[9] = Toast.makeText(instance, getString(2131034949), Toast.LENGTH_SHORT);
    }

    /**
     * Returns every line of the file in order. The file must exist, or FileInputStream throws
     * before anything is read.
     */
    public static ArrayList<String> readFileArrayString(File file) throws IOException {
        ArrayList<String> list = new ArrayList<String>();
        FileInputStream stream = new FileInputStream(file);
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        int i = 0;
        while (true) {
            String line = reader.readLine();
            if (line == null) {
                reader.close();
                return list;
            }
            list.add(i, line);
            i++;
        }
    }

    // The first line holds the number of entries
    public static void saveFileArrayString(File file, ArrayList<String> list) throws IOException {
        FileOutputStream stream = new FileOutputStream(file);
        OutputStreamWriter writer = new OutputStreamWriter(stream);
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                list.set(0, "" + list.size());
            }
            writer.append(list.get(i) + "\n");
        }
        writer.close();
        stream.close();
    }

    /**
     * Starts the home screen. The activity stays alive in the background.
     */
    public static void sendAppToBackground() {
        Intent i = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_HOME);
        instance.startActivity(i);
    }

    public static void setDeviceVolume(int volumeValue) {
    }

    /**
     * Writes straight to preferences. getPasswordGllive still prefers a non-empty value from
     * GLLiveActivity.
     */
    public static void setPasswordGLLive(String password) {
        if (SUtils.getContext() == null)
            SUtils.setContext(instance);
        SUtils.setPreference("NFL13GLPASS", password, "NFL13GLIVE");
    }

    public static void setUsernameGLLive(String username) {
        if (SUtils.getContext() == null)
            SUtils.setContext(instance);

        SUtils.setPreference("NFL13GLNAME", username, "NFL13GLIVE");
    }

    /**
     * Before readiness it queues code 2 with the language. Afterwards it returns early without a
     * network or when ads are disallowed; otherwise it shows the banner, marks it visible and runs
     * the lazy-load task with 0.
     */
    public static void showAds(int languageIndex) {
        Log.e("FX", "Oh fuck I'm here");
        if (!adServerReady) {
            pendingAdEvents.add(2);
            pendingAdEvents.add(languageIndex);
        } else {
            try {
                Log.e("FX", "m_isAdsVisible = " + adVisible);

                if (isNetworkAvailable() != 1 || adsAllowed == 0) {
                    Log.e("FX", "SHOW ADS FAIL");

                    if (adVisible) {
                        Log.e("FX", "Ad is visible");
                    }
                    if (adsAllowed == 0) {
                        Log.e("FX", "CanShowAds false");
                    }
                    return;
                }

                Log.e("FX", "SHOW ADS");

                adServer.languageIndex = languageIndex;
                adServer.showBanner(rootLayout);
                adVisible = true;
            } catch (Exception e) {
            }
            adServer.runLazyLoadTask(0);
        }
    }

    /**
     * Stores the three texts in statics and posts the shared alertRunnable, so the call is safe
     * from any thread.
     */
    public static void showAlert(String title, String msg, String btn) {
        alertTitle = title;
        alertMessage = msg;
        alertButton = btn;
        Log.i("Alex.Doe", "doShowProgress 3");
        instance.uiHandler.post(alertRunnable);
    }

    /**
     * Before readiness it queues code 8. Afterwards it refreshes capped ads with the stored
     * free-cash language, only if the server has free cash.
     */
    public static void showFreeCash() {
        if (!adServerReady) {
            pendingAdEvents.add(8);
            pendingAdEvents.add(0);
        } else {
            Log.i("caseyK", "==============showFreeCash");

            adServer.languageIndex = freeCashLanguage;
            if (adServer.freeCashAvailable) {
                adServer.refreshCappedAds();
            }
        }
    }

    public static void showGLLiveWelcome() {
        GLLiveActivity.popupWelcomeUser(instance, rootLayout);
    }

    /**
     * Before readiness it queues code 6. Afterwards it records the preferred network, starts
     * adServer.loadInterstitial, builds the request URL with an encrypted query and sends it on a
     * new thread when connected.
     */
    public static void showInterstitial(int languageIndex, String preferredNetwork) {
        if (!adServerReady) {
            pendingAdEvents.add(6);
            pendingAdEvents.add(languageIndex);
        } else {
            AdServer.interstitialState = preferredNetwork;
            adServer.languageIndex = languageIndex;
            adServer.loadInterstitial();
            try {
                String model = Build.MANUFACTURER + "_" + Build.MODEL;
                String firmware = Build.VERSION.RELEASE;

                interstitialUrl = "http://ingameads.example/redir/ads_server.php?game_code=SOURCEGAMECODE&udid=IMEI&d=DEVICE&f=FIRMWARE&lg=LANGCODE&game_ver=GAMEVERSION&os=android&igp_rev=1003&interstitials=1";
                interstitialUrl = interstitialUrl.replace("SOURCEGAMECODE", "F3HM");
                interstitialUrl = interstitialUrl.replace("GAMEVERSION", "1.5.0");
                interstitialUrl = interstitialUrl.replace("LANGCODE", Locale
                        .getDefault().getLanguage());
                interstitialUrl = interstitialUrl.replace("DEVICE", model);
                interstitialUrl = interstitialUrl.replace("FIRMWARE", firmware);
                // A null IMEI is sent as "2", the same rule RateTheGame uses.
                if (getIMEI() == null) {
                    interstitialUrl = interstitialUrl.replace("IMEI", "2");
                } else {
                    interstitialUrl = interstitialUrl.replace("IMEI", getIMEI());
                }
                Log.e("FX", "RobinLee AD_REQUEST_INTERSTITIALS ====== "
                        + interstitialUrl.replace(" ", ""));

                // Splits at the first '?' and replaces the query with its encrypted form. For
                // example, "base?a=1&b=2" becomes "base?data=" + crypt("a=1&b=2") + "&enc=1".
                String[] urlParts = interstitialUrl.split("[?]");
                interstitialUrl = urlParts[0] + "?data=" + Encrypter.crypt(urlParts[1])
                        + "&enc=1";

                if (IsCurrentNetworkConnectionExist() != 0) {
                    new Thread(new InterstitialRequestRunnable()).start();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 0 shows the current language's friend toast, and any other value its invitation toast.
     */
    public static void showNotifInviteMsg(int success) {
        Log.i("jordanx", "showNotifInviteMsg" + success);
        if (success == 0) {
            friendToasts[currentLanguage].show();
        } else {
            inviteToasts[currentLanguage].show();
        }
    }

    public static void splashScreenFunc(String imagePath) {
        Log.i("GAME", imagePath + "");
        nativeSplashScreenFunc(imagePath);
    }

    /**
     * The welcome screen runnable runs on its own thread with the given id.
     */
    public static void startWelcomeScreen(int screenId) {
        (new Thread(new WelcomeScreenRunnable(screenId))).start();
    }

    /**
     * Without a network the latch stays cleared and no request starts, so later calls do nothing
     * until get or clear is called with a null currency.
     */
    public static void updateAwardByTypeInTapjoy(int awardValue) {
        if (tapjoyAwardIdle) {
            tapjoyAwardIdle = false;
            if (isNetworkAvailable() == 1)
                getAwardByTypeInTapjoy(creditsCurrency, awardValue);
        }
    }

    /**
     * Routes key presses and releases to onKeyDown and onKeyUp only when the game is initialized,
     * the surface is ready and the input field is hidden. Otherwise default dispatch runs, so the
     * text field receives typing.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled = false;

        if (gameInitialized && GameGLSurfaceView.surfaceReady && inputField.getVisibility() != View.VISIBLE) {
            int keyCode = event.getKeyCode();
            // On API 11 to 13, volume presses set skipFocusChange before the key is handled.
            if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
                    && event.getAction() == KeyEvent.ACTION_DOWN
                    && Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1
                    && Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                GameGLSurfaceView.skipFocusChange = true;
            }

            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                handled = onKeyDown(event.getKeyCode(), event);
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                handled = onKeyUp(event.getKeyCode(), event);
            } else
                handled = super.dispatchKeyEvent(event);
        } else {
            handled = super.dispatchKeyEvent(event);
        }
        return handled;
    }

    /**
     * Every accuracy level, including unknown ones, marks the sensor accurate. Readings are
     * therefore forwarded once any accuracy report has arrived.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO)
            sensorAccurate = true;
        else
            switch (accuracy) {
            case SensorManager.SENSOR_STATUS_ACCURACY_LOW:
                sensorAccurate = true;
                break;
            case SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM:
                sensorAccurate = true;
                break;
            case SensorManager.SENSOR_STATUS_ACCURACY_HIGH:
                sensorAccurate = true;
                break;
            default:
                sensorAccurate = true;
                break;
            }
    }

    /**
     * Request 100 is the installer started in onCreate: any result other than 1 exits the app.
     * Other requests reach the superclass only with a nonzero result, and request 64206 is passed
     * on to the Facebook library.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("facebook on activity result requestCode "
                + requestCode);
        // 100 = result of the game installer
        if (requestCode == 100) {
            super.onActivityResult(requestCode, resultCode, data);
            System.out.println(" resultCode " + resultCode);
            if (resultCode != 1) {
                Exit();
            }
        } else {
            if (resultCode != 0) {
                super.onActivityResult(requestCode, resultCode, data);
            }
            System.out.println("1");
            if (requestCode == 64206) {
                FacebookAndroidGLSocialLib.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Repeats GetPhoneLanguage's mapping only for logging. currentLanguage is never changed here,
     * and the gameInitialized check returns in both cases.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Locale mainLocal = Locale.getDefault();
        String l = mainLocal.getISO3Language();
        String c = mainLocal.getISO3Country();

        int langIdx = 0;
        if (l.equals("eng")) {
            langIdx = 0;
        } else if (l.equals("fra")) {
            langIdx = 1;
        } else if (l.equals("deu")) {
            langIdx = 3;
        } else if (l.equals("ita")) {
            langIdx = 4;
        } else if (l.equals("spa")) {
            langIdx = 2;
        } else if (l.equals("kor")) {
            langIdx = 8;
        } else if (l.equals("jpn")) {
            langIdx = 6;
        } else if (l.equals("bra")) {
            langIdx = 5;
        } else if (l.equals("por") && c.equals("BRA")) {
            langIdx = 5;
        } else if ((l.equals("cmn") || l.equals("zho")) && c.equals("CHN")) {
            langIdx = 7;
        } else if (l.equals("rus")) {
            langIdx = 9;
        }

        Log.i("NFL 2013 Pro", "m_GameLanguage == " + currentLanguage
                + "; langIdx === " + langIdx);
        if (!gameInitialized) {
            return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A second instance that is not the task root finishes at once and skips all setup.
        // onDestroy repeats this check so such instances do not tear down shared state.
        if (!isTaskRoot()) {
            finish();
        } else {
            if (!nativeLibLoaded) {
                Log.d("Game", "Game::onCreate() Try to Load SO_LIB_FILE=nfl2013");
                System.loadLibrary("nfl2013");
                Log.d("Game", "Game::onCreate() Load finished nfl2013");
                nativeLibLoaded = true;
            }

            instance = this;

            // Sets up the controller before the window flags. The listener's callbacks come on a
            // Handler bound to the main thread.
            controller = Controller.getInstance(this);
            controller.d();
            controller.a(mogaListener, new Handler());

            int windowFlags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            // Full screen with the screen kept on for as long as this window is visible.
            getWindow().setFlags(windowFlags, windowFlags);

            // Must come before initializeGame's setContentView; requesting a window feature after
            // content is added throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);

            telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

            // The installer is launched at most once per process. The early return skips the rest
            // of onCreate, and onResume does nothing until GameInstaller.sbStarted is set.
            if (GameInstaller.sbStarted == false && installerLaunched == false) {
                installerLaunched = true;
                try {
                    Intent intent = new Intent();
                    intent.putExtras(getIntent());
                    intent.setClassName(getPackageName(), getPackageName()
                            + ".installer.GameInstaller");
                    // Its result comes back in onActivityResult as request code 100.
                    instance.startActivityForResult(intent, 100);
                    return;
                } catch (Exception e) {
                }
            }
            Log.d("Game", "Game::onCreate() 2");
        }
    }

    /**
     * Builds the horizontal progress dialog for DIALOG_PROGRESS. onPrepareDialog resets it and
     * starts a fresh ProgressThread each time it is shown.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
        case DIALOG_PROGRESS:
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMessage("Loading...");
            progressDialog.setOnDismissListener(new ProgressDismissListener(this));

            dialog = progressDialog;
            break;
        }
        return dialog;
    }

    @Override
    protected void onDestroy() {
        Log.d("Game", "Game::onDestroy()");

        // The ad server is destroyed before the task-root check, so even a duplicate instance
        // destroys the shared server.
        if (adServer != null) {
            adServer.destroy();
        }

        // A non-root instance only calls the superclass, leaving the receiver, sensors and
        // controller of the real game activity untouched.
        if (isTaskRoot() == false) {
            try {
                super.onDestroy();
            } catch (Exception ex) {
            }
            return;
        }

        if (splashScreen != null) {
            SplashScreen.exit();
            splashScreen = null;
        }

        try {
            unregisterSensor();
        } catch (Exception ex) {
        }

        try {
            if (receiver != null) {
                unregisterReceiver(receiver);
                receiver = null;
            }
        } catch (Exception e2) {
        }

        GameController.onDestroy();

        try {
            super.onDestroy();
        } catch (Exception ex) {
        }
        // The process is killed only when the game really started and no GL Live or IGP activity
        // is running on top, so leaving for those screens does not end the app.
        if (appStarted && GameInstaller.sbStarted && !GLiveMain.launched
                && !IGPFreemiumActivity.running && isTaskRoot()) {
            Log.d("Game", "Game::onDestroy(), Exit();");
            try {
                Exit();
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public void onDismissScreen(Ad ad) {
        System.out.println("onDismissScreen");
    }

    @Override
    public void onFailedToReceiveAd(Ad ad, ErrorCode errorCode) {
        Log.d("FXZ", "onFailedToReceiveAd");
        System.out.println("onFailedToReceiveAd");
        interstitialAd = null;
    }

    @Override
    public void onGlobalLayout() {
    }

    /**
     * While the game is active, search and volume keys fall through to the system, camera and
     * focus keys are swallowed, Back and Menu are debounced, and everything else goes to
     * GameController. Before the game is ready, or while it is inactive, it returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i("Game", "App OnKeyDown");

        if (gameInitialized && GameGLSurfaceView.surfaceReady) {
            if (gameActive && keyCode != KeyEvent.KEYCODE_SEARCH && keyCode != KeyEvent.KEYCODE_VOLUME_UP
                    && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_CAMERA || keyCode == KeyEvent.KEYCODE_FOCUS) {
                    Log.i("Game",
                            "------------------drewm disable camera ------keydown");
                    return true;
                } else {
                    // Tracking Menu lets the framework deliver long presses, which onKeyLongPress
                    // consumes.
                    if (keyCode == KeyEvent.KEYCODE_MENU)
                        event.startTracking();

                    // Ignore repeated back/menu presses
                    if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
                        if ((System.currentTimeMillis() - lastKeyDownTime) < keyDebounceMs)
                            return true;
                        else
                            lastKeyDownTime = System.currentTimeMillis();
                    }

                    // On these devices sensorLockMode 0 gives keys back to the system. Back with
                    // Alt held is sent to native code as code 1004, bypassing GameController.
                    if (xperiaDevice) {
                        if (sensorLockMode == 0) {
                            return false;
                        }
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.isAltPressed()) {
                            Log.d("Game", "------onKeyDown: O Key");
                            nativeOnKeyDown(1004);
                            return true;
                        }
                    }

                    GameController.onKeyDown(keyCode, event);

                    return true;
                }
            } else
                event.startTracking();
        }
        return false;
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return true;
    }

    /**
     * Checks run in a fixed order: drop search, camera and focus; close a closing splash; let Back
     * hide a style-1 spinner; block Back and Start in the loading state; send the app home on Back
     * when showHomeOnBack is set; debounce; then forward to GameController.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled = false;

        Log.e("FX", "On Key Up");
        if (gameInitialized && GameGLSurfaceView.surfaceReady) {
            if (gameActive && (keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN)) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_CAMERA
                        || keyCode == KeyEvent.KEYCODE_FOCUS) {
                    Log.e("FX", "Drop key up 3");
                    return true;
                }

                // Only the first release of a key counts here. Back closes the splash, and every
                // other key is swallowed while the splash is closing.
                if (event.getRepeatCount() == 0 && splashScreen != null
                        && SplashScreen.isRunning && SplashScreen.isClosing) {
                    if (keyCode == KeyEvent.KEYCODE_BACK)
                        splashScreen.closeSplash();
                    Log.e("FX", "Drop key up 4");
                    return true;
                }

                if (keyCode == KeyEvent.KEYCODE_BACK && spinnerMode == 1) {
                    doHideProgress();
                    handled = true;
                    Log.e("FX", "Drop key up 5");
                } else {
                    boolean isOButton = false;
                    if (xperiaDevice && keyCode == KeyEvent.KEYCODE_BACK) {
                        if (event.isAltPressed()) {
                            nativeIsOButton(1);
                            isOButton = true;
                        } else {
                            nativeIsOButton(0);
                            isOButton = false;
                        }
                    }

                    // A Back that is not the Alt-held variant, or Start, during the native loading
                    // state is swallowed and shows the current language's invitation toast.
                    if (((keyCode == KeyEvent.KEYCODE_BACK && !isOButton) || keyCode == KeyEvent.KEYCODE_BUTTON_START)
                            && nativeIsInLoadingState() == 1) {
                        handled = true;
                        inviteToasts[currentLanguage].show();
                        Log.e("FX", "Drop key up 6");
                    } else if (keyCode == KeyEvent.KEYCODE_BACK && showHomeOnBack) {
                        handled = true;
                        System.out.println("sendAppToBackground");
                        sendAppToBackground();
                        Log.e("FX", "Drop key up 77");
                    } else {
                        // Ignore repeated back/menu releases
                        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
                            // The second condition ignores a negative difference, which happens if
                            // the wall clock moves backwards, so the key is not dropped then.
                            if (((System.currentTimeMillis() - lastKeyUpTime) < keyDebounceMs)
                                    && (System.currentTimeMillis() - lastKeyUpTime >= 0)) {
                                Log.e("FX", "Drop key up 7");
                                return true;
                            } else
                                lastKeyUpTime = System.currentTimeMillis();
                        }

                        if (xperiaDevice) {
                            if (keyCode == KeyEvent.KEYCODE_BACK && event.isAltPressed()) {
                                Log.d("Game", "------onKeyUp: O Key");
                                nativeOnKeyUp(1004);
                                Log.e("FX", "Drop key up 8");
                                return true;
                            }
                            // Wait until the native side can be interrupted
                            int waitTime = 0;
                            // Blocks the calling thread, polling every 5 ms until native code
                            // allows an interruption or waitTime goes past keyDebounceMs.
                            while (nativeCanInterrupt() == 0) {
                                try {
                                    Thread.sleep(5);
                                } catch (Exception ex) {
                                }
                                waitTime += 5;
                                if (waitTime > keyDebounceMs)
                                    break;
                            }
                        }

                        Log.e("FX", "Native On Key Up");
                        GameController.onKeyUp(keyCode, event);

                        handled = true;
                    }
                }
            } else
                Log.e("FX", "Drop key up 2");
        } else
            Log.e("FX", "Drop key up 1");

        return handled;
    }

    @Override
    public void onLeaveApplication(Ad ad) {
        System.out.println("onLeaveApplication");
    }

    /**
     * setIntent is not called, so getIntent in onResume still returns the original launch intent
     * and its extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        C2DMAndroidUtils.onNewIntent(intent);
    }

    /**
     * Dismisses the progress dialog, stops sensors and orientation updates, saves and hides any
     * open text input, pauses rendering, closes open friend lists and hides ads. Until the game is
     * initialized it only calls the superclass.
     */
    @Override
    protected void onPause() {
        if (progressDialog != null)
            progressDialog.dismiss();
        Log.d("Game", "Game::onPause()");
        if (!gameInitialized) {
            Log.d("Game", "Game::onPause()1111111111111");
            super.onPause();
            return;
        }

        Log.d("Game", "Game::onPause()22222222222222222");
        super.onPause();

        unregisterSensor();
        if (adServer != null) {
            adServer.onPause();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD
                && Build.DEVICE.compareTo("flyer") != 0)
            if (orientationListener != null)
                orientationListener.disable();

        // The typed text is saved in savedInputText before the field is hidden, and the surface
        // background is reset to transparent.
        if (inputField != null && inputField.getVisibility() == View.VISIBLE) {
            inputMethodManager.hideSoftInputFromWindow(
                    inputField.getWindowToken(), 0);
            inputField.setVisibility(View.GONE);
            savedInputText = inputField.getText().toString();
            glSurfaceView.setBackgroundColor(Color.TRANSPARENT);
        }

        glSurfaceView.pauseRendering();

        // The activity is finished but fbInviteShowing stays set, so onResume reopens the list.
        // glLiveInviteShowing below works the same way.
        if (fbInviteShowing) {
            if (FacebookListActivity.instance != null) {
                FacebookListActivity.instance.finish();
            }
        }
        if (glLiveInviteShowing) {
            if (GLLiveListActivity.instance != null) {
                GLLiveListActivity.instance.finish();
            }
        }

        hideAds();

        GameController.onPause();
    }

    /**
     * Each show resets progress to 0 and starts a new ProgressThread fed by progressHandler. A
     * thread start failure is swallowed.
     */
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        switch (id) {
        case DIALOG_PROGRESS:
            if (progressDialog != null) {
                progressDialog.setProgress(0);
                progressThread = new ProgressThread(this, progressHandler);
                try {
                    progressThread.start();
                } catch (Exception ex) {
                }
            }
            break;
        }
    }

    @Override
    public void onPresentScreen(Ad ad) {
        System.out.println("onPresentScreen");
    }

    @Override
    public void onReceiveAd(Ad ad) {
        Log.d("FXZ", "onReceiveAd");
        // Display is handed to ShowInterstitialTask, posted on a Handler bound to the calling
        // thread.
        new Handler().post(new ShowInterstitialTask(this));
    }

    /**
     * Does nothing until the installer has finished. It then runs initializeGame once, resumes
     * rendering, sensors and orientation, replays push events while the game is active, reopens
     * friend lists, hides ads and resumes the controller and ad server.
     */
    @Override
    protected void onResume() {
        Log.d("Game", "Game::onResume()");
        super.onResume();

        if (GameInstaller.sbStarted == false) {
            return;
        }

        appStarted = true;

        // Running setup here rather than in onCreate means it waits for GameInstaller.sbStarted,
        // which the early return above checks.
        if (!gameInitialized) {
            initializeGame();
        }

        C2DMAndroidUtils.CancelAll(true);

        glSurfaceView.resumeRendering();

        if (wifiManager == null)
            wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);

        sensorManager.registerListener(this, accelerometer,
                SensorManager.SENSOR_DELAY_UI);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD
                && Build.DEVICE.compareTo("flyer") != 0) {
            if (orientationListener == null)
                orientationListener = new OrientationListener(this, this);
            orientationListener.enable();
        }

        if (gameActive) {
            Bundle bundle = this.getIntent().getExtras();

            if (bundle != null) {
                // A numeric GAME_LAUNCH_FROM_PN extra is reported to native code as a launch from
                // a push. A non-numeric value is caught and only logged.
                String strPNFromGame = bundle.getString("GAME_LAUNCH_FROM_PN");

                if (strPNFromGame != null && !"".equals(strPNFromGame)) {
                    try {
                        int intPN = Integer.parseInt(strPNFromGame);
                        nativeSendEventPush(1, intPN);
                        Log.i("Java:Event tracking ###########:  ",
                                "Event GAME_LAUNCH_FROM_PN = " + intPN);
                    } catch (Exception ex) {
                        Log.i("Java:Event tracking ###########:  ",
                                "Errorrrrrrrrrrrr GAME_LAUNCH_FROM_PN = ");
                    }
                }
            }

            String filePathPNShow = sdFolderPath + "/" + "PNShow.dat";

            File pushNotFile = new File(filePathPNShow);
            ArrayList<String> arrString = new ArrayList<String>();
            // The file is deleted only after every entry has been sent. If parsing fails partway,
            // the file stays and is read again on the next resume.
            if (pushNotFile.exists()) {
                Log.i("Java:Event tracking ###########:  ",
                        "Have event GAME_LAUNCH_FROM_PN = ");
                try {
                    arrString = readFileArrayString(pushNotFile);
                    // The first line holds the entry count
                    for (int i = 1; i < arrString.size(); ++i) {
                        int intPN = Integer.parseInt(arrString.get(i));
                        nativeSendEventPush(0, intPN);
                        Log.i("Java:Event tracking ###########:  ",
                                "Event HavePN = " + intPN);
                    }
                    pushNotFile.delete();
                } catch (Exception ex) {
                    Log.i("Java:Event tracking ###########:  ",
                            "Errorrrrrrrrrrrr GAME_LAUNCH_FROM_PN = ");
                }
            }
        }

        if (fbInviteShowing) {
            FriendList_ShowFBInvitation();
        }
        if (glLiveInviteShowing) {
            FriendList_ShowGLLiveInvitation();
        }

        lastResumeTime = System.currentTimeMillis();

        if (gameInitialized) {
            hideAds();
        }

        GameController.onResume();
        if (adServer != null) {
            adServer.onResume();
        }
    }

    @Override
    public boolean onSearchRequested() {
        return false;
    }

    /**
     * Forwards accelerometer readings only when the sensor lock is off, the game is active, the
     * surface is ready and an accuracy report has arrived. The readings are remapped into the
     * engine's axes before being sent.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (sensorLockMode == 0 || !gameActive)
            return;

        if (!(GameGLSurfaceView.surfaceReady))
            return;

        synchronized (this) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER
                    && sensorAccurate) {

                // Axes are swapped from Honeycomb on
                if (GetOSVersion() > Build.VERSION_CODES.GINGERBREAD_MR1) {
                    // Above API 10 the first two axes are swapped and, unless inverted, negated.
                    // For example, (1, 2, 9.8) is sent as (-2, -1, 9.8).
                    if (accelerometerInverted)
                        nativeAccelerator(event.values[1], event.values[0],
                                event.values[2]);
                    else
                        nativeAccelerator(-event.values[1], -event.values[0],
                                event.values[2]);
                } else {
                    if (accelerometerInverted)
                        nativeAccelerator(event.values[0], event.values[1],
                                event.values[2]);
                    else
                        nativeAccelerator(-event.values[0], -event.values[1],
                                event.values[2]);
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalyticsTracker.activityStart(this);
        // The tracker is initialised with the application context after activityStart has run for
        // this activity.
        GoogleAnalyticsTracker.Init(getApplicationContext());
    }

    @Override
    protected void onStop() {
        Log.d("Game", "Game::onStop()");
        super.onStop();
        // Every stop posts a local push through SendPushToMyself with type "10" and an empty
        // bundle.
        C2DMAndroidUtils.SendPushToMyself(new Bundle(), "10", "Helllloooooooooooooo", true);
        GoogleAnalyticsTracker.activityStop(this);
    }

    /**
     * Always returns false. It forwards touches only when the splash is not running, the game is
     * initialized and active, the surface is ready and the input field is hidden.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (SplashScreen.isRunning)
            return false;

        if (gameInitialized && GameGLSurfaceView.surfaceReady) {

            if (gameActive && inputField.getVisibility() != View.VISIBLE) {
                if (xperiaDevice) {
                    int action = event.getAction();
                    // The low byte holds the action and the next byte the pointer index. For
                    // example, 0x0105 is ACTION_POINTER_DOWN for pointer index 1.
                    int actionMasked = (action) & MotionEvent.ACTION_MASK;
                    int pCount = event.getPointerCount();
                    int actionIdx = (action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
                    int pID = event.getPointerId(actionIdx);

                    if (touchpadSupported) {
                        // touchpad event
                        if (InputDevice.SOURCE_TOUCHPAD == event.getSource()) {
                            GameController.onTouchEvent(event);

                            if (action == MotionEvent.ACTION_DOWN) {
                                try {
                                    nativeTouchPadPressed((int) event.getX(actionIdx),
                                            (int) event.getY(actionIdx), pID);
                                } catch (Exception e) {
                                }
                            }

                            if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                                try {
                                    nativeTouchPadPressed((int) event.getX(actionIdx),
                                            (int) event.getY(actionIdx), pID);
                                } catch (Exception e) {
                                }
                            }

                            if (action == MotionEvent.ACTION_MOVE) {
                                for (int i = 0; i < pCount; i++) {
                                    int movePID = event.getPointerId(i);
                                    try {
                                        nativeTouchPadMoved((int) event.getX(i),
                                                (int) event.getY(i), movePID);
                                    } catch (Exception e) {
                                    }
                                }
                            }

                            if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
                                try {
                                    nativeTouchPadReleased((int) event.getX(actionIdx),
                                            (int) event.getY(actionIdx), pID);
                                } catch (Exception e) {
                                }
                            }

                            if (action == MotionEvent.ACTION_UP) {
                                for (int i = 0; i < pCount; i++) {
                                    event.getPointerId(i);
                                    try {
                                        nativeTouchPadReleased((int) event.getX(i),
                                                (int) event.getY(i), event.getPointerId(i));
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        } else {
                            // normal touchscreen event

                            // down single touch
                            if ((action == MotionEvent.ACTION_DOWN)
                                    || (actionMasked == MotionEvent.ACTION_POINTER_DOWN)) {
                                int x = (int) event.getX(actionIdx);
                                int y = (int) event.getY(actionIdx);
                                // A press outside 0 to renderWidth by 0 to renderHeight is sent as
                                // action 0, the release code, so it cannot start a touch. Inside,
                                // it is sent as 1. For example, x=820 with a width of 800 sends 0.
                                if ((x > GameRenderer.renderWidth)
                                        || (y > GameRenderer.renderHeight) || (x < 0)
                                        || (y < 0)) {
                                    Log.i("CaseyK", "check touch 1");
                                    nativeOnTouch(0, x, y, pID);
                                } else {
                                    Log.i("CaseyK", "check touch 2");
                                    nativeOnTouch(1, x, y, pID);
                                }
                            }

                            // single move
                            if (action == MotionEvent.ACTION_MOVE) {
                                for (int i = 0; i < pCount; i++) {
                                    int x = (int) event.getX(i);
                                    int y = (int) event.getY(i);
                                    // Each pointer in a move is checked on its own: inside the
                                    // render area it is sent as 2, outside as 0.
                                    if ((x > GameRenderer.renderWidth)
                                            || (y > GameRenderer.renderHeight) || (x < 0)
                                            || (y < 0)) {
                                        Log.i("CaseyK", "check touch 3");
                                        nativeOnTouch(0, x, y,
                                                event.getPointerId(i));
                                    } else {
                                        Log.i("CaseyK", "check touch 4");
                                        nativeOnTouch(2, x, y,
                                                event.getPointerId(i));
                                    }
                                }
                            }

                            // single up
                            if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
                                int x = (int) event.getX(actionIdx);
                                int y = (int) event.getY(actionIdx);
                                Log.i("CaseyK", "check touch 5");
                                nativeOnTouch(0, x, y, pID);
                            }

                            // release multi touches
                            if (action == MotionEvent.ACTION_UP) {
                                for (int i = 0; i < pCount; i++) {
                                    Log.i("CaseyK", "check touch 6");
                                    nativeOnTouch(0, (int) event.getX(i),
                                            (int) event.getY(i), event.getPointerId(i));
                                }
                            }
                        }
                    }
                } else {
                    int action = event.getAction();
                    int actionMasked = (action) & MotionEvent.ACTION_MASK;
                    int pCount = event.getPointerCount();
                    int actionIdx = (action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
                    int pID = event.getPointerId(actionIdx);

                    // down single touch
                    if ((action == MotionEvent.ACTION_DOWN)
                            || (actionMasked == MotionEvent.ACTION_POINTER_DOWN)) {
                        int x = (int) event.getX(actionIdx);
                        int y = (int) event.getY(actionIdx);
                        // The same bounds rule as the touchpad path: 1 for a press inside the
                        // render area, 0 outside.
                        if ((x > GameRenderer.renderWidth)
                                || (y > GameRenderer.renderHeight) || (x < 0)
                                || (y < 0)) {
                            Log.i("CaseyK", "check touch 7");
                            nativeOnTouch(0, x, y, pID);
                        } else {
                            Log.i("CaseyK", "check touch 8");
                            nativeOnTouch(1, x, y, pID);
                        }
                    }

                    // single move
                    if (action == MotionEvent.ACTION_MOVE) {
                        for (int i = 0; i < pCount; i++) {
                            int x = (int) event.getX(i);
                            int y = (int) event.getY(i);
                            if ((x > GameRenderer.renderWidth)
                                    || (y > GameRenderer.renderHeight) || (x < 0)
                                    || (y < 0)) {
                                Log.i("CaseyK", "check touch 9");
                                nativeOnTouch(0, x, y,
                                        event.getPointerId(i));
                            } else {
                                Log.i("CaseyK", "check touch 10");
                                nativeOnTouch(2, x, y,
                                        event.getPointerId(i));
                            }
                        }
                    }

                    // single up
                    if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
                        int x = (int) event.getX(actionIdx);
                        int y = (int) event.getY(actionIdx);
                        Log.i("CaseyK", "check touch 11");
                        nativeOnTouch(0, x, y, pID);
                    }

                    // release multi touches
                    if (action == MotionEvent.ACTION_UP) {
                        for (int i = 0; i < pCount; i++) {
                            Log.i("CaseyK", "check touch 12");
                            nativeOnTouch(0, (int) event.getX(i),
                                    (int) event.getY(i), event.getPointerId(i));
                        }
                    }
                }
            }
        }

        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Enabling the touchpad pointer needs the window attached, so it waits for the first focus
        // gain and then is not retried.
        if (hasFocus && !touchpadPointerSet) {
            enableTouchpadPointer(true);
            touchpadPointerSet = true;
        }
    }

    /**
     * These surface callbacks are registered only on xperiaDevice, and they do nothing.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
