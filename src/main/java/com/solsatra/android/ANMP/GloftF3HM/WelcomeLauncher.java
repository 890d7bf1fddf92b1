/*
 * Starts SplashScreenActivity with the given language. It first tries to save the page at the
 * shared currentUrl as welcome.html in a fixed welcome folder on external storage. The intent also
 * gets the file path and wasCached=true only when storage is mounted and the download reports no
 * error. In every other case the activity receives only the language.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import com.solsatra.android.ANMP.GloftF3HM.GLUtils.SUtils;

final class WelcomeLauncher implements Runnable {


    final int language;

    WelcomeLauncher(int language)
    {
        this.language = language;
    }

    public final void run()
    {
        boolean mounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        Intent intent = new Intent(SUtils.getContext(), SplashScreenActivity.class);
        intent.putExtra("language", language);
        if(mounted)
        {
            String welcomeFolder = null;
            if(Build.VERSION.SDK_INT >= 8)
                welcomeFolder = SUtils.getContext().getExternalFilesDir(null) + "/WelcomeScreens/welcome";
            else
                welcomeFolder = Environment.getDownloadCacheDirectory() + "/WelcomeScreens/F3HM/welcome";
            // Uses whatever URL is stored in currentUrl at this moment, for example one built by
            // WelcomeDownloader.
            HTMLResourceDownloader downloader = new HTMLResourceDownloader(SplashScreenActivity.currentUrl, welcomeFolder, "welcome.html");
            downloader.download();
            if(!downloader.hasError())
            {
                intent.putExtra("filePath", welcomeFolder + "/welcome.html");
                intent.putExtra("wasCached", true);
            }
        }
        // The activity is started even when the download failed; it then has no filePath extra.
        SUtils.getContext().startActivity(intent);
    }
}
