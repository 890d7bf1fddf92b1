/*
 * Shows a web page as a splash or welcome screen in a centred WebView, loading either a cached
 * local file or a remote URL. The remote URL comes from a template whose placeholder words are
 * swapped for device and locale values. Width and height are then appended, spaces removed, and
 * the query encrypted into a single data parameter. Static helpers manage welcome-screen folders
 * on external storage (download, readiness check, delete) and start worker threads. Static fields
 * such as languageIndex, currentUrl and the content size are shared: the static helpers and the
 * activity instance both write them.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.solsatra.android.ANMP.GloftF3HM.GLUtils.Device;
import com.solsatra.android.ANMP.GloftF3HM.GLUtils.Encrypter;
import com.solsatra.android.ANMP.GloftF3HM.GLUtils.SUtils;
import com.solsatra.android.ANMP.GloftF3HM.utils.GoogleAnalyticsTracker;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class SplashScreenActivity extends Activity
{
    public RelativeLayout layout;
	public WebView webView;
	/**
	 * Fallback screen size; onCreate and startSplash overwrite it with the real display size
	 * before any use in the shown code.
	 */
	static int screenWidth = 800;
	static int screenHeight = 480;

	private Display display;

	/**
	 * Content area is 80% of screen width and 83.5% of height, truncated. For example, 800x480
	 * gives 640x400, because 0.835*480 = 400.8. The same values size the WebView and are sent as
	 * the width and height query parameters.
	 */
	static int contentWidth;
	static int contentHeight;

	static boolean started = false;
	/** Set while WelcomeDownloader downloads; the other welcome tasks wait for it. */
	static volatile boolean downloading = false;

	/**
	 * Index into languageCodes, valid from 0 to 10. onCreate resets out-of-range values to 0, but
	 * loadLocalizedUrl, startSplash and isWSReady index without checking, so callers must pass a
	 * valid index.
	 */
	public static int languageIndex = 0;
	/**
	 * Set true once onCreate has started loading a page, and set false again by dismiss.
	 */
	public static boolean adShowing = false;
	
	/**
	 * Each upper-case word (FROM, COUNTRY, LANG, UDIDPHONE, DEVICE, FIRMWARE, VERSION) is a
	 * placeholder that String.replace swaps for a literal value, replacing every occurrence.
	 */
	public static String splashUrlTemplate =  "http://adserver.example/redir/ads/splashscreen_view.php?from=FROM&country=COUNTRY&lg=LANG&udid=UDIDPHONE&d=DEVICE&f=FIRMWARE&game_ver=VERSION&igp_rev=1004&os=android";
	public static String currentUrl = "";
	public static String hocUrlTemplate = "http://adserver.example/redir/ads/hocscreen.php?from=FROM&country=COUNTRY&lg=LANG&udid=UDIDPHONE&d=DEVICE&f=FIRMWARE&game_ver=VERSION&igp_rev=1004&os=android";

	public static String[] languageCodes = {"EN","FR","DE","IT","SP","JP","KR","CN","BR","RU","TR"};

	/**
	 * Registers the activity with SUtils as soon as it is constructed, so static helpers that call
	 * SUtils.getContext() can resolve storage paths and services.
	 */
	public SplashScreenActivity(){
		SUtils.setContext(this);
	}

	/**
	 * Builds the same encrypted URL as startSplash and loads it into this activity's webView. It
	 * reads contentWidth and contentHeight as they stand, so onCreate or startSplash must have set
	 * them first, or the URL carries width=0 and height=0.
	 */
	private void loadLocalizedUrl(int index)
	{
		languageIndex = index;

		String udid = Device.getDeviceId();
		String country  = Locale.getDefault().getCountry();
		String manufacturer = Build.MANUFACTURER+"_"+Build.MODEL;
		String firmware = Build.VERSION.RELEASE;

		currentUrl = splashUrlTemplate;

		currentUrl = currentUrl.replace("VERSION", "1.5.0");
		currentUrl = currentUrl.replace("LANG", languageCodes[languageIndex]);
		currentUrl = currentUrl.replace("COUNTRY", country);
		currentUrl = currentUrl.replace("FROM", "F3HM");
		currentUrl = currentUrl.replace("DEVICE", manufacturer);
		currentUrl = currentUrl.replace("FIRMWARE", firmware);
		currentUrl = currentUrl.replace("UDIDPHONE", udid);

		// Width and height are appended after the placeholder replacement, so their digits never
		// go through String.replace.
		currentUrl +="&width="+contentWidth;
		currentUrl +="&height="+contentHeight;

		// Removes every space in the whole URL; for example, a manufacturer and model joined as
		// "Maker_Model X" becomes "Maker_ModelX".
		currentUrl = currentUrl.replaceAll(" ","");

		// Encrypted URL
		String[] vals = currentUrl.split("[?]");
		// Splitting on '?' separates the base from the query. The result is
		// base?data=<Encrypter.crypt(query)>&enc=1. Only the text between the first and a second
		// '?' would be encrypted.
		currentUrl = vals[0]+"?data="+Encrypter.crypt(vals[1])+"&enc=1";

		webView.loadUrl(currentUrl);
	}

	/*
	 * Open links on behalf of the given activity
	 */
	static void launchMarket(SplashScreenActivity activity, String url)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		if(list.size() == 0)
		{
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/"+url.replace("market://","")));
		}
		activity.startActivity(intent);
	}

	static void launchAmazon(SplashScreenActivity activity, String url)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		if(list.size() == 0)
		{
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.replace("amzn://","http://")));
		}
		activity.startActivity(intent);
	}

	static void launchYoutube(SplashScreenActivity activity, String url)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		if(list.size() == 0)
		{
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v="+url.replace("vnd.youtube:","")));
		}
		activity.startActivity(intent);
	}

	/**
	 * Instance form of launchYoutube that uses this activity's own package manager and
	 * startActivity.
	 */
	private void openYoutube(String url)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		if(list.size() == 0)
		{
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v="+url.replace("vnd.youtube:","")));
		}
		startActivity(intent);
	}

	/**
	 * Instance form of launchMarket with the same market.android.com fallback.
	 */
	private void openMarket(String url)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		if(list.size() == 0)
		{
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/"+url.replace("market://","")));
		}
		startActivity(intent);
	}

	/**
	 * Instance form of launchAmazon with the same scheme swap.
	 */
	private void openAmazon(String url)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		if(list.size() == 0)
		{
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.replace("amzn://","http://")));
		}
		startActivity(intent);
	}

	public static void cacheAndStart(int langIndex)
	{
		startSplash(langIndex);
	}

	/*
	 * Delete the specified folder
	 */
	static void deleteDirWithSubdirs(File dir) {
		// Depth-first delete: children go first because File.delete cannot remove a non-empty
		// directory. Any exception, including a null list() result, is swallowed, so a failed
		// delete leaves the remaining files in place silently.
		try{
			if (dir.isDirectory())
		    {
		        String[] children = dir.list();
		        for (int i = 0; i < children.length; i++) {
		        	File child = new File(dir, children[i]);
					deleteDirWithSubdirs(child);
				}
		    }
			dir.delete();
		}
		catch(Exception e){
		}
	}

	/*
	 * Delete WelcomeScreen folder that contain a specified id
	 */
	public static void deleteWS(String welcomeID)
	{
		boolean mExternalStorageAvailable = false;
		String settingsPath = "";
		String state = Environment.getExternalStorageState();

		// Nothing is deleted when external storage is not mounted.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
		    mExternalStorageAvailable = true;
		}

		if (mExternalStorageAvailable)
		{
			// From API level 8 the app-specific external files directory is used; older systems
			// use the download cache directory with an extra F3HM level.
			if (Build.VERSION.SDK_INT >= 8) {
				settingsPath = SUtils.getContext().getExternalFilesDir(null)+"/WelcomeScreens/"+welcomeID;
			}
			else
				settingsPath = Environment.getDownloadCacheDirectory()+ "/WelcomeScreens/F3HM/"+welcomeID;

			File externalDir = new File(settingsPath);
			deleteDirWithSubdirs(externalDir);
		}
	}

	/*
	 * Download into a fresh folder; the folder is removed again if the download fails
	 */
	static void downloadFile(String url, String outputPath, String fileName) throws IOException {
	    BufferedInputStream in = null;
	    BufferedOutputStream fout = null;
	    HttpURLConnection con = null;
	    int b;

	    File externalDir = new File(outputPath);
		// Any existing folder at outputPath is wiped before downloading. Files already there are
		// lost even if the download that follows fails.
		deleteDirWithSubdirs(externalDir);
		
		externalDir.mkdirs();

	    try {
	        con = (HttpURLConnection) new URL(url).openConnection();
	        in = new BufferedInputStream(con.getInputStream());
	        fout = new BufferedOutputStream(new FileOutputStream(outputPath + "/"+fileName));
	        // Copies one byte per read; the buffered streams keep this from becoming one system
	        // call per byte.
	        while((b = in.read()) != -1) {
	            fout.write(b);
	        }

	        fout.flush();

	        fout.close();
	        in.close();
	        con.disconnect();
	    }
	    catch (Exception e) {
			// On any failure the freshly created folder is removed again, so no partial file
			// remains, and the exception is rethrown to the caller.
			deleteDirWithSubdirs(externalDir);
			throw e;
	    }
	    finally {
	        if (fout != null)
	        {
	            fout.flush();
	            fout.close();
	        }
	        if (in != null)
	            in.close();
	        if (con != null)
	            con.disconnect();
	    }
	}

	/*
	 * Download a welcome screen in the background
	 */
	public static void downloadWS(String url){
		// Defaults to language index 0, "EN".
		downloadWS(url,0);
	}

	public static void downloadWS(String url, int langIndex){
		// Returns at once; WelcomeDownloader runs on its own thread.
		new Thread(new WelcomeDownloader(langIndex,url)).start();
	}

	/*
	 * Request the encrypted URL and return the response body
	 */
	public static String getHttpResponse(String url) {
		// Encrypts the query the same way as the splash URL. A URL without '?' makes vals[1] throw
		// inside the try, so the method returns null.
		HttpClient httpclient = new DefaultHttpClient();

		BufferedReader in = null;

		String page = null;

		try {

			String[] vals = url.split("[?]");
			String newURL = vals[0]+"?data="+Encrypter.crypt(vals[1])+"&enc=1";

			HttpResponse response = httpclient.execute(new HttpGet(newURL));

			in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));

			StringBuffer sb = new StringBuffer("");

			String line = "";

			while((line = in.readLine()) != null) {
				// Lines are joined with no separator, so line breaks in the response body are
				// dropped.
				sb.append(line);
			}
			in.close();
			page = sb.toString();
		}  catch (Exception e) {

		}
		finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {

				}
			}
		}

		// Null when the request or the reading failed, because the catch block leaves page unset.
		return page;
	}

	public static void showLocalWS(String id){
		showLocalWS(id,0);
	}

	public static void showLocalWS(String id, int index){
		// Returns at once; WelcomeOpener runs on its own thread.
		new Thread(new WelcomeOpener(id,index)).start();
	}

	/*
	 * Check if the ws is downloaded for the given language
	 */
	public static boolean isWSReady(String path){
		return isWSReady(path,0);
	}
	
	/**
	 * Ready means the folder <base>/WelcomeScreens/<path>/<LANG> exists; its contents are not
	 * checked. For example, path "42" with langIndex 1 checks .../WelcomeScreens/42/FR. It returns
	 * false when storage is not mounted.
	 */
	public static boolean isWSReady(String path,int langIndex)
	{
		boolean result = false;
		boolean mExternalStorageAvailable = false;
		String settingsPath = "";
		String state = Environment.getExternalStorageState();
		
		if (Environment.MEDIA_MOUNTED.equals(state)) {
		    mExternalStorageAvailable = true;
		}
		
		if (mExternalStorageAvailable)
		{
			if (Build.VERSION.SDK_INT >= 8)
				settingsPath = SUtils.getContext().getExternalFilesDir(null)+"/WelcomeScreens/"+path+"/"+languageCodes[langIndex];
			else
				settingsPath = Environment.getDownloadCacheDirectory()+ "/WelcomeScreens/F3HM/"+path+"/"+languageCodes[langIndex];
			File externalDir = new File(settingsPath);
			result = externalDir.exists();
		}
		
		return result;
	}
	
	/**
	 * Static form that measures the display through SUtils' context and stores the encrypted URL
	 * in currentUrl. It loads nothing itself and instead hands off to a WelcomeLauncher thread.
	 */
	public static void startSplash(int langIndex)
	{
		languageIndex = langIndex;

		String udid = Device.getDeviceId();
		String country  = Locale.getDefault().getCountry();
		String manufacturer = Build.MANUFACTURER+"_"+Build.MODEL;
		String firmware = Build.VERSION.RELEASE;

		Context context = SUtils.getContext();

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

		Display display = wm.getDefaultDisplay();
		screenHeight = display.getHeight();
		screenWidth = display.getWidth();

		// Same 80% by 83.5% content size as onCreate, computed here because no activity exists
		// yet.
		contentWidth = (int)(0.80 * screenWidth);
		contentHeight = (int)(0.835 * screenHeight);
		
		currentUrl = splashUrlTemplate;

		currentUrl = currentUrl.replace("VERSION", "1.5.0");
		currentUrl = currentUrl.replace("LANG", languageCodes[languageIndex]);
		currentUrl = currentUrl.replace("COUNTRY", country);
		currentUrl = currentUrl.replace("FROM", "F3HM");
		currentUrl = currentUrl.replace("DEVICE", manufacturer);
		currentUrl = currentUrl.replace("FIRMWARE", firmware);
		currentUrl = currentUrl.replace("UDIDPHONE", udid);

		currentUrl +="&width="+contentWidth;
		currentUrl +="&height="+contentHeight;
		
		currentUrl = currentUrl.replaceAll(" ","");

		// Encrypted URL
		String[] vals = currentUrl.split("[?]");
		currentUrl = vals[0]+"?data="+Encrypter.crypt(vals[1])+"&enc=1";

		new Thread(new WelcomeLauncher(langIndex)).start();
	}

	private static boolean isInWelcomeScreens(String path)
	{
		try {
			File base;
			if (Build.VERSION.SDK_INT >= 8)
				base = new File(SUtils.getContext().getExternalFilesDir(null)+"/WelcomeScreens");
			else
				base = new File(Environment.getDownloadCacheDirectory()+ "/WelcomeScreens/F3HM");
			// Canonical paths resolve ".." and links before comparing. The trailing separator
			// stops a sibling such as ".../WelcomeScreensX" from matching the prefix, and
			// ".../WelcomeScreens/../x" resolves outside the base and returns false. Any exception
			// also returns false.
			String basePath = base.getCanonicalPath() + File.separator;
			return new File(path).getCanonicalPath().startsWith(basePath);
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Clears adShowing before finishing; exceptions are swallowed.
	 */
	final void dismiss(){
		try {
			adShowing = false;
			finish();
		} catch (Exception e) { }
	}

	/**
	 * The argument is passed to getLaunchIntentForPackage as a package name. If that returns null,
	 * addCategory throws, the catch swallows it, and nothing starts.
	 */
	public final void launchPackage(String className)
	{
		try{
			Intent mainIntent = new Intent(Intent.ACTION_MAIN);
			PackageManager manager = getPackageManager();
			Intent i = manager.getLaunchIntentForPackage(className);
			i.addCategory(Intent.CATEGORY_LAUNCHER);
			startActivity(i);
		}catch (Exception e) {
		}
	}

	@Override
	public void onBackPressed()
	{
		// Back closes the screen through dismiss, which also clears adShowing.
		dismiss();

		return;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {


		super.onCreate(savedInstanceState);

		// Without a running Game instance the activity closes immediately and shows nothing.
		if(Game.instance == null){

			dismiss();
		}else{

			Intent intent = getIntent();

			// The launching intent must carry extras, or getExtras() returns null here. A missing
			// "language" extra keeps the current languageIndex.
			int langIndex = intent.getExtras().getInt("language",languageIndex);
			
			// Out-of-range indices fall back to 0 ("EN") before they are used in languageCodes.
			if(langIndex < 0 || langIndex >= languageCodes.length){
				
				langIndex = 0;
			}

			boolean cachedWS = intent.getExtras().getBoolean("wasCached",false);

			String filePath = intent.getExtras().getString("filePath");

			display = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			screenHeight = display.getHeight();
			screenWidth = display.getWidth();

			layout = new RelativeLayout(this);

			webView = new WebView(this);

			webView.setHorizontalScrollBarEnabled(false);
			webView.setVerticalScrollBarEnabled(false);
			
			//making the webview transparent
			webView.setBackgroundColor(0x00000000);
			// A zero alpha channel makes the WebView transparent; initial scale 100 shows the page
			// at 100%.
			webView.setInitialScale(100);		

			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setAppCacheEnabled(false);
			webView.getSettings().setSupportZoom(false);
			webView.getSettings().setBuiltInZoomControls(false);
			webView.getSettings().setLoadWithOverviewMode(true);
			webView.getSettings().setUseWideViewPort(false);
			webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);

			webView.setWebViewClient(new SplashWebViewClient(this));

			webView.setWebChromeClient(new SplashChromeClient(this));

			// If the ad view size is changed, here you can change the size
			contentWidth = (int)(0.80 * screenWidth);
			contentHeight = (int)(0.835 * screenHeight);

			RelativeLayout.LayoutParams webParams = new RelativeLayout.LayoutParams(contentWidth,
					contentHeight);
			webParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			layout.addView(webView, webParams);

			setContentView(layout);

			// The local file is used only when the cached flag is set, a path is given, and that
			// path resolves inside the WelcomeScreens folder. Otherwise the remote URL is built.
			if(cachedWS && filePath!=null && isInWelcomeScreens(filePath)){

				webView.loadUrl("file://"+filePath);
			}else{

				// Rebuilds the URL inline with the same steps as startSplash, then loads it
				// directly into this WebView.
				languageIndex = langIndex;

				String udid = Device.getDeviceId();
				String country  = Locale.getDefault().getCountry();
				String manufacturer = Build.MANUFACTURER+"_"+Build.MODEL;
				String firmware = Build.VERSION.RELEASE;

				SplashScreenActivity.currentUrl = SplashScreenActivity.splashUrlTemplate;

				SplashScreenActivity.currentUrl = SplashScreenActivity.currentUrl.replace("VERSION", "1.5.0");
				SplashScreenActivity.currentUrl = SplashScreenActivity.currentUrl.replace("LANG", SplashScreenActivity.languageCodes[languageIndex]);
				SplashScreenActivity.currentUrl = SplashScreenActivity.currentUrl.replace("COUNTRY", country);
				SplashScreenActivity.currentUrl = SplashScreenActivity.currentUrl.replace("FROM", "F3HM");
				SplashScreenActivity.currentUrl = SplashScreenActivity.currentUrl.replace("DEVICE", manufacturer);
				SplashScreenActivity.currentUrl = SplashScreenActivity.currentUrl.replace("FIRMWARE", firmware);
				SplashScreenActivity.currentUrl = SplashScreenActivity.currentUrl.replace("UDIDPHONE", udid);

				SplashScreenActivity.currentUrl +="&width="+contentWidth;
				SplashScreenActivity.currentUrl +="&height="+contentHeight;

				SplashScreenActivity.currentUrl = SplashScreenActivity.currentUrl.replaceAll(" ","");

				// Encrypted URL
				String[] vals = SplashScreenActivity.currentUrl.split("[?]");
				SplashScreenActivity.currentUrl = vals[0]+"?data="+Encrypter.crypt(vals[1])+"&enc=1";

				webView.loadUrl(SplashScreenActivity.currentUrl);				
			}
			// Set in both branches once a load has begun.
			adShowing = true;

		}
	}

	@Override
	public void onDestroy(){


		super.onDestroy();
	}

	@Override
	protected void onStart()
	{
		super.onStart();

		// Start and stop are reported so the tracker can pair them per activity.
		GoogleAnalyticsTracker.activityStart(this);
	}

	@Override
	protected void onStop()
	{
		super.onStop();

		GoogleAnalyticsTracker.activityStop(this);
	}
}
