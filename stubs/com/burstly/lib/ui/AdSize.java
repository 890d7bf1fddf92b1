// Stand-in for the Burstly SDK (outside SDK, not rebuilt): the size of an ad view.
package com.burstly.lib.ui;

public class AdSize {
}
