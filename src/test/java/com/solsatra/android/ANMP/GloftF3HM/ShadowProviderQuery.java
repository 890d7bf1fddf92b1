/*
 * Ignores processName, uid and flags and answers from the installed packages as Robolectric's
 * package manager reports them. The list therefore holds whatever providers the test app's
 * manifest declares.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.app.ApplicationPackageManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/**
 * Plays the device's part in PackageManager.queryContentProviders (Robolectric answers null):
 * lists the content providers of the installed packages, as a device does for a null process name.
 * Registered for all tests in robolectric.properties.
 */
@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class ShadowProviderQuery extends ShadowApplicationPackageManager {
    @Implementation
    protected List<ProviderInfo> queryContentProviders(String processName, int uid, int flags) {
        List<ProviderInfo> providers = new ArrayList<ProviderInfo>();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // GET_PROVIDERS is what fills info.providers; a package without providers leaves it null
        // and is skipped, so the result is an empty list rather than null when nothing is
        // declared.
        for (PackageInfo info : pm.getInstalledPackages(PackageManager.GET_PROVIDERS)) {
            if (info.providers != null) {
                providers.addAll(Arrays.asList(info.providers));
            }
        }
        return providers;
    }
}
