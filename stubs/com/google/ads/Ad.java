// Stand-in for the AdMob SDK (outside SDK, not rebuilt): an ad.
package com.google.ads;

public interface Ad {
}
