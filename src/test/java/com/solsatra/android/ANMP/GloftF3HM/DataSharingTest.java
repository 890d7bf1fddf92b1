package com.solsatra.android.ANMP.GloftF3HM;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataSharingTest {
    @Test
    public void valuesGoThroughTheAppsOwnKeyProvider() {
        DataSharing.init(RuntimeEnvironment.getApplication());
        assertEquals("", DataSharing.getSharedValue("gold"));

        DataSharing.setSharedValue("gold", "12");
        DataSharing.setSharedValue("gold", "15");
        DataSharing.setSharedValue("o'clock", "a'b");
        assertEquals("15", DataSharing.getSharedValue("gold"));
        assertEquals("a'b", DataSharing.getSharedValue("o'clock"));

        DataSharing.deleteSharedValue("gold");
        assertEquals("", DataSharing.getSharedValue("gold"));
        assertEquals("a'b", DataSharing.getSharedValue("o'clock"));
    }
}
