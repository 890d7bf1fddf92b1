// Stand-in for the Burstly SDK (outside SDK, not rebuilt): virtual currency; no currency is ever earned.
package com.burstly.lib.currency;

import android.content.Context;

public class CurrencyManager {
    public void initManager(Context context, String publisherId) {
    }
}
