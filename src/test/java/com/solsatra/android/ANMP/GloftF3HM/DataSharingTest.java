/*
 * Checks that DataSharing stores, replaces and deletes values only through a provider of an app
 * signed with the same key as this one. A second app is installed whose provider authority has the
 * same prefix but whose signature differs, and that provider answers any query with a gold row.
 * The test passes only if that row is never read and the other provider's stored value is never
 * changed.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataSharingTest {
    @Test
    public void valuesGoThroughTheAppsOwnKeyProviderAndNoOtherSignersOne() {
        Application app = RuntimeEnvironment.getApplication();
        // Gives this app a signature, so the other app's differs from it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] {new Signature("0a")};
        // Another maker's app with a provider under the same prefix, holding its own "gold".
        PackageInfo other = new PackageInfo();
        // The other app's package and provider are wired together by hand, so the package manager
        // lists its provider under a matching authority.
        other.packageName = "com.solsatra.other";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        other.signatures = new Signature[] {new Signature("0b")};
        ProviderInfo provider = new ProviderInfo();
        provider.authority = "com.solsatra.other.KeyProvider";
        provider.packageName = other.packageName;
        provider.name = OtherProvider.class.getName();
        provider.applicationInfo = other.applicationInfo;
        other.providers = new ProviderInfo[] {provider};
        shadowOf(app.getPackageManager()).installPackage(other);
        // Seeds the other provider; its unchanged 99 after the writes shows none of them reached
        // it.
        OtherProvider.values.put("value", "99");

        // Before any write a missing key reads as an empty string, not null and not the other
        // provider's gold row.
        DataSharing.init(app);
        assertEquals("", DataSharing.getSharedValue("gold"));

        // A second set for the same key replaces the first: 15 is read back, not 12.
        DataSharing.setSharedValue("gold", "12");
        DataSharing.setSharedValue("gold", "15");
        // A key and value containing apostrophes are stored and read back unchanged.
        DataSharing.setSharedValue("o'clock", "a'b");
        assertEquals("15", DataSharing.getSharedValue("gold"));
        assertEquals("a'b", DataSharing.getSharedValue("o'clock"));
        assertEquals("99", OtherProvider.values.getAsString("value"));

        // Delete removes only the named key; the apostrophe entry survives.
        DataSharing.deleteSharedValue("gold");
        assertEquals("", DataSharing.getSharedValue("gold"));
        assertEquals("a'b", DataSharing.getSharedValue("o'clock"));
    }

    /** The other app's provider: answers every key with the value it holds, and keeps what it is given. */
    public static class OtherProvider extends ContentProvider {
        /**
         * Static so the test and the provider instance created by the system share the same
         * values.
         */
        static final ContentValues values = new ContentValues();

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the selection and answers every query with one gold row, so any read that
         * reached this provider would return its value.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"key", "value"});
            cursor.addRow(new Object[] {"gold", values.getAsString("value")});
            return cursor;
        }
        @Override public Uri insert(Uri uri, ContentValues given) { values.putAll(given); return uri; }
        @Override public int update(Uri uri, ContentValues given, String selection, String[] args) { values.putAll(given); return 1; }
        /**
         * Clears everything, whatever the selection.
         */
        @Override public int delete(Uri uri, String selection, String[] args) { values.clear(); return 1; }
        @Override public String getType(Uri uri) { return null; }
    }
}
