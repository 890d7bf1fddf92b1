/*
 * Hosts the game in a full-screen SurfaceView and connects the Android lifecycle to native code
 * through JNIBridge. onCreate builds the layout and loads the native library. Until setup is done,
 * each onResume launches the installer activity with request code 100. Only a result code of 1 in
 * onActivityResult creates the controllers, runs native init and sets installDone. Input, surface
 * and overlay callbacks reach the controllers or native code only after that. The static helpers,
 * such as OpenKeyboard, ExitGame and the progress methods, work through the static instance, which
 * onCreate sets and ExitGame clears.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.solsatra.android.ANMP.GloftF3HM.GLUtils.Device;
import com.solsatra.android.ANMP.GloftF3HM.GLUtils.LowProfileListener;
import com.solsatra.android.ANMP.GloftF3HM.GLUtils.SUtils;
import com.solsatra.android.ANMP.GloftF3HM.GLUtils.Tracking;
import com.solsatra.android.ANMP.GloftF3HM.PackageUtils.JNIBridge;
import com.solsatra.android.ANMP.GloftF3HM.PackageUtils.controllers.InputController;
import com.solsatra.android.ANMP.GloftF3HM.PackageUtils.controllers.OverlayController;
import com.solsatra.android.ANMP.GloftF3HM.installer.IReferrerReceiver;
import com.solsatra.gameoptions.GameOptions;
import com.solsatra.glads.GLAds;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public class MainActivity extends Activity implements SurfaceHolder.Callback
{
    /**
     * Hidden text field shared by the whole process; it is built once, in the first onResume, and
     * added GONE to that activity's layout.
     */
    public static KeyboardEditText inputField;
    public static InputMethodManager inputMethodManager;
    /**
     * Created in the first onResume; OpenKeyboard posts to it, so keyboard requests must come
     * after that resume.
     */
    public static Handler keyboardHandler;
    public static GLAds glAds;
    static String deviceName;
    static final int STATE_VISIBLE = 0;
    static final int STATE_HIDDEN = 1;
    private static String LOG_TAG = "ACP_LOGGER";
    public static SurfaceView surfaceView = null;
    public static String manufacturer = "";
    public static String model = "";
    /**
     * Set in onCreate and cleared in ExitGame; the static helpers below dereference it, so they
     * assume an activity has been created.
     */
    public static MainActivity instance = null;
    public static boolean isSurfaceReady = false;
    public static boolean lockOrientation = true;
    private static boolean isFirstResumeDone = false;
    public static boolean keyboardOpen = false;
    public static boolean initialized = false;
    public static int keyboardInputType = 0;
    public static int keyboardMaxLength = 0;
    public static String keyboardText = "";
    /**
     * Snapshot of the text passed to OpenKeyboard, taken at the moment the keyboard is requested.
     */
    public static String keyboardTextCopy = "";
    public static boolean isLargeScreen = false;
    /**
     * Language codes looked up by index; buildUpdateUrl reads only index 1.
     */
    private static String[] languageCodes = { "ID", "EN", "FR", "DE", "SP", "IT", "JP", "BR", "CN", "KR", "RU", "TR", "AR", "ZT", "TH", "ID", "VI" };
    /**
     * Connect timeout, in milliseconds, for the request sent by facebookGLSocialLib_sendHit.
     */
    private static int connectTimeoutMs = 1500;
    /**
     * False until the installer returns result code 1. Every forwarding callback checks it before
     * it touches inputController, overlayController or native code.
     */
    private boolean installDone;
    /**
     * Read by restartApp: when true, a relaunch is scheduled before the process is killed.
     */
    private boolean restartScheduled = false;
    private RelativeLayout rootLayout = null;
    private InputController inputController = null;
    private OverlayController overlayController = null;
    /**
     * Fixed once in onCreate from the display size; applyOrientation uses it to choose a landscape
     * or a portrait range.
     */
    boolean isLandscape = false;
    int screenRotation = -1;
    private OrientationEventListener orientationListener = null;
    private boolean autoRotate = true;
    DialogInterface.OnClickListener positiveClickListener = new PositiveClickListener(this);
    DialogInterface.OnClickListener negativeClickListener = new NegativeClickListener(this);
    DialogInterface.OnKeyListener dialogKeyListener = new DialogKeyListener(this);
    DialogInterface.OnKeyListener progressKeyListener = new ProgressKeyListener(this);
    Handler progressHandler = new ProgressHandler(this);
    static MyProgressDialog progressDialog = null;
    /**
     * Set to 0 by showProgressLoading and to 1 by hideProgress, the values of STATE_VISIBLE and
     * STATE_HIDDEN, just before a worker thread is started.
     */
    public static int progressState = 0;
    
    /**
     * Never returns, because it ends by killing the process. If the OS release string contains
     * neither 4.3 nor 4.4, the home screen is brought up first; on those two releases it waits 700
     * ms instead.
     */
    public static void ExitGame() {
    	if (Build.VERSION.RELEASE.indexOf("4.3") == -1 && Build.VERSION.RELEASE.indexOf("4.4") == -1) {
    		sendAppToBackground();
    	}
    	else {
    		try {
    			Thread.sleep(700L);
    		}
    		catch (Exception ex) {}
    	}
    	MainActivity.instance = null;
    	GameOptions.ExitGame();
        Process.killProcess(Process.myPid());
    }
    
    public static void NativeSetLockOrientation(final int lockOrientation) {
    	// Only 1 locks orientation; any other value, such as 0 or 2, unlocks it.
    	MainActivity.lockOrientation = (lockOrientation == 1);
    }
    
    public static void OpenKeyboard(final int keyboardMaxLength, final int keyboardInputType, final String keyboardText) {
    	// A max length of 0 or less is ignored and leaves all keyboard state untouched. Otherwise
    	// the empty message hands the work to keyboardHandler, which is null until the first
    	// onResume.
    	if (keyboardMaxLength > 0) {
    		MainActivity.keyboardText = keyboardText;
    		MainActivity.keyboardTextCopy = MainActivity.keyboardText;
    		MainActivity.keyboardOpen = true;
    		MainActivity.keyboardMaxLength = keyboardMaxLength;
    		MainActivity.keyboardInputType = keyboardInputType;
    		MainActivity.keyboardHandler.sendMessage(MainActivity.keyboardHandler.obtainMessage());
    	}
    }
    
    private boolean isPackageInstalled(final String packagename) {
        try {
            // getApplicationInfo throws for an unknown package, and the catch turns that into
            // false.
            return this.getPackageManager().getApplicationInfo(packagename, 0) != null;
        }
        catch (Exception ex) {
            return false;
        }
    }
    
    final void setKeepScreenOn(final boolean keepScreenOn) {
        surfaceView.setKeepScreenOn(keepScreenOn);
    }
    
    private void initInputControllers() {
        this.inputController = new InputController();
        (this.overlayController = new OverlayController()).init(this, this.rootLayout);
    }
    
    private void initNative() {
        JNIBridge.NativeInit();
    }
    
    /**
     * Sends one GET whose lg parameter is s, along with locale, device name and device
     * identifiers. It blocks until a response code arrives or the 1500 ms connect timeout passes.
     * Every exception is swallowed, including the one Android throws for network use on the main
     * thread, so the caller never learns whether the request was sent.
     */
    public static void facebookGLSocialLib_sendHit(final String s) {
        try {
            String operator = "ANMP";
            if (operator.equals("GAND")) {
                operator = "GAND";
            }
            else if (operator.equals("KT")) {
                operator = "KTOH";
            }
            else if (operator.equals("SKT")) {
                operator = "SKTS";
            }
            MainActivity.deviceName = Build.MANUFACTURER + "_" + Build.MODEL;
            // Spaces are removed, so manufacturer "Foo" and model "Bar 2" give "Foo_Bar2".
            MainActivity.deviceName = MainActivity.deviceName.replaceAll(" ", "");
            final String deviceId = Device.getDeviceId();
            final Locale locale = Locale.getDefault();
            final String country = locale.getCountry();
            final String upperCase = locale.getLanguage().toUpperCase();
            final String hdidfv = Device.getHDIDFV();
            final String androidId = Device.getAndroidId();
            final String baseUrl = "https://ingameads.example/redir/?from=F3HM&op=" + operator + "&game=" + "F3HM";
            final HttpURLConnection httpURLConnection = (HttpURLConnection)new URL(baseUrl + "&ver=" + "1.6.0s" + "&lg=" + s + "&country=" + country + "&d=" + MainActivity.deviceName + "&f=" + Build.VERSION.RELEASE + "&udid=" + deviceId + "&hdidfv=" + hdidfv + "&androidid=" + androidId + "&ctg=" + "FBOOK" + "&decrypted=1").openConnection();
            httpURLConnection.setConnectTimeout(MainActivity.connectTimeoutMs);
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setRequestProperty("Connection", "close");
            // Reading the response code is what sends the request; the body is never read.
            httpURLConnection.getResponseCode();
            httpURLConnection.disconnect();
        }
        catch (Exception ex) {}
    }
    
    /**
     * Called when the installer reports success. The controllers must exist before installDone is
     * set, because the input callbacks use them as soon as the flag is true.
     */
    private void initAfterInstall() {
        this.initInputControllers();
        this.initNative();
        LowProfileListener.ActivateImmersiveMode(this);
    }
    
    /**
     * Returns null before onCreate and after ExitGame.
     */
    public static Activity getActivityContext() {
        return MainActivity.instance;
    }

    // Optionally schedules a relaunch of the activity, then kills the process.
    final void restartApp() {
        // RTC uses wall-clock time and does not wake the device. The
        // relaunch fires about 900 ms from now with a copy of the launching intent.
        if (this.restartScheduled) {
            ((AlarmManager)this.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC, System.currentTimeMillis() + 900L, PendingIntent.getActivity(this, 0, new Intent(this.getIntent()), 32768));
        }
        if (Build.VERSION.SDK_INT > 7) {
            Process.killProcess(Process.myPid());
        }
        else {
            System.exit(0);
        }
    }
    
    /**
     * Must not run before onCreate, because instance is dereferenced. The static progressState is
     * written through the instance.
     */
    public static void hideProgress()
    {
        instance.progressState = 1;
        instance.startWorker();
    }

    // Maps the display rotation to a requested-orientation value, taking the device's natural orientation into account.
    private int getScreenRotation() {
        // Defaults to 1 (portrait), which the second switch keeps for rotation 0.
        int n = 1;
        final int rotation = this.getWindowManager().getDefaultDisplay().getRotation();
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int widthPixels = displayMetrics.widthPixels;
        final int heightPixels = displayMetrics.heightPixels;
        // False when rotation 0 or 2 shows a tall screen, or rotation 1 or 3 shows a wide one,
        // meaning the device is naturally portrait, and then the else branch applies. Example: a
        // phone at rotation 1 reporting 1920x1080 takes the else branch and gets 0 (landscape).
        if (((rotation != 0 && rotation != 2) || heightPixels <= widthPixels)
                && ((rotation != 1 && rotation != 3) || widthPixels <= heightPixels)) {
            // Naturally landscape device: rotation 0 gives 0 (landscape), 1 keeps 1 (portrait), 2
            // gives 8 (reverse landscape) and 3 gives 9 (reverse portrait).
            switch (rotation) {
                case 0: {
                    n = 0;
                    break;
                }
                case 1: {
                    break;
                }
                case 2: {
                    n = 8;
                    break;
                }
                case 3: {
                    n = 9;
                    break;
                }
                default: {
                    n = 0;
                    break;
                }
            }
        }
        else {
            // Naturally portrait device: rotation 0 keeps 1 (portrait), 1 gives 0 (landscape), 2
            // gives 9 (reverse portrait) and 3 gives 8 (reverse landscape).
            switch (rotation) {
                case 1: {
                    n = 0;
                    break;
                }
                case 2: {
                    n = 9;
                    break;
                }
                case 3: {
                    n = 8;
                    break;
                }
                default: {
                    break;
                }
            }
        }
        return n;
    }
    
    // Detects known app-patching tools.
    private boolean hasLuckyPatcher() {
        if (!this.isPackageInstalled("com.dimonvideo.luckypatcher") && !this.isPackageInstalled("com.forpda.lp") && !this.isPackageInstalled("com.example.lackypatch")) {
            if (!this.isPackageInstalled("com.android.vending.billing.InAppBillingService.LUCK")) {
                if (!this.isPackageInstalled("com.iplay.assistant")) {
                    return false;
                }
            }
        }
        return true;
    }
    
    public static String sGetDeviceRegion()
    {
        // Lowercased country of the default locale, so "US" becomes "us"; the result is empty when
        // the locale has no country.
        return Locale.getDefault().getCountry().toLowerCase();
    }

    /**
     * Starting the home screen moves the game to the background without finishing it; instance
     * must be non-null.
     */
    public static void sendAppToBackground() {
    	Intent i = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
    	MainActivity.instance.startActivity(i);
    }
    
    /**
     * Marks progress as visible and starts a worker, then posts HideProgressRunnable to the main
     * looper to run 5000 ms later.
     */
    public static void showProgressLoading() {
    	instance.progressState = 0;
    	instance.startWorker();
    	android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
    	handler.postDelayed(new HideProgressRunnable(), 5000);
    }

    public static void spopUpNewVersion(final String s, final String s2, final String s3, final int n) {
        instance.showNewVersionDialog(s, s2, s3, n);
    }
    
    public void showPendingDialog() {
    	runOnUiThread(new MoveToBackRunnable(this));
    }
    
    public void openUrl(final String s) {
        // Null or empty strings are ignored. A URL that no activity can handle throws, and the
        // exception is caught and printed.
        if (s != null && s.length() > 0) {
            try {
                this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    
    /**
     * Safe to call from any thread, because the dialog work is posted to the UI thread.
     */
    public void showNewVersionDialog(final String s, final String s2, final String s3, final int n) {
        this.runOnUiThread(new ShowDialogRunnable(this, n, s, s2, s3));
    }
    
    /**
     * Assembles the update query from region, OS release, device id, the lowercased
     * manufacturer_model pair and fixed game fields. manufacturer and model stay empty until
     * onCreate has run.
     */
    public String buildUpdateUrl() {
        final String sGetDeviceRegion = sGetDeviceRegion();
        final String release = Build.VERSION.RELEASE;
        final String deviceId = Device.getDeviceId();
        String operator = "ANMP";
        if (operator.equals("SKT")) {
            operator = "SKTS";
        }
        return "" + "https://ingameads.example/redir/?from=" + "F3HM" + "&game=" + "F3HM" + "&op=" + operator + "&ctg=UPDATE" + "&t=game" + "&country=" + sGetDeviceRegion + "&lg=" + MainActivity.languageCodes[1] + "&udid=" + deviceId + "&ver=" + "1.6.0s" + "&d=" + MainActivity.manufacturer + "_" + MainActivity.model + "&f=" + release + "&game_ver=" + "1.6.0s" + "&os=android" + "&igp_rev=" + "1005" + "&decrypted=1";
    }
    
    /**
     * With b false, orientation is locked to the current physical rotation through
     * getScreenRotation. With b true, the sensor may rotate within landscape or portrait, as set
     * by isLandscape. From API 18 the user variants are used, so the system rotation lock is
     * respected.
     */
    public void applyOrientation(final boolean b) {
        if (!b) {
            this.setRequestedOrientation(this.getScreenRotation());
        }
        else if (this.isLandscape) {
            if (Build.VERSION.SDK_INT >= 18) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
            }
            else {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }
        else if (Build.VERSION.SDK_INT >= 18) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
        }
        else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }
    
    public boolean isLargeScreen(final Context context) {
        // The low four bits of screenLayout hold the size class, and 3 or more means large or
        // xlarge.
        return Build.VERSION.SDK_INT >= 9 && (context.getResources().getConfiguration().screenLayout & 0xF) >= 3;
    }
    
    public void activateImmersiveMode() {
        LowProfileListener.ActivateImmersiveMode(this);
    }
    
    public void setKeyboardVisible(final boolean b) {
        runOnUiThread(new SetFlagRunnable(this, b));
    }
    
    /**
     * restartApp reads this flag later; ResetRunnable is posted to the UI thread after the flag is
     * written.
     */
    public void setRestartScheduled(final boolean restartScheduled) {
        this.restartScheduled = restartScheduled;
        runOnUiThread(new ResetRunnable(this));
    }
    
    public void startWorker() {
        new MessageThread(this).start();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // After setup, every result is passed to the overlay controller.
        if (this.installDone) {
            this.overlayController.onActivityResult(requestCode, resultCode, intent);
        }
        else {
            // Request 100 is the installer started from onResume, and only result code 1 counts as
            // success. initAfterInstall runs before installDone is set, so the input callbacks
            // never see the flag without controllers.
            if (requestCode == 100) {
                if (resultCode == 1) {
                    this.initAfterInstall();
                    this.installDone = true;
                }
                else {
                    this.finish();
                }
            }
            // Any other installer result ends the app: finish() is followed by ExitGame, which
            // kills the process.
            if (requestCode == 100 && resultCode != 1) {
                ExitGame();
            }
        }
    }
    
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launcher start that lands in an existing task closes at once, leaving the running game
        // on top.
        if (!this.isTaskRoot()) {
            final String action = this.getIntent().getAction();
            if (action != null && action.equals(Intent.ACTION_MAIN)) {
                this.finish();
                return;
            }
        }
        MainActivity.instance = this;
        if (this.hasLuckyPatcher()) {
            this.restartApp();
        }
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // For example, 1920x1080 counts as landscape; a square display counts as portrait.
        this.isLandscape = (displayMetrics.widthPixels > displayMetrics.heightPixels);
        this.installDone = false;
        // The native library must be loaded before any JNIBridge call.
        System.loadLibrary("Android");
        this.rootLayout = new RelativeLayout(this);
        MainActivity.surfaceView = new SurfaceView(this);
        MainActivity.surfaceView.setEnabled(true);
        MainActivity.surfaceView.setFocusable(true);
        MainActivity.surfaceView.setFocusableInTouchMode(true);
        // Registers this activity for surface callbacks; surfaceChanged and surfaceDestroyed reach
        // native code only after installDone.
        MainActivity.surfaceView.getHolder().addCallback(this);
        this.rootLayout.addView(MainActivity.surfaceView);
        this.setContentView(this.rootLayout);
        MainActivity.manufacturer = Build.MANUFACTURER.toLowerCase();
        MainActivity.model = Build.MODEL.toLowerCase();
        GameOptions.onCreate(this);
        // The orientation listener is skipped below API 9 and on the device named flyer; onResume
        // repeats the same check.
        if (Build.VERSION.SDK_INT >= 9 && Build.DEVICE.compareTo("flyer") != 0) {
            this.orientationListener = new OrientationListener(this, this);
        }
        SendInfo.setContext(MainActivity.instance);
        if (SUtils.getContext() == null) {
            SUtils.setContext(this);
        }
        Tracking.init();
        final String dataDir = new StringBuilder().append("/sdcard/Android/data/com.solsatra.android.ANMP.GloftF3HM/files").append("/").toString();
        final String obbDir = Environment.getExternalStorageDirectory() + "/Android/obb/" + "com.solsatra.android.ANMP.GloftF3HM";
        // The test flag may come from either the data folder or the obb folder.
        boolean b = SUtils.getOverriddenSettingBoolean(dataDir + "qaTestingConfigs.txt", "INSTALL_REFERRER_TEST");
        if (!b) {
            b = SUtils.getOverriddenSettingBoolean(obbDir + "/qaTestingConfigs.txt", "INSTALL_REFERRER_TEST");
        }
        if (b) {
            // When the flag is found in either place, a test install-referrer broadcast is sent.
            IReferrerReceiver.sendBroadcastIntent(this);
        }
        if (this.isLargeScreen(this)) {
            MainActivity.isLargeScreen = true;
        }
    }
    
    @Override
    public boolean onGenericMotionEvent(final MotionEvent motionEvent) {
        // The controller is asked only after setup; events it does not handle fall back to default
        // handling.
        return (this.installDone && this.inputController.onGenericMotionEvent(motionEvent)) || super.onGenericMotionEvent(motionEvent);
    }
    
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent keyEvent) {
        // Runs for every key before the controller sees it.
        LowProfileListener.onKeyDown(this, keyCode);
        boolean onKeyDown;
        if (this.installDone && this.inputController.onKeyDown(keyCode, keyEvent)) {
            onKeyDown = true;
            // While a full-screen ad is showing, any key the controller consumes is also passed to
            // the ad library's back-key handling.
            if (GLAds.isInFullScreenAd()) {
                GLAds.handleBackKey();
            }
        }
        else {
            onKeyDown = super.onKeyDown(keyCode, keyEvent);
        }
        return onKeyDown;
    }
    
    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent keyEvent) {
        return (this.installDone && this.inputController.onKeyUp(keyCode, keyEvent)) || super.onKeyUp(keyCode, keyEvent);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        if (this.installDone) {
            this.overlayController.onPause();
        }
        // Once the activity is finishing, installDone is cleared, so no later callback of this
        // instance reaches the controllers or native code.
        if (isFinishing()) {
            this.installDone = false;
        }
        GameOptions.onPause();
        // Sensor updates stop while paused; onResume enables the listener again.
        if (this.orientationListener != null) {
            this.orientationListener.disable();
        }
        Device.unregisterLocationListener();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // This block runs once per process. The hidden input field is built with the first resumed
        // activity and added only to that activity's layout.
        if (!MainActivity.initialized) {
            MainActivity.initialized = true;
            MainActivity.keyboardHandler = new InputFieldHandler(this);
            MainActivity.inputField = new KeyboardEditText(this);
            MainActivity.inputField.setOnKeyListener(new BackspaceKeyListener(this));
            MainActivity.inputField.setOnEditorActionListener(new EditorActionListener(this));
            MainActivity.inputField.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            MainActivity.inputField.setTextSize(16.0f);
            MainActivity.inputField.setTypeface(Typeface.create("Tahoma", Typeface.BOLD));
            MainActivity.inputField.setGravity(Gravity.CENTER);
            MainActivity.inputField.setVisibility(View.GONE);
            this.rootLayout.addView(MainActivity.inputField);
            MainActivity.inputMethodManager = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // Android delivers onActivityResult before onResume, so after a successful install this
        // branch sees installDone true and the installer is not started again. Until then, every
        // resume relaunches it with request code 100.
        if (this.installDone) {
            this.overlayController.onResume();
        }
        else {
            try {
                final Intent intent = new Intent();
                intent.setClassName("com.solsatra.android.ANMP.GloftF3HM", "com.solsatra.android.ANMP.GloftF3HM" + ".installer.GameInstaller");
                // Extras from the launching intent are passed on to the installer.
                intent.putExtras(this.getIntent());
                this.startActivityForResult(intent, 100);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        GameOptions.onResume();
        if (Build.VERSION.SDK_INT >= 9 && Build.DEVICE.compareTo("flyer") != 0) {
            if (this.orientationListener == null) {
                this.orientationListener = new OrientationListener(this, this);
            }
            this.orientationListener.enable();
        }
        Device.registerLocationListener();
        // Launch tracking is sent only on the first resume in the process, not when the game
        // returns from the background.
        if (!MainActivity.isFirstResumeDone) {
            Tracking.onLaunchGame(3);
            Tracking.onLaunchGame(2);
            MainActivity.isFirstResumeDone = true;
        }
    }
    
    @Override
    public boolean onTouchEvent(final MotionEvent motionEvent) {
        return (this.installDone && this.inputController.onTouchEvent(motionEvent)) || super.onTouchEvent(motionEvent);
    }
    
    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Native code gets 1 on focus gain and 0 on loss; immersive mode is reapplied on every
            // gain.
            JNIBridge.NativeHasFocus(1);
        }
        else {
            JNIBridge.NativeHasFocus(0);
        }
        if (hasFocus) {
            LowProfileListener.ActivateImmersiveMode(this);
        }
    }
    
    @Override
    public void surfaceChanged(final SurfaceHolder surfaceHolder, final int format, final int width, final int height) {
        // Only landscape sizes are forwarded, so a change to 1080x1920 is ignored.
        if (this.installDone && width > height) {
            JNIBridge.NativeSurfaceChanged(surfaceHolder.getSurface(), width, height);
        }
    }
    
    @Override
    public void surfaceCreated(final SurfaceHolder surfaceHolder) {
    }
    
    @Override
    public void surfaceDestroyed(final SurfaceHolder surfaceHolder) {
        if (this.installDone) {
            // A null surface with a 0x0 size tells native code that the surface is gone.
            JNIBridge.NativeSurfaceChanged(null, 0, 0);
        }
    }
}
