/*
 * Background job that fetches welcome pages for each id in a comma-separated list. It waits until
 * SplashScreenActivity.downloading is clear, sets it, and stores the language as the current one.
 * For each id it builds a request URL from the splash template, device data and screen size, and
 * encrypts the query. If external storage is mounted, it saves the page as welcome.html in a
 * folder per id and language. A failed download is ignored and the loop goes on to the next id.
 * The flag is cleared once all ids are done, and WelcomeOpener reads the same folder layout.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.view.Display;
import android.view.WindowManager;

import com.solsatra.android.ANMP.GloftF3HM.GLUtils.Device;
import com.solsatra.android.ANMP.GloftF3HM.GLUtils.Encrypter;
import com.solsatra.android.ANMP.GloftF3HM.GLUtils.SUtils;

import java.net.MalformedURLException;
import java.util.Locale;

final class WelcomeDownloader implements Runnable {
    final int language;
    final String welcomeIds;

    WelcomeDownloader(int language, String welcomeIds)
    {
    	this.language = language;
        this.welcomeIds = welcomeIds;
    }

    public final void run()
    {
        // Wait until no other download is running
        if(SplashScreenActivity.downloading)
            do
                try
                {
                    // Polls every 100 ms; the check and the set below are separate steps.
                    Thread.sleep(100L);
                }
                catch(Exception exception) { }
            while(SplashScreenActivity.downloading);
        SplashScreenActivity.downloading = true;
        SplashScreenActivity.languageIndex = language;
        // Spaces are removed before splitting, so "a, b" gives the ids a and b, and an empty
        // string gives one empty id.
        String welcomeIds[] = this.welcomeIds.replaceAll(" ", "").split(",");
        int len = welcomeIds.length;
        int i = 0;
        while(i < len)
        {
            String welcomeId = welcomeIds[i];
                // Device and screen data are read again for each id; the screen size also updates
                // the shared content size used in the URL.
                String udid = Device.getDeviceId();
                String countryCode = Locale.getDefault().getCountry();
                String deviceName = Build.MANUFACTURER + "_" + Build.MODEL;
                String androidVersion = Build.VERSION.RELEASE;
                WindowManager windowManager = (WindowManager)SUtils.getContext().getSystemService(Context.WINDOW_SERVICE);
                Display display = windowManager.getDefaultDisplay();
                SplashScreenActivity.screenHeight = display.getHeight();
                SplashScreenActivity.screenWidth = display.getWidth();
                // Example for 1280x720: contentWidth is (int)(1280*0.80) = 1024 and contentHeight
                // is (int)(720*0.835) = 601.
                SplashScreenActivity.contentWidth = (int)(SplashScreenActivity.screenWidth * 0.80);
                SplashScreenActivity.contentHeight = (int)(SplashScreenActivity.screenHeight * 0.835);
                // Each pass starts again from the template, so the last id's URL is overwritten,
                // and each placeholder is swapped by a plain text replace.
                SplashScreenActivity.currentUrl = SplashScreenActivity.splashUrlTemplate;
                SplashScreenActivity.currentUrl = SplashScreenActivity.currentUrl.replace("VERSION", "1.5.0");
                SplashScreenActivity.currentUrl = SplashScreenActivity.currentUrl.replace("LANG", SplashScreenActivity.languageCodes[SplashScreenActivity.languageIndex]);
                SplashScreenActivity.currentUrl = SplashScreenActivity.currentUrl.replace("COUNTRY", countryCode);
                SplashScreenActivity.currentUrl = SplashScreenActivity.currentUrl.replace("FROM", "F3HM");
                SplashScreenActivity.currentUrl = SplashScreenActivity.currentUrl.replace("DEVICE", deviceName);
                SplashScreenActivity.currentUrl = SplashScreenActivity.currentUrl.replace("FIRMWARE", androidVersion);
                SplashScreenActivity.currentUrl = SplashScreenActivity.currentUrl.replace("UDIDPHONE", udid);
                SplashScreenActivity.currentUrl += "&width=" + SplashScreenActivity.contentWidth;
                SplashScreenActivity.currentUrl += "&height=" + SplashScreenActivity.contentHeight;
                SplashScreenActivity.currentUrl += "&id=" + welcomeId;
                // Strips any spaces left, for example from a model name that contains spaces.
                SplashScreenActivity.currentUrl = SplashScreenActivity.currentUrl.replaceAll(" ", "");
                // The query string is sent encrypted
                String urlParts[] = SplashScreenActivity.currentUrl.split("[?]");
                // The text after the '?' goes through Encrypter.crypt and is sent as the data
                // parameter, with enc=1 appended in clear. The template must contain a '?', or
                // urlParts[1] throws.
                SplashScreenActivity.currentUrl = urlParts[0] + "?data=" + Encrypter.crypt(urlParts[1]) + "&enc=1";
                if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                {
                    String path = "";
                    // getExternalFilesDir exists from API level 8; older systems use the download
                    // cache directory with an extra F3HM folder.
                    if(Build.VERSION.SDK_INT >= 8)
                        path = SUtils.getContext().getExternalFilesDir(null) + "/WelcomeScreens/" + welcomeId + "/" + SplashScreenActivity.languageCodes[SplashScreenActivity.languageIndex];
                    else
                        path = Environment.getDownloadCacheDirectory() + "/WelcomeScreens/F3HM/" + welcomeId + "/" + SplashScreenActivity.languageCodes[SplashScreenActivity.languageIndex];
                    try
                    {
                       // Both catches are empty, so a failed id leaves no file and the next id is
                       // tried.
                       SplashScreenActivity.downloadFile(SplashScreenActivity.currentUrl, path, "welcome.html");
                    }
                    catch (MalformedURLException e) 
                    {
                    }
                    catch (Exception e)
                    {
                    }
                }
            i++;
        }
        // Frees the slot for tasks waiting on downloading.
        SplashScreenActivity.downloading = false;
    }
}
