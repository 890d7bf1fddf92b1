// Stand-in for the Burstly SDK (outside SDK, not rebuilt): SDK logging level.
package com.burstly.lib.util;

public class LoggerExt {
    public static void setLogLevel(int level) {
    }
}
