// Stand-in for the Tapjoy SDK (outside SDK, not rebuilt): display ad callbacks (a failed, a(View) received).
package com.tapjoy;

import android.view.View;

public interface w {
    void a();

    void a(View view);
}
