/*
 * Shows the welcome page for one id and language once it is on disk. It polls every 50 ms until no
 * download is running, then asks isWSReady. If that returns false, it calls downloadWS and waits
 * again. With external storage mounted, it opens SplashScreenActivity on the cached welcome.html
 * from the folder layout WelcomeDownloader writes to. If the file is missing or storage is not
 * mounted, nothing is shown.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import com.solsatra.android.ANMP.GloftF3HM.GLUtils.SUtils;

import java.io.File;

final class WelcomeOpener implements Runnable {
    final String welcomeId;
    final int language;

    WelcomeOpener(String welcomeId, int language)
    {
    	this.welcomeId = welcomeId;
    	this.language = language;
    }

    public final void run()
    {
        if(SplashScreenActivity.downloading)
            do
                try
                {
                    Thread.sleep(50L);
                }
                catch(Exception exception) { }
            while(SplashScreenActivity.downloading);
        if(!SplashScreenActivity.isWSReady(welcomeId, language))
        {
            SplashScreenActivity.downloadWS(welcomeId, language);
            // Sleeps at least 100 ms, then keeps sleeping while downloading is set.
            do
                try
                {
                    Thread.sleep(100L);
                }
                catch(Exception exception) { }
            while(SplashScreenActivity.downloading);
        }
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            String welcomeFolder = "";
            // This path must match the one WelcomeDownloader builds for the same id and language,
            // or the file is never found.
            if(Build.VERSION.SDK_INT >= 8)
                welcomeFolder = SUtils.getContext().getExternalFilesDir(null) + "/WelcomeScreens/" + welcomeId + "/" + SplashScreenActivity.languageCodes[language];
            else
                welcomeFolder = Environment.getDownloadCacheDirectory() + "/WelcomeScreens/F3HM/" + welcomeId + "/" + SplashScreenActivity.languageCodes[language];
            // A missing file, for example after a failed download, ends the task without opening
            // anything.
            if(new File(welcomeFolder + "/welcome.html").exists())
            {
                Intent intent = new Intent(SUtils.getContext(), SplashScreenActivity.class);
                intent.putExtra("language", language);
                intent.putExtra("filePath", welcomeFolder + "/welcome.html");
                intent.putExtra("wasCached", true);
                SUtils.getContext().startActivity(intent);
            }
        }
    }
}
